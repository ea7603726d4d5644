/*
 * Feeds a ListView whose position 0 is a header and whose later positions are the read-aloud
 * recordings in list. The header shows the chapter title, the recording count and the user's own
 * recording (headMyVoiceBean). Rows 1..n show list.get(position - 1). Each playable row gets a
 * DailyVoicePlayClickListener. It is drawn as playing only when DailySentenceDetailActivityNew's
 * playMsgId and playPos match it and DailyVoicePlayClickListener.isPlaying is set. getItemViewType
 * stores the row kind in the shared field type, and getView reads that field to choose the layout
 * and binding path.
 */
package com.zalletra.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.beanNew.DailyChapterDetailBean;
import com.zalletra.beanNew.DailyReadVoiceDetailBean;
import com.zalletra.listener.DailyVoicePlayClickListener;
import com.zalletra.main.DailySentenceDetailActivityNew;
import com.zalletra.main.R;
import com.zalletra.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DailyReadVoiceListAdapter extends BaseAdapter {
    private static final int TYPE_NOMAL = 0;
    private static final int TYPE_HEAD = 1;
    /**
     * Holds the kind returned by the latest getItemViewType call. getView relies on that call
     * having just been made for the same position.
     */
    private int type = TYPE_NOMAL;
    /**
     * When it is "0", the header title is prefixed with the chapter's date; any other value shows
     * the title label alone.
     */
    private String theDailyType="0";
    private Context context;
    private Activity activity;
    private List<DailyReadVoiceDetailBean> list = new ArrayList<>();
    private DailyChapterDetailBean chapterHeadDate=new DailyChapterDetailBean();
    /**
     * When null, the header hides the user's recording block and shows the no-recording hint
     * instead.
     */
    private DailyReadVoiceDetailBean headMyVoiceBean=new DailyReadVoiceDetailBean();
    /**
     * Stays null until updateList supplies it, and is passed on to every click listener.
     */
    private String chapter_id;

    /**
     * Shared by every image load: cached in memory and on disk, with one placeholder for loading,
     * empty URL and failure. RGB_565 uses 2 bytes per pixel instead of the 4 used by ARGB_8888.
     */
    DisplayImageOptions options;

    /**
     * The context must be an Activity, or the cast below throws. Binding later casts it to
     * DailySentenceDetailActivityNew. The list is kept by reference and must not be null, because
     * getCount calls size() on it.
     */
    public DailyReadVoiceListAdapter(Context context, List<DailyReadVoiceDetailBean> readVoiceList, DailyChapterDetailBean thisChapeterDate) {
        this.context = context;
        this.activity = (Activity) context;
        this.list = readVoiceList;
        this.chapterHeadDate = thisChapeterDate;
        // ImageLoader图片显示设置
        options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisc(true)
                .showImageForEmptyUri(R.drawable.tu_zhanweitu_houzi_gray)
                .showImageOnFail(R.drawable.tu_zhanweitu_houzi_gray).showImageOnLoading(R.drawable.tu_zhanweitu_houzi_gray)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override
    public int getCount() {
        // The extra slot is the header, so an empty list still yields one row.
        return list.size()+1;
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
    public int getViewTypeCount() {
        // Two view types let ListView recycle header and normal views in separate pools, so a
        // header view is never handed back for a normal row.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if(position==0){
            type = TYPE_HEAD;
            return TYPE_HEAD;
        }else{
            type = TYPE_NOMAL;
            return TYPE_NOMAL;
        }
    }
    /**
     * Replaces the header data and redraws. Passing null for either bean takes the null branches
     * in getView.
     */
    public void setChapterHeadDate(DailyChapterDetailBean chapterHeadDate,DailyReadVoiceDetailBean headMyVoiceBean,String theDailyType) {
        this.theDailyType = theDailyType;
        this.chapterHeadDate = chapterHeadDate;
        this.headMyVoiceBean = headMyVoiceBean;
        notifyDataSetChanged();
    }
    /**
     * Swaps in a new list reference, which must be non-null for getCount, and sets the chapter id
     * used by listeners created from now on.
     */
    public void updateList(List<DailyReadVoiceDetailBean> readVoiceList , String theDailyType,String chapter_id) {
        this.theDailyType = theDailyType;
        this.list = readVoiceList;
        this.chapter_id = chapter_id;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The header-only text fields are looked up only for the header layout, so they stay
            // null in holders built for normal rows.
            if(type == TYPE_NOMAL){
                convertView = LayoutInflater.from(context).inflate(R.layout.daily_study_detail_read_voice_list_item_layout, null);
            }else{
                convertView = LayoutInflater.from(context).inflate(R.layout.daily_study_detail_read_voice_list_head_item_layout, null);
                holder.tv_oneday_title = (TextView) convertView.findViewById(R.id.tv_oneday_title);
                holder.tv_oneday_content = (TextView) convertView.findViewById(R.id.tv_oneday_content);
                holder.tv_read_num = (TextView) convertView.findViewById(R.id.tv_read_num);
                holder.tv_mynoread_hint = (TextView) convertView.findViewById(R.id.tv_mynoread_hint);
                holder.tv_noreadlist_hint = (TextView) convertView.findViewById(R.id.tv_noreadlist_hint);
            }
            // These views are looked up in both layouts, so both must contain these ids.
            holder.view_line = convertView.findViewById(R.id.view_line);
            holder.image_head = (ImageView) convertView.findViewById(R.id.image_head);
            holder.img_voice_load = (ImageView) convertView.findViewById(R.id.img_voice_load);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_voice_time = (TextView) convertView.findViewById(R.id.tv_voice_time);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.img_zan = (Button) convertView.findViewById(R.id.img_zan);
            holder.img_voice = (ImageView) convertView.findViewById(R.id.img_voice);
            holder.rel_voice=(RelativeLayout) convertView.findViewById(R.id.rel_voice);
            holder.myReadLinear = (RelativeLayout) convertView.findViewById(R.id.myReadLinear);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Tablets get 11sp and phones 14sp for the duration label.
        if(Utils.isPad(context)){
            holder.tv_voice_time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        }else{
            holder.tv_voice_time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        if(type == TYPE_NOMAL){     //类型1：我的跟读列表
            holder.view_line.setVisibility(View.VISIBLE);
            setReadVoiceDate(holder,position);
        }else{// 类型2：头部
            holder.view_line.setVisibility(View.INVISIBLE);
            // A null chapter leaves whatever title text the recycled header view already had.
            if(chapterHeadDate !=null){
                if ("0".equals(theDailyType)){
                    holder.tv_oneday_title.setText( chapterHeadDate.getDate()+ "学习内容：");
                }else {
                    holder.tv_oneday_title.setText("学习内容：");
                }
                holder.tv_oneday_content.setText( chapterHeadDate.getTitle() + "");
            }
            // With 4 recordings the count reads "(4)". The user's recording is shown only when the
            // list is non-empty and headMyVoiceBean is non-null. An empty list hides it and shows
            // both hints.
            if (list != null && list.size()>0) {
                holder.tv_read_num.setText("(" + list.size() + ")");
    //显示列表数据
                holder.tv_noreadlist_hint.setVisibility(View.GONE);
                if(headMyVoiceBean != null ){
                    setReadVoiceDateHead(holder,position);
                    holder.myReadLinear.setVisibility(View.VISIBLE);
                    holder.tv_mynoread_hint.setVisibility(View.GONE);
                }else {
                    holder.myReadLinear.setVisibility(View.GONE);
                    holder.tv_mynoread_hint.setVisibility(View.VISIBLE);
                }
            }else{
                holder.myReadLinear.setVisibility(View.GONE);
                holder.tv_mynoread_hint.setVisibility(View.VISIBLE);
                holder.tv_read_num.setText("（0)");
                holder.tv_noreadlist_hint.setVisibility(View.VISIBLE);
            }
        }
        // The row's adapter position is tagged on the voice icon.
        holder.img_voice.setTag(position);

        return convertView;
    }

    public void setHeadDateFromActivity(){
    }


    /**
     * Binds the user's own recording in the header. It passes play position 0 to the listener,
     * which matches the header's adapter position, so it cannot collide with list rows, which use
     * 1..n.
     */
    private void setReadVoiceDateHead(final ViewHolder holder,int position) {

        holder.rel_voice.setOnClickListener(new DailyVoicePlayClickListener(headMyVoiceBean.getRepeatUrl(), holder.img_voice, holder.img_voice_load, holder.rel_voice, holder.tv_voice_time, this, activity, 0,chapter_id,headMyVoiceBean.getDailySentenceRepeatId()));

        // The row is drawn as playing only when the activity's current URL equals this recording's
        // URL, its playPos is 0, and playback is running.
        if (((DailySentenceDetailActivityNew) activity).playMsgId != null &&
                ((DailySentenceDetailActivityNew) activity).playMsgId.equals(headMyVoiceBean.getRepeatUrl()) && ((DailySentenceDetailActivityNew) activity).playPos>=0
                && ((DailySentenceDetailActivityNew) activity).playPos==0 && DailyVoicePlayClickListener.isPlaying) {
            holder.rel_voice.setSelected(true);
            holder.tv_voice_time.setSelected(true);
            holder.img_voice_load.setImageResource(R.drawable.icon_mryj_songdu_bfp);
            holder.img_voice.setImageResource(R.drawable.daily_play_read_voice_anim);
            // This cast requires daily_play_read_voice_anim to be an animation-list drawable;
            // starting it animates the icon while the clip plays.
            AnimationDrawable voiceAnimation = (AnimationDrawable) holder.img_voice.getDrawable();
            voiceAnimation.start();
        } else {
            // Views are recycled, so the idle icons and unselected states are set explicitly
            // rather than left from a previous row.
            holder.img_voice.setImageResource(R.drawable.icon_mryj_songdu_yuyin_n);
            holder.img_voice_load.setImageResource(R.drawable.icon_mryj_songdu_bfn);
            holder.rel_voice.setSelected(false);
            holder.tv_voice_time.setSelected(false);
        }
        // String concatenation turns a null field into the text "null" instead of throwing; the
        // same holds for the name and date below.
        ImageLoader.getInstance().displayImage(headMyVoiceBean.getIcon()+"", holder.image_head, options);
        holder.tv_voice_time.setText(headMyVoiceBean.getAudioLength()+"s");
        holder.tv_name.setText(headMyVoiceBean.getNickName()+"");
        holder.tv_time.setText(headMyVoiceBean.getCreateDate()+"");
    }


    /**
     * pos is the adapter position. For example, pos 3 reads list.get(2) but gives the listener and
     * the playPos check pos 3 itself. That keeps the header at 0 and the list rows at 1..n.
     */
    private void setReadVoiceDate(final ViewHolder holder,final  int pos) {

        // Position 0 is the header and has no list entry, so nothing is bound for it here.
        if(pos>0){
            int position = pos-1;

            holder.myReadLinear.setVisibility(View.VISIBLE);
            DailyReadVoiceDetailBean data = list.get(position);

            holder.rel_voice.setOnClickListener(new DailyVoicePlayClickListener(data.getRepeatUrl(), holder.img_voice, holder.img_voice_load, holder.rel_voice, holder.tv_voice_time, this, activity, pos,chapter_id,data.getDailySentenceRepeatId()));

            if (((DailySentenceDetailActivityNew) activity).playMsgId != null &&
                    ((DailySentenceDetailActivityNew) activity).playMsgId.equals(data.getRepeatUrl()) && ((DailySentenceDetailActivityNew) activity).playPos>=0
                    && ((DailySentenceDetailActivityNew) activity).playPos==pos && DailyVoicePlayClickListener.isPlaying) {
                holder.rel_voice.setSelected(true);
                holder.tv_voice_time.setSelected(true);
                holder.img_voice_load.setImageResource(R.drawable.icon_mryj_songdu_bfp);
                holder.img_voice.setImageResource(R.drawable.daily_play_read_voice_anim);
                AnimationDrawable voiceAnimation = (AnimationDrawable) holder.img_voice.getDrawable();
                voiceAnimation.start();
            } else {
                holder.img_voice.setImageResource(R.drawable.icon_mryj_songdu_yuyin_n);
                holder.img_voice_load.setImageResource(R.drawable.icon_mryj_songdu_bfn);
                holder.rel_voice.setSelected(false);
                holder.tv_voice_time.setSelected(false);
            }
            ImageLoader.getInstance().displayImage(data.getIcon()+"", holder.image_head, options);
            holder.tv_voice_time.setText(data.getAudioLength()+"s");
            holder.tv_name.setText(data.getNickName()+"");
            holder.tv_time.setText(data.getCreateDate()+"");
        }

    }

    /**
     * The five header-only fields from tv_oneday_title to tv_noreadlist_hint are null in holders
     * made from the normal row layout.
     */
    static class ViewHolder {
        ImageView image_head;
        TextView tv_oneday_title;
        TextView tv_oneday_content;
        TextView tv_read_num;
        TextView tv_mynoread_hint;
        TextView tv_noreadlist_hint;
        RelativeLayout myReadLinear ;
        ImageView img_voice_load;
        TextView tv_name;
        TextView tv_voice_time;
        TextView tv_time;
        ImageView img_voice;
        Button img_zan;
        View view_line;
        RelativeLayout rel_voice;
    }

}
