/*
 * Wraps a string so that the characters from start (inclusive) to end (exclusive) show in the
 * given color.
 */
package com.velritor.fp.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

public class StringUtil {

    public static SpannableString doshowSpannableString(String source, int start, int end, int color) {
        SpannableString msp = new SpannableString(source);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the range
        // uncolored.
        msp.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return msp;
    }

}
