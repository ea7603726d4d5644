/*
 * Lists book entries, each with a cover image, a class line and a description that gains a "show
 * more" link when it runs past three lines. Entries in mList are either Maps read with the keys
 * img, imgContent and imgDesc, or objects whose toString is JSON text with the keys img, descNum
 * and descContent. Tapping the link passes the full description to
 * Utils.showRCOneBookDetalDialogStr with a fixed title.
 */
package com.zalletra.main.yearCardCourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.main.R;
import com.zalletra.utils.Utils;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RCbdTenItemAdapter extends BaseAdapter {

	private Context mContext;
	private List<Object> mList;

	public RCbdTenItemAdapter(Context mContext, List<Object> mList) {
		this.mContext = mContext;
		this.mList = mList;
	}

	@Override
	public int getCount() {
		// mList must be non-null; its size is the row count.
		return mList.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			// Each created view gets a holder stored as its tag, so recycled views skip the
			// lookups.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_rc_bdone_layout, null);
			holder = new ViewHolder();
			holder.iv_book_pic = (ImageView)convertView.findViewById(R.id.iv_book_pic);
			holder.tv_book_class = (TextView)convertView.findViewById(R.id.tv_book_class);
			holder.tv_book_autor = (TextView)convertView.findViewById(R.id.tv_book_autor);
			holder.tv_show_more = (TextView)convertView.findViewById(R.id.tv_show_more);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Object detail=mList.get(position);
		try {
			String img="";
			String descNum="";
			final String finalDescContent;
			if(detail instanceof Map){
				Map mapObj=(Map)detail;
				// A value that is not a String throws ClassCastException here, which the catch
				// below handles by blanking the row.
				img=(String) mapObj.get("img");
				descNum=(String) mapObj.get("imgContent");
				finalDescContent=(String) mapObj.get("imgDesc");
			}else {
				// Parses the entry's string form; a missing key makes getString throw
				// JSONException, which lands in the same catch.
				JSONObject object = new JSONObject(mList.get(position).toString());
				img = object.getString("img");
				descNum= object.getString("descNum");
				finalDescContent = object.getString("descContent");
			}
			ImageLoader.getInstance().displayImage(img, holder.iv_book_pic);
			holder.tv_book_class.setText(descNum);
			holder.tv_book_autor.setText(finalDescContent);

			final ViewHolder finalHolder = holder;
			// Posted so the check runs after the description is laid out; getLineCount returns 0
			// while there is no layout yet.
			holder.tv_show_more.post(new Runnable() {
				@Override
				public void run() {
					// Example: a description laid out on 4 lines shows the link, and one on 3
					// lines hides it.
					if(finalHolder.tv_book_autor.getLineCount()>3){
						finalHolder.tv_show_more.setVisibility(View.VISIBLE);
					}else{
						finalHolder.tv_show_more.setVisibility(View.GONE);
					}
				}
			});

			// Set on each bind so the dialog shows this row's description rather than the one from
			// the view's earlier use.
			holder.tv_show_more.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Utils.showRCOneBookDetalDialogStr(mContext, finalDescContent, "版本信息");
				}
			});
		}catch (Exception e){
			// After any failure, the row is cleared so a recycled view shows nothing of the
			// previous row.
			e.printStackTrace();
			ImageLoader.getInstance().displayImage(null, holder.iv_book_pic);
			holder.tv_book_class.setText("");
			holder.tv_book_autor.setText("");
			holder.tv_show_more.setOnClickListener(null);
			holder.tv_show_more.setVisibility(View.GONE);
		}
		return convertView;
	}

	static class ViewHolder {
		ImageView iv_book_pic;
		TextView tv_book_class,tv_book_autor,tv_show_more;
	}

}
