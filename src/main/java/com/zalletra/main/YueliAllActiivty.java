/*
 * Shows a member's reading statistics: a header with the total energy value and course, work and
 * share counts sits above a paged list of courses, and each course opens in YueliOneActiivty.
 * getDataFromServer is the one loader, and its gType argument marks the call as the first load
 * (0), a next-page load (1) or a refresh (2). The success callback uses gType to replace, append
 * to or reset the shared list and page fields. The header and footer listeners set page before
 * calling the loader, and a failed next-page load rolls page back.
 */
package com.zalletra.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zalletra.adapters.YueliAllAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResYueliAllDate;
import com.zalletra.beanNew.ResYueliItemBookDate;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StatusBarUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.view.PullToRefreshView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YueliAllActiivty extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    protected RelativeLayout rel_myyueli;
    protected ImageButton main_top_left;
    protected ImageView main_iv_right;
    protected ImageView img_gostudy;
    protected TextView main_tv_right;
    protected TextView tv_all_energy;
    protected TextView tv_book_num;
    protected TextView tv_zuopin_num;
    protected TextView tv_share_num;
    protected TextView tv_tigao_energy_msg;
    protected RelativeLayout rela_nodate;
    protected PullToRefreshView main_pull_refresh;
    protected ListView listView;
    protected YueliAllAdapter adapter;
    /**
     * Read from stored properties in bindViews; regNumber is sent as memberId, and token goes with
     * every request.
     */
    protected  String  regNumber = null;
    protected  String  token = null;

    protected FrameLayout headView;
    /**
     * 1-based page number sent to the server; onHeaderRefresh resets it to 1 and onFooterRefresh
     * advances it.
     */
    protected int page = 1;
    /**
     * ListView position to scroll to after the adapter is rebuilt; it counts the header row.
     */
    protected int selectPosition = 0;
    private RelativeLayout title;
    /**
     * Rows behind the adapter; replaced on the first load and on refresh, appended to on next-page
     * loads.
     */
    protected List<ResYueliItemBookDate> list = new ArrayList<>();
    /**
     * Latest course page from the server; its page count limits how far onFooterRefresh can
     * advance.
     */
    protected ResYueliAllDate.DataBean.MyCourseListDataBean resListBookDate;//课程列表
    protected ResYueliAllDate.DataBean resDate;
    protected DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
            .showImageForEmptyUri(R.drawable.tu_zhanweitu_houzi_gray)
            .showImageOnFail(R.drawable.tu_zhanweitu_houzi_gray)
            .showImageOnLoading(R.drawable.tu_zhanweitu_houzi_gray)
            .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this,0xFF5ABBFF);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_yueli_all;
    }

    @Override
    protected void bindViews() {
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        // Inflated with no parent and then added as the list header, so its children are looked up
        // through headView rather than through the activity.
        headView = (FrameLayout) (LayoutInflater.from(context)).inflate(R.layout.include_yueli_all, null);
        rela_nodate = (RelativeLayout) findViewById(R.id.rela_nodate);
        img_gostudy = (ImageView) findViewById(R.id.img_gostudy);
        img_gostudy.setOnClickListener(this);
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_left.setOnClickListener(this);
        main_iv_right = (ImageView) findViewById(R.id.main_iv_right);
        main_iv_right.setOnClickListener(this);
        title = (RelativeLayout) findViewById(R.id.title);
        main_tv_right = (TextView) findViewById(R.id.main_tv_right);
        main_pull_refresh = (PullToRefreshView) findViewById(R.id.main_pull_refresh);
        main_pull_refresh.setPullRefreshEnabled(false);
        main_pull_refresh.setOnHeaderRefreshListener(this);
        main_pull_refresh.setOnFooterRefreshListener(this);
        listView = (ListView) findViewById(R.id.listView);
        // The header becomes ListView position 0, which shifts every course row by one in the item
        // click handler and in setSelection.
        listView.addHeaderView(headView);

        rel_myyueli =  (RelativeLayout)headView.findViewById(R.id.rel_myyueli);
        tv_all_energy = (TextView)headView.findViewById(R.id.tv_all_energy);
        tv_book_num = (TextView)headView.findViewById(R.id.tv_book_num);
        tv_zuopin_num = (TextView)headView.findViewById(R.id.tv_zuopin_num);
        tv_share_num = (TextView)headView.findViewById(R.id.tv_share_num);
        tv_tigao_energy_msg = (TextView)headView.findViewById(R.id.tv_tigao_energy_msg);
        tv_tigao_energy_msg.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        main_tv_right.setTextSize(11);
        main_tv_right.setOnClickListener(this);
        main_tv_right.setText("如何提高能量值？");
        title.setBackgroundResource(R.color.yueli_one_titlejianbian_star);
        main_iv_right.setImageResource(R.drawable.icon_yueli_share);
    }

    @Override
    protected void getDateForService() {
        // The first load uses gType 0, so the empty-state view stays up until a non-empty course
        // list arrives.
        super.getDateForService();
        //显示空白页面
        getDataFromServer(0);
    }

    @Override
    protected void initListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header, so course rows start at 1 and map to list index
                // position - 1; tapping the first course (position 1) reads list.get(0).
                if(position > 0){
                    Intent intent = new Intent(context, YueliOneActiivty.class);
                    intent.putExtra("productCourseId", list.get(position - 1).getProductCourseId());
                    intent.putExtra("courseTotalValue", list.get(position - 1).getCourseTotalValue());
                    intent.putExtra("moocClassId", list.get(position - 1).getMoocClassId());
                    startActivity(intent);
                }
            }
        });
    }

    private void initDate() {
        // Expects a decimal integer string; large totals get smaller text so they fit, for example
        // 1500 gives size 30 and 12000 gives 24, while values up to 999 keep the layout's size.
        int num = Integer.parseInt(resDate.getAllPowerValue());
        if(num>999&&num<10000){
            tv_all_energy.setTextSize(30);
        }else if(num>=10000){
            tv_all_energy.setTextSize(24);
        }
        tv_all_energy.setText(""+num);
        tv_book_num.setText(""+resDate.getCourseNum());
        SpannableStringBuilder stringBuilderZuopin = StringUtils.setDiverseSizeTxt(resDate.getJobNum(), "份", 12);
        tv_zuopin_num.setText(stringBuilderZuopin);
        SpannableStringBuilder stringBuilderShare = StringUtils.setDiverseSizeTxt(resDate.getShareNum(), "次", 12);
        tv_share_num.setText(stringBuilderShare);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.img_gostudy://去学习
                Intent intent2 = new Intent(context, MainUI.class);
                intent2.putExtra("currentItem", 0);
                startActivity(intent2);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 获取我的
     */
    private void getDataFromServer(final int gType) {
        // Only the first load switches to the empty state; a refresh or next-page load leaves the
        // screen as it is until the reply arrives.
        if(gType == 0){
            rela_nodate.setVisibility(View.VISIBLE);
            rel_myyueli.setVisibility(View.GONE);
        }
        showProgressDialog();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", "" + regNumber);
        map.put("page", "" + page);
        map.put("pageSize", "10");
        // AESOperator.enc turns the parameter map into one string, and sign is computed by
        // MD5Util.MD5Encode over that string with a fixed suffix appended; both are sent with the
        // token.
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SECRET_PLACEHOLDER", "UTF-8");
        String loadSrc = ServiceUtilsNew.SERVICE_HOME_ADDR + "/v2/read_statistics/myRead_statistics.mo?params=" + ensc
                + "&sign=" + sign + "&token=" + token;
        RetrofitClient.getInstance(context).getApiService().myReadStatistics(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResYueliAllDate>() {
                    @Override
                    public void onSuccess(ResYueliAllDate resYueliAllDate) {
                        dismissProgressDialog();
                        // Both refresh indicators are completed whatever started the load, before
                        // the null check can return early.
                        main_pull_refresh.onFooterRefreshComplete();
                        main_pull_refresh.onHeaderRefreshComplete();
                        if (resYueliAllDate == null) {
                            return;
                        }else{
                            // Return code "0" means success; any other code shows the server's
                            // returnMsg as a toast.
                            if(resYueliAllDate.getReturnCode().equals("0")){
                                resDate = resYueliAllDate.getData();
                                resListBookDate = resDate.getMyCourseListData();
                                // The header figures are updated on every successful reply, even
                                // when the course page is empty.
                                initDate();
                                if (resListBookDate.getList() != null && resListBookDate.getList().size() > 0){
                                    rela_nodate.setVisibility(View.GONE);
                                    rel_myyueli.setVisibility(View.VISIBLE);
                                    if (gType == 0) {// 默认加载
                                        list = resListBookDate.getList();
                                    } else if (gType == 1) {// 上拉加载更多数据
                                        // Stores the old row count before appending; because the
                                        // header holds position 0, with 10 rows loaded
                                        // setSelection(10) lands on list index 9, the last row
                                        // shown before.
                                        selectPosition = list.size();
                                        list.addAll(resListBookDate.getList());
                                    } else if (gType == 2) {// 下拉刷新数据
                                        if(list != null && list.size()>0){list.clear();}
                                        list = resListBookDate.getList();
                                        selectPosition = 0;
                                    }
                                    // A new adapter is built each time, which resets scrolling, so
                                    // setSelection restores the position afterwards.
                                    adapter = new YueliAllAdapter(context, list);
                                    listView.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                    listView.setSelection(selectPosition);
                                }else {
                                    // On an empty page, the first load removes the adapter and
                                    // keeps the empty-state view, a next-page load only shows the
                                    // toast, and a refresh keeps any existing rows or else clears
                                    // the list view.
                                    if(gType == 0){
                                        listView.setAdapter(null);
                                    }else if(gType == 1){
                                        showToast("没有更多数据了");
                                    }else if(gType == 2){
                                        if(list != null && list.size() > 0){
                                        }else{
                                            listView.setAdapter(null);
                                        }
                                        showToast("没有更多数据了");
                                    }
                                }
                            }else{
                                showToast(resYueliAllDate.getReturnMsg());
                            }
                        }
                    }
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // Undoes the increment made in onFooterRefresh so the same page is
                        // requested again next time; a failed load of page 3 leaves page at 2.
                        if (gType == 1 && page > 1) {
                            page -= 1;
                        }
                        dismissProgressDialog();
                        main_pull_refresh.onFooterRefreshComplete();
                        main_pull_refresh.onHeaderRefreshComplete();
                    }
                    @Override
                    public void onFinish() {
                    }
                    @Override
                    public void onStart(Disposable d) {
                        // Adds the subscription to the disposables collection inherited from the
                        // base activity.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A refresh always restarts from page 1 and replaces the list.
        page = 1;
        getDataFromServer(2);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Loads only while page is below the server's page count: with pageCount "3", page 2
        // advances to 3 and loads, while at page 3 the toast is shown; before the first reply
        // resListBookDate is null and nothing loads.
        if (resListBookDate != null && !"".equals(resListBookDate.getPageCount())
                && page < Integer.parseInt(resListBookDate.getPageCount())) {
            page += 1;
            getDataFromServer(1);
        } else {
            showToast("没有更多数据了");
            // No request runs on this branch, so the footer indicator has to be completed here.
            main_pull_refresh.onFooterRefreshComplete();
            return;
        }
    }
}
