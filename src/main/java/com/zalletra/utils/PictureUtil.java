/*
 * size walks a folder tree adding file lengths, and delete empties a folder depth first.
 * deleteFile only measures both cache folders, while deleteFileS clears them and keeps the folders
 * themselves.
 */
package com.zalletra.utils;

import android.content.Context;

import java.io.File;

/** The app's cached pictures (its cache folders): their size in bytes, and clearing them. */
public class PictureUtil {

    public static double deleteFile(Context context) {
        // Either folder may be null, for example with no external storage; size counts that as 0.
        return size(context.getCacheDir()) + size(context.getExternalCacheDir());
    }

    public static void deleteFileS(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long size(File file) {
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
                size += size(child);
            }
        }
        return size;
    }

    private static void delete(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A folder is emptied before its own delete, since File.delete does not remove a
                // folder that still holds files.
                delete(child);
            }
            child.delete();
        }
    }
}
