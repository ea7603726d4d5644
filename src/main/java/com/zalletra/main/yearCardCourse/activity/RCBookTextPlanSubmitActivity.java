/*
 * Lets the user enter a reading time from 1 to 500 and hands it back to the calling activity as a
 * result. The range, word count and suggested time arrive as intent extras and are only displayed.
 * A text watcher clears any input outside the range as it is typed. The finish button returns the
 * remaining text under the key "time" with RESULT_OK, and the back button returns RESULT_CANCELED.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletra.base.BaseActivity;
import com.zalletra.main.R;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RCBookTextPlanSubmitActivity extends BaseActivity {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_suggest_count)
    TextView tvSuggestCount;
    @BindView(R.id.edit_time)
    EditText editTime;
    @BindView(R.id.tv_read_range)
    TextView tvReadRange;
    @BindView(R.id.tv_read_count)
    TextView tvReadCount;
    private String readRage;
    private String readWordsNum;
    private String suggestReadTime;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Keys must match what the caller put in the intent; a missing extra leaves the field null
        // and its TextView shows no text.
        readRage=getIntent().getStringExtra("readRage");
        readWordsNum=getIntent().getStringExtra("readWordsNum");
        suggestReadTime=getIntent().getStringExtra("suggestReadTime");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.rc_book_text_plan_submit;
    }

    @Override
    protected void bindViews() {
        mainTopTitle.setText("阅读记录");
    }

    @Override
    protected void initViews() {
        tvReadRange.setText(readRage);
        tvReadCount.setText(readWordsNum);
        tvSuggestCount.setText(suggestReadTime);
    }

    @Override
    protected void initListeners() {
        editTime.addTextChangedListener(new TextWatcher() {
            int l = 0;
            int location = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                l = s.length();
                location = editTime.getSelectionStart();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Accepts whole numbers from 1 to 500 with no leading zero: "7" and "45" match the
                // first branch, "123" the second and "500" the third, while "0", "05" and "501"
                // fail.
                Pattern p = Pattern.compile("^(?:[1-9]\\d?|[1234]\\d{2}|500)$");
                Matcher m = p.matcher(s.toString());
                // Clearing the text calls this method again with an empty string; the empty check
                // lets that second pass through without another toast.
                if (!m.find() && !"".equals(s.toString())) {//不是1-500之间的数字
                    System.out.print("False!");
                    editTime.setText("");
                    Toast.makeText(context,"请输入1-500之间的数值",Toast.LENGTH_SHORT).show();
                } else {
                    System.out.print("OK!");
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
    }

    @OnClick({R.id.main_top_left, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                setResult(RESULT_CANCELED);
                Utils.statisticMTA(context,"m_rc_learn_info","m_rc_study","文本课-取消填写时间");
                finish();
                break;
            case R.id.tv_finish:
                // The watcher keeps any non-empty input within 1 to 500, so the empty case is the
                // only one checked here.
                String count=editTime.getText().toString().trim();
                if (StringUtils.isEmpty(count)) {
                    showToast("请填写阅读时长");
                    // Breaking without finish keeps the screen open so the user can fill in the
                    // time.
                    break;
                } else {
                    Intent intent=new Intent();
                    intent.putExtra("time",count);
                    setResult(RESULT_OK,intent);
                    finish();
                }
                break;
        }
    }

}
