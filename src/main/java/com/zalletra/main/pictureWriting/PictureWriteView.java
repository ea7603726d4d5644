/*
 * Declares the callbacks through which a picture-writing screen receives results, one per kind of
 * result; the punch-card record screen implements all of them but acts only on cardStatais.
 */
package com.zalletra.main.pictureWriting;

import com.zalletra.base.BaseView;
import com.zalletra.beanNew.MyMineData;
import com.zalletra.main.pictureWriting.bean.PWChapterResBean;
import com.zalletra.main.pictureWriting.bean.PWDiscussBean;
import com.zalletra.main.pictureWriting.bean.PWHomeResBean;
import com.zalletra.main.pictureWriting.bean.PWIntegralBean;
import com.zalletra.main.pictureWriting.bean.PWPlanListBean;
import com.zalletra.main.pictureWriting.bean.PWShareBean;
import com.zalletra.main.pictureWriting.bean.PWStudyBean;

public interface PictureWriteView extends BaseView {
    void indexData(PWHomeResBean homeResBean);
    void chapterData(PWChapterResBean homeResBean);
    void returnStudyStatus(String returnCode);
    void planList(PWPlanListBean coursePlan);
    void discussList(PWDiscussBean returnCode);
    void integrals(PWIntegralBean.DataBean returnCode);
    /**
     * Carries the punch-card statistics that the record screen turns into calendar months.
     */
    void cardStatais(PWStudyBean.DataBean returnCode);
    void mineData(MyMineData.DataBean returnCode);
    void shareDate(PWShareBean.DataBean returnCode);
}
