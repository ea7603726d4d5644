/*
 * Shows a teacher two pages of submitted works, where page 0 lists ungraded works and page 1 lists
 * graded ones. Each page is a WriteSysBTypeTeacherJobListFragment whose arguments carry a Type
 * along with the moocClassId and productChapterId taken from the intent, so getIntentDate must run
 * before initViews. Clicking a header switches the page, and onPageSelected then restyles both
 * headers through setTiltleTextState. The fragments report their counts back through setJobNum,
 * which rewrites the header labels.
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
import com.zalletra.fragment.WriteSysBTypeTeacherJobListFragment;
import com.zalletra.view.NoTouchViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 老师  查看作品   作品列表   批阅中心
 */
public class WriteSysBTypeTeacherJobListActivity extends BaseActivity implements WriteSysBTypeTeacherJobListFragment.UpdateJobNumInterFace {
    private String moocClassId;
    private String productChapterId;
    /**
     * The last ungraded count parsed in setJobNum, read only by setTiltleTextState.
     */
    private int noModifyNum = 0;
    /**
     * The order of this list is significant, because position 1 is treated as the graded page in
     * onPageSelected.
     */
    private List<Fragment> list;
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        moocClassId= getIntent().getStringExtra("moocClassId");
        productChapterId= getIntent().getStringExtra("productChapterId");
    }
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
  @BindView(R.id.main_top_right)
    TextView mainTopRight;
  @BindView(R.id.title_view)
    View titleView;
  @BindView(R.id.noSupport)
    TextView noSupport;
  @BindView(R.id.view_noSupport)
    View viewNoSupport;
  @BindView(R.id.rel_nomodify)
    RelativeLayout relNomodify;
  @BindView(R.id.support)
    TextView support;
    @BindView(R.id.view_support)
    View viewSupport;
    @BindView(R.id.rel_ismodify)
    RelativeLayout relIsmodify;
    @BindView(R.id.workDetail_center_vp)
    NoTouchViewPager workDetailCenterVp;
  @Override
    protected int getContentViewResId() {
        return R.layout.activity_write_system_btype_teacher_joblist_layout;
    }

    @Override
    protected void bindViews() {
        // Both header labels start at 0 and keep that until the fragments call setJobNum.
        titleView.setVisibility(View.GONE);
        mainTopRight.setVisibility(View.GONE);
        mainTopRight.setText("一键催交");
        mainTopTitle.setText("作品列表");
        noSupport.setText("未批阅(0)");
        support.setText("已批阅(0)");
    }

    @Override
    protected void initViews() {
        list = new ArrayList<>();
        WriteSysBTypeTeacherJobListFragment fragment001=new WriteSysBTypeTeacherJobListFragment();
        Bundle bundle001=new Bundle();
        // Type 0 matches the type-0 branch of setJobNum, which updates the ungraded label and
        // noModifyNum.
        bundle001.putInt("Type",0);
        bundle001.putString("moocClassId",moocClassId);
        bundle001.putString("productChapterId",productChapterId);
        fragment001.setArguments(bundle001);
        WriteSysBTypeTeacherJobListFragment fragment002=new WriteSysBTypeTeacherJobListFragment();
        Bundle bundle002=new Bundle();
        // Type 1 falls into the else branch of setJobNum and updates the graded label.
        bundle002.putInt("Type",1);
        bundle002.putString("moocClassId",moocClassId);
        bundle002.putString("productChapterId",productChapterId);
        fragment002.setArguments(bundle002);
        list.add(fragment001);
        list.add(fragment002);
        workDetailCenterVp.setAdapter(new SelcectPagerAdapter(getSupportFragmentManager(),list));
    }

    @Override
    protected void initListeners() {
        workDetailCenterVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Position 1 selects the graded styling and any other position selects the
                // ungraded styling.
                setTiltleTextState(position==1);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick({R.id.main_top_left, R.id.main_top_right, R.id.rel_nomodify, R.id.rel_ismodify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_top_right:
                break;
            case R.id.rel_nomodify:
                // The page change fires onPageSelected, which recolors the headers, so no styling
                // is done here.
                workDetailCenterVp.setCurrentItem(0);
                break;
            case R.id.rel_ismodify:
                workDetailCenterVp.setCurrentItem(1);
                break;
        }
    }
    /**
     * The selected header gets the my_course_ing color and a visible underline, while the other
     * gets the my_course_end color and an INVISIBLE underline that still keeps its space;
     * mainTopRight is only ever set to GONE here.
     */
    protected void setTiltleTextState(boolean isSelectSupport) {
        if(isSelectSupport) {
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
    public void setJobNum(int type, String messge) {
        // For example, setJobNum(0, "5") sets noModifyNum to 5 and the label to "未批阅(5)"; a
        // message that is not numeric makes parseInt throw before the label changes.
        if (type == 0) {
            this.noModifyNum =  Integer.parseInt(messge);
            noSupport.setText("未批阅(" + messge + ")");
        } else {
            support.setText("已批阅(" + messge + ")");
        }
    }
}
