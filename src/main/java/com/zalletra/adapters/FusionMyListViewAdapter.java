/*
 * Binds the replies under one comment to rows, each showing the replier and receiver names, either
 * text with emoji images or a playable voice clip, the post time and, when allowed, a delete
 * button. The context passed in must be a FusionDetailActivity: getView reads its playMsgId to
 * decide which voice row shows the playing animation. Playback is handled by
 * FusionVoicePlayClickListener with the parent adapter, and deletion is only requested by posting
 * a MessageEvent on the EventBus.
 */
package com.zalletra.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.ResFusionCommListEntity;
import com.zalletra.main.FusionDetailActivity;
import com.zalletra.main.R;
import com.zalletra.utils.SmileUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FusionMyListViewAdapter extends BaseAdapter {
	private List<ResFusionCommListEntity.CommentReplyListBean> mList=new ArrayList<ResFusionCommListEntity.CommentReplyListBean>();
	private Context mContext;
	private Activity activity;
	String ooPadType;
	/**
	 * Handed to each voice click listener along with the voice image.
	 */
	private BaseAdapter pAdapter;
	private String regNumber;
	/**
	 * When true, every row shows the delete button regardless of who wrote the reply.
	 */
	private boolean isMySelfJob=false;
	/**
	 * text, span and replyContent are shared fields. They are overwritten on every bind and only valid
	 * inside one getView call.
	 */
	Spanned text;
	Spannable span = null;
	public FusionMyListViewAdapter(Context mContext, List<ResFusionCommListEntity.CommentReplyListBean> mList, BaseAdapter pAdapter, String ooPadType, String regNumber, boolean isMySelfJob) {
		super();
		this.mContext = mContext;
		// The cast throws if the context is not an Activity; getView also casts it to
		// FusionDetailActivity.
		this.activity= (Activity) mContext;//为了获取（FusionDetailActivity）
		this.mList=mList;//评论列表
		this.ooPadType = ooPadType;
		this.pAdapter=pAdapter;
		this.regNumber=regNumber;
		this.isMySelfJob=isMySelfJob;

	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int mPosition) {
		return mList == null ? null : mList.get(mPosition);
	}

	@Override
	public long getItemId(int mPosition) {
		return mPosition;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.fusionlist_mylistview_item, null, false);
			holder.tv_reply_content_detail= (TextView) view.findViewById(R.id.tv_reply_content_detail);
			holder.tv_reply_content= (TextView) view.findViewById(R.id.tv_reply_content);
			holder.tv_post_time= (TextView) view.findViewById(R.id.tv_post_time);
			holder.tv_reply_del= (TextView) view.findViewById(R.id.tv_reply_del);
			holder.rel_voice = (RelativeLayout) view.findViewById(R.id.rel_voice);
			holder.img_voice = (ImageView) view.findViewById(R.id.img_voice);
			holder.tv_voice_time = (TextView) view.findViewById(R.id.tv_voice_time);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		if (mList!=null) {
			final ResFusionCommListEntity.CommentReplyListBean dataBean=mList.get(position);
			// Content type "1" shows the text view and hides the voice bar; any other value shows
			// the voice bar instead. The header line is the same in both branches.
			if ("1".equals(dataBean.getContentType())){//代表文字，需要显示一下文字
				holder.rel_voice.setVisibility(View.GONE);
				holder.tv_reply_content_detail.setVisibility(View.VISIBLE);
				 text= Html.fromHtml("<font color=#2e8bad><b>"+dataBean.getReplyerName()+"</b></font>"+
						" 回复 <font color=#2e8bad><b>"+dataBean.getReceiverName()+"</b></font> : ");

			}else {//代表语音
				holder.rel_voice.setVisibility(View.VISIBLE);
				holder.tv_reply_content_detail.setVisibility(View.GONE);
				 text= Html.fromHtml("<font color=#2e8bad><b>"+dataBean.getReplyerName()+"</b></font>"+
						" 回复 <font color=#2e8bad><b>"+dataBean.getReceiverName()+"</b></font> : ");

			}

			// The length is shown with a double-prime mark after it, so 12 shows as 12″.
			holder.tv_voice_time.setText(dataBean.getTimeLength()+"\u2033");
			// For voice rows the content field holds the clip reference that the listener plays
			// and that playMsgId is compared against.
			holder.rel_voice.setOnClickListener(new FusionVoicePlayClickListener(mList.get(position).getContent(), holder.img_voice, pAdapter,activity));
			//正在播放的语音显示动画
			if(((FusionDetailActivity) activity).playMsgId != null && ((FusionDetailActivity) activity).playMsgId.equals(mList.get(position).getContent())
					&&FusionVoicePlayClickListener.isPlaying){
				// The animation plays only when this row's content matches the activity's
				// playMsgId and the listener's static isPlaying flag is true; every other row gets
				// the static play icon so a recycled row stops animating.
				holder.img_voice.setImageResource(R.drawable.fusion_voice_anim);
				AnimationDrawable voiceAnimation = (AnimationDrawable) holder.img_voice.getDrawable();
				voiceAnimation.start();
			}else{
				holder.img_voice.setImageResource(R.drawable.icon_pinglun_play4);
			}

			SpannableString sp = new SpannableString(text);
			sp.setSpan(new StyleSpan(Typeface.NORMAL), 0, sp.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// 表情解析
			replyContent = dataBean.getContent().toString();
			// The heart with its variation selector is checked first, so the pair is replaced as
			// one unit; a lone heart is replaced in the second branch. Either way the heart
			// becomes the token SmileUtils turns into an image.
			if (replyContent.contains("\u2764\ufe0f")) {
				span = SmileUtils.getSmiledText(mContext,
						replyContent.replace("\u2764\ufe0f", "[(|)]"));
			} else if (replyContent.contains("\u2764")) {
				span = SmileUtils.getSmiledText(mContext,
						replyContent.replace("\u2764", "[(|)]"));
			} else {
				span = SmileUtils.getSmiledText(mContext, replyContent);
			}
			holder.tv_reply_content.setText(text);
			holder.tv_reply_content_detail.setText(span);
			holder.tv_post_time.setText(dataBean.getShowDate());
			//如果是自己作业或者是自己的回复，则可以删除
			if (isMySelfJob||(regNumber!=null&&!"".equals(regNumber)&&regNumber.equals(""+dataBean.getCommentReplyer()))) {
				// A reply is deletable when this is the user's own work or when the non-empty
				// regNumber equals the replier id as a string.
				holder.tv_reply_del.setVisibility(View.VISIBLE);
			}else{
				holder.tv_reply_del.setVisibility(View.GONE);
			}
			
			//评论、回复的删除，
			holder.tv_reply_del.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// This adapter deletes nothing itself; a subscriber for this key with type tag
					// "1" receives the reply id.
					MessageEvent messageEvent=new MessageEvent("fusion_detail_del_comment_key");
					messageEvent.setTypeTag("1");
					messageEvent.setMsgId(dataBean.getCommentReplyId());
					EventBus.getDefault().post(messageEvent);
				}
			});
		}
		return view;
	}
	/**
	 * Content of the row being bound; like text and span, overwritten on each getView call.
	 */
	String replyContent;
	private static class ViewHolder {
		RelativeLayout rel_voice;
		ImageView img_voice;
		TextView tv_voice_time,tv_reply_content,tv_reply_content_detail,tv_post_time,tv_reply_del;
	}

}
