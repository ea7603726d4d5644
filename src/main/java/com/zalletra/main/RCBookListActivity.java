/*
 * Shows the book list of a course card. It reads the member number and token from storage and the
 * card id and entry type from the intent, builds the list, then loads the courses with a signed,
 * encrypted GET and hands them to an adapter. Tapping a book or the clock-in cover opens a screen
 * for a result, and a result with isPlay true reloads the list. The field list is shared by the
 * adapter and the click handler, so row positions index it directly, and leaving goes through
 * finishActivity.
 */
package com.zalletra.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.adapters.RCBookListAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.RCStudyBookListBean;
import com.zalletra.recyitemspace.SpaceItemVerticalDecoration;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RCBookListActivity extends BaseActivity {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @BindView(R.id.rc_recy)
    RecyclerView rcRecy;
    @BindView(R.id.iv_jump)
    ImageView ivJump;
    @BindView(R.id.ll_palycard)
    LinearLayout llPalycard;

    private RCBookListAdapter rcBookListAdapter;
    /**
     * Entry type from the intent, overwritten in getIntentDate and possibly null there, so every
     * check tests null first. Only the value equal to the extra's own key name changes behaviour:
     * swipe-back is turned off and leaving reopens MyBookActivity.
     */
    private String FROM_TYPE = "no";
    /**
     * The same object is handed to the adapter after a successful load, so a tapped position maps
     * straight to an entry; it is replaced on each success and never left null.
     */
    private List<RCStudyBookListBean.DataBean.CourseListBean> list = new ArrayList<>();
    private String memberId;
    private String courseCardId;
    private String token;
    /**
     * Clock-in link from the last successful load, passed as url when the cover is tapped; it
     * stays empty until a load succeeds.
     */
    private String imageLink = "";

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_rc_book_list;
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        FROM_TYPE = getIntent().getStringExtra("rc_start_selbookok_from_type");
        courseCardId=getIntent().getStringExtra("courseCardId");
        // Swipe-back stays on unless the entry type matches: a null or "no" extra gives true, and
        // the matching value gives false.
        setSwipeBackEnable(FROM_TYPE == null || !"rc_start_selbookok_from_type".equals(FROM_TYPE));
    }

    @Override
    protected void bindViews() {
        mainTopLeft.setVisibility(View.VISIBLE);
        mainTopRight.setVisibility(View.VISIBLE);
        mainTopLeft.setImageResource(R.drawable.icon_back_blue_normal);
        mainTopRight.setText("推荐版本");
        mainTopRight.setOnClickListener(this);
        ivJump.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcRecy.setLayoutManager(linearLayoutManager);

        int dimens = 36;
        rcRecy.addItemDecoration(new SpaceItemVerticalDecoration(dimens));
    }

    @Override
    protected void initListeners() {
        mainTopLeft.setOnClickListener(this);
        mainTopRight.setOnClickListener(this);
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // The adapter starts without data and is filled after the request, so it must exist before
        // any call to getCouserFromService, including the reloads from onActivityResult.
        rcBookListAdapter = new RCBookListAdapter(null);
        rcRecy.setAdapter(rcBookListAdapter);
        rcBookListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String productId=list.get(position).getProductId();
                String moocClassId=list.get(position).getMoocClassId();
                // Request code 5 lets onActivityResult recognise the detail screen's result; the
                // tap is also logged.
                startActivityForResult(new Intent(context, RCBookDetailActivity.class).putExtra("productId",productId).putExtra("moocClassId",moocClassId),5);
                putDataToService("白金会员卡学习");
            }
        });
        getCouserFromService();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_jump:
                // Request code 6 marks the clock-in page; before the first successful load the url
                // passed is still empty.
                startActivityForResult(new Intent(context, RCBookDetailpdActivity.class).putExtra("url",imageLink),6);
                putDataToService("白金会员卡打卡");
                break;
            case R.id.main_top_left:
                finishActivity();
                break;
            case R.id.main_top_right:
                //此处进版本列表
                startActivity(new Intent(context, RCBookVersionListActivity.class).putExtra("courseCardId",courseCardId));
                break;
        }
    }

    //获取书籍列表
    private void getCouserFromService() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        // String concatenation turns a missing value into the text "null" instead of leaving the
        // key out.
        map.put("memberId", "" + memberId);
        map.put("courseCardId", "" + courseCardId);
        AESOperator.getInstance();
        String params = AESOperator.enc(map);
        // The signature is the MD5 of the encrypted params plus a fixed suffix; the token is
        // appended after sign, so it is not part of the signed text.
        String md5 = MD5Util.MD5Encode(params + "SIGN_SALT", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/vip_course/old_card_course_list.mo?" + "params=" + params + "&sign=" + md5;
        LogUtil.e("respose11", url);
        HttpUtils http = new HttpUtils();
        http.configCurrentHttpCacheExpiry(200);// 设置缓存
        // The handle stays in httpHandler while the request runs and is cleared on failure or once
        // a non-empty body parses.
        httpHandler = http.send(HttpRequest.HttpMethod.GET, url + "&token=" + token, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                String myResult = responseInfo.result;
                LogUtil.e("respose11", myResult);
                if (myResult != null && !"".equals(myResult)) {
                    RCStudyBookListBean resBean = JsonUtil.parseJsonToBean(myResult, RCStudyBookListBean.class);
                    if (resBean != null) {
                        // Only return code "0" updates the screen; any other code shows the
                        // server's message and leaves the current rows as they are.
                        if ("0".equals(resBean.getReturnCode())) {
                            String imageUrl = resBean.getData().getCardClockCover();
                            String title=resBean.getData().getCourseTitle();
                            if(title==null||"".equals(title)){
                                mainTopTitle.setText("名著精读课程.白金卡");
                            }else{
                                mainTopTitle.setText(""+title);
                            }
                          imageLink=resBean.getData().getCardClockUrl();

                            // The clock-in block is hidden when there is no cover image; otherwise
                            // it is shown with the image loaded into ivJump.
                            if (imageUrl==null||imageUrl.equals("")){
                                llPalycard.setVisibility(View.GONE);
                            }else{
                                llPalycard.setVisibility(View.VISIBLE);
                                ImageLoader.getInstance().displayImage(imageUrl, ivJump);
                            }

                            list = resBean.getData().getCourseList();
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            // The adapter is always given the current list, even when it is empty.
                            rcBookListAdapter.setNewData(list);
                        } else {
                            showToast(resBean.getReturnMsg());
                        }
                        httpHandler = null;
                    }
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both screens opened for a result report here; the list reloads only on RESULT_OK with
        // isPlay true, so leaving without playing keeps the current rows.
        if (requestCode == 5||requestCode == 6) {
            if (resultCode == Activity.RESULT_OK) {
                boolean isPlay=data.getBooleanExtra("isPlay",false);
                if (isPlay){
                    //刷新
                    getCouserFromService();
                }

            }
        }

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back runs finishActivity first so the MyBookActivity hand-off happens, and the key
            // still goes on to the superclass.
            finishActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finishActivity() {
        // With the matching entry type, MyBookActivity is started before this screen finishes; any
        // other type only finishes.
        if (FROM_TYPE != null && "rc_start_selbookok_from_type".equals(FROM_TYPE)) {
            startActivity(new Intent(context, MyBookActivity.class));
            finish();
        } else {
            finish();
        }
    }

    /**
     * Sends one click event to a logging endpoint with type as the page title and memberId as the
     * visitor; the callbacks are empty, so the outcome is ignored and the request is not kept in
     * httpHandler.
     */
    private void putDataToService(String type) {

        String url = "https://logstore.example/1.gif?version=1.0.0&site=mobile&page_title=" +type+ "&type=click" +
                "&visitor_id="+memberId;
        LogUtil.e("respose11", url);
        HttpUtils http = new HttpUtils();
        http.configCurrentHttpCacheExpiry(200);// 设置缓存
        http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
            }

            @Override
            public void onFailure(HttpException e, String s) {
            }
        });
    }
}
