/*
 * Payload of one page of help posts: the server's page count and the posts under the field lbxx,
 * each one a HelpData.
 */
package com.velritor.fp.data;

import java.io.Serializable;
import java.util.List;

/**
 * One page of help posts (message/circle_list).
 */
public class HelpCricle implements Serializable {

    private static final long serialVersionUID = 1L;

    private int pagecount;
    private List<HelpData> lbxx;

    public int getPagecount() {
        return pagecount;
    }

    public List<HelpData> getLbxx() {
        return lbxx;
    }
}
