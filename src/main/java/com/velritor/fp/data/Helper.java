package com.velritor.fp.data;

import java.io.Serializable;

/**
 * One row of the helper list (admin/h_people) read as a CommonListBean.
 */
public class Helper implements Serializable {

    private static final long serialVersionUID = 1L;
}
