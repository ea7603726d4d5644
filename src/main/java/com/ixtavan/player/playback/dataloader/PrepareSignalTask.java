/*
 * Prepares the SAEngine with a room's signal files, either as a task in an LPSDKTaskQueue or as an
 * Observable. As a queue task, run takes the PBRoomData produced by the previous task, prepares
 * the engine in DispatchAsync's background step, then sets that same object as its result in the
 * main step. When the room lists split chat files, a chat index file supplies each segment's start
 * and end offsets. Otherwise prepareOldSignal scans the combined file for message_send entries,
 * writes them to one chat file, and prepares a single segment. Errors while reading or writing
 * chat data fall back to the combined file with no segments.
 */
package com.ixtavan.player.playback.dataloader;

import android.text.TextUtils;

import com.ixtavan.player.playback.bean.MessageSendBean;
import com.ixtavan.player.playback.bean.PBRoomData;
import com.ixtavan.player.sae.SAEngine;
import com.ixtavan.player.sae.file.MsgFileSegment;
import com.baijiahulian.livecore.utils.LPSDKTaskQueue;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedList;

import okhttp3.internal.Util;
import okio.BufferedSink;
import okio.Okio;

import rx.Observable;
import rx.Subscriber;

public class PrepareSignalTask extends LPSDKTaskQueue.TaskItem<PBRoomData> {
    private SAEngine mSAEngine;
    private PBRoomData mRoomData;
    /**
     * signalDir and classId name the chat file written by prepareOldSignal: "<classId>chat0"
     * inside signalDir.
     */
    private String signalDir;
    private long classId;

    /**
     * Passes null to the TaskItem constructor. The room data comes either from the previous task
     * in run or from the argument of getPrepareSignalTaskObserver.
     */
    public PrepareSignalTask(SAEngine saEngine, String signalDir, long classId) {
        super(null);
        this.mSAEngine = saEngine;
        this.signalDir = signalDir;
        this.classId = classId;
    }

    /**
     * Stores data at call time, not at subscription, so a later call replaces the room data an
     * earlier observable will use. On subscription it always takes the old-signal path and then
     * emits that room data.
     */
    public Observable<PBRoomData> getPrepareSignalTaskObserver(PBRoomData data) {
        mRoomData = data;
        return Observable.create(new Observable.OnSubscribe<PBRoomData>() {
            @Override
            public void call(Subscriber<? super PBRoomData> subscriber) {
                prepareOldSignal();
                subscriber.onNext(mRoomData);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public void run() {
        // Needs a previous task whose result is a PBRoomData; any other result fails the cast.
        mRoomData = (PBRoomData) getPreviousTaskItem().getResult();
        DispatchAsync.dispatchAsync(new DispatchAsync.DispatchRunnable() {
            @Override
            public void runInBackground() {
                // Only a non-null, non-empty chat array takes the segmented path.
                if (mRoomData.signal.chat != null && mRoomData.signal.chat.length != 0) {
                    Gson gson = new Gson();
                    FileReader chatReader = null;
                    try {
                        chatReader = new FileReader(mRoomData.signal.chatFileInfo.localFile);
                        ChatFileItem[] chatFileItemArr = gson.fromJson(new JsonReader(chatReader), ChatFileItem[].class);
                        // The index must hold exactly one entry per chat file. A mismatch is
                        // turned into an exception so it reaches the same fallback as a read or
                        // parse error.
                        if (chatFileItemArr == null || chatFileItemArr.length != mRoomData.signal.chat.length) {
                            throw new IllegalArgumentException();
                        }
                        MsgFileSegment[] segmentArr = new MsgFileSegment[chatFileItemArr.length];
                        for (int i = 0; i < chatFileItemArr.length; i++) {
                            // Segment i pairs the offsets of index entry i with the local copy of
                            // chat file i; for example, entry 0 with 0..5000 and
                            // chat[0].localFile.
                            segmentArr[i] = new MsgFileSegment(chatFileItemArr[i].startOffset, chatFileItemArr[i].endOffset, mRoomData.signal.chat[i].localFile);
                        }
                        mSAEngine.prepare(mRoomData.signal.all.localFile, segmentArr);
                    } catch (Exception e) {
                        e.printStackTrace();
                        //同步获取chat文件列表失败,直接准备all文件
                        mSAEngine.prepare(mRoomData.signal.all.localFile, null);
                    } finally {
                        Util.closeQuietly(chatReader);
                    }
                } else {
                    //没有chat字段或chat为空,解析老的一体化信令文件,提取chat数据分割准备
                    prepareOldSignal();
                }
            }

            @Override
            public void runInMain() {
                // The result handed on is the same PBRoomData object received from the previous
                // task, set only after the background preparation.
                setResult(mRoomData);
            }
        });
    }

    /**
     * Streams the combined file with JsonReader instead of loading it into memory, keeping only
     * elements whose message_type is message_send.
     */
    private void prepareOldSignal() {
        Gson gson = new Gson();
        LinkedList<MessageSendBean> messageSendBeanList = new LinkedList<>();
        JsonReader reader = null;
        try {
            reader = new JsonReader(new FileReader(mRoomData.signal.all.localFile));
            reader.beginArray();
            while (reader.hasNext()) {
                // Defaults are reset for each array element. A field that is absent or of another
                // JSON type keeps its default; for example, a string offset_timestamp leaves -1.
                String classId = "";
                String content = "";
                MessageSendBean.User from = null;
                long offsetTimestamp = -1;
                long timestamp = -1;
                String messageType = "";
                String channel = "";
                boolean isCurrentStamp = false;
                reader.beginObject();
                while (reader.hasNext()) {
                    String key = reader.nextName();
                    // A key is consumed only when its value has the expected token type; otherwise
                    // the final else skips the value.
                    if ("class_id".equals(key) && reader.peek() == JsonToken.STRING) {
                        classId = reader.nextString();
                    } else if ("content".equals(key) && reader.peek() == JsonToken.STRING) {
                        content = reader.nextString();
                    } else if ("from".equals(key) && reader.peek() == JsonToken.BEGIN_OBJECT) {
                        from = getUser(reader);
                    } else if ("offset_timestamp".equals(key) && reader.peek() == JsonToken.NUMBER) {
                        offsetTimestamp = reader.nextLong();
                    } else if ("timestamp".equals(key) && reader.peek() == JsonToken.NUMBER) {
                        timestamp = reader.nextLong();
                    } else if ("channel".equals(key) && reader.peek() == JsonToken.STRING) {
                        channel = reader.nextString();
                    } else if ("message_type".equals(key)) {
                        if ("message_send".equals(reader.nextString())) {
                            messageType = "message_send";
                            isCurrentStamp = true;
                        }
                    } else {
                        reader.skipValue();
                    }
                }
                if (isCurrentStamp) {
                    MessageSendBean bean = new MessageSendBean();
                    bean.classId = classId;
                    bean.content = content;
                    bean.from = from;
                    bean.messageType = messageType;
                    bean.offsetTimestamp = offsetTimestamp;
                    bean.timestamp = timestamp;
                    bean.channel = channel;

                    messageSendBeanList.add(bean);
                }

                reader.endObject();
            }
            reader.endArray();
        } catch (Exception e) {
            e.printStackTrace();
            //chat解析异常,直接准备子一体化文件
            mSAEngine.prepare(mRoomData.signal.all.localFile, null);
            return;
        } finally {
            Util.closeQuietly(reader);
        }
        if (messageSendBeanList.size() <= 0) {
            //没有chat,直接准备一体化子文件
            mSAEngine.prepare(mRoomData.signal.all.localFile, null);
        } else {
            mRoomData.signal.chat = new PBRoomData.FileUrl[1];
            // For example, classId 42 writes "42chat0" in signalDir, replacing any earlier file of
            // that name.
            File file = new File(signalDir, String.valueOf(classId) + "chat0");
            String chatJson = gson.toJson(messageSendBeanList);
            if (!TextUtils.isEmpty(chatJson)) {
                try {
                    BufferedSink sink = Okio.buffer(Okio.sink(file));
                    try {
                        sink.writeUtf8(chatJson);
                    } finally {
                        sink.close();
                    }
                    // The single segment runs from the offset_timestamp of the first kept message
                    // to that of the last, both narrowed to int. Messages at 1200 and 98000 give
                    // 1200..98000. File order decides first and last, so the span relies on the
                    // file being ordered by offset.
                    mSAEngine.prepare(mRoomData.signal.all.localFile, new MsgFileSegment[]{new MsgFileSegment((int) messageSendBeanList.get(0).offsetTimestamp, (int) messageSendBeanList.get(messageSendBeanList.size() - 1).offsetTimestamp, file)});
                } catch (Exception e) {
                    e.printStackTrace();
                    mSAEngine.prepare(mRoomData.signal.all.localFile, null);
                }
            }

        }
    }

    /**
     * Reads a "from" object into a User, with "" for absent strings and -1 for absent ints. Token
     * types are not checked, so a value that cannot be read as the expected type throws and ends
     * the scan in prepareOldSignal's catch.
     */
    private MessageSendBean.User getUser(JsonReader reader) throws IOException {
        String avatar = "";
        int endtype = -1;
        String id = "";
        String name = "";
        String number = "";
        int status = -1;
        int type = -1;
        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            if ("avatar".equals(key)) {
                avatar = reader.nextString();
            } else if ("end_type".equals(key)) {
                endtype = reader.nextInt();
            } else if ("id".equals(key)) {
                id = reader.nextString();
            } else if ("name".equals(key)) {
                name = reader.nextString();
            } else if ("number".equals(key)) {
                number = reader.nextString();
            } else if ("status".equals(key)) {
                status = reader.nextInt();
            } else if ("type".equals(key)) {
                type = reader.nextInt();
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        MessageSendBean.User user = new MessageSendBean.User();
        user.avatar = avatar;
        user.endType = endtype;
        user.id = id;
        user.name = name;
        user.number = number;
        user.status = status;
        user.type = type;
        return user;
    }
}
