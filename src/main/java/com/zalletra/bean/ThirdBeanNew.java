/*
 * Serializable holder for an int return code only, which is 0 when unset.
 */
package com.zalletra.bean;

import java.io.Serializable;

public class ThirdBeanNew implements Serializable {
    private int returnCode;

    public int getReturnCode() {
        return returnCode;
    }
}
