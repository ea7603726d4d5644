/*
 * Shows a teacher's summary for one course and lets the member rate the teacher in four categories
 * and write a comment, then posts the result to the evaluate service. getIntentDate copies the
 * launching Intent's extras into fields. bindViews finds the views and keeps each category bar's
 * value in an int field. intData fills the header from those fields and records an open state in
 * the local feedback database. The submit button calls pingjiaServce, which sends the fields as
 * multipart parts and closes the screen when the server answers with code "0"; intData reads both
 * the extras and the views, so getIntentDate and bindViews must run before it.
 */
package com.zalletra.main;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.base.BaseActivity;
import com.zalletra.bean.CourseFeedBackBean;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.controller.UApplications;
import com.zalletra.db.CourseFeedDb;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.RetrofitParmsUtils;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.AndroidUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class CourseFeedbackActivity extends BaseActivity {

        private ImageButton main_top_left;
        private TextView main_top_title;
        private TextView main_tv_right;
        private ImageView img_teacher,img_home;
        private TextView tv_teacher_name;
        private TextView tv_school_name;
        private TextView tv_daodu_num;
        private TextView tv_tijiao;
        private RatingBar ratingbar,ratingbar_qhl,ratingbar_yybd,ratingbar_dyfw,ratingbar_cxnl;
        private EditText et_user_freeback_content;

        /**
         * Read from the stored property in bindViews rather than from the Intent, so the submitted
         * member id is always the one saved on the device.
         */
        private String memberId;
        private int productCourseId;
        private String productCourseName;
        private int teacherId;
        private String teacherName;
        private String headPicSmall;
        private String degree;
        private double score;
        private int readCount;

        /**
         * Whole-star values last reported by the four category bars; they keep their default 0
         * until the user moves a bar, so an untouched category is submitted as "0".
         */
        private int vQhl;
        private int vYybd;
        private int vDyfw;
        private int vCxnl;

        private CourseFeedDb courseFeedDb;

        private CourseFeedBackBean data;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // A missing int or double extra becomes 0 and a missing string extra becomes null; those
        // nulls reach setText in intData and convertToRequestBody in pingjiaServce.
        productCourseId = getIntent().getIntExtra("productCourseId", 0);
        productCourseName = getIntent().getStringExtra("productCourseName");
        teacherId = getIntent().getIntExtra("teacherId", 0);
        teacherName = getIntent().getStringExtra("teacherName");
        headPicSmall = getIntent().getStringExtra("headPicSmall");
        degree = getIntent().getStringExtra("degree");
        score = getIntent().getDoubleExtra("score",0);
        readCount = getIntent().getIntExtra("readCount",0);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_course_feedback;
    }

    @Override
    protected void bindViews() {

        memberId = StoreUtils.getProperty(context,"KEY_REG_NUMBER");
        courseFeedDb = new CourseFeedDb(context);

        main_top_left=(ImageButton)findViewById(R.id.main_top_left);
        main_top_left.setOnClickListener(this);
        main_top_title=(TextView) findViewById(R.id.main_top_title);
        main_top_title.setText("课程反馈");
        main_tv_right=(TextView)findViewById(R.id.main_top_right);
        main_tv_right.setVisibility(View.VISIBLE);
        main_tv_right.setOnClickListener(this);
        main_tv_right.setText("更多");

        img_teacher=(ImageView)findViewById(R.id.img_teacher);
        img_home=(ImageView)findViewById(R.id.img_home);
        img_home.setOnClickListener(this);

        tv_teacher_name=(TextView)findViewById(R.id.tv_teacher_name);
        tv_school_name=(TextView)findViewById(R.id.tv_school_name);
        tv_daodu_num=(TextView)findViewById(R.id.tv_daodu_num);
        tv_tijiao=(TextView)findViewById(R.id.tv_tijiao);
        tv_tijiao.setOnClickListener(this);

        ratingbar=(RatingBar)findViewById(R.id.ratingbar);
        // The overall bar only displays the score passed in; being an indicator, the user cannot
        // change it, and it is never part of the submission.
        ratingbar.setIsIndicator(true);

        ratingbar_qhl=(RatingBar)findViewById(R.id.ratingbar_qhl);//亲和力
        ratingbar_yybd=(RatingBar)findViewById(R.id.ratingbar_yybd);//语言表达
        ratingbar_dyfw=(RatingBar)findViewById(R.id.ratingbar_dyfw);//答疑服务
        ratingbar_cxnl=(RatingBar)findViewById(R.id.ratingbar_cxnl);//创新能力

        ratingbar_qhl.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // The cast truncates, so a half-star such as 3.5 is stored as 3; the other three
                // listeners below do the same.
                vQhl = (int)v;
            }
        });
        ratingbar_yybd.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                vYybd = (int)v;
            }
        });
        ratingbar_dyfw.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                vDyfw = (int)v;
            }
        });
        ratingbar_cxnl.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                vCxnl = (int)v;
            }
        });

        et_user_freeback_content=(EditText)findViewById(R.id.et_user_freeback_content);
        // Enforces the 200-character limit on the comment through contentWatcher below.
        et_user_freeback_content.addTextChangedListener(contentWatcher);

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void intData() {
        super.intData();
        ratingbar.setRating((float)score);
        tv_teacher_name.setText(teacherName);
        tv_school_name.setText(degree);
        // The read count is shown with a suffix, e.g. a readCount of 12 shows "12次导读".
        tv_daodu_num.setText(readCount+"次导读");
        ImageLoader.getInstance().displayImage(headPicSmall, img_teacher, UApplications.imageOptions);


         /*存数据库*/
        courseFeedDb.saveCourseFeedState(memberId,productCourseId+"","teacher","isOpen");

    }

    @Override
    public void onClick(View v) {

        // main_top_right is the id of main_tv_right ("更多"), which opens the general feedback
        // screen; the home icon starts MainUI without finishing this screen, while the back button
        // finishes it.
        switch (v.getId()){
            case R.id.img_home:
                Intent inHome=new Intent(this,MainUI.class);
                startActivity(inHome);
                break;
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_top_right:
                Intent feedIntent = new Intent(this,UserFeedbackActivity.class);
                startActivity(feedIntent);
                break;
            case R.id.tv_tijiao:
                pingjiaServce();
                break;
        }

    }

    /**
     * beforeTextChanged keeps a reference to the text in temp; afterTextChanged checks its length
     * and, past 200 characters, warns the user, trims the text, writes it back and restores the
     * cursor.
     */
    TextWatcher contentWatcher = new TextWatcher() {
        private CharSequence temp;// 监听前的文本
        private int editStart;// 光标开始位置
        private int editEnd;// 光标结束位置
        @Override
        public void beforeTextChanged(CharSequence s,int arg1, int arg2, int arg3) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2,int arg3) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // The cursor end is read before trimming because cutOverLimit cuts relative to it, and
            // it would be lost once setText replaces the content.
            editStart = et_user_freeback_content.getSelectionStart();
            editEnd = et_user_freeback_content.getSelectionEnd();
            // 设置最多只输入200字符
            if(temp.length() > 200){
                showToast("最多输入200字！");
                // Removes the characters just before the cursor that went over the limit.
                // The cursor is then put back where the removed text began.
                int tempSelection = AndroidUtils.cutOverLimit(s, editEnd, 200);
                // setText calls this watcher again and moves the cursor, which is why the
                // selection is set afterwards from the index cutOverLimit returned.
                et_user_freeback_content.setText(s);
                et_user_freeback_content.setSelection(tempSelection);
            }
        }
    };

    public void getServecData(){
        String uriAPI =  ServiceUtilsNew.SERVICE_ADDR + "mobile/evaluate/goto_teacher_evaluate.do?memberId=10012374&productCourseId=100030";

    }

    /**
     * Builds one multipart part per field, turning numbers into text with +"", e.g.
     * productCourseId 100030 becomes "100030"; each category is sent as its truncated star count,
     * e.g. vQhl 4 becomes appetency "4".
     */
    public void pingjiaServce(){
        String uriAPI = ServiceUtilsNew.SERVICE_ADDR+"mobile/evaluate/save_teacher_evaluate.do?";
        Map<String,RequestBody> params= new HashMap<>();

        params.put("memberId", RetrofitParmsUtils.convertToRequestBody(memberId));
        params.put("productCourseId", RetrofitParmsUtils.convertToRequestBody(productCourseId+""));
        params.put("productCourseName", RetrofitParmsUtils.convertToRequestBody(productCourseName));
        params.put("teacherId", RetrofitParmsUtils.convertToRequestBody(teacherId+""));

        params.put("appetency", RetrofitParmsUtils.convertToRequestBody(vQhl+""));
        params.put("languageExpression", RetrofitParmsUtils.convertToRequestBody(vYybd+""));
        params.put("answeringQuestion",RetrofitParmsUtils.convertToRequestBody(vDyfw+""));
        params.put("innovationAbility",RetrofitParmsUtils.convertToRequestBody(vCxnl+""));

        // The comment is trimmed before sending; an empty box is still submitted, as an empty
        // part.
        params.put("evaluateContent",RetrofitParmsUtils.convertToRequestBody(et_user_freeback_content.getText().toString().trim()+""));

        // The request runs on the io scheduler and its callbacks on the main thread, so onSuccess
        // can show toasts and finish the activity.
        RetrofitClient.getInstance(context,ServiceUtilsNew.SERVICE_ADDR).getApiService()
                .saveTeacherEvaluate(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {


                    @Override
                    public void onSuccess(ResponseData responseData) {
                        dismissProgressDialog();
                        // A null response shows nothing and keeps the screen open.
                        if(responseData!=null){
                            showToast(responseData.getReturnMsg());

                            // The server message is toasted for every code, but only "0" closes
                            // the screen; any other code leaves the ratings and comment in place
                            // for another attempt.
                            if(responseData.getReturnCode().equals("0")){
                                finish();
                            }
                        }

                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        // A failure only dismisses the dialog, with no message, and the form stays
                        // as filled.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {

                    }
                    @Override
                    public void onStart(Disposable disposable) {
                        // The subscription is kept in the inherited disposables collection, so it
                        // is held together with the activity's other subscriptions.
                        disposables.add(disposable);
                    }
                });
    }
}
