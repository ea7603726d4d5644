/*
 * Shows one local image file, named by the "path" intent extra, and lets the user confirm or back
 * out. onCreate inflates the layout, then initView wires the buttons and finds the image view, and
 * then init loads the file. The order matters because init uses the view that initView found. Back
 * returns RESULT_CANCELED and the finish text returns RESULT_OK, neither with result data.
 */
package com.yancy.gallerypick.activity;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yancy.gallerypick.R;
import com.yancy.gallerypick.widget.GalleryImageView;

import java.io.File;

public class PriewPhoteActivity extends BaseActivity {

	private Context mContext = null;
	private Activity mActivity = null;
	private GalleryImageView iv_path;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery_pick_gallery_priew);
		mContext = this;
		mActivity = this;
		initView();
		init();
	}

	private void initView() {
		LinearLayout btnGalleryPickBack = (LinearLayout) findViewById(R.id.btnGalleryPickBack);
        btnGalleryPickBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
		
		iv_path = (GalleryImageView) findViewById(R.id.ivGalleryPhotoImage);
		TextView tv_finish = (TextView) findViewById(R.id.tv_finish);
		tv_finish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_OK);
				finish();
			}
		});
	}

	private void init() {
		// If the "path" extra is missing this is null, and new File(null) throws
		// NullPointerException before anything is shown.
		String path = getIntent().getStringExtra("path");
		iv_path.setImageURI(Uri.fromFile(new File(path)));
	}

}
