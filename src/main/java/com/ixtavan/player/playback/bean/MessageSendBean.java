/*
 * Mapped by Gson: snake_case keys reach camelCase fields through @SerializedName, and every field
 * without it binds to the key of the same name, so renaming such a field stops it from being
 * filled.
 */
package com.ixtavan.player.playback.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One chat message ("message_send") taken out of the combined signal file.
 */
public class MessageSendBean {
    @SerializedName("class_id")
    public String classId;
    public String content;
    public User from;
    @SerializedName("message_type")
    public String messageType;
    @SerializedName("offset_timestamp")
    public long offsetTimestamp;
    public long timestamp;
    public String channel;

    public static class User {
        public String avatar;
        @SerializedName("end_type")
        public int endType;
        public String id;
        public String name;
        public String number;
        public int status;
        public int type;
    }
}
