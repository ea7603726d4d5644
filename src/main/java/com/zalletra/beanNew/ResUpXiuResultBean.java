/*
 * Holds a response with a return code and a data object wrapping one WsBean, whose seven strings
 * match the fields of ResMyXiuShowBean's ListBean. Every class here is Serializable and read-only.
 * No conversion exists between the two types, so putting a WsBean into that list means copying it
 * field by field through ListBean's setters.
 */
package com.zalletra.beanNew;

import java.io.Serializable;

public class ResUpXiuResultBean implements Serializable {
    private DataBean data;
    private String returnCode;

    public DataBean getData() {
        return data;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public static class DataBean implements Serializable {
        /**
         * DataBean.WsBean names the same nested class as plain WsBean.
         */
        private DataBean.WsBean ws;

        public DataBean.WsBean getWs() {
            return ws;
        }

        public static class WsBean implements Serializable {
            private String createDate;
            private String title;
            private String wsCover;
            private String wsId;
            private String wsMod;
            private String wsType;
            private String wsUrl;

            public String getCreateDate() {
                return createDate;
            }

            public String getTitle() {
                return title;
            }

            public String getWsCover() {
                return wsCover;
            }

            public String getWsId() {
                return wsId;
            }

            public String getWsMod() {
                return wsMod;
            }

            public String getWsType() {
                return wsType;
            }

            public String getWsUrl() {
                return wsUrl;
            }
        }
    }
}
