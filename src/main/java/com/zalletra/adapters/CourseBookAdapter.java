/*
 * Lists a course's chapters, one row per chapter entity, and routes taps either to a chapter
 * detail screen or to a job-submission screen. getView derives each row's numbering, visible
 * sections, time text and button label from the entity's state, isJob and jobNum. It attaches new
 * click listeners that capture the row position. Both listeners read the shared list when clicked,
 * report a statistics event through the shared prop object, and start activities from the
 * adapter's context.
 */
package com.zalletra.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.stat.StatService;
import com.zalletra.beanNew.ResponseALLtoBookDelBean;
import com.zalletra.main.PlanDetailActivity;
import com.zalletra.main.R;
import com.zalletra.main.corrrctJob.activity.SubmitCourseJobActivity;
import com.zalletra.main.corrrctJob.activity.SubmitJobActivity;
import com.zalletra.utils.DialogDoubleHelper;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import java.util.List;
import java.util.Properties;

public class CourseBookAdapter extends BaseAdapter {

  private Context context;

  private List<ResponseALLtoBookDelBean.DataBean.ChaptersListEntity> list;
  private String courseId;
  private DialogDoubleHelper dialog;
  /**
   * Chooses the submission screen: "1" opens SubmitCourseJobActivity, and any other value or null
   * opens SubmitJobActivity. It is also passed on to the detail screen.
   */
  private String isSubmitVoiceJob;
  //定义一个属性对象
  Properties prop = new Properties();

  public CourseBookAdapter(Context context,
      List<ResponseALLtoBookDelBean.DataBean.ChaptersListEntity> list, String courseId,
      String isSubmitVoiceJob) {
    this.context = context;
    this.courseId = courseId;
    this.isSubmitVoiceJob = isSubmitVoiceJob;
    this.list = list;
  }

  @Override
  public int getCount() {
    return list.size();
  }

  @Override
  public Object getItem(int position) {
    return null;
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {
    ViewHolder holder = null;
    if (view == null) {

      view = View.inflate(context, R.layout.coursebook_item, null);
      holder = new ViewHolder();
      //序号
      holder.tv_text = view.findViewById(R.id.tv_text);
      //图片标记
      holder.image_iv = view.findViewById(R.id.image_iv);
      //书名
      holder.tv_name = view.findViewById(R.id.tv_name);
      holder.tv_time = view.findViewById(R.id.tv_time);
      holder.tv_time2 = view.findViewById(R.id.tv_time2);
      holder.image = view.findViewById(R.id.image);
      holder.layout_ly = view.findViewById(R.id.layout_ly);
      //查看批改
      holder.tv_examine_details = view.findViewById(R.id.tv_examine_details);
      //上传作业
      holder.tv_examine_detailsww = view.findViewById(R.id.tv_examine_detailsww);

      holder.rl_2 = view.findViewById(R.id.rl_2);
      holder.rl_1 = view.findViewById(R.id.rl_1);
      holder.view_no = view.findViewById(R.id.view_no);

      view.setTag(holder);
    } else {
      holder = (ViewHolder) view.getTag();
    }
    ResponseALLtoBookDelBean.DataBean.ChaptersListEntity bean = list.get(position);

    // view_no is hidden only on the last row; with five chapters, only position 4 hides it.
    if (position == list.size() - 1) {
      holder.view_no.setVisibility(View.GONE);
    } else {
      holder.view_no.setVisibility(View.VISIBLE);
    }

    // A missing sort code falls back to the 1-based position, so position 2 shows "3".
    if (bean.getSortCode() != null) {
      holder.tv_text.setText("" + bean.getSortCode());
    } else {
      holder.tv_text.setText("" + (position + 1));
    }

    // rl_1 shows only when isJob is exactly "0"; null or any other value shows rl_2 instead.
    if (bean.getIsJob() == null || !(bean.getIsJob()).equals("0")) {
      holder.rl_1.setVisibility(View.GONE);
      holder.rl_2.setVisibility(View.VISIBLE);
    } else {

      holder.rl_1.setVisibility(View.VISIBLE);
      holder.rl_2.setVisibility(View.GONE);
    }

    holder.tv_name.setText("" + bean.getIntroduction());
    holder.tv_name.setOnClickListener(new MyListenerDetail(position));

    holder.image.setImageBitmap(
        ImageUtil.readBitMap(context, R.drawable.tu_zhangjie_weikaishi));

    holder.tv_examine_detailsww.setText("上传作品");
    //查看书籍lessen时间
    if (bean.getState().equals("1")) {

      holder.tv_time.setText(bean.getClassChapterStartDate());
      holder.layout_ly.setVisibility(View.GONE);
    }

    // jobNum must parse as an integer; null or non-numeric text throws NumberFormatException.
    // State "1" with jobNum 2 shows "已完成" and relabels the upload button "修改作品". With jobNum 0 it
    // keeps the start date.
    int jobNum = Integer.parseInt(bean.getJobNum());
    //查看锻炼
    if (bean.getState().equals("1") && jobNum > 0) {
      holder.tv_time.setText("已完成");
      holder.layout_ly.setVisibility(View.GONE);
      holder.tv_examine_detailsww.setVisibility(View.VISIBLE);
      holder.tv_examine_detailsww.setText("修改作品");
    }

    int jobnum = Integer.parseInt(bean.getJobNum());
    if (bean.getState().equals("1") && jobnum == 0) {

      holder.tv_time.setText(bean.getClassChapterStartDate());
      holder.layout_ly.setVisibility(View.GONE);
    }

    // State "0" hides the name, the time and both buttons, and shows the start date in tv_time2
    // with a grey medal. The else branch restores those views, which a recycled row may have
    // hidden. rl_1 is not restored there, because the isJob check above sets it on every bind.
    if (bean.getState().equals("0")) {

      holder.tv_time.setVisibility(View.GONE);
      holder.tv_name.setVisibility(View.GONE);
      holder.rl_1.setVisibility(View.GONE);
      holder.tv_examine_details.setVisibility(View.GONE);
      holder.tv_examine_detailsww.setVisibility(View.GONE);

      holder.tv_time2.setText(bean.getClassChapterStartDate());
      holder.layout_ly.setVisibility(View.VISIBLE);
      holder.image_iv.setVisibility(View.VISIBLE);
      // View.setBackground exists only from API 16, so older devices clear the background through
      // setBackgroundDrawable.
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
        holder.image_iv.setBackground(null);
      } else {
        holder.image_iv.setBackgroundDrawable(null);
      }
      holder.image_iv.setImageResource(R.drawable.icon_daodu_medal_gray);

      holder.tv_text.setVisibility(View.VISIBLE);
    } else {
      holder.tv_time.setVisibility(View.VISIBLE);
      holder.tv_name.setVisibility(View.VISIBLE);
      holder.tv_examine_details.setVisibility(View.VISIBLE);
      holder.tv_examine_detailsww.setVisibility(View.VISIBLE);
    }

    holder.tv_examine_details.setTag(position);
    holder.rl_1.setTag(position);
    holder.tv_examine_detailsww.setTag(position);

    holder.tv_examine_details.setOnClickListener(
        new MyListenerDetail(position));
    holder.rl_1.setOnClickListener(new MyListenerDetail(position));
    // Uses the same condition as the "修改作品" label: only state "1" with a positive jobNum makes the
    // upload button act as a resubmission.
    if (bean.getState().equals("1") && Integer.parseInt(bean.getJobNum()) > 0) {
      holder.tv_examine_detailsww.setOnClickListener(
          new MyListener(position, true));
    } else {
      holder.tv_examine_detailsww.setOnClickListener(
          new MyListener(position, false));
    }
    return view;
  }

  /**
   * Opens no dialog. Unless Utils.isLoadingUpJob reports true, it saves the chapter id and job
   * name under fixed StoreUtils keys. It then opens the list-image entry of the submission screen
   * chosen by isSubmitVoiceJob. The context must be an Activity for the cast.
   */
  private void showQuerenDialog(String chaptersid, String name) {
    if (!Utils.isLoadingUpJob(context)) {
      StoreUtils.setProperty(context, "submit_job_key_chaptersid_save", chaptersid);
      StoreUtils.setProperty(context, "submit_job_key_jobname_save", name);
      if ("1".equals(isSubmitVoiceJob)) {
        SubmitCourseJobActivity.startSubmitJobActivityListImg((Activity) context);
      } else {
        SubmitJobActivity.startSubmitJobActivityListImg((Activity) context);
      }
    }
  }

  //查看
  private class MyListenerDetail implements View.OnClickListener {

    int mPosition;

    public MyListenerDetail(int inPosition) {
      mPosition = inPosition;
    }

    @Override
    public void onClick(View v) {

      Utils.statisticMTA(context, "YSX_course_normal",
          "course_normal_study", "B1_课程_章节详情");

      prop.setProperty("s_bookdetail_btn", " 章节详情");
      StatService.trackCustomKVEvent(context, "s_bookdeatil_info", prop);

      ResponseALLtoBookDelBean.DataBean.ChaptersListEntity bean = list.get(mPosition);
      int jobNum = Integer.parseInt(bean.getJobNum());

      String state = bean.getState();
      Intent intent =
          new Intent(context, PlanDetailActivity.class);

      // zuopintype is "1" under the same state and jobNum rule used in getView, else "0"; jobNum
      // must parse as an integer here too.
      if (state.equals("1") && jobNum > 0) {
        //状态  锻炼大于0的状态下
        intent.putExtra("zuopintype", "1");
      } else {
        intent.putExtra("zuopintype", "0");
      }

      intent.putExtra("courseId", courseId);
      intent.putExtra("moocClassId", bean.getMoocClassId());
      intent.putExtra("coursename", bean.getProductChapterTitle());
      intent.putExtra("chaptersid", bean.getProductChapterId());
      intent.putExtra("moocChaptersid", bean.getMoocClassChaptersId());
      intent.putExtra("sortcode", bean.getSortCode());
      intent.putExtra("isSubmitAudioJob", isSubmitVoiceJob);
      // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when context is not an Activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    }
  }

  //作业
  private class MyListener implements View.OnClickListener {

    int mPosition;
    /**
     * Fixed when getView creates the listener, from state "1" and jobNum > 0 at that bind.
     */
    boolean isHadSubmit;

    public MyListener(int inPosition, boolean isHadSubmitn) {
      mPosition = inPosition;
      isHadSubmit = isHadSubmitn;
    }

    @Override
    public void onClick(View v) {
      Utils.statisticMTA(context, "YSX_course_normal",
          "course_normal_study", "B1_课程_上传作品");

      // Nothing happens while Utils.isLoadingUpJob is true; the resubmission path checks it again
      // inside showQuerenDialog.
      if (!Utils.isLoadingUpJob(context)) {

        ResponseALLtoBookDelBean.DataBean.ChaptersListEntity bean = list.get(mPosition);

        if (isHadSubmit) {
          prop.setProperty("s_bookdetail_btn", "修改作业");
          StatService.trackCustomKVEvent(context, "s_bookdeatil_info", prop);

          showQuerenDialog(bean.getMoocClassChaptersId(), bean.getJobTitle());
        } else {
          prop.setProperty("s_bookdetail_btn", "提交作业");
          StatService.trackCustomKVEvent(context, "s_bookdeatil_info", prop);
          // A first submission stores the same two keys as showQuerenDialog. It opens the
          // startSubmitJobActivity entry with a null second argument instead of the list-image
          // one.
          StoreUtils.setProperty(context, "submit_job_key_chaptersid_save",
              bean.getMoocClassChaptersId());
          StoreUtils.setProperty(context, "submit_job_key_jobname_save", bean.getJobTitle());
          if ("1".equals(isSubmitVoiceJob)) {
            SubmitCourseJobActivity.startSubmitJobActivity((Activity) context, null);
          } else {
            SubmitJobActivity.startSubmitJobActivity((Activity) context, null);
          }
        }
      }
    }
  }

  /**
   * Caches one row's child views; getView stores it as the row's tag and reads it back when the
   * list view hands over a recycled row.
   */
  public static class ViewHolder {
    ImageView image;
    ImageView image_iv;
    TextView tv_name, tv_time, tv_text, tv_time2, tv_examine_details, tv_examine_detailsww;
    RelativeLayout layout_ly, rl_1, rl_2;
    View view_no;
  }
}
