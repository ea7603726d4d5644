/*
 * Lets the user search one year-card course's books by name, either by typing and pressing the
 * keyboard's search key or by tapping one of the hot search words passed in through the intent.
 * Results are shown by an RcySearchBookFragment placed in the frame layout. The activity keeps the
 * paging state (page, pageCount, searchKey), and the fragment asks for more through getMoreData.
 * Every request goes through searchBookNameForService, which encrypts and signs the parameters and
 * handles the reply on the main thread. The activity registers on EventBus in bindViews,
 * unregisters in onDestroy, and finishes when a book-selected message arrives.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.RcyBooklistItemBean;
import com.zalletra.beanNew.RcySearchBookNameResultBean;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.adapter.RcySearchHotBookListAdapter;
import com.zalletra.main.yearCardCourse.fragment.RcySearchBookFragment;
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
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements GetMorePageDataInterface so the hosted fragment can call getMoreData when it needs
 * the next page of results.
 */
public class RcySearchBookActivity extends BaseActivity implements RcySearchBookFragment.GetMorePageDataInterface {
    @BindView(R.id.img_off_search)
    ImageView imgOffSearch;
    @BindView(R.id.tv_clean)
    TextView tvClean;
    @BindView(R.id.edit_txt)
    EditText edit_txt;
    @BindView(R.id.listView_hot)
    ListView listViewHot;
    @BindView(R.id.frameLayout)
    FrameLayout fameLayout;
    @BindView(R.id.linear_hot)
    LinearLayout linearHot;


    /**
     * Holds the last CharSequence handed to beforeTextChanged; afterTextChanged decides the clear
     * icon's visibility from its length.
     */
    private CharSequence temp;
    private String token;
    private String memberId;
    private RcySearchBookFragment searchFragment;

    /**
     * Course card id taken from the intent; it is sent with every search and also handed to the
     * fragment in its arguments.
     */
    private String courseCardId;
    /**
     * Page to request, starting at 1; it is reset to 1 for each new search and overwritten by the
     * server's page number after each successful reply.
     */
    private int page = 1;
    /**
     * Stays 0 until the first successful search, so a getMoreData call before then finds page 1 <
     * 0 false and reports the end of the list.
     */
    private int pageCount = 0;
    /**
     * Current keyword with every space removed, reused unchanged when later pages are requested.
     */
    private String searchKey="";

    /**
     * The empty list is replaced in bindViews by the intent extra, which is what the hot-word
     * adapter is built over.
     */
    private List<String> hotSearchWord = new ArrayList<>();
    /**
     * Holds only the most recently received page; each successful reply replaces it.
     */
    private List<RcyBooklistItemBean> bookList = new ArrayList<>();

    private RcySearchHotBookListAdapter hotBookListAdapter;


    @Override
    protected int getContentViewResId() {
        return R.layout.activity_rcy_search_book_layout;
    }

    @Override
    protected void bindViews() {
        // Registration here is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        courseCardId = getIntent().getStringExtra("courseCardId");
        hotSearchWord = getIntent().getStringArrayListExtra("hotSearchWord");
        Bundle bundle = new Bundle();
        bundle.putString("type", "rcy_search_key_bookname");
        bundle.putString("courseCardId", courseCardId);
        // The fragment gets its type key and courseCardId through arguments set before it is
        // added.
        searchFragment = RcySearchBookFragment.newInstance();
        searchFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // A freshly created fragment is not yet added, so the add branch is the one taken;
        // commitAllowingStateLoss does not throw if the activity's state has already been saved.
        if (searchFragment.isAdded()) {
            fragmentTransaction.show(searchFragment).commitAllowingStateLoss();
        } else {
            fragmentTransaction.add(R.id.frameLayout, searchFragment).commitAllowingStateLoss();
        }


    }

    @Override
    protected void initViews() {

        // Builds the hot-word list and its tap handling.
        setDate();
    }

    @Override
    protected void initListeners() {
        // Focuses the input and asks for the keyboard at once, then asks again 300 ms later from
        // the Timer's own background thread.
        edit_txt.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) edit_txt.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(edit_txt, 0);
        // 开启计时器
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) edit_txt.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(edit_txt, 0);
            }
        }, 300);

//设置软件盘 搜索按钮
        edit_txt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the editor action; both a valid and an empty keyword
                // return true, and any other action returns false.
                boolean send = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // All spaces are removed, not just trimmed, so " a b " becomes "ab".
                    searchKey = edit_txt.getText().toString().replace(" ", "");
                    Log.e("ddd", "000" + searchKey);
                    if (searchKey != null && !"".equals(searchKey)) {
                        send = true;
                        if (!"".equals(searchKey) && searchKey != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                            // The keyboard is hidden through the window token of whichever view
                            // currently has focus.
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            // A typed search always restarts at page 1 with isFirst true, so the
                            // fragment's list is replaced rather than appended to.
                            page = 1;
                            searchBookNameForService(true);


                        }
                    } else {
                        // An empty keyword shows a toast and sends no request.
                        showToast("搜索内容不能为空!");
                        send = true;
                    }
                }
                return send;
            }
        });
        edit_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (temp.length() >= 1) {
                    imgOffSearch.setVisibility(View.VISIBLE);

                } else {
                    imgOffSearch.setVisibility(View.GONE);
                    fameLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Each tap on a hot word at position pos puts that word in the box, moves the cursor to its
     * end, shows the clear icon and searches from page 1.
     */
    private void setDate() {
        hotBookListAdapter = new RcySearchHotBookListAdapter(context, hotSearchWord, new RcySearchHotBookListAdapter.OnItemChildClickListenr() {
            @Override
            public void tvBookSetOnClick(int pos) {
                page = 1;
                searchKey = hotSearchWord.get(pos);
                edit_txt.setText(searchKey);
                edit_txt.setSelection(searchKey.length());
                imgOffSearch.setVisibility(View.VISIBLE);
                searchBookNameForService(true);
            }
        });
        listViewHot.setAdapter(hotBookListAdapter);
    }

    /**
     * Called by the fragment. With page 2 of 3 it requests page 3 to append; with page 3 of 3 it
     * sends a null list and a true end flag instead.
     */
    @Override
    public void getMoreData() {
        if (page < pageCount) {
            page++;
            searchBookNameForService(false);
        } else {
            searchFragment.setMoreDateFromActivity(null, true);
        }
    }

    /**
     * isFirst chooses between replacing and appending the fragment's list, and decides whether the
     * page counter is rolled back when a request fails.
     */
    private void searchBookNameForService(final boolean isFirst) {
        showProgressDialog();

        HashMap<String, String> map = new HashMap<>();
        // The "" + prefix turns a null memberId or courseCardId into the text "null" rather than
        // failing.
        map.put("memberId", "" + memberId);
        map.put("courseCardId", "" + courseCardId);
        map.put("page", "" + page);
        map.put("keyWords", searchKey);


        // The parameter map is encrypted by AESOperator.enc, and the signature is the MD5 of that
        // ciphertext plus a fixed suffix, encoded as UTF-8.
        AESOperator.getInstance();
        String ensc = AESOperator.enc(map);
        String sign = MD5Util.MD5Encode(ensc + "zalletra.com/1029", "UTF-8");
        String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mobile/year_card/search_book_list.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;

        // The request runs on the io scheduler, and every callback below runs on the Android main
        // thread.
        RetrofitClient.getInstance(context).getApiService()
                .searchYearBookList(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<RcySearchBookNameResultBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        // The subscription is added to the inherited disposables collection so it
                        // can be disposed along with the activity's other requests.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(RcySearchBookNameResultBean resultBean) {
                        dismissProgressDialog();
                        if (null == resultBean && !isFirst) {
                            page--;
                        }
                        if ("0".equals(resultBean.getReturnCode())) {
                            // The server's page and pageCount replace the local values;
                            // Integer.parseInt throws NumberFormatException if either is not a
                            // plain integer.
                            bookList = resultBean.getData().getBookList();
                            page = Integer.parseInt(resultBean.getData().getPage());
                            pageCount = Integer.parseInt(resultBean.getData().getPageCount());
                            // The first page replaces the fragment's list and reveals the result
                            // frame; later pages are appended with the end flag false.
                            if (isFirst) {
                                searchFragment.refreshBookDate(bookList);
                                fameLayout.setVisibility(View.VISIBLE);
                            } else {
                                searchFragment.setMoreDateFromActivity(bookList, false);
                            }
                        } else {
                            // Undoes the increment made in getMoreData: page 2 becomes 3, the
                            // request fails, and it goes back to 2 so the same page is asked for
                            // next time.
                            if (!isFirst) {
                                page--;
                            }
                            showToast(resultBean.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // The network-failure path applies the same rollback, while a first search
                        // stays on page 1.
                        if (!isFirst) {
                            page--;
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * The clear icon empties the box and hides both itself and the results; tv_clean closes the
     * activity.
     */
    @OnClick({R.id.img_off_search, R.id.tv_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_off_search:
                edit_txt.setText("");
                imgOffSearch.setVisibility(View.GONE);
                fameLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_clean:
                finish();
                break;
        }
    }

    /**
     * RcyStackRoomActivity reacts to the same message string the same way, so both screens close
     * together.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent event) {
        String msg = event.getMessage();
        if ("rcy_selbook_success_activity_finish".equals(msg)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering further events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
