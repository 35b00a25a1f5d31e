// Stands in for com.core.library.tools.ToolToast of an outside library that no registry serves:
// short and long toasts.
package com.core.library.tools;

import android.content.Context;
import android.widget.Toast;

import com.core.library.MApplication;

/**
 * Toasts; the forms without a context use the running application.
 */
public class ToolToast {

    public static void showShort(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(String text) {
        showShort(MApplication.getAppContext(), text);
    }

    public static void showLong(String text) {
        Toast.makeText(MApplication.getAppContext(), text, Toast.LENGTH_LONG).show();
    }
}
