/*
 * Response holder pairing a string return code with a list of CouserRemindGd records from the
 * greenDaoDb package.
 */
package com.zalletra.beanNew;

import com.zalletra.greenDaoDb.CouserRemindGd;
import java.util.List;

public class CouserRemindBeanResult {

    private String returnCode;
    private List<CouserRemindGd> data;

    public String getReturnCode() {
        return returnCode;
    }

    public List<CouserRemindGd> getData() {
        return data;
    }
}
