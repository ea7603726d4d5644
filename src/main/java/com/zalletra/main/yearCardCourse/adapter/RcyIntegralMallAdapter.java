/*
 * Inflates the mall row layout once per string in the list; convert binds nothing, so every row
 * shows the layout unchanged and the list only sets the number of rows.
 */
package com.zalletra.main.yearCardCourse.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.main.R;

import java.util.List;

public class RcyIntegralMallAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public RcyIntegralMallAdapter(@Nullable List<String> data) {
        super(R.layout.item_rcy_integral_mall, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
