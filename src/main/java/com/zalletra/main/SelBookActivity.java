/*
 * Shows a paged course catalogue that the user can filter by grade or search by keyword, backed by
 * a server list call and a local search-history table. Every query goes through selectList, which
 * builds multipart parameters from the shared fields page, selGradle, keyCode and keySearch;
 * getALLBookDataFromServer sends them on an IO thread and hands the result to dataHandler on the
 * main thread, which appends to list. Grade taps, hot-search taps, history taps and the keyboard
 * search all reset to page 1 through getSelData. Footer pulls advance page. The right-hand label
 * toggles between a results panel and a history panel.
 */
package com.zalletra.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.stat.StatService;
import com.zalletra.adapters.SelBHisAdapter;
import com.zalletra.adapters.SelBHostAdapter;
import com.zalletra.adapters.SelBookAdapter;
import com.zalletra.adapters.SelBookClassAdapte;
import com.zalletra.base.BaseActivity;
import com.zalletra.bean.SelBHBean;
import com.zalletra.beanNew.ResponseAllBookBean;
import com.zalletra.db.SelBookHistoryDb;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.RetrofitParmsUtils;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.HorizontalListView;
import com.zalletra.view.PullToRefreshView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.RequestBody;

public class SelBookActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    private int page = 1;
    private List<String> listClass = new ArrayList<>();
    private SelBookAdapter adapter;
    private SelBookClassAdapte classAdapter;
    private PullToRefreshView main_pull_refresh_view;
    private TextView main_tv_right;
    private ImageButton main_img_left;
    private HorizontalListView hor_list;
    private LinearLayout iv_black, linear_his, linear_sel;
    private ListView listview_book, list_classsel, listview_his;
    private RelativeLayout footerView;
    private TextView tv_clear_his;
    private List<ResponseAllBookBean.DataBean.CourseListBean> list = new ArrayList<>();
    private EditText ed_text;
    private String keySearch = "";
    private String keyCode = "";
    private int selGradle = -1;
    private List<SelBHBean> hisList = new ArrayList<>();
    private List<SelBHBean> horList = new ArrayList<>();
    private List<String> theHisList = new ArrayList<>();
    private List<String> theHorList = new ArrayList<>();
    private SelBookHistoryDb selBookHistoryDb;
    private SelBHisAdapter hisAdapter;
    private SelBHostAdapter hostAdapter;
    private DialogProgressHelper dialogProgressHelper;
    protected View view_hide;
    private String regNumber;

    /**
     * 书目列表数据处理Handler
     */
    private Handler dataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    List<ResponseAllBookBean.DataBean.CourseListBean> templist = (List<ResponseAllBookBean.DataBean.CourseListBean>) msg.obj;
                    list.addAll(templist);
                    // A new adapter is built over the same list on each page, so the view is reset
                    // and must be scrolled back below.
                    adapter = new SelBookAdapter(context, list, 0);
                    listview_book.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    iv_black.setVisibility(View.INVISIBLE);

                    if (page > 1) {
                        // Keeps the user near the newly appended rows: for page 2 this selects
                        // position (2-1)*10-2 = 8, two rows above the first new item at index 10,
                        // matching pageSize 10 in selectList.
                        listview_book.setSelection((page - 1) * 10 - 2);
                    }
                    break;
                case 2:
                    adapter.notifyDataSetChanged();
                    // An empty later page keeps what is shown; only an empty first page shows the
                    // empty-state view.
                    if (page < 2) {
                        iv_black.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };

    @Override
    protected int getContentViewResId() {
        // The stored KEY_REG_NUMBER value is the owner key for history rows read in getSelHisList
        // and written in saveKeysearch.
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        return Utils.isPad(context) ? R.layout.activity_selbook_pad : R.layout.activity_selbooks;
    }

    @Override
    protected void bindViews() {
        // Inflated without a parent because it is attached later as the history list footer;
        // initView reads tv_clear_his from it, so it must exist before initView runs.
        footerView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.selbook_hislist_footer, null);
    }

    @Override
    protected void initViews() {
        initView();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void intData() {
        super.intData();
        // The history table and the adapter are created before initData, because initData calls
        // selectList, which notifies the adapter, and then reads the history table.
        selBookHistoryDb = new SelBookHistoryDb(context);
        adapter = new SelBookAdapter(context, list, 0);
        adapter.notifyDataSetChanged();
        initData();
    }

    private void initView() {
        view_hide = findViewById(R.id.view_hide);
        // In results mode this view stays visible over the search row, and a tap on it opens the
        // history panel through onClick.
        view_hide.setVisibility(View.VISIBLE);
        view_hide.setOnClickListener(this);

        linear_his = (LinearLayout) findViewById(R.id.linear_his);
        linear_his.setVisibility(View.GONE);
        linear_sel = (LinearLayout) findViewById(R.id.linear_sel);
        linear_sel.setVisibility(View.VISIBLE);

        tv_clear_his = (TextView) footerView.findViewById(R.id.tv_clear_his);
        tv_clear_his.setOnClickListener(this);

        iv_black = (LinearLayout) findViewById(R.id.iv_black);
        main_img_left = (ImageButton) findViewById(R.id.main_img_left);
        main_img_left.setOnClickListener(this);
        main_tv_right = (TextView) findViewById(R.id.main_tv_right);
        main_tv_right.setOnClickListener(this);

        ed_text = (EditText) findViewById(R.id.ed_text);
        ed_text.setOnClickListener(this);
        ed_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the keyboard's send action or to a hardware Enter key; event is null
                // for plain IME actions.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    selGradle = -1;
                    keySearch = ed_text.getText().toString().replace(" ", "");
                    LogUtil.e("sssssssss", "1111kdjkdalsdasl");
                    // Passes only strings made wholly of characters in the CJK range U+4E00 to
                    // U+9FA5. An empty string also matches, so empty input is stopped by the next
                    // check instead of this toast. Input such as "abc" or "小王子2" shows the toast.
                    if (!Pattern.compile("^[\u4e00-\u9fa5]*$").matcher(keySearch).find()) {
                        showToast("请输入中文");
                    } else if (!"".equals(keySearch) && keySearch != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        // A keyword search drops any grade filter, so the grade highlight is
                        // cleared to match selGradle -1.
                        classAdapter.setSelection(-1);
                        saveKeysearch();
                        // Type 0 runs the search without the progress dialog that selectList shows
                        // for other types.
                        getSelData(0);
                        // The label reads "取消" while the history panel is open, so it is reset to
                        // the search label when the panel closes.
                        if ("取消".equals(main_tv_right.getText())) {
                            main_tv_right.setText("搜索");
                            main_tv_right.setTextColor(getResources().getColor(R.color.color_main_green));
                        }
                        setSearchViewH();
                    }
                    return true;
                }
                return false;
            }
        });
        listview_book = (ListView) findViewById(R.id.listview_book);
        listview_book.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position >= 0 && list.size() > 0) {
                    prop.setProperty("book_type", "选择书目");
                    StatService.trackCustomKVEvent(context, "p_enter_bookdetails", prop);
                    ResponseAllBookBean.DataBean.CourseListBean allClassbean = list.get(position);
                    Intent intent;
                    // Course type "4" opens BookDetailNoTimeActivity; every other type opens
                    // BookDetailActivityT. Both get the same extras.
                    if (allClassbean.getCourseType().equals("4")) {
                        intent = new Intent(context, BookDetailNoTimeActivity.class);
                    } else {
                        intent = new Intent(context, BookDetailActivityT.class);
                    }
                    intent.putExtra("title", allClassbean.getCourseTitle());
                    intent.putExtra("courseId", allClassbean.getProductId());
                    intent.putExtra("courseCover", allClassbean.getCourseCover());
                    intent.putExtra("courseStartTime", allClassbean.getCourseStartTime());
                    intent.putExtra("courseGradeGroup", allClassbean.getGradeGroup());
                    startActivity(intent);
                }
            }
        });

        list_classsel = (ListView) findViewById(R.id.list_classsel);
        list_classsel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "热门推荐" entry and means no grade filter. Position n sends grade
                // n-1, so tapping "一年级" at position 2 sets selGradle 1, which selectList sends as
                // ",1,". The keyword is cleared so that only the grade filters.
                classAdapter.setSelection(position);
                ed_text.setText("");
                keySearch = "";
                if (position > 0) {
                    selGradle = position - 1;
                } else {
                    selGradle = -1;
                }
                getSelData(1);
            }
        });

        hor_list = (HorizontalListView) findViewById(R.id.hor_list);
        hor_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Index 0 holds the "热搜" label that initData inserts, so only positions above 0
                // are real keywords.
                if (position > 0 && theHorList.size() > 0) {
                    selGradle = -1;
                    keyCode = "";
                    keySearch = theHorList.get(position);
                    if ("取消".equals(main_tv_right.getText())) {
                        main_tv_right.setText("搜索");
                        main_tv_right.setTextColor(getResources().getColor(R.color.color_main_green));
                    }

                    saveKeysearch();
                    getSelData(1);
                    setSearchViewH();
                    classAdapter.setSelection(-1);
                }
            }
        });
        listview_his = (ListView) findViewById(R.id.listview_his);
        listview_his.addFooterView(footerView);
        listview_his.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clear-history footer sits at position theHisList.size(), so the upper bound
                // stops footer taps from being read as a keyword.
                if (theHisList.size() > 0 && position < theHisList.size()) {
                    selGradle = -1;
                    keyCode = "";
                    keySearch = theHisList.get(position);
                    if ("取消".equals(main_tv_right.getText())) {
                        main_tv_right.setText("搜索");
                        main_tv_right.setTextColor(getResources().getColor(R.color.color_main_green));
                    }
                    saveKeysearch();
                    getSelData(1);
                    setSearchViewH();
                    classAdapter.setSelection(-1);
                }
            }
        });

        main_pull_refresh_view = (PullToRefreshView) findViewById(R.id.main_pulltorefresh);
        main_pull_refresh_view.setOnHeaderRefreshListener(this);
        main_pull_refresh_view.setOnFooterRefreshListener(this);
    }

    /**
     * Every new query starts here. It empties the shown list, resets page to 1 and forwards type,
     * which controls whether a progress dialog appears.
     */
    private void getSelData(int type) {
        if (list.size() > 0) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        page = 1;
        selectList(type);

    }

    private void initData() {
        // Order matters: a row's position minus one becomes the grade code sent to the server.
        listClass.add("热门推荐");
        listClass.add("学前");
        listClass.add("一年级");
        listClass.add("二年级");
        listClass.add("三年级");
        listClass.add("四年级");
        listClass.add("五年级");
        listClass.add("六年级");
        listClass.add("七年级(初一)");
        listClass.add("八年级(初二)");
        listClass.add("九年级(初三)");
        listClass.add("高一");
        listClass.add("高二");
        listClass.add("高三");
        listClass.add("大学");
        listClass.add("社会");
        listClass.add("其他");
        classAdapter = new SelBookClassAdapte(context, listClass);
        list_classsel.setAdapter(classAdapter);
        classAdapter.notifyDataSetChanged();

        // With no grade, tag or keyword set, this first request sends only the paging parameters.
        selectList(1);

        // Saved hot-search keywords are read under the "ysx001001" key; if none are found, five
        // fixed titles are shown instead.
        horList = selBookHistoryDb.getAllCollect("ysx001001");
        if (horList.size() > 0) {
            for (SelBHBean bean : horList) {
                theHorList.add(bean.getKeysearch());
            }
        } else {
            theHorList.add("小王子");
            theHorList.add("科学的旅程");
            theHorList.add("兔子坡");
            theHorList.add("格列佛游记");
            theHorList.add("水孩子");
        }

        // The label is inserted at the front after the keywords are added, which is why hor_list
        // ignores position 0.
        theHorList.add(0, "热搜");

        hostAdapter = new SelBHostAdapter(context, theHorList);
        hor_list.setAdapter(hostAdapter);
        hostAdapter.notifyDataSetChanged();
    }

    /**
     * Reloads the keywords saved under regNumber. Between 1 and 49 entries fills the list. 50 or
     * more calls deleteAll and hides the list. None also hides it.
     */
    public void getSelHisList() {
        theHisList.clear();
        listview_his.setVisibility(View.VISIBLE);
        hisList = selBookHistoryDb.getAllCollect(regNumber);
        if (hisList.size() > 0 && hisList.size() < 50) {
            for (SelBHBean bean : hisList) {
                theHisList.add(bean.getKeysearch());
            }
            hisAdapter = new SelBHisAdapter(context, theHisList);
            listview_his.setAdapter(hisAdapter);
            hisAdapter.notifyDataSetChanged();
        } else if (hisList.size() >= 50) {
            selBookHistoryDb.deleteAll();
            listview_his.setVisibility(View.GONE);
        } else {
            listview_his.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the chosen keyword in the search box and stores it only when no row for this regNumber
     * and keyword exists, so repeated searches add no duplicate history.
     */
    public void saveKeysearch() {
        ed_text.setText(keySearch);
        if (selBookHistoryDb.getOneSelKeysearch(regNumber, keySearch) == null) {
            selBookHistoryDb.saveCourseFeedState(regNumber, keySearch);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_img_left:
                finish();
                break;
            case R.id.main_tv_right:
                // The same label acts as cancel while the history panel is open, and as a way to
                // open that panel otherwise.
                if ("取消".equals(main_tv_right.getText())) {
                    setSearchViewH();
                    ed_text.setText("");
                    keySearch = "";
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    main_tv_right.setText("搜索");
                    main_tv_right.setTextColor(getResources().getColor(R.color.color_main_green));
                } else {
                    showSearchView();
                }
                break;
            // After deleteAll, the reload finds no rows and hides the history list.
            case R.id.tv_clear_his:
                selBookHistoryDb.deleteAll();
                getSelHisList();
                break;
            case R.id.view_hide:
                showSearchView();
                break;
        }
    }

    /**
     * Loads history before switching to the history panel. It greys the label into its cancel
     * state and toggles the soft keyboard open.
     */
    public void showSearchView() {
        getSelHisList();
        main_tv_right.setText("取消");
        main_tv_right.setTextColor(Color.parseColor("#b3b5b5"));
        setSearchViewS();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * History mode hides the results panel and the tap overlay, and focuses an emptied search box.
     */
    public void setSearchViewS() {
        ed_text.setText("");
        ed_text.requestFocus();
        linear_sel.setVisibility(View.GONE);
        linear_his.setVisibility(View.VISIBLE);
        view_hide.setVisibility(View.GONE);
    }

    /**
     * Results mode, the reverse of setSearchViewS. It leaves the search text in place.
     */
    public void setSearchViewH() {
        ed_text.clearFocus();
        linear_his.setVisibility(View.GONE);
        view_hide.setVisibility(View.VISIBLE);
        linear_sel.setVisibility(View.VISIBLE);
    }

    /**
     * Offline, the current list is emptied and the empty view shown, but the request is still
     * sent, and its failure path handles the outcome.
     */
    public void selectList(int type) {
        if (!StringUtils.isNetworkConnected(context)) {
            if (list.size() > 0) {
                list.clear();
            }
            adapter.notifyDataSetChanged();
            iv_black.setVisibility(View.VISIBLE);
        } else {
            iv_black.setVisibility(View.GONE);
        }
        if (type != 0) {
            // Both callbacks close this dialog through closeProcessDialog.
            dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        }
        Map<String, RequestBody> params = new HashMap<>();
        params.put("page", RetrofitParmsUtils.convertToRequestBody(page + ""));
        params.put("pageSize", RetrofitParmsUtils.convertToRequestBody(10 + ""));
        params.put("apiType", RetrofitParmsUtils.convertToRequestBody(1 + ""));
        LogUtil.e("select", selGradle + "");
        LogUtil.e("select", keyCode + "");
        // Filter fields are sent only when a grade, tag or keyword is set; otherwise the server
        // gets an unfiltered page.
        if (selGradle != -1 || !keyCode.equals("") || !keySearch.equals("")) {
            if (list != null && page == 1) {
                list.clear();
            }
            if (selGradle == -1) {
                params.put("grade", RetrofitParmsUtils.convertToRequestBody(""));
            } else {
                // Grade codes are wrapped in commas on both sides, for example selGradle 3 becomes
                // ",3,"; no grade sends an empty value.
                params.put("grade", RetrofitParmsUtils.convertToRequestBody("," + selGradle + ","));
            }
            params.put("keyTag", RetrofitParmsUtils.convertToRequestBody(keyCode));
            params.put("keySearch", RetrofitParmsUtils.convertToRequestBody(keySearch));
        }
        getALLBookDataFromServer(params);
    }

    /**
     * Last successful response; onFooterRefresh reads its page field as the page limit.
     */
    ResponseAllBookBean responseAllBookBean;

    private void getALLBookDataFromServer(Map<String, RequestBody> params) {
        String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "v2/app/main/courseList.mo";

        RetrofitClient.getInstance(context).getApiService().courseList(params)
                .subscribeOn(Schedulers.io())//发送事件执行的线程
                .observeOn(AndroidSchedulers.mainThread())//接收事件回调的线程
                .subscribe(new ObserverCallBack<ResponseAllBookBean>() {
                    @Override
                    public void onSuccess(ResponseAllBookBean responseData) {
                        // The keyword is kept after the response, so a later page request from
                        // onFooterRefresh sends the same filter as the first page.
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        main_pull_refresh_view.onHeaderRefreshComplete();
                        main_pull_refresh_view.onFooterRefreshComplete();
                        // A first page with no data section detaches the adapter and shows the
                        // empty view.
                        if (page < 2 && responseData.getData() == null) {
                            listview_book.setAdapter(null);
                            iv_black.setVisibility(View.VISIBLE);
                        } else {
                            responseAllBookBean = responseData;
                            // Return code "0" means success; any other code shows the server's
                            // message and leaves the list as it was.
                            if (responseAllBookBean.getReturnCode().equals("0")) {
                                List<ResponseAllBookBean.DataBean.CourseListBean> templist = responseAllBookBean.getData().getCourseList();

                                if (!(templist == null || templist.size() <= 0)) {
                                    Message message = new Message();
                                    message.what = 1;
                                    message.obj = templist;
                                    // onDestroy sets dataHandler to null, so a response arriving
                                    // after destroy is not delivered.
                                    if (dataHandler != null) {
                                        dataHandler.sendMessage(message);
                                    }
                                } else {
                                    Message message = new Message();
                                    message.what = 2;
                                    if (dataHandler != null) {
                                        dataHandler.sendMessage(message);
                                    }
                                }

                            } else {
                                showToast(responseAllBookBean.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        main_pull_refresh_view.onHeaderRefreshComplete();
                        main_pull_refresh_view.onFooterRefreshComplete();
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        // A failure on the first page clears the list. A failure on a later page
                        // keeps the pages already loaded and steps the page counter back.
                        if (page < 2) {
                            list.clear();
                            iv_black.setVisibility(View.VISIBLE);
                        } else {
                            // Undoes the increment from onFooterRefresh, so the next footer pull
                            // asks for the same page again.
                            page--;
                        }
                        adapter.notifyDataSetChanged();
                        LogUtil.e("www", msg + "");
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart(Disposable d) {
                        // The subscription is added to the disposables collection from
                        // BaseActivity.
                        disposables.add(d);
                    }

                });
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The response's page value is parsed as an integer and used as the limit: with page 2 and
        // a reported "3", page 3 is requested. With no successful response yet, or at the limit, a
        // no-more-data toast is shown.
        if (responseAllBookBean != null && page < Integer.parseInt(responseAllBookBean.getData().getPage())) {
            page++;
            selectList(1);
        } else {
            showToast("亲,没有更多数据了");
            view.onFooterRefreshComplete();
        }
    }


    @Override
    public void onHeaderRefresh(PullToRefreshView view) {

        // Pull-down only ends the refresh animation and reloads nothing.
        view.onHeaderRefreshComplete();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dataHandler != null) {
            // Removing pending messages with a null token keeps handleMessage from touching views
            // after destroy. Nulling the field also makes the network callback skip sending.
            dataHandler.removeCallbacksAndMessages(null);
            dataHandler = null;
        }
    }
}
