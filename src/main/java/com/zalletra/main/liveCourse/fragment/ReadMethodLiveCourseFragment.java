/*
 * Lists one tab of reading-method live course chapters: argument type 0 shows in-progress chapters
 * and type 1 shows ended chapters with playback. onCreate reads the type and moocClassId.
 * initViews builds both adapters but attaches only the one that matches type, and initListeners
 * wires clicks on both, so it needs the adapters initViews creates. The host pushes data through
 * setLiveDataChange or setBackDataChange, which copy it into this fragment's own lists; the click
 * handlers index those lists by position. Each click first checks a stored registration value,
 * then opens the detail screen, the live room or the playback room, and logs an event for the last
 * two.
 */
package com.zalletra.main.liveCourse.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.main.R;
import com.zalletra.main.liveCourse.activity.LiveBackRomeActivity;
import com.zalletra.main.liveCourse.activity.LiveRoomActivity;
import com.zalletra.main.liveCourse.activity.ReadMethodLiveCourseDetailActivity;
import com.zalletra.main.liveCourse.adapter.ReadMethodLivedAdapter;
import com.zalletra.main.liveCourse.adapter.ReadMethodLivingAdapter;
import com.zalletra.main.liveCourse.bean.ReadingLiveCourseBean;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.StoreUtils;

import java.util.ArrayList;
import java.util.List;

public class ReadMethodLiveCourseFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private Context context;
    /**
     * 0 attaches the live adapter and 1 the playback adapter; any other value attaches neither,
     * though both are still built and wired.
     */
    private int type;
    /**
     * Passed unchanged into every detail-screen intent.
     */
    private String moocClassId;
    /**
     * One empty view shared by both adapters; whichever setter finds no data attaches it and swaps
     * its image to match the tab.
     */
    private RelativeLayout emptyView;
    private ReadMethodLivingAdapter rcyLivingAdapter;
    /**
     * Fragment-owned copies that the setters refill; the adapters receive these same list objects
     * through setNewData, and click positions index into them.
     */
    private List<ReadingLiveCourseBean.DataBean.ProgressListBean> mPlayLiveList = new ArrayList<>();
    private List<ReadingLiveCourseBean.DataBean.EndListBean> mPlaybackList = new ArrayList<>();
    private ReadMethodLivedAdapter rcyLivedAdapter;
    private ImageView iv_black_ii;
    /**
     * Set by the most recent data push and forwarded as courseTitle to the detail screen.
     */
    private String courseTitle;

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept for the layout manager, the stored-property lookups in every click handler and the
        // empty-state image loading.
        context = getActivity();
        return inflater.inflate(R.layout.fragment_rcy_live, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "type" reads as 0, so the in-progress list is shown; a missing "moocClassId"
        // leaves the field null.
        Bundle b = getArguments();
        type = b.getInt("type");
        moocClassId = b.getString("moocClassId");


    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void bindViews(View view) {

    }

    @Override
    protected void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        /**空view*/
        emptyView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.ui_empty_view_live, null);
        iv_black_ii = (ImageView) emptyView.findViewById(R.id.iv_black_ii);
        // Both start with no data and are created whatever the type, so initListeners and both
        // setters can reference either one.
        rcyLivingAdapter = new ReadMethodLivingAdapter(null);
        rcyLivedAdapter = new ReadMethodLivedAdapter(null);
        switch (type) {
            case 0:
                recyclerView.setAdapter(rcyLivingAdapter);
                break;
            case 1:
                recyclerView.setAdapter(rcyLivedAdapter);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListeners() {
        rcyLivingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When the stored KEY_REG_NUMBER is empty, the handler shows the "logged in on
                // another device" toast and opens nothing; the same check guards all four
                // handlers.
                String property = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
                if (TextUtils.isEmpty(property)) {
                    showToast("您已在其他端登录");
                } else {
                    /**正在直播 */
                    String productChaperId = mPlayLiveList.get(position).getProductChapterId();
                    String startCourseTime = mPlayLiveList.get(position).getStartCourseTime();
                    String teacherName = mPlayLiveList.get(position).getTeacherName();
                    String title = mPlayLiveList.get(position).getTitle();
                    // type 0 marks the detail request as coming from the in-progress list; the
                    // ended list sends 1 with otherwise identical extras.
                    startActivity(new Intent(getActivity(), ReadMethodLiveCourseDetailActivity.class)
                            .putExtra("type", 0)
                            .putExtra("moocClassId", moocClassId)
                            .putExtra("productChaperId", productChaperId)
                            .putExtra("startCourseTime", startCourseTime)
                            .putExtra("teacherName", teacherName)
                            .putExtra("title", title)
                            .putExtra("courseTitle", courseTitle));
                }
            }
        });
        rcyLivingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String property = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
                if (TextUtils.isEmpty(property)) {
                    showToast("您已在其他端登录");
                } else {
                    /**正在直播 */
                    String productChaperId = mPlayLiveList.get(position).getProductChapterId();
                    String startCourseTime = mPlayLiveList.get(position).getStartCourseTime();
                    String teacherName = mPlayLiveList.get(position).getTeacherName();
                    String title = mPlayLiveList.get(position).getTitle();
                    // Only two child views react: tv_course_detail opens the same detail screen as
                    // a row tap, and tv_course_state enters the live room; any other child id does
                    // nothing.
                    if (view.getId() == R.id.tv_course_detail) {
                        startActivity(new Intent(getActivity(), ReadMethodLiveCourseDetailActivity.class)
                                .putExtra("type", 0)
                                .putExtra("moocClassId", moocClassId)
                                .putExtra("productChaperId", productChaperId)
                                .putExtra("startCourseTime", startCourseTime)
                                .putExtra("teacherName", teacherName)
                                .putExtra("title", title)
                                .putExtra("courseTitle", courseTitle));
                    } else if (view.getId() == R.id.tv_course_state) {
                        /**直播 */
                        Intent i = new Intent(getActivity(), LiveRoomActivity.class);
                        // The live room receives the user name, room id, avatar and sign from the
                        // chapter bean plus the title, but no moocClassId.
                        i.putExtra("user_name", mPlayLiveList.get(position).getUserName());
                        i.putExtra("roomId", mPlayLiveList.get(position).getRoomId());
                        i.putExtra("userAvatar", mPlayLiveList.get(position).getUserAvatar());
                        i.putExtra("sign", mPlayLiveList.get(position).getSign());
                        i.putExtra("title", title);
                        startActivity(i);
                        /**统计 */
                        ArrayList<String> lostBehavior = new ArrayList<>();
                        // pt names the course (reading-method training) and bhv_name the action,
                        // here entering the classroom.
                        lostBehavior.add("pt:" + "阅读方法特训课");
                        lostBehavior.add("event_type:" + "study");
                        lostBehavior.add("bhv_type:" + "click");
                        lostBehavior.add("bhv_name:" + "进入教室");
                        lostBehavior.add("chaper_id:" + mPlayLiveList.get(position).getProductChapterId());
                        LogCollectUtils.putClientToService(getActivity(), "course_live", lostBehavior);
                    }
                }
            }
        });
        rcyLivedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String property = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
                if (TextUtils.isEmpty(property)) {
                    showToast("您已在其他端登录");
                } else {
                    // Same lookup as the live list, but against mPlaybackList and with type 1 for
                    // the detail screen.
                    String productChaperId = mPlaybackList.get(position).getProductChapterId();
                    String startCourseTime = mPlaybackList.get(position).getStartCourseTime();
                    String teacherName = mPlaybackList.get(position).getTeacherName();
                    String title = mPlaybackList.get(position).getTitle();
                    startActivity(new Intent(getActivity(), ReadMethodLiveCourseDetailActivity.class)
                            .putExtra("type", 1)
                            .putExtra("moocClassId", moocClassId)
                            .putExtra("productChaperId", productChaperId)
                            .putExtra("startCourseTime", startCourseTime)
                            .putExtra("teacherName", teacherName)
                            .putExtra("title", title)
                            .putExtra("courseTitle", courseTitle));
                }
            }
        });
        rcyLivedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String property = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
                if (TextUtils.isEmpty(property)) {
                    showToast("您已在其他端登录");
                } else {
                    String productChaperId = mPlaybackList.get(position).getProductChapterId();
                    String startCourseTime = mPlaybackList.get(position).getStartCourseTime();
                    String teacherName = mPlaybackList.get(position).getTeacherName();
                    String title = mPlaybackList.get(position).getTitle();
                    // isExpire is a String flag; only the exact value "1" blocks playback, so null
                    // or any other value lets it start.
                    String isExpire = mPlaybackList.get(position).getIsExpire();
                    // The detail button skips the expiry check, so expired chapters still open
                    // their detail screen.
                    if (view.getId() == R.id.tv_course_detail) {
                        startActivity(new Intent(getActivity(), ReadMethodLiveCourseDetailActivity.class)
                                .putExtra("type", 1)
                                .putExtra("moocClassId", moocClassId)
                                .putExtra("productChaperId", productChaperId)
                                .putExtra("startCourseTime", startCourseTime)
                                .putExtra("teacherName", teacherName)
                                .putExtra("title", title)
                                .putExtra("courseTitle", courseTitle));
                    } else if (view.getId() == R.id.tv_course_state) {
                        if ("1".equals(isExpire)) {
                            showToast("课程已过期");
                        } else {
                            /**回放 */
                            Intent i = new Intent(getActivity(), LiveBackRomeActivity.class);
                            i.putExtra("classId", mPlaybackList.get(position).getRoomId());
                            i.putExtra("token", mPlaybackList.get(position).getRoomToken());
                            i.putExtra("sessionId", mPlaybackList.get(position).getSessionId());
                            i.putExtra("title", title);
                            startActivity(i);
                            /**统计 */
                            ArrayList<String> lostBehavior = new ArrayList<>();
                            lostBehavior.add("pt:" + "阅读方法特训课");
                            lostBehavior.add("event_type:" + "study");
                            lostBehavior.add("bhv_type:" + "click");
                            // Same log shape as entering the live room, with bhv_name set to
                            // watching playback.
                            lostBehavior.add("bhv_name:" + "观看回放");
                            lostBehavior.add("chaper_id:" + mPlaybackList.get(position).getProductChapterId());
                            LogCollectUtils.putClientToService(getActivity(), "course_live", lostBehavior);
                        }
                    }
                }
            }
        });
    }

    public void setLiveDataChange(List<ReadingLiveCourseBean.DataBean.ProgressListBean> playLiveList, String title) {
        // The size expression accepts a null list, logging 0 for it.
        LogUtil.e("ddddddd11", (playLiveList == null ? 0 : playLiveList.size()) + "//" + rcyLivingAdapter);
        courseTitle = title;
        // Cleared first so an empty or null push removes old rows; courseTitle is updated in every
        // case.
        mPlayLiveList.clear();
        // rcyLivingAdapter is null until initViews runs; a push before then leaves mPlayLiveList
        // empty and shows nothing.
        if (playLiveList != null && playLiveList.size() > 0 && rcyLivingAdapter != null) {
            mPlayLiveList.addAll(playLiveList);
            // The adapter gets mPlayLiveList itself, so adapter positions and the click handlers'
            // mPlayLiveList.get(position) refer to the same rows.
            rcyLivingAdapter.setNewData(mPlayLiveList);
        } else if (rcyLivingAdapter != null) {
            // Empty case: the live-tab empty image is loaded into the shared empty view before it
            // is attached, then the adapter redraws to show it.
            iv_black_ii.setImageBitmap(ImageUtil.readBitMap(context, R.mipmap.ic_ydzbkzy_kzt));
            rcyLivingAdapter.setEmptyView(emptyView);
            rcyLivingAdapter.notifyDataSetChanged();
        }
    }

    public void setBackDataChange(List<ReadingLiveCourseBean.DataBean.EndListBean> playbackList, String title) {
        LogUtil.e("ddddddd", playbackList.size() + "//");
        courseTitle = title;
        // Unlike the live setter, the copy happens before the adapter check, so data pushed before
        // initViews stays in mPlaybackList, but the adapter only receives it on a later push.
        mPlaybackList.clear();
        mPlaybackList.addAll(playbackList);
        if (rcyLivedAdapter != null) {
            // The refresh runs before the branch; for a non-empty list setNewData then replaces
            // the adapter data, and for an empty one this refresh plus the empty view is what
            // appears.
            rcyLivedAdapter.notifyDataSetChanged();
            if (mPlaybackList.size() > 0) {
                rcyLivedAdapter.setNewData(mPlaybackList);
            } else {
                // A different image from the live tab's empty state, so the shared empty view
                // shows which list has no entries.
                iv_black_ii.setImageBitmap(ImageUtil.readBitMap(context, R.mipmap.ic_ydzbkzy_kzt_no));
                rcyLivedAdapter.setEmptyView(emptyView);
            }
        }
    }
}
