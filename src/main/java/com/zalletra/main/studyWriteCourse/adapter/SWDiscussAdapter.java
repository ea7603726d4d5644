/*
 * Shows a discussion thread in a RecyclerView as one flat list: a title row with today's question,
 * optionally the user's own posts followed by a second title row, then everyone's posts.
 * updateData sets the texts, both lists and the layout numbers secondTitlePos, titleNum and
 * allContentNum in one call. getItemViewType, getItemCount and onBindViewHolder all read those
 * shared fields to map an adapter position to a list index. Own posts and all posts share one row
 * layout and holder, and differ only in the controls onBindViewHolder shows. Taps on like and
 * delete go to a single FooderDiscussListener with the adapter position, and a tap on a picture
 * opens ShowBigPicActivity.
 */
package com.zalletra.main.studyWriteCourse.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zalletra.main.R;
import com.zalletra.main.ShowBigPicActivity;
import com.zalletra.main.studyWriteCourse.bean.SWDiscussBean;
import com.zalletra.view.ExpandTextView;
import com.zalletra.view.PrototypeImageView;

import java.util.ArrayList;
import java.util.List;

public class SWDiscussAdapter extends RecyclerView.Adapter {

    /**
     * Row kinds returned by getItemViewType; TYPE_TITLE gets its own layout, while the other two
     * share item_sw_discuss_list_layout.
     */
    private static final int TYPE_ALL_CONTENT = 1;
    private static final int TYPE_MY_CONTENT = 2;
    private static final int TYPE_TITLE = 0;
    private Context context;
    private Activity activity;
    private String todayContent;
    /**
     * Adapter position of the second title row when titleNum is 2; positions between 0 and it hold
     * own posts. At -1 no position is below it, so every row after 0 is an all-posts row.
     */
    private int secondTitlePos = -1;
    private int titleNum = 1;//顶部标题数，1个为默认显示全部，2个为显示我的
    /**
     * Shown as is in the all-posts title, independent of allList's size.
     */
    private int allContentNum = 0;
    /**
     * Both lists start empty so that the counts and the empty-state check work before the first
     * updateData.
     */
    private List<SWDiscussBean.DataBean.MyTalkListBean> myList = new ArrayList<>();
    private List<SWDiscussBean.DataBean.AllTalkListBean> allList = new ArrayList<SWDiscussBean.DataBean.AllTalkListBean>();

    private DisplayImageOptions imageOptions, imageOptions1;
    public SWDiscussAdapter(Context context) {
        this.context = context;
        // The context must be an Activity, or this cast throws ClassCastException.
        activity=(Activity)context;
        this.secondTitlePos = secondTitlePos;
        // Avatar options: cached in memory and on disk, decoded with an integer sample size,
        // turned by EXIF orientation, stored as RGB_565 at two bytes per pixel, and shown as a
        // grey placeholder while loading, on failure or with no URI.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageForEmptyUri(R.drawable.tu_zhanweitu_houzi_gray)
                .showImageOnFail(R.drawable.tu_zhanweitu_houzi_gray)
                .showImageOnLoading(R.drawable.tu_zhanweitu_houzi_gray)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

        // Same settings for post pictures, with a different placeholder.
        imageOptions1 = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageForEmptyUri(R.mipmap.tu_weijiazai_quanbuke)
                .showImageOnFail(R.mipmap.tu_weijiazai_quanbuke)
                .showImageOnLoading(R.mipmap.tu_weijiazai_quanbuke)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * Replaces all layout state in one call. When titleNum is 2, secondTitulePos must equal
     * myList.size() + 1 (3 own posts give 4), because getItemViewType and the index arithmetic in
     * onBindViewHolder both rely on it. The lists are kept by reference.
     */
    public void updateData(String todayContent, List<SWDiscussBean.DataBean.MyTalkListBean> myList, List<SWDiscussBean.DataBean.AllTalkListBean> allList,
                           int secondTitulePos, int titleNum, int allContentNum) {
        this.todayContent = todayContent;
        this.myList = myList;
        this.allList = allList;
        this.secondTitlePos = secondTitulePos;
        this.titleNum = titleNum;
        this.allContentNum = allContentNum;
        notifyDataSetChanged();
    }

    /**
     * Replaces the all-posts list without touching the title layout; it does not append, so the
     * list passed in must hold every post to show.
     */
    public void loadMoreData(List<SWDiscussBean.DataBean.AllTalkListBean> allList) {
        this.allList = allList;
        notifyDataSetChanged();
    }

    /**
     * Replaces only the own-posts list; secondTitlePos is not recomputed, so if the size changes,
     * updateData is needed for the rows to line up.
     */
    public void updateHeanData(List<SWDiscussBean.DataBean.MyTalkListBean> myList) {
        this.myList = myList;
        if (myList.size() > 0) {
        }
        notifyDataSetChanged();
    }

    private FooderDiscussListener discussListener;

    /**
     * Holds one listener, and a later call replaces the earlier one; with none set, taps on like
     * and delete do nothing.
     */
    public void addFodderDiscussListener(FooderDiscussListener discussListener) {
        this.discussListener = discussListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with titleNum 2 and 3 own posts (secondTitlePos 4): positions 0 and 4 are
        // titles, 1 to 3 are own posts, and 5 onward are all posts.
        if (position == 0 || position == secondTitlePos) {
            return TYPE_TITLE;
        } else if (position > 0 && position < secondTitlePos) {
            return TYPE_MY_CONTENT;
        } else {
            return TYPE_ALL_CONTENT;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        // Own posts and all posts inflate the same layout; their differences are applied at bind
        // time.
        if (viewType == TYPE_TITLE) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_sw_discuss_title_layout, parent, false);
            holder = new TitleViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_sw_discuss_list_layout, parent, false);
            holder = new ContentViewHolder(itemView);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the type the holder was created with, so the cast below matches the inflated
        // layout.
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_TITLE) {
            TitleViewHolder tHolder = (TitleViewHolder) holder;

            // Whichever title row is bound shows the empty notice only when both lists are empty;
            // unlike getItemCount, this assumes neither list is null.
            if (myList.size() <= 0 && allList.size() <= 0) {
                tHolder.rel_empty.setVisibility(View.VISIBLE);
            } else {
                tHolder.rel_empty.setVisibility(View.GONE);
            }

            // With titleNum 1 the top title shows the all-posts count. With 2 it shows the
            // own-posts count, secondTitlePos - 1, and the second title hides the question and the
            // header block and shows the all-posts count.
            if (position == 0 && titleNum == 1) {
                tHolder.tv_today_question.setVisibility(View.VISIBLE);
                tHolder.ll_title.setVisibility(View.VISIBLE);
                tHolder.tv_today_question.setText(todayContent);
                tHolder.tv_discuss_title.setText("全部讨论（" + allContentNum + "）");
            } else if (position == 0 && titleNum == 2) {
                tHolder.tv_today_question.setVisibility(View.VISIBLE);
                tHolder.ll_title.setVisibility(View.VISIBLE);
                tHolder.tv_today_question.setText(todayContent);
                tHolder.tv_discuss_title.setText("我的讨论（" + (secondTitlePos - 1) + "）");
            } else if (titleNum == 2) {
                tHolder.tv_today_question.setVisibility(View.GONE);
                tHolder.ll_title.setVisibility(View.GONE);
                tHolder.tv_discuss_title.setText("全部讨论（" + allContentNum + "）");
            }
        } else if (viewType == TYPE_MY_CONTENT) {
            ContentViewHolder cHolder = (ContentViewHolder) holder;
            // Own rows start at position 1, so position 1 reads myList index 0.
            SWDiscussBean.DataBean.MyTalkListBean data = myList.get(position - 1);

            String url_pic = data.getImgUrl();
            // Delete is shown and tv_shield is set on every bind, because a recycled holder keeps
            // the visibility from the row it showed before.
            cHolder.linear_del.setVisibility(View.VISIBLE);
            if("2".equals(data.getTimeLineStatus())){
                cHolder.tv_shield.setVisibility(View.VISIBLE);
            }else{
                cHolder.tv_shield.setVisibility(View.GONE);
            }

            ImageLoader.getInstance().displayImage(
                    data.getHeadPic(),
                    cHolder.img_user, imageOptions);
            cHolder.tv_name.setText(data.getNickName());
            cHolder.tv_time.setText(data.getCreateDate());
            cHolder.tv_txt.setText(data.getContent());
            cHolder.tv_zan.setText(data.getPraiseNum());

            // A picture post hides its text; any URL other than an empty string, null included,
            // takes the picture branch.
            if (!"".equals(url_pic)) {
                ImageLoader.getInstance().displayImage(url_pic, cHolder.iv_pic, imageOptions1);
                cHolder.iv_pic.setVisibility(View.VISIBLE);
                cHolder.tv_txt.setVisibility(View.GONE);
            } else {
                cHolder.tv_txt.setVisibility(View.VISIBLE);
                cHolder.iv_pic.setVisibility(View.GONE);
            }

            // Any value but "0", null included, marks the post as liked by the user.
            if (!"0".equals(data.getMyPraise())) {
                cHolder.img_zan.setSelected(true);
                cHolder.tv_zan.setSelected(true);
            } else {
                cHolder.img_zan.setSelected(false);
                cHolder.tv_zan.setSelected(false);
            }

            // Re-enabled on each bind and disabled after a tap, so further taps are ignored until
            // the row is bound again; with no listener set, the button stays enabled.
            cHolder.linear_zan.setEnabled(true);
            cHolder.linear_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (discussListener != null) {
                        // The choice reads the selected state set at bind time; the listener gets
                        // the adapter position, not the myList index, with isMy true.
                        if (cHolder.img_zan.isSelected()) {
                            discussListener.cancelZanDiscuss(position, true);
                        } else {
                            discussListener.giveZanDiscuss(position, true);
                        }
                        cHolder.linear_zan.setEnabled(false);
                    }
                }
            });

            cHolder.linear_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (discussListener != null) {
                        // The adapter position is passed; the matching myList index is position -
                        // 1.
                        discussListener.delMyDiscuss(position);
                    }
                }
            });

            // Opens the full picture from the url_pic captured when the row was bound.
            cHolder.iv_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ShowBigPicActivity.class);
                    intent.putExtra("url", url_pic);
                    //设置查看大图页面的样式   0是竖版  1是横版
                    intent.putExtra("landscape", 1);
                    context.startActivity(intent);
                }
            });


        } else {
            ContentViewHolder cHolder = (ContentViewHolder) holder;
            SWDiscussBean.DataBean.AllTalkListBean data;
            // With titleNum 1 all posts start at position 1. With 2 they follow the title, the own
            // posts and the second title, so 3 own posts put allList index 0 at position 5 (5 - 2
            // - 3).
            if(titleNum==1){
                data = allList.get(position - 1);
            }else{
                data = allList.get(position - 2 - myList.size());
            }
            String url_pic = data.getImgUrl();
            cHolder.linear_del.setVisibility(View.GONE);
            cHolder.tv_shield.setVisibility(View.GONE);

            ImageLoader.getInstance().displayImage(
                    data.getHeadPic(),
                    cHolder.img_user, imageOptions);
            cHolder.tv_name.setText(data.getNickName());
            cHolder.tv_time.setText(data.getCreateDate());
            cHolder.tv_txt.setText(data.getContent());
            cHolder.tv_zan.setText(data.getPraiseNum());

            if (!"".equals(url_pic)) {
                ImageLoader.getInstance().displayImage(url_pic, cHolder.iv_pic, imageOptions1);
                cHolder.tv_txt.setVisibility(View.GONE);
                cHolder.iv_pic.setVisibility(View.VISIBLE);
            } else {
                cHolder.tv_txt.setVisibility(View.VISIBLE);
                cHolder.iv_pic.setVisibility(View.GONE);
            }

            if (!"0".equals(data.getMyPraise())) {
                cHolder.img_zan.setSelected(true);
                cHolder.tv_zan.setSelected(true);
            } else {
                cHolder.img_zan.setSelected(false);
                cHolder.tv_zan.setSelected(false);
            }

            // Unlike own rows, this button is never disabled, so each tap reaches the listener,
            // with isMy false and the adapter position.
            cHolder.linear_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (discussListener != null) {
                        if (cHolder.img_zan.isSelected()) {
                            discussListener.cancelZanDiscuss(position, false);
                        } else {
                            discussListener.giveZanDiscuss(position, false);
                        }
                    }
                }
            });

            cHolder.iv_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ShowBigPicActivity.class);
                    intent.putExtra("url", url_pic);
                    //设置查看大图页面的样式   0是竖版  1是横版
                    intent.putExtra("landscape", 1);
                    context.startActivity(intent);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // With a null or empty allList, only the title rows and, when titleNum is 2, my posts are counted.
        // A null myList adds nothing. Example: 10 all posts, 3 of mine and titleNum 2 give 15
        // rows.
        if (allList != null && allList.size() > 0) {
            if (myList == null) {
                return allList.size() + titleNum;
            } else {
                return allList.size() + myList.size() + titleNum;
            }
        } else if (titleNum == 2 && myList != null) {
            return myList.size() + titleNum;
        } else {
            return titleNum;
        }
    }

    /**
     * Title row holding today's question, the header block, the section title and the empty-state
     * notice; the views are looked up once per holder.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {

        TextView tv_today_question;
        TextView tv_discuss_title;
        LinearLayout ll_title;
        ConstraintLayout rel_empty;

        TitleViewHolder(View itemView) {
            super(itemView);
            tv_discuss_title = itemView.findViewById(R.id.tv_discuss_title);
            tv_today_question = itemView.findViewById(R.id.tv_today_question);
            ll_title = itemView.findViewById(R.id.ll_title);
            rel_empty = itemView.findViewById(R.id.rel_empty);
        }
    }

    /**
     * Post row shared by own posts and all posts; the views are looked up once when the holder is
     * created.
     */
    static class ContentViewHolder extends RecyclerView.ViewHolder {

        PrototypeImageView img_user;
        ImageView img_zan;
        TextView tv_name;
        TextView tv_time;
        TextView tv_shield;
        ExpandTextView tv_txt;
        ImageView iv_pic;
        TextView tv_zan;
        LinearLayout linear_del;
        LinearLayout linear_zan;

        ContentViewHolder(View itemView) {
            super(itemView);
            img_user = itemView.findViewById(R.id.img_user);
            tv_name = itemView.findViewById(R.id.tv_name);
            img_zan = itemView.findViewById(R.id.img_zan);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_txt = itemView.findViewById(R.id.tv_txt);
            linear_del = itemView.findViewById(R.id.linear_del);
            linear_zan = itemView.findViewById(R.id.linear_zan);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_zan = itemView.findViewById(R.id.tv_zan);
            tv_shield = itemView.findViewById(R.id.tv_shield);
        }
    }

    /**
     * Row-action callbacks. Each position is an adapter position, and isMy tells whether it maps
     * to myList (position - 1) or to allList.
     */
    public interface FooderDiscussListener {
        void giveZanDiscuss(int position, boolean isMy);

        void cancelZanDiscuss(int position, boolean isMy);

        void delMyDiscuss(int position);
    }
}
