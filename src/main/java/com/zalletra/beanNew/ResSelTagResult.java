/*
 * Holds a response with a return code and three lists of ResTagBean items: courseTag, gradeTag and
 * themeTag.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class ResSelTagResult implements Serializable {
    private DataBean data;
    private String returnCode;

    public DataBean getData() {
        return data;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public static class DataBean implements Serializable {
        /**
         * ResTagBean sits in the same package, so the qualified name names the same type as the
         * plain one. ResTagBean is Serializable, so these lists serialize with DataBean whenever
         * the list implementation is serializable too.
         */
        private List<com.zalletra.beanNew.ResTagBean> courseTag;
        private List<com.zalletra.beanNew.ResTagBean> gradeTag;
        private List<com.zalletra.beanNew.ResTagBean> themeTag;

        public List<com.zalletra.beanNew.ResTagBean> getCourseTag() {
            return courseTag;
        }

        public List<com.zalletra.beanNew.ResTagBean> getGradeTag() {
            return gradeTag;
        }

        public List<com.zalletra.beanNew.ResTagBean> getThemeTag() {
            return themeTag;
        }
    }
}
