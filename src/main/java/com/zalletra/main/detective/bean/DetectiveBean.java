/*
 * Read-only holder of a return code and a list of DataBean entries, each with title, questionType,
 * answer, userAnswer, an isright flag and a list of OptionListBean pairs. Every getter returns its
 * field directly, so the lists handed out are the bean's own objects and may be null.
 */
package com.zalletra.main.detective.bean;

import java.util.List;

public class DetectiveBean {
    private String returnCode;
    private List<DataBean> data;

    public String getReturnCode() {
        return returnCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String questionType;
        private String answer;
        private String userAnswer;
        /**
         * isright is a String, so checks against it compare text rather than a boolean.
         */
        private String isright;
        private List<OptionListBean> optionList;

        public String getTitle() {
            return title;
        }

        public String getQuestionType() {
            return questionType;
        }

        public String getAnswer() {
            return answer;
        }

        public String getUserAnswer() {
            return userAnswer;
        }

        public String getIsright() {
            return isright;
        }

        public List<OptionListBean> getOptionList() {
            return optionList;
        }

        public static class OptionListBean {
            private String optionNumber;
            private String content;

            public String getOptionNumber() {
                return optionNumber;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
