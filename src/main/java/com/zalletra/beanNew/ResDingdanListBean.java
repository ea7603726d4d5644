/*
 * Models an order-list reply as a return code plus a list of DataBean entries, one per order. Each
 * entry carries its number, state, amount, date and product details as strings. Apart from
 * setOrderState, no code here assigns a field, so every other getter returns whatever was stored
 * when the object was filled.
 */
package com.zalletra.beanNew;

import java.util.List;

public class ResDingdanListBean {

    private String returnCode;
    private List<DataBean> data;

    public String getReturnCode() {
        return returnCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String orderSn;
        private String orderState;
        private String orderAmount;
        private String createDate;
        private String productId;
        private String productName;
        private String productType;
        private String productUrl;
        private String showImageUrl;
        private String courseTalkHours;

        public String getOrderSn() {
            return orderSn;
        }

        public String getOrderState() {
            return orderState;
        }

        /**
         * This is the one setter here, so a caller can change an order's state in place on an
         * entry it already holds, without rebuilding the list.
         */
        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductType() {
            return productType;
        }

        public String getProductUrl() {
            return productUrl;
        }

        public String getShowImageUrl() {
            return showImageUrl;
        }

        public String getCourseTalkHours() {
            return courseTalkHours;
        }
    }
}
