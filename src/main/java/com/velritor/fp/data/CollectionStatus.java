package com.velritor.fp.data;

import java.io.Serializable;

/**
 * Result of a collect toggle: code "1" means now collected, "2" means the collect was removed.
 */
public class CollectionStatus implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;

    public String getCode() {
        return code;
    }
}
