/*
 * Walks the internal and external cache directories recursively, summing file lengths for the size
 * and deleting contents bottom-up to clear them. The cache directories themselves are kept; only
 * what they hold is removed. formatSize turns the byte total into text with at most two decimals.
 */
package com.privimex.lscx.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size of the app's caches (internal and external) and clearing them.
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        // getExternalCacheDir can be null when external storage is unavailable; folderSize counts
        // that as 0.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        // A missing file or a null directory adds 0 to the total.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        // listFiles gives null on an I/O error, which is then counted as empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += folderSize(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            deleteContents(child);
            // Children are emptied before delete(), because File.delete does not remove a
            // non-empty directory; the returned flag is ignored.
            child.delete();
        }
    }

    /** "0K", "1.5KB", "2.25MB", "1.1GB" */
    public static String formatSize(double size) {
        double kb = size / 1024;
        // Under 1024 bytes the result is "0K", and exactly 1024 bytes gives "1KB". For example,
        // 1536 bytes gives kb 1.5 and "1.5KB".
        if (kb < 1) return "0K";
        double mb = kb / 1024;
        // stripTrailingZeros then toPlainString turns 5.00 into "5" and 10.00 into "10", not
        // "1E+1".
        if (mb < 1) return new BigDecimal(Double.toString(kb)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "KB";
        double gb = mb / 1024;
        if (gb < 1) return new BigDecimal(Double.toString(mb)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "MB";
        return new BigDecimal(Double.toString(gb)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "GB";
    }
}
