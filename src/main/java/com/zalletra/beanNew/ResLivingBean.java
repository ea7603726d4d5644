/*
 * Models a live-list reply as a return code and message plus a DataBean that splits sessions into
 * three lists of ResLiveOneBean. Every type in this tree, the elements included, implements
 * Serializable, so the whole reply can go through Java serialization. Any list stays null unless
 * assigned.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class ResLivingBean implements Serializable {
    private DataBean data;
    private String returnCode;
    private String returnMsg;

    public DataBean getData() {
        return data;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public static class DataBean implements Serializable {
        private List<ResLiveOneBean> beginMinute;
        private List<ResLiveOneBean> liveing;
        private List<ResLiveOneBean> pastLive;

        public List<ResLiveOneBean> getBeginMinute() {
            return beginMinute;
        }

        public List<ResLiveOneBean> getLiveing() {
            return liveing;
        }

        public List<ResLiveOneBean> getPastLive() {
            return pastLive;
        }
    }
}
