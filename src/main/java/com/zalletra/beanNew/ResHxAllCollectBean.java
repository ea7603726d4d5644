/*
 * Models a collection-list reply as a return code and message plus a list of DataBean entries.
 * Each entry holds an author id, cid, content, type and creation date as strings. Every class here
 * is Serializable, so the whole reply can be passed as one serialized object.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class ResHxAllCollectBean implements Serializable {
    private List<DataBean> data;
    private String returnCode;
    private String returnMsg;

    public List<DataBean> getData() {
        return data;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public static class DataBean implements Serializable {
        private String authorId;
        private String cid;
        private String collectContent;
        private String collectType;
        private String createDate;

        public String getAuthorId() {
            return authorId;
        }

        public String getCid() {
            return cid;
        }

        public String getCollectContent() {
            return collectContent;
        }

        public String getCollectType() {
            return collectType;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
