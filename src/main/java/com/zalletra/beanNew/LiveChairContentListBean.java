/*
 * Holds one titled page of LiveChairDetailBean items with a count, a position and a no-more flag,
 * and no logic beyond get and set.
 */
package com.zalletra.beanNew;

import java.util.List;

public class LiveChairContentListBean {
    private String title;
    /**
     * countNum and posNum start at 0 and isNoMore at false; these initializers equal Java's
     * defaults, and nothing here updates them when the list changes.
     */
    private int countNum = 0;
    private int posNum = 0;
    private boolean isNoMore = false;
    /**
     * Stored and returned by reference and null until set.
     */
    private List<LiveChairDetailBean> list;

    public int getCountNum() {
        return countNum;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }

    public int getPosNum() {
        return posNum;
    }

    public void setPosNum(int posNum) {
        this.posNum = posNum;
    }

    public boolean isNoMore() {
        return isNoMore;
    }

    public void setNoMore(boolean noMore) {
        isNoMore = noMore;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<LiveChairDetailBean> getList() {
        return list;
    }

    public void setList(List<LiveChairDetailBean> list) {
        this.list = list;
    }
}
