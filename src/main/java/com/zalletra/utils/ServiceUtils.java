package com.zalletra.utils;

/**
 * 旧版服务器地址 (older screens); follows the same {@code zalletra.backend} setting as
 * {@link ServiceUtilsNew}.
 */
public class ServiceUtils {

    public static String SERVICE_SERVICES_ADDR = ServiceUtilsNew.addr("http://services.app.example/");
    public static String SERVICE_COLHTTPS_ADDR = ServiceUtilsNew.addr("https://collect.app.example/");
    public static String SERVICE_PAYHTTPS_ADDR = ServiceUtilsNew.addr("https://pay.app.example/");
}
