package com.zalletra.main.pictureWriting.bean;

import com.zalletra.beanNew.WriteShareBean;

/** The same invitation answer as the writing-materials course's: its nested types are inherited. */
public class PWShareBean extends WriteShareBean {
}
