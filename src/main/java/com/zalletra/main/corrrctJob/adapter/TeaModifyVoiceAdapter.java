/*
 * Lists voice clips, each with its duration in minutes and seconds, an optional delete button and
 * a tap-to-play area. Play state lives in static fields of CorrectTeaVoiceClickListener: getView
 * shows the animated icon on the row whose audio URL equals playMsgId while isPlaying is true. The
 * list and correctId are supplied through updateList, which redraws the rows. Delete taps are
 * passed to DelVoiceInterface with the row position.
 */
package com.zalletra.main.corrrctJob.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalletra.beanNew.WriteSysBTypeModifyAudioListBean;
import com.zalletra.main.R;
import com.zalletra.main.corrrctJob.listener.CorrectTeaVoiceClickListener;

import java.util.List;

public class TeaModifyVoiceAdapter extends BaseAdapter {

    private Context context;
    private List<WriteSysBTypeModifyAudioListBean> lists;
    private int selectedPosition = 0;

    private boolean isStudyVoice = true;                    //true为学生语音
    private boolean isAudioCorrected = false;               //为true时显示删除按钮
    private DelVoiceInterface delVoiceInterface;

    private Activity activity;

    private String correctId;

    public TeaModifyVoiceAdapter(Context context, boolean isStudyVoice) {
        this.context = context;
        // The context is cast to Activity, so a non-Activity context throws ClassCastException
        // here.
        this.activity = (Activity) context;
        this.isStudyVoice = isStudyVoice;
    }

    /**
     * This overload leaves isAudioCorrected unchanged, so the delete buttons keep their current
     * visibility.
     */
    public void updateList(List<WriteSysBTypeModifyAudioListBean> lists, String correctId){
        this.lists = lists;
        this.correctId = correctId;
        notifyDataSetChanged();
    }

    public void updateList(List<WriteSysBTypeModifyAudioListBean> lists,boolean isAudioCorrected, String correctId){
        this.lists = lists;
        this.isAudioCorrected = isAudioCorrected;
        this.correctId = correctId;
        notifyDataSetChanged();
    }

    //删除语音的回调
    public void setDelVoiceInterface(DelVoiceInterface delVoiceInterface) {
        this.delVoiceInterface = delVoiceInterface;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before the first updateList
        // call.
        if(lists != null && lists.size() > 0){
            return lists.size();
        }else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // No item or id is exposed: getItem always returns null and getItemId always returns 0.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setSelection(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_write_system_btype_modify_detail_voice_layout, null);
            holder = new ViewHolder();
            holder.rel_voice = (RelativeLayout) convertView.findViewById(R.id.rel_voice);
            holder.tv_voice_time = (TextView) convertView.findViewById(R.id.tv_voice_time);
            holder.img_voice = (ImageView) convertView.findViewById(R.id.img_voice);
            holder.linear_del = (LinearLayout) convertView.findViewById(R.id.linear_del);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final WriteSysBTypeModifyAudioListBean voiceBean = lists.get(position);

        int audioLenth = 0;
        // A null or empty length counts as 0 seconds. Any other text that is not an integer makes
        // parseInt throw.
        if(voiceBean.getAudioLength()!=null&&!("").equals(voiceBean.getAudioLength())){
            audioLenth = Integer.parseInt(voiceBean.getAudioLength());
        }

        String showTime;

        // For example, 45 gives "45秒", 120 gives "2分", and 125 gives 125 / 60 = 2 and 125 % 60 =
        // 5, which is "2分5秒".
        if (audioLenth < 60){
            showTime = audioLenth+"秒";
        }else {
            if (audioLenth % 60 == 0){
                showTime = (audioLenth / 60)+"分";
            }else {
                showTime = (audioLenth / 60)+"分"+(audioLenth % 60)+"秒";
            }
        }

        holder.tv_voice_time.setText(showTime);

        if (isAudioCorrected) {
            holder.linear_del.setVisibility(View.VISIBLE);
        } else {
            holder.linear_del.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind, so a recycled row reports its current position.
        // Nothing happens when no callback is set.
        holder.linear_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delVoiceInterface != null){
                    delVoiceInterface.delVoice(position);
                }
            }
        });

        // A new listener is created on every bind. It receives this row's URL, icon and duration
        // views, the adapter, the position, the audio id and correctId.
        holder.rel_voice.setOnClickListener(new CorrectTeaVoiceClickListener(voiceBean.getAudioUrl(),holder.img_voice,
                holder.tv_voice_time,this,activity,position,voiceBean.getAudioId(),correctId));

        // Playback is matched by audio URL, not by position, so the animated icon follows the clip
        // that is playing.
        if (CorrectTeaVoiceClickListener.playMsgId != null
                && CorrectTeaVoiceClickListener.playMsgId.equals(voiceBean.getAudioUrl())
                && CorrectTeaVoiceClickListener.isPlaying){
            Glide.with(context).load(R.drawable.ic_writing_study_12_gif).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.img_voice);
        }else {
            // Clearing cancels any GIF still loading into a recycled view before the static icon
            // is set.
            Glide.clear(holder.img_voice);
            holder.img_voice.setImageResource(R.drawable.ic_writing_study_12);
        }
        return convertView;
    }

    /**
     * delVoice receives the row's position in the current list.
     */
    public interface DelVoiceInterface {
        public void delVoice(int position);
    }

    public static final class ViewHolder {
        RelativeLayout rel_voice;
        TextView tv_voice_time;
        ImageView img_voice;
        LinearLayout linear_del;
    }
}
