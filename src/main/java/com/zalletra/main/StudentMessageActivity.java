/*
 * Loads the signed-in student's message list with an HTTP GET and shows it in a ListView, with a
 * progress bar visible while the request runs. bindViews reads the stored status and numbers,
 * intData picks the student id from them and builds the request URL, and getDateForService then
 * sends the request, so those steps must run in that order. The response callback either binds a
 * freshly parsed list to a new adapter or hides the progress bar and shows a toast. Each branch of
 * both callbacks clears the inherited httpHandler when the request ends.
 */
package com.zalletra.main;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zalletra.adapters.StudentMsgAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.bean.HomeWorkWeiBean;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.StoreUtils;

import java.util.ArrayList;
import java.util.List;

public class StudentMessageActivity extends BaseActivity  {

    private ImageButton main_top_left;// 返回按钮
    private TextView main_top_title;//标题
    private ProgressBar pb_stu_msg;//加载进度条
    private ListView lv_stu_msg;
    private ArrayList<HomeWorkWeiBean> list = new ArrayList<>();
    private StudentMsgAdapter studentMsgAdapter;

    /**
     * Stays empty unless the status is "0" or "2"; for any other status the URL ends with an empty
     * studentId value.
     */
    String id = "";//我的消息获取数据需要用到的id
    String url = "";//我的消息列表的url
    private String regStatus;
    private String regNumber;
    private String bindNum;
    @Override
    protected int getContentViewResId() {
        return R.layout.activity_stu_message;
    }

    @Override
    protected void bindViews() {
        // These three values are read here because intData uses them; regStatus must be non-null
        // by then, since intData calls equals on it.
        regStatus = StoreUtils.getProperty(context, "KEY_PERSON_STATUS");
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        LogUtil.e("reffff",regNumber);
        bindNum = StoreUtils.getProperty(context, "KEY_BIND_NUMBER");
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_left.setOnClickListener(this);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        main_top_title.setText("我的消息");
        pb_stu_msg = (ProgressBar) findViewById(R.id.pb_stu_msg);
        lv_stu_msg = (ListView) findViewById(R.id.lv_stu_msg);

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void intData() {
        super.intData();
        // Status "0" uses the registration number and status "2" uses the bound number; the two
        // checks are independent, so a status matching neither keeps the initial empty id.
        if (regStatus.equals(String.valueOf(0))) {
            id = regNumber;
        }
        if (regStatus.equals(String.valueOf(2))) {
            id = bindNum;
        }
        url = "http://services.app.example/messageList.do?studentId=" + id;
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        getDataFromServer();
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            default:
                break;
        }
    }

    private void getDataFromServer() {
        pb_stu_msg.setVisibility(View.VISIBLE);
        HttpUtils httpUtils = new HttpUtils();
        // Sets the cache expiry for GET requests sent through this HttpUtils instance, so a quick
        // repeat load may be answered from the xUtils cache.
        httpUtils.configCurrentHttpCacheExpiry(200);
        httpHandler = httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                String respose = responseInfo.result.toString();
                if (respose != null && !respose.equals("")) {
                    // This exact body counts as "no messages": the list field is replaced by an
                    // empty one and the progress bar is hidden, but the ListView keeps whatever
                    // adapter it already had.
                    if (respose.equals("{\"error\":\"0\"}")) {

                        list = new ArrayList<HomeWorkWeiBean>();
                        pb_stu_msg.setVisibility(View.INVISIBLE);
                        httpHandler = null;
                    } else {
                        // Parses the JSON array into HomeWorkWeiBean objects through a Gson
                        // TypeToken, and builds a new adapter around the result on every
                        // successful load.
                        list = (ArrayList<HomeWorkWeiBean>) JsonUtil.parseJsonToList(respose, new TypeToken<List<HomeWorkWeiBean>>() {
                        }.getType());
                        LogUtil.e("shuliang", list.size() + "");
                        studentMsgAdapter = new StudentMsgAdapter(StudentMessageActivity.this,list);
                        lv_stu_msg.setAdapter(studentMsgAdapter);
                        pb_stu_msg.setVisibility(View.INVISIBLE);
                        httpHandler = null;
                    }
                } else {
                    // An empty body shows the retry toast and ends the load.
                    showToast("网络不给力！请稍后重试");
                    pb_stu_msg.setVisibility(View.INVISIBLE);
                    httpHandler = null;
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A network failure shows the same retry toast as an empty body and ends the load
                // the same way.
                showToast("网络不给力！请稍后重试");
                pb_stu_msg.setVisibility(View.INVISIBLE);
                httpHandler = null;
            }
        });
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

    }

    @Override
    protected void onResume() {//统计activity时，需要再使用的activity中写下这段话
        super.onResume();
        StatService.onResume(this);

    }

    @Override
    protected void onPause() {//统计activity时，需要再使用的activity中写下这段话
        super.onPause();
        StatService.onPause(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the base class has finished its teardown, the content view is replaced with the
        // view_null layout.
        super.setContentView(R.layout.view_null);
    }
}
