package com.velritor.fp.data;

import java.util.List;

/**
 * A reply whose "data" is a JSON array of T.
 */
public class CommonListBean<T> extends BaseOldBean {

    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
