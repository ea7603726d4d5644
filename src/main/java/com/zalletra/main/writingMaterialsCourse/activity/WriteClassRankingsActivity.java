/*
 * Shows a class ranking screen for one course hour: the header holds the user's avatar, rank and
 * score, and a ViewPager holds a weekly and a total ranking fragment. The presenter is asked for
 * ranking data with the member id and productHoursId. onSuccessSecond then fills the header,
 * rebuilds the list of course-hour titles and hands the weekly and total lists to the two
 * fragments. Tab changes, whether by swipe or by tapping tvWeek or tvTotal, go through
 * setShowTheFragment so the page, the scroll container and the tab highlight stay in step. Picking
 * another hour in the bottom wheel popup replaces productHoursId and repeats the request.
 */
package com.zalletra.main.writingMaterialsCourse.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zalletra.adapters.InviteWriteShareRuleAdapter;
import com.zalletra.adapters.ScrollAblePagerAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.WriteFodderMyBean;
import com.zalletra.beanNew.WriteRankingBean;
import com.zalletra.beanNew.WriteShareBean;
import com.zalletra.fragment.ScrollAbleFragment;
import com.zalletra.main.R;
import com.zalletra.main.idiomsCourse.bean.MineData;
import com.zalletra.main.writingMaterialsCourse.WriteClassRankingView;
import com.zalletra.main.writingMaterialsCourse.WriteClassRankingsPresenter;
import com.zalletra.main.writingMaterialsCourse.fragment.WritingClassRankingTotalFragment;
import com.zalletra.main.writingMaterialsCourse.fragment.WritingClassRankingWeekFragment;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.CircleImageView;
import com.zalletra.view.MListView;
import com.zalletra.view.ScrollableLayout;
import com.zalletra.view.WheelView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class WriteClassRankingsActivity extends BaseActivity implements WriteClassRankingView {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_leftimg2)
    ImageButton mainTopLeftImg;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.image_head)
    CircleImageView imageHead;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.rl_more_episodes)
    RelativeLayout rlMoreEpisodes;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv_more_episodes)
    TextView tvMoreEpisodes;

    /**
     * Page order matters: index 0 is the weekly fragment and index 1 the total fragment, and
     * setShowTheFragment and onViewClicked use these positions.
     */
    private ArrayList<ScrollAbleFragment> fragmentList = new ArrayList<>();
    /**
     * Despite its name, this is the weekly ranking fragment at page 0; it receives
     * getRankListWeek.
     */
    private WritingClassRankingWeekFragment discussListFrag;
    /**
     * Despite its name, this is the total ranking fragment at page 1; it receives
     * getRankListTotal.
     */
    private WritingClassRankingTotalFragment todayMaterialsFrag;
    private DisplayImageOptions imageOptions;
    private String headPic;//头像

    private PopupWindow popupWindow;
    private WheelView wva;
    /**
     * Course-hour titles kept at the same indices as courseHoursList, so a wheel index picks both
     * a title and its id.
     */
    private List<String> courseList = new ArrayList<>();
    /**
     * Index into courseList and courseHoursList of the hour currently shown; it starts at 0.
     */
    private int selCoursePos = 0;
    /**
     * Starts as the intent value and is replaced when a new hour is chosen in the popup; every
     * ranking request sends it.
     */
    private String productHoursId;

    private WriteClassRankingsPresenter writeClassRankingsPresenter;
    private String memeberId;
    private List<WriteRankingBean.DataBean.CourseHoursListBean> courseHoursList;

    /**
     * Kept so that a tap on the rule link while the dialog is open does not stack a second dialog.
     */
    private Dialog dialog = null;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Avatar URL for the header, shown in initViews.
        headPic = getIntent().getStringExtra("headPic");
        productHoursId = getIntent().getStringExtra("productHoursId");
        // The same placeholder is used for empty, failed and loading avatars; images are cached in
        // memory and on disc, and RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888.
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageForEmptyUri(R.drawable.tu_zhanweitu_houzi_gray).showImageOnFail(R.drawable.tu_zhanweitu_houzi_gray)
                .showImageOnLoading(R.drawable.tu_zhanweitu_houzi_gray).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_write_class_ranking;
    }

    @Override
    protected void bindViews() {
        // The stored member id is sent with every ranking request, including the first one in
        // getDateForService.
        memeberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        mainTopLeftImg.setVisibility(View.VISIBLE);
        mainTopTitle.setText("班级排行");
        discussListFrag = WritingClassRankingWeekFragment.newInstance();
        todayMaterialsFrag = WritingClassRankingTotalFragment.newInstance();
        fragmentList.add(discussListFrag);
        fragmentList.add(todayMaterialsFrag);
        // The total page is the default, so the scroll helper is pointed at fragment 1 here; the
        // header would otherwise not follow that list until a page change.
        viewPager.setAdapter(new ScrollAblePagerAdapter(getSupportFragmentManager(), fragmentList));
        scrollableLayout.getHelper().setCurrentScrollableContainer(fragmentList.get(1));
        viewPager.setCurrentItem(1);
        tvTotal.setSelected(true);
    }

    @Override
    protected void initViews() {
        // On tablets the episode bar gets 100 px margins on the left and right.
        if (Utils.isPad(context)) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rlMoreEpisodes.getLayoutParams();
            lp.setMargins(100, 0, 100, 0);
            rlMoreEpisodes.setLayoutParams(lp);
        }
        ImageLoader.getInstance().displayImage(headPic, imageHead, imageOptions);
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        writeClassRankingsPresenter = new WriteClassRankingsPresenter(this);
        // Needs memeberId from bindViews; the result comes back through onSuccessSecond.
        writeClassRankingsPresenter.getRangkingFromService(context, memeberId, productHoursId, "1");
    }

    @Override
    protected void initListeners() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the selection is handled, so swipes and tab taps share one path.
                setShowTheFragment(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Keeps the pager page, the scrollable container and the tab highlight in step; for example,
     * position 0 selects the weekly page and highlights tvWeek, and any other value highlights
     * tvTotal.
     */
    private void setShowTheFragment(int position) {
        viewPager.setCurrentItem(position);
        scrollableLayout.getHelper().setCurrentScrollableContainer(fragmentList.get(position));
        if (position == 0) {
            tvWeek.setSelected(true);
            tvTotal.setSelected(false);
        } else {
            tvWeek.setSelected(false);
            tvTotal.setSelected(true);
        }
    }

    /**
     * Rebuilds the wheel titles from courseHoursList and finds the entry whose id equals
     * productHoursId. For example, with ids [a, b, c] and productHoursId b, selCoursePos becomes 1
     * and the second title is shown. If nothing matches, selCoursePos keeps its earlier value. A
     * null or empty list leaves courseList empty, so showPopupWindow does nothing.
     */
    private void setWriteMoreEpisodes() {
        courseList.clear();
        if (courseHoursList != null && courseHoursList.size() > 0) {
            for (int i = 0; i < courseHoursList.size(); i++) {
                courseList.add(courseHoursList.get(i).getHoursTitleTotal());
                if (courseHoursList.get(i).getProductHoursId().equals(productHoursId)) {
                    selCoursePos = i;
                }
            }
            String titleTotal = courseHoursList.get(selCoursePos).getHoursTitleTotal();
            if (!TextUtils.isEmpty(titleTotal) && tvMoreEpisodes != null) {//设置默认节次名字
                tvMoreEpisodes.setText(titleTotal);
            }

        }

    }

    @OnClick({R.id.main_top_left, R.id.main_top_leftimg2, R.id.tv_rule, R.id.tv_total, R.id.tv_week, R.id.rl_more_episodes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                this.finish();
                break;
            case R.id.main_top_leftimg2:
                // Opens main UI tab 3, as in the reward screen.
                Utils.startMainUiTab(context,3);
                break;
            case R.id.tv_rule:
                //规则
                showRuleDialog();
                break;
            case R.id.tv_total:
                setShowTheFragment(1);
                break;
            case R.id.tv_week:
                setShowTheFragment(0);
                break;
            case R.id.rl_more_episodes:
                //跟多节次
                showPopupWindow();
                break;
        }
    }

    /**
     * Shows the three fixed scoring rules in a list dialog. A new dialog is built only when none
     * is open, so repeated taps while it is showing do nothing.
     */
    private void showRuleDialog() {
        final ArrayList<String> objects = new ArrayList<>();
        objects.add("每完成1节课（即完整收听课程内容）的学习可以获得5分；");
        objects.add("每参与1节课的课后互动（语音或文字均可），可以获得5分，1节课最多可以获得5分；");
        objects.add("每天打卡可以获得5分，每天打卡多次仅计为5分。");
        if (dialog == null || !dialog.isShowing()) {
            dialog = new Dialog(context, R.style.dlg_priority);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_write_ranking_layout, null);
            dialog.setContentView(dialogView);
            dialog.setCancelable(true);
            ImageView iv_exit = (ImageView) dialogView.findViewById(R.id.iv_exit);
            MListView listview = (MListView) dialogView.findViewById(R.id.listview);
            listview.setAdapter(new InviteWriteShareRuleAdapter(context, objects));

            View.OnClickListener clickListener = new View.OnClickListener() {
                public void onClick(View view2) {
                    switch (view2.getId()) {
                        case R.id.iv_exit:
                            // Closes the dialog; the next tap builds a fresh one because isShowing
                            // is then false.
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                    }
                }
            };
            iv_exit.setOnClickListener(clickListener);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    private void showPopupWindow() {
        // Does nothing until a ranking response has filled courseList; a new popup is built on
        // each tap.
        if (courseList != null && courseList.size() > 0) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_writing_more_episodes, null);
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            // A background drawable is set so that outside touches can dismiss the focusable
            // popup.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
            wva = (WheelView) contentView.findViewById(R.id.wheelview);
            TextView view1 = (TextView) contentView.findViewById(R.id.tv_title);
            wva.setItems(courseList);
            wva.setOffset(1);
            // The wheel opens on the hour that is currently shown.
            wva.setSeletion(selCoursePos);
            TextView tv_close = (TextView) contentView
                    .findViewById(R.id.tv_close);
            tv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });

            TextView tv_select = (TextView) contentView
                    .findViewById(R.id.tv_select);
            tv_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    // The wheel index is mapped back to courseHoursList through the shared indices
                    // to get the new productHoursId, and the ranking is fetched again; the
                    // response then recomputes selCoursePos in setWriteMoreEpisodes.
                    selCoursePos = wva.getSeletedIndex();
                    tvMoreEpisodes.setText(wva.getSeletedItem());
                    productHoursId = courseHoursList.get(selCoursePos).getProductHoursId();
                    writeClassRankingsPresenter.getRangkingFromService(context, memeberId, productHoursId, "1");
                }
            });
        }
    }

    @Override
    public void onSuccess(WriteShareBean result) {

    }

    @Override
    public void onSuccessSecond(WriteRankingBean result) {
        if (result != null) {
            // An empty rank or "0" means the user is not ranked, and a label is shown instead; a
            // rank of "3" is shown as 3.
            if (!TextUtils.isEmpty(result.getData().getRank()) && !"0".equals(result.getData().getRank())) {
                if (tvRank != null)
                    tvRank.setText(result.getData().getRank());
            } else {
                tvRank.setText("未上榜");
            }
            if (tvNum != null) {
                // An empty total score is shown as "0".
                if (!TextUtils.isEmpty(result.getData().getTotalValue())) {
                    tvNum.setText(result.getData().getTotalValue());
                } else {
                    tvNum.setText("0");
                }
            }
            // The course-hour list is replaced on every response, so the wheel always reflects the
            // latest request.
            courseHoursList = result.getData().getCourseHoursList();
            setWriteMoreEpisodes();
            // Each fragment gets its own list: the weekly list goes to page 0 and the total list
            // to page 1.
            discussListFrag.setData(result.getData().getRankListWeek());
            todayMaterialsFrag.setData(result.getData().getRankListTotal());
        }
    }

    /**
     * Failures are ignored, so the screen keeps whatever it showed before.
     */
    @Override
    public void onFail(String reson) {

    }

    @Override
    public void returnHttpHandler(CompositeDisposable d) {

    }

    @Override
    public void onMySuccess(WriteFodderMyBean responseData) {

    }


    @Override
    public void onIdiomSuccess(MineData responseData) {

    }
}
