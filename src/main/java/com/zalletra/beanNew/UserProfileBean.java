/*
 * Models a profile response: a return code and message wrap one data object holding a course list
 * with its count, a member summary and a timeline of posts. Every nested class is Serializable, so
 * the tree can be serialized as one object. Most fields have getters only and are filled by
 * reflection or deserialization. The three setters on timeline entries let comment count, praise
 * state and praise count be changed after loading.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class UserProfileBean implements Serializable {
    /**
     * Stays null when nothing populates it, so getData() can return null and callers must check
     * before reading the lists inside.
     */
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
        /**
         * courseNum is held as a separate string, so nothing here ties it to courseList.size(),
         * and the two can disagree.
         */
        private List<DataBean.CourseListBean> courseList;
        /**
         * A count stored as text; any arithmetic needs a parse, which throws on null or
         * non-numeric values.
         */
        private String courseNum;
        private DataBean.MemMapBean memMap;
        private List<DataBean.TimelineListBean> timelineList;

        public List<DataBean.CourseListBean> getCourseList() {
            return courseList;
        }

        public String getCourseNum() {
            return courseNum;
        }

        public DataBean.MemMapBean getMemMap() {
            return memMap;
        }

        public List<DataBean.TimelineListBean> getTimelineList() {
            return timelineList;
        }

        /**
         * One course entry; isCorrect and isEvaluation are Strings, not booleans, so any test
         * compares text and must allow for null.
         */
        public static class CourseListBean implements Serializable {
            private String courseCover;
            private String courseTitle;
            private String isCorrect;
            private String isEvaluation;
            private String moocClassId;

            public String getCourseCover() {
                return courseCover;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public String getIsCorrect() {
                return isCorrect;
            }

            public String getIsEvaluation() {
                return isEvaluation;
            }

            public String getMoocClassId() {
                return moocClassId;
            }
        }

        /**
         * Member summary; counts such as powerValue, praiseNum and worksetNum are Strings, so
         * numeric use needs parsing first.
         */
        public static class MemMapBean implements Serializable {
            private String className;
            private String headPicImg;
            private String hxId;
            private String memberId;
            private String nickName;
            private String powerValue;
            private String praiseNum;
            private String worksetNum;

            public String getClassName() {
                return className;
            }

            public String getHeadPicImg() {
                return headPicImg;
            }

            public String getHxId() {
                return hxId;
            }

            public String getMemberId() {
                return memberId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getPowerValue() {
                return powerValue;
            }

            public String getPraiseNum() {
                return praiseNum;
            }

            public String getWorksetNum() {
                return worksetNum;
            }
        }

        /**
         * One timeline post; audioInfo and imgList stay null if not populated, since nothing here
         * sets defaults.
         */
        public static class TimelineListBean implements Serializable {
            private AudioInfoBean audioInfo;
            private String commentNum;
            private String content;
            /**
             * Serializing the outer tree needs this list and every element in it to be
             * serializable at runtime, or writing the object fails.
             */
            private List<ResFusionImgListEntity> imgList;
            private String isPraise;
            private String praiseNum;
            /**
             * Date and time arrive as two separate strings and are neither parsed nor combined
             * here.
             */
            private String showDate;
            private String showTime;
            private String timelineId;
            private String title;

            public AudioInfoBean getAudioInfo() {
                return audioInfo;
            }

            public String getCommentNum() {
                return commentNum;
            }

            /**
             * The commentNum, isPraise and praiseNum setters are the only setters in this class;
             * each stores the text as given.
             */
            public void setCommentNum(String commentNum) {
                this.commentNum = commentNum;
            }

            public String getContent() {
                return content;
            }

            public List<ResFusionImgListEntity> getImgList() {
                return imgList;
            }

            public String getIsPraise() {
                return isPraise;
            }

            public void setIsPraise(String isPraise) {
                this.isPraise = isPraise;
            }

            public String getPraiseNum() {
                return praiseNum;
            }

            /**
             * Setting isPraise does not change praiseNum, or the reverse, so both must be set to
             * keep the count and the praise state consistent.
             */
            public void setPraiseNum(String praiseNum) {
                this.praiseNum = praiseNum;
            }

            public String getShowDate() {
                return showDate;
            }

            public String getShowTime() {
                return showTime;
            }

            public String getTimelineId() {
                return timelineId;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Audio attachment details, all Strings; audioLength is text, so any duration
             * arithmetic needs parsing first.
             */
            public static class AudioInfoBean implements Serializable {
                private String audioLength;
                private String audioType;
                private String audioUrl;

                public String getAudioLength() {
                    return audioLength;
                }

                public String getAudioType() {
                    return audioType;
                }

                public String getAudioUrl() {
                    return audioUrl;
                }
            }
        }
    }
}
