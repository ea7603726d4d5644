/*
 * Shows an extended detail page for one course's book. It fetches the page data with a signed GET
 * request built from the course id and the stored member id and token. From the parsed reply it
 * fills the cover, title, author, publish line, counts and contact text, and lists the description
 * paragraphs. The overridden hooks split the work: getIntentDate reads ids and credentials,
 * bindViews sets the fixed labels, and getDateForService starts the request. After the data
 * arrives, setImageRateVisiable checks whether the publish line is cut off and wires an arrow that
 * expands or collapses it.
 */
package com.zalletra.main;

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

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.adapters.RCMoreBookdetailInfoAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.RCBookDetailThreeMoreBean;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.MListView;

import java.util.HashMap;
import java.util.List;

public class RCBoodetailThreeMoreActivity extends BaseActivity {


    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.tv_talk)
    TextView tvTalk;
    @BindView(R.id.img_book)
    ImageView imgBook;
    @BindView(R.id.tv_book_name)
    TextView tvBookName;
    @BindView(R.id.tv_book_autor)
    TextView tvBookAutor;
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
    @BindView(R.id.rc_listview)
    MListView rcListview;
    @BindView(R.id.img_rate_more)
    ImageView imgRateMore;
    /**
     * Course id from the launching intent, sent in the request. If the extra is absent,
     * getStringExtra gives null and the request carries the text "null".
     */
    private String productCourseId="";
    private String memberId="";
    /**
     * Stored token, appended to the query string as is rather than inside the encoded params.
     */
    private String token="";
    /**
     * Fixed number that the dialer opens with; the contact text shown on screen comes from the
     * server and is not what gets dialed.
     */
    private String phone = "400-0000000";
    /**
     * True while the publish line is collapsed and truncated, so the next arrow tap expands it. It
     * is set by the layout check and flipped on every tap.
     */
    private boolean isTure=false;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        productCourseId = getIntent().getStringExtra("productCourseId") ;
        token = StoreUtils.getProperty(context, "token");
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_rc_bookdetail_three_more;
    }

    @Override
    protected void bindViews() {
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
        // Both callbacks dismiss this dialog, unless the activity has already finished.
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId",""+memberId);
        map.put("productCourseId",""+productCourseId);
        AESOperator.getInstance();
        // Both ids go into one map, and the map is encoded as a single params value.
        String ensc=AESOperator.enc(map);
        // The sign is the MD5 hex of the encoded params plus a fixed suffix. Any change to the map
        // contents or the suffix changes it.
        String sign= MD5Util.MD5Encode(ensc+"SIGN_SALT_PLACEHOLDER","UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR+"v3/mobile/vip_course/get_one_course_more_introduce.mo?" + "params=" + ensc + "&sign=" +
                sign+
                "&"+"token="+ token;
        HttpUtils http = new HttpUtils();
        // A repeat of the same GET URL within 200 milliseconds may be answered from the xUtils
        // cache instead of the network.
        http.configCurrentHttpCacheExpiry(200);
        httpHandler = http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Drops the reply if the screen was closed while the request was in flight, so no
                // views of a finished activity are touched.
                if (Utils.isFinished((Activity) context)) {
                    return;
                }
                dismissProgressDialog();
                String respose = responseInfo.result;
                LogUtil.e("resposeRC", respose);
                RCBookDetailThreeMoreBean resultBean = JsonUtil.parseJsonToBean(respose, RCBookDetailThreeMoreBean.class);
                if (resultBean != null) {
                    // A return code of "0" means success and getData() is then read without a null
                    // check. Any other code shows the server's message.
                    if ("0".equals(resultBean.getReturnCode())) {
                        ImageLoader.getInstance().displayImage(resultBean.getData().getCoverImage(), imgBook);
                        tvBookName.setText(resultBean.getData().getBookName());
                        tvBookAutor.setText(resultBean.getData().getAuthor());
                        tvRate.setText(resultBean.getData().getBookPublish());
                        tvReadNum.setText(resultBean.getData().getReadNum());
                        tvChallengeNum.setText(resultBean.getData().getChallengeNum());
                        tvDayNum.setText(resultBean.getData().getSuggessDay());
                        tvTalk.setText(resultBean.getData().getContactUs());
                        // Must run after tvRate gets its new text, because it measures that text's
                        // layout.
                        setImageRateVisiable();
                        List<String> bookDesc = resultBean.getData().getBookDesc();
                        // A missing or empty description list leaves the list without an adapter
                        // and shows a no-data toast instead.
                        if (bookDesc != null && bookDesc.size() > 0) {
                            rcListview.setAdapter(new RCMoreBookdetailInfoAdapter(context, bookDesc));
                        } else {
                            showToast("暂无数据");
                        }
                    } else {
                        showToast(resultBean.getReturnMsg());
                    }
                    httpHandler = null;
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (Utils.isFinished((Activity) context)) {
                    return;
                }
                dismissProgressDialog();
                httpHandler = null;
            }
        });

    }

    private void setImageRateVisiable() {
        // Posting defers the check until after the next layout pass. Called directly, getLayout
        // could still be null or describe the old text.
        tvRate.post(new Runnable() {
            @Override
            public void run() {
                final Layout layout = tvRate.getLayout();
                if (layout != null) {
                    int lins = layout.getLineCount();
                    if (lins > 0) {
                        // Counts the characters hidden by the ellipsis on the last line. A long
                        // publish line squeezed onto one line with "…" gives a count above 0, so
                        // the arrow shows and isTure becomes true. Text that fits gives 0 and
                        // hides the arrow.
                        final int colums = layout.getEllipsisCount(lins - 1);
                        if (colums > 0) {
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
        // Set again on every successful load, replacing the previous listener.
        imgRateMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding lets the text wrap onto as many lines as it needs; collapsing forces
                // one line again. The arrow's selected state follows which mode is shown.
                if (isTure) {
                    imgRateMore.setSelected(true);
                    tvRate.setSingleLine(false);
                    isTure=false;
                }else{
                    imgRateMore.setSelected(false);
                    tvRate.setLines(1);
                    isTure=true;
                }
                // END ellipsize is applied in both branches, so a collapsed line that overflows
                // ends in an ellipsis.
                tvRate.setEllipsize(TextUtils.TruncateAt.END);
            }
        });
    }

    /**
     * The view binding class routes clicks on both of these views here.
     */
    @OnClick({R.id.main_top_left, R.id.tv_talk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;

            case R.id.tv_talk:
                //意图：想启动拨号界面。
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                // NEW_TASK starts the dialer as its own task rather than stacking it in this
                // activity's task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }
}
