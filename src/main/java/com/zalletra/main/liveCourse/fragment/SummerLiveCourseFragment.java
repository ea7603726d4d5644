/*
 * Shows one list of reading-course chapters: in-progress lessons when the "type" argument is 0,
 * ended lessons when it is 1. The host pushes rows in through setLiveDataChange or
 * setBackDataChange, which copy them into this fragment's own lists and hand those lists to the
 * matching adapter. Click handlers read the same lists by adapter position. Each click first
 * checks a stored registration property and, if it is empty, only shows a toast. Otherwise a row
 * tap opens the chapter detail screen, and the state button opens the live room or the playback
 * screen and sends a study log. Calls must run in this order: onCreate reads the arguments,
 * initViews builds the adapters and only then can the setters fill them.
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
import com.zalletra.main.R;
import com.zalletra.main.base.BaseFragmentMvp;
import com.zalletra.main.liveCourse.LivePresenter;
import com.zalletra.main.liveCourse.activity.LiveBackRomeActivity;
import com.zalletra.main.liveCourse.activity.LiveRoomActivity;
import com.zalletra.main.liveCourse.activity.SummerLiveCourseDetailActivity;
import com.zalletra.main.liveCourse.adapter.ReadMethodLivedAdapter;
import com.zalletra.main.liveCourse.adapter.ReadMethodLivingAdapter;
import com.zalletra.main.liveCourse.bean.ReadingLiveCourseBean;
import com.zalletra.recymanager.LinearLayoutTryCManager;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.StoreUtils;

import java.util.ArrayList;
import java.util.List;

public class SummerLiveCourseFragment extends BaseFragmentMvp<LivePresenter> {
    /**
     * Any value other than 0 or 1 leaves the RecyclerView with no adapter, because the switch in
     * initViews has no default branch.
     */
    private int type = 0;//0直播 1 回放
    private Context context;
    private ReadMethodLivedAdapter rcyLivedAdapter;
    private ReadMethodLivingAdapter rcyLivingAdapter;
    /**
     * Comes from the arguments and is only forwarded to the detail screen.
     */
    private String moocClassId;
    /**
     * Stays null until a setter runs, and is then forwarded to the detail screen as "courseTitle".
     */
    private String courseTitle;
    /**
     * Click handlers index this list by adapter position, so it must hold the same rows, in the
     * same order, that the in-progress adapter displays.
     */
    private List<ReadingLiveCourseBean.DataBean.ProgressListBean> mPlayLiveList = new ArrayList<>();
    /**
     * Has the same role for the ended adapter. Here a row's "isExpire" field decides whether
     * playback may start.
     */
    private List<ReadingLiveCourseBean.DataBean.EndListBean> mPlaybackList = new ArrayList<>();
    /**
     * Inflated once. Whichever setter finds its list empty attaches this view to its own adapter.
     */
    private RelativeLayout emptyView;
    /**
     * The image inside the empty view. Each setter swaps in its own picture before showing it.
     */
    private ImageView iv_black_ii;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected LivePresenter createPresenter() {
        return null;
    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept for the later StoreUtils and ImageUtil calls, which need a Context.
        context = getActivity();
        return inflater.inflate(R.layout.fragment_rcy_live, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null here. A missing "type" reads as 0 and a missing
        // "moocClassId" reads as null.
        Bundle b = getArguments();
        type = b.getInt("type");
        moocClassId = b.getString("moocClassId");
    }

    @Override
    protected void bindViews(View view) {

    }

    @Override
    protected void initViews() {
        LinearLayoutTryCManager linearLayoutManager = new LinearLayoutTryCManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Inflated without a parent so that an adapter can adopt it later through setEmptyView.
        emptyView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.ui_empty_view_live, null);
        iv_black_ii = (ImageView) emptyView.findViewById(R.id.iv_black_ii);
        // Both adapters are built whatever the type is, because initListeners registers listeners
        // on both and would otherwise fail on a null.
        rcyLivingAdapter = new ReadMethodLivingAdapter(null);
        rcyLivedAdapter = new ReadMethodLivedAdapter(null);
        switch (type) {
            case 0:
                recyclerView.setAdapter(rcyLivingAdapter);
                break;
            case 1:
                recyclerView.setAdapter(rcyLivedAdapter);
                break;
        }

    }

    @Override
    protected void initListeners() {
        rcyLivingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Runs before every navigation. An empty stored value blocks the action and shows
                // a toast saying the account is logged in elsewhere.
                if (TextUtils.isEmpty(StoreUtils.getProperty(context, "KEY_REG_NUMBER"))) {
                    showToast("您已在其他端登录");
                } else {
                    // The position is used directly as an index into mPlayLiveList. For example,
                    // the third visible row (position 2) reads mPlayLiveList.get(2).
                    String productChaperId = mPlayLiveList.get(position).getProductChapterId();
                    String startCourseTime = mPlayLiveList.get(position).getStartCourseTime();
                    String teacherName = mPlayLiveList.get(position).getTeacherName();
                    String title = mPlayLiveList.get(position).getTitle();
                    // The value 0 for "type" tells the detail screen that the chapter is in
                    // progress.
                    startActivity(new Intent(getActivity(), SummerLiveCourseDetailActivity.class)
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
                if (TextUtils.isEmpty(StoreUtils.getProperty(context, "KEY_REG_NUMBER"))) {
                    showToast("您已在其他端登录");
                } else {
                    String productChaperId = mPlayLiveList.get(position).getProductChapterId();
                    String startCourseTime = mPlayLiveList.get(position).getStartCourseTime();
                    String teacherName = mPlayLiveList.get(position).getTeacherName();
                    String title = mPlayLiveList.get(position).getTitle();
                    // Child clicks are told apart by view id. A click from any other registered
                    // child view does nothing.
                    if (view.getId() == R.id.tv_course_detail) {
                        startActivity(new Intent(getActivity(), SummerLiveCourseDetailActivity.class)
                                .putExtra("type", 0)
                                .putExtra("moocClassId", moocClassId)
                                .putExtra("productChaperId", productChaperId)
                                .putExtra("startCourseTime", startCourseTime)
                                .putExtra("teacherName", teacherName)
                                .putExtra("title", title)
                                .putExtra("courseTitle", courseTitle));
                    } else if (view.getId() == R.id.tv_course_state) {
                        // The row's user name, room id, avatar and sign are passed to the live
                        // room, so that screen relies on these fields of the row.
                        Intent i = new Intent(getActivity(), LiveRoomActivity.class);
                        i.putExtra("user_name", mPlayLiveList.get(position).getUserName());
                        i.putExtra("roomId", mPlayLiveList.get(position).getRoomId());
                        i.putExtra("userAvatar", mPlayLiveList.get(position).getUserAvatar());
                        i.putExtra("sign", mPlayLiveList.get(position).getSign());
                        i.putExtra("title", title);
                        startActivity(i);
                        // Each log entry is a "key:value" string, and the list is sent under the
                        // "course_live" category.
                        ArrayList<String> logList = new ArrayList<>();
                        logList.add("pt:阅读方法特训课");
                        logList.add("event_type:study");
                        logList.add("bhv_type:click");
                        logList.add("bhv_name:进入教室");
                        logList.add("chaper_id:" + mPlayLiveList.get(position).getProductChapterId());
                        LogCollectUtils.putClientToService(getActivity(), "course_live", logList);
                    }
                }
            }
        });
        rcyLivedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.isEmpty(StoreUtils.getProperty(context, "KEY_REG_NUMBER"))) {
                    showToast("您已在其他端登录");
                } else {
                    // Mirrors the in-progress handler but reads mPlaybackList and passes 1 as
                    // "type".
                    String productChaperId = mPlaybackList.get(position).getProductChapterId();
                    String startCourseTime = mPlaybackList.get(position).getStartCourseTime();
                    String teacherName = mPlaybackList.get(position).getTeacherName();
                    String title = mPlaybackList.get(position).getTitle();
                    startActivity(new Intent(getActivity(), SummerLiveCourseDetailActivity.class)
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
                if (TextUtils.isEmpty(StoreUtils.getProperty(context, "KEY_REG_NUMBER"))) {
                    showToast("您已在其他端登录");
                } else {
                    String productChaperId = mPlaybackList.get(position).getProductChapterId();
                    String startCourseTime = mPlaybackList.get(position).getStartCourseTime();
                    String teacherName = mPlaybackList.get(position).getTeacherName();
                    String title = mPlaybackList.get(position).getTitle();
                    // Read before the branch but only used for the state button.
                    String isExpire = mPlaybackList.get(position).getIsExpire();
                    if (view.getId() == R.id.tv_course_detail) {
                        startActivity(new Intent(getActivity(), SummerLiveCourseDetailActivity.class)
                                .putExtra("type", 1)
                                .putExtra("moocClassId", moocClassId)
                                .putExtra("productChaperId", productChaperId)
                                .putExtra("startCourseTime", startCourseTime)
                                .putExtra("teacherName", teacherName)
                                .putExtra("title", title)
                                .putExtra("courseTitle", courseTitle));
                    } else if (view.getId() == R.id.tv_course_state) {
                        // Only the exact string "1" counts as expired. Null or any other value
                        // lets playback start.
                        if ("1".equals(isExpire)) {
                            showToast("课程已过期");
                        } else {
                            Intent i = new Intent(getActivity(), LiveBackRomeActivity.class);
                            // The row's room id goes out under the key "classId", together with
                            // the room token and session id that the playback screen needs.
                            i.putExtra("classId", mPlaybackList.get(position).getRoomId());
                            i.putExtra("token", mPlaybackList.get(position).getRoomToken());
                            i.putExtra("sessionId", mPlaybackList.get(position).getSessionId());
                            i.putExtra("title", title);
                            startActivity(i);
                            ArrayList<String> logList = new ArrayList<>();
                            logList.add("pt:阅读方法特训课");
                            logList.add("event_type:study");
                            logList.add("bhv_type:click");
                            // Same log shape as the live-room entry. Only the behaviour name
                            // differs, and the entry is sent only when playback actually starts.
                            logList.add("bhv_name:观看回放");
                            logList.add("chaper_id:" + mPlaybackList.get(position).getProductChapterId());
                            LogCollectUtils.putClientToService(getActivity(), "course_live", logList);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Replaces the in-progress rows. With three rows, mPlayLiveList ends up holding those three
     * and the adapter shows them. With null or an empty list, the list is cleared and the empty
     * view is shown.
     */
    public void setLiveDataChange(List<ReadingLiveCourseBean.DataBean.ProgressListBean> playLiveList, String title) {
        // Guards against null only for the log message. The branches below handle a null list on
        // their own.
        LogUtil.e("ddddddd11", (playLiveList != null ? playLiveList.size() : 0) + "//" + rcyLivingAdapter);
        this.courseTitle = title;
        // Cleared before the adapter check. A call made before initViews therefore drops the rows
        // instead of keeping them for later.
        mPlayLiveList.clear();
        if (playLiveList != null && playLiveList.size() > 0 && rcyLivingAdapter != null) {
            mPlayLiveList.addAll(playLiveList);
            rcyLivingAdapter.setNewData(mPlayLiveList);
        } else if (rcyLivingAdapter != null) {
            // The empty-state picture for the in-progress list, which is different from the one
            // used for ended lessons.
            iv_black_ii.setImageBitmap(ImageUtil.readBitMap(context, R.mipmap.ic_ydzbkzy_kzt));
            // The notify call comes before the empty view is attached, so any rows the adapter
            // still held are redrawn from the now-cleared data.
            rcyLivingAdapter.notifyDataSetChanged();
            rcyLivingAdapter.setEmptyView(emptyView);
        }
    }

    /**
     * Replaces the ended rows. The list must be non-null, since its size is read at once.
     */
    public void setBackDataChange(List<ReadingLiveCourseBean.DataBean.EndListBean> playbackList, String title) {
        LogUtil.e("ddddddd", playbackList.size() + "//");
        this.courseTitle = title;
        mPlaybackList.clear();
        // Unlike the in-progress setter, this stores the rows even while the adapter is not yet
        // built, but the adapter only receives them on a later call.
        mPlaybackList.addAll(playbackList);
        if (rcyLivedAdapter != null) {
            rcyLivedAdapter.notifyDataSetChanged();
            // With zero rows, the empty view is shown with the ended-list picture. Otherwise the
            // stored rows become the adapter's data.
            if (mPlaybackList.size() > 0) {
                rcyLivedAdapter.setNewData(mPlaybackList);
            } else {
                iv_black_ii.setImageBitmap(ImageUtil.readBitMap(context, R.mipmap.ic_ydzbkzy_kzt_no));
                rcyLivedAdapter.setEmptyView(emptyView);
            }
        }
    }
}
