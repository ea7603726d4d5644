/*
 * Holds one response made of a return code, a message and a single DataBean payload. The payload
 * groups one course detail record with several lists: cover media, course hours, opus entries,
 * chapters, data packages, recommended courses and templates. Every method here is a plain getter
 * or setter that stores or returns a field unchanged, with no validation, parsing or defaults, so
 * each field stays null until its setter runs. Getters return the exact reference the setter
 * received, so lists are shared with the caller rather than copied. The outer class and all four
 * nested classes implement Serializable, and every value is held as a String or a List.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class's structure. Adding,
 * removing or retyping a field changes that value, and instances serialized before the change then
 * fail to deserialize. Java serialization also follows data and every element of its lists, so
 * each object reachable from here must be serializable, or writeObject throws
 * NotSerializableException.
 */
public class ResALLtoBookDelBeanNoTime implements Serializable {

    /**
     * Kept as text rather than a number, so a check against a code must use equals() and must
     * first handle null, which is the value until setReturnCode is called.
     */
    private String returnCode;
    /**
     * A single object here, whereas ResEvaluatingBean in this package holds its data as a List;
     * code that handles both responses cannot treat the two payloads the same way.
     */
    private DataBean data;
    private String returnMsg;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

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

    /**
     * Static, so it holds no reference to an enclosing ResALLtoBookDelBeanNoTime and can be built
     * on its own with new ResALLtoBookDelBeanNoTime.DataBean(). Its fields are independent:
     * setting the course detail does not fill or check any of the lists.
     */
    public static class DataBean implements Serializable {
        private CourseDetailBean courseDetail;
        /**
         * Each list field can be null (never set) or empty (set to a list with no entries), and
         * nothing turns one into the other, so a caller that iterates has to check for both.
         */
        private List<ChaptersFileVideoListBean> coverVideoImgList;
        private List<CourseHourListBean> courseHourList;
        private List<ResponseStudentOpusListBean> opusList;
        private List<ChaptersListEntity> chapterList;
        private List<DataPackageListBean> dataPackageList;
        private List<ResponseRecommendCourseBean> recommendCourseList;
        private List<TemplateListBean> templateList;

        public CourseDetailBean getCourseDetail() {
            return courseDetail;
        }

        public void setCourseDetail(CourseDetailBean courseDetail) {
            this.courseDetail = courseDetail;
        }

        /**
         * Returns the same list object that was passed to the setter, so adding to or clearing it
         * through this getter also changes the list the setter's caller still holds.
         */
        public List<ChaptersFileVideoListBean> getCoverVideoImgList() {
            return coverVideoImgList;
        }

        public void setCoverVideoImgList(List<ChaptersFileVideoListBean> coverVideoImgList) {
            this.coverVideoImgList = coverVideoImgList;
        }

        public List<CourseHourListBean> getCourseHourList() {
            return courseHourList;
        }

        public void setCourseHourList(List<CourseHourListBean> courseHourList) {
            this.courseHourList = courseHourList;
        }

        public List<ResponseStudentOpusListBean> getOpusList() {
            return opusList;
        }

        public void setOpusList(List<ResponseStudentOpusListBean> opusList) {
            this.opusList = opusList;
        }

        public List<ChaptersListEntity> getChapterList() {
            return chapterList;
        }

        public void setChapterList(List<ChaptersListEntity> chapterList) {
            this.chapterList = chapterList;
        }

        public List<DataPackageListBean> getDataPackageList() {
            return dataPackageList;
        }

        public void setDataPackageList(List<DataPackageListBean> dataPackageList) {
            this.dataPackageList = dataPackageList;
        }

        public List<ResponseRecommendCourseBean> getRecommendCourseList() {
            return recommendCourseList;
        }

        public void setRecommendCourseList(List<ResponseRecommendCourseBean> recommendCourseList) {
            this.recommendCourseList = recommendCourseList;
        }

        public List<TemplateListBean> getTemplateList() {
            return templateList;
        }

        public void setTemplateList(List<TemplateListBean> templateList) {
            this.templateList = templateList;
        }

        /**
         * One chapter row. Its start and end dates are free-form Strings with no format enforced.
         * Its moocClassId is a separate field from CourseDetailBean.moocClassId, and nothing here
         * keeps the two equal.
         */
        public  static class ChaptersListEntity implements Serializable {
            /**
             * The accessor names getCalssChapterEndDate and setCalssChapterEndDate follow this
             * field's spelling exactly. JavaBean introspection derives the property name from the
             * accessors, so renaming either side changes the property name that any name-based
             * mapping sees.
             */
            private String calssChapterEndDate;
            private String classChapterStartDate;
            private String courseTimePeriod;
            private String introduction;
            /**
             * A count stored as text. Integer.parseInt throws NumberFormatException on null or on
             * non-digit text, so a caller must guard the conversion before doing arithmetic with
             * it.
             */
            private String jobNum;
            private String moocClassChaptersId;
            private String moocClassId;
            private String productChapterId;
            private String productChapterTitle;
            /**
             * Free text with no fixed set of allowed values checked here, so comparisons against
             * particular states live entirely in calling code.
             */
            private String state;

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getCalssChapterEndDate() {
                return calssChapterEndDate;
            }

            public void setCalssChapterEndDate(String calssChapterEndDate) {
                this.calssChapterEndDate = calssChapterEndDate;
            }

            public String getClassChapterStartDate() {
                return classChapterStartDate;
            }

            public void setClassChapterStartDate(String classChapterStartDate) {
                this.classChapterStartDate = classChapterStartDate;
            }

            public String getCourseTimePeriod() {
                return courseTimePeriod;
            }

            public void setCourseTimePeriod(String courseTimePeriod) {
                this.courseTimePeriod = courseTimePeriod;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getJobNum() {
                return jobNum;
            }

            public void setJobNum(String jobNum) {
                this.jobNum = jobNum;
            }

            public String getMoocClassChaptersId() {
                return moocClassChaptersId;
            }

            public void setMoocClassChaptersId(String moocClassChaptersId) {
                this.moocClassChaptersId = moocClassChaptersId;
            }

            public String getMoocClassId() {
                return moocClassId;
            }

            public void setMoocClassId(String moocClassId) {
                this.moocClassId = moocClassId;
            }

            public String getProductChapterId() {
                return productChapterId;
            }

            public void setProductChapterId(String productChapterId) {
                this.productChapterId = productChapterId;
            }

            public String getProductChapterTitle() {
                return productChapterTitle;
            }

            public void setProductChapterTitle(String productChapterTitle) {
                this.productChapterTitle = productChapterTitle;
            }
        }

        /**
         * One downloadable or attached package entry. It carries its own id, a middle id, and an
         * objectId/objectType pair, all held independently; none is derived from another.
         */
        public static class DataPackageListBean implements Serializable {

            private String objectId;
            private String objectType;
            private String dataPackageId;
            private String dataPackageDesc;
            private String moocBookId;
            private String dataPackageSource;
            private String dataPackageCover;
            /**
             * Stored as text, so comparing two dates with compareTo only gives chronological order
             * when both use the same fixed-width format. For example, "2-1" sorts after "10-1" as
             * text.
             */
            private String createDate;
            /**
             * The accessor names getDatePackageLevel and setDatePackageLevel follow this field's
             * spelling exactly, so the bean property name is "datePackageLevel" and differs from
             * the dataPackage prefix of the other fields.
             */
            private String datePackageLevel;
            private String dataPackageName;
            private String createUserId;
            /**
             * A size held as a String, so adding two sizes directly concatenates them: "1024" +
             * "2048" gives "10242048". Parse each value before doing arithmetic.
             */
            private String dataPackageSize;
            private String dataPackageMiddleId;
            private String dataPackageType;

            /**
             * Returns the stored String untouched; no unit is attached or converted.
             */
            public String getDataPackageSize() {
                return dataPackageSize;
            }

            public void setDataPackageSize(String dataPackageSize) {
                this.dataPackageSize = dataPackageSize;
            }

            public String getDataPackageMiddleId() {
                return dataPackageMiddleId;
            }

            public void setDataPackageMiddleId(String dataPackageMiddleId) {
                this.dataPackageMiddleId = dataPackageMiddleId;
            }

            public String getDataPackageType() {
                return dataPackageType;
            }

            public void setDataPackageType(String dataPackageType) {
                this.dataPackageType = dataPackageType;
            }

            public String getDataPackageId() {
                return dataPackageId;
            }

            public void setDataPackageId(String dataPackageId) {
                this.dataPackageId = dataPackageId;
            }

            public String getDataPackageDesc() {
                return dataPackageDesc;
            }

            public void setDataPackageDesc(String dataPackageDesc) {
                this.dataPackageDesc = dataPackageDesc;
            }

            public String getDataPackageCover() {
                return dataPackageCover;
            }

            public void setDataPackageCover(String dataPackageCover) {
                this.dataPackageCover = dataPackageCover;
            }

            public String getDatePackageLevel() {
                return datePackageLevel;
            }

            public void setDatePackageLevel(String datePackageLevel) {
                this.datePackageLevel = datePackageLevel;
            }

            public String getDataPackageSource() {
                return dataPackageSource;
            }

            public void setDataPackageSource(String dataPackageSource) {
                this.dataPackageSource = dataPackageSource;
            }

            public String getObjectId() {
                return objectId;
            }

            public void setObjectId(String objectId) {
                this.objectId = objectId;
            }

            public String getMoocBookId() {
                return moocBookId;
            }

            public void setMoocBookId(String moocBookId) {
                this.moocBookId = moocBookId;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getObjectType() {
                return objectType;
            }

            public void setObjectType(String objectType) {
                this.objectType = objectType;
            }

            public String getDataPackageName() {
                return dataPackageName;
            }

            public void setDataPackageName(String dataPackageName) {
                this.dataPackageName = dataPackageName;
            }

            public String getCreateUserId() {
                return createUserId;
            }

            public void setCreateUserId(String createUserId) {
                this.createUserId = createUserId;
            }
        }




        /**
         * The course's single detail record. Its flag-like fields (isEvaluate, isEvaluation,
         * isSkipEvaluation, isFinalExam, isShowTimeState) are Strings rather than booleans, so a
         * check has to compare text and cannot rely on a default of false. Each flag is set on its
         * own, and nothing keeps related flags consistent with one another.
         */
        public static class CourseDetailBean  implements Serializable{

            private String productId;
            private String courseTitle;
            private String moocClassId;
            private String productCourseId;
            /**
             * isEvaluate, isEvaluation and evaluationState each have their own field and
             * accessors; setting one leaves the others unchanged.
             */
            private String isEvaluate;
            private String evaluationState;
            private String isFinalExam;
            private String courseGradeGroup;
            private String directlink;
            private String courseStatus;
            /**
             * A count held as text; parse it before doing arithmetic or numeric comparison, since
             * "10" compares lower than "9" as a String.
             */
            private String courseTaskCount;
            private String videoId;
            /**
             * Holds a single String, while productCourseTagName holds a List<String>. Neither is
             * built from the other, so updating one does not update the other.
             */
            private String productCourseTag;
            private String isEvaluation;
            private String takeProductEndDate;
            private String takeProductStartDate;
            private String teacherSynopsis;
            private String flowStatus;
            /**
             * A price held as text, so no rounding happens here. Parsing with new
             * BigDecimal("19.90") keeps both decimal places, and comparing prices as Strings ranks
             * "9.90" above "19.90".
             */
            private String discountedPrice;
            private String famousTeacherId;
            private String isSkipEvaluation;
            private String moocBookAuthor;
            private String moocBookPeopleGroupName;
            private String bookCoverImage;
            private String moocBookPublish;
            private String courseTaskWeek;
            /**
             * A time value kept as text, in whatever form it was set; nothing parses or validates
             * it.
             */
            private String chapterOpenTime;
            private String courseVideoImg;
            private String courseInfo;
            private String courseSchedule;
            private String isShowTimeState;
            private String communityId;
            private String courseCover;
            /**
             * Null until setProductCourseTagName runs, and then it is the caller's own list
             * object, not a copy.
             */
            private List<String> productCourseTagName;

            public String getMoocClassId() {
                return moocClassId;
            }

            public void setMoocClassId(String moocClassId) {
                this.moocClassId = moocClassId;
            }

            public String getCourseVideoImg() {
                return courseVideoImg;
            }

            public void setCourseVideoImg(String courseVideoImg) {
                this.courseVideoImg = courseVideoImg;
            }

            /**
             * Returns the live list, so changes made through it are visible to anyone else holding
             * the same reference.
             */
            public List<String> getProductCourseTagName() {
                return productCourseTagName;
            }

            public void setProductCourseTagName(List<String> productCourseTagName) {
                this.productCourseTagName = productCourseTagName;
            }

            public String getDiscountedPrice() {
                return discountedPrice;
            }

            public void setDiscountedPrice(String discountedPrice) {
                this.discountedPrice = discountedPrice;
            }

            public String getFamousTeacherId() {
                return famousTeacherId;
            }

            public void setFamousTeacherId(String famousTeacherId) {
                this.famousTeacherId = famousTeacherId;
            }

            public String getTakeProductStartDate() {
                return takeProductStartDate;
            }

            public void setTakeProductStartDate(String takeProductStartDate) {
                this.takeProductStartDate = takeProductStartDate;
            }

            public String getCourseTaskWeek() {
                return courseTaskWeek;
            }

            public void setCourseTaskWeek(String courseTaskWeek) {
                this.courseTaskWeek = courseTaskWeek;
            }

            public String getMoocBookAuthor() {
                return moocBookAuthor;
            }

            public void setMoocBookAuthor(String moocBookAuthor) {
                this.moocBookAuthor = moocBookAuthor;
            }

            public String getEvaluationState() {
                return evaluationState;
            }

            public void setEvaluationState(String evaluationState) {
                this.evaluationState = evaluationState;
            }

            public String getFlowStatus() {
                return flowStatus;
            }

            public void setFlowStatus(String flowStatus) {
                this.flowStatus = flowStatus;
            }

            public String getTakeProductEndDate() {
                return takeProductEndDate;
            }

            public void setTakeProductEndDate(String takeProductEndDate) {
                this.takeProductEndDate = takeProductEndDate;
            }

            public String getTeacherSynopsis() {
                return teacherSynopsis;
            }

            public void setTeacherSynopsis(String teacherSynopsis) {
                this.teacherSynopsis = teacherSynopsis;
            }

            public String getIsEvaluate() {
                return isEvaluate;
            }

            public void setIsEvaluate(String isEvaluate) {
                this.isEvaluate = isEvaluate;
            }

            public String getProductCourseId() {
                return productCourseId;
            }

            public void setProductCourseId(String productCourseId) {
                this.productCourseId = productCourseId;
            }

            public String getIsEvaluation() {
                return isEvaluation;
            }

            public void setIsEvaluation(String isEvaluation) {
                this.isEvaluation = isEvaluation;
            }

            public String getCourseGradeGroup() {
                return courseGradeGroup;
            }

            public void setCourseGradeGroup(String courseGradeGroup) {
                this.courseGradeGroup = courseGradeGroup;
            }

            public String getCourseStatus() {
                return courseStatus;
            }

            public void setCourseStatus(String courseStatus) {
                this.courseStatus = courseStatus;
            }

            public String getVideoId() {
                return videoId;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }

            public String getMoocBookPublish() {
                return moocBookPublish;
            }

            public void setMoocBookPublish(String moocBookPublish) {
                this.moocBookPublish = moocBookPublish;
            }

            public String getIsShowTimeState() {
                return isShowTimeState;
            }

            public void setIsShowTimeState(String isShowTimeState) {
                this.isShowTimeState = isShowTimeState;
            }

            public String getCourseSchedule() {
                return courseSchedule;
            }

            public void setCourseSchedule(String courseSchedule) {
                this.courseSchedule = courseSchedule;
            }

            public String getCourseInfo() {
                return courseInfo;
            }

            public void setCourseInfo(String courseInfo) {
                this.courseInfo = courseInfo;
            }

            public String getProductCourseTag() {
                return productCourseTag;
            }

            public void setProductCourseTag(String productCourseTag) {
                this.productCourseTag = productCourseTag;
            }

            public String getBookCoverImage() {
                return bookCoverImage;
            }

            public void setBookCoverImage(String bookCoverImage) {
                this.bookCoverImage = bookCoverImage;
            }

            public String getCourseCover() {
                return courseCover;
            }

            public void setCourseCover(String courseCover) {
                this.courseCover = courseCover;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public void setCourseTitle(String courseTitle) {
                this.courseTitle = courseTitle;
            }

            public String getMoocBookPeopleGroupName() {
                return moocBookPeopleGroupName;
            }

            public void setMoocBookPeopleGroupName(String moocBookPeopleGroupName) {
                this.moocBookPeopleGroupName = moocBookPeopleGroupName;
            }


            /**
             * A String flag like the other "is" fields, so a caller must compare its text to
             * decide a branch; null means it was never set.
             */
            public String getIsSkipEvaluation() {
                return isSkipEvaluation;
            }

            public void setIsSkipEvaluation(String isSkipEvaluation) {
                this.isSkipEvaluation = isSkipEvaluation;
            }

            public String getIsFinalExam() {
                return isFinalExam;
            }

            public void setIsFinalExam(String isFinalExam) {
                this.isFinalExam = isFinalExam;
            }

            public String getDirectlink() {
                return directlink;
            }

            public void setDirectlink(String directlink) {
                this.directlink = directlink;
            }

            /**
             * Returns the raw text; a caller that needs a number must parse it and handle null.
             */
            public String getCourseTaskCount() {
                return courseTaskCount;
            }

            public void setCourseTaskCount(String courseTaskCount) {
                this.courseTaskCount = courseTaskCount;
            }


            public String getChapterOpenTime() {
                return chapterOpenTime;
            }

            public void setChapterOpenTime(String chapterOpenTime) {
                this.chapterOpenTime = chapterOpenTime;
            }

            /**
             * Returned as stored; nothing links this id to any of the other ids in this record.
             */
            public String getCommunityId() {
                return communityId;
            }

            public void setCommunityId(String communityId) {
                this.communityId = communityId;
            }

        }
    }
}
