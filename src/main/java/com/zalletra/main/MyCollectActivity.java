/*
 * Shows the signed-in member's saved items in a list that is loaded one page at a time from the
 * message service, with each request encrypted and signed. The isHx intent extra picks what a tap
 * does: with 1 the user may send the item back to the calling screen, and otherwise the user may
 * delete it on the server and then from the list. Paging uses cid as a cursor: after each
 * non-empty page it holds the last item's createDate and is sent back as createDate, so pages are
 * appended to list. memberId and token are read once in getContentViewResId and reused by both
 * requests.
 */
package com.zalletra.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.adapters.AllCollectAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResHxAllCollectBean;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.view.PullToRefreshView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCollectActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    private ImageButton main_top_left;
    private TextView main_top_title;
    private RelativeLayout recording_container;
    private ListView listView;
    private PullToRefreshView main_pull_refresh;
    private AllCollectAdapter adapter;
    private DialogProgressHelper dialogProgressHelper;
    private String memberId;
    private String token;
    /**
     * Every page loaded so far, in order; click positions index straight into it, and a new
     * adapter is built over it after each non-empty page.
     */
    private ArrayList<ResHxAllCollectBean.DataBean> list = new ArrayList<>();
    /**
     * 1 selects send-to-caller mode and any other value selects delete mode; initListeners
     * branches on it, so it must be set before listeners are installed.
     */
    private int isHx = 0;
    /**
     * Empty for the first page, then the createDate of the last loaded item; deleCollect's
     * parameter of the same name shadows it.
     */
    private String cid = "";
    private boolean refresh = false;
    /**
     * Size of list just before a page is appended, so the rebuilt list can scroll back to the
     * first new row.
     */
    private int selectPosition = 0;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // A missing extra gives 0, which means delete mode.
        isHx = getIntent().getIntExtra("isHx", 0);
    }

    @Override
    protected int getContentViewResId() {
        // Read here so both requests below can use them without reading storage again.
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        return R.layout.activity_collect;
    }

    @Override
    protected void bindViews() {
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        recording_container = (RelativeLayout) findViewById(R.id.recording_container);
        listView = (ListView) findViewById(R.id.list);
        main_pull_refresh = (PullToRefreshView) findViewById(R.id.main_pull_refresh);
    }

    @Override
    protected void initViews() {
        main_top_title.setText("收藏");
    }

    @Override
    protected void initListeners() {
        main_top_left.setOnClickListener(this);
        if (isHx == 1) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Type "0" is sent as text; any other type is treated as a URL whose copy in
                    // the ImageLoader disc cache is sent instead.
                    if (list.get(position).getCollectType().equals("0")){
                        final String txt = list.get(position).getCollectContent();
                        new AlertDialog.Builder(MyCollectActivity.this)
                                .setMessage(getResources().getString(R.string.Whether_to_send))
                                .setPositiveButton(getResources().getString(R.string.ok),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                dialog.dismiss();
                                                // The text goes back to the caller with RESULT_OK in
                                                // the "txt" extra of the intent that started this
                                                // screen.
                                                setResult(RESULT_OK, getIntent().putExtra("txt", txt));
                                                finish();
                                            }
                                        }).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setCancelable(false).show();
                    }else{
                    //url
                        final String path = ImageLoader.getInstance().getDiscCache().get(list.get(position).getCollectContent()).getPath();
                        LogUtil.e("ssassasasasasa",path);
                        new AlertDialog.Builder(MyCollectActivity.this)
                                .setMessage(context.getResources().getString(R.string.Whether_to_send))
                                .setPositiveButton(context.getResources().getString(R.string.ok),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                dialog.dismiss();
                                                // The image path goes back as the intent's data Uri,
                                                // not as an extra, so the caller must read it from
                                                // there.
                                                setResult(RESULT_OK, getIntent().setData(Uri.parse(path)));
                                                finish();
                                            }
                                        }).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setCancelable(false).show();
                    }
                }
            });
        } else {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    new AlertDialog.Builder(MyCollectActivity.this)
                            .setMessage(context.getResources().getString(R.string.Whether_to_delete))
                            .setPositiveButton(context.getResources().getString(R.string.ok),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            // The dialog answers later, so the list may have
                                            // shrunk since the tap; an out-of-range position is
                                            // dropped rather than indexed.
                                            if (list != null && position < list.size()) {
                                                // Appending "" turns the cid value into the string
                                                // the request map needs.
                                                deleCollect(list.get(position).getCid() + "", position);
                                            }
                                        }
                                    }).setNegativeButton(context.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setCancelable(false).show();
                }
            });
        }
        main_pull_refresh.setOnHeaderRefreshListener(this);
        main_pull_refresh.setOnFooterRefreshListener(this);
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        initData();
    }

    /**
     * 删除收藏
     */
    private void deleCollect(final String cid, final int position) {
        // Mirrors initData: cid and memberId are put in a map, encrypted to params, signed, and
        // sent with the token; the progress dialog is closed on both success and failure.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(this, null);
        HashMap<String, String> map = new HashMap<>();
        map.put("cid", cid);
        map.put("memberId", memberId);
        String params = AESOperator.getInstance().enc(map);
        // The signature is the MD5 of the encrypted params followed by a fixed salt string, in
        // UTF-8; initData signs the same way.
        String sign = MD5Util.MD5Encode(params + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_MSG_ADDR + "v1/app/collect/del.mo?params=" + params + "&sign=" + sign + "&token=" + token;
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_MSG_ADDR).getApiService().delCollect(params, sign, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverCallBack<ResponseData>() {

            @Override
            public void onSuccess(ResponseData responseData) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                // A returnCode of "0" means the delete took effect; any other code shows the
                // server's returnMsg and leaves the list unchanged.
                if (responseData.getReturnCode().equals("0")) {
                    showToast("删除成功");
                    // Uses the position captured when the item was tapped, then redraws through
                    // the current adapter.
                    list.remove(list.get(position));
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(responseData.getReturnMsg());
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                // On failure only the dialog is closed; the item stays in the list.
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onStart(Disposable d) {
                // Subscriptions are added to the inherited disposables collection along with those
                // from initData.
                disposables.add(d);
            }
        });
    }

    /**
     * Fetches the page after the cursor cid and appends it; it runs once from getDateForService
     * and again on each footer pull.
     */
    private void initData() {
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        HashMap<String, String> map = new HashMap<>();
        // The cursor goes out under the key createDate; an empty value asks for the first page.
        map.put("createDate", cid);
        map.put("memberId", memberId);
        String params = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(params + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_MSG_ADDR + "v1/app/collect/pullCollectList.mo?params=" + params + "&sign=" + sign + "&token=" + token;
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_MSG_ADDR).getApiService().pullCollectList(params, sign, token).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverCallBack<ResHxAllCollectBean>() {
            @Override
            public void onSuccess(ResHxAllCollectBean resHxAllCollectBean) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                // Both indicators are stopped because either the first load or a footer pull can
                // start this request.
                main_pull_refresh.onHeaderRefreshComplete();
                main_pull_refresh.onFooterRefreshComplete();
                if (resHxAllCollectBean != null) {
                    if (resHxAllCollectBean.getReturnCode().equals("0")) {
                        if (list != null) {
                            selectPosition = list.size();
                        }
                        recording_container.setVisibility(View.GONE);
                        List<ResHxAllCollectBean.DataBean> listPart = resHxAllCollectBean.getData();
                        // An empty page shows "no more data" and leaves cid alone, so the next
                        // footer pull sends the same request again.
                        if (listPart.size() > 0) {
                            list.addAll(listPart);
                            // E.g. after a page whose last item has createDate D, the next request
                            // asks for items after D.
                            cid = list.get(list.size() - 1).getCreateDate();
                            // The adapter is rebuilt on every page, so setSelection is needed;
                            // with 20 rows shown and 20 more added, selectPosition is 20 and the
                            // first new row is shown.
                            adapter = new AllCollectAdapter(context, list);
                            listView.setAdapter(adapter);
                            listView.setSelection(selectPosition);
                        } else {
                            showToast("没有更多数据");
                        }
                        // The empty-state container appears only when nothing has been loaded at
                        // all, not when a later page is empty.
                        if (list != null && list.size() > 0) {
                            recording_container.setVisibility(View.GONE);
                        } else {
                            recording_container.setVisibility(View.VISIBLE);
                        }
                    } else {
                        showToast(resHxAllCollectBean.getReturnMsg());
                    }
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                // On failure the list and cursor stay as they were, so a later footer pull retries
                // the same page.
                main_pull_refresh.onHeaderRefreshComplete();
                main_pull_refresh.onFooterRefreshComplete();
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onStart(Disposable d) {
                disposables.add(d);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_top_left:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Swaps the content for the view_null layout once base teardown has run.
        super.setContentView(R.layout.view_null);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Starts the next-page request; the indicator is stopped at once here, and again when the
        // request ends.
        initData();
        refresh = false;
        main_pull_refresh.onFooterRefreshComplete();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A header pull only sets the flag and stops the indicator; it starts no request and the
        // list is unchanged.
        refresh = true;
        main_pull_refresh.onHeaderRefreshComplete();
    }
}
