package com.zalletra.main.studyWriteCourse.bean;

import com.zalletra.beanNew.WriteShareBean;

/** The same invitation answer as the writing-materials course's: its nested types are inherited. */
public class SWShareBean extends WriteShareBean {
}
