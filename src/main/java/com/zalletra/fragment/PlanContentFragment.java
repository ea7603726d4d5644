package com.zalletra.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalletra.adapters.CourseBookAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.ResponseALLtoBookDelBean;
import com.zalletra.main.R;
import com.zalletra.view.MyListView;

import java.util.List;

/**
 * Course plan tab of the book detail: the chapter list of "bookDetailBean" (fragment argument).
 */
public class PlanContentFragment extends BaseFragment {
    private MyListView lv_plan_content;
    private TextView tv_nofile;
    private ResponseALLtoBookDelBean bookDetailBean;

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_plan_content, null);
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        bookDetailBean = (ResponseALLtoBookDelBean) getArguments().getSerializable("bookDetailBean");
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
        List<ResponseALLtoBookDelBean.DataBean.ChaptersListEntity> chapterList = bookDetailBean.getData().getChapterList();
        if (chapterList == null || chapterList.size() == 0) {
            tv_nofile.setVisibility(View.VISIBLE);
            tv_nofile.setText("暂无课程计划");
        } else {
            tv_nofile.setVisibility(View.GONE);
            ResponseALLtoBookDelBean.DataBean.CourseDetailBean courseDetail = bookDetailBean.getData().getCourseDetail();
            lv_plan_content.setAdapter(new CourseBookAdapter(getActivity(), chapterList,
                    courseDetail.getProductId(), courseDetail.getIsSubmitAudioJob()));
        }
    }

    @Override
    public void onClick(View v) {
    }
}
