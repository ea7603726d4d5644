/*
 * Serializable model of the server reply for a class-change request. A return code and message
 * wrap one DataBean, which holds the current class date and ID plus the list of classes the user
 * may switch to. AllowChageClassActivity gets a DataBean through the "dataList" intent extra,
 * which is why every level implements Serializable. Every scalar field, counts included, is a
 * String, so no number parsing happens here.
 */
package com.hyphenate.chatuidemo.domain;

import java.io.Serializable;
import java.util.List;

public class ApplyChangeClassBean implements Serializable {


    private String returnMsg;
    private DataBean data;
    private String returnCode;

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

    /**
     * Payload handed to AllowChageClassActivity. classDate is shown in its header text, and
     * moocClassId is sent back as the request's moocClassId.
     */
    public static class DataBean implements Serializable {

        private String classDate;
        private String moocClassId;
        /**
         * The activity uses this same list as the grid adapter's data and indexes it by tapped
         * position. Its order therefore decides which class a tap selects.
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
         * One candidate target class. name is shown in the confirm dialog and moocClassId is sent
         * as targetMoocClassId.
         */
        public static class AccordMoocClassBean  implements Serializable {

            private String moocClassId;
            private String name;
            private String moocClassSn;
            private String weekdate;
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
