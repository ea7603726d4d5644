package com.zalletra.main;

import com.zalletra.utils.ServiceUtilsNew;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The backend for tests and the start: a MockWebServer on this machine answering each request path
 * with the file of that path under a folder (404 otherwise). The app is pointed at it with its one
 * setting, the system property zalletra.backend; the port is chosen once per JVM, because the app
 * reads the setting when its address class loads.
 */
final class Backend {

    static MockWebServer serve(final File folder) throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath().substring(1);
                File file = new File(folder, path);
                if (!file.isFile()) {
                    return new MockResponse().setResponseCode(404);
                }
                try {
                    return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                            .setBody(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                } catch (IOException e) {
                    return new MockResponse().setResponseCode(500);
                }
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), port());
        return server;
    }

    private static int port() throws IOException {
        String url = System.getProperty(ServiceUtilsNew.BACKEND_PROPERTY);
        if (url == null) {
            ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
            int port = socket.getLocalPort();
            socket.close();
            System.setProperty(ServiceUtilsNew.BACKEND_PROPERTY, "http://127.0.0.1:" + port + "/");
            return port;
        }
        return Integer.parseInt(url.replaceAll(".*:(\\d+)/?$", "$1"));
    }

    /** The example backend folder committed with the tests. */
    static File exampleFolder() {
        return new File("src/test/resources/backend-example");
    }

    private Backend() {
    }
}
