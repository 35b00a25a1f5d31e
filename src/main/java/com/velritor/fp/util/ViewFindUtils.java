package com.velritor.fp.util;

import android.view.View;

/**
 * Typed view lookup.
 */
public class ViewFindUtils {

    /**
     * findViewById on view, cast to the type the caller assigns it to.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, int id) {
        return (T) view.findViewById(id);
    }
}
