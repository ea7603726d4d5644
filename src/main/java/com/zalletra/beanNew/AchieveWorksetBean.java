/*
 * Serializable holder for one displayed work: name, description, icon, praise number as a string,
 * and a list of image strings. Nothing in the class assigns its fields, so a fresh instance
 * returns null for all five.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class AchieveWorksetBean implements Serializable {
    private String desc;
    private String icon;
    private List<String> imgList;
    private String name;
    private String praiseNum;

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getName() {
        return name;
    }

    public String getPraiseNum() {
        return praiseNum;
    }
}
