/*
 * Searches classes by name and lists their statistics page by page, opening another screen when a
 * row is tapped. The search box's Search or Enter action strips spaces, resets paging to page 1
 * and calls getDataFromServer. That method sends the encrypted, signed query through Retrofit and,
 * on the main thread, fills the shared list, rebuilds the adapter and switches between the
 * pull-to-refresh list and the empty view. Pulling the footer advances pager while it is below the
 * server's pagerCount; pulling the header does not reload. The item click handler reads the same
 * list, offset by one for the header view.
 */
package com.zalletra.main.corrrctJob.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletra.adapters.StatisticalListAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.StatisticalListBean;
import com.zalletra.main.OneTOFbcTeacherPupListActivity;
import com.zalletra.main.R;
import com.zalletra.main.WriteSysBTypeTeacherJobListActivity;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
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
import java.util.Timer;
import java.util.TimerTask;

public class StatisticalClassListActivitySearch extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {


    @BindView(R.id.img_off_search)
    ImageView imgOffSearch;
    @BindView(R.id.tv_clean)
    TextView tvClean;
    @BindView(R.id.edit_txt)
    EditText edit_txt;
    @BindView(R.id.linear_empty)
    LinearLayout linear_empty;
    /**
     * Query sent as moocClassName. It is set only when a search is submitted, with every space
     * removed, so loading more pages reuses the last submitted text rather than whatever is typed
     * now.
     */
    private String searchKey = "";

    private PullToRefreshView main_pull_refresh;
    private ListView listView;
    /**
     * Read from stored properties in getIntentDate and sent as memberId and token with each
     * request.
     */
    private String regNumber = null;
    private String token = null;
    /**
     * 1-based page to request; after a successful reply it is overwritten by the page number the
     * server returns.
     */
    private int pager = 1;
    /**
     * Total pages reported by the last successful reply; onFooterRefresh stops at this bound.
     */
    private int pagerCount = 1;

    private View headerView;
    private int selectPosition = 0;
    private TextView tv_allcalss_num;
    private StatisticalListAdapter adapter;
    /**
     * Text as it was before the latest edit, captured in beforeTextChanged and read in
     * afterTextChanged.
     */
    private CharSequence temp;
    /**
     * Rows accumulated across pages. The adapter and the item click handler both index into this
     * one list, and it is cleared only when a page-1 reply arrives.
     */
    private List<StatisticalListBean.DataBean.ListBean> list = new ArrayList<>();

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_statistical_class_list_search_layout;
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
    }

    @Override
    protected void bindViews() {
        main_pull_refresh = (PullToRefreshView) findViewById(R.id.main_pull_refresh);
        listView = (ListView) findViewById(R.id.listView);
        // Inflated without a parent and added to the ListView in initListeners; it shows the total
        // count and takes list position 0.
        headerView = View.inflate(context, R.layout.header_statistical_class_list_layout, null);
        tv_allcalss_num = (TextView) headerView.findViewById(R.id.tv_allcalss_num);

    }

    @Override
    protected void initViews() {
        // Both the list and the empty view start hidden until the first search result decides
        // which one to show.
        linear_empty.setVisibility(View.GONE);
        main_pull_refresh.setVisibility(View.GONE);
        edit_txt.setHint("搜索班级名称");

        // Focuses the box and asks for the keyboard at once, then again 300 ms later from the
        // Timer's background thread; onDestroy cancels the timer if it has not fired.
        edit_txt.requestFocus();
        InputMethodManager inputManager =
                (InputMethodManager) edit_txt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(edit_txt, 0);
        timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) edit_txt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(edit_txt, 0);
            }

        }, 300);

        edit_txt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the keyboard's Search action or an Enter key event, and event can
                // be null for IME actions. Spaces are removed everywhere, so "class 3 a" becomes
                // "class3a"; an empty result only shows a toast. Returning true consumes the event
                // in both cases.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    searchKey = edit_txt.getText().toString().replace(" ", "");
                    Log.e("ddd", "000" + searchKey + "/_" + event + "/_/_" + actionId);
                    if (searchKey == null || "".equals(searchKey)) {
                        showToast("搜索内容不能为空!");
                    } else {
                        if (searchKey != null && !"".equals(searchKey)) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                            // A new search always starts from page 1, so the reply clears the old
                            // rows before adding new ones.
                            pager = 1;
                            getDataFromServer();

                        }

                    }
                    return true;
                }
                return false;
            }
        });

        edit_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (temp.length() >= 1) {
                    imgOffSearch.setVisibility(View.VISIBLE);
                } else {
                    imgOffSearch.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    protected void initListeners() {
        main_pull_refresh.setOnHeaderRefreshListener(this);
        main_pull_refresh.setOnFooterRefreshListener(this);

        listView.addHeaderView(headerView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Position 0 is the header view, so taps on it are ignored and row i of list sits
                // at position i+1. The product course tag picks the target screen: both tagged
                // screens also receive productChapterId, while the default detail screen gets only
                // moocClassId.
                if (position > 0) {
                    if ("815".equals(list.get(position - 1).getProductCourseTag())) {
                        Intent intent = new Intent(context, WriteSysBTypeTeacherJobListActivity.class);
                        intent.putExtra("moocClassId", list.get(position - 1).getMoocClassId());
                        intent.putExtra("productChapterId", list.get(position - 1).getProductChapterId());
                        startActivity(intent);
                    } else if ("816".equals(list.get(position - 1).getProductCourseTag())) {
                        Intent intent = new Intent(context, OneTOFbcTeacherPupListActivity.class);
                        intent.putExtra("moocClassId", list.get(position - 1).getMoocClassId());
                        intent.putExtra("productChapterId", list.get(position - 1).getProductChapterId());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, StatisticalClassDetailActivity.class);
                        intent.putExtra("moocClassId", list.get(position - 1).getMoocClassId());
                        startActivity(intent);
                    }
                }

            }
        });
    }


    @OnClick({R.id.img_off_search, R.id.tv_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clears the text and hides the list but keeps the rows and searchKey; the next
            // submitted search reloads page 1.
            case R.id.img_off_search:
                edit_txt.setText("");
                imgOffSearch.setVisibility(View.GONE);
                main_pull_refresh.setVisibility(View.GONE);

                break;
            // tv_clean closes the screen.
            case R.id.tv_clean:
                finish();
                break;
        }
    }

    /**
     * 从服务器上得到数据
     */
    private void getDataFromServer() {
        // Builds the query from regNumber, pager and searchKey, so callers must set pager first: 1
        // for a new search, incremented for a footer load. Pads ask for 14 rows per page and other
        // devices for 10.
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", regNumber); //用户或者老师编号
        params.put("page", pager + "");//当前页
        params.put("moocClassName", searchKey); //班级名称
        if (Utils.isPad(context)) {
            params.put("pageSize", "14");
        } else {
            params.put("pageSize", "10");
        }

        // The parameter map is encrypted with AESOperator, and the sign is the MD5 of that
        // encrypted string followed by a fixed suffix; both go to the API together with token.
        String jsData = AESOperator.getInstance().enc(params);

        String sign = MD5Util.MD5Encode(jsData + "SIGN_SALT_PLACEHOLDER", "UTF-8");

        String strUrl = ServiceUtilsNew.SERVICE_HOME_ADDR + "v2/read_statistics/statistics_class_job.mo?params=" + jsData + "&sign=" + sign + "&token=" + token;

        // The request runs on the io scheduler and the callbacks run on the main thread, so they
        // can touch views directly.
        RetrofitClient.getInstance(context).getApiService().statisticsClassJob(jsData, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<StatisticalListBean>() {
                    @Override
                    public void onSuccess(StatisticalListBean resBean) {
                        dismissProgressDialog();
                        main_pull_refresh.onFooterRefreshComplete();
                        if (resBean == null) {
                            showEmpty();
                        } else {
                            // For a later page the counter is first stepped back by one. On return
                            // code "0" it is then replaced by the server's page; otherwise it
                            // stays back, so the next footer pull asks for the same page again.
                            // Only a page-1 reply clears the old rows.
                            if (pager > 1) {
                                pager--;
                            } else {
                                if (list != null && list.size() > 0) {
                                    list.clear();
                                }
                            }
                            // Code "0" is success and "-10" goes to Utils.showTokenFail. Any other
                            // code shows the empty view, but only when no rows are loaded yet.
                            if (resBean.getReturnCode().equals("0")) {
                                tv_allcalss_num.setText("共" + resBean.getData().getTotal() + "个班级");
                                pager = Integer.parseInt(resBean.getData().getPage());
                                pagerCount = Integer.parseInt(resBean.getData().getPageCount());
                                if (resBean.getData().getList() != null && resBean.getData().getList().size() != 0) {
                                    // selectPosition records the old row count before appending:
                                    // 10 rows plus a new page of 10 gives selectPosition 10.
                                    // Because the header takes position 0, that position is the
                                    // last old row, so the view stays where the user was
                                    // scrolling. A new adapter is set for every page over the same
                                    // list.
                                    selectPosition = list.size();
                                    list.addAll(resBean.getData().getList());
                                    adapter = new StatisticalListAdapter(context, list);
                                    adapter.notifyDataSetChanged();
                                    listView.setAdapter(adapter);
                                    listView.setSelection(selectPosition);

                                }
                                // With no rows at all the adapter is removed and the empty view
                                // shown. hideEmpty reveals the list only on page 1, since later
                                // pages load into a list that is already visible.
                                if ((pager == 1 && list == null) || list.size() <= 0) {
                                    listView.setAdapter(null);
                                    showEmpty();
                                } else {
                                    if (pager == 1) {
                                        hideEmpty();
                                    }
                                }
                            } else if (resBean.getReturnCode().equals("-10")) {
                                Utils.showTokenFail(context);
                            } else {
                                if (list == null || list.size() <= 0) {
                                    listView.setAdapter(null);
                                    showEmpty();
                                }
                            }
                        }

                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {

                        // On failure a later page steps the counter back so a retry requests the
                        // same page; a failed first page shows the empty view.
                        if (pager > 1) {
                            pager--;
                        } else {
                            showEmpty();
                        }
                        dismissProgressDialog();
                        main_pull_refresh.onFooterRefreshComplete();
                        showToast("网络异常");

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        // The subscription is added to the base class's disposables container.
                        disposables.add(d);
                    }
                });

    }

    /**
     * For example, pager 2 with pagerCount 3 requests page 3; at page 3 the footer closes at once
     * with a no-more-data toast.
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        if (pager < pagerCount) {
            pager++;
            getDataFromServer();
        } else {
            view.onFooterRefreshComplete();
            showToast("没有更多数据");
        }

    }

    /**
     * Pulling down only ends the refresh animation; it does not reload data.
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        view.onHeaderRefreshComplete();
    }

    /**
     * Created in initViews and cancelled in onDestroy.
     */
    Timer timer;

    /**
     * The empty view and the pull-to-refresh list are shown one at a time, never both.
     */
    private void showEmpty() {
        main_pull_refresh.setVisibility(View.GONE);
        linear_empty.setVisibility(View.VISIBLE);
    }

    private void hideEmpty() {
        main_pull_refresh.setVisibility(View.VISIBLE);
        linear_empty.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
