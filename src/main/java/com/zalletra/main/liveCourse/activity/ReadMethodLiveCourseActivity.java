/*
 * Shows a course home page with two pages in a ViewPager: one ReadMethodLiveCourseFragment for
 * in-progress lessons (type 0) and one for ended lessons (type 1). The class id comes from the
 * Intent, and the token and member id come from StoreUtils in bindViews. getDateForService fetches
 * the course title, date and both lesson lists in one encrypted, signed request, and the result is
 * pushed into the two fragments. Swiping pages or tapping the two tab labels both go through
 * setLiveType to move the indicator and recolour the labels. Entering, leaving and tab taps each
 * send an analytics entry tagged with the course id.
 */
package com.zalletra.main.liveCourse.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletra.adapters.SelcectPagerAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.main.R;
import com.zalletra.main.liveCourse.bean.ReadingLiveCourseBean;
import com.zalletra.main.liveCourse.fragment.ReadMethodLiveCourseFragment;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.StoreUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReadMethodLiveCourseActivity extends BaseActivity {
    /**
     * Holds the most recently bound activity until it is destroyed. It is assigned in bindViews.
     */
    public static ReadMethodLiveCourseActivity instance;

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @BindView(R.id.tv_live_name)
    TextView tvLiveName;
    @BindView(R.id.tv_live_time)
    TextView tvLiveTime;
    @BindView(R.id.tv_living)
    TextView tvLiving;
    @BindView(R.id.view_living)
    View viewLiving;
    @BindView(R.id.tv_lived)
    TextView tvLived;
    @BindView(R.id.view_lived)
    View viewLived;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Both fragments are created in initViews and later receive the server lists directly, so the
     * request callback depends on initViews having run.
     */
    private ReadMethodLiveCourseFragment rcyLivingFragment;//进行中
    private ReadMethodLiveCourseFragment rcyLivedFragment;//已结束
    /**
     * Page order follows insertion order: index 0 is the in-progress fragment and index 1 is the
     * ended one, matching the 0/1 used by setCurrentItem and onPageSelected.
     */
    private List<Fragment> mList = new ArrayList<>();
    /**
     * Read in bindViews and sent as its own request argument, outside the encrypted parameters.
     */
    private String token;
    private String memberId;
    //课程id
    private String moocClassId;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        moocClassId = getIntent().getStringExtra("moocClassId");


        // The page-view event is built right after the class id is read, so the id is available
        // for the course_id entry.
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:阅读方法特训课");
        logList.add("event_type:study");
        logList.add("bhv_type:pv");
        logList.add("bhv_name:进入学习页面");
        logList.add("course_id:" + moocClassId);

        LogCollectUtils.putClientToService(getApplicationContext(), "course_live", logList);


    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_read_live_course;
    }

    @Override
    protected void bindViews() {
        // onDestroy clears this reference only if it still points to this instance.
        instance = this;
        token = StoreUtils.getProperty(context, "token");
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        mainTopTitle.setText("课程主页");


    }

    @Override
    protected void initViews() {
        // Each fragment gets a type flag (0 for in progress, 1 for ended) and the class id in its
        // arguments bundle before it is added to the list.
        rcyLivingFragment = new ReadMethodLiveCourseFragment();
        Bundle b = new Bundle();
        b.putInt("type", 0);
        b.putString("moocClassId", moocClassId);

        rcyLivingFragment.setArguments(b);
        mList.add(rcyLivingFragment);
        rcyLivedFragment = new ReadMethodLiveCourseFragment();
        Bundle b1 = new Bundle();
        b1.putInt("type", 1);
        b1.putString("moocClassId", moocClassId);
        rcyLivedFragment.setArguments(b1);

        mList.add(rcyLivedFragment);

        viewpager.setAdapter(new SelcectPagerAdapter(getSupportFragmentManager(), mList));

    }

    @Override
    protected void initListeners() {
        // Only page selection is handled: position 0 marks the in-progress tab as current, and any
        // other position marks the ended tab.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setLiveType(position == 0);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        getLiveDataFromServices();
    }


    private void getLiveDataFromServices() {
        // The dialog is shown here because onStart only registers the Disposable and onFinish does
        // nothing; it is dismissed in onSuccess or onFailure.
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        // Concatenating with "" turns a null id into the text "null" rather than putting a null
        // value in the map.
        map.put("memberId", "" + memberId);
        map.put("moocClassId", "" + moocClassId);

        AESOperator.getInstance();
        String ensc = AESOperator.enc(map);
        // The ciphertext is signed by MD5-hashing it with a fixed suffix appended, and the token
        // is passed as a separate argument.
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        RetrofitClient.getInstance(context)
                .getApiService()
                .readingCourseLivingList(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ReadingLiveCourseBean>() {
                    @Override
                    public void onSuccess(ReadingLiveCourseBean responseData) {
                        dismissProgressDialog();
                        if (responseData != null) {
                            // Only a return code of "0" counts as success. Then the title and date
                            // fill the header, the end list goes to the ended fragment and the
                            // progress list goes to the in-progress fragment, each along with the
                            // title. Any other code shows the server message as a toast, and a
                            // null response only closes the dialog.
                            if ("0".equals(responseData.getReturnCode())) {
                                LogUtil.e("dddddddddd", responseData.getReturnCode() + "//");
                                tvLiveName.setText(responseData.getData().getCourseTitle());
                                tvLiveTime.setText(responseData.getData().getCourseContinuDate() );
                                rcyLivedFragment.setBackDataChange(responseData.getData().getEndList(), responseData.getData().getCourseTitle());
                                rcyLivingFragment.setLiveDataChange(responseData.getData().getProgressList(), responseData.getData().getCourseTitle());
                            } else {
                                showToast(responseData.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        dismissProgressDialog();
                        LogUtil.e("dddddddddd", msg + "//");
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        // Registering the Disposable with the inherited disposables collection
                        // ties the request to the activity.
                        disposables.add(d);
                    }
                });
    }


    @OnClick({R.id.main_top_left, R.id.tv_living, R.id.tv_lived})
    public void onViewClicked(View view) {
        // A tab tap switches the page and updates the tab styling directly, then logs a click
        // event that names the tab and carries the course id.
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.tv_living:
                viewpager.setCurrentItem(0);
                setLiveType(true);

                ArrayList<String> logList = new ArrayList<>();
                logList.add("pt:阅读方法特训课");
                logList.add("event_type:study");
                logList.add("bhv_type:click");
                logList.add("bhv_name:即将开始");
                logList.add("course_id:" + moocClassId);

                LogCollectUtils.putClientToService(getApplicationContext(), "course_live", logList);

                break;
            case R.id.tv_lived:
                viewpager.setCurrentItem(1);
                setLiveType(false);
                ArrayList<String> logList1 = new ArrayList<>();
                logList1.add("pt:阅读方法特训课");
                logList1.add("event_type:study");
                logList1.add("bhv_type:click");
                logList1.add("bhv_name:已经结束");
                logList1.add("course_id:" + moocClassId);

                LogCollectUtils.putClientToService(getApplicationContext(), "course_live", logList1);


                break;
        }
    }


    //设置当前直播还是回看
    private void setLiveType(boolean isTrue) {
        // The selected tab shows its indicator view and uses live_course_text_color; the other tab
        // hides its indicator and uses #80000000, which is black at about half opacity.
        if (isTrue) {
            viewLived.setVisibility(View.GONE);
            viewLiving.setVisibility(View.VISIBLE);
            tvLived.setTextColor(Color.parseColor("#80000000"));
            tvLiving.setTextColor(getResources().getColor(R.color.live_course_text_color));

        } else {
            viewLived.setVisibility(View.VISIBLE);
            viewLiving.setVisibility(View.GONE);
            tvLived.setTextColor(getResources().getColor(R.color.live_course_text_color));
            tvLiving.setTextColor(Color.parseColor("#80000000"));

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer instance's reference intact when an older activity is
        // destroyed after it.
        if (instance == this) {
            instance = null;
        }

        // Logs the leave event that pairs with the page-view sent in getIntentDate, using the same
        // course id.
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:阅读方法特训课");
        logList.add("event_type:study");
        logList.add("bhv_type:pv_leave");
        logList.add("bhv_name:离开学习页面");
        logList.add("course_id:" + moocClassId);

        LogCollectUtils.putClientToService(getApplicationContext(), "course_live", logList);

    }
}
