/*
 * Shows lectures grouped by type: a horizontal type bar (RecyclerView) sits above a ListView, and
 * the first visible list row is used directly as the type index, so the two views follow each
 * other. The lecture list request fills listAll and titleList. setData then builds the type bar
 * and a paged copy of each group for the list adapter, with six items per group at first. Tapping
 * a type jumps the list to that group, while scrolling the list selects and reveals the matching
 * type; isClickToScroll and oldSelPos are shared so that a click-driven jump is not undone by the
 * scroll callbacks it causes. EventBus messages load five more items into a group or update a
 * lecture's viewer count.
 */
package com.zalletra.main;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalletra.adapters.ChairTypeListAdapter;
import com.zalletra.adapters.LiveAndChairSecondAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.LiveChairContentListBean;
import com.zalletra.beanNew.LiveChairDetailBean;
import com.zalletra.beanNew.LiveChairResultBean;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.recyitemspace.SpaceItemDecoration;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 名师直播
 */
public class LiveAndChairActivitySecond extends BaseActivity {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.listViewType)
    RecyclerView listViewType;
    @BindView(R.id.listView)
    ListView listView;
    LiveAndChairSecondAdapter adapter;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_live_and_chair_list_second;
    }

    @Override
    protected void bindViews() {
        mainTopTitle.setText("名师讲堂");
        mainTopTitle.setVisibility(View.VISIBLE);
        // Registration here is balanced by the unregister in onDestroy; until then onDataSynEvent
        // receives posted events.
        EventBus.getDefault().register(this);
    }

    /**
     * Screen width in pixels and one fifth of it; initViews fills both, and selTypeAndScroll
     * shifts the type bar by oneTypeWidth.
     */
    private int windWidth = 0;
    private int oneTypeWidth = 0;
    /**
     * Index of the type currently selected in both views; it starts at 0, so a request to select
     * index 0 first changes nothing in selTypeAndScroll.
     */
    private int oldSelPos = 0;
    /**
     * True from a type click until the list has settled on the chosen group; while it is set,
     * onScroll leaves the type bar alone.
     */
    private boolean isClickToScroll = false;
    @Override
    protected void initViews() {
        //计算屏幕宽度和每个类型项的宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        windWidth = dm.widthPixels;
        //最多只显示5个
        oneTypeWidth = (int) (windWidth * (0.2));
    }

    @Override
    protected void initListeners() {
        //设置listView滚动
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //滚动状态
                //0---- 停止滚动
                //2---- 快速滚动
                Log.e("liveScrollState",scrollState+"//"+isClickToScroll+"//"+oldSelPos);
                if(isClickToScroll){
                    //点击类型后，直到列表定位到所选位置
                    if(scrollState!=SCROLL_STATE_TOUCH_SCROLL){
                        // After a click, every state other than touch scrolling re-applies
                        // setSelection until the first visible row equals oldSelPos or the last
                        // row is shown; only then does list scrolling drive the type bar again.
                        if(listView.getFirstVisiblePosition()==oldSelPos
                                ||listView.getLastVisiblePosition()==listView.getCount()-1){
                            isClickToScroll = false;
                        }else {
                            listView.setSelection(oldSelPos);
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                Log.e("liveScrollState>>ss","//"+isClickToScroll);
                // Passes the first visible row as the type index, with type 1, so that the type
                // bar follows the list instead of moving it.
                if(!isClickToScroll){
                    selTypeAndScroll(firstVisibleItem,1);
                }
            }
        });
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // Only the lecture list request is made here; the views are filled once it succeeds.
        getAllDateFromService();
    }

    /**
     * listAll keeps each group's full lecture list as returned, and titleList holds the type names
     * in the same order; a group's index is its type position throughout.
     */
    private List<LiveChairContentListBean> listAll = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private void setData() {
        setTypeListDataView();

        //设置数据
        List<LiveChairContentListBean> listSet = new ArrayList<>();
        //先遍历实例化对象
        for (LiveChairContentListBean allBean: listAll) {
            // Fresh beans are used so that the adapter sees only the current page prefix of each
            // group, while listAll keeps the full lists.
            LiveChairContentListBean data = new LiveChairContentListBean();
            listSet.add(data);
        }
        for (int i = 0; i < listSet.size(); i++) {
            LiveChairContentListBean bean = listAll.get(i);
            // countNum records the group's full size before trimming; getListData then keeps the
            // first six and records posNum and noMore on both lists.
            listSet.get(i).setCountNum(bean.getList().size());
            listSet.get(i).setList(getListData(i,listSet,bean.getList(),0,6));
        }
        // listAll.get(0) exists here because onSuccess calls setData only when the content list is
        // non-empty.
        Log.e("liveChair",listAll.get(0).getList().size()+"//");
        adapter = new LiveAndChairSecondAdapter(context);
        listView.setAdapter(adapter);
        // Later events reach this same listSet through adapter.getListData and pass it back with
        // setData.
        adapter.setData(titleList,listSet);
    }
    private void setTypeListDataView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置 recyclerview 布局方式为横向布局
        // The spacing is computed from titleList, so titleList has to be filled before this runs.
        int spaceSize = countSpaceSize();
        listViewType.addItemDecoration(new SpaceItemDecoration(spaceSize));
        listViewType.setLayoutManager(linearLayoutManager);
        chairTypeListAdapter = new ChairTypeListAdapter(null);
        listViewType.setAdapter(chairTypeListAdapter);
        chairTypeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               //type onItemClick
                selTypeAndScroll(position,0);
            }
        });
        // The adapter was constructed with null and receives titleList itself here.
        chairTypeListAdapter.setNewData(titleList);
    }

    /**
     * Returns the gap between type items, so that up to five titles fill the screen width. With
     * two or fewer titles the gap is the fixed space_18 dimension. Otherwise the title widths at
     * 14 sp are summed together with a reserve of 26 dp (three or four titles) or 13 dp (five),
     * and the rest of the width is split into showSize minus one gaps. Example: a 1080 px screen,
     * four titles totalling 400 px and a 78 px reserve give (1080 - 478) / 3 = 200 px.
     */
    private int countSpaceSize() {
        int spaceSize = 0;
        //间隔以listViewType能显示的数量来判断
        //最多显示5个
        int maxShowSize = 5;
        int showSize = titleList.size();
        // Only the first five titles are measured, since at most five are meant to be visible at
        // once.
        if(showSize>maxShowSize) showSize = maxShowSize;
        //1、固定间隔
        if(showSize<=2){
            spaceSize = context.getResources().getDimensionPixelSize(R.dimen.space_18);
        }else{
            float allTxtWidth = 0;
            //2、平分剩余宽度
            if(showSize<=4){
                //如果小于等于4，就预留26dp
                allTxtWidth = Utils.dipToPx(context,26);
            }else{
                allTxtWidth = Utils.dipToPx(context,13);
            }
            //设置测量文字用的字号
            Paint paint = new Paint();
            paint.setTextSize(Utils.sp2px(context,14));
            for (int i = 0; i < showSize; i++) {
                String name = titleList.get(i);
                if(i==5){
                    allTxtWidth = allTxtWidth + paint.measureText(name)/2;
                }else {
                    allTxtWidth = allTxtWidth + paint.measureText(name);
                }
            }
            //开始平分 space
            spaceSize = (int) ((windWidth-allTxtWidth)/(showSize-1));
        }
        return spaceSize;
    }

    @OnClick({R.id.main_top_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
        }
    }

    private ChairTypeListAdapter chairTypeListAdapter;

    /**
     * 接 收 事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent event) {
        // Both branches use the list adapter, so they depend on setData having run first.
        String msg = event.getMessage();
        if ("liveAndChair".equals(msg)) {
            //加载该类型的下一页数据
            int pos = event.getPos();
            List<LiveChairContentListBean> list = new ArrayList<>();
            List<LiveChairContentListBean> listSet = adapter.getListData();
            LiveChairContentListBean bean = listAll.get(pos);
            listSet.get(pos).setList(getListData(pos,listSet,bean.getList(),bean.getPosNum(),5));
            adapter.setData(titleList,listSet);
        }else if("liveChair_PeopleChange".equals(msg)){
            int pos = event.getPos();
            int secondPos = event.getSecondPos();
            int peopleNum = event.getPeopleNum();
            List<LiveChairContentListBean> list = new ArrayList<>();
            list = adapter.getListData();
            LiveChairContentListBean liveChairContentListBean = list.get(pos);
            // pos selects the group and secondPos the item inside its currently visible list; the
            // count is stored as a string, and only a redraw follows.
            LiveChairDetailBean liveChairDetailBean = liveChairContentListBean.getList().get(secondPos);
            liveChairDetailBean.setUserCount(""+peopleNum);
            //更新人数显示
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置新的数据，返回
     * @param pos
     * @param listSet
     * @param list
     * @param minNum 开始要截取的数字下标
     * @param dataSize 分页加载时，每页数量
     * @return
     */
    private ArrayList<LiveChairDetailBean> getListData(int pos, List<LiveChairContentListBean> listSet, List<LiveChairDetailBean> list, int minNum, int dataSize) {
        // The returned list is a prefix of the group, holding items 0 to maxNum - 1 and not just
        // the new page, so each load replaces the group's visible list with a longer one.
        ArrayList<LiveChairDetailBean> listNew = new ArrayList<>();
        ArrayList<LiveChairDetailBean> list1 = new ArrayList<>();
        list1.addAll(list);
        int dValue = list1.size()-minNum;
        // More remain only if the items left after minNum exceed dataSize, so a group of exactly
        // six is already marked noMore at the first load.
        boolean isHaveMore = dValue>dataSize;
        // With 14 items, minNum 0 and dataSize 6, dValue is 14 and maxNum is 6. From minNum 6 with
        // dataSize 5, dValue 8 gives maxNum 11. From 11, dValue 3 gives maxNum 14 and noMore.
        int maxNum = isHaveMore?(minNum+dataSize):(minNum+dValue);
        for (int i = 0; i < maxNum; i++) {
            listNew.add(list1.get(i));
        }
        listSet.get(pos).setPosNum(maxNum);
        listSet.get(pos).setNoMore(!isHaveMore);
        // posNum is mirrored into listAll because onDataSynEvent reads the next start from there.
        listAll.get(pos).setPosNum(maxNum);
        Log.e("liveChair",dValue+"//"+minNum+"//"+dataSize+"//"+isHaveMore+"//"+list1.size()+"//");
        return listNew;
    }

    /**
     * Plain holder of a count, a no-more flag and a list of TestData.
     */
    public class TT{
        int num = 0;
        boolean isNoMore = false;
        List<TestData> list = new ArrayList<>();

        public boolean isNoMore() {
            return isNoMore;
        }

        public void setNoMore(boolean noMore) {
            isNoMore = noMore;
        }

        public List<TestData> getList() {
            return list;
        }

        public void setList(List<TestData> list) {
            this.list = list;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

    /**
     * Plain holder of a name and a count.
     */
    public class TestData{
        String name;
        int num = 0;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

    /**
     * Selects the type at position in the type bar and brings the other view into line: type 0
     * comes from a type click and moves the list, and type 1 comes from list scrolling and moves
     * the type bar. Nothing happens when position equals oldSelPos, so repeated onScroll calls for
     * the same first row do no work.
     */
    private void selTypeAndScroll(int position,int type){
        Log.e("liveS",type+"/"+position);
        if(oldSelPos!=position){
            chairTypeListAdapter.setSelectPosition(position);
            // Moving right past index 2 shifts the bar by one slot; moving left shifts it back
            // unless the position is within the last three types. With 8 types, going from 3 to 4
            // scrolls by +oneTypeWidth, while going from 6 to 5 does not scroll, since 5 is not
            // below 5.
            if(position>oldSelPos){
                //向右滚动
                if(position>2){
                    listViewType.scrollBy(oneTypeWidth,0);
                }
            }else if(position<oldSelPos){
                //向左滚动
                if(position<titleList.size()-3)
                    listViewType.scrollBy(-oneTypeWidth,0);
            }
            oldSelPos = position;
            if(type == 0){
                // The flag is set before setSelection so that the onScroll calls this jump
                // triggers don't select types from the rows passed on the way.
                isClickToScroll = true;
                listView.setSelection(position);
            }else{
                listViewType.smoothScrollToPosition(position);
            }
        }

    }
    /**
     * Shows the progress dialog, requests the lecture list on the io scheduler and handles the
     * answer on the main thread; the subscription is added to disposables.
     */
    private void getAllDateFromService() {
        showProgressDialog();
        String urlHeader = ServiceUtilsNew.SERVICE_HOME_ADDR + "v5/mobile/lecture/lectureList.mo?";
        RetrofitClient.getInstance(context).getApiService().lectureList()
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<LiveChairResultBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(LiveChairResultBean resultBean) {
                        dismissProgressDialog();
                        if(resultBean!=null){
                            // Return code "0" means success; titleList is replaced before setData
                            // because the type bar and its spacing are built from it.
                            if ("0".equals(resultBean.getReturnCode())) {
                                List<LiveChairContentListBean> listContent = resultBean.getData().getContentList();
                                titleList = resultBean.getData().getTitleList();
                                if(listContent!=null&&listContent.size()>0){
                                    // Groups are appended to listAll, and setData runs only when
                                    // at least one group arrived.
                                    listAll.addAll(listContent);
                                    setData();
                                }else{
                                    showToast("暂无数据");
                                }
                            }else{
                                showToast(resultBean.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // The dialog is dismissed only while the activity is not finished.
                        if (!Utils.isFinished((Activity) context)) {
                            dismissProgressDialog();
                        }
                    }
                });
    }

}
