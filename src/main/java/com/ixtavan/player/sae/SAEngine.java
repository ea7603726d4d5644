package com.ixtavan.player.sae;

import com.ixtavan.player.sae.file.MsgFileSegment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Signal engine of a recorded class. prepare reads the recorded signals (a JSON array of objects,
 * each with a message_type and an offset_timestamp in seconds from the start of the video); the
 * video clock then drives it: each position update hands the listener every signal up to that
 * position. A seek replays the class from the start up to the new position.
 */
public class SAEngine {

    /**
     * Receives the signals in recorded order.
     */
    public interface OnSignalListener {
        void onSignal(JsonObject signal);

        /**
         * The replay starts again from the beginning; state built from earlier signals is void.
         */
        void onReset();
    }

    private static final String KEY_TYPE = "message_type";
    private static final String KEY_OFFSET = "offset_timestamp";
    private static final String TYPE_MESSAGE = "message_send";

    private final List<JsonObject> signals = new ArrayList<>();
    private int nextIndex;
    private int position = -1;
    private boolean paused;
    private boolean messageModeTAOnly;
    private OnSignalListener listener;

    public void setOnSignalListener(OnSignalListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the combined signal file. With chat segments, chat messages come from the segments'
     * files (those inside each segment's offsets) instead of the combined file.
     */
    public synchronized void prepare(File allSignalFile, MsgFileSegment[] chatSegments) {
        signals.clear();
        nextIndex = 0;
        for (JsonObject signal : read(allSignalFile)) {
            if (chatSegments != null && TYPE_MESSAGE.equals(type(signal))) {
                continue;
            }
            signals.add(signal);
        }
        if (chatSegments != null) {
            for (MsgFileSegment segment : chatSegments) {
                for (JsonObject message : read(segment.file)) {
                    long offset = offset(message);
                    if (offset >= segment.startOffset && offset <= segment.endOffset) {
                        signals.add(message);
                    }
                }
            }
        }
        // a stable sort keeps signals of the same second in recorded order
        Collections.sort(signals, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject o1, JsonObject o2) {
                return Long.compare(offset(o1), offset(o2));
            }
        });
        SAELogger.log("prepared " + signals.size() + " signals");
        if (!paused && position >= 0) {
            dispatchTo(position);
        }
    }

    public synchronized void start() {
        paused = false;
        dispatchTo(position);
    }

    public synchronized void pause() {
        paused = true;
    }

    /**
     * The video clock, in seconds.
     */
    public synchronized void updatePosition(int position) {
        this.position = position;
        if (!paused) {
            dispatchTo(position);
        }
    }

    /**
     * Replays from the start up to the position; -1 rewinds to before the first signal.
     */
    public synchronized void seekTo(int position) {
        nextIndex = 0;
        this.position = position;
        if (listener != null) {
            listener.onReset();
        }
        if (!paused) {
            dispatchTo(position);
        }
    }

    /**
     * Positions come from the video clock, which already runs at the new rate.
     */
    public void speedUp(float speedUp) {
        SAELogger.log("speed " + speedUp);
    }

    /**
     * With TA only, chat messages from students and visitors are left out.
     */
    public synchronized void setMessageRetrieveModeTAOnly(boolean isTAOnly) {
        messageModeTAOnly = isTAOnly;
    }

    public synchronized void destroy() {
        signals.clear();
        nextIndex = 0;
        listener = null;
    }

    private void dispatchTo(int position) {
        while (nextIndex < signals.size() && offset(signals.get(nextIndex)) <= position) {
            JsonObject signal = signals.get(nextIndex++);
            if (listener != null && !(messageModeTAOnly && TYPE_MESSAGE.equals(type(signal)) && !fromTeacherOrAssistant(signal))) {
                listener.onSignal(signal);
            }
        }
    }

    // user types: 1 teacher, 2 assistant
    private static boolean fromTeacherOrAssistant(JsonObject message) {
        JsonElement from = message.get("from");
        if (from == null || !from.isJsonObject() || !from.getAsJsonObject().has("type")) {
            return false;
        }
        int type = from.getAsJsonObject().get("type").getAsInt();
        return type == 1 || type == 2;
    }

    private static String type(JsonObject signal) {
        JsonElement type = signal.get(KEY_TYPE);
        return type == null || type.isJsonNull() ? "" : type.getAsString();
    }

    private static long offset(JsonObject signal) {
        JsonElement offset = signal.get(KEY_OFFSET);
        return offset == null || offset.isJsonNull() ? 0 : offset.getAsLong();
    }

    private static List<JsonObject> read(File file) {
        List<JsonObject> list = new ArrayList<>();
        if (file == null) {
            return list;
        }
        try {
            Reader reader = new FileReader(file);
            try {
                JsonArray array = new JsonParser().parse(reader).getAsJsonArray();
                for (JsonElement element : array) {
                    if (element.isJsonObject()) {
                        list.add(element.getAsJsonObject());
                    }
                }
            } finally {
                reader.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
