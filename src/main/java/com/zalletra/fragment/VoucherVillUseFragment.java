/*
 * Loads the user's vouchers of coupon type "2" from the pay service and shows them in a
 * RecyclerView, also writing the server's total onto a button in the host activity. onAttach finds
 * that button, onCreateCustomerView reads the stored token and phone, bindViews and initViews
 * prepare the list and its empty view, and getDateForService creates the adapter and sends the
 * request. The request parameters are AES-encrypted and signed with an MD5 of the ciphertext. The
 * call runs on an IO thread and its result is handled on the main thread. Load-more requests are
 * closed at once, so the list never grows past the first response.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalletra.adapters.VoucherVillUseListAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.VoucheBean;
import com.zalletra.main.MyVoucherActivity;
import com.zalletra.main.R;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.recyitemspace.SpaceItemVerticalDecoration;
import com.zalletra.recymanager.LinearLayoutTryCManager;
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
 * Lists vouchers that are about to take effect.
 */

public class VoucherVillUseFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Null unless the host is a MyVoucherActivity, which is why onSuccess checks it before setting
     * the count.
     */
    private Button btn_villusefragment;
    @BindView(R.id.recy)
    RecyclerView recy;
    private VoucherVillUseListAdapter mQuickAdapter;

    private List<VoucheBean.DataBean.ListBean> list=new ArrayList<>();
    /**
     * Read from stored properties in onCreateCustomerView and sent as the token query value with
     * each request.
     */
    private String token="";
    private String phone="";
    private RelativeLayout emptyView;
    private TextView tvEmpty;





    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // The cast is guarded, so under any other host the button stays null and the count is
        // simply not shown.
        if(activity instanceof MyVoucherActivity){
            btn_villusefragment=((MyVoucherActivity)activity).findViewById(R.id.btn_villusefragment);
        }
    }


    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        token = StoreUtils.getProperty(getActivity(), "token");
        phone = StoreUtils.getProperty(getActivity(), "phone");
        return inflater.inflate(R.layout.fragment_using_coucher, null);
    }

    @Override
    protected void bindViews(View view) {
        LinearLayoutTryCManager linearLayoutManager=new LinearLayoutTryCManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);
        int itemSpacing=12;
        recy.addItemDecoration(new SpaceItemVerticalDecoration(itemSpacing));
    }

    @Override
    protected void initViews() {
        // Inflated once and handed to the adapter only when a successful response carries no
        // items.
        emptyView= (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.ui_empty_view, null);
        tvEmpty=emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText("还没有即将生效代金券");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // The adapter starts with no data; rows arrive in onSuccess through setNewData.
        mQuickAdapter=new VoucherVillUseListAdapter(null);
        recy.setAdapter(mQuickAdapter);
        // Registers this fragment as the load-more listener tied to recy, which leads to
        // onLoadMoreRequested.
        mQuickAdapter.setOnLoadMoreListener(this,recy);
        getVoucherFromService();

    }

    /**
     * Builds an encrypted, signed query for coupon type "2", sends it through the Retrofit service
     * and fills the adapter or the empty view from the reply, with a progress dialog shown until a
     * success or failure callback arrives.
     */
    private void getVoucherFromService() {
        showProgressDialog();
        HashMap map = new HashMap();
        map.put("phone",""+phone);
        map.put("couponType", "2");
        // The ciphertext is the params value, and the sign is the MD5 of that ciphertext followed
        // by a fixed salt.
        String desEncode = AESOperator.getInstance().enc(map);
        String md5 = MD5Util.MD5Encode(desEncode + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR + "v1/mobile/coupon/query/list.mo" + "?params=" + desEncode
                + "&sign=" + md5 + "&token=" + token;

        RetrofitClient.getInstance(getActivity(), ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR)
                .getApiService()
                .couponList(desEncode, md5, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<VoucheBean>() {
                    @Override
                    public void onSuccess(VoucheBean voucheBean) {
                        dismissProgressDialog();
                        if(voucheBean!=null){
                            // Only return code "0" counts as success; any other code shows the
                            // server's message and leaves the list as it was.
                            if("0".equals(voucheBean.getReturnCode())){
                                if(btn_villusefragment!=null){
                                    // For example, a total of 5 sets the label to "待生效(5)".
                                    btn_villusefragment.setText("待生效("+voucheBean.getData().getTotal()+")");
                                }
                                list = voucheBean.getData().getList();
                                // A null or empty list shows the empty view and keeps whatever
                                // data the adapter already held.
                                if(list!=null&&list.size()>0){
                                    mQuickAdapter.setNewData(list);
                                }
                                else{
                                    mQuickAdapter.setEmptyView(emptyView);
                                }

                            }else{
                                showToast(voucheBean.getReturnMsg());
                            }

                        }


                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // A failure only hides the dialog, and the list keeps its current
                        // contents.
                        dismissProgressDialog();

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        // Added to the shared disposables collection so the subscription can be
                        // disposed along with the fragment's others.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Posted to the view's queue, so the adapter's load-more state changes on a later
        // main-thread pass rather than inside the callback that asked for more.
        recy.post(new Runnable() {
            @Override
            public void run() {
                mQuickAdapter.loadMoreComplete();
                // Passing true marks loading as finished and hides the load-more footer, so this
                // single page is all the list shows.
                mQuickAdapter.loadMoreEnd(true);
            }
        });

    }
}
