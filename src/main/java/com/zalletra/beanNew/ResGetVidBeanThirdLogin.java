/*
 * Carries only a return code and a return message, with no data part.
 */
package com.zalletra.beanNew;

public class ResGetVidBeanThirdLogin {

    private String returnCode;
    private String returnMsg;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }
}
