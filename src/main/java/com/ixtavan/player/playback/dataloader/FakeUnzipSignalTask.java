package com.ixtavan.player.playback.dataloader;

import com.ixtavan.player.playback.bean.PBRoomData;
import com.baijiahulian.livecore.context.LPError;
import com.baijiahulian.livecore.utils.LPSDKTaskQueue;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;

/**
 * First offline step for a signal package that is already unpacked: reads the room data the
 * package holds (room.json) and points each signal file at its file in the directory.
 */
public class FakeUnzipSignalTask extends LPSDKTaskQueue.TaskItem<PBRoomData> {
    static final String ROOM_FILE = "room.json";
    private String signalFileDir;

    public FakeUnzipSignalTask(String signalFileDir) {
        super(null);
        this.signalFileDir = signalFileDir;
    }

    @Override
    public void run() {
        try {
            setResult(readUnpacked(new File(signalFileDir)));
        } catch (Exception e) {
            setError(new LPError(-4L, e));
        }
    }

    /**
     * The url of each file in room.json is its name inside the directory.
     */
    static PBRoomData readUnpacked(File dir) throws Exception {
        Reader reader = new FileReader(new File(dir, ROOM_FILE));
        PBRoomData data;
        try {
            data = new Gson().fromJson(reader, PBRoomData.class);
        } finally {
            reader.close();
        }
        PBRoomData.Signal signal = data.signal;
        locate(dir, signal.all);
        locate(dir, signal.chatFileInfo);
        locate(dir, signal.expression);
        locate(dir, signal.expressionDir);
        if (signal.chat != null) {
            for (PBRoomData.FileUrl fileUrl : signal.chat) {
                locate(dir, fileUrl);
            }
        }
        return data;
    }

    private static void locate(File dir, PBRoomData.FileUrl fileUrl) {
        if (fileUrl != null && fileUrl.url != null) {
            fileUrl.localFile = new File(dir, fileUrl.url);
        }
    }
}
