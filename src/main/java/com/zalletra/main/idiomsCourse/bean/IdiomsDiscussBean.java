package com.zalletra.main.idiomsCourse.bean;

import com.zalletra.beanNew.WritingFodderDiscussResBean;

/** The same discussion answer as the writing-materials course's: its nested types are inherited. */
public class IdiomsDiscussBean extends WritingFodderDiscussResBean {
}
