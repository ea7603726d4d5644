/*
 * Lists the messages of the system conversation named by the "username" extra, with MyMsgAdapter
 * doing the loading and rendering. Views come from @BindView fields, so bindViews stays empty. The
 * adapter is refreshed on every onResume. The right header button wipes the conversation's
 * messages and refreshes the list to show the empty state.
 */
package com.zalletra.main;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.zalletra.adapters.MyMsgAdapter;
import com.zalletra.base.BaseActivity;

/**
 * 系统消息: the messages of the system conversation the conversation list opens ("username"), newest
 * first; the right header button empties the conversation.
 */
public class MyMessageActivity extends BaseActivity {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.img_blankpage)
    ImageView imgBlankpage;
    @BindView(R.id.tv_no_msg)
    TextView tvNoMsg;
    @BindView(R.id.rela_nodate)
    RelativeLayout relaNodate;

    private String username;
    private MyMsgAdapter adapter;

    @Override
    protected int getContentViewResId() {
        // The adapter and the clear action both key on this conversation name.
        username = getIntent().getStringExtra("username");
        return R.layout.activity_my_message;
    }

    @Override
    protected void bindViews() {
    }

    @Override
    protected void initViews() {
        mainTopTitle.setText("系统消息");
        mainTopRight.setText("清空");
        tvNoMsg.setText("暂无消息");
        listView.setEmptyView(relaNodate);
        // The adapter gets the list view itself as well as the conversation name and 1.
        adapter = new MyMsgAdapter(context, username, 1, listView);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, not only on the first start, so returning from another screen
        // shows the current messages.
        adapter.refresh();
    }

    @OnClick({R.id.main_top_left, R.id.main_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_top_right:
                // Passing true to getConversation creates the conversation if it does not exist,
                // so clearing always has an object to work on. The refresh that follows then shows
                // relaNodate.
                EMClient.getInstance().chatManager().getConversation(username, EMConversation.EMConversationType.Chat, true).clearAllMessages();
                adapter.refresh();
                break;
        }
    }
}
