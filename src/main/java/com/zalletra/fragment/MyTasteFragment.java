/*
 * Shows a member's taste scores as six progress bars with percentage labels, plus an experience
 * grid that a header row collapses and expands. getDateForService sends two independent signed
 * requests, readTaste then readExperience, each carrying the member id encrypted and signed with
 * MD5 over the encrypted string plus a fixed suffix. Both replies are handled on the main thread
 * in whatever order they arrive, since neither depends on the other. readTaste fills bars 1 to 6
 * with language, society, art, math, science and education; readExperience sets the grid's adapter
 * when its list is non-empty. Non-zero return codes show the server's message, and network
 * failures change nothing on screen.
 */
package com.zalletra.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalletra.adapters.ExperienceAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.ExperienceBean;
import com.zalletra.beanNew.ExperienceTBean;
import com.zalletra.main.R;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.view.NoScrollGridView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyTasteFragment extends BaseFragment {

    ProgressBar my_progress_1;
    ProgressBar my_progress_2;
    ProgressBar my_progress_3;
    ProgressBar my_progress_4;
    ProgressBar my_progress_5;
    ProgressBar my_progress_6;
    TextView tv_code_1;
    TextView tv_code_2;
    TextView tv_code_3;
    TextView tv_code_4;
    TextView tv_code_5;
    TextView tv_code_6;
    NoScrollGridView gridView;

    LinearLayout ly_yueli;
    /**
     * Experience entries from the latest successful reply; the grid adapter is built from the same
     * reply data.
     */
    private List<ExperienceBean.DataEntity> list = new ArrayList<>();
    /**
     * True while the grid is shown; it starts true, so the first tap on ly_yueli hides the grid.
     */
    Boolean code1 =true;
    String regNumber=null;
    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The member id is read once when the view is created and sent as memberId in both
        // requests.
        regNumber = StoreUtils.getProperty(getActivity(), "KEY_REG_NUMBER");
        // Inflating with a null parent means the root element's layout_* attributes are not
        // applied against the container.
        return inflater.inflate(R.layout.fragment_taste,null);
    }

    @Override
    protected void bindViews(View view) {
        my_progress_1 = (ProgressBar) view.findViewById(R.id.my_progress_1);
        my_progress_2 = (ProgressBar) view.findViewById(R.id.my_progress_2);
        my_progress_3 = (ProgressBar) view.findViewById(R.id.my_progress_3);
        my_progress_4 = (ProgressBar) view.findViewById(R.id.my_progress_4);
        my_progress_5 = (ProgressBar) view.findViewById(R.id.my_progress_5);
        my_progress_6 = (ProgressBar) view.findViewById(R.id.my_progress_6);
        tv_code_1 = (TextView) view.findViewById(R.id.tv_code_1);
        tv_code_2 = (TextView) view.findViewById(R.id.tv_code_2);
        tv_code_3 = (TextView) view.findViewById(R.id.tv_code_3);
        tv_code_4 = (TextView) view.findViewById(R.id.tv_code_4);
        tv_code_5 = (TextView) view.findViewById(R.id.tv_code_5);
        tv_code_6 = (TextView) view.findViewById(R.id.tv_code_6);
        gridView = (NoScrollGridView) view.findViewById(R.id.gridView_file);
        ly_yueli= (LinearLayout) view.findViewById(R.id.ly_yueli);
    }

    @Override
    protected void initViews() {
        gridView.setFocusable(false);
    }

    @Override
    protected void initListeners() {

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        ly_yueli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips visibility and the flag together, so they stay in step as long as
                // nothing else changes the grid's visibility.
                if(code1){
                    gridView.setVisibility(View.GONE);
                    code1=false;
                }else{
                    gridView.setVisibility(View.VISIBLE);
                    code1=true;
                }
            }
        });
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // The two requests are fired back to back without waiting for each other.
        getDataServerFromServer();
        getDataFromServer();
    }

    private void getDataFromServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        String params = AESOperator.getInstance().enc(map);
        // The signature is taken over the already encrypted params, so it must be computed after
        // enc and sent with it unchanged.
        String sign=MD5Util.MD5Encode(params + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String url=ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/statistics/readExperience.mo?params=" + params + "&sign=" + sign;
        // This client is obtained with the single-argument getInstance, without an explicit base
        // address.
        RetrofitClient.getInstance(getActivity()).getApiService().readExperience(params,sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ExperienceBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);//将任务加入
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(ExperienceBean experienceBean) {
                        if(experienceBean==null){
                            return;
                        }
                        // Success is a string comparison against "0"; a null or empty list leaves
                        // the grid's current adapter in place.
                        if(experienceBean.getReturnCode().equals("0")){
                            list= experienceBean.getData();
                            if(list!=null&&list.size()>0){
                                // The adapter takes the reply's list directly, the same object
                                // just stored in list.
                                ExperienceAdapter adapter = new ExperienceAdapter(getActivity(),experienceBean.getData());
                                gridView.setAdapter(adapter);
                            }
                        }else{
                            showToast(experienceBean.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {

                    }
                });
    }

    private void getDataServerFromServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        String params = AESOperator.getInstance().enc(map);
        String sign=MD5Util.MD5Encode(params + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String url=ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/statistics/readTaste.mo?params=" + params + "&sign=" + sign;
        RetrofitClient.getInstance(getActivity()).getApiService().readTaste(params,sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ExperienceTBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);//将任务加入
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(ExperienceTBean experienceTBean) {
                        if(experienceTBean==null){
                            return;
                        }
                        if(experienceTBean.getReturnCode().equals("0")){
                            // Each score string is parsed and used as the bar's progress as is,
                            // and the same string gets "%" appended for its label, so "35" gives
                            // progress 35 and the text "35%".
                            my_progress_1.setProgress(Integer.parseInt(experienceTBean.getData().getLanguage()));
                            my_progress_2.setProgress(Integer.parseInt(experienceTBean.getData().getSociety()));
                            my_progress_3.setProgress(Integer.parseInt(experienceTBean.getData().getArt()));
                            my_progress_4.setProgress(Integer.parseInt(experienceTBean.getData().getMath()));
                            my_progress_5.setProgress(Integer.parseInt(experienceTBean.getData().getScience()));
                            my_progress_6.setProgress(Integer.parseInt(experienceTBean.getData().getEducation()));
                            // Labels follow the same pairing as the bars: 1 language, 2 society, 3
                            // art, 4 math, 5 science, 6 education.
                            tv_code_1.setText(experienceTBean.getData().getLanguage() + "%");
                            tv_code_2.setText(experienceTBean.getData().getSociety() + "%");
                            tv_code_3.setText(experienceTBean.getData().getArt() + "%");
                            tv_code_4.setText(experienceTBean.getData().getMath() + "%");
                            tv_code_5.setText(experienceTBean.getData().getScience() + "%");
                            tv_code_6.setText(experienceTBean.getData().getEducation() + "%");
                        }else{
                            showToast(experienceTBean.getReturnMsg());
                        }
                    }

                    // A failed taste request leaves the bars and labels at whatever they last
                    // showed.
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {

                    }
                });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
