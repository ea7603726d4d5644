/*
 * Wraps the response to one relay turn. Alongside the return code and message, its DataBean splits
 * the payload into a robot part (RobotMapBean), a user part (UserMapBean) and a robotfail string.
 * Callers read whichever part is present. Every part may be null when it was not set, so each
 * getter result needs a null check before its nested values are read.
 */
package com.zalletra.main.relayIdioms.bean;

public class RelayIdiomsData {

    private String returnCode;
    private String returnMsg;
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
     * Groups the two sides of a turn. robotMap and userMap are independent objects, and either can
     * be null without affecting the other.
     */
    public static class DataBean {

        private RobotMapBean robotMap;
        /**
         * Kept as a String, not a boolean, so whatever the caller tests it against must match the
         * text exactly.
         */
        private String robotfail;
        private UserMapBean userMap;

        public UserMapBean getUserMap() {
            return userMap;
        }

        public void setUserMap(UserMapBean userMap) {
            this.userMap = userMap;
        }

        public RobotMapBean getRobotMap() {
            return robotMap;
        }

        public void setRobotMap(RobotMapBean robotMap) {
            this.robotMap = robotMap;
        }

        public String getRobotfail() {
            return robotfail;
        }

        public void setRobotfail(String robotfail) {
            this.robotfail = robotfail;
        }



        /**
         * The robot's move. Unlike the user side it also carries challengeNum and pinyinE, so only
         * this part can update those counters and the pinyin value.
         */
        public static class RobotMapBean {

            private String challengeNum;
            private String pinyinE;
            private String roundNum;
            private String chainTips;
            private String idiom;

            public String getPinyinE() {
                return pinyinE;
            }

            public void setPinyinE(String pinyinE) {
                this.pinyinE = pinyinE;
            }

            public String getChainTips() {
                return chainTips;
            }

            public void setChainTips(String chainTips) {
                this.chainTips = chainTips;
            }

            public String getIdiom() {
                return idiom;
            }

            public void setIdiom(String idiom) {
                this.idiom = idiom;
            }

            public String getChallengeNum() {
                return challengeNum;
            }

            public void setChallengeNum(String challengeNum) {
                this.challengeNum = challengeNum;
            }

            public String getRoundNum() {
                return roundNum;
            }

            public void setRoundNum(String roundNum) {
                this.roundNum = roundNum;
            }
        }

        /**
         * The user's move, limited to roundNum, chainTips and idiom; any challenge count has to
         * come from the robot side or elsewhere.
         */
        public static class UserMapBean {

            private String roundNum;
            private String chainTips;
            private String idiom;

            public String getIdiom() {
                return idiom;
            }

            public void setIdiom(String idiom) {
                this.idiom = idiom;
            }

            public String getRoundNum() {
                return roundNum;
            }

            public void setRoundNum(String roundNum) {
                this.roundNum = roundNum;
            }

            public String getChainTips() {
                return chainTips;
            }

            public void setChainTips(String chainTips) {
                this.chainTips = chainTips;
            }
        }
    }
}
