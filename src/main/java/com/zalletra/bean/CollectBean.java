/*
 * Collected products as a list of entries, each with a product name, id, image URL, start time and
 * grade group. All of these are kept as strings and exposed only through getters.
 */
package com.zalletra.bean;

import java.util.List;

public class CollectBean {

    /**
     * Stays null unless filled; getCollectList returns it as it is, with no empty-list default.
     */
    private List<CollectListEntity> collectList;

    public List<CollectListEntity> getCollectList() {
        return collectList;
    }

    public static class CollectListEntity {

        private String productName;
        private String productId;
        private String showImageUrl;
        private String startTime;
        private String courseGradeGroup;

        public String getProductName() {
            return productName;
        }

        public String getProductId() {
            return productId;
        }

        public String getShowImageUrl() {
            return showImageUrl;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getCourseGradeGroup() {
            return courseGradeGroup;
        }
    }
}
