package com.zalletra.main.pictureWriting.bean;

import com.zalletra.main.idiomsCourse.bean.StudyListBean;

/** The same study-list answer as the idioms course's: its nested types are inherited. */
public class PWStudyBean extends StudyListBean {
}
