/*
 * Shows the books already chosen as grid cells and reports taps on their state icons through
 * EventBus. isSelectState picks the icon: delete in edit mode, a tick otherwise. While
 * isMaxBookNum is false, the first cell becomes an "add book" entry instead of a book. The three
 * setters change the list or the flags and redraw, and each click handler reads the flag values in
 * force at tap time.
 */
package com.zalletra.main.yearCardCourse.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.RCRecomBookListResult;
import com.zalletra.main.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RCSelBookListGridVAdapter extends BaseAdapter {

    private List<RCRecomBookListResult.DataBean.BookListBean> list;
    private Context context;
    private DisplayImageOptions imageOptions;
    /**
     * True puts every cell into delete mode, so a tap on its icon posts a delete event for that
     * position.
     */
    private boolean isSelectState = false;
    /**
     * False means the limit has not been reached, so cell 0 shows the add entry, and a tap outside
     * edit mode posts nothing.
     */
    private boolean isMaxBookNum = true;

    public RCSelBookListGridVAdapter(Context context,List<RCRecomBookListResult.DataBean.BookListBean> list,boolean isSelectState,boolean isMaxBookNum) {
        super();
        this.context = context;
        this.list = list;
        this.isSelectState = isSelectState;
        this.isMaxBookNum = isMaxBookNum;

        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageForEmptyUri(R.drawable.tu_choice_placeholder)
                .showImageOnFail(R.drawable.tu_choice_placeholder)
                .showImageOnLoading(R.drawable.tu_choice_placeholder)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * Replaces the list and both flags together, then redraws once.
     */
    public void setDate(List<RCRecomBookListResult.DataBean.BookListBean> list,boolean isSelectState,boolean isMaxBookNum) {
        this.list = list;
        this.isSelectState = isSelectState;
        this.isMaxBookNum = isMaxBookNum;
        this.notifyDataSetChanged();
    }

    public void setSelectState(boolean isSelectState) {
        this.isSelectState = isSelectState;
        this.notifyDataSetChanged();
    }

    public void setIsMaxBookNum(boolean isMaxBookNum) {
        this.isMaxBookNum = isMaxBookNum;
        this.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_booklist_gridview_layout, null,false);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.img_book = (ImageView) convertView.findViewById(R.id.img_book);
            viewHolder.img_state = (ImageView) convertView.findViewById(R.id.img_state);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Item 0 is still read and its name set when it is shown as the add entry, so list item 0
        // fills that slot.
        RCRecomBookListResult.DataBean.BookListBean data = list.get(position);

        viewHolder.tv_name.setText(""+data.getBookName());
        // Reset on each bind, because a recycled view may come from an add-entry cell where the
        // icon was hidden.
        viewHolder.img_state.setVisibility(View.VISIBLE);

        if(isSelectState){
            viewHolder.img_state.setImageResource(R.drawable.btn_choice_delete);
        }else{
            viewHolder.img_state.setImageResource(R.drawable.btn_choice_selected);
        }

        if(isMaxBookNum==false && position==0){//未选满时第一格显示添加入口
            // Cancels any cover load still pending for this recycled ImageView so it cannot
            // overwrite the add image later.
            ImageLoader.getInstance().cancelDisplayTask(viewHolder.img_book);
            viewHolder.img_book.setImageResource(R.drawable.tu_choice_addbook);
            viewHolder.img_state.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the name row's space, so this cell lines up with
            // the others.
            viewHolder.tv_name.setVisibility(View.INVISIBLE);
        }else{
            // Restores the name that an earlier add-entry bind may have hidden on this recycled
            // view.
            viewHolder.tv_name.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(data.getCoverImage(),viewHolder.img_book, imageOptions);
        }


        viewHolder.img_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(isSelectState){
                    // Posts the grid position, so the receiver's list must match this adapter's
                    // order, add entry included.
                    MessageEvent messageEvent_notify  = new MessageEvent("rc_selbooklist_put_del_book_adapter_pos");
                    messageEvent_notify.setPos(position);
                    EventBus.getDefault().post(messageEvent_notify);

                }else{
                    // Outside edit mode only a full selection reacts, by asking for a hint;
                    // otherwise the tap does nothing.
                    if(isMaxBookNum){
                        MessageEvent messageEvent_notify  = new MessageEvent("rc_selbooklist_ismax_set_hint");
                        EventBus.getDefault().post(messageEvent_notify);
                    }
                }

            }
        });

        return convertView;
    }

    /**
     * Cached in the row's tag so recycled views skip findViewById.
     */
    static class ViewHolder {
        TextView tv_name;
        ImageView img_book;
        ImageView img_state;

    }
}
