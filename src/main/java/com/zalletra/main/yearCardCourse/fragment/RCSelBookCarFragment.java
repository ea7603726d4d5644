/*
 * Shows the courses of one first-level category on the course-selection screen, as one of two
 * layouts. With second-level types, a horizontal tab strip is kept in step with a vertical
 * ListView of sections. Without them, the books are shown in a single GridView. initViews reads
 * the category and limits from the arguments and picks the layout. Tab clicks and ListView
 * scrolling both go through selTypeAndScroll, sharing oldSelPos and isClickToScroll. Add and
 * remove events arrive over EventBus, registered in onCreate and unregistered in onDestroy; they
 * update the selected-book count and the matching book's flag, then refresh the active adapter.
 */
package com.zalletra.main.yearCardCourse.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.RCFirstTypeBookListBean;
import com.zalletra.beanNew.RCOneBookDetailBean;
import com.zalletra.beanNew.RCSecondTypeBookListBean;
import com.zalletra.main.R;
import com.zalletra.main.RCSelBookCarActivity;
import com.zalletra.main.yearCardCourse.adapter.RCSelBookCarSecondTypeAdapter;
import com.zalletra.main.yearCardCourse.adapter.RCSelBookCarSonGridAdapter;
import com.zalletra.main.yearCardCourse.adapter.RCSelCarOuterListAdapter;
import com.zalletra.recyitemspace.SpaceItemDecoration;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择课程界面数据展示
 */
@SuppressLint("ValidFragment")
public class RCSelBookCarFragment extends BaseFragment {

    private final int RECY_PACE = 30;
    /**
     * Upper limit on selected books, read from the "BOOK_MAXNUM" argument; once the count reaches
     * it, further add events are ignored.
     */
    private int BOOK_MAXNUM = 0;

    private int windWidth = 0;
    private int oneTypeWidth = 0;

    /**
     * Index of the currently selected second-level type. It starts at 0, so selecting index 0 is a
     * no-op in selTypeAndScroll.
     */
    private int oldSelPos = 0;
    private boolean isClickToScroll = false;// 只有在调用smoothScrollToPosition();这个方法的时候才开启；
    private boolean isVisibleToUser = false;
    private boolean isHaveSonSel = false;
    private int theFragmentPos = 0;
    private int selSecondTypePos = 0;// 选中的跳转标识
    /**
     * Running count of selected books, seeded from the activity's static counter in initViews and
     * changed only by the event handler.
     */
    private int isSelBookNum = 0;

    private Activity activity;
    private Context context;

    private RecyclerView listViewType;
    private ListView listView;// 当第二分类下面还有第三分类的时候需要listView
    private GridView gridView;// 当只有第二分类的时候，第三分类的内容需要在GridView中显示

    private RCFirstTypeBookListBean firstTypeBookBean;
    private List<RCSecondTypeBookListBean> secondTypeList = new ArrayList<>();
    private List<RCOneBookDetailBean> bookList = new ArrayList<>();

    private RCSelCarOuterListAdapter outerListAdapter;
    private RCSelBookCarSonGridAdapter onlyGridAdapter;
    private RCSelBookCarSecondTypeAdapter typeAdapter;

    private ImageView img_car;
    private RelativeLayout rel_activity;

    public RCSelBookCarFragment() {
    }

    /**
     * Takes the cart icon and the activity's root layout so the adapters can use them. When the
     * fragment is re-created with the no-argument constructor, bindViews looks them up instead.
     */
    public RCSelBookCarFragment(ImageView img_car, RelativeLayout rel_activity) {
        this.img_car = img_car;
        this.rel_activity = rel_activity;
    }

    //=================================================================================
    //================================生命周期各方法===========================================
    //=================================================================================
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // 注册接收数据，
        EventBus.getDefault().register(this);
    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rc_sel_book_car_layout, container, false);
        return view;
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
    }

    @Override
    protected void bindViews(View view) {
        listViewType = view.findViewById(R.id.listViewType);
        listView = view.findViewById(R.id.listView);
        gridView = view.findViewById(R.id.gridView);
        if (img_car == null) {// 重建时用无参构造，从activity取这两个视图
            img_car = getActivity().findViewById(R.id.img_car);
            rel_activity = getActivity().findViewById(R.id.rel_rcselcar_all);
        }

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        windWidth = dm.widthPixels;// 获取屏幕宽度
        // One fifth of the screen width, the step the tab strip is scrolled per selection change;
        // for example, 1080 px gives 216.
        oneTypeWidth = (int) (windWidth * 0.2);
    }

    @Override
    protected void initViews() {
        Bundle mBundle = getArguments();
        isSelBookNum = RCSelBookCarActivity.isSelBookNum;
        // The arguments carry this fragment's index among the first-level categories, the tab to
        // open on, the selection limit and the category bean itself. Without a bean, neither
        // layout is filled.
        theFragmentPos = mBundle.getInt("theFragmentPos", 0);
        selSecondTypePos = mBundle.getInt("sel_secondtype_index", 0);
        BOOK_MAXNUM = mBundle.getInt("BOOK_MAXNUM", 0);
        firstTypeBookBean = mBundle.getParcelable("secondBookList");
        if (firstTypeBookBean != null) {
            secondTypeList = firstTypeBookBean.getSecondArray();
            // A list holding one type with an empty tag means there is no real second level. For
            // example, [{tag ""}] gives the grid layout, and [{tag "A"}, {tag "B"}] gives the tab
            // strip and ListView.
            if (secondTypeList != null && secondTypeList.size() > 0) {
                // 如果只有一个且标签为空，说明没有二级分类，只用书的容器就够了。
                isHaveSonSel = !(secondTypeList.size() == 1 && ("").equals(secondTypeList.get(0).getSecondTag()));
                if (isHaveSonSel) {// 有二级的标签
                    setOuterListData();
                } else {// 只有一个空标签，说明没有二级分类
                    setOnlyGridData();// 只放在gridView中
                }
            }
        }
    }

    @Override
    protected void initListeners() {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {// 内部ListView的滑动监听
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {//idle:表示闲置的，空闲 ；fling：表示挥，投掷，腾跃 ；
                Log.e("scrollState", scrollState + "//" + isClickToScroll + "//" + view.getFirstVisiblePosition() + "//" + oldSelPos);
                // A click-driven scroll ends only once it stops on the target row.
                if (isClickToScroll && scrollState == SCROLL_STATE_IDLE && view.getFirstVisiblePosition() == oldSelPos) {// 点击滚动已到达目标位置
                    isClickToScroll = false;
                } else {
                    // If the list stopped short of the target, the scroll is issued again. At the
                    // bottom the target row can never reach the top, so the flag is cleared there
                    // instead of retrying forever.
                    if (isClickToScroll && scrollState == SCROLL_STATE_IDLE) {
                        // 第一个参数是position索引，第二个是偏移量，再一个是滑动的时间
                        //这句代码的语义就是滚动到指定位置 oldSelPos，有滚动效果，时长是300毫秒
                        listView.smoothScrollToPositionFromTop(oldSelPos, 0, 300);
                        if (isScrollBottom()) {// ListView滑动到底部
                            isClickToScroll = false;
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // While a click-driven scroll runs, scroll events are ignored so the passing rows
                // don't move the tab selection. Otherwise the first visible row selects its tab
                // (type 1), which scrolls the tab strip rather than the list.
                if (!isClickToScroll) {
                    Log.e("scrollStateLL>>", "//" + isClickToScroll + "//" + firstVisibleItem + "//" + oldSelPos);
                    selTypeAndScroll(firstVisibleItem, 1, false, true);
                }
            }

        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // bookList is only filled in the grid layout, so positions here index the
                // third-level books of the single empty-tag type.
                Utils.showRCOneBookDetalDialog(context, bookList.get(position).getBookId());
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    //=================================================================================
    //==================================自定义的方法===========================================
    //=================================================================================

    /**
     * 加载第二分类有第三分类的数据，此时第三分类的内容放在嵌套的listView中*
     * 并且第二分类的标签横向显示在扩展的RecyclerView中
     */
    public void setOuterListData() {
        listViewType.setVisibility(View.VISIBLE);
        listView.setVisibility(View.VISIBLE);
        gridView.setVisibility(View.GONE);
        setTypeListDataView();// 设置第二分类的数据
        outerListAdapter = new RCSelCarOuterListAdapter(context);
        listView.setAdapter(outerListAdapter);
        outerListAdapter.setData(secondTypeList, img_car, rel_activity, BOOK_MAXNUM);
        // Opens on the requested tab. Index 0 needs no call because oldSelPos already starts at 0.
        if (selSecondTypePos > 0) {
            selTypeAndScroll(selSecondTypePos, 0, true, false);
        }
    }

    /**
     * 没有二级分类，此时需要在GridView中展示课程数据
     */
    public void setOnlyGridData() {
        gridView.setVisibility(View.VISIBLE);
        listViewType.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);

        // In the grid layout, every book comes from the one empty-tag type, and event indices
        // point straight into this list.
        bookList = secondTypeList.get(0).getThirdList();
        onlyGridAdapter = new RCSelBookCarSonGridAdapter(context, bookList, img_car, rel_activity, BOOK_MAXNUM);
        gridView.setAdapter(onlyGridAdapter);
    }

    /**
     * 设置第二分类的数据，横向显示在RecyclerView中
     */
    private void setTypeListDataView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        int spacingInPixels = countSpaceSize();
        listViewType.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        listViewType.setLayoutManager(linearLayoutManager);
        // The adapter starts empty; the types are supplied through setNewData after the spacing
        // has been set.
        typeAdapter = new RCSelBookCarSecondTypeAdapter(null);
        listViewType.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (secondTypeList.get(position).getThirdList() != null && secondTypeList.get(position).getThirdList().size() > 0) {// 如果下边有书才滑动内置ListView
                    // When the list already sits at its bottom, the click-scroll flag stays off,
                    // so later scroll events keep driving the tab selection instead of waiting for
                    // a target row that cannot reach the top.
                    if (isScrollBottom()) {
                        selTypeAndScroll(position, 0, false, true);
                    } else {
                        selTypeAndScroll(position, 0, true, true);
                    }
                } else {
                    showToast("此类型目前没有课程");
                }
            }
        });
        typeAdapter.setItemSpace(spacingInPixels);
        typeAdapter.setNewData(secondTypeList);
    }

    /* ListView滑动到底部 */
    private boolean isScrollBottom() {
        Boolean isScrollBottom = false;
        // Looks only at the last attached child. The list counts as at its bottom when that
        // child's bottom edge equals the list height exactly. A list with no children is reported
        // as not at the bottom.
        int allCount = listView.getChildCount() - 1;
        View lastVisibleItem = listView.getChildAt(allCount);
        // 如果lastVisibleItem的底部的y值等于控件的高度说明滚动到底
        Log.e("scrollStateBT", allCount + "//" + (lastVisibleItem != null ? lastVisibleItem.getBottom() : -1) + "//" + listView.getHeight());
        if (lastVisibleItem != null && lastVisibleItem.getBottom() == listView.getHeight()) {
            isScrollBottom = true;
        } else {
            isScrollBottom = false;
        }
        return isScrollBottom;
    }

    /*计算当前二级类型之间的间隔大小*/
    private int countSpaceSize() {
        float txtLength = 0;
        int typeSize = secondTypeList.size();
        // Only the first five tags are measured, since at most five tabs are spaced to fit the
        // screen width. With more types, the spacing is computed as if there were five.
        if (typeSize > 5) {
            typeSize = 5;
        }
        Paint p = new Paint();
        p.setTextSize(Utils.sp2px(context, 15));// 设置字体大小
        for (int i = 0; i < typeSize; i++) {// 测量
            if (i == 5) {
                txtLength += p.measureText(secondTypeList.get(i).getSecondTag()) / 2;
            } else {
                txtLength += p.measureText(secondTypeList.get(i).getSecondTag());
            }
        }
        int space = 0;
        if (typeSize < 5) {
            // With fewer than five tabs, the free width is split evenly. For example, windWidth
            // 1080 and three tags measuring 300 px in total give (1080 - 300) / 3 = 260.
            space = (int) ((windWidth - txtLength) / (typeSize));
        } else {
            int spaceLength = typeSize;
            // With five tabs, the free width is divided into nine half-gaps, truncated, then
            // doubled. For example, 1080 - 500 = 580, 580 / 9 truncates to 64, and 64 * 2 = 128.
            space = (int) ((windWidth - txtLength) / (spaceLength * 2 - 1)) * 2;
        }
        return space;
    }

    /*处理选中的哪个分类*/
    private void selTypeAndScroll(int position, int type, boolean isClick, boolean isShowGrade) {
        // Repeated calls for the already selected index do nothing, which also stops scroll events
        // on the same row from re-toasting the tag.
        if (oldSelPos != position) {
            typeAdapter.setSelectPosition(position);
            if (isVisibleToUser && isShowGrade) {//是当前fragment
                showToastLong(secondTypeList.get(position).getSecondTag());
            }
            // Moving forward past index 2 shifts the tab strip one step to the right. Moving back
            // shifts it left only while the new index is below size - 3; with eight types that
            // means positions 0 to 4. This keeps the selected tab in view near both ends.
            if (position > oldSelPos && position > 2) {//下一个  第三才开始滚动
                listViewType.scrollBy(oneTypeWidth, 0);//参数是相对滑动距离，正数表示从右往左滑动
            } else {
                if (position < oldSelPos && position < secondTypeList.size() - 3) {//上一个
                    listViewType.scrollBy(-oneTypeWidth, 0);
                }
            }
            oldSelPos = position;
            // Type 0, from tab clicks or the initial selection, scrolls the ListView to the
            // section. isClick decides whether scroll events are muted until the list arrives.
            // Type 1 comes from the list itself, so only the tab strip follows.
            if (type == 0) {// 类型点击
                isClickToScroll = isClick;
                listView.smoothScrollToPositionFromTop(position, 0, 300);
            } else {
                listViewType.smoothScrollToPosition(position);
            }
        }
    }

    /*记录当前fragment是否对用户可见*/
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    /*设置该图书的状态*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDateSynEvent(MessageEvent event) {
        String MethodStr = event.getMessage();
        if ("rc_selcar_put_add_book_adapter_pos".equals(MethodStr)) {
            // Adds past BOOK_MAXNUM are dropped without marking any book. Removes always decrement
            // the count.
            if (isSelBookNum < BOOK_MAXNUM) {
                isSelBookNum++;
                setBookSelState(event, "1");
            }
        } else if ("rc_selcar_put_del_book_adapter_pos".equals(MethodStr)) {
            isSelBookNum--;
            setBookSelState(event, "0");
        }
    }

    private void setBookSelState(MessageEvent event, String isSel) {
        String index = event.getPosIndex();
        if (index != null && !"".equals(index)) {
            // posIndex is parsed into [first-level index, second-level index, book index]. Only
            // the fragment whose theFragmentPos matches the first entry updates its data.
            int[] indexA = StringUtils.setStringToIntArry(index);
            if (theFragmentPos == indexA[0]) {
                if (isHaveSonSel) {
                    // The flag is written into the shared bean list, and the whole list is handed
                    // back to the outer adapter so the row's state is redrawn.
                    secondTypeList.get(indexA[1]).getThirdList().get(indexA[2]).setIsSelected(isSel);
                    outerListAdapter.setData(secondTypeList, img_car, rel_activity, BOOK_MAXNUM);
                } else {
                    // The grid layout has no second level, so only the book index is used.
                    bookList.get(indexA[2]).setIsSelected(isSel);
                    onlyGridAdapter.setDate(bookList);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 解绑注册接收
        EventBus.getDefault().unregister(this);
    }
}
