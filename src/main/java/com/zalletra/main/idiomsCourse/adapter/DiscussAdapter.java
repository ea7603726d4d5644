/*
 * Lists discussion posts under a daily question in one RecyclerView made of title rows and post
 * rows, the user's own posts first and then everyone's. updateData sets the question, both lists
 * and the layout numbers secondTitlePos, titleNum and allContentNum, which getItemViewType,
 * getItemCount and onBindViewHolder use to map an adapter position to a title or to an index in
 * myList or allList. loadMoreData and updateHeanData each replace one list. Post rows report
 * praise and delete taps to the single FooderDiscussListener with the adapter position, voice taps
 * go to VoicePlayClickListener, and the playing state is read back from StudyActivity on each
 * bind.
 */
package com.zalletra.main.idiomsCourse.adapter;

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
import com.zalletra.main.idiomsCourse.activity.StudyActivity;
import com.zalletra.main.idiomsCourse.bean.IdiomsDiscussBean;
import com.zalletra.main.idiomsCourse.listener.VoicePlayClickListener;
import com.zalletra.view.PrototypeImageView;

import java.util.ArrayList;
import java.util.List;

public class DiscussAdapter extends RecyclerView.Adapter {
    private Context context;
    private Activity activity;
    /**
     * Question text shown on the first title row.
     */
    private String todayContent;
    /**
     * Both lists start empty and are later replaced by the caller's own list objects; title
     * binding calls size() on both, so neither may be null once rows are bound.
     */
    private List<IdiomsDiscussBean.DataBean.MyTalkListBean> myList = new ArrayList<>();
    private List<IdiomsDiscussBean.DataBean.AllTalkListBean> allList = new ArrayList<>();

    public DiscussAdapter(Context context) {
        this.context = context;
        // The context must be an Activity, and binding a post row further casts it to
        // StudyActivity to read playMsgId and playPos; any other context fails with
        // ClassCastException.
        activity = (Activity) context;
        secondTitlePos=secondTitlePos;
        // Avatar options: cached in memory and on disk, the same placeholder drawable for an empty
        // URI, a failed load and while loading, and decoded as RGB_565, which takes 2 bytes per
        // pixel instead of the 4 of ARGB_8888.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageForEmptyUri(R.drawable.tu_zhanweitu_houzi_gray)
                .showImageOnFail(R.drawable.tu_zhanweitu_houzi_gray)
                .showImageOnLoading(R.drawable.tu_zhanweitu_houzi_gray)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * The numbers must agree with the lists: with two title rows secondTitlePos is expected to be
     * myList.size()+1, because own-post rows read index position-1 and all-post rows read
     * position-2-myList.size(). Example: 3 own posts give secondTitlePos 4, so rows 1 to 3 are own
     * posts, row 4 is the second title and row 5 shows allList element 0. With one title row, a
     * secondTitlePos of -1 makes every row after row 0 an all-post row.
     */
    public void updateData(String todayContent,List<IdiomsDiscussBean.DataBean.MyTalkListBean> myList, List<IdiomsDiscussBean.DataBean.AllTalkListBean> allList,int secondTitlePos,int titleNum,int allContentNum) {
        this.todayContent = todayContent;
        this.myList = myList;
        this.allList = allList;
        this.secondTitlePos = secondTitlePos;
        this.titleNum = titleNum;
        this.allContentNum = allContentNum;
        notifyDataSetChanged();
    }

    /**
     * Replaces only allList; titleNum, secondTitlePos and allContentNum keep their values, so the
     * header count is not recalculated from the new list.
     */
    public void loadMoreData( List<IdiomsDiscussBean.DataBean.AllTalkListBean> allList) {
        this.allList = allList;
        notifyDataSetChanged();
    }
    /**
     * Replaces only myList; secondTitlePos is left as it was, so a different number of own posts
     * also needs updateData for the row positions to line up.
     */
    public void updateHeanData( List<IdiomsDiscussBean.DataBean.MyTalkListBean> myList) {
        this.myList = myList;
        if (myList.size()>0) {
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 and secondTitlePos are titles, rows strictly between them are own posts and all
        // others are all-posts. With secondTitlePos -1 the middle range is empty and row 0 is the
        // only title, so for example row 3 gives TYPE_ALL_CONTENT.
        return position == 0||position==secondTitlePos ? TYPE_TITLE : ( position>0 && position<secondTitlePos ? TYPE_MY_CONTENT : TYPE_ALL_CONTENT);
    }

    private static final int TYPE_TITLE = 0;//2个标题，只显示标题
    private static final int TYPE_ALL_CONTENT = 1;//全部讨论列表
    /**
     * Built once in the constructor and shared by every avatar load.
     */
    private DisplayImageOptions imageOptions;
    private static final int TYPE_MY_CONTENT = 2;//我的讨论列表

    private int secondTitlePos = -1;//第二次标题的位置，我的讨论和全部讨论

    /**
     * Number of title rows, 1 or 2 as tested in onBindViewHolder; getItemCount adds it to the list
     * sizes.
     */
    private int titleNum = 1;
    /**
     * Count shown in the all-discussions header; it comes only from updateData and is not derived
     * from allList.size().
     */
    private int allContentNum = 0;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Both title positions share one layout; own and all-post rows share the list layout and
        // differ only in how they are bound.
        if (viewType == TYPE_TITLE) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_idioms_discuss_title_layout, parent, false);
            holder = new TitleViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_idioms_discuss_list_layout, parent, false);
            holder = new ContentViewHolder(itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the type the holder was created with instead of recomputing it, so binding always
        // matches the inflated layout.
        int viewType=holder.getItemViewType();
        if (viewType==TYPE_TITLE) {
            TitleViewHolder tHolder= (TitleViewHolder) holder;
            // Every title row shows the empty view when both lists are empty; otherwise it is
            // hidden, which also resets a recycled holder.
            if (myList.size() <= 0 && allList.size() <= 0) {
                tHolder.rel_empty.setVisibility(View.VISIBLE);
            } else {
                tHolder.rel_empty.setVisibility(View.GONE);
            }
            // With one title row, row 0 shows the question and the all-discussions header with
            // allContentNum. With two, row 0 shows the question and the own header, whose count
            // secondTitlePos-1 is the number of own rows (4-1 = 3 for three own posts), and the
            // second title hides the question and shows the all-discussions header.
            if (position==0 && titleNum==1){
                tHolder.tv_today_question.setVisibility(View.VISIBLE);
                tHolder.tv_today_question.setText(todayContent);
                tHolder.tv_discuss_title.setText("全部讨论（" + allContentNum + "）");
            }else if (position==0 && titleNum==2){
                tHolder.tv_today_question.setVisibility(View.VISIBLE);
                tHolder.tv_today_question.setText(todayContent);
                tHolder.tv_discuss_title.setText("我的讨论（" + (secondTitlePos-1) + "）");
            }else if (titleNum==2){
                tHolder.tv_today_question.setVisibility(View.GONE);
                tHolder.tv_discuss_title.setText("全部讨论（" + allContentNum + "）");
            }
        } else if (viewType==TYPE_MY_CONTENT) {
            ContentViewHolder cHolder = (ContentViewHolder) holder;
            // Own posts start at row 1, so row 1 reads myList element 0.
            IdiomsDiscussBean.DataBean.MyTalkListBean data = myList.get(position-1);
            String voicePath=data.getAudioInfo();
            // audioInfo holds comma-separated parts: part 0 goes to the player and is matched
            // against playMsgId, part 1 is shown as the duration. A non-empty value must contain a
            // comma or voiceS[1] throws, and a null value fails on split.
            final String[] voiceS=voicePath.split(",");
            cHolder.linear_del.setVisibility(View.VISIBLE);
            // A timeLineStatus of "2" shows the shield label; any other value, including null,
            // hides it.
            if ("2".equals(data.getTimeLineStatus())){
                cHolder.tv_shield.setVisibility(View.VISIBLE);
            }else {
                cHolder.tv_shield.setVisibility(View.GONE);
            }
            ImageLoader.getInstance().displayImage(data.getHeadPic(),
                    cHolder.img_user, imageOptions);
            cHolder.tv_name.setText(data.getNickName());
            cHolder.tv_time.setText(data.getCreateDate());
            cHolder.tv_txt.setText(data.getContent());
            cHolder.tv_zan.setText(data.getPraiseNum());
            // An empty audioInfo marks a text post; otherwise the text is hidden and the voice bar
            // shows the duration followed by a double-prime mark.
            if (!"".equals(voicePath)){
                cHolder.tv_voice_time.setText(voiceS[1]+"″");
                cHolder.tv_txt.setVisibility(View.GONE);
                cHolder.rel_voice.setVisibility(View.VISIBLE);
            }else {
                cHolder.tv_txt.setVisibility(View.VISIBLE);
                cHolder.rel_voice.setVisibility(View.GONE);
            }
            // Any myPraise value other than "0", including null, counts as already praised and
            // selects both the icon and the count.
            if(!"0".equals( data.getMyPraise())){
                cHolder.img_zan.setSelected(true);
                cHolder.tv_zan.setSelected(true);
            }else {
                cHolder.img_zan.setSelected(false);
                cHolder.tv_zan.setSelected(false);
            }
            // Re-enabled on every bind because the click below disables it, so after one praise
            // tap further taps are ignored until the row is bound again.
            cHolder.linear_zan.setEnabled(true);
            cHolder.linear_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (discussListener != null) {
                        // The current selected state decides between cancel and give; it is not
                        // flipped here and changes only on a later bind.
                        if (cHolder.img_zan.isSelected()) {
                            discussListener.cancelZanDiscuss(position,true);
                        } else {
                            discussListener.giveZanDiscuss(position,true);
                        }
                        cHolder.linear_zan.setEnabled(false);
                    }
                }
            });
            cHolder.linear_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (discussListener != null) {
                        // Passes the adapter row, not the myList index, so the listener receives
                        // numbers starting at 1 for own posts.
                        discussListener.delMyDiscuss(position);
                    }
                }
            });
            // A new listener is made on each bind with this row's audio part and position, so a
            // recycled holder does not keep the previous row's clip.
            cHolder.rel_voice.setOnClickListener(new VoicePlayClickListener(
                    voiceS[0], cHolder.img_voice,
                    cHolder.img_voice_state,null, cHolder.tv_voice_time, this, activity,position));
            // The playing animation is shown only when StudyActivity's current clip id and
            // position both match this row and the static VoicePlayClickListener.isPlaying flag is
            // set; also matching the position keeps two rows with the same clip from both
            // animating.
            if (((StudyActivity) activity).playMsgId != null
                    && ((StudyActivity) activity).playMsgId.equals(voiceS[0])&& ((StudyActivity) activity).playPos==position
                    && VoicePlayClickListener.isPlaying) {
                cHolder.img_voice.setImageResource(R.drawable.voice_job_anim_new);
                AnimationDrawable voiceAnimation = (AnimationDrawable) cHolder.img_voice
                        .getDrawable();
                voiceAnimation.start();
                cHolder.img_voice_state.setImageResource(R.mipmap.ic_show_yuyinp_kantu);
            }else {
                // Glide.clear cancels any Glide request tied to this view before the static icon
                // is set, so a late load cannot replace it.
                Glide.clear(cHolder.img_voice);
                cHolder.img_voice.setImageResource(R.drawable.ic_show_yuyin_3);
                cHolder.img_voice_state.setImageResource(R.mipmap.ic_show_yuyinn_kantu);
            }
        } else {
            final ContentViewHolder cHolder = (ContentViewHolder) holder;
            IdiomsDiscussBean.DataBean.AllTalkListBean data;
            // With one title row, row 1 is allList element 0; with two, the first all-post row is
            // myList.size()+2, hence the subtraction. Example: 3 own posts and row 7 give 7-2-3 =
            // 2.
            if (titleNum==1){
                data=allList.get(position-1);
            }else {
                data=allList.get(position-2-myList.size());
            }
            String voicePath=data.getAudioInfo();
            final String[] voiceS=voicePath.split(",");
            // All-post rows share the list layout with own posts, so delete and shield are hidden
            // explicitly.
            cHolder.linear_del.setVisibility(View.GONE);
            cHolder.tv_shield.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(data.getHeadPic(),
                    cHolder.img_user, imageOptions);
            cHolder.tv_name.setText(data.getNickName());
            cHolder.tv_time.setText(data.getCreateDate());
            cHolder.tv_txt.setText(data.getContent());
            cHolder.tv_zan.setText(data.getPraiseNum());
            if (!"".equals(voicePath)){
                // Same audio parsing as own posts, but the duration ends with "s".
                cHolder.tv_voice_time.setText(voiceS[1]+"s");
                cHolder.tv_txt.setVisibility(View.GONE);
                cHolder.rel_voice.setVisibility(View.VISIBLE);
            }else {
                cHolder.tv_txt.setVisibility(View.VISIBLE);
                cHolder.rel_voice.setVisibility(View.GONE);
            }
            if(!"0".equals( data.getMyPraise())){
                cHolder.img_zan.setSelected(true);
                cHolder.tv_zan.setSelected(true);
            }else {
                cHolder.img_zan.setSelected(false);
                cHolder.tv_zan.setSelected(false);
            }
            // This listener does not disable linear_zan, so every tap reaches the listener;
            // isMyDiscuss is false and position is the adapter row.
            cHolder.linear_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (discussListener!=null){
                        if (cHolder.img_zan.isSelected()){
                            discussListener.cancelZanDiscuss(position,false);
                        }else {
                            discussListener.giveZanDiscuss(position,false);
                        }
                    }
                }
            });
            cHolder.rel_voice.setOnClickListener(new VoicePlayClickListener(
                    voiceS[0], cHolder.img_voice,
                    cHolder.img_voice_state, null, cHolder.tv_voice_time, this, activity,position));
            if (((StudyActivity) activity).playMsgId != null
                    && ((StudyActivity) activity).playMsgId.equals(voiceS[0])&& ((StudyActivity) activity).playPos==position
                    && VoicePlayClickListener.isPlaying) {
                cHolder.img_voice.setImageResource(R.drawable.voice_job_anim_new);
                AnimationDrawable voiceAnimation = (AnimationDrawable) cHolder.img_voice
                        .getDrawable();
                voiceAnimation.start();
                cHolder.img_voice_state.setImageResource(R.mipmap.ic_show_yuyinp_kantu);
            }else {
                // Not playing: the static voice icon and the idle state image replace any
                // animation a recycled holder was showing.
                cHolder.img_voice.setImageResource(R.drawable.ic_show_yuyin_3);
                cHolder.img_voice_state.setImageResource(R.mipmap.ic_show_yuyinn_kantu);
            }
        }
    }

    @Override
    public int getItemCount() {
        // With allList empty the title rows and own entries count. A null myList
        // counts as zero.
        if (allList!=null && allList.size()>0){
            // Example: 3 own posts, 10 loaded all-posts and titleNum 2 give 10+3+2 = 15 rows, and
            // the last row, 14, reads allList element 14-2-3 = 9.
            return myList == null ? allList.size()+titleNum :  allList.size()+myList.size()+titleNum;
        }
        return myList == null ? titleNum : myList.size()+titleNum;
    }

    /**
     * Views of one post row, used for both own and all-post rows; linear_del and tv_shield become
     * visible only for own posts.
     */
    static class ContentViewHolder extends RecyclerView.ViewHolder {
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
        ImageView img_voice_state;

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
     * Views of a title row: the header text, the question text used on row 0, and the empty-state
     * layout.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder{
        TextView tv_discuss_title;
        TextView tv_today_question;
        ConstraintLayout rel_empty;

        TitleViewHolder(View itemView) {
            super(itemView);
            tv_discuss_title = (TextView) itemView.findViewById(R.id.tv_discuss_title);
            tv_today_question = (TextView) itemView.findViewById(R.id.tv_today_question);
            rel_empty = (ConstraintLayout) itemView.findViewById(R.id.rel_empty);
        }
    }

    /**
     * Only one listener is held; addFodderDiscussListener replaces any previous one, and post taps
     * do nothing while it is null.
     */
    private FooderDiscussListener discussListener;

    /**
     * Callbacks from post rows; positions are adapter rows, not list indexes, and isMyDiscuss
     * tells whether the tapped row was an own post.
     */
    public interface FooderDiscussListener {
        void giveZanDiscuss(int position, boolean isMyDiscuss);

        void delMyDiscuss(int position);

        void cancelZanDiscuss(int position, boolean isMyDiscuss);
    }

    public void addFodderDiscussListener(FooderDiscussListener listener) {
        this.discussListener = listener;
    }
}
