/*
 * Holds one recommended course record rather than a coded reply: it has no return code or message,
 * only a product id, type, cover, title and a list of tag names.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class ResponseRecommendCourseBean implements Serializable {

    private String productId;
    private String courseType;
    private String courseCover;
    private String courseTitle;
    private List<String> courseTagName;

    public String getProductId() {
        return productId;
    }

    public String getCourseType() {
        return courseType;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public List<String> getCourseTagName() {
        return courseTagName;
    }
}
