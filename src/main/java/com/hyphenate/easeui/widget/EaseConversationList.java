/*
 * Shows chat conversations through an adapter built in init. init keeps a reference to the
 * caller's list, not a copy, and maps group ids to class names. refresh only tells the adapter to
 * redraw from whatever that list now holds, so callers change the list in place and then call
 * refresh.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.ResponseHXgroupBean;
import com.zalletra.view.MListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会话列表: one row a conversation, its name (the class name for a class group), unread count and
 * last text message. It takes its full height inside the scrolling conversation page.
 */
public class EaseConversationList extends MListView {

    private List<EMConversation> conversations;
    private final Map<String, String> groupNames = new HashMap<>();
    private ConversationAdapter adapter;

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(List<EMConversation> conversationList, List<ResponseHXgroupBean.DataBean.GroupListBean> groups) {
        conversations = conversationList;
        // Cleared so that a second init with other groups keeps no names from the first; a
        // repeated groupId keeps the last class name.
        groupNames.clear();
        if (groups != null) {
            for (ResponseHXgroupBean.DataBean.GroupListBean group : groups) {
                groupNames.put(group.getGroupId(), group.getClassName());
            }
        }
        adapter = new ConversationAdapter();
        setAdapter(adapter);
    }

    public EMConversation getItem(int position) {
        return conversations.get(position);
    }

    public void refresh() {
        // Before init there is no adapter, so refresh does nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private class ConversationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are positions, so they change whenever the list is reordered.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused, and every text it shows is set again below, so nothing
            // from its previous conversation remains.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            }
            EMConversation conversation = getItem(position);
            String name = groupNames.get(conversation.conversationId());
            // Conversations without a class name, such as single chats or any list given null
            // groups, show their raw conversation id.
            if (name == null) {
                name = conversation.conversationId();
            }
            // Example: the name "Math" with 3 unread gives "Math (3)"; with 0 unread the name
            // stands alone.
            int unread = conversation.getUnreadMsgCount();
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(unread > 0 ? name + " (" + unread + ")" : name);
            EMMessage last = conversation.getLastMessage();
            // Starts empty so that a last message that is missing or not text clears the recycled
            // row's second line.
            String text = "";
            if (last != null && last.getBody() instanceof EMTextMessageBody) {
                text = ((EMTextMessageBody) last.getBody()).getMessage();
            }
            ((TextView) convertView.findViewById(android.R.id.text2)).setText(text);
            return convertView;
        }
    }
}
