/*
 * Holds a serializable reply with a hasGrade flag and a list of grades, each holding its own list
 * of classes with an id and a name. All three nested levels implement Serializable, so the whole
 * tree can go through Java serialization if the list instances can too.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class SchoolGradeClassListBean implements Serializable {
    private DataBean data;
    private String returnCode;
    private String returnMsg;

    public DataBean getData() {
        return data;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public static class DataBean implements Serializable {
        private List<GradeListDataBean> gradeListData;
        /**
         * A flag kept as text, so compare it as a String; it is null until set.
         */
        private String hasGrade;

        public List<GradeListDataBean> getGradeListData() {
            return gradeListData;
        }

        public String getHasGrade() {
            return hasGrade;
        }

        public static class GradeListDataBean implements Serializable {
            private String grade;
            /**
             * The qualified name DataBean.GradeListDataBean.ClassListBean is the same type as the
             * nested ClassListBean below.
             */
            private List<DataBean.GradeListDataBean.ClassListBean> classList;

            public String getGrade() {
                return grade;
            }

            public List<DataBean.GradeListDataBean.ClassListBean> getClassList() {
                return classList;
            }

            public static class ClassListBean implements Serializable {
                private String classId;
                private String className;

                public String getClassId() {
                    return classId;
                }

                public String getClassName() {
                    return className;
                }
            }
        }
    }
}
