/*
 * Binds a list of strings to rows of the reward item layout, but convert leaves each inflated row
 * as it is, so every entry shows the layout's own content.
 */
package com.zalletra.main.pictureWriting.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.main.R;

import java.util.List;

public class PWRewardAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public PWRewardAdapter(@Nullable List<String> data) {
        super(R.layout.item_write_reward, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
