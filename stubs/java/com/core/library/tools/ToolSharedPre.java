// Stands in for com.core.library.tools.ToolSharedPre of an outside library that no registry
// serves: values in SharedPreferences, by file name and key.
package com.core.library.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Each call names the preferences file and the key. A missing boolean reads false, a missing
 * string "".
 */
public class ToolSharedPre {

    private final Context context;

    public ToolSharedPre(Context context) {
        this.context = context.getApplicationContext();
    }

    private SharedPreferences sp(String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public void saveBooleanToSp(String fileName, String key, boolean value) {
        sp(fileName).edit().putBoolean(key, value).commit();
    }

    public boolean getBooleanFromSp(String fileName, String key) {
        return sp(fileName).getBoolean(key, false);
    }

    public void saveStringToSp(String fileName, String key, String value) {
        sp(fileName).edit().putString(key, value).commit();
    }

    public String getStringFromSp(String fileName, String key) {
        return sp(fileName).getString(key, "");
    }

    public void clearSpByKey(String fileName, String key) {
        sp(fileName).edit().remove(key).commit();
    }
}
