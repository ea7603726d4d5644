/*
 * Feeds a list of a challenge's prizes, with a name and an icon in each cell, and reuses cells
 * through a ViewHolder kept as the view's tag.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.beanNew.ChallegeRewardBean;
import com.zalletra.controller.UApplications;
import com.zalletra.main.R;

import java.util.List;

/**
 * Prizes of a challenge, picture and name.
 */
public class ChallengeRewardGiftAdapter extends BaseAdapter {

  private List<ChallegeRewardBean.DataBean.PrizeListBean> mList;
  private Context context;

  public ChallengeRewardGiftAdapter(Context context,
      List<ChallegeRewardBean.DataBean.PrizeListBean> list) {
    this.context = context;
    mList = list;
  }

  /**
   * size() is called without a null check, so the list passed to the constructor must not be null.
   */
  @Override public int getCount() {
    return mList.size();
  }

  @Override public Object getItem(int position) {
    return mList.get(position);
  }

  @Override public long getItemId(int position) {
    // The position serves as the ID.
    return position;
  }

  @Override public View getView(int position, View view, ViewGroup parent) {
    ViewHolder holder;
    if (view == null) {
      view = LayoutInflater.from(context).inflate(R.layout.item_challenge_reward_gift, null);
      holder = new ViewHolder();
      // The generic findViewById returns the field's type, so no cast is needed.
      holder.tv_gift = view.findViewById(R.id.tv_gift);
      holder.iv_gift = view.findViewById(R.id.iv_gift);
      view.setTag(holder);
    } else {
      holder = (ViewHolder) view.getTag();
    }
    ChallegeRewardBean.DataBean.PrizeListBean datas = mList.get(position);
    holder.tv_gift.setText(datas.getPrizeName());
    // Each bind starts a new icon request for the holder's view, so a recycled cell shows the icon
    // of its new prize.
    ImageLoader.getInstance().displayImage(datas.getPrizeIcon(), holder.iv_gift, UApplications.imageOptions);
    return view;
  }

  static class ViewHolder {
    TextView tv_gift;
    ImageView iv_gift;
  }
}
