/*
 * Runs a short multiple-choice review for one module. It fetches the questions, shows them as
 * pages in a ViewPager with a row of position markers in a RecyclerView above, collects one answer
 * per question, and submits them all at once. The question list, the answer map, the current
 * question id and the current position are shared state. Marker taps, page swipes and saveAnswer
 * keep them in step, so marker, page and stored id always point at the same question. saveAnswer
 * and putAnswerToService are public for outside callers and rely on setFragmentData having filled
 * the list. A successful submit may post a completion event, then opens the result screen and
 * closes this one.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.RcyReviewBean;
import com.zalletra.beanNew.ReviewResultBean;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.adapter.RcyReviewAdapter;
import com.zalletra.main.yearCardCourse.adapter.RcyReviewChoosePagerAdapter;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lifecycle hooks inherited from BaseActivity drive the setup: intent values are read first, then
 * listeners are bound, views adjusted and the question request sent.
 */
public class RcyReviewActivity extends BaseActivity {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * Start as empty strings, but getIntentDate overwrites them with intent extras or stored
     * values that may be null; the request code appends "" before using them.
     */
    private String moduleId = "";
    private String token = "";
    private String memberId = "";
    private RcyReviewAdapter rcyReviewAdapter;
    private List<RcyReviewBean.DataBean> data;
    /**
     * Maps each question id to its chosen answer; an empty string marks a question as not yet
     * answered.
     */
    private HashMap<String,String> answerMap=new HashMap<>();
    /**
     * Id of the question on screen; saveAnswer files the incoming answer under this key.
     */
    private String questionsId;
    /**
     * Index of the question on screen; saveAnswer moves it forward by one.
     */
    private int currentPosition=0;
    private String shareImage;
    private String shareTitle;
    private String isYearCard;
    /**
     * Read with a default of 0. A value of 1, together with a result flag of "0", stops the
     * completion event from being posted after submitting.
     */
    private int isAgain;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_rcy_review;
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        moduleId = getIntent().getStringExtra("moduleId");
        shareImage=getIntent().getStringExtra("shareImage");
        shareTitle=getIntent().getStringExtra("shareTitle");
        isYearCard=getIntent().getStringExtra("isYearCard");
        isAgain=getIntent().getIntExtra("isAgain",0);
        token = StoreUtils.getProperty(context, "token");
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
    }

    @Override
    protected void bindViews() {
        // The adapter starts with no items and receives the question list in setFragmentData, so a
        // click can only arrive once data is set.
        rcyReviewAdapter=new RcyReviewAdapter(null);
        // Tapping a marker jumps the pager to that question and makes it the target of the next
        // saved answer.
        rcyReviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                currentPosition=position;
                rcyReviewAdapter.setCurrentPosition(position);
                viewpager.setCurrentItem(position);
                questionsId=data.get(position).getEvaluationQuestionsId();
            }
        });

        // Keeps the marker highlight and the stored question id in line with the page shown,
        // whether the user swipes or code calls setCurrentItem.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition=position;
                rcyReviewAdapter.setCurrentPosition(position);
                questionsId=data.get(position).getEvaluationQuestionsId();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initViews() {
        // On tablets the marker row gets extra space: 150 pixels above and 50 below, since
        // setMargins takes raw pixel values.
        if (Utils.isPad(context)){
            LinearLayout.LayoutParams lp= (LinearLayout.LayoutParams) recycleview.getLayoutParams();
            lp.setMargins(0,150,0,50);
            recycleview.setLayoutParams(lp);
        }

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void intData() {
        super.intData();
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", memberId + "");
        map.put("moduleId", moduleId + "");
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        RetrofitClient.getInstance(context).getApiService().getModuleReview(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<RcyReviewBean>() {
                    @Override
                    public void onSuccess(RcyReviewBean responseData) {
                        // A return code of "0" means success; any other code shows the server's
                        // message, and the screen stays empty.
                        if (responseData.getReturnCode().equals("0")) {
                            setFragmentData(responseData);
                        } else {
                            showToast(responseData.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        // Registers the subscription in the inherited disposables collection so
                        // the base activity can cancel it.
                        disposables.add(d);
                    }
                });
    }

    @OnClick({R.id.main_top_left, R.id.main_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                showErrorJobDialog();
                break;
            case R.id.main_top_right:
                showReviewRuleDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing when the list is null or empty, so the pager and markers stay blank and the
     * answer methods have no questions to act on.
     */
    public void setFragmentData(RcyReviewBean fragmentData){
        data=fragmentData.getData();
        if (data!=null && data.size()>0){
            // Sets the span count to the number of questions so all markers share one row; for
            // example, 3 questions give 3 columns.
            GridLayoutManager linearLayoutManager=new GridLayoutManager(context,data.size());
            recycleview.setLayoutManager(linearLayoutManager);
            recycleview.setAdapter(rcyReviewAdapter);
            rcyReviewAdapter.setNewData(data);

            RcyReviewChoosePagerAdapter readPagerAdapter=new RcyReviewChoosePagerAdapter(getSupportFragmentManager(),data);
            viewpager.setAdapter(readPagerAdapter);
            viewpager.setCurrentItem(0);
            // Sets the first question id directly instead of waiting for the page listener to
            // report page 0.
            questionsId=data.get(0).getEvaluationQuestionsId();
            // Pre-fills every question with an empty answer so the submit check can find
            // unanswered ones; questions sharing an id would share one entry.
            for (RcyReviewBean.DataBean dataBean:data){
                answerMap.put(dataBean.getEvaluationQuestionsId(),"");
            }
        }
    }

    public void saveAnswer(String answer){
        // Stores the answer and advances. With 3 questions, answering the last (position 2) raises
        // the counter to 3, which fails the bound check, so the pager stays on the last page and
        // submitting is left to putAnswerToService.
        answerMap.put(questionsId,answer);
        currentPosition++;
        if (currentPosition<=data.size()-1) {
            rcyReviewAdapter.setCurrentPosition(currentPosition);
            viewpager.setCurrentItem(currentPosition);
        }

    }

    //评测结果提交到服务端
    public void putAnswerToService(){
        // Nothing is sent until every question has a non-empty answer.
        String answers="";
        // Scans in question order, and on the first unanswered question shows a toast, moves
        // marker and pager there and returns without a request.
        for (int i=0;i<data.size();i++){
            if (TextUtils.isEmpty(answerMap.get(data.get(i).getEvaluationQuestionsId()))){
                //回到没有回答的题目处
                AbDialogUtil.addToastView(context,"请先答完题目",Toast.LENGTH_SHORT);
                rcyReviewAdapter.setCurrentPosition(i);
                viewpager.setCurrentItem(i);
                return;
            }
        }

        // Joins "id:answer" pairs with commas and no trailing comma; for ids 11 and 12 answered A
        // and B this gives "11:A,12:B".
        for (int i=0;i<data.size();i++){
            if (i==data.size()-1){
                answers+=data.get(i).getEvaluationQuestionsId()+":"+answerMap.get(data.get(i).getEvaluationQuestionsId());
            }else {
                answers+=data.get(i).getEvaluationQuestionsId()+":"+answerMap.get(data.get(i).getEvaluationQuestionsId())+",";
            }
        }
        LogUtil.e("ddddddddd",answers);
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", memberId + "");
        map.put("moduleId", moduleId + "");
        map.put("evaluationAnswers", answers);
        // Uses the same encrypt-and-sign scheme as the question request, with the joined answers
        // added as a third parameter.
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        RetrofitClient.getInstance(context).getApiService().putAnswerToService(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ReviewResultBean>() {
                    @Override
                    public void onSuccess(ReviewResultBean responseData) {
                        if (responseData.getReturnCode().equals("0")) {
                            // The result screen gets the share image and title from this response,
                            // not the ones passed in the intent.
                            shareImage = responseData.getData().getShareImg();
                            shareTitle = responseData.getData().getShareTitle();
                            // Skips the event only when this is a repeat attempt (isAgain is 1)
                            // and the result flag equals "0"; in every other case it is posted.
                            if (isAgain!=1 || !responseData.getData().getIsSuccess().equals("0")) {
                                // Posts an EventBus event tagged "RcyCompleteCourse" carrying the
                                // share image, module id and result flag for any subscriber.
                                MessageEvent messageEvent=new MessageEvent("RcyCompleteCourse");
                                messageEvent.setShareImg(shareImage);
                                messageEvent.setMoudle(moduleId);
                                messageEvent.setSuccess(responseData.getData().getIsSuccess());
                                EventBus.getDefault().post(messageEvent);
                            }
                            // Passes the result data, share fields and year-card flag on to the
                            // result screen, then finishes so Back does not lead back to the
                            // answered questions.
                            startActivity(new Intent(context,RcyReviewResultActivity.class)
                                    .putExtra("result",responseData.getData())
                                    .putExtra("shareImage",shareImage)
                                    .putExtra("shareTitle",shareTitle)
                                    .putExtra("isYearCard",isYearCard));
                            finish();
                        } else {
                            showToast(responseData.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // On failure only a toast is shown; the answers stay in the map, so the
                        // user can submit again.
                        showToast("提交失败，请稍后重试");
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showErrorJobDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出确认
     */
    private void showErrorJobDialog() {
        // Any exception while building or showing the dialog is printed and swallowed, leaving the
        // user on the questions.
        try {
            final Dialog dialog = new Dialog(context,
                    R.style.dlg_priority);
            View dialogview = View.inflate(context,
                    R.layout.dialog_rcy_cepin_layout, null);
            dialog.setContentView(dialogview);
            dialog.setCancelable(true);
            TextView tv_ok = (TextView) dialogview.findViewById(R.id.tv_ok);
            tv_ok.setBackgroundResource(R.drawable.bg_write_sys_btype_close_error_job_hint_ok_shape);
            TextView tv_close = (TextView) dialogview.findViewById(R.id.tv_close);
            TextView tv_hint = (TextView) dialogview.findViewById(R.id.tv_hint);
            tv_hint.setText("测试还未完成，确定退出？");
            tv_ok.setText("继续测试");
            tv_close.setText("确定退出");
            final Dialog finalDialog = dialog;
            // One listener serves both buttons: the "continue" button (tv_ok) only dismisses,
            // while the "exit" button (tv_close) dismisses and finishes the activity.
            View.OnClickListener on = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_close:
                            finalDialog.dismiss();
                            finish();
                            break;
                        case R.id.tv_ok:
                            finalDialog.dismiss();
                            break;
                        default:
                            break;
                    }
                }
            };
            tv_close.setOnClickListener(on);
            tv_ok.setOnClickListener(on);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 评测规则
     */
    private void showReviewRuleDialog() {
        // Shows the rules as fixed text set here; the count of questions and pass mark are not
        // derived from the loaded data or checked by this class.
        try {
            final Dialog dialog = new Dialog(context,
                    R.style.dlg_priority);
            View dialogview = View.inflate(context,
                    R.layout.dialog_rcy_cepin_rule_layout, null);
            dialog.setContentView(dialogview);
            dialog.setCancelable(true);
            TextView tv_ok = (TextView) dialogview.findViewById(R.id.tv_ok);
            TextView tv_hint = (TextView) dialogview.findViewById(R.id.tv_hint);
            tv_hint.setText("共3道单选题，答对2道即测试通过。");
            final Dialog finalDialog = dialog;
            View.OnClickListener on = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_ok:
                            finalDialog.dismiss();
                            break;
                        default:
                            break;
                    }
                }
            };
            tv_ok.setOnClickListener(on);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
