/*
 * Lets the user type the minutes actually spent reading and returns the value to the screen that
 * started it. The reading range, word count and suggested time arrive as intent extras and are
 * shown unchanged. A text watcher clears any input that is not a whole number from 1 to 500 and
 * shows a toast. The finish button returns the trimmed text under "time" with RESULT_OK, and the
 * back button returns RESULT_CANCELED.
 */
package com.zalletra.main;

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
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RCBookTextPlanSubmitActivity extends BaseActivity {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.tv_read_range)
    TextView tvReadRange;
    @BindView(R.id.tv_read_count)
    TextView tvReadCount;
    @BindView(R.id.tv_suggest_count)
    TextView tvSuggestCount;
    @BindView(R.id.edit_time)
    EditText editTime;
    @BindView(R.id.tv_finish)
    TextView tvFinish;

    private String readRage;
    private String readWordsNum;
    private String suggestReadTime;


    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        readRage = getIntent().getStringExtra("readRage");
        readWordsNum = getIntent().getStringExtra("readWordsNum");
        suggestReadTime = getIntent().getStringExtra("suggestReadTime");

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

                // accept whole numbers from 1 to 500 only
                String reg = "^(?:[1-9]\\d?|[1234]\\d{2}|500)$";
                // The first alternative matches 1–99, the second 100–499, and the third only 500.
                // So "250" passes, while "0", "05" and "501" are rejected.
                Pattern p = Pattern.compile(reg);
                Matcher m = p.matcher(s.toString());
                if (!m.find()){
                    // Empty text is exempt, which allows the field to be cleared. The setText("")
                    // below runs this watcher again with empty text, and this check stops that
                    // pass from clearing or toasting twice.
                    if(!"".equals(s.toString())){
                        System.out.print("False!");
                        editTime.setText("");
                        Toast.makeText(context,"请输入1-500之间的数值",Toast.LENGTH_SHORT).show();
                    }
                } else{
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
                // Blank input only shows a toast and keeps the screen open; the watcher already
                // rules out values outside 1–500.
                String time=editTime.getText().toString().trim();
                if(StringUtils.isEmpty(time)){
                    showToast("请填写阅读时长");
                }else{
                    Intent intent = new Intent();
                    intent.putExtra("time", time);
                    // The "time" extra is read by RCBookTextPlanActivity.onActivityResult under
                    // request code 33.
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }


    }
}
