package com.zalletra.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalletra.adapters.CourseBookAdapterNoTime;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.ResALLtoBookDelBeanNoTime;
import com.zalletra.main.R;
import com.zalletra.view.MyListView;

import java.util.List;

/**
 * Course plan tab of the book detail without a timetable: the chapter list of "bookDetailBean".
 */
public class PlanContentFragmentNoTime extends BaseFragment {
    private MyListView lv_plan_content;
    private TextView tv_nofile;
    private ResALLtoBookDelBeanNoTime bookDetailBean;

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_plan_content, null);
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        bookDetailBean = (ResALLtoBookDelBeanNoTime) getArguments().getSerializable("bookDetailBean");
    }

    @Override
    protected void bindViews(View view) {
        lv_plan_content = (MyListView) view.findViewById(R.id.lv_plan_content);
        tv_nofile = (TextView) view.findViewById(R.id.tv_nofile);
    }

    @Override
    protected void initViews() {
        lv_plan_content.setFocusable(false);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        List<ResALLtoBookDelBeanNoTime.DataBean.ChaptersListEntity> chapterList = bookDetailBean.getData().getChapterList();
        if (chapterList == null || chapterList.size() == 0) {
            tv_nofile.setVisibility(View.VISIBLE);
            tv_nofile.setText("暂无课程计划");
        } else {
            tv_nofile.setVisibility(View.GONE);
            ResALLtoBookDelBeanNoTime.DataBean.CourseDetailBean courseDetail = bookDetailBean.getData().getCourseDetail();
            lv_plan_content.setAdapter(new CourseBookAdapterNoTime(getActivity(), chapterList,
                    courseDetail.getProductId()));
        }
    }

    @Override
    public void onClick(View v) {
    }
}
