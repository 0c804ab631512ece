/*
 * Sums the bytes under the internal and external cache folders by walking each tree recursively,
 * then formats the total with FileUtils.formatSize.
 */
package com.xj.dy_char.utils;

import android.content.Context;

import java.io.File;

/** Size of the app's caches. */
public class DataCleanManager {

    /** Internal plus external cache size, formatted like "1.5MB". */
    public static String getTotalCacheSize(Context context) throws Exception {
        // getExternalCacheDir can be null when external storage is unavailable, and folderSize
        // counts that as 0.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return FileUtils.formatSize(size);
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable folder or on an I/O error, and such a folder
        // counts as 0 instead of failing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }
}
