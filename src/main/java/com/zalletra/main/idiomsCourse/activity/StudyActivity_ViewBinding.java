/*
 * Wires StudyActivity's views and click handling to its layout. The constructor looks up each
 * required view by resource id inside the given source view, casts it to the declared type and
 * stores it in the matching target field. It also routes clicks on a set of views to the target's
 * single onViewClicked(View). Views that get a listener are kept in this object's own fields as
 * well, because unbind needs them to detach the listeners. The constructor runs first and unbind
 * at most once after it; unbind clears every target field and listener so the views no longer keep
 * the activity reachable.
 */
package com.zalletra.main.idiomsCourse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.video.PolyvPlayerProgressView;
import com.zalletra.main.R;
import com.zalletra.view.ScrollableLayout;

/**
 * The type parameter lets a subclass of StudyActivity be bound by the same code. Every access goes
 * straight to the target's fields and onViewClicked, so those members cannot be private.
 */
public class StudyActivity_ViewBinding<T extends StudyActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind runs; null means the bindings were already cleared,
     * which unbind checks before doing anything.
     */
    protected T target;

    /**
     * Each of these keeps a view that was given a click listener, so unbind can remove it. Three
     * of them (linearRb1View, linearRb2View, mainTopLeftView) have no matching field on the target
     * and are reachable only here.
     */
    private View mainTopLeftimg2View;
    private View imgTxtView;
    private View imgVoiceView;
    private View tvDiscussView;
    private View tvDakaView;
    private View viewShadowView;
    private View imgCloseView;
    private View tvCommitView;
    private View videoFrequencyView;
    private View imageBtView;
    private View tvDakaHintGotoView;
    private View linearRb1View;
    private View linearRb2View;
    private View mainTopLeftView;

    /**
     * Must be called on the main thread with the activity and the root of its inflated layout. A
     * findRequired* call throws, with a message naming the quoted field, when the id is absent
     * from source. castView throws when the view is not the declared class. If the layout lacks
     * one of these ids, binding stops at that point with the earlier fields already set.
     */
    @UiThread
    public StudyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.relTitleAll = Utils.findRequiredViewAsType(source, R.id.rel_title_all, "field 'relTitleAll'", RelativeLayout.class);
        target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
        target.titleView = Utils.findRequiredView(source, R.id.title_view, "field 'titleView'");
        // Scratch variable reused for every view that needs both a field and a listener; each
        // block reads it right after reassigning it.
        View view;
        // The description names both the field and the method, so a failure message covers both
        // uses of this id.
        view = Utils.findRequiredView(source, R.id.main_top_leftimg2, "field 'mainTopLeftimg2' and method 'onViewClicked'");
        target.mainTopLeftimg2 = Utils.castView(view, R.id.main_top_leftimg2, "field 'mainTopLeftimg2'", ImageButton.class);
        mainTopLeftimg2View = view;
        // Every listener forwards to the same onViewClicked, so the target must tell views apart
        // by the clicked view's id. DebouncingOnClickListener ignores further clicks on any
        // debounced view until a re-enable task it posts to the view has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain lookups like this one only assign a field and get no listener, so unbind only
        // nulls them.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
        target.tvRb1 = Utils.findRequiredViewAsType(source, R.id.tv_rb1, "field 'tvRb1'", TextView.class);
        target.viewRb1 = Utils.findRequiredView(source, R.id.view_rb1, "field 'viewRb1'");
        target.tvRb2 = Utils.findRequiredViewAsType(source, R.id.tv_rb2, "field 'tvRb2'", TextView.class);
        target.viewRb2 = Utils.findRequiredView(source, R.id.view_rb2, "field 'viewRb2'");
        view = Utils.findRequiredView(source, R.id.img_txt, "field 'imgTxt' and method 'onViewClicked'");
        target.imgTxt = Utils.castView(view, R.id.img_txt, "field 'imgTxt'", ImageView.class);
        imgTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_voice, "field 'imgVoice' and method 'onViewClicked'");
        target.imgVoice = Utils.castView(view, R.id.img_voice, "field 'imgVoice'", ImageView.class);
        imgVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_discuss, "field 'tvDiscuss' and method 'onViewClicked'");
        // tvDiscuss and tvDaka are cast as ImageView, so the layout must declare an ImageView or a
        // subclass of it at these ids.
        target.tvDiscuss = Utils.castView(view, R.id.tv_discuss, "field 'tvDiscuss'", ImageView.class);
        tvDiscussView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_daka, "field 'tvDaka' and method 'onViewClicked'");
        target.tvDaka = Utils.castView(view, R.id.tv_daka, "field 'tvDaka'", ImageView.class);
        tvDakaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewPop = Utils.findRequiredView(source, R.id.viewPop, "field 'viewPop'");
        target.linearTxtDiscuss = Utils.findRequiredViewAsType(source, R.id.linear_txt_discuss, "field 'linearTxtDiscuss'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.view_shadow, "field 'viewShadow' and method 'onViewClicked'");
        // viewShadow is stored as a plain View with no cast, so any view type at this id is
        // accepted.
        target.viewShadow = view;
        viewShadowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        imgCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
        // The player SDK types must appear in the layout as these classes or their subclasses, or
        // the cast fails.
        target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", IjkVideoView.class);
        target.viewpagerId = Utils.findRequiredViewAsType(source, R.id.viewpagerId, "field 'viewpagerId'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.video_frequency, "field 'videoFrequency' and method 'onViewClicked'");
        target.videoFrequency = Utils.castView(view, R.id.video_frequency, "field 'videoFrequency'", ImageView.class);
        videoFrequencyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.loadingprogress11 = Utils.findRequiredViewAsType(source, R.id.loadingprogress11, "field 'loadingprogress11'", ProgressBar.class);
        target.polyvPlayerProgressView = Utils.findRequiredViewAsType(source, R.id.polyv_player_progress_view, "field 'polyvPlayerProgressView'", PolyvPlayerProgressView.class);
        target.flNew = Utils.findRequiredViewAsType(source, R.id.fl_new, "field 'flNew'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.image_bt, "field 'imageBt' and method 'onViewClicked'");
        target.imageBt = Utils.castView(view, R.id.image_bt, "field 'imageBt'", ImageButton.class);
        imageBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewVideo = Utils.findRequiredView(source, R.id.view_video, "field 'viewVideo'");
        target.rel_daka_hint = Utils.findRequiredViewAsType(source, R.id.rel_daka_hint, "field 'rel_daka_hint'", RelativeLayout.class);
        target.img_daka_hint = Utils.findRequiredViewAsType(source, R.id.img_daka_hint, "field 'img_daka_hint'", ImageView.class);
        target.tv_daka_hint = Utils.findRequiredViewAsType(source, R.id.tv_daka_hint, "field 'tv_daka_hint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_daka_hint_goto, "field 'tv_daka_hint_goto' and method 'onViewClicked'");
        target.tv_daka_hint_goto = Utils.castView(view, R.id.tv_daka_hint_goto, "field 'tv_daka_hint_goto'", TextView.class);
        tvDakaHintGotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        // From here on the views are bound only for clicks: the description has no field part, and
        // the view is kept only in this object so unbind can reach it.
        view = Utils.findRequiredView(source, R.id.linear_rb1, "method 'onViewClicked'");
        linearRb1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_rb2, "method 'onViewClicked'");
        linearRb2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_top_left, "method 'onViewClicked'");
        mainTopLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Subclasses that override this must call it. A second call throws because target is already
     * null after the first one.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing these drops the activity's references to the layout's views; after this the
        // activity must not use these fields.
        target.relTitleAll = null;
        target.mainTopTitle = null;
        target.titleView = null;
        target.mainTopLeftimg2 = null;
        target.viewPager = null;
        target.scrollableLayout = null;
        target.tvRb1 = null;
        target.viewRb1 = null;
        target.tvRb2 = null;
        target.viewRb2 = null;
        target.imgTxt = null;
        target.imgVoice = null;
        target.tvDiscuss = null;
        target.tvDaka = null;
        target.viewPop = null;
        target.linearTxtDiscuss = null;
        target.viewShadow = null;
        target.imgClose = null;
        target.tvCommit = null;
        target.etComment = null;
        target.videoview = null;
        target.viewpagerId = null;
        target.videoFrequency = null;
        target.loadingprogress11 = null;
        target.polyvPlayerProgressView = null;
        target.flNew = null;
        target.imageBt = null;
        target.viewVideo = null;
        target.rel_daka_hint = null;
        target.img_daka_hint = null;
        target.tv_daka_hint = null;
        target.tv_daka_hint_goto = null;
        target.view_line = null;

        // Each listener captures target, so removing it keeps the view from holding the activity.
        // Each view reference is then dropped from this object.
        mainTopLeftimg2View.setOnClickListener(null);
        mainTopLeftimg2View = null;
        imgTxtView.setOnClickListener(null);
        imgTxtView = null;
        imgVoiceView.setOnClickListener(null);
        imgVoiceView = null;
        tvDiscussView.setOnClickListener(null);
        tvDiscussView = null;
        tvDakaView.setOnClickListener(null);
        tvDakaView = null;
        viewShadowView.setOnClickListener(null);
        viewShadowView = null;
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        videoFrequencyView.setOnClickListener(null);
        videoFrequencyView = null;
        imageBtView.setOnClickListener(null);
        imageBtView = null;
        tvDakaHintGotoView.setOnClickListener(null);
        tvDakaHintGotoView = null;
        linearRb1View.setOnClickListener(null);
        linearRb1View = null;
        linearRb2View.setOnClickListener(null);
        linearRb2View = null;
        mainTopLeftView.setOnClickListener(null);
        mainTopLeftView = null;

        // Cleared last, so any further unbind call fails the check above.
        this.target = null;
    }
}
