package com.ixtavan.player.playback.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiahulian.livecore.context.LPError;
import com.baijiahulian.player.bean.VideoItem;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import rx.Subscriber;

/**
 * Helpers shared by the playback loader, downloader and room.
 */
public class PBUtils {

    /**
     * An LPError passes through; a network failure keeps its code; anything else gets code -4. The error
     * carries the failure's message, or its name where it has none.
     */
    public static LPError convertException(Throwable e) {
        if (e instanceof LPError) {
            return (LPError) e;
        }
        String message = e.getMessage() != null ? e.getMessage() : e.toString();
        if (e instanceof HttpException) {
            return new LPError(((HttpException) e).getCode(), message);
        }
        return new LPError(-4L, message);
    }

    /**
     * Reports the error unless the subscriber has gone.
     */
    public static void onError(Subscriber<?> subscriber, LPError error) {
        if (!subscriber.isUnsubscribed()) {
            subscriber.onError(error);
        }
    }

    /**
     * Deletes a file, or a directory with everything in it.
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /**
     * A header value may hold only printable ASCII; every other character is written as \\uXXXX.
     */
    public static String encodeHeadInfo(String headInfo) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < headInfo.length(); i++) {
            char c = headInfo.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * App name and version, system version and device model.
     */
    public static String getUAString(Context context) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return context.getPackageName() + "/" + version + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    /**
     * True when the video offers the definition of that type.
     */
    public static boolean hasThisDefinition(VideoItem videoItem, int type) {
        if (videoItem == null || videoItem.playInfo == null) {
            return false;
        }
        for (VideoItem.DefinitionItem item : videoItem.playInfo) {
            if (item != null && item.type == type) {
                return true;
            }
        }
        return false;
    }

    public static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
