package com.zalletra.utils;

/**
 * 服务器地址
 * <p>
 * Base addresses of the backend services. Each one can be pointed at another host (a local test
 * server, for example) with the system property {@code zalletra.backend}, e.g.
 * {@code -Dzalletra.backend=http://127.0.0.1:8080/}: every address then takes that value.
 */
public class ServiceUtilsNew {

    /** The one setting that points every backend address at another host. */
    public static final String BACKEND_PROPERTY = "zalletra.backend";

    public static String SERVICE_HOME_ADDR = addr("https://mobile.app.example/");
    public static String SERVICE_ADDR = addr("http://services.app.example/");
    public static String SERVICE_APP_WAP = addr("https://wap.app.example/");
    public static String SERVICE_MSG_ADDR = addr("https://msg.app.example/");
    public static String SERVICE_PAYHTTPS_ADDR = addr("https://pay.app.example/");
    public static String SERVICE_APP_ADDR = addr("https://app.app.example/");
    public static String SERVICE_APP_API = addr("https://api.app.example/");
    public static String SERVICE_APP_lOGIN = addr("https://login.app.example/");
    public static String SERVICE_SERVICES_ADDR = addr("http://services.app.example/");
    public static String SERVICE_HOME_ADDR_XIU = addr("http://services.app.example/");
    /** 极光推送别名前缀 */
    public static String SERVICE_JPUSH_CHANNID = "zalletra_";

    static String addr(String address) {
        String backend = System.getProperty(BACKEND_PROPERTY);
        if (backend == null || backend.length() == 0) {
            return address;
        }
        return backend.endsWith("/") ? backend : backend + "/";
    }
}
