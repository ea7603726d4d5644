/*
 * Lets the user type a text status and post it to the timeline service. onClick checks the trimmed
 * text: a blank entry shows a prompt, and otherwise postStatus sends a POST with the stored member
 * id, token and text while a progress dialog shows. The reply's returnCode decides the outcome.
 * "0" shows a success message and closes the screen, and any other code shows the server's
 * returnMsg. An unreadable reply or a failed request shows a retry message.
 */
package com.zalletra.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zalletra.base.BaseActivity;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;

import org.json.JSONObject;

/**
 * Posts a text status to the timeline ("发表状态" in the timeline's camera menu). An empty text
 * gets a message; a post that succeeds closes the screen.
 */
public class FusionPostActivity extends BaseActivity {
    private ImageButton main_top_left;
    private TextView main_top_title;
    private TextView main_top_right;
    private EditText et_content;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_fusion_post;
    }

    @Override
    protected void bindViews() {
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        main_top_right = (TextView) findViewById(R.id.main_top_right);
        et_content = (EditText) findViewById(R.id.et_content);
    }

    @Override
    protected void initViews() {
        main_top_title.setText("发表状态");
        main_top_right.setText("发表");
    }

    @Override
    protected void initListeners() {
        // The activity itself handles both clicks in onClick, which switches on the view id.
        main_top_left.setOnClickListener(this);
        main_top_right.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_top_right:
                // Trimming makes input of only spaces count as empty: "  " becomes "" and gets the
                // prompt instead of a request.
                String content = et_content.getText().toString().trim();
                if ("".equals(content)) {
                    showToast("请输入内容");
                } else {
                    postStatus(content);
                }
                break;
        }
    }

    private void postStatus(String content) {
        String url = ServiceUtilsNew.SERVICE_MSG_ADDR + "v1/mobile/timeline/post/save_timeline.mo?";
        RequestParams params = new RequestParams();
        // memberId and token are read from the values stored under these keys at the moment of
        // sending.
        params.addBodyParameter("memberId", StoreUtils.getProperty(context, "KEY_REG_NUMBER"));
        params.addBodyParameter("token", StoreUtils.getProperty(context, "token"));
        params.addBodyParameter("content", content);
        // Both callbacks dismiss the dialog as their first step, so every outcome clears it.
        showProgressDialog();
        new HttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    // Only returnCode "0" counts as success. A numeric 0 in the reply also
                    // matches, because getString turns it into the text "0".
                    if ("0".equals(jsonObject.getString("returnCode"))) {
                        showToast("发表成功");
                        finish();
                    } else {
                        showToast(jsonObject.getString("returnMsg"));
                    }
                } catch (Exception e) {
                    showToast("网络不给力，请重试");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                showToast("网络不给力，请重试");
            }
        });
    }
}
