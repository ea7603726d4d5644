/*
 * Collects user feedback on one screen: a score radio group, a category radio group, six
 * checkboxes that each add a fixed phrase, and free text capped at 200 characters. The listeners
 * only store their choices in fields. Tapping the right-hand title button reads those fields,
 * joins them into one string with the stored member id and submits it. The request is
 * AES-encrypted into a params value and signed with an MD5 of params plus a salt, then sent
 * through Retrofit on an IO thread. The result is handled on the main thread, and a return code of
 * "0" closes the screen.
 */
package com.zalletra.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.AndroidUtils;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 用户意见反馈
 */
public class UserFeedbackActivity extends BaseActivity {

    private ImageButton main_top_left;
    private TextView main_top_title;
    private TextView main_top_right;
    private TextView tv_name;
    private TextView tv_set_fen;
    private RadioButton rb_setfen_ten;
    private RadioButton rb_setfen_five;
    private RadioButton rb_setfen_zero;
    private RadioGroup userfeed_radiogroup_setfen;
    private RadioGroup userfeed_radiogroup_setclass;
    private RadioButton rb_class_neirong;
    private RadioButton rb_class_gongneng;
    private RadioButton rb_class_jiemian;
    private CheckBox cb_gongneng_good;
    private CheckBox cb_jiemian_good;
    private CheckBox cb_gongneng_bad;
    private CheckBox cb_jiemian_bad;
    private CheckBox cb_neirong_bad;
    private CheckBox cb_neirong_good;

    private String email;
    private EditText et_user_freeback_content;
    /**
     * Score, category and trimmed text stay null until chosen or sent; onClick turns any null into
     * "" before joining them.
     */
    private String setFen = null;
    private String setClass = null;
    private String content = null;
    /**
     * Joined feedback text built on each send; the member id is appended only to the copy that is
     * sent.
     */
    private String allContent;

    /**
     * Each phrase field holds a fixed sentence while its checkbox is checked. It is "" after
     * unchecking and null if never touched.
     */
    private String nrBad;
    private String nrGood;
    private String jmBad;
    private String jmGood;
    private String gnBad;
    private String gnGood;
    /**
     * Progress dialog shown while the request runs; both the success and failure callbacks close
     * it.
     */
    private DialogProgressHelper dialogProgressHelper;

    @Override
    protected int getContentViewResId() {
        return R.layout.userfeedback_layout;
    }

    /**
     * Looks up every widget used later. initViews and initListeners use these fields, so it must
     * run before them or they meet nulls.
     */
    @Override
    protected void bindViews() {
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        main_top_right = (TextView) findViewById(R.id.main_top_right);
        // The right-hand title view acts as the send button, so it is made visible here.
        main_top_right.setVisibility(View.VISIBLE);

        tv_set_fen = (TextView) findViewById(R.id.tv_set_fen);

        rb_setfen_ten = (RadioButton) findViewById(R.id.rb_setfen_ten);
        rb_setfen_five = (RadioButton) findViewById(R.id.rb_setfen_five);
        rb_setfen_zero = (RadioButton) findViewById(R.id.rb_setfen_zero);
        rb_class_neirong = (RadioButton) findViewById(R.id.rb_class_neirong);
        rb_class_gongneng = (RadioButton) findViewById(R.id.rb_class_gongneng);
        rb_class_jiemian = (RadioButton) findViewById(R.id.rb_class_jiemian);

        userfeed_radiogroup_setfen = (RadioGroup) findViewById(R.id.userfeed_radiogroup_setfen);
        userfeed_radiogroup_setclass = (RadioGroup) findViewById(R.id.userfeed_radiogroup_setclass);

        cb_gongneng_good = (CheckBox) findViewById(R.id.cb_gongneng_good);
        cb_jiemian_good = (CheckBox) findViewById(R.id.cb_jiemian_good);
        cb_gongneng_bad = (CheckBox) findViewById(R.id.cb_gongneng_bad);
        cb_jiemian_bad = (CheckBox) findViewById(R.id.cb_jiemian_bad);
        cb_neirong_bad = (CheckBox) findViewById(R.id.cb_neirong_bad);
        cb_neirong_good = (CheckBox) findViewById(R.id.cb_neirong_good);

        et_user_freeback_content = (EditText) findViewById(R.id.et_user_freeback_content);
    }

    /**
     * Sets the title texts, attaches the length watcher and swaps the hint when the text field
     * gains or loses focus.
     */
    @Override
    protected void initViews() {
        main_top_title.setText("意见反馈");
        main_top_right.setText("发送");
        et_user_freeback_content.addTextChangedListener(contentWatcher);
        et_user_freeback_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                AndroidUtils.processHint(et_user_freeback_content, hasFocus);
            }
        });
    }

    /**
     * Wires clicks to onClick and records every selection into fields that onClick reads when
     * sending.
     */
    @Override
    protected void initListeners() {
        main_top_left.setOnClickListener(this);
        main_top_right.setOnClickListener(this);

        // Both the label and setFen get the score text. For example, checking the five-point
        // button gives "5分"; other ids change nothing.
        userfeed_radiogroup_setfen
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == rb_setfen_ten.getId()) {
                            tv_set_fen.setText("10分");
                            setFen = "10分";
                        } else if (checkedId == rb_setfen_five.getId()) {
                            tv_set_fen.setText("5分");
                            setFen = "5分";
                        } else if (checkedId == rb_setfen_zero.getId()) {
                            tv_set_fen.setText("0分");
                            setFen = "0分";
                        }
                    }
                });

        // Maps the checked button id to a category label. An id not listed leaves the previous
        // setClass in place.
        userfeed_radiogroup_setclass
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId) {
                            case R.id.rb_class_gongneng:
                                setClass = "功能问题";
                                break;

                            case R.id.rb_class_jiemian:
                                setClass = "界面问题";
                                break;

                            case R.id.rb_class_neirong:
                                setClass = "内容问题";
                                break;
                        }
                    }
                });

        // Each checkbox below follows the same rule: when checked its field holds a fixed
        // sentence, and when unchecked it holds "".
        cb_gongneng_good.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    gnGood = "这个功能做得好，给你赞一个";
                } else {
                    gnGood = "";
                }
            }
        });
        cb_jiemian_good.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    jmGood = "界面好Nice,喜欢得不得了";
                } else {
                    jmGood = "";
                }
            }
        });
        cb_gongneng_bad.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    gnBad = "功能小问题太多,使用不流畅";
                } else {
                    gnBad = "";
                }
            }
        });
        cb_jiemian_bad.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    jmBad = "界面不好,体验不佳,不稀饭";
                } else {
                    jmBad = "";
                }
            }
        });
        cb_neirong_bad.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    nrBad = "内容太乏味,兴趣不高";
                } else {
                    nrBad = "";
                }
            }
        });
        cb_neirong_good.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    nrGood = "内容好丰富,对我有帮助";
                } else {
                    nrGood = "";
                }
            }
        });
    }

    /**
     * The left button closes the screen. The right button builds and submits the feedback; other
     * ids do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_top_left:
                finish();
                break;

            case R.id.main_top_right:
                content = et_user_freeback_content.getText().toString().trim();

                // Turns every unset field into "" so the join below never writes the text "null".
                if (nrBad == null) {
                    nrBad = "";
                }
                if (nrGood == null) {
                    nrGood = "";
                }
                if (jmBad == null) {
                    jmBad = "";
                }
                if (jmGood == null) {
                    jmGood = "";
                }
                if (gnBad == null) {
                    gnBad = "";
                }
                if (gnGood == null) {
                    gnGood = "";
                }
                if (setFen == null) {
                    setFen = "";
                }
                if (setClass == null) {
                    setClass = "";
                }
                // Parts are joined with no separators in this order. For example, content-bad
                // checked, 10分, 功能问题 and text "abc" give "内容太乏味,兴趣不高10分功能问题abc".
                allContent = nrBad + nrGood + jmBad + jmGood + gnBad + gnGood + setFen +
                        setClass + content;
                // An empty result means nothing was chosen or typed, so the user is asked to pick
                // something and no request is made.
                if ("nullnullnullnullnullnullnullnull".equals(allContent) || "".equals(allContent)) {
                    showToast("选择你的意见");
                } else {
                    // The member id read from local storage is appended to the feedback text under
                    // the "describe" key.
                    String memberId = StoreUtils.getProperty(this,
                            "KEY_REG_NUMBER");
                    String allMsg = allContent + memberId;
                    dialogProgressHelper = AbDialogUtil.showProcessDialog(this, null);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("describe", allMsg);
                    // The single-entry map is encrypted into the params string, which is then
                    // signed with an MD5 of params plus a fixed salt.
                    String params = AESOperator.getInstance().enc(map);
                    String sign = MD5Util.MD5Encode(params + "SIGN_SALT_PLACEHOLDER", "UTF-8");
                    String requestUrl = ServiceUtilsNew.SERVICE_MSG_ADDR + "v1/app/msg/subBug.mo?params=" + params + "&sign=" + sign;

                    // The request runs on the IO scheduler, and its callbacks come back on the
                    // main thread so they can show toasts and finish the activity.
                    RetrofitClient.getInstance(context,
                            ServiceUtilsNew.SERVICE_MSG_ADDR).getApiService().subMsgBug(params, sign)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ObserverCallBack<ResponseData>() {
                                @Override
                                public void onSuccess(ResponseData responseData) {
                                    AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                                    // A null response and any return code other than "0" both show
                                    // the retry toast and keep the screen open with the input
                                    // intact.
                                    if (responseData == null) {
                                        showToast("提交失败，请重试");
                                    } else if (responseData.getReturnCode().equals("0")) {
                                        showToast("提交成功，谢谢你的反馈，我们会在第一时间给你回复");
                                        finish();
                                    } else {
                                        showToast("提交失败，请重试");
                                    }
                                }

                                @Override
                                public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                                    // A network error shows a toast and closes the progress
                                    // dialog; the entered feedback stays on screen.
                                    showToast("网络出现异常");
                                    AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                                }

                                @Override
                                public void onFinish() {

                                }

                                @Override
                                public void onStart(Disposable d) {
                                    // The subscription is added to the inherited disposables
                                    // collection so it can be disposed together with the others.
                                    disposables.add(d);
                                }
                            });
                }

                break;

            default:
                break;
        }
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    /**
     * Cursor bounds captured in afterTextChanged; editEnd marks where the excess text is cut.
     */
    private int editStart;
    private int editEnd;
    /**
     * Enforces the 200-character limit on the feedback text field.
     */
    TextWatcher contentWatcher = new TextWatcher() {
        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence s, int arg1, int arg2,
                                      int arg3) {
            // Keeps the sequence passed before the edit; afterTextChanged checks its length
            // against the limit.
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The selection end is read before any trimming, because the cut is made at the
            // cursor.
            editStart = et_user_freeback_content.getSelectionStart();
            editEnd = et_user_freeback_content.getSelectionEnd();

            // The limit is 200 characters. On overflow, the characters past it just before the
            // selection end are removed. The text is then set back and the cursor put where the
            // removed text began.
            if (temp.length() > 200) {
                showToast("最多输入200字！");
                // Returns the cursor position to restore after trimming. setText then reapplies
                // the shortened text, which runs this watcher once more at 200 characters or
                // fewer, so there is no further cut.
                int tempSelection = AndroidUtils.cutOverLimit(s, editEnd, 200);
                et_user_freeback_content.setText(s);
                et_user_freeback_content.setSelection(tempSelection);
            }

        }
    };

    /**
     * Page start and stop are reported to StatService in step with the activity lifecycle.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
