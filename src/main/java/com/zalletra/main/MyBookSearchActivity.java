/*
 * Searches the signed-in member's own courses by name and shows the matches in two sections.
 * initListeners focuses the search box and shows the keyboard. Pressing search or Enter strips
 * spaces from the text and calls searchBookNameForService, which encrypts and signs the query and
 * sends it on an IO thread. The main-thread callback either shows the empty view or passes the
 * response to setAdapterData. setAdapterData flattens the response into list with header rows and
 * hands it to the adapter. Tapping a row reads the same list by position and opens a screen chosen
 * by the course's target type.
 */
package com.zalletra.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletra.adapters.SearchMyBookAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.SearchMyBookListBean;
import com.zalletra.beanNew.SearchMyOneBookBean;
import com.zalletra.main.liveCourse.activity.ReadMethodLiveCourseActivity;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.recyitemspace.SpaceVerticalBshowDecoration;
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
import java.util.Timer;
import java.util.TimerTask;

public class MyBookSearchActivity extends BaseActivity {


    @BindView(R.id.edit_txt)
    EditText edit_txt;
    @BindView(R.id.img_off_search)
    ImageView imgOffSearch;
    @BindView(R.id.tv_clean)
    TextView tvClean;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.linear_empty)
    ConstraintLayout linear_empty;//空空如也

    /**
     * Points at the running instance from bindViews until onDestroy; being public and static, it
     * can be read from anywhere in the app.
     */
    public static MyBookSearchActivity instance = null;

    private String searchKey = "";
    /**
     * Snapshot of the text taken in beforeTextChanged; afterTextChanged uses its length to show or
     * hide the clear icon.
     */
    private CharSequence temp;
    private String memberId;
    private String token;
    private SearchMyBookAdapter adapter;

    /**
     * Flat row model made of section header beans, each followed by its courses; setAdapterData
     * rebuilds it and the item click handler indexes it by position.
     */
    private List<SearchMyOneBookBean> list = new ArrayList<>();
    /**
     * Runs the delayed keyboard request; onDestroy cancels it and sets it to null.
     */
    Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Member id and token are read once here and reused unchanged by every search request.
        memberId = StoreUtils.getProperty(context,"KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context,"token");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_my_book_search_layout;
    }

    @Override
    protected void bindViews() {
        instance = this;

    }

    @Override
    protected void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(linearLayoutManager);
        // 15 dp converted to pixels for the vertical spacing between rows.
        int space = Utils.dipToPx(context,15);
        recyclerView.addItemDecoration(new SpaceVerticalBshowDecoration(space,true));
        // Starts with no data and zero counts; the rows arrive later through updateData in
        // setAdapterData.
        adapter = new SearchMyBookAdapter(context,null,0,0);
        adapter.setOnItemChildClickListenr(new SearchMyBookAdapter.OnItemChildClickListenr() {
            @Override
            public void itemOnClick(int pos) {
                Intent intent;
                // pos indexes list, the list last passed to updateData, so header rows take
                // positions too. With 3 reading courses, position 0 is the first header and
                // position 1 is the first course.
                SearchMyOneBookBean myBookbean = list.get(pos);
                // Target type chooses the destination: 4, 20, 22 and 23 each open their own
                // screen, and any other value opens BookDetailActivityT. 22 and 23 also pass
                // moocClassId, and 22 adds courseGradeGroup.
                if(myBookbean.getTargetType().equals("4")){   //不定时课程
                    intent = new Intent(MyBookSearchActivity.this.context,BookDetailNoTimeActivity.class);
                }else if(myBookbean.getTargetType().equals("20")){   //文笔
                    intent = new Intent(MyBookSearchActivity.this.context,WriteSystemUpListActivity.class);
                }else if(myBookbean.getTargetType().equals("22")){
                    intent = new Intent(MyBookSearchActivity.this.context,OneTOFbcStudentJobListActivity.class);
                    intent.putExtra("courseGradeGroup", myBookbean.getCourseGradeGroup());
                    intent.putExtra("moocClassId", myBookbean.getMoocClassId());
                }else if(myBookbean.getTargetType().equals("23")){   //阅读直播课
                    intent = new Intent(MyBookSearchActivity.this.context,ReadMethodLiveCourseActivity.class);
                    intent.putExtra("moocClassId", myBookbean.getMoocClassId());
                }else{
                    intent = new Intent(MyBookSearchActivity.this.context,BookDetailActivityT.class);
                }


                // These three extras go to every destination, whichever branch built the intent;
                // productId is turned into a string first.
                intent.putExtra("title", myBookbean.getCourseTitle());
                intent.putExtra("courseId",""+myBookbean.getProductId());
                intent.putExtra("productCourseId",myBookbean.getProductCourseId());
                MyBookSearchActivity.this.context.startActivity(intent);

            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.GONE);
        linear_empty.setVisibility(View.GONE);

    }

    @Override
    protected void initListeners() {

        edit_txt.setHint("输入课程名搜索");
        edit_txt.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) edit_txt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(edit_txt, 0);

        // The keyboard is requested a second time 300 ms later, on the Timer's own thread, in
        // addition to the immediate request above.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) edit_txt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(edit_txt, 0);
            }
        },  300);


        edit_txt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Handles the keyboard's search action and hardware Enter; keyEvent is null for
                // plain editor actions, hence the null check before reading its key code.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) || ((keyEvent!=null)&&(keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    // Every space is removed, not only the ends, so "a b" searches for "ab" and
                    // text made only of spaces counts as empty.
                    searchKey = edit_txt.getText().toString().replace(" ", "");
                    Log.e("ddd","000"+searchKey+"/_"+keyEvent+"/_/_"+actionId);
                    if (searchKey == null || "".equals(searchKey)) {
                        MyBookSearchActivity.this.showToast("搜索内容不能为空!");
                        // Returning true consumes the action, so an empty search leaves the
                        // keyboard and the text as they are.
                        return true;
                    }
                    if (searchKey != null && !"".equals(searchKey)) {

                        // 隐藏键盘
                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(MyBookSearchActivity.this
                                        .getCurrentFocus().getWindowToken(),
                                        InputMethodManager.HIDE_NOT_ALWAYS);
                        // 搜索，发出网络请求,获取结果数据
                        searchBookNameForService(true);

                    }
                    return true;
                }
                // Any other action is left to the default handling.
                return false;
            }
        });

        edit_txt.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // The clear icon follows the length of temp, the text captured before this edit.
                if (temp.length() >=1){
                    imgOffSearch.setVisibility(View.VISIBLE);
                }else{
                    imgOffSearch.setVisibility(View.GONE);
                }


            }
        });

    }

    /**
     * The clear icon empties the box and hides the list; tv_clean closes the screen.
     */
    @OnClick({R.id.img_off_search, R.id.tv_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_off_search:
                edit_txt.setText("");
                imgOffSearch.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                break;
            case R.id.tv_clean:
                finish();
                break;

        }
    }


    /**
     * Builds the request from memberId and searchKey, which the editor listener sets just before
     * calling this. The map is AES-encrypted, and the signature is the MD5 of that ciphertext plus
     * a fixed suffix, so the sign and the params both come from the same ensc. The progress dialog
     * shown here stays up until onSuccess or onFailure dismisses it.
     */
    private void searchBookNameForService(boolean isFirst) {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", "" + memberId);
        map.put("courseName", searchKey);
        AESOperator mAesOpt;
        mAesOpt = AESOperator.getInstance();

        String ensc = mAesOpt.enc(map);
        String sign = MD5Util.MD5Encode(ensc + "sign.example" + "/" + 1029, "UTF-8");
        String s1 = ServiceUtilsNew.SERVICE_HOME_ADDR + "v6/app/main/search_my_course.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;


        RetrofitClient.getInstance(context).getApiService()
                .searchMyCourse(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<SearchMyBookListBean>() {
                    @Override
                    public void onSuccess(SearchMyBookListBean resultBean) {
                        dismissProgressDialog();
                        if (resultBean == null) {
                            showEmpty();
                            return;
                        }

                        // Only return code "0" with non-null data counts as a result; any other
                        // code, null data or a failure shows the empty view.
                        if ("0".equals(resultBean.getReturnCode()) && resultBean.getData() != null) {
                            setAdapterData(resultBean.getData());
                        } else {
                            showEmpty();
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        dismissProgressDialog();
                        showEmpty();
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart(Disposable d) {
                        // The subscription is kept in the activity's disposables collection from
                        // BaseActivity.
                        disposables.add(d);
                    }
                });
    }

    /**
     * Rebuilds list from the response. A section is included when its courseNum, parsed as an int,
     * is above zero. It then adds a header bean whose title carries that count, followed by its
     * course list. tagNum is the number of headers and firatTagNum is the count of the first
     * section shown.
     */
    private void setAdapterData(SearchMyBookListBean.DataBean resultBean) {
        if (list != null && list.size() > 0) {
            list.clear();
        }


        List<SearchMyOneBookBean> listOne = resultBean.getReadingCourse().getCourseList();
        List<SearchMyOneBookBean> listTwo = resultBean.getEndCourse().getCourseList();
        // The empty view is chosen from the list sizes, while the sections below are chosen from
        // the courseNum fields.
        if (listOne.size() <= 0 && listTwo.size() <= 0) {
            showEmpty();
        } else {
            hideEmpty();
        }


        // Integer.parseInt throws NumberFormatException if courseNum is null or not a number.
        int firstNum = Integer.parseInt(resultBean.getReadingCourse().getCourseNum());
        int twoNum = Integer.parseInt(resultBean.getEndCourse().getCourseNum());

        SearchMyOneBookBean oneBookBean = new SearchMyOneBookBean();
        oneBookBean.setCourseTitle("正在学(" +resultBean.getReadingCourse().getCourseNum() + ")");
        SearchMyOneBookBean twoBookBean = new SearchMyOneBookBean();
        twoBookBean.setCourseTitle("已学习(" + resultBean.getEndCourse().getCourseNum() + ")");
        int tagNum = 0;
        int firatTagNum = 0;

        // Example: 3 reading and 2 ended gives [header(3), r1, r2, r3, header(2), e1, e2], tagNum
        // 2, firatTagNum 3. 0 reading and 2 ended gives [header(2), e1, e2], tagNum 1, firatTagNum
        // 2.
        if (firstNum > 0 && twoNum > 0) {
            tagNum = 2;
            firatTagNum = firstNum;


            list.add(oneBookBean);
            list.addAll(listOne);

            list.add(twoBookBean);
            list.addAll(listTwo);


        } else if (firstNum <= 0 && twoNum > 0) {
            tagNum = 1;
            firatTagNum = twoNum;
            list.add(twoBookBean);
            list.addAll(listTwo);

        } else if (twoNum <= 0 && firstNum > 0) {
            tagNum = 1;
            firatTagNum = firstNum;
            list.add(oneBookBean);
            list.addAll(listOne);

        } else {
            // When both counts are zero the list stays empty and the adapter gets 0 and 0.
            list.clear();
        }
        adapter.updateData(list, tagNum, firatTagNum);
    }


    /**
     * The list and the empty view are alternatives: each of these two helpers makes one visible
     * and hides the other.
     */
    private void showEmpty() {
        recyclerView.setVisibility(View.GONE);
        linear_empty.setVisibility(View.VISIBLE);
    }

    private void hideEmpty() {
        recyclerView.setVisibility(View.VISIBLE);
        linear_empty.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points here, so a newer instance that has
        // already replaced it is not wiped.
        if (instance == this) {
            instance = null;
        }
        // Cancelling also drops the pending keyboard task if it has not run yet.
        if (timer != null) {
            timer.cancel();       // 不能再使用这个计时器了
            timer = null;
        }

    }
}
