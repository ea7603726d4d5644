/*
 * Lets a user ask to move from their current class to a new one. The user picks a district,
 * school, grade and class from cascading popup lists, then enters a reason and the head teacher's
 * name and phone, and the request is sent to the server. Districts and schools come from the local
 * SelBookHistoryDb. The grade and class layout of the chosen school is fetched from the server by
 * getGradeFromService and kept in schoolGradeClassListBean. Picking a level clears the ids and
 * labels of the levels below it, so the submit checks in onClick pass only after the lower levels
 * have been picked again. Both requests serialize and encrypt their parameters with AESOperator,
 * sign the ciphertext with an MD5 digest, and add their subscriptions to disposables.
 */
package com.zalletra.main;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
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
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChangeClassActivity extends BaseActivity {


    /**
     * Member id read from StoreUtils in beforeContentView and sent as memberId with the class
     * change request.
     */
    private String regNumber;
    private WindowManager wm;

    private ImageButton main_top_left;
    private TextView main_top_title;

    /**
     * Popup sizes are fractions of the screen. On a 1080x1920 display popw is 702, poph (district
     * and school lists) is 768 and pop3h (grade and class lists) is 576.
     */
    int w;
    int h;
    int popw;
    int poph ;
    int pop3h ;
    /**
     * Time in milliseconds of the last district tap that was accepted, used to ignore taps that
     * come within 1300 ms of it.
     */
    long lastClick;
    private PopupWindow popupWindow;

    /**
     * In all four lists each UserBean keeps the item id in its phone field and the label shown in
     * the popup in its password field.
     */
    private List<UserBean> districtList=new ArrayList<>();
    private List<UserBean> schoolList=new ArrayList<>();
    private List<UserBean> gradeList=new ArrayList<>();
    private List<UserBean> classList=new ArrayList<>();

    /**
     * An empty string means "not chosen yet". gradeId is not a server id but the position of the
     * grade in the server's gradeListData, stored as text.
     */
    private String districtId="";
    private String schoolId="";
    private String className;
    private String gradeId="";
    private String classId="";

    private LinearLayout ll_grade;
    private LinearLayout ll_class;

    private SelBookHistoryDb selBookHistoryDb;
    /**
     * Server answer for the school chosen now. It is set back to null when another school is
     * picked, until the new answer arrives.
     */
    private SchoolGradeClassListBean schoolGradeClassListBean;
    private DialogProgressHelper dialogProgressHelper;
    private TextView tv_old_classname;
    private EditText edt_reason_content;
    private EditText edt_tea_name;
    private EditText edt_tea_phone;
    private TextView tv_county;
    private TextView tv_school;
    private TextView tv_grade;


    private TextView tv_class;
    private TextView tv_chage_class;
    private TextView tv_chage_quit;
    private String token;
    /**
     * Id of the class the user is leaving, taken from the launching intent and sent as oldClassId.
     */
    private String oldClassId;
    private String reasonContent;
    private String teaName;
    private String teaPhone;

    @Override
    protected void beforeContentView() {
        super.beforeContentView();
        // Read before the layout is set so the values are ready for the requests made later in the
        // lifecycle.
        regNumber= StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token=StoreUtils.getProperty(context, "token");
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // The "className" extra is shown as the current class. The "classId" extra becomes
        // oldClassId.
        className = getIntent().getStringExtra("className");
        oldClassId=getIntent().getStringExtra("classId");


    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_chage_activity;
    }

    @Override
    protected void bindViews() {
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        tv_old_classname = (TextView) findViewById(R.id.tv_old_classname);
        edt_reason_content = (EditText) findViewById(R.id.edt_reason_content);

        edt_tea_name = (EditText) findViewById(R.id.edt_tea_name);
        edt_tea_phone = (EditText) findViewById(R.id.edt_tea_phone);
        tv_county = (TextView) findViewById(R.id.tv_county);
        tv_school = (TextView) findViewById(R.id.tv_school);
        tv_grade = (TextView) findViewById(R.id.tv_chage_grade);
        ll_grade = (LinearLayout) findViewById(R.id.ll_grade);
        ll_class = (LinearLayout) findViewById(R.id.ll_class);
        tv_class = (TextView) findViewById(R.id.tv_class);
        tv_chage_class = (TextView) findViewById(R.id.tv_chage_class);
        tv_chage_quit = (TextView) findViewById(R.id.tv_chage_quit);
    }

    @Override
    protected void initViews() {

        main_top_title.setText("调班");

        wm = getWindowManager();
        w= wm.getDefaultDisplay().getWidth();
        h=wm.getDefaultDisplay().getHeight();
        // Worked example: a width of 1080 times 0.65 gives a popup width of 702 px.
        popw = (int) (w*0.65);
        poph = (int) (h*0.4);
        pop3h = (int) (h*0.3);
        selBookHistoryDb = new SelBookHistoryDb(context);
    }

    @Override
    protected void intData() {
        super.intData();
        tv_old_classname.setText(className);

    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // Districts are loaded once here. If none come back, tapping the district field reloads
        // them.
        districtList=selBookHistoryDb.getSchoolDistrict();
    }

    @Override
    protected void initListeners() {
        main_top_left.setOnClickListener(this);
        tv_county.setOnClickListener(this);
        tv_school.setOnClickListener(this);
        tv_grade.setOnClickListener(this);
        tv_class.setOnClickListener(this);
        tv_chage_class.setOnClickListener(this);
        tv_chage_quit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.main_top_left://返回

                finish();
                break;
            case R.id.tv_chage_class://确定调班
                // Input is trimmed so text made only of spaces counts as empty.
                reasonContent = edt_reason_content.getText().toString().trim();
                teaName = edt_tea_name.getText().toString().trim();
                teaPhone = edt_tea_phone.getText().toString().trim();

                // Checks run in order: reason, school, class, teacher name, teacher phone. The
                // first one that fails shows its message, and the request is sent only when all of
                // them pass.
                if (TextUtils.isEmpty(reasonContent)) {
                    showToast( "请输入你的调班原因");
                } else {

                    if (schoolId==null||schoolId.equals("")) {
                        showToast("请选择区县或者学校");
                    } else {

                        if (classId==null||classId.equals("")) {
                            showToast("请选择年级或者班级");
                        } else {

                            if (TextUtils.isEmpty(teaName)) {
                                showToast("请输入班主任姓名");
                            } else {

                                if (TextUtils.isEmpty(teaPhone)) {
                                    showToast("请输入班主任手机号");
                                } else {
                                    putDataToService();
                                }
                            }
                        }
                    }
                }

                break;
            case R.id.tv_chage_grade://年级

                // Opening the grade list clears classId right away, so a class must be chosen
                // again even if the popup is closed without picking a grade.
                classId="";
                if (schoolId == null || schoolId.equals("")) {
                    showToast("请选择学校");
                } else {
                    // gradeList was filled by getGradeFromService for the current school.
                    clickSelectTimPop("3", tv_grade, gradeList, pop3h);
                }

                break;
            case R.id.tv_chage_quit://取消调班

                finish();
                break;
            case R.id.tv_class://班级

                // When hasGrade is "0" the school has no grade level, and the classes of the first
                // gradeListData entry are listed without asking for a grade.
                if (schoolGradeClassListBean != null&&schoolGradeClassListBean.getData()!=null&&schoolGradeClassListBean.getData().getHasGrade()!=null && schoolGradeClassListBean.getData().getHasGrade().equals("0")) {

                    classList.clear();
                    for (SchoolGradeClassListBean.DataBean.GradeListDataBean.ClassListBean classListBean : schoolGradeClassListBean.getData().getGradeListData().get(0).getClassList()) {
                        UserBean userBean = new UserBean();
                        userBean.setPhone(classListBean.getClassId());
                        userBean.setPassword(classListBean.getClassName());
                        this.classList.add(userBean);
                    }
                    clickSelectTimPop("4", tv_class, classList, pop3h);




                }else {
                    if (gradeId == null || gradeId.equals("")) {
                        showToast("请选择年级");
                    } else {

                        classList.clear();
                        // gradeId holds the list position written by getGradeFromService, so
                        // parseInt gives the index back. For example, picking the third grade
                        // stores "2" and reads gradeListData.get(2).
                        for (SchoolGradeClassListBean.DataBean.GradeListDataBean.ClassListBean classListBean : schoolGradeClassListBean.getData().getGradeListData().get(Integer.parseInt(gradeId)).getClassList()) {
                            UserBean userBean = new UserBean();
                            userBean.setPhone(classListBean.getClassId());
                            userBean.setPassword(classListBean.getClassName());
                            this.classList.add(userBean);
                        }
                        clickSelectTimPop("4", tv_class, classList, pop3h);
                    }

                }



                break;
            case R.id.tv_county://学区

                //防止快速点击
                schoolList.clear();
                // A tap within 1300 ms of the last accepted one is ignored. For taps at t and
                // t+800 ms only the first opens the popup. schoolList is still cleared on an
                // ignored tap.
                if (System.currentTimeMillis() - lastClick > 1300) {
                    lastClick = System.currentTimeMillis();

                    if (districtList != null && districtList.size() > 0) {
                        clickSelectTimPop("1", tv_county, districtList, poph);
                    } else {
                        // When no districts are loaded, this tap only reloads them from the
                        // database and opens no popup, so the user must tap again after the 1300
                        // ms window.
                        districtList = selBookHistoryDb.getSchoolDistrict();
                    }
                }

                break;
            case R.id.tv_school://学校
                if (districtId != null && !districtId.equals("")) {
                    // Schools are queried again from the database for the current district on
                    // every tap. If none are found, nothing is shown.
                    schoolList = selBookHistoryDb.getSchoolName(districtId);

                    if (schoolList != null && schoolList.size() > 0) {
                        clickSelectTimPop("2", tv_school, schoolList, poph);
                    }
                } else {
                    showToast("请选择区县");
                }

                break;
        }
    }


    /**
     * Sends the class change request with the chosen class, the old class, the member id, the
     * teacher details and the reason. On success the server message is shown, and a return code of
     * "0" closes the screen.
     */
    private void putDataToService() {

        HashMap<String,String> paramsMap=new HashMap<String,String>();
        paramsMap.put("newClassId",classId);
        paramsMap.put("oldClassId",oldClassId);
        paramsMap.put("memberId",regNumber);
        paramsMap.put("teacherName",teaName);
        paramsMap.put("teacherPhone",teaPhone);
        paramsMap.put("switchClassCause",reasonContent);

        String enc = AESOperator.getInstance().enc(paramsMap);//序列化并加密paramsMap


        // The signature is the MD5 of the ciphertext followed by a fixed suffix, encoded as UTF-8.
        String sign = MD5Util.MD5Encode(enc + "SIGN_SALT_PLACEHOLDER", "UTF-8");

        //拼接serviceurl
        String serviceUrl = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mobile/swith_class/swith_class_info.mo" + "?params=" + enc + "&sign=" + sign+"&token="+token;

        // The progress dialog is kept in a field so that either callback can close it.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        // The request runs on the io scheduler, and the callbacks come back on the main thread,
        // where toasts and finish() may be called.
        RetrofitClient.getInstance(context).getApiService().swithClassInfo(enc,sign,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>(){
                    @Override
                    public void onSuccess(ResponseData model) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        if (model != null) {
                            showToast(model.getReturnMsg());
                            // Any code other than "0" keeps the form open after its message, so
                            // the user can change the input and try again.
                            if (model.getReturnCode().equals("0")) {
                                finish();
                            }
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
                        // The subscription is added to the disposables collection inherited from
                        // BaseActivity.
                        disposables.add(d);
                    }
                });
    }






    /**
     * List behind the popup that is open now. A school search replaces it, so item taps index into
     * the filtered list.
     */
    private List<UserBean> userList;
    /**
     * Shows a selection popup under textView, popw wide and poph high. type "1" is district, "2"
     * school, "3" grade and "4" class, and it decides which ids change when an item is tapped.
     */
    private void clickSelectTimPop(final String type, final TextView textView, List<UserBean> list, int poph) {

        this.userList = list;
        View view = getLayoutInflater().inflate(R.layout.popupwind_school_select_layout, null);
        popupWindow = new PopupWindow(view, popw, poph);
        // A non-null background lets the popup close on outside touches together with
        // setOutsideTouchable.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        popupWindow.update();
        popupWindow.showAsDropDown(textView);
        ListView lv_list = (ListView) view.findViewById(R.id.listView);



        LinearLayout ll_serach = (LinearLayout) view.findViewById(R.id.ll_serach);
        final EditText et_concent = (EditText) view.findViewById(R.id.et_concent);
        ImageView iv_serach = (ImageView) view.findViewById(R.id.iv_serach);

        final SchoolSelectPopAdapter schoolSelectPopAdapter = new SchoolSelectPopAdapter(context, userList);
        lv_list.setAdapter(schoolSelectPopAdapter);
        // The search bar is shown only for the school list.
        if (type.equals("2")) {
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
                        } else {
                            // The search is limited to the current districtId. When nothing
                            // matches, the list shown stays as it was.
                            List<UserBean> listSerach = selBookHistoryDb.getSchoolList(districtId, editCon);
                            if (listSerach != null && listSerach.size() > 0) {
                                userList = listSerach;
                                lv_list.setAdapter(new SchoolSelectPopAdapter(context, userList));
                            }else{
                                showToast("没有找到你的学校");
                            }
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
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {


                // Each level resets the ids of the levels below it, so an earlier pick of a lower
                // level cannot be submitted with a new parent.
                if (type.equals("1")) {//区县
                    districtId = userList.get(position).getPhone();

                    classId="";
                    schoolId = "";
                    gradeId="";//年级转换id
                    tv_school.setText("");
                    tv_grade.setText("");
                    tv_class.setText("");
                } else if (type.equals("2")) {//学校

                    // A new school drops the old grade data and fetches the grade and class layout
                    // of this school from the server.
                    schoolId = userList.get(position).getPhone();
                    gradeList.clear();
                    schoolGradeClassListBean = null;
                    tv_grade.setText("");
                    tv_class.setText("");
                    classId="";
                    gradeId="";
                    getGradeFromService();
                } else if (type.equals("3")) {//年级
                    tv_class.setText("");
                    // The phone field here holds the grade's index, not a server id.
                    gradeId = userList.get(position).getPhone();
                    classId="";


                } else if (type.equals("4")) {//班级
                    classId=userList.get(position).getPhone();


                }
                // The tapped item's label is written into the field that opened the popup, after
                // the ids are updated.
                textView.setText(userList.get(position).getPassword());

                popupWindow.dismiss();
            }
        });

    }




    /**
     * Fetches the grades and classes of the school in schoolId, sent as schoolGradeId. It fills
     * gradeList and shows or hides the grade and class rows.
     */
    private void getGradeFromService() {

        HashMap<String,String> paramsMap=new HashMap<String,String>();
        paramsMap.put("schoolGradeId",schoolId);

        String enc = AESOperator.getInstance().enc(paramsMap);//序列化并加密paramsMap


        String sign = MD5Util.MD5Encode(enc + "SIGN_SALT_PLACEHOLDER", "UTF-8");

        //拼接serviceurl（不含token，仅用于日志）
        String serviceUrl = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/app/class/getClcnClassList.mo" + "?params=" + enc + "&sign=" + sign;

        // The logged URL leaves out the token.
        LogUtil.e("dasdsdadas",serviceUrl);
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        RetrofitClient.getInstance(context).getApiService().getClcnClassList(enc,sign,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<SchoolGradeClassListBean>(){
                    @Override
                    public void onSuccess(SchoolGradeClassListBean model) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        if (model != null) {
                            // On "0" the answer is stored and gradeList is rebuilt. Otherwise the
                            // server message is shown, and the lists keep the state cleared when
                            // the school was picked.
                            if (model.getReturnCode().equals("0")) {
                                schoolGradeClassListBean = model;
                                gradeList.clear();
                                // hasGrade "1" shows the grade row. Any other value is treated as
                                // a school without grades.
                                if ("1".equals(schoolGradeClassListBean.getData().getHasGrade())) {//有年级
                                    ll_grade.setVisibility(View.VISIBLE);
                                    List<SchoolGradeClassListBean.DataBean.GradeListDataBean> gradeClassList = schoolGradeClassListBean.getData().getGradeListData();

                                    if (gradeClassList != null && gradeClassList.size() > 0) {
                                        ll_class.setVisibility(View.VISIBLE);

                                        for (int i = 0; i < gradeClassList.size(); i++) {

                                            UserBean userBean = new UserBean();
                                            // Grades get their position as id. Three grades become
                                            // "0", "1" and "2", which the class tap later turns
                                            // back into indexes.
                                            userBean.setPhone("" + i);
                                            userBean.setPassword(gradeClassList.get(i).getGrade());
                                            gradeList.add(userBean);
                                        }
                                    } else {
                                        ll_class.setVisibility(View.GONE);
                                    }

                                } else {//无年级

                                    // Without grades the grade row is hidden, and the class row is
                                    // shown only if the answer has a class group.
                                    ll_grade.setVisibility(View.GONE);
                                    if (schoolGradeClassListBean.getData().getGradeListData() != null && schoolGradeClassListBean.getData().getGradeListData().size() > 0) {
                                        ll_class.setVisibility(View.VISIBLE);

                                    } else {
                                        ll_class.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                showToast(model.getReturnMsg());
                            }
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

}
