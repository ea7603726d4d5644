/*
 * Shows one chat conversation's messages as list rows in reverse array order, each with a title
 * and icon chosen from the message's "type" attribute, its text and a timestamp. The public
 * refresh and scroll methods only post codes to the inner Handler. That Handler reloads the
 * messages array from the conversation, marks it read and notifies the list, and every getter
 * reads that array. Tapping a row opens MyMsgDetailActivity, and a long press offers to delete the
 * message.
 */
package com.zalletra.adapters;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.zalletra.utils.SmileUtils;
import com.hyphenate.util.DateUtils;
import com.squareup.picasso.Picasso;
import com.zalletra.main.MyMsgDetailActivity;
import com.zalletra.main.R;

import java.util.Date;

public class MyMsgAdapter extends BaseAdapter {

	private static final String TAG = "msg";
	private static final int MESSAGE_TYPE_RECV_TXT = 0;

	private Context context;
	/**
	 * Stays null until the first queued refresh runs, so the list shows no rows before then.
	 */
	EMMessage[] messages = null;
	private LayoutInflater inflater;
	private EMConversation conversation;
	private ListView listView;

	public MyMsgAdapter(Context context, String username, int chatType,
			ListView listView) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.listView = listView;
		 // The true argument makes the SDK create the conversation when none exists for username.
		 conversation = EMClient.getInstance().chatManager().getConversation(username, EMConversation.EMConversationType.Chat, true);
	}

	@Override
	public int getCount() {
		return messages == null ? 0 : messages.length;
	}

	public void refresh() {
		// A refresh already in the queue will read the newest messages anyway, so a second one is
		// dropped.
		if (handler.hasMessages(HANDLER_MESSAGE_REFRESH_LIST)) {
			return;
		}
		Message msg = handler.obtainMessage(HANDLER_MESSAGE_REFRESH_LIST);
		handler.sendMessage(msg);
	}

	public void refreshSelectLast() {
		// Both codes share one queue, so the reload finishes before the selection reads the new
		// array length.
		handler.sendMessage(handler.obtainMessage(HANDLER_MESSAGE_REFRESH_LIST));
		handler.sendMessage(handler.obtainMessage(HANDLER_MESSAGE_SELECT_LAST));
	}

	public void toSelectLast() {
		handler.sendMessage(handler.obtainMessage(HANDLER_MESSAGE_SELECT_LAST));
	}

	public void refreshSeekTo(int position) {
		handler.sendMessage(handler.obtainMessage(HANDLER_MESSAGE_REFRESH_LIST));
		Message msg = handler.obtainMessage(HANDLER_MESSAGE_SEEK_TO);
		msg.arg1 = position;
		handler.sendMessage(msg);
	}

	@Override
	public EMMessage getItem(int position) {

		if (messages != null && position < messages.length) {
			// Rows run backwards through the array: with 5 messages, position 0 returns
			// messages[4] and position 4 returns messages[0].
			return messages[messages.length - position - 1];
		}

		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 18;
	}

	/**
	 * 获取item类型
	 */
	@Override
	public int getItemViewType(int position) {
		EMMessage message = getItem(position);
		if (message == null) {
			// -1 is AdapterView.ITEM_VIEW_TYPE_IGNORE, so a row without a message is not recycled;
			// all other rows share type 0.
			return -1;
		}

		return MESSAGE_TYPE_RECV_TXT;
	}

	/**
	 * 根据消息创建展示的View
	 */
	private View createViewByMessage(EMMessage message, int position) {
		return inflater.inflate(R.layout.mymessage_list_item, null);
	}

	@Override
	@SuppressLint("NewApi")
	public View getView(final int position, View convertView, ViewGroup parent) {
		final EMMessage message = getItem(position);
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = createViewByMessage(message,position);

			{
				holder.linear_item = (LinearLayout) convertView.findViewById(R.id.linear_item);
				holder.iv_avatar = (ImageView) convertView.findViewById(R.id.iv_userhead);
				holder.tv = (TextView) convertView.findViewById(R.id.tv_chatcontent);
				holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
			}

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}	
		
		String title = null;
		boolean isSkip = false;
		String action = null;
		try {
			// A failed lookup is caught and leaves title null, so the fallback below applies.
			title = message.getStringAttribute("type");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if(title == null || "".equals(title)){
			title = "其他";
		}

		if(title != null){
			holder.tvTitle.setText(title);
			// "课程", "订单", "作品" and "推荐" allow a jump from the detail screen, while "安全" and "互动"
			// do not; any other title is shown as "其他" with the generic icon.
			switch (title) {
			case "安全":
				Picasso.with(context).load(R.drawable.icon_message_safe).into(holder.iv_avatar);
				break;
			case "课程":
				isSkip = true;
				Picasso.with(context).load(R.drawable.icon_message_class).into(holder.iv_avatar);
				break;
			case "订单":
				isSkip = true;
				Picasso.with(context).load(R.drawable.icon_message_order).into(holder.iv_avatar);
				break;
			case "作品":
				isSkip = true;
				Picasso.with(context).load(R.drawable.icon_message_zuopin).into(holder.iv_avatar);
				break;
			case "互动":
				Picasso.with(context).load(R.drawable.icon_message_hudong).into(holder.iv_avatar);
				break;
			case "推荐":
				isSkip = true;
				Picasso.with(context).load(R.drawable.icon_message_recommended).into(holder.iv_avatar);
				break;
			default:
				title = "其他";
				holder.tvTitle.setText("其他");
				Picasso.with(context).load(R.drawable.icon_message_other).into(holder.iv_avatar);
				break;
			}
		}
		
		if(isSkip){
			try {
				action = message.getStringAttribute("action");
			} catch (Exception e) {
				e.printStackTrace();
			}			
		}
		
		// A jump needs both a qualifying title and a non-empty action: an "订单" message without an
		// action attribute ends with isSkip false.
		if(action == null || "".equals(action)){
			isSkip = false;
		}
		
		final String finalTitle = title;
		final String finalAction = action;
		final boolean finalIsSkip = isSkip;
		
		// Listeners are set again on every bind, so a recycled row acts on the message it now
		// shows.
		holder.linear_item.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, MyMsgDetailActivity.class);
				intent.putExtra("message", message);
				intent.putExtra("title", finalTitle);
				intent.putExtra("action", finalAction);
				intent.putExtra("isSkip", finalIsSkip);
				context.startActivity(intent);
			}
		});

		holder.linear_item.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				new AlertDialog.Builder(context).setMessage(context.getResources().getString(R.string.Whether_to_delete)).setPositiveButton(context.getResources().getString(R.string.ok),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								// Removes the message by id from the SDK conversation; refresh()
								// then re-reads the conversation so the row disappears.
								conversation.removeMessage(message.getMsgId());
								refresh();
							}
						}).setNegativeButton(context.getResources().getString(R.string.cancel),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).setCancelable(false).show();
				return true;
			}
		});
		
		handleTextMessage(message, holder, position);

		// 设置时间戳
		TextView timestamp = (TextView) convertView.findViewById(R.id.timestamp);

			// The time is the message's own millisecond timestamp, formatted by the SDK's
			// DateUtils.
			timestamp.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
			timestamp.setVisibility(View.VISIBLE);

		return convertView;
	}

	/**
	 * 文字消息
	 * 
	 * @param message
	 * @param holder
	 * @param position
	 */
	private void handleTextMessage(EMMessage message, ViewHolder holder,
			final int position) {
		// Every message is expected to carry a text body; any other body type makes this cast
		// throw ClassCastException.
		EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();

		Spannable span;

		// The heart with its variation selector is checked first so that the longer form is
		// replaced whole; either form becomes the same token before SmileUtils builds the
		// spannable text.
		if(txtBody.getMessage().contains("❤️")){
			span = SmileUtils.getSmiledText(context,
					(txtBody.getMessage()).replace("❤️","[(|)]"));
		}else if(txtBody.getMessage().contains("❤")){
			span = SmileUtils.getSmiledText(context,
					(txtBody.getMessage()).replace("❤","[(|)]"));
		}else {
			span = SmileUtils.getSmiledText(context,
					txtBody.getMessage());
		}

		// 设置内容
		holder.tv.setText(span, TextView.BufferType.SPANNABLE);
	}

	/**
	 * 消息体内容控件
	 * 
	 */
	public static class ViewHolder {
		LinearLayout linear_item;
		ImageView iv_avatar;
		TextView tv;
		TextView tvTitle;
	}

	private static final int HANDLER_MESSAGE_REFRESH_LIST = 0;
	private static final int HANDLER_MESSAGE_SELECT_LAST = 1;
	private static final int HANDLER_MESSAGE_SEEK_TO = 2;

	/**
	 * Built without a Looper argument, this Handler runs on the thread that creates the adapter,
	 * whichever thread posts to it.
	 */
	Handler handler = new Handler() {
		private void refreshList() {
			if (conversation != null) {
				// Each reload copies the whole conversation into a new array, then clears its
				// unread count before the list redraws.
				messages = conversation.getAllMessages()
						.toArray(new EMMessage[0]);
				conversation.markAllMessagesAsRead();
				notifyDataSetChanged();
			}
		}

		@Override
		public void handleMessage(Message message) {
			switch (message.what) {
			case HANDLER_MESSAGE_REFRESH_LIST:
				refreshList();
				break;
			case HANDLER_MESSAGE_SELECT_LAST:
				if (messages != null && messages.length > 0) {
					listView.setSelection(messages.length - 1);
				}
				break;
			case HANDLER_MESSAGE_SEEK_TO:
				// The row index travels in arg1, set by refreshSeekTo after the reload it queued
				// first.
				int position = message.arg1;
				listView.setSelection(position);
				break;
			default:
				break;
			}
		}
	};
}
