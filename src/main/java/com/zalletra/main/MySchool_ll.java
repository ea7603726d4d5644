/*
 * School-customisation entry screen built on BaseActivity's layout and binding hooks. The back
 * button closes it, and tapping the school name either reports a pending application or opens
 * ApplyClassActivity.
 */
package com.zalletra.main;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalletra.base.BaseActivity;
import com.zalletra.utils.StoreUtils;

public class MySchool_ll extends BaseActivity {

    private ImageButton main_top_left;
    private TextView main_top_title, tv_school_name;

    @Override
    protected int getContentViewResId() {
        return R.layout.myschool_ll;
    }

    @Override
    protected void bindViews() {
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        main_top_title.setText("学校定制");
        tv_school_name = (TextView) findViewById(R.id.tv_school_name);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        // this can be passed as the listener because onClick overrides a click callback inherited
        // through BaseActivity.
        main_top_left.setOnClickListener(this);
        tv_school_name.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.tv_school_name:
                //检查班级申请进程
                if (StoreUtils.getIntValue(context, "isApplySuccess") == 1) {
                    showToast("申请正在审核中");
                } else {
                    //申请班级
                    Intent intent = new Intent(context, ApplyClassActivity.class);
                    startActivity(intent);
                    finish();
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same teardown as MySchool: the view_null layout replaces the content after
        // super.onDestroy.
        super.setContentView(R.layout.view_null);
    }

}
