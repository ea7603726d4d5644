/*
 * Binds Beauty items to a test_pubuliu_recyclerview_item row, setting image_item from the item's
 * drawable resource id and name_item from its name. No network loading happens here.
 */
package com.zalletra.adapters;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.beanNew.Beauty;
import com.zalletra.main.R;

import java.util.List;

public class BeautyAdapter extends BaseQuickAdapter<Beauty,BaseViewHolder>{


    public BeautyAdapter(@Nullable List<Beauty> data) {
        super(R.layout.test_pubuliu_recyclerview_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Beauty item) {

        helper.setImageResource(R.id.image_item,item.getImageId());
        helper.setText(R.id.name_item,item.getName());
    }

}
