/*
 * Backs a list of recorded audio clips: each row shows the clip's length and a play indicator, and
 * a delete tap is passed out through a callback. updateList replaces the backing list and
 * refreshes the rows, and getView binds each row from the clip at its position. Playback is
 * handled by CorrectStuVoicePlayClickListener. This adapter reads that class's static playMsgId
 * and isPlaying fields so that, when rows are redrawn, the row of the clip now playing shows an
 * animation.
 */
package com.zalletra.main.corrrctJob.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalletra.main.R;
import com.zalletra.main.corrrctJob.bean.StuCorrectAudioListBean;
import com.zalletra.main.corrrctJob.listener.CorrectStuVoicePlayClickListener;

import java.util.List;

public class CorrectStuDetailVoiceAdapter extends BaseAdapter {
	private Activity activity;
	private Context context;
	private int selectedPosition = 0;
	private List<StuCorrectAudioListBean> lists;
	private boolean isStudyVoice = true;

	private String correctId;

	private boolean isAudioCorrected = false;

	/**
	 * context must be an Activity because it is cast to one here; any other Context throws
	 * ClassCastException.
	 */
	public CorrectStuDetailVoiceAdapter(Context context, boolean isStudyVoice) {
		this.context = context;
		activity = (Activity) context;
		this.isStudyVoice = isStudyVoice;

	}

	/**
	 * Leaves the current isAudioCorrected flag unchanged; the three-argument overload replaces it
	 * as well.
	 */
	public void updateList(List<StuCorrectAudioListBean> lists, String correctId) {
		this.lists = lists;

		this.correctId = correctId;

		notifyDataSetChanged();

	}

	public void updateList(List<StuCorrectAudioListBean> lists, boolean isAudioCorrected, String correctId) {
		this.lists = lists;

		this.isAudioCorrected = isAudioCorrected;

		this.correctId = correctId;

		notifyDataSetChanged();

	}

	private DelVoiceInterface delVoiceInterface;

	public void setDelVoiceInterface(DelVoiceInterface delVoiceInterface) {
		this.delVoiceInterface = delVoiceInterface;
	}

	/**
	 * Implemented by the owner to remove a clip. It receives the row position, not the clip
	 * itself.
	 */
	public interface DelVoiceInterface {
		void delVoice(int position);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the adapter can be attached before updateList is first
		// called.
		return lists != null && lists.size() > 0 ? lists.size() : 0;
	}

	@Override
	public Object getItem(int position) {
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
		ViewHolder holder;
		// Rows are recycled. A new row is inflated, and its subviews are cached in a ViewHolder
		// tag, only when convertView is null.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_correct_modify_detail_voice_layout, null);
			holder = new ViewHolder();

			holder.rl_voice = (RelativeLayout) convertView.findViewById(R.id.rl_voice);
			holder.voice_img = (ImageView) convertView.findViewById(R.id.voice_img);
			holder.voice_state_img = (ImageView) convertView.findViewById(R.id.voice_state_img);
			holder.voice_time = (TextView) convertView.findViewById(R.id.voice_time);
			holder.linear_del = (LinearLayout) convertView.findViewById(R.id.linear_del);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final StuCorrectAudioListBean data = lists.get(position);

		// An absent or empty length shows as 0; any other non-numeric text makes parseInt throw
		// NumberFormatException.
		int audioLenth = 0;
		if (data.getAudioLength() != null && !"".equals(data.getAudioLength())) {
			audioLenth = Integer.parseInt(data.getAudioLength());
		}

		String showTime = "";
		// Seconds become a minute and second label: 45 gives "45秒", 120 gives "2分", and 125 gives
		// "2分5秒" (125 / 60 = 2, 125 % 60 = 5).
		if (audioLenth < 60) {
			showTime = audioLenth + "秒";
		} else {
			if (audioLenth % 60 == 0) {
				showTime = audioLenth / 60 + "分";
			} else {
				showTime = audioLenth / 60 + "分" + audioLenth % 60 + "秒";
			}
		}

		holder.voice_time.setText(showTime);

		// A new listener is set on every bind, so a recycled row reports the position it shows now
		// rather than the one it was created for.
		holder.linear_del.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (delVoiceInterface != null) {
					delVoiceInterface.delVoice(position);
				}
			}
		});

		// The play listener is given the clip URL, both image views of this row and this adapter.
		holder.rl_voice.setOnClickListener(new CorrectStuVoicePlayClickListener(data.getAudioUrl(), holder.voice_img,
				holder.voice_state_img, CorrectStuDetailVoiceAdapter.this, context));

		// The playing clip is matched by URL, so any row whose URL equals playMsgId shows as
		// playing. Both branches set both images, which also resets a recycled row that last
		// showed another clip.
		if (CorrectStuVoicePlayClickListener.playMsgId != null
				&& CorrectStuVoicePlayClickListener.playMsgId.equals(data.getAudioUrl())
				&& CorrectStuVoicePlayClickListener.isPlaying) {
			holder.voice_img.setImageResource(R.drawable.voice_job_anim_new);
			holder.voice_state_img.setImageResource(R.mipmap.ic_show_yuyinp);
			// The cast requires voice_job_anim_new to be an AnimationDrawable resource. The
			// animation is started here because setting the resource alone leaves it still.
			AnimationDrawable voiceAnimation = (AnimationDrawable) holder.voice_img.getDrawable();
			voiceAnimation.start();
		} else {
			holder.voice_img.setImageResource(R.drawable.ic_show_yuyin_3);
			holder.voice_state_img.setImageResource(R.mipmap.ic_show_yuyinn);
		}

		return convertView;
	}

	public final static class ViewHolder {
		RelativeLayout rl_voice;
		ImageView voice_img;
		ImageView voice_state_img;
		TextView voice_time;
		LinearLayout linear_del;
	}
}
