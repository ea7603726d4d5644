/*
 * Feeds a RecyclerView with an optional header row built from a DataBean, followed by one row per
 * book-list entry. The header exists only when headBean is non-null. HEAD_NUM records this as 0 or
 * 1, and every content position is offset by it. onBindViewHolder fills the header's counters,
 * share-button state and click actions, or an item's title, progress text and cover.
 * updateShareNumAdd, updateChallengeNum and setNewData change the shared headBean and data list,
 * then redraw every row with notifyDataSetChanged. Item taps reach the registered
 * OnItemClickListener with the adapter position stored in the row's tag. The two dialogs are kept
 * in fields so that a repeat request while one is showing is ignored.
 */
package com.zalletra.adapters;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zalletra.beanNew.RCStudyBooklistBeanNew;
import com.zalletra.main.AdWebActivity;
import com.zalletra.main.R;
import com.zalletra.main.RCMoreDataActivity;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogUtil;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.CircleImageView;

import java.util.List;

/**
 * 主题课程列表的adapter，包含头布局和内容两种布局
 */
public class RCBookListAdapterNew extends RecyclerView.Adapter {
    /**
     * View type values returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_CONTENT = 1;

    /**
     * Either 0 or 1, set from headBean in the constructor and in setNewData; added to getItemCount
     * and subtracted from the position to get a data index.
     */
    private int HEAD_NUM = 0;//头布局个数
    /**
     * The header's click handlers read this bean when clicked, so field updates made after binding
     * are seen by the next click.
     */
    private RCStudyBooklistBeanNew.DataBean headBean;

    private Context context;
    private List<RCStudyBooklistBeanNew.DataBean.BookListBean> data;

    /**
     * Shared by header and item images: one placeholder for empty URI, failure and loading, memory
     * and disc caching, and RGB_565 bitmaps at 2 bytes per pixel.
     */
    public DisplayImageOptions imageOptions;
    /**
     * Held so each show method can detect an already visible dialog and return without building
     * another one.
     */
    private Dialog dakaHintDialog,addWeinxinDialog;
    /**
     * Half of the screen width left after 92dp is taken off, used by setProgressValueMargin as the
     * full width of a progress bar.
     */
    private int progressWith = 0;
    /**
     * Forwarded unchanged to RCMoreDataActivity as the "courseCardId" extra.
     */
    private String  courseCardId;

    public RCBookListAdapterNew(Context context, List<RCStudyBooklistBeanNew.DataBean.BookListBean> data, RCStudyBooklistBeanNew.DataBean headBean, String courseCardId) {
        this.context = context;
        this.data = data;
        this.headBean = headBean;
        this.courseCardId = courseCardId;

        // Same rule as setNewData: a header row exists only when there is a header bean.
        if (headBean != null ) {
            HEAD_NUM = 1;
        } else {
            HEAD_NUM = 0;
        }

        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageForEmptyUri(R.drawable.tu_choice_placeholder) // uri为空
                .showImageOnFail(R.drawable.tu_choice_placeholder) // 加载失败
                .showImageOnLoading(R.drawable.tu_choice_placeholder) // 加载中
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Example: if 92dp converts to 276px, a 1080px-wide screen gives (1080 - 276) / 2 = 402px.
        progressWith =  dm.widthPixels - Utils.dipToPx(context,82+10);
        progressWith /= 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_HEAD) {
            View view = null;
            // Tablets get their own header layout; both layouts must contain every id HeadHolder
            // looks up.
            if(Utils.isPad(context)){
                view = LayoutInflater.from(context).inflate(R.layout.head_rc_booklist_layout_pad, parent, false);
            }else{
                view = LayoutInflater.from(context).inflate(R.layout.head_rc_booklist_layout, parent, false);
            }
            holder = new HeadHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_rc_booklist, parent, false);
            // The listener is attached once per created view and reads the tag set in
            // onBindViewHolder. It therefore reports the adapter position from the latest bind,
            // which counts the header row, rather than a data index.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick((Integer) v.getTag());
                    }
                }
            });
            holder = new ContentHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by holder class, which matches the view type from getItemViewType.
        if (holder instanceof HeadHolder) {
            HeadHolder mHolder = (HeadHolder) holder;
            ImageLoader.getInstance().displayImage(headBean.getWechatHeadPic(),mHolder.img_h_book, imageOptions);
            mHolder.tv_teacher_name.setText(headBean.getWechatTeacherName());
            mHolder.tv_introduce_hint.setText(headBean.getActivityDesc());
            // The finished count and " /total" go to StringUtils.setDiverseSizeTxt with 10; for
            // example "3" and " /12" build the text shown as 3 /12.
            SpannableStringBuilder stringBuilder = StringUtils.setDiverseSizeTxt(headBean.getAllFinishChallengeNum()," /"+headBean.getAllChallengeNum(),10);
            mHolder.tv_finish_challenge_num.setText(stringBuilder);
            mHolder.tv_finish_share_num.setText(headBean.getShareDayNum());
            // "1" means shared today: the gift button is hidden and disabled and rel_goto_card is
            // shown; any other value gives the reverse. All three are set in both branches.
            if(headBean.getTodayIsShare().equals("1")){
                mHolder.tv_get_gift.setEnabled(false);
                mHolder.tv_get_gift.setVisibility(View.GONE);
                mHolder.rel_goto_card.setVisibility(View.VISIBLE);
            }else{
                mHolder.tv_get_gift.setEnabled(true);
                mHolder.tv_get_gift.setVisibility(View.VISIBLE);
                mHolder.rel_goto_card.setVisibility(View.GONE);
            }
            mHolder.tv_get_gift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Counts are compared as strings. With "12" of "12" finished, or
                    // todayIsFinishChallenge "1", the share path runs; with "3" of "12" and the
                    // flag "0", the hint dialog opens instead.
                    if (headBean.getAllChallengeNum().equals(headBean.getAllFinishChallengeNum())||"1".equals(headBean.getTodayIsFinishChallenge())) {
                        // updateChallengeNum fills in the share image. Until it or the server
                        // supplies one, a loading toast is shown instead of the share dialog.
                        if(headBean.getShareCardImg() != null && !"".equals(headBean.getShareCardImg())){
                            Utils.statisticMTA(context, "m_rc_learn_info", "m_rc_study", "文本课-已完成分享");
                            DialogUtil dialogUtil = new DialogUtil(context, headBean.getModuleId());
                            // Shares the card image and title to the WechatMoments platform,
                            // passing empty strings for the two middle arguments.
                            dialogUtil.showShareImgPath(ShareSDK.getPlatform(WechatMoments.NAME).getName(),headBean.getShareCardImg(),"","",headBean.getShareTitle());
                        }else{
                            AbDialogUtil.addToastView(context,"正在加载数据，请稍等...", Toast.LENGTH_SHORT);
                        }
                    } else {
                        showDakaHintDialog();
                    }
                }
            });
            mHolder.tv_more_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.statisticMTA(context, "m_rc_learn_info","m_rc_study","课程列表—我的学习统计");
                    // The extra keys here must match what RCMoreDataActivity reads.
                    Intent intent = new Intent(context, RCMoreDataActivity.class);
                    intent.putExtra("courseCardId",courseCardId);
                    intent.putExtra("headImage",headBean.getCardImg());
                    intent.putExtra("suggest",headBean.getSuggest());
                    intent.putExtra("joinday",headBean.getJoinDay());
                    context.startActivity(intent);
                }
            });
            mHolder.tv_add_teacher_weixin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAddWeinxinDialog();
                }
            });
            mHolder.linear_to_introduce_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.statisticMTA(context, "m_rc_learn_info","m_rc_study","课程列表—了解活动详情");
                    // The page URL comes from the header bean, with type extra 9 passed to
                    // AdWebActivity.
                    Intent intent = new Intent(context,AdWebActivity.class);
                    intent.putExtra("url",headBean.getGetScholarshipUrl());
                    intent.putExtra("type",9);
                    context.startActivity(intent);
                }
            });
        } else {
            // Maps the adapter position to a data index; with a header, position 1 reads data[0].
            RCStudyBooklistBeanNew.DataBean.BookListBean item = data.get(position - HEAD_NUM);
            ContentHolder mHolder = (ContentHolder) holder;
            // Read back by the item click listener created in onCreateViewHolder.
            mHolder.itemView.setTag(position);
            mHolder.tv_book_class.setText(item.getBookName());
            String finishChallengeNum = item.getFinishChallengeNum();
            String challengeNum = item.getChallengeNum();
            // A finished count that is null, "" or "0" shows "not started". A count equal to the
            // total shows the all-done message. Anything else, for example 5 and 2, shows "5
            // tasks, 2 done".
            if(finishChallengeNum == null || ("0").equals(finishChallengeNum)|| "".equals(finishChallengeNum)){
                mHolder.tv_book_autor.setText("暂未开始");
            }else{
                if(finishChallengeNum != null && challengeNum != null &&challengeNum.equals(finishChallengeNum)){
                    mHolder.tv_book_autor.setText("恭喜您已完成全部挑战！");
                }else{
                    mHolder.tv_book_autor.setText("挑战任务"+item.getChallengeNum()+"项,已完成"+item.getFinishChallengeNum()+"项");
                }
            }

            ImageLoader.getInstance().displayImage(item.getCoverImage(),mHolder.iv_book_pic, imageOptions);
            // The divider is shown only on the final row; getItemCount includes the header, so
            // this matches the last data entry.
            if (position == getItemCount() - 1) {
                mHolder.view_line.setVisibility(View.VISIBLE);
            }else {
                mHolder.view_line.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Positions a percentage label along a bar progressWith wide. value must parse as a float once
     * "%" is removed, or Float.parseFloat throws NumberFormatException.
     */
    private void setProgressValueMargin(String value,TextView textView) {
        RelativeLayout.LayoutParams lp= (RelativeLayout.LayoutParams) textView.getLayoutParams();
        Paint paint = new Paint();
        paint.setTextSize(Utils.sp2px(context,8));
        float txtLength = paint.measureText(value);
        float tempLen = txtLength+ Utils.dipToPx(context,18);

        // The bar point for the percentage; with progressWith 402 and "40%", marginL = 402 * 40 /
        // 100 = 160.8.
        float marginL = (progressWith * Float.parseFloat(value.replace("%", "")))/100;
        float marginRight = progressWith - Utils.dipToPx(context,10);

        // If the text plus 18dp does not fit before that point, for example at 0%, the label is
        // pinned 10dp from the left.
        if(tempLen >= marginL) {//当进度为0时的情况
            lp.leftMargin= Utils.dipToPx(context,10);
        }else {
            // Before the right limit, the label ends 8dp short of the point. Past it, the label's
            // right edge is held at progressWith minus 10dp so it stays inside the bar.
            if(marginL<marginRight) {
                lp.leftMargin= (int) (marginL - txtLength - Utils.dipToPx(context,8));
            }else {
                lp.leftMargin= (int) (marginRight - txtLength);
            }
        }
        Log.e("progress",txtLength+"/"+tempLen+"/"+marginL+"/"+marginRight);
        textView.setLayoutParams(lp);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header only when HEAD_NUM is 1; without a header every position is
        // content.
        return HEAD_NUM > 0 ? position == 0 ? TYPE_HEAD : TYPE_CONTENT : TYPE_CONTENT;
    }

    @Override
    public int getItemCount() {
        // With a null list only the header row, if any, is counted.
        if(data != null){
            return data.size() + HEAD_NUM;
        }else{
            return HEAD_NUM;
        }
    }

    /**
     * 分享后更新分享天数
     * */
    public void updateShareNumAdd(){
        if(headBean != null){
            // Integer.parseInt throws NumberFormatException if the stored share-day count is null
            // or not numeric.
            int shareDayNum = Integer.parseInt(headBean.getShareDayNum());
            int add = shareDayNum + 1;
            headBean.setShareDayNum(String.valueOf(add));
            // Marking today as shared makes the next header bind hide the gift button and show
            // rel_goto_card.
            headBean.setTodayIsShare("1");
            notifyDataSetChanged();
        }
    }
    /**
     * 完成打卡后，更新任务个数变化
     * */

    public void updateChallengeNum(int pos,String shareImg,String shareTtitle){
        // pos indexes data directly, not the adapter position, so callers must already have
        // subtracted the header. Nothing changes unless both the list and the header exist.
        if(data != null && headBean != null){
            int allOldNum = Integer.parseInt(headBean.getAllFinishChallengeNum());
            int oneOldNum = Integer.parseInt(data.get(pos).getFinishChallengeNum());
            // An empty or null share image or title leaves the previous value, so the gift button
            // keeps the last known card.
            if(shareImg != null && !"".equals(shareImg)){
                headBean.setShareCardImg(shareImg);
            }
            if(shareTtitle != null && !"".equals(shareTtitle)){
                headBean.setShareTitle(shareTtitle);
            }
            //完成任务
            int add = 1;
            // Both the overall and the per-book finished counts go up by one, for example "3"→"4"
            // and "1"→"2". The flag lets the gift button take the share path.
            headBean.setTodayIsFinishChallenge("1");
            headBean.setAllFinishChallengeNum(String.valueOf(allOldNum + add));
            data.get(pos).setFinishChallengeNum(String.valueOf(oneOldNum + add));
            notifyDataSetChanged();
        }
    }
    /**
     * 替换数据并刷新
     * */
    public void setNewData(List<RCStudyBooklistBeanNew.DataBean.BookListBean> data,RCStudyBooklistBeanNew.DataBean headBean,String courseCardId){
        this.data = data;
        this.headBean = headBean;
        this.courseCardId = courseCardId;
        // The header can appear or vanish here, so HEAD_NUM is recomputed before the full refresh.
        if(headBean != null){
            HEAD_NUM = 1;
        }else{
            HEAD_NUM = 0;
        }
        notifyDataSetChanged();
    }


    /**
     * Looks up every header view once, by id, when the holder is created.
     */
    private static class HeadHolder extends RecyclerView.ViewHolder {
        CircleImageView img_h_book;
        TextView tv_more_date, tv_finish_challenge_num, tv_finish_share_num,tv_teacher_name,tv_introduce_hint,tv_to_introduce_detail;
        RelativeLayout linear_to_introduce_detail,rel_goto_card;
        TextView tv_get_gift;
        LinearLayout tv_add_teacher_weixin;
        ImageView img_challenge;

        public HeadHolder(View itemView) {
            super(itemView);
            img_h_book = (CircleImageView) itemView.findViewById(R.id.img_h_book);
            linear_to_introduce_detail = (RelativeLayout) itemView.findViewById(R.id.linear_to_introduce_detail);
            rel_goto_card = (RelativeLayout)itemView.findViewById(R.id.rel_goto_card);
            img_challenge = (ImageView) itemView.findViewById(R.id.img_challenge);
            tv_teacher_name = (TextView) itemView.findViewById(R.id.tv_teacher_name);
            tv_add_teacher_weixin = (LinearLayout) itemView.findViewById(R.id.tv_add_teacher_weixin);
            tv_introduce_hint = (TextView) itemView.findViewById(R.id.tv_introduce_hint);
            tv_more_date = (TextView) itemView.findViewById(R.id.tv_more_date);
            tv_get_gift = (TextView) itemView.findViewById(R.id.tv_get_gift);
            tv_finish_challenge_num = (TextView) itemView.findViewById(R.id.tv_finish_challenge_num);
            tv_finish_share_num = (TextView) itemView.findViewById(R.id.tv_finish_share_num);
            tv_to_introduce_detail = (TextView) itemView.findViewById(R.id.tv_to_introduce_detail);
        }
    }
    /**
     * Looks up the item row's views once, by id, when the holder is created.
     */
    private static class ContentHolder extends RecyclerView.ViewHolder {
        private TextView tv_book_class;
        private TextView tv_book_autor, tv,tv_rate;
        private View view_line;
        private ImageView iv_book_pic;

        public ContentHolder(View itemView) {
            super(itemView);
            tv_book_class = (TextView) itemView.findViewById(R.id.tv_book_class);
            tv_book_autor = (TextView) itemView.findViewById(R.id.tv_book_autor);
            tv = (TextView) itemView.findViewById(R.id.tv);
            tv_rate = (TextView) itemView.findViewById(R.id.tv_rate);
            view_line = itemView.findViewById(R.id.view_line);
            iv_book_pic = (ImageView) itemView.findViewById(R.id.iv_book_pic);
        }
    }

    /**
     * Stays null until setOnItemClickListener is called; item taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 展示打卡提示框
     */
    public void showDakaHintDialog() {
        // Returns early while this dialog is still visible; otherwise a fresh Dialog and view are
        // built on every call.
        if (dakaHintDialog != null && dakaHintDialog.isShowing()) {
            return;
        }
        dakaHintDialog = new Dialog(context, R.style.dlg_priority);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_rcbooklist_not_topuchcard_layout, null);
        dakaHintDialog.setContentView(dialogView);
        dakaHintDialog.setCancelable(true);

        ImageView iv_exit = (ImageView) dialogView.findViewById(R.id.iv_exit);
        final TextView tv_ok = (TextView) dialogView.findViewById(R.id.tv_ok);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons dismiss the dialog. tv_ok also disables itself, which affects only
                // this dialog instance's button.
                switch (view.getId()) {
                    case R.id.iv_exit:
                        if (dakaHintDialog != null) {
                            dakaHintDialog.dismiss();
                        }
                        break;
                    case R.id.tv_ok:
                        if (dakaHintDialog != null) {
                            tv_ok.setEnabled(false);
                            dakaHintDialog.dismiss();
                        }
                        break;
                }
            }
        };
        iv_exit.setOnClickListener(clickListener);
        tv_ok.setOnClickListener(clickListener);
        if (!dakaHintDialog.isShowing()) {
            dakaHintDialog.show();
        }
    }

    /**
     * 展示添加老师微信提示框
     */
    public void showAddWeinxinDialog() {
        if (addWeinxinDialog != null && addWeinxinDialog.isShowing()) {
            return;
        }
        addWeinxinDialog = new Dialog(context, R.style.dlg_priority);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_rcbooklist_add_weixin_layout, null);
        addWeinxinDialog.setContentView(dialogView);
        addWeinxinDialog.setCancelable(true);

        LinearLayout linear_weixinhao = (LinearLayout) dialogView.findViewById(R.id.linear_weixinhao);
        ImageView iv_exit = (ImageView) dialogView.findViewById(R.id.iv_exit);
        final TextView tv_ok = (TextView) dialogView.findViewById(R.id.tv_ok);
        TextView tv_weixin_num = (TextView) dialogView.findViewById(R.id.tv_weixin_num);
        // Reads the bean's WeChat code each time the dialog is built, so the latest header bean is
        // shown.
        tv_weixin_num.setText("我的微信号：" + headBean.getWechatCode());

        linear_weixinhao.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //复制到剪切板上
                ClipboardManager tvCopy = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                tvCopy.setPrimaryClip(ClipData.newPlainText(null, headBean.getWechatCode()));
                AbDialogUtil.addToastView(context, "复制成功", Toast.LENGTH_SHORT);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.iv_exit:
                        if (addWeinxinDialog != null) {
                            addWeinxinDialog.dismiss();
                        }
                        break;
                    case R.id.tv_ok:
                        if (addWeinxinDialog != null) {
                            tv_ok.setEnabled(false);
                            // The dialog is dismissed inside getWechatApi only after the launch
                            // succeeds.
                            getWechatApi();
                        }
                        break;
                }
            }
        };
        iv_exit.setOnClickListener(clickListener);
        tv_ok.setOnClickListener(clickListener);
        if (!addWeinxinDialog.isShowing()) {
            addWeinxinDialog.show();
        }
    }

    /**
     * Starts a launcher activity by explicit component. FLAG_ACTIVITY_NEW_TASK allows
     * startActivity from a non-Activity context.
     */
    private void getWechatApi() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
            if (addWeinxinDialog != null) {
                addWeinxinDialog.dismiss();
            }
        } catch (ActivityNotFoundException ex) {
            AbDialogUtil.addToastView(context, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT);

        }
    }
}
