/*
 * Gson fills the inherited video item and the signal, partner, audio, package and slide-file keys
 * from the room data. The transient fields are skipped by Gson in both directions, so code sets
 * them after parsing, and they are never read from or written to JSON.
 */
package com.ixtavan.player.playback.bean;

import com.baijiahulian.player.bean.VideoItem;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 回放房间信息: the video item plus the recorded signal files of the class.
 */
public class PBRoomData extends VideoItem {
    public Signal signal;
    @SerializedName("partner_config")
    public PartnerConfig partnerConfig;
    @SerializedName("audio_url")
    public String audioUrl;
    @SerializedName("package_signal")
    public PackageSignal packageSignal;
    @SerializedName("ppt_files")
    public HashMap<String, String> pptFiles;
    public transient String offlineVideoPath;
    public transient PBDownloadInfo pbDownloadInfo;

    /**
     * A signal file: where it is served and, once fetched or unpacked, where it lies.
     */
    public static class FileUrl {
        public String url;
        /**
         * Null until code sets it after parsing, as FakeUnzipSignalTask does by joining the
         * directory with the url taken as a file name.
         */
        public transient File localFile;
    }

    public static class Signal {
        public FileUrl all;
        /**
         * Several chat files may be listed; the array is null when the key is absent.
         */
        public FileUrl[] chat;
        @SerializedName("chat_file_info")
        public FileUrl chatFileInfo;
        public FileUrl expression;
        @SerializedName("expression_dir")
        public FileUrl expressionDir;
    }

    public static class PartnerConfig {
        @SerializedName("cdn_host_fallbacks")
        public List<String> cdnHostFallbacks;
        @SerializedName("cdn_host_default")
        public String cdnHostDefault;
    }

    public static class PackageSignal {
        @SerializedName("package_url")
        public String packageUrl;
    }
}
