/*
 * Carries a response whose DataBean holds text fields such as title, grade, scrots, remarkContent
 * and remarkDate, plus two lists. The first holds ImgCorrectListResultBean entries, each with an
 * image URL, a canvas string, an id and its own list. The second holds TagTypeGroupListBean
 * groups, each with a name and a list of TagTypesBean name-and-level pairs. Data is reached
 * top-down through getters, from envelope to DataBean to list to element, and any level may be
 * null. Accessors store and return references unchanged, so nested lists are shared with whoever
 * set them.
 */
package com.zalletra.beanNew;

import java.util.List;

public class ResponsePingGaiBean {

    private String returnCode;
    private DataBean data;
    private String returnMsg;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * Null until setData runs; read the nested lists only after checking it.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public static class DataBean {

        private String remarkContent;
        private String moocClassName;
        private String scrots;
        /**
         * Kept as text; the class assigns it no scale or meaning, and grade and scrots are
         * independent fields.
         */
        private String grade;
        private String remarkDate;
        private String title;
        /**
         * Order is whatever the list given to the setter has; nothing here sorts or deduplicates
         * entries.
         */
        private List<ImgCorrectListResultBean> imgCorrectListResult;
        private List<TagTypeGroupListBean> tagTypeGroupList;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRemarkContent() {
            return remarkContent;
        }

        public void setRemarkContent(String remarkContent) {
            this.remarkContent = remarkContent;
        }

        public String getMoocClassName() {
            return moocClassName;
        }

        public void setMoocClassName(String moocClassName) {
            this.moocClassName = moocClassName;
        }

        public String getScrots() {
            return scrots;
        }

        public void setScrots(String scrots) {
            this.scrots = scrots;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getRemarkDate() {
            return remarkDate;
        }

        public void setRemarkDate(String remarkDate) {
            this.remarkDate = remarkDate;
        }

        public List<ImgCorrectListResultBean> getImgCorrectListResult() {
            return imgCorrectListResult;
        }

        public void setImgCorrectListResult(List<ImgCorrectListResultBean> imgCorrectListResult) {
            this.imgCorrectListResult = imgCorrectListResult;
        }

        public List<TagTypeGroupListBean> getTagTypeGroupList() {
            return tagTypeGroupList;
        }

        public void setTagTypeGroupList(List<TagTypeGroupListBean> tagTypeGroupList) {
            this.tagTypeGroupList = tagTypeGroupList;
        }

        /**
         * One entry of imgCorrectListResult; being static, it can be built as new
         * ResponsePingGaiBean.DataBean.ImgCorrectListResultBean() without outer instances.
         */
        public static class ImgCorrectListResultBean {

            private String imgUrl;
            /**
             * A single string held as set; the class neither parses nor validates it.
             */
            private String correctCanvas;
            private String moocStudentJobImgId;
            /**
             * The field and accessor names say correctPostils while the element type says
             * JobModifyCorrectPostils; the getter and setter still target this one field.
             */
            private List<JobModifyCorrectPostilsListBean> correctPostilsList;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getCorrectCanvas() {
                return correctCanvas;
            }

            public void setCorrectCanvas(String correctCanvas) {
                this.correctCanvas = correctCanvas;
            }

            public String getMoocStudentJobImgId() {
                return moocStudentJobImgId;
            }

            public void setMoocStudentJobImgId(String moocStudentJobImgId) {
                this.moocStudentJobImgId = moocStudentJobImgId;
            }

            public List<JobModifyCorrectPostilsListBean> getCorrectPostilsList() {
                return correctPostilsList;
            }

            public void setCorrectPostilsList(List<JobModifyCorrectPostilsListBean> correctPostilsList) {
                this.correctPostilsList = correctPostilsList;
            }


        }

        /**
         * One group in tagTypeGroupList, pairing a group name with its own list of entries.
         */
        public static class TagTypeGroupListBean {

            private String tagTypeGroupName;
            private List<TagTypesBean> tagTypes;

            public String getTagTypeGroupName() {
                return tagTypeGroupName;
            }

            public void setTagTypeGroupName(String tagTypeGroupName) {
                this.tagTypeGroupName = tagTypeGroupName;
            }

            public List<TagTypesBean> getTagTypes() {
                return tagTypes;
            }

            public void setTagTypes(List<TagTypesBean> tagTypes) {
                this.tagTypes = tagTypes;
            }

            /**
             * Nested two levels deep, so outside code names it
             * ResponsePingGaiBean.DataBean.TagTypeGroupListBean.TagTypesBean.
             */
            public static class TagTypesBean {

                private String tagTypeName;
                /**
                 * Text, not a number; compare levels only after parsing, since "10" precedes "2"
                 * as strings.
                 */
                private String tagLevel;

                public String getTagTypeName() {
                    return tagTypeName;
                }

                public void setTagTypeName(String tagTypeName) {
                    this.tagTypeName = tagTypeName;
                }

                public String getTagLevel() {
                    return tagLevel;
                }

                public void setTagLevel(String tagLevel) {
                    this.tagLevel = tagLevel;
                }
            }
        }
    }
}
