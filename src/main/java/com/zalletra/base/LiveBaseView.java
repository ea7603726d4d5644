/*
 * View side of the live-room contract, which receives its typed presenter.
 */
package com.zalletra.base;

public interface LiveBaseView<T extends LiveBasePresenter> {
    void setPresenter(T presenter);
}
