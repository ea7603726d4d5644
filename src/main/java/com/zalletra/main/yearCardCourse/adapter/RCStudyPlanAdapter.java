/*
 * Shows a study plan as a RecyclerView list: an optional header built from the plan bean, one row
 * per book, and an optional empty footer. The constructor and setNewData set HEAD_NUM and FOOT_NUM
 * to 0 or 1. getItemCount, getItemViewType and onBindViewHolder all shift positions by these
 * counts, so a book's index in data is its adapter position minus HEAD_NUM. Row clicks reach
 * OnItemClickListener through the position stored as the row view's tag. The header's back image
 * calls RCStudyPlanAdapterInterface.toFinishActivity. Each book row's publish text starts as one
 * ellipsized line, with an arrow that toggles it open.
 */
package com.zalletra.main.yearCardCourse.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zalletra.beanNew.RCStudyPlanBeanRes;
import com.zalletra.main.R;

import java.util.List;

/**
 * Uses the raw Adapter type, so onCreateViewHolder returns the base ViewHolder and
 * onBindViewHolder tells the three holder kinds apart with instanceof.
 */
public class RCStudyPlanAdapter extends RecyclerView.Adapter{
    private final static int TYPE_HEAD = 0;
    private final static int TYPE_CONTENT = 1;
    private final static int TYPE_FOOT = 2;
    /**
     * HEAD_NUM and FOOT_NUM are per-instance counts, each 0 or 1, reassigned whenever the header
     * bean or footer flag changes.
     */
    private int HEAD_NUM=0;
    private int FOOT_NUM=0;
    private Context context;
    /**
     * May be null; getItemCount then counts only the header and footer rows.
     */
    private List<RCStudyPlanBeanRes.DataBean.BookListBean> data;
    /**
     * A null bean means no header row, so the header branch of onBindViewHolder is only reached
     * with a non-null bean.
     */
    private RCStudyPlanBeanRes.DataBean headBean;
    private OnItemClickListener onItemClickListener;
    private RCStudyPlanAdapterInterface rcStudyPlanAdapterInterface;

    public RCStudyPlanAdapter(Context context, List<RCStudyPlanBeanRes.DataBean.BookListBean> data, RCStudyPlanBeanRes.DataBean headBean, boolean isShowFoot, RCStudyPlanAdapterInterface rcStudyPlanAdapterInterface) {
        this.context = context;
        this.data = data;
        this.headBean = headBean;
        this.rcStudyPlanAdapterInterface = rcStudyPlanAdapterInterface;
        if(headBean!=null){
            HEAD_NUM=1;
        }else{
            HEAD_NUM=0;
        }
        if(isShowFoot){
            FOOT_NUM=1;
        }else{
            FOOT_NUM=0;
        }
        // Caches in memory and on disc, and shows the same placeholder while loading, on an empty
        // URI and on failure; RGB_565 stores 2 bytes per pixel instead of 4.
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageForEmptyUri(R.drawable.tu_choice_placeholder)
                .showImageOnFail(R.drawable.tu_choice_placeholder).showImageOnLoading(R.drawable.tu_choice_placeholder)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder =null;
        // viewType is the value returned by getItemViewType for the row being created.
        if(viewType==TYPE_HEAD){
            View itemView= LayoutInflater.from(context).inflate(R.layout.head_rc_study_plan_layout,parent,false);
            holder=new HeadHolder(itemView);
        }else if(viewType==TYPE_FOOT){
            View itemView= LayoutInflater.from(context).inflate(R.layout.foot_rc_study_plan_layout,parent,false);
            holder=new FootHolder(itemView);
        }else {
            View itemView= LayoutInflater.from(context).inflate(R.layout.item_rc_study_plan_booklist_layout,parent,false);
            // Attached once per created view, not per bind, so it reads the position from the view
            // tag that onBindViewHolder sets; the cast unboxes that Integer tag.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener!=null){
                        onItemClickListener.onItemClick((int)v.getTag());
                    }
                }
            });
            itemView.setEnabled(true);
            holder=new ContentHolder(itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof HeadHolder){
            HeadHolder mHolder=(HeadHolder)holder;
            // Each header text is prefixed with six spaces as a first-line indent.
            mHolder.tv_h_bookname.setText("      "+headBean.getDesc());
            mHolder.tv_h_study_plan.setText("      "+headBean.getReadTask());
            mHolder.tv_h_study_hint.setText("      注：建议每天至少完成一个阅读挑战。");

            // rcStudyPlanAdapterInterface is called without a null check, so an adapter with a
            // header needs a non-null interface once the back image is tapped.
            mHolder.img_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rcStudyPlanAdapterInterface.toFinishActivity();
                }
            });
        }else if(holder instanceof FootHolder){
        }else {
            // Example: with a header, adapter position 3 maps to data index 2; without one, to
            // index 3.
            final RCStudyPlanBeanRes.DataBean.BookListBean item=data.get(position-HEAD_NUM);
            final ContentHolder mHolder=(ContentHolder)holder;
            // Read back by the click listener created in onCreateViewHolder.
            mHolder.itemView.setTag(position);
            // Concatenating with "" turns whatever the getters return into text, so setText
            // receives a CharSequence.
            mHolder.tv_book_name.setText(""+item.getBookName());
            mHolder.tv_book_autor.setText(""+item.getAuthor());
            mHolder.tv_rate.setText(""+item.getBookPublish());

            mHolder.tv_read_num.setText(""+item.getReadNum());
            mHolder.tv_read_title.setText("阅读量");
            mHolder.tv_challenge_num.setText(""+item.getChallengeNum());
            mHolder.tv_challenge_title.setText("阅读挑战");
            mHolder.tv_day_num.setText(""+item.getSuggessDay());
            mHolder.tv_day_title.setText("建议天数");

            ImageLoader.getInstance().displayImage(""+item.getCoverImage(), mHolder.img_book,imageOptions);
            mHolder.tv_rate.setTag(position);
            // show the expand arrow only once the laid-out publish text turns out to be truncated
            mHolder.tv_rate.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs 600 ms after binding, by which time the text has normally been laid
                    // out; getLayout returns null before layout, hence the check.
                    Layout layout = mHolder.tv_rate.getLayout();
                    Log.e("tv_rate",position+"/01");
                    if(layout!=null){
                        int lins = layout.getLineCount();
                        Log.e("tv_rate",position+"/02/"+lins);
                        if( lins>0){
                            // A positive ellipsis count on the last line means characters were cut
                            // off at the end.
                            int ellipsisCount = layout.getEllipsisCount(lins-1);
                            Log.e("tv_rate",position+"/03/"+ellipsisCount);
                            if(ellipsisCount>0){
                                mHolder.img_rate_more.setVisibility(View.VISIBLE);
                            }else{
                                mHolder.img_rate_more.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            },600);
            // Resets recycled holders to the collapsed state: arrow not selected, one line,
            // ellipsized at the end. These calls run at once, before the delayed check, so the
            // check measures the one-line layout.
            mHolder.img_rate_more.setSelected(false);
            mHolder.tv_rate.setLines(1);
            mHolder.tv_rate.setEllipsize(TextUtils.TruncateAt.END);
            mHolder.img_rate_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selected means expanded. Collapsing goes back to one line; expanding calls
                    // setSingleLine(false) to lift the line limit. The ellipsis mode is reapplied
                    // after either change.
                    if(mHolder.img_rate_more.isSelected()){
                        mHolder.img_rate_more.setSelected(false);
                        mHolder.tv_rate.setLines(1);
                    }else{
                        mHolder.img_rate_more.setSelected(true);
                        mHolder.tv_rate.setSingleLine(false);
                    }
                    mHolder.tv_rate.setEllipsize(TextUtils.TruncateAt.END);
                }
            });

        }

    }

    @Override
    public int getItemViewType(int position) {
        // Example: header, footer and 4 books give a count of 6, so position 0 is the header, 5
        // the footer, and 1 to 4 are content.
        if(HEAD_NUM>0&&position==0){
            return TYPE_HEAD;
        }else if(FOOT_NUM>0&&position==(getItemCount()-1)){
            return TYPE_FOOT;
        }else{
            return TYPE_CONTENT;
        }
    }

    @Override
    public int getItemCount() {
        // With null or empty data, the header and footer still show on their own.
        if(data!=null&&data.size()>0){
            return data.size()+HEAD_NUM+FOOT_NUM;
        }else{
            return HEAD_NUM+FOOT_NUM;
        }
    }

    /**
     * Replaces the books, header and footer flag together. The counts are recomputed before
     * notifyDataSetChanged, because the rebuild reads them through getItemCount and
     * getItemViewType.
     */
    public void setNewData(List<RCStudyPlanBeanRes.DataBean.BookListBean> data, RCStudyPlanBeanRes.DataBean headBean, boolean isShowFoot) {
        this.data = data;
        this.headBean = headBean;
        if(headBean!=null){
            HEAD_NUM=1;
        }else{
            HEAD_NUM=0;
        }
        if(isShowFoot){
            FOOT_NUM=1;
        }else{
            FOOT_NUM=0;
        }
        notifyDataSetChanged();
    }

    /**
     * Looks up the header's child views once per created view, so binds reuse them.
     */
    private static class HeadHolder extends RecyclerView.ViewHolder {
        private TextView tv_h_bookname,tv_h_study_plan,tv_h_study_hint;
        private ImageView img_back;
        public HeadHolder(View itemView) {
            super(itemView);
            tv_h_bookname=(TextView)itemView.findViewById(R.id.tv_h_bookname);
            tv_h_study_plan=(TextView)itemView.findViewById(R.id.tv_h_study_plan);
            tv_h_study_hint=(TextView)itemView.findViewById(R.id.tv_h_study_hint);
            img_back=(ImageView)itemView.findViewById(R.id.img_back);
        }
    }
    private static class FootHolder extends RecyclerView.ViewHolder {

        public FootHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the book row's child views, each found once when the holder is created.
     */
    private static class ContentHolder extends RecyclerView.ViewHolder {
        private ImageView img_book;
        private TextView tv_book_name,tv_book_autor,tv_rate,tv_read_num,tv_read_title,tv_challenge_num,tv_challenge_title,tv_day_num,tv_day_title;
        private ImageView img_rate_more;
        public ContentHolder(View itemView) {
            super(itemView);
            img_book=(ImageView)itemView.findViewById(R.id.img_book);
            tv_book_name=(TextView)itemView.findViewById(R.id.tv_book_name);
            tv_book_autor=(TextView)itemView.findViewById(R.id.tv_book_autor);
            tv_rate=(TextView)itemView.findViewById(R.id.tv_rate);

            tv_read_num=(TextView)itemView.findViewById(R.id.tv_read_num);
            tv_read_title=(TextView)itemView.findViewById(R.id.tv_read_title);
            tv_challenge_num=(TextView)itemView.findViewById(R.id.tv_challenge_num);
            tv_challenge_title=(TextView)itemView.findViewById(R.id.tv_challenge_title);
            tv_day_num=(TextView)itemView.findViewById(R.id.tv_day_num);
            tv_day_title=(TextView)itemView.findViewById(R.id.tv_day_title);

            img_rate_more=(ImageView)itemView.findViewById(R.id.img_rate_more);
        }
    }



    /**
     * Can be set after construction, since the row click checks for null at click time.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface RCStudyPlanAdapterInterface{
        public abstract void toFinishActivity();
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public DisplayImageOptions imageOptions;
}
