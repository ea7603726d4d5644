/*
 * Shows a randomly chosen page of recommended course books for one grade and course card, and lets
 * the user reshuffle the page, submit it, or move to a self-select screen. On create it loads
 * every book for the grade from the server, keeps them in listBook, and shows the first
 * SEL_BOOK_NUM of them. A reshuffle draws a fresh set of distinct indexes into listBook, rebuilds
 * selListBook from them and refreshes the grid adapter. Submitting sends the shown books' ids,
 * encrypted and signed, and opens a result dialog when the server answers "0". EventBus messages
 * registered in bindViews can close the page or replay the guide animation.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.RCRecomBookListResult;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.controller.GreenDaoManager;
import com.zalletra.greenDaoDb.RCBookDetailGdDao;
import com.zalletra.main.R;
import com.zalletra.main.RCSelBookCarActivity;
import com.zalletra.main.yearCardCourse.adapter.RCSelBookListGridVAdapter;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.NoScrollGridView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选课书单列表
 */
public class RCSelBookListActivity extends BaseActivity {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @BindView(R.id.gridView)
    NoScrollGridView gridView;
    @BindView(R.id.tv_changeBook)
    TextView tvChangeBook;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_guide)
    ImageView tvGuide;

    /**
     * Created only once the book list arrives; changeBookList returns early while it is null.
     */
    private RCSelBookListGridVAdapter adapter;

    private String selTheGrade,courseCardId;
    private String gardeIndex;
    private String token;
    private String memberId;
    /**
     * Number of books the server returned, so listBook indexes run from 0 to MAX_BOOK_MUN - 1.
     */
    private int MAX_BOOK_MUN = 0;
    /**
     * How many books one page shows and submits, read from the intent extra named "MAX_BOOK_MUN";
     * the grid, reshuffle and submit loops all run to this count.
     */
    private int SEL_BOOK_NUM = 0;
    private boolean isSelectState = false;
    private boolean isMaxBookNum = true;
    private boolean isShowGuide = true;
    /**
     * Sorted listBook indexes of the books now shown; updateBookList reads selListBook from it.
     */
    private int[] oldSelBookInt;
    /**
     * Scratch array for the next reshuffle draw, copied into oldSelBookInt once the draw differs
     * from it.
     */
    private int[] newSelBookInt;
    private int changeBookNum = 0;
    private String FROM_TYPE = "no";//选书来源
    private String VERSION_TYPE = "2";//版本号

    /**
     * Every recommended book from the server; replaced wholesale when the list loads.
     */
    private List<RCRecomBookListResult.DataBean.BookListBean> listBook = new ArrayList<RCRecomBookListResult.DataBean.BookListBean>();
    /**
     * The page actually shown and submitted; the adapter is built over this same list object,
     * which updateBookList refills in place.
     */
    private List<RCRecomBookListResult.DataBean.BookListBean> selListBook = new ArrayList<RCRecomBookListResult.DataBean.BookListBean>();

    @Override
    protected void onResume() {
        // The guide plays again on every resume until the user taps the guide or the self-select
        // button, which clears isShowGuide.
        super.onResume();

        //有引导图时显示引导动画
        if(isShowGuide)guideAnimatorSet(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in bindViews so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_rc_select_booklist_layout;
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // memberId and token come from stored preferences and go into both server requests.
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");

        FROM_TYPE = getIntent().getStringExtra("rc_start_selbookok_from_type");
        selTheGrade = getIntent().getStringExtra("rcSelectedGrade");//年级
        courseCardId = getIntent().getStringExtra("courseCardId");//课卡ID
        // parseInt throws if the extra is missing or not a number, so callers must pass the page
        // size as a numeric string.
        SEL_BOOK_NUM = Integer.parseInt(getIntent().getStringExtra("MAX_BOOK_MUN"));
    }

    @Override
    protected void bindViews() {
        //开启嵌套滚动
        ViewCompat.setNestedScrollingEnabled(gridView,true);

        // Registered here so onDateSynEvent can close this page or replay the guide hint.
        EventBus.getDefault().register(this);
        mainTopLeft.setVisibility(View.VISIBLE);
        mainTopRight.setVisibility(View.VISIBLE);
        mainTopRight.setText("我要自选");
        mainTopRight.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        mainTopTitle.setText("选择课程");
        tvOk.setText("选好了，确认书单");

        // Stays disabled until setGridData runs, so the self-select page cannot open before
        // gardeIndex has arrived from the server.
        mainTopRight.setEnabled(false);
    }

    @Override
    protected void initViews() {

        // Loading the list drives the rest of the setup: setGridData runs only from its success
        // callback.
        postRCSelTypeForService();
    }

    @Override
    protected void initListeners() {

        // Only positions below SEL_BOOK_NUM open a book detail dialog; any other position has no
        // book behind it in selListBook.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //判断是否是空View
                if (position >= 0 && position < SEL_BOOK_NUM) {
                    Utils.showRCOneBookDetalDialog(context,selListBook.get(position).getBookId());
                }

            }
        });
    }


    @OnClick({ R.id.main_top_left, R.id.main_top_right, R.id.tv_ok , R.id.tv_changeBook, R.id.tv_guide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The top-right button and the guide image both open the self-select screen, passing
            // the page size, grade index, course card and version type.
            case R.id.main_top_right:
            case R.id.tv_guide:
                Utils.statisticMTA(context, "m_rc_learn_info", "m_rc_select_book", "选书页—我要自选");
                // Clearing the flag and hiding the image stops onResume and the hint event from
                // showing the guide again.
                isShowGuide = false;
                tvGuide.setVisibility(View.GONE);
                Intent intent = new Intent(context, RCSelBookCarActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("rc_start_selbookok_from_type", "rc_start_selbookok_from_type");
                bundle.putInt("MAX_BOOK_MUN",SEL_BOOK_NUM);
                bundle.putString("sel_grade_index",gardeIndex);
                bundle.putString("courseCardId",courseCardId);
                bundle.putString("rc_start_selbookok_version_type",VERSION_TYPE);
                intent.putExtra("dataBundle", bundle);
                startActivity(intent);
                break;
            case R.id.tv_changeBook:
                Utils.statisticMTA(context, "m_rc_learn_info", "m_rc_select_book", "选书页—换一批");
                // Resetting the counter gives each tap a fresh budget of up to five draws in
                // changeBookList.
                changeBookNum = 0;
                changeBookList();
                break;
            case R.id.tv_ok:
                // isMaxBookNum starts true and is not reassigned in this class, so the submit tap
                // goes through whenever the list has loaded.
                if (isMaxBookNum) {
                    Utils.statisticMTA(context, "m_rc_learn_info", "m_rc_select_book", "选书页—提交书单");
                    postSelBookList();
                }
                break;
            case R.id.main_top_left:
                finish();
                break;

            default:
                break;
        }
    }

    //换一批逻辑
    private void changeBookList() {
        // Before the book list loads there is nothing to reshuffle.
        if (adapter == null || newSelBookInt == null) {
            return;
        }
        // Counts draws made for this tap; it stops the redraw recursion below at five.
        changeBookNum++;
        //当最大值为3时
        //0,1,2;
        int[] tagInt = new int[MAX_BOOK_MUN];
        //控制是否已存在 0代表不存在，1代表存在
        for (int i = 0; i < MAX_BOOK_MUN - 1; i++) {
            // Marks for listBook indexes already drawn in this round; a marked index is drawn
            // again, so every pick is distinct, which relies on SEL_BOOK_NUM not exceeding
            // MAX_BOOK_MUN.
            tagInt[i] = 0;
        }
        //每次循环划去一个
        for (int i = 0; i < SEL_BOOK_NUM; i++) {
            //每次随机数
            int selI = (int) Math.round(Math.random() * (MAX_BOOK_MUN - 1));
            //防止随机数超出数组长度出现数组越界
            if (selI >= tagInt.length) {
                i--;//此次循环无效，重新回调
            } else if (tagInt[selI] == 1) {
                i--;//此次循环无效，重新回调
            } else {
                tagInt[selI] = 1;
                // Each accepted index fills the next slot, so newSelBookInt holds SEL_BOOK_NUM
                // distinct indexes from 0 to MAX_BOOK_MUN - 1.
                newSelBookInt[i] = selI;
            }
        }
        //排序
        Arrays.sort(oldSelBookInt);
        // Both arrays are sorted in place so that equals compares the sets of books and not their
        // order, e.g. shown {0,1,2} and drawn {2,0,1} count as the same page.
        Arrays.sort(newSelBookInt);
        //进行比较如果一样，重新递归换一批;老换新;
        //如果相同，不保存最新更改随机书值，最多递归5次;
        if (Arrays.equals(oldSelBookInt, newSelBookInt) && changeBookNum < 5) {
            // Draws again while the new set equals the shown one; on the fifth draw the result is
            // kept even if it is the same page. Otherwise, with MAX_BOOK_MUN 5 and SEL_BOOK_NUM 3,
            // shown {0,1,2} and drawn {0,3,4} differ, so {0,3,4} is copied in and the page shows
            // listBook items 0, 3 and 4.
            changeBookList();
            //不一样的情况下，保存最新一批书籍ID;并更新adapter数据;
        } else {
            //保存最新一批数组,赋值；只要不相同立刻依据新数组进行替换;
            System.arraycopy(newSelBookInt, 0, oldSelBookInt, 0, SEL_BOOK_NUM);
            updateBookList();
            adapter.setDate(selListBook, isSelectState, isMaxBookNum);
        }
    }

    //更新selListBook书籍
    private void updateBookList() {
        // Rebuilds selListBook from oldSelBookInt, so listBook must hold every index stored there.
        if (selListBook != null && selListBook.size() >= 0)
            selListBook.clear();
        for (int i = 0; i < SEL_BOOK_NUM; i++) {
            selListBook.add(listBook.get(oldSelBookInt[i]));
        }
    }

    /**
     * 引导系列操作
     */
    private void guideAnimatorSet(final boolean isGone){
        //初始化数据
        tvGuide.setVisibility(View.VISIBLE);
        //创建动画集合
        //组合动画就是多个动画同时进行,这里同时改变其位置、透明度和大小;
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator translationY = new ObjectAnimator();
        // Drops the guide from 35dp above its place while it fades in from 0 to 1 and grows
        // vertically from 0 to full height, all three together over one second.
        translationY = ObjectAnimator.ofFloat(tvGuide, "translationY",-Utils.dipToPx(context,35),0);
        ObjectAnimator alphaA = new ObjectAnimator();
        alphaA = ObjectAnimator.ofFloat(tvGuide, "alpha",0,1);
        ObjectAnimator scaleY = new ObjectAnimator();
        scaleY = ObjectAnimator.ofFloat(tvGuide, "scaleY",0, 1);
        animatorSet.play(translationY).with(alphaA).with(scaleY);
        animatorSet.setDuration(1000);
        animatorSet.start();
        // With isGone true the guide is hidden after the one-second animation ends; with false it
        // stays on screen.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isGone) {
                    tvGuide.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 设置书籍能否提交可以提交
     *
     * @param num 书籍已添加数量
     */
    private void setIsSelbookNum(int num) {
        // Remaining count, e.g. MAX_BOOK_MUN 6 and num 4 gives 2, which goes into the "still need"
        // text.
        int shortNum = MAX_BOOK_MUN - num;
        if (num == MAX_BOOK_MUN) {
            // Having as many books as the list holds uses the "can submit" wording; every other
            // count uses the "still need N" wording.
            StringUtils.setDiverseColorTxtThr(num + "本", "已选课程" + num + "本可提交书单", 4, context.getResources().getColor(R.color.color_main_green));
        } else {
            StringUtils.setDiverseColorTxtThr(num + "本", "已选课程" + num + "本还需再选" + shortNum + "本", 4, context.getResources().getColor(R.color.color_main_green));
        }
    }

    private void setGridData() {
        // Both arrays get exactly SEL_BOOK_NUM slots; the first page shows listBook items 0 to
        // SEL_BOOK_NUM - 1, so the list needs at least that many books.
        oldSelBookInt = new int[SEL_BOOK_NUM];
        newSelBookInt = new int[SEL_BOOK_NUM];
        for (int i = 0; i < SEL_BOOK_NUM; i++) {
            oldSelBookInt[i] = i;
        }
        // Self-select is unlocked here because gardeIndex and the list are now known.
        mainTopRight.setEnabled(true);
        //设置书籍能否提交显示
        tvOk.setSelected(isMaxBookNum);
        tvOk.setEnabled(isMaxBookNum);
        updateBookList();
        //初始化适配器
        adapter = new RCSelBookListGridVAdapter(context, selListBook, isSelectState, isMaxBookNum);
        gridView.setAdapter(adapter);
    }

    /**
     * 网络访问
     */
    private void postRCSelTypeForService() {
        //显示加载进度框
        showProgressDialog();
        // Values are concatenated with "" so a null field is sent as the text "null" and does not
        // throw.
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", "" + memberId);
        map.put("grade", "" + selTheGrade);
        map.put("courseCardId",""+courseCardId);
        //加密请求参数
        String ensc = AESOperator.getInstance().enc(map);
        //加密签名
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/choose_book/save_choose_grade.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;

        // The request runs on an IO thread and its callbacks on the main thread, where the views
        // are updated; each subscription is added to disposables.
        RetrofitClient.getInstance(context).getApiService()
                .saveChooseGrade(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<RCRecomBookListResult>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(RCRecomBookListResult resultBean) {
                        // The progress dialog is closed before any check, so it also closes when
                        // the data is rejected.
                        dialogProgress.dismiss();
                        if (resultBean != null) {
                            if ("0".equals(resultBean.getReturnCode())) {
                                //解析数据
                                if (resultBean.getData().getBookList() != null && resultBean.getData().getBookList().size() > 0) {
                                    // Only a return code of "0" with a non-empty book list changes
                                    // state; an empty list under "0" leaves the page unchanged
                                    // without a message.
                                    listBook = resultBean.getData().getBookList();
                                    //得到最大数值;
                                    MAX_BOOK_MUN = listBook.size();
                                    // Passed on to the self-select screen.
                                    gardeIndex = resultBean.getData().getGardeIndex();
									// A categoryId of "10" switches the version type sent to the
									// self-select screen and the submit dialog; other values keep
									// "2".
									if(resultBean.getData().getCategoryId()!=null&&"10".equals(resultBean.getData().getCategoryId()))VERSION_TYPE="rc_start_selbookok_version_type";
                                    if (listBook != null && listBook.size() > 0) {
                                        // The reshuffle button appears only after a list has
                                        // loaded.
                                        tvChangeBook.setVisibility(View.VISIBLE);
                                        //设置单页gridview显示
                                        setGridData();
                                    } else {
                                        tvChangeBook.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                // Only a non-"0" return code shows this message; a network failure
                                // just closes the dialog.
                                showToast("获取书单失败");
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // Failure only closes the progress dialog; the page stays empty and
                        // self-select stays disabled.
                        dialogProgress.dismiss();
                    }
                });
    }

    /**
     * 网络访问
     */
    private void postSelBookList() {
        // Nothing is sent until a page of books exists.
        if (selListBook != null && selListBook.size() > 0) {
            //显示加载进度框
            showProgressDialog();
            StringBuffer strB = new StringBuffer();
            StringBuffer strP = new StringBuffer();
            for (int i = 0; i < SEL_BOOK_NUM; i++) {
                //书籍ID与课程ID一一对应拼接，不可颠倒
                if (i != SEL_BOOK_NUM - 1) {
                    // Book ids and course ids are joined in the same order with commas and no
                    // trailing comma, e.g. ids 11, 12, 13 become "11,12,13", so the server can
                    // pair them by position.
                    strB.append(selListBook.get(i).getBookId() + ",");
                    strP.append(selListBook.get(i).getProductCourseId() + ",");
                } else {
                    strB.append(selListBook.get(i).getBookId());
                    strP.append(selListBook.get(i).getProductCourseId());
                }
            }
            // Same encryption and signing as the grade request: AES over the parameter map, then
            // MD5 of the ciphertext plus a fixed suffix.
            HashMap<String, String> map = new HashMap<>();
            map.put("memberId", "" + memberId);
            //商品Id
            map.put("bookId", "" + strB.toString());
            //商品子Id
            map.put("productCourseId", "" + strP.toString());
            map.put("courseCardId",""+courseCardId);
            LogUtil.e("respose11", strB.toString() + "/" + strP.toString()+"/"+courseCardId);
            //加密请求参数
            String ensc = AESOperator.getInstance().enc(map);
            //加密签名
            String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
            String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/choose_book/save_choose_book.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;

            // Same threading and disposal handling as the book-list request.
            RetrofitClient.getInstance(context).getApiService()
                    .saveChooseBook(ensc, sign, token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ObserverCallBack<ResponseData>() {
                        @Override
                        public void onStart(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onFinish() {
                        }

                        @Override
                        public void onSuccess(ResponseData responseData) {
                            dismissProgressDialog();
                            // On success the submit dialog receives where the page was opened
                            // from, the course card and the version type.
                            if ("0".equals(responseData.getReturnCode())) {
                                Utils.showRCBookSubmitDialog(context,FROM_TYPE,courseCardId,VERSION_TYPE);
                            } else {
                                // The server's own message is shown for any other return code.
                                showToast(responseData.getReturnMsg());
                            }
                        }

                        @Override
                        public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                            // On network failure the progress dialog closes and the page stays as
                            // it was.
                            dismissProgressDialog();
                        }
                    });
        }
    }

    /**
     * 订阅了消息的地方对接受到的消息进行处理
     *
     * @param event 传递过来的事件类型对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDateSynEvent(MessageEvent event) {
        // Delivered on the main thread, so the handlers can touch the views directly.
        String msg = event.getMessage();
        //完成选书回退上一页;
        if ("rc_selbooklist_to_finish".equals(msg)) {
            // Another screen posts this after a selection is finished, which closes this page too.
            finish();
        }
        //显示引导提示
        if ("rc_selbooklist_ismax_set_hint".equals(msg) && isShowGuide) {
            // Only while the guide is still enabled: if it is already showing it animates and
            // stays, and if it is hidden it animates in and then hides.
            if (tvGuide.getVisibility() == View.VISIBLE) {
                guideAnimatorSet(false);
            } else {
                guideAnimatorSet(true);
            }
        }
    }


    public void addGuideImageNew(final int i) {
        //是否第一次启动;
        if (StoreUtils.getIschecked(this, "rc_selbooklist_guide/" + i)) {
            int guideResourceId = 0;
            // Only indexes 0 and 1 have an overlay layout; any other index leaves the id at 0 and
            // nothing is added.
            if (i == 0) {
                guideResourceId = R.layout.guide_rc_selbooklist_edit_one;
            } else if (i == 1) {
                guideResourceId = R.layout.guide_rc_selbooklist_edit_two;
            }
            // The overlay is attached to the FrameLayout that holds the page's root view, so it
            // can cover the whole page.
            View view = getWindow().getDecorView().findViewById(R.id.rel_rcsel_all);
            if (view != null) {
                ViewParent viewParent = view.getParent();
                if (viewParent instanceof FrameLayout) {
                    final FrameLayout frameLayout = (FrameLayout) viewParent;
                    if (guideResourceId != 0) {
                        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams
                                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        // Inflated without a parent and given full-size layout params so it fills
                        // the FrameLayout.
                        final View viewG = LayoutInflater.from(context).inflate(guideResourceId, null);
                        viewG.setLayoutParams(layoutParams);
                        StoreUtils.setIschecked(context, "rc_selbooklist_guide/" + i, false);
                        viewG.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping the overlay removes it.
                                frameLayout.removeView(viewG);
                            }
                        });
                        frameLayout.addView(viewG);
                    }
                }
            }
        }
    }

    //Greendao;
    public static RCBookDetailGdDao getRCBookDetailGdDao() {
        // Returns the book-detail DAO from the shared GreenDao session.
        return GreenDaoManager.getInstance().getSession().getRCBookDetailGdDao();
    }


}
