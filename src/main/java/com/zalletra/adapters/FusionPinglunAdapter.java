/*
 * Binds a list of comment entries into rows, using a teacher layout for the first teacherNum
 * positions and a normal layout for the rest. getItemViewType stores the chosen type in a field,
 * and getView reads that field to pick the layout, the reply-list flags and whether delete is
 * shown. Each row shows either text or a voice clip. Voice rows get a
 * FusionVoicePlayClickListener, which reads and writes the host FusionDetailActivity's playMsgId.
 * Reply, delete and reply-to-reply taps are sent on as EventBus MessageEvents, or, on a pad
 * outside the "nol" mode, as a direct FusDetFragmentPad.showMyKeyBoard call.
 */
package com.zalletra.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.ResFusionCommListEntity;
import com.zalletra.fragment.FusDetFragmentPad;
import com.zalletra.main.FusionDetailActivity;
import com.zalletra.main.R;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.SmileUtils;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FusionPinglunAdapter extends BaseAdapter{

	private Context context;
	private Activity activity;
	private static final int TYPE_NOMAL = 0;
	private static final int TYPE_TEACHER = 1;
	/**
	 * Holds the type of the position last passed to getItemViewType, so getView depends on that
	 * call having been made for the same position just before it.
	 */
	private int type = TYPE_NOMAL;
	/**
	 * Positions below this count are teacher rows: with 2, positions 0 and 1 use the teacher
	 * layout and position 2 onward the normal one.
	 */
	private int teacherNum = 0;//老师数量
	private List<ResFusionCommListEntity> list = new ArrayList<>();
	DisplayImageOptions options;
	/**
	 * Current user's id from StoreUtils, compared with the string form of commenter and replier
	 * ids to block self-replies and to allow deleting.
	 */
	private String regNumber;
	/**
	 * On a pad, the value "nol" makes reply taps post an EventBus event; any other value calls
	 * FusDetFragmentPad.showMyKeyBoard directly.
	 */
	private String ooPadType;
	/**
	 * When true, every normal row shows delete, and normal rows pass true on to the reply adapter.
	 */
	private boolean isMySelfJob = false;
	public FusionPinglunAdapter(Context context,List<ResFusionCommListEntity> list,String ooPadType,int teacherNum,boolean isMySelfJob){
		this.context = context;
		// The context must be an Activity; getView goes further and casts it to
		// FusionDetailActivity to read playMsgId.
		activity = (Activity) this.context;
		this.list = list;
		this.ooPadType = ooPadType;
		this.teacherNum = teacherNum;
		this.isMySelfJob = isMySelfJob;
		regNumber = StoreUtils.getProperty(context,"KEY_REG_NUMBER");
		LogUtil.e("!mereeee!  000","teacherNum / "+this.teacherNum);
		// The same gray placeholder covers loading, empty URI and failure, and RGB_565 decodes
		// avatars at two bytes per pixel.
		options = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.showImageForEmptyUri(R.drawable.tu_zhanweitu_houzi_gray)
				.showImageOnFail(R.drawable.tu_zhanweitu_houzi_gray)
				.showImageOnLoading(R.drawable.tu_zhanweitu_houzi_gray)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}
	@Override
	public int getCount() {
		return list.size();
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
		// One view type per layout, so ListView only hands back a recycled view inflated for the
		// same kind of row.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// also records the type in the field, which getView relies on
		int type = TYPE_NOMAL;
		// With a null or empty list the type stays normal, and the field is left unchanged.
		if (list!= null && list.size()>0) {

			if (position < teacherNum && teacherNum != 0) {
				type = TYPE_TEACHER;
				this.type = TYPE_TEACHER;
			}else{
				type = TYPE_NOMAL;
				this.type = TYPE_NOMAL;
			}
		}
		return type;
	}

	/**
	 * The new count applies from the next getItemViewType call, so rows already on screen keep
	 * their layout until they are rebound.
	 */
	public void setTeacherNum(int teacherNum){
		this.teacherNum = teacherNum;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		final ViewHolder holder;
		if (convertView == null) {
			// Only runs for a fresh view; a recycled convertView already has the layout of this
			// type, so its holder is reused.
			if (type == TYPE_NOMAL) {
				convertView = LayoutInflater.from(context).inflate(R.layout.fusion_pinglun_list_item, null);
			}else{
				convertView = LayoutInflater.from(context).inflate(R.layout.fusion_pinglun_list_teacher_item, null);
			}
			holder = new ViewHolder();
			holder.image_head = (ImageView) convertView.findViewById(R.id.image_head);
			holder.tv_pinglun_name = (TextView) convertView.findViewById(R.id.tv_pinglun_name);
			holder.tv_pinglun_time = (TextView) convertView.findViewById(R.id.tv_pinglun_time);
			holder.tv_pinglun_huifu = (TextView) convertView.findViewById(R.id.tv_pinglun_huifu);
			holder.tv_pinglun_content = (TextView) convertView.findViewById(R.id.tv_pinglun_content);
			holder.mylistview = (MyListView) convertView.findViewById(R.id.mylistview);
			holder.rel_voice = (RelativeLayout) convertView.findViewById(R.id.rel_voice);
			holder.img_voice = (ImageView) convertView.findViewById(R.id.img_voice);
			holder.tv_voice_time = (TextView) convertView.findViewById(R.id.tv_voice_time);
			holder.tv_pinglun_del = (TextView) convertView.findViewById(R.id.tv_pinglun_del);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}

		final ResFusionCommListEntity data = list.get(position);
		// "1" means a text comment; any other value, including null, shows the voice row instead.
		if ("1".equals(data.getContentType())) {
			holder.tv_pinglun_content.setVisibility(View.VISIBLE);
			holder.rel_voice.setVisibility(View.GONE);
		}else{
			holder.tv_pinglun_content.setVisibility(View.GONE);
			holder.rel_voice.setVisibility(View.VISIBLE);
		}

		// Voice length followed by a double-prime mark.
		holder.tv_voice_time.setText(data.getTimeLength()+"\u2033");
		// A new listener on each bind, so the click always refers to this row's clip and icon
		// rather than those of the row the view last showed.
		holder.rel_voice.setOnClickListener(new FusionVoicePlayClickListener(data.getContent(), holder.img_voice,FusionPinglunAdapter.this,activity));
		// Restarts the animation on a row whose clip is the one playing, so scrolling it away and
		// back keeps the playing state; both the id match and the static isPlaying flag are
		// needed.
		if (((FusionDetailActivity)activity).playMsgId !=null && ((FusionDetailActivity)activity).playMsgId.equals(data.getContent()) && FusionVoicePlayClickListener.isPlaying) {
			holder.img_voice.setImageResource(R.drawable.voice_job_anim);
			AnimationDrawable voiceAnimation = (AnimationDrawable) holder.img_voice
					.getDrawable();
			voiceAnimation.start();
		}else{
			holder.img_voice.setImageResource(R.drawable.icon_submit_voi_play);
		}

		//回复列表
		if (data.getCommentReplyList() != null && data.getCommentReplyList().size() > 0) {
			holder.mylistview.setVisibility(View.VISIBLE);
			// Teacher rows pass a null user id and false, and normal rows pass their own values.
			FusionMyListViewAdapter gridViewAdapter = new FusionMyListViewAdapter(context, list.get(position).getCommentReplyList(),this,ooPadType,(type == TYPE_NOMAL) ? regNumber : null,(type == TYPE_NOMAL && isMySelfJob));
			holder.mylistview.setAdapter(gridViewAdapter);
			holder.mylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										final int pos, long id) {
					if (list != null && list.size() > 0) {
						// position is the comment row and pos is the tapped reply inside it; both
						// go into the event so the receiver can address the reply.
						List<ResFusionCommListEntity.CommentReplyListBean> replylist = list.get(position).getCommentReplyList();
						if (replylist != null && replylist.size() > 0) {
							if (regNumber.equals(""+replylist.get(pos).getCommentReplyer())) {
								AbDialogUtil.addToastView(context,"不能回复自己",Toast.LENGTH_SHORT);
							}else{
								// Pads in "nol" mode and phones post the same event; other pad
								// modes open the keyboard through the fragment directly.
								if (Utils.isPad(context)) {
									if ("nol".equals(ooPadType)) {
										MessageEvent messageEvent = new MessageEvent("fusion_show_keyboard_topost_comment_key");
										messageEvent.setPos(position);
										messageEvent.setSecondPos(pos);
										EventBus.getDefault().post(messageEvent);
									}else{
										FusDetFragmentPad.showMyKeyBoard(position,context,pos);
									}
								}else{
									MessageEvent messageEvent = new MessageEvent("fusion_show_keyboard_topost_comment_key");
									messageEvent.setPos(position);
									messageEvent.setSecondPos(pos);
									EventBus.getDefault().post(messageEvent);
								}
							}
						}
					}
				}
			});
		}else{
			holder.mylistview.setVisibility(View.GONE);
		}
			// Hides the reply button on the user's own comments; the click handler below checks
			// the same condition again.
			if (regNumber.equals(""+data.getCommentMemberId())) {
				holder.tv_pinglun_huifu.setVisibility(View.GONE);//如果是自己则隐藏回复
			}else{
				holder.tv_pinglun_huifu.setVisibility(View.VISIBLE);
			}
		
		//设置删除文字
		if (type == TYPE_NOMAL) {
			if (isMySelfJob || (regNumber!= null && !"".equals(regNumber) && regNumber.equals(""+data.getCommentMemberId()))) {
				holder.tv_pinglun_del.setVisibility(View.VISIBLE);//显示删除
			}else{
				holder.tv_pinglun_del.setVisibility(View.GONE);
			}
		}else{
			holder.tv_pinglun_del.setVisibility(View.GONE);
		}
		holder.tv_pinglun_del.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Type tag "0" and the comment id tell the receiver which comment to delete.
				MessageEvent messageEvent = new MessageEvent("fusion_detail_del_comment_key");
				messageEvent.setTypeTag("0");
				messageEvent.setMsgId(data.getCommentId());
				EventBus.getDefault().post(messageEvent);
			}
		});
		holder.tv_pinglun_huifu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (regNumber.equals(""+data.getCommentMemberId())) {
					AbDialogUtil.addToastView(context,"不能回复自己",Toast.LENGTH_SHORT);
				}else{
					if (Utils.isPad(context)) {
						if ("nol".equals(ooPadType)) {
							MessageEvent messageEvent = new MessageEvent("fusion_show_keyboard_topost_comment_key");
							messageEvent.setPos(position);
							// A second position of -1 marks a reply to the comment itself rather
							// than to one of its replies.
							messageEvent.setSecondPos(-1);
							EventBus.getDefault().post(messageEvent);
						}else{
							FusDetFragmentPad.showMyKeyBoard(position,context,-1);
						}
					}else{
						MessageEvent messageEvent = new MessageEvent("fusion_show_keyboard_topost_comment_key");
						messageEvent.setPos(position);
						messageEvent.setSecondPos(-1);
						EventBus.getDefault().post(messageEvent);
					}
				}
			}
		});
		// The string concatenation makes a null URL the text "null" instead of passing null.
		ImageLoader.getInstance().displayImage(""+data.getHeadPicSmall(), holder.image_head, options);
		
		holder.tv_pinglun_time.setText(""+data.getShowDate());
		holder.tv_pinglun_name.setText(""+data.getCommentName());
		
		Spannable span;
		// The sequence with the variation selector is checked first so that both characters are
		// replaced; replacing the bare heart alone would leave the selector behind in the text.
		if(data.getContent().contains("\u2764\ufe0f"))
			span = SmileUtils.getSmiledText(context, data.getContent().replace("\u2764\ufe0f","[(|)]"));
		else if(data.getContent().contains("\u2764"))
			span = SmileUtils.getSmiledText(context, data.getContent().replace("\u2764","[(|)]"));
		else
			span = SmileUtils.getSmiledText(context, data.getContent());
		
		 // 设置内容
		holder.tv_pinglun_content.setText(span, TextView.BufferType.SPANNABLE);
		return convertView;
	}
	
	static class ViewHolder{
		ImageView image_head;
		TextView tv_pinglun_name;
		TextView tv_pinglun_time;
		TextView tv_pinglun_huifu;
		TextView tv_pinglun_content;
		MyListView mylistview;
		RelativeLayout rel_voice;
		ImageView  img_voice;
		TextView tv_voice_time;
		TextView tv_pinglun_del;
	}
}
