/*
 * Shows a two-page screen of live lessons and recorded replays for the year-card course, loading
 * both lists with one signed, encrypted request and handing each list to its own RcyLiveFragment.
 * bindViews reads the stored token and member id, initViews builds the two pages, and
 * getDateForService makes the first request with a null grade so that onSuccess also fills the
 * header from the server's answer. Tapping the grade label flips gradeTyp between "1" and "2" and
 * requests again. Tab taps and page swipes both go through setLiveType, so the tab highlight
 * follows the current page. The header's tip text is kept for the rules dialog.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletra.adapters.SelcectPagerAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.RcyLiveBean;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.fragment.RcyLiveFragment;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 课程-年卡-学霸直播
 */

public class RcyLiveActivity extends BaseActivity {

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
    @BindView(R.id.tv_live_type)
    TextView tvLiveType;
    @BindView(R.id.title_view)
    View titleView;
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
     * Page 0 of the pager: it is created with type 0 and receives the playing-live list.
     * rcyLivedFragment below is page 1, created with type 1, and receives the playback list.
     */
    private RcyLiveFragment rcyLivingFragment;
    private RcyLiveFragment rcyLivedFragment;

    private List<Fragment> mList = new ArrayList<>();
    private String memberId;
    private String token;
    /**
     * Holds the last response from the list request. setHeadData reads its data, so it must be set
     * before the header is filled.
     */
    private RcyLiveBean resBean;

    /**
     * Starts empty and is set by setHeadData. A grade tap before any response therefore sees ""
     * rather than "1", and switches to "1".
     */
    private String gradeTyp = "";
    /**
     * Text for the rules dialog. It stays empty until the first successful response fills the
     * header.
     */
    private String tips = "";

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_rcyive;
    }

    @Override
    protected void bindViews() {
        // Both values are read once here and sent with every list request this screen makes.
        token = StoreUtils.getProperty(context, "token");
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        mainTopTitle.setText("学霸直播课");
        mainTopRight.setText("温馨提示");
        mainTopRight.setVisibility(View.VISIBLE);
        mainTopRight.setTextColor(getResources().getColor(R.color.comference_black_text_n1));
        titleView.setVisibility(View.GONE);

    }

    @Override
    protected void initViews() {
        rcyLivingFragment = new RcyLiveFragment();
        Bundle bundle = new Bundle();
        // The type argument tells each fragment which list it shows: 0 for live, 1 for replays.
        bundle.putInt("type", 0);
        rcyLivingFragment.setArguments(bundle);
        mList.add(rcyLivingFragment);

        rcyLivedFragment = new RcyLiveFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 1);
        rcyLivedFragment.setArguments(bundle2);
        mList.add(rcyLivedFragment);

        // The order of mList fixes the page indexes that onPageSelected and the tab clicks rely
        // on: 0 is live and 1 is replay.
        viewpager.setAdapter(new SelcectPagerAdapter(getSupportFragmentManager(), mList));

    }

    @Override
    protected void initListeners() {
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only position 0 highlights the live tab; any other position highlights the
                // replay tab.
                setLiveType(position == 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * The first load passes a null grade, and that null is what makes onSuccess refresh the
     * header. Later grade switches pass "1" or "2", because the label has already been updated by
     * the click.
     */
    @Override
    protected void getDateForService() {
        super.getDateForService();
        //初始化进来或切换类别
        getLiveDataFromServices(null);
    }

    /**
     * Builds the parameter map, AES-encrypts it into ensc and signs it. The response replaces the
     * data in both fragments, and the header is refreshed only when grade is null.
     */
    private void getLiveDataFromServices(String grade) {

        LogUtil.e("respose11", grade + "///");
        showProgressDialog();

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("memberId", memberId + "");
        hashMap.put("bigliveType", grade);
        hashMap.put("viewAuthority", "0");
        AESOperator aes = AESOperator.getInstance();
        String ensc = aes.enc(hashMap);
        // The sign is an MD5 of the exact encrypted string with a fixed suffix appended, so ensc
        // must not change after this point.
        String sign = MD5Util.MD5Encode(ensc + "zalletra.com/1029", "UTF-8");
        String api = ServiceUtilsNew.SERVICE_HOME_ADDR + "v2/mobile/biglive/list.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;


        // The request runs on the io scheduler, and the results are observed on the main thread,
        // because the callbacks update views and fragments.
        RetrofitClient.getInstance(context).getApiService()
                .bigliveList(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<RcyLiveBean>() {
                    @Override
                    public void onSuccess(RcyLiveBean responseData) {
                        // The progress dialog is dismissed in both onSuccess and onFailure, since
                        // onFinish does nothing.
                        dismissProgressDialog();
                        if (null != responseData) {
                            resBean = responseData;
                            if (resBean == null) {
                                return;
                            }
                            // A returnCode of "0" means success. Any other code shows the server
                            // message as a toast, and the fragments keep their current lists.
                            if ("0".equals(resBean.getReturnCode())) {
                                // Only the first load, with a null grade, rewrites the header.
                                // After a grade switch, the label was already set locally in
                                // onViewClicked.
                                if (grade == null) {
                                    //成功刷新头部
                                    setHeadData();
                                }
                                // The playing-live list goes to page 0 and the playback list to
                                // page 1, each together with the same user object.
                                rcyLivingFragment.setLiveDataChange(resBean.getData().getPlayLiveList(), resBean.getData().getUser());
                                rcyLivedFragment.setBackDataChange(resBean.getData().getPlaybackList(), resBean.getData().getUser());
                            } else {
                                showToast(resBean.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // On a network failure, only the progress dialog is removed, and the lists
                        // already shown stay in place.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        // Each subscription is added to the disposables collection that
                        // BaseActivity provides.
                        disposables.add(d);
                    }
                });
    }

    /**
     * Reads resBean.getData(), so call it only after a successful response. For example, a grade
     * of "1" shows the primary-school label, and "2" shows the secondary-school label.
     */
    private void setHeadData() {
        gradeTyp = resBean.getData().getBigliveType();
        if ("1".equals(gradeTyp)) {
            tvLiveType.setText("小学版");
        } else {
            tvLiveType.setText("中学版");
        }
        tips = resBean.getData().getTips();
        tvLiveName.setText(resBean.getData().getProjectName());
        tvLiveTime.setText(resBean.getData().getSubtitle());

    }

    @OnClick({R.id.main_top_left, R.id.tv_living, R.id.tv_lived, R.id.tv_live_type, R.id.main_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_right:
                showRuleDialog();
                break;
            case R.id.main_top_left:
                finish();
                break;
            case R.id.tv_live_type:
                // Example: if gradeTyp is "1", it becomes "2" and the label reads secondary; if it
                // is "2" or "", it becomes "1". The label changes before the response arrives, and
                // a new request is then sent with that grade.
                if (gradeTyp.equals("1")) {
                    gradeTyp = "2";
                    tvLiveType.setText("中学版");
                } else {
                    gradeTyp = "1";
                    tvLiveType.setText("小学版");
                }
                //切换类别
                getLiveDataFromServices(gradeTyp);

                break;
            case R.id.tv_living:
                // setCurrentItem does not fire onPageSelected when the page is already current, so
                // setLiveType is called directly to keep the styling right in that case too.
                viewpager.setCurrentItem(0);
                setLiveType(true);
                break;
            case R.id.tv_lived:
                viewpager.setCurrentItem(1);
                setLiveType(false);
                break;
        }
    }

    /**
     * When isTrue is true, the live tab gets the bold text and the visible underline and the
     * replay tab is reset; when false, it is the other way round.
     */
    private void setLiveType(boolean isTrue) {
        if (isTrue) {
            viewLived.setVisibility(View.GONE);
            viewLiving.setVisibility(View.VISIBLE);
            tvLived.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvLiving.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            viewLived.setVisibility(View.VISIBLE);
            viewLiving.setVisibility(View.GONE);
            tvLived.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvLiving.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * Kept across taps so that a dialog already on screen is not built and shown a second time.
     */
    private Dialog dialog;

    private void showRuleDialog() {
        // A new dialog is built only when none exists or the last one is no longer showing, so
        // repeated taps do not stack dialogs. tips is read at build time, so each new dialog shows
        // the latest header text.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new Dialog(context, R.style.dlg_priority);
            View dialog_view = LayoutInflater.from(context).inflate(R.layout.dialog_rcy_live_layout, null);
            dialog.setContentView(dialog_view);
            dialog.setCancelable(true);

            ImageView iv_exit = (ImageView) dialog_view.findViewById(R.id.iv_exit);
            TextView tv_live_rule = (TextView) dialog_view.findViewById(R.id.tv_live_rule);
            tv_live_rule.setText(tips);
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.iv_exit:
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                    }
                }
            };
            iv_exit.setOnClickListener(clickListener);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }
}
