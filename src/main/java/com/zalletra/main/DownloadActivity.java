/*
 * Shows two download lists, downloaded and in progress, in a NoTouchViewPager that changes page
 * only through a two-button RadioGroup, and runs one title-bar edit/cancel button for whichever
 * page is showing. editorFragment holds the current page index (0 or 1) and picks which fragment
 * gets showEditorRel or hideEditorRel. isEditor is true when not editing. Each fragment reports
 * through controlEditerBtn whether it has editable content, which sets isEditorEnabled and the
 * button's visibility. Switching pages cancels any active edit first, so the page being left hides
 * its edit bar.
 */
package com.zalletra.main;

import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletra.adapters.SelcectPagerAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.fragment.DoingDownloadFragment;
import com.zalletra.fragment.DoneDownloadFragment;
import com.zalletra.interfaces.DownActivityEditerBtnListener;
import com.zalletra.view.NoTouchViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载列表界面
 */
public class DownloadActivity extends BaseActivity implements DownActivityEditerBtnListener {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_tv_right)
    TextView mainTvRight;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rb_left)
    RadioButton rbLeft;
    @BindView(R.id.rb_right)
    RadioButton rbRight;
    @BindView(R.id.viewPager)
    NoTouchViewPager viewPager;

    /**
     * True means not in edit mode: the button reads "编辑" and the next click enters edit mode;
     * false means editing and the button reads "取消".
     */
    private boolean isEditor = true;
    /**
     * Last value reported by controlEditerBtn for the current page; while false, edit-button
     * clicks only show a toast.
     */
    private boolean isEditorEnabled = true;
    /**
     * Index of the visible page (0 downloaded, 1 in progress); it is updated together with
     * viewPager.setCurrentItem so it routes edit calls to the right fragment.
     */
    private int editorFragment = 0;
    /**
     * Intent extra "type"; it may be null when the extra is absent, which initViews treats like
     * "1".
     */
    private String type = "";

    private SelcectPagerAdapter frAdapter;
    private List<Fragment> listFragment;
    private DoneDownloadFragment downloadFragment;
    private DoingDownloadFragment doingDownloadFragment;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_download_new;
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void bindViews() {
        radioGroup.setVisibility(View.VISIBLE);
        mainTvRight.setVisibility(View.VISIBLE);

        rbLeft.setText("已下载");
        rbRight.setText("下载中");
    }

    @Override
    protected void initViews() {
        // List order equals page index: 0 is DoneDownloadFragment and 1 is DoingDownloadFragment,
        // matching the values editorFragment takes.
        listFragment = new ArrayList<Fragment>();
        downloadFragment = new DoneDownloadFragment();
        listFragment.add(downloadFragment);
        doingDownloadFragment = new DoingDownloadFragment();
        listFragment.add(doingDownloadFragment);

        frAdapter = new SelcectPagerAdapter(getSupportFragmentManager(), listFragment);
        viewPager.setAdapter(frAdapter);

        //type为null或"1"时默认打开下载中页面
        if (type == null || type.equals("1")){
            editorFragment = 1;
            viewPager.setCurrentItem(1);
            // Index 1 relies on rb_right being the group's second child, so the checked button
            // matches the in-progress page set just above.
            RadioButton r= (RadioButton) radioGroup.getChildAt(1);
            r.setChecked(true);
        }
    }

    @Override
    protected void initListeners() {
        mainTvRight.setText("编辑");
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                cancelEditor();//切换前取消编辑状态
                // A checkedId that matches neither button leaves the page and editorFragment
                // unchanged.
                switch (checkedId) {
                    case R.id.rb_left:
                        editorFragment = 0;
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.rb_right:
                        editorFragment = 1;
                        viewPager.setCurrentItem(1);
                        break;
                }
            }
        });

    }

    private void cancelEditor(){
        if (!isEditor){//如果编辑状态，则点击事件切换到已下载或下载中页面时则先取消编辑状态
            cancelEditorZon();
        }
    }

    /**
     * Returns to non-edit state and tells the page at editorFragment to hide its edit bar. In the
     * radio listener it runs before editorFragment is reassigned, so the page that was editing is
     * the one told to hide.
     */
    private void cancelEditorZon(){
        isEditor = true;
        mainTvRight.setText("编辑");
        if (editorFragment == 0){
            downloadFragment.hideEditorRel();
        }else {
            doingDownloadFragment.hideEditorRel();
        }
    }

    /**
     *
     * @param theFragment 处于第几个页面
     * @param isShow 编辑按钮是否显示并可用
     */
    @Override
    public void controlEditerBtn(int theFragment, boolean isShow) {
        // Reports from a page other than the current one are ignored, so an off-screen page cannot
        // hide or show the button. A matching report resets isEditor and the label but does not
        // call the fragment's hideEditorRel.
        if (theFragment == editorFragment){
            isEditor = true;
            mainTvRight.setText("编辑");
            isEditorEnabled = isShow;
            if (isShow){
                mainTvRight.setVisibility(View.VISIBLE);
            }else {
                mainTvRight.setVisibility(View.GONE);
            }

            Log.e("sds", isShow + "/" + isEditorEnabled + "/" + editorFragment);
        }
    }

    @OnClick({R.id.main_top_left, R.id.main_tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;

            case R.id.main_tv_right:
                // When the current page last reported no content, the click only shows a toast.
                if (isEditorEnabled){
                    // Toggle example: with isEditor true, a click sets it false, shows "取消" and
                    // opens the edit bar on page editorFragment; the next click goes through
                    // cancelEditorZon back to "编辑".
                    if (isEditor){
                        isEditor = false;
                        mainTvRight.setText("取消");
                        if (editorFragment == 0){
                            downloadFragment.showEditorRel();
                        }else {
                            doingDownloadFragment.showEditorRel();
                        }
                    }else {
                        cancelEditorZon();
                    }
                }else {
                    showToast("没有可编辑内容...");
                }
                break;
        }
    }

}
