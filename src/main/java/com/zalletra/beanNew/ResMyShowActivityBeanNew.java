/*
 * Models a works-list reply: a return code plus a DataBean whose list holds ListBean entries, each
 * with a type, id, address, cover, author and title.
 */
package com.zalletra.beanNew;

import java.util.List;

public class ResMyShowActivityBeanNew {

    private String returnCode;
    private DataBean data;

    public String getReturnCode() {
        return returnCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String type;
            /**
             * This is the only int field. When never set it reads 0, whereas the String fields
             * read null, so callers cannot tell an unset id from an id of 0.
             */
            private int wsId;
            private String wsUrl;
            private String wsCover;
            private String author;
            private String title;

            public String getType() {
                return type;
            }

            public int getWsId() {
                return wsId;
            }

            public String getWsUrl() {
                return wsUrl;
            }

            public String getWsCover() {
                return wsCover;
            }

            public String getAuthor() {
                return author;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
