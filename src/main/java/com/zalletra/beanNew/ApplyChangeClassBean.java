/*
 * Holds a class-change result: a return code and message plus a DataBean with a class date, a
 * class id and a list of candidate classes. The outer type and both nested types implement
 * Serializable, so the whole graph can be written with Java serialization as long as the list
 * object placed in it is itself serializable. None declares a serialVersionUID, so Java derives
 * one from each class's structure; adding or removing a field changes it, and data written by the
 * old class layout then fails to read. As in the other holders, getters return exactly what was
 * set, and unset fields read as null.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class ApplyChangeClassBean implements Serializable {

    /**
     * A text code, compared with equals, and null until set.
     */
    private String returnCode;
    private String returnMsg;
    private DataBean data;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String classDate;
        /**
         * Separate from the moocClassId on each AccordMoocClassBean. The bean never checks whether
         * this id appears in the accordMoocClass list.
         */
        private String moocClassId;
        /**
         * Stored by reference. If the object put here is a list type that is not serializable,
         * serializing the enclosing bean throws NotSerializableException.
         */
        private List<AccordMoocClassBean> accordMoocClass;

        public String getClassDate() {
            return classDate;
        }

        public void setClassDate(String classDate) {
            this.classDate = classDate;
        }

        public String getMoocClassId() {
            return moocClassId;
        }

        public void setMoocClassId(String moocClassId) {
            this.moocClassId = moocClassId;
        }

        public List<AccordMoocClassBean> getAccordMoocClass() {
            return accordMoocClass;
        }

        public void setAccordMoocClass(List<AccordMoocClassBean> accordMoocClass) {
            this.accordMoocClass = accordMoocClass;
        }

        /**
         * One candidate class entry of six strings, Serializable like its holders so it can travel
         * inside them.
         */
        public static class AccordMoocClassBean implements Serializable {
            private String moocClassId;
            private String name;
            private String moocClassSn;
            private String weekdate;
            /**
             * teacherNum and countNum are text. Any arithmetic on them, such as comparing the two,
             * needs Integer.parseInt first, which throws NumberFormatException on null or
             * non-numeric values.
             */
            private String teacherNum;
            private String countNum;

            public String getMoocClassId() {
                return moocClassId;
            }

            public void setMoocClassId(String moocClassId) {
                this.moocClassId = moocClassId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMoocClassSn() {
                return moocClassSn;
            }

            public void setMoocClassSn(String moocClassSn) {
                this.moocClassSn = moocClassSn;
            }

            public String getWeekdate() {
                return weekdate;
            }

            public void setWeekdate(String weekdate) {
                this.weekdate = weekdate;
            }

            public String getTeacherNum() {
                return teacherNum;
            }

            public void setTeacherNum(String teacherNum) {
                this.teacherNum = teacherNum;
            }

            public String getCountNum() {
                return countNum;
            }

            public void setCountNum(String countNum) {
                this.countNum = countNum;
            }
        }
    }
}
