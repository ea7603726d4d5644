/*
 * Describes one annotation on a picture: a type, a remark, a box given by left, top, width and
 * height, and the picture's own width and height.
 */
package com.zalletra.beanNew;

public class JobModifyCorrectPostilsListBean {

    private String postilType;
    private String postilRemark;
    /**
     * Every coordinate and size is a string, so drawing code must parse each one and decide what
     * to do when it is null or not a number.
     */
    private String left;
    private String top;
    private String width;
    private String height;
    private String picWidth;
    private String picHight;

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

    public String getPicWidth() {
        return picWidth;
    }

    public String getPicHight() {
        return picHight;
    }
}
