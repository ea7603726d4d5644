/*
 * Lists unfinished downloads from two stores and lets the user pause or resume all of them, or
 * select and delete them: Polyv SDK records read through PolyvDBservice, and daily-reading files
 * in the greenDAO table whose state is 1, 2 or 3. onCreate binds DailyDownloadService and
 * registers a receiver for the DownLoadDelete action, which reloads both lists through
 * getDataFromSql. getDateForService does the first load and starts a poll that rereads the daily
 * files every two seconds while any remain. Deletion collects the checked items, asks for
 * confirmation, removes files on a worker thread, then returns to the main thread through
 * delHandler, which trims the lists and broadcasts DownLoadDelete.
 */
package com.zalletra.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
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
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.video.download.PolyvDBservice;
import com.easefun.polyvsdk.video.download.PolyvDownloadInfo;
import com.zalletra.adapters.PolyvDownloadDoingListAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.controller.GreenDaoManager;
import com.zalletra.greenDaoDb.DailyDownloadFileGd;
import com.zalletra.greenDaoDb.DailyDownloadFileGdDao;
import com.zalletra.greenDaoDb.DailyDownloadOneDayFileGdDao;
import com.zalletra.interfaces.DownActivityEditerBtnListener;
import com.zalletra.main.R;
import com.zalletra.service.DailyDownloadService;
import com.zalletra.utils.DialogDoubleHelper;
import com.zalletra.utils.FileUtil;
import com.zalletra.view.SwiploadFooterView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 正在下载的碎片Fragment
 */
public class DoingDownloadFragment extends BaseFragment {
    //aspsine下拉刷新
    private SwipeToLoadLayout swipeToLoadLayout;
    private RelativeLayout rel_header,rel_empty;
    private LinearLayout rel_editor;
    private TextView tv_selAll, tv_del,tv_video_allnum,tv_allset;//tv_video_allnum 全部有多少个下载任务，tv_allset 设置全部开始下载或者停止
    private ListView listView;
    private Context mContext;
    /**
     * Polyv tasks still downloading; replaced on every getDataFromSql and checked for null
     * wherever it is read.
     */
    private LinkedList<PolyvDownloadInfo> mList;
    private PolyvDownloadDoingListAdapter adapter;
    private DownActivityEditerBtnListener editerBtnListener;
    private boolean isStop = false;//true 表示已全部暂停
    /**
     * Items staged for deletion by the tv_del click, together with delDailyList below; filled
     * before the confirm dialog and emptied again in afterDelData.
     */
    private LinkedList<PolyvDownloadInfo> mDeleList = new LinkedList<PolyvDownloadInfo>();
    /**
     * Daily files with state 1, 2 or 3 in id order; reassigned by each query, keeping its previous
     * contents if the query throws.
     */
    private List<DailyDownloadFileGd> dailyList = new ArrayList<>();
    private List<DailyDownloadFileGd> delDailyList = new ArrayList<>();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only when the page becomes visible after its views exist: the host's edit button in
        // slot 1 is enabled if either list has items and disabled otherwise.
        if (isVisibleToUser && (listView != null) && editerBtnListener != null) {
            if ((null!=mList&&mList.size()>0)||(null!=dailyList&&dailyList.size()>0)){
                editerBtnListener.controlEditerBtn(1, true);
            }else {
                editerBtnListener.controlEditerBtn(1, false);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement DownActivityEditerBtnListener, or this cast throws
        // ClassCastException.
        editerBtnListener = (DownActivityEditerBtnListener) activity;
    }

    /**
     * Created in getDateForService, or lazily in getDataFromSql if a reload happens first.
     */
    private PolyvDBservice service;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        //注册广播
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Every DownLoadDelete broadcast, including the one afterDelData sends, reloads
                // both lists and rebuilds the adapter.
                getDataFromSql();
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("DownLoadDelete");
        mContext.registerReceiver(broadcastReceiver, intentFilter);
        //开启下载service
        Intent bindIntent = new Intent(mContext, DailyDownloadService.class);
        // BIND_AUTO_CREATE creates the service if needed; onServiceConnected then starts
        // downloading, and onDestroy unbinds.
        mContext.bindService(bindIntent, connection, Context.BIND_AUTO_CREATE);// 绑定Service
    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        return inflater.inflate(
                R.layout.fragment_doing_download_list, container, false);
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
    }

    @Override
    protected void bindViews(View view) {
        rel_empty = (RelativeLayout) view.findViewById(R.id.rel_empty);
        rel_editor = (LinearLayout) view.findViewById(R.id.rel_editor);
        rel_editor.setVisibility(View.GONE);
        rel_header = (RelativeLayout) view.findViewById(R.id.rel_header);
        tv_selAll = (TextView) view.findViewById(R.id.tv_selAll);
        tv_del = (TextView) view.findViewById(R.id.tv_del);
        tv_video_allnum = (TextView) view.findViewById(R.id.tv_video_allnum);
        tv_allset = (TextView) view.findViewById(R.id.tv_allset);
        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        //底部刷新
        SwiploadFooterView swiploadFooterView = (SwiploadFooterView) view.findViewById(R.id.swipe_load_more_footer);
        swipeToLoadLayout.setLoadMoreFooterView(swiploadFooterView);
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
        service = new PolyvDBservice(getActivity());
        // The full reload runs first so the adapter exists before updateDailyListData calls into
        // it and starts the two-second poll.
        getDataFromSql();
        updateDailyListData();
    }

    private void getDailyFilesData(){
        try {
            // whereOr keeps rows whose DownloadState is 1, 2 or 3; an exception is printed and
            // leaves dailyList unchanged.
            dailyList = getDailyDownloadFileGdDao().queryBuilder().whereOr(
                    DailyDownloadFileGdDao.Properties.DownloadState.eq(1),
                    DailyDownloadFileGdDao.Properties.DownloadState.eq(2),
                    DailyDownloadFileGdDao.Properties.DownloadState.eq(3))
                    .orderAsc(DailyDownloadFileGdDao.Properties.Id).build().list();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void getDataFromSql() {
        getDailyFilesData();
        if (service == null) {
            service = new PolyvDBservice(getActivity());
        }
        mList = service.getDoingloadFiles();
        // Either list having items is enough to show the header and list.
        if ((null != mList && (mList.size() > 0))||(null != dailyList && (dailyList.size() > 0))) {
            hideEmptyView();
            rel_header.setVisibility(View.VISIBLE);
            int allDLfFile;
            // If mList is null the condition above guarantees dailyList has items, and the
            // reverse, so no branch reads a null list; e.g. 2 Polyv tasks and 3 daily files give
            // 共有5个下载任务.
            if (mList == null){
                allDLfFile = dailyList.size();
            }else {
                if (dailyList == null){
                    allDLfFile = mList.size();
                }else {
                    allDLfFile = mList.size()+dailyList.size();
                }
            }

            tv_video_allnum.setText("共有"+allDLfFile+"个下载任务");
            // Each reload builds a fresh adapter over both lists, wired to downloadAdapterLisener
            // for its row buttons.
            adapter = new PolyvDownloadDoingListAdapter(mContext, mList, listView, downloadAdapterLisener,dailyList);
            adapter.notifyDataSetChanged();
            listView.setAdapter(adapter);
        } else {
            showEmptyView();
            rel_editor.setVisibility(View.GONE);
            rel_header.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListeners() {
        tv_selAll.setOnClickListener(this);
        tv_del.setOnClickListener(this);
        tv_allset.setOnClickListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
            }
        });
    }

    /**
     * Poll interval in milliseconds for updateDailyListData.
     */
    private int SPACE = 2000;
    private Handler handler = new Handler();
    /**
     * Posted by updateDailyListData itself, so polling continues only while daily files remain and
     * ends when onDestroy removes the callbacks.
     */
    private Runnable updateDailyData = new Runnable() {
        @Override
        public void run() {
            updateDailyListData();
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_selAll://全选
                selAllItem();
                break;
            case R.id.tv_del://下载页面删除该视频
                // The pending delete lists are emptied, then refilled with the checked items.
                mDeleList.clear();
                delDailyList.clear();
                if (null != mList&&mList.size()>0){
                for (PolyvDownloadInfo info : mList) {
                    if (info.isCheck())
                        mDeleList.add(info);
                }}
                if (null != dailyList&&dailyList.size()>0){
                    for (DailyDownloadFileGd data : dailyList){
                        if (data.getIsCheck())
                            delDailyList.add(data);
                    }
                }
                // The dialog opens only if at least one item of either kind is checked; otherwise
                // a toast asks for a selection.
                if ((mDeleList != null && mDeleList.size() > 0)||(delDailyList != null && delDailyList.size() > 0)) {
                    showPop();
                } else {
                    showToast("请选择视频");
                }
                break;
            case R.id.tv_allset://全部开始或者全部停止
              // isStop true means all is paused: setAllVideoStop resumes the adapter's tasks and
              // the service is told to start; otherwise setAllVideoStart pauses them and the
              // service pauses all.
              if (isStop){
                  setAllVideoStop();
                  downloadBinder.startDL(true);
              }else {
                  setAllVideoStart();
                  downloadBinder.pasueAllDL();
              }
                break;
        }
    }

    /**
     * Callbacks from the adapter's row buttons: setControlStop acts only for type 1 and follows
     * the same all-stop or all-start path as tv_allset, setDailyControl saves one daily row's
     * state, and setStateBtnShowStart only swaps the tv_allset label.
     */
    private PolyvDownloadDoingListAdapter.OnControlBtn downloadAdapterLisener = new PolyvDownloadDoingListAdapter.OnControlBtn() {
        @Override
        public void setControlStop(boolean isStop, int type)
        {
            if (type == 1){
                if (isStop){
                    setAllVideoStop();
                }else {
                    setAllVideoStart();
                }
            }
        }

        @Override
        public void setDailyControl(boolean isStop, int pos) {
            // isStop true writes state 2 and false writes 3, the same values setAllVideoStop and
            // setAllVideoStart write for every daily row.
            if (isStop){
                //改变每日一读的状态

                setOnDayState(pos,2);
            }else {
                setOnDayState(pos,3);
            }

        }

        @Override
        public void setStateBtnShowStart(boolean isStart) {
            if (isStart){
                setStateBtnStart();
            }else {
                setStateBtnStop();
            }
        }
    };

    //确定删除相关的数据
    private void showPop() {
        DialogDoubleHelper dialogDoubleHelpernew = new DialogDoubleHelper(mContext);
        dialogDoubleHelpernew.setMsgTxt("确定要删除此视频?");
        dialogDoubleHelpernew.setLeftTxt("取消");
        dialogDoubleHelpernew.setRightTxt("确定");
        dialogDoubleHelpernew.setDialogOnclickListener(new DialogDoubleHelper.DialogDoubleHelperOnclickListener() {

            @Override
            public void setLeftOnClickListener(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void setRightOnClickListener(Dialog dialog) {
                dialog.dismiss();
                // File and record deletion runs off the main thread; views change only after
                // delHandler receives message 0.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        delListData();
                    }
                }).start();
            }
        });
        dialogDoubleHelpernew.show();

    }
    /**
     * Created with the fragment, so it handles messages on the thread that constructed it; message
     * 0 marks the end of delListData.
     */
    private Handler delHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0){
                afterDelData();
            }
        }
    };

    private void delListData(){
        if (mDeleList != null && mDeleList.size() > 0) {
            for (PolyvDownloadInfo info : mDeleList) {
                PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(info.getVid(), info.getBitrate());
                PolyvDownloaderManager.clearPolyvDownload(info.getVid(), info.getBitrate());
                if (downloader != null) {
                    downloader.deleteVideo(info.getVid(), info.getBitrate());
                }
                service.deleteDownloadFile(info);
            }
            // Items are removed from the lists later on the main thread in afterDelData, so
            // iterating mDeleList is not disturbed.
        }
        // Daily files are handed to FileUtil even when delDailyList is empty.
        FileUtil.delDailyListData(delDailyList);
        Message msg = new Message();
        msg.what = 0;
        // delHandler is set to null in onDestroy; reading it into a local and checking it means
        // nothing is sent once the fragment is destroyed.
        Handler h = delHandler;
        if (h != null) {
            h.sendMessage(msg);
        }
    }
    private void afterDelData(){
        if (null != mList) {
            // Removal runs on the main thread after the worker's loop has finished with mDeleList.
            mList.removeAll(mDeleList);
        }
        mDeleList.clear();
        dailyList.removeAll(delDailyList);
        delDailyList.clear();
        // The broadcast reaches this fragment's own receiver, which reloads both lists from
        // storage, as well as any other receiver registered for DownLoadDelete.
        Intent intent = new Intent();
        intent.setAction("DownLoadDelete");
        mContext.sendBroadcast(intent);
        adapter = new PolyvDownloadDoingListAdapter(mContext, mList, listView, downloadAdapterLisener,dailyList);
        adapter.notifyDataSetChanged();
        hideEditorRel();
        // When both lists end up empty the header is hidden and the empty view shown.
        if ((null == mList || mList.size() <= 0)&&(null == dailyList || dailyList.size() <= 0)) {
            rel_header.setVisibility(View.GONE);
            showEmptyView();
        }
    }

    /**
     * Edit mode is entered only when there is something to select.
     */
    public void showEditorRel() {
        if ((null != mList&&mList.size()>0)||(null != dailyList&&dailyList.size()>0)){
            adapter.changCheckboxSH();
            rel_editor.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Leaving edit mode clears every check, so the next edit session starts with nothing selected.
     */
    public void hideEditorRel() {
        if ((null != mList &&mList.size()>0)||(null != dailyList&&dailyList.size()>0)) {
            adapter.changCheckboxSH();
        }
        cancelAllItem();
        rel_editor.setVisibility(View.GONE);
    }

    /**
     * 全选
     */
    private void selAllItem() {
        // Checks every item of both kinds; the adapter is refreshed once at the end.
        if (null != mList&&mList.size()>0){
            for (PolyvDownloadInfo polyvDownloadInfo : mList) {
                polyvDownloadInfo.setCheck(true);
            }
        }
        if (null != dailyList&&dailyList .size()>0){
            for (DailyDownloadFileGd data : dailyList){
                data.setIsCheck(true);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 取消全选
     */
    private void cancelAllItem() {
        if (null != mList &&mList.size()>0 )
        {for (PolyvDownloadInfo polyvDownloadInfo : mList) {
            polyvDownloadInfo.setCheck(false);
        }}
        if (null != dailyList&&dailyList .size()>0){
            for (DailyDownloadFileGd data : dailyList){
                data.setIsCheck(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Detaching the adapter and disabling the host's edit button keep the empty page from offering
     * edit actions.
     */
    private void showEmptyView() {
        listView.setAdapter(null);
        editerBtnListener.controlEditerBtn(1, false);
        rel_empty.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
    }

    private void hideEmptyView() {
        editerBtnListener.controlEditerBtn(1, true);
        rel_empty.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
    }
    //停止所有下载
    private void setAllVideoStart(){
        // Marks everything paused: the label shows 全部开始, the adapter stops its tasks and shows
        // start buttons, and every daily row gets state 3.
        setStateBtnStart();
        adapter.stopAll();
        //并且所有的按钮都变为开始
        adapter.updateAllButton(false);
        isStop = true;
        setAllDayState(3);
    }
    //启动所有下载
    private void setAllVideoStop(){
        // Reverse of setAllVideoStart: isStop is cleared, the adapter starts every task and shows
        // stop buttons, and every daily row gets state 2.
        setStateBtnStop();
        isStop = false;
        adapter.downloadAllFile();
        adapter.updateAllButton(true);
        setAllDayState(2);
    }

    public void setStateBtnStop(){
        //show 停止按钮
        tv_allset.setText("全部暂停");
        Drawable nav_up= getResources().getDrawable(R.drawable.icon_download_stop);
        // setCompoundDrawables draws nothing without bounds, so the drawable is first sized to its
        // minimum width and height.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        tv_allset.setCompoundDrawables(null, null, nav_up, null);
    }

    public void setStateBtnStart(){
        //show 开始按钮
        tv_allset.setText("全部开始");
        Drawable nav_up= getResources().getDrawable(R.drawable.icon_download_start);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        tv_allset.setCompoundDrawables(null, null, nav_up, null);
    }

    /**
     * Set in onServiceConnected; null until the service connection completes.
     */
    private DailyDownloadService.DownloadBinder downloadBinder;


    @Override
    public void onDestroy() {
        // Undoes onCreate's bind and register and drops a pending poll and any undelivered delete
        // message; the handler fields are then set to null.
        super.onDestroy();
        if (mContext != null && connection != null)
            mContext.unbindService(connection);
        if (mContext != null && broadcastReceiver != null) {
            mContext.unregisterReceiver(broadcastReceiver);
            broadcastReceiver=null;
            mContext = null;
        }
        if (handler != null && updateDailyData != null){
            handler.removeCallbacks(updateDailyData);
            handler = null;
        }
        if (delHandler!=null){
            delHandler.removeMessages(0);
            delHandler = null;
        }
    }
    //删除下载的广播
    private BroadcastReceiver broadcastReceiver;
    // 开启下载Service的代码
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e("DownloadService", "onServiceConnected----");
            // The binder is cast to DailyDownloadService.DownloadBinder, and startDL(true) starts
            // downloads as soon as the fragment is bound.
            downloadBinder = (DailyDownloadService.DownloadBinder) service;
            downloadBinder.startDL(true);
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("DownloadService", "onServiceDisconnected----");
        }
    };
    /**
     * Rereads only the daily files, keeping mList, then updates the count and passes the new rows
     * to the existing adapter, reposting itself every SPACE ms while daily rows remain.
     */
    private void updateDailyListData(){
        getDailyFilesData();
        if ((null != mList && (mList.size() > 0))||(null != dailyList && (dailyList.size() > 0))) {
            int allDLfFile;
            if (mList == null){
                allDLfFile = dailyList.size();
            }else {
                if (dailyList == null){
                    allDLfFile = mList.size();
                }else {
                    allDLfFile = mList.size()+dailyList.size();
                }
            }
            tv_video_allnum.setText("共有"+allDLfFile+"个下载任务");
            adapter.updateDailyListData(dailyList);
            if (dailyList!=null&&dailyList.size()>0){
                handler.postDelayed(updateDailyData,SPACE);
            }
        } else {
            showEmptyView();
            rel_editor.setVisibility(View.GONE);
            rel_header.setVisibility(View.GONE);
        }
    }
    private void setOnDayState(int pos, int state){
        try {
            // Out-of-range positions are ignored; otherwise the row is saved and the service is
            // told a task changed, with any exception printed.
            if(pos < dailyList.size()){
                DailyDownloadFileGd data = dailyList.get(pos);
                data.setDownloadState(state);
                getDailyDownloadFileGdDao().update(data);
                downloadBinder.oneDLChangeSta();
            }
        }catch (Exception e ){
            e.printStackTrace();
        }

    }
    private void setAllDayState(int state){
        try {
            // Every daily row gets the same state, and all rows are saved in one updateInTx
            // transaction.
            if (dailyList!=null&&dailyList.size()>0){
                for (DailyDownloadFileGd data :dailyList){
                    data.setDownloadState(state);
                }
            }
            getDailyDownloadFileGdDao().updateInTx(dailyList);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    //获取数据库对象
    private DailyDownloadFileGdDao getDailyDownloadFileGdDao() {
        // Each call fetches the DAO from the session of the GreenDaoManager singleton.
        return GreenDaoManager.getInstance().getSession().getDailyDownloadFileGdDao();
    }
    private DailyDownloadOneDayFileGdDao getDailyDownloadOneDayFileGdDao(){
        return GreenDaoManager.getInstance().getSession().getDailyDownloadOneDayFileGdDao();
    }
}
