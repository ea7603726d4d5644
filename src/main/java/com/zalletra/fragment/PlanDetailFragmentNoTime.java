/*
 * Lists the templates of a plan that has no time data, in a list view with a fixed footer.
 * getIntentDate takes the plan bean from the arguments, bindViews finds the list, initViews
 * attaches the footer, and getDateForService sets the adapter. getDateForService depends on both
 * the bean and the list being set already.
 */
package com.zalletra.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.zalletra.adapters.PlanDetailOtOAdapterNoTime;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.ResPlanDetailNoTimeBean;
import com.zalletra.beanNew.TemplateListBean;
import com.zalletra.main.R;
import com.zalletra.view.MListView;

import java.util.List;

/**
 * 方案详情（无时间）
 */

public class PlanDetailFragmentNoTime extends BaseFragment {
    private MListView mListView;
    private LinearLayout footView;
    protected int scrWidth = 0;
    /**
     * Read from the "bookDetailBean" argument. It stays null when that argument is missing, and
     * the list then gets no adapter.
     */
    private ResPlanDetailNoTimeBean bookDetailBean;
    private List<TemplateListBean> templateList;

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The footer is inflated with no parent so that it can be handed to addFooterView later,
        // rather than being attached into a container here.
        footView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.bookplan_detail_list_foot_notime, null);
        return inflater.inflate(R.layout.fragment_plandetail_notime, null);
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // getArguments() is used without a null check, so the fragment must be created with an
        // arguments bundle.
        bookDetailBean = (ResPlanDetailNoTimeBean) getArguments().getSerializable("bookDetailBean");
    }

    @Override
    protected void bindViews(View view) {
        scrWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        mListView = (MListView) view.findViewById(R.id.lv_bookdetail_shuoming_fragment);
    }

    @Override
    protected void initViews() {
        // The footer is added here, before getDateForService sets any adapter; older ListView
        // versions reject footers added after setAdapter.
        mListView.addFooterView(footView);
    }

    @Override
    protected void initListeners() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // getData() is called without a null check, so a non-null bean must carry data. An empty
        // or null template list leaves the list with no adapter, so nothing but the footer shows.
        if (bookDetailBean != null && bookDetailBean.getData().getTemplateList() != null && bookDetailBean.getData().getTemplateList().size() > 0) {
            templateList = bookDetailBean.getData().getTemplateList();
            mListView.setAdapter(new PlanDetailOtOAdapterNoTime(getActivity(), templateList));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }


}
