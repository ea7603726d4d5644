/*
 * Runs the idiom-relay screen as one activity with three panels: home, challenge and ranking.
 * pageType (0, 1, 2) records which panel is active. Each panel switch runs two AnimatorSets. The
 * first slides the title, ground, cloud and side clouds out; when it ends, it swaps the title
 * content and starts the second set, which slides them back in. The end of the second set asks
 * HomePresenter for the new panel's data. The presenter answers through the HomeView callbacks
 * such as initHomeData, addRelayListData, initRankingData and showChanllengeEndDialog. Three flags
 * are shared between listeners and these callbacks: isShowChallengeDailog, isEndable_SendBtn and
 * isShowKeyboard.
 */
package com.zalletra.main.relayIdioms.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalletra.base.BaseDialog;
import com.zalletra.fragment.SelectDialogFragment;
import com.zalletra.listener.SoftKeyBoardListener;
import com.zalletra.main.R;
import com.zalletra.main.animator.MyRecyclerItemAnimator;
import com.zalletra.main.base.BaseActivityMvp;
import com.zalletra.main.relayIdioms.adapter.RankingListAdapter;
import com.zalletra.main.relayIdioms.adapter.RelayListAdapter;
import com.zalletra.main.relayIdioms.bean.ChallengeChainBean;
import com.zalletra.main.relayIdioms.bean.EndChallengeData;
import com.zalletra.main.relayIdioms.bean.HomeInitData;
import com.zalletra.main.relayIdioms.bean.RankingBean;
import com.zalletra.main.relayIdioms.presenter.HomePresenter;
import com.zalletra.main.relayIdioms.timeInterpolator.DampedMotionInterpolator;
import com.zalletra.main.relayIdioms.view.HomeView;
import com.zalletra.utils.AndroidBug5497Workaround;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.KeyBoardUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.StatusBarUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.view.CircleImageView;
import com.zalletra.view.DrawableTextView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 接龙挑战首页显示的activity
 */

public class HomeActivity extends BaseActivityMvp<HomePresenter> implements HomeView {

    /**
     * Views bound by ButterKnife from activity_relay_idioms_home. They are usable only after the
     * base class has bound the layout, which happens before bindViews, initViews and initListeners
     * run.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_title)
    ImageView imgTitle;
    @BindView(R.id.img_vs)
    ImageView imgVs;
    @BindView(R.id.scroll_home)
    ScrollView scrollHome;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_challenge_head_pic_left)
    CircleImageView imgChallengeHeadPicLeft;
    @BindView(R.id.img_challenge_head_pic_right)
    CircleImageView imgChallengeHeadPicRight;
    @BindView(R.id.view_head_shadow_left)
    View viewHeadShadowLeft;
    @BindView(R.id.view_head_shadow_right)
    View viewHeadShadowRight;
    @BindView(R.id.tv_challenge_title_left)
    DrawableTextView tvChallengeTitleLeft;
    @BindView(R.id.tv_challenge_title_right)
    DrawableTextView tvChallengeTitleRight;
    @BindView(R.id.constraint_title)
    ConstraintLayout constraintTitle;
    @BindView(R.id.tv_challenge_num)
    TextView tvChallengeNum;
    @BindView(R.id.tv_challenge_ok)
    TextView tvChallengeOk;
    @BindView(R.id.tv_ranking_num)
    TextView tvRankingNum;
    @BindView(R.id.img_goto_challenge)
    ImageView imgGotoChallenge;
    @BindView(R.id.rel_goto_ranking)
    RelativeLayout relGotoRanking;
    @BindView(R.id.img_advertising)
    ImageView imgAdvertising;
    @BindView(R.id.img_bottom_green)
    ImageView imgBottomGreen;
    @BindView(R.id.tv_challenge_again)
    TextView tvChallengeAgain;
    @BindView(R.id.editor_idioms)
    EditText editorIdioms;
    @BindView(R.id.img_bottom_cloud)
    ImageView imgBottomCloud;
    @BindView(R.id.constraint_challenge_dialog)
    ConstraintLayout constraintChallengeDialog;
    /**
     * Not bound by ButterKnife; bindViews looks it up inside the inflated footer view.
     */
    View view_foot;
    @BindView(R.id.view_bottom_green_add)
    View viewBottomGreenAdd;
    @BindView(R.id.img_input_editor)
    ImageView imgInputEditor;
    @BindView(R.id.img_left_line)
    ImageView imgLeftLine;
    @BindView(R.id.img_right_line)
    ImageView imgRightLine;
    @BindView(R.id.img_left_cloud)
    ImageView imgLeftCloud;
    @BindView(R.id.img_right_cloud)
    ImageView imgRightCloud;

    @BindView(R.id.tv_challenge_num_ranking)
    TextView tvChallengeNumRanking;
    @BindView(R.id.tv_my_ranking_num)
    TextView tvMyRankingNum;
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.stub_empty)
    ViewStub stub_empty;
    @BindView(R.id.constraint_ranking)
    ConstraintLayout constraintRanking;
    @BindView(R.id.rel_editor)
    RelativeLayout relEditor;
    @BindView(R.id.tv_challenge_ok_dialog)
    TextView tvChallengeOkDialog;
    @BindView(R.id.tv_challenge_time_dialog)
    TextView tvChallengeTimeDialog;
    @BindView(R.id.tv_back_home)
    TextView tvBackHome;
    @BindView(R.id.view_keyboard)
    View view_keyboard;
    @BindView(R.id.view_challenge_dialog_bg)
    View viewChallengeDialogBg;
    @BindView(R.id.recycler_challenge)
    RecyclerView recyclerChallenge;
    @BindView(R.id.img_head_pic)
    CircleImageView imgHeadPic;
    @BindView(R.id.rel_goto_challenge)
    RelativeLayout relGotoChallenge;
    @BindView(R.id.img_my_head_pic)
    CircleImageView imgMyHeadPic;
    @BindView(R.id.tv_youwin_hint)
    TextView tvYouwinHint;
    @BindView(R.id.recycler_ranking)
    RecyclerView recyclerRanking;
    @BindView(R.id.img_top_green)
    ImageView imgTopGreen;
    int keyBoardH = 0;
    /**
     * Inflated in bindViews and handed to RelayListAdapter as the challenge list's header and
     * footer.
     */
    RelativeLayout headView;
    RelativeLayout footView;
    private RelayListAdapter relayListAdapter;   // 挑战接龙adapter
    private RankingListAdapter rankingListAdapter;  // 排行榜接龙adapter
    private boolean isShowKeyboard = false;  // 是否显示键盘
    /**
     * Set true once the end-of-challenge result panel is shown. While it is true, goBackHandle
     * ignores back presses. The "challenge again" click and goBackHomepage clear it.
     */
    private boolean isShowChallengeDailog = false;  // 是否显示挑战dailog
    /**
     * Set before a transition animation starts, so a back press during the animation already
     * follows the target panel's rules.
     */
    private int pageType = 0;  // 0、首页；1、挑战页； 2、排行榜
    /**
     * Both values are read from stored properties in beforeContentView and passed to the presenter
     * there.
     */
    private String memberId;  // 会员id
    private String token;   // 会员token

    /**
     * Filled in bindViews from the default display's DisplayMetrics.
     */
    private float screenHeight = 0;
    /**
     * These pixel heights come from dimension resources in bindViews. They are used as
     * translationY distances, for example, imgBottomGreen rises by bottomGreenH when the challenge
     * panel opens.
     */
    private float bottomGreenH = 0;
    private float bottomCloudH = 0;
    private float editorViewH = 0;  // 聊天界面的高度
    private float footViewH = 0;
    /**
     * Started in initViews and repeats forever, so onDestroy must cancel it.
     */
    private AnimatorSet btnScaleAnim;  // 跳动按钮的动画
    private CharSequence temp;  // EditText的字符
    private int editStart;    //EditText的光标开始位置
    private int editEnd;      //EditText的光标结束位置
    /**
     * Set to false when a send is accepted, which blocks further sends until
     * sendBtnIsEndable(true) is called.
     */
    private boolean isEndable_SendBtn = true;

    /**
     * Holds the most recent dialog, so showChanllengeEndDialog can dismiss a quit-confirmation
     * dialog that is still open.
     */
    private SelectDialogFragment selectDialogFragment;

    @Override
    protected void beforeContentView() {
        super.beforeContentView();

        // mPresenter is used here, so the base class must already have created it when this hook
        // runs.
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");

        mPresenter.setMemberId(memberId, token);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        // Only when the brand string is exactly "nubia" is the window made full screen; every
        // other device keeps the normal window and stops the root view from fitting system
        // windows.
        if (Build.BRAND.equals("nubia")) {
            StatusBarUtil.fullScreen(this);
        } else {
            StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        }
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_relay_idioms_home;
    }

    @Override
    protected void bindViews() {
        AndroidBug5497Workaround.assistActivity(this);
        // All four sizes are converted to pixels once here and reused by the transition animators.
        footViewH = getResources().getDimensionPixelSize(R.dimen.dp120);
        bottomGreenH = getResources().getDimensionPixelSize(R.dimen.dp133);
        bottomCloudH = getResources().getDimensionPixelSize(R.dimen.dp164);
        editorViewH = getResources().getDimensionPixelSize(R.dimen.dp51);

        // 获取屏幕高度
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        screenHeight = metric.heightPixels;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerChallenge.setLayoutManager(linearLayoutManager);

        // Inflated without a parent, so the layout_* attributes on the root of each XML file are
        // not applied.
        headView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.head_relay_idioms_challenge, null);
        footView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.foot_relay_idioms_challenge, null);
        view_foot = footView.findViewById(R.id.view_foot);

        MyRecyclerItemAnimator defaultItemAnimator = new MyRecyclerItemAnimator();
        // New rows animate in over 1000 ms; removed rows animate out over 200 ms.
        defaultItemAnimator.setAddDuration(1000);
        defaultItemAnimator.setRemoveDuration(200);

        recyclerChallenge.setItemAnimator(defaultItemAnimator);

        // 初始化recyclerview的adpter
        relayListAdapter = new RelayListAdapter(context, headView, footView);
        recyclerChallenge.setAdapter(relayListAdapter);

        LinearLayoutManager linearLayoutManagerRank = new LinearLayoutManager(context);
        linearLayoutManagerRank.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerRanking.setLayoutManager(linearLayoutManagerRank);
        rankingListAdapter = new RankingListAdapter(context);
        recyclerRanking.setAdapter(rankingListAdapter);
    }

    @Override
    protected void initViews() {
        // 显示用户的名称
        String nickName = StoreUtils.getProperty(context, "user");
        tvName.setText(nickName);
        // 显示用户的头像
        String path = StoreUtils.getProperty(context, "tupianlujin");
        LogUtil.e("headPic", "headP//--" + path);
        // When a stored avatar path exists, Glide loads it into both the home avatar and the
        // right-hand challenge avatar. The gray placeholder covers both loading and failure, and
        // dontAnimate skips the crossfade. A null or empty path uses the bundled gray bitmap
        // instead.
        if (path != null && !path.equals("")) {
            Glide.with(context).load(path)
                    .placeholder(R.drawable.tu_zhanweitu_houzi_gray)
                    .error(R.drawable.tu_zhanweitu_houzi_gray)
                    .dontAnimate()
                    .into(imgHeadPic);
            Glide.with(context).load(path)
                    .placeholder(R.drawable.tu_zhanweitu_houzi_gray)
                    .error(R.drawable.tu_zhanweitu_houzi_gray)
                    .dontAnimate()
                    .into(imgChallengeHeadPicRight);
        } else {
            imgHeadPic.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.tu_zhanweitu_houzi_gray));
            imgChallengeHeadPicRight.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.tu_zhanweitu_houzi_gray));
        }

        // The left challenge avatar always shows a fixed drawable, whatever the user's profile
        // holds.
        imgChallengeHeadPicLeft.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.tu_relay_idioms_sys_head));

        // 初始化标题按钮内容
        changeTitleBoardContent(0);
        // 挑战按钮跳动变大、变小
        btnScaleAnim = jumpChallengeAnimator();
        btnScaleAnim.start();
    }

    @Override
    protected void initListeners() {

        // The keyboard listener toggles the dimming view_keyboard overlay; tapping that overlay
        // closes the keyboard through onViewClicked. The null checks skip the update when a bound
        // view is absent.
        SoftKeyBoardListener.setListener((Activity) context, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            // 键盘显示的监听器
            @Override
            public void keyBoardShow(int height) {
                LogUtil.e("editorTouch", "show//" + height);

                // 显示灰色背景色
                isShowKeyboard = true;
                if (view_keyboard != null) {
                    view_keyboard.setVisibility(View.VISIBLE);
                }

                if (recyclerChallenge != null) {
                    // Scrolls to the last adapter position, so the newest row stays in view after
                    // the keyboard shrinks the layout.
                    recyclerChallenge.scrollToPosition(relayListAdapter.getItemCount() - 1);
                }
            }

            // 键盘隐藏的监听器
            @Override
            public void keyBoardHide(int height) {
                LogUtil.e("editorTouch", "hide//" + height);
                isShowKeyboard = false;
                if (view_keyboard != null) {
                    view_keyboard.setVisibility(View.GONE);
                }

            }
        });

        // 监听键盘发送按钮的监听器
        editorIdioms.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                if (isEndable_SendBtn) {
                    // IME actions may arrive with a null KeyEvent. The Enter check therefore only
                    // applies when a key event is present, and IME_ACTION_SEND alone is enough.
                    if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        // Every space is removed, not only the ends. For example, "一 心 一 意"
                        // becomes "一心一意", and input made only of spaces becomes "" and shows the
                        // toast.
                        String keySearch = editorIdioms.getText().toString().replace(" ", "");
                        LogUtil.e("sssssssss", "kdjkdalsdasl//" + keySearch);
                        if ("".equals(keySearch)) {
                            showToast("请输入正确的成语");
                        } else {
                            // Disabled before the request, so a second Enter during the network
                            // call is ignored until sendBtnIsEndable(true) re-enables it.
                            isEndable_SendBtn = false;
                            mPresenter.getIdiomChainService(keySearch);
                        }
                        // Whenever sending is enabled, a send or Enter event is consumed, even for
                        // empty input. While sending is disabled, false is returned and the
                        // default editor action runs.
                        flag = true;
                    }
                }

                return flag;
            }
        });

        editorIdioms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus clears the hint, hides the input icon and opens the keyboard.
                // Losing focus discards any typed text and restores the padded hint and icon.
                if (hasFocus) {
                    editorIdioms.setHint("");
                    imgInputEditor.setVisibility(View.GONE);
                    KeyBoardUtils.openKeybord(editorIdioms, context);
                } else {
                    editorIdioms.setText("");
                    editorIdioms.setHint("          点击输入接龙成语");
                    imgInputEditor.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 进入页面，获取进入页面所需要的数据
     */
    @Override
    protected void getDateForService() {
        super.getDateForService();

        // After a 500 ms timer on the main thread, the presenter runs the entrance animation. The
        // subscription is added to disposables. The home data request below is issued at once and
        // does not wait for this timer.
        disposables.add(Flowable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        mPresenter.intoHomepageAnimator();
                    }
                })
                .subscribe());

        mPresenter.getHomepageDataForService();
    }


    @OnClick({R.id.img_back, R.id.img_goto_challenge, R.id.rel_goto_ranking, R.id.tv_back_home, R.id.tv_challenge_again, R.id.view_keyboard, R.id.img_advertising})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                goBackHandle();
                break;
            case R.id.img_goto_challenge:
                // Each navigation click sets pageType first, then starts the out-and-in transition
                // for that panel.
                pageType = 1;
                homeGotoChallengeAnimator();
                break;
            case R.id.rel_goto_ranking:
                pageType = 2;
                homeGotoRankingAnimator();
                break;
            case R.id.tv_back_home:
                goBackHomepage();
                break;
            case R.id.tv_challenge_again:
                // "Challenge again" resets the same state as goBackHomepage but stays on the
                // challenge panel. It hides the result panel, clears focus (which empties the
                // editor through the focus listener), clears the presenter and adapter lists, and
                // stops row timers. It then reloads the initial challenge data without replaying
                // any transition.
                isShowChallengeDailog = false;
                viewChallengeDialogBg.setVisibility(View.GONE);
                // 关闭对话框
                constraintChallengeDialog.setVisibility(View.GONE);
                editorIdioms.clearFocus();
                mPresenter.clearRelaylist();
                relayListAdapter.updateList(null);
                relayListAdapter.cancelAllTimers();
                mPresenter.getInitChallengeDataService();
                break;
            case R.id.view_keyboard:
                closeKeyBoard();
                break;
            case R.id.img_advertising:
                mPresenter.gotoAdvertising();
                break;
            default:
                break;
        }
    }

    @Override
    public void goBackHomepage() {
        // The result panel is hidden before the transition starts. The relay lists and timers are
        // cleared, and home data is fetched again so the counters reflect the challenge that just
        // ended.
        isShowChallengeDailog = false;
        pageType = 0;
        viewChallengeDialogBg.setVisibility(View.GONE);
        // 关闭对话框
        constraintChallengeDialog.setVisibility(View.GONE);
        challengeGotoHomeAnimator();
        mPresenter.clearRelaylist();
        relayListAdapter.updateList(null);
        relayListAdapter.cancelAllTimers();
        mPresenter.getHomepageDataForService();
    }

    @Override
    protected void onDestroy() {
        // 取消按钮变大变小的动画
        if (btnScaleAnim != null) {
            // The pulse animation repeats forever and the adapter's row timers keep running, so
            // both are stopped before the base class tears down.
            btnScaleAnim.cancel();
        }
        // 取消所有的定时器
        if (relayListAdapter != null) {
            relayListAdapter.cancelAllTimers();
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // Only the first press event is handled, so holding the back key does not trigger
        // goBackHandle repeatedly. The back key is always consumed here and never reaches the
        // default finish.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            goBackHandle();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }

        return flag;
    }

    @Override
    public void goBackHandle() {
        // While the result panel is up, back does nothing on every page.
        if (!isShowChallengeDailog) {
            if (pageType == 0) {
                finish();
            } else if (pageType == 1) {
                // On the challenge panel, back asks for confirmation first. The left button
                // ("确认放弃") closes the keyboard and ends the chain with false. The right button
                // ("继续接龙") just dismisses the dialog and continues.
                selectDialogFragment = SelectDialogFragment.newInstance(R.layout.pop_relay_idioms_quit_challenge_dialog,
                        "是否确认放弃挑战？", "确认放弃", "继续接龙", new BaseDialog.OnSelectDialogClickListener() {
                            @Override
                            public void OnLeftClicked(BaseDialog dialog) {
                                closeKeyBoard();
                                mPresenter.getEndChainService(false);

                            }

                            @Override
                            public void OnRightClicked(BaseDialog dialog) {
                            }
                        });
                selectDialogFragment.show(this);
            } else if (pageType == 2) {
                // From ranking, back returns to the home panel by animation instead of finishing
                // the activity.
                pageType = 0;
                rankingGotoHomeAnimator();
            } else {
                finish();
            }
        }
    }

    @Override
    public void homePageIntoAnimator() {
        // 创建标题到达的动画
        ObjectAnimator titleAnimator = intoTopTitleBoardAnimator(0);
        // 创建白云到达的动画
        ObjectAnimator cloudAnimator = intoCloudBottomAnimator(100, 0, -getResources().getDimensionPixelSize(R.dimen.dp115));
        // 创建草地到达的动画
        ObjectAnimator greenAnimator = intoGreenBottomAnimator(0, -getResources().getDimensionPixelSize(R.dimen.dp84));

        LogUtil.e("relayAnimator", titleAnimator + "-//-" + cloudAnimator + "-//-" + greenAnimator);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(titleAnimator, cloudAnimator, greenAnimator);

        animatorSet.start();

    }

    /**
     * 主页面到了挑战页面的三个动画效果
     */
    @Override
    public void homeGotoChallengeAnimator() {
        editorIdioms.setHint("          点击输入接龙成语");

        // 创建标题到达的动画
        ObjectAnimator titleAnimator = intoTopTitleBoardAnimator(0);
        // 创建白云到达的动画
        ObjectAnimator cloudAnimator = createObjectAnimator(imgBottomCloud, "translationY", 0, -bottomCloudH, 1000, true, 100);
        // 创建草地到达的动画
        ObjectAnimator greenAnimator = createObjectAnimator(imgBottomGreen, "translationY", 0, -bottomGreenH, 1000, true, 0);
        // 聊天界面出现的动画
        ObjectAnimator editorRelAnimator = editorRelAnimator(50, 0, -editorViewH);

        LogUtil.e("relayAnimator", titleAnimator + "-//-" + cloudAnimator + "-//-" + greenAnimator);

        AnimatorSet intoChallenge = new AnimatorSet();
        intoChallenge.playTogether(titleAnimator, cloudAnimator, greenAnimator, editorRelAnimator);
        // The entry set waits 500 ms after the exit set finishes before starting.
        intoChallenge.setStartDelay(500);

        intoChallenge.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                relEditor.setVisibility(View.VISIBLE);
                viewBottomGreenAdd.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only once the entry animation finishes is the list shown and the first challenge
                // row requested, so rows never appear while the scene is still moving.
                recyclerChallenge.setVisibility(View.VISIBLE);
                mPresenter.getInitChallengeDataService();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


        // 创建标题出去的动画
        ObjectAnimator titleOutAnimator = outTopTitleBoardAnimator(0);
        ObjectAnimator greenOutAnimator = outGreenBottomAnimator(0);
        ObjectAnimator cloudOutAnimator = outCloudBottomAnimator(100);
        ObjectAnimator jumpLeftCloudAnimator = jumpCloudLeftAnimator(0);
        ObjectAnimator jumpRightCloudAnimator = jumpCloudRightAnimator(0);

        AnimatorSet jumpOutBg = new AnimatorSet();
        // The exit set runs first. The title, ground and cloud return to their rest positions in
        // 300 ms while both side clouds slide in within 200 ms. When it ends, the title switches
        // to the VS layout and intoChallenge starts.
        jumpOutBg.playTogether(titleOutAnimator, greenOutAnimator, cloudOutAnimator, jumpLeftCloudAnimator, jumpRightCloudAnimator);

        jumpOutBg.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                scrollHome.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                changeTitleBoardContent(1);
                intoChallenge.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        jumpOutBg.start();

    }

    @Override
    public void challengeEndAnimator() {

        // The result panel starts dp508 above its place and drops to 0 over 1000 ms with the
        // damped interpolator. It is made visible at start together with the dim background and is
        // hidden again only by "challenge again" or goBackHomepage.
        float constraintChallengeDialogTY = getResources().getDimensionPixelSize(R.dimen.dp508);
        ObjectAnimator challengeDialogAnimator = createObjectAnimator(constraintChallengeDialog, "translationY", -constraintChallengeDialogTY, 0, 1000, true, 0);
        challengeDialogAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                viewChallengeDialogBg.setVisibility(View.VISIBLE);
                constraintChallengeDialog.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        challengeDialogAnimator.start();
    }

    /**
     * 挑战页面面返回主页面的三个动画效果
     */
    @Override
    public void challengeGotoHomeAnimator() {
        // 创建标题到达的动画
        ObjectAnimator titleAnimator = intoTopTitleBoardAnimator(0);
        // 创建白云到达的动画
        ObjectAnimator cloudAnimator = intoCloudBottomAnimator(100, 0, -getResources().getDimensionPixelSize(R.dimen.dp115));
        // 创建草地到达的动画
        ObjectAnimator greenAnimator = intoGreenBottomAnimator(0, -getResources().getDimensionPixelSize(R.dimen.dp84));

        LogUtil.e("relayAnimator", titleAnimator + "-//-" + cloudAnimator + "-//-" + greenAnimator);

        // The home entry set is built here but started only from the exit set's onAnimationEnd.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(titleAnimator, cloudAnimator, greenAnimator);

        // 创建标题出去的动画
        ObjectAnimator titleOutAnimator = outTopTitleBoardAnimator(0);
        // The ground and cloud move downward by their full heights, and the input bar slides down
        // by editorViewH, all in 300 ms.
        ObjectAnimator greenOutAnimator = createObjectAnimator(imgBottomGreen, "translationY", 0, bottomGreenH, 300, false, 0);
        ObjectAnimator cloudOutAnimator = createObjectAnimator(imgBottomCloud, "translationY", 0, bottomCloudH, 300, false, 100);
        ObjectAnimator jumpLeftCloudAnimator = jumpCloudLeftAnimator(0);
        ObjectAnimator jumpRightCloudAnimator = jumpCloudRightAnimator(0);
        ObjectAnimator editorOutAnimator = editorRelAnimator(0, 0, editorViewH);

        AnimatorSet jumpOutBg = new AnimatorSet();
        jumpOutBg.playTogether(titleOutAnimator, greenOutAnimator, cloudOutAnimator, jumpLeftCloudAnimator, jumpRightCloudAnimator, editorOutAnimator);

        jumpOutBg.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The list is hidden at the start of the exit. The input bar and extra ground are
                // hidden at its end, and only then does home content come back.
                recyclerChallenge.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                relEditor.setVisibility(View.GONE);
                viewBottomGreenAdd.setVisibility(View.GONE);
                changeTitleBoardContent(0);
                animatorSet.start();
                scrollHome.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        jumpOutBg.start();
    }

    /**
     * 设置发送的按钮是否可以点击
     *
     * @param isEndable
     */
    @Override
    public void sendBtnIsEndable(boolean isEndable) {
        // This is the only shown path that turns sending back on after a send was accepted in the
        // editor listener.
        isEndable_SendBtn = isEndable;
    }

    @Override
    public void homeGotoRankingAnimator() {
        // The ranking panel uses the same dp84 and dp115 offsets as the home panel.
        float valueG = getResources().getDimensionPixelSize(R.dimen.dp84);
        float valueV = getResources().getDimensionPixelSize(R.dimen.dp115);
        // 创建标题到达的动画
        ObjectAnimator titleAnimator = intoTopTitleBoardAnimator(0);
        // 创建白云到达的动画
        ObjectAnimator cloudAnimator = createObjectAnimator(imgBottomCloud, "translationY", 0, -valueV, 1000, true, 100);
        // 创建草地到达的动画
        ObjectAnimator greenAnimator = createObjectAnimator(imgBottomGreen, "translationY", 0, -valueG, 1000, true, 0);


        AnimatorSet inRanking = new AnimatorSet();
        inRanking.playTogether(titleAnimator, cloudAnimator, greenAnimator);
        // As with the challenge panel, the entry set starts only from the exit set's
        // onAnimationEnd, here with a 300 ms extra delay.
        inRanking.setStartDelay(300);

        inRanking.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // When the entry ends, the ranking panel is shown and ranking data is requested.
                // The null checks skip each step if the view or presenter is absent.
                if (constraintRanking != null) {
                    constraintRanking.setVisibility(View.VISIBLE);
                }

                if (mPresenter != null) {
                    mPresenter.getRankingService();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


        // 创建标题出去的动画
        ObjectAnimator titleOutAnimator = outTopTitleBoardAnimator(0);
        ObjectAnimator greenOutAnimator = outGreenBottomAnimator(0);
        ObjectAnimator cloudOutAnimator = outCloudBottomAnimator(100);
        ObjectAnimator jumpLeftCloudAnimator = jumpCloudLeftAnimator(0);
        ObjectAnimator jumpRightCloudAnimator = jumpCloudRightAnimator(0);

        AnimatorSet jumpOutBg = new AnimatorSet();
        jumpOutBg.playTogether(titleOutAnimator, greenOutAnimator, cloudOutAnimator, jumpLeftCloudAnimator, jumpRightCloudAnimator);

        jumpOutBg.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                scrollHome.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                changeTitleBoardContent(2);
                inRanking.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        jumpOutBg.start();
    }

    @Override
    public void rankingGotoHomeAnimator() {
        float valueG = getResources().getDimensionPixelSize(R.dimen.dp84);
        float valueV = getResources().getDimensionPixelSize(R.dimen.dp115);

        // 创建标题到达的动画
        ObjectAnimator titleAnimator = intoTopTitleBoardAnimator(0);
        // 创建白云到达的动画
        ObjectAnimator cloudAnimator = intoCloudBottomAnimator(100, 0, -valueV);
        // 创建草地到达的动画
        ObjectAnimator greenAnimator = intoGreenBottomAnimator(0, -valueG);

        LogUtil.e("relayAnimator", titleAnimator + "-//-" + cloudAnimator + "-//-" + greenAnimator);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(titleAnimator, cloudAnimator, greenAnimator);

        // 创建标题出去的动画
        ObjectAnimator titleOutAnimator = outTopTitleBoardAnimator(0);
        ObjectAnimator greenOutAnimator = createObjectAnimator(imgBottomGreen, "translationY", 0, valueG, 300, false, 0);
        ObjectAnimator cloudOutAnimator = createObjectAnimator(imgBottomCloud, "translationY", 0, valueV, 300, false, 100);
        ObjectAnimator jumpLeftCloudAnimator = jumpCloudLeftAnimator(0);
        ObjectAnimator jumpRightCloudAnimator = jumpCloudRightAnimator(0);

        AnimatorSet jumpOutBg = new AnimatorSet();
        jumpOutBg.playTogether(titleOutAnimator, greenOutAnimator, cloudOutAnimator, jumpLeftCloudAnimator, jumpRightCloudAnimator);

        jumpOutBg.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The ranking panel is hidden as soon as the exit starts, so the old list does not
                // move with the scene.
                constraintRanking.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                changeTitleBoardContent(0);
                animatorSet.start();
                scrollHome.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        jumpOutBg.start();
    }

    /**
     * 初始化首页数据
     *
     * @param data
     */
    @Override
    public void initHomeData(HomeInitData.DataBean data) {
        // The round and chain counts are formatted with the unit "次" and size argument 12 by
        // StringUtils.setDiverseSizeTxt.
        SpannableStringBuilder sbRound = StringUtils.setDiverseSizeTxt(data.getRound(), "次", 12);
        SpannableStringBuilder sbChainNum = StringUtils.setDiverseSizeTxt(data.getChainNum(), "次", 12);
        tvChallengeNum.setText(sbRound);
        tvChallengeOk.setText(sbChainNum);
        // A rank of "" or "-1" shows "未上榜"; any other string is shown as it is. A null rank
        // matches neither check and is passed straight to setText.
        if ("".equals(data.getRank()) || "-1".equals(data.getRank())) {
            tvRankingNum.setText("未上榜");
        } else {
            tvRankingNum.setText(data.getRank());
        }

        imgAdvertising.setVisibility(View.VISIBLE);
        // An empty ad image URL falls back to the bundled banner; otherwise Glide loads the URL.
        if ("".equals(data.getAd_img())) {
            imgAdvertising.setImageBitmap(ImageUtil.readBitMap(context, R.mipmap.banner_jielong_guanggaowei));
        } else {
            Glide.with(context).load(data.getAd_img()).into(imgAdvertising);
        }
    }

    /**
     * 添加接龙的列表
     *
     * @param data
     */
    @Override
    public void addRelayListData(ChallengeChainBean data) {
        relayListAdapter.addData(data);
        // Scrolls to the last adapter position after each append, so the newest relay row stays
        // visible.
        recyclerChallenge.scrollToPosition(relayListAdapter.getItemCount() - 1);
    }

    /**
     * 移除开始后一直不等待倒计时的addapter的position的位置的数据
     *
     * @param position
     */
    @Override
    public void removeCdData(int position) {
        relayListAdapter.removeData(position);
    }

    /**
     * 接龙的错误处理
     *
     * @param errorMsg
     */
    @Override
    public void relayIdiomsError(String errorMsg) {
        showToast(errorMsg);
        // Clears the input after a rejected idiom, so the user retypes from scratch.
        editorIdioms.setText("");
    }

    /**
     * 显示挑战的dialog
     *
     * @param dataBean
     */
    @Override
    public void showChanllengeEndDialog(EndChallengeData.DataBean dataBean, boolean isSysFall) {

        // A quit-confirmation dialog still on screen is dismissed first, so it cannot cover the
        // result panel.
        if (selectDialogFragment != null && selectDialogFragment.getDialog() != null && selectDialogFragment.getDialog().isShowing()) {
            selectDialogFragment.getDialog().dismiss();
        }
        // Only the first call while the panel is closed fills and animates it. Later calls are
        // ignored until the flag is cleared.
        if (!isShowChallengeDailog) {
            isShowChallengeDailog = true;
            closeKeyBoard();
            SpannableStringBuilder sbChainNum = StringUtils.setDiverseSizeTxt(dataBean.getChainNum(), "次", 12);
            tvChallengeOkDialog.setText(sbChainNum);
            // Builds the elapsed time as minutes with "分" and seconds with "秒".
            SpannableStringBuilder sbTime = StringUtils.setDiverseSizeTxt(dataBean.getMin(), "分", dataBean.getSec(), "秒", 12);
            tvChallengeTimeDialog.setText(sbTime);
            // tvYouwinHint is shown only when isSysFall is true.
            if (isSysFall) {
                tvYouwinHint.setVisibility(View.VISIBLE);
            } else {
                tvYouwinHint.setVisibility(View.GONE);
            }
            challengeEndAnimator();
        }
    }


    @Override
    public void chanllengeEndError() {
        // A failed end-of-challenge request shows a dialog that cannot be cancelled. Its only
        // action, the left button, returns to the home panel and reloads.
        selectDialogFragment = SelectDialogFragment.newInstance(R.layout.pop_relay_idioms_challenge_error_dialog,
                "网络不给力", "返回首页", "", new BaseDialog.OnSelectDialogClickListener() {
                    @Override
                    public void OnLeftClicked(BaseDialog dialog) {
                        goBackHomepage();
                    }

                    @Override
                    public void OnRightClicked(BaseDialog dialog) {

                    }
                });
        selectDialogFragment.setCanCancel(false).show(this);

    }

    /**
     * 排行榜的数据
     *
     * @param dataBean
     */
    @Override
    public void initRankingData(RankingBean.DataBean dataBean) {
        // mapBean is read without a null check, so the ranking response must include a member map.
        RankingBean.DataBean.MemberMapBean mapBean = dataBean.getMemberMap();
        List<RankingBean.DataBean.ListBean> rankingList = dataBean.getList();
        // A null or empty list shows the empty stub and clears the adapter. A filled list hides it.
        if (rankingList != null && rankingList.size() > 0) {
            stub_empty.setVisibility(View.GONE);
            rankingListAdapter.updateList(dataBean.getList());
        } else {
            rankingListAdapter.updateList(new ArrayList<RankingBean.DataBean.ListBean>());
            stub_empty.setVisibility(View.VISIBLE);
        }

        // Uses the same unranked rule as initHomeData: a rank of "" or "-1" shows "未上榜".
        if ("".equals(mapBean.getRank()) || "-1".equals(mapBean.getRank())) {
            tvMyRankingNum.setText("未上榜");
        } else {
            tvMyRankingNum.setText(mapBean.getRank());
        }

        tvMyName.setText(mapBean.getNickName());
        tvChallengeNumRanking.setText(mapBean.getChainNum());

        // Unlike the avatar loads in initViews, this load does not call dontAnimate.
        Glide.with(context).load(mapBean.getHeadPicBig())
                .placeholder(R.drawable.tu_zhanweitu_houzi_gray)
                .error(R.drawable.tu_zhanweitu_houzi_gray)
                .into(imgMyHeadPic);
    }

    /**
     * 用户接龙通过
     */
    @Override
    public void userRelayOk() {
        // After a successful relay, the keyboard closes and the input clears, ready for the next
        // turn.
        closeKeyBoard();
        editorIdioms.setText("");
    }


    /**
     * 关闭键盘的方法
     */
    @Override
    public void closeKeyBoard() {
        // Unlike the keyboard listener, this dereferences view_keyboard without a null check, so
        // it must only run while the views are bound.
        isShowKeyboard = false;
        view_keyboard.setVisibility(View.GONE);
        KeyBoardUtils.closeKeybord(editorIdioms, context);
    }

    /**
     * 改变标题上面的内容
     *
     * @param type 0、主页 1、挑战 2、排行榜
     */
    @Override
    public void changeTitleBoardContent(int type) {
        // Only type 1 shows the VS layout with both avatars. Every other value shows the title
        // image: 0 gives the relay title, and any other value gives the ranking title, so a type
        // of 5 would also show the ranking title.
        if (type == 1) {
            imgTitle.setVisibility(View.GONE);
            imgVs.setVisibility(View.VISIBLE);
            viewHeadShadowLeft.setVisibility(View.VISIBLE);
            viewHeadShadowRight.setVisibility(View.VISIBLE);
            imgChallengeHeadPicLeft.setVisibility(View.VISIBLE);
            imgChallengeHeadPicRight.setVisibility(View.VISIBLE);
        } else {
            imgTitle.setVisibility(View.VISIBLE);
            imgVs.setVisibility(View.GONE);
            viewHeadShadowLeft.setVisibility(View.GONE);
            viewHeadShadowRight.setVisibility(View.GONE);
            imgChallengeHeadPicLeft.setVisibility(View.GONE);
            imgChallengeHeadPicRight.setVisibility(View.GONE);
            imgTitle.setImageResource(type == 0 ? R.mipmap.tu_jielong_zi_jielong : R.mipmap.tu_jielong_zi_paihang);
        }
    }


    /**
     * 进入页面的title动画
     *
     * @return
     */
    private ObjectAnimator intoTopTitleBoardAnimator(long startDelay) {

        float value = getResources().getDimensionPixelSize(R.dimen.dp115);
        // The title moves down from 0 to dp115 over 1000 ms with the damped interpolator.
        // outTopTitleBoardAnimator reverses this in 300 ms.
        ObjectAnimator titleAnimator = createObjectAnimator(constraintTitle, "translationY", 0, value, 1000, true, startDelay);

        return titleAnimator;
    }

    /**
     * 离开页面的title动画
     *
     * @return
     */
    private ObjectAnimator outTopTitleBoardAnimator(long startDelay) {

        float value = getResources().getDimensionPixelSize(R.dimen.dp115);
        // No custom interpolator is set, so ObjectAnimator's default accelerate-decelerate curve
        // applies.
        ObjectAnimator titleAnimator = createObjectAnimator(constraintTitle, "translationY", value, 0, 300, false, startDelay);


        return titleAnimator;
    }


    /**
     * 进入图片下面的绿色地面的动画
     *
     * @return
     */
    private ObjectAnimator intoGreenBottomAnimator(float startVlaue, float endValue) {

        // Has no delay parameter and always uses 1000 ms with the damped interpolator.
        ObjectAnimator greenAnimator = createObjectAnimator(imgBottomGreen, "translationY", startVlaue, endValue, 1000, true, 0);

        return greenAnimator;
    }

    /**
     * 离开图片下面的绿色地面的动画
     *
     * @return
     */
    private ObjectAnimator outGreenBottomAnimator(long startDelay) {

        float value = getResources().getDimensionPixelSize(R.dimen.dp84);
        // Moves the ground from dp84 back to 0 in 300 ms.
        ObjectAnimator greenAnimator = createObjectAnimator(imgBottomGreen, "translationY", value, 0, 300, false, startDelay);

        return greenAnimator;
    }

    /**
     * 进入被页面的云的动画
     *
     * @return
     */
    private ObjectAnimator intoCloudBottomAnimator(long startDelay, float startValue, float endValue) {

        // Unlike the ground, the cloud entry uses a 300 ms duration without the damped
        // interpolator.
        ObjectAnimator cloudAnimator = createObjectAnimator(imgBottomCloud, "translationY", startValue, endValue, 300, false, startDelay);

        return cloudAnimator;
    }

    /**
     * 离开页面的云的动画
     *
     * @return
     */
    private ObjectAnimator outCloudBottomAnimator(long startDelay) {

        float value = getResources().getDimensionPixelSize(R.dimen.dp115);
        // Moves the cloud from dp115 back to 0 in 300 ms.
        ObjectAnimator cloudAnimator = createObjectAnimator(imgBottomCloud, "translationY", value, 0, 300, false, startDelay);

        return cloudAnimator;
    }

    /**
     * 跳转页面的时候左侧的云需要进入屏幕的动画
     *
     * @return
     */
    private ObjectAnimator jumpCloudLeftAnimator(long startDelay) {

        // Starts one view width to the right and slides to 0 in 200 ms. The width is read when the
        // animator is built, so a view not yet laid out has width 0 and does not move.
        ObjectAnimator leftCloudAnimator = createObjectAnimator(imgLeftCloud, "translationX", imgLeftCloud.getWidth(), 0, 200, false, startDelay);

        return leftCloudAnimator;
    }

    /**
     * 跳转页面的时候右侧的云需要出屏幕的动画
     *
     * @return
     */
    private ObjectAnimator jumpCloudRightAnimator(long startDelay) {

        // The mirror of the left cloud: it starts one width to the left and slides to 0 in 200 ms.
        ObjectAnimator rightCloudAnimator = createObjectAnimator(imgRightCloud, "translationX", -imgRightCloud.getWidth(), 0, 200, false, startDelay);

        return rightCloudAnimator;
    }

    /**
     * 跳转页面的时候进入和出去
     *
     * @return
     */
    private ObjectAnimator editorRelAnimator(long startDelay, float startValue, float endValue) {

        // Callers choose the direction: 0 to -editorViewH slides the bar in, and 0 to +editorViewH
        // slides it out, each in 300 ms.
        ObjectAnimator editorRel = createObjectAnimator(relEditor, "translationY", startValue, endValue, 300, false, startDelay);

        return editorRel;

    }

    /**
     * 挑战按钮跳跃动画
     *
     * @return
     */
    private AnimatorSet jumpChallengeAnimator() {
        // Both axes scale 1.0 → 1.05 → 1.0 every 500 ms, a 5% pulse. Each child repeats forever on
        // its own, so the set never finishes and must be cancelled.
        ObjectAnimator scaleAnimX = ObjectAnimator.ofFloat(imgGotoChallenge, "scaleX", 1.0f, 1.05f, 1.0f).setDuration(500);
        ObjectAnimator scaleAnimY = ObjectAnimator.ofFloat(imgGotoChallenge, "scaleY", 1.0f, 1.05f, 1.0f).setDuration(500);

        scaleAnimX.setRepeatCount(ValueAnimator.INFINITE);
        scaleAnimY.setRepeatCount(ValueAnimator.INFINITE);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleAnimX, scaleAnimY);

        return animatorSet;
    }

    /**
     * 采用自己带着的方式，下降到需要的高度
     *
     * @param view
     * @param propertyName
     * @param startValue
     * @param endValue
     * @param duration
     * @param isInterpolator
     * @param startDelay
     * @return
     */
    private ObjectAnimator createObjectAnimator(View view, String propertyName, float startValue,
                                                float endValue, long duration, boolean isInterpolator, long startDelay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, propertyName, startValue, endValue).setDuration(duration);
        // A delay is set only when positive, so 0 or a negative value leaves the animator's
        // default start delay.
        if (startDelay > 0) {
            animator.setStartDelay(startDelay);
        }
        // Every animator built with isInterpolator true shares these damping parameters. Changing
        // them alters the title drop, both ground and cloud rises that use it, and the result
        // panel's fall.
        if (isInterpolator) {
            // 阻尼回弹的插值器
            animator.setInterpolator(new DampedMotionInterpolator(0, 1, 12, 390));
        }

        return animator;
    }

}
