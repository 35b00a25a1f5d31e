package com.velritor.fp.util;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Measures a file or folder and formats the size for display.
 */
public class GetFileSizeUtil {

    private static GetFileSizeUtil instance;

    private GetFileSizeUtil() {
    }

    public static synchronized GetFileSizeUtil getInstance() {
        if (instance == null) {
            instance = new GetFileSizeUtil();
        }
        return instance;
    }

    /**
     * Total size of file, or of everything under it when it is a folder, as text such as
     * "0B", "12.50KB" or "3.20MB". A missing or null file counts as 0B.
     */
    public String FormetFileSize(File file) {
        return FormetFileSize(getFileSize(file));
    }

    private String FormetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        if (size <= 0) {
            return "0B";
        } else if (size < 1024) {
            return size + "B";
        } else if (size < 1048576) {
            return df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            return df.format((double) size / 1048576) + "MB";
        } else {
            return df.format((double) size / 1073741824) + "GB";
        }
    }

    private long getFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }
}
