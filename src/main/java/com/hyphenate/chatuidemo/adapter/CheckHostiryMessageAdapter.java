/*
 * Adapts a caller-owned list of past group messages to two-line rows of a built-in layout. The
 * first line shows the sender, or "我" for the member's own account. The second line shows the
 * text, or a voice placeholder whose row plays the audio from its URL when tapped.
 */
package com.hyphenate.chatuidemo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.easeui.domain.CheckHositiryMsgBean;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowVoicePlayClickListenerTwo;

import java.util.List;

/**
 * 群聊天记录: one row a past message of a group, its sender ("我" for the member's own account)
 * and its text; a voice message plays on a tap.
 */
public class CheckHostiryMessageAdapter extends BaseAdapter {

    private final Context context;
    private final List<CheckHositiryMsgBean.DataBean.HstyEMMessage> list;
    /**
     * Compared with each message's sender to mark the member's own messages.
     */
    private final String hxAccount;

    public CheckHostiryMessageAdapter(Context context, String groupId, int chatType,
                                      List<CheckHositiryMsgBean.DataBean.HstyEMMessage> list, String hxAccount) {
        this.context = context;
        this.list = list;
        this.hxAccount = hxAccount;
    }

    @Override
    public int getCount() {
        // The list must not be null. It is read on every call, so changes made by the caller
        // appear after notifyDataSetChanged.
        return list.size();
    }

    @Override
    public CheckHositiryMsgBean.DataBean.HstyEMMessage getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated only when the list gives none to recycle, so every field of a reused
        // row must be set again below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        // A null sender never matches the account and is shown as given.
        CheckHositiryMsgBean.DataBean.HstyEMMessage message = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1))
                .setText(message.getFrom() != null && message.getFrom().equals(hxAccount) ? "我" : message.getFrom());
        TextView content = (TextView) convertView.findViewById(android.R.id.text2);
        // Only the type "audio" gets the placeholder and the player; every other type shows its
        // msg text.
        if ("audio".equals(message.getType())) {
            content.setText("[语音]");
            convertView.setOnClickListener(new EaseChatRowVoicePlayClickListenerTwo(message.getUrl()));
        } else {
            content.setText(message.getMsg());
            // Clearing the listener matters because a recycled row may still carry the voice
            // player of an earlier audio message.
            convertView.setOnClickListener(null);
        }
        return convertView;
    }
}
