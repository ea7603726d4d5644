/*
 * Shows one student's works in two pages of a NoTouchViewPager, with not-reviewed works first and
 * reviewed works second. Each page is an OneToFBCTeacherJobListFragment, told its page by a Type
 * of 0 or 1 plus the course group, student and class ids from the launching intent. setJobNum, the
 * UpdateJobNumInterFace callback, rewrites the two header labels and keeps the not-reviewed count
 * in noModifyNum. Header clicks move the pager. Each page change restyles the headers through
 * setTiltleTextState, which also reads noModifyNum to decide the top-right action's visibility.
 */
package com.zalletra.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletra.adapters.SelcectPagerAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.fragment.OneToFBCTeacherJobListFragment;
import com.zalletra.view.NoTouchViewPager;

import java.util.ArrayList;
import java.util.List;

public class OneToFBCTeacherJobListActivity extends BaseActivity implements OneToFBCTeacherJobListFragment.UpdateJobNumInterFace {
    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.title_view)
    View titleView;
    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.noSupport)
    TextView noSupport;
    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.view_noSupport)
    View viewNoSupport;
    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.rel_nomodify)
    RelativeLayout relNomodify;
    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.support)
    TextView support;
    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.view_support)
    View viewSupport;
    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.rel_ismodify)
    RelativeLayout relIsmodify;
    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.workDetail_center_vp)
    NoTouchViewPager workDetailCenterVp;
    private List<Fragment> list;
    private String courseGradeGroup;//课程或年级
    private String studentMemberId;//学生注册号
    private String moocClassId;//班级ID
    private String studentName;//学生姓名

    /**
     * Holds the last not-reviewed count passed to setJobNum with type 0, and stays 0 until that
     * happens.
     */
    private int noModifyNum = 0;

    @Override
    protected void getIntentDate() {
        // Any missing extra is left null and is passed on as null in the fragment arguments.
        super.getIntentDate();
        courseGradeGroup = getIntent().getStringExtra("courseGradeGroup");
        studentMemberId = getIntent().getStringExtra("studentMemberId");
        moocClassId = getIntent().getStringExtra("moocClassId");
        studentName = getIntent().getStringExtra("studentName");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_write_system_btype_teacher_joblist_layout;
    }

    @Override
    protected void bindViews() {
        titleView.setVisibility(View.GONE);
        mainTopRight.setVisibility(View.GONE);
        mainTopRight.setText("一键催交");
        // A missing studentName makes Java string concatenation put the word null into the title.
        mainTopTitle.setText(studentName + "的作品");
        // Both counts start at zero and change only when setJobNum is called.
        noSupport.setText("未批阅(0)");
        support.setText("已批阅(0)");
    }

    @Override
    protected void initViews() {
        list = new ArrayList<>();
        OneToFBCTeacherJobListFragment jobListFragment001 = new OneToFBCTeacherJobListFragment();
        Bundle noModifyFragment = new Bundle();
        // Type 0 marks the not-reviewed page. The second fragment gets Type 1 with the same three
        // ids, each fragment in its own Bundle.
        noModifyFragment.putInt("Type", 0);
        noModifyFragment.putString("courseGradeGroup", courseGradeGroup);
        noModifyFragment.putString("studentMemberId", studentMemberId);
        noModifyFragment.putString("moocClassId", moocClassId);
        jobListFragment001.setArguments(noModifyFragment);
        OneToFBCTeacherJobListFragment jobListFragment002 = new OneToFBCTeacherJobListFragment();
        Bundle noModifyFragment2 = new Bundle();
        noModifyFragment2.putInt("Type", 1);
        noModifyFragment2.putString("courseGradeGroup", courseGradeGroup);
        noModifyFragment2.putString("studentMemberId", studentMemberId);
        noModifyFragment2.putString("moocClassId", moocClassId);
        jobListFragment002.setArguments(noModifyFragment2);

        // List order fixes the page indexes: 0 for Type 0 and 1 for Type 1. This matches
        // rel_nomodify, rel_ismodify and the position test in onPageSelected.
        list.add(jobListFragment001);
        list.add(jobListFragment002);
        SelcectPagerAdapter fragmentPagerAdapter = new SelcectPagerAdapter(getSupportFragmentManager(), list);
        workDetailCenterVp.setAdapter(fragmentPagerAdapter);


    }

    @Override
    protected void initListeners() {
        workDetailCenterVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTiltleTextState(position == 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.main_top_left, R.id.main_top_right, R.id.rel_nomodify, R.id.rel_ismodify})
    public void onViewClicked(View view) {
        // main_top_right clicks reach this method through @OnClick, but they take the default
        // branch and do nothing.
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.rel_nomodify:
                workDetailCenterVp.setCurrentItem(0);
                break;
            case R.id.rel_ismodify:
                workDetailCenterVp.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    /**
     * The flag is true on page 1, the reviewed page. On page 1 the top-right action is hidden when
     * noModifyNum is above zero and otherwise keeps its current visibility; on page 0 it is hidden
     * outright. Colors swap between the two headers and the selected header's underline shows,
     * with INVISIBLE keeping the other underline's layout space.
     */
    protected void setTiltleTextState(boolean isSelectSupport) {
        if (isSelectSupport) {
            if (noModifyNum > 0) {
                mainTopRight.setVisibility(View.GONE);
            }
            support.setTextColor(getResources().getColor(R.color.my_course_ing_tv_title));
            noSupport.setTextColor(getResources().getColor(R.color.my_course_end_tv_title));
            viewNoSupport.setVisibility(View.INVISIBLE);
            viewSupport.setVisibility(View.VISIBLE);
        } else {
            mainTopRight.setVisibility(View.GONE);
            support.setTextColor(getResources().getColor(R.color.my_course_end_tv_title));
            noSupport.setTextColor(getResources().getColor(R.color.my_course_ing_tv_title));
            viewNoSupport.setVisibility(View.VISIBLE);
            viewSupport.setVisibility(View.INVISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setJobNum(int type, String Num) {
        // For example, setJobNum(0, "3") stores 3 in noModifyNum and shows 未批阅(3), while any other
        // type, such as 1, only relabels the reviewed header and stores nothing. Integer.parseInt
        // throws NumberFormatException for a null or non-numeric Num before any label changes.
        if (type == 0) {
            noModifyNum = Integer.parseInt(Num);
            noSupport.setText("未批阅(" + Num + ")");
        } else {
            support.setText("已批阅(" + Num + ")");
        }
    }
}
