package com.zalletra.beanNew;

public class JobModifyCorrectPostilsListBean {

    private String postilType;
    private String postilRemark;
    private String left;
    private String top;
    private String width;
    private String height;

    public String getPostilType() {
        return postilType;
    }

    public String getPostilRemark() {
        return postilRemark;
    }

    public String getLeft() {
        return left;
    }

    public String getTop() {
        return top;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }
}
