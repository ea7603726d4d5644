/*
 * Holds the response listing a book's plan modules grouped by position: the return code and
 * message plus a list of DataBean groups. Each group has a position, an all-finished flag and a
 * list of ModulListBean modules. Unlike most beans in this package it has setters for the finish,
 * save and evaluation-success flags, so the client can change group and module state in memory
 * without a new response.
 */
package com.zalletra.beanNew;

import java.util.List;

public class RCBookDetailThreeBean {

    private String returnCode;
    private String returnMsg;
    private List<DataBean> data;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String modulePosition;
        private String isAllFinish;
        private List<ModulListBean> modulList;

        public String getModulePosition() {
            return modulePosition;
        }

        public String getIsAllFinish() {
            return isAllFinish;
        }

        /**
         * Changes only this group's flag; nothing here recomputes it from the modules, so callers
         * must keep it in step with each module's isFinish.
         */
        public void setIsAllFinish(String isAllFinish) {
            this.isAllFinish = isAllFinish;
        }

        public List<ModulListBean> getModulList() {
            return modulList;
        }

        /**
         * One module within a group, with id, name, type and state flags kept as raw strings.
         */
        public static class ModulListBean {

            private String moduleId;
            private String moduleName;
            private String moduleType;
            private String isFinish;
            private String isSave;
            private String isEvaluate;
            private String isEvaluateSccess;

            public String getModuleId() {
                return moduleId;
            }

            public String getModuleName() {
                return moduleName;
            }

            public String getModuleType() {
                return moduleType;
            }

            public String getIsFinish() {
                return isFinish;
            }

            /**
             * The setters change this shared instance, so every list or view holding the same
             * object sees the new value at once.
             */
            public void setIsFinish(String isFinish) {
                this.isFinish = isFinish;
            }

            public String getIsSave() {
                return isSave;
            }

            public void setIsSave(String isSave) {
                this.isSave = isSave;
            }

            public String getIsEvaluate() {
                return isEvaluate;
            }

            public String getIsEvaluateSccess() {
                return isEvaluateSccess;
            }

            /**
             * The isEvaluateSccess spelling is part of both the getter and setter names, and
             * callers must use it as it stands.
             */
            public void setIsEvaluateSccess(String isEvaluateSccess) {
                this.isEvaluateSccess = isEvaluateSccess;
            }
        }
    }
}
