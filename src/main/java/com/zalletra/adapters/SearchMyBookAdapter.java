/*
 * Shows search results as a RecyclerView list in which a few positions are tag (section header)
 * rows and the rest are book rows. getItemViewType picks each position's kind from TAG_NUM and
 * FIRST_TAG_NUM: with one tag, only position 0 is a tag row, and with two tags, position 0 and
 * position FIRST_TAG_NUM + 1 are. A tag row shows the courseTitle of the list entry at its own
 * position, so the caller's list holds placeholder entries at those indexes. Book rows keep their
 * position in the view tag, and a click passes that position to the registered
 * OnItemChildClickListenr. updateData swaps the list and the tag layout together.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.beanNew.SearchMyOneBookBean;
import com.zalletra.controller.UApplications;
import com.zalletra.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 以RecyclerView的形式写,方便处理带有标签式的形式
 */
public class SearchMyBookAdapter extends RecyclerView.Adapter {
    private static final int TYPE_TAG = 0;
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_FOOT = 2;//暂时不用尾view

    /**
     * Number of tag rows; only 1 and 2 produce tag rows, and any other value makes every row a
     * content row.
     */
    private int TAG_NUM ;//标签的位置
    private int FOOT_NUM ;//尾部的位置

    /**
     * Count of book rows under the first tag; with 3 such rows the tags sit at positions 0 and 4.
     */
    private int FIRST_TAG_NUM = 0;

    private Context context;
    private List<SearchMyOneBookBean> list = new ArrayList<SearchMyOneBookBean>();

    /**
     * Keeps the caller's list object itself, so later changes to it show after a notify call.
     */
    public SearchMyBookAdapter(Context context, List<SearchMyOneBookBean> list, int tagNum, int firatTagNum) {
        this.context = context;
        this.list = list;
        TAG_NUM = tagNum;
        FIRST_TAG_NUM = firatTagNum;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_TAG) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_search_mybook_list_tag_layout, parent, false);
            holder = new TagViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_search_mybook_list_layout, parent, false);
            // One listener per created holder; it reads the position from the view tag that
            // onBindViewHolder sets, and the (int) cast unboxes that Integer.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemChildClickListenr != null) {
                        onItemChildClickListenr.itemOnClick((int) v.getTag());
                    }
                }
            });
            holder = new ContentViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TagViewHolder) {
            TagViewHolder mHolder = (TagViewHolder) holder;
            // The list needs an entry at every tag position, since its courseTitle is the header
            // text.
            mHolder.tv_tag.setText(list.get(position).getCourseTitle());
        } else {
            ContentViewHolder mHolder = (ContentViewHolder) holder;
            // The tag is reset on every bind because holders are recycled to other positions.
            mHolder.itemView.setTag(position);
            SearchMyOneBookBean itemBean = list.get(position);
            ImageLoader.getInstance().displayImage(itemBean.getCourseCover(), mHolder.img_book, UApplications.imageOptions);
            mHolder.tv_name.setText(itemBean.getCourseTitle());
            mHolder.tv_grade.setText(itemBean.getCourseTagName());
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return (list == null || list.size() <= 0) ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type = TYPE_CONTENT;
        if (TAG_NUM == 1) {
            if (position != 0) {
                type = TYPE_CONTENT;
            } else {
                type = TYPE_TAG;
            }
        } else if (TAG_NUM == 2) {
            // Example: FIRST_TAG_NUM 3 makes positions 0 and 4 tag rows and positions 1 to 3 and 5
            // onward content rows.
            if (position != 0 && position != FIRST_TAG_NUM + 1) {
                type = TYPE_CONTENT;
            } else {
                type = TYPE_TAG;
            }
        } else {
            type = TYPE_CONTENT;
        }
        return type;
    }

    /**
     * The list, tag count and first-section size must match each other, because getItemViewType
     * reads all three; the whole list is redrawn.
     */
    public void updateData(List<SearchMyOneBookBean> list, int tagNum, int firatTagNum) {
        this.list = list;
        this.TAG_NUM = tagNum;
        this.FIRST_TAG_NUM = firatTagNum;
        notifyDataSetChanged();
    }

    //标签的view
    private static class TagViewHolder extends RecyclerView.ViewHolder {
        TextView tv_tag;

        TagViewHolder(View itemView) {
            super(itemView);
            tv_tag = (TextView) itemView.findViewById(R.id.tv_tag);
        }
    }

    private static class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_grade;
        ImageView img_book;

        ContentViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_grade = (TextView) itemView.findViewById(R.id.tv_grade);
            img_book = (ImageView) itemView.findViewById(R.id.img_book);
        }
    }

    public void setOnItemChildClickListenr(OnItemChildClickListenr onItemChildClickListenr) {
        this.onItemChildClickListenr = onItemChildClickListenr;
    }

    private OnItemChildClickListenr onItemChildClickListenr;

    /**
     * Receives the adapter position of the tapped book row, tag rows included in the count.
     */
    public interface OnItemChildClickListenr {
        void itemOnClick(int position);
    }
}
