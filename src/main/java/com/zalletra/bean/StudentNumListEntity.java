package com.zalletra.bean;

import java.io.Serializable;

public class StudentNumListEntity implements Serializable {
    private String dateDay;

    public String getDateDay() {
        return dateDay;
    }
}
