// Stands in for com.core.library.tools.ToolAlert of an outside library that no registry serves:
// a shown confirm dialog.
package com.core.library.tools;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Dialog helpers.
 */
public class ToolAlert {

    /**
     * Shows a dialog with title and message; its OK button calls okListener and its cancel button
     * cancelListener.
     */
    public static void dialog(Context context, String title, String message,
                              DialogInterface.OnClickListener okListener,
                              DialogInterface.OnClickListener cancelListener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, okListener)
                .setNegativeButton(android.R.string.cancel, cancelListener)
                .show();
    }
}
