/*
 * Shows a course's points leaderboard. The class id and course name come from the launching
 * Intent. The stored member id and the class id go out in one encrypted, signed request, and the
 * response fills a RecyclerView list plus a header row for the current member. When the ranking
 * list is empty, the list and both panels are hidden and tvZhanwei is shown instead. Entering and
 * leaving the screen each send an analytics entry under the same event name, and tapping ll2 opens
 * MyIntegralActivity.
 */
package com.zalletra.main.liveCourse.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalletra.base.BaseActivity;
import com.zalletra.main.MyIntegralActivity;
import com.zalletra.main.R;
import com.zalletra.main.liveCourse.adapter.RankAdapter;
import com.zalletra.main.liveCourse.bean.RankBean;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StatusBarUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.view.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RankActivity extends BaseActivity {

    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ivHead)
    CircleImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tvRank)
    TextView tvRank;
    @BindView(R.id.ll)
    ConstraintLayout ll;
    @BindView(R.id.tvZhanwei)
    TextView tvZhanwei;
    @BindView(R.id.ll2)
    ConstraintLayout ll2;

    /**
     * Created empty in initViews; it gets the ranking list through setNewData only when the
     * request succeeds with a non-empty list.
     */
    private RankAdapter adapter;
    private String moocClassId;
    private String courseName;

    @Override
    protected void beforeContentView() {
        super.beforeContentView();
        // Records a page-view event before the layout is set; each entry is a "key:value" string
        // sent under "course_live_score", matching the leave event in onDestroy.
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:阅读方法特训课");
        logList.add("event_type:live");
        logList.add("bhv_type:pv");
        logList.add("bhv_name:进入积分排行榜");
        LogCollectUtils.putClientToService(getApplicationContext(), "course_live_score", logList);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sends the matching leave event (bhv_type pv_leave), so each visit is logged as an
        // enter/leave pair under the same event name.
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:阅读方法特训课");
        logList.add("event_type:live");
        logList.add("bhv_type:pv_leave");
        logList.add("bhv_name:离开积分排行榜");
        LogCollectUtils.putClientToService(getApplicationContext(), "course_live_score", logList);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //沉浸式状态栏
        if (Build.BRAND.equals("nubia")) {
            StatusBarUtil.fullScreen(this);
        } else {
            StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        }
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Either extra may be missing, which leaves the field null; courseName is shown as-is in
        // tvDesc and moocClassId goes into the request map.
        moocClassId = getIntent().getStringExtra("moocClassId");
        courseName = getIntent().getStringExtra("courseName");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_rank;
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void initViews() {
        tvDesc.setText(courseName);
        // Starts with no data, so the list stays blank until onSuccess calls setNewData.
        adapter = new RankAdapter(null);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(adapter);


    }

    @Override
    protected void intData() {
        super.intData();
        // The member id is read from StoreUtils, while the class id comes from the Intent; both
        // are needed for the request.
        String memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        getDataFromService(memberId);

    }

    private void getDataFromService(String memberId) {
        // Builds a two-entry map, encrypts it with AESOperator, and signs the ciphertext by
        // MD5-hashing it with a fixed suffix appended; the request runs on the IO scheduler and
        // its callbacks run on the main thread.
        Map<String, String> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("moocClassId", moocClassId);

        AESOperator.getInstance();
        String ensc = AESOperator.enc(map);
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        RetrofitClient.getInstance(this, ServiceUtilsNew.SERVICE_HOME_ADDR).getApiService().getRankList(ensc, sign).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverCallBack<RankBean>() {


            @Override
            public void onSuccess(RankBean model) {
                dismissProgressDialog();

                // A null model, data or ranking list returns without touching any view, so the
                // screen keeps its layout defaults.
                if (model == null || model.getData() == null || model.getData().getIntegralRanking() == null) {
                    return;
                }
                // With at least one entry, the member header is filled only when myIntegral is
                // present, and then the list and both panels are shown; an empty list instead
                // hides them and shows tvZhanwei.
                if (model.getData().getIntegralRanking().size() > 0) {
                    if (model.getData().getMyIntegral() != null) {
                        initMyIntegeal(model.getData().getMyIntegral());
                    }
                    adapter.setNewData(model.getData().getIntegralRanking());
                    recyclerview.setVisibility(View.VISIBLE);
                    ll.setVisibility(View.VISIBLE);
                    ll2.setVisibility(View.VISIBLE);
                    tvZhanwei.setVisibility(View.GONE);
                } else {
                    recyclerview.setVisibility(View.GONE);
                    ll.setVisibility(View.GONE);
                    ll2.setVisibility(View.GONE);
                    tvZhanwei.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onFailure(ExceptionHandle.ResponeThrowable msg) {

                // The dialog is dismissed in success, failure and finish alike, so it closes
                // whichever callback ends the request.
                dismissProgressDialog();


            }

            @Override
            public void onFinish() {
                dismissProgressDialog();

            }

            @Override
            public void onStart(Disposable d) {
                // Registering the Disposable with the inherited disposables collection ties the
                // request to the activity; the dialog shown here is the one the other callbacks
                // dismiss.
                disposables.add(d);
                showProgressDialog();
            }
        });
    }

    private void initMyIntegeal(RankBean.DataBean.MyIntegralBean myIntegral) {
        String name = myIntegral.getNickName();
        if (!TextUtils.isEmpty(name)) {
            // Names longer than 7 characters keep their first 7 and gain "...", so a 10-character
            // name shows as 7 characters plus the ellipsis; a null or empty name becomes an empty
            // string.
            if (name.length() > 7) {
                name = name.substring(0, 7);
                name = name + "...";
            }
        } else {
            name = "";
        }
        tvName.setText(name);
        // A null or empty value shows as "0积分"; otherwise the raw string gets the 积分 suffix, so
        // "35" becomes "35积分".
        if (!TextUtils.isEmpty(myIntegral.getIntegralValue())) {
            tvScore.setText(myIntegral.getIntegralValue() + "积分");
        } else {
            tvScore.setText("0积分");
        }

        //判断自己是否上榜
        if (!TextUtils.isEmpty(myIntegral.getIntegralValue())) {
            // The value is parsed as a double, so it must be numeric text. A score of 0 or below,
            // such as "0", shows the 未上榜 label, while "12" shows getSortCode(). With no score at
            // all, the sort code is shown directly.
            if (Double.parseDouble(myIntegral.getIntegralValue()) <= 0) {
                tvRank.setText("未上榜");

            } else {
                tvRank.setText(myIntegral.getSortCode());

            }
        } else {
            tvRank.setText(myIntegral.getSortCode());

        }

        // The grey placeholder is used both while loading and on error; dontAnimate skips Glide's
        // transition when the image is set on the circular view.
        Glide.with(context)
                .load(myIntegral.getHeadPic())
                .asBitmap()
                .placeholder(R.drawable.tu_zhanweitu_houzi_gray)
                .error(R.drawable.tu_zhanweitu_houzi_gray)
                .dontAnimate()
                .into(ivHead);


    }


    @Override
    protected void initListeners() {

    }


    /**
     * ivBack closes the screen; ll2 opens MyIntegralActivity without passing any extras.
     */
    @OnClick({R.id.ivBack, R.id.ll2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ll2:
                startActivity(new Intent(context, MyIntegralActivity.class));
                break;
        }
    }
}
