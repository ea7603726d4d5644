/*
 * Shows a swipeable, zoomable gallery of images passed in the launching Intent, with a top title
 * bar and a bottom content bar that toggle on tap, a like count, a comment shortcut, sharing, and
 * press-and-hold voice recording with playback. intData reads fields filled by getIntentDate and
 * views found by bindViews, so the base class must call those two hooks before intData. Recording
 * is driven by a touch listener that starts a MediaRecorder on press and posts its stop one second
 * after release. Playback keeps at most one MediaPlayer at a time; its position is saved on pause
 * and replayed on resume. The recorder and player fields are shared by these paths and released in
 * onDestroy.
 */
package com.zalletra.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.baidu.mobstat.StatService;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zalletra.base.BaseActivity;
import com.zalletra.bean.FusionYuyinBean;
import com.zalletra.beanNew.ResFusionImgListEntity;
import com.zalletra.controller.UApplications;
import com.zalletra.lib.photoview.PhotoViewAttacher;
import com.zalletra.utils.PermissionUtils;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ImageScalShowActivity extends BaseActivity {

    private ViewPager viewPager;
    private TextView tv_yuyin, tv_pinglun, tv_quxiao, tv_postluyin;
    private ImageButton main_top_left;
    /**
     * Raw array from the "imageUrlList" extra; intData casts every element to
     * ResFusionImgListEntity, so an element of any other type throws ClassCastException there.
     */
    private Object[] imageList;
    private RelativeLayout rel_title, rel_luyin, rel_post_play;
    private LinearLayout linear_cotent;
    /**
     * Data source for the pager; its size is the total shown in the "n/total" counter.
     */
    private ArrayList<ResFusionImgListEntity> lists = new ArrayList<ResFusionImgListEntity>();
    /**
     * Voice comments behind the five player icons; icon n plays the entry n places from the end of
     * this list.
     */
    private List<FusionYuyinBean.DataEntity> yuyinList = new ArrayList<FusionYuyinBean.DataEntity>();
    private TextView tv_titel, tv_content, tv_count, tv_chonglu;
    /**
     * type decides whether the title and content captions show; zanState decides whether the like
     * button starts selected.
     */
    private int currentItem = 0, type = 0, zanState = 0;
    private Button img_zan, bt_share;
    private TextView tv_luyin_tishi, tv_play_luyin, tv_pinglunnum;
    private ImageView im_luyin, img_player1, img_player2, img_player3, img_player4, img_player5, img_zhengdonghua;
    private MediaRecorder mMediaRecorder = null;
    private MediaPlayer mediaPlayer = null;
    /**
     * pathPlayer holds the absolute path of the latest recording made by startRec, and survives
     * recreation through the saved instance state.
     */
    private String pathPlayer = null, title, content, zanNum, pinglunNum;
    private Chronometer chronometer;
    private ProgressBar pb_stu_jobs;
    /**
     * Records what is playing: 0 for the user's own recording, 1 to 5 for the player icon that was
     * tapped; onResume uses it to choose what to replay.
     */
    private int yuyinDJG = 0;
    /**
     * Runs stopRec one second after the finger is lifted; startRec clears its pending callbacks so
     * a late stop cannot hit a newer recorder.
     */
    private final Handler stopRecHandler = new Handler();
    private String gototype = null, authorMemberId, commentEntityId;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Missing string extras leave these fields null, and missing int extras leave type,
        // zanState and the rest at 0.
        gototype = getIntent().getStringExtra("gototype");
        type = getIntent().getIntExtra("type", 0);
        zanState = getIntent().getIntExtra("zanState", 0);
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        zanNum = getIntent().getStringExtra("zanNum");
        pinglunNum = getIntent().getStringExtra("pinglunNum");
        authorMemberId = getIntent().getStringExtra("authorMemberId");
        commentEntityId = getIntent().getStringExtra("commentEntityId");
        imageList = (Object[]) getIntent().getSerializableExtra("imageUrlList");
    }

    @Override
    protected int getContentViewResId() {
        // regNumber is read here, before the layout is returned, and is later used as the
        // file-name prefix for each recording in startRec.
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        return R.layout.activity_image_scale_shownew;
    }

    @Override
    protected void bindViews() {
        initView();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // Converts the zero-based page index to a one-based counter; selecting index 2 of
                // 5 images shows "3/5".
                tv_count.setText(arg0 + 1 + "/" + lists.size());
            }
        });
    }

    @Override
    protected void intData() {
        super.intData();
        // The pager, adapter and counter are set up only when the image extra is present; without
        // it the pager stays empty and the counter is never written.
        if (imageList != null) {
            for (int i = 0; i < imageList.length; i++) {
                ResFusionImgListEntity studentOpusList = (ResFusionImgListEntity) imageList[i];
                lists.add(studentOpusList);
            }
            // The starting page comes from its own extra; with currentItem 0 and 4 images the
            // counter reads "1/4". It is written here because the listener only updates it when
            // the page changes.
            currentItem = getIntent().getIntExtra("currentItem", 0);

            viewPager.setAdapter(new ImageScaleAdapter());
            viewPager.setCurrentItem(currentItem);
            tv_count.setText(currentItem + 1 + "/" + lists.size());
        }

        // Types 0 and 1 act the same, hiding both captions; any other value shows them filled with
        // title and content. In every case the voice button is hidden and the comment button
        // shown.
        if (type == 0) {
            tv_titel.setVisibility(View.INVISIBLE);
            tv_content.setVisibility(View.INVISIBLE);
            tv_yuyin.setVisibility(View.GONE);
            tv_pinglun.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            tv_titel.setVisibility(View.INVISIBLE);
            tv_content.setVisibility(View.INVISIBLE);
            tv_yuyin.setVisibility(View.GONE);
            tv_pinglun.setVisibility(View.VISIBLE);
        } else {
            tv_titel.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.VISIBLE);
            tv_yuyin.setVisibility(View.GONE);
            tv_pinglun.setVisibility(View.VISIBLE);
            tv_titel.setText(title);
            tv_content.setText(content);
        }
        img_zan.setText("" + zanNum);

        tv_pinglunnum.setText(pinglunNum);

        // Only zanState 2 selects the like button; 1, 0 and any other value leave it unselected.
        if (zanState == 1)
            img_zan.setSelected(false);
        else if (zanState == 2)
            img_zan.setSelected(true);
        else
            img_zan.setSelected(false);

    }

    /**
     * Shows the first n player icons for a list of n voice comments, from 1 to 5, and hides all
     * five for a null or empty list. With 3 entries, icons 1 to 3 are visible and 4 and 5 are
     * gone. For more than 5 entries no branch matches, so the icons keep their previous
     * visibility.
     */
    private void setTheLaBaShow() {
        if (yuyinList != null && yuyinList.size() > 0) {
            if (yuyinList.size() == 1) {
                img_player1.setVisibility(View.VISIBLE);
                img_player2.setVisibility(View.GONE);
                img_player3.setVisibility(View.GONE);
                img_player4.setVisibility(View.GONE);
                img_player5.setVisibility(View.GONE);
            }
            if (yuyinList.size() == 2) {
                img_player1.setVisibility(View.VISIBLE);
                img_player2.setVisibility(View.VISIBLE);
                img_player3.setVisibility(View.GONE);
                img_player4.setVisibility(View.GONE);
                img_player5.setVisibility(View.GONE);
            }
            if (yuyinList.size() == 3) {
                img_player1.setVisibility(View.VISIBLE);
                img_player2.setVisibility(View.VISIBLE);
                img_player3.setVisibility(View.VISIBLE);
                img_player4.setVisibility(View.GONE);
                img_player5.setVisibility(View.GONE);
            }
            if (yuyinList.size() == 4) {
                img_player1.setVisibility(View.VISIBLE);
                img_player2.setVisibility(View.VISIBLE);
                img_player3.setVisibility(View.VISIBLE);
                img_player4.setVisibility(View.VISIBLE);
                img_player5.setVisibility(View.GONE);
            }
            if (yuyinList.size() == 5) {
                img_player1.setVisibility(View.VISIBLE);
                img_player2.setVisibility(View.VISIBLE);
                img_player3.setVisibility(View.VISIBLE);
                img_player4.setVisibility(View.VISIBLE);
                img_player5.setVisibility(View.VISIBLE);
            }
        } else {
            img_player1.setVisibility(View.GONE);
            img_player2.setVisibility(View.GONE);
            img_player3.setVisibility(View.GONE);
            img_player4.setVisibility(View.GONE);
            img_player5.setVisibility(View.GONE);
        }
    }

    /**
     * Frame animation taken from img_zhengdonghua's background by showYYAnima and cleared by
     * dismissAnima.
     */
    private AnimationDrawable yuyinAnima;

    /**
     * Finds every view and registers the activity as the click listener of each clickable one.
     * im_luyin gets a touch listener instead, so that press and release, not clicks, drive
     * recording.
     */
    private void initView() {
        chronometer = (Chronometer) findViewById(R.id.chronometer);
        img_zhengdonghua = (ImageView) findViewById(R.id.img_zhengdonghua);
        tv_postluyin = (TextView) findViewById(R.id.tv_postluyin);
        tv_quxiao = (TextView) findViewById(R.id.tv_quxiao);
        tv_play_luyin = (TextView) findViewById(R.id.tv_play_luyin);
        tv_chonglu = (TextView) findViewById(R.id.tv_chonglu);
        tv_postluyin.setOnClickListener(this);
        tv_quxiao.setOnClickListener(this);
        tv_play_luyin.setOnClickListener(this);
        tv_chonglu.setOnClickListener(this);
        // 录音相关
        tv_luyin_tishi = (TextView) findViewById(R.id.tv_luyin_tishi);
        rel_luyin = (RelativeLayout) findViewById(R.id.rel_luyin);
        rel_luyin.setOnClickListener(this);
        rel_post_play = (RelativeLayout) findViewById(R.id.rel_post_play);
        rel_post_play.setOnClickListener(this);
        img_player1 = (ImageView) findViewById(R.id.img_player1);
        img_player1.setOnClickListener(this);
        img_player2 = (ImageView) findViewById(R.id.img_player2);
        img_player2.setOnClickListener(this);
        img_player3 = (ImageView) findViewById(R.id.img_player3);
        img_player3.setOnClickListener(this);
        img_player4 = (ImageView) findViewById(R.id.img_player4);
        img_player4.setOnClickListener(this);
        img_player5 = (ImageView) findViewById(R.id.img_player5);
        img_player5.setOnClickListener(this);

        pb_stu_jobs = (ProgressBar) findViewById(R.id.pb_stu_jobs);
        rel_title = (RelativeLayout) findViewById(R.id.rel_title);
        linear_cotent = (LinearLayout) findViewById(R.id.linear_cotent);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        tv_titel = (TextView) findViewById(R.id.tv_titel);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_pinglunnum = (TextView) findViewById(R.id.tv_pinglunnum);

        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_left.setOnClickListener(this);
        bt_share = (Button) findViewById(R.id.bt_share);
        bt_share.setOnClickListener(this);
        im_luyin = (ImageView) findViewById(R.id.im_luyin);
        im_luyin.setOnTouchListener(new PressToSpeakListen());

        img_zan = (Button) findViewById(R.id.img_zan);
        img_zan.setOnClickListener(this);

        tv_yuyin = (TextView) findViewById(R.id.tv_yuyin);
        tv_yuyin.setOnClickListener(this);
        tv_pinglun = (TextView) findViewById(R.id.tv_pinglun);
        tv_pinglun.setOnClickListener(this);
        tv_count = (TextView) findViewById(R.id.tv_count);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.bt_share:
                // Builds the share dialog with fixed title, text, image and links, hides the
                // ShortMessage platform and shows it over this activity.
                OnekeyShare oks = new OnekeyShare();
                //关闭sso授权
                oks.disableSSOWhenAuthorize();
                oks.addHiddenPlatform("ShortMessage");
                // title标题
                oks.setTitle(getString(R.string.share));
                // titleUrl是标题的网络链接
                oks.setTitleUrl("http://share.example/wap/share.html");
                // text是分享文本
                oks.setText("中小学生读名著，有互动、有方法、还可跨时空分享交流，读的有趣、写的有效");
                // imageUrl是图片的网络地址
                oks.setImageUrl("http://pics.example/phone/start_the_icon.png");
                // url是分享链接
                oks.setUrl("http://share.example/wap/share.html");
                // comment是我对这条分享的评论
                oks.setComment("我是测试评论文本");
                // site是分享此内容的网站名称
                oks.setSite(getString(R.string.app_name));
                // siteUrl是分享此内容的网站地址
                oks.setSiteUrl("http://share.example/wap/share.html");
                // 启动分享GUI
                oks.show(this);
                break;
            case R.id.tv_pinglun:
                // Unless the screen was opened with gototype "detail", opens FusionDetailActivity
                // with the author and timeline ids. The activity finishes in both cases, so with
                // "detail" the tap only closes this screen.
                if (!"detail".equals(gototype)) {
                    Intent intent = new Intent(this, FusionDetailActivity.class);
                    intent.putExtra("authorMemberId", "" + authorMemberId);
                    intent.putExtra("timelineId", "" + commentEntityId);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.tv_yuyin:
                // Opens the recording panel only for a logged-in user with fewer than five voice
                // comments, and only when neither the recording panel nor the post/play panel is
                // already showing. At five entries a limit toast is shown instead.
                if (Utils.isLoginFusin(this)) {
                    if (yuyinList.size() < 5) {
                        if (rel_luyin.getVisibility() == View.GONE && rel_post_play.getVisibility() == View.GONE)
                            rel_luyin.setVisibility(View.VISIBLE);
                    } else
                        showToast("每个作品最多添加5个语音评论");
                }
                break;
            case R.id.img_player1:
                // Icon n plays entry size - n. With 3 entries, icon 1 plays index 2 and icon 3
                // plays index 0.
                yuyinDJG = 1;
                startPlay(yuyinList.get(yuyinList.size() - 1).getSpeechUrl());
                break;
            case R.id.img_player2:
                yuyinDJG = 2;
                startPlay(yuyinList.get(yuyinList.size() - 2).getSpeechUrl());
                break;
            case R.id.img_player3:
                yuyinDJG = 3;
                startPlay(yuyinList.get(yuyinList.size() - 3).getSpeechUrl());
                break;
            case R.id.img_player4:
                yuyinDJG = 4;
                startPlay(yuyinList.get(yuyinList.size() - 4).getSpeechUrl());
                break;
            case R.id.img_player5:
                yuyinDJG = 5;
                startPlay(yuyinList.get(yuyinList.size() - 5).getSpeechUrl());
                break;
            case R.id.tv_postluyin:
                // Posting hides the post/play panel and then calls postLuyinServes.
                rel_post_play.setVisibility(View.GONE);
                postLuyinServes();
                break;
            case R.id.tv_quxiao:
                rel_post_play.setVisibility(View.GONE);
                break;
            case R.id.tv_play_luyin:
                // Playing the user's own take sets yuyinDJG to 0, so a resume after pause replays
                // pathPlayer rather than a list entry.
                yuyinDJG = 0;
                startPlay(pathPlayer);
                break;
            case R.id.tv_chonglu:
                // Re-record swaps back from the post/play panel to the recording panel; the next
                // press then makes a new file and overwrites pathPlayer.
                rel_post_play.setVisibility(View.GONE);
                rel_luyin.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    /**
     * Recordings go to readapp/voice/fusionvoice/amr under the external storage root. These files
     * are computed once, when the class loads.
     */
    public static final String IMAGE_PATH = "readapp";
    public static final File FILE_SDCARD = Environment.getExternalStorageDirectory();
    public static final File FILE_LOCAL = new File(FILE_SDCARD, IMAGE_PATH);
    public static final File FILE_PIC_SCREENSHOT = new File(FILE_LOCAL, "voice/fusionvoice/amr");
    private String regNumber;

    /**
     * Press starts recording. Moving the finger above the view's top edge switches the hint to
     * release-to-cancel. Releasing above the edge discards the take, and releasing inside opens
     * the post/play panel unless the take ran over 60 seconds.
     */
    class PressToSpeakListen implements View.OnTouchListener {

        /**
         * firClick and secClick hold the press and release times in milliseconds; afterTime is the
         * 60,000 ms limit on one take.
         */
        long firClick, secClick, afterTime = 60 * 1000;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Without record permission, or without an SD card, the handler returns false,
                    // so this gesture sends no further events here. Returning true after startRec
                    // claims the gesture so that MOVE and UP arrive.
                    if (PermissionUtils.isHasAudioRecordPermission(ImageScalShowActivity.this)) {
                        if (!Utils.isExitsSdcard()) {
                            showToast("语音评论需要sdcard支持");
                            return false;
                        }
                        secClick = System.currentTimeMillis();
                        // Both times start equal, so the duration check on release measures from
                        // this press.
                        firClick = secClick;
                        try {
                            v.setPressed(true);
                            chronometer.setVisibility(View.VISIBLE);
                            chronometer.setBase(SystemClock.elapsedRealtime());
                            chronometer.start();
                            showYYAnima();
                            tv_luyin_tishi.setText("手指上滑,取消录音");
                            startRec();
                        } catch (Exception e) {
                            e.printStackTrace();
                            v.setPressed(false);
                            return false;
                        }
                        return true;
                    }
                    return false;
                case MotionEvent.ACTION_MOVE:
                    // Touch coordinates are relative to the view, so a negative y means the finger
                    // is above its top edge.
                    if (event.getY() < 0) {
                        tv_luyin_tishi.setText("松开手指,取消录音");
                    } else {
                        tv_luyin_tishi.setText("手指上滑,取消录音");
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture is handled like sliding off: the UI is reset, the stop
                    // is delayed, and the recording panel closes without offering the post/play
                    // panel.
                    v.setPressed(false);
                    chronometer.stop();
                    chronometer.setVisibility(View.GONE);
                    dismissAnima();
                    tv_luyin_tishi.setText("");
                    stopRecHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            stopRec();
                        }
                    }, 1000);
                    rel_luyin.setVisibility(View.GONE);
                    return true;
                case MotionEvent.ACTION_UP:
                    secClick = System.currentTimeMillis();
                    v.setPressed(false);
                    chronometer.stop();
                    chronometer.setVisibility(View.GONE);
                    dismissAnima();
                    tv_luyin_tishi.setText("");
                    if (event.getY() < 0) {
                        // Stop is posted one second later in both branches, so the recorder keeps
                        // running for that second after the finger is lifted.
                        stopRecHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                stopRec();
                            }
                        }, 1000);
                        rel_luyin.setVisibility(View.GONE);
                    } else {
                        stopRecHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                stopRec();
                            }
                        }, 1000);
                        Log.e(">>>>>>>>>>", firClick + "//" + secClick);
                        // A press at t and a release at t+61,000 give 61,000 > 60,000, so a toast
                        // appears and the recording panel stays open. A release at t+59,000
                        // switches to the post/play panel.
                        if (secClick - firClick > afterTime) {
                            showToast("语音超过60秒,请重新录音");
                        } else {
                            rel_luyin.setVisibility(View.GONE);
                            rel_post_play.setVisibility(View.VISIBLE);
                        }
                    }
                    return true;

            }
            return false;
        }

    }

    /**
     * Makes the directory, creates a unique temp file, configures a microphone recorder for AMR
     * narrowband output to that file, then prepares and starts it.
     */
    private void startRec() {
        File mRecAudioPath = FILE_PIC_SCREENSHOT;
        if (!mRecAudioPath.exists()) {
            mRecAudioPath.mkdirs();
        }
        File mRecAudioFile = null;
        // Any earlier recorder is released and its pending stop dropped, then the field is
        // cleared. If storage is not mounted, no recorder exists and a later stopRec does nothing.
        stopRecHandler.removeCallbacksAndMessages(null);
        if (mMediaRecorder != null)
            mMediaRecorder.release();
        mMediaRecorder = null;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            try {
                // The name is regNumber, then "001", then the current time in milliseconds, with
                // random digits that File.createTempFile adds before ".amr". If creation fails,
                // the file stays null, no output file is set and pathPlayer keeps its previous
                // value.
                mRecAudioFile = File.createTempFile(regNumber + "001"
                        + String.valueOf((new Date()).getTime()), ".amr",
                        mRecAudioPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            mMediaRecorder = new MediaRecorder(); // 创建mediarecorder对象
            // MediaRecorder needs the source, then format, then encoder, then the output file, all
            // before prepare; swapping these calls makes the recorder throw IllegalStateException.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            if (mRecAudioFile != null) {
                mMediaRecorder.setOutputFile("" + mRecAudioFile.getAbsolutePath());
                pathPlayer = mRecAudioFile.getAbsolutePath();
            }
            try {
                try {
                    mMediaRecorder.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // If prepare() failed above, start() throws. The recorder is released and the
                // exception reaches the catch in PressToSpeakListen's ACTION_DOWN, which
                // un-presses the view and declines the gesture.
                mMediaRecorder.start();
            } catch (RuntimeException e) {
                mMediaRecorder.release();
                mMediaRecorder = null;
                throw e;
            }
        } else {
            if (null != mMediaRecorder)
                mMediaRecorder.stop();
        }
    }

    /**
     * Stops and releases the recorder and clears the field. The null check makes a second posted
     * stop, or one after onDestroy, do nothing.
     */
    private void stopRec() {
        if (mMediaRecorder != null) {
            mMediaRecorder.stop();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    /**
     * Releases any earlier player first, then prepares synchronously on the calling thread before
     * starting. Only IOException is caught, so the field holds the new player even when loading
     * fails.
     */
    private void startPlay(String path) {
        if (mediaPlayer != null)
            stopPlay();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            Log.e(">>>>>>>>player", "播放失败");
        }
    }

    /**
     * Assumes mediaPlayer is non-null; startPlay checks that before calling it.
     */
    private void stopPlay() {
        mediaPlayer.release();
        mediaPlayer = null;
    }

    private void getLuyinServes() {

    }

    private void postLuyinServes() {

    }

    private void zanGetServes() {

    }

    private void cancelZan() {

    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    /**
     * Millisecond position saved by onPause; a value above 0 makes onResume restart playback
     * there.
     */
    private int playerPosition;

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restoring these two fields lets onResume continue a playback that was interrupted by
        // recreation.
        pathPlayer = savedInstanceState.getString("pathPlayer");
        playerPosition = savedInstanceState.getInt("playerPosition");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("pathPlayer", pathPlayer);
        outState.putInt("playerPosition", playerPosition);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        // Replays list entry yuyinDJG - 1 when yuyinDJG is above 0, otherwise the own recording.
        // It then seeks to the saved position and clears it, so this runs once. For example,
        // pausing at 4,200 ms of the own take restarts pathPlayer at 4,200.
        if (playerPosition > 0 && pathPlayer != null) {
            startPlay(yuyinDJG > 0 ? yuyinList.get(yuyinDJG - 1).getSpeechUrl() : pathPlayer);
            mediaPlayer.seekTo(playerPosition);
            playerPosition = 0;
        }
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        // The position is kept only while playing; the player is stopped but not released, and the
        // next startPlay releases it.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            playerPosition = mediaPlayer.getCurrentPosition();
            mediaPlayer.stop();
        }
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the recorder and the player so that neither holds the microphone or audio
        // resources after the activity is gone.
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        if (mediaPlayer != null)
            mediaPlayer.release();
        super.onDestroy();

    }

    /**
     * One page per entry in lists. Each page's root view is itself the key object, so
     * isViewFromObject compares identity.
     */
    private class ImageScaleAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return lists.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is inflated fresh and wrapped in a PhotoViewAttacher, which adds pinch
            // zoom and tap callbacks to the image.
            View view = View.inflate(getApplicationContext(), R.layout.adapter_image_scale_new, null);

            ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
            final PhotoViewAttacher attacher = new PhotoViewAttacher(imageView);

            attacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

                @Override
                public void onPhotoTap(View arg0, float arg1, float arg2) {
                    // Each tap flips the visibility of the title bar and the content bar
                    // independently, using Utils show and hide animations.
                    if (rel_title.getVisibility() == View.VISIBLE) {
                        Utils.animationHideView(rel_title, 0, 0, 0, -1, true);
                    } else {
                        Utils.animationShowView(rel_title, 0, 0, -1, 0);
                    }
                    if (linear_cotent.getVisibility() == View.VISIBLE) {
                        Utils.animationHideView(linear_cotent, 0, 0, 0, 1, true);
                    } else {
                        Utils.animationShowView(linear_cotent, 0, 0, 1, 0);
                    }
                }
            });

            // Loads the large image through the shared ImageLoader with the application-wide
            // options. The progress bar is shared by all pages, so loading a neighbouring page
            // also shows and hides it.
            ImageLoader.getInstance().displayImage(lists.get(position).getImgUrlBig(), imageView,
                    UApplications.imageOptions, new ImageLoadingListener() {

                        @Override
                        public void onLoadingStarted(String arg0, View arg1) {
                            pb_stu_jobs.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
                            pb_stu_jobs.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
                            pb_stu_jobs.setVisibility(View.INVISIBLE);
                            // update() makes the attacher recompute its zoom bounds for the newly
                            // set bitmap.
                            attacher.update();
                        }

                        @Override
                        public void onLoadingCancelled(String arg0, View arg1) {

                        }
                    });

            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes exactly the view that instantiateItem returned for this position.
            container.removeView((View) object);
        }

    }

    /**
     * The background of img_zhengdonghua must be an AnimationDrawable, or the cast throws.
     */
    private void showYYAnima() {
        img_zhengdonghua.setVisibility(View.VISIBLE);
        yuyinAnima = (AnimationDrawable) img_zhengdonghua.getBackground();
        yuyinAnima.start();
    }

    /**
     * Safe to call when no animation is running; the release and cancel paths both call it to hide
     * the indicator.
     */
    private void dismissAnima() {
        if (yuyinAnima != null) {
            yuyinAnima.stop();
            yuyinAnima = null;
        }
        img_zhengdonghua.setVisibility(View.GONE);
    }

}
