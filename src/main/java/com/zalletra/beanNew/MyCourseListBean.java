/*
 * Describes one course card: identifiers, links, names, state strings, popup message text and
 * choice flags, with plain accessors and no logic. Every field is a String, flags and times
 * included, so callers parse and compare text and treat null as unset. Accessors appear in a
 * different order from the fields, which has no effect; each getter returns the field exactly as
 * last stored.
 */
package com.zalletra.beanNew;

public class MyCourseListBean {
    /**
     * courseCardId, productCourseId, productId, moocClassId and moocClassSn are separate
     * identifiers; nothing here checks that they refer to the same course.
     */
    private String courseCardId;
    private String courseCover;
    private String productCourseId;
    /**
     * targetUrl and productUrl are separate links held as given; no format check is made, so a
     * blank or malformed value passes straight through to the caller.
     */
    private String targetUrl;
    /**
     * courseState, courseOpenStatus, evaluationState and hwState are status values kept as text;
     * no allowed set of values is enforced, so any string is accepted.
     */
    private String courseState;
    private String productUrl;
    private String productId;
    private String courseType;
    private String vid;
    private String targetType;
    private String moocClassSn;
    /**
     * isEvaluation, isChooseGrade and isChooseBook are flags held as strings, so null, not false,
     * marks an unset flag and the caller decides which text means yes.
     */
    private String isEvaluation;
    private String isChooseGrade;
    private String isChooseBook;
    private String moocClassId;
    /**
     * chooseGrade is stored apart from isChooseGrade and courseGradeGroup; setting one leaves the
     * others as they were.
     */
    private String chooseGrade;
    private String courseName;
    private String courseOpenStatus;
    /**
     * The three popup message fields are independent strings, so code building a popup from them
     * may find any of them null.
     */
    private String coursePopupWindowMsgTitle;
    private String coursePopupWindowMsgContent;
    private String coursePopupWindowMsgWechat;
    private String isShowTimeState;//是否显示倒计时，1显示，0不显示
    /**
     * Held as a string, so any countdown arithmetic must first parse it, and a null or non-numeric
     * value has to be handled by the caller.
     */
    private String nextStartTime;//距离直播课开课时间
    private String  groupName; // 自由班分组名称
    private String  chooseBookNum;//教材id
    private String  evaluationState;//作业批改
    private String  hwState;//作业上传
    private String  courseGradeGroup;//年级组

    public String getCourseGradeGroup() {
        return courseGradeGroup;
    }

    public void setCourseGradeGroup(String courseGradeGroup) {
        this.courseGradeGroup = courseGradeGroup;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public String getIsChooseGrade() {
        return isChooseGrade;
    }

    public void setIsChooseGrade(String isChooseGrade) {
        this.isChooseGrade = isChooseGrade;
    }

    public String getMoocClassId() {
        return moocClassId;
    }

    public void setMoocClassId(String moocClassId) {
        this.moocClassId = moocClassId;
    }

    public String getChooseGrade() {
        return chooseGrade;
    }

    public void setChooseGrade(String chooseGrade) {
        this.chooseGrade = chooseGrade;
    }

    public String getIsShowTimeState() {
        return isShowTimeState;
    }

    public void setIsShowTimeState(String isShowTimeState) {
        this.isShowTimeState = isShowTimeState;
    }

    public String getNextStartTime() {
        return nextStartTime;
    }

    public void setNextStartTime(String nextStartTime) {
        this.nextStartTime = nextStartTime;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getChooseBookNum() {
        return chooseBookNum;
    }

    public void setChooseBookNum(String chooseBookNum) {
        this.chooseBookNum = chooseBookNum;
    }

    public String getIsChooseBook() {
        return isChooseBook;
    }

    public void setIsChooseBook(String isChooseBook) {
        this.isChooseBook = isChooseBook;
    }

    public String getMoocClassSn() {
        return moocClassSn;
    }

    public void setMoocClassSn(String moocClassSn) {
        this.moocClassSn = moocClassSn;
    }

    public String getEvaluationState() {
        return evaluationState;
    }

    public void setEvaluationState(String evaluationState) {
        this.evaluationState = evaluationState;
    }

    public String getHwState() {
        return hwState;
    }

    public void setHwState(String hwState) {
        this.hwState = hwState;
    }

    public String getCourseCardId() {
        return courseCardId;
    }

    public void setCourseCardId(String courseCardId) {
        this.courseCardId = courseCardId;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    public String getProductCourseId() {
        return productCourseId;
    }

    public void setProductCourseId(String productCourseId) {
        this.productCourseId = productCourseId;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getCourseState() {
        return courseState;
    }

    public void setCourseState(String courseState) {
        this.courseState = courseState;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getIsEvaluation() {
        return isEvaluation;
    }

    public void setIsEvaluation(String isEvaluation) {
        this.isEvaluation = isEvaluation;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseOpenStatus() {
        return courseOpenStatus;
    }

    public void setCourseOpenStatus(String courseOpenStatus) {
        this.courseOpenStatus = courseOpenStatus;
    }

    public String getCoursePopupWindowMsgTitle() {
        return coursePopupWindowMsgTitle;
    }

    public void setCoursePopupWindowMsgTitle(String coursePopupWindowMsgTitle) {
        this.coursePopupWindowMsgTitle = coursePopupWindowMsgTitle;
    }

    public String getCoursePopupWindowMsgContent() {
        return coursePopupWindowMsgContent;
    }

    public void setCoursePopupWindowMsgContent(String coursePopupWindowMsgContent) {
        this.coursePopupWindowMsgContent = coursePopupWindowMsgContent;
    }

    public String getCoursePopupWindowMsgWechat() {
        return coursePopupWindowMsgWechat;
    }

    public void setCoursePopupWindowMsgWechat(String coursePopupWindowMsgWechat) {
        this.coursePopupWindowMsgWechat = coursePopupWindowMsgWechat;
    }
}
