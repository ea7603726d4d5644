/*
 * Callbacks a presenter uses to drive loading, empty, error and toast display.
 */
package com.zalletra.main.base;

public interface BaseView {

    void startLoading();

    void endLoading();

    void showEmpty();

    void showErrorMsg(String message);

    void showToastS(String msg);

    void showToastL(String msg);
}
