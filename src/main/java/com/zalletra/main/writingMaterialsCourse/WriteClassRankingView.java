/*
 * Callbacks through which WriteClassRankingsPresenter delivers ranking, personal, idiom-course and
 * share-card results, a failure message, and the shared CompositeDisposable that holds its
 * requests.
 */
package com.zalletra.main.writingMaterialsCourse;

import com.zalletra.beanNew.WriteFodderMyBean;
import com.zalletra.beanNew.WriteRankingBean;
import com.zalletra.beanNew.WriteShareBean;
import com.zalletra.main.idiomsCourse.bean.MineData;

import io.reactivex.disposables.CompositeDisposable;

public interface WriteClassRankingView {
    void onSuccess(WriteShareBean shareBean);

    void onSuccessSecond(WriteRankingBean rankingBean);

    void returnHttpHandler(CompositeDisposable disposables);

    void onFail(String msg);

    void onMySuccess(WriteFodderMyBean fodderMyBean);

    void onIdiomSuccess(MineData mineData);
}
