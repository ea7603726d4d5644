/*
 * Shows a book's reading plan. It reads the course and class ids from the launching intent and the
 * token and member number from StoreUtils, then requests the course's extended introduction from
 * the server. The response fills the cover, name, author, publisher line, counts, contact text and
 * a description list. Request parameters are AES-encrypted and signed with an MD5 of the
 * ciphertext plus a key, then sent through Retrofit on an IO thread, with results handled on the
 * main thread. After layout, the publisher line is measured, and an expand/collapse icon appears
 * only when that line is truncated; tapping the contact text opens the dialer.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.RCBookDetailThreeMoreBean;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.adapter.RCMoreBookdetailInfoAdapter;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.MListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class RcyDKBoodetailThreeMoreActivity extends BaseActivity {


    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.img_book)
    ImageView imgBook;
    @BindView(R.id.tv_book_name)
    TextView tvBookName;
    @BindView(R.id.tv_book_autor)
    TextView tvBookAutor;
    @BindView(R.id.img_rate_more)
    ImageView imgRateMore;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.tv_read_num)
    TextView tvReadNum;
    @BindView(R.id.tv_read_title)
    TextView tvReadTitle;
    @BindView(R.id.tv_challenge_num)
    TextView tvChallengeNum;
    @BindView(R.id.tv_challenge_title)
    TextView tvChallengeTitle;
    @BindView(R.id.tv_day_num)
    TextView tvDayNum;
    @BindView(R.id.tv_day_title)
    TextView tvDayTitle;
    @BindView(R.id.tv_talk)
    TextView tvTalk;
    @BindView(R.id.rc_listview)
    MListView rcListview;

    /**
     * productCourseId and classId become null when the launching intent lacks those extras,
     * replacing these empty defaults.
     */
    private String productCourseId = "";
    private String classId = "";
    private String memberId = "";
    private String token = "";

    /**
     * Number dialed when tv_talk is tapped; the contact text the server puts into tvTalk does not
     * change it.
     */
    private String phone = "400-000-0000";
    /**
     * True while tvRate is collapsed and truncated, so the next tap on imgRateMore expands it.
     * False when it is expanded or nothing is cut.
     */
    private boolean isTure = false;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        productCourseId = getIntent().getStringExtra("productCourseId");
        classId = getIntent().getStringExtra("classId");
        token = StoreUtils.getProperty(context, "token");
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_rc_bookdetail_three_more;
    }

    /**
     * Sets only fixed title and label texts; the matching number views are filled later from the
     * response.
     */
    @Override
    protected void bindViews() {
        mainTopTitle.setText("阅读规划");
        tvReadTitle.setText("阅读量");
        tvChallengeTitle.setText("阅读挑战");
        tvDayTitle.setText("建议天数");
    }

    @Override
    protected void initViews() {
        // Non-focusable so the list cannot take focus when its adapter is set later.
        rcListview.setFocusable(false);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        getAllDataFromServer();
    }

    /**
     * 请求所有数据
     */
    private void getAllDataFromServer() {
        // The dialog is dismissed in onSuccess and onFailure, except when the activity has already
        // finished.
        showProgressDialog();

        HashMap<String, String> map = new HashMap<>();
        // Appending "" turns a null id into the text "null" rather than putting a null value into
        // the map.
        map.put("memberId", memberId + "");
        map.put("productCourseId", productCourseId + "");
        map.put("classId", classId + "");

        AESOperator mAesOperator = AESOperator.getInstance();
        // enc is the encrypted parameter map. The same string is both sent and signed, so the two
        // must come from the same map.
        String enc = mAesOperator.enc(map);
        // The signature is the MD5 of the ciphertext followed by a fixed key, with UTF-8 encoding.
        String sign = MD5Util.MD5Encode(enc + "YOUR_SIGN_SECRET", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v2/mobile/b_vip_course/get_one_course_more_introduce.mo?params=" + enc + "&sign=" + sign + "&token=" + token;


        // Sends enc, sign and token as separate arguments. The call runs on the IO scheduler, and
        // the observer runs on the main thread, where the views may be changed.
        RetrofitClient.getInstance(context).getApiService().getOneCourseMoreIntroduceB(enc, sign, token)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new ObserverCallBack<RCBookDetailThreeMoreBean>() {
                    @Override
                    public void onSuccess(RCBookDetailThreeMoreBean bean) {
                        // Checked before any view is touched, so a response arriving after the
                        // screen has closed is dropped without dismissing the dialog.
                        if (Utils.isFinished((Activity) context)) {
                            return;
                        }
                        dismissProgressDialog();
                        if (bean != null) {
                            // Return code "0" marks success; any other code shows the server's
                            // message instead. A null bean only dismisses the dialog.
                            if ("0".equals(bean.getReturnCode())) {
                                ImageLoader.getInstance().displayImage(bean.getData().getCoverImage(), imgBook);
                                tvBookName.setText(bean.getData().getBookName());
                                tvBookAutor.setText(bean.getData().getAuthor());
                                tvRate.setText(bean.getData().getBookPublish());
                                tvReadNum.setText(bean.getData().getReadNum());

                                tvChallengeNum.setText(bean.getData().getChallengeNum());
                                tvDayNum.setText(bean.getData().getSuggessDay());
                                tvTalk.setText(bean.getData().getContactUs());
                                // Called after tvRate has its text, because the check measures the
                                // layout of that text.
                                setImageRateVisiable();

                                List<String> list = bean.getData().getBookDesc();
                                // With a null or empty description list, the list gets no adapter
                                // and a toast is shown instead.
                                if (list != null && list.size() > 0) {
                                    rcListview.setAdapter(new RCMoreBookdetailInfoAdapter(context, list));
                                } else {
                                    showToast("暂无数据");
                                }


                            } else {
                                showToast(bean.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        if (Utils.isFinished((Activity) context)) {
                            return;
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {

                    }


                    @Override
                    public void onStart(Disposable d) {
                        // Adds the subscription to the inherited disposables collection.
                        disposables.add(d);
                    }
                });
    }


    ///设置展开 是否显示 图标
    private void setImageRateVisiable() {

        // Posted so it runs after tvRate has been laid out. If getLayout is still null, or the
        // text has no lines, the icon and isTure are left unchanged.
        tvRate.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = tvRate.getLayout();
                if (layout != null) {
                    int lins = layout.getLineCount();//获取行数
                    if (lins > 0) {
                        // Counts characters hidden by the ellipsis on the last line. For example,
                        // a one-line text with 12 characters cut gives 12, so the icon shows and
                        // isTure becomes true; a count of 0 hides the icon.
                        int ellCound = layout.getEllipsisCount(lins - 1);//检测省略了多少个字符 ，如果大于0 说明有省略点
                        if (ellCound > 0) {
                            imgRateMore.setVisibility(View.VISIBLE);
                            isTure = true;
                        } else {
                            isTure = false;
                            imgRateMore.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        // Runs on every successful response; setOnClickListener replaces any earlier listener
        // rather than adding a second one.
        imgRateMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expanding calls setSingleLine(false) so the text wraps to all its lines, while
                // collapsing calls setLines(1). The icon's selected state is true when expanded
                // and false when collapsed.
                if (isTure) {
                    imgRateMore.setSelected(true);

                    tvRate.setSingleLine(false);
                    isTure = false;
                } else {
                    imgRateMore.setSelected(false);
                    tvRate.setLines(1);
                    isTure = true;
                }
                // END ellipsis is applied after every toggle, so a collapsed line ends in dots
                // again.
                tvRate.setEllipsize(TextUtils.TruncateAt.END);

            }
        });


    }


    /**
     * The back button closes the screen, and tv_talk opens the dialer with phone filled in but not
     * called.
     */
    @OnClick({R.id.main_top_left, R.id.tv_talk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.tv_talk:
                Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                // The NEW_TASK flag starts the dialer in its own task.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
                break;
        }
    }
}
