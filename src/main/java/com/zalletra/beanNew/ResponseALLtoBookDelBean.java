/*
 * Models a response envelope whose DataBean gathers many independent sections about a course:
 * chapter entries, data packages, templates, a single course detail object and several lists whose
 * element types live elsewhere in the package. Every class here is a plain holder; getters return
 * whatever reference the matching setter stored, so unset sections read as null and lists are
 * shared rather than copied. The outer class and each nested class implement Serializable, so the
 * whole graph can go through Java serialization, provided the list implementations and the element
 * types defined elsewhere are serializable as well. None of the flags, counts, dates or prices is
 * parsed or validated here; all arrive and leave as Strings.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape;
 * adding, removing or retyping a field changes it, and streams written before the change then fail
 * to deserialize with InvalidClassException.
 */
public class ResponseALLtoBookDelBean implements Serializable {

    /**
     * Null until setData runs, so a response holding only a code and message has no DataBean at
     * all.
     */
    private DataBean data;
    /**
     * Return code and message are plain text; success checks must compare with equals, and either
     * may be null if never set.
     */
    private String returnCode;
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

    /**
     * Replaces the whole DataBean; sections of the previous one are not merged into the new one.
     */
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
     * Holds many optional sections side by side with no link between them; filling one does not
     * touch the others, so each getter may return null even when its siblings are populated. The
     * nested types are static, so they can be created without an enclosing DataBean instance.
     */
    public static class DataBean implements Serializable {


        /**
         * A flag kept as a String rather than a boolean, so the accessors are getIsShowMyChallenge
         * and setIsShowMyChallenge and the property name keeps the is prefix.
         */
        private String isShowMyChallenge;
        private String challengeTitle;

        public String getChallengeTitle() {
            return challengeTitle;
        }

        public void setChallengeTitle(String challengeTitle) {
            this.challengeTitle = challengeTitle;
        }

        public String getIsShowMyChallenge() {
            return isShowMyChallenge;
        }

        public void setIsShowMyChallenge(String isShowMyChallenge) {
            this.isShowMyChallenge = isShowMyChallenge;
        }

        /**
         * Element types of these lists are declared outside this class; serializing a DataBean
         * succeeds only if those types and the list implementations are serializable too,
         * otherwise NotSerializableException is thrown at write time.
         */
        private List<CourseHourListBean> courseHourList;
        private List<DataPackageListBean> dataPackageList;
        private List<ChaptersListEntity> chapterList;

        /**
         * These accessors appear before the field they use; Java resolves members regardless of
         * declaration order, so moving the field line changes nothing.
         */
        public List<ChaptersFileVideoListBean> getCoverVideoImgList() {
            return coverVideoImgList;
        }

        public void setCoverVideoImgList(List<ChaptersFileVideoListBean> coverVideoImgList) {
            this.coverVideoImgList = coverVideoImgList;
        }

        private List<ChaptersFileVideoListBean> coverVideoImgList;

        private List<TemplateListBean> templateList;
        /**
         * Unlike its sibling sections this is a single object, not a list, so a response carries
         * at most one course detail.
         */
        private CourseDetailBean courseDetail;

        /**
         * Stored by reference: adding to the list returned by getOpusList changes the list held
         * here.
         */
        private List<ResponseStudentOpusListBean> opusList;

        public List<ResponseStudentOpusListBean> getOpusList() {
            return opusList;
        }

        public void setOpusList(List<ResponseStudentOpusListBean> opusList) {
            this.opusList = opusList;
        }

        public CourseDetailBean getCourseDetail() {
            return courseDetail;
        }

        public void setCourseDetail(CourseDetailBean courseDetail) {
            this.courseDetail = courseDetail;
        }
        public List<CourseHourListBean> getCourseHourList() {
            return courseHourList;
        }

        public void setCourseHourList(List<CourseHourListBean> courseHourList) {
            this.courseHourList = courseHourList;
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

        /**
         * Declared among the methods like several other fields here; placement has no effect on
         * serialization or access.
         */
        private List<ResponseRecommendCourseBean> recommendCourseList;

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
         * One chapter entry: start and end dates, title, ids, sort code, state and job-related
         * fields, all as Strings with no checks between them; for example, nothing ensures the
         * start date precedes the end date.
         */
        public static class ChaptersListEntity implements Serializable {

            /**
             * The accessor names follow this field spelling exactly, so the property key is
             * calssChapterEndDate; renaming the field or its accessors changes the key a mapper
             * binds to.
             */
            private String calssChapterEndDate;
            private String classChapterStartDate;
            private String courseTimePeriod;
            private String introduction;
            /**
             * jobNum, isJob and jobTitle are stored independently; no code here keeps them
             * consistent with each other.
             */
            private String jobNum;
            private String moocClassChaptersId;
            private String moocClassId;
            private String productChapterId;
            private String productChapterTitle;
            /**
             * Ordering by sortCode as a String puts "10" before "9"; parse it to a number first if
             * numeric order is needed, and guard against null or non-numeric text.
             */
            private String sortCode;
            /**
             * Chapter state is free text; this class defines no allowed values and rejects none.
             */
            private String state;
            private String isJob;
            private String jobTitle;

            public String getJobTitle() {
                return jobTitle;
            }

            public void setJobTitle(String jobTitle) {
                this.jobTitle = jobTitle;
            }

            public String getIsJob() {
                return isJob;
            }

            public void setIsJob(String isJob) {
                this.isJob = isJob;
            }

            public String getSortCode() {
                return sortCode;
            }

            public void setSortCode(String sortCode) {
                this.sortCode = sortCode;
            }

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
         * One data package entry; besides its own id it carries a middle id, an object id and
         * type, and a book id, none of which this class checks against each other.
         */
        public static class DataPackageListBean implements Serializable {

            private String createDate;
            private String createUserId;
            private String dataPackageCover;
            private String dataPackageDesc;
            private String dataPackageId;
            private String dataPackageName;
            /**
             * Named datePackageLevel, unlike the dataPackage prefix of its neighbours; the
             * accessors match this spelling, so the property key is datePackageLevel.
             */
            private String datePackageLevel;
            private String dataPackageSource;
            /**
             * objectId and objectType are separate fields; setting one leaves the other unchanged,
             * so a caller must set both to get a consistent pair.
             */
            private String objectId;

            public String getMoocBookId() {
                return moocBookId;
            }

            public void setMoocBookId(String moocBookId) {
                this.moocBookId = moocBookId;
            }

            private String objectType;

            public String getObjectType(){
                return objectType;
            }

            public void setObjectType(String objectType){
                this.objectType = objectType;
            }

            private String moocBookId;

            public String getObjectId() {
                return objectId;
            }

            public void setObjectId(String objectId) {
                this.objectId = objectId;
            }

            public String getDataPackageType() {
                return dataPackageType;
            }

            public void setDataPackageType(String dataPackageType) {
                this.dataPackageType = dataPackageType;
            }

            /**
             * Package type as text; no set of allowed values is enforced, so comparisons must
             * match the exact string a producer writes.
             */
            private String dataPackageType;

            public String getDataPackageMiddleId() {
                return dataPackageMiddleId;
            }

            public void setDataPackageMiddleId(String dataPackageMiddleId) {
                this.dataPackageMiddleId = dataPackageMiddleId;
            }

            /**
             * A separate identifier from dataPackageId; neither is derived from the other here.
             */
            private String dataPackageMiddleId;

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

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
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


            public String getDataPackageCover() {
                return dataPackageCover;
            }

            public void setDataPackageCover(String dataPackageCover) {
                this.dataPackageCover = dataPackageCover;
            }


            public String getDataPackageDesc() {
                return dataPackageDesc;
            }

            public void setDataPackageDesc(String dataPackageDesc) {
                this.dataPackageDesc = dataPackageDesc;
            }

            public String getDataPackageId() {
                return dataPackageId;
            }

            public void setDataPackageId(String dataPackageId) {
                this.dataPackageId = dataPackageId;
            }


        }

        /**
         * Flat record of course details: titles, covers, ids, flags, dates, counts and a price,
         * plus one list of tag names. Every value is a String except that list, so any numeric or
         * boolean use needs parsing by the caller; the 0/1 notes on some flags describe the
         * expected text, not a type the code enforces.
         */
        public static class CourseDetailBean implements Serializable{


            private String courseCover;
            private String courseGradeGroup;
            private String courseStatus;
            private String videoId;//视频id
            private String moocBookPublish;  //出版社信息
            private String isShowTimeState;  //是否隐藏试听状态按钮 0不显示 1显示
            private String courseSchedule;  //共计*课时
            private String courseInfo;
            private String productCourseTag;
            private String bookCoverImage;
            private String productId;
            private String courseTitle;
            private String moocBookPeopleGroupName;
            private String isSkipEvaluation;
            private String isFinalExam; //是否有考试 0 无 1 有
            private String isDiscuss;  //是否开启答疑回复 1 开启
            /**
             * Stored as given, with no URL validation or normalisation.
             */
            private String directlink;
            /**
             * Count as text; Integer.parseInt on it throws NumberFormatException for null, empty
             * or non-numeric values, so guard before converting.
             */
            private String courseTaskCount;
            private String chapterOpenTime;
            private String communityId;
            private String moocClassSn;
            /**
             * moocClassSn and moocClassSn2 are two independent fields with their own accessors;
             * setting one does not update the other.
             */
            private String moocClassSn2;
            private String moocClassId;
            private String productCourseId;
            /**
             * isEvaluate, isEvaluation, isSkipEvaluation and evaluationState are four distinct
             * fields with no link enforced here; code reading one must not assume the others
             * match.
             */
            private String isEvaluate;
            private String isSubmitAudioJob;//学员是否可以提交音频作业：前提要求是课程是否开启音频作业提交 1 为可以提交  0 为不可以提交
            /**
             * Like the other is-prefixed flags, this is a String whose accessors keep the is
             * prefix in the property name.
             */
            private String isShowClock;
            private String moocBookAuthor;
            private String courseTaskWeek;
            /**
             * Start and end dates are free text; nothing here parses them or checks that the start
             * is not after the end.
             */
            private String takeProductStartDate;
            private String famousTeacherId;
            /**
             * Price as text: parsing "12.50" with new BigDecimal keeps the exact value, while
             * Double.parseDouble may not represent every decimal exactly; both fail on null or
             * non-numeric text.
             */
            private String discountedPrice;
            private String isEvaluation;
            private String evaluationState;
            private String flowStatus;
            private String takeProductEndDate;
            private String teacherSynopsis;
            /**
             * Tag names as a list, kept apart from the single productCourseTag string; setting
             * either leaves the other unchanged.
             */
            private List<String> productCourseTagName;

            /**
             * Returns the stored list itself, so changes made by a caller are seen by every later
             * reader of this object.
             */
            public List<String> getProductCourseTagName() {
                return productCourseTagName;
            }

            public String getMoocClassId() {
                return moocClassId;
            }

            public void setMoocClassId(String moocClassId) {
                this.moocClassId = moocClassId;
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

            public String getIsDiscuss() {
                return isDiscuss;
            }

            public String getIsShowClock() {
                return isShowClock;
            }

            public void setIsShowClock(String isShowClock) {
                this.isShowClock = isShowClock;
            }

            public void setIsDiscuss(String isDiscuss) {
                this.isDiscuss = isDiscuss;
            }

            public String getDirectlink() {
                return directlink;
            }

            public void setDirectlink(String directlink) {
                this.directlink = directlink;
            }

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

            public String getCommunityId() {
                return communityId;
            }

            public void setCommunityId(String communityId) {
                this.communityId = communityId;
            }

            public String getMoocClassSn() {
                return moocClassSn;
            }

            public void setMoocClassSn(String moocClassSn) {
                this.moocClassSn = moocClassSn;
            }

            public String getIsSubmitAudioJob() {
                return isSubmitAudioJob;
            }

            public void setIsSubmitAudioJob(String isSubmitAudioJob) {
                this.isSubmitAudioJob = isSubmitAudioJob;
            }

            public String getMoocClassSn2() {
                return moocClassSn2;
            }

            public void setMoocClassSn2(String moocClassSn2) {
                this.moocClassSn2 = moocClassSn2;
            }
        }

        /**
         * One template section: a type string, a sort code, an id and a nested content object; the
         * content's declared shape is the same whatever the type string holds.
         */
        public static class TemplateListBean implements Serializable{

            private String templateType;

            public TemplateDataContentBean getTemplateDataContent() {
                return templateDataContent;
            }

            public void setTemplateDataContent(TemplateDataContentBean templateDataContent) {
                this.templateDataContent = templateDataContent;
            }

            private TemplateDataContentBean templateDataContent;
            /**
             * Same String ordering caveat as the chapter sort code: "10" sorts before "9" unless
             * parsed.
             */
            private String sortCode;

            public String getSortCode() {
                return sortCode;
            }

            public void setSortCode(String sortCode) {
                this.sortCode = sortCode;
            }

            public String getProductTemplateDataId() {
                return productTemplateDataId;
            }

            public void setProductTemplateDataId(String productTemplateDataId) {
                this.productTemplateDataId = productTemplateDataId;
            }

            private String productTemplateDataId;

            public String getTemplateType() {
                return templateType;
            }

            public void setTemplateType(String templateType) {
                this.templateType = templateType;
            }

            /**
             * Template content: a title, a text body and a detail list of untyped elements.
             */
            public static class TemplateDataContentBean implements Serializable{

                /**
                 * Declared as List<Object>, so elements can be of any runtime type; whatever fills
                 * this list decides that type, and readers must check with instanceof before
                 * casting to avoid ClassCastException.
                 */
                private List<Object> detail;
                private String content;
                private String title;

                /**
                 * Returns the stored list reference, not a copy.
                 */
                public List<Object> getDetail() {
                    return detail;
                }

                public void setDetail(List<Object> detail) {
                    this.detail = detail;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
