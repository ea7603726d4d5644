/*
 * Shows a year-card course's book library along with a "guess you like" head section and hot
 * search words, all loaded by one signed request. getDateForService creates the adapter and starts
 * the request. On success, setDate either gives the adapter every guess book, or, when there are
 * more than SEL_BOOK_NUM, only three chosen by index arrays. The adapter's changeBookListAdapter
 * callback resets a retry counter and runs changeBookList, which draws three distinct random
 * indexes and redraws (up to five draws in all) if they match the set already shown. EventBus
 * messages either finish the screen or reload the data.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.RcyBooklistItemBean;
import com.zalletra.beanNew.RcyStackRoomResultBean;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.adapter.RcyStackRoomListAdapter;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RcyStackRoomActivity extends BaseActivity {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.rc_recy)
    RecyclerView rcRecy;

    private RcyStackRoomListAdapter adapter;

    /**
     * Counts the draws made for one change request; the adapter callback resets it to 0 and
     * changeBookList stops redrawing once it reaches 5.
     */
    private int changeBookNum = 0;
    /**
     * Set in setDate to the size of the guess list, and 0 until data arrives.
     */
    private int MAX_BOOK_MUN = 0;//书的个数
    /**
     * Only guess lists longer than this count get index arrays and shuffling.
     */
    private int SEL_BOOK_NUM = 3; //选中的书的个数

    private String token;
    private String memberId;
    private String courseCardId;

    /**
     * All three lists are replaced by the server's lists on each successful load.
     */
    private List<RcyStackRoomResultBean.DataBean.LibraryBookListBean> dateList = new ArrayList<>();
    private List<RcyBooklistItemBean> guessBookList = new ArrayList<>();
    private List<RcyBooklistItemBean> selListBook = new ArrayList<>();

    private List<String> hotSearchWord = new ArrayList<>();

    /**
     * Indexes into guessBookList of the books currently shown, kept sorted after each change; both
     * arrays exist only once setDate has taken the shuffling branch.
     */
    private int[] oldSelBookInt;
    /**
     * Scratch array that receives each new draw before it is compared with oldSelBookInt.
     */
    private int[] newSelBookInt;


    @Override
    protected int getContentViewResId() {
        return R.layout.activity_rcy_stack_room_layout;
    }

    @Override
    protected void bindViews() {
        EventBus.getDefault().register(this);
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        courseCardId = getIntent().getStringExtra("courseCardId");
        mainTopLeft.setVisibility(View.VISIBLE);
        mainTopTitle.setText("课程库");

    }

    @Override
    protected void initViews() {


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rcRecy.setLayoutManager(linearLayoutManager);


    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // The adapter starts with null lists and is filled later through setNewData once the
        // request succeeds.
        adapter = new RcyStackRoomListAdapter(context, null, null, courseCardId);

        rcRecy.setAdapter(adapter);

        adapter.setOnItemClickListener(new RcyStackRoomListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {

            }

            @Override
            public void changeBookListAdapter() {
                // Resetting the counter gives each user request a fresh allowance of redraws.
                changeBookNum = 0;
                changeBookList();
            }
        });
        getMoreDataFromService();
    }

    @OnClick(R.id.main_top_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * Requires the index arrays from setDate, which exist only when there are more than
     * SEL_BOOK_NUM guess books.
     */
    private void changeBookList() {
        changeBookNum++;
        // mark every book as not picked yet
        int[] tagInt = new int[MAX_BOOK_MUN];
        for (int i = 0; i < MAX_BOOK_MUN - 1; i++) {
            tagInt[i] = 0;
        }
        // pick SEL_BOOK_NUM distinct random indexes
        for (int i = 0; i < SEL_BOOK_NUM; ) {
            // random index between 0 and MAX_BOOK_MUN - 1
            double d = Math.random() * (MAX_BOOK_MUN - 1);
            // With MAX_BOOK_MUN 5, d lies in [0, 4) and rounding gives 0 to 4, so r is always
            // within tagInt.
            int r = (int) Math.round(d);
            // each index may only be picked once
            if (r < tagInt.length) {
                if (tagInt[r] == 1) {
                    //continue will skip the rest of the for block
                    //so the i stays the same and the loop runs another time
                    continue;
                }
            } else {
                continue;
            }

            tagInt[r] = 1;
            newSelBookInt[i] = r;
            i++;
        }


        // Sorting makes Arrays.equals compare the picks as sets, so a new draw of [2, 0, 1]
        // against a shown [0, 1, 2] counts as equal and triggers a redraw.
        Arrays.sort(oldSelBookInt);
        Arrays.sort(newSelBookInt);

        // The first call raises changeBookNum to 1, and each recursion raises it again; the fifth
        // draw is accepted even if it repeats the current set.
        if (Arrays.equals(oldSelBookInt, newSelBookInt) && changeBookNum < 5) {
            changeBookList();
        } else {
            // Copying the new picks into oldSelBookInt makes the next change compare against what
            // is now shown, and updateBookList reads from that array.
            System.arraycopy(newSelBookInt, 0, oldSelBookInt, 0, SEL_BOOK_NUM);
            updateBookList();
            adapter.updateHead(selListBook);
        }
    }

    /**
     * Refills the same selListBook object rather than creating a new one, taking books in the
     * order of oldSelBookInt.
     */
    private void updateBookList() {
        if (null != selListBook && selListBook.size() >= 0) {
            selListBook.clear();
        }
        for (int i = 0; i < SEL_BOOK_NUM; i++) {
            selListBook.add(guessBookList.get(oldSelBookInt[i]));
        }
    }

    /**
     * With 3 or fewer guess books, all of them go to the adapter with the flag false; with 7,
     * indexes 0, 1 and 2 go in and the flag is true.
     */
    private void setDate() {
        MAX_BOOK_MUN = guessBookList.size();

        if (SEL_BOOK_NUM >= MAX_BOOK_MUN) {
            adapter.setNewData(dateList, guessBookList, hotSearchWord, false);
        } else {
            oldSelBookInt = new int[SEL_BOOK_NUM];
            newSelBookInt = new int[SEL_BOOK_NUM];
            for (int i = 0; i < SEL_BOOK_NUM; i++) {
                oldSelBookInt[i] = i;
            }
            updateBookList();
            adapter.setNewData(dateList, selListBook, hotSearchWord, true);
        }
    }


    /**
     * Sends only memberId and courseCardId, encrypted and signed the same way as the book search.
     */
    private void getMoreDataFromService() {
        showProgressDialog();

        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", "" + memberId);
        map.put("courseCardId", "" + courseCardId);

        AESOperator.getInstance();
        String ensc = AESOperator.enc(map);
        String sign = MD5Util.MD5Encode(ensc + "zalletra.com/1029", "UTF-8");
        String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mobile/year_card/book_library_list.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;

        RetrofitClient.getInstance(context).getApiService()
                .bookLibraryList(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<RcyStackRoomResultBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(RcyStackRoomResultBean resultBean) {
                        dismissProgressDialog();
                        // A null reply only dismisses the dialog and changes no data.
                        if (resultBean != null) {
                            if ("0".equals(resultBean.getReturnCode())) {
                                // Replacing the lists and calling setDate again means a reload
                                // rebuilds the head section from indexes 0 to 2 with new index
                                // arrays.
                                guessBookList = resultBean.getData().getGuessYourLoveBookList();
                                dateList = resultBean.getData().getLibraryBookList();
                                hotSearchWord = resultBean.getData().getSearchWords();
                                setDate();
                            } else {
                                showToast(resultBean.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * "RcySelectSuccess" reloads the library from the server, and the shared finish message closes
     * this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent event) {
        String msg = event.getMessage();
        if ("rcy_selbook_success_activity_finish".equals(msg)) {
            finish();
        } else if ("RcySelectSuccess".equals(event.getMessage())) {
            getMoreDataFromService();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
