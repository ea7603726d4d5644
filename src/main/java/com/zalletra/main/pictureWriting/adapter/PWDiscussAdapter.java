/*
 * Feeds a RecyclerView with a discussion list of title rows and post rows, where the user's own
 * posts can form a section ahead of everyone's posts. getItemViewType splits positions into the
 * first title, own posts up to secondTitlePos, a second title at secondTitlePos, and general posts
 * after it. onBindViewHolder maps each position back into myList or allList by subtracting the
 * title rows and any own posts. The caller must keep the layout numbers given to updateData
 * consistent with the lists. Like, unlike and delete taps go to the registered
 * FooderDiscussListener with the adapter position, and voice rows read the hosting
 * PWStudyActivity's playback fields to decide whether to animate.
 */
package com.zalletra.main.pictureWriting.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zalletra.main.R;
import com.zalletra.main.pictureWriting.activity.PWStudyActivity;
import com.zalletra.main.pictureWriting.bean.PWDiscussBean;
import com.zalletra.main.pictureWriting.listener.VoicePlayClickListener;
import com.zalletra.view.PrototypeImageView;

import java.util.ArrayList;
import java.util.List;

public class PWDiscussAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * View type codes: titles use 0, general posts 1 and own posts 2, and onCreateViewHolder gives
     * both post types the same ContentViewHolder layout.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_MY_CONTENT = 2;
    private static final int TYPE_ALL_CONTENT = 1;
    /**
     * Number of title rows, 1 or 2 as the bind code expects; with 2 there is an own-post section
     * and a second title, and allList indices shift by 2 plus myList.size().
     */
    private  int titleNum = 1;
    /**
     * Count shown in the general-discussion header; it comes from the caller and is not derived
     * from allList, so it can differ from the number of rows loaded so far.
     */
    private  int allContentNum = 0;
    /**
     * Position of the second title row; at -1 no position matches it and the own-post range is
     * empty, so every row after position 0 is a general post.
     */
    private int secondTitlePos = -1;
    private String todayContent;
    private List<PWDiscussBean.DataBean.MyTalkListBean> myList = new ArrayList<>();
    private List<PWDiscussBean.DataBean.AllTalkListBean> allList = new ArrayList<>();
    private DisplayImageOptions imageOptions;
    private Activity activity;

    public PWDiscussAdapter(Context context) {
        this.context = context;
        // The context must be an Activity, and the bind code later casts the same object to
        // PWStudyActivity, so it must be that screen once voice rows are bound.
        this.activity = (Activity) context;
        secondTitlePos = this.secondTitlePos;
        // Universal Image Loader options for avatars: one placeholder for empty, failed and
        // loading images, memory and disk caching, in-sample scaling and RGB_565 at two bytes per
        // pixel.
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).showImageForEmptyUri(R.drawable.tu_zhanweitu_houzi_gray)
                .showImageOnFail(R.drawable.tu_zhanweitu_houzi_gray).showImageOnLoading(R.drawable.tu_zhanweitu_houzi_gray).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * Replaces all layout state at once. When titleNum is 2 the caller must pass secondTitlePos
     * equal to myList.size() + 1, because own posts are read at position - 1 and general posts at
     * position - 2 - myList.size(). Example: 3 own posts give secondTitlePos 4, own rows at 1 to
     * 3, the second title at 4, and general rows from 5 reading allList from index 0. The lists
     * are kept as passed, not copied.
     */
    public void updateData(String todayContent, List<PWDiscussBean.DataBean.MyTalkListBean> myList, List<PWDiscussBean.DataBean.AllTalkListBean> allList, int secondTitlePos, int titleNum, int allContentNum) {
        this.todayContent = todayContent;
        this.myList = myList;
        this.allList = allList;
        this.secondTitlePos = secondTitlePos;
        this.titleNum = titleNum;
        this.allContentNum = allContentNum;
        notifyDataSetChanged();
    }

    /**
     * Swaps in a new general list without touching titleNum, secondTitlePos or allContentNum, so
     * the list given must hold every general post to show, not just a new page.
     */
    public void loadMoreData(List<PWDiscussBean.DataBean.AllTalkListBean> allList) {
        this.allList = allList;
        notifyDataSetChanged();
    }

    /**
     * Replaces only myList while secondTitlePos stays as it was, so the caller must keep
     * secondTitlePos at myList.size() + 1 for rows to map to the right list; the list must be
     * non-null because its size is read.
     */
    public void updateHeanData(List<PWDiscussBean.DataBean.MyTalkListBean> myList) {
        this.myList = myList;
        if (myList.size() > 0) {
        }
        notifyDataSetChanged();
    }

    /**
     * Holds a single listener, so a later call replaces the earlier one; while none is set, like,
     * unlike and delete taps do nothing.
     */
    public void addFodderDiscussListener(FooderDiscussListener discussListener) {
        this.discussListener = discussListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with secondTitlePos 4: positions 0 and 4 are titles, 1 to 3 are own posts and 5
        // onward are general posts; with -1 only position 0 is a title.
        if (position == 0 || position == secondTitlePos) {
            return TYPE_TITLE;
        } else if (position > 0 && position < secondTitlePos) {
            return TYPE_MY_CONTENT;
        }
        return TYPE_ALL_CONTENT;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Only titles get their own layout; own and general posts share one content layout and
        // differ only in what binding shows or hides.
        if (viewType == TYPE_TITLE) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_pw_discuss_title_layout, parent, false);
            holder = new TitleViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_pw_discuss_list_layout, parent, false);
            holder = new PWDiscussAdapter.ContentViewHolder(itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_TITLE) {
            final TitleViewHolder tHolder = (TitleViewHolder) holder;
            // The empty-state view inside a title row shows only when both lists are empty.
            if (myList.size() > 0 || allList.size() > 0) {
                tHolder.rel_empty.setVisibility(View.GONE);
            } else {
                tHolder.rel_empty.setVisibility(View.VISIBLE);
            }
            // With one title, the first row shows the question and the general count; with two, it
            // shows the question and the own count, secondTitlePos - 1, while the second title
            // hides the question block and shows the general count.
            if (position == 0 && titleNum == 1) { // 第一个标题
                tHolder.tv_today_question.setVisibility(View.VISIBLE);
                tHolder.ll_title.setVisibility(View.VISIBLE);
                tHolder.tv_today_question.setText(todayContent);
                tHolder.tv_discuss_title.setText("全部讨论（" + allContentNum + "）");
            } else if (position == 0 && titleNum == 2) { // 第一个标题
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
            final ContentViewHolder cHolder = (ContentViewHolder) holder;
            // Own rows start right after the first title, so position 1 maps to myList index 0.
            final PWDiscussBean.DataBean.MyTalkListBean data = myList.get(position - 1);
            String voicePath = data.getAudioInfo();
            // Audio info is a comma-separated pair: the first field identifies the recording for
            // playback and the second is its length in seconds, so "x,12" shows "12s". An empty
            // string marks a text post.
            final String[] voiceS = voicePath.split(",");
            // Delete is shown on own posts only; general rows hide it again when bound, which
            // matters because holders are recycled between the two kinds.
            cHolder.linear_del.setVisibility(View.VISIBLE);
            // Timeline status "2" shows the shield label; any other value hides it.
            if ("2".equals(data.getTimeLineStatus())) {
                cHolder.tv_shield.setVisibility(View.VISIBLE);
            }else {
                cHolder.tv_shield.setVisibility(View.GONE);
            }
            ImageLoader.getInstance().displayImage(data.getHeadPic(), cHolder.img_user, imageOptions);
            cHolder.tv_name.setText(data.getNickName());
            cHolder.tv_time.setText(data.getCreateDate());
            cHolder.tv_txt.setText(data.getContent());
            cHolder.tv_zan.setText(data.getPraiseNum());
            if (!"".equals(voicePath)) {
                cHolder.tv_voice_time.setText(voiceS[1] + "s");
                cHolder.tv_txt.setVisibility(View.GONE);
                cHolder.rel_voice.setVisibility(View.VISIBLE);
            } else {
                cHolder.tv_txt.setVisibility(View.VISIBLE);
                cHolder.rel_voice.setVisibility(View.GONE);
            }
            // Any value other than "0", including null, counts as liked.
            if (!"0".equals(data.getMyPraise())) {//1是喜欢
                cHolder.img_zan.setSelected(true);
                cHolder.tv_zan.setSelected(true);
            } else {//0是不喜欢
                cHolder.img_zan.setSelected(false);
                cHolder.tv_zan.setSelected(false);
            }
           // Re-enabled on every bind because a handled tap below disables it, which blocks repeat
           // like requests from this row until it is bound again.
           cHolder.linear_zan.setEnabled(true);
            cHolder.linear_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (discussListener != null) {
                        // The selected state set from myPraise decides whether the tap likes or
                        // unlikes; true marks an own post, and the position sent is the adapter
                        // position, not a myList index.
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
                        // The adapter position is sent, so the listener must subtract 1 to reach
                        // the myList entry.
                        discussListener.delMyDiscuss(position);
                    }
                }
            });
            // Each bind attaches a new VoicePlayClickListener built from the first audio field,
            // this row's voice views and its position.
            cHolder.rel_voice.setOnClickListener(new VoicePlayClickListener(voiceS[0], cHolder.img_voice, cHolder.img_voice_state, null, cHolder.tv_voice_time, PWDiscussAdapter.this, activity, position));
            // 正在播放的position 和 当前的position如果一样，就改变显示语音图标
            if (((PWStudyActivity) activity).playMsgId != null && ((PWStudyActivity) activity).playMsgId.equals(voiceS[0]) && ((PWStudyActivity) activity).playPos == position && VoicePlayClickListener.isPlaying) {
                // Animates only when the activity's playing id and position both match this row
                // and playback is flagged as running; checking position as well as id keeps a
                // recycled holder at another position on the idle icon.
                cHolder.img_voice.setImageResource(R.drawable.voice_job_anim_new);
                AnimationDrawable voiceAnimation = (AnimationDrawable) cHolder.img_voice.getDrawable();
                voiceAnimation.start();
                cHolder.img_voice_state.setImageResource(R.mipmap.ic_show_yuyinp_kantu);
            } else {
                // Otherwise any pending Glide request on the icon is cleared and both icons are
                // reset to idle, since a recycled holder may still show the playing state.
                Glide.clear(cHolder.img_voice);
                cHolder.img_voice.setImageResource(R.drawable.ic_show_yuyin_3);
                cHolder.img_voice_state.setImageResource(R.mipmap.ic_show_yuyinn_kantu);
            }
        } else {
            final ContentViewHolder cHolder = (ContentViewHolder) holder;
            PWDiscussBean.DataBean.AllTalkListBean data;
            // With one title, general rows follow it directly, so position 1 is allList index 0;
            // with two titles and 3 own posts, position 5 maps to index 0.
            if (titleNum == 1) {
                data = allList.get(position - 1);
            } else {
                //2个标题
                data = allList.get(position - 2 - myList.size());
            }
            String voicePath = data.getAudioInfo();
            final String[] voiceS = voicePath.split(",");
            // Delete and shield are hidden explicitly because this holder may last have shown an
            // own post.
            cHolder.linear_del.setVisibility(View.GONE);
            cHolder.tv_shield.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(data.getHeadPic(), cHolder.img_user, imageOptions);
            cHolder.tv_name.setText(data.getNickName());
            cHolder.tv_time.setText(data.getCreateDate());
            cHolder.tv_txt.setText(data.getContent());
            cHolder.tv_zan.setText(data.getPraiseNum());
            if (!"".equals(voicePath)) {
                cHolder.tv_voice_time.setText(voiceS[1] + "s");
                cHolder.tv_txt.setVisibility(View.GONE);
                cHolder.rel_voice.setVisibility(View.VISIBLE);
            } else {
                cHolder.tv_txt.setVisibility(View.VISIBLE);
                cHolder.rel_voice.setVisibility(View.GONE);
            }
            if (!"0".equals(data.getMyPraise())) {//1是喜欢
                cHolder.img_zan.setSelected(true);
                cHolder.tv_zan.setSelected(true);
            } else {//0是不喜欢
                cHolder.img_zan.setSelected(false);
                cHolder.tv_zan.setSelected(false);

            }
            // Same like toggle as own posts but with false for mine, and the row is not disabled
            // after the tap.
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
            cHolder.rel_voice.setOnClickListener(new VoicePlayClickListener(voiceS[0], cHolder.img_voice, cHolder.img_voice_state, null, cHolder.tv_voice_time, PWDiscussAdapter.this, activity, position));
            // 正在播放的position 和 当前的position如果一样，就改变显示语音图标
            if (((PWStudyActivity) activity).playMsgId != null && ((PWStudyActivity) activity).playMsgId.equals(voiceS[0]) && ((PWStudyActivity) activity).playPos == position && VoicePlayClickListener.isPlaying) {
                cHolder.img_voice.setImageResource(R.drawable.voice_job_anim_new);
                AnimationDrawable voiceAnimation = (AnimationDrawable) cHolder.img_voice.getDrawable();
                voiceAnimation.start();
                cHolder.img_voice_state.setImageResource(R.mipmap.ic_show_yuyinp_kantu);
            } else {
                cHolder.img_voice.setImageResource(R.drawable.ic_show_yuyin_3);
                cHolder.img_voice_state.setImageResource(R.mipmap.ic_show_yuyinn_kantu);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty allList yields the title rows plus any own posts.
        if (allList == null || allList.size() <= 0) {
            return myList == null ? titleNum : myList.size() + titleNum;
        } else {
            if (myList == null) {
                return allList.size() + titleNum;
            } else {
                // Example: 3 own posts, 10 general posts and 2 titles give 15 rows, matching
                // positions 0 to 14 in getItemViewType.
                return allList.size() + myList.size() + titleNum;
            }
        }
    }

    /**
     * Holds the views of a title row; the question block and the empty-state view sit in the same
     * layout as the header text.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView tv_discuss_title;
        TextView tv_today_question;
        LinearLayout ll_title;
        ConstraintLayout rel_empty;

        TitleViewHolder(View itemView) {
            super(itemView);
            tv_discuss_title = (TextView) itemView.findViewById(R.id.tv_discuss_title);
            tv_today_question = (TextView) itemView.findViewById(R.id.tv_today_question);
            ll_title = (LinearLayout) itemView.findViewById(R.id.ll_title);
            rel_empty = (ConstraintLayout) itemView.findViewById(R.id.rel_empty);
        }
    }

    /**
     * Holds the views of one post row, shared by own and general posts, so each bind must set
     * every view it toggles.
     */
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        ImageView img_zan;
        ImageView img_voice;
        ImageView img_voice_state;
        TextView tv_name;
        TextView tv_time;
        TextView tv_txt;
        TextView tv_voice_time;
        TextView tv_zan;
        TextView tv_shield;
        LinearLayout linear_del;
        LinearLayout linear_zan;
        PrototypeImageView img_user;
        RelativeLayout rel_voice;

        ContentViewHolder(View itemView) {
            super(itemView);
            img_user = (PrototypeImageView) itemView.findViewById(R.id.img_user);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            img_zan = (ImageView) itemView.findViewById(R.id.img_zan);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_txt = (TextView) itemView.findViewById(R.id.tv_txt);
            rel_voice = (RelativeLayout) itemView.findViewById(R.id.rel_voice);
            img_voice = (ImageView) itemView.findViewById(R.id.img_voice);
            tv_voice_time = (TextView) itemView.findViewById(R.id.tv_voice_time);
            linear_del = (LinearLayout) itemView.findViewById(R.id.linear_del);
            linear_zan = (LinearLayout) itemView.findViewById(R.id.linear_zan);
            tv_zan = (TextView) itemView.findViewById(R.id.tv_zan);
            tv_shield = (TextView) itemView.findViewById(R.id.tv_shield);
            img_voice_state = (ImageView) itemView.findViewById(R.id.img_voice_state);
        }
    }

    /**
     * Callbacks for post actions; positions are adapter positions, and mine tells which list the
     * row came from.
     */
    public interface FooderDiscussListener {
        /**
         * 喜欢
         */
        void giveZanDiscuss(int position, boolean mine);

        /**
         * 取消喜欢
         */
        void cancelZanDiscuss(int position, boolean mine);

        /**
         * 删除我的讨论
         */
        void delMyDiscuss(int position);
    }

    /**
     * Set through addFodderDiscussListener and null until then.
     */
    private PWDiscussAdapter.FooderDiscussListener discussListener;
}
