/*
 * Shows a placeholder screen for editing profile data: a blank-page image under a fixed title,
 * with the back button closing the activity.
 */
package com.zalletra.main;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalletra.base.BaseActivity;
import com.zalletra.utils.ImageUtil;

public class  AmendDataActivity extends BaseActivity {
    private ImageButton main_top_left;
    private TextView main_top_title;

    protected ImageView img_blankpage;


    @Override
    protected int getContentViewResId() {
        return R.layout.activity_amend_data;
    }

    @Override
    protected void bindViews() {
        // main_top_title is assigned here and initViews sets its text, so initViews depends on
        // bindViews having run first.
        img_blankpage = (ImageView) findViewById(R.id.img_blankpage);
        // The placeholder drawable is decoded through ImageUtil.readBitMap and set as a bitmap.
        img_blankpage.setImageBitmap(ImageUtil.readBitMap(context,R.drawable.tu_kongbai_occupying));
        main_top_title=(TextView) findViewById(R.id.main_top_title);
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
    }

    @Override
    protected void initViews() {
        main_top_title.setText("修改资料");
    }

    @Override
    protected void initListeners() {
        main_top_left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }


}
