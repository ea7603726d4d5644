/*
 * Lists invited people with each one's phone, date and cash reward, plus a status icon, label and
 * color chosen from the invite's state code. Every branch sets all three, so a recycled row never
 * keeps the previous row's status.
 */
package com.zalletra.main.studyWriteCourse.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.main.R;
import com.zalletra.main.studyWriteCourse.bean.SWShareBean;
import com.zalletra.utils.ImageUtil;

import java.util.List;

public class SWShareListAdapter extends BaseQuickAdapter<SWShareBean.DataBean.InvitePeopleMessageBean, BaseViewHolder> {

    public SWShareListAdapter(@Nullable List<SWShareBean.DataBean.InvitePeopleMessageBean> data) {
        super(R.layout.item_idioms_share, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SWShareBean.DataBean.InvitePeopleMessageBean item) {
        ImageView iv_type = (ImageView) helper.getView(R.id.iv_type);
        TextView tv_type = (TextView) helper.getView(R.id.tv_type);

        // The amount gets the suffix "元现金红包" (yuan cash red packet).
        helper.setText(R.id.tv_phone, item.getPhone()).setText(R.id.tv_time, item.getDate())
                .setText(R.id.tv_money, item.getAmount() + "元现金红包");

        // The state must be non-null, since equals is called on it. "5" shows refunded, "2" shows
        // paid out, and any other value, unknown codes included, shows pending.
        String state = item.getState();
        if (state.equals("5")) {
            iv_type.setImageBitmap(ImageUtil.readBitMap(mContext, R.drawable.icon_invitefriends_fail));
            tv_type.setText("已退费");
            // The colors are ARGB ints with full alpha.
            tv_type.setTextColor(0xff999999);
        } else if (state.equals("2")) {
            iv_type.setImageBitmap(ImageUtil.readBitMap(mContext, R.drawable.icon_invitefriends_end));
            tv_type.setText("已到账");
            tv_type.setTextColor(0xff49d149);
        } else {
            iv_type.setImageBitmap(ImageUtil.readBitMap(mContext, R.drawable.icon_invitefriends_ing));
            tv_type.setText("待派发");
            tv_type.setTextColor(0xff05b1ff);
        }
    }
}
