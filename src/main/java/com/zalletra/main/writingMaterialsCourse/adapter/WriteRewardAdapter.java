/*
 * Adapter over a list of strings that inflates the reward item layout for each one. convert sets
 * nothing, so the strings only decide how many rows appear.
 */
package com.zalletra.main.writingMaterialsCourse.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.main.R;

import java.util.List;

public class WriteRewardAdapter extends BaseQuickAdapter<String,BaseViewHolder> {


    public WriteRewardAdapter(@Nullable List<String> data) {
        super(R.layout.item_write_reward, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {



    }
}
