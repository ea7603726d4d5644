package com.zalletra.utils;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Plain HTTP GET for the older screens (called off the main thread); "" when it fails. */
public class HttpHelper {

    private static final OkHttpClient client = new OkHttpClient();

    public static String get(String url) {
        try {
            Response response = client.newCall(new Request.Builder().url(url).build()).execute();
            try {
                return response.isSuccessful() && response.body() != null ? response.body().string() : "";
            } finally {
                response.close();
            }
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            return "";
        }
    }
}
