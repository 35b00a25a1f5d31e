// Stands in for com.core.library.tools.ToolUnit of an outside library that no registry serves:
// unit conversion for the screen.
package com.core.library.tools;

import android.content.res.Resources;

public class ToolUnit {

    /**
     * dip in pixels of the device's screen, rounded.
     */
    public static int dipTopx(float dip) {
        return Math.round(dip * Resources.getSystem().getDisplayMetrics().density);
    }
}
