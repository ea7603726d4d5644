/*
 * Declares the callbacks through which study-write course results reach a screen, one method per
 * result type, beside the progress, message and disposable callbacks that implementing screens
 * also override. A screen fills in only the callbacks it needs and leaves the rest with empty
 * bodies, as the punch-card screen does.
 */
package com.zalletra.main.studyWriteCourse;

import com.zalletra.base.BaseView;
import com.zalletra.beanNew.MyMineData;
import com.zalletra.main.studyWriteCourse.bean.SWChapterResBean;
import com.zalletra.main.studyWriteCourse.bean.SWDiscussBean;
import com.zalletra.main.studyWriteCourse.bean.SWHomeResBean;
import com.zalletra.main.studyWriteCourse.bean.SWIntegralBean;
import com.zalletra.main.studyWriteCourse.bean.SWPlanListBean;
import com.zalletra.main.studyWriteCourse.bean.SWShareBean;
import com.zalletra.main.studyWriteCourse.bean.SWStudyBean;

public interface StudyWriteView extends BaseView{

    /**
     * 临摹首页
     * @param homeResBean
     */
    void indexData(SWHomeResBean homeResBean);

    /**
     * 临摹章节列表
     * @param chapterResBean
     */
    void chapterData(SWChapterResBean chapterResBean);

    /**
     * 返回点评 状态
     * @param status
     */
    void returnStudyStatus(String status);

    /**
     * 学习课程集合列表
     * @param planListBean
     */
    void planList(SWPlanListBean planListBean);

    /**
     * 当前 课程 资料全部点评列表
     * @param discussBean
     */
    void discussList(SWDiscussBean discussBean);

    /**
     * 临摹 积分结果
     * @param integralBean
     */
    void integrals(SWIntegralBean.DataBean integralBean);

    /**
     * 打卡日历
     * @param dataBean
     */
    void cardStatais(SWStudyBean.DataBean dataBean);

    /**
     * Receives a MyMineData.DataBean result; the punch-card screen leaves this empty.
     */
    void mineData(MyMineData.DataBean mineDataBean);

    /**
     * Receives the share result as an SWShareBean.DataBean.
     */
    void shareDate(SWShareBean.DataBean  dataBean);
}
