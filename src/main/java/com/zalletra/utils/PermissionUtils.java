/*
 * Tells whether the microphone and camera permissions are granted; nothing here asks for them.
 */
package com.zalletra.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 权限检查
 */
public class PermissionUtils {

    public static boolean isHasAudioRecordPermission(Context context) {
        // checkCallingOrSelfPermission checks this app itself when it is not serving another
        // process's call.
        return context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean cameraIsCanUse(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }
}
