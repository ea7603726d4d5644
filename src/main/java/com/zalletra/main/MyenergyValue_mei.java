/*
 * Shows a teacher's profile header and three charts: a spline chart of student numbers in
 * fl_layout_t, a 3D bar chart of speech counts in fl_layout, and a bar chart of remark counts in
 * fl_layout_tt. onCreate calls init to bind the views, then getDataFromServer, which fills the
 * header and all three frames from one GET response. Each chart has a two-button toggle. The first
 * button of each pair reloads all three charts through the combined loader. The second calls a
 * loader that rebuilds only that chart's frame from its own response. The label lists are shared
 * fields, so onClick clears labels before each reload, because the combined loader inserts labels
 * without clearing them first. A task posted with a 1.5 s delay may open PerfectActivity05 at most
 * once per day, and onDestroy cancels it.
 */
package com.zalletra.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.bean.MyenergyValue_meiBean;
import com.zalletra.bean.RemarkNumListBean;
import com.zalletra.bean.RemarkNumListEntity;
import com.zalletra.bean.SpeechesNumListBean;
import com.zalletra.bean.SpeechesNumListEntity;
import com.zalletra.bean.StudentNumListBean;
import com.zalletra.bean.StudentNumListEntity;
import com.zalletra.bean.TaoLunBean;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.view.BarChart3D01View_mei;
import com.zalletra.view.BarChart3D01View_mei_mei;
import com.zalletra.view.SplineChart04_meiView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * 我的活力值页面
 */
public class MyenergyValue_mei extends Activity implements View.OnClickListener,
        DatePickerDialog.OnDateSetListener {
    /**
     * Back button in the title bar; onClick finishes the activity when it is tapped.
     */
    private ImageButton top_back;
    private RelativeLayout rl_layout;
    private ImageView iv_apply_class;
    private ImageView image_head;
    private ImageView zhuansi;
    private TextView tv_nengliang;
    private String respose;
    private TextView me_nick, me_school, me_school_text;
    /**
     * Read from the stored property KEY_REG_NUMBER in init; in this class it is only written to
     * the log.
     */
    private String regNumber;
    /**
     * The latest parsed combined response. Each successful combined load replaces it, and the
     * header and all three charts are built from it.
     */
    private MyenergyValue_meiBean myenergBean;

    /**
     * The parsed response of the month student-number request; only xiangetDataFromServer sets it.
     */
    private StudentNumListBean listBean;
    /**
     * 日历选择器
     */
    private TextView tv_time;
    /**
     * Set in onCreate to one month before today in yyyy-MM-dd form. onDateSet overwrites it with
     * an unpadded year-month-day string.
     */
    private String date;
    /**
     * Today's date in yyyy-MM-dd form, computed once in onCreate.
     */
    private String date2;
    /**
     * Toggle pair for the spline chart: tv_tian reloads all charts through the combined loader,
     * and tv_yue loads month data into fl_layout_t only.
     */
    private TextView tv_tian, tv_yue;
    /**
     * Toggle pairs for the speech bar chart (tow) and the remark bar chart (san), with the same
     * split between the combined reload and a single-chart month load.
     */
    private TextView tv_tian_tow, tv_yue_tow, tv_tian_san, tv_yue_san;
    /**
     * Hidden in init and never shown again in this class.
     */
    private RelativeLayout rl_layout_ll;
    /**
     * Frame that holds the speech bar chart. Both getDataFromServer and yungetDataFromServer empty
     * it before adding a new chart view.
     */
    private FrameLayout fl_layout;
    /**
     * Frame that holds the remark bar chart. getDataFromServer and zhuzigetDataFromServer empty it
     * before adding a new chart.
     */
    private FrameLayout fl_layout_tt;
    /**
     * Frame that holds the spline chart. getDataFromServer and xiangetDataFromServer empty it
     * before adding a new chart.
     */
    private FrameLayout fl_layout_t;
    /**
     * 活力值统计图
     */
    SplineChart04_meiView splineChart04View;
    /**
     * 讨论区活跃度统计图
     */
    BarChart3D01View_mei barChart3D01View;
    /**
     * 柱状统计图
     */
    BarChart3D01View_mei_mei splineChartView;
    // x轴标签集合
    private LinkedList<String> labels = new LinkedList<>();
    /**
     * X-axis labels of the speech chart. The combined loader and yungetDataFromServer both use
     * this same list, and each clears and refills it.
     */
    private LinkedList<String> chartLabels = new LinkedList<>();
    /**
     * X-axis labels that the combined loader builds for the remark chart.
     */
    private LinkedList<String> chartLabelss = new LinkedList<>();
    /**
     * X-axis labels for the month remark chart. Because it is a separate list, the month load
     * leaves chartLabelss as it is.
     */
    private LinkedList<String> chartLabelsss = new LinkedList<>();
    // 点数据集合
    private List<StudentNumListEntity> studentNums = new ArrayList<>();
    /**
     * Speech entries from the combined response; the month speech load uses monthSpeechNums
     * instead, so this list keeps the combined data.
     */
    private List<SpeechesNumListEntity> speechNums = new ArrayList<>();
    /**
     * Remark entries from the combined response.
     */
    private List<RemarkNumListEntity> remarkNums = new ArrayList<>();
    /**
     * Remark entries from the month remark request.
     */
    private List<RemarkNumListEntity> monthRemarkNums = new ArrayList<>();
    /**
     * Speech entries from the month speech request.
     */
    private List<SpeechesNumListEntity> monthSpeechNums = new ArrayList<>();
    private List<Integer> mylist = new ArrayList<>();
    /**
     * Runs the delayed bind prompt posted in onCreate. onDestroy clears it so the prompt cannot
     * fire after the activity is gone.
     */
    private final Handler handler = new Handler();
    private List<Double> newlist = new ArrayList<>();
    private List<Double> getMaxlist = new ArrayList<>();

    private SpeechesNumListBean speechesNumListBean;
    private RemarkNumListBean remarkNumListBean;
    /**
     * Progress dialog of the combined loader. It is kept in a field so that both the success and
     * the failure callback can close it.
     */
    private DialogProgressHelper dialogProgressHelper;

    private TaoLunBean taoLunBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myenergyvalue_mei);
        init();
        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        ca.setTime(new Date()); //设置时间为当前时间
        // Adding zero months leaves the calendar at the current time, so date2 becomes today's
        // date.
        ca.add(Calendar.MONTH, 0);
        Date resultDate = ca.getTime(); //结果
        SimpleDateFormat sDataFormat = new SimpleDateFormat("yyyy-MM-dd");
        date2 = sDataFormat.format(resultDate);

        Calendar caa = Calendar.getInstance();//得到一个Calendar的实例
        caa.setTime(new Date()); //设置时间为当前时间
        // Calendar.add rolls the year back when the month is January and clamps the day to the
        // shorter month. For example, day 31 moved into a 30-day month becomes day 30.
        caa.add(Calendar.MONTH, -1); //月份减一
        Date resultDateaa = caa.getTime(); //结果
        SimpleDateFormat sDataFormata = new SimpleDateFormat("yyyy-MM-dd");
        date = sDataFormata.format(resultDateaa);

        // Starts the combined load while the layout is already on screen; the results arrive later
        // in the callback.
        getDataFromServer();
        // The check below runs 1500 ms after onCreate, not at once.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The prompt is considered only when the stored tpWxStatus is exactly "0"; a null
                // or any other value skips it.
                if ("0".equals(StoreUtils.getProperty(MyenergyValue_mei.this,
                        "tpWxStatus"))) {

                    String showTime = StoreUtils.getProperty(
                            MyenergyValue_mei.this, "showBindWxTime");
                    long time = new Date().getTime();
                    // No earlier prompt has been recorded: store the current time, then open the
                    // prompt screen.
                    if (showTime == null || "".equals(showTime)) {
                        StoreUtils.setProperty(MyenergyValue_mei.this,
                                "showBindWxTime", "" + time);
                        startActivity(new Intent(MyenergyValue_mei.this,
                                PerfectActivity05.class));
                    } else {
                        // The stored value must be a decimal long, which the two setProperty calls
                        // in this runnable always write.
                        long oldTime = Long.parseLong(showTime);
                        // 1*24*3600*1000 is 86,400,000 ms and fits in an int. A reopen 23 hours
                        // later (82,800,000 ms) shows nothing; a reopen after 25 hours shows the
                        // prompt and resets the stored time.
                        if (time - oldTime > 1 * 24 * 3600 * 1000) {// 两次弹框间隔时间超过1天
                            startActivity(new Intent(MyenergyValue_mei.this,
                                    PerfectActivity05.class));
                            StoreUtils.setProperty(MyenergyValue_mei.this,
                                    "showBindWxTime", "" + time);
                        }
                    }
                }
            }
        }, 1500);

    }

    /**
     * Binds every view field and registers this activity as the click listener. tv_time is
     * registered too, but onClick has no case for its id, so a tap on it falls to the default
     * branch.
     */
    private void init() {
        tv_tian = (TextView) findViewById(R.id.tv_tian);
        tv_tian.setOnClickListener(this);
        tv_yue = (TextView) findViewById(R.id.tv_yue);
        tv_yue.setOnClickListener(this);
        top_back = (ImageButton) findViewById(R.id.top_back);
        top_back.setOnClickListener(this);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_time.setOnClickListener(this);

        tv_tian_tow = (TextView) findViewById(R.id.tv_tian_tow);
        tv_tian_tow.setOnClickListener(this);
        tv_yue_tow = (TextView) findViewById(R.id.tv_yue_tow);
        tv_yue_tow.setOnClickListener(this);

        tv_tian_san = (TextView) findViewById(R.id.tv_tian_san);
        tv_tian_san.setOnClickListener(this);
        tv_yue_san = (TextView) findViewById(R.id.tv_yue_san);
        tv_yue_san.setOnClickListener(this);

        zhuansi = (ImageView) findViewById(R.id.zhuansi);

        regNumber = StoreUtils.getProperty(this, "KEY_REG_NUMBER");
        rl_layout = (RelativeLayout) findViewById(R.id.rl_layout);
        // 设置标题颜色
        rl_layout.setBackgroundColor(Color.parseColor("#27D0DF"));
        fl_layout = (FrameLayout) findViewById(R.id.fl_layout);
        iv_apply_class = (ImageView) findViewById(R.id.iv_apply_class);
        // Hides the apply-class image on this screen.
        iv_apply_class.setVisibility(View.GONE);
        fl_layout_t = (FrameLayout) findViewById(R.id.fl_layout_t);
        fl_layout_tt = (FrameLayout) findViewById(R.id.fl_layout_tt);
        me_nick = (TextView) findViewById(R.id.me_nick);
        // Passing null for all four sides removes any compound drawables from the nickname text.
        me_nick.setCompoundDrawables(null, null, null, null); // 去掉图标
        image_head = (ImageView) findViewById(R.id.image_head);
        me_school = (TextView) findViewById(R.id.me_school);
        tv_nengliang = (TextView) findViewById(R.id.tv_nengliang);
        rl_layout_ll = (RelativeLayout) findViewById(R.id.rl_layout_ll);
        // Hidden here and not shown again anywhere in this class.
        rl_layout_ll.setVisibility(View.GONE);
        me_school_text = (TextView) findViewById(R.id.me_school_text);
        // Shows the fixed motto line below the header.
        me_school_text.setVisibility(View.VISIBLE);
        me_school_text.setText("人类被赋予了一种工作,那就是精神的成长.");

        // Writes the stored registration number to the log under the tag devuser.
        LogUtil.e("devuser", regNumber);

    }

    /**
     * 请求
     */
    private void getDataFromServer() {
        // The combined loader is the only loader that shows a progress dialog. Each callback
        // closes it through this field.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(this, null);

        String url = "";
        HttpUtils httpUtils = new HttpUtils();
        // Sets the xUtils cache expiry for this GET request to 200.
        httpUtils.configCurrentHttpCacheExpiry(200);
        httpUtils.send(HttpRequest.HttpMethod.GET, url,
                new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(ResponseInfo<Object> responseInfo) {
                        // The dialog is closed before any other check, so it goes away on every
                        // success path, including an empty or error payload.
                        AbDialogUtil
                                .closeProcessDialog(dialogProgressHelper);
                        // The local respose shadows the field of the same name; only this local
                        // value is used below.
                        String respose = responseInfo.result.toString();

                        // An empty body is treated like a network failure and shows the same
                        // toast.
                        if (respose == null || respose.equals("")) {
                            Toast.makeText(MyenergyValue_mei.this, "网络不给力！请稍后重试",
                                    Toast.LENGTH_SHORT).show();

                        } else {
                            // A body that is exactly {"error":-1} is ignored: no toast, and the
                            // charts and header stay as they were. Any other text, even with extra
                            // spaces, goes on to parsing.
                            if (respose.equals("{\"error\":-1}")) {
                            } else {
                                // If the parser gives back null, the null check below leaves the
                                // whole screen unchanged.
                                myenergBean = JsonUtil.parseJsonToBean(respose,
                                        MyenergyValue_meiBean.class);

                                if (myenergBean != null) {
                                    // All three frames are emptied before new chart views are
                                    // added, so repeated loads replace the charts instead of
                                    // stacking them.
                                    fl_layout_t.removeAllViews();
                                    fl_layout_tt.removeAllViews();
                                    fl_layout.removeAllViews();
                                    if (myenergBean != null) {
                                        me_nick.setText(myenergBean
                                                .getNickName());
                                        // The head picture is only loaded for a non-empty URL;
                                        // otherwise the image already in image_head stays.
                                        if ((myenergBean.getHeadPic() != null)
                                                && (!myenergBean.getHeadPic()
                                                .equals(""))) {
                                            ImageLoader.getInstance()
                                                    .displayImage(
                                                            myenergBean.getHeadPic(),
                                                            image_head);

                                        }

                                        // Shows the class count from the response inside a fixed
                                        // label.
                                        me_school.setText("所教学校班级数:"
                                                + myenergBean.getClassCount() + "个");

                                        Drawable drawable = getResources()
                                                .getDrawable(
                                                        R.drawable.icon_tongji_teacher);
                                        // setCompoundDrawables uses the drawable's own bounds, so
                                        // the bounds must be set first or the icon is drawn with
                                        // zero size.
                                        drawable.setBounds(0, 0,
                                                drawable.getMinimumWidth(),
                                                drawable.getMinimumHeight());
                                        me_school.setCompoundDrawables(drawable,
                                                null, null, null); // 为班级图片加图标
                                        me_school.setCompoundDrawablePadding(5); // 设置图片和text之间的间距

                                        // studentNums takes the response's list, and the spline
                                        // chart below is built from it.
                                        studentNums = myenergBean.getStudentNumList();
                                        // 遍历x轴标签集合，最后一项不作标签
                                        for (int i = 0; i < myenergBean
                                                .getStudentNumList().size(); i++) {
                                            // Every entry except the last gets a label: 7 entries
                                            // give 6 labels, at indexes 0–5. labels is not cleared
                                            // here, so callers must empty it first; otherwise
                                            // add(i, …) inserts the new labels ahead of the old
                                            // ones and the old labels trail behind.
                                            if (i != myenergBean
                                                    .getStudentNumList().size() - 1) {
                                                labels.add(
                                                        i,
                                                        myenergBean
                                                                .getStudentNumList()
                                                                .get(i)
                                                                .getDateDay());
                                            }
                                        }
                                        // 实例化线表格对象
                                        splineChart04View = new SplineChart04_meiView(
                                                MyenergyValue_mei.this,
                                                studentNums,
                                                labels);
                                        // FILL_PARENT in both directions makes the chart fill its
                                        // frame.
                                        ViewGroup.LayoutParams params2 = new ViewGroup.LayoutParams(
                                                ViewGroup.LayoutParams.FILL_PARENT,
                                                ViewGroup.LayoutParams.FILL_PARENT);
                                        splineChart04View
                                                .setLayoutParams(params2);
                                        // 添加统计图视图
                                        fl_layout_t.addView(splineChart04View);

                                        // 活跃度统计
                                        speechNums = myenergBean
                                                .getSpeechesNumList();

                                        // 清空x轴标签list
                                        chartLabels.clear();
                                        // 遍历x轴标签集合
                                        for (int i = 0; i < myenergBean
                                                .getSpeechesNumList().size(); i++) {
                                            // chartLabels was just cleared, so add(i, …) appends
                                            // and label i belongs to speech entry i.
                                            chartLabels
                                                    .add(i,
                                                            myenergBean
                                                                    .getSpeechesNumList()
                                                                    .get(i)
                                                                    .getDateDay());
                                        }
                                        // 实例化柱状图对象
                                        barChart3D01View = new BarChart3D01View_mei(
                                                MyenergyValue_mei.this,
                                                speechNums,
                                                chartLabels
                                        );


                                        // The speech chart fills the whole fl_layout frame.
                                        ViewGroup.LayoutParams params3 = new ViewGroup.LayoutParams(
                                                ViewGroup.LayoutParams.FILL_PARENT,
                                                ViewGroup.LayoutParams.FILL_PARENT);
                                        barChart3D01View
                                                .setLayoutParams(params3);
                                        // 添加统计图视图
                                        fl_layout.addView(barChart3D01View);

                                        /**
                                         * 批量作业
                                         */
                                        remarkNums = myenergBean.getRemarkNumList();

                                        // 清空x轴标签list
                                        chartLabelss.clear();
                                        // 遍历x轴标签集合
                                        for (int i = 0; i < myenergBean
                                                .getRemarkNumList().size(); i++) {
                                            // chartLabelss was just cleared, so each remark entry
                                            // gets its own date label at the same index.
                                            chartLabelss
                                                    .add(i,
                                                            myenergBean
                                                                    .getRemarkNumList()
                                                                    .get(i)
                                                                    .getDateDay());
                                        }
                                        // 实例化柱状图对象
                                        splineChartView = new BarChart3D01View_mei_mei(
                                                MyenergyValue_mei.this,
                                                remarkNums,
                                                chartLabelss
                                        );


                                        // The remark chart fills the whole fl_layout_tt frame.
                                        ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(
                                                ViewGroup.LayoutParams.FILL_PARENT,
                                                ViewGroup.LayoutParams.FILL_PARENT);
                                        splineChartView
                                                .setLayoutParams(params1);
                                        // 添加统计图视图
                                        fl_layout_tt.addView(splineChartView);

                                    }
                                }

                            }
                        }
                    }

                    // On failure the dialog is closed and a toast is shown; the charts already on
                    // screen are left as they are.
                    @Override
                    public void onFailure(HttpException error, String msg) {
                        AbDialogUtil
                                .closeProcessDialog(dialogProgressHelper);
                        // 请求失败回调的方法
                        Toast.makeText(MyenergyValue_mei.this, "网络不给力！请稍后重试",
                                Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * 请求
     */
    private void xiangetDataFromServer() {
        // Month loader for the spline chart only. It shows no progress dialog and changes only
        // fl_layout_t and the student fields.
        String url = "";

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.configCurrentHttpCacheExpiry(200);
        httpUtils.send(HttpRequest.HttpMethod.GET, url,
                new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(ResponseInfo<Object> responseInfo) {
                        // The local respose shadows the field; only this local value is used
                        // below.
                        String respose = responseInfo.result.toString();

                        // An empty body gets the same toast as a failed request.
                        if (respose == null || respose.equals("")) {
                            Toast.makeText(MyenergyValue_mei.this, "网络不给力！请稍后重试",
                                    Toast.LENGTH_SHORT).show();

                        } else {
                            // An exact {"error":-1} body is ignored without a toast, and the
                            // current spline chart stays.
                            if (respose.equals("{\"error\":-1}")) {
                            } else {
                                // The month response is parsed into its own bean type, separate
                                // from the combined bean.
                                listBean = JsonUtil.parseJsonToBean(respose,
                                        StudentNumListBean.class);

                                if (listBean != null && listBean != null) {
                                    // Only the spline frame is emptied; the speech and remark
                                    // charts keep their current views.
                                    fl_layout_t.removeAllViews();

                                    // Replaces studentNums, so the field now holds the month data
                                    // instead of the combined data.
                                    studentNums = listBean.getStudentNumList();
                                    // 清空x轴标签list
                                    labels.clear();
                                    // 遍历x轴标签集合
                                    for (int i = 0; i < listBean
                                            .getStudentNumList().size(); i++) {
                                        // Unlike the combined loader, every entry gets a label,
                                        // the last one included: 30 entries give 30 labels.
                                        labels.add(
                                                i,
                                                listBean
                                                        .getStudentNumList()
                                                        .get(i).getDateDay());
                                    }
                                    // 实例化线表格对象
                                    splineChart04View = new SplineChart04_meiView(
                                            MyenergyValue_mei.this,
                                            studentNums,
                                            labels);
                                    // The new spline chart fills fl_layout_t.
                                    ViewGroup.LayoutParams params2 = new ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.FILL_PARENT,
                                            ViewGroup.LayoutParams.FILL_PARENT);
                                    splineChart04View
                                            .setLayoutParams(params2);
                                    // 添加统计图视图
                                    fl_layout_t.addView(splineChart04View);

                                }

                            }
                        }
                    }

                    // Shows a toast only; this loader opened no dialog, so there is none to close.
                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // 请求失败回调的方法
                        Toast.makeText(MyenergyValue_mei.this, "网络不给力！请稍后重试",
                                Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Month loader for the speech chart only. It replaces fl_layout's view and leaves the spline
     * and remark charts untouched. It shows no progress dialog.
     */
    private void yungetDataFromServer() {
        String url = "";

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.configCurrentHttpCacheExpiry(200);
        httpUtils.send(HttpRequest.HttpMethod.GET, url,
                new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(ResponseInfo<Object> responseInfo) {
                        // The local respose shadows the field; only this local value is used
                        // below.
                        String respose = responseInfo.result.toString();

                        // An empty body gets the same toast as a failed request.
                        if (respose == null || respose.equals("")) {
                            Toast.makeText(MyenergyValue_mei.this, "网络不给力！请稍后重试",
                                    Toast.LENGTH_SHORT).show();

                        } else {
                            // An exact {"error":-1} body is ignored without a toast, and the
                            // current speech chart stays.
                            if (respose.equals("{\"error\":-1}")) {
                            } else {
                                // The month speech response is parsed into SpeechesNumListBean.
                                speechesNumListBean = JsonUtil.parseJsonToBean(
                                        respose, SpeechesNumListBean.class);

                                if (speechesNumListBean != null && speechesNumListBean != null) {
                                    // Only the speech frame is emptied before the new chart is
                                    // added.
                                    fl_layout.removeAllViews();

                                    // The month entries go into monthSpeechNums, so speechNums
                                    // still holds the combined data.
                                    monthSpeechNums = speechesNumListBean
                                            .getSpeechesNumList();

                                    // 清空x轴标签list
                                    chartLabels.clear();
                                    // 遍历x轴标签集合
                                    for (int i = 0; i < speechesNumListBean
                                            .getSpeechesNumList().size(); i++) {
                                        // chartLabels is the same list the combined loader fills,
                                        // so this clear and refill also changes the contents of
                                        // that list.
                                        chartLabels
                                                .add(i,
                                                        speechesNumListBean
                                                                .getSpeechesNumList()
                                                                .get(i)
                                                                .getDateDay());
                                    }
                                    // 实例化柱状图对象
                                    barChart3D01View = new BarChart3D01View_mei(
                                            MyenergyValue_mei.this,
                                            monthSpeechNums,
                                            chartLabels
                                    );
                                    // The new speech chart fills fl_layout.
                                    ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.FILL_PARENT,
                                            ViewGroup.LayoutParams.FILL_PARENT);
                                    barChart3D01View
                                            .setLayoutParams(params1);
                                    // 添加统计图视图
                                    fl_layout.addView(barChart3D01View);

                                }

                            }
                        }
                    }

                    // Shows a toast only; no dialog was opened by this loader.
                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // 请求失败回调的方法
                        Toast.makeText(MyenergyValue_mei.this, "网络不给力！请稍后重试",
                                Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Refreshes only the remark chart in fl_layout_tt with month data. It uses its own list and
     * label list, so the combined loader's remark data in remarkNums and chartLabelss stay as they
     * were.
     */
    private void zhuzigetDataFromServer() {
        String url = "";

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.configCurrentHttpCacheExpiry(200);
        httpUtils.send(HttpRequest.HttpMethod.GET, url,
                new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(ResponseInfo<Object> responseInfo) {
                        // The local respose shadows the field; only this local value is used
                        // below.
                        String respose = responseInfo.result.toString();

                        if (respose == null || respose.equals("")) {
                            // An empty body gets the same toast as a failed request.
                            Toast.makeText(MyenergyValue_mei.this, "网络不给力！请稍后重试",
                                    Toast.LENGTH_SHORT).show();

                        } else {
                            // An exact {"error":-1} body is ignored without a toast, and the
                            // current remark chart stays.
                            if (respose.equals("{\"error\":-1}")) {
                            } else {
                                // The month remark response is parsed into RemarkNumListBean.
                                remarkNumListBean = JsonUtil.parseJsonToBean(respose,
                                        RemarkNumListBean.class);
                                if (remarkNumListBean != null && remarkNumListBean != null) {
                                    // Only the remark frame is emptied; the other two charts keep
                                    // their views.
                                    fl_layout_tt.removeAllViews();

                                    // Stored in monthRemarkNums, so remarkNums keeps the combined
                                    // remark entries.
                                    monthRemarkNums = remarkNumListBean
                                            .getRemarkNumList();

                                    // 清空x轴标签list
                                    chartLabelsss.clear();
                                    // 遍历x轴标签集合
                                    for (int i = 0; i < remarkNumListBean
                                            .getRemarkNumList().size(); i++) {
                                        // Every month remark entry gets a date label at its own
                                        // index; the last one is not skipped.
                                        chartLabelsss
                                                .add(i,
                                                        remarkNumListBean
                                                                .getRemarkNumList()
                                                                .get(i)
                                                                .getDateDay());
                                    }
                                    // 实例化柱状图对象
                                    splineChartView = new BarChart3D01View_mei_mei(
                                            MyenergyValue_mei.this,
                                            monthRemarkNums,
                                            chartLabelsss
                                    );

                                    // The new remark chart fills fl_layout_tt.
                                    ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.FILL_PARENT,
                                            ViewGroup.LayoutParams.FILL_PARENT);
                                    splineChartView
                                            .setLayoutParams(params1);
                                    // 添加统计图视图
                                    fl_layout_tt.addView(splineChartView);

                                }

                            }
                        }
                    }

                    // Shows a toast only; no dialog was opened by this loader.
                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // 请求失败回调的方法
                        Toast.makeText(MyenergyValue_mei.this, "网络不给力！请稍后重试",
                                Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * 日历选择器触发事件
     *
     * @param view
     */
    public void selectDate(View view) {
        // The picker opens on today's date. Because this activity is passed as the listener, the
        // chosen date arrives in onDateSet.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                AlertDialog.THEME_HOLO_LIGHT, this,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // Showing the dialog starts no request; any effect happens later in onDateSet.
        datePickerDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Each pair changes only its own two button backgrounds. Every "tian" button still calls
        // the combined loader, which rebuilds all three charts, while the other pairs' buttons
        // keep their highlighted state.
        switch (v.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_tian:
                tv_yue.setBackgroundResource(R.drawable.btn_tongji_month_normal);
                tv_tian.setBackgroundResource(R.drawable.btn_tongji_week_press);
                // labels must be emptied before getDataFromServer, because that method inserts
                // labels without clearing the list.
                labels.clear();
                getDataFromServer();
                break;
            case R.id.tv_yue:
                tv_yue.setBackgroundResource(R.drawable.btn_tongji_month_press);
                tv_tian.setBackgroundResource(R.drawable.btn_tongji_week_normal);
                // xiangetDataFromServer also clears labels itself, so clearing here first has the
                // same result.
                labels.clear();
                xiangetDataFromServer();
                break;

            case R.id.tv_tian_tow:
                tv_yue_tow
                        .setBackgroundResource(R.drawable.btn_tongji_month_normal);
                tv_tian_tow
                        .setBackgroundResource(R.drawable.btn_tongji_week_press);
                // Cleared again because this button also runs the combined loader, which fills
                // labels for the spline chart.
                labels.clear();
                getDataFromServer();
                break;
            case R.id.tv_yue_tow:
                tv_yue_tow
                        .setBackgroundResource(R.drawable.btn_tongji_month_press);
                tv_tian_tow
                        .setBackgroundResource(R.drawable.btn_tongji_week_normal);
                // yungetDataFromServer does not use labels. Clearing it here has no visible effect
                // until the spline chart is rebuilt.
                labels.clear();
                yungetDataFromServer();
                break;

            case R.id.tv_tian_san:
                tv_yue_san
                        .setBackgroundResource(R.drawable.btn_tongji_month_normal);
                tv_tian_san
                        .setBackgroundResource(R.drawable.btn_tongji_week_press);
                // Cleared before the combined reload, for the same reason as in the first pair.
                labels.clear();
                getDataFromServer();
                break;
            case R.id.tv_yue_san:
                tv_yue_san
                        .setBackgroundResource(R.drawable.btn_tongji_month_press);
                tv_tian_san
                        .setBackgroundResource(R.drawable.btn_tongji_week_normal);
                // zhuzigetDataFromServer does not use labels; the remark month chart has its own
                // chartLabelsss.
                labels.clear();
                zhuzigetDataFromServer();
                break;

            default:
                break;
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        // monthOfYear starts at 0, hence the +1. The parts are not zero-padded, so month 3, day 5
        // gives "-3-5", while onCreate's format gives "-03-05". Only the field and the text change
        // here; no request is sent.
        date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
        tv_time.setText(date);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message, including the delayed bind
        // prompt, so it cannot start an activity after this one is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
