/*
 * Shows one question of a review quiz as a single-choice option list; one page is created per
 * question through getInstance. The question title, options, page index and total count travel in
 * the arguments Bundle. getDateForService reads them and builds the adapter. Choosing an option
 * records it on the hosting RcyReviewActivity, and the submit button, shown only on the last page,
 * asks that activity to send all answers.
 */
package com.zalletra.main.yearCardCourse.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.RcyReviewBean;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.activity.RcyReviewActivity;
import com.zalletra.main.yearCardCourse.adapter.RcyReviewAnswerAdapter;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.Utils;
import com.zalletra.view.MListView;

import java.util.ArrayList;

public class RcyReviewAnswerPageFragment extends BaseFragment {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.submit_answer)
    TextView submitAnswer;
    private ArrayList<RcyReviewBean.DataBean.OptionBean> list;
    private int index = 0;
    private int total = 0;
    private String title = "";
    @BindView(R.id.recyclerView)
    MListView recyclerView;
    private RcyReviewAnswerAdapter rcyReviewAnswerAdapter;

    public RcyReviewAnswerPageFragment() {
    }

    /**
     * Packs everything into arguments so the page can be rebuilt from its Bundle. index is
     * zero-based and total is the number of questions.
     */
    public static RcyReviewAnswerPageFragment getInstance(ArrayList<RcyReviewBean.DataBean.OptionBean> list, int index, String
            title, int total) {
        RcyReviewAnswerPageFragment sf = new RcyReviewAnswerPageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("item", list);
        bundle.putInt("index", index);
        bundle.putInt("total", total);
        bundle.putString("title", title);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rcy_review, null);
    }

    @Override
    protected void bindViews(View view) {

    }

    @Override
    protected void initViews() {
        // On tablets the submit button is enlarged to 380×84 px, with a 100 px bottom margin.
        if (Utils.isPad(getActivity())) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) submitAnswer.getLayoutParams();
            lp.width = 380;
            lp.height = 84;
            lp.setMargins(0, 0, 0, 100);
            submitAnswer.setLayoutParams(lp);
        }

        recyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is created only in getDateForService, so this check ignores taps
                // that arrive before the options are loaded.
                if (rcyReviewAnswerAdapter != null) {
                    // Keeps single choice: every option is cleared before the tapped one is
                    // marked. The chosen option number is then stored on the host activity, which
                    // therefore must be an RcyReviewActivity.
                    for (RcyReviewBean.DataBean.OptionBean item : list) {
                        item.setChoose(false);
                    }
                    list.get(position).setChoose(true);
                    rcyReviewAnswerAdapter.setCurrentPosition(position);
                    ((RcyReviewActivity) getActivity()).saveAnswer(list.get(position).getOptionNumber());
                }
            }
        });
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        list = getArguments().getParcelableArrayList("item");
        index = getArguments().getInt("index");
        total = getArguments().getInt("total");
        title = getArguments().getString("title");
        tvTitle.setText(title);
        rcyReviewAnswerAdapter = new RcyReviewAnswerAdapter(getActivity(), list);
        recyclerView.setAdapter(rcyReviewAnswerAdapter);
        LogUtil.e("dddddddd", index + "//" + total);
        // The submit button appears only on the last page. For example, with total 5, only the
        // page with index 4 shows it.
        if (index == total - 1) {
            submitAnswer.setVisibility(View.VISIBLE);
        } else {
            submitAnswer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListeners() {
        submitAnswer.setOnClickListener(this);
    }

    /**
     * The only click listener registered here is on the submit button, so any click triggers the
     * activity's upload of the saved answers.
     */
    @Override
    public void onClick(View v) {
        ((RcyReviewActivity) getActivity()).putAnswerToService();
    }
}
