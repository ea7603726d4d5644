/*
 * Serializable holder for two int job counts, both 0 when unset. MyenergBean carries the same pair
 * of fields.
 */
package com.zalletra.bean;

import java.io.Serializable;

public class WorksBean implements Serializable {
    private int jobCount;
    private int jobSubCount;

    public int getJobCount() {
        return jobCount;
    }

    public int getJobSubCount() {
        return jobSubCount;
    }
}
