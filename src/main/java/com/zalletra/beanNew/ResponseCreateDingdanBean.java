/*
 * Holds a response with a return code, a message and a data object of nine read-only strings:
 * courseGradeGroup, courseTalkHours, createDate, orderAmount, orderSn, orderState, productName,
 * shopPrice and showImageUrl. Both classes are Serializable, so the whole response can be written
 * as one object.
 */
package com.zalletra.beanNew;

import java.io.Serializable;

public class ResponseCreateDingdanBean implements Serializable {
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
        private String courseGradeGroup;
        private String courseTalkHours;
        private String createDate;
        /**
         * orderAmount and shopPrice are strings, so any sum or comparison needs parsing first, and
         * nothing here ties the two values to each other.
         */
        private String orderAmount;
        private String orderSn;
        private String orderState;
        private String productName;
        private String shopPrice;
        private String showImageUrl;

        public String getCourseGradeGroup() {
            return courseGradeGroup;
        }

        public String getCourseTalkHours() {
            return courseTalkHours;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getOrderState() {
            return orderState;
        }

        public String getProductName() {
            return productName;
        }

        public String getShopPrice() {
            return shopPrice;
        }

        public String getShowImageUrl() {
            return showImageUrl;
        }
    }
}
