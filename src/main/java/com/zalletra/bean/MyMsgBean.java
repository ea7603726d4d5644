/*
 * Outer class only wraps the nested MsgListEntity, which carries a send date, a title and content
 * as strings, all read-only.
 */
package com.zalletra.bean;

public class MyMsgBean {


    public static class MsgListEntity {

        private String sendDate;
        private String title;
        private String content;

        public String getSendDate() {
            return sendDate;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
