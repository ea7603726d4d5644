/*
 * Backs a two-level expandable list: each group is one course entry from MyLineBean, showing its
 * title and its work and praise counts, and its children are that course's timeline entries with
 * text, images and an optional voice clip. Pages of groups are appended through addMoreData, and
 * every lookup indexes the shared mList by the group and child positions the list passes in. Group
 * and child rows both reuse recycled views through one ViewHolder type kept in each view's tag.
 * Share taps on either level go through BookShareListener, which opens ShareActivity. Voice taps
 * hand the clip URL to RCjobVoicePlayClickListener, whose static playback state decides which
 * child row shows the playing animation.
 */
package com.zalletra.adapters;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.beanNew.MyLineBean;
import com.zalletra.listener.RCjobVoicePlayClickListener;
import com.zalletra.main.R;
import com.zalletra.main.ShareActivity;
import com.zalletra.utils.ImageUtil;
import com.zalletra.view.MyGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyLineExpandableListAdapter extends BaseExpandableListAdapter {


    /**
     * Used to inflate rows, read the border bitmap, build the child image-grid adapters and start
     * ShareActivity.
     */
    private Context context;
    /**
     * Course groups in display order, so group position n is mList.get(n). It starts as an empty
     * list, so the group count is 0 until the first page arrives.
     */
    private List<MyLineBean.DataBean.ListBean> mList = new ArrayList<>();


    /**
     * Appends the page after the groups already held rather than replacing them, then notifies so
     * the list asks again for counts and views. Passing the same page twice shows those courses
     * twice.
     */
    public void addMoreData(List<MyLineBean.DataBean.ListBean> list) {
        if (mList == null) {
            mList = new ArrayList();
            mList.addAll(list);
            notifyDataSetChanged();
        } else {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public MyLineExpandableListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose timeline list is null reports zero children, the same as an empty list.
        return mList == null || mList.get(groupPosition).getTimelineList() == null ? 0 : mList.get(groupPosition).getTimelineList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getTimelineList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Views are inflated and looked up only for a fresh row; a recycled row gets its holder
        // back from the tag. Every view bound below is set again on each call, so nothing from the
        // group previously shown in that row is left behind.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.myline_group_item, null);

            holder.ll_all = (LinearLayout) convertView.findViewById(R.id.ll_all);
            holder.iv_anim = (ImageView) convertView.findViewById(R.id.iv_anim);
            holder.ll_bottom = (LinearLayout) convertView.findViewById(R.id.ll_bottom);
            holder.iv_book_share = (ImageView) convertView.findViewById(R.id.iv_book_share);
            holder.tv_open = (TextView) convertView.findViewById(R.id.tv_open);
            holder.tv_book_title = (TextView) convertView.findViewById(R.id.tv_book_title);
            holder.tv_share_num = (TextView) convertView.findViewById(R.id.tv_share_num);
            holder.tv_study_num = (TextView) convertView.findViewById(R.id.tv_study_num);
            holder.tv_nojob = (TextView) convertView.findViewById(R.id.tv_nojob);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //判断isExpanded就可以控制是按下还是关闭，同时更换图片
        if (isExpanded) {
            // 收起
            holder.tv_open.setText("收起");
            holder.iv_anim.setImageResource(R.drawable.icon_meshow_blue_press);
        } else {
            // 查看全部
            holder.tv_open.setText("查看全部");
            holder.iv_anim.setImageResource(R.drawable.icon_meshow_blue);
        }
        // The text and icon above depend only on isExpanded; everything from here on depends on
        // this group's data.
        MyLineBean.DataBean.ListBean listBean = mList.get(groupPosition);
        holder.tv_book_title.setText(listBean.getCourseTitle());
        // Counts are joined into the label, e.g. a works count of 5 gives "完成作品 | 5份".
        holder.tv_share_num.setText("完成作品 | " + listBean.getWorksSetNum() + "份");
        holder.tv_study_num.setText("获赞 | " + listBean.getClassPraiseNum() + "个");

        // Exactly one of the expand bar and the no-work notice is visible: the bar when the course
        // has at least one timeline entry, the notice when the list is null or empty.
        if (listBean.getTimelineList() != null && listBean.getTimelineList().size() > 0) {
            holder.ll_bottom.setVisibility(View.VISIBLE);
            holder.tv_nojob.setVisibility(View.GONE);
        } else {
            holder.tv_nojob.setVisibility(View.VISIBLE);
            holder.ll_bottom.setVisibility(View.GONE);
        }
        // The share icon shows only when the course has a non-empty share URL; the click listener
        // is attached below in both cases.
        if ( listBean.getEncryptUrl().equals("") ) {
            holder.iv_book_share.setVisibility(View.GONE);
        } else {
            holder.iv_book_share.setVisibility(View.VISIBLE);
        }
        holder.iv_book_share.setTag(groupPosition);
        // API 16 and up use setBackground, older versions fall back to setBackgroundDrawable,
        // which is why the method carries @TargetApi. The border bitmap is read again on every
        // bind.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ) {
            holder.ll_all.setBackground(new BitmapDrawable(ImageUtil.readBitMap(context, R.drawable.icon_meshow_border)));
        } else {
            holder.ll_all.setBackgroundDrawable(new BitmapDrawable(ImageUtil.readBitMap(context, R.drawable.icon_meshow_border)));
        }

        // A child position of -1 marks a course-level share, so the listener reads the course's
        // fields instead of a timeline entry's.
        holder.iv_book_share.setOnClickListener(new BookShareListener(groupPosition, -1));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Child rows fill only the child-layout fields of the holder; the group-layout fields stay
        // null.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.myline_child_item, null);
            holder.view_line = convertView.findViewById(R.id.view);
            holder.tv_child_data = (TextView) convertView.findViewById(R.id.tv_child_data);
            holder.tv_child_time = (TextView) convertView.findViewById(R.id.tv_child_time);
            holder.tv_child_share = (TextView) convertView.findViewById(R.id.tv_child_share);
            holder.tv_child_title = (TextView) convertView.findViewById(R.id.tv_child_title);
            holder.tv_child_detail = (TextView) convertView.findViewById(R.id.tv_child_detail);

            holder.rl_voice = (RelativeLayout) convertView.findViewById(R.id.rl_voice);
            holder.voice_time = (TextView) convertView.findViewById(R.id.voice_time);
            holder.voice_img = (ImageView) convertView.findViewById(R.id.voice_img);

            holder.img_child_only_one = (ImageView) convertView.findViewById(R.id.img_child_only_one);

            // The grid is set non-clickable, unpressed and disabled once, at inflation; rebinding
            // never changes this.
            holder.child_mygridview = (MyGridView) convertView.findViewById(R.id.child_mygridview);
            holder.child_mygridview.setClickable(false);
            holder.child_mygridview.setPressed(false);
            holder.child_mygridview.setEnabled(false);
            holder.tv_child_zan = (TextView) convertView.findViewById(R.id.tv_child_zan);
            holder.tv_child_pinglun = (TextView) convertView.findViewById(R.id.tv_child_pinglun);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The divider line shows only above the first timeline entry of each group.
        if ( childPosition == 0 ) {
            holder.view_line.setVisibility(View.VISIBLE);
        } else {
            holder.view_line.setVisibility(View.GONE);
        }
        MyLineBean.DataBean.ListBean.TimelineListBean timeLineList = mList.get(groupPosition).getTimelineList().get(childPosition);
        holder.tv_child_data.setText(timeLineList.getFirstDate());
        holder.tv_child_time.setText(timeLineList.getSecondDate());
        holder.tv_child_title.setText(timeLineList.getTitle());
        String    txtContent = timeLineList.getContent();
        // Matches / : * ? < > | " newline and tab. The backslash only escapes the colon, so a
        // backslash in the content is kept. Example: "a/b:c\nd" becomes "abcd".
        String    regEx = "[/\\:*?<>|\"\n\t]"; // 定义正则表达式
        Pattern p = Pattern.compile(regEx); // 设置正则表达式
        // Null content is matched as an empty string, so the detail text becomes "" instead of
        // failing.
        Matcher m = p.matcher(txtContent == null ? "" : txtContent); // 获取 matcher 对象
        holder.tv_child_detail.setText(m.replaceAll(""));// 去掉回车、tab等字符
        holder.tv_child_zan.setText(timeLineList.getPraiseNum());
        holder.tv_child_pinglun.setText(timeLineList.getCommentNum());
        // Visibility is decided on the raw content, before the characters are stripped.
        if ( timeLineList.getContent() != null && !timeLineList.getContent().equals("") ) {
            holder.tv_child_detail.setVisibility(View.VISIBLE);
        } else {
            holder.tv_child_detail.setVisibility(View.GONE);
        }
        // The voice row shows only when audio info exists and its type is "1". The length is
        // followed by a double-quote mark, so a length of 12 shows as 12".
        if ( timeLineList.getAudioInfo() != null ) {
            if ( timeLineList.getAudioInfo().getAudioType() != null &&
                    timeLineList.getAudioInfo().getAudioType().equals("1") ) {
                holder.rl_voice.setVisibility(View.VISIBLE);
                holder.voice_time.setText(timeLineList.getAudioInfo().getAudioLength() + "\"");
            } else {
                holder.rl_voice.setVisibility(View.GONE);
            }
        } else {
            holder.rl_voice.setVisibility(View.GONE);
        }


        // Layout is chosen by image count. Two or more go to the grid with a new adapter on each
        // bind; the local mList here is this entry's image list, not the adapter's groups. Exactly
        // one loads the small image into the single ImageView. Null or empty hides both.
        if ( timeLineList.getImgUrl() != null && timeLineList.getImgUrl().size() >= 2 ) {
            holder.img_child_only_one.setVisibility(View.GONE);
            holder.child_mygridview.setVisibility(View.VISIBLE);
            List<MyLineBean.DataBean.ListBean.TimelineListBean.ImgUrlBean> mList = timeLineList.getImgUrl();
            MyLineChildGridViewAdapter gridViewAdapter = new MyLineChildGridViewAdapter(context, mList);
            holder.child_mygridview.setAdapter(gridViewAdapter);
        } else if ( timeLineList.getImgUrl() != null && timeLineList.getImgUrl().size() == 1 ) {
            holder.img_child_only_one.setVisibility(View.VISIBLE);
            holder.child_mygridview.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(timeLineList.getImgUrl().get(0).getSmallImg(), holder.img_child_only_one);
        } else {
            holder.img_child_only_one.setVisibility(View.GONE);
            holder.child_mygridview.setVisibility(View.GONE);
        }
        // 判读 语音和 图片 有 才有 分享功能
        if ( timeLineList.getAudioInfo() != null && timeLineList.getAudioInfo().getAudioType() != null ) {
            // Audio info with any non-null type enables sharing, not just type "1", so the share
            // button can appear while the voice row is hidden.
            holder.tv_child_share.setVisibility(View.VISIBLE);
        } else if ( timeLineList.getImgUrl() != null && timeLineList.getImgUrl().size() > 0 ) {
            holder.tv_child_share.setVisibility(View.VISIBLE);
        } else {
            holder.tv_child_share.setVisibility(View.GONE);
        }
        // The listener is rebuilt on each bind so a recycled row shares the entry it now shows,
        // not the one it first showed.
        holder.tv_child_share.setTag(childPosition);
        holder.tv_child_share.setOnClickListener(new BookShareListener(groupPosition, childPosition));
        // Null when the entry has no audio info. The voice listener is attached to rl_voice even
        // when that row is hidden.
        String audioUrl = timeLineList.getAudioInfo() == null ? null : timeLineList.getAudioInfo().getAudioUrl();
        holder.rl_voice.setOnClickListener(new RCjobVoicePlayClickListener(audioUrl, holder.voice_img, this, context));
        // Recycled rows must have their icon reset on every bind. If the static playMsgId equals
        // this entry's URL and playback is on, the animation drawable is set and started again;
        // otherwise the idle play icon is shown.
        if ( RCjobVoicePlayClickListener.playMsgId != null
                && RCjobVoicePlayClickListener.playMsgId.equals(audioUrl) && RCjobVoicePlayClickListener.isPlaying ) {
            holder.voice_img.setImageResource(R.drawable.voice_job_anim);
            AnimationDrawable voiceAnimation = (AnimationDrawable) holder.voice_img.getDrawable();
            voiceAnimation.start();
        } else {
            holder.voice_img.setImageResource(R.drawable.icon_submit_voi_play);

        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Shared by group and child rows; each holder fills only the fields of the layout it was
     * created with.
     */
    static class ViewHolder {
        LinearLayout ll_all, ll_bottom;
        TextView tv_open;// 查看全部
        TextView tv_book_title;
        TextView tv_share_num;
        TextView tv_study_num;
        TextView tv_child_data;
        TextView tv_child_time;
        TextView tv_child_share;
        TextView tv_child_title;
        TextView tv_child_detail;
        ImageView iv_anim;
        ImageView iv_book_share;
        ImageView img_child_only_one;
        MyGridView child_mygridview;
        TextView tv_child_zan;
        TextView tv_child_pinglun;
        TextView tv_nojob;
        View view_line;
        //语音
        RelativeLayout rl_voice;
        TextView voice_time;
        ImageView voice_img;
    }

    /**
     * Keeps the positions from bind time and reads mList only when tapped, so it sends whatever
     * entry sits at those positions then.
     */
    private class BookShareListener implements View.OnClickListener {

        int groupPosition, childPosition;

        public BookShareListener(int groupPosition, int childPosition) {
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
        }

        @Override

        public void onClick(View v) {

            String title;
            String objectContent;
            String url;
            String timeLineId;
            // At course level the object title, content and share URL are read, and the product id
            // goes into the timeLineId extra.
            if ( childPosition == -1 ) {
                title = mList.get(groupPosition).getObjectTitle();//课本的标题
                objectContent = mList.get(groupPosition).getObjectContent();
                url = mList.get(groupPosition).getEncryptUrl();//课本分享url
                timeLineId = mList.get(groupPosition).getProductId();
            } else {
                title = mList.get(groupPosition).getTimelineList().get(childPosition).getObjectTitle();//作业title
                objectContent = mList.get(groupPosition).getTimelineList().get(childPosition).getObjectContent();
                url = mList.get(groupPosition).getTimelineList().get(childPosition).getEncryptUrl();//分享url
                timeLineId = mList.get(groupPosition).getTimelineList().get(childPosition).getTimelineId();
            }
            // Both levels send the same five extras, with type fixed to "2".
            context.startActivity(new Intent(context, ShareActivity.class)
                    .putExtra("title", title)
                    .putExtra("objectContent", objectContent)
                    .putExtra("url", url)
                    .putExtra("timeLineId", timeLineId)
                    .putExtra("type", "2")
            );
        }
    }
}
