// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.common.networkv2;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

public class BJNetCall {
    private final Call call;
    private final File downloadFile;

    BJNetCall(Call call, File downloadFile) {
        this.call = call;
        this.downloadFile = downloadFile;
    }

    public BJResponse executeSync(Object tag) throws IOException {
        return new BJResponse(call.execute());
    }

    public void executeAsync(Object tag, final BJNetCallback callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(new HttpException(-1, e.getMessage(), e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                callback.onResponse(new BJResponse(response));
            }
        });
    }

    public void executeAsync(Object tag, final BJDownloadCallback callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(new HttpException(-1, e.getMessage(), e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    callback.onFailure(new HttpException(response.code(), response.message(), null));
                    return;
                }
                File target = downloadFile.isDirectory()
                        ? new File(downloadFile, String.valueOf(call.request().url().hashCode())) : downloadFile;
                try {
                    BufferedSink sink = Okio.buffer(Okio.sink(target));
                    try {
                        sink.writeAll(response.body().source());
                    } finally {
                        sink.close();
                    }
                    callback.onDownloadFinish(new BJResponse(response), target);
                } catch (IOException e) {
                    callback.onFailure(new HttpException(-1, e.getMessage(), e));
                }
            }
        });
    }
}
