/*
 * Fetches playback room info and emoji (expression) info by form-encoded POST, and downloads
 * signal files. Each task comes in two styles: an asynchronous call that hands its outcome to a
 * PBDataLoadCallback through onResponse/onFailure, or an RxJava Observable that runs a synchronous
 * call when subscribed. The target URL comes from a deploy index into one of two endpoint arrays,
 * chosen by whether PlaybackConstants.CUSTOM_DOMAIN is empty. User-Agent, encryption and download
 * flags are instance state read when each request is built. Failures become LPError values: code
 * -1 for the shared timeout error, -4 for I/O exceptions, and otherwise the HTTP or server code.
 */
package com.ixtavan.player.playback.dataloader;

import android.text.TextUtils;

import com.ixtavan.player.playback.bean.Data;
import com.ixtavan.player.playback.bean.ExpressionBean;
import com.ixtavan.player.playback.bean.PBDownloadInfo;
import com.ixtavan.player.playback.bean.PBRoomData;
import com.ixtavan.player.playback.util.PBJsonUtils;
import com.ixtavan.player.playback.util.PBUtils;
import com.baijiahulian.common.networkv2.BJDownloadCallback;
import com.baijiahulian.common.networkv2.BJNetCall;
import com.baijiahulian.common.networkv2.BJNetCallback;
import com.baijiahulian.common.networkv2.BJNetRequestManager;
import com.baijiahulian.common.networkv2.BJNetworkClient;
import com.baijiahulian.common.networkv2.BJRequestBody;
import com.baijiahulian.common.networkv2.BJResponse;
import com.baijiahulian.common.networkv2.HttpException;
import com.baijiahulian.livecore.context.LPError;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;

import rx.Observable;
import rx.Subscriber;

public class PBDataLoader {

    // Endpoint arrays are indexed by deploy: test, beta, production.
    private final String[] host = {PlaybackConstants.BASE_TEST_URL + "/appapi/playback/getPlayInfo", PlaybackConstants.BASE_BETA_URL + "/appapi/playback/getPlayInfo", PlaybackConstants.BASE_URL + "/appapi/playback/getPlayInfo"};
    private final String[] customHost = {".test-at.cloud-video.example/appapi/playback/getPlayInfo", ".beta-at.cloud-video.example/appapi/playback/getPlayInfo", ".at.cloud-video.example/appapi/playback/getPlayInfo"};

    private final String[] emojiHost = {PlaybackConstants.BASE_TEST_URL + "/appapi/playback/getExpressionInfo", PlaybackConstants.BASE_BETA_URL + "/appapi/playback/getExpressionInfo", PlaybackConstants.BASE_URL + "/appapi/playback/getExpressionInfo"};
    private final String[] customEmojiHost = {".test-at.cloud-video.example/appapi/playback/getExpressionInfo", ".beta-at.cloud-video.example/appapi/playback/getExpressionInfo", ".at.cloud-video.example/appapi/playback/getExpressionInfo"};
    /**
     * Shared error with code -1, used for a null response or a timeout. The same instance is
     * reused for every such failure.
     */
    private LPError mNoNetWorkException = new LPError(-1L, "\u8fde\u63a5\u8d85\u65f6,\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
    /**
     * One request manager per loader. Every call passes this loader, or in one case the
     * OnSubscribe, as its tag.
     */
    private BJNetRequestManager mRequestManager;
    /**
     * Sent as the is_download form field of room-info requests. It stays 0 until setIsDownload is
     * called.
     */
    private int isDownload;
    /**
     * Sent as use_encrypt in room-info requests. The constructors that omit it use 1.
     */
    private int encryptType;
    /**
     * When null, requests send an empty User-Agent. Otherwise the value goes through
     * PBUtils.encodeHeadInfo first.
     */
    private String uaString;

    public String getUaString() {
        return uaString;
    }

    public void setUaString(String uaString) {
        this.uaString = uaString;
    }

    /**
     * Builds a dedicated client with logging off and certificate checking not disabled. Room-info
     * calls take their token as a method argument instead.
     */
    public PBDataLoader(String token, int encryptType) {
        BJNetworkClient client = new BJNetworkClient.Builder().setEnableLog(false).setUnCheckCertificate(false).build();
        mRequestManager = new BJNetRequestManager(client);
        this.encryptType = encryptType;
    }

    /**
     * The shorter constructors default the token to "" and encryptType to 1.
     */
    public PBDataLoader() {
        this("", 1);
    }

    public PBDataLoader(int encryptType) {
        this("", encryptType);
    }

    public PBDataLoader(String token) {
        this(token, 1);
    }

    /**
     * Read when a room-info request is built: at call time for loadRoomInfo, and at subscription
     * for the observable form.
     */
    public void setIsDownload(int isDownload) {
        this.isDownload = isDownload;
    }

    /**
     * Downloads url into file asynchronously. Both completion and failure are re-posted through
     * onResponse/onFailure, and progress updates are ignored.
     */
    public void downloadSignalFile(String url, File file, final PBDataLoadCallback<File> callback) {
        BJNetCall call = mRequestManager.newDownloadCall(url, file, null);
        call.executeAsync(this, new BJDownloadCallback() {
            @Override
            public void onDownloadFinish(BJResponse response, File downloadFile) {
                PBDataLoader.this.onResponse(downloadFile, callback);
            }

            @Override
            public void onProgress(long current, long total) {

            }

            @Override
            public void onFailure(HttpException e) {
                PBDataLoader.this.onFailure(PBUtils.convertException(e), callback);
            }
        });
    }

    /**
     * Nothing is sent until subscription; the download then runs synchronously on the subscribing
     * thread. If file is a directory, the body is written to a child named by the MD5 hex of url,
     * and that child is emitted.
     */
    public Observable<File> getDownloadSignalFileObservable(final String url, final File file) {
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                BJNetCall call = mRequestManager.newDownloadCall(url, file, null);
                File targetFile = file;
                if (file.isDirectory()) {
                    targetFile = new File(file, PBUtils.md5Hex(url));
                }
                BufferedSink sink = null;
                try {
                    BJResponse response = call.executeSync(PBDataLoader.this);
                    if (response == null) {
                        PBUtils.onError(subscriber, mNoNetWorkException);
                    } else if (response.isSuccessful()) {
                        // Streams the response body straight into the target file. The finally
                        // block closes the sink whether writing succeeds or throws.
                        sink = Okio.buffer(Okio.sink(targetFile));
                        sink.writeAll(response.getResponse().body().source());
                        subscriber.onNext(targetFile);
                        subscriber.onCompleted();
                    } else {
                        // Closes the unread body of a failed response before reporting its HTTP
                        // code and message.
                        Util.closeQuietly(response.getResponse().body());
                        PBUtils.onError(subscriber, new LPError(response.code(), response.message()));
                    }

                } catch (FileNotFoundException e) {
                    // A missing or unwritable target and other I/O errors both map to code -4.
                    PBUtils.onError(subscriber, new LPError(-4L, e));
                } catch (IOException e) {
                    PBUtils.onError(subscriber, new LPError(-4L, e));
                } finally {
                    Util.closeQuietly(sink);
                }
            }
        });
    }

    /**
     * Posts class_id to the expression endpoint, using online as the deploy index. The JSON body
     * is parsed with Gson into ExpressionBean.
     */
    public void getEmojiInfo(int online, String classId, final PBDataLoadCallback<ExpressionBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("class_id", classId);
        BJRequestBody body = BJRequestBody.createWithFormEncode(map);
        Map<String, String> header = new HashMap<>();
        header.put("User-Agent", getUaString() == null ? "" : PBUtils.encodeHeadInfo(getUaString()));
        BJNetCall call = mRequestManager.newPostCall(getEmojiBaseUrl(online), body, header);
        call.executeAsync(this, new BJNetCallback() {
            @Override
            public void onFailure(HttpException e) {
                PBDataLoader.this.onFailure(PBUtils.convertException(e), callback);
            }

            @Override
            public void onResponse(BJResponse response) {
                // A null response reports the shared timeout error. A non-success status reports
                // its own code and message.
                if (response == null) {
                    PBDataLoader.this.onFailure(mNoNetWorkException, callback);
                } else if (!response.isSuccessful()) {
                    PBDataLoader.this.onFailure(new LPError(response.code(), response.message()), callback);
                } else {
                    String responseString = null;
                    try {
                        // Reading the body can throw. That case reports code -4 and returns, so no
                        // parse is attempted.
                        responseString = response.getResponseString();
                    } catch (IOException e) {
                        e.printStackTrace();
                        PBDataLoader.this.onFailure(new LPError(-4L, e), callback);
                        return;
                    }
                    // An empty body counts as a failure even when the status is a success, and is
                    // reported with that status code.
                    if (!TextUtils.isEmpty(responseString)) {
                        Gson gson = new Gson();
                        ExpressionBean expressionBean = gson.fromJson(responseString, ExpressionBean.class);
                        PBDataLoader.this.onResponse(expressionBean, callback);
                    } else {
                        PBDataLoader.this.onFailure(new LPError(response.code(), response.message()), callback);
                    }
                }
            }
        });
    }

    /**
     * Sends the same request as getEmojiInfo, but synchronously on subscription. Results and
     * errors go straight to the subscriber rather than through onResponse/onFailure.
     */
    public Observable<ExpressionBean> getEmojiInfoObservable(final int online, final String classId) {
        return Observable.create(new Observable.OnSubscribe<ExpressionBean>() {
            @Override
            public void call(Subscriber<? super ExpressionBean> subscriber) {
                Map<String, String> map = new HashMap<>();
                map.put("class_id", classId);
                BJRequestBody body = BJRequestBody.createWithFormEncode(map);
                Map<String, String> header = new HashMap<>();
                header.put("User-Agent", getUaString() == null ? "" : PBUtils.encodeHeadInfo(getUaString()));
                BJNetCall call = mRequestManager.newPostCall(getEmojiBaseUrl(online), body, header);
                BJResponse bjResponse = null;
                try {
                    bjResponse = call.executeSync(this);
                    if (bjResponse == null) {
                        PBUtils.onError(subscriber, mNoNetWorkException);
                    } else if (bjResponse.isSuccessful()) {

                        String responseString = bjResponse.getResponseString();
                        if (!TextUtils.isEmpty(responseString)) {
                            Gson gson = new Gson();
                            ExpressionBean expressionBean = gson.fromJson(responseString, ExpressionBean.class);
                            subscriber.onNext(expressionBean);
                            subscriber.onCompleted();
                        } else {
                            PBUtils.onError(subscriber, new LPError(bjResponse.code(), bjResponse.message()));
                        }
                    } else {
                        PBUtils.onError(subscriber, new LPError(bjResponse.code(), bjResponse.message()));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    PBUtils.onError(subscriber, new LPError(-4L, e));
                }
            }
        });
    }

    /**
     * Posts the room-info form to the endpoint for deploy and parses the JSON envelope into Data.
     * Code 0 delivers data.roomData; any other code is delivered as an LPError carrying the
     * server's code and message.
     */
    public void loadRoomInfo(final String classId, final long sessionId, final String token, final int deploy, final PBDataLoadCallback<PBRoomData> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("class_id", classId);
        // A negative sessionId leaves out session_id entirely. For example, -1 sends no session
        // field, while 0 sends "0".
        if (sessionId >= 0) {
            params.put("session_id", String.valueOf(sessionId));
        }
        params.put("token", token);
        // type=1, skip_verify=1 and ver=3 are fixed for every room-info request; only use_encrypt
        // and is_download vary, taken from instance state.
        params.put("type", String.valueOf(1));
        params.put("skip_verify", String.valueOf(1));
        params.put("ver", String.valueOf(3));
        params.put("use_encrypt", String.valueOf(encryptType));
        params.put("client_type", "android");
        params.put("is_download", String.valueOf(isDownload));

        BJRequestBody body = BJRequestBody.createWithFormEncode(params);

        Map<String, String> header = new HashMap<>();
        header.put("User-Agent", getUaString() == null ? "" : PBUtils.encodeHeadInfo(getUaString()));

        BJNetCall call = mRequestManager.newPostCall(getBaseUrl(deploy), body, header);
        call.executeAsync(this, new BJNetCallback() {
            @Override
            public void onFailure(HttpException e) {
                PBDataLoader.this.onFailure(PBUtils.convertException(e), callback);
            }

            @Override
            public void onResponse(BJResponse response) {
                try {
                    if (response.isSuccessful()) {
                        Data data = PBJsonUtils.parseString(response.getResponseString(), Data.class);
                        if (data.code == 0) {
                            PBDataLoader.this.onResponse(data.roomData, callback);
                        } else {
                            PBDataLoader.this.onFailure(new LPError(data.code, data.message), callback);
                        }

                    } else {
                        PBDataLoader.this.onFailure(new LPError(response.code(), response.message()), callback);
                    }
                } catch (Exception e) {
                    if (e instanceof SocketTimeoutException) {
                        PBDataLoader.this.onFailure(mNoNetWorkException, callback);
                    } else {
                        PBDataLoader.this.onFailure(new LPError(response.code(), e.getMessage()), callback);
                    }
                }
            }
        });
    }

    /**
     * Parses classId with Long.valueOf, so a non-numeric classId throws NumberFormatException at
     * call time, before any Observable is created.
     */
    public Observable<PBRoomData> getLoadRoomInfoObservable(String classId, final long sessionId, final String token, final int online) {
        return getLoadRoomInfoObservable(new PBDownloadInfo(Long.valueOf(classId), sessionId, token), online);
    }

    /**
     * Builds the same form as loadRoomInfo from downloadInfo, but only on subscription, and runs
     * it synchronously on the subscribing thread.
     */
    public Observable<PBRoomData> getLoadRoomInfoObservable(final PBDownloadInfo downloadInfo, final int deploy) {
        return Observable.create(new Observable.OnSubscribe<PBRoomData>() {
            @Override
            public void call(Subscriber<? super PBRoomData> subscriber) {
                HashMap<String, String> params = new HashMap<>();
                params.put("class_id", String.valueOf(downloadInfo.roomId));
                if (downloadInfo.sessionId >= 0) {
                    params.put("session_id", String.valueOf(downloadInfo.sessionId));
                }
                params.put("token", downloadInfo.token);
                params.put("type", String.valueOf(1));
                params.put("skip_verify", String.valueOf(1));
                params.put("ver", String.valueOf(3));
                params.put("use_encrypt", String.valueOf(encryptType));
                params.put("client_type", "android");
                params.put("is_download", String.valueOf(isDownload));

                BJRequestBody body = BJRequestBody.createWithFormEncode(params);

                Map<String, String> header = new HashMap<>();
                header.put("User-Agent", getUaString() == null ? "" : PBUtils.encodeHeadInfo(getUaString()));

                BJNetCall call = mRequestManager.newPostCall(getBaseUrl(deploy), body, header);
                BJResponse response = null;
                try {
                    response = call.executeSync(PBDataLoader.this);
                    if (response == null) {
                        PBUtils.onError(subscriber, mNoNetWorkException);
                    } else if (response.isSuccessful()) {
                        Data data = PBJsonUtils.parseString(response.getResponseString(), Data.class);
                        if (data.code == 0) {
                            // Attaches the caller's downloadInfo to the emitted PBRoomData; the
                            // callback form does not do this.
                            data.roomData.pbDownloadInfo = downloadInfo;
                            subscriber.onNext(data.roomData);
                            subscriber.onCompleted();
                        } else {
                            PBUtils.onError(subscriber, new LPError(data.code, data.message));
                        }
                    } else {
                        PBUtils.onError(subscriber, new LPError(response.code(), response.message()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Both timeouts and unresolved hosts map to the shared timeout error. Other
                    // exceptions, including parse failures, get code -4.
                    if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
                        PBUtils.onError(subscriber, mNoNetWorkException);
                    } else {
                        PBUtils.onError(subscriber, new LPError(-4L, e));
                    }
                }
            }
        });
    }

    /**
     * Hands the error to the callback in DispatchAsync's runInMain step; the background step does
     * nothing. A null callback is skipped.
     */
    private <T> void onFailure(final LPError error, final PBDataLoadCallback<T> callback) {
        DispatchAsync.dispatchAsync(new DispatchAsync.DispatchRunnable() {
            @Override
            public void runInBackground() {

            }

            @Override
            public void runInMain() {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * Mirrors onFailure for success: the data reaches callback.onSuccess in the runInMain step,
     * and a null callback is skipped.
     */
    private <T> void onResponse(final T data, final PBDataLoadCallback<T> callback) {
        DispatchAsync.dispatchAsync(new DispatchAsync.DispatchRunnable() {
            @Override
            public void runInBackground() {

            }

            @Override
            public void runInMain() {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }
        });
    }

    private String getBaseUrl(int deploy) {
        return TextUtils.isEmpty(PlaybackConstants.CUSTOM_DOMAIN) ? host[deploy] : "https://".concat(PlaybackConstants.CUSTOM_DOMAIN).concat(customHost[deploy]);
    }

    /**
     * Makes the same choice as getBaseUrl, over the expression endpoints.
     */
    private String getEmojiBaseUrl(int deploy) {
        return TextUtils.isEmpty(PlaybackConstants.CUSTOM_DOMAIN) ? emojiHost[deploy] : "https://".concat(PlaybackConstants.CUSTOM_DOMAIN).concat(customEmojiHost[deploy]);
    }

    /**
     * Receives the outcome of the callback-style methods, invoked from the runInMain step of
     * onResponse or onFailure.
     */
    public interface PBDataLoadCallback<T> {
        void onSuccess(T data);

        void onFailure(LPError error);
    }
}
