// Stands in for com.core.library.tools.ToolLog of an outside library that no registry serves:
// writes to the Android log.
package com.core.library.tools;

import android.util.Log;

public class ToolLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
