/*
 * Builds a vertical list of second-level categories, each row holding a title and a non-scrolling
 * grid of that category's books. Each bind creates a new RCSelBookCarSonGridAdapter and hands it
 * the car icon, container and selection limit stored by setData, so setData has to run before real
 * rows appear. Until then the list is empty, the views are null and the limit is 0. A tap on a
 * grid cell opens that book's detail dialog by its book id.
 */
package com.zalletra.main.yearCardCourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalletra.beanNew.RCOneBookDetailBean;
import com.zalletra.beanNew.RCSecondTypeBookListBean;
import com.zalletra.main.R;
import com.zalletra.utils.Utils;
import com.zalletra.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 外层ListView的适配器(年卡课程module)
 */
public class RCSelCarOuterListAdapter extends BaseAdapter
{
	private Context context;
	/**
	 * Starts as an empty list so getCount returns 0 before setData. setData must not pass null,
	 * because getCount calls size() directly.
	 */
	private List<RCSecondTypeBookListBean> secondTypeList = new ArrayList<>();
	private ImageView img_car;
	private RelativeLayout rel_activity;
	private int SEL_MAX_NUM;

    public RCSelCarOuterListAdapter(Context context) {
		super();
		this.context = context;
	}
	/**
	 * Stores the shared car views and limit along with the list, because every later row bind
	 * passes them to a new child adapter.
	 */
	public void setData(List<RCSecondTypeBookListBean> secondTypeList, ImageView img_car, RelativeLayout rel_activity, int SEL_MAX_NUM) {
		this.secondTypeList = secondTypeList;
		this.img_car = img_car;
		this.rel_activity = rel_activity;
		this.SEL_MAX_NUM = SEL_MAX_NUM;
		this.notifyDataSetChanged();//刷新内容数据
	}


	@Override
	public int getCount() {
		return secondTypeList.size();
	}
	@Override
	public Object getItem(int position) {
		return null;
	}
	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if(convertView==null)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.item_rc_selbookcar_twotype_list_layout, null);
			holder = new ViewHolder();
			holder.linear_name = (LinearLayout) convertView.findViewById(R.id.linear_name);
			holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
			holder.tv_nobook = (TextView) convertView.findViewById(R.id.tv_nobook);
			holder.gridView = (NoScrollGridView) convertView.findViewById(R.id.gridView);
			convertView.setTag(holder);
		}else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		RCSecondTypeBookListBean secondTypeBean = secondTypeList.get(position);//两级课程类型数据源
		List<RCOneBookDetailBean> oneBookList = new ArrayList<>();
		// The empty ArrayList above is replaced straight away by the bean's list, which may be
		// null.
		oneBookList = secondTypeBean.getThirdList();//二级分类下的课程列表数据源

		if(oneBookList!=null && oneBookList.size()>0){
			holder.tv_nobook.setVisibility(View.GONE);
			holder.linear_name.setVisibility(View.VISIBLE);
			holder.gridView.setVisibility(View.VISIBLE);

			holder.tv_type.setText(""+secondTypeBean.getSecondTag());//两级类别名称

			// A fresh child adapter per bind keeps a recycled row from showing the previous
			// category's books.
			RCSelBookCarSonGridAdapter adapter = new RCSelBookCarSonGridAdapter(context, oneBookList,
                    img_car, rel_activity, SEL_MAX_NUM);
			holder.gridView.setAdapter(adapter);
			holder.gridView.setOnItemClickListener(new MyListViewListener(position));

		}else{
			// Rows without books hide the header and grid, and tv_nobook is hidden too, so such a
			// row shows nothing.
			holder.linear_name.setVisibility(View.GONE);
			holder.gridView.setVisibility(View.GONE);
			holder.tv_nobook.setVisibility(View.GONE);
		}

		final List<RCOneBookDetailBean> finalOneBookList = oneBookList;
		// Inside this listener, position is the cell index within the grid, not the outer row
		// index, and finalOneBookList is this row's book list.
		holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Utils.showRCOneBookDetalDialog(context, finalOneBookList.get(position).getBookId());
			}
		});
		
		return convertView;
	}

	static class ViewHolder {
		LinearLayout linear_name;
		TextView tv_type;
		TextView tv_nobook;
		NoScrollGridView gridView;
	}



	private class MyListViewListener implements AdapterView.OnItemClickListener {
		private int pos;

		public MyListViewListener (int pos){
			this.pos = pos;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		}
	}

}
