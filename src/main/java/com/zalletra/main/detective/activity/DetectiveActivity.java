/*
 * Shows a list of questions with their options, correct answers and the user's answers for one
 * room. On data load it reads the member id from storage and the room id from the launching
 * intent. It sends both, AES-encrypted and MD5-signed, to the home service on an IO thread,
 * showing a progress dialog meanwhile. It handles the reply on the main thread and gives the
 * question list to DetecAdapter2 when the return code is "0". A bar view is sized to the status
 * bar height, and the top-left button closes the screen.
 */
package com.zalletra.main.detective.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletra.base.BaseActivity;
import com.zalletra.main.R;
import com.zalletra.main.detective.adapter.DetecAdapter2;
import com.zalletra.main.detective.bean.DetectiveBean;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.DisplayUtils;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StatusBarUtil;
import com.zalletra.utils.StoreUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class DetectiveActivity extends BaseActivity {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.view_bar)
    View viewBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initViews and refilled on each successful response, because setData replaces its
     * whole list.
     */
    private DetecAdapter2 adapter;
    /**
     * Comes from the "roomId" intent extra and goes into the request next to the member id.
     */
    private String roomId;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_detective;
    }

    @Override
    protected void bindViews() {
        // getDataFromService sends whatever this holds, so the extra is read here before any
        // request is made.
        roomId = getIntent().getStringExtra("roomId");
        int navBarH = getStatusBarHeight(context);
        // Gives the bar view the status bar height in pixels.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) viewBar.getLayoutParams();
        lp.height = navBarH;
        viewBar.setLayoutParams(lp);
    }

    @Override
    protected void initViews() {
        adapter = new DetecAdapter2(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void intData() {
        super.intData();
        // The member id is the stored property under "KEY_REG_NUMBER".
        String memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        getDataFromService(memberId);
    }

    private void getDataFromService(String memberId) {
        Map<String, String> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("roomId", roomId);
        // The parameter map becomes one encrypted string, and the signature is the MD5 of that
        // string plus a fixed salt, so the service receives both values.
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "YOUR_SIGN_SALT", "UTF-8");
        RetrofitClient.getInstance(this, ServiceUtilsNew.SERVICE_HOME_ADDR).getApiService().getDetective(ensc, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<DetectiveBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        // Keeps the subscription in the activity's shared disposables collection.
                        disposables.add(d);
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(DetectiveBean model) {
                        dismissProgressDialog();
                        // Only a non-null response with return code "0" and non-null data updates
                        // the list, and any other reply leaves the current rows unchanged.
                        if (model != null && "0".equals(model.getReturnCode())) {
                            if (model.getData() != null) {
                                adapter.setData(model.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        // The dialog is dismissed on success, failure and finish alike, so it
                        // closes whichever callbacks arrive.
                        dismissProgressDialog();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only devices whose brand is exactly "nubia" go full screen, and all others have the root
        // view set not to fit system windows.
        if (Build.BRAND.equals("nubia")) {
            StatusBarUtil.fullScreen(this);
        } else {
            StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        }
    }

    @OnClick(R.id.main_top_left)
    public void onViewClicked() {
        finish();
    }
    /**
     * Gets the internal status_bar_height resource id by reflection and turns it into pixels. If
     * the class, field or lookup fails, it returns 20 dp converted through DisplayUtils.
     */
    private int getStatusBarHeight(Context context) {
        int sbar = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The field holds an int resource id, which is parsed from its string form.
            int x = Integer.parseInt(field.get(obj).toString());
            sbar = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
            sbar = DisplayUtils.dip2px(context, 20);
        }
        return sbar;
    }
}
