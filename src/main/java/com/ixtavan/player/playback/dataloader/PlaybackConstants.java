package com.ixtavan.player.playback.dataloader;

import com.zalletra.utils.ServiceUtilsNew;

/**
 * Hosts of the playback info service (test, beta, production). The app's backend setting
 * (system property zalletra.backend) points all three at another host.
 */
class PlaybackConstants {
    static final String BASE_TEST_URL = host("https://test-api.cloud-video.example");
    static final String BASE_BETA_URL = host("https://beta-api.cloud-video.example");
    static final String BASE_URL = host("https://api.cloud-video.example");
    /**
     * A partner's own domain; empty means the hosts above.
     */
    static String CUSTOM_DOMAIN = "";

    private static String host(String address) {
        String backend = System.getProperty(ServiceUtilsNew.BACKEND_PROPERTY);
        if (backend == null || backend.length() == 0) {
            return address;
        }
        return backend.endsWith("/") ? backend.substring(0, backend.length() - 1) : backend;
    }
}
