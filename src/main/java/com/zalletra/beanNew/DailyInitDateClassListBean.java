/*
 * Wraps one list of DailyInitDateClassBean items; the list is stored and returned by reference and
 * is null until set.
 */
package com.zalletra.beanNew;

import java.util.List;

public class DailyInitDateClassListBean {
    private List<DailyInitDateClassBean> list;

    public List<DailyInitDateClassBean> getList() {
        return list;
    }

    public void setList(List<DailyInitDateClassBean> list) {
        this.list = list;
    }
}
