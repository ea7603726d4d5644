/*
 * Shows a dialog that counts down from a number of seconds passed as a string argument, updating a
 * label once per second. If the countdown runs out, the dialog closes and OnLeftClicked is called.
 * Tapping the confirm button cancels the timer, closes the dialog and calls OnRightClicked.
 */
package com.zalletra.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalletra.base.BaseDialog;
import com.zalletra.main.R;
import com.zalletra.utils.TimeUtils;

public class CountdownDialogFragment extends BaseDialog {

    private TextView title;
    private TextView btn_sure;
    private TextView tv_time;
    private OnSelectDialogClickListener selectDialogClickListener;
    private CountDownTimer timer;

    public static CountdownDialogFragment newInstance(String title, String time, OnSelectDialogClickListener selectDialogClickListener) {
        CountdownDialogFragment frag = new CountdownDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("time", time);
        frag.setArguments(args);
        // The listener is kept in a field, not in the arguments bundle.
        frag.selectDialogClickListener = selectDialogClickListener;
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_countdown, container);
        title = (TextView) rootView.findViewById(android.support.v4.R.id.title);
        btn_sure = (TextView) rootView.findViewById(R.id.btn_sure);
        tv_time = (TextView) rootView.findViewById(R.id.tv_time);
        if (getArguments() != null) {
            // The argument is whole seconds, and Long.parseLong throws if it is null or not
            // numeric. The timer runs for time * 1000 ms and ticks every 1000 ms.
            long time = Long.parseLong(getArguments().getString("time"));
            tv_time.setText(TimeUtils.FormatMiss(time));
            timer = new CountDownTimer(time * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division rounds down, so 1 is added to show the second still in
                    // progress. For a 10-second start, a first tick at about 9990 ms shows 10, and
                    // a tick at 500 ms shows 1.
                    long l = millisUntilFinished / 1000;
                    tv_time.setText("" + TimeUtils.FormatMiss(l + 1));
                }

                @Override
                public void onFinish() {
                    // The dialog closes on timeout only when a listener was given.
                    if (selectDialogClickListener != null) {
                        CountdownDialogFragment.this.dismiss();
                        selectDialogClickListener.OnLeftClicked(CountdownDialogFragment.this);
                    }

                }
            };
            timer.start();
        }
        // The button gets a handler only when a listener exists.
        if (selectDialogClickListener != null) {
            btn_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (timer != null) {
                        timer.cancel();
                    }
                    CountdownDialogFragment.this.dismiss();
                    selectDialogClickListener.OnRightClicked(CountdownDialogFragment.this);
                }
            });
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled here so no tick writes to the released label and onFinish cannot
        // fire after the view is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }
}
