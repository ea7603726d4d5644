/*
 * Renders reward course items with BaseQuickAdapter, which inflates item_invite_cash_back and
 * calls convert for each row. convert fills the title, description and cover, and enables the
 * invite button only when the item has a share URL. It also wires two click handlers: the button
 * posts an EventBus event carrying the item, and tapping the row opens the item's invite URL
 * through Utils.isOldWebview.
 */
package com.zalletra.adapters;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.beanNew.InviteCashBean;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.main.R;
import com.zalletra.utils.Utils;
import com.zalletra.view.CustomRoundAngleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InviteCashBackAdapter extends BaseQuickAdapter<InviteCashBean.DataBean.RewardCourseListsBean, BaseViewHolder> {
    public InviteCashBackAdapter(@Nullable List<InviteCashBean.DataBean.RewardCourseListsBean> data) {
        super(R.layout.item_invite_cash_back, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final InviteCashBean.DataBean.RewardCourseListsBean item) {
        helper.setText(R.id.tvTitle,item.getTitle())
                .setText(R.id.tvContent,item.getDesc());
        CustomRoundAngleImageView imageView = helper.getView(R.id.ivBook);
        // Glide shows the lesson placeholder while loading and the same image if loading fails.
        Glide.with(mContext).load(item.getCover()).placeholder(R.mipmap.tu_zhanwei_lesson).error(R.mipmap.tu_zhanwei_lesson).into(imageView);
        TextView tvInvite = helper.getView(R.id.tvInvite);
        // Selected and enabled change together, so the button looks the way it behaves. A disabled
        // view delivers no clicks, so the listener below fires only when a share URL is present.
        if (TextUtils.isEmpty(item.getShareUrl())){
            tvInvite.setSelected(false);
            tvInvite.setEnabled(false);
        }else {
            tvInvite.setSelected(true);
            tvInvite.setEnabled(true);
        }
        tvInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Subscribers recognise the event by the "invite_cash" string and read the item
                // from its object. The parameter is final so the listener can capture it.
                MessageEvent messageEvent=new MessageEvent("invite_cash");
                messageEvent.setObject(item);
                EventBus.getDefault().post(messageEvent);
            }
        });
        helper.setOnClickListener(R.id.layout_item_course, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.isOldWebview(mContext,item.getInviteUrl(),9);
            }
        });
    }
}
