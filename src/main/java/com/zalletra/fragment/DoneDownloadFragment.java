/*
 * Shows the finished downloads, built from two sources: video groups from the Polyv download
 * database, in reversed order, and audio groups counted per grade from the DAILY_DOWNLOAD_FILE_GD
 * table, with the audio groups placed first. The list reloads from both sources when the service
 * is first created, on resume, when the fragment becomes visible after onCreate, and whenever a
 * "DownLoadDelete" broadcast arrives. To delete, the host activity opens the edit bar through
 * showEditorRel, the user checks items and taps delete, and delListData removes records and files
 * on a worker thread. delListData then posts message 0, so that afterDelListData prunes mList,
 * refreshes the adapter, broadcasts "DownLoadDelete" and closes the edit bar on the main thread.
 * The host activity must implement DownActivityEditerBtnListener, because onAttach casts it and
 * the empty-view toggles call it.
 */
package com.zalletra.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.easefun.polyvsdk.video.download.PolyvDBservice;
import com.zalletra.adapters.DownloadDoneListAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.DownLoadListGroupBean;
import com.zalletra.controller.GreenDaoManager;
import com.zalletra.greenDaoDb.DailyDownloadFileGd;
import com.zalletra.greenDaoDb.DailyDownloadFileGdDao;
import com.zalletra.interfaces.DownActivityEditerBtnListener;
import com.zalletra.main.DailySentenceDownStudyActivityNotification;
import com.zalletra.main.DownloadOneDeatailActivity;
import com.zalletra.main.R;
import com.zalletra.utils.FileUtil;
import com.zalletra.view.SwiploadFooterView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 类：(已经下载列表)
 */

public class DoneDownloadFragment extends BaseFragment {
    private SwipeToLoadLayout swipeToLoadLayout;
    private ListView listView;
    private Context mContext;
    /**
     * Rebuilt by getDataFromSql and handed to a new adapter on each non-empty reload; item clicks
     * index into it by list position.
     */
    private LinkedList<DownLoadListGroupBean> mList;
    /**
     * Checked video groups whose database records were deleted on the worker thread;
     * afterDelListData removes them from mList and clears this list on the main thread.
     */
    private LinkedList<DownLoadListGroupBean> mDeleList = new LinkedList<>();//删除了的数据
    /**
     * Checked audio-grade groups gathered by delListData; afterDelListData removes them from mList
     * and then clears this list.
     */
    private List<DownLoadListGroupBean> mp3DelList = new ArrayList<DownLoadListGroupBean>();//音频删除数据

    private DownloadDoneListAdapter adapter;
    private PolyvDBservice service;
    private TextView tv_selAll, tv_del;
    private LinearLayout rel_editor;//下拉操作栏
    private DownActivityEditerBtnListener editerBtnListener;//编辑,取消
    private RelativeLayout rel_empty;

    private BroadcastReceiver broadcastReceiver;
    /**
     * Set at the end of onCreate, so a visibility hint that arrives before creation does not
     * trigger a reload.
     */
    private boolean isCreate = false;


    /**
     * Receives message 0 from delListData's worker thread so that the list and views are updated
     * on the main thread; onDestroy nulls the field, which makes the check skip late messages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0 && handler != null) {//删除完成后
                afterDelListData();
            }

        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("setUserVisibleHint", isVisibleToUser + "");
        if (isCreate) {//当前已被创建
            if (isVisibleToUser) {//用户看见了此界面
                // listView is null until bindViews runs, and the listener is null until onAttach,
                // so the reload waits for both.
                if (listView != null && editerBtnListener != null) {
                    getDataFromSql();
                }
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the hosting activity does not implement
        // DownActivityEditerBtnListener.
        editerBtnListener = (DownActivityEditerBtnListener) activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Reloads on every "DownLoadDelete" broadcast, including the one this fragment sends
        // itself from afterDelListData.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.e("delDL", " //1  ");
                getDataFromSql();
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("DownLoadDelete");//删除广播
        // Registered on the activity context and unregistered in onDestroy with that same context.
        mContext.registerReceiver(broadcastReceiver, intentFilter);
        isCreate = true;
    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_done_download_list, container, false);
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
    }

    @Override
    protected void bindViews(View view) {
        rel_empty = (RelativeLayout) view.findViewById(R.id.rel_empty);
        rel_editor = (LinearLayout) view.findViewById(R.id.rel_editor);//下拉操作栏
        rel_editor.setVisibility(View.GONE);
        tv_selAll = (TextView) view.findViewById(R.id.tv_selAll);
        tv_del = (TextView) view.findViewById(R.id.tv_del);
        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        SwiploadFooterView swiploadFooterView = (SwiploadFooterView) view.findViewById(R.id.swipe_load_more_footer);
        swipeToLoadLayout.setLoadMoreFooterView(swiploadFooterView);
        // Load-more is disabled, and the listener set in initListeners ends any load at once.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        listView = (ListView) view.findViewById(R.id.swipe_target);
    }

    @Override
    protected void initViews() {
        swipeToLoadLayout.setLoadMoreCompleteDelayDuration(1000);
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // getDataFromSql dereferences service, so this assignment has to happen before any reload.
        service = new PolyvDBservice(getActivity());
        getDataFromSql();
    }

    @Override
    public void onResume() {
        super.onResume();
        getDataFromSql();
    }

    //从数据库获取数据
    private  void getDataFromSql() {
        mList = service.getDownloadFilesByGroup();
        if (mList == null) {
            mList = new LinkedList<DownLoadListGroupBean>();
        }
        // Reverses the grouped Polyv result; for example, groups returned as A, B, C are shown as
        // C, B, A.
        Collections.reverse(mList);
        List<DownLoadListGroupBean> dailyDownGradeList = getDailyDownGradeList();
        if (dailyDownGradeList != null && dailyDownGradeList.size() > 0) {
            for (DownLoadListGroupBean bean : dailyDownGradeList) {
                bean.setIsmp3(true);
            }
            // Inserting at index 0 keeps the audio groups in ascending grade order ahead of the
            // videos; grades 1 and 3 plus videos C, B, A give [grade 1, grade 3, C, B, A].
            mList.addAll(0, dailyDownGradeList);
        }

        // mList cannot be null at this point. When it is empty, the existing adapter is only
        // notified and the empty page is shown instead.
        if (mList != null && mList.size() > 0) {
            adapter = new DownloadDoneListAdapter(mContext, false, mList);
            listView.setAdapter(adapter);
            hideEmptyView();
        } else {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            showEmptyView();
        }
    }

    private List<DownLoadListGroupBean> getDailyDownGradeList(){
        // Counts rows with DownloadState 0 for each grade, in ascending grade order; column 0 is
        // the count and column 1 is the grade. Rows with grades 2, 2 and 5 give (2, 2) and (1, 5).
        String SQL_DISTINCT_GRADE = "SELECT COUNT(" + DailyDownloadFileGdDao.Properties.Id.columnName + ")," + DailyDownloadFileGdDao.Properties.Grade.columnName + " FROM " +
                "DAILY_DOWNLOAD_FILE_GD" + " WHERE " + DailyDownloadFileGdDao.Properties.DownloadState.columnName + "=0" + " GROUP BY " + DailyDownloadFileGdDao.Properties.Grade.columnName + " ORDER BY " + DailyDownloadFileGdDao.Properties.Grade.columnName + " ASC";
        Cursor c = null;
        try {
            // If the query throws, c stays null and an empty list is returned.
            c = GreenDaoManager.getInstance().getSession().getDatabase().rawQuery(SQL_DISTINCT_GRADE, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<DownLoadListGroupBean> result = new ArrayList<>();
        if (null != c) {
            try {
                while (c.moveToNext()) {
                    // The row count for this grade, stored through setVidCount.
                    int vid = c.getInt(0);
                    int grade = c.getInt(1);
                    DownLoadListGroupBean downLoadListGroupBean = new DownLoadListGroupBean();
                    downLoadListGroupBean.setTitle(mContext.getString(R.string.daily_download_list_title));
                    downLoadListGroupBean.setImageurl("");
                    downLoadListGroupBean.setVidCount(vid);
                    downLoadListGroupBean.setGrade(grade);
                    downLoadListGroupBean.setIsmp3(true);
                    result.add(downLoadListGroupBean);
                    Log.e("greendao", grade+"/"+vid);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("greendao", ex.toString());
            } finally {
                // The cursor is closed in finally, so it is released even if reading a row throws.
                if (c != null) {
                    c.close();
                }
            }
        }
        return result;
    }

    @Override
    protected void initListeners() {
        tv_selAll.setOnClickListener(this);
        tv_del.setOnClickListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Audio groups open the study screen for their grade, and video groups open the
                // detail screen with moocClassId and title. Clicks do nothing while the edit bar
                // is visible.
                boolean isMp3 = mList.get(position).ismp3();
                if (rel_editor.getVisibility() == View.GONE) {//打开编辑框之后不在点击
                    if (isMp3) {
                        int grade = mList.get(position).getGrade();
                        startActivity(new Intent(mContext, DailySentenceDownStudyActivityNotification.class).putExtra("grade", grade));
                    } else {
                        String moocClassId = mList.get(position).getMoocClassId();
                        String title = mList.get(position).getTitle();
                        startActivity(new Intent(mContext, DownloadOneDeatailActivity.class).
                                putExtra("moocClassId", moocClassId).putExtra("title", title));
                    }
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_selAll:
                selAllItem();
                break;
            case R.id.tv_del:
                // Deletion runs off the main thread, and the progress dialog is dismissed later in
                // afterDelListData.
                showProgressDialog();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        delListData();
                    }
                }).start();
                break;
        }

    }

    private void delListData() {
        if (mList != null && mList.size() > 0) {
            for (DownLoadListGroupBean bean : mList) {
                if (bean.isCheck()) {
                    // Audio groups are only collected here, while video groups are deleted from
                    // the Polyv database right away by moocClassId.
                    if (bean.ismp3()){
                        mp3DelList.add(bean);
                        continue;
                    }
                    service.deleteDownloadFileByMoocClassId(bean.getMoocClassId());//删除数据库记录
                    mDeleList.add(bean);//删除小list里面的数据
                }
            }
            if (mp3DelList != null && mp3DelList.size() > 0){
                delOneGradeList(mp3DelList);
            }

            Message msg = new Message();
            msg.what = 0;
            // Copying the field into a local means a handler nulled by onDestroy between the check
            // and the send is not dereferenced.
            Handler h = handler;
            if (h != null) {
                h.sendMessage(msg);
            }
        }
    }

    private void afterDelListData() {
        if (mDeleList != null && mDeleList.size() > 0) {
            // removeAll matches elements by equals, so each removed bean must be an element that
            // came from mList.
            mList.removeAll(mDeleList);
            mDeleList.clear();
        }
        if (mp3DelList != null && mp3DelList.size() > 0){
            delOneGradeList(mp3DelList);
            mList.removeAll(mp3DelList);
            mp3DelList.clear();
        }
        adapter.notifyDataSetChanged();
        Intent intent = new Intent();
        intent.setAction("DownLoadDelete");
        // Besides other receivers, this broadcast also triggers this fragment's own receiver,
        // which reloads mList from the databases.
        mContext.sendBroadcast(intent);//发送广播(删除)
        if (mList == null || mList.size() <= 0) {
            showEmptyView();
        }
        // Switches the adapter's checkbox mode back and unchecks every item.
        hideEditorRel();
        dismissProgressDialog();
    }

    /**
     * Gathers every DailyDownloadFileGd row for each grade, in any download state, and passes them
     * to FileUtil.delDailyListData; any exception is printed and swallowed.
     */
    private void delOneGradeList(List<DownLoadListGroupBean> listDel){
        Log.e("delDL", listDel.size() + " //1  ");
        try {
            List<DailyDownloadFileGd> list = new ArrayList<>();
            for (DownLoadListGroupBean bean : listDel){
                List<DailyDownloadFileGd> dailyList = getDailyDownloadFileGdDao().queryBuilder().where(DailyDownloadFileGdDao.Properties.Grade.eq(bean.getGrade())).build().list();
                list.addAll(dailyList);
            }
            FileUtil.delDailyListData(list);

        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Called by the host activity, and only has an effect when there are items and the views are
     * bound. changCheckboxSH is called by both show and hide, so the two have to be called in
     * alternation.
     */
    public void showEditorRel() {
        if (mList != null && mList.size() > 0 && rel_editor != null) {
            adapter.changCheckboxSH();//改变状态
            rel_editor.setVisibility(View.VISIBLE);
        }
    }

    public void hideEditorRel() {
        if (mList != null && mList.size() > 0 && adapter != null) {
            adapter.changCheckboxSH();//改变状态
        }
        cancelAllItem();
        if (rel_editor != null) {
            rel_editor.setVisibility(View.GONE);
        }

    }

    //全选
    private void selAllItem() {
        // Checks every item, audio and video alike, so a following delete removes the whole list.
        if (mList != null && mList.size() > 0) {
            for (DownLoadListGroupBean bean : mList) {
                bean.setCheck(true);
            }
            adapter.notifyDataSetChanged();
        }
    }

    //全不选
    private void cancelAllItem() {
        if (mList != null && mList.size() > 0) {
            for (DownLoadListGroupBean bean : mList) {
                bean.setCheck(false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示空页面
     */
    private void showEmptyView() {
        // Passes false to the host through controlEditerBtn while the empty page shows;
        // hideEmptyView passes true.
        editerBtnListener.controlEditerBtn(0, false);
        rel_empty.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
    }

    /**
     * 隐藏空页面
     */
    private void hideEmptyView() {
        editerBtnListener.controlEditerBtn(0, true);
        rel_empty.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // Unregisters with the same context used in onCreate, then nulls the handler so that a
        // deletion result still pending is ignored.
        super.onDestroy();
        if (mContext != null && broadcastReceiver != null) {
            mContext.unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
            mContext = null;
        }
        if (handler != null) {
            handler = null;
        }
    }

    /** daily Dao*/
    private DailyDownloadFileGdDao getDailyDownloadFileGdDao(){
        // The DAO comes from the shared GreenDao session, the same one getDailyDownGradeList
        // queries with raw SQL.
        return GreenDaoManager.getInstance().getSession().getDailyDownloadFileGdDao();
    }

}
