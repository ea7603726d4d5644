/*
 * Lists the teacher's classes with their job statistics one page at a time, under a header showing
 * the total class count. getDataFromServer builds an encrypted, signed request from the member id
 * and page number. Each success appends the returned page to list and rebuilds
 * StatisticalListAdapter over it. A footer pull asks for the next page while pager is below
 * pagerCount, and a header pull only ends its animation. Tapping a class opens one of three
 * screens chosen by its course tag. For the detail screen the tapped index is remembered, so a
 * later marking event can lower that class's uncommented count.
 */
package com.zalletra.main.corrrctJob.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletra.adapters.StatisticalListAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.StatisticalListBean;
import com.zalletra.main.OneTOFbcTeacherPupListActivity;
import com.zalletra.main.R;
import com.zalletra.main.WriteSysBTypeTeacherJobListActivity;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.PullToRefreshView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StatisticalClassListActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    @BindView(R.id.main_top_left)
    ImageButton main_top_left;
    @BindView(R.id.main_top_title)
    TextView main_top_title;
    @BindView(R.id.main_img_right)
    ImageView mainImgRight;

    private PullToRefreshView main_pull_refresh;

    private ListView listView;
    private View headerView;
    private TextView tv_allcalss_num;//共多少个班级

    private View title_view;


    private String regNumber = null;
    private String token = null;

    /**
     * pager is the page last asked for or returned, and pagerCount is the page total from the
     * server. selectPosition holds the list size before an append.
     */
    private int pager = 1;
    private int pagerCount = 1;
    private int selectPosition = 0;

    private StatisticalListAdapter adapter;
    private List<StatisticalListBean.DataBean.ListBean> list = new ArrayList<>();

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_statistical_class_list_layout;
    }

    @Override
    protected void bindViews() {
        EventBus.getDefault().register(this);
        main_pull_refresh = (PullToRefreshView) findViewById(R.id.main_pull_refresh);
        listView = (ListView) findViewById(R.id.listView);
        title_view = findViewById(R.id.title_view);
        title_view.setVisibility(View.GONE);

        mainImgRight.setVisibility(View.VISIBLE);
        mainImgRight.setImageResource(R.mipmap.ic_banjitongji_sousuo);
        mainImgRight.setScaleType(ImageView.ScaleType.FIT_XY);
        // The cast to RelativeLayout.LayoutParams requires the icon's parent to be a
        // RelativeLayout. The icon is fixed at 18dp square, converted to pixels for the device.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mainImgRight.getLayoutParams();
        params.height = Utils.dipToPx(context, 18);
        params.width = Utils.dipToPx(context, 18);
        mainImgRight.setLayoutParams(params);


        headerView = View.inflate(context, R.layout.header_statistical_class_list_layout, null);
        tv_allcalss_num = (TextView) headerView.findViewById(R.id.tv_allcalss_num);
    }

    @Override
    protected void initViews() {
        main_top_title.setText("班级统计");
    }

    @Override
    protected void initListeners() {
        main_pull_refresh.setOnHeaderRefreshListener(this);
        main_pull_refresh.setOnFooterRefreshListener(this);
        // The header takes ListView position 0, which is why the click handler subtracts one.
        listView.addHeaderView(headerView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

                // Position 0 is the header and is ignored. Example: pos 3 maps to list index 2.
                if (pos > 0) {
                    int position = pos - 1;
                    // Tags "815" and "816" each open their own screen with the class and chapter
                    // ids. Any other tag opens StatisticalClassDetailActivity, and only that path
                    // sets selClassPosition, which onDataSynEvent relies on.
                    if("815".equals(list.get(position).getProductCourseTag())){
                        Intent intent=new Intent(context, WriteSysBTypeTeacherJobListActivity.class);
                        intent.putExtra("moocClassId",list.get(position).getMoocClassId());
                        intent.putExtra("productChapterId",list.get(position).getProductChapterId());
                        startActivity(intent);
                    }
                    else if("816".equals(list.get(position).getProductCourseTag())){
                        Intent intent=new Intent(context, OneTOFbcTeacherPupListActivity.class);
                        intent.putExtra("moocClassId",list.get(position).getMoocClassId());
                        intent.putExtra("productChapterId",list.get(position).getProductChapterId());
                        startActivity(intent);
                    }
                    else {
                        selClassPosition = position;//记录点击的班级位置
                        Intent intent = new Intent(context, StatisticalClassDetailActivity.class);
                        intent.putExtra("moocClassId", list.get(position).getMoocClassId());
                        startActivity(intent);
                    }


                }

            }
        });

    }

    @OnClick({R.id.main_img_right, R.id.main_top_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_img_right:
                startActivity(new Intent(context, StatisticalClassListActivitySearch.class));
                break;
        }
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        getDataFromServer();
    }

    private void getDataFromServer() {
        showProgressDialog();
        //封装参数
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        map.put("page", "" + pager);
        // Tablets ask for 14 rows per page, other devices for 10.
        if (Utils.isPad(context))
            map.put("pageSize", "14");
        else
            map.put("pageSize", "10");
        // pager is lowered after its value is already in the map. Example: with pager at 2, a
        // footer pull raises it to 3, so page 3 is requested and pager drops back to 2. On success
        // the reply's page sets it to 3. On failure it stays at 2, so the next pull requests page
        // 3 again.
        if (pager > 1) {
            pager--;
        }

        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        final String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v2/read_statistics/statistics_class_job.mo" + "?params=" + ensc + "&sign=" + sign + "&token=" + token;


        RetrofitClient.getInstance(context).getApiService().statisticsClassJob(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<StatisticalListBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(StatisticalListBean resBean) {
                        dismissProgressDialog();
                        // Only the footer animation is ended here, because onHeaderRefresh ends
                        // the header animation itself.
                        main_pull_refresh.onFooterRefreshComplete();
                        if(resBean!=null){
                        if (resBean.getReturnCode().equals("0")) {
                            tv_allcalss_num.setText("共" + resBean.getData().getTotal() + "个班级");
                            // Both values are parsed from strings, so the reply must carry
                            // numbers. They decide whether onFooterRefresh may request more.
                            pagerCount = Integer.parseInt(resBean.getData().getPageCount());
                            pager = Integer.parseInt(resBean.getData().getPage());
                            if (resBean.getData().getList() != null && resBean.getData().getList().size() != 0) {
                                // Captures the old row count so the list can scroll to the seam.
                                // Example: with 10 rows loaded, setSelection(10) puts ListView
                                // position 10 on top. With the header at position 0, that is list
                                // item 9, the last row of the earlier page.
                                selectPosition = list.size();


                                list.addAll(resBean.getData().getList());
                                adapter = new StatisticalListAdapter(context, list);
                                adapter.notifyDataSetChanged();
                                listView.setAdapter(adapter);
                                listView.setSelection(selectPosition);

                            }


                            // The adapter is cleared only when nothing has ever loaded. An empty
                            // later page leaves the earlier rows in place.
                            if (list == null || list.size() <= 0) {
                                listView.setAdapter(null);
                            }



                        } else if (resBean.getReturnCode().equals("-10")) {
                            Utils.showTokenFail(context);
                        } else {
                            showToast("还没有班级");
                        }
                    }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        dismissProgressDialog();
                        main_pull_refresh.onFooterRefreshComplete();
                        showToast("网络异常");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Example: with pagerCount 3, two pulls ask for pages 2 and 3. A third pull only ends the
        // animation and shows a no-more toast.
        if (pager < pagerCount) {
            pager++;
            getDataFromServer();
        } else {
            view.onFooterRefreshComplete();
            showToast("没有更多数据");
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        view.onHeaderRefreshComplete();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stays -1 until a class opens the detail screen. It is an index into list, not a ListView
     * position.
     */
    int selClassPosition = -1;

    @Subscribe(threadMode = ThreadMode.MAIN)  //在ui线程执行
    public void onDataSynEvent(MessageEvent messageEvent) {
        LogUtil.e("fragment1", messageEvent.getMessage() + "//" + selClassPosition);
        if ("correct_teacher_voice_modify_finish_key".equals(messageEvent.getMessage())) {

            // Only the remembered class's uncommented count is lowered, with null or empty read as
            // 0 and the result floored at 0. The commented count is not changed. The adapter is
            // refreshed whenever a class is remembered, even if the flag is false.
            if (selClassPosition >= 0) {
                boolean isImgFinish = messageEvent.isError();
                if (isImgFinish) {
                    String notComStr = list.get(selClassPosition).getNotCommentJobNum();
                    int notComNum = 0;
                    if (notComStr != null && !"".equals(notComStr)) {
                        notComNum = Integer.parseInt(notComStr);
                    }
                    notComNum--;
                    if (notComNum < 0) {
                        notComNum = 0;
                    }
                    list.get(selClassPosition).setNotCommentJobNum("" + notComNum);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }
}
