/*
 * Shows each talk of a challenge as one row whose icon, label, text colour and background follow
 * the talk's status string. getView reuses rows through a ViewHolder kept as the row's tag, then
 * picks the look in an if-chain over the statuses "0" to "4".
 */
package com.zalletra.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalletra.beanNew.ChallegeRewardBean;
import com.zalletra.main.R;
import com.zalletra.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the talks of a challenge, with one status icon and label per row (the same states as the
 * jobs).
 */
public class ChallengeRewardTalkAdapter extends BaseAdapter {

  private List<ChallegeRewardBean.DataBean.TalkListBean> mList;
  private Context context;

  /**
   * The caller's list becomes the adapter's data as it is, replacing the empty list made just
   * before it. The row count is that list's size, so edits to it show after notifyDataSetChanged.
   */
  public ChallengeRewardTalkAdapter(Context context,
      List<ChallegeRewardBean.DataBean.TalkListBean> list) {
    mList = new ArrayList<>();
    this.context = context;
    mList = list;
  }

  @Override public int getCount() {
    return mList.size();
  }

  @Override public Object getItem(int position) {
    return null;
  }

  @Override public long getItemId(int position) {
    return 0;
  }

  @Override public View getView(int position, View view, ViewGroup parent) {

    ViewHolder holder = null;
    // A row is inflated only when there is none to reuse. Its two views are looked up once and
    // kept in the holder, which a recycled row gives back through its tag.
    if (view == null) {
      view = LayoutInflater.from(context)
          .inflate(R.layout.item_challenge_reward_job, null);
      holder = new ViewHolder();
      holder.tv_type = view.findViewById(R.id.tv_type);
      holder.iv_type = view.findViewById(R.id.iv_type);
      view.setTag(holder);
    } else {
      holder = (ViewHolder) view.getTag();
    }
    ChallegeRewardBean.DataBean.TalkListBean datas = mList.get(position);

    // The red icon marks the handed-in talks, status 1 and 4, and every other status gets the grey
    // icon. For example, status "2" gives 未开始 in grey text on the not-finished background, the
    // same look as status "3".
    if (datas.getStatus().equals("1")) {
      holder.iv_type.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.ic_tzjl_red));
      // Status "1" uses white text on the finished background, like status "4".
      holder.tv_type.setText("已提交");
      holder.tv_type.setTextColor(Color.WHITE);
      holder.tv_type.setBackgroundResource(R.drawable.bg_challege_detail_type_finished);
    } else if (datas.getStatus().equals("0")) {
      holder.iv_type.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.ic_tzjl_grey));
      holder.tv_type.setText("可提交");
      holder.tv_type.setTextColor(0xFF6D96AB);
      holder.tv_type.setBackgroundResource(R.drawable.bg_challege_detail_type_finishing);
    } else if (datas.getStatus().equals("2")) {
      holder.iv_type.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.ic_tzjl_grey));
      holder.tv_type.setText("未开始");
      holder.tv_type.setTextColor(0xFF999999);
      holder.tv_type.setBackgroundResource(R.drawable.bg_challege_detail_type_villfinish);
    } else if (datas.getStatus().equals("3")) {
      holder.iv_type.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.ic_tzjl_grey));
      holder.tv_type.setText("未参加");
      holder.tv_type.setTextColor(0xFF999999);
      holder.tv_type.setBackgroundResource(R.drawable.bg_challege_detail_type_villfinish);
    } else if (datas.getStatus().equals("4")) {
      holder.iv_type.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.ic_tzjl_red));
      holder.tv_type.setText("已补交");
      holder.tv_type.setTextColor(Color.WHITE);
      holder.tv_type.setBackgroundResource(R.drawable.bg_challege_detail_type_finished);
    }
    return view;
  }

  /**
   * Child views of one row, looked up once when the row is inflated.
   */
  static class ViewHolder {
    TextView tv_type;
    ImageView iv_type;
  }
}
