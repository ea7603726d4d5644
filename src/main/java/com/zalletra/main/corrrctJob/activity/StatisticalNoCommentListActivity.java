/*
 * Shows one page at a time of students' course jobs for a class chapter, in either the corrected
 * or the uncorrected mode chosen by the launching intent, and appends each further page when the
 * user pulls up to load more. The values read in getIntentDate drive both the title set in
 * initViews and the parameters of every request built in getDataFromServer. Rows accumulate in
 * list, whose index is the ListView position minus one because a header row sits at position 0. In
 * uncorrected mode, EventBus messages from the correction screen remove a row or mark it
 * audio-corrected, and they keep the header count in step.
 */
package com.zalletra.main.corrrctJob.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.StatisticalClassNoCommentListBean;
import com.zalletra.main.FusionDetailActivity;
import com.zalletra.main.R;
import com.zalletra.main.corrrctJob.adapter.StatisticalNoCommentListAdapter;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 *
 * 统计学生未批阅列表
 */
public class StatisticalNoCommentListActivity extends BaseActivity {
    private ListView listView;
    private ImageButton main_top_left;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * statistics_class_comment_job.mo
     * 统计某个班某个教程章节的课程作业批阅情况
     * productChapterId  章节
     * isComment是否已评论  0=未评论，1=已评论
     * pageSize每页数据的数量
     * page显示第几页，从1开始
     */
    private String regNumber = null;
    private String token = null;
    private String moocClassId = null;
    private String productChapterId = null;
    private String productChapterTitle = null;
    /**
     * Selects the mode: it sets isComment to "1" or "0", the title suffix, whether the header
     * count shows, which screen a row tap opens, and whether onDataSynEvent acts at all.
     */
    private boolean isCorrected = false;
    /**
     * Current 1-based page; load-more raises it before the request and onFailure lowers it again.
     */
    private int pager = 1;
    /**
     * Starts at 1, so before any response arrives a load-more request stops at once; after that it
     * holds the server's pageCount.
     */
    private int pagerCount = 1;
    public static final String MOOC_CLASS_ID = "mooc_class_id";
    public static final String PRODUCT_CHAPTER_ID = "product_chapter_id";
    public static final String PRODUCT_CHAPTER_TITLE = "product_chapter_title";
    public static final String IS_CORRECTED = "is_corrected";
    public static final String THE_CLASS_POS="the_class_pos";
    private StatisticalNoCommentListAdapter adapter;
    /**
     * Size of list before the newest page is appended, used to scroll back near where the user
     * was.
     */
    private int selectPosition = 0;
    /**
     * Rows from every page fetched so far; the adapter is rebuilt over this same list each time.
     */
    private List<StatisticalClassNoCommentListBean.DataBean.ListBean> list = new ArrayList<>();
    private TextView main_top_title;
    @BindView(R.id.img_blankpage)
    ImageView img_blankpage;
    @BindView(R.id.constraint_nodate)
    ConstraintLayout constraint_nodate;
    /**
     * Server total, reduced locally each time an event removes a row and never allowed below 0.
     */
    int jobTotals = 0;
    /**
     * Stays -1 when the intent lacks the extra; it is only passed on to the correction screen.
     */
    int theClassPos = -1;
    /***
     * 打开本统计列表页面
     *
     * @param activity
     */
    public static void startJobDetailsActivity(Activity activity, String moocClassId, String moocChapterId, String productChapterTitle,int theClassPos, boolean isCorrected) {
        // Packs the five values under the public keys that getIntentDate reads back.
        Intent intent = new Intent(activity, StatisticalNoCommentListActivity.class);
        intent.putExtra(MOOC_CLASS_ID, moocClassId);
        intent.putExtra(PRODUCT_CHAPTER_ID, moocChapterId);
        intent.putExtra(PRODUCT_CHAPTER_TITLE, productChapterTitle);
        intent.putExtra(THE_CLASS_POS, theClassPos);
        intent.putExtra(IS_CORRECTED, isCorrected);
        activity.startActivity(intent);
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        // The token goes with every request, and a "-10" return code sends the user to the
        // token-failure handling.
        token = StoreUtils.getProperty(context, "token");
        moocClassId = getIntent().getStringExtra(MOOC_CLASS_ID);
        productChapterId = getIntent().getStringExtra(PRODUCT_CHAPTER_ID);
        productChapterTitle = getIntent().getStringExtra(PRODUCT_CHAPTER_TITLE);
        theClassPos=getIntent().getIntExtra(THE_CLASS_POS,-1);
        isCorrected = getIntent().getBooleanExtra(IS_CORRECTED, false);

    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_statistical_class_nocomment_list_layout;
    }

    @Override
    protected void bindViews() {
        // Registered here and unregistered in onDestroy; without it onDataSynEvent never receives
        // anything.
        EventBus.getDefault().register(this);
        // The header is inflated with no parent, and it holds the text view for the uncorrected
        // count.
        headView = LayoutInflater.from(context).inflate(R.layout.head_correctjob_tea_nocorrect_list, null);
        tv_allcalss_num = (TextView) headView.findViewById(R.id.tv_allcalss_num);
        listView = (ListView) findViewById(R.id.listView);
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        img_blankpage.setImageBitmap(ImageUtil.readBitMap(context, R.mipmap.tu_zhanwei_contents));
        // The empty-state layout stays hidden until a response reports no rows or an unexpected
        // code.
        constraint_nodate.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        if (isCorrected) {
            main_top_title.setText(productChapterTitle + ":" + "已批阅");
            tv_allcalss_num.setVisibility(View.GONE);
        } else {
            main_top_title.setText(productChapterTitle + ":" + "未批阅");
            tv_allcalss_num.setVisibility(View.VISIBLE);
        }
        // Because the header takes ListView position 0, every row's list index is its position
        // minus 1.
        listView.addHeaderView(headView);

        refreshLayout.setEnableLoadMore(true);//开启上拉加载
        refreshLayout.setEnableRefresh(false);//关闭下拉刷新
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with pagerCount 3, pager 3 only ends the spinner and shows a toast,
                // while pager 2 becomes 3 and fetches page 3.
                if (pager >= pagerCount) {
                    refreshLayout.finishLoadMore();
                    showToast("没有更多数据");
                } else {
                    pager++;
                    getDataFromServer();
                }
            }
        });
    }

    @Override
    protected void initListeners() {
        main_top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // pos 0 is the header view
                if (pos > 0 && pos <= list.size()) {
                    // Example: a tap at position 1 is list index 0, the first data row.
                    final int position = pos - 1;
                    final StatisticalClassNoCommentListBean.DataBean.ListBean bean = list.get(position);
                    if (isCorrected) {
                        // A timelineId of -1 opens the job detail screen; any other value opens
                        // FusionDetailActivity for that member and timeline. Integer.parseInt
                        // throws if the id is not numeric.
                        if (Integer.parseInt(bean.getTimelineId()) == -1) {
                            JobDetailsActivityNew.startJobDetailsActivity((Activity) context, bean.getMoocStudentJobId(), true, !"2".equals(bean.getIsAudioCorrected()));
                        } else {
                            Intent intent = new Intent(context, FusionDetailActivity.class);
                            intent.putExtra("authorMemberId", bean.getMemberId());
                            intent.putExtra("timelineId", bean.getTimelineId());
                            startActivity(intent);
                        }
                    } else {
                        // In uncorrected mode, a row whose isAudioCorrected is "2" does nothing on
                        // tap; otherwise the correction screen gets the list index and
                        // theClassPos.
                        if (!"2".equals(bean.getIsAudioCorrected()))
                            TeacherVoiceCorrectDetailActivity.startTeacherVoiceCorrectActivity((Activity) context, bean.getMoocStudentJobId(), "1".equals(bean.getIsImgCorrected()), "1".equals(bean.getIsAudioCorrected()), position,theClassPos,false, "");
                    }
                }
            }
        });
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // Loads the first page, since pager starts at 1.
        getDataFromServer();

    }

    private void getDataFromServer() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("moocClassId", moocClassId);
        map.put("productChapterId", productChapterId);
        // The flag is sent as "1" for corrected jobs and "0" for uncorrected ones; page is pager
        // as a string.
        map.put("isComment", isCorrected ? "1" : "0");
        map.put("page", pager + "");
        // Tablets get 15 rows per page and phones get 10, so pageCount from the server depends on
        // the device.
        if (Utils.isPad(context)) {
            map.put("pageSize", "15");
        } else {
            map.put("pageSize", "10");
        }

        // The whole parameter map is encrypted into one string, and the sign is the MD5 of that
        // string plus a fixed suffix; both go to the server together with the token.
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        final String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v2/read_statistics/statistics_class_comment_job.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;
        // The request runs on the io scheduler and its callbacks run on the main thread, so they
        // may update views directly.
        RetrofitClient.getInstance(context).getApiService()
                .statisticsClassCommentJob(ensc, sign, token)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<StatisticalClassNoCommentListBean>() {
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        dismissProgressDialog();
                        refreshLayout.finishLoadMore();
                        // Undoes the increment from load-more so the next pull retries the same
                        // page, and the first page stays at 1.
                        if (pager > 1) pager--;
                        showToast("网络不给力");
                    }

                    @Override
                    public void onStart(Disposable d) {
                        // The subscription is kept in the activity's disposables collection.
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(StatisticalClassNoCommentListBean resBean) {
                        dismissProgressDialog();
                        refreshLayout.finishLoadMore(true);
                        if (resBean != null) {
                            if (resBean.getReturnCode().equals("0")) {
                                // total and pageCount arrive as strings, and parseInt throws if
                                // either is not numeric.
                                jobTotals = Integer.parseInt(resBean.getData().getTotal());
                                tv_allcalss_num.setText("共" + jobTotals + "人" + "未批阅");
                                pagerCount = Integer.parseInt(resBean.getData().getPageCount());
                                if (resBean.getData().getList() == null || resBean.getData().getList().size() == 0) {
                                    constraint_nodate.setVisibility(View.VISIBLE);
                                } else {
                                    constraint_nodate.setVisibility(View.GONE);

                                    // Example: with 10 rows held, page 2 adds 10 more, and
                                    // setSelection(10) lands on ListView position 10, which is
                                    // list index 9 because of the header.
                                    selectPosition = list.size();
                                    list.addAll(resBean.getData().getList());
                                    // Setting a fresh adapter resets the scroll, which is why
                                    // setSelection follows it.
                                    adapter = new StatisticalNoCommentListAdapter(context, list, isCorrected);
                                    adapter.notifyDataSetChanged();
                                    listView.setAdapter(adapter);
                                    listView.setSelection(selectPosition);
                                }
                            } else if (resBean.getReturnCode().equals("-10")) {
                                Utils.showTokenFail(context);
                            } else {
                                // Any code other than "0" or "-10" shows the empty state and a
                                // toast.
                                constraint_nodate.setVisibility(View.VISIBLE);
                                showToast("没有数据");
                            }
                        }
                    }

                });
    }

    private View headView;
    private TextView tv_allcalss_num;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent messageEvent) {
        // Only uncorrected mode reacts, and only to the modify-finish message with a non-negative
        // second position, which is used as a list index.
        if (!isCorrected) {
            if ("correct_teacher_voice_modify_finish_key".equals(messageEvent.getMessage())) {
                int pos=messageEvent.getSecondPos();
                LogUtil.e("fragment3", messageEvent.getMessage() + "//"+pos);
                if(pos>=0){
                    // The event's error flag is read as "image correction finished": true removes
                    // the row, false only marks its audio as corrected with "1".
                    boolean isImgFinish =messageEvent.isError();
                    if (isImgFinish) {
                        list.remove(pos);
                        // Example: with a total of 5, removing a row shows 4; a total already at 0
                        // stays at 0.
                        jobTotals--;
                        if (jobTotals < 0) jobTotals = 0;
                        tv_allcalss_num.setText("共" + jobTotals + "人" + "未批阅");
                        if (list.size() <= 0) {
                            // When the last row is removed, the adapter is detached and the empty
                            // state is shown.
                            listView.setAdapter(null);
                            constraint_nodate.setVisibility(View.VISIBLE);
                        }
                    } else {
                        list.get(pos).setIsAudioCorrected("1");
                    }
                    // Refreshes the adapter most recently built over list, so removals and flag
                    // changes both appear.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in bindViews so the bus stops delivering to a finished
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
