// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.player.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A playable video: id, length in seconds, definitions, front ad.
 */
public class VideoItem {
    @SerializedName("video_id")
    public long videoId;
    public int duration;
    @SerializedName("start_video")
    public String startVideo;
    public AdInfo ad;
    @SerializedName("play_info")
    public List<DefinitionItem> playInfo;

    public static class AdInfo {
        public AdItem[] start;
    }

    public static class AdItem {
        @SerializedName("image_url")
        public String imageUrl;
    }

    public static class DefinitionItem {
        public int type;
        public String url;
    }
}
