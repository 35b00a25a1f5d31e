package com.velritor.fp.data;

import java.io.Serializable;

/**
 * 通用状态
 *
 */
public class CommonStatus implements Serializable{

    /**
     * An unset pd reads false, so a missing value counts as failure.
     */
    private boolean pd;//pd : true 成功； false 失败
    
    public boolean isPd() {
        return pd;
    }

    public void setPd(boolean pd) {
        this.pd = pd;
    }
}
