/*
 * Backs a grid of picked image file paths for a submission, optionally ending in an "add" tile.
 * The add tile is an empty-string entry at the end of list, and ishowAdd records whether it is
 * present. showHideView appends it while fewer than MAX_IMG_NUM entries are counted, and hideView
 * removes it before delegating to the base class. Deleting an image removes the same index from
 * both list and the GalleryConfig path list, so the two lists must stay in the same order.
 */
package com.zalletra.main.yearCardCourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yancy.gallerypick.config.GalleryConfig;
import com.zalletra.adapters.GridViewBaseAdapter;
import com.zalletra.main.R;

import java.io.File;
import java.util.List;

public class RCSubmitGridViewJobShowAdapter extends GridViewBaseAdapter<String> {

	/**
	 * True while the last entry of list is the empty add-tile placeholder.
	 */
	private boolean ishowAdd=false;

	public void setIshowAdd(boolean ishowAdd) {
		this.ishowAdd = ishowAdd;
	}

	public RCSubmitGridViewJobShowAdapter(Context context, List<String> strList, boolean ishowAdd, GalleryConfig galleryConfig) {
		super(context, strList);
		this.ishowAdd=ishowAdd;
		mGalleryConfig = galleryConfig;
	}

	private GalleryConfig mGalleryConfig;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_gridview_submit_job_squarelayout, null, false);
			holder.rel_img=(RelativeLayout)convertView.findViewById(R.id.rel_img);
			holder.rel_add=(RelativeLayout)convertView.findViewById(R.id.rel_add);
			holder.imgJob = (ImageView) convertView.findViewById(R.id.imgJob);
			holder.iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
			holder.tv_numImg=(TextView)convertView.findViewById(R.id.tv_numImg);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// hidePosition is inherited and not declared here; the entry at that position only has its
		// image area made invisible.
		if (position != hidePosition) {
			// With the add tile present, the last position shows the add layout and no delete
			// button.
			if(ishowAdd&&position==getCount()-1){
				holder.rel_img.setVisibility(View.GONE);
				holder.rel_add.setVisibility(View.VISIBLE);
				holder.iv_delete.setVisibility(View.GONE);
			}else{
				holder.iv_delete.setVisibility(View.VISIBLE);
				holder.rel_img.setVisibility(View.VISIBLE);
				holder.rel_add.setVisibility(View.GONE);
			}
		} else {
			holder.rel_img.setVisibility(View.INVISIBLE);
		}
		if(list!=null&&list.size()>0&&position<list.size()){
			Glide.with(context).load(new File(list.get(position))).into(holder.imgJob);
			// Example: position 2 shows the label "03".
			holder.tv_numImg.setText("0"+(position+1));
			// A new listener per bind captures this row's current position.
			holder.iv_delete.setOnClickListener(new MyClickLister(position));
		}
		return convertView;
	}

	private class MyClickLister implements View.OnClickListener {
		int mPosition;
		public MyClickLister(int inPosition) {
			mPosition = inPosition;
		}

		@Override
		public void onClick(View v) {
			// Both lists lose the same index before the grid redraws; the delete listener is then
			// given the removed index.
			list.remove(mPosition);
			mGalleryConfig.getPathList().remove(mPosition);
			notifyDataSetChanged();
			if (null != adapterItemDeleteListener) {
				adapterItemDeleteListener.setPosition(mPosition);
			}
		}
	}

	/**
	 * Caps the grid: showHideView appends the add tile only while getCount() is below 6.
	 */
	private static final int MAX_IMG_NUM=6;
	@Override
	public void hideView(int pos) {
		// The placeholder is removed before the base class hides the item, so only real images are
		// left in list.
		if(ishowAdd){
			list.remove(getCount()-1);
			ishowAdd=false;
		}
		super.hideView(pos);
	}

	@Override
	public void showHideView() {
		if(getCount()<MAX_IMG_NUM) {
			ishowAdd = true;
			list.add("");
		}
		super.showHideView();
	}

	public void setOnAdapterItemDeleteListener(onAdapterItemDeleteListener l) {
		adapterItemDeleteListener = l;
	}

	private onAdapterItemDeleteListener adapterItemDeleteListener;

	public interface onAdapterItemDeleteListener {
		void setPosition(int position);
	}

	private static class ViewHolder {
		ImageView imgJob;
		ImageView iv_delete;
		RelativeLayout rel_img,rel_add;
		TextView tv_numImg;
	}

}
