/*
 * Shows a grid of recommended books for a chosen grade and lets the user reshuffle and submit
 * them. After the intent extras are read, initViews requests the book list from the server. A
 * successful reply stores the full list, records its size and calls setGridData, which seeds the
 * selection with the first SEL_BOOK_NUM books and builds the adapter over selListBook. The
 * change-batch button draws a new random set of distinct indices into oldSelBookInt, and
 * updateBookList turns those indices into selListBook, which postSelBookList joins into comma
 * lists and sends. A guide image animates in on resume until the user opens the self-select
 * screen, and EventBus messages can close the page or replay that guide.
 */
package com.zalletra.main;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.util.Log;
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

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zalletra.adapters.RCSelBookListGridVAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.RCRecomBookListResult;
import com.zalletra.controller.GreenDaoManager;
import com.zalletra.greenDaoDb.RCBookDetailGdDao;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class RCSelBookListActivity extends BaseActivity {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.gridView)
    NoScrollGridView gridView;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_changeBook)
    TextView tvChangeBook;
    /**
     * MAX_BOOK_MUN is set to the size of the server's book list. SEL_BOOK_NUM comes from the
     * intent extra named MAX_BOOK_MUN and is how many of those books are shown and submitted, so
     * random picks need SEL_BOOK_NUM no larger than MAX_BOOK_MUN.
     */
    private int MAX_BOOK_MUN = 0;
    private int SEL_BOOK_NUM = 0;
    private boolean isSelectState = false;
    /**
     * Only assigned here. It gates submit in onViewClicked and sets tvOk's selected and enabled
     * state in setGridData.
     */
    private boolean isMaxBookNum = true;
    private RCSelBookListGridVAdapter adapter;
    /**
     * listBook holds every fetched book. selListBook holds the SEL_BOOK_NUM books currently shown;
     * updateBookList rebuilds it in place and it is handed to the adapter.
     */
    private List<RCRecomBookListResult.DataBean.BookListBean> listBook = new ArrayList<>();
    private List<RCRecomBookListResult.DataBean.BookListBean> selListBook = new ArrayList<>();
    private String memberId, token;
    @BindView(R.id.tv_guide)
    ImageView tvGuide;

    /**
     * Cleared once the user opens the self-select screen. After that, neither onResume nor the
     * hint event animates the guide.
     */
    private boolean isShowGuide = true;
    /**
     * Counts reshuffle draws within one tap, so changeBookList stops retrying after five draws.
     */
    private int changeBookNum = 0;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_rc_select_booklist_layout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the guide drops in again each time the
        // page returns to the front until isShowGuide is cleared.
        if (isShowGuide) {
            guideAnimatorSet(false);
        }
    }

    private String selTheGrade;
    private String courseCardId;

    /**
     * Overwritten by the intent extra in getIntentDate, which gives null when the extra is absent.
     * The value is passed on to the submit dialog.
     */
    private String FROM_TYPE = "no";
    /**
     * 版本标识，默认为 2
     */
    private String VERSION_TYPE = "2";

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Member id and token come from stored properties and are sent with both server requests.
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        FROM_TYPE = getIntent().getStringExtra("rc_start_selbookok_from_type");
        selTheGrade = getIntent().getStringExtra("rcSelectedGrade");
        courseCardId = getIntent().getStringExtra("courseCardId");
        // The count arrives as a string. Integer.parseInt throws NumberFormatException if the
        // extra is missing or not numeric, so callers must supply it.
        SEL_BOOK_NUM = Integer.parseInt(getIntent().getStringExtra("MAX_BOOK_MUN"));
    }

    @Override
    protected void bindViews() {
        ViewCompat.setNestedScrollingEnabled(gridView, true);
        // Registered here and unregistered in onDestroy, so onDateSynEvent receives messages only
        // while the page exists.
        EventBus.getDefault().register(this);
        mainTopLeft.setVisibility(View.VISIBLE);
        mainTopRight.setVisibility(View.VISIBLE);
        mainTopRight.setText("我要自选");
        mainTopRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mainTopTitle.setText("选择课程");
        tvOk.setText("选好了，确认书单");
        // Stays disabled until setGridData runs after a successful book-list reply, so self-select
        // can't open before gardeIndex is set.
        mainTopRight.setEnabled(false);
    }

    @Override
    protected void initViews() {
        postRCSelTypeForService();
    }

    @Override
    protected void initListeners() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Taps past the shown selection are ignored, since selListBook holds exactly
                // SEL_BOOK_NUM items.
                if (position >= 0 && position < SEL_BOOK_NUM) {
                    Utils.showRCOneBookDetalDialog(context, selListBook.get(position).getBookId());
                }
            }
        });
    }

    @OnClick({R.id.main_top_left, R.id.main_top_right, R.id.tv_ok, R.id.tv_changeBook, R.id.tv_guide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_top_right:
            case R.id.tv_guide:
                Utils.statisticMTA(context, "m_rc_learn_info", "m_rc_select_book", "选书页—我要自选");
                // The text button and the guide image both open self-select. The guide is hidden
                // here and isShowGuide stops it from replaying on resume.
                isShowGuide = false;
                tvGuide.setVisibility(View.GONE);
                Intent intent = new Intent(context, RCSelBookCarActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("rc_start_selbookok_from_type", "rc_start_selbookok_from_type");
                // The number of books to pick travels under the key MAX_BOOK_MUN, the same key
                // this page reads it from. gardeIndex comes from the book-list reply.
                bundle.putInt("MAX_BOOK_MUN", SEL_BOOK_NUM);
                bundle.putString("sel_grade_index", gardeIndex);
                bundle.putString("courseCardId", courseCardId);
                bundle.putString("rc_start_selbookok_version_type", VERSION_TYPE);
                intent.putExtra("dataBundle", bundle);
                startActivity(intent);
                break;
            case R.id.tv_changeBook:
                Utils.statisticMTA(context, "m_rc_learn_info", "m_rc_select_book", "选书页—换一批");
                // Reset so each tap allows a fresh run of up to five draws.
                changeBookNum = 0;
                changeBookList();
                break;
            case R.id.tv_ok:
                if (isMaxBookNum) {
                    Utils.statisticMTA(context, "m_rc_learn_info", "m_rc_select_book", "选书页—提交书单");
                    postSelBookList();
                }
                break;
        }
    }

    private int[] oldSelBookInt;
    private int[] newSelBookInt;

    /**
     * Draws a new random set of SEL_BOOK_NUM distinct listBook indices and shows them. It does
     * nothing before setGridData has created the adapter and the arrays. If the sorted new set
     * equals the current one, it recurses to draw again until the set differs or five draws have
     * been made.
     */
    private void changeBookList() {
        if (adapter == null || newSelBookInt == null) {
            return;
        }
        changeBookNum++;
        int selBook = 0;
        // Marks which indices are already taken in this draw; a new int array starts all zero.
        int[] tagInt = new int[MAX_BOOK_MUN];
        for (int i = 0; i < MAX_BOOK_MUN - 1; i++) {
            tagInt[i] = 0;
        }
        for (int i = 0; i < SEL_BOOK_NUM; i++) {
            // Math.round of random times (MAX_BOOK_MUN − 1) yields an index from 0 to MAX_BOOK_MUN
            // − 1. A repeated index decrements i so the same slot is drawn again. For example,
            // with MAX_BOOK_MUN 6 and SEL_BOOK_NUM 3, the draws 4, 1, 4, 0 fill the slots with 4,
            // 1, 0, and the second 4 is rejected.
            selBook = (int) Math.round(Math.random() * (MAX_BOOK_MUN - 1));
            Log.e("changeList", selBook + "/" + tagInt[selBook] + "/" + i);
            if (tagInt[selBook] == 1) {
                i--;
            } else {
                tagInt[selBook] = 1;
                newSelBookInt[i] = selBook;
            }
        }
        // Sorting both arrays makes the comparison ignore order, so 4,1,0 and 0,1,4 count as the
        // same set.
        Arrays.sort(oldSelBookInt);
        Arrays.sort(newSelBookInt);

        if (Arrays.equals(oldSelBookInt, newSelBookInt) && changeBookNum < 5) {
            changeBookList();
        } else {
            // oldSelBookInt keeps the accepted set for the next comparison and for updateBookList.
            System.arraycopy(newSelBookInt, 0, oldSelBookInt, 0, SEL_BOOK_NUM);
            updateBookList();
            // Hands the rebuilt selListBook to the adapter so the grid redraws with the new books.
            adapter.setDate(selListBook, isSelectState, isMaxBookNum);
        }
    }

    /**
     * Rebuilds selListBook in place from the indices in oldSelBookInt, so oldSelBookInt must
     * already hold valid listBook indices.
     */
    private void updateBookList() {
        if (selListBook != null && selListBook.size() >= 0) {
            selListBook.clear();
        }
        for (int i = 0; i < SEL_BOOK_NUM; i++) {
            selListBook.add(listBook.get(oldSelBookInt[i]));
        }
    }

    /**
     * Plays the guide's entrance: it slides down from 35 dp above, fades in and grows vertically
     * from zero, all at once over one second. When isGone is true, the guide is hidden again as
     * the animation ends, which gives a brief flash.
     */
    private void guideAnimatorSet(final boolean isGone) {
        tvGuide.setVisibility(View.VISIBLE);
        ObjectAnimator animatorTA;
        animatorTA = new ObjectAnimator();
        ObjectAnimator animatorT = ObjectAnimator.ofFloat(tvGuide, "translationY", new float[]{-Utils.dipToPx(context, 35), 0});
        animatorTA = new ObjectAnimator();
        ObjectAnimator animatorA = ObjectAnimator.ofFloat(tvGuide, "alpha", new float[]{0, 1});
        animatorTA = new ObjectAnimator();
        ObjectAnimator animatorS = ObjectAnimator.ofFloat(tvGuide, "scaleY", new float[]{0, 1});

        AnimatorSet set3 = new AnimatorSet();//组合动画
        set3.play(animatorT).with(animatorA).with(animatorS);//三个动画同时开始
        set3.setDuration(1000);
        set3.start();
        // The listener is added after start but before the one-second set finishes, so
        // onAnimationEnd still fires.
        set3.addListener(new Animator.AnimatorListener() {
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
     * Builds the count hint. When num equals MAX_BOOK_MUN it says the list can be submitted;
     * otherwise it says how many remain, so MAX_BOOK_MUN 10 and num 7 gives 3 more. The count text
     * is colored main green from offset 4.
     */
    private void setIsSelbookNum(int num) {
        int showNum = MAX_BOOK_MUN - num;
        if (num == MAX_BOOK_MUN) {
            StringUtils.setDiverseColorTxtThr((num + "本"), "已选课程" + num + "本可提交书单", 4, context.getResources().getColor(R.color.color_main_green));
        } else {
            StringUtils.setDiverseColorTxtThr((num + "本"), "已选课程" + num + "本还需再选" + showNum + "本", 4, context.getResources().getColor(R.color.color_main_green));
        }
    }

    /**
     * Seeds the first selection with indices 0 to SEL_BOOK_NUM − 1, such as [0,1,2] for three, so
     * the grid first shows the head of the list. It also creates both index arrays that
     * changeBookList needs and attaches the adapter.
     */
    private void setGridData() {
        oldSelBookInt = new int[SEL_BOOK_NUM];
        newSelBookInt = new int[SEL_BOOK_NUM];
        for (int i = 0; i < SEL_BOOK_NUM; i++) {
            oldSelBookInt[i] = i;
        }
        mainTopRight.setEnabled(true);
        tvOk.setSelected(isMaxBookNum);
        tvOk.setEnabled(isMaxBookNum);
        updateBookList();
        adapter = new RCSelBookListGridVAdapter(context, selListBook, isSelectState, isMaxBookNum);
        gridView.setAdapter(adapter);
    }

    /**
     * Asks the server for the grade's book list. Member id, grade and card id are AES-encrypted
     * into params, signed with the MD5 of that text plus a fixed suffix, and sent with the token
     * as a GET query.
     */
    private void postRCSelTypeForService() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", "" + memberId);
        map.put("grade", "" + selTheGrade);
        map.put("courseCardId", "" + courseCardId);
        String ensc = AESOperator.getInstance().enc(map);
        String md5 = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String paramsSaveSelStudyType = ensc;
        String sign = md5;
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/choose_book/save_choose_grade.mo" + "?params=" + paramsSaveSelStudyType + "&sign=" + sign + "&token=" + token;

        LogUtil.e("respose11", selTheGrade + "/" + memberId);
        HttpUtils http = new HttpUtils();
        http.configCurrentHttpCacheExpiry(200);
        http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialogProgress.dismiss();
                String myResult = responseInfo.result;
                LogUtil.e("respose11", myResult);
                // Only a returnCode of 0 with a non-empty book list updates state. Any other reply
                // leaves the grid empty, with only the progress dialog closed.
                if (!"".equals(myResult)) {
                    RCRecomBookListResult resultBean = JsonUtil.parseJsonToBean(myResult, RCRecomBookListResult.class);
                    if (resultBean != null && "0".equals(resultBean.getReturnCode())) {
                        if (resultBean.getData().getBookList() != null && resultBean.getData().getBookList().size() > 0) {
                            listBook = resultBean.getData().getBookList();
                            // This full list size bounds the random draw in changeBookList.
                            MAX_BOOK_MUN = listBook.size();
                            gardeIndex = resultBean.getData().getGardeIndex();
                            // Category 10 switches the version flag that is passed to self-select
                            // and to the submit dialog.
                            if (resultBean.getData().getCategoryId() != null && "10".equals(resultBean.getData().getCategoryId())) {
                                VERSION_TYPE = "rc_start_selbookok_version_type";
                            }
                            setGridData();
                        }


                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // On failure only the dialog closes, so the grid stays empty and self-select stays
                // disabled.
                dialogProgress.dismiss();
            }
        });
    }

    /**
     * Submits the shown selection. The loop joins ids in grid order with commas and no trailing
     * comma, so book ids 11, 12, 13 become 11,12,13. Product course ids are joined the same way,
     * so positions match between the two lists.
     */
    private void postSelBookList() {
        showProgressDialog();
        StringBuffer strB = new StringBuffer();
        StringBuffer strP = new StringBuffer();
        for (int i = 0; i < SEL_BOOK_NUM; i++) {
            if (i != SEL_BOOK_NUM - 1) {
                strB.append(selListBook.get(i).getBookId() + ",");
                strP.append(selListBook.get(i).getProductCourseId() + ",");
            } else {
                strB.append(selListBook.get(i).getBookId());
                strP.append(selListBook.get(i).getProductCourseId());
            }
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", "" + memberId);
        map.put("bookId", "" + strB.toString());
        map.put("productCourseId", "" + strP.toString());
        map.put("courseCardId", "" + courseCardId);
        LogUtil.e("respose11", strB.toString() + "/" + strP.toString() + "/" + courseCardId);
        String ensc = AESOperator.getInstance().enc(map);
        String md5 = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String paramsSaveSelStudyType = ensc;
        String sign = md5;
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/choose_book/save_choose_book.mo" + "?params=" + paramsSaveSelStudyType + "&sign=" + sign + "&token=" + token;
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.configCurrentHttpCacheExpiry(200);
        // httpHandler holds the running request and is cleared on failure or when the reply is
        // non-empty.
        httpHandler = httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                String myResult = responseInfo.result;
                LogUtil.e("respose11", myResult);
                if (myResult != null && !"".equals(myResult)) {
                    try {
                        JSONObject object = new JSONObject(myResult);
                        // getString throws JSONException if either key is missing. The catch then
                        // skips the dialog and shows a failure toast.
                        String code = object.getString("returnCode");
                        String msg = object.getString("returnMsg");
                        // Return code 0 opens the submit dialog; any other code shows the server's
                        // message.
                        if ("0".equals(code)) {
                            Utils.showRCBookSubmitDialog(context, FROM_TYPE, courseCardId, VERSION_TYPE);
                        } else {
                            showToast(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast("提交失败，请重试");
                    }
                    httpHandler = null;
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                httpHandler = null;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private String gardeIndex;

    /**
     * Runs on the main thread. One message closes the page. The hint message replays the guide
     * while it is still enabled: a visible guide stays shown, and a hidden one flashes in and is
     * hidden when the animation ends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDateSynEvent(MessageEvent event) {
        String msg = event.getMessage();

        if ("rc_selbooklist_to_finish".equals(msg)) {
            finish();
        }
        if ("rc_selbooklist_ismax_set_hint".equals(msg) && isShowGuide) {
            if (tvGuide.getVisibility() == View.VISIBLE) {
                guideAnimatorSet(false);
            } else {
                guideAnimatorSet(true);
            }
        }
    }


    /**
     * Shows a full-screen guide overlay for step 0 or 1 at most once. The stored flag for that
     * position must be true, and it is set false when the overlay is added. The overlay goes into
     * the FrameLayout that holds rel_rcsel_all and removes itself on tap. Any other position, or a
     * missing or non-FrameLayout parent, adds nothing and leaves the flag unchanged.
     */
    public void addGuideImageNew(int position) {
        if (StoreUtils.getIschecked(this, "rc_selbooklist_guide" + "/" + position)) {
            int viewId = 0;
            switch (position) {
                case 0:
                    viewId = R.layout.guide_rc_selbooklist_edit_one;
                    break;
                case 1:
                    viewId = R.layout.guide_rc_selbooklist_edit_two;
                    break;
            }
            // 找到页面根布局，其父容器用来承载指引
            View view = getWindow().getDecorView().findViewById(R.id.rel_rcsel_all);
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof FrameLayout) {
                    final FrameLayout frameLayout = (FrameLayout) parent;
                    if (viewId != 0) {
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        final View viewG = LayoutInflater.from(context).inflate(viewId, null);
                        viewG.setLayoutParams(lp);
                        StoreUtils.setIschecked(context, "rc_selbooklist_guide" + "/" + position, false);
                        viewG.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // 移除指引页面
                                frameLayout.removeView(viewG);
                            }
                        });
                        frameLayout.addView(viewG);
                    }
                }
            }
        }
    }

    /**
     * Static accessor that reaches the book-detail DAO through the shared greenDAO session.
     */
    public static RCBookDetailGdDao getRCBookDetailGdDao() {
        return GreenDaoManager.getInstance().getSession().getRCBookDetailGdDao();
    }
}
