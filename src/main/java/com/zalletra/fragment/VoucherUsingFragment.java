/*
 * Lists the user's usable vouchers, which are requested with couponType 1, and writes the server's
 * total into a tab button on the host activity. onAttach looks that button up only when the host
 * is MyVoucherActivity, so the success handler checks it for null. getDateForService attaches an
 * empty adapter. getVoucherFromService then sends the AES-encrypted, MD5-signed map of phone and
 * type with the stored token, and fills the list or shows the empty view. No paging is set up,
 * because one response carries the whole list.
 */
package com.zalletra.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalletra.adapters.VoucherUsingListAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.VoucheBean;
import com.zalletra.main.MyVoucherActivity;
import com.zalletra.main.R;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.recyitemspace.SpaceItemVerticalDecoration;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.DisplayUtils;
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
 * 功能描述：可用代金券
 */

public class VoucherUsingFragment extends BaseFragment {
    private String token = "";
    private String phone = "";

    private VoucherUsingListAdapter adapter;
    private List<VoucheBean.DataBean.ListBean> list = new ArrayList<>();
    private RelativeLayout emptyView;
    private TextView tvEmpty;
    /**
     * Button found in the host activity's views, not in this fragment's layout; it is null when
     * the host is not MyVoucherActivity.
     */
    private Button btn_usingfragment;

    @BindView(R.id.recy)
    RecyclerView recy;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any other host leaves btn_usingfragment null, and onSuccess checks for that before
        // writing the count.
        if (activity instanceof MyVoucherActivity) {
            btn_usingfragment = ((MyVoucherActivity) activity).findViewById(R.id.btn_usingfragment);
        }
    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Token and phone are read before the layout is inflated, because the request later sends
        // both.
        token = StoreUtils.getProperty(getActivity(), "token");
        phone = StoreUtils.getProperty(getActivity(), "phone");
        return inflater.inflate(R.layout.fragment_using_coucher, null);
    }

    @Override
    protected void bindViews(View view) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);
        // The spacing is 20 px converted with DisplayUtils.px2dip for the current display.
        int itemSpacing = DisplayUtils.px2dip(getActivity(), 20.0F);
        recy.addItemDecoration(new SpaceItemVerticalDecoration(itemSpacing));
    }

    @Override
    protected void initViews() {
        // Prepared once and reused whenever a response has no usable coupons.
        emptyView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.ui_empty_view, null);
        tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText("暂无可用代金券");
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();

        // The adapter starts empty, and no load-more listener is registered here.
        adapter = new VoucherUsingListAdapter(null);
        recy.setAdapter(adapter);

        getVoucherFromService();
    }

    private void getVoucherFromService() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        // Concatenating with an empty string sends the text "null" when no phone was stored; type
        // 1 selects usable coupons.
        map.put("phone", phone + "");
        map.put("couponType", "1");// 1、可用
        AESOperator.getInstance();
        String params = AESOperator.enc(map);
        // The sign is the MD5 of the encrypted params plus a constant suffix in UTF-8, sent with
        // params and token.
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
                            // Return code "0" is success. Checking from the constant side lets a
                            // null code fall through to the toast branch without throwing.
                            if ("0".equals(voucheBean.getReturnCode())) {
                                if (null != btn_usingfragment) {
                                    // The button shows the server's total, not the size of list.
                                    // Example: a total of 5 produces 可用(5).
                                    btn_usingfragment.setText("可用(" + voucheBean.getData().getTotal() + ")");
                                }
                                list = voucheBean.getData().getList();
                                // A null or empty list shows emptyView; otherwise setNewData
                                // replaces the rows.
                                if (list != null && list.size() > 0) {
                                    adapter.setNewData(list);
                                } else {
                                    adapter.setEmptyView(emptyView);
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
                        // Failure only dismisses the progress dialog, so the list and the button
                        // text stay unchanged.
                        dismissProgressDialog();
                    }
                });
    }

    @Override
    public void onClick(View v) {

    }

}
