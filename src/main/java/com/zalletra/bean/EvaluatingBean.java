/*
 * Holds a response made of an int returnCode, a returnMsg string and a list of question entries,
 * each carrying its own list of option entries. Every level is a plain mutable holder: setters
 * store the given value or list reference as is, and getters hand back that same reference, so
 * nothing is validated, copied or sorted. Until they are set, ints read as 0 and strings and lists
 * read as null.
 */
package com.zalletra.bean;

import java.util.List;

public class EvaluatingBean {

    private int returnCode;
    private String returnMsg;

    /**
     * Null until setData is called, so callers iterating it must check for null; changes made
     * through the returned list show up in this bean.
     */
    private List<DataEntity> data;

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One question entry. Its orderNo and score are plain ints that default to 0, and nothing here
     * orders optionList or the outer data list by orderNo; the order is whatever the list was
     * built with.
     */
    public static class DataEntity {
        private String questionDimension;
        private String title;
        private int evaluationQuestionsId;
        private int orderNo;
        /**
         * answerKeys and answer are separate free strings; no method compares them or derives
         * score from them.
         */
        private String answerKeys;
        private String questionImagePath;
        private int score;
        private String answer;
        private String questionType;
        private String questionDifficulty;

        /**
         * Null until set; a null list and an empty list are distinct states that callers may need
         * to handle separately.
         */
        private List<OptionListEntity> optionList;

        public void setQuestionDimension(String questionDimension) {
            this.questionDimension = questionDimension;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setEvaluationQuestionsId(int evaluationQuestionsId) {
            this.evaluationQuestionsId = evaluationQuestionsId;
        }

        public void setOrderNo(int orderNo) {
            this.orderNo = orderNo;
        }

        public void setAnswerKeys(String answerKeys) {
            this.answerKeys = answerKeys;
        }

        public void setQuestionImagePath(String questionImagePath) {
            this.questionImagePath = questionImagePath;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        public void setQuestionDifficulty(String questionDifficulty) {
            this.questionDifficulty = questionDifficulty;
        }

        public void setOptionList(List<OptionListEntity> optionList) {
            this.optionList = optionList;
        }

        public String getQuestionDimension() {
            return questionDimension;
        }

        public String getTitle() {
            return title;
        }

        public int getEvaluationQuestionsId() {
            return evaluationQuestionsId;
        }

        public int getOrderNo() {
            return orderNo;
        }

        public String getAnswerKeys() {
            return answerKeys;
        }

        public String getQuestionImagePath() {
            return questionImagePath;
        }

        public int getScore() {
            return score;
        }

        public String getAnswer() {
            return answer;
        }

        public String getQuestionType() {
            return questionType;
        }

        public String getQuestionDifficulty() {
            return questionDifficulty;
        }

        public List<OptionListEntity> getOptionList() {
            return optionList;
        }

        /**
         * One option of a question. Its evaluationQuestionsId is set independently of the
         * enclosing DataEntity's field of the same name, so nothing here ensures the two match.
         */
        public static class OptionListEntity {
            private String content;
            private int evaluationQuestionsId;
            private String optionNumber;

            public void setContent(String content) {
                this.content = content;
            }

            public void setEvaluationQuestionsId(int evaluationQuestionsId) {
                this.evaluationQuestionsId = evaluationQuestionsId;
            }

            public void setOptionNumber(String optionNumber) {
                this.optionNumber = optionNumber;
            }

            public String getContent() {
                return content;
            }

            public int getEvaluationQuestionsId() {
                return evaluationQuestionsId;
            }

            public String getOptionNumber() {
                return optionNumber;
            }
        }
    }
}
