/*
 * Callbacks a presenter uses to drive its view: progress display, messages with an optional code,
 * and handing over RxJava disposables.
 */
package com.zalletra.base;

import io.reactivex.disposables.Disposable;

public interface BaseView {
  void showProgress();

  void hideProgress();

  void returnMsg(String msg);

  void returnMsg(int ret, String msg);

  void returnDisposable(Disposable disposable);
}
