/*
 * Binds a list of recommended-course beans to list rows, one row per bean, in the order of the
 * list given to the constructor. getView inflates a row only when the list view offers no recycled
 * one. It caches the row's child views in a ViewHolder stored as the view's tag. It then fills the
 * cover image, the title and up to two tag labels from the bean at that position.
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
import com.zalletra.beanNew.ResponseRecommendCourseBean;
import com.zalletra.controller.UApplications;
import com.zalletra.main.R;

import java.util.List;

public class BookRecommendationAdapterPad extends BaseAdapter {
  private Context context;
  /**
   * Held by reference, not copied, so getCount and getView read the caller's list directly; it
   * must be non-null.
   */
  private List<ResponseRecommendCourseBean> lists;

  public BookRecommendationAdapterPad(Context context,
      List<ResponseRecommendCourseBean> lists) {
    this.context = context;
    this.lists = lists;
  }

  @Override
  public int getCount() {
    return lists.size();
  }

  @Override
  public Object getItem(int position) {
    return null;
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {
    ViewHolder holder = null;
    // A recycled row already carries its ViewHolder tag, so findViewById runs only once for each
    // inflated row.
    if (view == null) {
      view =
          LayoutInflater.from(context)
              .inflate(R.layout.mybook_recommendation_list_item_new, null);
      holder = new ViewHolder();
      holder.imageView = view.findViewById(R.id.iv_tui_book_pic);// 书的图片
      holder.tv_tui_book_name = view.findViewById(R.id.tv_tui_book_name);// 书名字
      holder.tv_tuibook_vidio = view.findViewById(R.id.tv_tuibook_vidio);// 视频
      holder.tv_tuibook_type = view.findViewById(R.id.tv_tuibook_type);// 题型
      view.setTag(holder);
    } else {
      holder = (ViewHolder) view.getTag();
    }
    ResponseRecommendCourseBean responseRecommendBean = lists.get(position);
    // The cover loads through the shared ImageLoader with the application-wide display options
    // into the row's ImageView.
    ImageLoader.getInstance().displayImage(responseRecommendBean.getCourseCover(),
        holder.imageView, UApplications.imageOptions);
    holder.tv_tui_book_name.setText(responseRecommendBean.getCourseTitle());
    // courseTag
    if (responseRecommendBean.getCourseTagName() == null
        || responseRecommendBean.getCourseTagName().size() == 0) {
      holder.tv_tuibook_vidio.setVisibility(View.GONE);
      holder.tv_tuibook_type.setVisibility(View.GONE);
    } else if (responseRecommendBean.getCourseTagName().size() == 1) {
      holder.tv_tuibook_vidio.setVisibility(View.VISIBLE);
      holder.tv_tuibook_type.setVisibility(View.GONE);
      holder.tv_tuibook_vidio.setText(responseRecommendBean.getCourseTagName().get(0));
    } else {
      holder.tv_tuibook_vidio.setVisibility(View.VISIBLE);
      holder.tv_tuibook_type.setVisibility(View.VISIBLE);
      holder.tv_tuibook_vidio.setText(responseRecommendBean.getCourseTagName().get(0));
      holder.tv_tuibook_type.setText(responseRecommendBean.getCourseTagName().get(1));
    }
    return view;
  }

  static class ViewHolder {
    ImageView imageView;
    TextView tv_tui_book_name;
    TextView tv_tuibook_vidio;
    TextView tv_tuibook_type;
  }
}
