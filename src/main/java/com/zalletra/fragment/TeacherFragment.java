/*
 * Shows a product's teacher information in two independent parts. A request carrying the stored
 * member number and the activity's productId is encrypted, signed and sent through Retrofit, and a
 * non-empty teacher list in the reply is bound to a list view through TeacherAdapter. Separately,
 * an HTML synopsis from the fragment arguments is parsed inside a MyAsyncTask, with its images
 * fetched from their URLs, and set on a text view. The synopsis view is made visible when a
 * successful reply holds a null or empty list. Both results write into views looked up in
 * bindViews, so binding must come first.
 */
package com.zalletra.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalletra.adapters.TeacherAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.TeacherDetailBean;
import com.zalletra.main.R;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.task.MyAsyncTask;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.view.MListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 明星讲师
 */

public class TeacherFragment extends BaseFragment {

    private Context mContext;
    private String regNumber;
    private String html;
    private String productId;
    /**
     * Assigned only in doInBack of initDate and read in postTask; stays null until parsing
     * finishes.
     */
    private Spanned sp = null;
    private TextView tv_teacher_synopsis;
    private MListView teacher_ls;
    /**
     * Replaced by the server's list in prase; the initial empty list is never given to an adapter.
     */
    private List<TeacherDetailBean.DataBean> list = new ArrayList<>();
    private TeacherAdapter teacherAdapter;
    private DialogProgressHelper dialogProgressHelper;

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // The stored member number becomes the memberId of the teacher request.
        regNumber = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
        return inflater.inflate(R.layout.fragment_teacher, null);
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // productId comes from the host activity's intent, while the synopsis HTML comes from this
        // fragment's own arguments, so getArguments() must not be null here.
        productId = getActivity().getIntent().getStringExtra("productId");
        html = getArguments().getString("teacherSynopsis");
    }

    @Override
    protected void bindViews(View view) {
        tv_teacher_synopsis = (TextView) view.findViewById(R.id.tv_teacher_synopsis);
        teacher_ls = (MListView) view.findViewById(R.id.teacher_ls);
        teacher_ls.setFocusable(false);

    }

    @Override
    protected void initViews() {
        getDataFromServer();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        initDate();
    }

    private void getDataFromServer() {

        HashMap<String, String> requestMap = new HashMap<String, String>();
        // The progress dialog opened here is closed in both onSuccess and onFailure, never in
        // onFinish.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(mContext, null);
        requestMap.put("memberId", regNumber);
        requestMap.put("productId", productId);
        // The whole parameter map is encrypted into one string, and the sign is the MD5 of that
        // ciphertext followed by a fixed suffix, so changing either parameter changes both values
        // sent.
        String encValueAes = AESOperator.getInstance().enc(requestMap);
        String sign = MD5Util.MD5Encode(encValueAes + "SIGN_SALT_PLACEHOLDER", "UTF-8");

        String URL = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/product_course/get_famous_teacher_info.mo?params=" + encValueAes + "&sign=" + sign;

        // The call runs on the IO scheduler and its callbacks on the main thread, which lets prase
        // update views directly.
        RetrofitClient.getInstance(mContext).getApiService()
                .getFamousTeacherInfo(encValueAes,sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<TeacherDetailBean>() {

                    @Override
                    public void onStart(Disposable disposable) {
                        // Registers the subscription in the inherited disposables collection.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(TeacherDetailBean  responseData) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        prase(responseData);
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    private void prase(TeacherDetailBean teacherDetailBean) {
        // A null response is dropped without feedback, and a returnCode other than "0" only shows
        // the server's message as a toast.
        if(teacherDetailBean!=null){
            if(teacherDetailBean.getReturnCode().equals("0")){
                list = teacherDetailBean.getData();
                // With code "0", a non-empty list hides the synopsis and fills the list, while
                // null or empty data shows the synopsis instead.
                if(list!=null&&list.size()>0){
                    tv_teacher_synopsis.setVisibility(View.GONE);
                    teacherAdapter = new TeacherAdapter(getActivity(), list);
                    teacher_ls.setAdapter(teacherAdapter);
                }else{
                    tv_teacher_synopsis.setVisibility(View.VISIBLE);
                }
            }else{
                showToast(teacherDetailBean.getReturnMsg());
            }
        }
    }


    private void initDate() {
        new MyAsyncTask() {
            @Override
            public void preTask() {

            }

            @Override
            public void doInBack() {
                // Html.fromHtml calls this getter for each img tag while it parses, and each call
                // opens a network stream, which is why parsing happens in doInBack.
                Html.ImageGetter imgGetter = new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String url) {
                        Drawable drawable = null;

                        URL urlImage = null;
                        InputStream is = null;
                        try {
                            urlImage = new URL(url);
                            is = (InputStream) urlImage.getContent();
                            LogUtil.e("fdsfdd",is.toString());
                            drawable = Drawable.createFromStream(is, "");
                            if (drawable != null) {
                                // A Drawable's bounds start empty, so without setting them to the
                                // intrinsic size the image would take no space in the text.
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                                        drawable.getIntrinsicHeight());
                            }

                        } catch (RuntimeException e) {
                            throw e; // don't catch RuntimeException

                        } catch (Exception e) {
                            // Checked failures such as a malformed URL or an IO error give a null
                            // drawable for that image alone, so the remaining HTML still parses.
                            drawable = null;
                        } finally {
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException e) {
                                    // ignore close failure
                                }
                            }
                        }

                        return drawable;
                    }
                };
                // No tag handler is passed, so tags that fromHtml does not know get its default
                // handling.
                sp = Html.fromHtml(html, imgGetter, null);
            }

            @Override
            public void postTask() {
                // Shows the Spanned built in doInBack, including whatever images loaded.
                tv_teacher_synopsis.setText(sp);
            }
        }.execute();
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
