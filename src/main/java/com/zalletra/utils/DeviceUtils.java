package com.zalletra.utils;

import android.os.Build;

import java.util.UUID;

/**
 * 设备信息
 */
public class DeviceUtils {

    /** An id made from the device's build fields: the same on every call on one device. */
    public static String getUniqueId() {
        String dev = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10
                + Build.DEVICE.length() % 10 + Build.HARDWARE.length() % 10
                + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10
                + Build.PRODUCT.length() % 10;
        String serial = Build.FINGERPRINT;
        return new UUID(dev.hashCode(), serial == null ? 0 : serial.hashCode()).toString();
    }
}
