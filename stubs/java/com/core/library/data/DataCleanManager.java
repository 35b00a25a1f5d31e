// Stands in for com.core.library.data.DataCleanManager of an outside library that no registry
// serves: empties the application's cache folders.
package com.core.library.data;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Deletes what the application keeps in its cache folders; the folders themselves stay.
 */
public class DataCleanManager {

    /**
     * Empties the application's cache folder on external storage, when that storage is mounted.
     */
    public static void cleanExternalCache(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File directory) {
        if (directory == null || !directory.isDirectory()) {
            return;
        }
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
