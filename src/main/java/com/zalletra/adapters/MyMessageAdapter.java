/*
 * Shows a list of message entries, one row per entry, with the title, the content and the send
 * date split into a leading date part and a trailing time part. Row views are cached in a
 * ViewHolder stored as the tag of each inflated row.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalletra.bean.MyMsgBean;
import com.zalletra.main.R;

import java.util.ArrayList;

public class MyMessageAdapter extends BaseAdapter {

    private ArrayList<MyMsgBean.MsgListEntity> list = new ArrayList<MyMsgBean.MsgListEntity>();
    private Context context;

    public MyMessageAdapter(Context context,ArrayList<MyMsgBean.MsgListEntity> lists){
        this.context = context;
        this.list = lists;
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        ViewHolder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.mymessage_list_item,null);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            holder.timestamp = (TextView) convertView.findViewById(R.id.timestamp);
            holder.tv_chatcontent = (TextView) convertView.findViewById(R.id.tv_chatcontent);
            holder.tv_time_hour = (TextView) convertView.findViewById(R.id.tv_time_hour);

            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        MyMsgBean.MsgListEntity msg = list.get(position);
        // getSendDate must be non-null and at least 10 characters long, or the substring calls
        // below throw; for a 19-character value, the first 10 characters go to timestamp and
        // characters 10 through 18 go to tv_time_hour.
        int len = msg.getSendDate().length();
        // Concatenating with an empty string turns a null title or content into the text null
        // instead of passing null to setText.
        holder.tvTitle.setText(""+msg.getTitle());
        holder.timestamp.setText(""+msg.getSendDate().substring(0,10));
        holder.tv_chatcontent.setText(""+msg.getContent());
        holder.tv_time_hour.setText(msg.getSendDate().substring(10,len));
        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;
        TextView timestamp;
        TextView tv_chatcontent;
        TextView tv_time_hour;
    }
}
