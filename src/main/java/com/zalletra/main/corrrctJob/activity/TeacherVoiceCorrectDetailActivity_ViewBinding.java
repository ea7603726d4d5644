/*
 * Connects the views of a teacher voice-correction detail layout to fields of the target activity,
 * and sends clicks on three of those views to its onViewClicked method. The constructor looks up
 * each view by id inside source, casts it to the field's declared type and stores it on target.
 * For the three clickable views it also keeps its own reference, so that unbind can detach their
 * listeners later. unbind is meant to run once after construction: it nulls every bound field on
 * target, removes the three listeners and drops the target reference, and a second call throws
 * IllegalStateException.
 */
package com.zalletra.main.corrrctJob.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletra.main.R;
import com.zalletra.view.CircleImageView;
import com.zalletra.view.DrawableTextView;
import com.zalletra.view.MyListView;

public class TeacherVoiceCorrectDetailActivity_ViewBinding<T extends TeacherVoiceCorrectDetailActivity> implements Unbinder {
    /**
     * Activity whose fields get filled in. unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    protected T target;

    /**
     * This field and the next two hold the three clickable views only so that unbind can clear the
     * click listeners set on them.
     */
    private View mainTopLeftView;
    private View tvStartVoiceView;
    private View tvFinishModifyView;

    /**
     * Must run on the UI thread. Each required lookup throws an exception that quotes its
     * description string if the id is absent from source, so the layout and these fields must stay
     * in step. A view of a different class fails in the cast step.
     */
    @UiThread
    public TeacherVoiceCorrectDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.relAll = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'relAll'", RelativeLayout.class);
        // Looked up as a plain View first, so the same reference can be cast into the field and
        // also kept for removing the listener.
        View view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
        target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
        mainTopLeftView = view;
        // The debouncing listener drops a click that comes too soon after another, so a double tap
        // reaches onViewClicked once. All three clickable views share this one handler, which gets
        // the clicked view as its argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
        target.viewPop = Utils.findRequiredView(source, R.id.viewPop, "field 'viewPop'");
        target.titleView = Utils.findRequiredView(source, R.id.title_view, "field 'titleView'");
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_start_voice, "field 'tvStartVoice' and method 'onViewClicked'");
        target.tvStartVoice = Utils.castView(view, R.id.tv_start_voice, "field 'tvStartVoice'", DrawableTextView.class);
        tvStartVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvModifyOkState = Utils.findRequiredViewAsType(source, R.id.tv_modify_ok_state, "field 'tvModifyOkState'", DrawableTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_finish_modify, "field 'tvFinishModify' and method 'onViewClicked'");
        target.tvFinishModify = Utils.castView(view, R.id.tv_finish_modify, "field 'tvFinishModify'", TextView.class);
        tvFinishModifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.imageHeadTeacher = Utils.findRequiredViewAsType(source, R.id.image_head_teacher, "field 'imageHeadTeacher'", CircleImageView.class);
        target.tvNameTeacher = Utils.findRequiredViewAsType(source, R.id.tv_name_teacher, "field 'tvNameTeacher'", TextView.class);
        target.tvTeacherContent = Utils.findRequiredViewAsType(source, R.id.tv_teacher_content, "field 'tvTeacherContent'", TextView.class);
        target.listVoice = Utils.findRequiredViewAsType(source, R.id.list_voice, "field 'listVoice'", MyListView.class);

        target.imgPager = Utils.findRequiredViewAsType(source, R.id.imgPager, "field 'imgPager'", ViewPager.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.relFiltrate = Utils.findRequiredViewAsType(source, R.id.rel_filtrate, "field 'relFiltrate'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target is nulled at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.relAll = null;
        target.mainTopLeft = null;
        target.mainTopTitle = null;
        target.viewPop = null;
        target.titleView = null;
        target.scrollView = null;
        target.tvStartVoice = null;
        target.tvModifyOkState = null;
        target.tvFinishModify = null;
        target.tvName = null;
        target.tvTime = null;
        target.imageHeadTeacher = null;
        target.tvNameTeacher = null;
        target.tvTeacherContent = null;
        target.listVoice = null;

        target.imgPager = null;
        target.tvCount = null;
        target.relFiltrate = null;

        // Listeners are detached before the references are dropped. Otherwise each view would keep
        // holding its anonymous listener, and through it this binding and the activity it
        // captured.
        mainTopLeftView.setOnClickListener(null);
        mainTopLeftView = null;
        tvStartVoiceView.setOnClickListener(null);
        tvStartVoiceView = null;
        tvFinishModifyView.setOnClickListener(null);
        tvFinishModifyView = null;

        this.target = null;
    }
}
