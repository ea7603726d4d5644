package com.zalletra.main.pictureWriting.bean;

import com.zalletra.beanNew.WritingFodderDiscussResBean;

/** The same discussion answer as the writing-materials course's: its nested types are inherited. */
public class PWDiscussBean extends WritingFodderDiscussResBean {
}
