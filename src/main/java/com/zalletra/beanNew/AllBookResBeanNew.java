/*
 * Holds a nested result: a return code and message plus one DataBean that groups four single
 * product entries, three lists (all courses, excellent courses, banners) and three paging values.
 * Every type here only stores state: each getter returns exactly what the matching setter last
 * stored, with no validation, conversion or copying, and any unset field reads as null. The four
 * single-product types carry the same twelve string fields but share no supertype, so code that
 * reads them must handle each class on its own. Counts, prices, times and page numbers are all
 * kept as text, and callers parse them.
 */
package com.zalletra.beanNew;

import java.util.List;

public class AllBookResBeanNew {

    /**
     * Kept as a String here, while CheckListMonthBean keeps its return code as an int, so a check
     * on this value must compare text with equals rather than a number with ==.
     */
    private String returnCode;
    private String returnMsg;
    /**
     * Null until setData is called, so a chained call such as getData().getBanner() throws
     * NullPointerException on an instance whose data was never set.
     */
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

    /**
     * Static nested class, so it can be created without an outer instance and holds no link back
     * to the object that holds it.
     */
    public static class DataBean {
        private DailySentenceBean dailySentence;
        private DailyParagraphBean dailyParagraph;
        private IdiomBean idiom;

        /**
         * The field is named differently from its type, and the getter and setter follow the field
         * name, so the property reads as picAndWrite.
         */
        private PicWriteBean picAndWrite;//picAndWrite
        /**
         * The list setters keep the caller's list itself, so later changes made through either
         * reference are seen by both, and a null list and an empty list stay distinct states.
         */
        private List<AllCourseListBean> allCourseList;
        private List<ExcellentCourseBean> excellentCourse;
        private List<BannerBean> banner;

        /**
         * 当前页
         */
        private String page;
        /**
         * 总页数
         */
        private String pageTotal;
        /**
         * The paging values are strings, so comparing them as text misorders multi-digit numbers:
         * "10".compareTo("9") is negative. Parse them first, for example with Integer.parseInt,
         * which throws NumberFormatException on null or non-numeric text.
         */
        private String pageSize;//每一页的数量

        /**
         * The accessors are not in field order. Order has no effect, because each pair reads and
         * writes only its own field.
         */
        public DailyParagraphBean getDailyParagraph() {
            return dailyParagraph;
        }

        public void setDailyParagraph(DailyParagraphBean dailyParagraph) {
            this.dailyParagraph = dailyParagraph;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getPageTotal() {
            return pageTotal;
        }

        public void setPageTotal(String pageTotal) {
            this.pageTotal = pageTotal;
        }

        public String getPageSize() {
            return pageSize;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public DailySentenceBean getDailySentence() {
            return dailySentence;
        }

        public void setDailySentence(DailySentenceBean dailySentence) {
            this.dailySentence = dailySentence;
        }


        public List<ExcellentCourseBean> getExcellentCourse() {
            return excellentCourse;
        }

        public void setExcellentCourse(List<ExcellentCourseBean> excellentCourse) {
            this.excellentCourse = excellentCourse;
        }

        public List<AllCourseListBean> getAllCourseList() {
            return allCourseList;
        }

        public void setAllCourseList(List<AllCourseListBean> allCourseList) {
            this.allCourseList = allCourseList;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public IdiomBean getIdiom() {
            return idiom;
        }

        public void setIdiom(IdiomBean idiom) {
            this.idiom = idiom;
        }

        public PicWriteBean getPicAndWrite() {
            return picAndWrite;
        }

        public void setPicAndWrite(PicWriteBean picAndWrite) {
            this.picAndWrite = picAndWrite;
        }

        /**
         * One course entry: fifteen string fields plus a list of tag strings. Dates and counts
         * stay as text, and no method derives one field from another.
         */
        public static class AllCourseListBean {

            private String courseCover;
            private String productCourseId;
            private String productId;
            private String courseEndTime;
            private String courseStartTime;
            /**
             * Stored apart from courseStartTime and startTimeDisplay. Setting one of the three
             * never updates the others, so a caller that changes a start time must set each one it
             * relies on.
             */
            private String courseStartTimeSrc;
            private String courseTitle;
            private String showTimeState;
            private String startTimeDisplay;
            private String courseType;
            /**
             * A count kept as a String. Summing or comparing counts needs parsing first, since
             * "12" sorts before "9" as text.
             */
            private String courseTaskCount;
            private String gradeGroup;
            private String courseInfo;
            private String courseTaskWeek;
            private String courseSchedule;

            public String getCourseStartTimeSrc() {
                return courseStartTimeSrc;
            }

            public void setCourseStartTimeSrc(String courseStartTimeSrc) {
                this.courseStartTimeSrc = courseStartTimeSrc;
            }

            /**
             * Declared between the accessors, which Java allows, because methods can use a field
             * declared later in the class. The list is stored and returned by reference, with no
             * copy.
             */
            private List<String> tag;

            public String getGradeGroup() {
                return gradeGroup;
            }

            public void setGradeGroup(String gradeGroup) {
                this.gradeGroup = gradeGroup;
            }

            public String getCourseSchedule() {
                return courseSchedule;
            }

            public void setCourseSchedule(String courseSchedule) {
                this.courseSchedule = courseSchedule;
            }

            public String getCourseInfo() {
                return courseInfo;
            }

            public void setCourseInfo(String courseInfo) {
                this.courseInfo = courseInfo;
            }

            public String getCourseTaskWeek() {
                return courseTaskWeek;
            }

            public void setCourseTaskWeek(String courseTaskWeek) {
                this.courseTaskWeek = courseTaskWeek;
            }

            public String getCourseCover() {
                return courseCover;
            }

            public void setCourseCover(String courseCover) {
                this.courseCover = courseCover;
            }

            public String getProductCourseId() {
                return productCourseId;
            }

            public void setProductCourseId(String productCourseId) {
                this.productCourseId = productCourseId;
            }

            public String getStartTimeDisplay() {
                return startTimeDisplay;
            }

            public void setStartTimeDisplay(String startTimeDisplay) {
                this.startTimeDisplay = startTimeDisplay;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getCourseEndTime() {
                return courseEndTime;
            }

            public void setCourseEndTime(String courseEndTime) {
                this.courseEndTime = courseEndTime;
            }

            public String getCourseStartTime() {
                return courseStartTime;
            }

            public void setCourseStartTime(String courseStartTime) {
                this.courseStartTime = courseStartTime;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public void setCourseTitle(String courseTitle) {
                this.courseTitle = courseTitle;
            }

            public String getShowTimeState() {
                return showTimeState;
            }

            public void setShowTimeState(String showTimeState) {
                this.showTimeState = showTimeState;
            }

            public String getCourseType() {
                return courseType;
            }

            public void setCourseType(String courseType) {
                this.courseType = courseType;
            }

            public String getCourseTaskCount() {
                return courseTaskCount;
            }

            public void setCourseTaskCount(String courseTaskCount) {
                this.courseTaskCount = courseTaskCount;
            }

            public List<String> getTag() {
                return tag;
            }

            public void setTag(List<String> tag) {
                this.tag = tag;
            }
        }

        /**
         * A banner entry of four independent strings. Nothing checks that publicityLink or
         * publicityUrl is set for a given publicityType.
         */
        public static class BannerBean {
            private String productId;
            private String publicityUrl;
            private String publicityLink;
            private String publicityType;

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getPublicityLink() {
                return publicityLink;
            }

            public void setPublicityLink(String publicityLink) {
                this.publicityLink = publicityLink;
            }

            public String getPublicityType() {
                return publicityType;
            }

            public void setPublicityType(String publicityType) {
                this.publicityType = publicityType;
            }

            public String getPublicityUrl() {
                return publicityUrl;
            }

            public void setPublicityUrl(String publicityUrl) {
                this.publicityUrl = publicityUrl;
            }
        }

        /**
         * A featured product entry of twelve string fields, one of them declared further down next
         * to its accessors. Flags such as isHot and openClass are text, not booleans, so a test on
         * them compares strings.
         */
        public static class ExcellentCourseBean {
            private String productId;
            private String isHot;
            private String saleUrl;
            private String productName;
            /**
             * A price kept as text. Parse it before any arithmetic, for example with new
             * BigDecimal, since a String cannot be added or compared numerically.
             */
            private String productPrice;
            private String activity;
            private String productType;

            private String openClass;//是否要开课
            private String shareDetalles;//分享详情
            /**
             * Holds ordering values as text. Sorting a list by this string puts "10" before "2",
             * so parse it to a number before using it as a sort key; the same holds for
             * productTypeSort.
             */
            private String productSort;//所有产品的排序
            private String productTypeSort;//每个类型下的产品排序



            public String getShareDetalles() {
                return shareDetalles;
            }

            public void setShareDetalles(String shareDetalles) {
                this.shareDetalles = shareDetalles;
            }

            public String getOpenClass() {
                return openClass;
            }

            public void setOpenClass(String openClass) {
                this.openClass = openClass;
            }

            public String getProductSort() {
                return productSort;
            }

            public void setProductSort(String productSort) {
                this.productSort = productSort;
            }

            public String getProductTypeSort() {
                return productTypeSort;
            }

            public void setProductTypeSort(String productTypeSort) {
                this.productTypeSort = productTypeSort;
            }

            public String getSaleUrl() {
                return saleUrl;
            }

            public void setSaleUrl(String saleUrl) {
                this.saleUrl = saleUrl;
            }

            public String getIsHot() {
                return isHot;
            }

            public void setIsHot(String isHot) {
                this.isHot = isHot;
            }

            public String getProductPosters() {
                return productPosters;
            }

            public void setProductPosters(String productPosters) {
                this.productPosters = productPosters;
            }

            /**
             * Declared after its accessors. Field order does not affect the getter and setter
             * above, which already read and write this field.
             */
            private String productPosters;

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public void setProductPrice(String productPrice) {
                this.productPrice = productPrice;
            }

            public String getActivity() {
                return activity;
            }

            public void setActivity(String activity) {
                this.activity = activity;
            }

            public String getProductType() {
                return productType;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }
        }

        /**
         * One of four types with the same twelve string fields (with DailyParagraphBean, IdiomBean
         * and PicWriteBean). They are unrelated classes, so an instance of one cannot be passed
         * where another is expected, and converting between them means copying field by field.
         */
        public static class DailySentenceBean {
            private String productId;
            private String isRole;
            private String activity;
            private String productType;
            private String productName;
            private String productPrice;
            /**
             * descripe1 and descripe2 are stored separately. The bean never joins them or falls
             * back from one to the other.
             */
            private String descripe1;
            private String descripe2;
            /**
             * isRenewal and renewalUrl are independent fields. Nothing ensures a URL is present
             * when the flag is set, so callers must null-check renewalUrl themselves.
             */
            private String isRenewal;
            private String renewalUrl;
            private String saleUrl;
            /**
             * productPosters and saleUrl are plain strings with no format check. Any text, null or
             * empty passes through unchanged.
             */
            private String productPosters;

            public String getDescripe1() {
                return descripe1;
            }

            public void setDescripe1(String descripe1) {
                this.descripe1 = descripe1;
            }

            public String getDescripe2() {
                return descripe2;
            }

            public void setDescripe2(String descripe2) {
                this.descripe2 = descripe2;
            }

            public String getIsRole() {
                return isRole;
            }

            public void setIsRole(String isRole) {
                this.isRole = isRole;
            }

            public String getSaleUrl() {
                return saleUrl;
            }

            public void setSaleUrl(String saleUrl) {
                this.saleUrl = saleUrl;
            }

            public String getProductPosters() {
                return productPosters;
            }

            public void setProductPosters(String productPosters) {
                this.productPosters = productPosters;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }


            public String getProductPrice() {
                return productPrice;
            }

            public void setProductPrice(String productPrice) {
                this.productPrice = productPrice;
            }

            public String getActivity() {
                return activity;
            }

            public void setActivity(String activity) {
                this.activity = activity;
            }

            public String getProductType() {
                return productType;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getIsRenewal() {
                return isRenewal;
            }

            public void setIsRenewal(String isRenewal) {
                this.isRenewal = isRenewal;
            }

            public String getRenewalUrl() {
                return renewalUrl;
            }

            public void setRenewalUrl(String renewalUrl) {
                this.renewalUrl = renewalUrl;
            }
        }

        /**
         * Same field set as DailySentenceBean, declared in a different order. The order does not
         * change behavior, but a new field has to be added to each of the four sibling types by
         * hand.
         */
        public static class DailyParagraphBean {

            private String productId;
            private String isRole;
            private String activity;
            private String productType;
            private String productName;
            private String productPrice;
            private String descripe1;
            private String descripe2;
            /**
             * renewalUrl is declared before isRenewal here and after it in DailySentenceBean. Each
             * accessor pair still touches only its own field.
             */
            private String renewalUrl;
            private String isRenewal;
            private String productPosters;
            private String saleUrl;

            public String getDescripe1() {
                return descripe1;
            }

            public void setDescripe1(String descripe1) {
                this.descripe1 = descripe1;
            }

            public String getDescripe2() {
                return descripe2;
            }

            public void setDescripe2(String descripe2) {
                this.descripe2 = descripe2;
            }

            public String getIsRole() {
                return isRole;
            }

            public void setIsRole(String isRole) {
                this.isRole = isRole;
            }

            public String getSaleUrl() {
                return saleUrl;
            }

            public void setSaleUrl(String saleUrl) {
                this.saleUrl = saleUrl;
            }

            public String getProductPosters() {
                return productPosters;
            }

            public void setProductPosters(String productPosters) {
                this.productPosters = productPosters;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }


            public String getProductPrice() {
                return productPrice;
            }

            public void setProductPrice(String productPrice) {
                this.productPrice = productPrice;
            }

            public String getActivity() {
                return activity;
            }

            public void setActivity(String activity) {
                this.activity = activity;
            }

            public String getProductType() {
                return productType;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getIsRenewal() {
                return isRenewal;
            }

            public void setIsRenewal(String isRenewal) {
                this.isRenewal = isRenewal;
            }

            public String getRenewalUrl() {
                return renewalUrl;
            }

            public void setRenewalUrl(String renewalUrl) {
                this.renewalUrl = renewalUrl;
            }
        }

        /**
         * Another copy of the twelve-field product shape. It has its own getters and setters, with
         * nothing shared or inherited from the sibling types.
         */
        public static class IdiomBean {
            private String productId;
            private String isRole;
            private String activity;
            private String productType;
            private String productName;
            private String productPrice;
            private String descripe1;
            private String descripe2;
            private String renewalUrl;
            private String isRenewal;
            private String saleUrl;
            private String productPosters;

            public String getDescripe1() {
                return descripe1;
            }

            public void setDescripe1(String descripe1) {
                this.descripe1 = descripe1;
            }

            public String getDescripe2() {
                return descripe2;
            }

            public void setDescripe2(String descripe2) {
                this.descripe2 = descripe2;
            }

            public String getIsRole() {
                return isRole;
            }

            public void setIsRole(String isRole) {
                this.isRole = isRole;
            }

            public String getSaleUrl() {
                return saleUrl;
            }

            public void setSaleUrl(String saleUrl) {
                this.saleUrl = saleUrl;
            }

            public String getProductPosters() {
                return productPosters;
            }

            public void setProductPosters(String productPosters) {
                this.productPosters = productPosters;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }


            public String getProductPrice() {
                return productPrice;
            }

            public void setProductPrice(String productPrice) {
                this.productPrice = productPrice;
            }

            public String getActivity() {
                return activity;
            }

            public void setActivity(String activity) {
                this.activity = activity;
            }

            public String getProductType() {
                return productType;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getIsRenewal() {
                return isRenewal;
            }

            public void setIsRenewal(String isRenewal) {
                this.isRenewal = isRenewal;
            }

            public String getRenewalUrl() {
                return renewalUrl;
            }

            public void setRenewalUrl(String renewalUrl) {
                this.renewalUrl = renewalUrl;
            }
        }

        /**
         * The fourth copy of the product shape, held in DataBean under the field picAndWrite. Its
         * fields match DailySentenceBean in order.
         */
        public static class PicWriteBean {
            private String productId;
            private String isRole;
            private String activity;
            private String productType;
            private String productName;
            private String productPrice;
            private String descripe1;
            private String descripe2;
            private String isRenewal;
            private String renewalUrl;
            private String saleUrl;
            private String productPosters;

            public String getDescripe1() {
                return descripe1;
            }

            public void setDescripe1(String descripe1) {
                this.descripe1 = descripe1;
            }

            public String getDescripe2() {
                return descripe2;
            }

            public void setDescripe2(String descripe2) {
                this.descripe2 = descripe2;
            }

            public String getIsRole() {
                return isRole;
            }

            public void setIsRole(String isRole) {
                this.isRole = isRole;
            }

            public String getSaleUrl() {
                return saleUrl;
            }

            public void setSaleUrl(String saleUrl) {
                this.saleUrl = saleUrl;
            }

            public String getProductPosters() {
                return productPosters;
            }

            public void setProductPosters(String productPosters) {
                this.productPosters = productPosters;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }


            public String getProductPrice() {
                return productPrice;
            }

            public void setProductPrice(String productPrice) {
                this.productPrice = productPrice;
            }

            public String getActivity() {
                return activity;
            }

            public void setActivity(String activity) {
                this.activity = activity;
            }

            public String getProductType() {
                return productType;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getIsRenewal() {
                return isRenewal;
            }

            public void setIsRenewal(String isRenewal) {
                this.isRenewal = isRenewal;
            }

            public String getRenewalUrl() {
                return renewalUrl;
            }

            public void setRenewalUrl(String renewalUrl) {
                this.renewalUrl = renewalUrl;
            }
        }
    }
}
