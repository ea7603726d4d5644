package com.zalletra.beanNew;

import java.util.List;

/**
 * 选课(选书)页的全部书单,按第一目录分组
 */
public class RCAllBookListBeanResult {

    private String returnCode;
    private String returnMsg;
    private List<RCFirstTypeBookListBean> data;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public List<RCFirstTypeBookListBean> getData() {
        return data;
    }
}
