/*
 * Search entry screen that takes a keyword, records it in a local history table keyed by the
 * user's registration number, and opens SerashResultActivity with the keyword as the "content"
 * extra. intData creates the SelBookHistoryDb helper. setHorList, getSelHisList, saveKeysearch and
 * the clear-history click all use that helper. A keyword can come from three places: the IME send
 * action or Enter in ed_text, a tap on a hot word in hor_list, or a tap on a history row. Each of
 * these sets keySearch, calls saveKeysearch, starts the result screen and finishes this one. The
 * right-hand text and the back key both go to HotClassActivity instead.
 */
package com.zalletra.main;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalletra.adapters.SelBHisAdapter;
import com.zalletra.adapters.SelBHostAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.bean.SelBHBean;
import com.zalletra.db.SelBookHistoryDb;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.view.HorizontalListView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class SerashActivity extends BaseActivity {

    private SelBHostAdapter hostAdapter;
    private SelBookHistoryDb selBookHistoryDb;
    private TextView main_tv_right;
    /**
     * Holds the term last typed or tapped. saveKeysearch reads this field, so every path sets it
     * before calling that method.
     */
    private String keySearch = "";
    private LinearLayout linear_his;
    private EditText ed_text;

    private HorizontalListView hor_list;
    private List<SelBHBean> hisList=new ArrayList<>();
    /**
     * Strings built from the history rows in the same order, so a ListView position maps straight
     * to an index here. The footer row sits at index size(), one past the last entry.
     */
    private List<String> theHisList=new ArrayList<>();
    /**
     * Index 0 is always the "热搜" label that setHorList inserts, so real hot terms start at index
     * 1.
     */
    private List<String> theHorList=new ArrayList<>();
    private List<SelBHBean> horList = new ArrayList<>();
    private ListView listview_his;
    private SelBHisAdapter hisAdapter;
    private TextView tv_clear_his;
    private RelativeLayout footerView;
    /**
     * Key under which history rows are saved, read and deleted. It is loaded from StoreUtils when
     * the layout id is requested.
     */
    private String regNumber;

    @Override
    protected int getContentViewResId() {
        regNumber=   StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        return R.layout.activity_serash;
    }

    @Override
    protected void bindViews() {

        // Inflated with a null parent and added as a ListView footer, so the clear-history text
        // scrolls below the history rows.
        footerView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.selbook_hislist_footer, null);

        main_tv_right=(TextView) findViewById(R.id.main_tv_right);
        tv_clear_his=(TextView) footerView.findViewById(R.id.tv_clear_his);

        linear_his=(LinearLayout) findViewById(R.id.linear_his);

        hor_list=(HorizontalListView) findViewById(R.id.hor_list);
        listview_his=(ListView) findViewById(R.id.listview_his);
        listview_his.addFooterView(footerView);

        ed_text=(EditText) findViewById(R.id.ed_text);



    }

    @Override
    protected void initViews() {


    }

    @Override
    protected void initListeners() {
        main_tv_right.setOnClickListener(this);
        tv_clear_his.setOnClickListener(this);
        ed_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles either the IME send action or a hardware Enter key. For soft-keyboard
                // actions the event can be null, which the null check allows for.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    LogUtil.e("sssssssss", "kdjkdalsdasl");
                    // All spaces are removed before validation. For example, "小 王子" becomes "小王子".
                    keySearch =ed_text.getText().toString().replace(" ","");
                    // The pattern accepts only characters in U+4E00–U+9FA5, or nothing at all.
                    // "abc" fails and shows the toast. An empty string passes here, but the inner
                    // check below stops it.
                    Pattern p = Pattern.compile("^[\u4e00-\u9fa5]*$");
                    java.util.regex.Matcher m = p.matcher(keySearch);
                    if (m.find()) {

                        if (!"".equals(keySearch) && keySearch != null) {
                            // Enter delivers both a down and an up event. Only the down event, or
                            // a null event from the IME, goes on, so the search starts once.
                            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                saveKeysearch();
                                startActivity(new Intent(context, SerashResultActivity.class).putExtra("content", keySearch));
                                finish();
                            }
                        }
                    } else {
                        showToast("请输入中文");
                    }

                    // Returns true for every send or Enter action, including rejected input, so
                    // the key is always consumed here.
                    return true;
                }
                return false;
            }
        });


        hor_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "热搜" label, so a tap on it does nothing.
                if (position>0&&theHorList.size()>0) {
                    keySearch = theHorList.get(position);
                    saveKeysearch();
                    startActivity(new Intent(context, SerashResultActivity.class).putExtra("content", keySearch));
                    finish();
                }
            }
        });
        listview_his.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps beyond the last entry are ignored, which covers the footer row. For
                // example, with 3 entries the footer is position 3, and 3 <= 2 fails.
                if (theHisList != null&&theHisList.size()>0&&position<=(theHisList.size()-1)) {
                    keySearch = theHisList.get(position);
                    saveKeysearch();
                    startActivity(new Intent(context, SerashResultActivity.class).putExtra("content", keySearch));
                    finish();
                }
            }
        });
    }

    @Override
    protected void intData() {
        super.intData();
        selBookHistoryDb = new SelBookHistoryDb(context);
        setHorList();
        getSelHisList();
    }
    private void setHorList() {
        theHorList.clear();
        // Hot words come from the same table under a fixed key instead of regNumber. When that key
        // has no rows, five built-in titles are used.
        horList = selBookHistoryDb.getAllCollect("ysx001001");
        if (horList.size() > 0) {
            for (SelBHBean i : horList) {
                theHorList.add(i.getKeysearch());
            }
        } else {
            theHorList.add("小王子");
            theHorList.add("科学的旅程");
            theHorList.add("兔子坡");
            theHorList.add("格列佛游记");
            theHorList.add("水孩子");

        }
        // The label is inserted after the list is filled, so it lands at index 0 whichever source
        // supplied the terms.
        theHorList.add(0, "热搜");
        hostAdapter = new SelBHostAdapter(context, theHorList);
        hor_list.setAdapter(hostAdapter);
        hostAdapter.notifyDataSetChanged();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_tv_right:
                startActivity(new Intent(context, HotClassActivity.class));
                finish();
                break;
            case R.id.tv_clear_his:
                // Deletes this user's rows and then reloads. With no rows left, getSelHisList
                // hides the whole history section.
                selBookHistoryDb.deleteOneMember(regNumber);
                ed_text.setText("");
                getSelHisList();
                break;

        }
    }

    /**
     * Clears the strings and notifies any old adapter first, so stale rows never show during the
     * reload. From 1 to 49 rows, a new adapter is built. At 50 or more, deleteAll runs and only
     * the list is hidden, leaving linear_his visible. With 0 rows, both views are hidden.
     */
    public void getSelHisList() {
        theHisList.clear();
        if (hisAdapter!=null) {
            hisAdapter.notifyDataSetChanged();
        }
        linear_his.setVisibility(View.VISIBLE);
        listview_his.setVisibility(View.VISIBLE);
        hisList = selBookHistoryDb.getAllCollect(regNumber);
        if (hisList.size() > 0&&hisList.size()<50) {
            for (SelBHBean i : hisList) {
                theHisList.add(i.getKeysearch());
            }
            hisAdapter = new SelBHisAdapter(context, theHisList);
            listview_his.setAdapter(hisAdapter);
            hisAdapter.notifyDataSetChanged();
        } else if(hisList.size()>=50){
            selBookHistoryDb.deleteAll();
            listview_his.setVisibility(View.GONE);
        }else
        {
            linear_his.setVisibility(View.GONE);
            listview_his.setVisibility(View.GONE);

        }
    }
    /**
     * Back does not return to the previous screen. It opens HotClassActivity and finishes this
     * one.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == event.KEYCODE_BACK) {//监听通过物理或者软键盘的后退按钮
            startActivity(new Intent(context, HotClassActivity.class));
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
    public void saveKeysearch() {
        // The chosen term is shown in the edit box. It is inserted only when getOneSelKeysearch
        // returns null, so the same term is stored once per user.
        ed_text.setText(keySearch);
        //查询是否保存
        if (selBookHistoryDb.getOneSelKeysearch(regNumber,keySearch) == null) //数据库没有改数据
        {
            selBookHistoryDb.saveCourseFeedState(regNumber, keySearch);
        }

    }
}
