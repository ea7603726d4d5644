/*
 * Downloads a file through Retrofit and writes it to disk while reporting progress. Each
 * getInstance call builds a new OkHttp client. Its network interceptor wraps every response body
 * in a ProgressResponseBody, so reading the body calls listener.update with running totals.
 * download maps the body to a file with writeFile on an IO thread, then switches to the main
 * thread for onSuccess or onFail. The listener is fixed per instance, so every download started on
 * one instance reports to the same listener.
 */
package com.zalletra.net.download;

import com.zalletra.net.service.APIService;
import com.zalletra.utils.ServiceUtilsNew;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 文件下载: download(url, path) writes the file at url to path and reports progress to the
 * listener given to getInstance.
 */
public class RetrofitClientDown {

    /**
     * The interceptor's progress body and the download observer both report to this listener.
     */
    private final DownloadProgressListener listener;
    private final APIService apiService;

    private RetrofitClientDown(final DownloadProgressListener listener) {
        this.listener = listener;
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response response = chain.proceed(chain.request());
                        return response.newBuilder()
                                .body(new ProgressResponseBody(response.body(), listener))
                                .build();
                    }
                })
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        apiService = new Retrofit.Builder()
                .client(client)
                .baseUrl(ServiceUtilsNew.SERVICE_HOME_ADDR)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(APIService.class);
    }

    /**
     * Nothing is cached: each call builds a new client and service that report to the listener
     * passed in.
     */
    public static RetrofitClientDown getInstance(DownloadProgressListener listener) {
        return new RetrofitClientDown(listener);
    }

    public void download(String url, final String filePath) {
        // The request and writeFile both run on the IO scheduler; only the observer's callbacks
        // are moved to the main thread.
        apiService.download(url)
                .subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody body) throws Exception {
                        // Reading byteStream pulls through the progress source, so update calls
                        // come from this IO thread.
                        return writeFile(body.byteStream(), new File(filePath));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(File file) {
                        listener.onSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns an error without a message into the text "null"
                        // instead of passing null.
                        listener.onFail(String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private static File writeFile(InputStream in, File file) throws IOException {
        // Makes the missing parent folders. If they still don't exist, FileOutputStream below
        // throws and the error reaches onFail.
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        OutputStream out;
        try {
            out = new FileOutputStream(file);
        } catch (IOException e) {
            in.close();
            throw e;
        }
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } finally {
            out.close();
            in.close();
        }
        return file;
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final DownloadProgressListener listener;
        /**
         * Built on first use and then reused, so every read goes through one wrapped source and
         * its running total.
         */
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, DownloadProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(progress(body.source()));
            }
            return source;
        }

        private Source progress(Source in) {
            return new ForwardingSource(in) {
                // Kept per source; since the source is built once per body, this counts the whole
                // body.
                long total = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    // The end-of-stream -1 must not be added. For example, reads of 8192, 1000 and
                    // then -1 report totals 8192, 9192 and 9192, with done true only on the last.
                    total += read != -1 ? read : 0;
                    // contentLength is -1 when the server sends no length, so a listener cannot
                    // compute a percentage then.
                    listener.update(total, body.contentLength(), read == -1);
                    return read;
                }
            };
        }
    }
}
