/*
 * Shows the member's course timetable from the server, one list row per day with morning,
 * afternoon and night courses. The stored registration number and token are read when the layout
 * id is requested. intData then sends the memberId AES-encrypted along with an MD5 signature. A
 * reply with return code "0" replaces the shared list and refreshes ScheduleAdapter, which renders
 * each day's slots through join. The list shows rela_nodate whenever it has no rows, and the
 * request's Disposable is added to disposables.
 */
package com.zalletra.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalletra.base.BaseActivity;
import com.zalletra.bean.MyScheduleBean;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.StoreUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的课程表: the member's course timetable (myCourseTimeTable), one row a day with its morning,
 * afternoon and night courses.
 */
public class MyClassScheduleActivity extends BaseActivity {
    private ImageButton main_top_left;
    private TextView main_top_title;
    private RelativeLayout rela_nodate;
    private ListView listView;
    /**
     * Backing rows shared by the request callback and ScheduleAdapter; results are observed on the
     * main thread, so it is only changed there.
     */
    private List<MyScheduleBean.DataEntity> list = new ArrayList<>();
    private ScheduleAdapter adapter;
    /**
     * regNumber is sent as memberId; token is passed with the request alongside params and sign.
     */
    private String regNumber, token;

    @Override
    protected int getContentViewResId() {
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        return R.layout.activity_my_class_schedule;
    }

    @Override
    protected void bindViews() {
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        rela_nodate = (RelativeLayout) findViewById(R.id.rela_nodate);
        listView = (ListView) findViewById(R.id.listView);
    }

    @Override
    protected void initViews() {
        main_top_title.setText("我的课程表");
        adapter = new ScheduleAdapter();
        listView.setAdapter(adapter);
        // The empty view shows whenever the adapter has zero rows: before the first reply, and
        // after a reply with null data.
        listView.setEmptyView(rela_nodate);
    }

    @Override
    protected void initListeners() {
        main_top_left.setOnClickListener(this);
    }

    @Override
    protected void intData() {
        super.intData();
        getDataFromServer();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.main_top_left) {
            finish();
        }
    }

    private void getDataFromServer() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        // The body is the encrypted map, and sign is the MD5 of that ciphertext with a fixed
        // suffix appended, so any change to params needs a fresh signature.
        String params = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(params + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        // The call runs on the io scheduler, and its callbacks come back on the main thread, where
        // list and adapter may be touched.
        RetrofitClient.getInstance(context).getApiService().myCourseTimeTable(params, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<MyScheduleBean>() {
                    @Override
                    public void onSuccess(MyScheduleBean bean) {
                        dismissProgressDialog();
                        // Only return code "0" counts as success; any other code shows returnMsg
                        // and leaves the current rows as they were.
                        if ("0".equals(bean.getReturnCode())) {
                            // Clearing before adding replaces the rows rather than appending; a
                            // null data field leaves the list empty, so rela_nodate shows.
                            list.clear();
                            if (bean.getData() != null) {
                                list.addAll(bean.getData());
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            showToast(bean.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        // A failure only hides the progress dialog; the previous rows stay and no
                        // message is shown.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart(Disposable d) {
                        // The subscription joins the inherited disposables collection.
                        disposables.add(d);
                    }
                });
    }

    /**
     * Joins a slot's courses one per line and returns "无" for a null or empty list, so every slot
     * prints something. For example, ["A","B"] gives "A\nB".
     */
    private static String join(List<String> courses) {
        if (courses == null || courses.isEmpty()) {
            return "无";
        }
        StringBuilder sb = new StringBuilder();
        for (String course : courses) {
            // The separator goes before each entry after the first, so there is no trailing
            // newline. A leading empty string leaves the builder empty, so ["", "B"] gives just
            // "B".
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append(course);
        }
        return sb.toString();
    }

    /**
     * Reads the outer list directly, so getCount follows it at every notifyDataSetChanged.
     */
    private class ScheduleAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public MyScheduleBean.DataEntity getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when none is recycled; all four texts are overwritten each
            // time, so a reused row keeps no stale day.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_my_class_schedule, parent, false);
            }
            // The date and the week are joined with a space, and each slot gets its 上午/下午/晚上 label
            // before the joined courses.
            MyScheduleBean.DataEntity day = getItem(position);
            ((TextView) convertView.findViewById(R.id.tv_date)).setText(day.getDate() + " " + day.getWeek());
            ((TextView) convertView.findViewById(R.id.tv_morning)).setText("上午：" + join(day.getMorning()));
            ((TextView) convertView.findViewById(R.id.tv_afternoon)).setText("下午：" + join(day.getAfternoon()));
            ((TextView) convertView.findViewById(R.id.tv_night)).setText("晚上：" + join(day.getNight()));
            return convertView;
        }
    }
}
