/*
 * Models a coupon list response: a return code and message around a data object with a list of
 * coupons and a total. Each coupon holds amount, instructions, name, status, effective time and
 * limit amount, all as Strings. All classes are Serializable with getters only.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class VoucheBean implements Serializable {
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
        private List<DataBean.ListBean> list;
        /**
         * total is separate text and is not derived from list, so it need not equal list.size().
         */
        private String total;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public String getTotal() {
            return total;
        }

        public static class ListBean implements Serializable {
            /**
             * Amounts and limits are Strings, so comparing couponAmount with limitAmount needs
             * both parsed first, and parsing throws on null or non-numeric text.
             */
            private String couponAmount;
            private String couponInstructions;
            private String couponName;
            private String couponStatus;
            private String effectiveTime;
            private String limitAmount;

            public String getCouponAmount() {
                return couponAmount;
            }

            public String getCouponInstructions() {
                return couponInstructions;
            }

            public String getCouponName() {
                return couponName;
            }

            public String getCouponStatus() {
                return couponStatus;
            }

            public String getEffectiveTime() {
                return effectiveTime;
            }

            public String getLimitAmount() {
                return limitAmount;
            }
        }
    }
}
