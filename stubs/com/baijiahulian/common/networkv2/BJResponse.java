// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.common.networkv2;

import java.io.IOException;

import okhttp3.Response;

public class BJResponse {
    private final Response response;

    BJResponse(Response response) {
        this.response = response;
    }

    public Response getResponse() {
        return response;
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public int code() {
        return response.code();
    }

    public String message() {
        return response.message();
    }

    public String getResponseString() throws IOException {
        return response.body().string();
    }
}
