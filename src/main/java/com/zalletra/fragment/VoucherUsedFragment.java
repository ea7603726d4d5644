/*
 * Lists the user's expired or used vouchers, which are requested once with couponType 3.
 * getDateForService attaches an empty adapter with a load-more listener. getVoucherFromService
 * then sends an AES-encrypted, MD5-signed map of phone and type together with the stored token. It
 * fills the adapter, or shows the prepared empty view when no items come back. The whole list
 * arrives in one response, so each load-more request is closed at once.
 */
package com.zalletra.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalletra.adapters.VoucherUsedListAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.VoucheBean;
import com.zalletra.main.R;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.recyitemspace.SpaceItemVerticalDecoration;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能描述：已失效
 */

public class VoucherUsedFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Both are read from storage in onCreateCustomerView; the empty defaults hold only until then.
     */
    private String token = "";
    private String phone = "";

    private VoucherUsedListAdapter mQuickAdapter;
    private List<VoucheBean.DataBean.ListBean> list = new ArrayList<>();

    private RelativeLayout emptyView;
    private TextView tvEmpty;

    @BindView(R.id.recy)
    RecyclerView recy;

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        token = StoreUtils.getProperty(getActivity(), "token");
        phone = StoreUtils.getProperty(getActivity(), "phone");

        return inflater.inflate(R.layout.fragment_using_coucher, null);
    }

    @Override
    protected void bindViews(View view) {
        // recy is filled by the @BindView injection, so that binding must already have run when
        // this method is called.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);
        int itemSpacing = 12;
        recy.addItemDecoration(new SpaceItemVerticalDecoration(itemSpacing));
    }

    @Override
    protected void initViews() {
        // Built once with its placeholder text and reused whenever a response has no items.
        emptyView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.ui_empty_view, null);
        tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText("暂无过期或已使用过的代金券");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void getDateForService() {
        super.getDateForService();

        // The adapter starts with no data and gets the list later through setNewData.
        mQuickAdapter = new VoucherUsedListAdapter(null);
        recy.setAdapter(mQuickAdapter);
        // Registering this fragment makes onLoadMoreRequested fire when the list reaches its end.
        mQuickAdapter.setOnLoadMoreListener(this, recy);

        getVoucherFromService();
    }

    private void getVoucherFromService() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        // Concatenating with an empty string sends the text "null" when no phone was stored. Type
        // 3 selects the expired or used coupons that the empty-view text refers to.
        map.put("phone", phone + "");
        map.put("couponType", "3");// 3、已失效
        AESOperator.getInstance();
        String params = AESOperator.enc(map);
        // The sign is the MD5 of the encrypted params plus a constant suffix in UTF-8; params,
        // sign and token are sent together.
        String signs = MD5Util.MD5Encode(
                params + "SIGN_SALT_PLACEHOLDER",
                "UTF-8");
        String shareuri = ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR +
                "v1/mobile/coupon/query/list.mo" + "?params=" + params + "&sign=" + signs + "&token=" + token;
        RetrofitClient.getInstance(getActivity(), ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR).getApiService()
                .couponList(params, signs, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<VoucheBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(VoucheBean voucheBean) {
                        dismissProgressDialog();
                        if (voucheBean != null) {
                            // Comparing from the constant side treats a null return code as a
                            // failure without throwing. A null or empty list shows emptyView;
                            // otherwise setNewData replaces any earlier rows.
                            if ("0".equals(voucheBean.getReturnCode())) {
                                list = voucheBean.getData().getList();
                                if (list != null && list.size() > 0) {
                                    mQuickAdapter.setNewData(list);
                                } else {
                                    mQuickAdapter.setEmptyView(emptyView);
                                }
                            } else {
                                showToast(voucheBean.getReturnMsg());
                            }

                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // Failure only dismisses the dialog opened at the start of the request.
                        dismissProgressDialog();
                    }
                });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoadMoreRequested() {
        // No further pages exist, so completion and the end are reported together. Posting to recy
        // runs them on a later main-thread pass instead of inside the adapter's callback, and
        // loadMoreEnd(true) hides the load-more footer.
        recy.post(new Runnable() {
            @Override
            public void run() {
                mQuickAdapter.loadMoreComplete();
                mQuickAdapter.loadMoreEnd(true);
            }
        });
    }
}
