/*
 * Sums and deletes files under the internal and external cache directories by walking each tree
 * recursively; the total is formatted for display.
 */
package com.galsalia.go.common.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's internal and external cache directories.
 */
public class CacheManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        // getExternalCacheDir returns null when external storage is unavailable, and getFolderSize
        // counts null as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        // Divides until the value is under 1024 or the unit is GB. For example, 1,536 bytes gives
        // 1.50KB and 5,000,000 bytes gives 4.77MB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.CHINA, "%.2f%s", value, units[unit]);
    }

    public static void clearAllCache(Context context) throws Exception {
        deleteContent(context.getCacheDir());
        deleteContent(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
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
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContent(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContent(child);
            // Children are emptied first because File.delete removes a directory only when it is
            // empty; the cache directories themselves are kept.
            child.delete();
        }
    }
}
