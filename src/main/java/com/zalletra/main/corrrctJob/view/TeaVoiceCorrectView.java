/*
 * Adds no methods to BaseView, and TeaVoiceCorrectPresenter uses it as its view type.
 */
package com.zalletra.main.corrrctJob.view;

import com.zalletra.main.base.BaseView;

public interface TeaVoiceCorrectView extends BaseView {

}
