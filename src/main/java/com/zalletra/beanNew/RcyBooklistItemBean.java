/*
 * Holds one book entry with ids, name, cover, description, grade and evaluation flag, all strings
 * with getters only. The category, grade and type result beans in this package each hold a list of
 * it.
 */
package com.zalletra.beanNew;

/**
 * 年卡书库中的一本书(书架、分类、搜索列表共用)
 */
public class RcyBooklistItemBean {

    private String productCourseId;
    private String bookId;
    private String bookName;
    private String coverImage;
    private String bookDesc;
    private String grade;
    private String isEvaluate;//是否有测评 1:有

    public String getProductCourseId() {
        return productCourseId;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getBookDesc() {
        return bookDesc;
    }

    public String getGrade() {
        return grade;
    }

    public String getIsEvaluate() {
        return isEvaluate;
    }
}
