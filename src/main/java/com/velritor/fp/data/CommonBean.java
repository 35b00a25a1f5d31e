/*
 * Adds one generic data payload to BaseOldBean; the type argument must be Serializable.
 */
package com.velritor.fp.data;

import java.io.Serializable;

public class CommonBean<T extends Serializable> extends BaseOldBean implements Serializable {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T result) {
        this.data = result;
    }

}
