/*
 * Shows a monthly sign-in calendar and lets the user sign in for the day. bindViews looks up the
 * views, initViews fills them, and intData records today's date and calls getDataFromServer.
 * getDataFromServer fetches the signed dates, the streak and the points, and marks the dates on
 * the SignCalendar. The top-right button calls getSign, which posts the sign-in and, on success,
 * refreshes through getDataFromServer. Both requests send the member id read in
 * getContentViewResId, AES-encrypted and signed with an MD5 over the ciphertext plus a fixed salt,
 * and the stored "isCheckIn" flag decides whether signing is still open.
 */
package com.zalletra.main;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.CheckListMonthBean;
import com.zalletra.beanNew.ResponseSignUpBean;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.view.SignCalendar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SighInRecordActivity extends BaseActivity {
    private ImageButton main_top_left;
    private TextView main_top_title, main_top_right, year_month;
    private Button left, right;
    private TextView tv_fenshu, textView4;
    private SignCalendar calendar;
    private String regNumber;
    private DialogProgressHelper dialogProgressHelper;
    private ImageView signin_tu;
    // 要显示的日期
    private String date1 = null;
    private String date = null;//设置默认选中的日期  格式为 “2014-04-05” 标准DATE格式
    /**
     * Replaced by the server's check-in list on each successful query; only a non-empty list is
     * passed to the calendar as marks.
     */
    private List<String> list = new ArrayList<>();

    @Override
    protected int getContentViewResId() {
        // The member id is read here as a side effect of supplying the layout, and it is the only
        // parameter that both requests send.
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        return R.layout.activity_sighin_record;
    }

    @Override
    protected void bindViews() {
        main_top_right = (TextView) findViewById(R.id.main_top_right);
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);

        main_top_title = (TextView) findViewById(R.id.main_top_title);
        year_month = (TextView) findViewById(R.id.id_tv_year_month);
        left = (Button) findViewById(R.id.btn_left);
        right = (Button) findViewById(R.id.btn_right);
        tv_fenshu = (TextView) findViewById(R.id.tv_fenshu);
        textView4 = (TextView) findViewById(R.id.textView4);
        signin_tu = (ImageView) findViewById(R.id.signin_tu);
        calendar = (SignCalendar) findViewById(R.id.popupwindow_calendar);
    }

    @Override
    protected void initViews() {
        main_top_right.setVisibility(View.VISIBLE);
        // The flag reads inverted: false means today is already signed ("已签到"), and true means
        // signing is still open ("立即签到"). getSign's callback writes it the same way.
        if (!StoreUtils.getIschecked(context, "isCheckIn")) {
            main_top_right.setText("已签到");
        } else {
            main_top_right.setText("立即签到");
        }
        main_top_title.setText("签到记录");
        Drawable drawable = getResources().getDrawable(R.drawable.icon_my_qiandao_white);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        main_top_right.setCompoundDrawables(drawable, null, null, null);
        main_top_right.setCompoundDrawablePadding(5);
        signin_tu.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.bg_qiangaojilu_tu));
        year_month.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
    }

    @Override
    protected void initListeners() {
        main_top_right.setOnClickListener(this);
        main_top_left.setOnClickListener(this);
        left.setOnClickListener(this);
        right.setOnClickListener(this);
    }

    @Override
    protected void intData() {
        super.intData();
        //获取当前时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        // date1 holds today in "yyyy-MM-dd" form in the device's default time zone.
        date1 = formatter.format(curDate);

        // date must be in "yyyy-MM-dd" form. The year is the text before the first dash and the
        // month is the text between the first and last dash, so "05" in the month position parses
        // to 5. A string without dashes throws from substring, and non-digits throw
        // NumberFormatException.
        if (date != null) {
            int years = Integer.parseInt(date.substring(0, date.indexOf("-")));
            int month = Integer.parseInt(date.substring(date.indexOf("-") + 1, date.lastIndexOf("-")));
            year_month.setText(years + "年" + month + "月");

            calendar.showCalendar(years, month);
            calendar.setCalendarDayBgColor(date, R.drawable.calendar_date_focused);
        }
        getDataFromServer();
        // Keeps the header label in step whenever the calendar changes month, for example after
        // lastMonth or nextMonth from the arrow buttons.
        calendar.setOnCalendarDateChangedListener(new SignCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int month) {
                year_month.setText(year + "年" + month + "月");
            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                // The arrow buttons only move the calendar and send no request, so the marks come
                // from the last query.
                calendar.lastMonth();
                break;
            case R.id.btn_right:
                calendar.nextMonth();
                break;
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_top_right:
                // With the flag false, the sign-in is refused locally and no request is sent.
                if (!StoreUtils.getIschecked(context, "isCheckIn")) {
                    showToast("今日已签到,明天再来吧!");
                } else {
                    getSign();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 签到请求
     */
    private void getSign() {

        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        // The parameters go out only as the AES ciphertext, and the sign is the MD5 of that
        // ciphertext with a fixed salt appended.
        String ensc = AESOperator.getInstance().enc(map);
        String md5sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_ADDR + "v1/checkIn/insertCheckIn.mo?params=" + ensc + "&sign=" + md5sign;
        // The dialog handle is kept in a shared field that getDataFromServer also assigns. On
        // success it is closed before the refresh opens a new one.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);

        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_ADDR)
                .getApiService()
                .insertCheckIn(ensc, md5sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseSignUpBean>() {
                    @Override
                    public void onSuccess(ResponseSignUpBean signUpBean) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        // The return code is compared as the string "0" here, while the month
                        // query compares the int 0.
                        if (signUpBean != null && "0".equals(signUpBean.getReturnCode())) {
                            main_top_right.setText("已签到");
                            StoreUtils.setIschecked(context, "isCheckIn", false);
                            // Saves the new total power value, then re-queries so the calendar and
                            // counters include today.
                            StoreUtils.setProperty(context, "powerValue", signUpBean.getData().getTotalPowerValue());
                            getDataFromServer();
                        } else {
                            // Any other code or a null body resets the button to "立即签到" and
                            // reopens signing.
                            main_top_right.setText("立即签到");
                            StoreUtils.setIschecked(context, "isCheckIn", true);
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // On failure only the dialog closes; the button text and the flag are left
                        // as they were.
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        // The subscription is added to the inherited disposables collection.
                        disposables.add(d);
                    }
                });

    }

    /**
     * 设置已签到的日期
     */
    private void getDataFromServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        String ensc = AESOperator.getInstance().enc(map);
        String md5sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        // urlservice is built only for the log line; the request itself passes ensc and md5sign to
        // queryCheckListOneMonth.
        String urlservice = ServiceUtilsNew.SERVICE_ADDR + "v1/checkIn/queryCheckListOneMonth.mo?params=" + ensc + "&sign=" + md5sign;
        Log.e("urlservice", urlservice + "");
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);

        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_ADDR)
                .getApiService()
                .queryCheckListOneMonth(ensc, md5sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<CheckListMonthBean>() {
                    @Override
                    public void onSuccess(CheckListMonthBean checkListMonthBean) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        if (checkListMonthBean != null) {
                            if (checkListMonthBean.getReturnCode() == 0) {
                                list = checkListMonthBean.getData().getCheckLogList();
                                // A null streak shows 0 days; otherwise the value is shown as it
                                // is, so 3 gives "已连续签到3天".
                                if (checkListMonthBean.getData().getContinueTime() == null) {
                                    textView4.setText("已连续签到0天");
                                } else {
                                    textView4.setText("已连续签到" + checkListMonthBean.getData().getContinueTime() + "天");
                                }
                                // A null or empty point value shows "0".
                                if (checkListMonthBean.getData().getCheckValue() != null && !"".equals(checkListMonthBean.getData().getCheckValue())) {
                                    tv_fenshu.setText(checkListMonthBean.getData().getCheckValue() + "");
                                } else {
                                    tv_fenshu.setText("0");
                                }
                                // A null or empty list calls nothing on the calendar.
                                if (list != null && list.size() > 0) {
                                    calendar.addMarks(list, 0);
                                }
                            } else {
                                // A non-zero code shows the server's message. A null body shows
                                // nothing, with the dialog already closed.
                                showToast(checkListMonthBean.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        // A network failure shows a retry toast and leaves the earlier counts and
                        // marks unchanged.
                        showToast("网络不给力！请稍后重试");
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
}
