package com.zalletra.main.studyWriteCourse.bean;

import com.zalletra.main.idiomsCourse.bean.StudyListBean;

/** The same study-list answer as the idioms course's: its nested types are inherited. */
public class SWStudyBean extends StudyListBean {
}
