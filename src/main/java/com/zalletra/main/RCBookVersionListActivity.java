/*
 * Shows the book versions offered for one course card as a vertical list, and opens a dialog with
 * a book's description when a row is tapped. The course card id comes from the launching intent,
 * and the member id and token come from stored properties. getBookVersionFromService sends the
 * member and course card ids, encrypted and signed, in a GET request. On return code "0" the
 * response's book list replaces the list field and is given to the adapter, and the title bar
 * shows the course title. The item click handler reads from that same list field, so a row
 * position maps into the last list received.
 */
package com.zalletra.main;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zalletra.adapters.RCBookVersionListAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.RCBookVersionListBean;
import com.zalletra.recyitemspace.SpaceItemVerticalDecoration;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// 书籍版本列表页
public class RCBookVersionListActivity extends BaseActivity {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.rc_recy)
    RecyclerView rcRecy;
    private String memberId;
    private String token;
    private String courseCardId;
    private RCBookVersionListAdapter adapter;
    /**
     * Starts empty and is replaced by the server's book list; the click handler indexes into it by
     * adapter position, so it must hold the same items the adapter shows.
     */
    private List<RCBookVersionListBean.DataBean.BookListBean> list = new ArrayList<>();

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        courseCardId = getIntent().getStringExtra("courseCardId");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_rc_book_list;
    }

    @Override
    protected void bindViews() {
        // Member id and token are read from stored properties and used later by
        // getBookVersionFromService to build the request.
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        mainTopLeft.setVisibility(View.VISIBLE);
        mainTopLeft.setImageResource(R.drawable.icon_back_blue_normal);
    }

    @Override
    protected void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcRecy.setLayoutManager(linearLayoutManager);
        // A spacing of 36 is passed to the vertical item decoration between rows.
        int h = 36;
        rcRecy.addItemDecoration(new SpaceItemVerticalDecoration(h));
    }

    @Override
    protected void initListeners() {
        mainTopLeft.setOnClickListener(this);
        // The adapter starts with no data; rows appear once setNewData is called with the server's
        // list.
        adapter = new RCBookVersionListAdapter(null);
        rcRecy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped book's description and display title to a dialog.
                Utils.showRCOneBookDetalDialogStr(context,
                        list.get(position).getBookDesc(),
                        list.get(position).getShowTitle());
            }
        });
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        getBookVersionFromService();//请求书籍版本数据
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.main_top_left:
                finish();
                break;
        }
    }

    /**
     * 获取书籍版本数据
     */
    private void getBookVersionFromService() {
        // The progress dialog shown here is dismissed in both the success and failure callbacks.
        showProgressDialog();
        HashMap<String, String> map = new HashMap<String, String>();
        // Concatenating with "" means a null member id or course card id is sent as the text
        // "null".
        map.put("memberId", "" + memberId);
        map.put("courseCardId", "" + courseCardId);
        // The parameter map is encrypted into one string, and the signature is the MD5 of that
        // string followed by a fixed suffix; both go into the query string.
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "YOUR_SIGN_SALT", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/choose_book/show_choose_book.mo?params=" + ensc
                + "&sign=" + sign;
        LogUtil.e("respose11", url);
        // The token is appended after the log call, so the logged URL does not contain it.
        url = url + "&token=" + token;
        HttpUtils http = new HttpUtils();
        // Cached GET responses from this HttpUtils instance expire after 200 ms.
        http.configCurrentHttpCacheExpiry(200);
        httpHandler = http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                String myResult = responseInfo.result;
                LogUtil.e("respose11", myResult);
                // A null or empty body, or one that parses to null, leaves the screen unchanged.
                if (myResult != null && !"".equals(myResult)) {
                    RCBookVersionListBean resBean = JsonUtil.parseJsonToBean(myResult, RCBookVersionListBean.class);
                    if (resBean != null) {
                        // Return code "0" is the success case; any other code shows the server's
                        // message as a toast.
                        if ("0".equals(resBean.getReturnCode())) {
                            list = resBean.getData().getBookList();
                            String title = resBean.getData().getCourseTitle();
                            // A null or empty course title falls back to a fixed default title.
                            if (title != null && !"".equals(title)) {
                                mainTopTitle.setText("" + title);
                            } else {
                                mainTopTitle.setText("名著精读课程.白金年卡");
                            }
                            // A null or empty list is not passed to the adapter, so rows already
                            // shown stay on screen.
                            if (list != null && list.size() > 0) {
                                adapter.setNewData(list);
                            }
                        } else {
                            showToast(resBean.getReturnMsg());
                        }
                        httpHandler = null;
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                httpHandler = null;
            }
        });
    }

}
