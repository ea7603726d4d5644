package com.ixtavan.player.sae.file;

import java.io.File;

/**
 * A chat file and the signal offsets it covers.
 */
public class MsgFileSegment {
    public final int startOffset;
    public final int endOffset;
    public final File file;

    public MsgFileSegment(int startOffset, int endOffset, File file) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.file = file;
    }
}
