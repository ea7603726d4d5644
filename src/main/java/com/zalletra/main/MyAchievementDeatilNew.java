/*
 * Shows an achievement's details on a pager that always holds the achievement fragment and holds a
 * prize fragment only when the intent's getIsPrize extra is "1". Intent extras read in
 * getIntentDate become the fragments' argument bundles in initViews, so that read must come first.
 * selViewPager follows the visible page and decides whether back and the top-left button finish
 * the activity or ask the prize fragment's web view to go back; the fragment answers through
 * isHaveGoBack. The top-right view or the achievement fragment's showchangeNameDialog opens a name
 * dialog, and an accepted name is stored in changeName and sent to the server encrypted and
 * signed.
 */
package com.zalletra.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalletra.adapters.SelcectPagerAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.fragment.MyAcceptPrizeFragment;
import com.zalletra.fragment.MyAchievementFragment;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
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

import org.greenrobot.eventbus.EventBus;

public class MyAchievementDeatilNew extends BaseActivity implements MyAcceptPrizeFragment.IsGoBackInterface, MyAchievementFragment.ShowchangeNameDialogInterface  {
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.btn_achievement)
    Button btnAchievement;
    @BindView(R.id.view_achievement)
    View viewAchievement;
    @BindView(R.id.btn_classjob)
    Button btnClassjob;
    @BindView(R.id.view_classjob)
    View viewClassjob;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    /**
     * Pages given to the pager adapter: index 0 is always the achievement fragment, and index 1,
     * the prize fragment, exists only when a prize exists.
     */
    private ArrayList<Fragment> list;
    private MyAchievementFragment achievementFragment;
    private MyAcceptPrizeFragment prizeFragment;

    @BindView(R.id.linear_rb)
    LinearLayout linear_rb;
    private String getPrizeUrl;
    private String aid;
    /**
     * Registered member number from StoreUtils, sent as the memberId parameter of the name update.
     */
    private String memberId = "";
    private Dialog nameDialog;
    /**
     * Name accepted in the dialog; a non-empty value makes goFinish set RESULT_OK, and it is reset
     * to null when the update fails or the server rejects it.
     */
    private String changeName;
    private boolean isTrueName = false;
    private String getIsPrize;
    private String getIsAchieve;
    /**
     * Index of the visible page; 0 means back closes the activity, and any other value sends back
     * handling to the prize fragment.
     */
    private int selViewPager = 0;
    private int position;
    private String imgStatus;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_my_achievement_detail_layout_new;
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        aid = getIntent().getStringExtra("achievementMemberId");
        imgStatus = getIntent().getStringExtra("imgStatus");
        getPrizeUrl = getIntent().getStringExtra("getPrizeUrl");
        getIsPrize = getIntent().getStringExtra("getIsPrize");
        getIsAchieve = getIntent().getStringExtra("getIsAchieve");
        position = getIntent().getIntExtra("position", 0);
        LogUtil.e("dddddddd", getPrizeUrl + "//" + getIsPrize + "//" + getIsAchieve + "//" + aid + "///" + position);


    }

    @Override
    protected void bindViews() {

        mainTopTitle.setText("\u5956\u72b6\u8be6\u60c5");
        mainTopRight.setVisibility(View.GONE);
        mainTopRight.setText("\u8bbe\u7f6e");
        mainTopRight.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initViews() {

        // Both fragments are always built with their bundles, even when only one page is used.
        list = new ArrayList<>();
        achievementFragment = new MyAchievementFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("achievementMemberId", aid);
        achievementFragment.setArguments(bundle1);

        prizeFragment = new MyAcceptPrizeFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("getPrizeUrl", getPrizeUrl);
        bundle2.putInt("position", position);
        prizeFragment.setArguments(bundle2);

        list.add(achievementFragment);

        // The prize page and the tab bar are only shown when a prize exists
        if (getIsPrize != null && "1".equals(getIsPrize)) {
            linear_rb.setVisibility(View.VISIBLE);
            list.add(prizeFragment);
        } else {
            linear_rb.setVisibility(View.GONE);
        }

        // Page 1 opens first only when getIsAchieve is "1" and the prize page was added; e.g.
        // getIsPrize "1" and getIsAchieve "1" give a list of size 2 and selViewPager 1, while
        // getIsPrize "0" forces 0 whatever getIsAchieve says.
        if (getIsAchieve != null && getIsAchieve.equals("1") && list.size() > 1) {
            selViewPager = 1;
        } else {
            selViewPager = 0;
        }


        viewpager.setAdapter(new SelcectPagerAdapter(getSupportFragmentManager(), list));
        viewpager.setCurrentItem(selViewPager);
        // Styles the tabs for the starting page directly; later changes restyle them through
        // onPageSelected.
        setTiltleTextState(selViewPager == 1);

    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
    }

    @Override
    protected void initListeners() {

        mainTopLeft.setOnClickListener(this);
        mainTopRight.setOnClickListener(this);
        btnAchievement.setOnClickListener(this);
        btnClassjob.setOnClickListener(this);
        // Keeps selViewPager in step with swipes and tab taps, so back handling always follows the
        // visible page.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selViewPager = position;
                setTiltleTextState(position == 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * True styles the prize tab as selected, shows its underline and hides the top-right view;
     * false does the reverse for the achievement tab. Underlines use INVISIBLE, so the space they
     * take in the layout is kept.
     */
    protected void setTiltleTextState(boolean isSelectSupport) {
        if (isSelectSupport) {
            mainTopRight.setVisibility(View.GONE);
            btnClassjob.setTextColor(getResources().getColor(R.color.comference_black_text_n));
            btnAchievement.setTextColor(getResources().getColor(R.color.color_text_999999));
            viewAchievement.setVisibility(View.INVISIBLE);
            viewClassjob.setVisibility(View.VISIBLE);
        } else {
            mainTopRight.setVisibility(View.VISIBLE);
            btnClassjob.setTextColor(getResources().getColor(R.color.color_text_999999));
            btnAchievement.setTextColor(getResources().getColor(R.color.comference_black_text_n));
            viewAchievement.setVisibility(View.VISIBLE);
            viewClassjob.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.main_top_left:
                // On the prize page the web view handles going back first
                if (selViewPager == 0) {
                    goFinish();
                } else {
                    prizeFragment.webGoBackJudge();
                }
                break;
            case R.id.main_top_right:
                // Type 0: closing the dialog only dismisses it and leaves the activity open.
                changeNameDialog(0);
                break;
            case R.id.btn_achievement:
                viewpager.setCurrentItem(0);
                break;
            case R.id.btn_classjob:
                // With no prize page the tab bar is hidden, so this tab is only reachable when
                // page 1 exists.
                viewpager.setCurrentItem(1);
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On page 0 the activity finishes, otherwise the prize fragment decides and answers
        // through isHaveGoBack. Back is consumed here, and every other key event is passed to
        // super.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            if (selViewPager == 0) {
                goFinish();
            } else {
                prizeFragment.webGoBackJudge();
            }
            return true;
      }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Closes the page, reporting a result if the name was changed
     */
    private void goFinish() {
        // The extra is only set when a name was accepted and not cleared by a failed update;
        // otherwise the caller gets the default result.
        if (changeName != null && !"".equals(changeName)) {
            Intent intent = new Intent();
            intent.putExtra("changeName", false);
            setResult(RESULT_OK, intent);
        }
        finish();
    }


    /**
     * Shows the dialog for editing the name on the certificate
     */
    private void changeNameDialog(final int type) {
        // Type 1 makes the close icon also finish the activity, and type 0 only dismisses. Each
        // call builds a new dialog and replaces nameDialog. Nothing is shown when
        // Utils.isActivityFinished reports true.
        if (!Utils.isActivityFinished(context)) {
            nameDialog = new Dialog(context, R.style.dlg_priority);
            final View dailog = LayoutInflater.from(context).inflate(R.layout.achievement_edit_namedailog_layout,
                    null);
            nameDialog.setContentView(dailog);
            // Touching outside does not cancel, so only the close icon or a valid submit dismisses
            // the dialog.
            nameDialog.setCanceledOnTouchOutside(false);
            TextView tv_submit = (TextView) dailog.findViewById(R.id.tv_submit);
            final EditText edit = (EditText) dailog.findViewById(R.id.edit);
            ImageView img_close = (ImageView) dailog.findViewById(R.id.img_close);

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.img_close:
                            if (nameDialog != null) {
                                nameDialog.dismiss();
                            }
                            if (type == 1) {
                                finish();
                            }
                            break;
                        case R.id.tv_submit:
                            // The trimmed input is checked by FormatCheckUtils.isNameAchievement;
                            // on failure the field shows the error and the dialog stays open.
                            final String name = edit.getText().toString().trim();
                            boolean matches = FormatCheckUtils.isNameAchievement(name);
                            if (!matches) {
                                edit.setError(getResources().getString(R.string.format_error_chinese9));
                                edit.requestFocus();
                                return;
                            }
                            // changeName is set before the request so onSuccess can pass it to the
                            // fragment; the dialog closes without waiting for the reply.
                            changeName = name;
                            changeNameToService();
                            if (nameDialog != null) {
                                nameDialog.dismiss();
                            }
                            break;
                        default:
                            nameDialog.dismiss();
                            break;
                    }
                }
            };
            tv_submit.setOnClickListener(clickListener);
            img_close.setOnClickListener(clickListener);

            nameDialog.show();
        }
    }


    /**
     * Sends the new name to the server
     */
    private void changeNameToService() {
        // The parameters are encrypted into one string by AESOperator and signed with an MD5 of
        // that string plus a fixed suffix. The encrypted string, the signature and the stored
        // token go to updateTrueName.
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", ("" + memberId));
        params.put("trueName", ("" + changeName));

        AESOperator.getInstance();
        String enc = AESOperator.enc(params);
        String encryptMsg = MD5Util.MD5Encode(enc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v4/mobile/updateTrueName.mo?" + "params=" + enc + "&sign=" + encryptMsg;
        // The request runs on an io thread and its callbacks on the main thread, so they can touch
        // views and show toasts; the disposable joins the activity's disposables.
        RetrofitClient.getInstance(context).getApiService().updateTrueName(enc, encryptMsg, StoreUtils.getProperty(context, "token"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        dismissProgressDialog();
                        // Return code "0" counts as success; any other code shows the server's
                        // message and clears changeName, so goFinish reports no result.
                        if ("0".equals(responseData.getReturnCode())) {
                            MessageEvent messageEvent = new MessageEvent("changeNameSuccess");
                            EventBus.getDefault().post(messageEvent);
                            achievementFragment.setChangeName(changeName);
                        } else {
                            showToast(responseData.getReturnMsg());
                            changeName = null;
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // Network or parse failures also clear changeName, without showing a
                        // toast.
                        changeName = null;
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void isHaveGoBack(boolean isHave) {
        if (isHave) {
            prizeFragment.webGoBackDo();
        } else {
            goFinish();
        }
    }

    @Override
    public void showchangeNameDialog(boolean result) {
        LogUtil.e("dddddddddd", result + "sadasd");
        if (result) {
            changeNameDialog(1);
        }
    }
}
