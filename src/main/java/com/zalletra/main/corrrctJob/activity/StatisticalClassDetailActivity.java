/*
 * Shows one class's reading statistics: a header of job counts above a list of chapter tasks. The
 * class id comes in through the intent and is sent as an encrypted, signed request. The reply
 * fills the header through setHeaderDate and the task list through
 * StatisticalClassDetailTaskListAdapter. The parsed counts isComNum, notComNum and allJobNum stay
 * in fields, so EventBus messages sent when marking finishes can update the header and the
 * matching chapter row in place, with no new request. The activity registers with EventBus in
 * bindViews and unregisters in onDestroy.
 */
package com.zalletra.main.corrrctJob.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.StatisticalClassDetailBean;
import com.zalletra.main.R;
import com.zalletra.main.corrrctJob.adapter.StatisticalClassDetailTaskListAdapter;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StatisticalClassDetailActivity extends BaseActivity{

    private ImageButton main_top_left;
    private TextView main_top_title;

    private String regNumber=null;
    private String token=null;
    /**
     * Defaults to "-1", but getIntentDate overwrites it with the intent extra, which is null when
     * the extra is missing. The value goes straight into the request map.
     */
    private String moocClassId="-1";

    private ListView listView;


    /**
     * Inflated with a null parent and added to the ListView as a header, so it scrolls with the
     * task rows. All the count TextViews below are found inside it, not in the activity layout.
     */
    private LinearLayout headerView;
    private TextView tv_class_name;// 班级名字
    private TextView tv_allproduction_num;//作品总数
    private TextView tv_nosubmitted_num;//未提交
    private TextView tv_read_num;//已批阅
    private TextView tv_noread_num;//未批阅
    private TextView tv_talk_student_num;//参与学生
    private TextView tv_say_teacher_num;//老师留言
    private TextView tv_say_student_num;//学生留言
    private TextView tv_alltask_num;//共多少任务

    /**
     * Backing list shared with the adapter. onDataSynEvent edits its items in place and then calls
     * notifyDataSetChanged.
     */
    private List<StatisticalClassDetailBean.DataBean.ChapterListBean> list=new ArrayList<>();

    private StatisticalClassDetailTaskListAdapter adapter;
    /**
     * Data part of the last successful reply. setHeaderDate reads it, so it must be assigned
     * before that call.
     */
    private StatisticalClassDetailBean.DataBean dataBean;

    /**
     * Running counts parsed in setHeaderDate and adjusted by onDataSynEvent. allJobNum is the
     * upper bound that isComNum is clamped to.
     */
    int isComNum=0;//已批阅
    int notComNum=0;//未批阅
    int allJobNum=0;//作品总数

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        regNumber=StoreUtils.getProperty(context,"KEY_REG_NUMBER");
        // The token is sent with the detail request and also handed to the adapter.
        token=StoreUtils.getProperty(context,"token");
        moocClassId=getIntent().getStringExtra("moocClassId");
    }


    @Override
    protected int getContentViewResId() {
        return R.layout.activity_statistical_class_detail;
    }

    @Override
    protected void bindViews() {
        EventBus.getDefault().register(this);
        headerView=(LinearLayout) LinearLayout.inflate(context,R.layout.head_statistical_class_detail,null);

        main_top_left=(ImageButton)findViewById(R.id.main_top_left);
        main_top_title=(TextView)findViewById(R.id.main_top_title);
        listView=(ListView)findViewById(R.id.listview);

        tv_class_name=(TextView)headerView.findViewById(R.id.tv_class_name);
        tv_allproduction_num=(TextView)headerView.findViewById(R.id.tv_allproduction_num);
        tv_nosubmitted_num=(TextView)headerView.findViewById(R.id.tv_nosubmitted_num);
        tv_read_num=(TextView)headerView.findViewById(R.id.tv_read_num);
        tv_noread_num=(TextView)headerView.findViewById(R.id.tv_noread_num);
        tv_talk_student_num=(TextView)headerView.findViewById(R.id.tv_talk_student_num);
        tv_say_teacher_num=(TextView)headerView.findViewById(R.id.tv_say_teacher_num);
        tv_say_student_num=(TextView)headerView.findViewById(R.id.tv_say_student_num);
        tv_alltask_num=(TextView)headerView.findViewById(R.id.tv_alltask_num);
    }

    @Override
    protected void initViews() {
        main_top_title.setText("班级");

        // Added here, before onSuccess sets any adapter. Older Android versions reject
        // addHeaderView after setAdapter.
        listView.addHeaderView(headerView);


    }

    @Override
    protected void initListeners() {
        main_top_left.setOnClickListener(this);
    }

    /**
     * Parses the three counts that onDataSynEvent later changes, turning null or empty strings
     * into 0. A non-numeric string makes parseInt throw NumberFormatException. The TextViews show
     * the raw strings from the reply, not the parsed ints, so an empty count shows as a bare
     * label.
     */
    private void setHeaderDate(){

        String isComNumStr=dataBean.getAllIsCommentJobNum();
        String notComNumStr=dataBean.getAllNotCommentJobNum();
        String allJobNumStr=dataBean.getAllStuJobNum();

        if(isComNumStr!=null&&!"".equals(isComNumStr)){
            isComNum=Integer.parseInt(isComNumStr);
        }
        else isComNum=0;
        if(notComNumStr!=null&&!"".equals(notComNumStr)){
            notComNum=Integer.parseInt(notComNumStr);
        }
        else notComNum=0;
        if(allJobNumStr!=null&&!"".equals(allJobNumStr)){
            allJobNum=Integer.parseInt(allJobNumStr);
        }
        else allJobNum=0;

        tv_class_name.setText(""+dataBean.getMoocClassName());
        tv_allproduction_num.setText("作品总数 : "+dataBean.getAllStuJobNum());
        tv_nosubmitted_num.setText("未提交:"+dataBean.getAllNotSubmitJobNum());
        tv_read_num.setText("已批阅:"+dataBean.getAllIsCommentJobNum());
        tv_noread_num.setText("未批阅:"+dataBean.getAllNotCommentJobNum());
        tv_talk_student_num.setText(dataBean.getAllTalkStuNum()+"人");
        tv_say_teacher_num.setText(dataBean.getAllTeacherMsgNum()+"次");
        tv_say_student_num.setText(dataBean.getAllStuMsgNum()+"次");
        // The task count is the number of chapter entries, or 0 when the chapter list is null.
        int taskCount=dataBean.getChapterList()==null?0:dataBean.getChapterList().size();
        tv_alltask_num.setText("共"+taskCount+"个任务");
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        showProgressDialog();

        //封装参数
        HashMap<String, String> map = new HashMap<>();
        map.put("moocClassId", moocClassId);

        // The parameter map is AES-encrypted, and the sign is the MD5 of that result plus a fixed
        // suffix. Retrofit sends the encrypted params, the sign and the token.
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        final String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v2/read_statistics/statistics_class_detail.mo" + "?params=" + ensc + "&sign=" + sign + "&token=" + token;


        // The request runs on the io scheduler and the callbacks run on the main thread, so the
        // callbacks can change views directly.
        RetrofitClient.getInstance(context).getApiService().statisticsClassDetail(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<StatisticalClassDetailBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        // Kept in disposables so this subscription can be disposed along with the
                        // others held there.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(StatisticalClassDetailBean resBean) {
                        dismissProgressDialog();
                        if(resBean!=null){
                        // Return code "0" carries data. "-10" goes to Utils.showTokenFail, and any
                        // other code shows a no-data toast.
                        if (resBean.getReturnCode().equals("0")) {
                            dataBean=resBean.getData();

                            setHeaderDate();

                            if(dataBean.getChapterList()==null||dataBean.getChapterList().size()==0){
                                listView.setAdapter(null);
                            }else{
                                // Appends rather than replaces, and a new adapter is built over
                                // the same list on each success.
                                list.addAll(resBean.getData().getChapterList());
                                adapter=new StatisticalClassDetailTaskListAdapter(context,list,token);
                                adapter.notifyDataSetChanged();
                                listView.setAdapter(adapter);
                            }




                        } else if (resBean.getReturnCode().equals("-10")) {
                            Utils.showTokenFail(context);
                        }
                        else{
                            showToast("没有数据");
                        }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        dismissProgressDialog();
                        showToast("网络异常");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.main_top_left:
                finish();
                break;
        }
    }

    /**
     * Handles the marking-finished message. pos is used directly as an index into list, and
     * isError() is read as the flag that a piece of work was finished.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)  //在ui线程执行
    public void onDataSynEvent(MessageEvent messageEvent) {

            if ("correct_teacher_voice_modify_finish_key".equals(messageEvent.getMessage())) {
                int pos = messageEvent.getPos();
                LogUtil.e("fragment2", messageEvent.getMessage() + "//" + pos);

                if(pos>=0 && adapter!=null) {
                    boolean isImgFinish = messageEvent.isError();
                    // Moves one job from uncommented to commented, with both clamped. Example:
                    // isComNum 5, notComNum 1, allJobNum 6 becomes 6 and 0. A second event gives
                    // 7, capped to 6, and -1, raised to 0.
                    if(isImgFinish){
                        isComNum++;
                        notComNum--;
                        if(notComNum<0){
                            notComNum=0;
                        }
                        if(isComNum>allJobNum){
                            isComNum=allJobNum;
                        }
                        tv_read_num.setText("已批阅:"+isComNum);
                        tv_noread_num.setText("未批阅:"+notComNum);





                            // The chapter counts are parsed from strings, so they must be numeric.
                            // Unlike the header, the per-chapter commented count has no upper cap.
                            int isComSonN=Integer.parseInt( list.get(pos).getIsCommentJob());
                        int notComSonN=Integer.parseInt( list.get(pos).getNotCommentJobNum());

                            isComSonN++;
                            notComSonN--;
                        if(notComSonN<0){
                            notComSonN=0;
                        }
                            list.get(pos).setIsCommentJob(""+isComSonN);
                            list.get(pos).setNotCommentJobNum(""+notComSonN);
                            LogUtil.e("fragment22", isComSonN+"//"+notComSonN+"//"+pos+"//");




                    }

                    // Runs for any non-negative pos even when the flag is false, redrawing the
                    // rows from the current item values.
                    adapter.notifyDataSetChanged();
                }

            }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in bindViews, so the bus drops its reference to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
