// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.livecore.context;

/**
 * An error with a numeric code.
 */
public class LPError extends RuntimeException {
    private final long code;

    public LPError(long code, String message) {
        super(message);
        this.code = code;
    }

    public LPError(long code, Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
        this.code = code;
    }

    public long getCode() {
        return code;
    }
}
