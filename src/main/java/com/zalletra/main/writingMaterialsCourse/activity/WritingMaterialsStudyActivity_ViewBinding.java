/*
 * Binds the views of a WritingMaterialsStudyActivity layout to that activity's fields and sends
 * clicks on thirteen views to its single onViewClicked method. The constructor looks up each view
 * in the source hierarchy, casting it where the field needs a specific type. It attaches a
 * DebouncingOnClickListener to each clickable view and keeps a reference to it in a private field.
 * unbind is meant to run once after construction: it nulls the activity's fields, detaches every
 * listener kept here and clears target, so a second call throws IllegalStateException.
 */
package com.zalletra.main.writingMaterialsCourse.activity;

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
     * The type parameter lets a subclass of the activity use this binding as well. target stays
     * set until unbind clears it, and that null is how unbind detects a repeated call.
     */
    public class WritingMaterialsStudyActivity_ViewBinding<T extends WritingMaterialsStudyActivity> implements Unbinder {
        protected T target;

        /**
         * Only views that get a click listener are kept in these private fields, so unbind can
         * detach their listeners later. Views bound only to an activity field need nothing more
         * than having that field nulled.
         */
        private View view2131297843;
        private View view2131297237;
        private View view2131297242;
        private View view2131299022;
        private View view2131298988;
        private View view2131299847;
        private View view2131297105;
        private View view2131298919;
        private View view2131299753;
        private View view2131297030;
        private View view2131297561;
        private View view2131297562;
        private View view2131297841;

        /**
         * Runs on the UI thread with source as the root searched for every id. The required-view
         * lookups throw as soon as an id is missing or has the wrong type, and the quoted
         * description names the affected field in the error message.
         */
        @UiThread
        public WritingMaterialsStudyActivity_ViewBinding(final T target, View source) {
            this.target = target;

            target.relTitleAll = Utils.findRequiredViewAsType(source, R.id.rel_title_all, "field 'relTitleAll'", RelativeLayout.class);
            target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
            // The view is fetched as a plain View first, so one reference serves both the listener
            // and the typed field. castView then checks that it really is an ImageButton.
            view2131297843 = Utils.findRequiredView(source, R.id.main_top_leftimg2, "field 'mainTopLeftimg2' and method 'onViewClicked'");
            target.mainTopLeftimg2 = Utils.castView(view2131297843, R.id.main_top_leftimg2, "field 'mainTopLeftimg2'", ImageButton.class);
            // The debouncing listener ignores further taps until the main thread has run the
            // re-enable step posted by the first tap, so a quick double tap calls onViewClicked
            // once.
            view2131297843.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // Every click here reaches the same method with the tapped view, so
                    // onViewClicked has to tell the sources apart by p0's id.
                    target.onViewClicked(p0);
                }
            });
            target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
            target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
            target.tvRb1 = Utils.findRequiredViewAsType(source, R.id.tv_rb1, "field 'tvRb1'", TextView.class);
            // viewRb1 and viewRb2 need no cast because their fields are plain View.
            target.viewRb1 = Utils.findRequiredView(source, R.id.view_rb1, "field 'viewRb1'");
            target.tvRb2 = Utils.findRequiredViewAsType(source, R.id.tv_rb2, "field 'tvRb2'", TextView.class);
            target.viewRb2 = Utils.findRequiredView(source, R.id.view_rb2, "field 'viewRb2'");
            view2131297237 = Utils.findRequiredView(source, R.id.img_txt, "field 'imgTxt' and method 'onViewClicked'");
            target.imgTxt = Utils.castView(view2131297237, R.id.img_txt, "field 'imgTxt'", ImageView.class);
            view2131297237.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view2131297242 = Utils.findRequiredView(source, R.id.img_voice, "field 'imgVoice' and method 'onViewClicked'");
            target.imgVoice = Utils.castView(view2131297242, R.id.img_voice, "field 'imgVoice'", ImageView.class);
            view2131297242.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view2131299022 = Utils.findRequiredView(source, R.id.tv_discuss, "field 'tvDiscuss' and method 'onViewClicked'");
            // tvDiscuss and tvDaka are cast to ImageView, so the layout must use an ImageView, or
            // a subclass of it, at these ids.
            target.tvDiscuss = Utils.castView(view2131299022, R.id.tv_discuss, "field 'tvDiscuss'", ImageView.class);
            view2131299022.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view2131298988 = Utils.findRequiredView(source, R.id.tv_daka, "field 'tvDaka' and method 'onViewClicked'");
            target.tvDaka = Utils.castView(view2131298988, R.id.tv_daka, "field 'tvDaka'", ImageView.class);
            view2131298988.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.viewPop = Utils.findRequiredView(source, R.id.viewPop, "field 'viewPop'");
            target.linearTxtDiscuss = Utils.findRequiredViewAsType(source, R.id.linear_txt_discuss, "field 'linearTxtDiscuss'", LinearLayout.class);
            // viewShadow is stored without a cast because its field is a plain View, yet it still
            // gets a click listener.
            view2131299847 = Utils.findRequiredView(source, R.id.view_shadow, "field 'viewShadow' and method 'onViewClicked'");
            target.viewShadow = view2131299847;
            view2131299847.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view2131297105 = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
            target.imgClose = Utils.castView(view2131297105, R.id.img_close, "field 'imgClose'", ImageView.class);
            view2131297105.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view2131298919 = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
            target.tvCommit = Utils.castView(view2131298919, R.id.tv_commit, "field 'tvCommit'", TextView.class);
            view2131298919.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
            // The video view and progress view types come from the player SDK. If the layout lacks
            // either id, construction fails here, before the remaining bindings run.
            target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", IjkVideoView.class);
            target.viewpagerId = Utils.findRequiredViewAsType(source, R.id.viewpagerId, "field 'viewpagerId'", ImageView.class);
            view2131299753 = Utils.findRequiredView(source, R.id.video_frequency, "field 'videoFrequency' and method 'onViewClicked'");
            target.videoFrequency = Utils.castView(view2131299753, R.id.video_frequency, "field 'videoFrequency'", ImageView.class);
            view2131299753.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.loadingprogress11 = Utils.findRequiredViewAsType(source, R.id.loadingprogress11, "field 'loadingprogress11'", ProgressBar.class);
            target.polyvPlayerProgressView = Utils.findRequiredViewAsType(source, R.id.polyv_player_progress_view, "field 'polyvPlayerProgressView'", PolyvPlayerProgressView.class);
            target.flNew = Utils.findRequiredViewAsType(source, R.id.fl_new, "field 'flNew'", FrameLayout.class);
            view2131297030 = Utils.findRequiredView(source, R.id.image_bt, "field 'imageBt' and method 'onViewClicked'");
            target.imageBt = Utils.castView(view2131297030, R.id.image_bt, "field 'imageBt'", ImageButton.class);
            view2131297030.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.viewVideo = Utils.findRequiredView(source, R.id.view_video, "field 'viewVideo'");
            // linear_rb1, linear_rb2 and main_top_left have no field on the activity. They are
            // looked up only to attach the click listener, which is why the description mentions
            // just the method.
            view2131297561 = Utils.findRequiredView(source, R.id.linear_rb1, "method 'onViewClicked'");
            view2131297561.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view2131297562 = Utils.findRequiredView(source, R.id.linear_rb2, "method 'onViewClicked'");
            view2131297562.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view2131297841 = Utils.findRequiredView(source, R.id.main_top_left, "method 'onViewClicked'");
            view2131297841.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }

        /**
         * Subclasses that override unbind must call this version. Copying target into a local and
         * checking it for null turns a second call into a clear IllegalStateException instead of a
         * NullPointerException.
         */
        @CallSuper
        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // After this point the activity must not use any of these fields, because each one is
            // null.
            target.relTitleAll = null;
            target.mainTopTitle = null;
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

            // Each anonymous listener captures target, so removing it from its view before
            // dropping the reference breaks the path from the view tree back to the activity.
            view2131297843.setOnClickListener(null);
            view2131297843 = null;
            view2131297237.setOnClickListener(null);
            view2131297237 = null;
            view2131297242.setOnClickListener(null);
            view2131297242 = null;
            view2131299022.setOnClickListener(null);
            view2131299022 = null;
            view2131298988.setOnClickListener(null);
            view2131298988 = null;
            view2131299847.setOnClickListener(null);
            view2131299847 = null;
            view2131297105.setOnClickListener(null);
            view2131297105 = null;
            view2131298919.setOnClickListener(null);
            view2131298919 = null;
            view2131299753.setOnClickListener(null);
            view2131299753 = null;
            view2131297030.setOnClickListener(null);
            view2131297030 = null;
            view2131297561.setOnClickListener(null);
            view2131297561 = null;
            view2131297562.setOnClickListener(null);
            view2131297562 = null;
            view2131297841.setOnClickListener(null);
            view2131297841 = null;

            // target is cleared last, which marks the binding as released for the check at the
            // top.
            this.target = null;
        }
    }
