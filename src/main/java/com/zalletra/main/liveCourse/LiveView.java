/*
 * Callback interface through which LivePresenter delivers the live-course list and one live-course
 * detail to its view.
 */
package com.zalletra.main.liveCourse;

import com.zalletra.main.base.BaseView;
import com.zalletra.main.liveCourse.bean.ReadingLiveCourseBean;
import com.zalletra.main.liveCourse.bean.ReadingLiveCourseDetailBean;

public interface LiveView extends BaseView {
     void homeData(ReadingLiveCourseBean responseData);
     void liveCourseDetail(ReadingLiveCourseDetailBean responseData);
}
