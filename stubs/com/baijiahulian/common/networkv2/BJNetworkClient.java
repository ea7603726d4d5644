// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.common.networkv2;

import okhttp3.OkHttpClient;

/**
 * The HTTP client of the SDK (okhttp underneath).
 */
public class BJNetworkClient {
    final OkHttpClient okHttpClient;

    private BJNetworkClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public static class Builder {
        public Builder setEnableLog(boolean enableLog) {
            return this;
        }

        public Builder setUnCheckCertificate(boolean unCheckCertificate) {
            return this;
        }

        public BJNetworkClient build() {
            return new BJNetworkClient(new OkHttpClient());
        }
    }
}
