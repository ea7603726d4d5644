/*
 * Holds the response for a plan module made of assignments: the return code and message plus a
 * DataBean. The DataBean has the course title, sharing fields, year-card, card-type and finish
 * flags, and a list of ModuleInfoBean items. Each item describes one entry with a type, title,
 * description, timeline id and a submit flag, and all values are strings read through getters.
 */
package com.zalletra.beanNew;

import java.util.List;

public class RCBookDetailPlanJobBean {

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

        private String courseTitle;
        private String getScholarshipUrl;
        private String moduleName;
        private String isYearCard;
        private String cardType;
        private String isFinish;
        private String shareImg;
        private String shareTitle;
        /**
         * Here moduleInfo is a list, unlike the plain string of the same name in the video-plan
         * bean, so code shared between the two beans must keep the types apart.
         */
        private List<ModuleInfoBean> moduleInfo;

        public String getCourseTitle() {
            return courseTitle;
        }

        public String getGetScholarshipUrl() {
            return getScholarshipUrl;
        }

        public String getModuleName() {
            return moduleName;
        }

        public String getIsYearCard() {
            return isYearCard;
        }

        public String getCardType() {
            return cardType;
        }

        public String getIsFinish() {
            return isFinish;
        }

        public String getShareImg() {
            return shareImg;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public List<ModuleInfoBean> getModuleInfo() {
            return moduleInfo;
        }

        /**
         * One entry of the module's list; type and isSubmitJob stay raw strings, and this class
         * does not interpret them.
         */
        public static class ModuleInfoBean {

            private String type;
            private String title;
            private String desc;
            /**
             * Only stored and returned; no link to any other bean is made from this id here.
             */
            private String timelineId;
            private String isSubmitJob;

            public String getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public String getTimelineId() {
                return timelineId;
            }

            public String getIsSubmitJob() {
                return isSubmitJob;
            }
        }
    }
}
