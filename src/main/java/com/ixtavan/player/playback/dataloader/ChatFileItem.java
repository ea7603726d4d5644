package com.ixtavan.player.playback.dataloader;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the chat index file: the signal offsets one chat file covers.
 */
class ChatFileItem {
    @SerializedName("start_offset")
    int startOffset;
    @SerializedName("end_offset")
    int endOffset;
}
