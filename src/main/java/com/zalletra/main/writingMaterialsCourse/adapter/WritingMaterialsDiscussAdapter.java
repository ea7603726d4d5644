/*
 * Builds one scrolling list of discussions by position. Row 0 is a title, rows before
 * secondTitlePos are the user's own entries, secondTitlePos is a second title, and later rows come
 * from allList. updateData sets both lists and these layout numbers together, while loadMoreData
 * and updateHeanData each replace a single list. Entry rows show text or a voice clip, a like
 * control and, on own rows, a delete control, and they report taps through FooderDiscussListener
 * using the adapter position. Voice rows read the host activity's playback fields to decide
 * whether to animate.
 */
package com.zalletra.main.writingMaterialsCourse.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zalletra.beanNew.WritingFodderDiscussResBean;
import com.zalletra.listener.WritingFodderVoicePlayClickListener;
import com.zalletra.main.R;
import com.zalletra.main.writingMaterialsCourse.activity.WritingMaterialsStudyActivity;
import com.zalletra.view.PrototypeImageView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 素材讨论列表
 *
 */
public class WritingMaterialsDiscussAdapter extends RecyclerView.Adapter {
    private Context context;
    private Activity activity;

    private FooderDiscussListener discussListener;

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_ALL_CONTENT = 1;
    private static final int TYPE_MY_CONTENT = 2;
    /**
     * -1 means there is no second title: getItemViewType then never returns TYPE_MY_CONTENT, and
     * every row after 0 is an all-discussion row.
     */
    private int secondTitlePos = -1; // 全部讨论出现的位置
    /**
     * Binding handles 1 (only the all-discussion block) and 2 (own block followed by the all
     * block).
     */
    private int titleNum = 1; // 标题布局的数量
    /**
     * Shown as is in the all-discussion title; it is not derived from allList.
     */
    private int allContentNum = 0; // 全部讨论的条数

    private String todayContent; //课程素材

    private List<WritingFodderDiscussResBean.DataBean.MyTalkListBean> myList = new ArrayList<>();
    private List<WritingFodderDiscussResBean.DataBean.AllTalkListBean> allList = new ArrayList<>();

    private DisplayImageOptions imageOptions;

    public WritingMaterialsDiscussAdapter(Context context) {
        this.context = context;
        // The context must be an Activity, and onBindViewHolder further casts it to
        // WritingMaterialsStudyActivity.
        this.activity = (Activity)context;
        this.secondTitlePos = secondTitlePos;
        // Avatar options: the same grey placeholder shows while loading, for an empty URI and on
        // failure. Images are cached in memory and on disk and decoded as RGB_565, which uses two
        // bytes per pixel instead of four.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageForEmptyUri(R.drawable.tu_zhanweitu_houzi_gray)
                .showImageOnFail(R.drawable.tu_zhanweitu_houzi_gray)
                .showImageOnLoading(R.drawable.tu_zhanweitu_houzi_gray).cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * The caller must keep the numbers in step with the lists. With titleNum 2, own rows occupy
     * positions 1 to secondTitlePos - 1 and all rows are read at position - 2 - myList.size(), so
     * secondTitlePos should be myList.size() + 1. For example, 3 own entries give secondTitlePos
     * 4, and the first all row falls at position 5.
     */
    public void updateData(String todayContent,List<WritingFodderDiscussResBean.DataBean.MyTalkListBean> myList, List<WritingFodderDiscussResBean.DataBean.AllTalkListBean> allList, int secondTitlePos, int titleNum, int allContentNum) {
        this.todayContent = todayContent;
        this.myList = myList;
        this.allList = allList;
        this.secondTitlePos = secondTitlePos;
        this.titleNum = titleNum;
        this.allContentNum = allContentNum;
        notifyDataSetChanged();
    }

    public void loadMoreData(List<WritingFodderDiscussResBean.DataBean.AllTalkListBean> allList) {
        // Replaces only allList; titleNum and secondTitlePos stay as updateData set them, so own
        // rows keep their places and the new entries follow them.
        this.allList = allList;
        notifyDataSetChanged();
    }

    public void updateHeanData(List<WritingFodderDiscussResBean.DataBean.MyTalkListBean> myList) {
        // Replaces only myList; row types still follow the earlier secondTitlePos, so a change in
        // myList's size also needs updateData to move the second title.
        this.myList = myList;
        if (myList.size() > 0){
        }
        notifyDataSetChanged();
    }

    public void addFodderDiscussListener(FooderDiscussListener listener){
        this.discussListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // Checks run in order: position 0 and secondTitlePos are titles, rows strictly between
        // them are own entries, and everything else is an all-discussion entry. With
        // secondTitlePos 4, rows 1 to 3 are own entries and rows from 5 on are all entries.
        if (position == 0 || position == secondTitlePos){
            type = TYPE_TITLE;
        } else if (position > 0 && position < secondTitlePos){
            type = TYPE_MY_CONTENT;
        } else {
            type = TYPE_ALL_CONTENT;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Both entry types share ContentViewHolder, so onBindViewHolder sets every view that
        // differs between them on each bind.
        if (viewType == TYPE_TITLE){ // 标题
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_writing_materials_discuss_title_layout, parent, false);
            TitleViewHolder viewHolder = new TitleViewHolder(itemView);
            holder = viewHolder;
        } else { // 内容(私信，私信+公享)
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_writing_materials_discuss_list_layout, parent, false);
            ContentViewHolder viewHolder = new ContentViewHolder(itemView);
            holder = viewHolder;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_TITLE){ // 标题
            TitleViewHolder tHolder = (TitleViewHolder) holder;
            // A title row shows the empty-state view only when both lists are empty.
            if (myList.size() > 0 || allList.size() > 0){
                tHolder.rel_empty.setVisibility(View.GONE);
            } else {
                tHolder.rel_empty.setVisibility(View.VISIBLE);
            }

            // The first title shows todayContent in both layouts. Its heading counts all entries
            // when there is one block, and own entries (secondTitlePos - 1) when there are two.
            // The second title hides todayContent and shows the all-entry count.
            if (position == 0 && titleNum == 1){ // 只有一块时的布局：全部讨论
                tHolder.tv_today_question.setVisibility(View.VISIBLE);
                tHolder.tv_today_question.setText(todayContent);
                tHolder.tv_discuss_title.setText("全部讨论（"+allContentNum+"）");
            } else if (position == 0 && titleNum == 2) {
                tHolder.tv_today_question.setVisibility(View.VISIBLE);
                tHolder.tv_today_question.setText(todayContent);
                tHolder.tv_discuss_title.setText("我的讨论（"+(secondTitlePos-1)+"）");
            } else if (titleNum == 2) {
                tHolder.tv_today_question.setVisibility(View.GONE);
                tHolder.tv_discuss_title.setText("全部讨论（"+allContentNum+"）");
            }

        } else if (viewType == TYPE_MY_CONTENT){ // 我的讨论
            final ContentViewHolder cHolder = (ContentViewHolder) holder;
            // Own entries start at position 1, after the first title, so position 1 reads myList
            // index 0.
            final WritingFodderDiscussResBean.DataBean.MyTalkListBean data = myList.get(position-1);
            final String voicePath = data.getAudioInfo();
            // audioInfo must be non-null. When it is non-empty, part 0 goes to the player and is
            // compared with the playing id, and part 1 is shown as seconds, so it needs at least
            // one comma. For example, "x,12" plays "x" and shows "12s".
            final String[] voiceS = voicePath.split(",");
            cHolder.linear_del.setVisibility(View.VISIBLE); //删除按钮显示

            // The tv_shield label appears only when timeLineStatus is "2".
            if ("2".equals(data.getTimeLineStatus())){
                cHolder.tv_shield.setVisibility(View.VISIBLE);
            } else {
                cHolder.tv_shield.setVisibility(View.GONE);
            }

            ImageLoader.getInstance().displayImage(data.getHeadPic(), cHolder.img_user, imageOptions);
            cHolder.tv_name.setText(data.getNickName());
            cHolder.tv_time.setText(data.getCreateDate()); //评论时间
            cHolder.tv_txt.setText(data.getContent());
            cHolder.tv_zan.setText(data.getPraiseNum());


            if (!"".equals(voicePath)){ // 语音
                cHolder.tv_voice_time.setText(voiceS[1]+"s");
                cHolder.tv_txt.setVisibility(View.GONE);
                cHolder.rel_voice.setVisibility(View.VISIBLE);
            } else { // 文字
                cHolder.tv_txt.setVisibility(View.VISIBLE);
                cHolder.rel_voice.setVisibility(View.GONE);

            }

            // Any value other than "0", null included, marks the entry as liked.
            if (!"0".equals(data.getMyPraise())){ //是否点过赞
                cHolder.img_zan.setSelected(true);
                cHolder.tv_zan.setSelected(true);
            } else {
                cHolder.img_zan.setSelected(false);
                cHolder.tv_zan.setSelected(false);
            }
            // Re-enabled on each bind and disabled after a tap, so a bound row sends at most one
            // like or unlike callback until the list is redrawn.
            cHolder.linear_zan.setEnabled(true);
            cHolder.linear_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (discussListener != null){
                        if (cHolder.img_zan.isSelected()){ // 取消点赞
                            // true marks an own entry; position is the adapter position, so the
                            // myList index is position - 1.
                            discussListener.cancelZanDiscuss(position,true);
                        } else {// 点赞
                            discussListener.giveZanDiscuss(position,true);
                        }
                        cHolder.linear_zan.setEnabled(false);
                    }
                }
            });

            cHolder.linear_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (discussListener != null){ // 删除
                        // Passes the adapter position as well, not the myList index.
                        discussListener.delMyDiscuss(position);
                    }
                }
            });


            cHolder.rel_voice.setOnClickListener(new WritingFodderVoicePlayClickListener(voiceS[0], cHolder.img_voice, null, null, cHolder.tv_voice_time, this,activity,position));
            // The animated icon shows only when the activity's playMsgId matches this clip, its
            // playPos matches this row and the shared isPlaying flag is set. Otherwise any Glide
            // load on the recycled ImageView is cleared before the static icon is set, so an
            // earlier GIF request cannot overwrite it.
            if (((WritingMaterialsStudyActivity)activity).playMsgId != null && ((WritingMaterialsStudyActivity)activity).playMsgId.equals(voiceS[0]) && ((WritingMaterialsStudyActivity)activity).playPos == position && WritingFodderVoicePlayClickListener.isPlaying) {
                Glide.with(context).load(R.drawable.ic_writing_study_12_gif).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(cHolder.img_voice);
            } else {// 重置
                Glide.clear(cHolder.img_voice);
                cHolder.img_voice.setImageResource(R.drawable.ic_writing_study_12);
            }


        } else { // 全部讨论
            final ContentViewHolder cHolder = (ContentViewHolder) holder;
            final WritingFodderDiscussResBean.DataBean.AllTalkListBean data;
            // With one block, all entries start at position 1; with two, they start after the
            // first title, the own rows and the second title. For example, 3 own entries put
            // position 5 at allList index 0.
            if (titleNum == 1){
                data = allList.get(position-1);
            } else {
                data = allList.get(position-2-myList.size());
            }
            final String voicePath = data.getAudioInfo();
            final String[] voiceS = voicePath.split(",");
            // All-discussion rows never show the delete control or the tv_shield label.
            cHolder.linear_del.setVisibility(View.GONE); //删除按钮隐藏
            cHolder.tv_shield.setVisibility(View.GONE);

            ImageLoader.getInstance().displayImage(data.getHeadPic(), cHolder.img_user, imageOptions);
            cHolder.tv_name.setText(data.getNickName());
            cHolder.tv_time.setText(data.getCreateDate()); //评论时间
            cHolder.tv_txt.setText(data.getContent());
            cHolder.tv_zan.setText(data.getPraiseNum());

            if (!"".equals(voicePath)){ // 语音
                cHolder.tv_voice_time.setText(voiceS[1]+"s");
                cHolder.tv_txt.setVisibility(View.GONE);
                cHolder.rel_voice.setVisibility(View.VISIBLE);
            } else { // 文字
                cHolder.tv_txt.setVisibility(View.VISIBLE);
                cHolder.rel_voice.setVisibility(View.GONE);
            }
            if (!"0".equals(data.getMyPraise())){ //0--未赞   大于0 -- 已赞
                cHolder.img_zan.setSelected(true);
                cHolder.tv_zan.setSelected(true);
            } else {
                cHolder.img_zan.setSelected(false);
                cHolder.tv_zan.setSelected(false);
            }

            // Unlike own rows, this control is not disabled after a tap, and the callbacks get
            // false along with the adapter position.
            cHolder.linear_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (discussListener != null){
                        if (cHolder.img_zan.isSelected()){ // 取消点赞
                            discussListener.cancelZanDiscuss(position,false);
                        } else {// 点赞
                            discussListener.giveZanDiscuss(position,false);
                        }
                    }
                }
            });

            cHolder.rel_voice.setOnClickListener(new WritingFodderVoicePlayClickListener(voiceS[0], cHolder.img_voice, null, null, cHolder.tv_voice_time, this,activity,position));
            // Same playback check and icon reset as for own rows, keyed on this row's clip id and
            // position.
            if (((WritingMaterialsStudyActivity)activity).playMsgId != null && ((WritingMaterialsStudyActivity)activity).playMsgId.equals(voiceS[0]) && ((WritingMaterialsStudyActivity)activity).playPos == position && WritingFodderVoicePlayClickListener.isPlaying) {
                Glide.with(context).load(R.drawable.ic_writing_study_12_gif).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(cHolder.img_voice);
            } else {// 重置
                Glide.clear(cHolder.img_voice);
                cHolder.img_voice.setImageResource(R.drawable.ic_writing_study_12);
            }

        }
    }

    @Override
    public int getItemCount() {
        // While allList is null or empty only the title rows and myList rows are counted. A
        // null myList adds nothing.
        if (allList != null && allList.size() > 0) {
            if (myList == null){
                return allList.size() + titleNum;
            } else {
                // Example: 3 own entries, 10 all entries and titleNum 2 give 15 rows, with titles
                // at positions 0 and 4.
                return allList.size() + myList.size() + titleNum;
            }
        } else {
            return (myList == null ? 0 : myList.size()) + titleNum;
        }
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder{
        TextView tv_discuss_title;
        TextView tv_today_question;
        ConstraintLayout rel_empty;

        TitleViewHolder(View itemView) {
            super(itemView);
            tv_discuss_title = (TextView)itemView.findViewById(R.id.tv_discuss_title);
            tv_today_question = (TextView)itemView.findViewById(R.id.tv_today_question);
            rel_empty = (ConstraintLayout)itemView.findViewById(R.id.rel_empty);
        }
    }

    /**
     * Used by both own and all entry rows; linear_del and tv_shield are shown only on own rows.
     */
    static class ContentViewHolder extends RecyclerView.ViewHolder{
        PrototypeImageView img_user;
        TextView tv_name;
        ImageView img_zan;
        TextView tv_time;
        TextView tv_txt;
        RelativeLayout rel_voice;
        ImageView img_voice;
        TextView tv_voice_time;
        LinearLayout linear_del;
        LinearLayout linear_zan;
        TextView tv_zan;
        TextView tv_shield;

        ContentViewHolder(View itemView) {
            super(itemView);
            img_user = (PrototypeImageView)itemView.findViewById(R.id.img_user);
            tv_name = (TextView)itemView.findViewById(R.id.tv_name);
            img_zan = (ImageView)itemView.findViewById(R.id.img_zan);
            tv_time=(TextView)itemView.findViewById(R.id.tv_time);
            tv_txt=(TextView)itemView.findViewById(R.id.tv_txt);
            rel_voice=(RelativeLayout)itemView.findViewById(R.id.rel_voice);
            img_voice=(ImageView)itemView.findViewById(R.id.img_voice);
            tv_voice_time=(TextView)itemView.findViewById(R.id.tv_voice_time);
            linear_del=(LinearLayout)itemView.findViewById(R.id.linear_del);
            linear_zan=(LinearLayout)itemView.findViewById(R.id.linear_zan);
            tv_zan=(TextView)itemView.findViewById(R.id.tv_zan);
            tv_shield=(TextView)itemView.findViewById(R.id.tv_shield);
        }
    }


    public interface FooderDiscussListener {
        public void delMyDiscuss(int position);

        /**
         * isMyType is true for taps on own rows and false for all-discussion rows; in every call
         * here, position is the adapter position with title rows counted.
         */
        public void giveZanDiscuss(int position, boolean isMyType);

        public void cancelZanDiscuss(int position, boolean isMyType);

    }



}
