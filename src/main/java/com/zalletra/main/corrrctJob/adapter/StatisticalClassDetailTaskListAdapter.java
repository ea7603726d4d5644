/*
 * Binds one row per chapter into a list that expands and collapses: the title bar shows the
 * chapter name and the count of unreviewed jobs, and the detail panel holds submission, review and
 * discussion counts. Each row's expanded state and reminder state are written back into its list
 * item through setIsOpen and setIsCall as "yes" or "no". getView restores a recycled row from
 * those item fields, not from the view it reuses. The reminder button sends one encrypted and
 * signed request through getDataFromServer and shows a toast with the result. The two review links
 * open StatisticalNoCommentListActivity, with a boolean that chooses the unreviewed or reviewed
 * list.
 */
package com.zalletra.main.corrrctJob.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalletra.beanNew.ResponseData;
import com.zalletra.beanNew.StatisticalClassDetailBean;
import com.zalletra.main.R;
import com.zalletra.main.corrrctJob.activity.StatisticalNoCommentListActivity;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class StatisticalClassDetailTaskListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied: getCount and getItem read it directly, and the click
     * listeners write isOpen and isCall into its items. A null list makes getCount throw
     * NullPointerException.
     */
    private List<StatisticalClassDetailBean.DataBean.ChapterListBean> lists;

    /**
     * Sent as the token query parameter with each reminder request.
     */
    private String token = null;
    public StatisticalClassDetailTaskListAdapter(Context context, List<StatisticalClassDetailBean.DataBean.ChapterListBean> lists, String token){
        this.context = context;
        this.lists = lists;
        this.token = token;
    }
    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        final ViewHolder holder;
        // Views are looked up and cached in the holder only on first inflation. The visibility
        // defaults set here are overwritten on every bind by the isOpen branch below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_statistical_class_detail_task_list, null);
            holder = new ViewHolder();
            holder.linear_title = (RelativeLayout) convertView.findViewById(R.id.linear_title);
            holder.linear_detail = (LinearLayout) convertView.findViewById(R.id.linear_detail);
            holder.linear_detail.setVisibility(View.GONE);

            holder.line_thin = convertView.findViewById(R.id.line_thin);
            holder.line_wide = convertView.findViewById(R.id.line_wide);
            holder.line_wide.setVisibility(View.GONE);
            holder.line_landscape = convertView.findViewById(R.id.line_landscape);
            holder.line_landscape.setVisibility(View.GONE);

            holder.tv_task_title = (TextView) convertView.findViewById(R.id.tv_task_title);
            holder.tv_submitted_num = (TextView) convertView.findViewById(R.id.tv_submitted_num);

            holder.tv_nosubmitted_num = (TextView) convertView.findViewById(R.id.tv_nosubmitted_num);
            holder.tv_nosubmitted_goto_detail = (Button) convertView.findViewById(R.id.tv_nosubmitted_goto_detail);
            holder.tv_nosubmitted_goto_detail.setSelected(false);

            holder.tv_noread_num = (TextView) convertView.findViewById(R.id.tv_noread_num);
            holder.tv_noread_goto_detail = (TextView) convertView.findViewById(R.id.tv_noread_goto_detail);
            holder.tv_read_num = (TextView) convertView.findViewById(R.id.tv_read_num);
            holder.tv_read_goto_detail = (TextView) convertView.findViewById(R.id.tv_read_goto_detail);

            holder.tv_talk_student_num = (TextView) convertView.findViewById(R.id.tv_talk_student_num);
            holder.tv_say_teacher_num = (TextView) convertView.findViewById(R.id.tv_say_teacher_num);
            holder.tv_say_student_num = (TextView) convertView.findViewById(R.id.tv_say_student_num);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The listeners capture this holder, so a tap changes the views of the row the listener
        // was attached to.
        final ViewHolder finalHolder = holder;

        // A null or empty count is treated as 0. Any other text that is not an integer makes
        // parseInt throw NumberFormatException. For example, "3" gives 3, and the unreviewed link
        // is shown.
        String notCommentNumStr = lists.get(position).getNotCommentJobNum();
        int notCommentNum = 0;
        if (notCommentNumStr != null && !"".equals(notCommentNumStr)){
            notCommentNum = Integer.parseInt(notCommentNumStr);
        }

        if (notCommentNum > 0){
            holder.tv_noread_goto_detail.setVisibility(View.VISIBLE);
        }else {
            holder.tv_noread_goto_detail.setVisibility(View.GONE);
        }

        String commentNumStr = lists.get(position).getIsCommentJob();
        int commentNum = 0;
        if (commentNumStr != null && !"".equals(commentNumStr)){
            commentNum = Integer.parseInt(commentNumStr);
        }
        // The reviewed link appears only when at least one job has been reviewed. The count is
        // parsed the same way as the unreviewed count above.
        if (commentNum > 0){
            holder.tv_read_goto_detail.setVisibility(View.VISIBLE);
        }else {
            holder.tv_read_goto_detail.setVisibility(View.GONE);
        }


        // String concatenation turns a null title into the text "null".
        holder.tv_task_title.setText(""+lists.get(position).getProductChapterTitle());

        // The title bar repeats the unreviewed count that is also shown in the detail panel.
        holder.tv_submitted_num.setText("未批阅:"+notCommentNum);

        holder.tv_nosubmitted_num.setText("未提交 : "+lists.get(position).getNotSubmitJobNum()+"份");

        holder.tv_noread_num.setText("未批阅 : "+notCommentNum+"份");
        holder.tv_read_num.setText("已批阅 : "+commentNum+"份");

        holder.tv_talk_student_num.setText(lists.get(position).getTalkStuNum()+"人");
        holder.tv_say_teacher_num.setText(lists.get(position).getTeacherMsgNum()+"次");
        holder.tv_say_student_num.setText(lists.get(position).getStuMsg()+"次");

        // A null or "no" value means collapsed, and any other value, such as "yes", means
        // expanded. Both branches set all four views, because a recycled row may still show the
        // other state.
        if (lists.get(position).getIsOpen() == null || "no".equals(lists.get(position).getIsOpen())){
            holder.tv_task_title.setSelected(false);
            holder.line_thin.setVisibility(View.VISIBLE);
            holder.line_landscape.setVisibility(View.GONE);
            holder.line_wide.setVisibility(View.GONE);
            holder.linear_detail.setVisibility(View.GONE);
        }else {
            holder.tv_task_title.setSelected(true);
            holder.line_thin.setVisibility(View.GONE);
            holder.line_landscape.setVisibility(View.VISIBLE);
            holder.line_wide.setVisibility(View.VISIBLE);
            holder.linear_detail.setVisibility(View.VISIBLE);
        }

        // Only the selected state is restored here. The button stays visible either way, and a
        // selected button no longer sends a request when tapped.
        if (lists.get(position).getIsCall() == null || "no".equals(lists.get(position).getIsCall())) {
            holder.tv_nosubmitted_goto_detail.setSelected(false);
        }else {
            holder.tv_nosubmitted_goto_detail.setSelected(true);
        }

        holder.linear_title.setTag(position);
        // The toggle reads the title's selected state, not the item. It then stores the new state
        // in the item so that scrolling and recycling keep it.
        holder.linear_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!finalHolder.tv_task_title.isSelected()) {
                    lists.get(position).setIsOpen("yes");
                    finalHolder.tv_task_title.setSelected(true);
                    finalHolder.line_thin.setVisibility(View.GONE);
                    finalHolder.line_landscape.setVisibility(View.VISIBLE);
                    finalHolder.line_wide.setVisibility(View.VISIBLE);
                    finalHolder.linear_detail.setVisibility(View.VISIBLE);
                } else {
                    lists.get(position).setIsOpen("no");
                    finalHolder.tv_task_title.setSelected(false);
                    finalHolder.line_thin.setVisibility(View.VISIBLE);
                    finalHolder.line_landscape.setVisibility(View.GONE);
                    finalHolder.line_wide.setVisibility(View.GONE);
                    finalHolder.linear_detail.setVisibility(View.GONE);
                }
            }
        });

        holder.tv_nosubmitted_goto_detail.setTag(position);
        holder.tv_nosubmitted_goto_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A request is sent only while the button is unselected. This listener only ever
                // selects it and sets isCall to "yes" before the request, so the item stays marked
                // even if the request then fails.
                if (!finalHolder.tv_nosubmitted_goto_detail.isSelected()) {
                    lists.get(position).setIsCall("yes");
                    finalHolder.tv_nosubmitted_goto_detail.setSelected(true);
                    getDataFromServer(lists.get(position).getMoocClassId(),lists.get(position).getProductChapterId());
                }
            }
        });

        holder.tv_noread_goto_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing false opens the unreviewed list. The context must be an Activity, or the
                // cast throws ClassCastException.
                StatisticalNoCommentListActivity.startJobDetailsActivity((Activity) context, lists.get(position).getMoocClassId(), lists.get(position).getProductChapterId(), lists.get(position).getProductChapterTitle(), position,false);
            }
        });

        holder.tv_read_goto_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same call as above, but true opens the reviewed list.
                StatisticalNoCommentListActivity.startJobDetailsActivity((Activity) context, lists.get(position).getMoocClassId(), lists.get(position).getProductChapterId(), lists.get(position).getProductChapterTitle(), position,true);
            }
        });

        return convertView;
    }


    /**
     * Puts both ids into a map, encrypts the map with AESOperator, and signs the ciphertext with
     * MD5. It then sends the ciphertext, the signature and the token through the Retrofit API
     * service.
     */
    private void getDataFromServer(String moocClassId,String productChpaterId) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("moocClassId",moocClassId);
        map.put("productChapterId",productChpaterId);
        String ensc = AESOperator.getInstance().enc(map);

        // The signature is the MD5 of the encrypted parameters followed by a fixed suffix, with
        // UTF-8 encoding.
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER","UTF-8");

        String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "v2/read_statistics/remind_class_submit_job.mo?params="+ensc+"&sign="+sign+"&token="+token;

        // The request runs on the io scheduler and delivers its result on the main thread, so the
        // toasts are shown from the UI thread.
        RetrofitClient.getInstance(context).getApiService().remindClassSubmitJob(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        String returnCode = responseData.getReturnCode();
                        // Only a return code of "0" counts as success. Any other code, including
                        // null, shows the failure toast.
                        if ("0".equals(returnCode)){
                            AbDialogUtil.addToastView(context, "操作成功", Toast.LENGTH_SHORT);
                        }else {
                            AbDialogUtil.addToastView(context, "操作失败", Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // Network and parsing errors show the same failure toast as a non-zero
                        // return code.
                        AbDialogUtil.addToastView(context, "操作失败", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * Stored as the view tag so that recycled rows skip findViewById.
     */
    public static final class ViewHolder {

        RelativeLayout linear_title;
        LinearLayout linear_detail;

        View line_thin, line_wide, line_landscape;

        TextView tv_task_title, tv_submitted_num, tv_nosubmitted_num, tv_noread_num, tv_read_num;
        Button tv_nosubmitted_goto_detail;
        TextView tv_noread_goto_detail, tv_read_goto_detail, tv_talk_student_num, tv_say_teacher_num, tv_say_student_num;
    }
}
