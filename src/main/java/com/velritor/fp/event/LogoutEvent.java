/*
 * Serializable event carrying one public boolean, isLogout, set by its constructor.
 */
package com.velritor.fp.event;

import java.io.Serializable;

public class LogoutEvent implements Serializable {
    public boolean isLogout;

    public LogoutEvent(boolean isLogout) {
        this.isLogout = isLogout;
    }
}
