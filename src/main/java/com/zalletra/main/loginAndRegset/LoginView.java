/*
 * Declares the view callbacks LoginPresenter uses for string-coded messages and login results.
 */
package com.zalletra.main.loginAndRegset;

import com.zalletra.base.BaseView;
import com.zalletra.beanNew.LoginBean;

public interface LoginView extends BaseView {

	void returnMsg(String code, String message);

	void loginData(LoginBean loginBean);
}
