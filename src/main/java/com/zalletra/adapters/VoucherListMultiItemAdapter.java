/*
 * Shows a voucher list in which the first usecount entries are usable and use one layout, and the
 * rest are unusable and use another with a reason line. getItemViewType picks the layout from the
 * position alone, and getView inflates or reuses a row of that type and binds it. Each row splits
 * the amount into whole and fraction parts, shows a group header line on the first row of each
 * group, and lets the instructions text be expanded or collapsed through a per-row
 * MyClickListener. setCurrentPosition moves the selection mark among usable rows and redraws the
 * list.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalletra.beanNew.VoucherSelectListBean;
import com.zalletra.main.R;
import com.zalletra.utils.AndroidUtils;
import com.zalletra.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 代金券适配器
 */

public class VoucherListMultiItemAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Must be ordered usable vouchers first, since only the position compared with usecount
     * decides whether a row counts as usable.
     */
    private List<VoucherSelectListBean.DataBean.UseListBean> mListUses = new ArrayList<>();
    /**
     * Number of usable vouchers at the head of the list; 0 makes every row unusable.
     */
    private int usecount =0;
    /**
     * Position that shows the selection image; it starts at 0, so the first row is marked if it is
     * usable.
     */
    private int currentPosition =0;

    public VoucherListMultiItemAdapter(Context context, List<VoucherSelectListBean.DataBean.UseListBean> listUses, int usecount) {
        mListUses = listUses;
        mContext = context;
        this.usecount = usecount;
    }

    /**
     * Redraws every row; only usable rows have a selection image, so a position in the unusable
     * range marks nothing.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        LogUtil.e("sssssss11",currentPosition+"///");
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mListUses.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        int type=1;
        if(usecount==0){
            //usecount==0 时不可用的代金券
            type=1;
        }else{
            if(position<usecount){
                //可用的代金券
                type=0;
            }else{
                //不可用的代金券
                type=1;
            }
        }

        return type;
    }

    @Override
    public int getViewTypeCount() {
        // getItemViewType only returns 0 or 1, both below this count, as ListView requires of view
        // types.
        return 3;
    }


    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // A recycled view always comes from the same type, so the holder's fields match the
            // layout; type 1 holders have no selection image and type 0 holders no reason text,
            // and each bind branch uses only its own.
            switch (type) {
                case 0:
                    //可用
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_voucher_select_using,null);
                    viewHolder.ll_line = convertView.findViewById(R.id.ll_line);
                    viewHolder.tv_voucher_use_count = convertView.findViewById(R.id.tv_voucher_use_count);
                    viewHolder.tv_voucher_name = convertView.findViewById(R.id.tv_voucher_name);
                    viewHolder.tv_voucher_money = convertView.findViewById(R.id.tv_voucher_money);
                    viewHolder.tv_voucher_money_little = convertView.findViewById(R.id.tv_voucher_money_little);
                    viewHolder.tv_voucher_time = convertView.findViewById(R.id.tv_voucher_time);
                    viewHolder.tv_voucher_rule = convertView.findViewById(R.id.tv_voucher_rule);
                    viewHolder.tv_voucher_mean = convertView.findViewById(R.id.tv_voucher_mean);
                    viewHolder.imb_expan = convertView.findViewById(R.id.imb_expan);
                    viewHolder.image_voucher_select = convertView.findViewById(R.id.image_voucher_select);
                    viewHolder.ll_bottom = convertView.findViewById(R.id.ll_bottom);
                    break;
                case 1:
                    //不可用
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_voucher_select_usd,null);
                    viewHolder.ll_line = convertView.findViewById(R.id.ll_line);
                    viewHolder.tv_voucher_use_count = convertView.findViewById(R.id.tv_voucher_use_count);
                    viewHolder.tv_voucher_name = convertView.findViewById(R.id.tv_voucher_name);
                    viewHolder.tv_voucher_money = convertView.findViewById(R.id.tv_voucher_money);
                    viewHolder.tv_voucher_money_little = convertView.findViewById(R.id.tv_voucher_money_little);
                    viewHolder.tv_voucher_time = convertView.findViewById(R.id.tv_voucher_time);
                    viewHolder.tv_voucher_rule = convertView.findViewById(R.id.tv_voucher_rule);
                    viewHolder.tv_voucher_mean = convertView.findViewById(R.id.tv_voucher_mean);
                    viewHolder.tv_voucher_nouser  = convertView.findViewById(R.id.tv_voucher_nouser);
                    viewHolder.imb_expan = convertView.findViewById(R.id.imb_expan);
                    viewHolder.ll_bottom = convertView.findViewById(R.id.ll_bottom);
                    break;
            }
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        switch (type){
            case 0:
                //可用
                if(position==0){
                    // The header line with the group count shows only on the first usable row,
                    // position 0.
                    viewHolder.ll_line.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.ll_line.setVisibility(View.GONE);
                }

                if(position==currentPosition){
                    viewHolder.image_voucher_select.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.image_voucher_select.setVisibility(View.GONE);
                }

                VoucherSelectListBean.DataBean.UseListBean useListBean = mListUses.get(position);

                String money = useListBean.getCouponAmount();
                // Example: "12.50" shows "12" and ".50"; "12.00" shows "12" with an empty
                // fraction; "12" or a string with two dots has no two-part split and is shown
                // whole.
                String[] split = money.split("\\.");
                LogUtil.e("ddddddd",split.length+"//");
                // Cleared first so a recycled row does not keep a previous voucher's fraction.
                viewHolder.tv_voucher_money_little.setText("");

                if(split.length==2){
                    viewHolder.tv_voucher_money.setText(split[0]);
                    if(!split[1].equals("00")){
                        viewHolder.tv_voucher_money_little.setText("."+split[1]);
                    }
                }else{
                    viewHolder.tv_voucher_money.setText(money);
                }

                viewHolder.tv_voucher_use_count.setText("可用代金券数量("+usecount+")");
                viewHolder.tv_voucher_name.setText(useListBean.getCouponName());
                viewHolder.tv_voucher_time.setText(useListBean.getValidatyStartDate() + "-" + useListBean.getValidatyEndDate());
                viewHolder.tv_voucher_rule.setText(useListBean.getLimitAmount());
                viewHolder.tv_voucher_mean.setText(useListBean.getCouponInstructions());
                // Collapsed to one ellipsized line and the expand icon on every bind, which
                // matches the new listener below starting in its collapsed state.
                viewHolder.tv_voucher_mean.setEllipsize(TextUtils.TruncateAt.END);
                viewHolder.tv_voucher_mean.setLines(1);
                viewHolder.imb_expan.setBackgroundResource(R.drawable.ic_djjliebiao_guizezhankai);

                // 说明多于一行时显示展开按钮
                final ViewHolder holder =viewHolder;
                // The check is posted to the view's message queue so it runs after the new text
                // has been set, instead of during this bind.
                viewHolder.tv_voucher_mean.post(new Runnable() {
                    @Override
                    public void run() {
                        if(AndroidUtils.isLongerThanOneLine(holder.tv_voucher_mean)){
                            holder.imb_expan.setVisibility(View.VISIBLE);
                        }else{
                            holder.imb_expan.setVisibility(View.GONE);
                        }
                    }
                });

                viewHolder.ll_bottom.setTag(Integer.valueOf(position));
                // A new listener per bind, so its expanded flag never carries over from the
                // voucher this recycled row showed before.
                viewHolder.ll_bottom.setOnClickListener(new MyClickListener(viewHolder.imb_expan,viewHolder.tv_voucher_mean));
                break;
            case 1:
                //不可用
                if(position==usecount){
                    viewHolder.ll_line.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.ll_line.setVisibility(View.GONE);
                }
                VoucherSelectListBean.DataBean.UseListBean notuseListBean = mListUses.get(position);

                String notusemoney = notuseListBean.getCouponAmount();

                String[] notusesplit = notusemoney.split("\\.");
                LogUtil.e("ddddddd",notusesplit.length+"//");
                viewHolder.tv_voucher_money_little.setText("");

                if(notusesplit.length==2){
                    viewHolder.tv_voucher_money.setText(notusesplit[0]);
                    if(!notusesplit[1].equals("00")){
                        viewHolder.tv_voucher_money_little.setText("."+notusesplit[1]);
                    }
                }else{
                    viewHolder.tv_voucher_money.setText(notusemoney);
                }

                // Unusable count is total minus usable, e.g. 5 vouchers with usecount 3 gives 2.
                viewHolder.tv_voucher_use_count.setText("不可用代金券数量("+(mListUses.size()-usecount)+")");
                viewHolder.tv_voucher_name.setText(notuseListBean.getCouponName());
                viewHolder.tv_voucher_time.setText(notuseListBean.getValidatyStartDate() + "-" + notuseListBean.getValidatyEndDate());
                viewHolder.tv_voucher_rule.setText(notuseListBean.getLimitAmount());
                viewHolder.tv_voucher_mean.setText(notuseListBean.getCouponInstructions());
                // Only the unusable layout has this reason text.
                viewHolder.tv_voucher_nouser.setText("不可用原因："+notuseListBean.getUnableReason());
                viewHolder.tv_voucher_mean.setEllipsize(TextUtils.TruncateAt.END);
                viewHolder.tv_voucher_mean.setLines(1);
                viewHolder.imb_expan.setBackgroundResource(R.drawable.ic_djjliebiao_guizezhankai);

                viewHolder.ll_bottom.setTag(Integer.valueOf(position));
                final ViewHolder holder1 =viewHolder;
                viewHolder.tv_voucher_mean.post(new Runnable() {
                    @Override
                    public void run() {
                        if(AndroidUtils.isLongerThanOneLine(holder1.tv_voucher_mean)){
                            holder1.imb_expan.setVisibility(View.VISIBLE);
                        }else{
                            holder1.imb_expan.setVisibility(View.GONE);
                        }
                    }
                });

                viewHolder.ll_bottom.setOnClickListener(new MyClickListener(viewHolder.imb_expan,viewHolder.tv_voucher_mean));

                break;
        }

        return convertView;
    }

    static class ViewHolder {
        //可用&不可用
        LinearLayout ll_line;
        TextView tv_voucher_use_count;
        TextView tv_voucher_name;
        TextView tv_voucher_money;
        TextView tv_voucher_money_little;
        TextView tv_voucher_time;
        TextView tv_voucher_rule;
        TextView tv_voucher_mean;
        ImageView image_voucher_select;
        ImageButton imb_expan;

        //不可用
        TextView tv_voucher_nouser;

        LinearLayout ll_bottom;
    }


    /**
     * Toggles one row's instructions between one ellipsized line and full text, and swaps the
     * expand and collapse icons.
     */
    private class MyClickListener  implements View.OnClickListener {
        ImageButton imageButton;
        TextView textView;
        /**
         * True while collapsed; the first click expands.
         */
        private boolean isFirst = true;

        public MyClickListener(ImageButton imageButton,TextView textView) {
            this.imageButton = imageButton;
            this.textView = textView;
        }

        @Override
        public void onClick(View v) {
            if (isFirst) {
                isFirst = false;
                textView.setEllipsize(null);
                // isFirst has just become false, so this call turns single-line mode off and lets
                // the text show every line.
                textView.setSingleLine(isFirst);
                imageButton.setBackgroundResource(R.drawable.ic_djjliebiao_guizeshouqi);
            } else {
                isFirst = true;
                textView.setEllipsize(TextUtils.TruncateAt.END);
                // Back to one line with an end ellipsis, the same state getView binds.
                textView.setLines(1);
                imageButton.setBackgroundResource(R.drawable.ic_djjliebiao_guizezhankai);
            }
        }
    }

}
