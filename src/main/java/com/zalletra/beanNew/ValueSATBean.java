/*
 * Holds a response with a return code and message plus a DataEntity of three int counters. Unlike
 * the String-based beans in this package, the counters are primitives. An unset count therefore
 * reads 0 rather than null, and a real 0 cannot be told apart from a missing value.
 */
package com.zalletra.beanNew;

public class ValueSATBean {

    private String returnMsg;
    /**
     * data itself still reads null until setData runs; only the counters inside DataEntity have
     * zero defaults.
     */
    private DataEntity data;
    private String returnCode;

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public DataEntity getData() {
        return data;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public static class DataEntity {
        private int praiseNum;
        private int comNum;
        private int myJobNum;

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public void setComNum(int comNum) {
            this.comNum = comNum;
        }

        public void setMyJobNum(int myJobNum) {
            this.myJobNum = myJobNum;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public int getComNum() {
            return comNum;
        }

        public int getMyJobNum() {
            return myJobNum;
        }
    }
}
