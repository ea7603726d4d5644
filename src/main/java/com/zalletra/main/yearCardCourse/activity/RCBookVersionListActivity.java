/*
 * Shows the books of a course card in a vertical list fetched from the server, and opens a detail
 * dialog when one is tapped. The course card ID comes from the intent, and the member ID and token
 * come from stored properties. All three feed the request that getDateForService starts through
 * getBookVersionFromService. A successful response replaces list, sets the title and fills the
 * adapter. The item click listener then reads from that same list by position.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.RCBookVersionListBean;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.adapter.RCBookVersionListAdapter;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.recyitemspace.SpaceItemVerticalDecoration;
import com.zalletra.utils.AESOperator;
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

public class RCBookVersionListActivity extends BaseActivity {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.rc_recy)
    RecyclerView rcRecy;
    private String token;
    private String memberId;
    private String courseCardId;
    private RCBookVersionListAdapter adapter;
    /**
     * Replaced wholesale by the server's list on success; item clicks index into it, so it must
     * line up with what the adapter shows.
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
        // Both values come from stored properties and must be set before getDateForService builds
        // the request.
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
        int itemSpacing = 36;
        rcRecy.addItemDecoration(new SpaceItemVerticalDecoration(itemSpacing));
    }

    @Override
    protected void initListeners() {
        mainTopLeft.setOnClickListener(this);
        // Created with null data; rows appear only once setNewData is called with the server list.
        adapter = new RCBookVersionListAdapter(null);
        rcRecy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Reads the description and title from list rather than from the adapter, relying
                // on both holding the same items at the same positions.
                Utils.showRCOneBookDetalDialogStr(context,list.get(position).getBookDesc(),list.get(position).getShowTitle());
            }
        });
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        getBookVersionFromService();
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first; this override only adds finishing the screen when the back
        // button is clicked.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.main_top_left:
                finish();
                break;
        }
    }

    //从服务器获取书目列表
    private void getBookVersionFromService() {
        showProgressDialog();
        // Both values are prefixed with "" so a null memberId or courseCardId becomes the text
        // "null" rather than failing.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", "" + memberId);
        map.put("courseCardId", "" + courseCardId);
        // The map is encrypted into one string, and the sign is the MD5 of that string followed by
        // a fixed suffix; the request carries the encrypted params, the sign and the token.
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/choose_book/show_choose_book.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;
        // The request runs on the IO scheduler and its callbacks run on the main thread, which the
        // view updates in onSuccess require.
        RetrofitClient.getInstance(context).getApiService().getChooseBookVersion(ensc, sign, token)
                .subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ObserverCallBack<RCBookVersionListBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(RCBookVersionListBean bookVersionBeanNew) {
                        dismissProgressDialog();
                        if (bookVersionBeanNew != null) {
                            // A return code of "0" marks success; any other code shows the
                            // server's message and leaves the list and title unchanged.
                            if ("0".equals(bookVersionBeanNew.getReturnCode())) {
                                list = bookVersionBeanNew.getData().getBookList();
                                String title = bookVersionBeanNew.getData().getCourseTitle();
                                // A null or empty course title falls back to a fixed title.
                                if (title != null && !"".equals(title)) {
                                    mainTopTitle.setText("" + title);
                                } else {
                                    mainTopTitle.setText("名著精读课程." + "白金年卡");
                                }
                                // A null or empty book list leaves the adapter showing its
                                // previous data.
                                if (list != null && list.size() > 0) {
                                    adapter.setNewData(list);
                                }
                            } else {
                                showToast(bookVersionBeanNew.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
                        // A failure hides the progress dialog and shows a message. The list keeps
                        // its previous contents.
                        dismissProgressDialog();
                        showToast("加载失败，请稍后重试");
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
