/*
 * Shows a list of books for one chosen category, taking a mode string, card id, type id and title
 * from the launching intent and hosting a search fragment that draws the books. The first load
 * comes from getDateForService. getDataForType then sends an encrypted, signed request to one of
 * three endpoints chosen by the mode, and in grade and category modes the first response also
 * fills the horizontal tag strip. Tapping a tag resets page to 1 and reloads with that tag's did.
 * The fragment calls getMoreData for later pages, so page, pageCount, gradeCode and did are shared
 * between the tag strip, the loader and paging. An EventBus message can close the screen.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.RcyBooklistItemBean;
import com.zalletra.beanNew.RcyCategroyTypeBookResultBean;
import com.zalletra.beanNew.RcyGradeTypeBookResultBean;
import com.zalletra.beanNew.RcyItemTypeBookResultBean;
import com.zalletra.beanNew.RcySearchBookTagListBean;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.adapter.RcyTypeBookTagNewAdapter;
import com.zalletra.main.yearCardCourse.fragment.RcySearchBookFragment;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.recyitemspace.SpaceItemDecoration;
import com.zalletra.recymanager.LinearLayoutTryCManager;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 点击某一个二级分类类型，则跳转页面
 */

public class RcyTypeBookActivity extends BaseActivity implements RcySearchBookFragment.GetMorePageDataInterface {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.recycler_tag)
    RecyclerView recyclerTag;

    /**
     * Read from local storage in bindViews and sent as memberId in every request.
     */
    private String memberId;
    /**
     * Sent with every request next to params and sign.
     */
    private String token;
    /**
     * Mode from the intent that decides whether the tag strip shows and which endpoint
     * getDataForType calls; a value matching no case hides the strip and sends no request.
     */
    private String type;
    private String courseCardId;
    private String typeId;
    /**
     * Screen width in pixels and one fifth of it, both set in bindViews; countSpaceSize reads
     * windWidth.
     */
    private int windWidth = 0;
    private int oneTypeWidth = 0;
    private int oldSelPos = 0;
    /**
     * Starts at 1. getMoreData advances it and a tag tap resets it to 1. In category and item
     * modes a successful response overwrites it with the server's page, and some failures step it
     * back by one.
     */
    private int page = 1;
    /**
     * Stays 0 until a category or item response arrives and is never set in grade mode, so in that
     * mode getMoreData always takes its no-more-data branch.
     */
    private int pageCount = 0;
    private String gradeCode = "1";//默认传1，请求首次数据时，gradeCode用来从此请求变量中取，首次数据是1，后续点击时候字段得是变化的
    private String did = ""; //同上，首次请求时候，did传空
    /**
     * Tags for the strip; replaced as a whole by the grade or tag list of the first response.
     */
    private List<RcySearchBookTagListBean> typeList = new ArrayList<>();
    private RcyTypeBookTagNewAdapter typeAdapter;
    private RcySearchBookFragment searchFragment;
    /**
     * The last page of books received, handed to the fragment either as a fresh list or to append.
     */
    private List<RcyBooklistItemBean> listBook;


    @Override
    protected int getContentViewResId() {
        return R.layout.activity_rcy_type_book_layout;
    }

    @Override
    protected void bindViews() {
        // Registered here and unregistered in onDestroy so onDataSynEvent can receive messages
        // only while the screen exists.
        EventBus.getDefault().register(this);

        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        type = getIntent().getStringExtra("type");//rcy_search_key_grade //rcy_search_key_categroy //rcy_search_key_item
        courseCardId = getIntent().getStringExtra("courseCardId");
        typeId = getIntent().getStringExtra("typeId");
        String title = getIntent().getStringExtra("title");

        // For example, a screen 1080 px wide gives windWidth 1080 and oneTypeWidth 216.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        windWidth = displayMetrics.widthPixels;
        oneTypeWidth = (int) (windWidth * 0.2);

        mainTopLeft.setVisibility(View.VISIBLE);
        mainTopTitle.setVisibility(View.VISIBLE);

        if (title != null && !"".equals(title)) {
            mainTopTitle.setText(title);
        } else {
            mainTopTitle.setText("推荐");
        }
        // Only grade and category modes show the tag strip; item mode never fills typeList, so it
        // and unknown values hide the strip.
        switch (type) {
            case "rcy_search_key_grade":
                recyclerTag.setVisibility(View.VISIBLE);
                break;
            case "rcy_search_key_categroy":
                recyclerTag.setVisibility(View.VISIBLE);
                break;
            case "rcy_search_key_item":
                recyclerTag.setVisibility(View.GONE);
                break;
            default:
                recyclerTag.setVisibility(View.GONE);
                break;
        }

        // The fragment receives the mode and card id as arguments.
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("courseCardId", courseCardId);

        searchFragment = RcySearchBookFragment.newInstance();
        searchFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // show is used if the fragment is already attached, add otherwise; commitAllowingStateLoss
        // lets the commit go through even after the activity state has been saved.
        if (searchFragment.isAdded()) {
            fragmentTransaction.show(searchFragment).commitAllowingStateLoss();
        } else {
            fragmentTransaction.add(R.id.frameLayout, searchFragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // First load: gradeCode is "1" and did is empty, and isFirst is true, so grade mode leaves
        // did out and the tag list is read from the response.
        getDataForType(gradeCode, did, true, true);
    }

    /**
     * Builds the horizontal tag strip from typeList and selects the first tag whose isChoose is
     * "1", or position 0 if none is. It creates a new layout manager, adapter and 30 dp spacing
     * decoration, and it is reached only through setDate on a first load.
     */
    private void setTypeListDataView() {
        int selPos = 0;
        for (int i = 0; i < typeList.size(); i++) {
            if (typeList.get(i).getIsChoose().equals("1")) {
                selPos = i;
                break;
            }
        }

        LinearLayoutTryCManager linearLayoutManager = new LinearLayoutTryCManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        int oneSpace = Utils.dipToPx(context, 30);
        recyclerTag.addItemDecoration(new SpaceItemDecoration(oneSpace));
        recyclerTag.setLayoutManager(linearLayoutManager);
        typeAdapter = new RcyTypeBookTagNewAdapter(context, null);
        typeAdapter.setItemSpace(oneSpace);
        recyclerTag.setAdapter(typeAdapter);

        typeAdapter.setOnItemClickListener(new RcyTypeBookTagNewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Ignores positions past the current list. A tap sets both gradeCode and did to
                // the tag's did, resets page to 1 and reloads as a refresh that is not first. As a
                // result grade mode now sends did, and the tag strip is not rebuilt.
                if(pos < typeList.size()) {
                    typeAdapter.setSelectPosition(pos);
                    recyclerTag.scrollToPosition(pos);
                    gradeCode = typeList.get(pos).getDid();
                    did = typeList.get(pos).getDid();
                    page = 1;
                    getDataForType(gradeCode, did, false, true);
                }
            }
        });
        // The adapter is built with null and gets the list only here, after its click listener is
        // set.
        typeAdapter.setNewDate(typeList);
        typeAdapter.setSelectPosition(selPos);
        recyclerTag.scrollToPosition(selPos);
        Log.e("tagF", typeList.size() + "//");
    }


    private void setDate() {
        setTypeListDataView();
    }

    @OnClick({R.id.main_top_left})
    public void onViewClicked() {
        finish();
    }

    /**
     * @param grade      类型id
     * @param isFirst    是否首次加载数据：true->返回list和typeList两个数据集合，false->返回list数据集合
     * @param isRefresh  true->刷新列表数据，false->加载更多数据
     * @注意：首次请求的时候不需要传did
     */
    private void getDataForType(String grade, final String did, final boolean isFirst, final boolean isRefresh) {
        // Parameters go into a map that AESOperator turns into the params string. The sign is the
        // MD5 of that string plus a fixed suffix, and both go with the token to the Retrofit call.
        // The call runs on the io scheduler and its callbacks arrive on the main thread.
        HashMap<String, String> map = new HashMap<>();
        switch (type) {
            case "rcy_search_key_grade":
                map.put("memberId", "" + memberId);
                map.put("courseCardId", "" + courseCardId);
                // Grade mode never sends page; did is added only on loads after the first.
                if (!isFirst) {
                    map.put("did", did);
                }

                String ensc = AESOperator.getInstance().enc(map);
                String sign = MD5Util.MD5Encode(ensc + "SIGN_SECRET_PLACEHOLDER", ("UTF-8"));
                String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mobile/year_card/grade_book_list.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;

                RetrofitClient.getInstance(context).getApiService().gradeBookListType(ensc, sign, token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ObserverCallBack<RcyGradeTypeBookResultBean>() {
                            @Override
                            public void onSuccess(RcyGradeTypeBookResultBean resultBeanG) {
                                // A null result only steps page back for a refresh that is not
                                // first, and nothing is passed to the fragment.
                                if (resultBeanG == null) {
                                    if (!isFirst && isRefresh) {
                                        page--;
                                    }
                                } else {
                                    if ("0".equals(resultBeanG.getReturnCode())) {
                                        listBook = resultBeanG.getData().getBookList();
                                        // Only the first response rebuilds the tag strip; later
                                        // ones just replace listBook.
                                        if (isFirst) {
                                            typeList = resultBeanG.getData().getGradeList();
                                            setDate();
                                        }

                                    } else {
                                        showToast(resultBeanG.getReturnMsg());
                                        listBook = new ArrayList<>();
                                    }
                                    // The fragment is updated even on a non-"0" code, with
                                    // an empty list in that case.
                                    if (isRefresh) {
                                        // A refresh replaces the fragment's list, and a load-more
                                        // hands it over with false as the end-of-data flag.
                                        searchFragment.refreshBookDate(listBook);
                                    } else {
                                        searchFragment.setMoreDateFromActivity(listBook, false);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                                // A failed refresh after the first load steps page back, so after
                                // a tag tap sets page to 1 a failure leaves it at 0. A failed
                                // load-more keeps the advanced page.
                                if (!isFirst && isRefresh) {
                                    page--;
                                }
                                dismissProgressDialog();
                            }

                            @Override
                            public void onFinish() {

                            }

                            @Override
                            public void onStart(Disposable d) {
                                // Each subscription handle is added to the inherited disposables
                                // collection.
                                disposables.add(d);
                            }
                        });
                break;
            case "rcy_search_key_categroy":
                // 搜索书籍 标签查询
                map.put("memberId", "" + memberId);
                map.put("courseCardId", "" + courseCardId);
                map.put("page", "" + page);
                // Category mode sends page and did on every request, including the empty did and
                // page 1 of the first load.
                map.put("did", did);

                String ensc1 = AESOperator.getInstance().enc(map);
                String sign1 = MD5Util.MD5Encode(ensc1 + "SIGN_SECRET_PLACEHOLDER", ("UTF-8"));
                String s1 = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mobile/year_card/tag_book_list.mo?params=" + ensc1 + "&sign=" + sign1 + "&token=" + token;
                RetrofitClient.getInstance(context).getApiService().tagBookList(ensc1, sign1, token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ObserverCallBack<RcyCategroyTypeBookResultBean>() {
                            @Override
                            public void onSuccess(RcyCategroyTypeBookResultBean resultBeanC) {
                                if (resultBeanC == null) {
                                    if (!isFirst && isRefresh) {
                                        page--;
                                    }
                                } else {
                                    if ("0".equals(resultBeanC.getReturnCode())) {
                                        // The server's page and pageCount replace the local values
                                        // that getMoreData compares; parseInt throws
                                        // NumberFormatException if either is not a number string.
                                        page = Integer.parseInt(resultBeanC.getData().getPage());
                                        pageCount = Integer.parseInt(resultBeanC.getData().getPageCount());
                                        listBook = resultBeanC.getData().getBookList();
                                        if (isFirst) {
                                            // The first category response gives the tag list
                                            // rather than a grade list.
                                            typeList = resultBeanC.getData().getTagList();
                                            setDate();
                                        }

                                    } else {
                                        showToast(resultBeanC.getReturnMsg());
                                        listBook = new ArrayList<>();
                                        // A rejected load-more steps page back so the same page is
                                        // asked for next time. For example, getMoreData moves page
                                        // from 1 to 2, the server rejects it, and page returns to
                                        // 1.
                                        if (!isRefresh) {
                                            page--;
                                        }
                                    }
                                    if (isRefresh) {
                                        searchFragment.refreshBookDate(listBook);
                                    } else {
                                        searchFragment.setMoreDateFromActivity(listBook, false);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                                if (!isFirst && isRefresh) {
                                    page--;
                                }
                                dismissProgressDialog();
                            }

                            @Override
                            public void onFinish() {

                            }

                            @Override
                            public void onStart(Disposable d) {
                                disposables.add(d);
                            }
                        });
                break;
            case "rcy_search_key_item":
                // 返回指定的标签类型下的书籍列表
                map.put("memberId", "" + memberId);
                map.put("courseCardId", "" + courseCardId);
                // Item mode filters by typeId from the intent and ignores the gradeCode and did
                // arguments.
                map.put("type", "" + typeId);
                map.put("page", "" + page);

                String ensc2 = AESOperator.getInstance().enc(map);
                String sign2 = MD5Util.MD5Encode(ensc2 + "SIGN_SECRET_PLACEHOLDER", ("UTF-8"));
                String s2 = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mobile/year_card/get_book_list_by_type.mo?params=" + ensc2 + "&sign=" + sign2 + "&token=" + token;

                RetrofitClient.getInstance(context).getApiService().typeBookList(ensc2, sign2, token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ObserverCallBack<RcyItemTypeBookResultBean>() {
                            @Override
                            public void onSuccess(RcyItemTypeBookResultBean resultBeanI) {
                                if (resultBeanI == null) {
                                    if (!isFirst && isRefresh) {
                                        page--;
                                    }
                                } else {
                                    // No tag list is read in this mode, so typeList stays empty
                                    // and the strip is never built.
                                    if ("0".equals(resultBeanI.getReturnCode())) {
                                        page = Integer.parseInt(resultBeanI.getData().getPage());
                                        pageCount = Integer.parseInt(resultBeanI.getData().getPageCount());
                                        listBook = resultBeanI.getData().getBookList();
                                    } else {
                                        showToast(resultBeanI.getReturnMsg());
                                        listBook = new ArrayList<>();
                                        // As in category mode, a rejected load-more gives back the
                                        // page that getMoreData added.
                                        if (!isRefresh) {
                                            page--;
                                        }
                                    }
                                    if (isRefresh) {
                                        searchFragment.refreshBookDate(listBook);
                                    } else {
                                        searchFragment.setMoreDateFromActivity(listBook, false);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                                if (!isFirst && isRefresh) {
                                    page--;
                                }
                                dismissProgressDialog();
                            }

                            @Override
                            public void onFinish() {

                            }

                            @Override
                            public void onStart(Disposable d) {
                                disposables.add(d);
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Splits the screen width left after the measured label text among at most five tags. Fewer
     * than five divides by the tag count, and five divides by 2*5-1 = 9 and then doubles. For
     * example, with 1080 px and a measured total of 180, five tags give (900/9)*2 = 200 and three
     * tags give 900/3 = 300.
     */
    private int countSpaceSize() {
        int totalSize = 0;
        float oneLenth = 0;
        int typeSize = typeList.size();
        if (typeSize > 5) {
            typeSize = 5;
        }
        Paint paint = new Paint();
        paint.setTextSize((float) Utils.sp2px(context, 18));
        for (int i = 0; i < typeSize; i++) {
            if (i == 5) {
                oneLenth += (paint.measureText("") / 2);
            } else {
                oneLenth += paint.measureText("");
            }
        }

        if (typeSize < 5) {
            totalSize = (int) ((windWidth - oneLenth) / (typeSize));
        } else {
            totalSize = (int) ((windWidth - oneLenth) / (typeSize * 2 - 1)) * 2;
        }

        return totalSize;
    }

    /**
     * The fragment calls this for the next page. While page is below pageCount it advances page
     * and loads an append with the current gradeCode and did. Otherwise it passes null with true
     * so the fragment can mark the end, for example when page 3 of 3 is reached.
     */
    @Override
    public void getMoreData() {
        if (page < pageCount) {
            page++;
            getDataForType(gradeCode, did, false, false);
        } else {
            searchFragment.setMoreDateFromActivity(null, true);
        }
    }

    /**
     * Runs on the main thread and closes this screen when the book-selected message is posted;
     * other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent msg) {
        String message = msg.getMessage();
        if ("rcy_selbook_success_activity_finish".equals(message)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in bindViews so the bus stops delivering to this activity.
        EventBus.getDefault().unregister(this);
    }
}
