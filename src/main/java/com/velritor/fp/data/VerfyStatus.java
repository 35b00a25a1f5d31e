/*
 * Serializable wrapper around one boolean flag that reads false until its setter runs.
 */
package com.velritor.fp.data;

import java.io.Serializable;

public class VerfyStatus implements Serializable {

    private boolean pd;

    public boolean isPd() {
        return pd;
    }

    public void setPd(boolean pd) {
        this.pd = pd;
    }

    private static final long serialVersionUID = 404347515262162021L;
}
