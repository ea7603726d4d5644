package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class ResponseRecommendCourseBean implements Serializable {

    private String courseCover;
    private String courseTitle;
    private List<String> courseTagName;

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
