/*
 * Runs an in-class multiple-choice test: it fetches a course's questions with an encrypted, signed
 * request, shows one question at a time with up to four options, records the chosen letter for
 * each question, and posts the answers before opening a result screen. Three pieces of state are
 * shared by onClick, initDate and setItemSelState: thisOptionNum (the shown index), theMaxNum (the
 * highest answered index) and tabList (the chosen letters by index). initDate redraws the current
 * question and restores its earlier choice, while setItemSelState highlights an option and decides
 * which previous, next, start and submit buttons are visible. Until the current question is
 * answered, the next button is shown only in its gray form, which onClick does not handle, so
 * answers are appended in question order.
 */
package com.zalletra.main;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResEvaluatingBean;
import com.zalletra.beanNew.ResponseData;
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
import com.zalletra.utils.Utils;
import com.zalletra.view.MyGridView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * des   随堂测试
 */
public class EvaluatingActivity extends BaseActivity {

    /**
     * The navigation buttons come in pairs: an active image and a gray one (the _gray and _grap
     * fields) shown in its place when the action is not allowed yet. Switching visibility between
     * the two is the whole enable and disable mechanism.
     */
    private ImageView img_down_qustion;
    private ImageView img_over_qustion;
    private ImageView img_up_qustion;
    private ImageView img_down_qustion_start;
    private TextView tv_option_allnum;
    private TextView main_tv_score;
    private TextView tv_questions_num;
    private TextView tv_questions_content;
    private TextView tv_ans_acontent;
    private TextView tv_ans_bcontent;
    private TextView tv_ans_ccontent;
    private TextView tv_ans_dcontent;
    private TextView tv_questions_num_more;
    private MyGridView mygridview_a;
    private MyGridView mygridview_b;
    private MyGridView mygridview_c;
    private MyGridView mygridview_d;
    private SeekBar seekbar;
    private RelativeLayout re_layout_qimu;
    private RelativeLayout re_layout_a;
    private RelativeLayout re_layout_b;
    private RelativeLayout re_layout_c;
    private RelativeLayout re_layout_d;
    /**
     * Questions returned by the server; the success callback replaces this list, and it stays
     * empty until then.
     */
    private List<ResEvaluatingBean.DataBean> list = new ArrayList<>();
    /**
     * Number of questions. It is the seekbar maximum and the total label, and index allOptionNum -
     * 1 is where the submit buttons appear.
     */
    private int allOptionNum = 0;
    /**
     * Zero-based index of the question on screen. Next raises it and previous lowers it, and only
     * the visible buttons keep it in range.
     */
    private int thisOptionNum = 0;
    private ImageView main_img_left;
    private Dialog exitDialog;
    private String title;
    private String productCourseName;
    private String degree;
    private String teacherName;
    private ImageView img_down_qustion_gray;
    private ImageView img_down_qustion_start_grap;
    private ImageView img_over_qustion_grap;
    private RelativeLayout rela_title;
    protected ScrollView scroll;
    private ImageView  img_nodata;
    private String productCourseId;
    private DialogProgressHelper dialogProgressHelper;
    private String memberId;
    private String token;
    private Dialog hintDialog;
    /**
     * The whole question response is kept so that it can be handed to the result screen together
     * with the user's answers.
     */
    private ResEvaluatingBean evaluatingBean;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // productCourseId is sent as the entity id in both requests and is forwarded to the result
        // screen, as is title.
        title = getIntent().getStringExtra("title");
        productCourseId = getIntent().getStringExtra("productCourseId");

    }

    @Override
    protected int getContentViewResId() {
        // Member id and token are loaded from stored properties as a side effect of supplying the
        // layout; both requests below send them.
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        return R.layout.activity_evaluating;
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
    protected void getDateForService() {
        super.getDateForService();
        // Starts the question request; nothing is drawn until its success callback fills list.
        getServecData();
    }

    private void initView() {
        scroll = (ScrollView) findViewById(R.id.scroll);
        rela_title = (RelativeLayout) findViewById(R.id.rela_title);

        // View.setBackground exists only from API 16, so older devices use the deprecated
        // setBackgroundDrawable with the same bitmap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            scroll.setBackground(new BitmapDrawable(ImageUtil.readBitMap(context, R.drawable.bg_text_green)));
            rela_title.setBackground(new BitmapDrawable(ImageUtil.readBitMap(context, R.drawable.bg_text_green)));

        } else {
            scroll.setBackgroundDrawable(new BitmapDrawable(ImageUtil.readBitMap(context, R.drawable.bg_text_green)));
            rela_title.setBackgroundDrawable(new BitmapDrawable(ImageUtil.readBitMap(context, R.drawable.bg_text_green)));

        }
        img_nodata = (ImageView) findViewById(R.id.img_nodata);
        // The no-data image stays hidden unless the request returns no questions.
        img_nodata.setVisibility(View.GONE);
        main_img_left = (ImageView) findViewById(R.id.main_img_left);
        // Every clickable view routes to this activity's onClick, which switches on the view id.
        main_img_left.setOnClickListener(this);
        img_up_qustion = (ImageView) findViewById(R.id.img_up_qustion);
        img_up_qustion.setOnClickListener(this);
        img_down_qustion_gray = (ImageView) findViewById(R.id.img_down_qustion_gray);
        img_down_qustion_gray.setOnClickListener(this);
        img_down_qustion = (ImageView) findViewById(R.id.img_down_qustion);
        img_down_qustion.setOnClickListener(this);
        img_over_qustion = (ImageView) findViewById(R.id.img_over_qustion);
        img_over_qustion.setOnClickListener(this);
        img_down_qustion_start = (ImageView) findViewById(R.id.img_down_qustion_start);
        img_down_qustion_start.setOnClickListener(this);
        img_down_qustion_start_grap = (ImageView) findViewById(R.id.img_down_qustion_start_grap);
        // The gray buttons get listeners, but onClick has no case for their ids, so a tap on them
        // does nothing; this is what makes them act as disabled.
        img_down_qustion_start_grap.setOnClickListener(this);
        img_over_qustion_grap = (ImageView) findViewById(R.id.img_over_qustion_grap);
        img_over_qustion_grap.setOnClickListener(this);
        tv_option_allnum = (TextView) findViewById(R.id.tv_option_allnum);
        main_tv_score= (TextView) findViewById(R.id.main_tv_score);
        tv_questions_content = (TextView) findViewById(R.id.tv_questions_content);
        tv_questions_num = (TextView) findViewById(R.id.tv_questions_num);
        tv_ans_acontent = (TextView) findViewById(R.id.tv_ans_acontent);
        tv_ans_bcontent = (TextView) findViewById(R.id.tv_ans_bcontent);
        tv_ans_ccontent = (TextView) findViewById(R.id.tv_ans_ccontent);
        tv_ans_dcontent = (TextView) findViewById(R.id.tv_ans_dcontent);
        tv_questions_num_more = (TextView) findViewById(R.id.tv_questions_num_more);
        mygridview_a = (MyGridView) findViewById(R.id.mygridview_a);
        mygridview_b = (MyGridView) findViewById(R.id.mygridview_b);
        mygridview_c = (MyGridView) findViewById(R.id.mygridview_c);
        mygridview_d = (MyGridView) findViewById(R.id.mygridview_d);
        seekbar = (SeekBar) findViewById(R.id.seekbar);
        // The seekbar only shows progress through the test; disabling it stops the user from
        // dragging it.
        seekbar.setEnabled(false);
        re_layout_qimu = (RelativeLayout) findViewById(R.id.re_layout_qimu);
        re_layout_a = (RelativeLayout) findViewById(R.id.re_layout_a);
        // Tapping an option row records that letter for the current question in onClick.
        re_layout_a.setOnClickListener(this);
        re_layout_b = (RelativeLayout) findViewById(R.id.re_layout_b);
        re_layout_b.setOnClickListener(this);
        re_layout_c = (RelativeLayout) findViewById(R.id.re_layout_c);
        re_layout_c.setOnClickListener(this);
        re_layout_d = (RelativeLayout) findViewById(R.id.re_layout_d);
        re_layout_d.setOnClickListener(this);
    }

    /**
     * Redraws the question at thisOptionNum: it sets row visibility, restores or clears the
     * highlight, and fills the score, the counter, the title and the option texts.
     */
    private void initDate() {
        // All rows are made visible first because the previous question may have hidden C, D or
        // every row; the option-count check below hides them again as needed.
        re_layout_qimu.setVisibility(View.VISIBLE);
        re_layout_a.setVisibility(View.VISIBLE);
        re_layout_b.setVisibility(View.VISIBLE);
        re_layout_c.setVisibility(View.VISIBLE);
        re_layout_d.setVisibility(View.VISIBLE);
        // On the first question, the start button is active only if it has been answered before
        // (theMaxNum > 0 means the user has already answered past it); otherwise its gray form
        // shows.
        if (thisOptionNum == 0) {
            if (theMaxNum>0){
                img_down_qustion_start.setVisibility(View.VISIBLE);
                img_down_qustion_start_grap.setVisibility(View.GONE);
                img_up_qustion.setVisibility(View.GONE);
                img_down_qustion.setVisibility(View.GONE);
                img_down_qustion_gray.setVisibility(View.GONE);
            }else {
                img_down_qustion_start_grap.setVisibility(View.VISIBLE);
                img_down_qustion_start.setVisibility(View.GONE);
                img_up_qustion.setVisibility(View.GONE);
                img_down_qustion.setVisibility(View.GONE);
                img_down_qustion_gray.setVisibility(View.GONE);
            }
        }
        // An already answered question replays its stored letter through setItemSelState, which
        // restores the yellow highlight and also resets the navigation buttons for this position.
        if (thisOptionNum<=theMaxNum&&thisOptionNum<tabList.size()) {
            String theSelOption = tabList.get(thisOptionNum);
            switch (theSelOption) {
                case "A":
                    setItemSelState(re_layout_a);
                    break;
                case "B":
                    setItemSelState(re_layout_b);
                    break;
                case "C":
                    setItemSelState(re_layout_c);
                    break;
                case "D":
                    setItemSelState(re_layout_d);
                    break;
            }
        }else {
            // For an unanswered question, every row goes back to white so that no highlight from
            // the previous question carries over.
            re_layout_a.setBackgroundResource(R.drawable.btn_white_shape);
            re_layout_b.setBackgroundResource(R.drawable.btn_white_shape);
            re_layout_c.setBackgroundResource(R.drawable.btn_white_shape);
            re_layout_d.setBackgroundResource(R.drawable.btn_white_shape);
        }
        if (list != null && list.size() > 0) {
            // Shows the question's score; for example, a score of 5 gives "本题分值5分".
            main_tv_score.setText("本题分值"+list.get(thisOptionNum).getScore()+"分");
            // Progress is one-based against a maximum of allOptionNum; for example, index 2 of 10
            // questions gives progress 3 and the label "第3题".
            seekbar.setProgress(thisOptionNum+1);
            tv_questions_num.setText("第" + (thisOptionNum+1) + "题");
            tv_questions_content.setText(list.get(thisOptionNum).getTitle());
            if (list.get(thisOptionNum).getOptionList() != null && list.get(thisOptionNum).getOptionList().size() != 0) {
                int selNum = list.get(thisOptionNum).getOptionList().size();
                // Two options hide rows C and D, and three options hide D. Any other non-zero
                // count reads the first four options into rows A to D.
                if (selNum == 2) {
                    re_layout_c.setVisibility(View.GONE);
                    re_layout_d.setVisibility(View.GONE);
                    tv_ans_acontent.setText(list.get(thisOptionNum).getOptionList().get(0).getContent());
                    tv_ans_bcontent.setText(list.get(thisOptionNum).getOptionList().get(1).getContent());
                } else if (selNum == 3) {
                    re_layout_d.setVisibility(View.GONE);
                    tv_ans_acontent.setText(list.get(thisOptionNum).getOptionList().get(0).getContent());
                    tv_ans_bcontent.setText(list.get(thisOptionNum).getOptionList().get(1).getContent());
                    tv_ans_ccontent.setText(list.get(thisOptionNum).getOptionList().get(2).getContent());
                } else {
                    tv_ans_acontent.setText(list.get(thisOptionNum).getOptionList().get(0).getContent());
                    tv_ans_bcontent.setText(list.get(thisOptionNum).getOptionList().get(1).getContent());
                    tv_ans_ccontent.setText(list.get(thisOptionNum).getOptionList().get(2).getContent());
                    tv_ans_dcontent.setText(list.get(thisOptionNum).getOptionList().get(3).getContent());
                }
            } else {
                // A question with a null or empty option list shows no answer rows at all, so it
                // cannot be answered from this screen.
                re_layout_a.setVisibility(View.GONE);
                re_layout_b.setVisibility(View.GONE);
                re_layout_c.setVisibility(View.GONE);
                re_layout_d.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Run once per successful load, before initDate, so that the total label and the seekbar range
     * match the question count.
     */
    private void initNorDate() {
        tv_option_allnum.setText("共" + allOptionNum + "题");
        seekbar.setMax(allOptionNum);
    }

    public void getSelItem() {

    }

    private int theMaxNum = -1;
    /**
     * Marks selItem yellow and the other three white, records the current index as answered, and
     * picks the navigation buttons for this position. Any row that is not A, B or C is treated as
     * D.
     */
    private void setItemSelState(RelativeLayout selItem) {
        // theMaxNum only grows; for example, after answering questions 0, 1 and 2, it stays 2 even
        // if the user goes back and changes question 0.
        if (theMaxNum<thisOptionNum){
            theMaxNum = thisOptionNum;
        }
        if (selItem == re_layout_a) {
            re_layout_a.setBackgroundResource(R.drawable.btn_yellow_shape);
            re_layout_b.setBackgroundResource(R.drawable.btn_white_shape);
            re_layout_c.setBackgroundResource(R.drawable.btn_white_shape);
            re_layout_d.setBackgroundResource(R.drawable.btn_white_shape);
        } else if (selItem == re_layout_b) {
            re_layout_b.setBackgroundResource(R.drawable.btn_yellow_shape);
            re_layout_a.setBackgroundResource(R.drawable.btn_white_shape);
            re_layout_c.setBackgroundResource(R.drawable.btn_white_shape);
            re_layout_d.setBackgroundResource(R.drawable.btn_white_shape);
        } else if (selItem == re_layout_c) {
            re_layout_c.setBackgroundResource(R.drawable.btn_yellow_shape);
            re_layout_b.setBackgroundResource(R.drawable.btn_white_shape);
            re_layout_a.setBackgroundResource(R.drawable.btn_white_shape);
            re_layout_d.setBackgroundResource(R.drawable.btn_white_shape);
        } else {
            re_layout_d.setBackgroundResource(R.drawable.btn_yellow_shape);
            re_layout_b.setBackgroundResource(R.drawable.btn_white_shape);
            re_layout_a.setBackgroundResource(R.drawable.btn_white_shape);
            re_layout_c.setBackgroundResource(R.drawable.btn_white_shape);
        }
        // The button choice depends on position. On the last question submit appears, with
        // previous too unless the test has a single question. On the first question only start
        // appears. Anywhere else previous and next appear.
        if (thisOptionNum == (allOptionNum - 1)) {
            if (thisOptionNum == 0) {
                // A one-question test is both first and last, so only the submit button is shown.
                img_over_qustion.setVisibility(View.VISIBLE);
                img_up_qustion.setVisibility(View.GONE);
                img_down_qustion.setVisibility(View.GONE);
                img_down_qustion_start.setVisibility(View.GONE);
                img_down_qustion_gray.setVisibility(View.GONE);
                img_down_qustion_start_grap.setVisibility(View.GONE);
                img_over_qustion_grap.setVisibility(View.GONE);
            } else {
                img_up_qustion.setVisibility(View.VISIBLE);
                img_over_qustion.setVisibility(View.VISIBLE);
                img_down_qustion.setVisibility(View.GONE);
                img_down_qustion_start.setVisibility(View.GONE);
                img_down_qustion_gray.setVisibility(View.GONE);
                img_down_qustion_start_grap.setVisibility(View.GONE);
                img_over_qustion_grap.setVisibility(View.GONE);
            }
        } else {
            if (thisOptionNum == 0) {
                img_down_qustion_start.setVisibility(View.VISIBLE);
                img_down_qustion_start_grap.setVisibility(View.GONE);
                img_down_qustion.setVisibility(View.GONE);
                img_up_qustion.setVisibility(View.GONE);
                img_over_qustion.setVisibility(View.GONE);
                img_down_qustion_gray.setVisibility(View.GONE);
                img_over_qustion_grap.setVisibility(View.GONE);
            } else {
                img_up_qustion.setVisibility(View.VISIBLE);
                img_down_qustion.setVisibility(View.VISIBLE);
                img_over_qustion.setVisibility(View.GONE);
                img_down_qustion_start.setVisibility(View.GONE);
                img_down_qustion_gray.setVisibility(View.GONE);
                img_down_qustion_start_grap.setVisibility(View.GONE);
                img_over_qustion_grap.setVisibility(View.GONE);
            }

        }

    }

    private String headPicSmall;
    List<String> tabList = new ArrayList<>();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_img_left:
                showExitDialog();
                break;
            // The start button and the next button share identical handling; they differ only in
            // being the first-question and middle-question forms of "next".
            case R.id.img_down_qustion_start:
                thisOptionNum++;
                // If the new question was answered before, next stays active. Otherwise its gray
                // form shows, so the user must answer before moving further.
                if (thisOptionNum<=theMaxNum){
                    img_up_qustion.setVisibility(View.VISIBLE);
                    img_down_qustion.setVisibility(View.VISIBLE);
                    img_down_qustion_gray.setVisibility(View.GONE);
                    img_down_qustion_start.setVisibility(View.GONE);
                    img_over_qustion.setVisibility(View.GONE);
                    img_down_qustion_start_grap.setVisibility(View.GONE);
                }else {
                    img_up_qustion.setVisibility(View.VISIBLE);
                    img_down_qustion_gray.setVisibility(View.VISIBLE);
                    img_down_qustion_start.setVisibility(View.GONE);
                    img_down_qustion.setVisibility(View.GONE);
                    img_over_qustion.setVisibility(View.GONE);
                    img_down_qustion_start_grap.setVisibility(View.GONE);
                }
                // Landing on the last question shows the gray submit button. It becomes the active
                // submit once an answer is chosen, through setItemSelState.
                if (thisOptionNum == (allOptionNum - 1)) {
                    img_over_qustion_grap.setVisibility(View.VISIBLE);
                    img_up_qustion.setVisibility(View.VISIBLE);
                    img_down_qustion.setVisibility(View.GONE);
                    img_down_qustion_gray.setVisibility(View.GONE);
                    img_down_qustion_start.setVisibility(View.GONE);
                    img_over_qustion.setVisibility(View.GONE);
                    img_down_qustion_start_grap.setVisibility(View.GONE);
                }
                // Redraws the new question. If it was answered before, the buttons set just above
                // are replaced by the ones setItemSelState chooses.
                initDate();
                getSelItem();
                break;
            case R.id.img_down_qustion:
                thisOptionNum++;
                if (thisOptionNum<=theMaxNum){
                    img_up_qustion.setVisibility(View.VISIBLE);
                    img_down_qustion.setVisibility(View.VISIBLE);
                    img_down_qustion_gray.setVisibility(View.GONE);
                    img_down_qustion_start.setVisibility(View.GONE);
                    img_over_qustion.setVisibility(View.GONE);
                    img_down_qustion_start_grap.setVisibility(View.GONE);
                }else {
                    img_up_qustion.setVisibility(View.VISIBLE);
                    img_down_qustion_gray.setVisibility(View.VISIBLE);
                    img_down_qustion_start.setVisibility(View.GONE);
                    img_down_qustion.setVisibility(View.GONE);
                    img_over_qustion.setVisibility(View.GONE);
                    img_down_qustion_start_grap.setVisibility(View.GONE);
                }
                if (thisOptionNum == (allOptionNum - 1)) {
                    img_over_qustion_grap.setVisibility(View.VISIBLE);
                    img_up_qustion.setVisibility(View.VISIBLE);
                    img_down_qustion.setVisibility(View.GONE);
                    img_down_qustion_gray.setVisibility(View.GONE);
                    img_down_qustion_start.setVisibility(View.GONE);
                    img_over_qustion.setVisibility(View.GONE);
                    img_down_qustion_start_grap.setVisibility(View.GONE);
                }
                initDate();
                getSelItem();
                break;
            case R.id.img_up_qustion:
                // Previous is shown only from index 1 onward, so the index stays non-negative. The
                // question it returns to has an answer, so initDate restores its highlight and
                // buttons.
                thisOptionNum--;
                img_up_qustion.setVisibility(View.VISIBLE);
                img_down_qustion.setVisibility(View.VISIBLE);
                img_down_qustion_start.setVisibility(View.GONE);
                img_down_qustion_gray.setVisibility(View.GONE);
                img_over_qustion.setVisibility(View.GONE);
                img_down_qustion_start_grap.setVisibility(View.GONE);
                initDate();
                break;
            case R.id.img_over_qustion:
                // Submit is shown only on the last question after it has an answer.
                tijiaoAns();
                break;
            case R.id.re_layout_a:
                // An index already answered has its letter replaced in place. Otherwise the letter
                // is appended, and because next is gray until the current question is answered,
                // the append lands at position thisOptionNum.
                if (thisOptionNum<=theMaxNum&&thisOptionNum<tabList.size()) {
                    tabList.set(thisOptionNum, "A");
                }else {
                    tabList.add("A");
                }
                setItemSelState(re_layout_a);
                break;
            case R.id.re_layout_b:
                if (thisOptionNum<=theMaxNum&&thisOptionNum<tabList.size()) {
                    tabList.set(thisOptionNum, "B");
                }else {
                    tabList.add("B");
                }
                setItemSelState(re_layout_b);
                break;
            case R.id.re_layout_c:
                if (thisOptionNum<=theMaxNum&&thisOptionNum<tabList.size()) {
                    tabList.set(thisOptionNum, "C");
                }else {
                    tabList.add("C");
                }
                setItemSelState(re_layout_c);
                break;
            case R.id.re_layout_d:
                if (thisOptionNum<=theMaxNum&&thisOptionNum<tabList.size()) {
                    tabList.set(thisOptionNum, "D");
                }else {
                    tabList.add("D");
                }
                setItemSelState(re_layout_d);
                break;
        }
    }

    /**
     * Builds a fresh confirmation dialog each time the back arrow is tapped. Confirming closes the
     * dialog and the activity; declining only closes the dialog.
     */
    private void showExitDialog() {
        exitDialog = new Dialog(context, R.style.dlg_priority);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.evaluating_exit_layout, null);
        exitDialog.setContentView(dialogView);
        TextView iv_yes = (TextView) dialogView.findViewById(R.id.iv_yes);
        TextView iv_no = (TextView) dialogView.findViewById(R.id.iv_no);
        //当点击两个对话框out时候的监听
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_yes:
                        // finish leaves the test without submitting, so any recorded answers are
                        // discarded.
                        if (exitDialog != null) {
                            exitDialog.dismiss();
                            finish();
                        }
                        break;
                    case R.id.iv_no:
                        if (exitDialog != null) {
                            exitDialog.dismiss();
                        }
                        break;
                }
            }
        };

        iv_yes.setOnClickListener(clickListener);
        iv_no.setOnClickListener(clickListener);
        exitDialog.show();

    }

    /**
     * Shown once the questions have loaded. A tablet gets a separate layout, but both variants
     * behave alike: yes dismisses the dialog and finishes the activity, and no only dismisses it.
     */
    private void showhintDialog() {
        hintDialog = new Dialog(context, R.style.dlg_priority);
        if (Utils.isPad(context)) {
            View dialogView = LayoutInflater.from(context).inflate(R.layout.evaluating_hint_layout_pad, null);
            hintDialog.setContentView(dialogView);
            TextView iv_yes = (TextView) dialogView.findViewById(R.id.iv_yes);
            TextView iv_no = (TextView) dialogView.findViewById(R.id.iv_no);
            //当点击两个对话框out时候的监听
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.iv_yes:
                            if (hintDialog != null) {
                                hintDialog.dismiss();
                                finish();
                            }
                            break;
                        case R.id.iv_no:
                            if (hintDialog != null) {
                                hintDialog.dismiss();
                            }
                            break;
                    }
                }
            };

            iv_yes.setOnClickListener(clickListener);
            iv_no.setOnClickListener(clickListener);
        }else {
            View dialogView = LayoutInflater.from(context).inflate(R.layout.evaluating_hint_layout, null);
            hintDialog.setContentView(dialogView);
            TextView iv_yes = (TextView) dialogView.findViewById(R.id.iv_yes);
            TextView iv_no = (TextView) dialogView.findViewById(R.id.iv_no);
            //当点击两个对话框out时候的监听
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.iv_yes:
                            if (hintDialog != null) {
                                hintDialog.dismiss();
                                finish();
                            }
                            break;
                        case R.id.iv_no:
                            if (hintDialog != null) {
                                hintDialog.dismiss();
                            }
                            break;
                    }
                }
            };

            iv_yes.setOnClickListener(clickListener);
            iv_no.setOnClickListener(clickListener);
        }
        // The response may arrive after the activity has started finishing, and showing a dialog
        // on a finishing activity's window can fail, so the dialog is shown only while the
        // activity is still live.
        if (EvaluatingActivity.this != null && !isFinishing()) {
            hintDialog.show();
        }
    }

    /**
     * Opens the result screen with type "1", the title, the chosen letters, the full question
     * response and the course id, then finishes this screen so that Back does not return to a
     * completed test.
     */
    private void startEvaluatResult() {
        Intent intent = new Intent(context, EvaluatResultActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("title", title);
        // The cast works because tabList is created as an ArrayList, which putStringArrayListExtra
        // requires.
        intent.putStringArrayListExtra("userans", (ArrayList<String>) tabList);
        intent.putExtra("bean", evaluatingBean);
        intent.putExtra("productCourseId", productCourseId);
        startActivity(intent);
        finish();
    }

    /**
     * 描述 [获取data]
     */
    public void getServecData() {
        // A progress dialog covers the request; both onSuccess and onFailure close it.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("entityId", productCourseId);
        // The request carries the course id as entityId and the fixed evaluation type "5";
        // tijiaoAns sends the same pair.
        map.put("evaluationType", "5");
        AESOperator.getInstance();
        // The parameter map is encrypted into a single string by AESOperator, and that string is
        // what the request sends.
        String params = AESOperator.enc(map);
        // The signature is the MD5 of the encrypted params with a fixed suffix appended. It is
        // sent beside the params and the token, and tijiaoAns builds it the same way.
        String sign = MD5Util.MD5Encode(params + "zalletra.com/1029", "UTF-8");
        String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mobile/evaluation/query/questions.mo?params=";
        // The request runs on an IO thread, and its callbacks are delivered on the main thread so
        // that they can touch views.
        RetrofitClient.getInstance(context).getApiService().getCourseQuestion(params, sign, token)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResEvaluatingBean>() {

                    @Override
                    public void onSuccess(ResEvaluatingBean modelBean) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        if (modelBean != null) {
                            evaluatingBean=modelBean;
                            // Only return code "0" with at least one question loads the test;
                            // drawing starts at index 0, which thisOptionNum holds after a fresh
                            // start.
                            if ("0".equals(modelBean.getReturnCode()) && modelBean.getData().size() > 0) {
                                img_nodata.setVisibility(View.GONE);
                                list = modelBean.getData();
                                allOptionNum = list.size();
                                initNorDate();
                                initDate();
                                // The hint dialog is shown after the first question has been
                                // drawn.
                                showhintDialog();
                            } else {
                                // An empty result or a non-zero return code shows the no-data
                                // image and a toast saying that the course has no test questions.
                                img_nodata.setVisibility(View.VISIBLE);
                                showToast("本课程暂时没有测试题");
                            }
                        }

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        // Each subscription is added to the inherited disposables collection.
                        disposables.add(d);
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // A failed request only closes the progress dialog; the screen stays empty
                        // with no message.
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                    }
                });
    }




    /**
     * Sends the answers as one comma-separated string of "questionId:letter" pairs in question
     * order. On success it broadcasts the "evaluating" action and opens the result screen.
     */
    public void tijiaoAns() {
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        StringBuffer sb = new StringBuffer();
        // Pairs each stored letter with the question at the same index. For example, ids 11 and 12
        // with answers A and C give "11:A,12:C", with no trailing comma after the last pair.
        for (int i = 0; i < tabList.size(); i++) {
            if (i != (tabList.size() - 1)) {
                sb.append(list.get(i).getEvaluationQuestionsMiddleId() + ":" + tabList.get(i) + ",");
            } else {
                sb.append(list.get(i).getEvaluationQuestionsMiddleId() + ":" + tabList.get(i));
            }
        }

        Log.e("课程反馈11111111>>>>>>>>>",sb.toString());
        String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mobile/evaluation/post/save_evaluation_answer.mo?params=";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("entityId", productCourseId);
        map.put("evaluationType", "5");
        // The answer request adds the member id, the answer string and the course id to the
        // entityId and type pair used when loading.
        map.put("memberId", memberId + "");
        map.put("evaluationAnswers", sb + "");
        map.put("productCourseId", productCourseId + "");
        AESOperator.getInstance();
        String params = AESOperator.enc(map);
        String sign = MD5Util.MD5Encode(params + "zalletra.com/1029", "UTF-8");
        RetrofitClient.getInstance(context).getApiService().saveCourseEvaluationAnswer(params,sign, token)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {

                    @Override
                    public void onSuccess(ResponseData model) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        if (model != null) {
                            // Return code "0" means the answers were saved; any other code shows
                            // the server's message and keeps the user on the test.
                            if ("0".equals(model.getReturnCode())) {
                                showToast("提交成功");
                                Intent intent =new Intent();
                                // Broadcasts the "evaluating" action so that other components
                                // registered for it can react to a completed test.
                                intent.setAction("evaluating");//通过intent来携带广播识别的条件
                                sendBroadcast(intent);//发送广播
                                startEvaluatResult();
                            } else {
                                showToast(model.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                    }
                });
    }

}
