/*
 * Binds the views of RCSubmitJobActivityNew's layout into that activity's fields and sends clicks
 * on eight of them to its onViewClicked method. The constructor looks up each view under source by
 * id and casts it to the field's type. For each clickable view it also keeps the view in a private
 * field, so that unbind can later detach the listener. unbind nulls every bound field on the
 * target, removes the eight listeners and then drops the target, so a second call throws.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletra.main.R;
import com.zalletra.view.DragGridView;
import com.zalletra.view.MyLinearLayout;

/**
 * Generic over T so that a subclass of RCSubmitJobActivityNew can reuse these bindings. Every
 * field it writes must be non-private on the activity, because this class assigns them directly.
 */
public class RCSubmitJobActivityNew_ViewBinding<T extends RCSubmitJobActivityNew> implements Unbinder {
    /**
     * Set by the constructor and nulled at the end of unbind; that null is how a repeated unbind
     * is detected.
     */
    protected T target;

    /**
     * Each of these keeps one clickable view only so unbind can clear its listener. They cannot be
     * reached through target at that point, because unbind nulls the target's fields first.
     */
    private View view2131297841;
    private View view2131297844;
    private View rlVideoView;
    private View view2131297462;
    private View view2131297463;
    private View view2131297464;
    private View view2131299878;
    private View view2131298430;

    /**
     * Must run on the UI thread because it attaches listeners to views. If a view is missing from
     * source or has the wrong class, the ButterKnife lookup throws, and the quoted description
     * names the field in the message.
     */
    @UiThread
    public RCSubmitJobActivityNew_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click source is fetched untyped first, so that the
        // same reference can be cast into the field, stored and given a listener.
        view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
        target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
        view2131297841 = view;
        // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
        // main thread has handled the first, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view shares this one handler, and the activity must tell them
                // apart by the view passed in.
                target.onViewClicked(p0);
            }
        });
        target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.main_top_right, "field 'mainTopRight' and method 'onViewClicked'");
        target.mainTopRight = Utils.castView(view, R.id.main_top_right, "field 'mainTopRight'", ImageView.class);
        view2131297844 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
        target.editJob = Utils.findRequiredViewAsType(source, R.id.editJob, "field 'editJob'", EditText.class);
        target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_type_pic, "field 'ivTypePic' and method 'onViewClicked'");
        target.ivTypePic = Utils.castView(view, R.id.iv_type_pic, "field 'ivTypePic'", ImageView.class);
        view2131297462 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_type_vic, "field 'ivTypeVic' and method 'onViewClicked'");
        target.ivTypeVic = Utils.castView(view, R.id.iv_type_vic, "field 'ivTypeVic'", ImageView.class);
        view2131297463 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_type_vid, "field 'ivTypeVid' and method 'onViewClicked'");
        target.ivTypeVid = Utils.castView(view, R.id.iv_type_vid, "field 'ivTypeVid'", ImageView.class);
        view2131297464 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llJobType = Utils.findRequiredViewAsType(source, R.id.ll_job_type, "field 'llJobType'", LinearLayout.class);
        // picGridView is bound as DragGridView and linearEdit as MyLinearLayout, so the layout
        // must declare those classes (or subclasses) at these ids, or castView throws.
        target.picGridView = Utils.findRequiredViewAsType(source, R.id.pic_gridView, "field 'picGridView'", DragGridView.class);
        target.rlPic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'rlPic'", RelativeLayout.class);
        target.voiceTime = Utils.findRequiredViewAsType(source, R.id.voice_time, "field 'voiceTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.voice_exit, "field 'voiceExit' and method 'onViewClicked'");
        target.voiceExit = Utils.castView(view, R.id.voice_exit, "field 'voiceExit'", ImageView.class);
        view2131299878 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.voiceImg = Utils.findRequiredViewAsType(source, R.id.voice_img, "field 'voiceImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_voice, "field 'rlVoice' and method 'onViewClicked'");
        target.rlVoice = Utils.castView(view, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
        view2131298430 = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three are bound for display only; among the video views, only rl_video gets a
        // listener below.
        target.videoBg = Utils.findRequiredViewAsType(source, R.id.video_bg, "field 'videoBg'", ImageView.class);
        target.videoExit = Utils.findRequiredViewAsType(source, R.id.video_exit, "field 'videoExit'", ImageView.class);
        target.videoPlay = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'videoPlay'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onViewClicked'");
        target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
        rlVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlSubmitJob = Utils.findRequiredViewAsType(source, R.id.rl_submit_job, "field 'rlSubmitJob'", LinearLayout.class);
        target.linearEdit = Utils.findRequiredViewAsType(source, R.id.linear_edit, "field 'linearEdit'", MyLinearLayout.class);
        target.scrollView= Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields stops the activity from holding its old views after unbind.
        target.mainTopLeft = null;
        target.mainTopTitle = null;
        target.mainTopRight = null;
        target.tvTaskTitle = null;
        target.editJob = null;
        target.tvCourseName = null;
        target.tvTitle = null;
        target.tvTitleTwo = null;
        target.ivTypePic = null;
        target.ivTypeVic = null;
        target.ivTypeVid = null;
        target.llJobType = null;
        target.picGridView = null;
        target.rlPic = null;
        target.voiceTime = null;
        target.voiceExit = null;
        target.voiceImg = null;
        target.rlVoice = null;
        target.videoBg = null;
        target.videoExit = null;
        target.videoPlay = null;
        target.rlVideo = null;
        target.rlSubmitJob = null;
        target.linearEdit = null;
        target.scrollView = null;

        // Each anonymous listener captures target, so it is removed here; left in place, any view
        // that outlives the screen would keep the activity reachable.
        view2131297841.setOnClickListener(null);
        view2131297841 = null;

        view2131297844.setOnClickListener(null);
        view2131297844 = null;


        rlVideoView.setOnClickListener(null);
        rlVideoView = null;

        view2131297462.setOnClickListener(null);
        view2131297462 = null;

        view2131297463.setOnClickListener(null);
        view2131297463 = null;

        view2131297464.setOnClickListener(null);
        view2131297464 = null;


        view2131299878.setOnClickListener(null);
        view2131299878 = null;

        view2131298430.setOnClickListener(null);
        view2131298430 = null;

        // Cleared last, after all listeners are gone; this null is what the check at the top of
        // unbind tests.
        this.target = null;
    }
}
