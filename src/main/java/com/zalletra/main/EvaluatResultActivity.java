/*
 * Shows a test's total score and its per-question results in a list whose header holds the title
 * and score. The "type" extra picks the source: "1" scores locally, comparing the answers passed
 * in the intent with the bean's questions, while any other value fetches results from the server
 * with encrypted, signed parameters. After a local scoring, if the stored tpQQStatus is "0", it
 * opens PerfectActivity06 at most once in 24 hours. The share button opens a throttled share
 * dialog, and each completed share is reported through ShareUtils with the course and member ids.
 */
package com.zalletra.main;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.baidu.mobstat.StatService;
import com.zalletra.adapters.EvalResultAdapter;
import com.zalletra.adapters.EvalResultAdapterNew;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResEvaluatResultBean;
import com.zalletra.beanNew.ResEvaluatingBean;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.ShareUtils;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 测评结果页面
 */
public class EvaluatResultActivity extends BaseActivity {
    private TextView main_top_title;
    private ImageButton main_top_left;
    private LinearLayout headerView;
    private TextView tv_option_title,tv_score,tv_close;
    private ListView listView;
    private EvalResultAdapter adapter;
    private EvalResultAdapterNew adapterS;
    private Button tv_share;
    /**
     * Time of the last accepted share click, in milliseconds, used to throttle the share dialog.
     */
    long lastClick;

    private String memberId = null;
    private String token = null;
    /**
     * Local-mode questions; listS below holds server-mode questions, and only one of the two lists
     * is filled for a given type.
     */
    private List<ResEvaluatingBean.DataBean> list = new ArrayList<>();
    private List<ResEvaluatResultBean.DataBean.EvaluationQuestionsListBean> listS = new ArrayList<>();

    /**
     * Indexed in step with list: entry i is the user's answer to question i.
     */
    private List<String> userAnsList =new ArrayList<>();
    private List<String> rightAnsList =new ArrayList<>();
    private ResEvaluatingBean evaluatingBean;
    private DialogProgressHelper dialogProgressHelper;
    private int allScore = 0;//用于记录总分
    private String beanString;
    private String type;
    private String title;
    private String productCourseId;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        type = getIntent().getStringExtra("type");
        title =  getIntent().getStringExtra("title");
        productCourseId = getIntent().getStringExtra("productCourseId");
    }

    @Override
    protected int getContentViewResId() {
        // The stored member id and token are read here; getServecData and the share callback send
        // them, so they must be loaded before those run.
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        return R.layout.activity_evaluating_result;
    }

    @Override
    protected void bindViews() {
        initView();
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
        // Comparing from the literal means a missing type extra is not an error and simply takes
        // the server path.
        if("1".equals(type)){
            userAnsList =getIntent().getStringArrayListExtra("userans");
            evaluatingBean = (ResEvaluatingBean) getIntent().getSerializableExtra("bean");
            // For type "1" the intent must carry the "bean" extra; its questions become the local
            // list.
            list = evaluatingBean.getData();
            initDate();
        }else{
            getServecData();
        }

    }

    private void initView() {
        main_top_left = (ImageButton)findViewById(R.id.main_top_left);
        main_top_left.setVisibility(View.GONE);
        main_top_title = (TextView)findViewById(R.id.main_top_title);
        main_top_title.setText("测评结果");
        tv_share = (Button) findViewById(R.id.tv_share);
        tv_share.setOnClickListener(this);
        tv_close = (TextView) findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);

        // Inflated with no parent because the ListView adopts it as a header, which shifts item
        // positions by one.
        headerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.head_evaluating_result, null);
        tv_option_title = (TextView) headerView.findViewById(R.id.tv_option_title);
        tv_score = (TextView) headerView.findViewById(R.id.tv_score);
        // Concatenating with an empty string shows "null" when the title extra is absent.
        tv_option_title.setText(""+title);

        listView = (ListView) findViewById(R.id.listView);
        listView.addHeaderView(headerView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });


    }

    private void initDate() {
        try {
            // Adds a question's score only when the user's answer equals the correct one; with
            // answers A and C against keys A and B worth 5 and 10, the total is 5.
            for (int i = 0; i < list.size(); i++) {
                if((userAnsList.get(i)).equals(list.get(i).getAnswer())){
                    allScore += Integer.parseInt(list.get(i).getScore());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tv_score.setText(allScore + "分");
        adapter = new EvalResultAdapter(this, list, userAnsList);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Prompting only happens when the stored binding status is "0".
        if("0".equals(StoreUtils.getProperty(EvaluatResultActivity.this, "tpQQStatus"))){//未绑定
            String showTime = StoreUtils.getProperty(EvaluatResultActivity.this, "showBindQQTime");
            long time = new Date().getTime();
            // No stored prompt time means this is the first prompt: record now and open the page
            // at once.
            if(showTime == null || "".equals(showTime)){
                StoreUtils.setProperty(EvaluatResultActivity.this, "showBindQQTime", time + "");
                startActivity(new Intent(EvaluatResultActivity.this, PerfectActivity06.class));
            }else{//已弹窗过
                long oldTime = Long.parseLong(showTime);
                // With the last prompt stored at 1,000,000 ms and now 90,000,000 ms, the gap of
                // 89,000,000 exceeds 86,400,000 (24 hours), so it prompts again and stores the new
                // time.
                long afterTwentyFourHours = time - oldTime;
                if(afterTwentyFourHours > 86400000){//24小时
                    startActivity(new Intent(EvaluatResultActivity.this, PerfectActivity06.class));
                    StoreUtils.setProperty(EvaluatResultActivity.this, "showBindQQTime", time + "");
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // StatService page tracking needs onResume and onPause paired, which is why both lifecycle
        // methods forward to it.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }


    public void getServecData() {

        // The progress dialog is closed in onSuccess and onFailure; onFinish leaves it alone.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(this, null);

        String getCntrMessgae = ServiceUtilsNew.SERVICE_HOME_ADDR+"v1/mobile/evaluation/query/get_evaluation_results.mo?params=";
//        参数
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("memberId",memberId);
        hashMap.put("entityId",productCourseId);
        hashMap.put("evaluationType","5");
//        加密后的参数
        AESOperator.getInstance();
        // The map is AES-encrypted into enc; the sign is the MD5 hex of enc with a fixed suffix
        // added, encoded as UTF-8, and both go with the token.
        String enc = AESOperator.enc(hashMap);
//        sign
        String sign = enc+"YOUR_SIGN_SALT";
//        md5加密的sign
        String encode = MD5Util.MD5Encode(sign, "UTF-8");

      RetrofitClient.getInstance(context).getApiService().getEvaluationResults(enc,encode,token)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new ObserverCallBack<ResEvaluatResultBean>() {
                  @Override
                  public void onSuccess(ResEvaluatResultBean evaluatingBeanS) {
                      AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                      if (evaluatingBeanS !=null){
                          // Return code "0" fills the score and list from the server data, "-10"
                          // is handled as a failed token, and any other code only closes the
                          // dialog.
                          if ("0".equals(evaluatingBeanS.getReturnCode())) {
                              Log.e("测试题目>>>>>>>>>", "zoule ");
                              tv_score.setText(evaluatingBeanS.getData().getTotalScore() + "分");
                              listS = evaluatingBeanS.getData().getEvaluationQuestionsList();
                              adapterS = new EvalResultAdapterNew(EvaluatResultActivity.this, listS);
                              listView.setAdapter(adapterS);
                              adapterS.notifyDataSetChanged();

                          }else if (evaluatingBeanS.getReturnCode().equals("-10")){
                              Log.e(">>>>>>>>>","1222");
                              Utils.showTokenFail(EvaluatResultActivity.this);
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
                      // The subscription is collected in the inherited disposables container.
                      disposables.add(d);
                  }
              });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.main_top_left:
                finish();
                break;
            case R.id.tv_close:
                finish();
                break;
            case R.id.tv_share://分享
                // A click at 10,000 ms followed by one at 11,000 ms differs by 1000, not over
                // 1300, so the second is ignored and lastClick stays at 10,000; a click at 11,400
                // then passes.
                if(System.currentTimeMillis() - lastClick > 1300){
                    lastClick = System.currentTimeMillis();
                    OnekeyShare oks = new OnekeyShare();
                    // The ShortMessage platform is hidden from the share choices.
                    oks.addHiddenPlatform("ShortMessage");
                    //关闭sso授权
                    oks.disableSSOWhenAuthorize();
                    oks.setTitle(getString(R.string.share));
                    // titleUrl是标题的网络链接
                    oks.setTitleUrl("http://www.reading-app.example/wap/mkhxsqbj/share.html");
                    // text是分享文本
                    oks.setText("中小学生读名著，有互动、有方法、还可跨时空分享交流，读的有趣、写的有效");
                    oks.setImageUrl("http://pic.reading-app.example/phone/start_the_icon.png");

                    oks.setUrl("http://www.reading-app.example/wap/mkhxsqbj/share.html");
                    // comment是对这条分享的评论
                    oks.setComment("我是测试评论文本");
                    // site是分享此内容的网站名称
                    oks.setSite(getString(R.string.app_name));
                    // siteUrl是分享此内容的网站地址
                    oks.setSiteUrl("http://www.reading-app.example/wap/mkhxsqbj/share.html");
                    // Only a completed share is reported, passing the course id, member id, a
                    // fixed 4 and the platform name; errors are logged and cancels are ignored.
                    oks.setCallback(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            Log.e("111111","" + platform.getName());
                            ShareUtils.shareComplete(productCourseId, memberId, 4, platform.getName());
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            throwable.printStackTrace();
                            Log.d("111111", "t================" + throwable);
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {

                        }
                    });
                    oks.show(this);
                }

                break;
        }
    }


}
