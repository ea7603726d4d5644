/*
 * Shows a screen with a reading title and description passed in the launching intent, under a page
 * title read from StoreUtils. startForbidSubmitJobActivity packs the two strings as extras, and
 * getIntentDate reads them back together with the stored title. bindViews puts all three into the
 * bound text views, so it relies on getIntentDate having filled the fields first. The back button
 * only finishes the activity.
 */
package com.zalletra.main.liveCourse.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletra.base.BaseActivity;
import com.zalletra.main.R;
import com.zalletra.utils.StoreUtils;

/**
 * 直播禁用提交作业
 */
public class LiveForbidSubmitJobActivity extends BaseActivity {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.tv_read_living_title)
    TextView tvReadLivingTitle;
    @BindView(R.id.tv_read_living_description)
    TextView tvReadLivingDescription;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;

    private  String titleName;
    private String readTitle;
    private String readDescri;

    /**
     * The extra keys used here must match those read in getIntentDate.
     */
    public static void startForbidSubmitJobActivity(Context context,String readTitle,String readDescri) {
        Intent intent = new Intent(context, LiveForbidSubmitJobActivity.class);
        intent.putExtra("readTitle",readTitle);
        intent.putExtra("readDescri",readDescri);
        context.startActivity(intent);

    }


    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        readTitle = getIntent().getStringExtra("readTitle");
        readDescri = getIntent().getStringExtra("readDescri");
        // The page title is taken from stored properties rather than the intent, so it shows
        // whatever was last saved under that key.
        titleName =StoreUtils.getProperty(context,"submit_job_key_jobname_save");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_live_forbid_submitjob;
    }

    @Override
    protected void bindViews() {
        tvReadLivingTitle.setText(readTitle);
        tvReadLivingDescription.setText(readDescri);
        mainTopTitle.setText(titleName);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }


    @OnClick(R.id.main_top_left)
    public void onViewClicked() {
        finish();
    }
}
