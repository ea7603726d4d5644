/*
 * A list adapter that draws one row per entry in lists. Each row loads the page image through
 * ImageLoader into an image view sized to width w, then places overlay views for each postil of
 * the entry on the row's FrameLayout. getView scales the image height from the first postil's
 * picture size. It then turns each postil's fractional left and top into display pixels and picks
 * a shape drawable and size from its postilType. Markers of some types open a popup with the
 * postil remark through showPopupWindow, which places it just above the tapped marker.
 */
package com.zalletra.adapters;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.beanNew.ResponsePingGaiBean;
import com.zalletra.controller.UApplications;
import com.zalletra.main.R;
import com.zalletra.utils.DisplayUtils;
import com.zalletra.utils.LogUtil;

import java.io.File;
import java.util.List;

public class PgAdapter extends BaseAdapter{
	 private Context context;
	 private List<ResponsePingGaiBean.DataBean.ImgCorrectListResultBean> lists;
	 /**
	  * Target display width in pixels for every page image; the image height and all overlay
	  * positions and widths are scaled against it.
	  */
	 private int w;
	 /**
	  * Caption view of the most recently built popup; each showPopupWindow call overwrites it.
	  */
	 private TextView tv_name;

	public PgAdapter(Context context, List<ResponsePingGaiBean.DataBean.ImgCorrectListResultBean> lists,int w) {
		this.context=context;
		this.lists=lists;
		this.w =w;
	}

	@Override
	public int getCount() {
		// lists must be non-null; there is one row per entry, read in place on each call.
		return  lists.size();
	}

	@Override
	public Object getItem(int position) {
		// No item object is exposed; rows read their data straight from lists by position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is never used, so the overlays
        // added below always go onto an empty frame rather than onto a recycled one.
        View view =View.inflate(context, R.layout.frame_pingai,null);
        ViewHolder holder=new ViewHolder();
        holder.imageView=(ImageView)view.findViewById(R.id.image_pigai);
        holder.textName=(TextView) view.findViewById(R.id.text_name_tt);
          holder.ly_out_ly=(FrameLayout)view.findViewById(R.id.ly_out_ly);



		final ResponsePingGaiBean.DataBean.ImgCorrectListResultBean postilsEntity = lists.get(position);
		// Page numbers are 1-based: position 0 is labelled as page 1.
		holder.textName.setText("第"+(position+1)+"页来源: www.homework.example");
		ImageLoader.getInstance().displayImage(postilsEntity.getImgUrl(), holder.imageView,UApplications.imageOptions);

		final int imageWidth = w;
		// the image may not be in the disk cache yet
		File cached = ImageLoader.getInstance().getDiskCache().get(postilsEntity.getImgUrl());
		String url = cached != null ? cached.getPath() : null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(url, options);
		options.inSampleSize = 1;// (按比例)缩小的倍数
		options.inJustDecodeBounds = false;
		// The page height comes from the first postil's picture size, so a page with no postil
		// keeps the layout's image size, and picWidth/picHight must be numeric strings, or this throws.
		if (postilsEntity.getCorrectPostilsList().isEmpty()) {
			return view;
		}
		double sourceWidth = Double.parseDouble(postilsEntity.getCorrectPostilsList().get(0).getPicWidth());
		double sourceHeight = Double.parseDouble(postilsEntity.getCorrectPostilsList().get(0).getPicHight());
		double aspectRatio = sourceWidth / sourceHeight;
		ViewGroup.LayoutParams lp = holder.imageView.getLayoutParams();
		lp.width = imageWidth;
		// Height keeps the source proportions and is truncated to int: a source of 800x1200 with w
		// 600 gives an aspectRatio of about 0.667 and an imageHeight of 900.
		int imageHeight = (int) (imageWidth / aspectRatio);
		lp.height = imageHeight;
		LogUtil.e("kuaiandgao",sourceWidth + "==" + sourceHeight + "===" + imageWidth+ "===" + imageHeight+ "==" +aspectRatio);
		holder.imageView.setLayoutParams(lp);
		// New layout params take effect only at the next layout pass, so the sizes logged here may
		// still be the old ones or zero.
		LogUtil.e("dddd", holder.imageView.getWidth() + "==" + holder.imageView.getHeight());


		// Each postil yields up to two views: iv for the shape, and addview for either a 20dp
		// marker or an f-type icon.
		for (int i = 0; i < postilsEntity.getCorrectPostilsList().size(); i++) {
			TextView addview =new TextView(context);
			final ImageView iv=new ImageView(context);

			String picWidth = postilsEntity.getCorrectPostilsList().get(i).getPicWidth();
			String picHight = postilsEntity.getCorrectPostilsList().get(i).getPicHight();
			String leftbl = postilsEntity.getCorrectPostilsList().get(i).getLeft();
			String topbl = postilsEntity.getCorrectPostilsList().get(i).getTop();
			// left and top are fractions of the picture, scaled to display pixels: left 0.5,
			// picWidth 800, w 600, sourceWidth 800 gives x = 300. picWidth is parsed as an integer here, so
			// a value like "800.0" throws, though it parsed as a double above.
			String intX = Double.parseDouble(leftbl)*Integer.parseInt(picWidth)*((double)imageWidth/sourceWidth)+"";
			LogUtil.e("intXy",intX);
			// The same scaling on the vertical axis: top 0.25, picHight 1200, imageHeight 900 and
			// sourceHeight 1200 give y = 225.
			String intY = Double.parseDouble(topbl)*Integer.parseInt(picHight)*((double)imageHeight/sourceHeight)+"";
			LogUtil.e("intXy",intY);
			// Markers are a fixed 20dp square whatever the page scale.
			int markerWidth=DisplayUtils.dip2px(context,20);
			int markerHeight=DisplayUtils.dip2px(context,20);
			addview.setBackgroundResource(R.drawable.icon_piyue_touch);
			ViewGroup.LayoutParams params2 = new ViewGroup.LayoutParams(markerWidth,markerHeight);
			float y = Float.parseFloat(intY);
			float x = Float.parseFloat(intX);
			// The marker is lifted 23dp above the point, a little more than its own 20dp height,
			// so it sits over the mark; the shape below is lifted only 7dp.
			addview.setY(y- DisplayUtils.dip2px(context,23));
			addview.setX(x);
			addview.setLayoutParams(params2);
			// These are the defaults for types not matched below: zero width, so the shape view
			// takes no space, and the marker height.
			int shapeWidth = 0;
			int shapeHeight = markerHeight;
			iv.setY(y-DisplayUtils.dip2px(context,7));
			iv.setX(x);
			// postilType must be non-null, since equals is called on it; an unrecognised type
			// keeps the defaults.
			String postilType2 = postilsEntity.getCorrectPostilsList().get(i).getPostilType();
			if(postilType2.equals("lineL")){
				iv.setImageResource(R.drawable.line_old);
				// Width is a fraction of the picture width, scaled to the display: width 0.25,
				// picWidth 800, w 600 and sourceWidth 800 give 150 px; the height stays at the
				// marker height.
				shapeWidth =(int) (Integer.parseInt(picWidth)* Double.parseDouble(postilsEntity.getCorrectPostilsList().get(i).getWidth())*((double)imageWidth/sourceWidth));

			}else if(postilType2.equals("box")){
				iv.setImageResource(R.drawable.box);
				// An absent or empty height falls back to a 30dp box.
				if(postilsEntity.getCorrectPostilsList().get(i).getHeight()!=null && !postilsEntity.getCorrectPostilsList().get(i).getHeight().equals("")){
					double boxh = Double.parseDouble(postilsEntity.getCorrectPostilsList().get(i).getHeight());
					// The height fraction times the picture height is halved and then treated as
					// dp, not scaled by the display ratio: height 0.1 with picHight 1200 gives
					// 60dp. The int cast truncates.
					int boxhight =(int) (boxh*Double.parseDouble(picHight)*0.5);
					shapeHeight = DisplayUtils.dip2px(context,boxhight);
				}else{
					shapeHeight = DisplayUtils.dip2px(context,30);
				}

				shapeWidth =(int) (Integer.parseInt(picWidth)* Double.parseDouble(postilsEntity.getCorrectPostilsList().get(i).getWidth())*((double)imageWidth/sourceWidth));

			}else if(postilType2.equals("LinePL")){
				iv.setImageResource(R.drawable.line_old);
				shapeHeight = DisplayUtils.dip2px(context,30);
				shapeWidth =(int) (Integer.parseInt(picWidth)* Double.parseDouble(postilsEntity.getCorrectPostilsList().get(i).getWidth())*((double)imageWidth/sourceWidth));

			}else if(postilType2.equals("dig")){
				iv.setImageResource(R.drawable.line_old);
				// dig keeps the default marker height and takes the marker width, so its shape is
				// a 20dp square.
				shapeWidth =markerWidth;
			}else if(postilType2.equals("waveL")){
				// waveL and springL set a background rather than a source image, so the drawable
				// stretches to fill the thin 6dp or 7dp strip.
				iv.setBackgroundResource(R.drawable.wave);
				shapeHeight =DisplayUtils.dip2px(context,6);
				shapeWidth =(int) (Integer.parseInt(picWidth)* Double.parseDouble(postilsEntity.getCorrectPostilsList().get(i).getWidth())*((double)imageWidth/sourceWidth));
			}else if(postilType2.equals("springL")){
				iv.setBackgroundResource(R.drawable.sketch);
				shapeHeight =DisplayUtils.dip2px(context,7);
				shapeWidth =(int) (Integer.parseInt(picWidth)* Double.parseDouble(postilsEntity.getCorrectPostilsList().get(i).getWidth())*((double)imageWidth/sourceWidth));
			}
			ViewGroup.LayoutParams params3 = new ViewGroup.LayoutParams(shapeWidth,shapeHeight);
			iv.setLayoutParams(params3);

			// The shape view is added for every postil, including types left at zero width.
			holder.ly_out_ly.addView(iv);

			final String postilType = postilsEntity.getCorrectPostilsList().get(i).getPostilType();
			// Only these four types get a tappable marker; LinePL and springL show the shape
			// alone.
			if (postilType.equals("box") || postilType.equals("dig")||postilType.equals("waveL")||postilType.equals("lineL")) {
				holder.ly_out_ly.addView(addview);
			}

			final String remark = postilsEntity.getCorrectPostilsList().get(i).getPostilRemark();
			// The listener is set on every marker, but it can only fire on markers that are
			// actually added to the frame; the f-type branches below remove it.
			addview.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showPopupWindow(v, remark);
				}
			});

			// Codes f001 to f018 reuse addview as a plain icon at the marker spot, with no popup.
			// None of them matches the four marker types above, so the view is added to the frame
			// only once.
			if (postilsEntity.getCorrectPostilsList().get(i).getPostilType().equals("f001")) {
				addview.setBackgroundResource(R.drawable.f001);
				holder.ly_out_ly.addView(addview);
				addview.setOnClickListener(null);
			}else if (postilsEntity.getCorrectPostilsList().get(i).getPostilType().equals("f002")) {
				addview.setBackgroundResource(R.drawable.f002);
				holder.ly_out_ly.addView(addview);
				addview.setOnClickListener(null);
			}else if (postilsEntity.getCorrectPostilsList().get(i).getPostilType().equals("f003")) {
				addview.setBackgroundResource(R.drawable.f003);
				holder.ly_out_ly.addView(addview);
				addview.setOnClickListener(null);
			}else if (postilsEntity.getCorrectPostilsList().get(i).getPostilType().equals("f004")) {
				addview.setBackgroundResource(R.drawable.f004);
				holder.ly_out_ly.addView(addview);
				addview.setOnClickListener(null);
			}else if (postilsEntity.getCorrectPostilsList().get(i).getPostilType().equals("f005")) {
				addview.setBackgroundResource(R.drawable.f005);
				holder.ly_out_ly.addView(addview);
				addview.setOnClickListener(null);
			}else if (postilsEntity.getCorrectPostilsList().get(i).getPostilType().equals("f006")) {
				addview.setBackgroundResource(R.drawable.f006);
				holder.ly_out_ly.addView(addview);
				addview.setOnClickListener(null);
			}else if (postilsEntity.getCorrectPostilsList().get(i).getPostilType().equals("f007")) {
				addview.setBackgroundResource(R.drawable.f007);
				holder.ly_out_ly.addView(addview);
				addview.setOnClickListener(null);
			}else if (postilsEntity.getCorrectPostilsList().get(i).getPostilType().equals("f008")) {
				addview.setBackgroundResource(R.drawable.f008);
				holder.ly_out_ly.addView(addview);
				addview.setOnClickListener(null);
			}else if (postilsEntity.getCorrectPostilsList().get(i).getPostilType().equals("f009")) {
				addview.setBackgroundResource(R.drawable.f009);
				holder.ly_out_ly.addView(addview);
				addview.setOnClickListener(null);
			}else if (postilsEntity.getCorrectPostilsList().get(i).getPostilType().equals("f010")) {
				addview.setBackgroundResource(R.drawable.f010);
				holder.ly_out_ly.addView(addview);
				addview.setOnClickListener(null);
			}else if (postilsEntity.getCorrectPostilsList().get(i).getPostilType().equals("f011")) {
				addview.setBackgroundResource(R.drawable.f011);
				holder.ly_out_ly.addView(addview);
				addview.setOnClickListener(null);
			}else if (postilsEntity.getCorrectPostilsList().get(i).getPostilType().equals("f012")) {
				addview.setBackgroundResource(R.drawable.f012);
				holder.ly_out_ly.addView(addview);
				addview.setOnClickListener(null);
			}else if (postilsEntity.getCorrectPostilsList().get(i).getPostilType().equals("f013")) {
				addview.setBackgroundResource(R.drawable.f013);
				holder.ly_out_ly.addView(addview);
				addview.setOnClickListener(null);
			}else if (postilsEntity.getCorrectPostilsList().get(i).getPostilType().equals("f014")) {
				addview.setBackgroundResource(R.drawable.f014);
				holder.ly_out_ly.addView(addview);
				addview.setOnClickListener(null);
			}else if (postilsEntity.getCorrectPostilsList().get(i).getPostilType().equals("f015")) {
				addview.setBackgroundResource(R.drawable.f015);
				holder.ly_out_ly.addView(addview);
				addview.setOnClickListener(null);
			}else if (postilsEntity.getCorrectPostilsList().get(i).getPostilType().equals("f016")) {
				addview.setBackgroundResource(R.drawable.f016);
				holder.ly_out_ly.addView(addview);
				addview.setOnClickListener(null);
			}else if (postilsEntity.getCorrectPostilsList().get(i).getPostilType().equals("f017")) {
				addview.setBackgroundResource(R.drawable.f017);
				holder.ly_out_ly.addView(addview);
				addview.setOnClickListener(null);
			}else if (postilsEntity.getCorrectPostilsList().get(i).getPostilType().equals("f018")) {
				addview.setBackgroundResource(R.drawable.f018);
				holder.ly_out_ly.addView(addview);
				addview.setOnClickListener(null);
			}

		}

		return view;
	}

	/**
	 * Holds the three views of one inflated row; it is used only within a single getView call and
	 * never attached to the row.
	 */
	static class ViewHolder{
		  ImageView  imageView;
		  TextView  textName;
		  FrameLayout ly_out_ly;
	}




	/**
	 * Shows remark s in a focusable popup whose bottom edge sits at the top of the tapped view.
	 */
	private void showPopupWindow(View view,String s) {

		// 一个自定义的布局，作为显示的内容
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.popupwindow_text, null);

		tv_name = (TextView) contentView.findViewById(R.id.tv_name);
		tv_name.setText(s);
		// The final true makes the popup focusable, so it takes focus while shown.
		PopupWindow	popupWindow = new PopupWindow(contentView,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setTouchable(true);

		popupWindow.setTouchInterceptor(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				return false;
				// 这里如果返回true的话，touch事件将被拦截
				// 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
			}
		});

		// 设置好参数之后再show
		popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_read_pigai_old));

		int[] location = new int[2];
		view.getLocationOnScreen(location);

		// The popup is not shown yet, so its content is measured with unspecified specs to get its
		// natural height before placing it.
		contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		// With gravity 0, x and y act as screen offsets, so the popup's bottom edge lands at the
		// marker's top: a marker top at 500 with a content height of 80 gives y = 420.
		popupWindow.showAtLocation(view, 0, location[0], location[1] - contentView.getMeasuredHeight());
	}




}
