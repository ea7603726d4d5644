/*
 * Shows a pull-to-refresh list of recommended works sets, with a header image carousel, fetched
 * page by page from the server. getDateForService starts the first load through getAllDate(0);
 * pull-down and load-more call getAllDate(1) and getAllDate(2). getDataFromServer encrypts and
 * signs the query, and getDate merges each reply into jobList and rebuilds the list adapter. A
 * broadcast receiver registered in onCreateCustomerView applies praise and comment counts sent
 * back from the detail screen, and onDestroy unregisters it. bindViews reads headView, so
 * onCreateCustomerView must have inflated it first.
 */
package com.zalletra.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.baidu.mobstat.StatService;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalletra.adapters.MyJobAdapterNew;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.ResZpjBanImgLBean;
import com.zalletra.beanNew.ResZpjNBeanResult;
import com.zalletra.beanNew.ResZpjRankPBean;
import com.zalletra.beanNew.ResZpjRankSBean;
import com.zalletra.beanNew.ResZpjRankZBean;
import com.zalletra.beanNew.ResZpjWorksBean;
import com.zalletra.main.AdWebActivity;
import com.zalletra.main.FusionDetailActivity;
import com.zalletra.main.R;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.recymanager.BannerLayoutManager;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.DisplayUtils;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.RecyclerScaleUtils;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyJobFragmenNew extends BaseFragment {
    private LayoutInflater minflater;
    private ListView listView;
    private MyJobAdapterNew jobAdapter;
    private LinearLayout headView;
    /**
     * The list the adapter shows. A first load replaces it, load-more appends to it and refresh
     * prepends to it. Its first and last release dates are the paging cursors.
     */
    private List<ResZpjWorksBean> jobList = new ArrayList<>();
    /**
     * Holds only the most recent page from the server.
     */
    private List<ResZpjWorksBean> responsejobList = new ArrayList<>();
    private List<ResZpjRankPBean> pinglunList = new ArrayList<>();
    private List<ResZpjRankZBean> zanList = new ArrayList<>();
    private List<ResZpjRankSBean> sceneList = new ArrayList<>();
    /**
     * Carousel images. MyAdapter reads them modulo their size.
     */
    private List<ResZpjBanImgLBean> models = new ArrayList<>();
    private Context context;
    private ResZpjNBeanResult.DataBean zpjDate;
    /**
     * List row of the ranking entry, 0-based. It stays -1 until the first successful reply, and
     * onItemClick ignores clicks on this row.
     */
    private int rankNumb = -1;
    private int sceneNumb = -1;
    private int itemType = 1;
    private ImageView img_check_task;
    protected ImageView img_blankpage;
    ScrollValeInterface scrollValeInterface;
    /**
     * Screen width in pixels, used to size the banner.
     */
    private static int width;

    public void setScrollValeInterface(ScrollValeInterface scrollValeInterface) {
        this.scrollValeInterface = scrollValeInterface;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private boolean isShowVisible = false;

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
          context = getActivity();
        headView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.myjobfragmentheadview, null);
          regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
          token = StoreUtils.getProperty(context, "token");

        // A missing or empty stored member number is sent as "0".
        if ("".equals(regNumber) || regNumber == null) {
            regNumber = "0";
        }
        // Placeholder for empty, failed and loading images, with 6dp rounded corners. RGB_565 uses
        // 2 bytes per pixel instead of 4.
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).showImageForEmptyUri(R.drawable.tu_fengmian_zhanwei)
                .showImageOnFail(R.drawable.tu_fengmian_zhanwei)
                .showImageOnLoading(R.drawable.tu_fengmian_zhanwei)
                .displayer(new RoundedBitmapDisplayer(Utils.dipToPx(context, 6))).cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

        // Applies praise or comment feedback to the jobList row at the broadcast position.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String gotoType = intent.getStringExtra("fusionCommentAndPraiseGotoFromKey");
                //点赞和评论的判断
                String jobTypeZan = intent.getStringExtra("jobTypeZan");
                // Accepts broadcasts tagged with the origin key that onItemClick puts on the
                // detail intent. The size check below drops stale positions, for example position
                // 25 when the list holds 20.
                if ("fusionCommentAndPraiseGotoFromMyjobfragmentnew".equals(gotoType) || jobList == null || jobList.size() <= 0) {
                    String feedbackType = intent.getStringExtra("fusionFeedbackTpyeKey");
                    int position = intent.getIntExtra("fusionCommentAndPraiseFeedbackPosition", 0);
                    String cOrPsize = intent.getStringExtra("fusionFeedbackTpyeCommentOrPraiseSize");
                    if (position < jobList.size()) {
                        if ("fusionFeedbackTpyePraise".equals(feedbackType)) {
                            // Praise feedback flagged with jobTypeZan is ignored completely, with
                            // no update and no redraw.
                            if (jobTypeZan != null) {
                                if ("jobTypeZan".equals(jobTypeZan)) {
                                    return;
                                }
                            }
                            updatePraiseNum(position, cOrPsize);
                        } else if ("fusionFeedbackTpyeComment".equals(feedbackType)) {
                            updateCommentNum(position, cOrPsize);
                        }
                        jobAdapter.notifyDataSetChanged();
                    }
                }

            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("fusionCommentAndPraiseFeedback");
        // Registered on the activity context. onDestroy unregisters it through getActivity().
        context.registerReceiver(broadcastReceiver, filter);

        return inflater.inflate(R.layout.fragment_myjob_listnew, container,
                false);
    }

    private void updateCommentNum(int position, String cOrPsize) {
        jobList.get(position).setCommentNum("" + cOrPsize);
    }

    /**
     * Any value other than "N", including null, becomes "N". The count is copied from the
     * broadcast, not recomputed.
     */
    private void updatePraiseNum(int position, String cOrPsize) {

        String isPraise;
        if ("N".equals(jobList.get(position).getIsPraise())) {
            isPraise = "Y";
        } else {
            isPraise = "N";
        }
        jobList.get(position).setIsPraise(isPraise);
        jobList.get(position).setPraiseNum("" + cOrPsize);
    }

    /**
     * Toggles isPraise between "0" and "1" and moves the count by one: "5" with "0" becomes "6"
     * with "1". A non-numeric count makes parseInt throw NumberFormatException.
     */
    private void updateRankPraiseNum(int position, String cOrPsize) {
        ResZpjRankZBean date = zanList.get(position);
        String isPraise;
        int praiseNum = Integer.parseInt(date.getPraiseNum());
        if ("0".equals(date.getIsPraise())) {
            isPraise = "1";
            praiseNum = praiseNum + 1;
        } else {
            isPraise = "0";
            praiseNum = praiseNum - 1;
        }
        zanList.get(position).setIsPraise(isPraise);
        zanList.get(position).setPraiseNum("" + praiseNum);
    }

    @Override
    protected void bindViews(View view) {
        img_blankpage = (ImageView) view.findViewById(R.id.img_blankpage);
        img_blankpage.setImageBitmap(ImageUtil.readBitMap(context, R.mipmap.tu_zhanwei_contents));
        img_check_task = (ImageView) view.findViewById(R.id.img_check_task);
        img_check_task.setOnClickListener(this);
        constraint_nodate = (ConstraintLayout) view.findViewById(R.id.constraint_nodate);
        // The empty-state view shows until getDate receives a non-empty page.
        constraint_nodate.setVisibility(View.VISIBLE);
        listView = (ListView) view.findViewById(R.id.listView);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能

        // Header views are looked up in headView, not in the fragment layout.
        recyclerView = (RecyclerView) headView.findViewById(R.id.recyclerView);
        mPointIndicator = (RadioGroup) headView.findViewById(R.id.radio_group_indicator);
    }

    @Override
    protected void initViews() {
        // The banner height is 0.3867 of the width, truncated: a 1080 px width gives 417 px. The
        // cast needs the RecyclerView's parent to be a FrameLayout.
        width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        FrameLayout.LayoutParams iParams = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
        iParams.height = (int) (width * 0.3867);
        recyclerView.setLayoutParams(iParams);

         // setPagerIndicator uses this inflater. While it is null, no indicator buttons are
         // created.
         minflater = getActivity().getLayoutInflater();
    }

    @Override
    protected void initListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                Utils.statisticMTA(context, "YSX_fusion_state", "fusion_state_jobShow", "A5_作品秀_作品详情");
                if (!StringUtils.isNetworkConnected(getActivity())) {
                    showToast("当前网络不可用");
                } else {
                    // Ranking and scene rows open nothing.
                    if ((position == rankNumb) || (position == sceneNumb)) {//排名和位置
                    } else {
                        // Utils.getItemPosition turns the clicked row into a jobList index, using
                        // itemType and the two special row positions.
                        int pos = Utils.getItemPosition(position, itemType, rankNumb, sceneNumb);

                        Intent intent = new Intent(context, FusionDetailActivity.class);
                        intent.putExtra("authorMemberId", "" + jobList.get(pos).getAuthorMemberId());
                        intent.putExtra("timelineId", "" + jobList.get(pos).getTimelineId());
                        // The detail screen sends this position and origin key back in its
                        // feedback broadcast, which the receiver matches.
                        intent.putExtra("fusionCommentAndPraiseFeedbackPosition", pos);
                        intent.putExtra("fusionCommentAndPraiseGotoFromKey", "fusionCommentAndPraiseGotoFromMyjobfragmentnew");
                        startActivity(intent);

                    }
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Type 1 asks for items newer than the first one shown.
                getAllDate(1);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Type 2 asks for items older than the last one shown.
                getAllDate(2);
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        getAllDate(0);
    }

    /**
     * Shows the progress dialog before the request. Every path through getDataFromServer closes it
     * again.
     */
    public void getAllDate(int type) {
        dialogProgressHelper = AbDialogUtil.showProcessDialog(getActivity(), null);
        getDataFromServer(type);
    }

    /**
     * Type 0 sends no cursor. Type 2 sends the last item's release date with sort "1", and type 1
     * sends the first item's release date with sort "2". With an empty list, types 1 and 2 return
     * early and stop both spinners so neither hangs.
     */
    private void getDataFromServer(final int upORdown) {
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        map.put("pageSize", "20");

        if (upORdown == 2) {
            if (jobList == null || jobList.size() <= 0) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                return;
            }
            map.put("worksSetSortDate", jobList.get(jobList.size() - 1).getReleaseDate());
            map.put("worksSetSort", "1");
        } else if (upORdown == 1) {
            if (jobList == null || jobList.size() <= 0) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                return;
            }
            map.put("worksSetSortDate", jobList.get(0).getReleaseDate());
            map.put("worksSetSort", "2");
        }


        // getInstance is called before the static enc.
        AESOperator.getInstance();
        String params = AESOperator.enc(map);

        // The signature is an MD5 of the encrypted params plus a fixed suffix, sent next to them.
        String sign = MD5Util.MD5Encode(params + "zalletra.com/1029", "UTF-8");


        String s = ServiceUtilsNew.SERVICE_MSG_ADDR
                + "v3/mobile/recommend/query/recomend_works_set_list.mo?params=" + params + "&sign=" + sign;
        // The request runs on the io scheduler. Results come back on the main thread because the
        // callbacks touch views.
        RetrofitClient.getInstance(context,ServiceUtilsNew.SERVICE_MSG_ADDR).getApiService().recomendWorksSetList(params, sign).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ObserverCallBack<ResZpjNBeanResult>() {
                    @Override
                    public void onSuccess(ResZpjNBeanResult resultBean) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        // Both spinners are stopped whichever one started the request.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        getDate(upORdown, resultBean);
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        // The subscription goes into disposables, a collection inherited from the
                        // base class.
                        disposables.add(d);
                    }
                }
        );
    }


    /**
     * returnCode "0" is success, "-10" triggers Utils.showTokenFail, and any other code shows a
     * no-more or no-new message for types 2 and 1.
     */
    private void getDate(int upORdown, ResZpjNBeanResult resultBean) {
        if (resultBean != null && resultBean.getReturnCode() != null) {
            if ("0".equals(resultBean.getReturnCode())) {
                zpjDate = resultBean.getData();

                // The server's rank numbers are 1-based: "3" becomes row 2. A null or non-numeric
                // value makes parseInt throw.
                rankNumb = Integer.parseInt(zpjDate.getWorksSetRankNum()) - 1;
                sceneNumb = Integer.parseInt(zpjDate.getWeiSceneRankNum()) - 1;
                itemType = Utils.getTypeCount(rankNumb, sceneNumb);

                responsejobList = zpjDate.getRecommendWorksSetList();
                // An empty page leaves jobList and the adapter untouched.
                if (responsejobList != null && responsejobList.size() > 0) {
                    if (upORdown == 0) {
                        selItem = 0;
                        // The first load adopts the response list itself, together with both
                        // ranking lists and the carousel. The carousel is rebuilt only when it has
                        // images.
                        jobList = responsejobList;
                        zanList = zpjDate.getWorksSetPraiseRankList();
                        sceneList = zpjDate.getWeiSceneRankList();
                        models = zpjDate.getCarouselImgList();

                        if (models != null && models.size() > 0) {
                            initRecyView(models);
                        }
                    } else if (upORdown == 2) {
                        // With 20 items already shown, the selection after rebuilding is row 21.
                        selItem = jobList.size() + 1;
                        jobList.addAll(responsejobList);
                    } else if (upORdown == 1) {
                        selItem = 0;
                        // Newer items go to the top, and the view scrolls back to row 0.
                        jobList.addAll(0, responsejobList);
                    }


                    // A "jobShow" broadcast is sent after every non-empty page.
                    Intent intent = new Intent();
                    intent.setAction("jobShow");
                    context.sendBroadcast(intent);

                    if (jobList.size() == 0) {
                        img_check_task.setVisibility(View.GONE);
                    } else {
                        // jobList has entries here, so the empty-state view is hidden.
                        img_check_task.setVisibility(View.GONE);
                        constraint_nodate.setVisibility(View.GONE);
                    }
                    // A new adapter is built for every page, which resets the scroll; setSelection
                    // then restores the position.
                    jobAdapter = new MyJobAdapterNew(context, jobList, pinglunList, zanList, sceneList, regNumber, rankNumb, sceneNumb, token);
                    listView.setAdapter(jobAdapter);
                    listView.setSelection(selItem);
                    jobAdapter.notifyDataSetChanged();
                }
            } else if ("-10".equals(resultBean.getReturnCode())) {
                Utils.showTokenFail(context, 0);
            } else {
                if (upORdown == 2) {
                    showToast("没有更多数据了");
                } else if (upORdown == 1) {
                    showToast("没有新的数据了");
                }
            }
        }
    }

    private BroadcastReceiver broadcastReceiver;
    DisplayImageOptions imageOptions;
    private String regNumber;
    private String token;
    private RecyclerView recyclerView;
    /**
     * The row to scroll to after the adapter is rebuilt.
     */
    private int selItem = 0;
    private RadioGroup mPointIndicator;
    private DialogProgressHelper dialogProgressHelper;
    private SmartRefreshLayout refreshLayout;
    private ConstraintLayout constraint_nodate;

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_check_task:
                // Opening the task screen needs both a login and a network connection. The event
                // is logged before navigating.
                if (Utils.isLoginFusin(context)) {
                    if (!StringUtils.isNetworkConnected(getActivity())) {
                        showToast("当前网络不可用");
                    } else {
                        StatService.onEvent(context, "myjob_check_task", "作品集_查任务", 1);
                        Utils.startMyBookFragment(context);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Lays out the carousel and its indicator dots. The selection listener checks the radio button
     * whose id equals pos, and setPagerIndicator gives the buttons ids 0 to size-1.
     */
    private void initRecyView(List<ResZpjBanImgLBean> models) {
        MyAdapter myAdapter = new MyAdapter();
        BannerLayoutManager bannerLayoutManager = new
                BannerLayoutManager(context, recyclerView, models.size(), 0, 0, 0.0F);
        recyclerView.setLayoutManager(bannerLayoutManager);
        recyclerView.setAdapter(myAdapter);
        setPagerIndicator(models, mPointIndicator, minflater);
        bannerLayoutManager.setOnSelectedViewListener(new BannerLayoutManager.OnSelectedViewListener() {
            @Override
            public void onSelectedView(View view, int pos) {
                mPointIndicator.check(pos);
            }
        });
    }


    /**
     * The item count is Integer.MAX_VALUE, so the carousel scrolls without an end. Each position
     * wraps with modulo: with 3 images, position 7 shows image 1.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).
                    inflate(R.layout.layout_viewpager_new, parent, false);
            RecyclerScaleUtils.onCreateViewHolder(parent, view, DisplayUtils.dip2px(context, 12));
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            RecyclerScaleUtils.onBindViewHolder(holder.itemView, position, getItemCount(), DisplayUtils.dip2px(context, 12));
            // Reads the fragment's models field, the same list initRecyView received.
            ImageLoader.getInstance().displayImage(models.get(position % models.size()).getPublicityUrl(), holder.img, imageOptions);
            holder.img.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Utils.statisticMTA(context, "YSX_fusion_state", "fusion_state_jobShow", "A4_作品秀_Banner");
                    if (!StringUtils.isNetworkConnected(getActivity())) {
                        showToast("当前网络不可用");
                    } else {
                        String url = models.get(position % models.size()).getPublicityLink();
                        String publicityDescribe = models.get(position % models.size()).getPublicityDescribe();
                        // A web page opens only for a non-empty link. A null description becomes
                        // the title "null".
                        if (url != null && !"".equals(url)) {
                            Intent intent = new Intent(context, AdWebActivity.class);
                            intent.putExtra("title", "" + publicityDescribe);
                            intent.putExtra("url", url);
                            startActivity(intent);
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return Integer.MAX_VALUE;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            ImageView img;

            public ViewHolder(View itemView) {
                super(itemView);
                img = (ImageView) itemView.findViewById(R.id.viewpager_image);

            }
        }
    }

    /**
     * Clears old buttons first so a reload does not duplicate them. Then it adds one 20 px radio
     * button per image, with id equal to its index, and checks only the first. Margins are pixels:
     * 10 on the left, 20 elsewhere.
     */
    private void setPagerIndicator(List<ResZpjBanImgLBean> models, RadioGroup group, LayoutInflater minflater) {
        if (group.getChildCount() != 0) {
            group.removeAllViews();
        }

        for (int i = 0; i < models.size(); i++) {
            //根据需要指定具体的布局

            if (minflater == null) return;

            RadioButton btn = (RadioButton) minflater.inflate(R.layout.radio_btn_indicator, null);
            int dimenSize = 20;
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(dimenSize, dimenSize);
            btn.setId(i);
            btn.setChecked(false);
            params.setMargins(10, dimenSize, dimenSize, dimenSize);
            group.addView(btn, params);

            if (btn.getId() == 0) {
                btn.setChecked(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered through the activity, matching its registration on context.
        super.onDestroy();
        if (getActivity() != null) {
            if (broadcastReceiver != null)
                getActivity().unregisterReceiver(broadcastReceiver);
        }
    }

    /**
     * Callback carrying a horizontal scroll step dx and the running total totalDx. It is stored
     * through setScrollValeInterface.
     */
    public interface ScrollValeInterface {
        //x滑动的距离
        void setScrollVale(float dx, int totalDx);
    }

}
