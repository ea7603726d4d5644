/*
 * Binds each invited person's record to a row with phone, date and reward amount, plus a status
 * icon and label chosen from the record's state code.
 */
package com.zalletra.main.pictureWriting.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.main.R;
import com.zalletra.main.pictureWriting.bean.PWShareBean;
import com.zalletra.utils.ImageUtil;

import java.util.List;

public class PWShareListAdapter extends BaseQuickAdapter<PWShareBean.DataBean.InvitePeopleMessageBean, BaseViewHolder> {
    public PWShareListAdapter(@Nullable List<PWShareBean.DataBean.InvitePeopleMessageBean> data) {
        super(R.layout.item_idioms_share, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PWShareBean.DataBean.InvitePeopleMessageBean item) {
        ImageView iv_type = (ImageView) helper.getView(R.id.iv_type);
        TextView tv_type = helper.getView(R.id.tv_type);
        helper.setText(R.id.tv_phone, item.getPhone())
                .setText(R.id.tv_time, item.getDate())
                .setText(R.id.tv_money, item.getAmount() + "元现金红包");
        // State must be non-null: "5" shows refunded, "2" shows credited, and any other value,
        // unknown codes included, shows pending, each with its own icon and ARGB text color.
        String state = item.getState();
        if (state.equals("5")) {
            iv_type.setImageBitmap(ImageUtil.readBitMap(mContext, R.drawable.icon_invitefriends_fail));
            tv_type.setText("已退费");
            tv_type.setTextColor(0xFF999999);
        } else if (state.equals("2")) {
            iv_type.setImageBitmap(ImageUtil.readBitMap(mContext, R.drawable.icon_invitefriends_end));
            tv_type.setText("已到账");
            tv_type.setTextColor(0xFF49D149);
        } else {
            iv_type.setImageBitmap(ImageUtil.readBitMap(mContext, R.drawable.icon_invitefriends_ing));
            tv_type.setText("待派发");
            tv_type.setTextColor(0xFF05B1FF);

        }
    }
}
