/*
 * Shows the books of one first-level category on a book-picking screen and picks its layout from
 * the Parcelable in the arguments: real second-level tags get a horizontal tag strip above a
 * sectioned list, otherwise a single grid. The strip and the list are kept in step both ways
 * through selTypeAndScroll, with isClickToScroll marking scrolls started by a tag tap so the
 * list's own scroll events do not fight them. Selection changes arrive as EventBus messages whose
 * index picks the fragment, section and book; registration runs from onCreate to onDestroy.
 */
package com.zalletra.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalletra.adapters.RCSelBookCarSecondTypeAdapter;
import com.zalletra.adapters.RCSelBookCarSonGridAdapter;
import com.zalletra.adapters.RCSelCarOuterListAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.RCFirstTypeBookListBean;
import com.zalletra.beanNew.RCOneBookDetailBean;
import com.zalletra.beanNew.RCSecondTypeBookListBean;
import com.zalletra.main.R;
import com.zalletra.main.RCSelBookCarActivity;
import com.zalletra.recyitemspace.SpaceItemDecoration;
import com.zalletra.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 仅仅是第二级分类列表视图
 */
@SuppressLint("ValidFragment")
public class RCSelBookCarFragment extends BaseFragment{
    private final int RECY_PACE = 30; //recyclerView每项的间距
    private int BOOK_MAXNUM = 0;     //一次最大选择教材数目,由外层传进来
    private int windWidth = 0;       //屏幕宽度
    private int oneTypeWidth = 0;    //一级分类列表每项的宽度
    /**
     * Also the guard in selTypeAndScroll: a call for the position already stored here does
     * nothing.
     */
    private int oldSelPos      = 0;  // 记录前一个点击的位置
    /**
     * Set only by a tag tap with isClick true; cleared once the list settles on that section or
     * reaches its bottom.
     */
    private boolean isClickToScroll = false;  //判断是否是点击滚动，或滑动滚动
    private boolean isVisibleToUser = false;  //判断是否是当前视图
    private boolean isHaveSonSel = false;     //判断是否是有三级分类
    private int theFragmentPos = 0;            //此视图的位置
    private int selSecondTypePos = 0;          //二级要跳转的指定类型
    /**
     * Starts from the host activity's static count in initViews and is then kept locally by the
     * EventBus handler, which caps additions at BOOK_MAXNUM.
     */
    private int isSelBookNum = 0;  //已经选中教材的数量

    private List<RCSecondTypeBookListBean> secondTypeList = new ArrayList<>();
    private List<RCOneBookDetailBean> bookList = new ArrayList<>();
    private RCSelBookCarSecondTypeAdapter typeAdapter; //二级列表用了一个可以横划的列表
    private RCSelCarOuterListAdapter outerListAdapter;
    private RCSelBookCarSonGridAdapter onlyGridAdapter;

    private Context context;
    private Activity activity;
    private RecyclerView listViewType;
    private ListView listView;
    private GridView gridView;
    private ImageView img_car;
    private RelativeLayout rel_activity;
    private RCFirstTypeBookListBean firstTypeBookBean;

    /**
     * Keeps the cart icon and root layout from the host screen only to pass them on to the
     * adapters.
     */
    public RCSelBookCarFragment(ImageView img_car, RelativeLayout rel_activity) {
        this.img_car = img_car;
        this.rel_activity = rel_activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        EventBus.getDefault().register(this);
    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rc_sel_book_car_layout, container, false);
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
    }

    @Override
    protected void bindViews(View view) {
        listViewType = (RecyclerView) view.findViewById(R.id.listViewType);
        listView = (ListView) view.findViewById(R.id.listView);
        gridView = (GridView) view.findViewById(R.id.gridView);
        //获取View宽高
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        windWidth = displayMetrics.widthPixels;
        // The tag strip is nudged by a fifth of the screen width per step, e.g. 216 px on a 1080
        // px wide screen.
        oneTypeWidth = (int) (windWidth * 0.20);
    }

    @Override
    protected void initViews() {
        final Bundle bundle = getArguments();
        isSelBookNum = RCSelBookCarActivity.isSelBookNum;
        theFragmentPos = bundle.getInt("theFragmentPos", 0);
        selSecondTypePos = bundle.getInt("sel_secondtype_index", 0);
        BOOK_MAXNUM = bundle.getInt("BOOK_MAXNUM",0);
        // With no bean or an empty second-level list, neither layout is set up and all three views
        // keep their layout defaults.
        firstTypeBookBean = bundle.getParcelable("secondBookList");
        if(firstTypeBookBean != null){
            secondTypeList = firstTypeBookBean.getSecondArray();
            if(secondTypeList!=null && secondTypeList.size()>0){
                // A single entry with an empty tag means no real subdivision and gets the grid;
                // one entry with a non-empty tag, or two or more entries, get the sectioned list.
                isHaveSonSel = !(secondTypeList.size() == 1 && "".equals(secondTypeList.get(0).getSecondTag()));
                if(isHaveSonSel){
                    setOuterListData();
                }else {
                    setOnlyGridData();
                }
            }
        }
    }

    @Override
    protected void initListeners() {
        // Unless a tap-driven scroll is running, user scrolling makes the first visible section
        // the selected tag, and type 1 moves only the strip.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                Log.e("scrollState", scrollState + "//"+isClickToScroll+"//"+view.getFirstVisiblePosition()+"//"+oldSelPos);
                // A tap-driven scroll ends cleanly when the list comes to rest with the target
                // section at the top.
                if( isClickToScroll && scrollState == SCROLL_STATE_IDLE &&
                        view.getFirstVisiblePosition() == oldSelPos ){
                    isClickToScroll = false;
                }else if( isClickToScroll && scrollState == SCROLL_STATE_IDLE ){
                    // If it stopped elsewhere the scroll is retried; at the bottom the target
                    // cannot reach the top, so the flag is dropped to stop the retries.
                    listView.smoothScrollToPositionFromTop(oldSelPos,0,300);
                    if(isScrollBottom()){
                        isClickToScroll = false;
                    }
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if( !isClickToScroll ){
                    Log.e("scrollStateLL>>", "//"+isClickToScroll+"//"+firstVisibleItem +"//"+oldSelPos);
                    selTypeAndScroll(firstVisibleItem,1,false,true);
                }
            }
        });
        //当只有一级数据进入这里
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 // Grid positions map straight into bookList, the books of the single section.
                 Utils.showRCOneBookDetalDialog(context, bookList.get(position).getBookId());
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 有三级情况用的列表listView ,一级类型recy列表
     */
    public void setOuterListData(){
        // Used when there are real second-level tags: the strip and the list are shown and the
        // grid is hidden.
        listViewType.setVisibility(View.VISIBLE);
        listView.setVisibility(View.VISIBLE);
        gridView.setVisibility(View.GONE);
        setTypeListDataView();   //展示二级分类列表

        outerListAdapter = new RCSelCarOuterListAdapter(context);
        listView.setAdapter(outerListAdapter);
        outerListAdapter.setData(secondTypeList, img_car, rel_activity, BOOK_MAXNUM);

        // A starting tag index from the arguments is applied as a click scroll; index 0 is skipped
        // because oldSelPos starts at 0 and selTypeAndScroll would ignore it anyway.
        if( selSecondTypePos > 0 ){  //展示顶部时可以跳转
            selTypeAndScroll(selSecondTypePos,0,true,false);
        }
    }

    /**
     * 当没有3级分类//只有gridView//数据返回进来不是一个固定位置,获取数据根据最下面的一级来获取
     **/
    public void setOnlyGridData(){
        gridView.setVisibility(View.VISIBLE);
        listViewType.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);

        // Only the first entry is read; its third-level list supplies all of the grid's books.
        bookList = secondTypeList.get(0).getThirdList();
        onlyGridAdapter = new RCSelBookCarSonGridAdapter(context, bookList, img_car, rel_activity, BOOK_MAXNUM);
        gridView.setAdapter(onlyGridAdapter);
    }

    /**
     * 二级列表视图
     */
    private void setTypeListDataView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        int space = countSpaceSize(); //计算间距
        listViewType.addItemDecoration(new SpaceItemDecoration(space));
        listViewType.setLayoutManager(linearLayoutManager);

        // Created empty; setNewData fills it only after the click listener and the spacing are
        // set.
        typeAdapter = new RCSelBookCarSecondTypeAdapter(null);
        listViewType.setAdapter(typeAdapter);

        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tags with no books only show a toast and leave the selection and the list
                // unchanged.
                if(secondTypeList.get(position).getThirdList()==null || secondTypeList.get(position).getThirdList().size()<=0){
                    showToast("此类型目前没有课程");
                }else {
                    // When the list is already at its bottom, the tap is not marked as a click,
                    // since later sections could not be scrolled to the top and the listener would
                    // keep retrying.
                    if(isScrollBottom()){
                        selTypeAndScroll(position, 0, false, true);
                    }else {
                        selTypeAndScroll(position,0,true,true);
                    }
                }
            }
        });
        typeAdapter.setItemSpace(space);
        typeAdapter.setNewData(secondTypeList);
    }

    /**
     * 判断listView 是不是到底部了
     * @return
     */
    private boolean isScrollBottom(){
        // True only when the last visible child's bottom edge equals the list's height.
        int postCount = listView.getChildCount()-1;
        View endView = listView.getChildAt(postCount);
        Log.e("scrollStateBT",postCount+"//"+( endView.getBottom()+"//"+listView.getHeight() ));
        Boolean isScrollBottom = endView != null && (endView.getBottom() == listView.getHeight());
        return isScrollBottom;
    }

    /**
     * 计算二级分类列表时的间距
     * @return intSpaceLength 间距的大小
     */
    private int countSpaceSize() {
        // typeSize is at least 1 here, because the strip is built only for a non-empty list.
        int lengthX = 0;
        int intSpaceLength = 0;
        int typeSize = secondTypeList.size();
        if (typeSize > 5) {
            typeSize = 5; //固定最多显示5个
        }
        float txtLength = 0;
        Paint paint = new Paint();
        // Labels are measured at 15sp, the size used for the gap calculation.
        paint.setTextSize(Utils.sp2px(context, (float) 15));
        for (int i = 0; i < typeSize; i++) {
            if(i == 5){ //当超出时只取一半的宽度
                txtLength += paint.measureText(secondTypeList.get(i).getSecondTag()) / 2;
            }else {
                txtLength += paint.measureText(secondTypeList.get(i).getSecondTag());
            }
        }
        if (typeSize < 5) {                    //当未满五个
            // Under five tags the leftover width is split evenly: 3 tags measuring 300 px in total
            // on a 1080 px screen give (1080 - 300) / 3 = 260 px.
            intSpaceLength = (int) ((windWidth - txtLength) / typeSize); //每个间距应该是的大小
        } else {
            // With five or more tags only the first five are measured: 500 px of labels give (1080
            // - 500) / 9 = 64, then doubled to 128 px.
            intSpaceLength = (int) ((windWidth - txtLength) / (typeSize * 2 - 1)); //每个间距应该是的大小
            lengthX = intSpaceLength * 2;   //因为经过计算发现这里将宽除了两遍
            intSpaceLength = lengthX;
        }
        return intSpaceLength;
    }

    /**
     * 有三级分类时的选中和listView
     * @param position  选中的位置
     * @param type  是左边滑还是list滑，1 listView  0  listViewType
     * @param isClick   是否是由点击触发
     * @param isShowGrade  是否显示二级分类
     */
    private void selTypeAndScroll(int position,int type,boolean isClick,boolean isShowGrade){
        // Repeated calls for the selected position return at once, so onScroll does no work while
        // the first visible section stays the same.
        if(oldSelPos != position){//循环多次执行时，判断这里，是否需要重新赋值
            typeAdapter.setSelectPosition(position);  //选中项改变（方便重新加载）
            if( isVisibleToUser && isShowGrade ) {
                showToastLong(secondTypeList.get(position).getSecondTag());  //吐出来就不消失了
            }
            // Past the third tag, moving right nudges the strip one step right; moving left nudges
            // it back unless within the last three tags, e.g. with ten tags going from 1 to 0
            // scrolls left.
            if(position > oldSelPos && position > 2){  //点右滑一个
                listViewType.scrollBy(oneTypeWidth,0);
            }else if(position < oldSelPos && position < secondTypeList.size()-3){  //点左滑一个
                listViewType.scrollBy(-oneTypeWidth,0);
            }
            oldSelPos = position;
            // Type 0, from a tag tap or the starting jump, scrolls the list so the section is at
            // the top over 300 ms; type 1, from list scrolling, only scrolls the strip to the tag.
            if(type == 0){  //有点击时设置变化，
                isClickToScroll = isClick;
                listView.smoothScrollToPositionFromTop(position, 0, 300);
            }else {
                listViewType.smoothScrollToPosition(position);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored so tag toasts appear only on the page the user is looking at.
        this.isVisibleToUser = isVisibleToUser;
    }

    /**
     * Every instance receives each event; the first number of the event's index decides which
     * fragment acts on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDateSynEvent(MessageEvent event) {
        String msg = event.getMessage();
        if("rc_selcar_put_add_book_adapter_pos".equals(msg)){
            // Additions beyond BOOK_MAXNUM are ignored, while deletions always decrement and clear
            // the flag.
            if(isSelBookNum < BOOK_MAXNUM){
                isSelBookNum ++;
                setBookSelState(event,"1");
            }
        }else if ( "rc_selcar_put_del_book_adapter_pos".equals(msg) ){
            isSelBookNum --;
            setBookSelState(event,"0");
        }
    }

    private void setBookSelState(MessageEvent event, String isSel) {
        String index;
        index = event.getPosIndex();
        if(index != null && !"".equals(index)){
            // The index is parsed into fragment, section and book numbers; e.g. [2, 1, 4] marks
            // book 4 of section 1 in the fragment at position 2, and the grid layout ignores the
            // section number.
            int[] indexA = Utils.setStringToIntArry(index);
            if( theFragmentPos == indexA[0] ){  //先判断给谁的Fragment下
                if(isHaveSonSel){
                    secondTypeList.get(indexA[1]).getThirdList().get(indexA[2]).setIsSelected(isSel);
                    // The whole list adapter is refreshed with the updated data instead of a
                    // single row.
                    outerListAdapter.setData(secondTypeList, img_car, rel_activity, BOOK_MAXNUM);
                }else {
                    bookList.get(indexA[2]).setIsSelected(isSel);
                    onlyGridAdapter.setDate(bookList);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
