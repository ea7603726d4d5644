/*
 * Lists book entries by name, one row per entry, and styles each row by the entry's info state.
 * getItem returns the entry at a position and getItemId returns the position itself, so callers
 * such as click listeners can map a row back to its entry. Row views are cached in a ViewHolder
 * kept as the row's tag.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalletra.beanNew.ResHotCBBean;
import com.zalletra.main.R;

import java.util.ArrayList;
import java.util.List;

public class SelBookAdapterNew extends BaseAdapter {
    private Context context;
    private List<ResHotCBBean.DataBean.BooksBean> lists = new ArrayList<ResHotCBBean.DataBean.BooksBean>();

    public SelBookAdapterNew(Context context, List<ResHotCBBean.DataBean.BooksBean> lists, int width) {
        super();
        this.context = context;
        this.lists = lists;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.hotclass_type_list_item_new, null);
            holder = new ViewHolder();

            holder.tv_titile = (TextView) convertView.findViewById(R.id.tv_titile);
            holder.linear_item = (LinearLayout) convertView.findViewById(R.id.linear_item);
            holder.img_dot = (ImageView) convertView.findViewById(R.id.img_dot);
            holder.img_chat_detail = (ImageView) convertView.findViewById(R.id.img_chat_detail);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        ResHotCBBean.DataBean.BooksBean bean = lists.get(position);

        // Calling equals on the constant means a null info state falls to the else branch instead
        // of throwing; state "1" gets the stroked background, the detail icon and blue title text,
        // and any other value gets a white background, the dot and dark text.
        if ("1".equals(bean.getInfoState())){
            holder.linear_item.setBackgroundResource(R.drawable.shape_selbook_item_stroke);
            holder.img_dot.setVisibility(View.GONE);
            holder.img_chat_detail.setVisibility(View.VISIBLE);
            holder.tv_titile.setTextColor(Color.parseColor("#00a2fe"));
        }else{
            // Both branches set all four properties, because a recycled row would otherwise keep
            // the look of the entry it last showed.
            holder.linear_item.setBackgroundColor(Color.WHITE);
            holder.img_dot.setVisibility(View.VISIBLE);
            holder.img_chat_detail.setVisibility(View.GONE);
            holder.tv_titile.setTextColor(Color.parseColor("#222222"));
        }

        // Through the string concatenation, a null book name shows as the text null.
        holder.tv_titile.setText(""+bean.getBookName());
        return convertView;
    }

    public static final class ViewHolder {
        public TextView tv_titile;
        public LinearLayout linear_item;
        public ImageView img_dot;
        public ImageView img_chat_detail;
    }
}
