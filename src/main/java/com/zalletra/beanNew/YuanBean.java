package com.zalletra.beanNew;

import java.io.Serializable;

/**
 * Wraps a reply with returnCode and a DataBean of job counts; the class and its inner type are
 * Serializable, so the whole reply can be serialized.
 */
public class YuanBean implements Serializable {
    private DataBean data;
    private String returnCode;

    public DataBean getData() {
        return data;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public static class DataBean implements Serializable {
        /**
         * allJobNum and myJobNum are ints while notSubmitNum is a string, so callers compare them
         * differently.
         */
        private int allJobNum;
        private int myJobNum;
        private String notSubmitNum;

        public int getAllJobNum() {
            return allJobNum;
        }

        public int getMyJobNum() {
            return myJobNum;
        }

        public String getNotSubmitNum() {
            return notSubmitNum;
        }
    }
}
