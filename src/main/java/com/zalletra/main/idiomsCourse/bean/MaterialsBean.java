/*
 * Holds one item as six String fields and a list of author strings, in a plain mutable holder with
 * no validation, where unset fields read as null.
 */
package com.zalletra.main.idiomsCourse.bean;

import java.util.List;

public class MaterialsBean {

    private String articleTag;
    /**
     * A flag stored as String, so it can be null or any text, not just two states.
     */
    private String isCollect;
    private String openDate;
    private String productChapterId;
    private String sentenceContent;
    private String wmCourseArticleId;
    private List<String> sentenceAuthor;

    public String getArticleTag() {
        return articleTag;
    }

    public void setArticleTag(String articleTag) {
        this.articleTag = articleTag;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getOpenDate() {
        return openDate;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public String getProductChapterId() {
        return productChapterId;
    }

    public void setProductChapterId(String productChapterId) {
        this.productChapterId = productChapterId;
    }

    public String getSentenceContent() {
        return sentenceContent;
    }

    public void setSentenceContent(String sentenceContent) {
        this.sentenceContent = sentenceContent;
    }

    public String getWmCourseArticleId() {
        return wmCourseArticleId;
    }

    public void setWmCourseArticleId(String wmCourseArticleId) {
        this.wmCourseArticleId = wmCourseArticleId;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through the result change this bean;
     * null until setSentenceAuthor is called.
     */
    public List<String> getSentenceAuthor() {
        return sentenceAuthor;
    }

    /**
     * Keeps the caller's list by reference; later changes to it show through getSentenceAuthor.
     */
    public void setSentenceAuthor(List<String> sentenceAuthor) {
        this.sentenceAuthor = sentenceAuthor;
    }
}
