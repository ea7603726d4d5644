/*
 * Holds a response whose data is a list of questions, each with a list of options, alongside a
 * return code and message. All three classes implement Serializable, and every method only stores
 * or returns a field unchanged. The question fields match ResEvaluatResultBean's question type
 * except that ownerAswer is absent there, and the option fields match exactly. Values stay null
 * until set, and lists are shared by reference with whoever passed them in.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance walks the data list and each element in it, so the List implementation
 * given to setData must itself be serializable. No serialVersionUID is declared, so changing the
 * fields changes the computed one and breaks reading older serialized forms.
 */
public class ResEvaluatingBean implements Serializable {

    private String returnCode;
    private String returnMsg;
    /**
     * A List here rather than a single object. null means it was never set, and an empty list
     * means there are no questions; callers should handle both.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer instance. Its field set is the same as
     * the result question type's, minus ownerAswer.
     */
    public static class DataBean  implements Serializable{

        private String answer;
        private String title;
        private String score;
        private String answerKeys;
        private String answerKeysFileUrl;
        private String evaluationQuestionsId;
        private String evaluationQuestionsMiddleId;

        /**
         * Kept as text. The list keeps whatever order it was given in, and nothing here reorders
         * it by this value; sorting the Strings would put "10" before "9".
         */
        private String sortCode;
        private String questionFileType;
        private String questionType;
        private String questionDifficulty;
        private String questionDimension;
        private String questionKnowledge;
        /**
         * Null until set; the getter returns this same reference, so the options are shared rather
         * than copied.
         */
        private List<OptionListBean> optionList;

        public String getEvaluationQuestionsMiddleId() {
            return evaluationQuestionsMiddleId;
        }

        public void setEvaluationQuestionsMiddleId(String evaluationQuestionsMiddleId) {
            this.evaluationQuestionsMiddleId = evaluationQuestionsMiddleId;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getAnswerKeys() {
            return answerKeys;
        }

        public void setAnswerKeys(String answerKeys) {
            this.answerKeys = answerKeys;
        }

        public String getAnswerKeysFileUrl() {
            return answerKeysFileUrl;
        }

        public void setAnswerKeysFileUrl(String answerKeysFileUrl) {
            this.answerKeysFileUrl = answerKeysFileUrl;
        }

        public String getEvaluationQuestionsId() {
            return evaluationQuestionsId;
        }

        public void setEvaluationQuestionsId(String evaluationQuestionsId) {
            this.evaluationQuestionsId = evaluationQuestionsId;
        }

        public String getQuestionDifficulty() {
            return questionDifficulty;
        }

        public void setQuestionDifficulty(String questionDifficulty) {
            this.questionDifficulty = questionDifficulty;
        }

        public String getQuestionDimension() {
            return questionDimension;
        }

        public void setQuestionDimension(String questionDimension) {
            this.questionDimension = questionDimension;
        }

        public String getQuestionFileType() {
            return questionFileType;
        }

        public void setQuestionFileType(String questionFileType) {
            this.questionFileType = questionFileType;
        }

        public String getQuestionKnowledge() {
            return questionKnowledge;
        }

        public void setQuestionKnowledge(String questionKnowledge) {
            this.questionKnowledge = questionKnowledge;
        }

        public String getQuestionType() {
            return questionType;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getSortCode() {
            return sortCode;
        }

        public void setSortCode(String sortCode) {
            this.sortCode = sortCode;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<OptionListBean> getOptionList() {
            return optionList;
        }

        public void setOptionList(List<OptionListBean> optionList) {
            this.optionList = optionList;
        }

        /**
         * Serializable like its enclosing type, so serializing a question also serializes its
         * options.
         */
        public static class OptionListBean  implements Serializable{

            /**
             * The option number is held as text and is unrelated to the order of optionList.
             */
            private String optionNumber;
            private String contentFileUrl;
            private String questionFileType;
            private String optionId;
            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getContentFileUrl() {
                return contentFileUrl;
            }

            public void setContentFileUrl(String contentFileUrl) {
                this.contentFileUrl = contentFileUrl;
            }

            public String getOptionId() {
                return optionId;
            }

            public void setOptionId(String optionId) {
                this.optionId = optionId;
            }

            public String getOptionNumber() {
                return optionNumber;
            }

            public void setOptionNumber(String optionNumber) {
                this.optionNumber = optionNumber;
            }

            public String getQuestionFileType() {
                return questionFileType;
            }

            public void setQuestionFileType(String questionFileType) {
                this.questionFileType = questionFileType;
            }
        }
    }
}
