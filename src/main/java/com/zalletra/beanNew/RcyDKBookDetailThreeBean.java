/*
 * Holds a parsed book-detail response three levels deep. The outer data is a DataBeanX carrying
 * classId and a list of DataBean; each DataBean carries an all-finished flag, a modulePosition and
 * a list of ModulListBean module entries. Each module entry holds its id, type, name and flags for
 * evaluation, completion and saving. All values are Strings or lists of these beans, null until
 * set, and the class only stores and returns them.
 */
package com.zalletra.beanNew;

import java.util.List;

public class RcyDKBookDetailThreeBean {

    /**
     * data : {"classId":"232","data":[{"moduleId":"60000","moduleType":"0","isSave":"0","modulePosition":"1","moduleName":"唐诗三百首 听力原文","isEvaluateSccess":"1","isEvaluate":"0","isFinish":"1"},{"moduleId":"60001","moduleType":"1","isSave":"0","modulePosition":"2","moduleName":"唐诗三百首 听力原文","isEvaluateSccess":"0","isEvaluate":"0","isFinish":"0"},{"moduleId":"60002","moduleType":"2","isSave":"0","modulePosition":"3","moduleName":"唐诗三百首 口语原文","isEvaluateSccess":"0","isEvaluate":"0","isFinish":"0"}]}
     * returnCode : 0
     * returnMsg : 返回成功
     */

    private DataBeanX data;
    /**
     * Compare as text, e.g. "0".equals(getReturnCode()), which gives false for null instead of
     * throwing.
     */
    private String returnCode;
    private String returnMsg;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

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

    /**
     * Named DataBeanX rather than DataBean because Java forbids a member class from sharing the
     * simple name of an enclosing class, and DataBeanX itself encloses a DataBean.
     */
    public static class DataBeanX {
        /**
         * classId : 232
         * data : [{"moduleId":"60000","moduleType":"0","isSave":"0","modulePosition":"1","moduleName":"唐诗三百首 听力原文","isEvaluateSccess":"1","isEvaluate":"0","isFinish":"1"},{"moduleId":"60001","moduleType":"1","isSave":"0","modulePosition":"2","moduleName":"唐诗三百首 听力原文","isEvaluateSccess":"0","isEvaluate":"0","isFinish":"0"},{"moduleId":"60002","moduleType":"2","isSave":"0","modulePosition":"3","moduleName":"唐诗三百首 口语原文","isEvaluateSccess":"0","isEvaluate":"0","isFinish":"0"}]
         */

        private String classId;
        /**
         * This is the second field named data in this response. The outer getData() returns a
         * DataBeanX and this one returns List<DataBean>, so the full path is getData().getData().
         */
        private List<DataBean> data;

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One element of the inner data list. Each element holds its own modulList, so walking
         * every module means two nested loops: the outer one over DataBean and the inner one over
         * modulList.
         */
        public static class DataBean {
            /**
             * Test with "1".equals(...), so a null flag yields false rather than a
             * NullPointerException.
             */
            private String isAllFinish; //否是所有课程都已完成，0 未完成，1 已完成

            public String getIsAllFinish() {
                return isAllFinish;
            }

            public void setIsAllFinish(String isAllFinish) {
                this.isAllFinish = isAllFinish;
            }

            /**
             * This DataBean-level modulePosition is separate from the field of the same name in
             * each ModulListBean; setting one never changes the other.
             */
            public String getModulePosition() {
                return modulePosition;
            }

            public void setModulePosition(String modulePosition) {
                this.modulePosition = modulePosition;
            }

            // 模块  1  听力 2 口语 3 语音测评 schoolType 学校类型1 小学、2中学
            private String modulePosition;

            public List<ModulListBean> getModulList() {
                return modulList;
            }

            public void setModulList(List<ModulListBean> modulList) {
                this.modulList = modulList;
            }

            /**
             * Declared after its accessors, which Java allows. The list is null until set, so
             * check it before iterating.
             */
            private List<ModulListBean> modulList;

            /**
             * Static nested like the levels above, so instances need no enclosing DataBean object.
             */
            public static class ModulListBean{
                /**
                 * moduleId : 60000
                 * moduleType : 0
                 * isSave : 0
                 * modulePosition : 1
                 * moduleName : 唐诗三百首 听力原文
                 * isEvaluateSccess : 1
                 * isEvaluate : 0
                 * isFinish : 1
                 */
                private String moduleId;
                private String moduleType;//0 听力,1口语,2,跟读
                private String moduleName;
                /**
                 * The getter and setter are named after this exact spelling, so a mapper matching
                 * by name looks for a key spelled the same way.
                 */
                private String isEvaluateSccess;//单元是否完成 1 完成 0 未完成
                private String isEvaluate;//是否评测 0 未评测 1 评测
                private String isFinish;//是否完成 	0 未完成 1 完成
                private String isSave;      //是否保存成功 0 保存失败  1  成功
                /**
                 * It is a String, so "1" and "01" are different values to equals. Parse it first
                 * if a numeric match is wanted.
                 */
                private String modulePosition;  //模块位置 1  听力 2 口语 3 语音测评 schoolType 学校类型1 小学、2中学  (保存的时候使用)

                public String getIsFinish() {
                    return isFinish;
                }

                public void setIsFinish(String isFinish) {
                    this.isFinish = isFinish;
                }

                public String getModuleId() {
                    return moduleId;
                }

                public void setModuleId(String moduleId) {
                    this.moduleId = moduleId;
                }

                public String getModuleName() {
                    return moduleName;
                }

                public void setModuleName(String moduleName) {
                    this.moduleName = moduleName;
                }

                public String getModulePosition() {
                    return modulePosition;
                }

                public void setModulePosition(String modulePosition) {
                    this.modulePosition = modulePosition;
                }

                public String getModuleType() {
                    return moduleType;
                }

                public void setModuleType(String moduleType) {
                    this.moduleType = moduleType;
                }

                public String getIsEvaluate() {
                    return isEvaluate;
                }

                public void setIsEvaluate(String isEvaluate) {
                    this.isEvaluate = isEvaluate;
                }

                public String getIsEvaluateSccess() {
                    return isEvaluateSccess;
                }

                public void setIsEvaluateSccess(String isEvaluateSccess) {
                    this.isEvaluateSccess = isEvaluateSccess;
                }

                public String getIsSave() {
                    return isSave;
                }

                public void setIsSave(String isSave) {
                    this.isSave = isSave;
                }
            }
        }
    }
}
