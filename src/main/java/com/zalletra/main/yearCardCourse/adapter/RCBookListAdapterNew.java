/*
 * Shows a year-card course's book list as a RecyclerView, with an optional summary header above
 * one row per book. Whether the header exists is decided by the header bean: HEAD_NUM is 1 or 0,
 * and getItemViewType, getItemCount and the row index in onBindViewHolder all shift by it. The
 * header's buttons open sharing, a statistics activity, a web page or one of two dialogs.
 * updateShareNumAdd and updateChallengeNum change the header and book beans in place and then
 * rebind everything. setNewData swaps in a whole new data set.
 */
package com.zalletra.main.yearCardCourse.adapter;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.activity.RCMoreDataActivity;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogUtil;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.CircleImageView;

import java.util.List;

/**
 * 年卡课程booklistadapter
 */

public class RCBookListAdapterNew extends RecyclerView.Adapter {
    /**
     * View type ids returned by getItemViewType and read back in onCreateViewHolder to choose
     * which layout and holder to build.
     */
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_CONTENT = 1;
    private Context context;
    private List<RCStudyBooklistBeanNew.DataBean.BookListBean> data;
    /**
     * Count of header rows, 0 or 1, set from headBean; every adapter position past the header is
     * offset by this value to reach the book list index.
     */
    private int HEAD_NUM = 0;
    private RCStudyBooklistBeanNew.DataBean headBean;
    private String courseCardId;
    private OnItemClickListener onItemClickListener;
    /**
     * Each dialog is kept in a field so that a second tap while it is showing does not stack
     * another copy on top.
     */
    private Dialog dakaHintDialog;
    private Dialog addWeinxinDialog;

    /**
     * Shared by header and book images: a placeholder for empty, failed and loading states, memory
     * and disk caching, and RGB_565 bitmaps, which take half the memory of ARGB_8888.
     */
    public DisplayImageOptions imageOptions;

    public RCBookListAdapterNew(Context context, List<RCStudyBooklistBeanNew.DataBean.BookListBean> data, RCStudyBooklistBeanNew.DataBean headBean, String courseCardId) {
        this.context = context;
        this.data = data;
        this.headBean = headBean;
        this.courseCardId = courseCardId;

        // HEAD_NUM has to match headBean before the first layout pass, because getItemCount and
        // getItemViewType both read it.
        if (headBean != null) {
            HEAD_NUM = 1;
        } else {
            HEAD_NUM = 0;
        }
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageForEmptyUri(R.drawable.tu_choice_placeholder)
                .showImageOnFail(R.drawable.tu_choice_placeholder)
                .showImageOnLoading(R.drawable.tu_choice_placeholder)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_HEAD){
            View itemView;
            // Tablets get their own header layout; both layouts must supply every id that
            // HeadHolder looks up.
            if (Utils.isPad(context)){
                itemView = LayoutInflater.from(context).inflate(R.layout.head_rc_booklist_layout_pad, parent, false);
            } else {
                itemView = LayoutInflater.from(context).inflate(R.layout.head_rc_booklist_layout, parent, false);
            }
            holder = new HeadHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_rc_booklist, parent, false);
            // The listener is attached once, when the view is created, not on each bind; it reads
            // the position from the view tag, so a recycled view reports the row it currently
            // shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener != null){
                        // Passes the adapter position, header included, not the book list index;
                        // with a header, tapping the first book reports 1. The cast relies on
                        // onBindViewHolder having set an Integer tag.
                        onItemClickListener.onItemClick((Integer) v.getTag());
                    }
                }
            });
            holder = new ContentHolder(itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadHolder) {
            HeadHolder mHolder = (HeadHolder) holder;
            // The header branch is reached only when HEAD_NUM is 1, so headBean is non-null here.
            ImageLoader.getInstance().displayImage(headBean.getWechatHeadPic(), mHolder.img_h_book, imageOptions);
            mHolder.tv_teacher_name.setText(headBean.getWechatTeacherName());
            mHolder.tv_introduce_hint.setText(headBean.getActivityDesc());
            // Builds the progress text from the finished count and a " /total" suffix, for example
            // "3" and " /8", passing 10 as the size argument to the helper.
            SpannableStringBuilder stringBuilder = StringUtils.setDiverseSizeTxt(
                    headBean.getAllFinishChallengeNum(),
                    " /" + headBean.getAllChallengeNum(), 10);
            mHolder.tv_finish_challenge_num.setText(stringBuilder);
            mHolder.tv_finish_share_num.setText(headBean.getShareDayNum());
            // A todayIsShare of "1" hides the reward button and shows rel_goto_card; any other
            // value shows the button instead. updateShareNumAdd sets this flag to "1" locally.
            if (headBean.getTodayIsShare().equals("1")) {
                mHolder.tv_get_gift.setEnabled(false);
                mHolder.tv_get_gift.setVisibility(View.GONE);
                mHolder.rel_goto_card.setVisibility(View.VISIBLE);
            } else {
                mHolder.tv_get_gift.setEnabled(true);
                mHolder.tv_get_gift.setVisibility(View.VISIBLE);
                mHolder.rel_goto_card.setVisibility(View.GONE);
            }

            //去领取奖励
            mHolder.tv_get_gift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sharing is offered when the finished and total counts are equal as strings,
                    // or when today's challenge is flagged "1"; otherwise the check-in hint dialog
                    // is shown.
                    if (headBean.getAllChallengeNum().equals(headBean.getAllFinishChallengeNum()) || "1".equals(headBean.getTodayIsFinishChallenge())){
                        // An empty or null share image means the data is not ready yet, so a wait
                        // toast is shown in place of the share dialog.
                        if (headBean.getShareCardImg() != null && !"".equals(headBean.getShareCardImg())){
                            Utils.statisticMTA(context, "m_rc_learn_info", "m_rc_study", "文本课-已完成分享");
                            // DialogUtil is given the module id and course card id; the share is
                            // sent to the WechatMoments platform with the card image and share
                            // title, and empty strings fill the other two arguments.
                            DialogUtil dialogUtil = new DialogUtil(context, headBean.getModuleId(), courseCardId);
                            dialogUtil.showShareImgPath(ShareSDK.getPlatform(WechatMoments.NAME).getName(),
                                    headBean.getShareCardImg(), "", "", headBean.getShareTitle());
                        } else {
                            AbDialogUtil.addToastView(context, "正在加载数据，请稍等...", Toast.LENGTH_SHORT);
                        }
                    } else {
                        showDakaHintDialog();
                    }
                }
            });

            mHolder.tv_more_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.statisticMTA(context, "m_rc_learn_info", "m_rc_study", "课程列表—我的学习统计");
                    // Sends the course card id, card image, suggestion and join day to
                    // RCMoreDataActivity as string extras under the keys shown.
                    Intent intent = new Intent(context, RCMoreDataActivity.class);
                    intent.putExtra("courseCardId", courseCardId);
                    intent.putExtra("headImage", headBean.getCardImg());
                    intent.putExtra("suggest", headBean.getSuggest());
                    intent.putExtra("joinday", headBean.getJoinDay());
                    context.startActivity(intent);
                }
            });

            mHolder.tv_add_teacher_weixin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAddWeinxinDialog();
                }
            });

            //点击了解详情
            mHolder.linear_to_introduce_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.statisticMTA(context, "m_rc_learn_info", "m_rc_study", "课程列表—了解活动详情");
                    // Opens the scholarship URL through Utils.isOldWebview; the 9 is passed
                    // through to that helper unchanged.
                    Utils.isOldWebview(context, headBean.getGetScholarshipUrl(), 9);
                }
            });

        } else {
            // Converts the adapter position to a book index by removing the header offset; with a
            // header, position 1 reads data.get(0).
            RCStudyBooklistBeanNew.DataBean.BookListBean item = data.get(position - HEAD_NUM);
            ContentHolder mHolder = (ContentHolder) holder;
            // Stores the adapter position for the click listener set in onCreateViewHolder.
            mHolder.itemView.setTag(position);
            mHolder.tv_book_class.setText(item.getBookName());
            String finishChallengeNum = item.getFinishChallengeNum();
            String challengeNum = item.getChallengeNum();
            String unfinishChallengeNum = item.getUnfinishChallengeNum();
            // A finished count that is non-empty and not "0" leads to either the all-done message,
            // when it equals the total as a string, or a "total / finished" summary. For example
            // total "5" and finished "2" gives the summary.
            if (finishChallengeNum != null && !"".equals(finishChallengeNum) && !"0".equals(finishChallengeNum)) {
                if (finishChallengeNum != null && challengeNum != null && challengeNum.equals(finishChallengeNum)) {
                    mHolder.tv_book_autor.setText("恭喜您已完成全部挑战！");
                } else {
                    mHolder.tv_book_autor.setText("挑战任务" + item.getChallengeNum() + "项," + "已完成" + item.getFinishChallengeNum() + "项");
                }
            } else {
                // When nothing is finished, an unfinished count of "0" means not started.
                // Otherwise the rest of the total is counted as not started: total "5" and
                // unfinished "2" gives 3.
                if ("0".equals(item.getUnfinishChallengeNum())){
                    mHolder.tv_book_autor.setText("暂未开始");
                } else {
                    // Both counts must be numeric strings here; Integer.parseInt throws
                    // NumberFormatException for null, empty or non-numeric text.
                    int num = Integer.parseInt(challengeNum) - Integer.parseInt(unfinishChallengeNum);
                    mHolder.tv_book_autor.setText("挑战任务" + challengeNum + "项，未完成" + unfinishChallengeNum + "项，未开始" + num + "项");
                }
            }
            ImageLoader.getInstance().displayImage(item.getCoverImage(), mHolder.iv_book_pic, imageOptions);

            // iv_cepin is shown only when isEvaluate is exactly "1".
            if ("1".equals(item.getIsEvaluate())) {
                mHolder.iv_cepin.setVisibility(View.VISIBLE);
            } else {
                mHolder.iv_cepin.setVisibility(View.GONE);
            }

            // The divider appears only under the last row. getItemCount includes the header, so
            // this compares adapter positions, not book indexes.
            if (position == getItemCount() - 1) {
                mHolder.view_line.setVisibility(View.VISIBLE);
            } else {
                mHolder.view_line.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header only when a header exists; every other position, and every
        // position when HEAD_NUM is 0, is a book row.
        return HEAD_NUM > 0 && position == 0 ? TYPE_HEAD : TYPE_CONTENT;
    }

    @Override
    public int getItemCount() {
        // A null list still yields the header row when there is one, so the list shows just the
        // header, or nothing at all.
        return data != null ? data.size() + HEAD_NUM : HEAD_NUM;
    }

    /**
     * Adds one to the share day count locally, for example "4" becomes "5", and marks today as
     * shared so the next bind hides the reward button. The count must parse as an integer. Nothing
     * happens when there is no header.
     */
    public void updateShareNumAdd(){
        if (headBean != null){
            int shareNum = Integer.parseInt(headBean.getShareDayNum()) + 1;
            headBean.setShareDayNum(String.valueOf(shareNum));
            headBean.setTodayIsShare("1");
            notifyDataSetChanged();
        }
    }

    /**
     * pos indexes the book list directly, with no header offset. Both the overall and per-book
     * finished counts go up by one, and today's challenge is flagged "1", which lets the reward
     * button open sharing on the next bind.
     */
    public void updateChallengeNum(int pos, String shareImg, String shareTitle){
        if (data != null && headBean != null){
            int num = 1;
            int allOldNum = Integer.parseInt(headBean.getAllFinishChallengeNum());
            int oneOldNum = Integer.parseInt(data.get(pos).getFinishChallengeNum());
            // A null or empty share image or title keeps the header's current value instead of
            // clearing it.
            if (shareImg != null && !"".equals(shareImg))
                headBean.setShareCardImg(shareImg);
            if (shareTitle != null && !"".equals(shareTitle))
                headBean.setShareTitle(shareTitle);
            headBean.setTodayIsFinishChallenge("1");
            headBean.setAllFinishChallengeNum(String.valueOf(allOldNum + num));
            data.get(pos).setFinishChallengeNum(String.valueOf(oneOldNum + num));
            notifyDataSetChanged();
        }

    }

    /**
     * Replaces the list, header and course id together, then recomputes HEAD_NUM before the
     * notify, so the rebind sees the new header state.
     */
    public void setNewData(List<RCStudyBooklistBeanNew.DataBean.BookListBean> data, RCStudyBooklistBeanNew.DataBean headBean, String courseCardId){
        this.data = data;
        this.headBean = headBean;
        this.courseCardId = courseCardId;
        if (headBean != null){
            HEAD_NUM = 1;
        } else {
            HEAD_NUM = 0;
        }
        notifyDataSetChanged();
    }

    /**
     * Looks up all header views once, for onBindViewHolder to fill; the ids must exist in both the
     * phone and tablet header layouts.
     */
    private static class HeadHolder extends RecyclerView.ViewHolder {
        CircleImageView img_h_book;
        ImageView img_challenge;
        TextView tv_teacher_name;
        LinearLayout tv_add_teacher_weixin;
        TextView tv_introduce_hint;
        TextView tv_more_date;
        TextView tv_get_gift;
        TextView tv_finish_challenge_num;
        TextView tv_finish_share_num;
        TextView tv_to_introduce_detail;
        RelativeLayout linear_to_introduce_detail;
        RelativeLayout rel_goto_card;

        public HeadHolder(View itemView) {
            super(itemView);
            img_h_book = (CircleImageView) itemView.findViewById(R.id.img_h_book);
            linear_to_introduce_detail = (RelativeLayout) itemView.findViewById(R.id.linear_to_introduce_detail);
            rel_goto_card = (RelativeLayout) itemView.findViewById(R.id.rel_goto_card);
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
     * Holds the views of a book row, looked up once per inflated item_rc_booklist view.
     */
    private static class ContentHolder extends RecyclerView.ViewHolder {
        private TextView tv_book_class;
        private TextView tv_book_autor;
        private TextView tv;
        private TextView tv_rate;
        private View view_line;
        private ImageView iv_book_pic;
        private ImageView iv_cepin;

        public ContentHolder(View itemView) {
            super(itemView);
            tv_book_class = (TextView) itemView.findViewById(R.id.tv_book_class);
            tv_book_autor = (TextView) itemView.findViewById(R.id.tv_book_autor);
            tv = (TextView) itemView.findViewById(R.id.tv);
            tv_rate = (TextView) itemView.findViewById(R.id.tv_rate);
            view_line = itemView.findViewById(R.id.view_line);
            iv_book_pic = (ImageView) itemView.findViewById(R.id.iv_book_pic);
            iv_cepin = (ImageView) itemView.findViewById(R.id.iv_cepin);
        }
    }

    /**
     * Only one listener is held; setting a new one replaces the old, and null turns row clicks
     * into no-ops.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * 打卡提示弹框
     */
    public void showDakaHintDialog() {
        // A new dialog is built only when none exists or the last one is no longer showing;
        // calling this while the hint is visible does nothing.
        if (dakaHintDialog == null || !dakaHintDialog.isShowing()) {
            dakaHintDialog = new Dialog(context, R.style.dlg_priority);
            View dialogView = LayoutInflater.from(context).inflate(
                    R.layout.dialog_rcbooklist_not_topuchcard_layout, null);
            dakaHintDialog.setContentView(dialogView);
            dakaHintDialog.setCancelable(true);
            ImageView iv_exit = (ImageView) dialogView.findViewById(R.id.iv_exit);
            TextView tv_ok = (TextView) dialogView.findViewById(R.id.tv_ok);
            View.OnClickListener clickListener = new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.iv_exit:
                            if (dakaHintDialog != null) {
                                dakaHintDialog.dismiss();
                            }
                            break;
                        case R.id.tv_ok:
                            if (dakaHintDialog != null) {
                                // The confirm button is disabled before the dismiss, so a fast
                                // second tap on this dialog instance has no effect.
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
    }

    /**
     * 添加老师微信弹框
     */
    public void showAddWeinxinDialog(){
        // Same reuse rule as the hint dialog. This dialog reads headBean.getWechatCode, so it
        // expects a header bean to be present.
        if (addWeinxinDialog == null || !addWeinxinDialog.isShowing()) {
            addWeinxinDialog = new Dialog(context, R.style.dlg_priority);
            View dialogView = LayoutInflater.from(context).inflate(
                    R.layout.dialog_rcbooklist_add_weixin_layout, null);
            addWeinxinDialog.setContentView(dialogView);
            addWeinxinDialog.setCancelable(true);
            LinearLayout linear_weixinhao = (LinearLayout) dialogView.findViewById(R.id.linear_weixinhao);
            ImageView iv_exit = (ImageView) dialogView.findViewById(R.id.iv_exit);
            TextView tv_ok = (TextView) dialogView.findViewById(R.id.tv_ok);
            TextView tv_weixin_num = (TextView) dialogView.findViewById(R.id.tv_weixin_num);
            tv_weixin_num.setText("我的微信号："+headBean.getWechatCode());

            linear_weixinhao.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipboardManager tvCopy = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Long-pressing the account row copies the raw code, without the label prefix,
                    // to the clipboard as plain text with no label.
                    tvCopy.setPrimaryClip(ClipData.newPlainText(null, headBean.getWechatCode()));
                    AbDialogUtil.addToastView(context, "复制成功", Toast.LENGTH_SHORT);
                    // Returning false reports the long press as not consumed.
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
                                // The button stays disabled after this tap. getWechatApi dismisses
                                // the dialog only if the app launches; if it does not, the dialog
                                // stays open with the button disabled.
                                tv_ok.setEnabled(false);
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
    }

    /**
     * Starts the launcher activity of the package named in the ComponentName as a MAIN/LAUNCHER
     * intent in a new task. If no such activity is installed, startActivity throws
     * ActivityNotFoundException and a toast is shown instead.
     */
    private void getWechatApi() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
            if (addWeinxinDialog != null){
                addWeinxinDialog.dismiss();
            }
        } catch (ActivityNotFoundException ex) {
            AbDialogUtil.addToastView(context,"检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT);
        }
    }
}
