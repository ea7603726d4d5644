/*
 * Shows one book's detail as a list made of an optional header row describing the book, one row
 * per content entry, and an optional empty footer row. HEAD_NUM and FOOT_NUM count the header and
 * footer. They come from whether a header bean is given and from the currentData flag, in both the
 * constructor and updateList. getItemCount adds them to the list size, and getItemViewType places
 * the header at position 0 and the footer at the last position. The header's publish text
 * collapses to one line, and an expand toggle appears only when that line is ellipsized.
 */
package com.zalletra.main.yearCardCourse.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zalletra.beanNew.RcyOneBookDetailBean;
import com.zalletra.main.R;

import java.util.ArrayList;
import java.util.List;

public class RcyOneBookDeatilAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The constructor and updateList both replace this with the caller's list reference.
     */
    private List<RcyOneBookDetailBean.DataBean.ContentListBean> list = new ArrayList<>();
    /**
     * Null means no header row. It must be non-null whenever HEAD_NUM is 1, because header binding
     * reads it without a check.
     */
    private RcyOneBookDetailBean.DataBean headBean;
    private DisplayImageOptions imageOptions;
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_FOOT = 2;

    /**
     * Header and footer row counts, each either 0 or 1.
     */
    private int HEAD_NUM = 0;
    private int FOOT_NUM = 0;

    public RcyOneBookDeatilAdapter(Context context, List<RcyOneBookDetailBean.DataBean.ContentListBean> list, RcyOneBookDetailBean.DataBean headBean, boolean currentData) {
        this.context = context;
        this.list = list;
        this.headBean = headBean;
        FOOT_NUM = 1;
        if (headBean != null)
            HEAD_NUM = 1;
        else
            HEAD_NUM = 0;
        // The footer row exists only when currentData is true.
        if (currentData)
            FOOT_NUM = 1;
        else
            FOOT_NUM = 0;

        // Same placeholder for empty URI, failure and loading, with 8-pixel rounded corners and
        // RGB_565 decoding.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageForEmptyUri(R.drawable.tu_choice_placeholder) // 路径为null时走的图片
                .showImageOnFail(R.drawable.tu_choice_placeholder) // 图片加载失败时走的图片
                .showImageOnLoading(R.drawable.tu_choice_placeholder)// 图片加载等待时走的图片
                .cacheOnDisc(true) //开启硬盘缓存
                .displayer(new RoundedBitmapDisplayer(8))
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * Swaps the data and recomputes both counts the same way the constructor does. It then
     * refreshes everything, because a header that appears or vanishes shifts every position.
     */
    public void updateList(List<RcyOneBookDetailBean.DataBean.ContentListBean> list, RcyOneBookDetailBean.DataBean headBean, boolean currentData) {
        this.list = list;
        this.headBean = headBean;
        FOOT_NUM = 1;
        if (headBean != null)
            HEAD_NUM = 1;
        else
            HEAD_NUM = 0;
        if (currentData)
            FOOT_NUM = 1;
        else
            FOOT_NUM = 0;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View itemView;
        if (viewType == TYPE_HEAD) {
            itemView = LayoutInflater.from(context).inflate(R.layout.head_rcy_onebook_detail_layout, parent, false);
            holder = new HeadHolder(itemView);
        } else if (viewType == TYPE_FOOT) {
            itemView = LayoutInflater.from(context).inflate(R.layout.foot_rcy_onebook_detail_txtlist_layout, parent, false);
            holder = new FootHolder(itemView);
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_rcy_onebook_detail_txtlist_layout, parent, false);
            holder = new ContentHolder(itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Branches on the holder class rather than the view type; footer holders bind nothing.
        if (holder instanceof HeadHolder) {
            final HeadHolder mHolder = (HeadHolder) holder;
            mHolder.tv_book_name.setText(headBean.getBookName());
            mHolder.tv_book_autor.setText(headBean.getAuthor());
            mHolder.tv_book_class.setText(headBean.getBookGroup());
            mHolder.tv_rate.setText(headBean.getBookPublish());
            ImageLoader.getInstance().displayImage(
                    headBean.getCoverImage(), mHolder.img_book, imageOptions);
            mHolder.tv_rate.setTag(position);
            //注意加载延时，以便准备好layout
            mHolder.tv_rate.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // getLayout is null until the TextView has been laid out. In that case the
                    // check is skipped and the toggle keeps its earlier visibility.
                    Layout layout = mHolder.tv_rate.getLayout();
                    if (layout != null) {
                        int lins = layout.getLineCount();
                        if (lins > 0) {
                            // The ellipsis count of the last line is above 0 only when text was
                            // cut. With one line, that means the text needs more than one line.
                            int ellipsisCount = layout.getEllipsisCount(lins - 1);
                            if (ellipsisCount > 0) {
                                mHolder.img_rate_more.setVisibility(View.VISIBLE);
                            } else {
                                mHolder.img_rate_more.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }, 600);
            // Resets to the collapsed state on every bind, because a recycled holder may still be
            // expanded. These calls run before the delayed check fires, so the check measures the
            // one-line layout.
            mHolder.img_rate_more.setSelected(false);
            mHolder.tv_rate.setLines(1);
            mHolder.tv_rate.setEllipsize(TextUtils.TruncateAt.END);
            // Selected means expanded. Collapsing restores one line, expanding lifts the
            // single-line limit, and end ellipsizing is reapplied in both cases.
            mHolder.img_rate_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mHolder.img_rate_more.isSelected()) {
                        mHolder.img_rate_more.setSelected(false);
                        mHolder.tv_rate.setLines(1);
                    } else {
                        mHolder.img_rate_more.setSelected(true);
                        mHolder.tv_rate.setSingleLine(false);
                    }
                    mHolder.tv_rate.setEllipsize(TextUtils.TruncateAt.END);
                }
            });
        } else if (holder instanceof ContentHolder) {
            ContentHolder mHolder = (ContentHolder) holder;
            holder.itemView.setTag(position);
            // Subtracting the header count gives the list index. With a header, adapter position 1
            // maps to index 0; without one, positions equal indexes.
            mHolder.tv_tag.setText(list.get(position - HEAD_NUM).getTitle());
            mHolder.tv_content.setText(list.get(position - HEAD_NUM).getContent());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 先判断position是否等于headView的position
        if (HEAD_NUM > 0 && position == 0) {
            return TYPE_HEAD;
        } else if (FOOT_NUM > 0 && position == getItemCount() - 1) {
            return TYPE_FOOT;
        } else {
            return TYPE_CONTENT;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. Example: a header, 5 entries and currentData true give 1 +
        // 5 + 1 = 7 rows.
        return list != null ? list.size() + HEAD_NUM + FOOT_NUM : HEAD_NUM + FOOT_NUM;
    }


    /**
     * Caches a content row's title and body views.
     */
    private static class ContentHolder extends RecyclerView.ViewHolder {

        private TextView tv_tag;
        private TextView tv_content;

        public ContentHolder(View itemView) {
            super(itemView);
            tv_tag = (TextView) itemView.findViewById(R.id.tv_tag);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }

    /**
     * Caches the header's cover, toggle and text views so binding skips lookups.
     */
    private static class HeadHolder extends RecyclerView.ViewHolder {
        private ImageView img_book;
        private ImageView img_rate_more;
        private TextView tv_book_name;
        private TextView tv_book_class;
        private TextView tv_book_autor;
        private TextView tv_rate;

        public HeadHolder(View itemView) {
            super(itemView);
            img_book = itemView.findViewById(R.id.img_book);
            img_rate_more = itemView.findViewById(R.id.img_rate_more);
            tv_book_name = itemView.findViewById(R.id.tv_book_name);
            tv_book_class = itemView.findViewById(R.id.tv_book_class);
            tv_book_autor = itemView.findViewById(R.id.tv_book_autor);
            tv_rate = itemView.findViewById(R.id.tv_rate);
        }
    }

    /**
     * The footer row binds no data and shows its layout as inflated.
     */
    private static class FootHolder extends RecyclerView.ViewHolder {

        public FootHolder(View itemView) {
            super(itemView);
        }
    }
}
