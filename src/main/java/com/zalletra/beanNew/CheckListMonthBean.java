/*
 * Holds a monthly check-in result: an int return code, a message, and a DataEntity with a check
 * value, a continue time and a list of log strings. Unlike the String codes in the other holders,
 * returnCode here is an int that defaults to 0, so an instance whose code was never set reads as
 * 0. data and all DataEntity fields stay null until set, and the list is stored and returned by
 * reference.
 */
package com.zalletra.beanNew;

import java.util.List;

public class CheckListMonthBean {

    /**
     * A primitive int, so comparison uses == and the value is never null.
     */
    private int returnCode;
    private DataEntity data;
    private String returnMsg;

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public DataEntity getData() {
        return data;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    /**
     * Static nested holder. It can be built on its own and passed to setData.
     */
    public static class DataEntity {

        private String checkValue;
        private String continueTime;
        /**
         * Stored by reference with no copy. Edits made through the getter's result change the list
         * held here.
         */
        private List<String> checkLogList;

        public void setCheckValue(String checkValue) {
            this.checkValue = checkValue;
        }

        public void setContinueTime(String continueTime) {
            this.continueTime = continueTime;
        }

        public void setCheckLogList(List<String> checkLogList) {
            this.checkLogList = checkLogList;
        }

        public String getCheckValue() {
            return checkValue;
        }

        public String getContinueTime() {
            return continueTime;
        }

        public List<String> getCheckLogList() {
            return checkLogList;
        }
    }
}
