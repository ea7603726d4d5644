/*
 * Maps one response that carries a rule code and a list of members, each with names, a number, an
 * id, a picture and a power value. The top level holds the status code and message beside the
 * nested DataEntity. Every leaf value is a String.
 */
package com.zalletra.beanNew;

import java.util.List;

/**
 * describe:成员列表 权限列表 规则列表bean
 */
public class MyTimeBean {

    /**
     * returnCode : 0
     * data : {"rule":"1","memberList":[{"nickName":"dede","number":"10","memberId":"1","headPic":"","powerValue":"20"},{"nickName":"hhh","number":"15","memberId":"2","headPic":"","powerValue":"20"},{"nickName":"jjj","number":"20","memberId":"4","headPic":"","powerValue":"200"}]}
     * returnMsg : 操作成功
     */

    private String returnCode;
    /**
     * Null until set. memberList inside it may also be null, so both need a check before
     * iterating.
     */
    private DataEntity data;
    private String returnMsg;

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public DataEntity getData() {
        return data;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public static class DataEntity {
        /**
         * rule : 1
         * memberList : [{"nickName":"dede","number":"10","memberId":"1","headPic":"","powerValue":"20"},{"nickName":"hhh","number":"15","memberId":"2","headPic":"","powerValue":"20"},{"nickName":"jjj","number":"20","memberId":"4","headPic":"","powerValue":"200"}]
         */

        private String rule;
        /**
         * Keeps the order of the response array; nothing in this class sorts or filters it.
         */
        private List<MemberListEntity> memberList;

        public void setRule(String rule) {
            this.rule = rule;
        }

        public void setMemberList(List<MemberListEntity> memberList) {
            this.memberList = memberList;
        }

        public String getRule() {
            return rule;
        }

        public List<MemberListEntity> getMemberList() {
            return memberList;
        }

        public static class MemberListEntity {
            /**
             * nickName : dede
             * name :
             * number : 10
             * memberId : 1
             * headPic :
             * powerValue : 20
             */

            private String nickName;
            /**
             * name appears in the field comment but not in the sample JSON, so it stays null
             * whenever the response omits it.
             */
            private String name;
            private String number;
            /**
             * The sample ids are "1", "2" and "4", which are not contiguous, so memberId cannot
             * serve as a position in memberList.
             */
            private String memberId;
            private String headPic;
            /**
             * Kept as text. Compared as Strings, "200" sorts before "30", so parse the value to a
             * number before ranking members.
             */
            private String powerValue;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            public void setPowerValue(String powerValue) {
                this.powerValue = powerValue;
            }

            public String getNickName() {
                return nickName;
            }

            public String getNumber() {
                return number;
            }

            public String getMemberId() {
                return memberId;
            }

            public String getHeadPic() {
                return headPic;
            }

            public String getPowerValue() {
                return powerValue;
            }
        }
    }
}
