/*
 * Holds the course detail response: the return code and message plus a DataBean. The DataBean
 * pairs one ProductCourseDetailBean with a list of ProductCourseContentBean tabs. The detail gives
 * an id, title, tag string, cover and video id, while each tab gives its title, type, default
 * flag, page link and an untyped detail list. Only the tab class implements Serializable, so a
 * single tab can be handed on by serialization by itself.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

/**
 * 年卡课程详情
 */
public class RCBookdetailBean {

    private String returnCode;
    private String returnMsg;
    private DataBean data;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ProductCourseDetailBean productCourseDetail;
        private List<ProductCourseContentBean> productCourseContent;

        public ProductCourseDetailBean getProductCourseDetail() {
            return productCourseDetail;
        }

        public List<ProductCourseContentBean> getProductCourseContent() {
            return productCourseContent;
        }

        public static class ProductCourseDetailBean {
            private String productCourseId;
            private String courseTitle;
            /**
             * Kept as one string; callers split it themselves and must handle null before
             * splitting.
             */
            private String productCourseTag;//标签,以","分隔
            private String cover;
            private String videoVid;

            public String getProductCourseId() {
                return productCourseId;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public String getProductCourseTag() {
                return productCourseTag;
            }

            public String getCover() {
                return cover;
            }

            public String getVideoVid() {
                return videoVid;
            }
        }

        /**
         * 详情页的一个标签页(说明、提纲、导学报告、课程作业)
         */
        public static class ProductCourseContentBean implements Serializable {
            private String tagTitle;
            private String tagType;//0:说明 1:提纲 2:导学报告 3:课程作业
            /**
             * Nothing here makes sure only one tab is marked as the default, so more than one may
             * carry the flag.
             */
            private String isDefault;//1:默认选中
            private String h5Url;
            /**
             * Elements are typed Object, so callers must check each element's real type before
             * casting it.
             */
            private List<Object> detailList;

            public String getTagTitle() {
                return tagTitle;
            }

            public String getTagType() {
                return tagType;
            }

            public String getIsDefault() {
                return isDefault;
            }

            public String getH5Url() {
                return h5Url;
            }

            public List<Object> getDetailList() {
                return detailList;
            }
        }
    }
}
