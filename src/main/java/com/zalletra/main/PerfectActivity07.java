/*
 * Lets a member choose student, parent or teacher and saves the choice on the server. Each image
 * click passes a member-type code to gotoServer. gotoServer sends that code, the stored memberId
 * and the token as multipart fields to modifyMemberInfo. On return code "0" the code is stored
 * locally under "type", a readable label is handed back to the calling screen, and the screen
 * closes.
 */
package com.zalletra.main;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.RetrofitParmsUtils;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 功能描述:选择身份页面
 */
public class PerfectActivity07 extends BaseActivity
{
    private TextView tv_back;
    private ImageView student;//学生
    private ImageView parent;//家长
    private ImageView teacher;//老师
    /**
     * Label returned to the caller; it is only assigned after a successful update.
     */
    private String shenFen;
    /**
     * 用户memberId
     */
    private String memberId;
    private String token;

    @Override protected int getContentViewResId()
    {
        // memberId and token are read while the layout id is requested, so both are set before a
        // click sends them.
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        return R.layout.perfect_activity07;
    }

    @Override protected void bindViews()
    {
        tv_back = (TextView)findViewById(R.id.tv_back);
        student = (ImageView)findViewById(R.id.student);
        parent = (ImageView)findViewById(R.id.parent);
        teacher = (ImageView)findViewById(R.id.teacher);
    }

    @Override protected void initViews()
    {
        LinearLayout third_backgroud = (LinearLayout) findViewById(R.id.third_backgroud);
        // setBackground exists from JELLY_BEAN on; older devices use setBackgroundDrawable with
        // the same bitmap.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            third_backgroud.setBackground(new BitmapDrawable(ImageUtil.readBitMap(context, R.drawable.bg_accredit)));
        } else {
            third_backgroud.setBackgroundDrawable(new BitmapDrawable(ImageUtil.readBitMap(context, R.drawable.bg_accredit)));
        }
        student.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.tu_choose_student));
        parent.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.tu_choose_parent));
        teacher.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.tu_choose_teacher));
    }

    @Override protected void initListeners()
    {
        tv_back.setOnClickListener(this);
        student.setOnClickListener(this);
        parent.setOnClickListener(this);
        teacher.setOnClickListener(this);
    }

    @Override public void onClick(View v)
    {
        switch(v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // The codes do not follow the on-screen order: student sends "0", parent "2", teacher
            // "1".
            case R.id.student:
                gotoServer("0");
                break;
            case R.id.parent:
                gotoServer("2");
                break;
            case R.id.teacher:
                gotoServer("1");
                break;
        }
    }

    /**
     * type is final because the callback below reads it to store the code and pick the label.
     */
    private void gotoServer(final String type)
    {
        String url = ServiceUtilsNew.SERVICE_ADDR+"v1/app/modifyMemberInfo.mo?memberId="+memberId+"&memberType="+type+"&token="+token;
        // Each value is wrapped as a RequestBody part keyed by the server's field name.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("memberType", RetrofitParmsUtils.convertToRequestBody(type));
        params.put("memberId", RetrofitParmsUtils.convertToRequestBody(memberId));
        params.put("token", RetrofitParmsUtils.convertToRequestBody(token));
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_ADDR).getApiService().modifyMemberInfo(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverCallBack<ResponseData>() {
            @Override public void onSuccess(ResponseData responseUserInfoBean)
            {
                // A null response is ignored, leaving the screen open without a message.
                if(responseUserInfoBean != null) {
                    if(responseUserInfoBean.getReturnCode().equals("0")) {
                        showToast("身份选择成功");
                        // The stored value is the numeric code, while the caller receives the
                        // label: choosing parent stores "2" and returns "家长".
                        StoreUtils.setProperty(context, "type", type);
                        Intent intent = new Intent();
                        if("0".equals(type)) {
                            shenFen = "学生";
                        } else if("2".equals(type)) {
                            shenFen = "家长";
                        } else if("1".equals(type)) {
                            shenFen = "老师";
                        } else {
                            // Any other code yields an empty label.
                            shenFen = "";
                        }
                        intent.putExtra("type", shenFen);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        showToast(responseUserInfoBean.getReturnMsg());
                    }
                }
            }

            @Override public void onFailure(ExceptionHandle.ResponeThrowable msg)
            {
                // On failure the screen stays open so another role can be tapped.
                showToast("身份选择失败，请重试");
            }

            @Override public void onFinish()
            {

            }

            @Override public void onStart(Disposable d)
            {
                // The subscription joins the inherited disposables collection.
                disposables.add(d);
            }
        });
    }

}
