/*
 * Shows one of two course lists in a vertical RecyclerView: live lessons when the "type" argument
 * is 0, or recorded playbacks when it is 1. onCreate reads the type from the arguments before
 * initViews attaches the matching adapter. The host later pushes data in through setLiveDataChange
 * or setBackDataChange, which fill the fragment's own lists and hand them to the adapters. Item
 * clicks read from those same lists, so row positions must match list indices. Tapping a row opens
 * either the live room or a web page that carries share details.
 */
package com.zalletra.main.yearCardCourse.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.RcyLiveBean;
import com.zalletra.main.AdWebActivity;
import com.zalletra.main.R;
import com.zalletra.main.liveCourse.activity.LiveRoomActivity;
import com.zalletra.main.yearCardCourse.adapter.RcyLivedAdapter;
import com.zalletra.main.yearCardCourse.adapter.RcyLivingAdapter;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class RcyLiveFragment extends BaseFragment{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Comes from the "type" argument: 0 selects the live-lesson adapter and 1 selects the playback
     * adapter. Any other value leaves the RecyclerView without an adapter.
     */
    private int type;
    private Context context;
    /**
     * Backing lists that the adapters display and the click handlers index into. They are cleared
     * and refilled in place on every data push.
     */
    private List<RcyLiveBean.DataBean.PlayLiveListBean> mPlayLiveList=new ArrayList<>();
    private List<RcyLiveBean.DataBean.PlaybackListBean> mPlaybackList=new ArrayList<>();
    private RcyLivingAdapter rcyLivingAdapter;
    private RcyLivedAdapter rcyLivedAdapter;
    private RelativeLayout emptyView;

    private TextView tvEmpty;

    /**
     * Stored by setBackDataChange; nothing else in this class reads it.
     */
    private RcyLiveBean.DataBean.UserBean livebackBean;
    /**
     * Supplies the user name and avatar passed to LiveRoomActivity, so setLiveDataChange must run
     * before a live row can open a room.
     */
    private RcyLiveBean.DataBean.UserBean livingBean;

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context=getActivity();
        return inflater.inflate(R.layout.fragment_rcy_live, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the arguments in onCreate so that type is known before initViews picks an adapter;
        // a fragment created without a "type" argument has no Bundle to read from here.
        type=getArguments().getInt("type");
    }

    @Override
    protected void bindViews(View view) {

    }

    @Override
    protected void initViews() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // A single empty-state view is shared by both adapters; each data setter rewrites its text
        // before attaching it.
        emptyView= (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.ui_empty_view,null);
        ImageView iv_black_ii = (ImageView) emptyView.findViewById(R.id.iv_black_ii);
        iv_black_ii.setImageBitmap(ImageUtil.readBitMap(context,
                R.drawable.default_nk_play));
        tvEmpty=emptyView.findViewById(R.id.tv_empty);
        // Both adapters are always created, even though only one is attached, so that
        // initListeners can register click handlers on either without null checks.
        rcyLivingAdapter=new RcyLivingAdapter(null);
        rcyLivedAdapter=new RcyLivedAdapter(null);
        switch (type){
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
                LogUtil.e("ddddddddd",position+"//"+mPlayLiveList.size());
                // The row is looked up by adapter position in mPlayLiveList, which
                // setLiveDataChange fills with the same objects the adapter shows.
                if(mPlayLiveList!=null&&mPlayLiveList.size()>0){
                    String liveState=mPlayLiveList.get(position).getLiveState();
                    // Only liveState "0" or "1" lets the user in. Any other state shows a toast
                    // saying the classroom opens 10 minutes before class.
                    if(!liveState.equals("0")&&!liveState.equals("1")){
                        AbDialogUtil.addToastView(context,"开课前10分钟，才可进入教室哦！",Toast.LENGTH_SHORT);
                    }else {
                        mPlayLiveList.get(position).getCoureseUrl();
                        String isShare=mPlayLiveList.get(position).getIsShare();
                        String  shareDescribe =mPlayLiveList.get(position).getShareDescribe();
                        String  shareImg =mPlayLiveList.get(position).getShareImg();
                        String  shareTitle =mPlayLiveList.get(position).getShareTitle();
                        String  shareUrl =mPlayLiveList.get(position).getShareUrl();
                        String  h5Url=mPlayLiveList.get(position).getH5Url();
                        String  jumpType=mPlayLiveList.get(position).getJumpTpye();
                        String  roomId=mPlayLiveList.get(position).getRoomId();
                        String  sign=mPlayLiveList.get(position).getSign();
                        // This local type shadows the fragment's type field. It is the page type
                        // sent to AdWebActivity: 10 when isShare is "1", otherwise 9. For example,
                        // isShare "0" sends type 9.
                        int type;
                        if(isShare.equals("1")){
                            type = 10;
                        }else {
                            type = 9;
                        }
                        Intent intent=new Intent(context,AdWebActivity.class);
                        // jumpType "0" opens the native LiveRoomActivity with the room id, sign
                        // and the user from livingBean. Any other jumpType, including null, opens
                        // the lesson's h5Url in AdWebActivity with the share fields.
                        if("0".equals(jumpType)){
                           Intent intentList = new Intent(getActivity(),LiveRoomActivity.class);
                            intentList.putExtra("user_name",livingBean.getName());
                            intentList.putExtra("roomId",roomId);
                            intentList.putExtra("userAvatar",livingBean.getAvatar());
                            intentList.putExtra("sign",sign);
                            intentList.putExtra("title",mPlayLiveList.get(position).getCourseName());
                            startActivity(intentList);
                        }else {
                            intent.putExtra("url",h5Url)
                                    .putExtra("shareDescribe",shareDescribe)
                                    .putExtra("shareImg",shareImg)
                                    .putExtra("shareTitle",shareTitle)
                                    .putExtra("shareUrl",shareUrl)
                                    .putExtra("type",type);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        rcyLivedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Belongs to this anonymous listener and is overwritten on every click: 10 for shared
            // lessons, 9 otherwise.
            int type;
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(mPlaybackList!=null&&mPlaybackList.size()>0){
                    String url=mPlaybackList.get(position).getCoureseUrl();
                    String isWatch=mPlaybackList.get(position).getIsWatched();
                            String isShare=mPlaybackList.get(position).getIsShare();
                    String  shareDescribe =mPlaybackList.get(position).getShareDescribe();
                    String  shareImg =mPlaybackList.get(position).getShareImg();
                    String  shareTitle =mPlaybackList.get(position).getShareTitle();
                    String  shareUrl =mPlaybackList.get(position).getShareUrl();
                    mPlaybackList.get(position).getH5Url();

                    if(isShare.equals("1")){
                        type = 10;
                    }else {
                        type = 9;
                    }

                    // Marks an unwatched playback as watched in the local list and redraws it. The
                    // change only exists in memory and is lost when the next setBackDataChange
                    // replaces the list.
                    if("0".equals(isWatch)){
                        mPlaybackList.get(position).setIsWatched("1");
                        rcyLivedAdapter.notifyDataSetChanged();
                    }
                    Intent intent=new Intent(context,AdWebActivity.class);
                    // Playbacks always open in AdWebActivity, loading the course URL rather than
                    // the H5 URL.
                    intent.putExtra("url",url)
                            .putExtra("shareDescribe",shareDescribe)
                            .putExtra("shareImg",shareImg)
                            .putExtra("shareTitle",shareTitle)
                            .putExtra("shareUrl",shareUrl)
                            .putExtra("type",type);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Replaces the live-lesson list. When the new list is non-empty and the adapter exists, the
     * list is copied and shown. When it is empty or null, the empty view is shown with a "live
     * lessons not open yet" message. If the adapter has not been created yet, the list stays empty
     * and nothing is shown.
     */
    public void setLiveDataChange(List<RcyLiveBean.DataBean.PlayLiveListBean> list, RcyLiveBean.DataBean.UserBean livingBean){
        this.livingBean=livingBean;
        mPlayLiveList.clear();
        if(list!=null&&list.size()>0&&rcyLivingAdapter!=null){
            mPlayLiveList.addAll(list);
            // Passes the fragment's own list rather than the caller's list. This keeps the adapter
            // data and mPlayLiveList the same object, so click positions stay aligned.
            rcyLivingAdapter.setNewData(mPlayLiveList);
        }else{
            if(rcyLivingAdapter!=null){
                tvEmpty.setText("当前直播课还没有开放");
                rcyLivingAdapter.notifyDataSetChanged();
                rcyLivingAdapter.setEmptyView(emptyView);
            }

        }
    }

    /**
     * Replaces the playback list. The list must not be null, because it is copied before any
     * check. An empty list shows the empty view with a "no playbacks yet" message.
     */
    public void setBackDataChange(List<RcyLiveBean.DataBean.PlaybackListBean> list, RcyLiveBean.DataBean.UserBean livebackBean){
        this.livebackBean=livebackBean;
        mPlaybackList.clear();
        mPlaybackList.addAll(list);
        if(rcyLivedAdapter!=null){
            rcyLivedAdapter.notifyDataSetChanged();
            if(mPlaybackList.size()>0){
                rcyLivedAdapter.setNewData(mPlaybackList);
            }else{
                tvEmpty.setText("当前还没有回放课~");
                rcyLivedAdapter.setEmptyView(emptyView);
            }

        }
    }
}
