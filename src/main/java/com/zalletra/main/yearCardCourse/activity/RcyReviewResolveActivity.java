/*
 * Shows the answer breakdown of a finished review for one module. On load it requests the
 * evaluation results, using the same encrypted-and-signed parameters and token as the question
 * screen, and hands the result list from the response to a RcyReviewResolveAdapter on the
 * ListView. Only the top-left button reacts to clicks and closes the screen, and network failures
 * leave the list empty with no message.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ReviewResultBean;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.adapter.RcyReviewResolveAdapter;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.StoreUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class RcyReviewResolveActivity extends BaseActivity {


    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.mlist)
    ListView mlist;
    /**
     * Module comes from the intent; member id and token come from StoreUtils, and the request
     * sends all three.
     */
    private String moduleId;
    private String memberId;
    private String token;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        moduleId = getIntent().getStringExtra("moduleId");
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_rcy_review_resolve;
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.main_top_left, R.id.main_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            default:
                break;
        }
    }
    @Override
    protected void getDateForService() {
        super.getDateForService();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", memberId + "");
        map.put("moduleId", moduleId + "");
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        RetrofitClient.getInstance(context).getApiService().getRcyEvaluationResults(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ReviewResultBean>() {
                    @Override
                    public void onSuccess(ReviewResultBean responseData) {
                        // Return code "0" fills the list; other codes show the server message, and
                        // the list stays empty.
                        if (responseData.getReturnCode().equals("0")) {
                          mlist.setAdapter(new RcyReviewResolveAdapter(context,responseData.getData().getResult()));
                        } else {
                            showToast(responseData.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        // Registers the subscription with the inherited disposables so the base
                        // activity can cancel it.
                        disposables.add(d);
                    }
                });
    }
}
