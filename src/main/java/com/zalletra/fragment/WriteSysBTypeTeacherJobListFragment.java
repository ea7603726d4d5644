/*
 * Shows a paged list of student writing jobs for a teacher, split by the Type argument into
 * unreviewed (0) or reviewed (1), and keeps that list in step with EventBus messages.
 * getDateForService requests page one through getDiscussFormService(0), and the load-more listener
 * appends later pages through getDiscussFormService(1). Both paths fill the shared jobList that
 * backs the adapter. A first-page load also reports the server total to the host activity through
 * UpdateJobNumInterFace. Events then edit jobList in place, adjust the reported count, or trigger
 * a fresh reload.
 */
package com.zalletra.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zalletra.adapters.WriteSysBTypeTeacherModifyListAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.WriteSysBTypeTeacherJoblistBean;
import com.zalletra.main.R;
import com.zalletra.main.WriteSystemBTypeTeacherJobDetailActivity;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WriteSysBTypeTeacherJobListFragment extends BaseFragment {

    /**
     * page is the last page loaded, pageAll is the page count reported by the server, and
     * jobTotals is the count last sent to the host; all three are rewritten from each successful
     * response.
     */
    private int page = 1, pageAll = 0,jobTotals=0;
    private String moocClassId, productChapterId;
    /**
     * Also sent to the server as isComment, so it selects which set of jobs is fetched.
     */
    private int Type = 0;//0=未批阅  1=已批阅
    private String memberId, token;
    private Context mContext;
    @BindView(R.id.rel_empty)
    ConstraintLayout rel_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private WriteSysBTypeTeacherModifyListAdapter adapter;

    /**
     * The adapter is built on this same list object, so clearing or appending here and then
     * calling notifyDataSetChanged is how the screen updates.
     */
    private List<WriteSysBTypeTeacherJoblistBean.DataBean.ListBean> jobList = new ArrayList<>();
    UpdateJobNumInterFace updateJobNumInterFace;

    /**
     * Lets the host activity show a job count for each tab; Type tells it which tab the number
     * belongs to.
     */
    public interface UpdateJobNumInterFace {
        void setJobNum(int Type, String num);
    }

    public static WriteSysBTypeTeacherJobListFragment newInstance() {
        WriteSysBTypeTeacherJobListFragment fragment = new WriteSysBTypeTeacherJobListFragment();
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement UpdateJobNumInterFace, or this cast throws
        // ClassCastException.
        updateJobNumInterFace = (UpdateJobNumInterFace) activity;
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Paired with the unregister in onDestroy so events stop reaching a destroyed fragment.
        EventBus.getDefault().register(this);
        // newInstance sets no arguments, so the caller must supply a Bundle with Type, moocClassId
        // and productChapterId before this runs, or getArguments() is null.
        Type = getArguments().getInt("Type", 0);
        moocClassId = getArguments().getString("moocClassId");
        productChapterId = getArguments().getString("productChapterId");
        // Sets the empty-state text to say there are no unreviewed or no reviewed works, matching
        // the tab.
        tv_empty.setText(Type == 0 ? "暂无未批阅的作品" : "暂无已批阅的作品");
    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        memberId = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(mContext, "token");
        return inflater.inflate(R.layout.fragment_writing_materials_discuss_list_layout, null);
    }

    @Override
    protected void bindViews(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initViews() {
        adapter = new WriteSysBTypeTeacherModifyListAdapter(jobList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a click whose position no longer fits the list, for example after an
                // event has removed an item.
                if (position >= 0 && position < jobList.size()) {
                    Intent intent = new Intent(mContext, WriteSystemBTypeTeacherJobDetailActivity.class);
                    intent.putExtra("moocStudentJobId", jobList.get(position).getMoocStudentJobId());
                    intent.putExtra("selJobPos", position);
                    // The server sends these flags as strings, and only "1" becomes true.
                    intent.putExtra("isImgCorrected",
                            "1".equals(jobList.get(position).getIsImgCorrected()));
                    intent.putExtra("isAudioCorrected",
                            "1".equals(jobList.get(position).getIsAudioCorrected()));
                    intent.putExtra("isErrorJob", "1".equals(jobList.get(position).getIsProblemJob()));

                    // The detail screen is told every item is fully reviewed only when this is the
                    // reviewed tab.
                    if (Type == 0) {
                        intent.putExtra("isAllCorrected", false);
                    } else {
                        intent.putExtra("isAllCorrected", true);
                    }
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    protected void initListeners() {
        refreshLayout.setEnableLoadMore(true);
        // Pull-to-refresh is off, so a reload happens only through getDateForService or a finish
        // event.
        refreshLayout.setEnableRefresh(false);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With page 2 and pageAll 3, page 3 is requested. With page 3 and pageAll 3, only
                // the toast shows and the footer is closed.
                if (page < pageAll) {
                    page++;
                    getDiscussFormService(1);
                } else {
                    showToast("没有更多数据");
                    refreshLayout.finishLoadMore();
                }
            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        getDiscussFormService(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //type=0 刷新  type=1  加载
    public void getDiscussFormService(int type) {
        // A reload always starts again from page one.
        if (type == 0) {
            page = 1;
            // Matches the current list during a reload until the response decides whether the list is empty.
            rel_empty.setVisibility(jobList.size() <= 0 ? View.VISIBLE : View.GONE);
        }
        showProgressDialog();
        // The assembled url is only written to the log. The request itself passes params and sign
        // separately.
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v2/read_statistics/statistics_class_comment_job.mo" + "?params=";
        HashMap<String, String> map = new HashMap<>();
        map.put("isComment", Type + "");
        map.put("moocClassId", moocClassId);
        map.put("productChapterId", productChapterId);
        map.put("page", page + "");
        map.put("pageSize", "10");
        // The paging map is AES-encrypted into one params string, and sign is the MD5 of that
        // string plus a fixed salt.
        String params = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(params + "YOUR_SIGN_SALT", "UTF-8");
        url += params + "&sign=" + sign;
        LogUtil.e("wms11", url + "/++/" + Type);
        RetrofitClient.getInstance(mContext).getApiService()
                .wsStatisticsClassCommentJob(params, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<WriteSysBTypeTeacherJoblistBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        // Registering the subscription with the fragment's disposables keeps it
                        // tied to the fragment.
                        disposables.add(d);
                    }
                    @Override
                    public void onSuccess(WriteSysBTypeTeacherJoblistBean joblistResBean) {
                        dismissProgressDialog();
                        if (type == 1) {
                            // Undoes the load-more increment. A valid response then overwrites
                            // page with the server value. A failed return code or null data leaves
                            // the decrement in place, so the next load-more asks for the same page
                            // again.
                            page--;
                            refreshLayout.finishLoadMore(true);
                        }
                        if (joblistResBean != null && joblistResBean.getData() != null) {
                            if (joblistResBean.getReturnCode().equals("0")) {
                                WriteSysBTypeTeacherJoblistBean.DataBean dataBean = joblistResBean.getData();

                                // Integer.parseInt throws NumberFormatException if the server
                                // sends a non-numeric page or pageCount.
                                page = Integer.parseInt(dataBean.getPage());
                                pageAll = Integer.parseInt(dataBean.getPageCount());

                                if (adapter != null) {
                                    // Only a reload replaces the list; a load-more appends its
                                    // page after the existing items.
                                    if (type == 0 && jobList.size() > 0) {
                                        jobList.clear();
                                    }
                                    jobList.addAll(dataBean.getList());
                                    adapter.notifyDataSetChanged();
                                    //首次获取数据 赋值
                                    if (type == 0 && updateJobNumInterFace != null) {
                                        // jobTotals is seeded only on a reload, so later
                                        // event-driven decrements start from the server total.
                                        jobTotals=Integer.parseInt(dataBean.getTotal());
                                        updateJobNumInterFace.setJobNum(Type, dataBean.getTotal());
                                    }
                                    // The empty view follows the final list size once the data has
                                    // been merged.
                                    if (jobList.size() <= 0) {
                                        rel_empty.setVisibility(View.VISIBLE);
                                    } else {
                                        rel_empty.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                showToast(joblistResBean.getReturnMsg());
                            }
                        }
                    }
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // Rolls back the load-more increment and closes the footer as failed, so a
                        // retry requests the same page.
                        if (type == 1) {
                            page--;
                            refreshLayout.finishLoadMore(false);
                        }
                        showToast("网络不给力，请重试");
                        dismissProgressDialog();
                    }
                    @Override
                    public void onFinish() {
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent messageEvent) {
        LogUtil.e("fragment", messageEvent.getMessage() + "//" + Type);
        // A job's review has finished. pos is the job's index in this fragment's list.
        if ("write_system_up_btype_finish_modify_key".equals(messageEvent.getMessage())) {
            int pos = messageEvent.getPos();
            // The event's isError flag is read here as whether the image review finished (true)
            // rather than the audio review (false).
            boolean isImgFinish = messageEvent.isError();//点评完成类型  1图片点评完成  0 语音点评完成
            if (Type == 0) {
                // In the unreviewed tab a finished image review removes the job and lowers the
                // count. For example, jobTotals 5 becomes 4, and "4" is sent to the host.
                if (isImgFinish) {
                    jobList.remove(pos);
                    jobTotals--;
                    if (updateJobNumInterFace != null) {
                        updateJobNumInterFace.setJobNum(Type, jobTotals + "");
                    }
                    if (jobList.size() <= 0) {
                        rel_empty.setVisibility(View.VISIBLE);
                    } else {
                        rel_empty.setVisibility(View.GONE);
                    }
                } else {
                    // A finished audio review keeps the job in the unreviewed list and only marks
                    // its audio as corrected.
                    jobList.get(pos).setIsAudioCorrected("1");
                }
                adapter.notifyDataSetChanged();
            } else {
                // The reviewed tab fetches its list again from page one instead of editing it
                // locally.
                if (isImgFinish) {
                    //重新刷新
                    getDiscussFormService(0);
                }
            }
        } else if ("write_system_up_btype_tag_error_job_key".equals(messageEvent.getMessage())) {
            // Marking a job as a problem job changes only the unreviewed tab, where isError sets
            // the flag to "1" or "0".
            if (Type == 0) {
                int pos = messageEvent.getPos();
                jobList.get(pos).setIsProblemJob(messageEvent.isError() ? "1" : "0");
                adapter.notifyDataSetChanged();
            }

        }

    }


}
