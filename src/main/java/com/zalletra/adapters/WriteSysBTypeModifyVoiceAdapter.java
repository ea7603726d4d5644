/*
 * A ListView adapter of voice clips that works in one of two modes fixed at construction. Student
 * mode hides the delete control, wires rows to WriteSysBtypeStudentVoicePlayClickListener and
 * reads playback state from a WriteSystemBTypeModifyActivity. Teacher mode shows delete unless
 * audio is already corrected, uses WriteSysBtypeTeacherVoicePlayClickListener and reads state from
 * a WriteSystemBTypeTeacherJobDetailActivity. updateList swaps the data and rebinds. Delete taps
 * reach the host through DelVoiceInterface.
 */
package com.zalletra.adapters;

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
import com.zalletra.listener.WriteSysBtypeStudentVoicePlayClickListener;
import com.zalletra.listener.WriteSysBtypeTeacherVoicePlayClickListener;
import com.zalletra.main.R;
import com.zalletra.main.WriteSystemBTypeModifyActivity;
import com.zalletra.main.WriteSystemBTypeTeacherJobDetailActivity;

import java.util.List;

public class WriteSysBTypeModifyVoiceAdapter extends BaseAdapter {
    private Context context;
    private int selectedPosition = 0;
    private List<WriteSysBTypeModifyAudioListBean> lists;
    /**
     * Chooses the mode for every row. It also decides which Activity subclass getView casts the
     * context to, so the context must be that subclass.
     */
    private boolean isStudyVoice=true;
    /**
     * Read only in teacher mode, where true hides the delete control.
     */
    private boolean isAudioCorrected=false;
    /**
     * Passed to each student-mode play listener along with the clip's audio id.
     */
    private String correctId;
    private Activity activity;

    public WriteSysBTypeModifyVoiceAdapter(Context context,boolean isStudyVoice) {
        this.context = context;
        // The context must be an Activity, and getView later casts it to a more specific Activity.
        activity=(Activity) context;
        this.isStudyVoice=isStudyVoice;
    }

    /**
     * 更新数据
     *
     * @param selfData
     */
    public void updateList(List<WriteSysBTypeModifyAudioListBean> selfData,String correctId) {
        // Keeps the given list by reference and leaves isAudioCorrected unchanged, then rebinds
        // all rows.
        this.lists = selfData;
        this.correctId=correctId;
        notifyDataSetChanged();
    }

    public void updateList(List<WriteSysBTypeModifyAudioListBean> selfData,boolean isAudioCorrected,String correctId) {
        // Replaces the data together with the correction flag, so the delete control's visibility
        // is recomputed on rebind.
        this.lists = selfData;
        this.isAudioCorrected=isAudioCorrected;
        this.correctId=correctId;
        notifyDataSetChanged();
    }


    /**
     * Optional. Delete taps do nothing while it is null.
     */
    private DelVoiceInterface delVoiceInterface;

    public void setDelVoiceInterface(DelVoiceInterface delVoiceInterface) {
        this.delVoiceInterface = delVoiceInterface;
    }

    @Override
    public int getCount() {
        // Returns zero for a null or empty list, so the adapter can be attached before updateList
        // supplies data.
        return lists != null && lists.size() > 0 ? lists.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Rows are bound directly from lists by position, so no item or id is exposed.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setSelection(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holderAdapterViewHolder;
        // Only new rows are inflated and have their child views cached in a ViewHolder tag.
        // Recycled rows reuse that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_write_system_btype_modify_detail_voice_layout, null);
            holderAdapterViewHolder = new ViewHolder();
            holderAdapterViewHolder.rel_voice = (RelativeLayout) convertView.findViewById(R.id.rel_voice);
            holderAdapterViewHolder.tv_voice_time = (TextView) convertView.findViewById(R.id.tv_voice_time);
            holderAdapterViewHolder.img_voice = (ImageView) convertView.findViewById(R.id.img_voice);
            holderAdapterViewHolder.linear_del = (LinearLayout) convertView.findViewById(R.id.linear_del);
            convertView.setTag(holderAdapterViewHolder);
        } else {
            holderAdapterViewHolder = (ViewHolder) convertView.getTag();
        }
        WriteSysBTypeModifyAudioListBean bean = lists.get(position);

        // A null or empty length counts as 0 seconds. Example: 45 shows "45秒", 120 shows "2分", and
        // 125 shows "2分5秒".
        int audioLenth=0;
        if (bean.getAudioLength()!=null&&!"".equals(bean.getAudioLength()))
            audioLenth=Integer.parseInt(bean.getAudioLength());
        String showTime="";
        if (audioLenth<60){
            showTime=audioLenth+"秒";
        }else{
            if (audioLenth%60==0){
                showTime=(audioLenth/60)+"分";
            }else{
                showTime=(audioLenth/60)+"分"+audioLenth%60+"秒";
            }
        }
        holderAdapterViewHolder.tv_voice_time.setText(showTime);

        if (isStudyVoice){
            holderAdapterViewHolder.linear_del.setVisibility(View.GONE);
            // A new listener on each bind carries this row's URL, views, position and ids, so a
            // recycled row never keeps an earlier clip's handler.
            holderAdapterViewHolder.rel_voice.setOnClickListener(new WriteSysBtypeStudentVoicePlayClickListener(bean.getAudioUrl(), holderAdapterViewHolder.img_voice, holderAdapterViewHolder.tv_voice_time, this, activity, position,bean.getAudioId(),correctId));

            //判断是否是正在播放的语音，如果是，更新动画
            if (((WriteSystemBTypeModifyActivity) activity).playMsgId != null && ((WriteSystemBTypeModifyActivity) activity).playMsgId.equals(bean.getAudioUrl()) && ((WriteSystemBTypeModifyActivity) activity).playPos >= 0) {
                // The animated GIF appears only when this row's URL equals the activity's
                // playMsgId, playPos is non-negative, and the listener class's static isPlaying
                // flag is true. A matching but stopped clip gets the still image.
                if (WriteSysBtypeStudentVoicePlayClickListener.isPlaying) {
                    Glide.with(context)
                            .load(R.drawable.ic_writing_study_12_gif)
                            .asGif()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(holderAdapterViewHolder.img_voice);
                } else {
                    // Glide.clear cancels any GIF request on this reused ImageView before the
                    // still drawable is set, so a late GIF cannot replace it.
                    Glide.clear(holderAdapterViewHolder.img_voice);
                    holderAdapterViewHolder.img_voice.setImageResource(R.drawable.ic_writing_study_12);
                }
            } else {
                Glide.clear(holderAdapterViewHolder.img_voice);
                holderAdapterViewHolder.img_voice.setImageResource(R.drawable.ic_writing_study_12);
            }
        }else{
            // Delete is offered only while the audio is not yet corrected.
            if (isAudioCorrected) {
                holderAdapterViewHolder.linear_del.setVisibility(View.GONE);
            }else{
                holderAdapterViewHolder.linear_del.setVisibility(View.VISIBLE);
            }
            // The callback receives the final position captured at bind time.
            holderAdapterViewHolder.linear_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delVoiceInterface != null) {
                        delVoiceInterface.delVoice(position);
                    }
                }
            });

            // Unlike the student listener, the teacher listener gets no audio id or correctId.
            holderAdapterViewHolder.rel_voice.setOnClickListener(new WriteSysBtypeTeacherVoicePlayClickListener(bean.getAudioUrl(), holderAdapterViewHolder.img_voice, holderAdapterViewHolder.tv_voice_time, this, activity, position));

            // The same three-part playing check as in student mode, but against the teacher
            // activity's fields.
            if (((WriteSystemBTypeTeacherJobDetailActivity) activity).playMsgId != null
                    && ((WriteSystemBTypeTeacherJobDetailActivity) activity).playMsgId.equals(bean.getAudioUrl())
                    && ((WriteSystemBTypeTeacherJobDetailActivity) activity).playPos >= 0) {
                if (WriteSysBtypeTeacherVoicePlayClickListener.isPlaying) {
                    Glide.with(context)
                            .load(R.drawable.ic_writing_study_12_gif)
                            .asGif()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(holderAdapterViewHolder.img_voice);
                } else {
                    Glide.clear(holderAdapterViewHolder.img_voice);
                    holderAdapterViewHolder.img_voice.setImageResource(R.drawable.ic_writing_study_12);
                }
            } else {
                Glide.clear(holderAdapterViewHolder.img_voice);
                holderAdapterViewHolder.img_voice.setImageResource(R.drawable.ic_writing_study_12);
            }
        }


        return convertView;
    }

    public interface DelVoiceInterface {
        void delVoice(int position);
    }

    /**
     * Cached child views of one row, stored as the row's tag so findViewById runs once per
     * inflated row.
     */
    public static final class ViewHolder {
        RelativeLayout rel_voice;
        TextView tv_voice_time;
        ImageView img_voice;
        LinearLayout linear_del;
    }
}
