/*
 * Shows the member's courses of the "end" type as a paged list, loading one page at a time from
 * the server and appending it to a shared row list that both the adapter and the click handler
 * read. getDateForService starts the first fetch. The load-more gesture raises pageNum and fetches
 * again until pageCount, the page total from the last response, is passed. An "evaluating"
 * broadcast resets paging to page 1 and fetches again. Tapping a row opens a screen chosen by its
 * target type, and while the fragment is visible the header's scroll offset goes to a
 * ScrollValeInterface listener.
 */
package com.zalletra.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.stat.StatService;
import com.zalletra.adapters.MyBookAdapterTwo;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.MyCourseListBean;
import com.zalletra.beanNew.ResponseMyBookListBean;
import com.zalletra.controller.UApplications;
import com.zalletra.main.BookDetailActivityT;
import com.zalletra.main.BookDetailNoTimeActivity;
import com.zalletra.main.DailySentenceDetailActivityNew;
import com.zalletra.main.OneTOFbcStudentJobListActivity;
import com.zalletra.main.R;
import com.zalletra.main.WriteSystemUpListActivity;
import com.zalletra.main.idiomsCourse.activity.HomeActivity;
import com.zalletra.main.liveCourse.activity.ReadMethodLiveCourseActivity;
import com.zalletra.main.liveCourse.activity.SummerLiveCourseActivity;
import com.zalletra.main.pictureWriting.activity.PictureWriteActivity;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

public class CourseBookEndFragment extends BaseFragment {

    private Context context;
    private ConstraintLayout constraint_nodate;
    private ListView listView;
    private SmartRefreshLayout refreshLayout;
    /**
     * The 1-based page to request next. onLoadMore raises it before fetching, onFailure lowers it
     * again, and the broadcast resets it to 1.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Total page count parsed from the last successful response. It stays 0 until one arrives, so
     * a load-more before then finds 2 > 0 and stops without fetching.
     */
    private int pageCount = 0;
    private MyBookAdapterTwo adapter;
    /**
     * Rows from every page loaded so far, in order. The header view takes list position 0, so the
     * row shown at list position p is list.get(p - 1).
     */
    private ArrayList<MyCourseListBean> list = new ArrayList<>();
    /**
     * Member id read once in onCreate. It is sent as memberId in each request and passed to the
     * usage reports in the click handler.
     */
    String regNumber = null;

    private BroadcastReceiver broadcastReceiver;

    private DialogProgressHelper dialogProgressHelper;
    private ResponseMyBookListBean responseMyBookListBean;

    /**
     * Read once in onCreate and sent with every course-list request.
     */
    private String token = "";
    private View headView;
    /**
     * Size of list just before the newest page was appended. After the adapter is rebuilt, the
     * list scrolls to this position.
     */
    private int selectPosition = 0;
    private ImageView img_advertise;

    /**
     * The advertisement values may be set by setShowAdvertise before the views exist. initViews
     * applies the stored flag once img_advertise has been bound, and the click handler reads
     * adverUrl.
     */
    private String adverUrl = null;
    private String adverName = null;
    private boolean isShowAdvertose = false;

    public void setScrollValeInterface(ScrollValeInterface scrollValeInterface) {
        this.scrollValeInterface = scrollValeInterface;
    }
    ScrollValeInterface scrollValeInterface;

    /**
     * Receives the header's top offset as a positive pixel count, plus the first visible list
     * position. For example, a header top of -120 is passed as 120.
     */
    public interface ScrollValeInterface{
        public void setScrollVale(float scrollValue,int firstVisibleItem);
    }

    /**
     * Stores the values for later use and, if the header image already exists, shows or hides it
     * at once. The null checks let this be called before bindViews has run.
     */
    public void setShowAdvertise(boolean isShow,String adverUrl,String adverName){
        this.adverUrl = adverUrl;
        this.adverName = adverName;
        this.isShowAdvertose = isShow;
        if(isShow && img_advertise != null){
            img_advertise.setVisibility(View.VISIBLE);
        }else if(img_advertise != null){
            img_advertise.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        regNumber = StoreUtils.getProperty(context,"KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        // Listens for the "evaluating" action on the hosting activity's context. onDestroy
        // unregisters it.
        broadcastReceiver =new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // An "evaluating" broadcast restarts paging: page 1, cleared rows, and a fresh
                // fetch. The old adapter is told the list is now empty until the response
                // rebuilds it.
                pageNum = 1;
                CourseBookEndFragment.this.list.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                getDataFromServer();
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("evaluating");
        context.registerReceiver(broadcastReceiver,intentFilter);
    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mybook_end,container,false);
    }

    @Override
    protected void bindViews(View view) {
        // Inflated without a parent and added to the list in initViews. It holds the advertisement
        // image, and its top position drives the scroll reports.
        this.headView = LinearLayout.inflate(context, R.layout.head_mybook_list_layout, null);

        img_advertise = (ImageView)headView.findViewById(R.id.img_advertise);
        constraint_nodate = (ConstraintLayout) view.findViewById(R.id.constraint_nodate);
        ImageView img_blankpage = (ImageView) view.findViewById(R.id.img_blankpage);
        img_blankpage.setImageBitmap(ImageUtil.readBitMap(getActivity(), R.mipmap.tu_zhanwei_lesson));
        listView = (ListView) view.findViewById(R.id.listView);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        // Pull-to-refresh is turned off, so only the load-more gesture at the bottom fetches
        // further pages.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);


    }

    @Override
    protected void initViews() {

        // Applies a flag that setShowAdvertise may have stored before the views were bound.
        if(isShowAdvertose == true){
            img_advertise.setVisibility(View.VISIBLE);
        }else {
            img_advertise.setVisibility(View.GONE);
        }

        img_advertise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ignores taps when no advertisement URL has been given, whether it is null or
                // empty.
                if(adverUrl != null && !"".equals(adverUrl)){
                    Utils.isOldWebview(context,adverUrl,9);
                }
            }
        });




        // The header shifts every row down by one position, which the click handler undoes with
        // position - 1. constraint_nodate is registered as the list's empty view.
        listView.addHeaderView(this.headView);
        listView.setEmptyView(constraint_nodate);
    }

    @Override
    protected void initListeners() {

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header, which opens nothing.
                if(position > 0) {
                    Properties prop = new Properties();
                    Intent intent;
                    MyCourseListBean myBookbean = list.get(position - 1);
                    // Routing by target type: "4" and "5" open detail screens. "20" reports usage
                    // and then opens its list screen. "22", "23", "26", "76", "72" and "73" each
                    // start their own screen and return early. Any other value falls through to
                    // BookDetailActivityT with "day_stu" set to "type1".
                    if(myBookbean.getTargetType().equals("4")){
                        intent = new Intent(getActivity(), BookDetailNoTimeActivity.class);
                    }else {
                        if(myBookbean.getTargetType().equals("5")){
                            // This property becomes the tracked event's value. It stays empty for
                            // types "4" and "20".
                            prop.setProperty("day_stu", "type5");
                            intent = new Intent(getActivity(), DailySentenceDetailActivityNew.class);
                        }else {
                            if(myBookbean.getTargetType().equals("20")){
                                Utils.putDataToService("写作系统课升级版",regNumber,"写作系统课升级版");
                                intent = new Intent(context, WriteSystemUpListActivity.class);


                            }else{
                                if(myBookbean.getTargetType().equals("22")){

                                    //跳转到一对一列表
                                    Intent intentRC = new Intent(context, OneTOFbcStudentJobListActivity.class);
                                    intentRC.putExtra("courseGradeGroup ",myBookbean.getCourseGradeGroup());
                                    intentRC.putExtra("moocClassId", myBookbean.getMoocClassId());
                                    context.startActivity(intentRC);
                                    Utils.putDataToService("一对一精批细改",regNumber,"一对一精批细改");
                                    return;

                                }else if(myBookbean.getTargetType().equals("23")){
                                    //阅读方法直播课
                                    Intent intentRC = new Intent(context, ReadMethodLiveCourseActivity.class);
                                    intentRC.putExtra("moocClassId", myBookbean.getMoocClassId());
                                    context.startActivity(intentRC);
                                    Utils.putDataToService("阅读方法直播课",regNumber,"阅读方法直播课");
                                    return;
                                }else if(myBookbean.getTargetType().equals("23")){
                                    //寒假直播课
                                    Intent intentRC = new Intent(context, ReadMethodLiveCourseActivity.class);
                                    intentRC.putExtra("moocClassId", myBookbean.getMoocClassId());
                                    context.startActivity(intentRC);
                                    Utils.putDataToService("寒假直播课",regNumber,"寒假直播课");
                                    return;
                                }else if(myBookbean.getTargetType().equals("26")){

                                    Intent intentRC = new Intent(context, SummerLiveCourseActivity.class);
                                    intentRC.putExtra("moocClassId", myBookbean.getMoocClassId());
                                    context.startActivity(intentRC);
                                    Utils.putDataToService("阅读方法直播课",regNumber,"阅读方法直播课");
                                    return;

                                }else if(myBookbean.getTargetType().equals("76")){

                                    Intent intentRC = new Intent(context, SummerLiveCourseActivity.class);
                                    intentRC.putExtra("moocClassId", myBookbean.getMoocClassId());
                                    context.startActivity(intentRC);
                                    Utils.putDataToService("暑期方法直播课",regNumber,"暑期方法直播课");
                                    return;

                                }else if(myBookbean.getTargetType().equals("72")){

                                    Intent intentRC = new Intent(context, HomeActivity.class);
                                    intentRC.putExtra("title", myBookbean.getCourseName());
                                    // Prefixing "" turns the product id into a String extra,
                                    // whatever type getProductId returns.
                                    intentRC.putExtra("courseId", "" + myBookbean.getProductId());
                                    intentRC.putExtra("productCourseId", myBookbean.getProductCourseId());
                                    intentRC.putExtra("moocClassId", myBookbean.getMoocClassId());
                                    intentRC.putExtra("productUrl", myBookbean.getProductUrl());
                                    intentRC.putExtra("productType", myBookbean.getTargetType());
                                    context.startActivity(intentRC);
                                    return;

                                }else if(myBookbean.getTargetType().equals("73")){

                                    Intent intentRC = new Intent(context, PictureWriteActivity.class);
                                    intentRC.putExtra("title", myBookbean.getCourseName());
                                    intentRC.putExtra("courseId", "" + myBookbean.getProductId());
                                    intentRC.putExtra("productCourseId", myBookbean.getProductCourseId());
                                    intentRC.putExtra("moocClassId", myBookbean.getMoocClassId());
                                    intentRC.putExtra("productUrl", myBookbean.getProductUrl());
                                    context.startActivity(intentRC);
                                    return;

                                }


                                prop.setProperty("day_stu", "type1");
                                intent = new Intent(getActivity(), BookDetailActivityT.class);
                            }

                        }
                    }

                    // Only the non-returning branches reach this point. They all share the same
                    // tracking event and the same five extras.
                    StatService.trackCustomKVEvent(getActivity(), "my_book_info", prop);
                    intent.putExtra("title", myBookbean.getCourseName());
                    intent.putExtra("courseId", "" + myBookbean.getProductId());
                    intent.putExtra("productCourseId", myBookbean.getProductCourseId());
                    intent.putExtra("moocClassId", myBookbean.getMoocClassId());
                    intent.putExtra("productUrl", myBookbean.getProductUrl());
                    context.startActivity(intent);
                }
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Offsets are forwarded only while setUserVisibleHint last reported this fragment
                // visible, so an off-screen instance sends no reports.
                if (isShowVisible) {
                    if (CourseBookEndFragment.this.headView != null && CourseBookEndFragment.this.scrollValeInterface != null) {
                        CourseBookEndFragment.this.scrollValeInterface.setScrollVale(Math.abs(CourseBookEndFragment.this.headView.getTop()), firstVisibleItem);
                    }
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The increment happens before the check. For example, with pageCount 3 and
                // pageNum 3, pageNum becomes 4, 4 > 3, so a toast is shown and the loading
                // indicator is closed instead of fetching.
                pageNum++;
                if (pageNum <= pageCount) {
                    getDataFromServer();
                } else {
                    showToast("没有更多数据了");
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    private boolean isShowVisible = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The value is stored for onScroll. When the fragment becomes visible, the current offset
        // is pushed at once, so the listener matches this fragment without waiting for a scroll.
        isShowVisible = isVisibleToUser;
        if (isVisibleToUser) {
            if (CourseBookEndFragment.this.headView != null && CourseBookEndFragment.this.scrollValeInterface != null) {
                CourseBookEndFragment.this.scrollValeInterface.setScrollVale(Math.abs(CourseBookEndFragment.this.headView.getTop()), listView.getFirstVisiblePosition());
            }
        }

    }

    @Override
    public void onClick(View v) {

    }


    @Override
    protected void getDateForService(){
        super.getDateForService();
        getDataFromServer();
    }

    String myResult = null;

    /**
     * Fetches page pageNum for the "end" course type. The request map is encrypted into params,
     * and params plus a fixed salt is hashed with MD5 to form the sign. The call runs on an IO
     * thread and delivers its result on the main thread. A progress dialog opens here and is
     * closed by either onSuccess or onFailure.
     */
    private void getDataFromServer() {
        myResult = null;
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        HashMap<String, String> map = new HashMap<>();
        map.put("page",pageNum + "");
        map.put("type","end");
        map.put("pageSize", pageSize + "");
        map.put("memberId", regNumber);
        map.put("v", UApplications.versionName);

        AESOperator.getInstance();
        String params = AESOperator.enc(map);
        String sign = MD5Util.MD5Encode(params + "YOUR_SIGN_SALT", "UTF-8");
        String absolute_url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v6/app/main/myCourseList.mo?params="+params+"&sign=" + sign +"&token=" + token;

        RetrofitClient.getInstance(context).getApiService()
                    .getMyCourseListIng(params,sign,token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ObserverCallBack<ResponseMyBookListBean>() {
                        @Override
                        public void onSuccess(ResponseMyBookListBean model) {
                            AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                            refreshLayout.finishLoadMore();
                            if(model != null && model.getData() != null){

                                responseMyBookListBean = model;
                                // pageCount is refreshed from every response that has data, before
                                // the return code is checked.
                                pageCount = Integer.parseInt(responseMyBookListBean.getData().getPage());
                                if (responseMyBookListBean.getReturnCode().equals("0")) {

                                    // An empty page leaves the list, the adapter and the empty
                                    // view unchanged.
                                    if (responseMyBookListBean.getData().getCourseList() == null ||
                                            responseMyBookListBean.getData().getCourseList().size() == 0) {

                                    } else {
                                        constraint_nodate.setVisibility(View.GONE);
                                        // For example, with 20 rows loaded, a second page of 20
                                        // sets selectPosition to 20 and grows the list to 40. The
                                        // list then scrolls to position 20, so the reader stays
                                        // near where the old rows ended.
                                        selectPosition = list.size();
                                        list.addAll(responseMyBookListBean.getData().getCourseList());
                                        // Each page builds a new adapter over the same list and
                                        // replaces the previous one. The broadcast receiver
                                        // notifies whichever adapter was set last.
                                        adapter = new MyBookAdapterTwo(context, list);
                                        listView.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                        listView.setSelection(selectPosition);
                                    }
                                } else {
                                    // A non-"0" return code hides the empty view and leaves the
                                    // rows as they were.
                                    constraint_nodate.setVisibility(View.GONE);
                                }

                            }
                        }

                        @Override
                        public void onFailure(ExceptionHandle.ResponeThrowable code) {
                            Log.e("dddddddd", code + "//");
                            // Undoes the increment from onLoadMore, so the next load-more asks for
                            // the same page again. Page 1 is never lowered below 1.
                            if (pageNum > 1) {
                                pageNum--;
                            }
                            refreshLayout.finishLoadMore();
                            AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        }

                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onStart(Disposable d) {
                            // The subscription is added to the base class's disposables
                            // collection.
                            disposables.add(d);
                        }
                    });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered only once. Nulling broadcastReceiver and context makes any
        // repeat call skip this block, and the rows are cleared at the same time.
        if(context != null){
            if (broadcastReceiver != null) {
                context.unregisterReceiver(broadcastReceiver);
                broadcastReceiver = null;
                list.clear();
                context = null;
            }
        }

    }
}
