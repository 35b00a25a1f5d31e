package com.velritor.fp.data;

import java.io.Serializable;

/**
 * Base of the replies that point.CommonSubscriber delivers.
 */
public class BaseBean implements Serializable {

    private static final long serialVersionUID = 1L;
}
