/*
 * Models a writing-material list response: data holds a list of material groups, and each group
 * holds its own list of entries. Reading every entry takes two nested loops, with null checks at
 * data, at materials and at each group's list. None of these classes implements Serializable.
 */
package com.zalletra.beanNew;

import java.util.List;

public class WriitngFodderAllFodderListBeanRes {
    private String returnCode;
    private String returnMsg;
    private DataBean data;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MaterialsBean> materials;

        public List<MaterialsBean> getMaterials() {
            return materials;
        }

        public static class MaterialsBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                /**
                 * Entry fields are all Strings, including the ids and openDate, and nothing here
                 * parses or validates them.
                 */
                private String wmCourseArticleId;
                private String productChapterId;
                private String openDate;
                private String sentenceContent;
                private String sentenceAuthor;
                private String isCollect;
                private String isTimeTitle;

                public String getWmCourseArticleId() {
                    return wmCourseArticleId;
                }

                public String getProductChapterId() {
                    return productChapterId;
                }

                public String getOpenDate() {
                    return openDate;
                }

                public String getSentenceContent() {
                    return sentenceContent;
                }

                public String getSentenceAuthor() {
                    return sentenceAuthor;
                }

                public String getIsCollect() {
                    return isCollect;
                }

                /**
                 * isCollect and isTimeTitle are the only fields with setters, so an entry's
                 * collect value and time-title value can be changed after loading while every
                 * other field keeps its loaded value.
                 */
                public void setIsCollect(String isCollect) {
                    this.isCollect = isCollect;
                }

                public String getIsTimeTitle() {
                    return isTimeTitle;
                }

                public void setIsTimeTitle(String isTimeTitle) {
                    this.isTimeTitle = isTimeTitle;
                }
            }
        }
    }
}
