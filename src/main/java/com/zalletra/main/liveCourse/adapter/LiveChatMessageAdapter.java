/*
 * Shows live-room chat messages in a RecyclerView: each row is inflated from
 * item_live_chat_message and filled with a sender label and the message text. The list is held by
 * reference, so whoever changes it must notify the adapter.
 */
package com.zalletra.main.liveCourse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baijiahulian.livecore.models.imodels.IMessageModel;
import com.zalletra.main.R;

import java.util.List;

/**
 * 直播间聊天列表: each message with its sender's name.
 */
public class LiveChatMessageAdapter extends RecyclerView.Adapter<LiveChatMessageAdapter.ViewHolder> {
    private final Context context;
    private final List<IMessageModel> messages;

    public LiveChatMessageAdapter(Context context, List<IMessageModel> messages, int emojiSize) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_live_chat_message, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IMessageModel message = messages.get(position);
        // The ternary covers the whole concatenation: a null sender gives an empty label,
        // otherwise the name followed by a full-width colon, so a sender named "teacher" shows as
        // "teacher：".
        holder.tvName.setText(message.getFrom() == null ? "" : message.getFrom().getName() + "：");
        holder.tvContent.setText(message.getContent());
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvContent;

        /**
         * Views are found once per holder and reused on every bind.
         */
        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_chat_name);
            tvContent = (TextView) itemView.findViewById(R.id.tv_chat_content);
        }
    }
}
