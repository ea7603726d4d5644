/*
 * Lists invited people for a share reward, showing each person's phone, date and cash red-packet
 * amount, plus a payout icon and label chosen from the state code.
 */
package com.zalletra.main.idiomsCourse.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.beanNew.WriteShareBean;
import com.zalletra.main.R;
import com.zalletra.utils.ImageUtil;

import java.util.List;

public class ShareListAdapter extends BaseQuickAdapter<WriteShareBean.DataBean.InvitePeopleMessageBean, BaseViewHolder> {

    public ShareListAdapter(@Nullable List<WriteShareBean.DataBean.InvitePeopleMessageBean> data) {
        super(R.layout.item_idioms_share, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, WriteShareBean.DataBean.InvitePeopleMessageBean item) {
        ImageView iv_type = helper.getView(R.id.iv_type);
        TextView tv_type =helper.getView(R.id.tv_type);

        helper.setText(R.id.tv_phone, item.getPhone())
        .setText(R.id.tv_time, item.getDate())
        .setText(R.id.tv_money,item.getAmount()+"元现金红包");
        // state must be non-null because equals is called on it. "5" gives the refunded label in
        // grey, "2" the credited label in green, and every other code, including an empty one, the
        // pending label in blue.
        String state = item.getState();
        if (state.equals("5")){
            iv_type.setImageBitmap(ImageUtil.readBitMap(mContext, R.drawable.icon_invitefriends_fail));
            tv_type.setText("已退费");
            tv_type.setTextColor(0xff999999);
        }else if(state.equals("2")) {
            iv_type.setImageBitmap(ImageUtil.readBitMap(mContext, R.drawable.icon_invitefriends_end));
            tv_type.setText("已到账");
            tv_type.setTextColor(0xff49D149);
        }else{
            iv_type.setImageBitmap(ImageUtil.readBitMap(mContext, R.drawable.icon_invitefriends_ing));
            tv_type.setText("待派发");
            tv_type.setTextColor(0xff05B1FF);
        }
    }
}
