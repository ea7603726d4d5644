/*
 * Binds each student job row of a one-to-one fine correction list. Each row shows a thumbnail,
 * lock, unsubmitted and error markers, a main button that opens, edits or submits the work, and a
 * second button that shows correction results or applies for or cancels an urgent request. Every
 * state in convert comes from "1"/"0" string flags on the item. Clicks start activities, post
 * EventBus messages for urgency changes, or call a DotRecordJobInterface supplied by the host. For
 * ten minutes after the urgent date, a CountDownTimer keyed by the row's TextView keeps a cancel
 * label ticking, and cancelAllTimers stops every stored timer.
 */
package com.zalletra.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.OneToFbcStudentJobListBean;
import com.zalletra.main.FusionDetailActivity;
import com.zalletra.main.R;
import com.zalletra.main.WriteSystemBTypeModifyActivity;
import com.zalletra.main.corrrctJob.activity.SubmitJobActivity;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.TimeUtils;
import com.zalletra.utils.Utils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OneToFbcStudentJobListGAdapter extends BaseQuickAdapter<OneToFbcStudentJobListBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Sent as the fromType or oTofromType extra and passed to SubmitJobActivity, so the opened
     * screens know they came from this list.
     */
    static final String FROM_TYPE = "oneTone";
    /**
     * Read once at construction and sent as authorMemberId when the detail screen opens.
     */
    String memberId;
    /**
     * Stays null until setDotRecordJobInterface is called; while it is null, lookDetailBtnGoto
     * skips the revision-limit branch and goes to the submit screen.
     */
    DotRecordJobInterface dotRecordJobInterface;
    DisplayImageOptions imageOptions;
    /**
     * Keyed by the hashCode of the tv_look_check view, not by item position, so each entry follows
     * a recycled row view rather than a data item.
     */
    private SparseArray<CountDownTimer> countDownTimerSparseArray;
    /**
     * The context is used only to read the member id and to convert the 5dp corner radius; later
     * calls use the base adapter's mContext.
     */
    public OneToFbcStudentJobListGAdapter(@Nullable List<OneToFbcStudentJobListBean.DataBean.ListBean> data, Context context) {
        super(R.layout.item_121_fine_batch_change_student_job_list_layout, data);
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        // The same placeholder drawable covers empty, failed and loading images; RGB_565 stores
        // two bytes per pixel instead of four, which halves thumbnail memory.
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageForEmptyUri(R.drawable.tu_fengmian_zhanwei)
                .showImageOnFail(R.drawable.tu_fengmian_zhanwei)
                .showImageOnLoading(R.drawable.tu_fengmian_zhanwei)
                .cacheOnDisc(true)
                .displayer(new RoundedBitmapDisplayer(Utils.dipToPx(context, 5)))
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        countDownTimerSparseArray = new SparseArray<CountDownTimer>();
    }

    @Override
    protected void convert(BaseViewHolder helper, OneToFbcStudentJobListBean.DataBean.ListBean item) {
        // The rel_noshow overlay covers rows that are not open or not yet submitted, and
        // img_nosubmit marks only the open-but-unsubmitted case. The lock hint is always shown,
        // with "作品未提交" for that case and "入口待开放" otherwise, while tv_lock_time is always hidden.
        helper.setText(R.id.tv_job_num, item.getIndex())
                .setVisible(R.id.rel_noshow, !"1".equals(item.getIsOpen()) || "0".equals(item.getIsSubmit()))
                .setVisible(R.id.img_error, "1".equals(item.getIsErrorJob()))
                .setVisible(R.id.img_nosubmit, "1".equals(item.getIsOpen()) && "0".equals(item.getIsSubmit()))
                .setVisible(R.id.img_lock, "0".equals(item.getIsOpen()))
                .setVisible(R.id.tv_lock_hint, true)
                .setText(R.id.tv_lock_hint, "1".equals(item.getIsOpen()) && "0".equals(item.getIsSubmit()) ? "作品未提交" : "入口待开放")
                .setText(R.id.tv_lock_time, "此次不做")
                .setVisible(R.id.tv_lock_time, false);
        String lookDetailStr;
        // The error flag is checked before the submitted flag, so an open job marked as erroneous
        // offers "修改作品" even when it was submitted. Closed jobs get the "提交作品" label, but clicking
        // them only shows a toast.
        if ("1".equals(item.getIsOpen()) && "1".equals(item.getIsErrorJob())) {
            lookDetailStr = "修改作品";
        } else if ("1".equals(item.getIsOpen()) && "1".equals(item.getIsSubmit())) {
            lookDetailStr = "查看作品";
        } else {
            lookDetailStr = "提交作品";
        }
        helper.setVisible(R.id.tv_look_detail, true)
                .setText(R.id.tv_look_detail, lookDetailStr)
                .setBackgroundRes(R.id.tv_look_detail, "1".equals(item.getIsOpen()) ? R.drawable.bg_121_fine_batch_change_student_lookjob_btn_shape : R.drawable.bg_121_fine_batch_change_student_no_submit_btn_shape)
                .setOnClickListener(R.id.tv_look_detail, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, not captured at bind time,
                        // so it stays correct after rows are inserted or removed.
                        lookDetailBtnGoto(item, helper.getLayoutPosition());
                    }
                });
        ImageView image_head_small = helper.getView(R.id.img_job);
        ImageLoader.getInstance().displayImage(item.getImgUrl(), image_head_small, imageOptions);

        // applyTime stays 0 when the urgent date is missing or cannot be parsed; dowmTime then
        // comes out far below zero, so no countdown is shown.
        Long applyTime = 0L;
        if (item.getUrgentDate() != null && !"".equals(item.getUrgentDate())) {
            try {
                applyTime = TimeUtils.dateToStamp(item.getUrgentDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The cancel window is 600000 ms (ten minutes) from the urgent date. For example, an
        // urgent date four minutes ago gives 600000 - 240000 = 360000 ms, so the label reads
        // "加急可取消 " plus FormatMiss(360).
        long dowmTime = 600000L - (System.currentTimeMillis() - applyTime);
        boolean isShowDownTimer = dowmTime > 0 ? true : false;


        String isRecord = item.getIsRecord();//是否有修改批改结果，默认0
        String isUrgent = item.getIsUrgent();//是否有加急，默认0


        String showText;
        int textSize;
        int textColor;
        int backRes;

        // The record flag wins over the urgent flag, and the urgent flag wins over the apply
        // state; the click handler and the timer condition below use the same order.
        if ("1".equals(isRecord)) {
            textSize = 13;

            showText = "批改结果";
            textColor = Color.parseColor("#FFFFFF");
            backRes = R.drawable.bg_121_fine_batch_change_student_lookchange_btn_shape;
        } else if (isUrgent != null && "1".equals(isUrgent)) {
            showText = isShowDownTimer ? "加急可取消 " + TimeUtils.FormatMiss(dowmTime / 1000) : "已加急";
            textColor = Color.parseColor(isShowDownTimer ? "#FFBD00" : "#3699FF");
            backRes = isShowDownTimer ? R.drawable.bg_121_student_joblist_urgent_cancel_btn_shape : R.drawable.bg_121_student_joblist_urgent_finish_btn_shape;
            textSize = isShowDownTimer ? 10 : 13;
        } else {
            textSize = 13;
            showText = "申请加急";
            textColor = Color.parseColor("#FF6000");
            backRes = R.drawable.bg_121_student_joblist_urgent_apply_btn_shape;
        }

        final TextView tv_look_check = helper.getView(R.id.tv_look_check);
        tv_look_check.setTextSize(textSize);
        // End of the cancel window, so the click listener can check the countdown state at click time.
        final long downEndTime = applyTime + 600000L;
        // The second button appears only for jobs that are both open and submitted.
        helper.setVisible(R.id.tv_look_check, "1".equals(item.getIsOpen()) && "1".equals(item.getIsSubmit()))
                .setText(R.id.tv_look_check, showText)
                .setTextColor(R.id.tv_look_check, textColor)
                .setBackgroundRes(R.id.tv_look_check, backRes)
                .setOnClickListener(R.id.tv_look_check, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click uses the flags captured at bind time. An urgent job can be
                        // cancelled only while the clock is before downEndTime; after that the
                        // click does nothing, which matches the "已加急" label.
                        if ("1".equals(isRecord)) {
                            lookCheckBtnGoto(item);
                        } else if (isUrgent != null && "1".equals(isUrgent)) {
                            if (System.currentTimeMillis() < downEndTime) {//加急可取消
                                gotoCancelUrgent(item.getMoocStudentJobId(), helper.getLayoutPosition());
                            }
                        } else {
                            gotoApplyUrgent(item.getMoocStudentJobId(), helper.getLayoutPosition());
                        }
                    }
                });

        // A recycled view may still have a timer from the item it showed before. That timer is
        // cancelled first so it cannot keep writing the old item's countdown into this row.
        CountDownTimer countDownTimer = countDownTimerSparseArray.get(tv_look_check.hashCode());
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // A timer starts only when the label took the countdown branch above: urgent, not
        // recorded, and still inside the window. It ticks each second with the remaining time and
        // switches to the finished style when the window ends.
        if (!"1".equals(isRecord) && isUrgent != null && "1".equals(isUrgent) && isShowDownTimer) {
            countDownTimer = new CountDownTimer(dowmTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    LogUtil.e("1210", helper.getLayoutPosition() + "/");
                    setDowningTimerTv(tv_look_check, millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    setDownedTimerTv(tv_look_check);
                }
            }.start();
            countDownTimerSparseArray.put(tv_look_check.hashCode(), countDownTimer);
        } else {
            // Storing null replaces the cancelled timer's entry, so cancelAllTimers does not see
            // it again for this view.
            countDownTimerSparseArray.put(tv_look_check.hashCode(), null);
        }


    }

    /**
     * Uses the same text, colour, background and size as the countdown branch in convert, so every
     * tick looks the same as the first bind; time is in ms and is shown in seconds.
     */
    private void setDowningTimerTv(final TextView tv, long time) {
        tv.setText("加急可取消 " + TimeUtils.FormatMiss(time / 1000));
        tv.setTextColor(Color.parseColor("#FFBD00"));
        tv.setBackgroundResource(R.drawable.bg_121_student_joblist_urgent_cancel_btn_shape);
        tv.setTextSize(10);
    }

    /**
     * Uses the same styling as convert's "已加急" branch, so a row that ran out of time while on
     * screen matches one bound after the window closed.
     */
    private void setDownedTimerTv(final TextView tv) {
        tv.setText("已加急");
        tv.setTextColor(Color.parseColor("#3699FF"));
        tv.setBackgroundResource(R.drawable.bg_121_student_joblist_urgent_finish_btn_shape);
        tv.setTextSize(13);
    }

    /**
     * Logs the click with state:1 and posts a message carrying the row position and job id. The
     * adapter changes no data itself; the subscriber that receives the message must update the
     * list.
     */
    private void gotoApplyUrgent(String jobId, int pos) {
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:作文一对一精批细改");
        logList.add("event_type:study");
        logList.add("bhv_type:click");
        logList.add("bhv_name:加急");
        logList.add("job_id:" + jobId);
        logList.add("state:1");
        LogCollectUtils.putClientToService(mContext.getApplicationContext(), "zw1t1_main", logList);


        MessageEvent messageEvent = new MessageEvent("onetoone_fbc_student_apply_urgent_msg_key");
        messageEvent.setPos(pos);
        messageEvent.setMsgId(jobId);
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * Same as gotoApplyUrgent, but logs state:2 and posts the cancel key; it is reached only from
     * inside the cancel window.
     */
    private void gotoCancelUrgent(String jobId, int pos) {
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:作文一对一精批细改");
        logList.add("event_type:study");
        logList.add("bhv_type:click");
        logList.add("bhv_name:加急");
        logList.add("job_id:" + jobId);
        logList.add("state:2");
        LogCollectUtils.putClientToService(mContext.getApplicationContext(), "zw1t1_main", logList);


        MessageEvent messageEvent = new MessageEvent("onetoone_fbc_student_cancel_urgent_msg_key");
        messageEvent.setPos(pos);
        messageEvent.setMsgId(jobId);
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * recordCount must be numeric text, because Integer.parseInt throws otherwise. A count of 0
     * leaves the click with no effect. The job id is sent as both moocClassId and
     * moocStudentJobId.
     */
    private void lookCheckBtnGoto(OneToFbcStudentJobListBean.DataBean.ListBean item) {
        int recordNum = Integer.parseInt(item.getRecordCount());
        if (recordNum > 0) {
            ArrayList<String> logList = new ArrayList<>();
            logList.add("pt:作文一对一精批细改");
            logList.add("event_type:study");
            logList.add("bhv_type:click");
            logList.add("bhv_name:批改结果");
            logList.add("job_id:" + item.getMoocStudentJobId());
            LogCollectUtils.putClientToService(mContext.getApplicationContext(), "zw1t1_main", logList);

            Intent intentM = new Intent(mContext, WriteSystemBTypeModifyActivity.class);
            intentM.putExtra("moocClassId", item.getMoocStudentJobId());
            intentM.putExtra("moocStudentJobId", item.getMoocStudentJobId());
            intentM.putExtra("jobTitle", "");//老师布置的习题名称
            intentM.putExtra("fromType", FROM_TYPE);//一带一 fbc
            intentM.putExtra("recordNum", recordNum);//订正的次数
            mContext.startActivity(intentM);
        }
    }

    /**
     * A closed job only gets a toast. An open job that is submitted and not marked as erroneous
     * opens the detail screen. Any other open job goes to the host callback once it has two or
     * more revisions, and to the submit screen otherwise. recordCount is parsed before the branch,
     * so it must be numeric even on the view path.
     */
    private void lookDetailBtnGoto(OneToFbcStudentJobListBean.DataBean.ListBean item, int selPos) {
        if (!"1".equals(item.getIsOpen())) {
            AbDialogUtil.addToastView(mContext, "暂未开放", Toast.LENGTH_SHORT);
        } else {
            int recordNum = Integer.parseInt(item.getRecordCount());
            if ("1".equals(item.getIsSubmit()) && "0".equals(item.getIsErrorJob())) {//查看作品
                ArrayList<String> logList = new ArrayList<>();
                logList.add("pt:作文一对一精批细改");
                logList.add("event_type:study");
                logList.add("bhv_type:click");
                logList.add("bhv_name:查看作品");
                logList.add("job_id:" + item.getMoocStudentJobId());
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "zw1t1_main", logList);


                Intent intentD = new Intent(mContext, FusionDetailActivity.class);
                intentD.putExtra("authorMemberId", memberId);
                intentD.putExtra("timelineId", item.getTimelineId());
                intentD.putExtra("title", "");//传标题
                intentD.putExtra("classId", item.getMoocStudentJobId());//传任务ID
                intentD.putExtra("typeWSB", "y");

                intentD.putExtra("oTofromType", FROM_TYPE);//一带一 fbc
                intentD.putExtra("recordNum", recordNum);//订正的次数
                mContext.startActivity(intentD);

            } else if (recordNum >= 2 && dotRecordJobInterface != null) {//最多只能订正2次
                dotRecordJobInterface.dontRecord(item.getMoocStudentJobId());
            } else {
                ArrayList<String> logList = new ArrayList<>();
                logList.add("pt:作文一对一精批细改");
                logList.add("event_type:study");
                logList.add("bhv_type:click");
                logList.add("bhv_name:提交作品");
                logList.add("job_id:" + item.getMoocStudentJobId());
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "zw1t1_main", logList);

                // The cast requires mContext to be an Activity; selPos is handed on so the result
                // can be tied back to this row.
                SubmitJobActivity.startSubmitJobActivity((Activity) mContext, "y", "", item.getMoocStudentJobId(), FROM_TYPE, selPos);
            }
        }
    }

    public void setDotRecordJobInterface(DotRecordJobInterface dotRecordJobInterface) {
        this.dotRecordJobInterface = dotRecordJobInterface;
    }

    /**
     * Goes through every stored entry, skipping null ones. Entries are cancelled but not removed,
     * so rows bound later still find and replace their keys.
     */
    public void cancelAllTimers() {
        if (countDownTimerSparseArray != null) {
            LogUtil.e("TAG", "size :  " + countDownTimerSparseArray.size());
            int length = countDownTimerSparseArray.size();
            for (int i = 0; i < length; i++) {
                CountDownTimer cdt = countDownTimerSparseArray.get(countDownTimerSparseArray.keyAt(i));
                if (cdt != null) {
                    cdt.cancel();
                }
            }
        }
    }

    /**
     * Called with the job id when a job that is not plainly viewable already has two or more
     * revisions.
     */
    public interface DotRecordJobInterface {
        void dontRecord(String mid);
    }
}
