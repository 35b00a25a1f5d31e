// Stand-in for the update service's settings: not rebuilt.
package com.umeng.update;

public class UpdateConfig {

    static volatile boolean debug;

    /**
     * Turns the update agent's log lines on or off.
     */
    public static void setDebug(boolean debug) {
        UpdateConfig.debug = debug;
    }
}
