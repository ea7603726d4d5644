/*
 * Shows one points-list entry handed over by the caller: it reads the entry from the intent, fills
 * the amount, type, time and description texts from it, and closes when the back button is tapped.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.RcyIntegralListBean;
import com.zalletra.main.R;
import com.zalletra.utils.LogUtil;

public class RcyIntegralDetailActivity extends BaseActivity {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.tv_integal_count)
    TextView tvIntegalCount;
    @BindView(R.id.tv_integal_type)
    TextView tvIntegalType;
    @BindView(R.id.tv_integal_time)
    TextView tvIntegalTime;
    @BindView(R.id.tv_integal_detail)
    TextView tvIntegalDetail;

    /**
     * Null until getIntentDate runs, and stays null when the intent carries no "data" extra.
     */
    private RcyIntegralListBean.DataBean.ListBean dataBean;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // The caller must put a parcelable of this exact type under key "data".
        dataBean = getIntent().getParcelableExtra("data");
        LogUtil.e("ddddddd", dataBean + "///");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_rcy_integral_detail;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void bindViews() {
        // Relies on getIntentDate having run; with no entry the texts keep their layout values.
        if (dataBean != null) {
            tvIntegalType.setText(dataBean.getIntegralName());
            tvIntegalTime.setText(dataBean.getCreateDate());
            tvIntegalDetail.setText(dataBean.getIntegralDescribe());
            // Type "2" shows the value with a leading minus and every other type with a plus:
            // value 15 with type "2" gives "-15", with type "1" gives "+15".
            if (dataBean.getIntegralType().equals("2")) {
                tvIntegalCount.setText("-" + dataBean.getIntegralValue());
            } else {
                tvIntegalCount.setText("+" + dataBean.getIntegralValue());
            }
        }
    }

    @Override
    protected void initViews() {
        mainTopTitle.setText("积分详情");
    }

    /**
     * The binding class calls this with no arguments on a tap of the back button.
     */
    @OnClick(R.id.main_top_left)
    public void onViewClicked() {
        finish();
    }
}
