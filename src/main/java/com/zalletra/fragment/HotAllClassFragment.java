/*
 * Shows a pageable course list filtered by one tag chosen from three tag groups, and opens a
 * detail screen when a row is tapped. Loading starts in getDateForService, which fetches the tag
 * groups, picks the group named by rbnum and selects its first tag. getSelData then resets paging,
 * selectList builds the request fields and getALLBookDataFromServer sends them. Responses arrive
 * on the main thread and are handed to dataHandler as message 1 (rows to append) or 2 (show the
 * empty view). Tab clicks, tag clicks and pull-up paging all re-enter through selectList and share
 * the page, rbnum, selGradle and listBook fields.
 */
package com.zalletra.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.stat.StatService;
import com.zalletra.adapters.HotClassTypeAdapter;
import com.zalletra.adapters.SelBDialogListAdapter;
import com.zalletra.adapters.SelBookAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.bean.SelBHBean;
import com.zalletra.beanNew.ResHotCBBean;
import com.zalletra.beanNew.ResSelTagResult;
import com.zalletra.beanNew.ResTagBean;
import com.zalletra.beanNew.ResponseAllBookBean;
import com.zalletra.db.SelBookHistoryDb;
import com.zalletra.main.BookDetailActivityT;
import com.zalletra.main.BookDetailNoTimeActivity;
import com.zalletra.main.R;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.RetrofitParmsUtils;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.PullToRefreshView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import okhttp3.RequestBody;

/**
 * Acts as both pull-to-refresh listeners: the header callback only ends the animation, while the
 * footer callback loads the next page.
 */
public class HotAllClassFragment extends BaseFragment implements PullToRefreshView.OnHeaderRefreshListener,PullToRefreshView.OnFooterRefreshListener {
    private LinearLayout iv_black;
    private PullToRefreshView main_pull_refresh;//下拉刷新
    private Context context;
    /**
     * Course rows; its adapter is rebuilt from listBook on each message 1 and removed on message
     * 2.
     */
    private ListView listview_obook;
    private RelativeLayout rel_class,rel_xingqu,rel_zhuti;
    private TextView btn_class,btn_xingqu,btn_zhuti;
    private ListView listview_class,listview_xingqu,listview_zhuti;
    private DialogProgressHelper dialogProgressHelper;
    private String regNumber;
    /**
     * rbnum names the active tag group: 1 for the grade tags, 2 for listXinqu and 3 for the theme
     * tags. page is the 1-based page sent in the next request; getSelData resets it to 1,
     * onFooterRefresh raises it and a failed later page lowers it again.
     */
    private int rbnum = 1,page=1;
    /**
     * Only aliases whichever of the three lists rbnum picked when the tags first load; it is read
     * just to choose the initial tag.
     */
    private List<ResTagBean> listType = new ArrayList<>();
    private List<ResTagBean> listClass = new ArrayList<>();
    private List<ResTagBean> listXinqu = new ArrayList<>();
    private List<ResTagBean> listZhuti = new ArrayList<>();
    /**
     * Accumulates rows across pages because message 1 appends to it, so anything starting a new
     * query must clear it first, as getSelData does.
     */
    private List<ResponseAllBookBean.DataBean.CourseListBean> listBook=new ArrayList<>();//图书列表
    private ResSelTagResult selBTagResult;//分类
    private ResHotCBBean hotCBResult;
    private ResHotCBBean.DataBean hotCBBean;
    /**
     * Last course-list response, kept so onFooterRefresh can compare page with its page count.
     */
    private ResponseAllBookBean responseAllBookBean;//所有的图书
    private SelBookAdapter adapter;//图书列表适配器
    /**
     * One adapter per tag group; each stays null while its group is empty, and onClick skips the
     * reload in that case.
     */
    private HotClassTypeAdapter classAdapter,xingquAdapter,zhutiAdapter;
    /**
     * Tag id sent as the grade filter; the empty string is the id of the leading tag added to
     * listClass and is sent without the comma wrapping.
     */
    private String selGradle="";//选中的分类
    /**
     * Rebuilt by every selectList call and read by getALLBookDataFromServer, so the two must run
     * in that order.
     */
    private HashMap<String, RequestBody> params;
    private SelBookHistoryDb selBookHistoryDb;

    /**
     * Applies course results on the main thread. Message 1 carries the new page's rows in obj;
     * message 2 carries nothing and switches to the empty view. onDestroy nulls this field, which
     * is why every sender checks it for null first.
     */
    private Handler dataHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1://课程数据
                    List<ResponseAllBookBean.DataBean.CourseListBean> list= (List<ResponseAllBookBean.DataBean.CourseListBean>) msg.obj;
                    // Rows are appended, not replaced, so pages build up; a new query relies on
                    // getSelData having cleared listBook beforehand.
                    listBook.addAll(list);
                    if(listBook.size()>0){
                        // A fresh adapter over the whole list is set each time, which resets the
                        // scroll position; the setSelection below restores a position near the new
                        // rows.
                        adapter=new SelBookAdapter(context,listBook,0);
                        listview_obook.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        iv_black.setVisibility(View.INVISIBLE);
                        if(page>1){
                            // With six rows per page this lands two rows above the start of the
                            // newest page, e.g. page 3 gives (3-1)*6-2 = 10.
                            listview_obook.setSelection((page-1)*6-2);
                        }

                        // Only the first page of the grade group with the empty tag, the state
                        // reached right after tags load, refreshes the stored title history.
                        if(page==1&&rbnum==1&&"".equals(selGradle)){
                            List<SelBHBean> listDB = selBookHistoryDb.getAllCollect("ysx001001");
                            // Old entries under the key are deleted before saving, so the store
                            // ends up with at most the first five non-empty titles of this page,
                            // e.g. 8 rows store titles 0 to 4, while 3 rows store all three.
                            if (listBook.size() >= 5) {
                                if(listDB!=null&&listDB.size()>0){
                                    selBookHistoryDb.deleteOneMember("ysx001001");
                                }
                                for (int i = 0; i < 5; i++) {
                                    String title=listBook.get(i).getCourseTitle();
                                    if(title!=null&&!"".equals(title)){
                                        selBookHistoryDb.saveCourseFeedState("ysx001001",title);
                                    }
                                }
                            } else {
                                if(listDB!=null&&listDB.size()>0){
                                    selBookHistoryDb.deleteOneMember("ysx001001");
                                }
                                for (int i = 0; i < listBook.size(); i++) {
                                    String title=listBook.get(i).getCourseTitle();
                                    if(title!=null&&!"".equals(title)){
                                        selBookHistoryDb.saveCourseFeedState("ysx001001",title);
                                    }
                                }
                            }
                        }
                    }
                    break;
                case 2:
                    // Removing the adapter hides every row, including rows from earlier pages, and
                    // the empty view is shown.
                    listview_obook.setAdapter(null);
                    iv_black.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the request subscriptions that each onStart added to disposables, tying pending
        // requests to the view's life.
        disposables.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(dataHandler!=null){
            // Queued messages are removed and the field is nulled, so a late callback finds no
            // handler and sends nothing.
            dataHandler.removeCallbacksAndMessages(null);
            dataHandler=null;
        }
    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        View view ;
        // Tablets get their own layout; both layouts are read by the same bindViews, so they need
        // the same view ids.
        if (Utils.isPad(context)) {
            view = inflater.inflate(R.layout.fragment_hot_allclass_pad, container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_hot_allclass, container, false);
        }
        regNumber=StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        // The history store is created here, before any response can reach dataHandler's message
        // 1.
        selBookHistoryDb=new SelBookHistoryDb(context);
        return view;
    }

    @Override
    protected void bindViews(View view) {
        iv_black= (LinearLayout) view.findViewById(R.id.iv_black);
        listview_obook = (ListView) view.findViewById(R.id.listview_obook);
        rel_class= (RelativeLayout) view.findViewById(R.id.rel_class);
        rel_xingqu= (RelativeLayout) view.findViewById(R.id.rel_xingqu);
        rel_zhuti= (RelativeLayout) view.findViewById(R.id.rel_zhuti);
        // The group header and its label both route to onClick, which treats either id the same
        // way.
        rel_class.setOnClickListener(this);
        rel_xingqu.setOnClickListener(this);
        rel_zhuti.setOnClickListener(this);

        btn_class= (TextView) view.findViewById(R.id.btn_class);
        btn_xingqu= (TextView) view.findViewById(R.id.btn_xingqu);
        btn_zhuti= (TextView) view.findViewById(R.id.btn_zhuti);
        btn_class.setOnClickListener(this);
        btn_xingqu.setOnClickListener(this);
        btn_zhuti.setOnClickListener(this);

        listview_class= (ListView) view.findViewById(R.id.listview_class);
        listview_class.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a tag marks it, stores its id as the filter and restarts from page 1;
                // the other two lists repeat the same steps with their own adapter and list.
                classAdapter.setSelection(position);
                selGradle=listClass.get(position).getTagId();
                getSelData(1);
            }
        });

        listview_xingqu= (ListView) view.findViewById(R.id.listview_xingqu);
        listview_xingqu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                xingquAdapter.setSelection(position);
                selGradle=listXinqu.get(position).getTagId();
                getSelData(1);
            }
        });

        listview_zhuti= (ListView) view.findViewById(R.id.listview_zhuti);
        listview_zhuti.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                zhutiAdapter.setSelection(position);
                selGradle=listZhuti.get(position).getTagId();
                getSelData(1);
            }
        });
        main_pull_refresh = (PullToRefreshView) view.findViewById(R.id.main_pulltorefresh);//下拉刷新
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        listview_obook.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps at positions beyond listBook are ignored, e.g. while it has been cleared
                // for a new query.
                if(position<listBook.size()){
                    ResponseAllBookBean.DataBean.CourseListBean item=listBook.get(position);
                    // Concatenating with an empty string turns productId and title into strings
                    // for the intent extras.
                    gotoDetail(item.getCourseType(),item.getProductId()+"",item.getCourseTitle()+"");
                }
            }
        });
        main_pull_refresh.setOnHeaderRefreshListener(this);
        main_pull_refresh.setOnFooterRefreshListener(this);
    }

    @Override
    protected void getDateForService() {
        // Tags must load first, because courses are requested only after getTagServes picks an
        // initial tag.
        super.getDateForService();

        getTagServes();
    }

    /**
     * Builds an adapter for each non-empty group, all with the same selected index, and hides the
     * header and list of any empty group. It is called once after tags load, with index 0.
     */
    private void setTheClassAdapter(int selection){
        if(listClass!=null&&listClass.size()>0){
            classAdapter=new HotClassTypeAdapter(context,listClass,selection);
            listview_class.setAdapter(classAdapter);
            classAdapter.notifyDataSetChanged();
        }else{
            rel_class.setVisibility(View.GONE);
            listview_class.setVisibility(View.GONE);
        }

        if(listXinqu!=null&&listXinqu.size()>0){
            xingquAdapter=new HotClassTypeAdapter(context,listXinqu,selection);
            listview_xingqu.setAdapter(xingquAdapter);
            xingquAdapter.notifyDataSetChanged();
        }else{
            rel_xingqu.setVisibility(View.GONE);
            listview_xingqu.setVisibility(View.GONE);
        }

        if(listZhuti!=null&&listZhuti.size()>0){
            zhutiAdapter=new HotClassTypeAdapter(context,listZhuti,selection);
            listview_zhuti.setAdapter(zhutiAdapter);
            zhutiAdapter.notifyDataSetChanged();
        }else{
            rel_zhuti.setVisibility(View.GONE);
            listview_zhuti.setVisibility(View.GONE);
        }
    }

    //根据筛选条件获取书籍列表
    private void getSelData(final int mode){
        // Clearing before the request matters because message 1 appends; the adapter is told at
        // once so the old rows vanish while the new page loads.
        if(listBook.size()>0){
            listBook.clear();
            if(adapter!=null){
                adapter.notifyDataSetChanged();
            }
        }
        page=1;
        selectList(selGradle, mode);
    }

    /**
     * Shows a dialog listing entries; tapping one closes it and opens the detail screen. An empty
     * course type is passed, so this path opens BookDetailActivityT.
     */
    private void showDialogDeate(final List<ResHotCBBean.DataBean.BooksBean.InfoListBean> list){
        final Dialog dialog=new Dialog(context,R.style.dlg_priority);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.selbook_item_sel_books, null);
        dialog.setContentView(dialogView);
        ListView listview_selitem= (ListView) dialogView.findViewById(R.id.listview_selitem);
        SelBDialogListAdapter adapter=new SelBDialogListAdapter(context,list);
        listview_selitem.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        listview_selitem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                gotoDetail("",list.get(position).getProductId()+"",list.get(position).getCourseName()+"");
            }
        });
        dialog.show();
    }

    /**
     * Course type "4" opens BookDetailNoTimeActivity and any other type opens BookDetailActivityT;
     * both get courseId and title extras. A custom statistics event with a fixed book_type
     * property is logged before the activity starts.
     */
    private void gotoDetail(String courseType,String courseId,String courseTitle){
        Intent intent;
        if(courseType.equals("4")){
            intent = new Intent(getActivity(),BookDetailNoTimeActivity.class);
        }else{
            intent = new Intent(getActivity(), BookDetailActivityT.class);
        }
        intent.putExtra("courseId", courseId);
        intent.putExtra("title", courseTitle);
        Properties prop = new Properties();
        prop.setProperty("book_type", "读写");
        StatService.trackCustomKVEvent(context, "p_enter_bookdetails", prop);
        startActivity(intent);
    }

    public void selectList(String bookId,int mode) {
        // Without a network the rows are cleared and the empty view shown, but the request below
        // is still sent.
        if (!StringUtils.isNetworkConnected(context)) {
            if(listBook.size()>0&&adapter!=null){
                listBook.clear();
                if(adapter!=null){
                    adapter.notifyDataSetChanged();
                }
            }
            iv_black.setVisibility(View.VISIBLE);
        }else{
            iv_black.setVisibility(View.GONE);
        }

        params = new HashMap<>();
        params.put("page",RetrofitParmsUtils.convertToRequestBody(page+""));
        // pageSize 6 must match the 6 used when dataHandler computes the scroll position.
        params.put("pageSize",RetrofitParmsUtils.convertToRequestBody("6"));
        params.put("apiType",RetrofitParmsUtils.convertToRequestBody("1"));
        LogUtil.e("select",""+selGradle);
        // All three rbnum branches encode the filter alike: an empty id is sent as is and any
        // other id is wrapped in commas, e.g. 12 becomes ,12,.
        if(rbnum==1){
            if(selGradle.equals("")){
                params.put("grade",RetrofitParmsUtils.convertToRequestBody(selGradle));
            }else{
                params.put("grade",RetrofitParmsUtils.convertToRequestBody(","+selGradle+","));
            }
        }else if(rbnum==2){
            if(selGradle.equals("")){
                params.put("grade",RetrofitParmsUtils.convertToRequestBody(selGradle));
            }else{
                params.put("grade",RetrofitParmsUtils.convertToRequestBody(","+selGradle+","));
            }
        }else{
            if(selGradle.equals("")){
                params.put("grade",RetrofitParmsUtils.convertToRequestBody(selGradle));
            }else{
                params.put("grade",RetrofitParmsUtils.convertToRequestBody(","+selGradle+","));
            }
        }
        // Reads params, so it must follow the map being filled above.
        getALLBookDataFromServer();
    }

    private void getALLBookDataFromServer() {
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR +"v2/app/main/courseList.mo";
        // The request runs on an io thread and the callbacks on the main thread, so views can be
        // touched directly inside them.
        RetrofitClient.getInstance(context,ServiceUtilsNew.SERVICE_HOME_ADDR).getApiService().courseList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseAllBookBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                        // A progress dialog shows for each request, and both the success and
                        // failure callbacks dismiss it.
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseAllBookBean model) {
                        dismissProgressDialog();
                        // Both refresh indicators are ended no matter which gesture started the
                        // load.
                        main_pull_refresh.onHeaderRefreshComplete();
                        main_pull_refresh.onFooterRefreshComplete();
                        // A null body on the first page shows the empty view. A null body on a
                        // later page falls to the else branch, which only sets responseAllBookBean
                        // to null, so the next pull-up reports no more data.
                        if(model==null&&page<2){
                            Message message = new Message();
                            message.what = 2;
                            if(dataHandler!=null){
                                dataHandler.sendMessage(message);
                            }
                            iv_black.setVisibility(View.VISIBLE);
                        }else{
                            responseAllBookBean=model;
                            if(responseAllBookBean !=null){
                                // Any return code other than 0 posts nothing and leaves the
                                // current rows.
                                if (responseAllBookBean.getReturnCode().equals("0")) {
                                    List<ResponseAllBookBean.DataBean.CourseListBean> templist = model.getData().getCourseList();
                                    // A non-empty page goes out as message 1; an empty one, on any
                                    // page, goes out as message 2.
                                    if(templist!=null&&templist.size()>0){
                                        Message message = new Message();
                                        message.what = 1;
                                        message.obj = templist;
                                        if(dataHandler!=null){
                                            dataHandler.sendMessage(message);
                                        }
                                    }else{
                                        Message message = new Message();
                                        message.what = 2;
                                        if(dataHandler!=null){
                                            dataHandler.sendMessage(message);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {

                        dismissProgressDialog();
                        main_pull_refresh.onHeaderRefreshComplete();
                        main_pull_refresh.onFooterRefreshComplete();
                        // Rows are cleared only when the first page fails. A failed later page
                        // keeps what was already loaded and steps the page counter back, so the
                        // next pull-up asks for the same page again.
                        if(listBook.size()>0&&page<2){
                            listBook.clear();
                            if(adapter!=null){
                                adapter.notifyDataSetChanged();
                            }
                            iv_black.setVisibility(View.VISIBLE);
                        }
                        Message message = new Message();
                        message.what = 2;
                        if(dataHandler!=null&&page<2){
                            dataHandler.sendMessage(message);
                        }
                        if(page>1){
                            page--;
                        }
                        LogUtil.e("www",msg.toString());
                    }
                    @Override
                    public void onFinish() {

                    }

                });
    }

    /**
     * Loads the three tag groups and starts the first course query from the group named by rbnum.
     */
    public void getTagServes() {
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_HOME_ADDR).getApiService().bookSeriesTag()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResSelTagResult>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResSelTagResult model) {
                        dismissProgressDialog();
                        selBTagResult = model;
                        if (selBTagResult != null&&"0".equals(selBTagResult.getReturnCode())) {
                            // A tag with an empty id is put first in the grade list, so the grade
                            // group always begins with a choice that sends an empty filter.
                            listClass=selBTagResult.getData().getGradeTag();
                            ResTagBean resTagBean=new ResTagBean();
                            resTagBean.setTagId("");
                            resTagBean.setTagName("热门推荐");
                            listClass.add(0,resTagBean);
                            listXinqu=selBTagResult.getData().getCourseTag();
                            listZhuti=selBTagResult.getData().getThemeTag();
                            // rbnum starts at 1 and tab clicks are ignored while the lists are
                            // empty, so on the first load the grade button is marked and its
                            // leading empty tag becomes the filter.
                            switch (rbnum){
                                case 1:
                                    btn_class.setSelected(true);
                                    listType=listClass;
                                    break;
                                case 2:
                                    btn_xingqu.setSelected(true);
                                    listType=listXinqu;
                                    break;
                                case 3:
                                    btn_zhuti.setSelected(true);
                                    listType=listZhuti;
                                    break;
                            }
                            // setTheClassAdapter marks index 0 in every group, matching the first
                            // tag chosen here.
                            if(listType.size()>0){
                                setTheClassAdapter(0);
                                selGradle=listType.get(0).getTagId();
                                getSelData(1);
                            }
                        }
                    }
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        dismissProgressDialog();
                        // A tag failure only shows the empty view; no course request is made.
                        iv_black.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void onFinish() {

                    }

                });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_class:
            case R.id.rel_class:
                if(!btn_class.isSelected()&&listClass!=null&&listClass.size()>0){
                    btn_class.setSelected(true);
                    btn_xingqu.setSelected(false);
                    btn_zhuti.setSelected(false);
                    listview_class.setVisibility(View.VISIBLE);
                    listview_xingqu.setVisibility(View.GONE);
                    listview_zhuti.setVisibility(View.GONE);
                    rbnum=1;
                    if(classAdapter!=null){
                        classAdapter.setSelection(0);
                        selGradle=listClass.get(0).getTagId();
                        getSelData(1);
                    }
                }
                break;
            case R.id.btn_xingqu:
            case R.id.rel_xingqu:
                if(!btn_xingqu.isSelected()&&listXinqu!=null&&listXinqu.size()>0) {
                    btn_class.setSelected(false);
                    btn_xingqu.setSelected(true);
                    btn_zhuti.setSelected(false);
                    listview_class.setVisibility(View.GONE);
                    listview_xingqu.setVisibility(View.VISIBLE);
                    listview_zhuti.setVisibility(View.GONE);
                    rbnum=2;
                    if(xingquAdapter!=null){
                        xingquAdapter.setSelection(0);
                        selGradle=listXinqu.get(0).getTagId();
                        getSelData(1);
                    }
                }
                break;
            case R.id.btn_zhuti:
            case R.id.rel_zhuti:
                if(!btn_zhuti.isSelected()&&listZhuti!=null&&listZhuti.size()>0){
                    btn_class.setSelected(false);
                    btn_xingqu.setSelected(false);
                    btn_zhuti.setSelected(true);
                    listview_class.setVisibility(View.GONE);
                    listview_xingqu.setVisibility(View.GONE);
                    listview_zhuti.setVisibility(View.VISIBLE);
                    rbnum=3;
                    if(zhutiAdapter!=null){
                        zhutiAdapter.setSelection(0);
                        selGradle=listZhuti.get(0).getTagId();
                        getSelData(1);
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Another page is requested only while page is below the page count of the last response,
        // e.g. page 2 with a count of 5 moves to page 3. A null last response or data, or reaching
        // the count, shows a toast and ends the indicator instead.
        if(responseAllBookBean!=null&&responseAllBookBean.getData()!=null&&page<Integer.parseInt(responseAllBookBean.getData().getPage())){
            page++;
            selectList(selGradle,1);
        }else{
            showToast("亲,没有更多数据了");
            view.onFooterRefreshComplete();
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Pulling down only ends the indicator; it does not reload the list.
        main_pull_refresh.onHeaderRefreshComplete();
    }
}
