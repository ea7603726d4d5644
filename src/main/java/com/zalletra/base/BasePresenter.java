/*
 * Contract for presenters tied to a BaseView type, with a resume callback and a teardown call.
 */
package com.zalletra.base;

public interface BasePresenter<V extends BaseView>{
    void onResume();
    void destory();  //销毁
}
