/*
 * Static screen showing two school background images and a title. The back button closes it, and
 * tapping the school name hands off to SchoolCustomActivity.
 */
package com.zalletra.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalletra.utils.ImageUtil;

public class MySchool extends Activity   implements View.OnClickListener{
	protected ImageView img_gongneng,img_b;
	private TextView main_top_title,tv_school_name;
	private ImageButton main_top_left;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myschool);
		initView();
		
	}

	public void initView(){
		img_gongneng=(ImageView)findViewById(R.id.img_gongneng);
		// Both backgrounds are decoded through ImageUtil.readBitMap and set as bitmaps, not as
		// drawable resources.
		img_gongneng.setImageBitmap(ImageUtil.readBitMap(this, R.drawable.bg_school1));
		img_b=(ImageView)findViewById(R.id.img_b);
		img_b.setImageBitmap(ImageUtil.readBitMap(this, R.drawable.bg_school));
		main_top_left=(ImageButton)findViewById(R.id.main_top_left);
		main_top_left.setOnClickListener(this);
		main_top_title=(TextView)findViewById(R.id.main_top_title);
		main_top_title.setText("学校定制");
		
		tv_school_name=(TextView)findViewById(R.id.tv_school_name);
		tv_school_name.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_top_left:
			finish();
			break;
		case R.id.tv_school_name:
			Intent intent=new Intent(this,SchoolCustomActivity.class);
			startActivity(intent);
			// Finishing after starting the next screen means back from SchoolCustomActivity skips
			// this page.
			finish();
		default:
			break;
		}
		
	}
	
	
	
	@Override  
    protected void onDestroy() {  
        super.onDestroy();  
        // Runs after super.onDestroy and replaces the content with the view_null layout, which
        // removes the inflated hierarchy and its two image views from the window.
        super.setContentView(R.layout.view_null) ;  
    } 
	

}
