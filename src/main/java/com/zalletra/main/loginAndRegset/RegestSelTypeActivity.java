/*
 * Shows three choices (values 0, 1 and 2, the same values RegestActivity reads as sfType) and
 * passes the chosen one to RegestActivity. It waits for that activity's result with request code
 * 102, passes RESULT_OK or RESULT_CANCELED on to its own caller and always finishes after any
 * result. Tapping a choice marks it, clears the other two and enables the next button.
 */
package com.zalletra.main.loginAndRegset;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletra.base.BaseActivity;
import com.zalletra.main.R;
import com.zalletra.utils.LogUtil;

/**
 * 选择注册类型
 */

public class RegestSelTypeActivity extends BaseActivity {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @BindView(R.id.iv_select_student)
    ImageView ivSelectStudent;
    @BindView(R.id.iv_select_teacher)
    ImageView ivSelectTeacher;
    @BindView(R.id.iv_select_parents)
    ImageView ivSelectParents;
    @BindView(R.id._btn_regest_next)
    TextView btnRegestNext;

    /**
     * Stays -1 until one of the three choices is tapped.
     */
    private int type = -1;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_regest_seltype;
    }

    @Override
    protected void bindViews() {
        mainTopTitle.setText("注册");
        mainTopRight.setText("登录");
        mainTopRight.setVisibility(View.VISIBLE);
        mainTopRight.setTextColor(getResources().getColor(R.color.main_color_1));

    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.ll_select_student, R.id.ll_select_teacher, R.id.ll_select_parents,
            R.id.main_top_left, R.id.main_top_right, R.id._btn_regest_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_top_right:
                // Opens the login screen but leaves this screen on the back stack.
                startActivity(new Intent(context, LoginActivity.class));
                break;
            case R.id.ll_select_student:
                // Each choice shows the selected image on its own view and the unselected image on
                // the other two, so only one choice looks marked.
                ivSelectStudent.setImageResource(R.mipmap.tu_regsiter_sel_p);
                ivSelectParents.setImageResource(R.mipmap.tu_regsiter_sel_n);
                ivSelectTeacher.setImageResource(R.mipmap.tu_regsiter_sel_n);
                btnRegestNext.setEnabled(true);
                type = 0;
                break;
            case R.id.ll_select_teacher:
                ivSelectStudent.setImageResource(R.mipmap.tu_regsiter_sel_n);
                ivSelectParents.setImageResource(R.mipmap.tu_regsiter_sel_n);
                ivSelectTeacher.setImageResource(R.mipmap.tu_regsiter_sel_p);
                btnRegestNext.setEnabled(true);
                type = 1;
                break;
            case R.id.ll_select_parents:
                ivSelectStudent.setImageResource(R.mipmap.tu_regsiter_sel_n);
                ivSelectParents.setImageResource(R.mipmap.tu_regsiter_sel_p);
                ivSelectTeacher.setImageResource(R.mipmap.tu_regsiter_sel_n);
                btnRegestNext.setEnabled(true);
                type = 2;
                break;
            case R.id._btn_regest_next:
                Intent intent = new Intent(context, RegestActivity.class);
                // Sends the current type as the "type" extra. Request code 102 is the value
                // onActivityResult matches.
                startActivityForResult(intent.putExtra("type", type), 102);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("dddddddddd", requestCode + "//" + resultCode);
        // Only results for request 102 set this screen's result; any other request leaves the
        // result as it was.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
        } else if (requestCode == 102 && resultCode == RESULT_CANCELED) {
            setResult(RESULT_CANCELED);
        }
        // Runs for every returned result, so coming back from RegestActivity by any route also
        // closes this screen.
        finish();
    }
}
