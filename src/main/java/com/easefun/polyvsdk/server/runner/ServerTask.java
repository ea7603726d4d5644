package com.easefun.polyvsdk.server.runner;

/**
 * A job of the local playback server, run by ServerTaskHelper.
 */
public interface ServerTask {
    void execute() throws Exception;

    void release();
}
