package com.ixtavan.player.playback.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the room-info answer: a code (0 = success), a message and the room data.
 */
public class Data {
    public int code;
    public String message;
    @SerializedName("data")
    public PBRoomData roomData;
}
