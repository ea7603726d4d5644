/*
 * Holds a service reply as plain data: a return code and message as text, plus one DataBean
 * payload of counts, status fields and two lists. Data only nests downward, from the outer object
 * to DataBean and from there to ChapterListBean and CourseHoursListBean rows. Every level is
 * filled and read solely through setters and getters. No method computes, validates or converts
 * anything: each getter hands back exactly the reference its setter last stored, and every field
 * is null until set. Because every value, counts included, is a String, any numeric or flag
 * meaning is left to the calling code.
 */
package com.zalletra.beanNew;

import java.util.List;

/**
 * There is no declared constructor and no field initializer, so a new instance has returnCode,
 * returnMsg and data all null. A reader must check data for null before walking into it.
 */
public class WritingFodderPlanBeanRes {

    /**
     * Kept as a String rather than a number, so checking it against an expected code needs equals
     * rather than ==, which compares references. A null code makes code.equals(...) throw
     * NullPointerException, while "x".equals(code) returns false.
     */
    private String returnCode;
    private String returnMsg;
    /**
     * The single nested payload; it stays null until setData is called.
     */
    private DataBean data;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    /**
     * Returns the stored reference itself, so changes made through the result are seen by this
     * object and by anyone else holding the same DataBean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an enclosing WritingFodderPlanBeanRes and
     * holds no link back to one. It is filled the same way as the outer class, field by field
     * through setters.
     */
    public static class DataBean {

        /**
         * Count-like fields here, such as chapterSize, openChapterSize, studyFinishCount,
         * subWordCount and clockDaysCount, are stored as text. Arithmetic on one needs
         * Integer.parseInt or similar, which throws NumberFormatException on null, empty or
         * non-digit text.
         */
        private String chapterSize;
        /**
         * The field and both of its accessors use the spelling memebrId, and the derived JavaBeans
         * property is memebrId as well. The CourseHoursListBean in WritingFodderStudyInitBeanRes
         * uses memberId, so code that looks up one name will not find the other.
         */
        private String memebrId;
        private String openChapterSize;
        private String studyFinishCount;
        private String subWordCount;
        private String hoursState;
        /**
         * rank is text too, so comparing two ranks with compareTo compares characters, not values:
         * "10".compareTo("9") is negative because '1' sorts before '9'. Parse before ordering by
         * it.
         */
        private String rank;
        private String clockDaysCount;
        /**
         * Both lists stay null until set, with no empty-list default, so iterating over one
         * without a null check throws NullPointerException.
         */
        private List<ChapterListBean> chapterList;
        private List<CourseHoursListBean> courseHoursList;
        private String notStartHoursNum; // 未开始学习的课时总数
        private String startHoursNum; // 已开始的课时总数

        /**
         * startHoursNum and notStartHoursNum are separate strings; nothing here keeps their sum,
         * or either one, consistent with the size of courseHoursList.
         */
        public String getStartHoursNum() {
            return startHoursNum;
        }

        public void setStartHoursNum(String startHoursNum) {
            this.startHoursNum = startHoursNum;
        }

        public String getNotStartHoursNum() {
            return notStartHoursNum;
        }

        public void setNotStartHoursNum(String notStartHoursNum) {
            this.notStartHoursNum = notStartHoursNum;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getClockDaysCount() {
            return clockDaysCount;
        }

        public void setClockDaysCount(String clockDaysCount) {
            this.clockDaysCount = clockDaysCount;
        }

        public String getStudyFinishCount() {
            return studyFinishCount;
        }

        public void setStudyFinishCount(String studyFinishCount) {
            this.studyFinishCount = studyFinishCount;
        }

        public String getOpenChapterSize() {
            return openChapterSize;
        }

        public void setOpenChapterSize(String openChapterSize) {
            this.openChapterSize = openChapterSize;
        }

        public String getChapterSize() {
            return chapterSize;
        }

        public void setChapterSize(String chapterSize) {
            this.chapterSize = chapterSize;
        }

        public String getMemebrId() {
            return memebrId;
        }

        public void setMemebrId(String memebrId) {
            this.memebrId = memebrId;
        }

        public String getHoursState() {
            return hoursState;
        }

        public void setHoursState(String hoursState) {
            this.hoursState = hoursState;
        }

        public String getSubWordCount() {
            return subWordCount;
        }

        public void setSubWordCount(String subWordCount) {
            this.subWordCount = subWordCount;
        }

        /**
         * Returns the live list, not a copy, so adding or removing entries through the result
         * changes this bean's contents.
         */
        public List<ChapterListBean> getChapterList() {
            return chapterList;
        }

        /**
         * Stores the caller's list reference as is, so later changes the caller makes to that list
         * show up here too, and the reverse.
         */
        public void setChapterList(List<ChapterListBean> chapterList) {
            this.chapterList = chapterList;
        }

        public List<CourseHoursListBean> getCourseHoursList() {
            return courseHoursList;
        }

        /**
         * Same sharing rule as setChapterList; passing null clears the list back to the unset
         * state.
         */
        public void setCourseHoursList(List<CourseHoursListBean> courseHoursList) {
            this.courseHoursList = courseHoursList;
        }

        /**
         * Row type for courseHoursList. It is a different class from the same-named nested class
         * in WritingFodderStudyInitBeanRes, so the two cannot be assigned to each other even
         * though their simple names match.
         */
        public static class CourseHoursListBean {
            private String productHoursId; // 课程ID
            private String className; // 班级名字
            /**
             * Text like every other field here, so whatever total it carries must be parsed before
             * it is used as a number.
             */
            private String hoursTitleTotal;

            public String getProductHoursId() {
                return productHoursId;
            }

            public void setProductHoursId(String productHoursId) {
                this.productHoursId = productHoursId;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public String getHoursTitleTotal() {
                return hoursTitleTotal;
            }

            public void setHoursTitleTotal(String hoursTitleTotal) {
                this.hoursTitleTotal = hoursTitleTotal;
            }
        }

        /**
         * Row type for chapterList. It holds only String fields, each with a getter and setter,
         * and has no other behavior; its accessors appear in a different order from its fields.
         */
        public static class ChapterListBean {
            /**
             * chapterPicture :          章节图片
             * chapterPictureLike :      章节图片模糊查询字段
             * passScore :               合格分数
             * videoName :               视频名称
             * isJob :                   是否有任务
             * isEvaluation :            是否需要写评语
             * videoId :                 视频ID
             * orderBy :                 排序字段
             * chapterStartTime :        开课时间
             * isDiscuss :               是否需要提交讨论
             * readContent :             文本内容
             * wordsNumber :             字数
             * videoCover :              视频封面
             * chapterStatus :           章节状态
             * wMIsSub :                 是否订阅
             * videoVid :                视频VID
             * createDateChar :          创建时间
             * introduction :            章节介绍
             */

            private String chapterPicture;
            /**
             * The *Like fields (chapterPictureLike, readContentLike, productChapterTitleLike,
             * versionIdLike, introductionLike, readPlanLike) are separate values beside their
             * plain counterparts. Setting one never changes the other.
             */
            private String chapterPictureLike;
            private String passScore;
            /**
             * sortCode and orderBy are independent strings, and nothing in this class compares or
             * sorts chapterList by either. Any ordering must come from whoever fills or reads the
             * list.
             */
            private String sortCode;
            private String videoName;
            /**
             * isJob, isEvaluation and isDiscuss are Strings, not booleans, so a check must compare
             * text; null means the value was never set, not false.
             */
            private String isJob;
            private String requireFinishContent;
            private String isEvaluation;
            private String productChapterTitle;
            private String videoId;
            private String orderBy;
            private String chapterStartTime;
            private String versionId;
            private String readContentLike;
            /**
             * productChapterId, productCourseId, productCourseHoursId, moocChapterId, videoId and
             * videoVid are each stored independently. No method here links a chapter to its course
             * or to a CourseHoursListBean row.
             */
            private String productChapterId;
            private String isDiscuss;
            private String readContent;
            private String productChapterTitleLike;
            private String versionIdLike;
            private String productCourseId;
            private String wordsNumber;
            private String videoCover;
            private String chapterStatus;
            /**
             * Its accessors are getWMIsSub and setWMIsSub. Under the JavaBeans rules in
             * java.beans.Introspector, the property name derived from them is WMIsSub, left
             * unchanged because its first two letters are both capitals. That differs from the
             * field name wMIsSub, so tools matching by field name and tools matching by property
             * name see different keys.
             */
            private String wMIsSub;
            private String moocChapterId;
            private String videoVid;
            private String introductionLike;
            private String readPlan;
            private String createDateChar;
            private String introduction;
            private String productCourseHoursId;
            private String readPlanLike;
            private String readAbilityType;
            /**
             * createDateCharAll, createDateBegin and createDateEnd are free text alongside
             * createDate and createDateChar. No check here ensures that begin precedes end or that
             * any of them parses as a date.
             */
            private String createDateCharAll;
            private String createDate;
            private String createUserId;
            private String createDateBegin;
            private String createDateEnd;


            public String getIsJob() {
                return isJob;
            }

            public void setIsJob(String isJob) {
                this.isJob = isJob;
            }

            public String getOrderBy() {
                return orderBy;
            }

            public void setOrderBy(String orderBy) {
                this.orderBy = orderBy;
            }

            public String getSortCode() {
                return sortCode;
            }

            public void setSortCode(String sortCode) {
                this.sortCode = sortCode;
            }

            public String getChapterPicture() {
                return chapterPicture;
            }

            public void setChapterPicture(String chapterPicture) {
                this.chapterPicture = chapterPicture;
            }

            public String getPassScore() {
                return passScore;
            }

            public void setPassScore(String passScore) {
                this.passScore = passScore;
            }

            public String getVideoName() {
                return videoName;
            }

            public void setVideoName(String videoName) {
                this.videoName = videoName;
            }

            public String getProductCourseId() {
                return productCourseId;
            }

            public void setProductCourseId(String productCourseId) {
                this.productCourseId = productCourseId;
            }

            public String getWordsNumber() {
                return wordsNumber;
            }

            public void setWordsNumber(String wordsNumber) {
                this.wordsNumber = wordsNumber;
            }

            public String getIsEvaluation() {
                return isEvaluation;
            }

            public void setIsEvaluation(String isEvaluation) {
                this.isEvaluation = isEvaluation;
            }

            public String getProductChapterTitle() {
                return productChapterTitle;
            }

            public void setProductChapterTitle(String productChapterTitle) {
                this.productChapterTitle = productChapterTitle;
            }

            public String getMoocChapterId() {
                return moocChapterId;
            }

            public void setMoocChapterId(String moocChapterId) {
                this.moocChapterId = moocChapterId;
            }

            public String getCreateDateBegin() {
                return createDateBegin;
            }

            public void setCreateDateBegin(String createDateBegin) {
                this.createDateBegin = createDateBegin;
            }

            public String getVideoId() {
                return videoId;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }

            public String getProductChapterId() {
                return productChapterId;
            }

            public void setProductChapterId(String productChapterId) {
                this.productChapterId = productChapterId;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getCreateUserId() {
                return createUserId;
            }

            public void setCreateUserId(String createUserId) {
                this.createUserId = createUserId;
            }

            public String getReadPlan() {
                return readPlan;
            }

            public void setReadPlan(String readPlan) {
                this.readPlan = readPlan;
            }

            public String getCreateDateEnd() {
                return createDateEnd;
            }

            public void setCreateDateEnd(String createDateEnd) {
                this.createDateEnd = createDateEnd;
            }

            public String getChapterStartTime() {
                return chapterStartTime;
            }

            public void setChapterStartTime(String chapterStartTime) {
                this.chapterStartTime = chapterStartTime;
            }

            public String getReadContent() {
                return readContent;
            }

            public void setReadContent(String readContent) {
                this.readContent = readContent;
            }

            public String getReadAbilityType() {
                return readAbilityType;
            }

            public void setReadAbilityType(String readAbilityType) {
                this.readAbilityType = readAbilityType;
            }

            public String getVideoCover() {
                return videoCover;
            }

            public void setVideoCover(String videoCover) {
                this.videoCover = videoCover;
            }

            public String getChapterPictureLike() {
                return chapterPictureLike;
            }

            public void setChapterPictureLike(String chapterPictureLike) {
                this.chapterPictureLike = chapterPictureLike;
            }

            public String getVersionIdLike() {
                return versionIdLike;
            }

            public void setVersionIdLike(String versionIdLike) {
                this.versionIdLike = versionIdLike;
            }

            public String getProductCourseHoursId() {
                return productCourseHoursId;
            }

            public void setProductCourseHoursId(String productCourseHoursId) {
                this.productCourseHoursId = productCourseHoursId;
            }

            public String getCreateDateChar() {
                return createDateChar;
            }

            public void setCreateDateChar(String createDateChar) {
                this.createDateChar = createDateChar;
            }

            public String getChapterStatus() {
                return chapterStatus;
            }

            public void setChapterStatus(String chapterStatus) {
                this.chapterStatus = chapterStatus;
            }

            public String getReadContentLike() {
                return readContentLike;
            }

            public void setReadContentLike(String readContentLike) {
                this.readContentLike = readContentLike;
            }

            public String getCreateDateCharAll() {
                return createDateCharAll;
            }

            public void setCreateDateCharAll(String createDateCharAll) {
                this.createDateCharAll = createDateCharAll;
            }

            public String getWMIsSub() {
                return wMIsSub;
            }

            public void setWMIsSub(String wMIsSub) {
                this.wMIsSub = wMIsSub;
            }

            public String getProductChapterTitleLike() {
                return productChapterTitleLike;
            }

            public void setProductChapterTitleLike(String productChapterTitleLike) {
                this.productChapterTitleLike = productChapterTitleLike;
            }

            public String getIsDiscuss() {
                return isDiscuss;
            }

            public void setIsDiscuss(String isDiscuss) {
                this.isDiscuss = isDiscuss;
            }

            public String getIntroductionLike() {
                return introductionLike;
            }

            public void setIntroductionLike(String introductionLike) {
                this.introductionLike = introductionLike;
            }

            public String getVersionId() {
                return versionId;
            }

            public void setVersionId(String versionId) {
                this.versionId = versionId;
            }

            public String getRequireFinishContent() {
                return requireFinishContent;
            }

            public void setRequireFinishContent(String requireFinishContent) {
                this.requireFinishContent = requireFinishContent;
            }

            public String getVideoVid() {
                return videoVid;
            }

            public void setVideoVid(String videoVid) {
                this.videoVid = videoVid;
            }

            public String getReadPlanLike() {
                return readPlanLike;
            }

            public void setReadPlanLike(String readPlanLike) {
                this.readPlanLike = readPlanLike;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }
        }
    }
}
