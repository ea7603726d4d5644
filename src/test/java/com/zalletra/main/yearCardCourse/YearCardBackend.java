package com.zalletra.main.yearCardCourse;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalletra.utils.ServiceUtilsNew;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The backend of the year-card tests: a MockWebServer on the address the app's backend setting
 * (system property zalletra.backend) names, answering each request path with the JSON given for
 * it and 404 otherwise.
 */
final class YearCardBackend {

    private YearCardBackend() {
    }

    static MockWebServer start(final Map<String, String> jsonByPath) throws IOException {
        String backend = System.getProperty(ServiceUtilsNew.BACKEND_PROPERTY);
        int port;
        if (backend == null || backend.isEmpty()) {
            try (ServerSocket s = new ServerSocket(0)) {
                port = s.getLocalPort();
            }
            System.setProperty(ServiceUtilsNew.BACKEND_PROPERTY, "http://127.0.0.1:" + port + "/");
        } else {
            port = URI.create(backend).getPort();
        }
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath().substring(1);
                String json = jsonByPath.get(path);
                return json == null ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setHeader("Content-Type", "application/json").setBody(json);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), port);
        return server;
    }

    /** The paths the app asked for so far, in order. */
    static List<String> paths(MockWebServer server) throws InterruptedException {
        List<String> paths = new ArrayList<>();
        RecordedRequest request;
        while ((request = server.takeRequest(0, TimeUnit.SECONDS)) != null) {
            paths.add(request.getRequestUrl().encodedPath().substring(1));
        }
        return paths;
    }

    /** Runs the main looper until the condition holds (the answers come back on other threads). */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the backend's answer");
            }
            Thread.sleep(20);
        }
    }
}
