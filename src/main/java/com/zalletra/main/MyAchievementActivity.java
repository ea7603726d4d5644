/*
 * Shows two pager tabs, achievements and class jobs, filled from a single encrypted, signed
 * myAchievementList request made in getDateForService. The response decides whether a real name is
 * missing, and AchievementFragment is told so. When the fragment asks for the name through
 * showTruenamePop, this activity remembers the value it passes, opens a dialog that validates the
 * name, and sends it with updateTrueName. After a successful update the fragment learns that the
 * name is present and gets back the remembered value through setJumpToActivity. Tab highlighting
 * follows the pager's selected page, and the tab buttons only change the page.
 */
package com.zalletra.main;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalletra.adapters.SelcectPagerAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.AchievementBean;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.fragment.AchievementFragment;
import com.zalletra.fragment.ClassJobFragment;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.FormatCheckUtils;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public class MyAchievementActivity extends BaseActivity implements AchievementFragment.AchieveShowPopInterface {

    /**
     * The annotated views are assigned by the MyAchievementActivity_ViewBinding constructor, so
     * these fields cannot be private.
     */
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
     * These two fragment references are kept so that network callbacks can push data into them
     * directly.
     */
    private AchievementFragment achievementFragment;

    private ClassJobFragment classJobFragment;
    /**
     * The order of this list sets the pager indexes: 0 is achievements and 1 is class jobs.
     */
    private ArrayList<Fragment> list;
    private String memberId = "";
    private String token = "";
    /**
     * The most recent dialog built by changeNameDialog; each call replaces it with a new one.
     */
    private Dialog nameDialog;
    /**
     * True when the server reports no real name, meaning a name still has to be entered.
     */
    private boolean isTrueName = false;
    /**
     * The value last passed to showTruenamePop, handed back to the fragment after a successful
     * name update.
     */
    private int fragmentPos = 0;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_achievement;
    }

    @Override
    protected void bindViews() {
        mainTopTitle.setText("我的成就");
        // The right header button is hidden, so the name dialog is normally reached through
        // showTruenamePop.
        mainTopRight.setVisibility(View.GONE);
        mainTopRight.setText("设置");
    }

    @Override
    protected void initViews() {
        achievementFragment = new AchievementFragment();
        classJobFragment = new ClassJobFragment();

        list = new ArrayList<>();
        list.add(achievementFragment);
        list.add(classJobFragment);

        SelcectPagerAdapter adapter = new SelcectPagerAdapter(getSupportFragmentManager(), list);
        viewpager.setAdapter(adapter);

    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // memberId and token are loaded here before the first request, and putDataToServic reuses
        // both later.
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        pullDataForService();
    }

    private void pullDataForService() {
        showProgressDialog();
        // The request is built as in the class-list screen: {memberId} is AES-encrypted, and the
        // sign is the UTF-8 MD5 of the cipher text plus a fixed suffix.
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", memberId + "");
        String ensc = AESOperator.getInstance().enc(map);

        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mobile/achievement/my_achievement_list.mo" + "?params=" + ensc + "&sign=" + sign + "&token=" + token;

        RetrofitClient.getInstance(context).getApiService().myAchievementList(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<AchievementBean>() {
                    @Override
                    public void onSuccess(AchievementBean achievementBean) {
                        dismissProgressDialog();
                        // A null response returns right after dismissing the progress dialog.
                        if (achievementBean == null)
                            return;
                        if (achievementBean.getReturnCode().equals("0")) {
                            // Example: a trueName of null or "" sets isTrueName to true, while
                            // "Li" sets it to false.
                            if (achievementBean.getData().getTrueName() == null || achievementBean.getData().getTrueName().equals(""))
                                isTrueName = true;
                            else
                                isTrueName = false;
                            achievementFragment.setIsTrueName(isTrueName);

                            // The member list goes to the achievement tab and the class list to
                            // the class-job tab. Both come from the same response.
                            achievementFragment.setData(achievementBean.getData().getMemberList());
                            classJobFragment.setData(achievementBean.getData().getClassList());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        dismissProgressDialog();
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
    protected void initListeners() {
        mainTopLeft.setOnClickListener(this);
        mainTopRight.setOnClickListener(this);
        btnAchievement.setOnClickListener(this);
        btnClassjob.setOnClickListener(this);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 1 highlights the class-job tab, and any other page highlights the
                // achievement tab.
                setTiltleTextState(position == 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Passing true styles the class-job tab as selected, with dark text and a visible indicator,
     * and greys the achievement tab. INVISIBLE keeps each indicator's space, so the tabs do not
     * shift.
     */
    protected void setTiltleTextState(boolean isSelectSupport) {
        if (isSelectSupport) {
            btnClassjob.setTextColor(getResources().getColor(R.color.comference_black_text_n));
            btnAchievement.setTextColor(getResources().getColor(R.color.color_text_777777));
            viewAchievement.setVisibility(View.INVISIBLE);
            viewClassjob.setVisibility(View.VISIBLE);
        } else {
            btnClassjob.setTextColor(getResources().getColor(R.color.color_text_777777));
            btnAchievement.setTextColor(getResources().getColor(R.color.comference_black_text_n));
            viewAchievement.setVisibility(View.VISIBLE);
            viewClassjob.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_achievement:
                // The tab buttons only move the pager. Their styling is applied by onPageSelected,
                // which fires when the page actually changes.
                viewpager.setCurrentItem(0);
                break;
            case R.id.btn_classjob:
                viewpager.setCurrentItem(1);
                break;
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_top_right:
                changeNameDialog();
                break;
        }
    }

    /**
     * 修改用户真实姓名
     */
    public void changeNameDialog() {
        // The dialog is built only if Utils.isActivityFinished reports false, since showing a
        // dialog on a finished activity's window fails.
        if (!Utils.isActivityFinished(context)) {
            nameDialog = new Dialog(context, R.style.dlg_priority);
            View view = LayoutInflater.from(context).inflate(R.layout.achievement_edit_namedailog_layout, null);
            nameDialog.setContentView(view);
            TextView tv_submit = (TextView) view.findViewById(R.id.tv_submit);
            final EditText edit = (EditText) view.findViewById(R.id.edit);
            ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.tv_submit://保存
                            String name = edit.getText().toString().trim();
                            // An invalid name sets an error on the field and refocuses it, and
                            // returning here keeps the dialog open.
                            if (!FormatCheckUtils.isNameAchievement(name)) {
                                edit.setError(getResources().getString(R.string.format_error_chinese9));
                                edit.requestFocus();
                                return;
                            } else {
                                // The request is sent and the dialog dismissed at once. A server
                                // rejection later shows as a toast after the dialog is gone.
                                putDataToServic(name);
                                if (nameDialog != null)
                                    nameDialog.dismiss();
                            }
                            break;
                        case R.id.img_close://关闭当前dialog
                            if (nameDialog != null)
                                nameDialog.dismiss();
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
     * 完善用户真实姓名
     */
    private void putDataToServic(String name) {
        // Sends memberId and the new trueName, encrypted and signed the same way as the list
        // request, along with the stored token.
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", memberId + "");
        map.put("trueName", name + "");
        String ensc = AESOperator.getInstance().enc(map);

        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v4/mobile/updateTrueName.mo" + "?params=" + ensc + "&sign=" + sign;

        RetrofitClient.getInstance(context).getApiService().updateTrueName(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        dismissProgressDialog();
                        if (responseData.getReturnCode().equals("0")) {
                            // On success the fragment is told a name now exists and receives
                            // fragmentPos, and the name is saved under the "user" property.
                            achievementFragment.setIsTrueName(false);

                            achievementFragment.setJumpToActivity(fragmentPos);
                            StoreUtils.setProperty(context, "user", name);
                        } else
                            showToast(responseData.getReturnMsg());
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        dismissProgressDialog();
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
    public void showTruenamePop(int num) {
        fragmentPos = num;
        changeNameDialog();

    }
}
