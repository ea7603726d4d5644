package com.zalletra.main.writing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalletra.utils.ServiceUtilsNew;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The backend of the writing-course tests: a MockWebServer that answers each request path with the
 * JSON given for it (404 otherwise), reached through the app's backend setting.
 */
public final class CourseBackend {

    final MockWebServer server = new MockWebServer();
    final Map<String, String> answers = new ConcurrentHashMap<>();
    final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    /** The addresses are read once per run, so every test serves on the port chosen first. */
    public CourseBackend start() throws IOException {
        String backend = System.getProperty(ServiceUtilsNew.BACKEND_PROPERTY);
        int port;
        if (backend == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            System.setProperty(ServiceUtilsNew.BACKEND_PROPERTY, "http://127.0.0.1:" + port + "/");
        } else {
            port = Integer.parseInt(backend.replaceAll(".*:(\\d+)/?$", "$1"));
        }
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String path = request.getPath().replaceAll("\\?.*", "").replaceAll("^/", "");
                String body = answers.get(path);
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start(port);
        return this;
    }

    public CourseBackend answer(String path, String json) {
        answers.put(path, json.replace('\'', '"'));
        return this;
    }

    /** The requests made to one path (query and all). */
    public long count(String path) {
        return requests.stream().filter(r -> r.getPath().replaceAll("\\?.*", "").equals("/" + path)).count();
    }

    public RecordedRequest last(String path) {
        RecordedRequest found = null;
        for (RecordedRequest r : requests) {
            if (r.getPath().replaceAll("\\?.*", "").equals("/" + path)) found = r;
        }
        return found;
    }

    /** Runs the main looper until the condition holds (answers come back on other threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("condition not met in time");
    }

    public void stop() throws IOException {
        server.shutdown();
    }
}
