/*
 * Holds one browsing tag as an id, a display name and a selection flag, each read through a
 * getter.
 */
package com.zalletra.beanNew;

/**
 * 年卡按年级/类别浏览的标签
 */
public class RcySearchBookTagListBean {

    private String did;
    private String dname;
    private String isChoose;//1:选中

    public String getDid() {
        return did;
    }

    public String getDname() {
        return dname;
    }

    public String getIsChoose() {
        return isChoose;
    }
}
