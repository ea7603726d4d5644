/*
 * Holds a serializable reply with a return code and a list of classes, each with an id, name,
 * isFlow flag and join date, all as text; it has no return message.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class StaticClassListBean implements Serializable {
    private List<DataBean> data;
    private String returnCode;

    public List<DataBean> getData() {
        return data;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public static class DataBean implements Serializable {
        private String classId;
        private String className;
        /**
         * Flag kept as text, so compare it as a String.
         */
        private String isFlow;
        private String joinDate;

        public String getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public String getIsFlow() {
            return isFlow;
        }

        public String getJoinDate() {
            return joinDate;
        }
    }
}
