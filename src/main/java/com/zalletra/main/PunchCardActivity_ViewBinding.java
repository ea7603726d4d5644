/*
 * Fills the activity's five view fields by id from the given root view, each required to exist and
 * have the stated type. unbind sets those fields and the stored target to null, so a second unbind
 * throws IllegalStateException.
 */
package com.zalletra.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 *
 * 打卡
 */
public class PunchCardActivity_ViewBinding<T extends PunchCardActivity> implements Unbinder {
    protected T target;

    @UiThread
    public PunchCardActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mainTopLeft = Utils.findRequiredViewAsType(source, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
        target.mainTopLeft2 = Utils.findRequiredViewAsType(source, R.id.main_top_left2, "field 'mainTopLeft2'", TextView.class);
        target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
        target.mainTvRight = Utils.findRequiredViewAsType(source, R.id.main_tv_right, "field 'mainTvRight'", TextView.class);

        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);


    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mainTopLeft = null;
        target.mainTopLeft2 = null;
        target.mainTopTitle = null;
        target.mainTvRight = null;
        target.webView = null;

        this.target = null;
    }
}
