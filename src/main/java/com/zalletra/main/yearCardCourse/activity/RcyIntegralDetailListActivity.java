/*
 * Shows a member's points history as a vertical list that pages in by cursor, with the current
 * point total in a header. The member id and token are read from stored properties first. Views
 * are then found and adjusted and the adapter is attached over mList, and getDataFromService(0)
 * fetches the first page before the load-more listener is attached. Each later scroll to the end
 * calls getDataFromService(1), which sends the last row's id as the cursor and the point total
 * from the previous reply. Replies append to mList and switch the empty image against the divider
 * and section title.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.RcyIntegralListBean;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.adapter.RcyIntegralDetailListAdapter;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能：积分明细
 */
public class RcyIntegralDetailListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rl_integral_top)
    RelativeLayout rlIntegralTop;

    /**
     * Built over mList; rows appended to mList are shown after notifyDataSetChanged is called on
     * it.
     */
    private RcyIntegralDetailListAdapter mAdapter;
    private TextView tv_count;
    private ImageView iv_integral;
    private String memberId;
    private String token;
    /**
     * Rows asked for per request, sent as a string field.
     */
    private int  pageSize=4;
    /**
     * Paging cursor sent as integralId; it starts at "-1" for the first page and is replaced by
     * the last loaded row's id on each load-more that has rows to work from.
     */
    private String integralId="-1";
    /**
     * Cursor of the last load-more sent; a load-more whose cursor equals it ends paging instead of
     * asking again. It is reset to "" after a failed load-more so the same cursor can be retried.
     */
    private String integralIdPre="";
    /**
     * Sent as integralValue; "-1" until a successful reply, then the point total that reply
     * returned.
     */
    private String integralValue="-1";
    private View line;
    private TextView tv_integral_detail;

    private ArrayList<RcyIntegralListBean.DataBean.ListBean> mList=new ArrayList<>();
    /**
     * Rules page opened by the top-right button.
     */
    private String integralRul = "http://resource.example/wap/yearCard/sore_rule.html";
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Both values come from stored properties, not from the intent, and are sent with every
        // request.
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_rcy_integral_mall;
    }

    @Override
    protected void bindViews() {
        mainTopTitle.setText("积分明细");
        mainTopRight.setText("积分规则");
        mainTopRight.setVisibility(View.VISIBLE);
        ivEmpty.setImageBitmap(ImageUtil.readBitMap(context,R.drawable.tu_nianka_search_none));
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recy.setLayoutManager(manager);

        tv_count = (TextView)findViewById(R.id.tv_count);
        tv_integral_detail = (TextView)findViewById(R.id.tv_integral_detail);
        line = findViewById(R.id.line);
        iv_integral = (ImageView)findViewById(R.id.iv_integral);
        // On tablets the header height and the empty image's top margin are set to fixed pixel
        // values, replacing what the layout gave.
        if (Utils.isPad(context)) {
            //高度
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlIntegralTop.getLayoutParams();
            lp.height = 327;

            rlIntegralTop.setLayoutParams(lp);

            RelativeLayout.LayoutParams pm=(RelativeLayout.LayoutParams) ivEmpty.getLayoutParams();
            pm.setMargins(0,500,0,0);
            ivEmpty.setLayoutParams(pm);


        }
    }

    @Override
    protected void initViews() {
        iv_integral.setImageBitmap(ImageUtil.readBitMap(context,R.drawable.tu_nianka_jfmx));
        mAdapter = new RcyIntegralDetailListAdapter(mList);
        recy.setAdapter(mAdapter);

    }

    @Override
    protected void initListeners() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList directly, so this relies on the adapter rows matching
                // mList one to one with no header rows; the row goes out as a Parcelable extra
                // under "data".
                startActivity(new Intent(context,RcyIntegralDetailActivity.class).
                        putExtra("data",(Parcelable)mList.get(position)));
            }
        });
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // The first page is requested before the load-more listener is attached; from then on
        // reaching the list's end calls onLoadMoreRequested.
        getDataFromService(0);
        mAdapter.setOnLoadMoreListener(this, recy);

    }

    /**
     * 0 loads from the initial cursor. Any other value continues after the last loaded row.
     * Example: rows ending in id "88" make "88" the cursor; a second request while the list still
     * ends in "88" ends load-more instead, unless the first one failed.
     */
    private void getDataFromService(final int isLoadMore) {
        // Only a load-more with rows already loaded moves the cursor; with an empty list the
        // request repeats with whatever cursor is current.
        if (isLoadMore!=0){
            if (mList != null && mList.size()>0){
                integralId=mList.get(mList.size() - 1).getIntegralLogId();
                LogUtil.e("respose11",integralIdPre+"//"+integralId);
                // A repeated cursor means no row was added since the last load-more, so paging is
                // closed here without sending a request.
                if (integralIdPre.equals(integralId)){
                    mAdapter.loadMoreComplete();//加载下一页的数据结束后在主线程调用这个方法，停止加载更多动画。
                    mAdapter.loadMoreEnd(true);//加载完毕
                    return;
                }else {
                    integralIdPre=integralId;
                }
            }
        }
        showProgressDialog();
        // Request fields are encrypted into one parameter string; the sign is an MD5 of that
        // ciphertext plus a fixed suffix, and the token travels alongside.
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("pageSize", ""+pageSize);
        map.put("integralId", integralId);
        map.put("integralValue", integralValue);

        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String s = ServiceUtilsNew.SERVICE_ADDR+"v1/moblie/integral/details.mo?params="+ensc+"&sign="+sign+"&token="+token;
        // The call runs on the io scheduler and its callbacks on the main thread, so the views
        // below are touched directly.
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_ADDR).getApiService()
                .integralDetails(ensc, sign,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<RcyIntegralListBean>() {
                    @Override
                    public void onSuccess(RcyIntegralListBean rcyIntegralListBean) {
                        dismissProgressDialog();
                        if (rcyIntegralListBean != null) {
                            if (rcyIntegralListBean.getReturnCode().equals("0")) {
                                // The returned total is both shown and kept in integralValue for
                                // the next request.
                                integralValue=rcyIntegralListBean.getData().getIntegralValue();
                                tv_count.setText(integralValue);
                                List<RcyIntegralListBean.DataBean.ListBean> integralList =
                                        rcyIntegralListBean.getData().getList();
                                // Non-empty pages are appended and stop the loading footer; an
                                // empty page closes load-more, which also happens when the first
                                // request returns no rows.
                                if (integralList != null && integralList.size() > 0) {
                                    mList.addAll(integralList);
                                    mAdapter.notifyDataSetChanged();
                                    mAdapter.loadMoreComplete();//加载下一页的数据结束后在主线程调用这个方法，停止加载更多动画。
                                } else {
                                    mAdapter.loadMoreEnd(true);//加载完毕
                                }
                                // The empty image and the divider plus section title are shown in
                                // opposite states, decided by the whole list rather than by this
                                // page.
                                if (mList != null && mList.size() > 0) {
                                    ivEmpty.setVisibility(View.GONE);
                                    line.setVisibility(View.VISIBLE);
                                    tv_integral_detail.setVisibility(View.VISIBLE);
                                } else {
                                    ivEmpty.setVisibility(View.VISIBLE);
                                    line.setVisibility(View.GONE);
                                    tv_integral_detail.setVisibility(View.GONE);
                                }
                            }else {
                                // A non-zero code shows the server message and keeps the list. A
                                // load-more is marked failed so the same page can be asked again.
                                showToast(rcyIntegralListBean.getReturnMsg());
                                if (isLoadMore != 0) {
                                    integralIdPre = "";
                                    mAdapter.loadMoreFail();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        dismissProgressDialog();
                        // Only a load-more is marked failed; a failed first request leaves
                        // integralIdPre as it was and shows the empty image if nothing is loaded.
                        if (isLoadMore != 0) {
                            integralIdPre = "";
                            mAdapter.loadMoreFail();
                        }
                        // On failure the empty state is refreshed. The loaded rows are kept.
                        if (mList != null && mList.size() > 0) {
                            ivEmpty.setVisibility(View.GONE);
                            line.setVisibility(View.VISIBLE);
                            tv_integral_detail.setVisibility(View.VISIBLE);
                        } else {
                            ivEmpty.setVisibility(View.VISIBLE);
                            line.setVisibility(View.GONE);
                            tv_integral_detail.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart(Disposable d) {
                        // Each subscription is added to the inherited disposables container.
                        disposables.add(d);
                    }
                });
    }

    @OnClick({R.id.main_top_left, R.id.main_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_top_right:
                // Opens integralRul through the shared web view helper; the 9 is passed through as
                // is.
                Utils.isOldWebview(context,integralRul,9);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        LogUtil.e("ddddddd","ddddddawqwqw");
        // Every load-more asks for the page after the last loaded row.
        getDataFromService(1);
    }
}
