package com.zalletra.bean;

import java.io.Serializable;

public class SpeechesNumListEntityBean implements Serializable {
    private String dateDay;

    public String getDateDay() {
        return dateDay;
    }
}
