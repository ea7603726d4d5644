/*
 * Shows one message, passed as a Parcelable, with its time and text under the "title" extra. A
 * button, visible only when "isSkip" is true, sends the "action" extra through
 * Utils.handleSkipLogic. All extras are read in initViews, and action is kept in a field for the
 * later click.
 */
package com.zalletra.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.util.DateUtils;
import com.zalletra.base.BaseActivity;
import com.zalletra.utils.Utils;

import java.util.Date;

/**
 * One system message ("message") under its category title ("title"); when the row may jump
 * ("isSkip"), a button leads on by the message's "action" through Utils.handleSkipLogic.
 */
public class MyMsgDetailActivity extends BaseActivity {
    private ImageButton main_top_left;
    private TextView main_top_title, timestamp, tv_chatcontent;
    private Button btn_skip;
    private EMMessage message;
    private String action;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_my_msg_detail;
    }

    @Override
    protected void bindViews() {
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        timestamp = (TextView) findViewById(R.id.timestamp);
        tv_chatcontent = (TextView) findViewById(R.id.tv_chatcontent);
        btn_skip = (Button) findViewById(R.id.btn_skip);
    }

    @Override
    protected void initViews() {
        // The message extra must be present and its body must be an EMTextMessageBody, because it
        // is dereferenced and cast just below.
        message = getIntent().getParcelableExtra("message");
        action = getIntent().getStringExtra("action");
        main_top_title.setText(getIntent().getStringExtra("title"));
        // getMsgTime is in epoch milliseconds; it is wrapped in a Date and formatted by
        // Hyphenate's DateUtils.
        timestamp.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
        tv_chatcontent.setText(((EMTextMessageBody) message.getBody()).getMessage());
        btn_skip.setText("查看详情");
        // isSkip defaults to false, so the button stays hidden unless the caller sets the flag.
        btn_skip.setVisibility(getIntent().getBooleanExtra("isSkip", false) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListeners() {
        main_top_left.setOnClickListener(this);
        btn_skip.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.btn_skip:
                // Only action comes from the intent; the other arguments are fixed at this call.
                Utils.handleSkipLogic(context, "", "", action, 2, null);
                break;
        }
    }
}
