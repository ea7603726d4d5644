/*
 * Shows the current quiz model as text in a dialog. Start, result and solution events each replace
 * one stored model and redraw it; the end event asks the presenter to close the dialog.
 */
package com.zalletra.main.liveCourse.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baijiahulian.livecore.models.LPJsonModel;
import com.zalletra.base.BaseDialogFragment;
import com.zalletra.base.LiveBaseView;
import com.zalletra.main.R;

/**
 * 测验: shows the quiz the teacher started, its results and its solution; closes when it ends.
 */
public class QuizDialogFragment extends BaseDialogFragment implements LiveBaseView<QuizDialogPresenter> {
    private QuizDialogPresenter presenter;
    private TextView tvQuiz;
    private LPJsonModel quiz;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz_dialog, container, false);
        tvQuiz = (TextView) view.findViewById(R.id.tv_quiz);
        // A model that arrived before the view existed was only stored, so it is drawn here once
        // tvQuiz exists.
        showQuiz();
        return view;
    }

    @Override
    public void setPresenter(QuizDialogPresenter presenter) {
        this.presenter = presenter;
    }

    public void onStartArrived(LPJsonModel jsonModel) {
        setQuiz(jsonModel);
    }

    public void onQuizResArrived(LPJsonModel jsonModel) {
        setQuiz(jsonModel);
    }

    public void onSolutionArrived(LPJsonModel jsonModel) {
        setQuiz(jsonModel);
    }

    public void onEndArrived(LPJsonModel jsonModel) {
        // Needs setPresenter to have run first, or this throws NullPointerException.
        presenter.dismissDlg();
    }

    private void setQuiz(LPJsonModel jsonModel) {
        quiz = jsonModel;
        showQuiz();
    }

    private void showQuiz() {
        // With no view yet, no model yet, or a model without data, the text is left as it was.
        if (tvQuiz != null && quiz != null && quiz.data != null) {
            tvQuiz.setText(quiz.data.toString());
        }
    }
}
