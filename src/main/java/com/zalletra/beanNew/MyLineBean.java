/*
 * Models a paged timeline response. The data block carries a page count, a nickname, headPicBig,
 * powerValue and a list of course entries. Each course entry carries identifiers, counts and a
 * list of timeline posts. Each post carries dates, text, praise and comment counts, an isPraise
 * flag, an audioInfo VoicJobBean and a list of small-image entries. Only three setters exist, for
 * classPraiseNum, praiseNum and commentNum, so callers can change those counts in place while
 * every other field stays read-only. None of the classes implements Serializable.
 */
package com.zalletra.beanNew;

import java.util.List;

public class MyLineBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * pageCount is text; a caller paging through results must parse it and check for null
         * before comparing it with a page number, because Integer.parseInt throws on null or
         * non-numeric text.
         */
        private String pageCount;
        private String nickName;
        private String headPicBig;
        private String powerValue;
        private List<ListBean> list;

        public String getPageCount() {
            return pageCount;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadPicBig() {
            return headPicBig;
        }

        public String getPowerValue() {
            return powerValue;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Holds one course entry. categoryId, courseCardId, productId and moocClassId identify it,
         * and worksSetNum and classPraiseNum are counts kept as text.
         */
        public static class ListBean {

            private String categoryId;
            private String courseCardId;
            private String courseTitle;
            private String productId;
            private String moocClassId;
            private String worksSetNum;
            private String classPraiseNum;
            private String encryptUrl;
            private String objectTitle;
            private String objectContent;
            /**
             * timelineList may be null or empty; callers must check before iterating.
             */
            private List<TimelineListBean> timelineList;

            public String getCategoryId() {
                return categoryId;
            }

            public String getCourseCardId() {
                return courseCardId;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public String getProductId() {
                return productId;
            }

            public String getMoocClassId() {
                return moocClassId;
            }

            public String getWorksSetNum() {
                return worksSetNum;
            }

            public String getClassPraiseNum() {
                return classPraiseNum;
            }

            /**
             * Stores the given string as it is, with no parsing or check. A caller updating the
             * count must produce the new text itself, for example parse "4", add 1 and pass "5".
             */
            public void setClassPraiseNum(String classPraiseNum) {
                this.classPraiseNum = classPraiseNum;
            }

            public String getEncryptUrl() {
                return encryptUrl;
            }

            public String getObjectTitle() {
                return objectTitle;
            }

            public String getObjectContent() {
                return objectContent;
            }

            public List<TimelineListBean> getTimelineList() {
                return timelineList;
            }

            /**
             * Holds one timeline post. firstDate and secondDate are two separate date strings, and
             * this post has its own objectTitle, objectContent and encryptUrl, apart from those of
             * its course entry.
             */
            public static class TimelineListBean {

                private String timelineId;
                private String firstDate;
                private String secondDate;
                private String title;
                private String content;
                private String praiseNum;
                private String commentNum;
                private String isPraise;
                private String objectTitle;
                private String objectContent;
                private String encryptUrl;
                /**
                 * audioInfo and imgUrl may be null, and imgUrl may also be empty; callers must
                 * check both before use.
                 */
                private VoicJobBean audioInfo;
                private List<ImgUrlBean> imgUrl;

                public String getTimelineId() {
                    return timelineId;
                }

                public String getFirstDate() {
                    return firstDate;
                }

                public String getSecondDate() {
                    return secondDate;
                }

                public String getTitle() {
                    return title;
                }

                public String getContent() {
                    return content;
                }

                public String getPraiseNum() {
                    return praiseNum;
                }

                /**
                 * Stores the text without checks. isPraise has no setter, so changing this count
                 * leaves that flag at its loaded value, and a caller that tracks both must keep
                 * them in step itself.
                 */
                public void setPraiseNum(String praiseNum) {
                    this.praiseNum = praiseNum;
                }

                public String getCommentNum() {
                    return commentNum;
                }

                /**
                 * Stores the text as given, in the same way as setPraiseNum; nothing here limits
                 * the count or checks that it is a number.
                 */
                public void setCommentNum(String commentNum) {
                    this.commentNum = commentNum;
                }

                public String getIsPraise() {
                    return isPraise;
                }

                public String getObjectTitle() {
                    return objectTitle;
                }

                public String getObjectContent() {
                    return objectContent;
                }

                public String getEncryptUrl() {
                    return encryptUrl;
                }

                public VoicJobBean getAudioInfo() {
                    return audioInfo;
                }

                public List<ImgUrlBean> getImgUrl() {
                    return imgUrl;
                }

                /**
                 * Holds one image of a post, with only a small-image URL string.
                 */
                public static class ImgUrlBean {

                    private String smallImg;

                    public String getSmallImg() {
                        return smallImg;
                    }
                }
            }
        }
    }
}
