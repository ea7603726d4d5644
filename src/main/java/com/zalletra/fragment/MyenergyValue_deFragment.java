/*
 * Loads a member's reading and activity statistics from the home service and draws each set as a
 * chart, a list or text inside its own container on this screen. onCreateCustomerView stores the
 * member's registration number and the hosting activity, bindViews looks up the widgets, and
 * getDateForService starts six independent requests. Every request encrypts a parameter map and
 * signs it. It then runs on the io scheduler and delivers its result on the main thread, where the
 * handler checks the return code, clears the target container and adds a new chart view. The radio
 * buttons repeat three of these requests with type "2" or type "1", and the header rows collapse
 * or expand their sections through the code1 to code6 flags. The week and month variants of each
 * request share the same item lists, label lists and containers, so whichever response arrives
 * last is the one on screen.
 */
package com.zalletra.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalletra.adapters.PingCeAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.DataEntity;
import com.zalletra.beanNew.GongDuBean;
import com.zalletra.beanNew.GongDuBeanItemListEntity;
import com.zalletra.beanNew.ItemListEntity;
import com.zalletra.beanNew.LineBean;
import com.zalletra.beanNew.PingCeBean;
import com.zalletra.beanNew.WeiDuBean;
import com.zalletra.beanNew.YuanBean;
import com.zalletra.beanNew.YueDuZiShuBean;
import com.zalletra.beanNew.YueDuZiShuItemListEnity;
import com.zalletra.main.R;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.view.AreaChart02View;
import com.zalletra.view.BarChart1View;
import com.zalletra.view.BarChart3D03View;
import com.zalletra.view.BarChart3D06View;
import com.zalletra.view.LineChart02View;
import com.zalletra.view.MyListView;
import com.zalletra.view.PieChart01View;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Acts as its own click listener for the six radio buttons, because initListeners passes this to
 * each of them and onClick dispatches on the view id. Each other click target gets an anonymous
 * listener.
 */
public class MyenergyValue_deFragment extends BaseFragment {

    private View view;
/**
 * Read once in onCreateCustomerView and sent as the memberId parameter of every request, so a
 * request built before that call sends null.
 */
String  regNumber = null;
    /**
     * Values handed to the pie chart: the total job count, the member's own job count and their
     * difference, inserted at positions 0, 1 and 2 by the studentJobNum handler.
     */
    private List<Integer> mylist = new ArrayList();
    AreaChart02View areaChart02View;
    LineChart02View lineChart02View;
    /**
     * Hosting activity captured at view creation; every RetrofitClient.getInstance call takes it
     * as its context.
     */
    private Context context;
    BarChart1View barChart1View;
    BarChart3D03View barChart3D03View;
    /**
     * Holds the five-dimension chart, whose type is BarChart3D06View despite the field name; it is
     * rebuilt on each successful fiveDimensions response.
     */
    BarChart3D06View barChart3D01View;
    PieChart01View radialGradientView;
    YuanBean yuanBean;
    PingCeBean pingCeBean;
    WeiDuBean weiDuBean;
    /**
     * Three pairs of buttons. Within each pair, the first button requests type "1" and the second
     * requests type "2" from the same endpoint, as wired in onClick.
     */
    private RadioButton rb_nengliang_2, rb_paihang_2, rb_nengliang_3, rb_paihang_3, rb_nengliang, rb_paihang;

    private TextView tv_num1, tv_num2, tv_fayan, tv_day, tv_day1, tv_day2, tv_fayan0, tv_time, tv_time2;

    private MyListView list_view;
    private Button btn_open;
    /**
     * Clickable header rows; each one hides or shows one section body and flips its matching code
     * flag.
     */
    private LinearLayout ly_out1, ly_out2, ly_out3, ly_out4, ly_out5, ly_out6;
    private TextView tv_xinxi1, tv_xinxi11, tv_xinxi2, tv_xinxi22, tv_xinxi222, tv_xinxi33, tv_xinxi4, tv_xinxi5, tv_xinxi6, tv_xinxi44, tv_xinxi444;
private FrameLayout fl_layout, fl_layout_t, fl_layout_t_t, fl_layout_tttt, fl_layout_tttttt;
    private LinearLayout ly_shichang, ly_zuopin, rl_gongdu, ly_fenxi, ly_pingce;
    private ScrollView rl_zishu;
    /**
     * Item list from the latest readTime response of either type; the area chart and the time text
     * views are filled from it.
     */
    private List<ItemListEntity> list = new ArrayList();
    /**
     * The three label lists are rebuilt on each response so that label i is the end day of item i.
     * labels serves readTime, labelsss serves talkMsgNum and labelzishu serves readWordsNumber.
     */
    private LinkedList<String> labels = new LinkedList<>();
    private LinkedList<String> labelsss = new LinkedList<>();
    private LinkedList<String> labelzishu = new LinkedList<>();
    private List<DataEntity> weiDuItems = new ArrayList<>();
    private List<GongDuBeanItemListEntity> gongDuItems = new ArrayList<>();
    /**
     * Items of the type "1" and type "2" readWordsNumber responses. Each handler clears the other
     * list, so at most one of them holds data after a response.
     */
    private List<YueDuZiShuItemListEnity> weekWordItems = new ArrayList<>();
    private List<YueDuZiShuItemListEnity> monthWordItems = new ArrayList<>();
    LineBean lineBean;
    GongDuBean gongDuBean;
    YueDuZiShuBean yueDuZiShuBean;
    /**
     * True means the matching section is currently visible, which matches a fresh layout whose
     * sections start shown. The boxed Booleans are unboxed in each if test.
     */
    Boolean code1 = true, code2 = true, code3 = true, code4 = true, code5 = true, code6 = true;

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The stored value is fetched under the key "KEY_REG_NUMBER"; a missing entry leaves
        // regNumber as whatever StoreUtils returns for it.
        regNumber = StoreUtils.getProperty(getActivity(),"KEY_REG_NUMBER");
        // getActivity is read here, while the fragment is attached, so later requests still have a
        // context when they are built.
        context = getActivity();
        // The layout is inflated without a parent; the base class receives this view as the
        // fragment's content.
        return inflater.inflate(R.layout.fragment_de, null);
    }

    @Override
    protected void bindViews(View view) {


        // Each lookup casts to the widget type declared in fragment_de, so changing a widget's
        // type in the layout requires changing the cast here as well.
        tv_num1 = (TextView) view.findViewById(R.id.tv_num1);
        tv_num2 = (TextView) view.findViewById(R.id.tv_num2);
        tv_fayan = (TextView) view.findViewById(R.id.tv_fayan);
        tv_day = (TextView) view.findViewById(R.id.tv_day);
        tv_day1 = (TextView) view.findViewById(R.id.tv_day1);
        tv_day2 = (TextView) view.findViewById(R.id.tv_day2);
        tv_fayan0 = (TextView) view.findViewById(R.id.tv_fayan0);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_time2 = (TextView) view.findViewById(R.id.tv_time2);

        //评测
        list_view = (MyListView) view.findViewById(R.id.list_view);
        // btn_open carries only a selected state, which the ly_out5 listener sets while the
        // evaluation section is collapsed.
        btn_open = (Button) view.findViewById(R.id.btn_open);

        ly_out1 = (LinearLayout) view.findViewById(R.id.ly_out1);
        ly_out2 = (LinearLayout) view.findViewById(R.id.ly_out2);
        ly_out3 = (LinearLayout) view.findViewById(R.id.ly_out3);
        ly_out4 = (LinearLayout) view.findViewById(R.id.ly_out4);
        ly_out5 = (LinearLayout) view.findViewById(R.id.ly_out5);
        ly_out6 = (LinearLayout) view.findViewById(R.id.ly_out6);

        tv_xinxi1 = (TextView) view.findViewById(R.id.tv_xinxi1);
        tv_xinxi11 = (TextView) view.findViewById(R.id.tv_xinxi11);

        tv_xinxi2 = (TextView) view.findViewById(R.id.tv_xinxi2);
        tv_xinxi22 = (TextView) view.findViewById(R.id.tv_xinxi22);
        tv_xinxi222 = (TextView) view.findViewById(R.id.tv_xinxi222);

        tv_xinxi33 = (TextView) view.findViewById(R.id.tv_xinxi33);

        tv_xinxi4 = (TextView) view.findViewById(R.id.tv_xinxi4);

        tv_xinxi6 = (TextView) view.findViewById(R.id.tv_xinxi6);


        tv_xinxi44 = (TextView) view.findViewById(R.id.tv_xinxi44);
        tv_xinxi444 = (TextView) view.findViewById(R.id.tv_xinxi444);


        // Chart containers. fl_layout takes the word-count bar chart, fl_layout_t the reading-time
        // area chart and fl_layout_t_t the message bar chart. fl_layout_tttt takes the pie chart
        // and fl_layout_tttttt the five-dimension chart.
        fl_layout_t = (FrameLayout) view.findViewById(R.id.fl_layout_t);
        fl_layout_tttt = (FrameLayout) view.findViewById(R.id.fl_layout_tttt);

        fl_layout_tttttt = (FrameLayout) view.findViewById(R.id.fl_layout_tttttt);

        fl_layout_t_t = (FrameLayout) view.findViewById(R.id.fl_layout_t_t);
        fl_layout = (FrameLayout) view.findViewById(R.id.fl_layout);


        // Section bodies toggled by the header rows: ly_out2 toggles ly_shichang and ly_out4
        // toggles ly_zuopin. ly_out3 toggles rl_gongdu, ly_out1 toggles rl_zishu, ly_out6 toggles
        // ly_fenxi and ly_out5 toggles ly_pingce.
        ly_shichang = (LinearLayout) view.findViewById(R.id.ly_shichang);
        ly_zuopin = (LinearLayout) view.findViewById(R.id.ly_zuopin);

        rl_gongdu = (LinearLayout) view.findViewById(R.id.rl_gongdu);
        rl_zishu = (ScrollView) view.findViewById(R.id.rl_zishu);
        ly_fenxi = (LinearLayout) view.findViewById(R.id.ly_fenxi);
        ly_pingce = (LinearLayout) view.findViewById(R.id.ly_pingce);

        rb_nengliang_2 = (RadioButton) view.findViewById(R.id.rb_nengliang_2);
        rb_paihang_2 = (RadioButton) view.findViewById(R.id.rb_paihang_2);

        rb_nengliang_3 = (RadioButton) view.findViewById(R.id.rb_nengliang_3);
        rb_paihang_3 = (RadioButton) view.findViewById(R.id.rb_paihang_3);

        rb_nengliang = (RadioButton) view.findViewById(R.id.rb_nengliang);
        rb_paihang = (RadioButton) view.findViewById(R.id.rb_paihang);
    }

    /**
     * Nothing is prepared up front; every chart and text value is filled in only when its response
     * arrives.
     */
    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        // These six registrations are why onClick switches on the radio button ids; a button left
        // out here would never trigger its request.
        rb_paihang.setOnClickListener(this);
        rb_nengliang.setOnClickListener(this);
        rb_paihang_3.setOnClickListener(this);
        rb_nengliang_3.setOnClickListener(this);
        rb_paihang_2.setOnClickListener(this);
        rb_nengliang_2.setOnClickListener(this);
        // First click on a fresh screen: code1 is true, so rl_zishu becomes GONE and code1 becomes
        // false; a second click shows it again. The flag, not the view's actual visibility,
        // decides the next step.
        ly_out1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (code1) {
                    rl_zishu.setVisibility(View.GONE);
                    code1 = false;
                } else {
                    rl_zishu.setVisibility(View.VISIBLE);
                    code1 = true;
                }

            }
        });
        // Same two-state toggle for the ly_shichang section, driven by code2.
        ly_out2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (code2) {

                    ly_shichang.setVisibility(View.GONE);
                    code2 = false;
                } else {

                    ly_shichang.setVisibility(View.VISIBLE);
                    code2 = true;
                }

            }
        });
        // Same two-state toggle for the rl_gongdu section, driven by code3.
        ly_out3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (code3) {

                    rl_gongdu.setVisibility(View.GONE);
                    code3 = false;
                } else {

                    rl_gongdu.setVisibility(View.VISIBLE);
                    code3 = true;
                }

            }
        });
        // Same two-state toggle for the ly_zuopin section, driven by code4.
        ly_out4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (code4) {

                    ly_zuopin.setVisibility(View.GONE);
                    code4 = false;
                } else {

                    ly_zuopin.setVisibility(View.VISIBLE);
                    code4 = true;
                }

            }
        });
        // Besides hiding ly_pingce, this toggle marks btn_open as selected while the section is
        // collapsed and clears it when the section opens, so the button's selected state follows
        // code5 inverted.
        ly_out5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (code5) {
                   btn_open.setSelected(true);
                    ly_pingce.setVisibility(View.GONE);
                    code5 = false;
                } else {
                    btn_open.setSelected(false);
                    ly_pingce.setVisibility(View.VISIBLE);
                    code5 = true;
                }

            }
        });
        // Same two-state toggle for the ly_fenxi section, driven by code6.
        ly_out6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (code6) {


                    ly_fenxi.setVisibility(View.GONE);
                    code6 = false;
                } else {


                    ly_fenxi.setVisibility(View.VISIBLE);
                    code6 = true;
                }

            }
        });

    }

    @Override
    protected void getDateForService() {
        // The base class work runs first, and then all six requests start back to back.
        super.getDateForService();
        // The six responses can arrive in any order. Each handler writes only its own container
        // and text views, so their relative order does not affect the result.
        getZiShuDataFromServer();
        getZhouDataFromServer();
        getGongDuDataFromServer();
        getYuanXianDataFromServer();
        getPingCeDataFromServer();
        getWeiDuDataFromServer();

    }


    /**
     * Requests the readWordsNumber statistics with type "1" and draws them as a bar chart in
     * fl_layout with the reading totals below it; rb_nengliang calls it again.
     */
    private void getZiShuDataFromServer() {
        // Every request in this class starts from a map like this one. The encrypted form of the
        // whole map is what travels, so a new parameter only needs to be put into the map.
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        map.put("type", "1");
        // The encrypted map becomes the params value of the call.
        String ensc = AESOperator.getInstance().enc(map);

        // The sign is the MD5 digest of that exact cipher text plus a fixed suffix, encoded as
        // UTF-8. It must be computed after encryption and from the same string that is sent.
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");

        // subscribeOn runs the call on the io scheduler, and observeOn moves the callbacks to the
        // main thread, which the handlers need because they modify views.
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_HOME_ADDR).getApiService().readWordsNumber(ensc, sign)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<YueDuZiShuBean>() {
                    @Override
                    public void onSuccess(YueDuZiShuBean model) {

                        // Kept in a field shared with the type "2" variant, so the field always
                        // holds the most recent words response of either type.
                        yueDuZiShuBean = model;
                        if (yueDuZiShuBean != null) {

                            // A return code other than "0" leaves the previous chart and texts
                            // untouched.
                            if (yueDuZiShuBean.getReturnCode().equals("0")) {


                                // The container is cleared before anything else is checked. An
                                // empty item list or a finishing activity therefore leaves this
                                // area blank rather than showing the old chart.
                                fl_layout.removeAllViews();

                                // A null item list is replaced by an empty one, so the label loop
                                // and the drawing branch below simply do nothing.
                                weekWordItems = yueDuZiShuBean.getData().getItemList();
                                if (weekWordItems == null) {
                                    weekWordItems = new ArrayList<>();
                                }


                                // Dropping the month items keeps the two word lists from both
                                // holding data while week data is displayed.
                                monthWordItems.clear();

                                // Labels are rebuilt from scratch in item order, so label i always
                                // belongs to item i of weekWordItems.
                                labelzishu.clear();
                                for (int i = 0; i < weekWordItems.size(); i++) {
                                    labelzishu.add(i, weekWordItems.get(i).getEndDay());
                                }
                                // The chart and the text fields are filled only when there is at
                                // least one item.
                                if (weekWordItems != null && weekWordItems.size() != 0) {

                                    Activity activity = getActivity();
                                    //Activity已不存在或正在结束时不再绘制图表
                                    if (activity == null || activity.isFinishing()) {
                                        // Leaving here skips the chart and every text view, but
                                        // the labels have already been rebuilt.
                                        return;
                                    }





                                    // The chart receives the items together with the parallel
                                    // labels built above; both lists must have the same length and
                                    // order.
                                    barChart1View = new BarChart1View(getActivity(), weekWordItems, labelzishu);

                                    // The chart fills the whole frame, which holds only this view
                                    // after the removeAllViews call.
                                    ViewGroup.LayoutParams layoutParams3 = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.MATCH_PARENT);
                                    barChart1View.setLayoutParams(layoutParams3);
                                    fl_layout.addView(barChart1View);
                                    // Course count and total word count come from the response's
                                    // data level, not from the items; appending "" turns them into
                                    // strings.
                                    tv_xinxi1.setText(yueDuZiShuBean.getData().getCourseNum() + "");
                                    tv_xinxi11.setText(yueDuZiShuBean.getData().getAllWordsNum() + "");
                                    // Every pass overwrites the same four views, so only the last
                                    // item's values remain. With three items, the texts show the
                                    // third item's words, totals, daily average and end day.
                                    for (int i = 0; i < weekWordItems.size(); i++) {
                                        tv_day1.setText(weekWordItems.get(i).getThisWords() + "");
                                        tv_day2.setText(weekWordItems.get(i).getTotalWords() + "");
                                        tv_day.setText(weekWordItems.get(i).getAverageDayWords() + "");
                                        tv_fayan0.setText("截止 " + weekWordItems.get(i).getEndDay() + " 累计阅读");
                                    }
                                }
                            }

                        }



                    }

                    // On failure nothing is changed, so the screen keeps whatever the previous
                    // successful response drew.
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {

                    }

                    // No work is needed when the request completes.
                    @Override
                    public void onFinish() {

                    }

                    // The subscription joins the disposables collection inherited from
                    // BaseFragment.
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * Type "2" counterpart of getZiShuDataFromServer, triggered by rb_paihang. It uses the same
     * endpoint, container, label list and text views, so it replaces the type "1" chart.
     */
    private void getYueZiShuDataFromServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        map.put("type", "2");
        String ensc = AESOperator.getInstance().enc(map);

        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");

        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_HOME_ADDR).getApiService().readWordsNumber(ensc, sign)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<YueDuZiShuBean>() {
                    @Override
                    public void onSuccess(YueDuZiShuBean model) {

                        // Overwrites the same field the type "1" handler uses.
                        yueDuZiShuBean = model;
                        if (yueDuZiShuBean != null) {

                            if (yueDuZiShuBean.getReturnCode().equals("0")) {


                                // Clears fl_layout, the container the type "1" chart occupies, so
                                // the two charts never appear together.
                                fl_layout.removeAllViews();

                                // The item list is taken as returned; unlike the type "1" handler,
                                // it is not replaced when null.
                                monthWordItems = yueDuZiShuBean.getData().getItemList();


                                // Empties the week list so that only the month list holds items
                                // from now on.
                                weekWordItems.clear();

                                // Rebuilt so that label i is the end day of month item i.
                                labelzishu.clear();
                                for (int i = 0; i < monthWordItems.size(); i++) {
                                    labelzishu.add(i, monthWordItems.get(i).getEndDay());
                                }
                                if (monthWordItems.size() != 0 || monthWordItems != null) {

                                    Activity activity = getActivity();
                                    //Activity已不存在或正在结束时不再绘制图表
                                    if (activity == null || activity.isFinishing()) {
                                        return;
                                    }





                                    // Same chart class as the type "1" view, given the month items
                                    // and their labels.
                                    barChart1View = new BarChart1View(getActivity(), monthWordItems, labelzishu);

                                    ViewGroup.LayoutParams layoutParams3 = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.MATCH_PARENT);
                                    barChart1View.setLayoutParams(layoutParams3);
                                    fl_layout.addView(barChart1View);
                                    // The data-level totals are shown exactly as in the type "1"
                                    // handler.
                                    tv_xinxi1.setText(yueDuZiShuBean.getData().getCourseNum() + "");
                                    tv_xinxi11.setText(yueDuZiShuBean.getData().getAllWordsNum() + "");
                                    // As in the type "1" handler, the last month item's values are
                                    // the ones left in the four text views.
                                    for (int i = 0; i < monthWordItems.size(); i++) {
                                        tv_day1.setText(monthWordItems.get(i).getThisWords() + "");
                                        tv_day2.setText(monthWordItems.get(i).getTotalWords() + "");
                                        tv_day.setText(monthWordItems.get(i).getAverageDayWords() + "");
                                        tv_fayan0.setText("截止 " + monthWordItems.get(i).getEndDay() + " 累计阅读");
                                    }
                                }
                            }

                        }



                    }

                    // A failed month request leaves the current chart, whether week or month, on
                    // screen.
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * Requests readTime with type "1" and draws the reading-time area chart in fl_layout_t;
     * rb_nengliang_2 calls it again.
     */
    private void getZhouDataFromServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        map.put("type", "1");
        String ensc = AESOperator.getInstance().enc(map);

        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");

        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_HOME_ADDR).getApiService().readTime(ensc, sign)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<LineBean>() {
                    @Override
                    public void onSuccess(LineBean model) {

                        // Shared with the type "2" readTime handler.
                        lineBean = model;
                        if (lineBean != null) {

                            if (lineBean.getReturnCode().equals("0")) {

                                // A null item list ends the handler before the container is
                                // cleared, so the previous area chart stays visible.
                                if (lineBean.getData().getItemList() == null) {
                                    return;
                                }


                                /**
                                 * 防止getActivity()为null
                                 *
                                 */
                                Activity activity = getActivity();
                                //Activity已不存在或正在结束时不再绘制图表
                                if (activity == null || activity.isFinishing()) {
                                    return;
                                }

                                // The container is cleared only after the activity check, so a
                                // finishing activity keeps the old chart.
                                fl_layout_t.removeAllViews();

                                // The response's list replaces the field outright; the type "2"
                                // handler assigns the same field.
                                list = lineBean.getData().getItemList();
                                // labels is emptied and refilled so that label i is the end day of
                                // item i; the chart depends on this pairing.
                                labels.clear();
                                for (int i = 0; i < list.size(); i++) {
                                    labels.add(list.get(i).getEndDay());

                                }
                                // The area chart takes the items and labels directly.
                                areaChart02View = new AreaChart02View(getActivity(), list, labels);

                                ViewGroup.LayoutParams layoutParams2 = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.MATCH_PARENT);
                                areaChart02View.setLayoutParams(layoutParams2);
                                fl_layout_t.addView(areaChart02View);
                                // Only the last item's reading times remain in tv_time and
                                // tv_time2 after the loop.
                                for (int i = 0; i < list.size(); i++) {
                                    tv_time2.setText(list.get(i).getTotalReadTime() + "");
                                    tv_time.setText(list.get(i).getThisReadTime() + "");
                                }
                                // The overall reading time comes from the data level of the
                                // response rather than from the items.
                                tv_xinxi22.setText(lineBean.getData().getAllReadTime() + "");

                            }

                        }

                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        // The subscription is handed to the inherited disposables collection, as
                        // in every request here.
                        disposables.add(d);
                    }
                });
    }

    /**
     * Type "2" counterpart of getZhouDataFromServer, triggered by rb_paihang_2. It replaces the
     * area chart, labels and times in the same views.
     */
    private void getYueDataFromServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        map.put("type", "2");
        String ensc = AESOperator.getInstance().enc(map);

        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");

        // The url string only feeds the log line below; the request itself goes through readTime
        // with the same params and sign.
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/statistics/readTime.mo?params=" + ensc + "&sign=" + sign;

        // Logs the full query under the tag "tester11".
        LogUtil.e("tester11", url);

        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_HOME_ADDR).getApiService().readTime(ensc, sign)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<LineBean>() {
                    @Override
                    public void onSuccess(LineBean model) {

                        // Overwrites the lineBean field that the type "1" handler also uses.
                        lineBean = model;
                        if (lineBean != null) {

                            if (lineBean.getReturnCode().equals("0")) {

                                // A null item list stops the handler here and keeps the current
                                // chart.
                                if (lineBean.getData().getItemList() == null) {
                                    return;
                                }


                                /**
                                 * 防止getActivity()为null
                                 *
                                 */
                                Activity activity = getActivity();
                                //Activity已不存在或正在结束时不再绘制图表
                                if (activity == null || activity.isFinishing()) {
                                    return;
                                }




                                // Cleared only after the response and activity checks have passed.
                                fl_layout_t.removeAllViews();

                                // Replaces the shared list that the type "1" handler also writes.
                                list = lineBean.getData().getItemList();
                                labels.clear();
                                for (int i = 0; i < list.size(); i++) {
                                    labels.add(list.get(i).getEndDay());

                                }
                                // Built from the month items and labels, in the same container as
                                // the week chart.
                                areaChart02View = new AreaChart02View(getActivity(), list, labels);

                                ViewGroup.LayoutParams layoutParams2 = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.MATCH_PARENT);
                                areaChart02View.setLayoutParams(layoutParams2);
                                fl_layout_t.addView(areaChart02View);
                                // Same order-independent result: the last item's this-period and
                                // total times win.
                                for (int i = 0; i < list.size(); i++) {
                                    tv_time.setText(list.get(i).getThisReadTime() + "");
                                    tv_time2.setText(list.get(i).getTotalReadTime() + "");
                                }
                                // The data-level total replaces whatever the type "1" response
                                // showed.
                                tv_xinxi22.setText(lineBean.getData().getAllReadTime() + "");

                            }

                        }

                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * Requests talkMsgNum with type "1" and draws the message-count 3D bar chart in fl_layout_t_t;
     * rb_nengliang_3 calls it again.
     */
    private void getGongDuDataFromServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        map.put("type", "1");
        String ensc = AESOperator.getInstance().enc(map);

        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        // Built only for the log line that follows.
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/statistics/talkMsgNum.mo?params=" + ensc + "&sign=" + sign;

        LogUtil.e("tester11", url);

        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_HOME_ADDR).getApiService().talkMsgNum(ensc, sign)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<GongDuBean>() {
                    @Override
                    public void onSuccess(GongDuBean model) {

                        // Shared with the type "2" talkMsgNum handler.
                        gongDuBean = model;
                        if (gongDuBean != null) {

                            if (gongDuBean.getReturnCode().equals("0")) {


                                // Cleared before the activity check, so a finishing activity
                                // leaves this area empty.
                                fl_layout_t_t.removeAllViews();

                                // The item list is used as returned, and the label loop reads its
                                // size immediately.
                                gongDuItems = gongDuBean.getData().getItemList();


                                // labelsss is rebuilt so that label i is the end day of item i.
                                labelsss.clear();
                                for (int i = 0; i < gongDuItems.size(); i++) {
                                    labelsss.add(i, gongDuItems.get(i).getEndDay());
                                }
                                if (gongDuItems.size() != 0 || gongDuItems != null) {






                                    /**
                                     * 防止getActivity()为null
                                     *
                                     */
                                    Activity activity = getActivity();
                                    //Activity已不存在或正在结束时不再绘制图表
                                    if (activity == null || activity.isFinishing()) {
                                        return;
                                    }
                                    // The chart takes the items and their labels.
                                    barChart3D03View = new BarChart3D03View(getActivity(), gongDuItems, labelsss);

                                    ViewGroup.LayoutParams layoutParams3 = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.MATCH_PARENT);
                                    barChart3D03View.setLayoutParams(layoutParams3);
                                    fl_layout_t_t.addView(barChart3D03View);
                                    // The overall message count comes from the data level of the
                                    // response.
                                    tv_xinxi33.setText(gongDuBean.getData().getAllMsgNum() + "");
                                    // After the loop, tv_num1, tv_num2 and the caption with its
                                    // end day hold the values of the last item.
                                    for (int i = 0; i < gongDuItems.size(); i++) {
                                        tv_num1.setText(gongDuItems.get(i).getThisTalkNum() + "");
                                        tv_num2.setText(gongDuItems.get(i).getToNowTalkNum() + "");
                                        tv_fayan.setText("截止 " + gongDuItems.get(i).getEndDay() + " 累计发言");
                                    }
                                }
                            }

                        }



                    }

                    // On failure the current chart and counts are kept.
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    // Registered with the inherited disposables collection like every other
                    // subscription here.
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * Type "2" counterpart of getGongDuDataFromServer, triggered by rb_paihang_3, writing to the
     * same container, labels and text views.
     */
    private void getGongDuYueDataFromServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        map.put("type", "2");
        String ensc = AESOperator.getInstance().enc(map);

        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        // Used only for the log line below.
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/statistics/talkMsgNum.mo?params=" + ensc + "&sign=" + sign;

        LogUtil.e("tester11", url);

        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_HOME_ADDR).getApiService().talkMsgNum(ensc, sign)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<GongDuBean>() {
                    @Override
                    public void onSuccess(GongDuBean model) {

                        // Overwrites the gongDuBean field that the type "1" handler also uses.
                        gongDuBean = model;
                        if (gongDuBean != null) {

                            if (gongDuBean.getReturnCode().equals("0")) {


                                // Cleared before any item or activity check.
                                fl_layout_t_t.removeAllViews();

                                // Replaces the shared item list that the type "1" handler also
                                // writes.
                                gongDuItems = gongDuBean.getData().getItemList();


                                // Rebuilt so that label i is the end day of month item i.
                                labelsss.clear();
                                for (int i = 0; i < gongDuItems.size(); i++) {
                                    labelsss.add(i, gongDuItems.get(i).getEndDay());
                                }
                                // Logs the item list under the tag "ni".
                                LogUtil.e("ni", gongDuItems.toString());
                                if (gongDuItems.size() != 0 || gongDuItems != null) {






                                    /**
                                     * 防止getActivity()为null
                                     *
                                     */
                                    Activity activity = getActivity();
                                    //Activity已不存在或正在结束时不再绘制图表
                                    if (activity == null || activity.isFinishing()) {
                                        return;
                                    }
                                    // The same chart class as the type "1" view, given the month
                                    // items and their labels.
                                    barChart3D03View = new BarChart3D03View(getActivity(), gongDuItems, labelsss);

                                    ViewGroup.LayoutParams layoutParams3 = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.MATCH_PARENT);
                                    barChart3D03View.setLayoutParams(layoutParams3);
                                    fl_layout_t_t.addView(barChart3D03View);
                                    // Data-level total message count for the month response.
                                    tv_xinxi33.setText(gongDuBean.getData().getAllMsgNum() + "");
                                    // Only the last month item's counts and end day remain in the
                                    // text views.
                                    for (int i = 0; i < gongDuItems.size(); i++) {
                                        tv_num1.setText(gongDuItems.get(i).getThisTalkNum() + "");
                                        tv_num2.setText(gongDuItems.get(i).getToNowTalkNum() + "");
                                        tv_fayan.setText("截止 " + gongDuItems.get(i).getEndDay() + " 累计发言");
                                    }
                                }
                            }

                        }



                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

/**
 * Writes the two message counts and the caption. Each later value is applied only if every earlier
 * argument is non-null: a null str leaves all three views unchanged, and a null str1 leaves
 * tv_num2 and the caption unchanged.
 */
public void setTextView(String str,String str1,String str2){
    if(str!=null){
        // replace removes every ".0" in the text, so "12.0" becomes "12".
        String stirng = str.replace(".0", "");
        tv_num1.setText(stirng);
        if(str1!=null){
            String stirng1 = str1.replace(".0", "");
            tv_num2.setText(stirng1);

            if(str2!=null){
                tv_fayan.setText("截止 "+ str2 + " 累计发言");
            }
        }

    }

}
    /**
     * Writes the word counts and the reading caption with the same nesting: a null argument stops
     * all the assignments after it.
     */
    public void setTextView_T(String str,String str1,String str2,String str3){
        if(str!=null){
            // Drops the last two characters, so "35.0" becomes "35". The string must be at least
            // two characters long, or substring throws StringIndexOutOfBoundsException.
            String stirng = str.substring(0,str.length()-2);
            tv_day1.setText(stirng);
            if(str1!=null){
                // substring over the full length returns the whole string, so str1 is shown as it
                // is.
                String stirng1 = str1.substring(0,str1.length());
                tv_day2.setText(stirng1);
                if(str2!=null){
                    // Drops the last two characters like str, with the same two-character minimum.
                    String stirng2 = str2.substring(0,str2.length()-2);
                    tv_day.setText(stirng2);
                    if(str3!=null){
                        tv_fayan0.setText("截止 "+ str3 + " 累计阅读");
                    }
                }
            }

        }

    }
    /**
     * Writes the reading times; tv_time2 is updated only if str is also non-null.
     */
    public void setTextView_TT(String str,String str1){
        if(str!=null){
            tv_time.setText(str);
            if(str1!=null){
                tv_time2.setText(str1);
            }
        }

    }

    /**
     * Requests queryEvaluation with only memberId and no type, and shows the result as a list
     * through PingCeAdapter.
     */
    private void getPingCeDataFromServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);

        String ensc = AESOperator.getInstance().enc(map);

        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        // Built only for the log line that follows.
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/statistics/queryEvaluation.mo?params=" + ensc + "&sign=" + sign;
        LogUtil.e("tester11", url);
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_HOME_ADDR).getApiService().queryEvaluation(ensc, sign)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<PingCeBean>() {
                    @Override
                    public void onSuccess(PingCeBean model) {

                        // Kept in a field; no other handler reads it.
                        pingCeBean = model;
                        if (pingCeBean != null) {

                            if (pingCeBean.getReturnCode().equals("0")) {


                                // A new adapter is created on each success, replacing the whole
                                // list rather than updating it.
                                PingCeAdapter pingCeAdapter = new PingCeAdapter(getActivity(), pingCeBean.getData());
                                list_view.setAdapter(pingCeAdapter);

                            } else {
                                // For any return code other than "0", the server's own message is
                                // shown as a toast.
                                showToast(pingCeBean.getReturnMsg());


                            }

                        }

                    }

                    // On failure the list keeps its previous adapter.
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
    }


    /**
     * 图形
     */
    private void getYuanXianDataFromServer() {
        // Requests studentJobNum with only memberId and draws the job counts as a pie chart in
        // fl_layout_tttt, with the counts as text.
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);

        String ensc = AESOperator.getInstance().enc(map);

        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/statistics/studentJobNum.mo?params=" + ensc + "&sign=" + sign;

        // Logs the query built on the line above under the tag "tester11".
        LogUtil.e("tester11", url);

        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_HOME_ADDR).getApiService().studentJobNum(ensc, sign)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<YuanBean>() {
                    @Override
                    public void onSuccess(YuanBean model) {

                        // Stored in the yuanBean field before it is checked.
                        yuanBean = model;
                        if (yuanBean != null) {

                            if (yuanBean.getReturnCode().equals("0")) {

                                Activity activity = getActivity();
                                //Activity已不存在或正在结束时不再绘制图表
                                if (activity == null || activity.isFinishing()) {
                                    return;
                                }


                                // Cleared only after the activity check has passed.
                                fl_layout_tttt.removeAllViews();

                                // Worked example: with 10 jobs in total and 4 of the member's own,
                                // indices 0 to 2 receive 10, 4 and 6. The third value is the total
                                // minus the member's share.
                                mylist.add(0, yuanBean.getData().getAllJobNum());
                                mylist.add(1, yuanBean.getData().getMyJobNum());
                                mylist.add(2, yuanBean.getData().getAllJobNum() - yuanBean.getData().getMyJobNum());


                                // The pie chart is built from mylist, so it reads the three values
                                // in this order.
                                radialGradientView = new PieChart01View(getActivity(), mylist);

                                ViewGroup.LayoutParams layoutParams1 = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.MATCH_PARENT);
                                radialGradientView.setLayoutParams(layoutParams1);
                                fl_layout_tttt.addView(radialGradientView);
                                tv_xinxi4.setText(yuanBean.getData().getAllJobNum() + "");
                                tv_xinxi44.setText(yuanBean.getData().getMyJobNum() + "");
                                // The not-submitted count appears inside the caption text instead
                                // of in its own view.
                                tv_xinxi444.setText("未完成作品 " + yuanBean.getData().getNotSubmitNum() + " 份");


                            }

                        }


                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * Requests fiveDimensions with only memberId and draws the response data as a 3D bar chart in
     * fl_layout_tttttt.
     */
    private void getWeiDuDataFromServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);

        String ensc = AESOperator.getInstance().enc(map);

        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/statistics/fiveDimensions.mo?params=" + ensc + "&sign=" + sign;

        // Logs the query under the tag "tester11".
        LogUtil.e("tester11", url);

        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_HOME_ADDR).getApiService().fiveDimensions(ensc, sign)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<WeiDuBean>() {
                    @Override
                    public void onSuccess(WeiDuBean model) {

                        // Stored in the weiDuBean field before it is checked.
                        weiDuBean = model;
                        if (weiDuBean != null) {

                            if (weiDuBean.getReturnCode().equals("0")) {

                                Activity activity = getActivity();
                                //Activity已不存在或正在结束时不再绘制图表
                                if (activity == null || activity.isFinishing()) {
                                    return;
                                }


                                // Cleared after the activity check, so a finishing activity keeps
                                // the old chart.
                                fl_layout_tttttt.removeAllViews();

                                // The data is a list of DataEntity that goes straight to the chart
                                // without labels.
                                weiDuItems = weiDuBean.getData();
                                // Logs the dimension data under the tag "tester00".
                                LogUtil.e("tester00", weiDuBean.getData().toString());


                                // Each success replaces the previous chart view in the field and
                                // in the container.
                                barChart3D01View = new BarChart3D06View(getActivity(), weiDuItems);

                                ViewGroup.LayoutParams layoutParams3 = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.MATCH_PARENT);
                                barChart3D01View.setLayoutParams(layoutParams3);
                                fl_layout_tttttt.addView(barChart3D01View);

                            }

                        }


                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * Handles the six radio buttons registered in initListeners. Each pair asks the same endpoint
     * again with type "1" or type "2", and any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // rb_nengliang reloads the type "1" word counts, and rb_paihang below loads the type
            // "2" counts into the same chart area.
            case R.id.rb_nengliang:
                getZiShuDataFromServer();
                break;
            case R.id.rb_paihang:

                getYueZiShuDataFromServer();

                break;
            // The reading-time pair: rb_nengliang_2 requests type "1" and rb_paihang_2 requests
            // type "2".
            case R.id.rb_nengliang_2:
                getZhouDataFromServer();
                break;
            case R.id.rb_paihang_2:
                getYueDataFromServer();
                break;
            // The message-count pair: rb_nengliang_3 requests type "1" and rb_paihang_3 requests
            // type "2".
            case R.id.rb_nengliang_3:
                getGongDuDataFromServer();
                break;
            case R.id.rb_paihang_3:
                getGongDuYueDataFromServer();
                break;

        }

    }

    /**
     * Adds nothing to the base class teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
