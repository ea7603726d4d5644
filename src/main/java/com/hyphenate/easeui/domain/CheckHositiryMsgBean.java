package com.hyphenate.easeui.domain;

import java.util.List;

/**
 * 群聊天记录 (msg/pullChatHistory.mo): one page of a group's past messages, oldest first.
 */
public class CheckHositiryMsgBean {

    private String returnCode;
    private DataBean data;

    public String getReturnCode() {
        return returnCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<HstyEMMessage> list;

        public List<HstyEMMessage> getList() {
            return list;
        }

        public static class HstyEMMessage {
            private String msgId;
            /** IM account of the sender. */
            private String from;
            /** "txt" for a text message, "audio" for a voice message. */
            private String type;
            /** The text of a text message. */
            private String msg;
            /** The address of a voice message's sound. */
            private String url;

            public String getMsgId() {
                return msgId;
            }

            public String getFrom() {
                return from;
            }

            public String getType() {
                return type;
            }

            public String getMsg() {
                return msg;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
