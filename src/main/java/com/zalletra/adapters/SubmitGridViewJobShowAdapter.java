/*
 * Shows up to six local image files for a job submission in a grid, optionally ending in an add
 * tile. The add tile is an empty-string entry at the end of the list, tracked by ishowAdd. During
 * a drag, hideView removes that entry before the base class hides a cell, and showHideView appends
 * it again afterwards if there is still room. The hidden cell, given by hidePosition, stays in the
 * grid but is drawn invisible.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalletra.main.R;

import java.io.File;
import java.util.List;

/**
 * 提交作业图片的网格适配器，末项可显示为加号项
 */
public class SubmitGridViewJobShowAdapter extends GridViewBaseAdapter<String> {
    /**
     * When true, the last list entry is the empty-string add placeholder, not an image path.
     */
    private boolean ishowAdd = false;//是否显示加号项
    /**
     * The add tile is restored only while getCount() is below this value.
     */
    private static final int MAX_IMG_NUM=6;

    /**
     * Passing true assumes the list already ends with the placeholder, since hideView removes the
     * last entry when the flag is set.
     */
    public SubmitGridViewJobShowAdapter(Context context, List<String> strList, boolean ishowAdd) {
        super(context, strList);
        this.ishowAdd=ishowAdd;
    }

    /**
     * Changes only the flag; no placeholder is added to or removed from the list.
     */
    public void setIshowAdd(boolean ishowAdd) {
        this.ishowAdd = ishowAdd;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gridview_submit_job_squarelayout, null, false);
            holder.rel_img= (RelativeLayout) convertView.findViewById(R.id.rel_img);
            holder.rel_add= (RelativeLayout) convertView.findViewById(R.id.rel_add);
            holder.imgJob= (ImageView) convertView.findViewById(R.id.imgJob);
            holder.tv_numImg= (TextView) convertView.findViewById(R.id.tv_numImg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // INVISIBLE keeps the hidden cell's space in the grid, while GONE on the add layout leaves
        // it blank.
        if (position != hidePosition) {
            if(ishowAdd && position==getCount()-1){ //显示加号项时，最后一项为加号
                holder.rel_img.setVisibility(View.GONE);
                holder.rel_add.setVisibility(View.VISIBLE);
            }else {
                holder.rel_img.setVisibility(View.VISIBLE);
                holder.rel_add.setVisibility(View.GONE);
            }
        } else {
            holder.rel_img.setVisibility(View.INVISIBLE);
            holder.rel_add.setVisibility(View.GONE);
        }
        if(list!=null && list.size()>0){
            if(position < list.size()){
                if(list.get(position)!=null) {
                    Glide.with(context).load(new File(list.get(position))).into(holder.imgJob);
                }
                // The label is "0" plus the 1-based index: position 0 gives "01" and position 5
                // gives "06".
                holder.tv_numImg.setText("0"+(position+1));
            }
        }
        return convertView;
    }


    @Override
    public void hideView(int pos) {
        // The placeholder at getCount()-1 is removed before hiding, so only real images take part
        // in the drag.
        if(ishowAdd){
            list.remove(getCount()-1);
            ishowAdd=false;
        }
        super.hideView(pos);
    }

    @Override
    public void showHideView() {
        // Example: 5 images give a count of 5, which is under 6, so "" is appended and the grid
        // holds 6 cells; with 6 images no add tile returns.
        if(getCount()<MAX_IMG_NUM){
            ishowAdd=true;
            list.add("");
        }
        super.showHideView();
    }

    /**
     * Holds the image and add layouts together with the image and its number label.
     */
    private static class ViewHolder {
        RelativeLayout rel_img;
        RelativeLayout rel_add;
        ImageView imgJob;
        TextView tv_numImg;
    }

}
