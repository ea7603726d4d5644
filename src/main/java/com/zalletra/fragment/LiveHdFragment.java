package com.zalletra.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalletra.base.BaseFragment;
import com.zalletra.main.R;

/**
 * @category 互动: the interaction page of a live session; its messages are listed by the activity
 * below the pager (listview_msg), so the page itself is empty.
 */
public class LiveHdFragment extends BaseFragment {

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_living_hudong, container, false);
    }

    @Override
    protected void bindViews(View view) {
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void onClick(View v) {
    }
}
