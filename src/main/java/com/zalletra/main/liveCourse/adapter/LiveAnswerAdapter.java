/*
 * Shows answer-sheet options as item_live_answer rows, each a tv_option label whose background and
 * text colour reflect the option's state. Before submission, only isActive decides the look. After
 * setSubmitAnswer(true), a chosen option also shows whether it was right.
 */
package com.zalletra.main.liveCourse.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.baijiahulian.livecore.models.LPAnswerSheetOptionModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.main.R;

import java.util.List;

public class LiveAnswerAdapter extends BaseQuickAdapter<LPAnswerSheetOptionModel, BaseViewHolder> {
    // 是否提交答案了,默认是选择答案
    private boolean submitAnswe = false;

    public LiveAnswerAdapter(@Nullable List<LPAnswerSheetOptionModel> data) {
        super(R.layout.item_live_answer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LPAnswerSheetOptionModel item) {
        helper.setText(R.id.tv_option, item.text);
        // In submitted mode only active options get the success or fail look. A right option the
        // user did not pick falls to the normal style, so it is not highlighted.
        if (submitAnswe) {
//            被选择的并且正确的答案
            if (item.isActive && item.isRight) {
                helper.setBackgroundRes(R.id.tv_option, R.drawable.bg_live_answer_oval_success);
                helper.setTextColor(R.id.tv_option, Color.parseColor("#ffffff"));
            }
//            被选择的并且错误的答案
            else if (item.isActive && !item.isRight) {
                helper.setBackgroundRes(R.id.tv_option, R.drawable.bg_live_answer_oval_fail);
                helper.setTextColor(R.id.tv_option, Color.parseColor("#ffffff"));
            }
//            普通答案
            else {
                helper.setBackgroundRes(R.id.tv_option, R.drawable.bg_live_answer_oval_nomal);
                helper.setTextColor(R.id.tv_option, Color.parseColor("#999999"));
            }
        }
//        还没有提交答案
        else {
            // 相应的答案被选择了
            helper.setBackgroundRes(R.id.tv_option, item.isActive ? R.drawable.bg_live_answer_oval_select : R.drawable.bg_live_answer_oval_nomal);
            helper.setTextColor(R.id.tv_option, item.isActive ? Color.parseColor("#ffffff") : Color.parseColor("#999999"));
        }
    }
    /**
     * Every row's colours depend on this flag, so the whole list is redrawn with
     * notifyDataSetChanged. Passing the current value redraws everything too.
     */
    public void setSubmitAnswer(boolean submitAnswe) {
        this.submitAnswe = submitAnswe;
        notifyDataSetChanged();
    }
}
