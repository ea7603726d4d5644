// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiayun.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import com.baijiayun.glide.request.RequestOptions;
import com.baijiayun.glide.request.target.Target;
import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Image loader of the SDK. This stand-in fetches the picture over HTTP and decodes it; it keeps no
 * cache, so preloading does nothing.
 */
public class Glide {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static RequestManager with(Context context) {
        return new RequestManager();
    }

    public static class RequestManager {
        public RequestBuilder<Bitmap> asBitmap() {
            return new RequestBuilder<>();
        }
    }

    public static class RequestBuilder<T> {
        private String url;

        public RequestBuilder<T> load(String url) {
            this.url = url;
            return this;
        }

        /**
         * The options are ignored in this stub, unlike Glide, which applies them to the request,
         * for example its disk cache strategy.
         */
        public RequestBuilder<T> apply(RequestOptions options) {
            return this;
        }

        public void preload() {
        }

        @SuppressWarnings("unchecked")
        public <Y extends Target<T>> Y into(final Y target) {
            client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    failed(target);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final Bitmap bitmap = response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                    response.close();
                    if (bitmap == null) {
                        failed(target);
                        return;
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // This stub passes a null transition, whereas Glide hands the target a
                            // transition object, a no-op one when no animation is set.
                            target.onResourceReady((T) bitmap, null);
                        }
                    });
                }
            });
            return target;
        }

        private void failed(final Target<T> target) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    target.onLoadFailed(null);
                }
            });
        }
    }
}
