package com.ixtavan.player.playback.bean;

/**
 * 回放请求信息: the room, session and token a room-info request was made for.
 */
public class PBDownloadInfo {
    public long roomId;
    public long sessionId;
    public String token;

    public PBDownloadInfo(long roomId, long sessionId, String token) {
        this.roomId = roomId;
        this.sessionId = sessionId;
        this.token = token;
    }
}
