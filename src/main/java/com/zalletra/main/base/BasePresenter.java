/*
 * Contract a presenter keeps: bind to one view, later release it.
 */
package com.zalletra.main.base;

public interface BasePresenter<V extends BaseView> {

    void attachView(V view);

    void detachView();

}
