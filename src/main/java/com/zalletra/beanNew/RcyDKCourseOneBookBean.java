/*
 * Describes one book in the check-in course list: ids, name, cover image, latest date, challenge
 * counts and two status flags. RcyDKCourseListBean.DataBean holds a list of these as myBookList.
 * Every field is a String with plain getters and setters, and none of them validates its input.
 */
package com.zalletra.beanNew;

//盘点打卡课的书列表

public class RcyDKCourseOneBookBean {

    /**
     * Received as text, so parse it before any arithmetic with challengeNum, and guard a
     * challengeNum of "0" before dividing.
     */
    private String finishChallengeNum;//           已完成单词挑战数量
    private String challengeNum;
    /**
     * product_course_id : 266
     * book_name : test
     * counts : 1
     * max_date : 2019-07-08
     * doing : 1
     */
    private String bookId;
    /**
     * maxDate stays as the server's text. Ordering books by it needs parsing, unless the text
     * always has a fixed, zero-padded form.
     */
    private String maxDate;
    private String coverImage;
    private String productCourseId;
    private String bookName;
    /**
     * Test isExpire and isEvaluate with "1".equals(...), which returns false for null or any other
     * text instead of throwing.
     */
    private String isExpire;//                   值为1时，表示此书已完成章节全部学习，值为0时，此书未完成章节全部学习
    private String  isEvaluate;//                     值为1时，可进行入测/出测评测，值为0时，不能进行入测/出测

    /**
     * Received as its own value and not computed in this class from challengeNum and
     * finishChallengeNum.
     */
    private String unfinishChallengeNum;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getMaxDate() {
        return maxDate;
    }

    public void setMaxDate(String maxDate) {
        this.maxDate = maxDate;
    }

    public String getFinishChallengeNum() {
        return finishChallengeNum;
    }

    public void setFinishChallengeNum(String finishChallengeNum) {
        this.finishChallengeNum = finishChallengeNum;
    }

    public String getChallengeNum() {
        return challengeNum;
    }

    public void setChallengeNum(String challengeNum) {
        this.challengeNum = challengeNum;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getProductCourseId() {
        return productCourseId;
    }

    public void setProductCourseId(String productCourseId) {
        this.productCourseId = productCourseId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getIsExpire() {
        return isExpire;
    }

    public void setIsExpire(String isExpire) {
        this.isExpire = isExpire;
    }

    public String getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(String isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public String getUnfinishChallengeNum() {
        return unfinishChallengeNum;
    }

    public void setUnfinishChallengeNum(String unfinishChallengeNum) {
        this.unfinishChallengeNum = unfinishChallengeNum;
    }
}
