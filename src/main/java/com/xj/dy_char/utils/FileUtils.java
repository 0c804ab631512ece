/*
 * Checks a file against a 500 MB limit and renders byte counts as readable sizes with two
 * decimals.
 */
package com.xj.dy_char.utils;

import java.io.File;
import java.util.Locale;

/** File size helpers. */
public class FileUtils {

    private static final long MAX_SIZE = 500L * 1024 * 1024;

    /** True when the file exists and is at most 500 MB. */
    public static boolean isWithin500MB(File file) {
        return file != null && file.isFile() && file.length() <= MAX_SIZE;
    }

    /** Size of the file at path, formatted like "12.3MB". */
    public static String getFileSize(String path) {
        // File.length is 0 for a missing file, so a bad path shows "0B".
        return formatSize(path == null ? 0 : new File(path).length());
    }

    static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size;
        int i = -1;
        // Divides by 1024 until the value is below 1024 or the units stop at GB. For example,
        // 1,572,864 bytes → 1536 → 1.5 gives "1.50MB", while 5 TB stays in GB as "5120.00GB".
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        return String.format(Locale.US, "%.2f%s", value, units[i]);
    }
}
