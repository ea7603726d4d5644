/*
 * Binds each chapter of a course to a numbered row and routes taps to one of two screens depending
 * on the chapter's state and work count. getView reuses a ViewHolder cached in the row's tag,
 * fills in the index and introduction, then adjusts visibility and button text from getState() and
 * getJobNum(). The two inner listeners capture the row position and read the same shared list when
 * tapped. They log analytics events, then start PlanDetailNoTimeActivity or WayActivity with the
 * adapter's courseId and chapter ids as intent extras.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.zalletra.beanNew.ResALLtoBookDelBeanNoTime;
import com.zalletra.main.PlanDetailNoTimeActivity;
import com.zalletra.main.R;
import com.zalletra.main.WayActivity;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.Utils;

import java.util.List;

public class CourseBookAdapterNoTime extends BaseAdapter {

    /**
     * Held as passed. getCount, getView and both listeners index into it by position, so it must
     * keep the same order while the rows are shown.
     */
    private List<ResALLtoBookDelBeanNoTime.DataBean.ChaptersListEntity> list;
    private Context context;
    /**
     * Passed unchanged as the courseId extra to both target activities.
     */
    private String courseId;

    public CourseBookAdapterNoTime(Context context, List<ResALLtoBookDelBeanNoTime.DataBean.ChaptersListEntity> list, String courseId) {
        this.context = context;
        this.courseId = courseId;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Child views are inflated and looked up only for a fresh row; a recycled row already
        // carries its holder in its tag.
        if (view == null) {
            view = View.inflate(context, R.layout.coursebook_item_notime, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_text = (TextView) view.findViewById(R.id.tv_text);
            viewHolder.image_iv = (ImageView) view.findViewById(R.id.image_iv);
            viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.image = (ImageView) view.findViewById(R.id.image);
            viewHolder.layout_ly = (RelativeLayout) view.findViewById(R.id.layout_ly);
            viewHolder.tv_examine_details = (TextView) view.findViewById(R.id.tv_examine_details);
            viewHolder.tv_examine_detailsww = (TextView) view.findViewById(R.id.tv_examine_detailsww);
            view.setTag(viewHolder);

        } else {
            viewHolder = ((ViewHolder) view.getTag());
        }
        /**
         * 展示 每个条目上的 数据
         */
        final ResALLtoBookDelBeanNoTime.DataBean.ChaptersListEntity courseBookBean = list.get(i);

        // Rows are numbered from one: position 0 shows "1".
        viewHolder.tv_text.setText(i + 1 + "");
        viewHolder.tv_name.setText(courseBookBean.getIntroduction() + "");
        viewHolder.tv_name.setOnClickListener(new MyListenerDetail(i));
        // These defaults are reapplied on every bind because a recycled row may have had its name
        // and buttons hidden by a state "0" chapter.
        viewHolder.image.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.tu_zhangjie_weikaishi));
        viewHolder.tv_name.setVisibility(View.VISIBLE);
        viewHolder.tv_examine_details.setVisibility(View.VISIBLE);
        viewHolder.tv_examine_detailsww.setVisibility(View.VISIBLE);
        // The button text defaults to "上传作品" (upload work). It switches to "修改作品" (modify work)
        // below only for state "1" with work.
        viewHolder.tv_examine_detailsww.setText("上传作品");

        /**
         * 判断 状态
         */
        if (courseBookBean.getState().equals("1")) {
            viewHolder.layout_ly.setVisibility(View.GONE);

        }

        // getJobNum must hold a decimal integer; otherwise Integer.parseInt throws
        // NumberFormatException and the row bind fails.
        int jobnum = Integer.parseInt(courseBookBean.getJobNum());

        // Example: state "1" with jobNum "2" hides layout_ly and relabels the button to modify
        // work. State "1" with jobNum "0" keeps the upload label.
        if (courseBookBean.getState().equals("1") && jobnum > 0) {
            viewHolder.layout_ly.setVisibility(View.GONE);
            viewHolder.tv_examine_detailsww.setVisibility(View.VISIBLE);
            viewHolder.tv_examine_detailsww.setText("修改作品");
        }

        if (courseBookBean.getState().equals("1") && jobnum == 0) {
            viewHolder.layout_ly.setVisibility(View.GONE);
        }

        // State "0" hides the name and both buttons and shows layout_ly with a fixed medal image.
        // The image background is cleared through setBackground on API 16 and later, and through
        // setBackgroundDrawable before that.
        if (courseBookBean.getState().equals("0")) {
            viewHolder.tv_name.setVisibility(View.GONE);
            viewHolder.tv_examine_details.setVisibility(View.GONE);
            viewHolder.tv_examine_detailsww.setVisibility(View.GONE);
            viewHolder.layout_ly.setVisibility(View.VISIBLE);
            viewHolder.image_iv.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                viewHolder.image_iv.setBackground(null);
            } else {
                viewHolder.image_iv.setBackgroundDrawable(null);
            }
            viewHolder.image_iv.setImageResource(R.drawable.icon_freecourse_medal_bluegray);
            viewHolder.tv_text.setVisibility(View.VISIBLE);
        }
        // Each button's tag holds its row position.
        viewHolder.tv_examine_details.setTag(i);
        viewHolder.tv_examine_detailsww.setTag(i);

        //点击 查看详情 的监听
        viewHolder.tv_examine_details.setOnClickListener(new MyListenerDetail(i));
        //点击提交作品的监听
        if (courseBookBean.getState().equals("1") && Integer.parseInt(courseBookBean.getJobNum()) > 0) {
            viewHolder.tv_examine_detailsww.setOnClickListener(new MyListenerDetail(i));
        } else {
            viewHolder.tv_examine_detailsww.setOnClickListener(new MyListener(i));
        }


        return view;
    }



    /**
     * Holds the row's child views so findViewById runs once per inflated row.
     */
    public static class ViewHolder {
        TextView tv_examine_details;
        TextView tv_name;
        TextView tv_text;
        ImageView image;
        ImageView image_iv;
        RelativeLayout layout_ly;
        TextView tv_examine_detailsww;
    }

    /**
     * 点击查看详情 或者提交作品的  监听，
     */
    private class MyListenerDetail implements View.OnClickListener {

        /**
         * Row position captured at bind time and used to reread the list on click.
         */
        int mPosition;

        public MyListenerDetail(int inPosition) {
            mPosition = inPosition;
        }

        @Override
        public void onClick(View view) {
            // Logs two analytics events first. It then rereads the chapter at the captured
            // position, so the list's contents at click time decide the target.
            StatService.onEvent(context, "radingbook_detail_xiugai", "正在读-详情-修改作业", 1);
            Utils.statisticMTA(context, "YSX_course_normal", "course_normal_study", "B1_课程_上传作品");
            ResALLtoBookDelBeanNoTime.DataBean.ChaptersListEntity courseBookBean = list.get(mPosition);
            int jobnum = Integer.parseInt(courseBookBean.getJobNum());

            // State "1" with work opens the detail screen in modify mode (zuopintype "1") and
            // never adds the type extra.
            if (courseBookBean.getState().equals("1") && jobnum > 0) {

                Intent intent1 = new Intent(context, PlanDetailNoTimeActivity.class);
                intent1.putExtra("courseId", courseId);
                intent1.putExtra("coursename", courseBookBean.getProductChapterTitle());
                intent1.putExtra("chaptersid", courseBookBean.getProductChapterId());
                intent1.putExtra("moocChaptersid", courseBookBean.getMoocClassChaptersId());
                intent1.putExtra("moocClassId", courseBookBean.getMoocClassId());
                //是否是 修改作品 1是   0不是
                intent1.putExtra("zuopintype", "1");

                // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an
                // Activity.
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);

            } else {

                Intent intent = new Intent(context, PlanDetailNoTimeActivity.class);

                // Only state "1" with zero work adds the int extra type = 1; every other case
                // reaching this branch omits it.
                if (courseBookBean.getState().equals("1") && jobnum == 0) {
                    intent.putExtra("type", 1);
                }
                intent.putExtra("courseId", courseId);
                intent.putExtra("coursename", courseBookBean.getProductChapterTitle());
                intent.putExtra("chaptersid", courseBookBean.getProductChapterId());
                intent.putExtra("moocChaptersid", courseBookBean.getMoocClassChaptersId());
                intent.putExtra("moocClassId", courseBookBean.getMoocClassId());
                //是否是 修改作品 1是   0不是
                intent.putExtra("zuopintype", "0");

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * 点击 查看详情  的 监听
     */
    private class MyListener implements View.OnClickListener {

        /**
         * Row position captured at bind time.
         */
        int mPosition;

        public MyListener(int inPosition) {
            mPosition = inPosition;
        }


        @Override
        public void onClick(View view) {
            Utils.statisticMTA(context, "YSX_course_normal", "course_normal_study", "B1_课程_章节详情");
            StatService.onEvent(context, "radingbook_detail_seedetail", "正在读-详情-查看详情", 1);
            // Nothing opens while Utils.isLoadingUpJob reports true; the analytics events above
            // are logged either way.
            if (!Utils.isLoadingUpJob(context)) {
                ResALLtoBookDelBeanNoTime.DataBean.ChaptersListEntity courseBookBean = list.get(mPosition);
                Intent intent = new Intent(context, WayActivity.class);
                // Here chaptersid carries the MOOC class chapter id. The detail listener puts the
                // product chapter id in that extra.
                intent.putExtra("chaptersid", courseBookBean.getMoocClassChaptersId());
                intent.putExtra("courseId", courseId);
                context.startActivity(intent);
            }

        }
    }
}
