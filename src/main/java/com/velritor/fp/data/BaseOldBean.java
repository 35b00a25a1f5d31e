package com.velritor.fp.data;

import com.velritor.fp.config.Constant;
import java.io.Serializable;

/**
 * Error code and message every server reply carries next to its payload.
 * error is one of Constant.SERVICE_CODE; 0 (CODE_OK) means the call succeeded.
 */
public class BaseOldBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int error;
    private String msg;

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * True when the server answered with Constant.SERVICE_CODE.CODE_OK.
     */
    public boolean available() {
        return error == Constant.SERVICE_CODE.CODE_OK;
    }
}
