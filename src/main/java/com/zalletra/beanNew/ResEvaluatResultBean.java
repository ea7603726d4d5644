/*
 * Holds an evaluation result response made of a return code, a message and one DataBean with a
 * total score, a member id and a list of questions, each with its own list of options. The nested
 * question type has the same fields as ResEvaluatingBean.DataBean plus ownerAswer, and its option
 * type has the same five fields as ResEvaluatingBean's option type. Because they are distinct
 * classes, moving data between the two responses means copying field by field. Every method is a
 * plain getter or setter, and unlike the other two responses in this package, none of these
 * classes implements Serializable.
 */
package com.zalletra.beanNew;

import java.util.List;

/**
 * Does not implement Serializable, nor do its nested classes, so writing an instance with Java
 * object serialization throws NotSerializableException.
 */
public class ResEvaluatResultBean {

    /**
     * Text, not a number, so compare it with equals() after checking for null.
     */
    private String returnCode;
    private DataBean data;
    private String returnMsg;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    /**
     * Static nested, so it can be built without an enclosing instance. It holds a single result
     * object, not a list.
     */
    public static class DataBean {

        /**
         * Stored as given; no code here sums the question scores into it, so it can disagree with
         * them. For example, two questions scored "2" and "3" total 5 only after each is parsed;
         * joining the Strings gives "23".
         */
        private String totalScore;
        private String memberId;
        /**
         * Null until set. Once set, the getter hands back that same list, so edits through either
         * reference affect both.
         */
        private List<EvaluationQuestionsListBean> evaluationQuestionsList;

        public String getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(String totalScore) {
            this.totalScore = totalScore;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public List<EvaluationQuestionsListBean> getEvaluationQuestionsList() {
            return evaluationQuestionsList;
        }

        public void setEvaluationQuestionsList(List<EvaluationQuestionsListBean> evaluationQuestionsList) {
            this.evaluationQuestionsList = evaluationQuestionsList;
        }

        /**
         * One answered question. It has ResEvaluatingBean.DataBean's fields plus ownerAswer, all
         * as Strings except optionList.
         */
        public static class EvaluationQuestionsListBean {

            private String answer;
            private String answerKeys;
            private String answerKeysFileUrl;
            private String evaluationQuestionsId;
            private String evaluationQuestionsMiddleId;
            /**
             * The field that is not present in ResEvaluatingBean.DataBean. Its accessors
             * getOwnerAswer and setOwnerAswer follow this spelling exactly, and so does the bean
             * property name derived from them.
             */
            private String ownerAswer;
            private String questionDifficulty;
            private String questionDimension;
            private String questionFileType;
            private String questionKnowledge;
            private String questionType;
            /**
             * A per-question score kept as text; parse it before adding it to other scores or
             * comparing it with totalScore.
             */
            private String score;
            /**
             * Ordering questions by this String is lexical, so "10" comes before "9"; parse it to
             * sort numerically. Nothing here sorts evaluationQuestionsList by it.
             */
            private String sortCode;
            private String title;
            /**
             * Null until set, and then the exact list passed in.
             */
            private List<OptionListBean> optionList;

            public String getEvaluationQuestionsId() {
                return evaluationQuestionsId;
            }

            public void setEvaluationQuestionsId(String evaluationQuestionsId) {
                this.evaluationQuestionsId = evaluationQuestionsId;
            }

            public String getAnswerKeys() {
                return answerKeys;
            }

            public void setAnswerKeys(String answerKeys) {
                this.answerKeys = answerKeys;
            }

            public String getOwnerAswer() {
                return ownerAswer;
            }

            public void setOwnerAswer(String ownerAswer) {
                this.ownerAswer = ownerAswer;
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

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public String getEvaluationQuestionsMiddleId() {
                return evaluationQuestionsMiddleId;
            }

            public void setEvaluationQuestionsMiddleId(String evaluationQuestionsMiddleId) {
                this.evaluationQuestionsMiddleId = evaluationQuestionsMiddleId;
            }

            public String getQuestionDimension() {
                return questionDimension;
            }

            public void setQuestionDimension(String questionDimension) {
                this.questionDimension = questionDimension;
            }

            public String getQuestionKnowledge() {
                return questionKnowledge;
            }

            public void setQuestionKnowledge(String questionKnowledge) {
                this.questionKnowledge = questionKnowledge;
            }

            public String getQuestionFileType() {
                return questionFileType;
            }

            public void setQuestionFileType(String questionFileType) {
                this.questionFileType = questionFileType;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAnswerKeysFileUrl() {
                return answerKeysFileUrl;
            }

            public void setAnswerKeysFileUrl(String answerKeysFileUrl) {
                this.answerKeysFileUrl = answerKeysFileUrl;
            }

            public String getQuestionType() {
                return questionType;
            }

            public void setQuestionType(String questionType) {
                this.questionType = questionType;
            }

            public String getQuestionDifficulty() {
                return questionDifficulty;
            }

            public void setQuestionDifficulty(String questionDifficulty) {
                this.questionDifficulty = questionDifficulty;
            }

            public List<OptionListBean> getOptionList() {
                return optionList;
            }

            public void setOptionList(List<OptionListBean> optionList) {
                this.optionList = optionList;
            }

            /**
             * One option of a question. It carries its own questionFileType, which is set
             * separately from the question's field of the same name; nothing copies one to the
             * other.
             */
            public static class OptionListBean {

                /**
                 * The option's number is held as text, so ordering options by it has the same
                 * lexical behaviour as sortCode.
                 */
                private String optionNumber;
                private String questionFileType;
                private String contentFileUrl;
                private String optionId;
                private String content;

                public String getQuestionFileType() {
                    return questionFileType;
                }

                public void setQuestionFileType(String questionFileType) {
                    this.questionFileType = questionFileType;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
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

                public String getContentFileUrl() {
                    return contentFileUrl;
                }

                public void setContentFileUrl(String contentFileUrl) {
                    this.contentFileUrl = contentFileUrl;
                }
            }
        }
    }
}
