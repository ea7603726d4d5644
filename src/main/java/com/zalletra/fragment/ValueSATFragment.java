/*
 * Shows the member's work statistics and a preview grid of their shows, which come from two signed
 * requests. getDateForService always requests the job counts, and requests the show list only
 * while the preview list is still empty. Both requests AES-encrypt a memberId map, sign it with an
 * MD5 over the ciphertext plus a constant suffix, and deliver results on the main thread so the
 * callbacks can write straight to the views. The show list is trimmed to six entries in lists,
 * which the grid adapter and the item click handler share by position. The header button and its
 * row toggle the same expanded or collapsed state held in code1.
 */
package com.zalletra.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalletra.adapters.ValueMyXiuAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.ValueSATBean;
import com.zalletra.beanNew.ValueSATMyXiuBean;
import com.zalletra.main.MyShowActivity;
import com.zalletra.main.R;
import com.zalletra.main.WebShowActivity;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.NoScrollGridView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ValueSATFragment extends BaseFragment {

    private Button btn_open;
    private TextView tv_zuopin_num, tv_zan_num, tv_chat_num;
    private ImageView img_more, img_gomake;
    private NoScrollGridView gridView;
    private LinearLayout linear_xiu;
    private RelativeLayout rel_myxiu;

    /**
     * Full show list from the last successful response; it is replaced, not merged, on each
     * success.
     */
    private List<ValueSATMyXiuBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Up to six entries shown in the grid. The adapter is built on this list and item clicks index
     * into it by grid position, so both must use this same list.
     */
    private List<ValueSATMyXiuBean.DataBean.ListBean> lists = new ArrayList<>();
    private Context context;

    private ValueMyXiuAdapter adapter;
    /**
     * False while the show section is expanded. initViews shows linear_xiu and bindViews selects
     * btn_open, which matches this starting value; each toggle flips all three together.
     */
    private Boolean code1 = false;//作品展示 展开、收起

    private String token;
    private View view;

    private DialogProgressHelper dialogProgressHelper;;
    /**
     * Member number read from storage in onCreateCustomerView and sent as memberId by both
     * requests; it is null until that method runs.
     */
    String regNumber=null;

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The stored member number and token are read here, before any request is built, because
        // both request methods depend on them.
        context = getActivity();
        regNumber= StoreUtils.getProperty(context,"KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        return inflater.inflate(R.layout.fragment_value_sat, null);
    }

    @Override
    protected void bindViews(View view) {
        btn_open = view.findViewById(R.id.btn_open);
        // Starts selected to match the expanded state that code1 being false stands for.
        btn_open.setSelected(true);
        tv_zuopin_num = view.findViewById(R.id.tv_zuopin_num);
        tv_zan_num = view.findViewById(R.id.tv_zan_num);
        tv_chat_num = view.findViewById(R.id.tv_chat_num);
        img_more = view.findViewById(R.id.img_more);
        img_gomake = view.findViewById(R.id.img_gomake);
        gridView = view.findViewById(R.id.gridView_file);
        gridView.setFocusable(false);
        linear_xiu = view.findViewById(R.id.linear_xiu);
        rel_myxiu = view.findViewById(R.id.rel_myxiu);
    }

    @Override
    protected void initViews() {

        linear_xiu.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListeners() {
        btn_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // code1 true means collapsed, so this branch expands, selects the button and
                // records the expanded state; the other branch collapses. Example: the first tap,
                // with code1 false, hides linear_xiu and sets code1 to true.
                if (code1) {
                    btn_open.setSelected(true);
                    linear_xiu.setVisibility(View.VISIBLE);
                    code1 = false;
                } else {
                    btn_open.setSelected(false);
                    linear_xiu.setVisibility(View.GONE);
                    code1 = true;
                }
            }
        });
        img_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens MyShowActivity; img_gomake below starts the same activity.
                Intent intent = new Intent(context, MyShowActivity.class);
                startActivity(intent);
            }
        });
        img_gomake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, MyShowActivity.class);
                startActivity(intent);
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // Position indexes lists, the same list the adapter shows, so position 0 is the
                // first of at most six previews. Concatenating with an empty string turns a null
                // URL into the text "null" rather than a null extra.
                Intent intent = new Intent(context, WebShowActivity.class);
                intent.putExtra("jsp", "" + lists.get(position).getWsUrl());
                intent.putExtra("wsId", lists.get(position).getWsId());
                startActivity(intent);
            }
        });
        rel_myxiu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle as btn_open, so the row header and the button share one state.
                if (code1) {
                    btn_open.setSelected(true);
                    linear_xiu.setVisibility(View.VISIBLE);
                    code1 = false;
                } else {
                    btn_open.setSelected(false);
                    linear_xiu.setVisibility(View.GONE);
                    code1 = true;
                }
            }
        });

    }

    @Override
    protected void getDateForService() {
        // Counts are refreshed on every call. The show list is fetched only while lists is empty,
        // because its success handler appends to lists and a second fill would repeat the items.
        super.getDateForService();
        getDataFromServer();
        if (lists.size() <= 0) {
            getDataServerFromServer();
        }
    }

    private void getDataFromServer() {
        // Only this request shows a progress dialog; it is closed in onSuccess and onFailure, not
        // in onFinish.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(getActivity(), null);
        HashMap<String, String> map = new HashMap<>();
        // The memberId map is AES-encrypted into params, and the sign is the MD5 of params
        // followed by a constant suffix, encoded as UTF-8.
        map.put("memberId", regNumber);
        AESOperator.getInstance();
        String params = AESOperator.enc(map);
        String signs = MD5Util.MD5Encode(params + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String shareuri = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/statistics/statisticsMyJob.mo"
                + "?params=" + params + "&sign=" + signs;
        // Network work runs on the IO scheduler and results arrive on the Android main thread,
        // which the callbacks need because they set view text.
        RetrofitClient.getInstance(context).getApiService()
                .statisticsMyJob(params, signs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ValueSATBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ValueSATBean valueSATBean) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        if (valueSATBean != null) {
                            // Return code "0" is success; any other code shows the server's
                            // message as a toast. Example: a myJobNum of 3 produces the text
                            // 已完成3份作品.
                            if (valueSATBean.getReturnCode().equals("0")) {
                                tv_zuopin_num.setText("已完成" + valueSATBean.getData().getMyJobNum() + "份作品");
                                tv_zan_num.setText("" + valueSATBean.getData().getPraiseNum());
                                tv_chat_num.setText("" + valueSATBean.getData().getComNum());

                            } else {
                                showToast(valueSATBean.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {

                        // Failure only closes the dialog; the counters keep whatever text they
                        // already had.
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                    }
                });
    }

    /**
     * Fetches the member's show list from the app server. Unlike getDataFromServer it also sends
     * the stored token, and it shows no progress dialog.
     */
    private void getDataServerFromServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        AESOperator.getInstance();
        String params = AESOperator.enc(map);
        String signs = MD5Util.MD5Encode(params + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String shareuri = ServiceUtilsNew.SERVICE_APP_ADDR + "v1/app/show/queryMemberShowList.mo"
                + "?params=" + params + "&sign=" + signs + "&token=" + token;
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_ADDR).getApiService()
                .queryValueShowList(params, signs, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ValueSATMyXiuBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ValueSATMyXiuBean valueSATMyXiuBean) {

                        if (valueSATMyXiuBean != null) {
                            if (valueSATMyXiuBean.getReturnCode().equals("0")) {
                                // A non-empty list hides the create prompt; an empty one shows it
                                // and leaves the grid as it was.
                                if (valueSATMyXiuBean.getData().getList().size() > 0) {
                                    list = valueSATMyXiuBean.getData().getList();
                                    img_gomake.setVisibility(View.GONE);

                                    // Only the first six items are previewed. Example: 10 items
                                    // copy indices 0 to 5 into lists and show img_more, while 4
                                    // items are all copied and img_more is hidden.
                                    if (list.size() > 6) {
                                        for (int i = 0; i < 6; i++) {
                                            lists.add(list.get(i));
                                        }
                                        img_more.setVisibility(View.VISIBLE);
                                    } else {
                                        lists.addAll(list);
                                        img_more.setVisibility(View.GONE);
                                    }

                                    // Each success builds a new adapter over lists and sets it on
                                    // the grid.
                                    adapter = new ValueMyXiuAdapter(context, lists);
                                    gridView.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    img_gomake.setVisibility(View.VISIBLE);
                                }
                            } else if (valueSATMyXiuBean.getReturnCode().equals("-10")) {
                                Utils.showTokenFail(context);
                            } else {
                                showToast(valueSATMyXiuBean.getReturnMsg());
                            }

                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    // Failures are ignored: no dialog was opened for this request, and the grid
                    // keeps its earlier content.
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }
}
