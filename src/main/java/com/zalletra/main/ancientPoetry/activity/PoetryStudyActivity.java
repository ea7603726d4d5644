/*
 * Shows the list of poems to memorize, fetched from a server and grouped by grade, and drives
 * audio playback in a bound PoetryPlayService through a pair of Messengers. getDataFromService
 * loads the grades into dataAllList. handleData or selOneGradeList then flattens them into
 * mp3List, a run of header rows and poems that the adapter shows and updateMp3ListToSer sends to
 * the service. Buttons and list taps send numbered commands through sendMessageToSer, and the
 * service's replies arrive at serHandler as numbered events. The selected grade, current item and
 * play mode are stored with StoreUtils and restored on the next load, while a collapsing header, a
 * fading title bar and a grade popup make up the rest of the screen.
 */
package com.zalletra.main.ancientPoetry.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteException;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nineoldandroids.view.ViewHelper;
import com.zalletra.base.BaseActivity;
import com.zalletra.main.R;
import com.zalletra.main.ancientPoetry.adapter.PoetryListAdapter;
import com.zalletra.main.ancientPoetry.adapter.SelGradeAdapter;
import com.zalletra.main.ancientPoetry.bean.PoetryListBean;
import com.zalletra.main.ancientPoetry.service.PoetryPlayService;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.DisplayUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StatusBarUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.TagTypeUtil;
import com.zalletra.utils.TimeUtils;
import com.zalletra.view.DrawableTextView;
import com.zalletra.view.MyGridView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class PoetryStudyActivity extends BaseActivity {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.img_play_mode)
    ImageView imgPlayMode;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.linear_title)
    LinearLayout linearTitle;
    @BindView(R.id.rel_class)
    RelativeLayout relClass;
    @BindView(R.id.recylerView)
    RecyclerView recylerView;
    @BindView(R.id.view_bar)
    View viewBar;
    @BindView(R.id.tv_play_all)
    DrawableTextView tvPlayAll;
    @BindView(R.id.tv_class)
    DrawableTextView tvClass;
    @BindView(R.id.img_last)
    ImageView imgLast;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.img_next)
    ImageView imgNext;
    @BindView(R.id.rel_control)
    RelativeLayout relControl;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.tv_paly_title)
    TextView tvPalyTitle;
    private ConstraintLayout headView;
    private RelativeLayout footView;
    private ImageView imgBackHead;
    private DrawableTextView tvPlayAllHead;
    private DrawableTextView tvClassHead;
    private View footContentView;
    /**
     * Offset of the header's top, in pixels, past which the pinned grade bar (relClass) is shown;
     * computed in bindViews from the screen width.
     */
    private int scrollHeight = 0;
    /**
     * Pixel height of the 44 dp title bar; scrollSetView fades the title in over this many pixels
     * of header scroll.
     */
    private int titleHeight = 0;
    /**
     * Index into dataAllList of the chosen grade, or -1 when all grades are merged; 0 to 5 belong
     * to the first popup grid and 6 and up to the second.
     */
    private int selGradepos = -1;
    private PopupWindow popupWindow;
    /**
     * Set in onServiceConnected; until then every sender skips sending, because each one checks
     * this for null.
     */
    private Messenger serMessenger;
    /**
     * Attached as replyTo on every outgoing message so the service's replies are delivered to
     * serHandler.
     */
    private Messenger actMessenger;
    /**
     * Raised when next or previous is pressed and cleared when the service reports the new track's
     * duration (event 1). While it is set, progress and completion events are ignored, so events
     * from the old track can neither move the bar nor trigger another skip.
     */
    private boolean isCachePlayNext = false;
    private boolean isPlaying = false;
    /**
     * True while the user drags the seek bar; it is cleared only when the service answers the seek
     * with event 4, so progress updates cannot pull the thumb back during or just after a drag.
     */
    private boolean isSeekBarChanging = false;
    private int currentPostion = 0;
    /**
     * Index into mp3List of the current poem. Entry 0 is a header row, so poem indexes start at 1,
     * and -1 means nothing has been chosen yet.
     */
    private int selTheVoiceNum = -1;
    private PoetryListAdapter listAdapter;
    /**
     * Track length as sent by the service; it is divided by 1000 before formatting, so 95000 is
     * formatted as 95.
     */
    private int allDuration = 0;
    /**
     * Read and written under the key poetry_play_model and mirrored by imgPlayMode's selected
     * state, where selected means list loop.
     */
    private int playModelState = 1;//1列表，0单独
    /**
     * Grades returned by the server, each with its own poem list; the whole list is replaced on
     * each successful load.
     */
    private List<PoetryListBean.DataBean> dataAllList = new ArrayList<>();
    /**
     * Flattened play list: for each grade shown, one header row whose isTitle holds the grade
     * label and poem count, followed by that grade's poems. It is shared by the adapter, the
     * service messages and every navigation method.
     */
    private List<PoetryListBean.DataBean.ListBean> mp3List = new ArrayList<>();
    /**
     * Receives the service's replies, with arg1 selecting the event; any exception while handling
     * one is printed and swallowed, so a bad message does not end the screen.
     */
    @SuppressLint("HandlerLeak")
    private Handler serHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (msg.what == TagTypeUtil.POETRY_SER_TO_ACT_WHAT) {
                    LogUtil.e("poetryAct", msg.arg1 + "//");
                    switch (msg.arg1) {
                        case 1:
                            Bundle bundle = msg.getData();
                            // A new track is ready: the bar's range becomes its length, both time
                            // labels reappear starting at zero, and the pending-switch flag is
                            // cleared so progress updates apply again.
                            allDuration = bundle.getInt("allDuration", 0);
                            seekbar.setMax(allDuration);
                            tvTimeEnd.setVisibility(View.VISIBLE);
                            tvTimeStart.setVisibility(View.VISIBLE);
                            tvTimeEnd.setText(TimeUtils.FormatMiss(allDuration / 1000));
                            tvTimeStart.setText(TimeUtils.FormatMiss(0));
                            isCachePlayNext = false;
                            break;
                        // Track finished. In single loop mode (0) the same track is requested
                        // again with the play code; in list mode the next poem starts unless a
                        // switch is already pending or playback was paused.
                        case 2:
                            if (playModelState == 0) {
                                sendMessageToSer(2);
                            } else {
                                if (!isCachePlayNext && isPlaying) {
                                    nextVoiceBtn();
                                }
                            }
                            break;
                        case 3:
                            LogUtil.e("poetryAct", isSeekBarChanging + "//" + isCachePlayNext + "//" + isPlaying);
                            // A progress update is applied only when no drag, no pending switch
                            // and active playback all hold, and only if it lies between 0 and the
                            // duration. For example, 30000 of 95000 moves the thumb and formats 30
                            // as the elapsed time.
                            if (!isSeekBarChanging && !isCachePlayNext && isPlaying) {
                                int currentPos = msg.getData().getInt("currentPos", 0);
                                allDuration = msg.getData().getInt("allDuration", 0);
                                if (currentPos >= 0 && currentPos <= allDuration) {
                                    seekbar.setProgress(currentPos);
                                    tvTimeStart.setText(TimeUtils.FormatMiss(currentPos / 1000));
                                }
                            }
                            break;
                        case 4:
                            // The service has applied a seek, so progress updates may drive the
                            // bar again.
                            isSeekBarChanging = false;
                            break;
                        case 5:
                            // Events 5 to 8 let the service trigger the same play, pause, next and
                            // previous actions as the on-screen buttons.
                            play();
                            break;
                        case 6:
                            stopPlay();
                            break;
                        case 7:
                            nextVoiceBtn();
                            break;
                        case 8:
                            lastVoiceBtn();
                            break;
                        case 9:
                            voiceAudioSwitchFail();
                            break;
                        case 10:
                            voicePreparedFail();
                            break;

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serMessenger = new Messenger(service);

            // If the list loaded before the connection came up, the earlier updateMp3ListToSer
            // call sent nothing because serMessenger was still null, so the full list is sent now.
            if (mp3List != null) {
                if (mp3List.size() > 0) {
                    updateMp3ListToSer(1);
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

    };

    @Override
    protected void beforeContentView() {
        super.beforeContentView();
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // The reply Messenger must exist before any message is sent, since every outgoing message
        // carries it. BIND_AUTO_CREATE creates the service if needed, and onDestroy releases the
        // binding.
        actMessenger = new Messenger(serHandler);
        Intent intent = new Intent(context, PoetryPlayService.class);
        bindService(intent, connection, BIND_AUTO_CREATE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Devices whose Build.BRAND matches this value get the full-screen treatment. All others
        // only stop the root view from fitting system windows, which viewBar's height makes up for
        // in bindViews.
        if (Build.BRAND.equals("nubia")) {
            StatusBarUtil.fullScreen(this);
        } else {
            StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        }
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_poetry_stydy_layout;
    }

    @Override
    protected void bindViews() {
        // Header and footer are inflated without a parent and handed to PoetryListAdapter. The
        // header carries its own back, play-all and grade buttons, which are routed to onClick.
        headView = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.head_poetry_study_layout, null);
        footView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.footer_poetry_study_layout, null);
        footContentView = footView.findViewById(R.id.view);
        imgBackHead = (ImageView) headView.findViewById(R.id.img_back_head);
        tvPlayAllHead = (DrawableTextView) headView.findViewById(R.id.tv_play_all_head);
        tvClassHead = (DrawableTextView) headView.findViewById(R.id.tv_class_head);
        imgBackHead.setOnClickListener(this);
        tvPlayAllHead.setOnClickListener(this);
        tvClassHead.setOnClickListener(this);
        relClass.setVisibility(View.GONE);
        imgPlayMode.setSelected(true);
        mainTopTitle.setText("必背古诗");

        // Any stored value other than 1 replaces the default list mode.
        int playModel = StoreUtils.getIntValueNew(context, "poetry_play_model");
        if (playModel != 1) {
            playModelState = playModel;
        }
        imgPlayMode.setSelected(!(playModelState == 0));
        tvClass.setText("全部");
        tvClassHead.setText("全部");

        // The spacer takes the status bar height so the title bar sits just below the status bar.
        int navBarH = getStatusBarHeight(context);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewBar.getLayoutParams();
        params.height = navBarH;
        viewBar.setLayoutParams(params);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Example: on a 1080-pixel-wide screen, 13/25 of the width is 1080 * 13 / 25 = 561 pixels.
        // Subtracting the title bar and the status bar gives the header scroll at which the grade
        // bar is pinned.
        scrollHeight = metrics.widthPixels * 13 / 25 - DisplayUtils.dip2px(context, 44) - navBarH;
        titleHeight = DisplayUtils.dip2px(context, 44);

    }

    @Override
    protected void initViews() {
        // MySeekBar tracks drags so the service's progress updates do not fight the user.
        seekbar.setOnSeekBarChangeListener(new MySeekBar());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recylerView.setLayoutManager(linearLayoutManager);
        listAdapter = new PoetryListAdapter(context, headView, footView);
        recylerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new PoetryListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                LogUtil.e("selPos", pos + "//" + selTheVoiceNum);

                // Position 0 is ignored, and positions up to mp3List.size() are used directly as
                // mp3List indexes. Tapping the current poem toggles between play and pause instead
                // of restarting it.
                if (pos > 0) {
                    int postion = pos;
                    if (selTheVoiceNum != postion) {
                        if (postion <= mp3List.size()) {
                            // The control bar and the footer spacer stay hidden until a poem is
                            // first chosen.
                            if (relControl.getVisibility() == View.GONE) {
                                relControl.setVisibility(View.VISIBLE);
                                footContentView.setVisibility(View.VISIBLE);
                            }
                            selOneVoiceToPlay(postion);
                        }
                    } else {
                        if (imgPlay.isSelected()) {
                            stopPlay();
                        } else {
                            play();
                        }
                    }
                }
            }
        });
    }

    /**
     * Switches to the poem at postion. The service gets only the new index (code 8, without the
     * list), the list highlights and scrolls to the poem, the bar and timers reset, and play is
     * requested.
     */
    private void selOneVoiceToPlay(int postion) {
        selTheVoiceNum = postion;
        updateMp3ListToSer(8);
        setSelListItem(false, false);
        isPlaying = true;
        setPlayTheVoice();
        play();
    }

    @Override
    protected void initListeners() {
        // Once the header has scrolled out, the pinned grade bar and the full title are shown.
        // While the header is still the first visible row, its top offset drives scrollSetView.
        recylerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //RecyclerView没有独特的滚动监听，必须设置OnScrollListener
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();//获得RecylerView的管理
                int visibleFirstPos = linearLayoutManager.findFirstVisibleItemPosition();//获得第一个可视的View的对应的AdapterPosition

                if (visibleFirstPos > 0) {
                    relClass.setVisibility(View.VISIBLE);

                    if (relClass.getVisibility() != View.VISIBLE) {
                        relClass.setVisibility(View.VISIBLE);
                    }
                    if (linearTitle.getVisibility() != View.VISIBLE) {
                        linearTitle.setVisibility(View.VISIBLE);
                        ViewHelper.setAlpha(linearTitle, 1.0f);
                    }
                } else {
                    // A first visible position of 0 means the header is on screen, and the
                    // absolute value of its top is how far it has scrolled.
                    View view = linearLayoutManager.findViewByPosition(0);
                    float topH = Math.abs(view.getTop());
                    scrollSetView(topH);
                }
            }
        });
    }

    /**
     * Fades the title bar in linearly over the first titleHeight pixels of header scroll and pins
     * the grade bar past scrollHeight. With titleHeight 132, topH 66 gives alpha 0.5, topH 200
     * gives 1.0, and topH 0 hides the title.
     */
    private void scrollSetView(float topH) {
        float scaleTv;
        if (topH <= 0) {
            linearTitle.setVisibility(View.GONE);
            scaleTv = 0;
        } else if (topH < titleHeight) {
            scaleTv = topH / titleHeight;
            linearTitle.setVisibility(View.VISIBLE);
        } else {
            scaleTv = 1.0f;
            linearTitle.setVisibility(View.VISIBLE);
        }
        if (topH >= scrollHeight) {
            relClass.setVisibility(View.VISIBLE);
        } else {
            relClass.setVisibility(View.GONE);
        }
        ViewHelper.setAlpha(linearTitle, scaleTv);
        LogUtil.e("scaleTv", "//" + scaleTv);
    }

    @Override
    protected void getDateForService() {
        // Base-class hook that starts the network load.
        super.getDateForService();
        getDataFromService();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_back_head:
                finish();
                break;
            case R.id.tv_play_all_head:
                playAllBtnHandle();
                break;
            case R.id.tv_class_head:
                showPopupWindow();
                break;
        }
    }

    @OnClick({R.id.img_last, R.id.img_play, R.id.img_next, R.id.main_top_left, R.id.img_play_mode, R.id.tv_play_all, R.id.tv_class})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_last:
                lastVoiceBtn();
                break;
            case R.id.img_play:
                if (imgPlay.isSelected()) {
                    stopPlay();
                } else {
                    play();
                }
                break;
            case R.id.img_next:
                nextVoiceBtn();
                break;
            case R.id.main_top_left:
                finish();
                break;
            case R.id.img_play_mode:
                // Toggles between list loop (1) and single loop (0), keeps the icon in step, and
                // stores the choice for the next launch.
                playModelState = imgPlayMode.isSelected() ? 0 : 1;
                imgPlayMode.setSelected(!(playModelState == 0));
                showToast(imgPlayMode.isSelected() ? "已进入列表循环播放" : "已进入单首循环播放");
                StoreUtils.setIntValue(context, "poetry_play_model", playModelState);
                break;
            case R.id.tv_play_all:
                playAllBtnHandle();
                break;
            case R.id.tv_class:
                showPopupWindow();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding made in getIntentDate.
        unbindService(connection);
    }

    /**
     * Sends a bare command code to the service; its callers use 2 for play, 3 for pause, 4 for
     * next and 5 for previous. Nothing is sent before the connection exists, and send errors are
     * only printed.
     */
    private void sendMessageToSer(int arg) {
        //想service端发消息
        Message message = new Message();
        message.what = TagTypeUtil.POETRY_ACT_TO_SER_WHAT;//区分不同的请求
        message.arg1 = arg;
        message.replyTo = actMessenger;//告诉service端，把返回的数据发送到哪个Messenger上
        try {
            if (serMessenger != null) {
                serMessenger.send(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the current poem's title, highlights it in the adapter, scrolls it into view, and
     * stores the grade and item so the next load resumes there. The scroll target runs a few rows
     * ahead of the item. With 20 entries, item 10 scrolls to 13, items 0 to 2 scroll to the top,
     * and item 17 or later scrolls to the adapter's last row. A backward move (isLast) scrolls to
     * the row before the item. isFirstShow selects a smooth scroll for the initial load.
     */
    private void setSelListItem(boolean isLast, boolean isFirstShow) {
        LogUtil.e("Actsel", "all_list_size_2://" + mp3List.size() + "//" + selTheVoiceNum);

        tvPalyTitle.setText(mp3List.get(selTheVoiceNum).getPoemTitle());
        listAdapter.setSelPlayPos(selTheVoiceNum);
        int scrollItem = 0;
        if (isLast && selTheVoiceNum != mp3List.size() - 1) {
            scrollItem = selTheVoiceNum - 1;
        } else {
            if (selTheVoiceNum <= 2) {
                scrollItem = 0;
            } else if (selTheVoiceNum < (mp3List.size() - 3)) {
                scrollItem = selTheVoiceNum + 3;
            } else {
                scrollItem = (listAdapter.getItemCount() - 1);
            }
        }
        if (isFirstShow) {
            recylerView.smoothScrollToPosition(scrollItem);
        } else {
            recylerView.scrollToPosition(scrollItem);
        }
        StoreUtils.setIntValue(context, "poetry_sel_grade", selGradepos);
        StoreUtils.setIntValue(context, "poetry_sel_item", selTheVoiceNum);


    }

    /**
     * Estimates the list's vertical scroll from the first visible child, taking every row to be as
     * tall as that child. For example, position 3 with 200-pixel rows and a top of -50 gives 3 *
     * 200 + 50 = 650.
     */
    public int getScollYDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recylerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();

        LogUtil.e("scrollY", position + "//" + itemHeight + "//" + firstVisiableChildView.getTop());
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    /**
     * Acts only once data has loaded. With nothing chosen yet (grade and item both -1), it pushes
     * the full list, shows the controls and starts entry 1, the first poem after the leading
     * header. Otherwise it resumes playback if paused and forces list loop mode, storing that
     * mode.
     */
    private void playAllBtnHandle() {
        if (dataAllList != null && dataAllList.size() > 0) {
            showToast("已进入列表循环播放");
            if (selGradepos == -1 && selTheVoiceNum == -1) {
                updateMp3ListToSer(1);
                relControl.setVisibility(View.VISIBLE);
                selOneVoiceToPlay(1);
            } else {
                if (!isPlaying) {
                    isPlaying = true;
                    play();
                }
                if (playModelState == 0) {
                    playModelState = 1;
                    imgPlayMode.setSelected(true);
                    StoreUtils.setIntValue(context, "poetry_play_model", playModelState);
                }
            }
        }
    }

    /**
     * Resets the bar to zero and hides the time labels until the service reports the new duration.
     * The play icon is switched on only when playing; when paused, the icon is left as it is.
     */
    private void setPlayTheVoice() {
        if (mp3List != null) {
            if (mp3List.size() > 0) {

                tvTimeEnd.setVisibility(View.INVISIBLE);
                tvTimeStart.setVisibility(View.INVISIBLE);
                imgPlayMode.setSelected(!(playModelState == 0));
                currentPostion = 0;
                allDuration = 0;
                seekbar.setProgress(currentPostion);
                if (isPlaying) {
                    imgPlay.setSelected(true);
                }
            }
        }
    }

    private void play() {
        // Does nothing until data has loaded; stopPlay below has no such check.
        if (dataAllList != null && dataAllList.size() > 0) {
            isPlaying = true;
            imgPlay.setSelected(true);
            sendMessageToSer(2);
        }
    }

    private void stopPlay() {
        isPlaying = false;
        imgPlay.setSelected(false);
        sendMessageToSer(3);
    }

    /**
     * Advances to the next poem, wrapping from the last entry back to 1 and stepping over a header
     * row. Example: with a header at index 6, moving on from 5 lands on 6, which has isTitle text,
     * so 7 is chosen. The pending-switch flag is raised before code 4 goes out, so stale events
     * from the old track are ignored.
     */
    private void nextVoiceBtn() {
        if ((selTheVoiceNum) < (mp3List.size() - 1)) {
            selTheVoiceNum++;
        } else {
            selTheVoiceNum = 1;
        }

        String isTitle = mp3List.get(selTheVoiceNum).getIsTitle();
        if (isTitle != null) {
            if (!"".equals(isTitle)) {
                selTheVoiceNum++;
            }
        }

        isCachePlayNext = true;
        setPlayTheVoice();
        sendMessageToSer(4);
        setSelListItem(false, false);
        LogUtil.e("poetryAct", "next://" + selTheVoiceNum + "//" + mp3List.size());
    }

    /**
     * Mirror of nextVoiceBtn: it steps back and wraps from 1 to the last entry. A header row it
     * lands on is skipped backwards to the previous grade's last poem, and setSelListItem is told
     * the move was backward.
     */
    private void lastVoiceBtn() {
        if ((selTheVoiceNum) > (1)) {
            selTheVoiceNum--;
        } else {
            selTheVoiceNum = mp3List.size() - (1);
        }
        String isTitle = mp3List.get(selTheVoiceNum).getIsTitle();

        if (isTitle != null) {
            if (!"".equals(isTitle)) {
                selTheVoiceNum--;
            }
        }
        isCachePlayNext = true;
        setPlayTheVoice();
        sendMessageToSer(5);
        setSelListItem(true, false);
        LogUtil.e("poetryAct", "last://" + selTheVoiceNum + "//" + mp3List.size());
    }

    /**
     * Event 9: fills the bar, resets the counters, hides the time labels and shows the paused
     * state.
     */
    private void voiceAudioSwitchFail() {
        seekbar.setProgress(allDuration);
        currentPostion = 0;
        allDuration = 0;
        imgPlay.setSelected(false);
        tvTimeStart.setVisibility(View.INVISIBLE);
        tvTimeEnd.setVisibility(View.INVISIBLE);
        isPlaying = false;
    }

    private void voicePreparedFail() {

        // Event 10: in list mode while playing, the failing poem is skipped. Otherwise playback
        // stops, the bar resets and the user is asked to retry.
        if (playModelState == 1 && isPlaying) {
            nextVoiceBtn();
        } else {
            seekbar.setProgress(0);
            currentPostion = 0;
            allDuration = 0;
            imgPlay.setSelected(false);
            tvTimeStart.setVisibility(View.INVISIBLE);
            tvTimeEnd.setVisibility(View.INVISIBLE);
            isPlaying = false;
            showToast("语音加载失败，请重试");
        }

    }

    /**
     * Always sends selTheVoiceNum; the whole mp3List is attached only for code 1, so code 8 only
     * moves the selection within the list the service already received.
     */
    private void updateMp3ListToSer(int arg1) {
        //想service端更新列表
        Message message = new Message();
        message.what = TagTypeUtil.POETRY_ACT_TO_SER_WHAT;//区分不同的请求
        message.arg1 = arg1;
        message.replyTo = actMessenger;//告诉service端，把返回的数据发送到哪个Messenger上
        Bundle bundle = new Bundle();
        if (arg1 == 1) {
            bundle.putParcelableArrayList("mp3List", (ArrayList<? extends Parcelable>) mp3List);
        }
        bundle.putInt("selTheVoiceNum", selTheVoiceNum);
        message.setData(bundle);
        try {
            if (serMessenger != null) {
                serMessenger.send(message);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh full-screen grade picker on each call, with six grades in one grid and three
     * in the other, and marks the current choice: selGradepos 0 to 5 in the first grid, 6 and up
     * at selGradepos minus 6 in the second, and -1 on the all option.
     */
    private void showPopupWindow() {

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_poetry_sel_grade_layout, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(contentView, Gravity.NO_GRAVITY, 0, 0);

        ImageView img_close = (ImageView) contentView.findViewById(R.id.img_close);
        TextView tv_sel_all = (TextView) contentView.findViewById(R.id.tv_sel_all);

        ImageView sel_all_view = (ImageView) contentView.findViewById(R.id.sel_all_view);
        MyGridView gridViewPrimarySchool = (MyGridView) contentView.findViewById(R.id.gridViewPrimarySchool);
        MyGridView gridViewMiddleSchool = (MyGridView) contentView.findViewById(R.id.gridViewMiddleSchool);
        List<String> primaryList = new ArrayList<String>();
        primaryList.add("一年级");
        primaryList.add("二年级");
        primaryList.add("三年级");
        primaryList.add("四年级");
        primaryList.add("五年级");
        primaryList.add("六年级");
        final SelGradeAdapter primaryAdapter = new SelGradeAdapter(context, primaryList);
        List<String> middelList = new ArrayList<String>();
        middelList.add("七年级");
        middelList.add("八年级");
        middelList.add("九年级");
        final SelGradeAdapter middleAdapter = new SelGradeAdapter(context, middelList);

        if (selGradepos >= 0 && selGradepos <= 5) {
            primaryAdapter.setSelPosition(selGradepos);
        } else if (selGradepos > 5) {
            middleAdapter.setSelPosition(selGradepos - 6);
        }
        gridViewPrimarySchool.setAdapter(primaryAdapter);
        gridViewMiddleSchool.setAdapter(middleAdapter);

        if (selGradepos == -1) {
            tv_sel_all.setTextColor(Color.WHITE);
            tv_sel_all.setBackgroundResource(R.drawable.bg_poetry_pop_item_grade_sel);
            sel_all_view.setVisibility(View.VISIBLE);
        } else {
            tv_sel_all.setTextColor(Color.parseColor("#666666"));
            tv_sel_all.setBackgroundResource(R.drawable.bg_poetry_pop_item_grade_normal);
            sel_all_view.setVisibility(View.GONE);
        }

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    if (popupWindow.isShowing())
                        popupWindow.dismiss();
                }
            }
        });
        tv_sel_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing all again while all is already shown does nothing. Otherwise isPlaying
                // is forced on so that handleData, which rebuilds the merged list around the
                // current poem, also starts playback.
                if (selGradepos != -1) {
                    tv_sel_all.setBackgroundResource(R.drawable.bg_poetry_pop_item_grade_sel);
                    sel_all_view.setVisibility(View.VISIBLE);
                    selGradepos = -1;
                    if (!isPlaying) {
                        isPlaying = true;
                    }
                    handleData(false);
                    tvClass.setText("全部");
                    tvClassHead.setText("全部");
                    if (popupWindow != null) {
                        if (popupWindow.isShowing())
                            popupWindow.dismiss();
                    }
                }
            }
        });
        gridViewPrimarySchool.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (selGradepos != position) {

                    if (dataAllList != null && dataAllList.size() > 0) {
                        // A grade beyond the loaded data is clamped to the last loaded grade; with
                        // 4 grades returned, tapping the sixth (position 5) selects index 3. A
                        // grade with no poems is refused with a toast.
                        if (position > dataAllList.size() - 1) {
                            position = dataAllList.size() - 1;
                        }
                        List<PoetryListBean.DataBean.ListBean> oneGradeList = dataAllList.get(position).getList();
                        if (oneGradeList != null && oneGradeList.size() > 0) {

                            selGradepos = position;
                            primaryAdapter.setSelPosition(position);
                            primaryAdapter.notifyDataSetChanged();
                            middleAdapter.setSelPosition(selGradepos - 6);
                            middleAdapter.notifyDataSetChanged();

                            if (!isPlaying) {
                                isPlaying = true;
                            }
                            selOneGradeList(false);
                            // primaryList holds six labels and position is at most 5 here, so it
                            // indexes the list directly.
                            String selGradeTv = primaryList.get(selGradepos);
                            tvClass.setText(selGradeTv);
                            tvClassHead.setText(selGradeTv);
                            if (popupWindow != null) {
                                if (popupWindow.isShowing())
                                    popupWindow.dismiss();
                            }
                        } else {
                            showToast("此年级暂时没有开放");
                        }
                    } else {
                        showToast("此年级暂时没有开放");
                    }
                }
            }
        });
        gridViewMiddleSchool.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // Positions 0 to 2 in the second grid are offset by 6 to become grade indexes 6 to
                // 8, which getGradeStr labels as 7 to 9.
                int position = pos + 6;
                if (selGradepos != position) {

                    if (dataAllList != null && dataAllList.size() > 0) {
                        if (position > dataAllList.size() - 1) {
                            position = dataAllList.size() - 1;
                        }
                        List<PoetryListBean.DataBean.ListBean> oneGradeList = dataAllList.get(position).getList();
                        if (oneGradeList != null && oneGradeList.size() > 0) {

                            selGradepos = position;
                            primaryAdapter.setSelPosition(position);
                            primaryAdapter.notifyDataSetChanged();
                            middleAdapter.setSelPosition(selGradepos - 6);
                            middleAdapter.notifyDataSetChanged();

                            if (!isPlaying) {
                                isPlaying = true;
                            }
                            selOneGradeList(false);
                            String selGradeTv = getGradeStr(selGradepos + 1 + "");
                            tvClass.setText(selGradeTv);
                            tvClassHead.setText(selGradeTv);
                            if (popupWindow != null) {
                                if (popupWindow.isShowing())
                                    popupWindow.dismiss();
                            }
                        } else {
                            showToast("此年级暂时没有开放");
                        }
                    } else {
                        showToast("此年级暂时没有开放");
                    }
                }
            }
        });

    }

    /**
     * 获取服务器数据
     */
    private void getDataFromService() {
        // Fetches the grade list on an IO thread and handles the result on the main thread; the
        // subscription is added to disposables. On returnCode "0", the stored grade and item are
        // restored. A stored grade of -1 becomes "0", which getGradeStr labels as all, and builds
        // the merged list; any other stored grade builds that grade's list. Other return codes
        // show the server's message.
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_HOME_ADDR).getApiService()
                .poemList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<PoetryListBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(PoetryListBean model) {
                        dismissProgressDialog();
                        if (model != null) {
                            if ("0".equals(model.getReturnCode())) {
                                dataAllList = model.getData();
                                if (dataAllList != null) {

                                    selGradepos = StoreUtils.getIntValueNew(context, "poetry_sel_grade");
                                    selTheVoiceNum = StoreUtils.getIntValueNew(context, "poetry_sel_item");

                                    String gradeTV = getGradeStr(selGradepos + 1 + "");
                                    tvClass.setText(gradeTV);
                                    tvClassHead.setText(gradeTV);
                                    LogUtil.e("poetryAct", "store:" + selGradepos + "//" + selTheVoiceNum);
                                    if (selGradepos == -1) {
                                        handleData(true);
                                    } else {
                                        selOneGradeList(true);
                                    }
                                }
                            } else {
                                showToast(model.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }
                });
    }

    private class MySeekBar implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isSeekBarChanging = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // While playing, the thumb stays where the user dropped it; when paused, the position
            // is also kept in currentPostion. In both cases code 6 carries the new progress, and
            // the drag flag stays set until the service answers with event 4.
            if (isPlaying) {
                seekbar.setProgress(seekBar.getProgress());
            } else {
                currentPostion = seekBar.getProgress();
            }
            Message message = new Message();
            message.what = TagTypeUtil.POETRY_ACT_TO_SER_WHAT;//区分不同的请求
            message.arg1 = 6;
            message.replyTo = actMessenger;//告诉service端，把返回的数据发送到哪个Messenger上
            Bundle bundle = new Bundle();
            bundle.putInt("seekBarProgress", seekBar.getProgress());
            message.setData(bundle);
            try {
                if (serMessenger != null) {
                    serMessenger.send(message);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds mp3List from every grade. If a list already exists, the current poem is looked up
     * again by data source and title in the rebuilt list, falling back to entry 1 when it is
     * absent. The new list then goes to the service and the adapter.
     */
    private void handleData(boolean isFirstShow) {
        LogUtil.e("Actsel", "all:" + selGradepos + "//");
        if (dataAllList != null) {
            if (mp3List != null && mp3List.size() > 0) {
                String dataSource = mp3List.get(selTheVoiceNum).getDataSource();
                String poemTitle = mp3List.get(selTheVoiceNum).getPoemTitle();
                mp3List.clear();
                setAllDataIntoMp3list();
                selTheVoiceNum = 1;
                getSelPlayNum(dataSource, poemTitle);
            } else {
                setAllDataIntoMp3list();
            }
            LogUtil.e("Actsel", "all_list_size://" + mp3List.size() + "//" + selTheVoiceNum);
            updateMp3ListToSer(1);
            listAdapter.updateList(mp3List);
            // When selTheVoiceNum is not positive, the control bar is hidden. Otherwise an index
            // past the end is clamped to the last entry before the list scrolls to it.
            if (selTheVoiceNum > 0) {

                footContentView.setVisibility(View.VISIBLE);
                relControl.setVisibility(View.VISIBLE);
                LogUtil.e("Actsel", "all_list_size_3://" + mp3List.size() + "//" + selTheVoiceNum);
                if (selTheVoiceNum >= mp3List.size()) {
                    selTheVoiceNum = mp3List.size() - 1;
                }
                setSelListItem(false, isFirstShow);
                setPlayTheVoice();
                if (isPlaying) {
                    play();
                }
            } else {
                relControl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Appends a header row and the poems for every grade with at least one poem. Grades with 5, 0
     * and 3 poems give 1 + 5 + 1 + 3 = 10 entries.
     */
    private void setAllDataIntoMp3list() {
        for (int i = 0; i < dataAllList.size(); i++) {
            if (dataAllList.get(i).getList().size() > 0) {

                PoetryListBean.DataBean.ListBean titleData = new PoetryListBean.DataBean.ListBean();
                titleData.setIsTitle(getGradeStr(dataAllList.get(i).getGrade()) + "（" + dataAllList.get(i).getList().size() + "首）");
                mp3List.add(titleData);
                mp3List.addAll(dataAllList.get(i).getList());
            }
        }
    }

    /**
     * Takes the first entry matching both data source and title; with no match, selTheVoiceNum
     * keeps the value the caller set.
     */
    private void getSelPlayNum(String dataSource, String poemTitle) {
        for (int i = 0; i < mp3List.size(); i++) {
            if (dataSource.equals(mp3List.get(i).getDataSource())) {
                if (poemTitle.equals(mp3List.get(i).getPoemTitle())) {
                    selTheVoiceNum = i;
                    break;
                }
            }
        }
    }

    /**
     * Rebuilds mp3List as one header plus the poems of the grade at selGradepos. With a current
     * poem, that poem is looked up in the new list, falling back to entry 1. With no current poem,
     * entry 1 is chosen. In the remaining case (an empty list with a positive index), the grade is
     * appended without clearing.
     */
    private void selOneGradeList(boolean isFirstShow) {
        LogUtil.e("Actsel", "one:" + selGradepos + "//");
        if (dataAllList != null) {
            List<PoetryListBean.DataBean.ListBean> oneGradeList = dataAllList.get(selGradepos).getList();
            if (mp3List != null && mp3List.size() > 0 && selTheVoiceNum > 0) {
                String dataSource = mp3List.get(selTheVoiceNum).getDataSource();
                String poemTitle = mp3List.get(selTheVoiceNum).getPoemTitle();
                mp3List.clear();
                setOneMp3List(oneGradeList);
                selTheVoiceNum = 1;
                getSelPlayNum(dataSource, poemTitle);
            } else if (selTheVoiceNum <= 0) {
                mp3List.clear();
                setOneMp3List(oneGradeList);
                selTheVoiceNum = 1;
            } else {
                setOneMp3List(oneGradeList);
            }
            if (relControl.getVisibility() == View.GONE) {
                relControl.setVisibility(View.VISIBLE);
                footContentView.setVisibility(View.VISIBLE);
            }
            LogUtil.e("Actsel", "one_list_size://" + mp3List.size());
            // Clamps the index, for example from a stored item beyond a shorter grade, before the
            // adapter, the service and the title use it; playback restarts if isPlaying is set.
            if (selTheVoiceNum >= mp3List.size()) {
                selTheVoiceNum = mp3List.size() - 1;
            }
            listAdapter.updateList(mp3List);
            setSelListItem(false, isFirstShow);
            updateMp3ListToSer(1);
            tvPalyTitle.setText(mp3List.get(selTheVoiceNum).getPoemTitle());
            setPlayTheVoice();
            if (isPlaying) {
                play();
            }

        }
    }

    /**
     * The header label combines the selected grade's grade field with the number of poems passed
     * in.
     */
    private void setOneMp3List(List<PoetryListBean.DataBean.ListBean> oneGradeList) {
        PoetryListBean.DataBean.ListBean titleData = new PoetryListBean.DataBean.ListBean();
        titleData.setIsTitle(getGradeStr(dataAllList.get(selGradepos).getGrade()) + "（" + oneGradeList.size() + "首）");
        mp3List.add(titleData);
        mp3List.addAll(oneGradeList);
    }

    /**
     * Maps "1" to "9" to their grade labels and anything else, including the "0" that comes from a
     * selGradepos of -1, to the all label.
     */
    private String getGradeStr(String gradeNum) {
        String gradeStr = "";
        switch (gradeNum) {
            case "1":
                gradeStr = "一年级";
                break;
            case "2":
                gradeStr = "二年级";
                break;
            case "3":
                gradeStr = "三年级";
                break;
            case "4":
                gradeStr = "四年级";
                break;
            case "5":
                gradeStr = "五年级";
                break;
            case "6":
                gradeStr = "六年级";
                break;
            case "7":
                gradeStr = "七年级";
                break;
            case "8":
                gradeStr = "八年级";
                break;
            case "9":
                gradeStr = "九年级";
                break;
            default:
                gradeStr = "全部";
                break;
        }
        return gradeStr;
    }


    /**
     * Looks up the platform's internal status_bar_height dimension id by reflection and resolves
     * it to pixels; on any failure it falls back to 20 dp.
     */
    private int getStatusBarHeight(Context context) {
        int sbar = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            sbar = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
            sbar = DisplayUtils.dip2px(context, 20);
        }
        return sbar;
    }

}
