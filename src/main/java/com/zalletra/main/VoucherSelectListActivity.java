/*
 * Shows the vouchers the payment server offers for one product and returns the user's choice to
 * the calling screen. getIntentDate reads the product and the earlier selection from the Intent.
 * bindViews loads token and phone and sets up the title bar. getDateForService sends an encrypted,
 * signed query and fills the list on the main thread. Usable vouchers go first in allUseList, and
 * useListCount marks where the unusable ones begin, so the item click handler uses it to decide
 * whether a row can be chosen. A chosen voucher comes back with RESULT_OK as serial, name, amount
 * and position; the "no voucher" text returns RESULT_CANCELED instead.
 */
package com.zalletra.main;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalletra.adapters.VoucherListMultiItemAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.VoucherSelectListBean;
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
 * 代金券列表
 */
public class VoucherSelectListActivity extends BaseActivity {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @BindView(R.id.tv_no_voucher)
    TextView tvNoVoucher;
    @BindView(R.id.listView_use)
    ListView listViewUse;
    /**
     * Created only after a successful response that holds at least one voucher, so the list has no
     * adapter until then.
     */
    private VoucherListMultiItemAdapter voucherListMultiItemAdapter;

    /**
     * Replaced by the server's usable list on success, so it can become null; the item click and
     * top-left handlers read vouchers from it by index.
     */
    private List<VoucherSelectListBean.DataBean.UseListBean> uselist = new ArrayList<>();
    private List<VoucherSelectListBean.DataBean.UseListBean> notUseList = new ArrayList<>();
    /**
     * Usable vouchers followed by unusable ones; the adapter shows this list, and a row index
     * below useListCount is therefore also an index into uselist.
     */
    private List<VoucherSelectListBean.DataBean.UseListBean> allUseList = new ArrayList<>();

    /**
     * Number of usable rows at the head of allUseList; for 3 usable and 2 unusable vouchers, rows
     * 0 to 2 can be chosen and rows 3 and 4 only show a toast.
     */
    private int useListCount = 0;
    private int notUseListCount = 0;
    private String token = "";
    private String phone = "";
    private String productId = "";
    private String activityType;
    /**
     * Index of the voucher chosen earlier, 0 if the caller sent none; it is passed to the adapter
     * as the current row and is returned by the top-left button.
     */
    private int position=0;
    private String memberStandardId;
    private String productCourseHoursId;
    /**
     * Shown when the response body is null and hidden on a successful return code.
     */
    private LinearLayout iv_black;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_voucher_list;
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // A missing extra leaves its field null, and that null goes into the request map
        // unchanged.
        productId = getIntent().getStringExtra("productId");
        activityType = getIntent().getStringExtra("activityType");
        position = getIntent().getIntExtra("position", 0);
        memberStandardId = getIntent().getStringExtra("memberStandardId");
        productCourseHoursId = getIntent().getStringExtra("productCourseHoursId");
        LogUtil.e("sssssssss",position+"//");
    }

    @Override
    protected void bindViews() {


        // The request in getDateForService sends these stored values, so they must be loaded
        // before it runs.
        token = StoreUtils.getProperty(context, "token");
        phone = StoreUtils.getProperty(context, "phone");

        mainTopTitle.setText("代金券列表");

        // The help icon and text below are still set up, so showing the button again only needs a
        // visibility change.
        mainTopRight.setVisibility(View.GONE);

        Drawable drawable = getResources().getDrawable(R.drawable.ic_djjliebiao_help);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mainTopRight.setCompoundDrawables(drawable, null, null, null);
        mainTopRight.setCompoundDrawablePadding(8);
        mainTopRight.setText("帮助");

        iv_black = (LinearLayout) findViewById(R.id.iv_black);

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void getDateForService() {
        super.getDateForService();

        // The dialog is closed in both onSuccess and onFailure.
        showProgressDialog();

        HashMap<String, String> map = new HashMap<>();
        // Appending "" turns a null phone into the text "null" rather than a null value.
        map.put("phone", phone + "");
        map.put("productId", productId);
        map.put("productCourseHoursId", productCourseHoursId);
        map.put("memberStandardId", memberStandardId);
        map.put("activityType", activityType);
        LogUtil.e("ddddddd", phone + "///" + productId+"//"+activityType);

        AESOperator.getInstance();
        // The map is encrypted into the params string, and the sign is the MD5 of that string plus
        // a fixed salt, encoded as UTF-8.
        String enc = AESOperator.enc(map);
        String secrect = MD5Util.MD5Encode(enc + "SIGN_SALT_PLACEHOLDER", "UTF-8");

        String url = ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR + "/v1/mobile/coupon/query/use_list.mo" + "?params=" + enc + "&sign=" + secrect + "&token=" + token;

        // The call runs on an IO thread, and results are delivered on the main thread because the
        // callbacks change views.
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR).getApiService().userCouponList(enc, secrect, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<VoucherSelectListBean>() {
                    @Override
                    public void onStart(Disposable d) {

                        // Kept in the disposables collection that the base class provides.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(VoucherSelectListBean voucherSelectListBean) {


                        dismissProgressDialog();

                        if (voucherSelectListBean == null) {

                            LogUtil.e("dddddd","wskadjksadsad");
                            iv_black.setVisibility(View.VISIBLE);

                        } else {

                            // Return code "0" means success; any other code only shows the
                            // server's message as a toast.
                            if ("0".equals(voucherSelectListBean.getReturnCode())) {

                                iv_black.setVisibility(View.GONE);

                                // Expects data, useMap and notUseMap to be present whenever the
                                // return code is "0".
                                uselist = voucherSelectListBean.getData().getUseMap().getUseList();
                                notUseList = voucherSelectListBean.getData().getNotUseMap().getNotUseList();

                                // A null or empty list appends nothing and sets its count to 0.
                                if (uselist != null && uselist.size() > 0) {

                                    allUseList.addAll(uselist);
                                    useListCount = uselist.size();

                                }else{

                                    useListCount=0;
                                }

                                if (notUseList != null && notUseList.size() > 0) {

                                    allUseList.addAll(notUseList);
                                    notUseListCount = notUseList.size();
                                }else{
                                    notUseListCount = 0;


                                }

                                LogUtil.e("ddddddd", (notUseList == null ? 0 : notUseList.size()) + "//" + useListCount+"//"+(uselist == null ? 0 : uselist.size())+"//"+notUseListCount+"//"+allUseList.size());

                                // With no vouchers of either kind, no adapter is set and the list
                                // stays empty.
                                if (useListCount != 0 || notUseListCount != 0) {
                                    voucherListMultiItemAdapter = new VoucherListMultiItemAdapter(context, allUseList, useListCount);

                                    listViewUse.setAdapter(voucherListMultiItemAdapter);
                                    // Called after setAdapter so the adapter can mark the row that
                                    // was chosen earlier.
                                    voucherListMultiItemAdapter.setCurrentPosition(position);
                                }

                            }else{
                                showToast(voucherSelectListBean.getReturnMsg());
                            }

                        }

                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // A failed request only closes the dialog and shows no message.
                        dismissProgressDialog();

                    }

                    @Override
                    public void onFinish() {


                    }
                });

    }

    @Override
    protected void initListeners() {

        // All three views go to onClick, which switches on the view id.
        mainTopLeft.setOnClickListener(this);
        mainTopRight.setOnClickListener(this);
        tvNoVoucher.setOnClickListener(this);

        listViewUse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Rows at or past useListCount are the unusable vouchers appended after the usable
                // ones.
                if (position>=useListCount ){

                    showToast("暂不可用");

                }else{

                    // The row index is used directly on uselist because usable rows come first in
                    // allUseList.
                    Intent intent2 = new Intent();
                    //把返回数据存入Intent

                    intent2.putExtra("voucher",uselist.get(position).getCouponSn());
                    intent2.putExtra("voucherName",uselist.get(position).getCouponName());
                    intent2.putExtra("voucherAmount",uselist.get(position).getCouponAmount());
                    intent2.putExtra("position", position);
                    //设置返回数据

                    setResult( RESULT_OK,intent2);
                    //关闭Activity

                    finish();

                }

            }
        });


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {

            case R.id.main_top_left:

                // The earlier selection is returned only if it still lies inside the usable list;
                // otherwise the screen closes without setting a result here.
                if (uselist!=null && uselist.size()>0) {

                    if (position < uselist.size()) {

                       Intent intent2 = new Intent();
                        //把返回数据存入Intent

                        intent2.putExtra("voucher",uselist.get(position).getCouponSn());
                        intent2.putExtra("voucherName",uselist.get(position).getCouponName());
                        intent2.putExtra("voucherAmount",uselist.get(position).getCouponAmount());
                        intent2.putExtra("position", position);
                        //设置返回数据

                        setResult( RESULT_OK,intent2);
                     }
                }
                finish();
                break;
            case R.id.main_top_right:

                // The help screen opens on top, and this activity stays open.
                startActivity(new Intent(context, HelpCenterActivity.class));

                break;


            case R.id.tv_no_voucher:

                // Tells the caller that no voucher was chosen.
                setResult(RESULT_CANCELED);

                finish();

                break;
            default:

                break;
        }

    }


}
