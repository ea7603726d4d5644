/*
 * Inflates one reward row per string, but convert binds nothing, so every row shows its layout
 * exactly as defined in resources.
 */
package com.zalletra.main.idiomsCourse.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.main.R;

import java.util.List;

public class RewardAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RewardAdapter(@Nullable List<String> data) {
        super(R.layout.item_write_reward, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
