/*
 * Shows the extra details of one course book. getIntentDate stores the course id from the
 * launching intent, plus a token and member id from local storage. getDateForService then sends
 * those values in an encrypted, signed request through getAllDataFromServer. On a successful
 * reply, the header text views and the description list are filled. setImageRateVisiable then
 * checks, after layout, whether the tvRate line was cut off, and wires imgRateMore to switch that
 * line between one line and full text; the isTure flag is shared by the check and the click
 * handler. onViewClicked finishes the screen or opens the dialer.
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

public class RCBoodetailThreeMoreActivity extends BaseActivity {
    @BindView(R.id.main_top_left)
     ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
     TextView mainTopTitle;
    @BindView(R.id.img_book)
     ImageView imgBook;
    @BindView(R.id.tv_book_name)
     TextView tvBookName;
    @BindView( R.id.tv_book_autor)
     TextView tvBookAutor;
    @BindView( R.id.tv_rate)
     TextView tvRate;
    @BindView( R.id.tv_read_num)
     TextView tvReadNum;
    @BindView( R.id.tv_read_title)
     TextView tvReadTitle;
    @BindView(R.id.tv_challenge_num)
     TextView tvChallengeNum;
    @BindView(R.id.tv_challenge_title)
     TextView tvChallengeTitle;
    @BindView( R.id.tv_day_num)
     TextView tvDayNum;
    @BindView(R.id.tv_day_title)
     TextView tvDayTitle;
    @BindView(R.id.rc_listview)
     MListView rcListview;
    @BindView(R.id.tv_talk)
     TextView tvTalk;
    @BindView(R.id.img_rate_more)
     ImageView imgRateMore;
    private String productCourseId="";
    private String memberId="";
    private String token="";
    /**
     * The number dialed by the tv_talk click; it does not depend on the contactUs text the server
     * puts into tvTalk.
     */
    private String phone="400-0000000";
    /**
     * True when tvRate is collapsed and cut off, so the next tap on imgRateMore expands it. Both
     * the posted layout check and the click listener write this flag.
     */
    private boolean isTure=false;
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // getStringExtra returns null when the extra is absent; the request then sends the text
        // "null", because of the string concatenation used when the map is built.
        productCourseId=getIntent().getStringExtra("productCourseId");
        token = StoreUtils.getProperty(context, "token");
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_rc_bookdetail_three_more;
    }

    @Override
    protected void bindViews() {
        // Only the fixed labels are set here; the values beside them stay empty until the server
        // reply arrives.
        mainTopTitle.setText("更多内容");
        tvReadTitle.setText("阅读量");
        tvChallengeTitle.setText("阅读挑战");
        tvDayTitle.setText("建议天数");
    }

    @Override
    protected void initViews() {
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

    private void getAllDataFromServer() {
        // The dialog is dismissed in onSuccess or onFailure, and only while the activity is not
        // finished.
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId",""+memberId);
        map.put("productCourseId",""+ productCourseId);
        // The parameter map is encrypted into one string. The sign is the MD5 of that string
        // followed by a fixed suffix. The encrypted string, the sign and the token are the three
        // values passed to getOneCourseMoreIntroduce.
        String ensc = AESOperator.getInstance().enc(map);
        String sign= MD5Util.MD5Encode( ensc+"SIGN_SALT_PLACEHOLDER","UTF-8");
        String url=ServiceUtilsNew.SERVICE_HOME_ADDR+"v3/mobile/vip_course/get_one_course_more_introduce.mo?"+"params="+ensc+"&sign="+sign+"&token="+token;
        // The request runs on the io scheduler and results are delivered on the main thread, so
        // the callbacks can update views directly.
        RetrofitClient.getInstance(context).getApiService().getOneCourseMoreIntroduce(ensc,sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<RCBookDetailThreeMoreBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        // The subscription is stored in the shared disposables collection, not
                        // held locally.
                        disposables.add(d);
                    }
                    @Override
                    public void onSuccess(RCBookDetailThreeMoreBean resultBean) {
                        // A reply can arrive after the screen has closed; this check skips all
                        // view updates in that case.
                        if (!Utils.isFinished((Activity) context)) {
                            dismissProgressDialog();
                            //返回头部信息
                            if (resultBean != null) {
                                // Return code "0" means success. Any other code shows the server's
                                // message, and a null bean only closes the dialog.
                                if ("0".equals(resultBean.getReturnCode())) {
                                    ImageLoader.getInstance().displayImage(resultBean.getData().getCoverImage(), imgBook);
                                    tvBookName.setText(resultBean.getData().getBookName());
                                    tvBookAutor.setText(resultBean.getData().getAuthor());
                                    tvRate.setText(resultBean.getData().getBookPublish());
                                    tvReadNum.setText(resultBean.getData().getReadNum());
                                    tvChallengeNum.setText(resultBean.getData().getChallengeNum());
                                    tvDayNum.setText(resultBean.getData().getSuggessDay());
                                    tvTalk.setText(resultBean.getData().getContactUs());
                                    // This is called after tvRate receives its new text, so the
                                    // posted check measures that text.
                                    setImageRateVisiable();
                                    List<String> bookDesc = resultBean.getData().getBookDesc();
                                    // A null or empty description list shows a toast but keeps the
                                    // header values already filled.
                                    if (bookDesc != null && bookDesc.size() > 0) {
                                        rcListview.setAdapter(new RCMoreBookdetailInfoAdapter(context,bookDesc));
                                    } else {
                                        showToast("暂无数据");
                                    }
                                } else {
                                    showToast(resultBean.getReturnMsg());
                                }
                            }

                        }
                    }


                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        if (!Utils.isFinished((Activity) context)) {
                            // On failure only the dialog is closed; no message is shown and the
                            // views stay empty.
                            dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });



    }

    private void setImageRateVisiable() {
        // post defers the check until tvRate has been laid out. If getLayout still returns null,
        // neither the arrow visibility nor isTure changes.
        tvRate.post(new Runnable() {
            @Override
            public void run() {
                // 最后一行被省略时显示展开按钮
                Layout layout = tvRate.getLayout();
                if(layout != null){
                    int lins = layout.getLineCount();
                    if(lins > 0){
                        // Only the last line is checked. For example, a long publisher name in a
                        // one-line view gives an ellipsis count above 0 there, which shows the
                        // arrow and sets isTure to true.
                        int ellipsisCount = layout.getEllipsisCount(lins-1);
                        if(ellipsisCount > 0){
                            imgRateMore.setVisibility(View.VISIBLE);
                            isTure=true;
                        }else{
                            isTure=false;
                            imgRateMore.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        // The listener is replaced on each successful load and reads isTure when tapped, not when
        // it is set.
        imgRateMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When collapsed, the tap expands tvRate to multiple lines and selects the arrow.
                // Otherwise it returns tvRate to one line and clears the selection, flipping
                // isTure each time.
                if (isTure){
                    imgRateMore.setSelected(true);
                    tvRate.setSingleLine(false);
                    isTure=false;
                }else{
                    imgRateMore.setSelected(false);
                    tvRate.setLines(1);
                    isTure=true;
                }
                // Set in both branches so that the one-line state ends with an ellipsis.
                tvRate.setEllipsize(TextUtils.TruncateAt.END);//超出部分省略号
            }
        });
    }

    @OnClick({R.id.main_top_left, R.id.tv_talk})
    public void onViewClicked(View view) {
        // Reached through the debounced listeners installed by the view binding for the two ids
        // listed above.
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.tv_talk:
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                // The dial intent is started with a new-task flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }
}
