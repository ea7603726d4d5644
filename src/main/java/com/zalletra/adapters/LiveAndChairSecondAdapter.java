/*
 * Shows live lectures grouped into rows. Each row takes its title from titleList and its group
 * from list at the same position, features the group's first lecture large, and lists the
 * remaining lectures in a nested LiveAndChairSecondSonAdapter. Tapping the featured lecture or a
 * nested row starts AdWebActivity with a URL built from the lecture id, passing the group index as
 * pos and the lecture's index inside the group as secondPos. The more link instead posts a
 * MessageEvent tagged liveAndChair, carrying the group index, on the default EventBus. Click
 * listeners read list at click time, so they see whatever setData last stored.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.beanNew.LiveChairContentListBean;
import com.zalletra.beanNew.LiveChairDetailBean;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.controller.UApplications;
import com.zalletra.main.AdWebActivity;
import com.zalletra.main.R;
import com.zalletra.view.AspectRatioImageView;
import com.zalletra.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveAndChairSecondAdapter extends BaseAdapter {

	private Context context;

	private List<String> titleList = new ArrayList<>();
	List<LiveChairContentListBean> list = new ArrayList<>();

	public LiveAndChairSecondAdapter(Context context) {
		super();
		this.context = context;
	}

	/**
	 * Both lists are stored as given and indexed by the same row position. So titleList needs at
	 * least as many entries as list, and each group needs at least one lecture because getView
	 * reads entry 0.
	 */
	public void setData(List<String> titleList,
			List<LiveChairContentListBean> list) {
		this.titleList = titleList;
		this.list = list;
		notifyDataSetChanged();
	}

	/**
	 * Returns the list the adapter is using, so changes made by the caller affect what the rows
	 * show.
	 */
	public List<LiveChairContentListBean> getListData() {
		return list;
	}

	@Override
	public int getCount() {
		// Row count follows list alone, so list must be non-null here.
		return list.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_live_and_chair_second_layout, null);

			holder = new ViewHolder();
			holder.img_only_one = (AspectRatioImageView) convertView
					.findViewById(R.id.img_only_one);
			holder.tv_live_title = (TextView) convertView
					.findViewById(R.id.tv_live_title);
			holder.tv_live_count = (TextView) convertView
					.findViewById(R.id.tv_live_count);
			holder.tv_live_type = (TextView) convertView
					.findViewById(R.id.tv_live_type);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_teacher = (TextView) convertView
					.findViewById(R.id.tv_teacher);
			holder.tv_people_num = (TextView) convertView
					.findViewById(R.id.tv_people_num);
			holder.tv_more = (TextView) convertView.findViewById(R.id.tv_more);
			holder.rel_more = (RelativeLayout) convertView
					.findViewById(R.id.rel_more);
			holder.rel_one_img = (RelativeLayout) convertView
					.findViewById(R.id.rel_one_img);
			holder.rel_one_txt = (RelativeLayout) convertView
					.findViewById(R.id.rel_one_txt);
			holder.listView = (MyListView) convertView
					.findViewById(R.id.listView);
			holder.view_line = convertView.findViewById(R.id.view_line);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Only the first row shows the separator line; the else branch clears it on recycled rows.
		if (position == 0) {
			holder.view_line.setVisibility(View.VISIBLE);
		} else {
			holder.view_line.setVisibility(View.GONE);
		}

		LiveChairContentListBean liveChairContentListBean = list
				.get(position);
		ImageLoader.getInstance().displayImage(
				"" + liveChairContentListBean.getList().get(0).getIcon(),
				holder.img_only_one, UApplications.imageOptions);

		holder.tv_live_title.setText("" + titleList.get(position));
		// The group's total is shown in brackets; for example, a count of 12 gives (12).
		holder.tv_live_count.setText("("
				+ liveChairContentListBean.getCountNum() + ")");
		holder.tv_name.setText(""
				+ liveChairContentListBean.getList().get(0).getName());
		holder.tv_teacher.setText("主讲："
				+ liveChairContentListBean.getList().get(0).getSpeaker());

		String stateZip = liveChairContentListBean.getList().get(0).getState();
		// The people count is always visible in this list, and only its suffix varies. For
		// example, a user count of 35 gives 35人预约 for an upcoming lecture and 35人参加 for every
		// other state.
		holder.tv_people_num.setVisibility(View.VISIBLE);
		if ("即将开始".equals(stateZip)) {
			holder.tv_live_type.setVisibility(View.VISIBLE);
			holder.tv_people_num.setText(liveChairContentListBean.getList()
					.get(0).getUserCount() + "人预约");
			holder.tv_live_type.setText("即将开始");
			holder.tv_live_type.setBackgroundColor(Color.parseColor("#f39208"));
		} else if ("正在直播".equals(stateZip)) {
			holder.tv_live_type.setVisibility(View.VISIBLE);
			holder.tv_people_num.setText(liveChairContentListBean.getList()
					.get(0).getUserCount() + "人参加");
			holder.tv_live_type.setText("正在直播");
			holder.tv_live_type.setBackgroundColor(Color.parseColor("#2eb2fd"));
		} else if ("已结束".equals(stateZip)) {
			holder.tv_live_type.setVisibility(View.VISIBLE);
			holder.tv_people_num.setText(liveChairContentListBean.getList()
					.get(0).getUserCount() + "人参加");
			holder.tv_live_type.setText("已结束");
			holder.tv_live_type.setBackgroundColor(Color.parseColor("#2eb2fd"));
		} else {
			holder.tv_live_type.setVisibility(View.GONE);
			holder.tv_people_num.setText(liveChairContentListBean.getList()
					.get(0).getUserCount() + "人参加");
		}

		// All three parts of the featured block open the same first lecture. Attaching a new
		// listener on each bind replaces the one left on a recycled view, so the stored position
		// matches the current row.
		holder.rel_one_img.setOnClickListener(new BigImgClickListener(position));
		holder.rel_one_txt.setOnClickListener(new BigImgClickListener(position));
		holder.tv_name.setOnClickListener(new BigImgClickListener(position));

		// A nested list is needed only for lectures after the first. With a single lecture the
		// adapter is cleared, so a recycled row does not keep the previous group's nested rows.
		if (liveChairContentListBean.getList().size() > 1) {

			LiveAndChairSecondSonAdapter secondSonAdapter = new LiveAndChairSecondSonAdapter(
					context, liveChairContentListBean.getList());
			holder.listView.setAdapter(secondSonAdapter);

			holder.listView.setOnItemClickListener(new MyListViewListener(
					position));

		} else {
			holder.listView.setAdapter(null);
		}

		// The more link is hidden when the group reports no further lectures and shown otherwise.
		if (liveChairContentListBean.isNoMore()) {
			holder.rel_more.setVisibility(View.GONE);
		} else {
			holder.rel_more.setVisibility(View.VISIBLE);
		}

		// position is final so the anonymous listener can capture it. The receiver gets the group
		// index through setPos.
		holder.tv_more.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MessageEvent messageEvent = new MessageEvent("liveAndChair");
				messageEvent.setPos(position);
				EventBus.getDefault().post(messageEvent);
			}
		});

		return convertView;
	}

	static class ViewHolder {
		AspectRatioImageView img_only_one;// 直播图片
		TextView tv_live_title;// 标题
		TextView tv_live_count;// 直播个数
		TextView tv_live_type;// 即将开始
		TextView tv_name;// 名称
		TextView tv_teacher;// 主讲人
		TextView tv_people_num;// 访问人数
		TextView tv_more;// 查看更多
		MyListView listView;
		RelativeLayout rel_more;
		RelativeLayout rel_one_img;
		RelativeLayout rel_one_txt;
		View view_line;
	}

	private class MyListViewListener implements
			AdapterView.OnItemClickListener {

		/**
		 * Index of the group row whose nested list this listener serves.
		 */
		private int pos = 0;

		public MyListViewListener(int pos) {
			this.pos = pos;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			LiveChairContentListBean liveChairContentListBean = list
					.get(pos);
			// the first entry is shown separately, so list rows start at index 1
			LiveChairDetailBean listBean = liveChairContentListBean
					.getList().get(position + 1);

			String adurl = "http://resource.learning.example/leRedirect/?leId=" + listBean.getLectureId();

			Intent intent = new Intent(context, AdWebActivity.class);
			intent.putExtra("url", adurl);
			intent.putExtra("title", listBean.getName());
			// These extras match the ones sent by BigImgClickListener, so the opened page receives
			// the same keys whichever part of the row was tapped.
			intent.putExtra("type", 8);
			intent.putExtra("pos", pos);
			// secondPos is the index inside the group's lecture list. For example, tapping nested
			// row 1 opens entry 2 and sends secondPos 2.
			intent.putExtra("secondPos", position + 1);

			context.startActivity(intent);

		}
	}

	private class BigImgClickListener implements View.OnClickListener {
		private int position;

		public BigImgClickListener(int position) {
			super();
			this.position = position;
		}

		@Override
		public void onClick(View v) {

			// The featured block always shows entry 0, so it opens that lecture and sends
			// secondPos 0.
			LiveChairDetailBean listBean = list
					.get(position).getList().get(0);

			String adurl = "http://resource.learning.example/leRedirect/?leId=" + listBean.getLectureId();

			Intent intent = new Intent(context, AdWebActivity.class);
			intent.putExtra("url", adurl);
			intent.putExtra("title", listBean.getName());
			intent.putExtra("type", 8);
			intent.putExtra("pos", position);
			intent.putExtra("secondPos", 0);

			context.startActivity(intent);
		}
	}

}
