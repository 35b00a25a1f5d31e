package com.velritor.fp.util;

import android.content.Context;
import android.widget.Toast;

/**
 * One shared short toast: a new message replaces the one still showing instead of queueing.
 */
public class ToastUtil {

    private static ToastUtil instance;

    private Toast toast;

    private ToastUtil() {
    }

    public static synchronized ToastUtil createToastConfig() {
        if (instance == null) {
            instance = new ToastUtil();
        }
        return instance;
    }

    public void toastShow(Context context, String message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }
}
