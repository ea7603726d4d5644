/*
 * Fetches playback room info through PBDataLoader and, when it arrives, queues downloads on a
 * VideoDownloadManager. Each successful download request adds two tasks: the video at one
 * definition and the room's signal package. Constructors must finish first: they register the
 * partner id, deploy and encryptType with the manager and put the loader into download mode. The
 * stored deploy value goes to every loadRoomInfo call. useSDKDownload decides whether the
 * room-info success path goes on to add tasks. Results return through OnGetRoomInfoListener or
 * OnAddDownloadTaskListener, both of which may be null.
 */
package com.ixtavan.player.playback.downloader;

import android.content.Context;
import android.webkit.MimeTypeMap;

import com.ixtavan.player.playback.bean.PBRoomData;
import com.ixtavan.player.playback.dataloader.PBDataLoader;
import com.ixtavan.player.playback.util.PBUtils;
import com.baijiahulian.downloader.download.DownloadInfo;
import com.baijiahulian.downloader.download.VideoDownloadManager;
import com.baijiahulian.downloader.download.VideoDownloadService;
import com.baijiahulian.downloader.listener.DownloadListener;
import com.baijiahulian.downloader.request.GetRequest;
import com.baijiahulian.livecore.context.LPError;
import com.baijiayun.download.constant.VideoDefinition;

import java.util.List;

/**
 * 回放下载封装
 */
@Deprecated
public class PBDownloader {

    /**
     * Obtained from VideoDownloadService for the given context. Every task, the target folder and
     * the thread-pool size are set on this one object.
     */
    private VideoDownloadManager downloadManager;
    private PBDataLoader mDataLoader;
    /**
     * When false, both downloadRoomPackage overloads still report room info but never add a task
     * or call onAddDownloadTaskSuccess.
     */
    private boolean useSDKDownload = true;
    private String targetFolderPath;
    /**
     * The same value given to initDownloadPartner, kept so that every loadRoomInfo call uses the
     * matching deploy.
     */
    private int deploy;

    /**
     * Chains down to the five-argument constructor with encryptType 1 and SDK download enabled.
     */
    public PBDownloader(Context context, long partnerId, int deploy) {
        this(context, partnerId, deploy, true);
    }

    public PBDownloader(Context context, long partnerId, int deploy, int encryptType) {
        this(context, partnerId, deploy, encryptType, true);
    }

    public PBDownloader(Context context, long partnerId, int deploy, boolean isUseSDK) {
        this(context, partnerId, deploy, 1, isUseSDK);
    }

    /**
     * initDownloadPartner runs here so the manager has partner and encryption settings before any
     * task is added. setIsDownload(1) and the UA string configure every later loadRoomInfo
     * request.
     */
    public PBDownloader(Context context, long partnerId, int deploy, int encryptType, boolean isUseSDK) {
        this.deploy = deploy;
        useSDKDownload = isUseSDK;
        downloadManager = VideoDownloadService.getDownloadManager(context);
        downloadManager.initDownloadPartner(partnerId, deploy, encryptType);
        mDataLoader = new PBDataLoader(encryptType);
        mDataLoader.setUaString(PBUtils.getUAString(context));
        mDataLoader.setIsDownload(1);
    }

    /**
     * 设置下载文件存放的目录
     *
     * @param targetFolder 下载目录绝对路径
     */
    public void setTargetFolder(String targetFolder) {
        // The path is stored only for getTargetFolderPath; the manager keeps its own copy for
        // where files are written.
        this.targetFolderPath = targetFolder;
        downloadManager.setTargetFolder(targetFolder);
    }

    /**
     * Returns null until setTargetFolder has been called on this instance.
     */
    public String getTargetFolderPath() {
        return targetFolderPath;
    }

    /**
     * 设置最大同时下载任务数
     *
     * @param threadNum 任务数
     */
    public void setMaxCorePoolSize(int threadNum) {
        // Sets the core size of the manager's own thread pool, so the limit covers every task that
        // manager runs, not just those added here.
        downloadManager.getThreadPool().setCorePoolSize(threadNum);
    }

    /**
     * 获得所有清晰度
     *
     * @param roomId    房间号
     * @param sessionId 场次号
     * @param vt        token
     */
    public void getAllDefinitions(long roomId, long sessionId, String vt, final OnGetRoomInfoListener listener) {
        // Room info is loaded asynchronously and no task is created. A failure is flattened to
        // "code|message", for example code 5 with message "timeout" becomes "5|timeout". A null
        // listener means the result is dropped.
        mDataLoader.loadRoomInfo(String.valueOf(roomId), sessionId, vt, deploy, new PBDataLoader.PBDataLoadCallback<PBRoomData>() {
            @Override
            public void onFailure(LPError error) {
                if (listener != null)
                    listener.onGetRoomInfoFailed(error.getCode() + "|" + error.getMessage());
            }

            @Override
            public void onSuccess(PBRoomData result) {
                if (listener != null) {
                    listener.onGetRoomInfoSuccess(result);
                }
            }
        });
    }

    /**
     * Adapts manager task events to OnAddDownloadTaskListener. Progress and finish are ignored,
     * and only errors are passed on.
     */
    private static class PlaybackDownloadListenerWrapper extends DownloadListener {
        private OnAddDownloadTaskListener onAddDownloadTaskListener;

        public PlaybackDownloadListenerWrapper(OnAddDownloadTaskListener onAddDownloadTaskListener) {
            this.onAddDownloadTaskListener = onAddDownloadTaskListener;
        }

        @Override
        public void onProgress(DownloadInfo downloadInfo) {

        }

        @Override
        public void onFinish(DownloadInfo downloadInfo) {

        }

        /**
         * A task error is reported through onRoomInfoGetFailed, so callers get the same callback
         * for a failed download as for failed room loading. One wrapper serves both the video task
         * and the signal task, so an error from either arrives here.
         */
        @Override
        public void onError(DownloadInfo downloadInfo, String errorInfo, Exception e) {
            if (onAddDownloadTaskListener != null) {
                onAddDownloadTaskListener.onRoomInfoGetFailed(errorInfo);
            }
        }
    }

    /**
     * 下载视频
     *
     * @param fileName         文件名
     * @param roomId           房间号
     * @param sessionId        场次号
     * @param vt               token
     * @param definitionType   清晰度
     * @param encryptInfo      加密信息
     * @param streamIsEncrypt  是否为加密流
     */
    public void downloadRoomPackage(final String fileName,
                                    long roomId,
                                    long sessionId,
                                    String vt,
                                    final int definitionType,
                                    final int streamIsEncrypt,
                                    final String encryptInfo,
                                    final OnAddDownloadTaskListener onAddDownloadTaskListener) {
        mDataLoader.loadRoomInfo(String.valueOf(roomId), sessionId, vt, deploy, new PBDataLoader.PBDataLoadCallback<PBRoomData>() {
            @Override
            public void onFailure(LPError error) {
                if (onAddDownloadTaskListener != null)
                    onAddDownloadTaskListener.onRoomInfoGetFailed(error.getCode() + "|" + error.getMessage());
            }

            @Override
            public void onSuccess(PBRoomData roomData) {
                // The wrapper is created even when the caller's listener is null, because its
                // onError checks for null itself.
                PlaybackDownloadListenerWrapper listener = new PlaybackDownloadListenerWrapper(onAddDownloadTaskListener);
                if (onAddDownloadTaskListener != null) {
                    // Called before any task is added, so callers receive room data even if the
                    // requested definition turns out to be missing.
                    onAddDownloadTaskListener.onRoomInfoGetSuccess(roomData);
                }

                if (useSDKDownload) {
                    // If the room lacks this definition, nothing is queued and no further callback
                    // follows onRoomInfoGetSuccess.
                    if (downloadManager.hasThisDefinition(roomData, definitionType)) {
                        GetRequest VideoRequest = new GetRequest(downloadManager.getDownloadUrl(roomData, definitionType));
                        // The file name comes from the caller's name, the video id and the URL's
                        // extension. For example, "lesson", 42 and a URL ending in ".mp4" give
                        // "lesson_42.mp4". The task key comes separately from getVideoDownloadKey.
                        String uniqueFileName = getUniqueFileName(fileName, roomData.videoId, VideoRequest.getBaseUrl());
                        downloadManager.addVideoTask(uniqueFileName, downloadManager.getVideoDownloadKey(roomData.videoId, definitionType), VideoRequest, listener,
                                (int) roomData.videoId, definitionType, streamIsEncrypt, vt, encryptInfo);
                        // The signal package is added as a second task for the same videoId and
                        // definition. Its encryption flag is fixed at 0, and its key doubles as
                        // its file name, for example "s_42".
                        GetRequest signalRequest = new GetRequest(roomData.packageSignal.packageUrl);
                        String signalUniqueFileName = getSignalTaskKey(roomData.videoId);
                        downloadManager.addVideoTask(signalUniqueFileName, getSignalTaskKey(roomData.videoId), signalRequest, listener, (int) roomData.videoId,
                                definitionType, 0, vt, encryptInfo);
                        if (onAddDownloadTaskListener != null) {
                            onAddDownloadTaskListener.onAddDownloadTaskSuccess();
                        }
                    }
                }
            }
        });
    }

    /**
     * 下载视频
     *
     * @param fileName            文件名
     * @param roomId              房间号
     * @param sessionId           场次号
     * @param vt                  token
     * @param preferedDefinitions 清晰度优先级，越前越高
     * @param streamIsEncrypt     是否为加密流
     * @param encryptInfo         加密信息
     */
    public void downloadRoomPackage(final String fileName,
                                    long roomId,
                                    long sessionId,
                                    String vt,
                                    final List<VideoDefinition> preferedDefinitions,
                                    final int streamIsEncrypt,
                                    final String encryptInfo,
                                    final OnAddDownloadTaskListener onAddDownloadTaskListener) {
        mDataLoader.loadRoomInfo(String.valueOf(roomId), sessionId, vt, deploy, new PBDataLoader.PBDataLoadCallback<PBRoomData>() {
            @Override
            public void onFailure(LPError error) {
                if (onAddDownloadTaskListener != null)
                    onAddDownloadTaskListener.onRoomInfoGetFailed(error.getCode() + "|" + error.getMessage());
            }

            @Override
            public void onSuccess(PBRoomData roomData) {
                PlaybackDownloadListenerWrapper listener = new PlaybackDownloadListenerWrapper(onAddDownloadTaskListener);
                if (onAddDownloadTaskListener != null) {
                    onAddDownloadTaskListener.onRoomInfoGetSuccess(roomData);
                }

                if (useSDKDownload) {
                    // -1 is the marker for "no preferred definition available".
                    int definitionType = -1;
                    // The first entry the room actually has wins, so list order sets the priority.
                    // For example, preferences [A, B] where only B exists give B.ordinal(). The
                    // enum ordinal itself is passed on as the definitionType code.
                    for (VideoDefinition def : preferedDefinitions) {
                        if (PBUtils.hasThisDefinition(roomData, def.ordinal())) {
                            definitionType = def.ordinal();
                            break;
                        }
                    }
                    // An empty preference list, or one with no entry the room has, ends here. The
                    // caller then gets onRoomInfoGetFailed with a fixed message after
                    // onRoomInfoGetSuccess has already fired.
                    if (definitionType == -1) {
                        if (onAddDownloadTaskListener != null) {
                            onAddDownloadTaskListener.onRoomInfoGetFailed("没有找到对应清晰度");
                        }
                        return;
                    }

                    // From here on, the steps match the single-definition overload, using the
                    // chosen definition.
                    GetRequest VideoRequest = new GetRequest(downloadManager.getDownloadUrl(roomData, definitionType));
                    String uniqueFileName = getUniqueFileName(fileName, roomData.videoId, VideoRequest.getBaseUrl());
                    downloadManager.addVideoTask(uniqueFileName, downloadManager.getVideoDownloadKey(roomData.videoId, definitionType), VideoRequest, listener,
                            (int) roomData.videoId, definitionType, streamIsEncrypt, vt, encryptInfo);
                    GetRequest signalRequest = new GetRequest(roomData.packageSignal.packageUrl);
                    String signalUniqueFileName = getSignalTaskKey(roomData.videoId);
                    downloadManager.addVideoTask(signalUniqueFileName, getSignalTaskKey(roomData.videoId), signalRequest, listener, (int) roomData.videoId,
                            definitionType, 0, vt, encryptInfo);
                    if (onAddDownloadTaskListener != null) {
                        onAddDownloadTaskListener.onAddDownloadTaskSuccess();
                    }
                    return;
                }
            }
        });

    }

    /***************************************************************** listener **************************************************************************************************/

    public interface OnGetRoomInfoListener {
        /**
         * Receives the room data loaded by getAllDefinitions, from which the caller can read which
         * definitions are available.
         */
        void onGetRoomInfoSuccess(PBRoomData playbackRoomResult);

        /**
         * The error string has the form "code|message", built from the LPError.
         */
        void onGetRoomInfoFailed(String error);
    }

    /**
     * 下载请求接口，添加房间信息加载至本地，或添加下载任务
     */
    public interface OnAddDownloadTaskListener {
        /**
         * 获得房间信息
         *
         * @param playbackRoomResult 房间信息
         */
        void onRoomInfoGetSuccess(PBRoomData playbackRoomResult);

        /**
         * 获得房间信息失败
         */
        void onRoomInfoGetFailed(String error);

        /**
         * 添加下载任务成功
         */
        void onAddDownloadTaskSuccess();
    }

    /**
     * 获取文件保存时名称信息
     * <p>
     *
     * @param fileName 用户设置的文件名信息
     * @param videoId  视频videoId
     * @param baseUrl  下载url
     *                 <p>
     *                 名字格式："fileName"_"videoId".扩展名
     */
    private String getUniqueFileName(String fileName, long videoId, String baseUrl) {
        // getFileExtensionFromUrl reads the extension from the URL's last path segment, so a query
        // string after it does not leak into the name.
        StringBuilder uniqueFileName = new StringBuilder();
        uniqueFileName.append(fileName).append("_").append(videoId).append(".").append(MimeTypeMap.getFileExtensionFromUrl(baseUrl));
        return uniqueFileName.toString();
    }

    /**
     * 获取信令文件下载任务的key
     * <p>
     * 命名规则额外添加一个"s",避免视频和课件的命名出现冲突
     */
    private String getSignalTaskKey(long videoId) {
        // The "s_" prefix keeps signal keys and file names apart from video names such as
        // "lesson_42.mp4", even when the caller's file name is "s".
        return "s_" + String.valueOf(videoId);
    }
}
