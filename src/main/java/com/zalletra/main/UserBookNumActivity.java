/*
 * Shows another user's courses in a grid. getIntentDate reads the course array and the user fields
 * from the intent. initViews attaches a UserBookNumAdapter, and loadData copies the array into
 * mList and the adapter. Tapping a cell opens PersonageCourseDetailActivity with that course's
 * ids, and the four view fields are filled by UserBookNumActivity_ViewBinding.
 */
package com.zalletra.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.zalletra.adapters.UserBookNumAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.UserProfileBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 他人主页课程
 */
public class UserBookNumActivity extends BaseActivity {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.swipe_target)
    GridView swipeTarget;
    @BindView(R.id.tv_num)
    TextView tvNum;
    private UserBookNumAdapter adapter;
    private Object[] cobjs;
    private String userName,otherMemberId;
    private List<UserProfileBean.DataBean.CourseListBean> mList = new ArrayList<>();

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // The "bookList" extra must be an Object[] whose elements are all CourseListBean; any
        // other element type throws ClassCastException in loadData.
        cobjs = (Object[])getIntent().getSerializableExtra("bookList");
        userName = getIntent().getStringExtra("userName");
        otherMemberId = getIntent().getStringExtra("otherMemberId");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_user_book_num;
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void initViews() {
        adapter = new UserBookNumAdapter(context);
        swipeTarget.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        mainTopTitle.setText(userName+"的课程");
        // With no extra, the title is still set, but the count text is left as the layout has it
        // and the grid stays empty.
        if (cobjs!=null){
            // For example, three courses give "共有3门".
            tvNum.setText("共有"+cobjs.length+"门");
            for (int i = 0; i < cobjs.length; i++) {
                UserProfileBean.DataBean.CourseListBean studentOpusList = (UserProfileBean.DataBean.CourseListBean) cobjs[i];
                UserProfileBean.DataBean.CourseListBean data = studentOpusList;
                mList.add(data);
            }
            adapter.addMoreData(mList);
        }
    }

    @Override
    protected void initListeners() {
        mainTopLeft.setOnClickListener(this);
        swipeTarget.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mList, so this relies on mList holding the courses in the order
                // they were handed to the adapter. The three course values are sent as strings by
                // concatenating them with "".
                startActivity(new Intent(context,PersonageCourseDetailActivity.class)
                    .putExtra("otherMemberId",otherMemberId)
                 .putExtra("userName",userName)
                        .putExtra("isEvaluation",""+mList.get(position).getIsEvaluation())
                        .putExtra("isCorrect",""+mList.get(position).getIsCorrect())
                        .putExtra("moocClassId",""+mList.get(position).getMoocClassId()));
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.main_top_left:
                finish();
                break;
        }
    }
}
