package com.ixtavan.player.playback.ppt.util;

import android.text.TextUtils;

/**
 * Address of a picture resized by the image service of its storage (x-oss-process).
 */
public class AliCloudImageUtil {

    public static String getScaledUrl(String url, String mode, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "x-oss-process=image/resize," + mode + ",w_" + width + ",h_" + height;
    }
}
