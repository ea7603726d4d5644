package com.zalletra.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalletra.utils.ServiceUtilsNew;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.rules.ExternalResource;

/**
 * The backend of the tests and the start (a rule: {@code @Rule public final Backend backend = new Backend();}).
 * One MockWebServer per JVM, on the port of the app's one backend setting (system property zalletra.backend,
 * which the build sets; chosen here once if unset), started on first use. It answers each request path
 * (without its query) with what the test gave for it, else with the file of that path under the folder the
 * rule was given, else 404. The answers, the folder and the request log start afresh with each test.
 */
public final class Backend extends ExternalResource {

    /** The example backend folder committed with the tests. */
    public static final File EXAMPLE = new File("src/test/resources/backend-example");
    /** The requests of the current test, in order. */
    public static final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    /** What each request path (no leading slash, no query) is answered with in the current test. */
    public static final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    private static volatile File folder;
    private static MockWebServer server;

    private final File from;

    public Backend() {
        this(null);
    }

    /** Answers the paths no test answer names from the files under folder. */
    public Backend(File folder) {
        from = folder;
    }

    @Override
    protected void before() throws IOException {
        answers.clear();
        requests.clear();
        folder = from;
        if (server == null || System.getProperties().get(Backend.class.getName()) != server) {
            start();
        }
    }

    /** A ButterKnife click turns taps back on through a task on the main looper: run it before the next test. */
    @Override
    protected void after() {
        shadowOf(Looper.getMainLooper()).idle();
        RxJavaPlugins.reset();
    }

    /**
     * From here to the end of the test, what a reply's handler throws is kept in the returned list: under
     * Robolectric it would only be printed, on a phone it ends the app.
     */
    public static List<Throwable> crashes() {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        return crashes;
    }

    /** Answers the path (no leading slash, no query) with JSON; single quotes in it stand for double ones. */
    public Backend answer(String path, String json) {
        answers.put(path, new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(json.replace('\'', '"')));
        return this;
    }

    /** The backend's address, as the app has it. */
    public static String url() {
        return System.getProperty(ServiceUtilsNew.BACKEND_PROPERTY);
    }

    /** The requests made to one path (no leading slash, no query), in order. */
    public static List<RecordedRequest> requests(String path) {
        List<RecordedRequest> found = new ArrayList<>();
        for (RecordedRequest r : requests) {
            if (r.getRequestUrl().encodedPath().equals("/" + path)) {
                found.add(r);
            }
        }
        return found;
    }

    /** The last request made to one path, or null. */
    public static RecordedRequest last(String path) {
        List<RecordedRequest> found = requests(path);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    /**
     * Runs the main looper, 100 ms of its clock at a time, while the app's network threads work, until the
     * condition holds (true) or 30 s of that clock have passed (false).
     */
    public static boolean until(BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Lays the view out 480 px wide and height px high, as a screen would, so that a list draws its rows. */
    public static void layout(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, height);
    }

    /** The texts of the shown TextViews under view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out;
    }

    /** Whether a shown TextView under view holds text. */
    public static boolean shows(View view, String text) {
        for (String shown : texts(view)) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static void start() throws IOException {
        if (url() == null) {
            try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
                System.setProperty(ServiceUtilsNew.BACKEND_PROPERTY, "http://127.0.0.1:" + socket.getLocalPort() + "/");
            }
        }
        // Robolectric loads this class once per sandbox: the server another sandbox left on the port goes first
        Object earlier = System.getProperties().put(Backend.class.getName(), server = new MockWebServer());
        if (earlier != null) {
            ((Closeable) earlier).close();
        }
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                requests.add(request);
                String path = request.getRequestUrl().encodedPath().substring(1);
                MockResponse answer = answers.get(path);
                File file = folder == null ? null : new File(folder, path);
                if (answer == null && file != null && file.isFile()) {
                    try {
                        answer = new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                                .setBody(new Buffer().write(Files.readAllBytes(file.toPath())));
                    } catch (IOException e) {
                        answer = new MockResponse().setResponseCode(500);
                    }
                }
                return answer == null ? new MockResponse().setResponseCode(404) : answer;
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), Integer.parseInt(url().replaceAll(".*:(\\d+)/?$", "$1")));
    }
}
