/*
 * Lets a user join a class in one of two ways: by picking district, school, grade and class from
 * cascading drop-down lists and confirming, or by typing a class number and password. District and
 * school lists come from the local SelBookHistoryDb, while grades and classes for the chosen
 * school come from a server call whose reply is cached in schoolGradeClassListBean. The four
 * selection ids are shared state, and each pick clears the ids below it so a stale class can never
 * be sent. Each request encrypts a parameter map with AESOperator, signs the ciphertext with MD5
 * plus a fixed suffix, adds the stored token, and handles the reply on the main thread. A
 * successful join shows a dialog that leads to MoreSchoolListActivity.
 */
package com.zalletra.main;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalletra.adapters.SchoolSelectPopAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.beanNew.SchoolGradeClassListBean;
import com.zalletra.beanNew.UserBean;
import com.zalletra.db.SelBookHistoryDb;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogDoubleHelper;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.FormatCheckUtils;
import com.zalletra.utils.LogUtil;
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

/**
 * 加入班级
 *
 */
public class JoinSchoolActivty extends BaseActivity {
    /**
     * 返回
     */
    private ImageButton main_top_left;
    /**
     * 标题
     */
    private TextView main_top_title;
    /**
     * 区县
     */
    private TextView tv_county;
    /**
     * 学校
     */
    private TextView tv_school;
    /**
     * 年级
     */
    private TextView tv_school_grade;
    /**
     * Grade and class rows, shown or hidden by getGradeFromService according to the hasGrade flag
     * and whether the grade list is empty.
     */
    private LinearLayout ll_grade;
    private LinearLayout ll_class;
    /**
     * 班级
     */
    private TextView tv_class;
    /**
     * 班级编号
     */
    private EditText et_join_number;
    /**
     * 班级密码
     */
    private EditText et_join_pwd;
    /**
     * 加入班级
     */
    private Button btn_jogin_type2;
    /**
     * 复制微信
     */
    private TextView tv_weixin;
    /**
     * 呼叫电话
     */
    private TextView tv_phone;
    /**
     * 求班信息
     */
    private Button btn_jogin_type1;
    /**
     * 求班描述信息
     */
    private TextView tv_type_mean;
    /**
     * Stored member id, sent as memberId by both join requests.
     */
    private String regNumber;
    private TextView tv_static_phone;
    /**
     * Class number and password from the manual-entry fields, with every space stripped before
     * they are checked and sent.
     */
    private String bindNum = "";
    private String bindPwd = "";
    private DialogProgressHelper dialogProgressHelper;
    private String token;
    /**
     * Stored flags that gate the district list: isGssResult is checked first and isCCResult
     * second. They are also re-read from storage on each district tap.
     */
    private boolean isGssResult;
    private boolean isCCResult;
    private SelBookHistoryDb selBookHistoryDb;
    /**
     * 区县列表
     */
    private List<UserBean> districtList = new ArrayList<>();
    /**
     * List behind the popup that is currently open; a school search swaps it out, so item clicks
     * always index into what is shown.
     */
    private List<UserBean> userList;
    private List<UserBean> schoolList = new ArrayList<>();
    private List<UserBean> gradeList = new ArrayList<>();
    private List<UserBean> classList = new ArrayList<>();
    private PopupWindow popupWindow;
    private WindowManager wm;
    /**
     * Display width and height. The popup is the width minus 84dp, at 45% of the height for
     * district and school and 30% for grade and class; for example, a height of 1920 gives 864 and
     * 576.
     */
    int w;
    int h;
    int popw;
    int poph;
    int pop3h;

    /**
     * districtId, schoolId and classId hold the getPhone value of the picked UserBean. gradeId
     * instead holds the grade's index in gradeListData as a string. An empty string means nothing
     * is picked.
     */
    private String districtId = "";
    private String schoolId = "";
    private String gradeId = "";
    private String classId = "";
    /**
     * Last grade/class reply for the chosen school; it is set to null when that request fails.
     */
    private SchoolGradeClassListBean schoolGradeClassListBean;  //求班年级班级条件

    /**
     * Reads the member id, token and the two load flags while returning the layout;
     * getDateForService relies on the flags set here.
     */
    @Override
    protected int getContentViewResId() {
        //memberId
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        isGssResult = StoreUtils.getIschecked(context, "isGssResult");
        isCCResult = StoreUtils.getIschecked(context, "isCCResult");
        LogUtil.e("ssssss", isGssResult + "===" + isCCResult);
        return R.layout.activity_join_school;
    }

    @Override
    protected void bindViews() {
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        tv_county = (TextView) findViewById(R.id.tv_county);
        tv_school = (TextView) findViewById(R.id.tv_school);
        tv_school_grade = (TextView) findViewById(R.id.tv_school_grade);
        ll_grade = (LinearLayout) findViewById(R.id.ll_grade);
        ll_class = (LinearLayout) findViewById(R.id.ll_class);
        tv_class = (TextView) findViewById(R.id.tv_class);
        tv_weixin = (TextView) findViewById(R.id.tv_weixin);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_type_mean = (TextView) findViewById(R.id.tv_type_mean);
        tv_static_phone = (TextView) findViewById(R.id.tv_static_phone);
        btn_jogin_type1 = (Button) findViewById(R.id.btn_jogin_type1);
        et_join_number = (EditText) findViewById(R.id.et_join_number);
        et_join_pwd = (EditText) findViewById(R.id.et_join_pwd);
        btn_jogin_type2 = (Button) findViewById(R.id.btn_jogin_type2);


        // When the class-number field gains focus, the keyboard is shown and the window pans
        // instead of resizing. The school-search popup changes this mode, so it is set again here
        // on each focus.
        et_join_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.e("dada", hasFocus + "");
                if (hasFocus) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                }
            }
        });
        et_join_pwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.e("dada", hasFocus + "");
                if (hasFocus) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                }
            }
        });
        //控制dialog的出现宽度问题
        wm = getWindowManager();
        w = wm.getDefaultDisplay().getWidth();
        h = wm.getDefaultDisplay().getHeight();
        // Width for every selection popup: the screen width minus a 42dp margin on each side. It
        // is computed once here and reused by clickSelectTimPop.
        popw = w - Utils.dipToPx(context, 84);
        poph = (int) (h * 0.45);
        pop3h = (int) (h * 0.3);
        selBookHistoryDb = new SelBookHistoryDb(context);

    }

    @Override
    protected void initViews() {
        main_top_title.setText("加入班级");
        // HTML markup so that one part of the notice is drawn bold and in colour.
        String typeMean = "仅限<font color=#00b6cb><b>北京地区</b></font>的学生、老师实名参加";
        Spanned result = Html.fromHtml(typeMean);
        tv_type_mean.setText(result);
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // If both flags are set, districts are loaded from the local database. If the first flag
        // is not set, a server download of cities, schools and grades is started instead. If only
        // the second is missing, nothing loads here and the district tap handles it.
        if (isGssResult) {
            if (isCCResult) {
                districtList = selBookHistoryDb.getSchoolDistrict();
            }
        } else {
            //获取城市，学校年级
            Utils.getDataFromService(context);
        }

    }

    @Override
    protected void initListeners() {
        main_top_left.setOnClickListener(this);
        tv_county.setOnClickListener(this);
        tv_school.setOnClickListener(this);
        tv_school_grade.setOnClickListener(this);
        tv_class.setOnClickListener(this);
        tv_weixin.setOnClickListener(this);
        tv_phone.setOnClickListener(this);
        tv_static_phone.setOnClickListener(this);
        btn_jogin_type1.setOnClickListener(this);
        btn_jogin_type2.setOnClickListener(this);

    }

    /**
     * 防止多次点击的变量
     */
    long lastClick;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.tv_county://区县信息
                // The school list is cleared before the debounce check, so even an ignored tap
                // empties it.
                schoolList.clear();//当用户选择区县时清除学校集合信息
                // Taps within 1300 ms of the last accepted one are dropped; for example, taps at
                // 1000 and 2000 ms are 1000 ms apart, so the second is ignored.
                if (System.currentTimeMillis() - lastClick <= 1300) {
                    return;
                }
                lastClick = System.currentTimeMillis();
                // Flags are read again from storage rather than from the fields, so a download
                // that finished after the screen opened is noticed.
                if (!StoreUtils.getIschecked(context, "isGssResult")) {
                    showToast("正在加载数据,请稍后");
                    //获取城市，学校年级
                    Utils.getDataFromService(context);
                    return;
                }
                if (!StoreUtils.getIschecked(context, "isCCResult")) {
                    showToast("正在加载数据,请稍后");
                    return;
                }
                if (districtList != null && districtList.size() > 0) {
                    clickSelectTimPop("1", tv_county, districtList, poph);
                } else {
                    // An empty list is only reloaded here and no popup opens, so the user must tap
                    // again to see the districts.
                    districtList = selBookHistoryDb.getSchoolDistrict();
                }
                break;
            case R.id.tv_school://学校信息
                if (districtId == null || districtId.equals("")) {
                    showToast("请选择区县");
                    return;
                }
                // Schools are queried from the database for the current district each time, so the
                // list always matches districtId.
                schoolList = selBookHistoryDb.getSchoolName(districtId);
                if (schoolList != null && schoolList.size() > 0) {
                    clickSelectTimPop("2", tv_school, schoolList, poph);
                }
                break;
            case R.id.tv_school_grade://年级信息
                // classId is cleared as soon as the grade list opens, so confirming requires
                // picking a class again.
                classId = "";
                if (schoolId == null || schoolId.equals("")) {
                    showToast("请选择学校");
                    return;
                }
                clickSelectTimPop("3", tv_school_grade, gradeList, pop3h);
                break;
            case R.id.tv_class://班级信息
                // hasGrade "0" means the school has no grade level, so its classes are taken from
                // the first grade entry. Each class becomes a UserBean with the class id in phone
                // and the name in password, the two fields the popup reads.
                if (schoolGradeClassListBean != null && schoolGradeClassListBean.getData() != null &&
                        schoolGradeClassListBean.getData().getHasGrade() != null && schoolGradeClassListBean.getData().getHasGrade().equals("0")) {
                    classList.clear();
                    List<SchoolGradeClassListBean.DataBean.GradeListDataBean.ClassListBean> classListBeans = schoolGradeClassListBean.getData().getGradeListData().get(0).getClassList();
                    for (SchoolGradeClassListBean.DataBean.GradeListDataBean.ClassListBean classListBean : classListBeans) {
                        UserBean userBean = new UserBean();
                        userBean.setPhone(classListBean.getClassId());
                        userBean.setPassword(classListBean.getClassName());
                        classList.add(userBean);
                    }
                    clickSelectTimPop("4", tv_class, classList, pop3h);
                } else {
                    if (gradeId == null || gradeId.equals("")) {
                        showToast("请选择年级");
                        return;
                    }
                    classList.clear();
                    // gradeId is the index saved when the grade was picked; for example, "2"
                    // selects the third entry of gradeListData.
                    List<SchoolGradeClassListBean.DataBean.GradeListDataBean.ClassListBean> classListBeans = schoolGradeClassListBean.getData().getGradeListData().get(Integer.parseInt(gradeId)).getClassList();
                    for (SchoolGradeClassListBean.DataBean.GradeListDataBean.ClassListBean classListBean : classListBeans) {
                        UserBean userBean = new UserBean();
                        userBean.setPhone(classListBean.getClassId());
                        userBean.setPassword(classListBean.getClassName());
                        classList.add(userBean);
                    }
                    clickSelectTimPop("4", tv_class, classList, pop3h);
                }
                break;

            case R.id.tv_weixin://微信
                ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 设置剪贴板的内容 
                String contact = "13000000000";
                // Copies a fixed contact string so the user can paste it into a WeChat search.
                clip.setText(contact);
                showToast("复制成功，去微信里面搜索添加吧");
                break;
            case R.id.tv_static_phone: //固定电话
                String staticPhone = "400-000-0000";//固定电话
                showPhoneDialog(staticPhone);
                break;
            case R.id.tv_phone://点击拨打电话
                String phone = "13000000000";///服务热线
                showPhoneDialog(phone);
                break;
            case R.id.btn_jogin_type1:
                // Quick join needs both a school and a class; a confirmation dialog then sends the
                // request.
                if (schoolId == null || schoolId.equals("")) {
                    //必须选择学校
                    showToast("请选择区县或者学校");
                    return;
                }
                if (classId == null || classId.equals("")) {
                    //必须选择班级
                    showToast("请选择年级或者班级");
                    return;
                }
                showSelectSuccessDialog();
                break;
            case R.id.btn_jogin_type2:
                // Trimming and then removing every space turns " 12 34 " into "1234".
                bindNum = et_join_number.getText().toString().trim().replace(" ", "");// 班级号
                bindPwd = et_join_pwd.getText().toString().trim().replace(" ", "");// 密码
                if (TextUtils.isEmpty(bindNum)) {
                    showToast("请绑定班级方便同学们快速找到你");
                    return;
                }
                // A badly formatted password stops the request and puts an error message on the
                // password field.
                if (!FormatCheckUtils.isPassword(bindPwd)) {
                    et_join_pwd.setError(getResources().getString(R.string.format_error_password));
                    et_join_pwd.requestFocus();
                    return;
                } else {
                    bindClass();
                }
                break;
            default:
                break;
        }
    }


    /**
     * 点击快选加入班级
     */
    private void putClassIdToService() {
        // Sends the chosen classId with the memberId. The url string is only built for the log;
        // the request itself goes through the Retrofit service with the encrypted params,
        // signature and token.
        String url;
        HashMap<String, String> map = new HashMap<>();
        map.put("classId", classId);//classId
        map.put("memberId", regNumber);
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER",
                "UTF-8");

        url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/app/class/joinClassByClcn.mo?params=" + ensc + "&sign=" + sign;
        LogUtil.e("dasdsdadas", url);
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        RetrofitClient.getInstance(context).getApiService().joinClassByClcn(ensc, sign, token)
                .subscribeOn(Schedulers.io())             //子线程访问网络
                .observeOn(AndroidSchedulers.mainThread())//子线程回调到主线程
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        // A return code of "0" means success and shows the join dialog; any other
                        // code shows the server's message. On failure the progress dialog closes
                        // with no message.
                        if (responseData.getReturnCode().equals("0")) {
                            showDialog();
                        } else {
                            showToast(responseData.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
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
     * 获取年级
     */
    private void getGradeFromService() {
        // Loads grades and classes for schoolId, which is sent under the key schoolGradeId, using
        // the same encrypt-and-sign scheme as the join calls.
        String url;
        HashMap<String, String> map = new HashMap<>();
        map.put("schoolGradeId", schoolId);
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER",
                "UTF-8");
        url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/app/class/getClcnClassList.mo?params=" + ensc + "&sign=" + sign;
        LogUtil.e("dasdsdadas", url);
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        RetrofitClient.getInstance(context).getApiService().getClcnClassList(ensc, sign, token)
                .subscribeOn(Schedulers.io())             //子线程访问网络
                .observeOn(AndroidSchedulers.mainThread())//子线程回调到主线程
                .subscribe(new ObserverCallBack<SchoolGradeClassListBean>() {
                    @Override
                    public void onSuccess(SchoolGradeClassListBean responseData) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        if (responseData != null) {
                            // The reply is cached even when its return code is not "0", and
                            // tv_class reads it later.
                            schoolGradeClassListBean = responseData;
                            if (schoolGradeClassListBean.getReturnCode().equals("0")) {
                                //取到年级
                                gradeList.clear();
                                // With hasGrade "1", each grade becomes a UserBean whose phone is
                                // its index and whose password is its name; for example, grades
                                // [A, B] give ("0", A) and ("1", B). The class row appears only if
                                // there is at least one grade.
                                if ("1".equals(schoolGradeClassListBean.getData().getHasGrade())) {
                                    ll_grade.setVisibility(View.VISIBLE);
                                    List<SchoolGradeClassListBean.DataBean.GradeListDataBean> gradeClassList = schoolGradeClassListBean.getData().getGradeListData();
                                    if (gradeClassList != null && gradeClassList.size() > 0) {
                                        ll_class.setVisibility(View.VISIBLE);
                                        for (int i = 0; i < gradeClassList.size(); i++) {
                                            UserBean userBean = new UserBean();
                                            userBean.setPhone(i + "");
                                            userBean.setPassword(gradeClassList.get(i).getGrade());
                                            gradeList.add(userBean);
                                        }
                                        //显示
                                    } else {
                                        ll_class.setVisibility(View.GONE);
                                    }
                                } else {
                                    //没有年级
                                    ll_grade.setVisibility(View.GONE);
                                    if (schoolGradeClassListBean.getData().getGradeListData() != null && schoolGradeClassListBean.getData().getGradeListData().size() > 0) {
                                        ll_class.setVisibility(View.VISIBLE);
                                    } else {
                                        ll_class.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                showToast(schoolGradeClassListBean.getReturnMsg());
                            }
                        }

                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        // The cache and grade list are cleared so the grade and class lists cannot
                        // show another school's data.
                        schoolGradeClassListBean = null;
                        gradeList.clear();
                        showToast("获取年级班级失败，请重新选择学校");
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
     * 加入班级
     */
    private void bindClass() {
        // Manual join: sends the memberId with the typed class number as classId and the password
        // as pwd.
        String url;
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        map.put("classId", bindNum);
        map.put("pwd", bindPwd);
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER",
                "UTF-8");
        url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/app/class/joinClass.mo?params=" + ensc + "&sign=" + sign;
        LogUtil.e("dasdsdadas", url);
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        RetrofitClient.getInstance(context).getApiService().joinClass(ensc, sign, token)
                .subscribeOn(Schedulers.io())             //子线程访问网络
                .observeOn(AndroidSchedulers.mainThread())//子线程回调到主线程
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        if (responseData.getReturnCode().equals("0")) {//获强提示消息
                            // After a successful join, reminder data for this member is fetched.
                            Utils.getCouserRemindDataFromServer(context, regNumber, token);//拿到强提示消息
                            // isDestroyed exists only from API 17, so older devices check only
                            // isFinishing. Either way, the dialog is not shown on an activity that
                            // is going away.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                if (!isFinishing() && !isDestroyed()) {
                                    showDialog();
                                }
                            } else {
                                if (!isFinishing()) {
                                    showDialog();
                                }
                            }
                        } else {
                            showToast(responseData.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        showToast("加入班级失败，请检查网络后重试");
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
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
     * 选择区县学校年级班级
     */
    private void clickSelectTimPop(final String type, final TextView textView, List<UserBean> list, int popHight) {

        userList = list;
        View view = getLayoutInflater().inflate(R.layout.popupwind_school_select_layout,
                null);
        popupWindow = new PopupWindow(view, popw, popHight);
        // A background drawable, together with outside-touchable, lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        popupWindow.update();
        //滑动距离可以自己根据需求微调
        popupWindow.showAsDropDown(textView, 0, -Utils.dipToPx(context, 4)
        );
        final ListView lv_list = view.findViewById(R.id.listView);
        final LinearLayout ll_serach = view.findViewById(R.id.ll_serach);
        final EditText et_concent = view.findViewById(R.id.et_concent);
        final ImageView iv_serach = view.findViewById(R.id.iv_serach);

        // While the search box has focus the window is not adjusted for the keyboard; when focus
        // leaves, the pan-and-show mode used by the join fields is restored.
        et_concent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.e("dada", hasFocus + "");
                if (hasFocus) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                } else {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                }
            }
        });
        SchoolSelectPopAdapter schoolSelectPopAdapter = new SchoolSelectPopAdapter(context, userList);
        lv_list.setAdapter(schoolSelectPopAdapter);
        // Only the school list ("2") shows the search bar.
        if (type.equals("2")) {
            //显示搜索布局
            ll_serach.setVisibility(View.VISIBLE);
        } else {
            ll_serach.setVisibility(View.GONE);
        }
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.iv_serach:
                        String editCon = et_concent.getText().toString().trim();
                        if (TextUtils.isEmpty(editCon)) {
                            showToast("请输入你想搜索的学校");
                            return;
                        }
                        // Searches schools in the current district by keyword. A hit replaces
                        // userList and the adapter so that item positions match the filtered rows;
                        // no hit keeps the old list and shows a message.
                        List<UserBean> listSerach = selBookHistoryDb.getSchoolList(districtId, editCon);
                        if (listSerach != null && listSerach.size() > 0) {
                            userList = listSerach;
                            SchoolSelectPopAdapter schoolSelectPopAdapter = new SchoolSelectPopAdapter(context, userList);
                            lv_list.setAdapter(schoolSelectPopAdapter);
                        } else {
                            showToast("没有找到你的学校");
                        }
                        break;
                    default:
                        popupWindow.dismiss();
                        break;
                }
            }
        };
        iv_serach.setOnClickListener(clickListener);


        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (type.equals("1")) {//区县

                    // Picking a district clears school, grade and class, both the ids and the text
                    // shown.
                    districtId = userList.get(position).getPhone();
                    classId = "";
                    schoolId = "";
                    gradeId = "";
                    tv_school.setText("");
                    tv_school_grade.setText("");
                    tv_class.setText("");
                } else if (type.equals("2")) {//学校
                    // Picking a school clears grade and class and then fetches that school's grade
                    // and class data.
                    schoolId = userList.get(position).getPhone();
                    tv_school_grade.setText("");
                    tv_class.setText("");
                    classId = "";
                    gradeId = "";
                    // 获取年级，班级
                    getGradeFromService();
                } else if (type.equals("3")) {//年级
                    tv_class.setText("");
                    gradeId = userList.get(position).getPhone();
                    classId = "";
                } else if (type.equals("4")) {//班级
                    classId = userList.get(position).getPhone();
                }
                // The shown text is the password field of the entry, which holds the display name
                // in every list.
                textView.setText(userList.get(position).getPassword());
                popupWindow.dismiss();
            }
        });

    }

    private Dialog exitDialog;

    /**
     * Back opens MoreSchoolListActivity and consumes the key instead of closing this screen; other
     * keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean bool = false;
        Intent intent = null;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            intent = new Intent(context, MoreSchoolListActivity.class);
            startActivity(intent);
            bool = true;
        } else {
            bool = super.onKeyDown(keyCode, event);
        }
        return bool;
    }

    /**
     * Success dialog: back can close it but an outside tap cannot. Its button opens
     * MoreSchoolListActivity and finishes this screen.
     */
    private void showDialog() {
        exitDialog = new Dialog(this, R.style.dlg_priority);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_join_success_class, null);
        exitDialog.setContentView(dialogView);
        exitDialog.setCancelable(true);
        exitDialog.setCanceledOnTouchOutside(false);
        Button btn_jump_school = (Button) dialogView.findViewById(R.id.btn_jump_school);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_jump_school:
                        if (exitDialog != null) {
                            exitDialog.dismiss();
                        }
                        startActivity(new Intent(context, MoreSchoolListActivity.class));
                        exitDialog.dismiss();
                        finish();
                        break;
                    default:
                        if (exitDialog != null) {
                            exitDialog.dismiss();
                        }
                        break;
                }
            }
        };
        btn_jump_school.setOnClickListener(clickListener);
        exitDialog.show();
    }


    /**
     * Confirmation for the quick join: "sure" closes the dialog and sends classId, and "quit" only
     * closes it.
     */
    private void showSelectSuccessDialog() {
        exitDialog = new Dialog(this, R.style.dlg_priority);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_join_select_success_class, null);
        exitDialog.setContentView(dialogView);
        exitDialog.setCancelable(true);
        TextView tv_sure = (TextView) dialogView.findViewById(R.id.tv_sure);
        TextView tv_quit = (TextView) dialogView.findViewById(R.id.tv_quit);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_sure:
                        if (exitDialog != null) {
                            exitDialog.dismiss();
                        }
                        putClassIdToService();
                        break;
                    case R.id.tv_quit:
                        if (exitDialog != null) {
                            exitDialog.dismiss();
                        }
                        break;
                    default:
                        if (exitDialog != null) {
                            exitDialog.dismiss();
                        }
                        break;
                }
            }
        };
        tv_sure.setOnClickListener(clickListener);
        tv_quit.setOnClickListener(clickListener);
        exitDialog.show();
    }


    /**
     * Asks before calling phone. On confirm, an ACTION_CALL intent with a tel: URI is started; any
     * exception is printed and the dialog closes either way.
     */
    private void showPhoneDialog(final String phone) {
        DialogDoubleHelper dialogDoubleHelpernew = new DialogDoubleHelper(context);
        dialogDoubleHelpernew.setMsgTxt(phone);
        dialogDoubleHelpernew.setLeftTxt("取消");
        dialogDoubleHelpernew.setRightTxt("呼叫");
        dialogDoubleHelpernew.setDialogOnclickListener(new DialogDoubleHelper.DialogDoubleHelperOnclickListener() {
            @Override
            public void setLeftOnClickListener(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void setRightOnClickListener(Dialog dialog) {
                try {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        dialogDoubleHelpernew.show();
    }
}
