/*
 * Holds a writing-material summary under a return code and message: head picture, nickname, class
 * name, a collect value and an integral value, all as Strings. The beans have getters only and do
 * not implement Serializable, so values are set through reflection.
 */
package com.zalletra.beanNew;

public class WriteFodderMyBean {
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
        private String headPic;
        private String nickName;
        private String className;
        private String collect;
        private String integral;

        public String getHeadPic() {
            return headPic;
        }

        public String getNickName() {
            return nickName;
        }

        public String getClassName() {
            return className;
        }

        public String getCollect() {
            return collect;
        }

        public String getIntegral() {
            return integral;
        }
    }
}
