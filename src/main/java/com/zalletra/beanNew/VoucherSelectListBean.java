/*
 * Models a coupon selection response that splits coupons into a usable map and a not-usable map,
 * each wrapping one list. Both lists hold the same element type, UseListBean, so code that reads
 * one list can read the other, and every entry carries an unableReason field whichever list it
 * sits in. All classes are Serializable with getters only.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class VoucherSelectListBean implements Serializable {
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
        /**
         * Each side is its own wrapper object, so reaching a list takes two null checks: the map
         * bean first, then its list.
         */
        private NotUseMapBean notUseMap;
        private UseMapBean useMap;

        public NotUseMapBean getNotUseMap() {
            return notUseMap;
        }

        public UseMapBean getUseMap() {
            return useMap;
        }

        /**
         * Shared element type for both lists; the validity start and end dates are two Strings
         * kept as given, neither parsed nor checked for order here.
         */
        public static class UseListBean implements Serializable {
            private String couponAmount;
            private String couponInstructions;
            private String couponName;
            private String couponSn;
            private String limitAmount;
            private String unableReason;
            private String validatyEndDate;
            private String validatyStartDate;

            public String getCouponAmount() {
                return couponAmount;
            }

            public String getCouponInstructions() {
                return couponInstructions;
            }

            public String getCouponName() {
                return couponName;
            }

            public String getCouponSn() {
                return couponSn;
            }

            public String getLimitAmount() {
                return limitAmount;
            }

            public String getUnableReason() {
                return unableReason;
            }

            public String getValidatyEndDate() {
                return validatyEndDate;
            }

            public String getValidatyStartDate() {
                return validatyStartDate;
            }
        }

        public static class UseMapBean implements Serializable {
            private List<UseListBean> useList;

            public List<UseListBean> getUseList() {
                return useList;
            }
        }

        public static class NotUseMapBean implements Serializable {
            /**
             * Declared with UseListBean rather than a separate type, so usable and unusable
             * coupons carry exactly the same fields.
             */
            private List<UseListBean> notUseList;

            public List<UseListBean> getNotUseList() {
                return notUseList;
            }
        }
    }
}
