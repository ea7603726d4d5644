/*
 * Lists the locally downloaded videos for one moocClassId, read through PolyvDBservice. The user
 * can play one, or switch to edit mode to select records and delete them. isEditor is true when
 * not editing; the title-bar button toggles edit mode, showing or hiding the selection bar and
 * calling the adapter's changCheckboxSH. The selection is kept in each PolyvDownloadInfo's check
 * flag. Deleting removes the checked records from the database and the list, sends a
 * "DownLoadDelete" broadcast and closes the screen once nothing is left. Load-more is switched off
 * in bindViews.
 */
package com.zalletra.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.easefun.polyvsdk.video.VideoPlayActivity;
import com.easefun.polyvsdk.video.download.PolyvDBservice;
import com.easefun.polyvsdk.video.download.PolyvDownloadInfo;
import com.zalletra.adapters.DownloadOneDetailAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.view.SwiploadFooterView;

import java.util.LinkedList;

public class DownloadOneDeatailActivity extends BaseActivity {
    private ImageButton main_top_left;
    private TextView main_top_title;
    private TextView main_tv_right;
    private SwipeToLoadLayout swipeToLoadLayout;
    private LinearLayout rel_editor;
    private TextView tv_selAll;
    private TextView tv_del;
    private TextView tv_bookName;
    /**
     * Intent extra naming the class whose downloaded records are loaded in getDateForService.
     */
    private String moocClassId;
    private String title;

    private PolyvDBservice service;
    private ListView listView;
    /**
     * Records shown by the adapter. ListView positions index straight into this list, so every
     * change to it is followed by notifyDataSetChanged.
     */
    private LinkedList<PolyvDownloadInfo> mList;

    private boolean isEditor = true;
    private DownloadOneDetailAdapter adapter;

    /**
     * Holds checked records collected during the delete loop so that removal from mList happens
     * after the loop; removing inside the for-each would throw ConcurrentModificationException.
     */
    private LinkedList<PolyvDownloadInfo> mDeleList = new LinkedList<>();

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_done_downloadlist_one_detail;
    }

    @Override
    protected void bindViews() {
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        main_tv_right = (TextView) findViewById(R.id.main_top_right);
        main_tv_right.setText("编辑");
        main_tv_right.setVisibility(View.VISIBLE);

        rel_editor = (LinearLayout) findViewById(R.id.rel_editor);
        tv_selAll = (TextView) findViewById(R.id.tv_selAll);
        tv_del = (TextView) findViewById(R.id.tv_del);
        tv_bookName = (TextView) findViewById(R.id.tv_bookName);

        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        SwiploadFooterView swiploadFooterView = (SwiploadFooterView) findViewById(R.id.swipe_load_more_footer);
        swipeToLoadLayout.setLoadMoreFooterView(swiploadFooterView);
        swipeToLoadLayout.setLoadMoreEnabled(false);//关闭上拉加载更多功能
        listView = (ListView) findViewById(R.id.swipe_target);
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        moocClassId = getIntent().getStringExtra("moocClassId");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void initViews() {
        rel_editor.setVisibility(View.GONE);//默认先隐藏删除条
        tv_bookName.setText(title);
        main_top_title.setText("详情");

        // Only takes effect if load-more is turned on; bindViews turns it off.
        swipeToLoadLayout.setLoadMoreCompleteDelayDuration(1000);
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();

        service = new PolyvDBservice(context);
        mList = service.getDownloadFilesByMoocClassId(moocClassId);
        // The adapter is created only when at least one record exists. The edit button checks the
        // same size condition before it touches the adapter.
        if (mList != null && mList.size() > 0){
            adapter=new DownloadOneDetailAdapter(context,false,mList);
            listView.setAdapter(adapter);
        }
    }

    @Override
    protected void initListeners() {
        main_top_left.setOnClickListener(this);
        main_tv_right.setOnClickListener(this);
        tv_selAll.setOnClickListener(this);
        tv_del.setOnClickListener(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PolyvDownloadInfo info = mList.get(position);
                Intent playLocal = new Intent(context, VideoPlayActivity.class);
                playLocal.putExtra("vid", info.getVid());
                playLocal.putExtra("moocClassId", info.getMoocClassId());
                playLocal.putExtra("courseId", info.getCourseId());
                playLocal.putExtra("productChapterId", info.getProductChapterId());
                // A courseId of "-1" sends type "1" to the player; any other value, null included,
                // sends "2".
                if ("-1".equals(info.getCourseId())){
                    playLocal.putExtra("type", "1");
                }else {
                    playLocal.putExtra("type", "2");
                }

                startActivity(playLocal);
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Only refreshes the existing list and ends the loading state; no new records are
                // fetched.
                adapter.notifyDataSetChanged();
                swipeToLoadLayout.setLoadingMore(false);//释放刷新状态
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.main_top_left:
                finish();
                break;

            case R.id.main_top_right:
                if (mList != null && mList.size() > 0){
                    if (isEditor){
                        isEditor = false;
                        main_tv_right.setText("取消");
                        showEditorRel();
                    }else {
                        isEditor = true;
                        main_tv_right.setText("编辑");
                        hideEditorRel();
                    }
                }else {
                    showToast("没有可编辑内容...");
                }
                break;
            case R.id.tv_del:
                // Each checked record is deleted from the database by its vid and queued in
                // mDeleList. Unchecked records stay in both the database and the list.
                for (PolyvDownloadInfo polyvDownloadInfo : mList){
                    if (polyvDownloadInfo.isCheck()){
                        service.deleteDownloadFileByVid(polyvDownloadInfo.getVid());
                        mDeleList.add(polyvDownloadInfo);
                    }
                }

                // Removal happens after the loop, and mDeleList is cleared so that the next delete
                // starts empty.
                mList.removeAll(mDeleList);
                mDeleList.clear();
                adapter.notifyDataSetChanged();

                //删除后发送广播
                Intent intent = new Intent();
                intent.setAction("DownLoadDelete");
                sendBroadcast(intent);

                //如果该章节都删除没了，则取消编辑状态
                if (mList == null || mList.size() <= 0){
                    main_tv_right.setText("编辑");
                    hideEditorRel();
                    //并且隐藏标题
                    tv_bookName.setVisibility(View.GONE);
                    finish();
                }

                break;
            case R.id.tv_selAll:
                selAllItem();
                break;
        }
    }

    /**
     * 显示删除按钮布局，并开启可编辑当选状态
     */
    public void showEditorRel(){
        adapter.changCheckboxSH();
        rel_editor.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏删除按钮布局，并关闭可编辑当选状态
     */
    public void hideEditorRel(){
        // Every check flag is cleared before the adapter call, so leaving edit mode carries no
        // selections into the next edit session.
        cancelAllItem();
        adapter.changCheckboxSH();
        rel_editor.setVisibility(View.GONE);
    }

    /**
     * 全选
     */
    private void selAllItem(){
        // Only marks every record and redraws; nothing is deleted until tv_del is clicked.
        for (PolyvDownloadInfo polyvDownloadInfo : mList) {
            polyvDownloadInfo.setCheck(true);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * 取消全选
     */
    private void cancelAllItem(){
        // Clears every record's check flag so the list redraws with nothing selected.
        for (PolyvDownloadInfo polyvDownloadInfo : mList) {
            polyvDownloadInfo.setCheck(false);
        }

        adapter.notifyDataSetChanged();
    }

}
