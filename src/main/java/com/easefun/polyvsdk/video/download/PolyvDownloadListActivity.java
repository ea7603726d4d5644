package com.easefun.polyvsdk.video.download;

import android.view.View;

import com.zalletra.base.BaseActivity;
import com.zalletra.fragment.DoingDownloadFragment;
import com.zalletra.interfaces.DownActivityEditerBtnListener;
import com.zalletra.main.R;

/**
 * 下载列表: the videos being downloaded, with their start, stop and delete controls.
 */
public class PolyvDownloadListActivity extends BaseActivity implements DownActivityEditerBtnListener {

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_polyv_download_list;
    }

    @Override
    protected void bindViews() {
    }

    @Override
    protected void initViews() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_download_list, new DoingDownloadFragment())
                .commit();
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.main_top_left).setOnClickListener(this);
    }

    /** DoingDownloadFragment reports to its host; this screen has no edit button to show or hide. */
    @Override
    public void controlEditerBtn(int pageIndex, boolean isShowBack) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.main_top_left) {
            finish();
        }
    }
}
