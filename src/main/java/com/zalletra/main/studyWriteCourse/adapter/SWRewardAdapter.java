/*
 * Inflates one item_write_reward row per string; convert binds nothing, so every row looks the
 * same whatever its string holds.
 */
package com.zalletra.main.studyWriteCourse.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.main.R;

import java.util.List;

public class SWRewardAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SWRewardAdapter(@Nullable List<String> data) {
        super(R.layout.item_write_reward, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
