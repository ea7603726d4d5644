/*
 * Builds the personal-center screen: it swaps between a logged-in panel and a login prompt, fills
 * the name, reading energy value, avatar and class count from stored properties, and refreshes the
 * energy value from the server. The context and regNumber fields are filled when the view is
 * created and are read by every later step. A scroll listener fades a title bar in over the first
 * few pixels of scroll. Taps on the bound views go to one dispatcher that opens a target screen,
 * or LoginActivity when no member id is stored. Repeated taps on one label open a password dialog
 * that leads to an environment-switch screen.
 */
package com.zalletra.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.mobstat.StatService;
import com.nineoldandroids.view.ViewHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.ResponseSignUpBean;
import com.zalletra.main.ChageEnvironmentAtivity;
import com.zalletra.main.DownloadActivity;
import com.zalletra.main.InviteCashBackActivity;
import com.zalletra.main.ModifyDataActivity;
import com.zalletra.main.MoreSchoolListActivity;
import com.zalletra.main.MyAchievementActivity;
import com.zalletra.main.MyCenterActivity;
import com.zalletra.main.MyDingdanActivityNew;
import com.zalletra.main.MyIntegralActivity;
import com.zalletra.main.MyVoucherActivity;
import com.zalletra.main.MyenergyValueActivity;
import com.zalletra.main.R;
import com.zalletra.main.SighInRecordActivity;
import com.zalletra.main.UserProfileLineActivity;
import com.zalletra.main.YueliAllActiivty;
import com.zalletra.main.corrrctJob.activity.JobCurrentAndCommentActivity;
import com.zalletra.main.corrrctJob.activity.StatisticalClassListActivity;
import com.zalletra.main.loginAndRegset.LoginActivity;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.CircleImageView;
import com.zalletra.view.MyScrollView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class MineFragment extends BaseFragment {

    /**
     * Activity captured when the view is created; all storage reads, intents, dialogs and bitmaps
     * use it, so any method that runs before onCreateCustomerView would get null here.
     */
    private Context context;
    @BindView(R.id.iv_bg_mine1)
    ImageView ivBgMine1;
    @BindView(R.id.iv_bg_mine2)
    ImageView ivBgMine2;
    @BindView(R.id.iv_author)
    CircleImageView ivAuthor;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_read_count)
    TextView tvReadCount;
    @BindView(R.id.sv_mine)
    MyScrollView scrollView;
    @BindView(R.id.tv_class_count)
    TextView tvClassCount;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_title)
    LinearLayout linearTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ll_loginend)
    LinearLayout llLoginend;
    @BindView(R.id.ll_logining)
    LinearLayout llLogining;
    @BindView(R.id.tv_mine_fanxian)
    TextView tvMineFanxian;
    @BindView(R.id.ll_mine_classstatistics)
    LinearLayout llMineClasstatistics;
    @BindView(R.id.view_class_statistic)
    View viewClassStatistic;

    @BindView(R.id.ll_mine_dianping)
    LinearLayout llMineDianping;

    /**
     * Counts taps on tv_change_noval; nothing in this class resets it, so once it reaches six
     * every further tap goes through the environment check.
     */
    private int clickNum = 0;
    /**
     * Compared with the trimmed text entered in showEditPassDialog; a match unlocks
     * ChageEnvironmentAtivity.
     */
    private String password = "DEV_MODE_PASSWORD_PLACEHOLDER";

    /**
     * Cached member id; passed to UserProfileLineActivity and encrypted into the mall URL, so it
     * reflects the value read at creation or at the last onResume.
     */
    private String regNumber;
    Unbinder unbinder;
    /**
     * Scroll distance in pixels over which the title bar goes from transparent to opaque; computed
     * once from 5 dp.
     */
    private float scaleTileVale = 0;

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        // regNumber is read when the view is created and read again in onResume.
        // isLogin, by contrast, reads storage on every call.
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        scaleTileVale = Utils.dipToPx(context, 5);
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read here so that a login or logout made in another screen while this fragment was
        // paused is picked up before any click handler uses the cached id.
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        if (isLogin()) {
            // The request is asynchronous, so the stored energy value set below shows first and is
            // replaced when the server answers.
            getDataValue();
            llLoginend.setVisibility(View.VISIBLE);
            llLogining.setVisibility(View.GONE);
            String nickName = StoreUtils.getProperty(context, "user");
            tvName.setText(nickName);

            String totalPowerValue = StoreUtils.getProperty(context, "totalPowerValue");
            // A missing or empty stored value shows as zero rather than a bare suffix.
            if (TextUtils.isEmpty(totalPowerValue)) {
                tvReadCount.setText("0阅读能量值");
            } else {
                tvReadCount.setText(totalPowerValue + "阅读能量值");
            }
            String path = StoreUtils.getProperty(context, "tupianlujin");// 显示头像
            // Null or empty path falls back to the gray placeholder drawable instead of asking
            // ImageLoader to load nothing.
            if (path != null && !path.equals("")) {
                ImageLoader.getInstance().displayImage(path, ivAuthor);
            } else {
                ivAuthor.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.tu_zhanweitu_houzi_gray));
            }
            String classCount = StoreUtils.getProperty(context, "classCount");
            // Only an empty string or "0" map to "0个"; any other stored text is shown followed by
            // the suffix.
            if ("".equals(classCount) || "0".equals(classCount)) {
                tvClassCount.setText("0个");
            } else {
                tvClassCount.setText(classCount + "个");
            }
        } else {
            // Logged-out state: the login prompt replaces the profile panel, and the avatar is
            // reset so a previously shown picture does not stay on screen.
            llLoginend.setVisibility(View.GONE);
            llLogining.setVisibility(View.VISIBLE);
            ivAuthor.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.tu_zhanweitu_houzi_gray));
        }
    }

    @Override
    protected void bindViews(View view) {
        // The title bar starts hidden; only the scroll listener makes it visible again.
        linearTitle.setVisibility(View.GONE);
        ivBgMine1.setImageBitmap(ImageUtil.readBitMap(context, R.mipmap.bg_mine_1));
        ivBgMine2.setImageBitmap(ImageUtil.readBitMap(context, R.mipmap.bg_mine_2));
    }

    @Override
    protected void initViews() {
        // The class-statistics entry and its divider are shown only when the stored flag is
        // exactly "1"; otherwise their visibility is left as the layout declares.
        String readingGuide = StoreUtils.getProperty(context, "isReadingGuide");
        if (readingGuide != null && "1".equals(readingGuide)) {
            llMineClasstatistics.setVisibility(View.VISIBLE);
            viewClassStatistic.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListeners() {
        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Alpha follows scroll position in three ranges. With scaleTileVale at 10 px:
                // scrollY 0 or less gives alpha 0 and hides bar and line; scrollY 4 gives 4/10 =
                // 0.4 with the bar shown and the line hidden; scrollY 15 gives alpha 1 with both
                // shown.
                float scaleTv = 0;
                if (scrollY <= 0) {
                    scaleTv = 0f;
                    viewLine.setVisibility(View.GONE);
                    linearTitle.setVisibility(View.GONE);
                } else {
                    if (scrollY < scaleTileVale) {
                        scaleTv = (float) scrollY / scaleTileVale;
                        viewLine.setVisibility(View.GONE);
                        linearTitle.setVisibility(View.VISIBLE);

                    } else {
                        scaleTv = 1;
                        viewLine.setVisibility(View.VISIBLE);
                        linearTitle.setVisibility(View.VISIBLE);
                    }
                }
                // The same alpha goes on both the title text and its container, so the text fades
                // along with its background.
                ViewHelper.setAlpha(tvTitle, scaleTv);
                ViewHelper.setAlpha(linearTitle, scaleTv);
                LogUtil.e("scaleTv", "//" + scaleTv);
            }
        });
    }

    /**
     * Clicks on the bound views arrive through onViewClicked instead.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * ButterKnife routes every listed id here. Most cases follow one pattern: open the target when
     * isLogin is true, otherwise open LoginActivity with currentItem 4. The statistic event after
     * a case is recorded whether or not the user is logged in.
     */
    @OnClick({R.id.tv_name, R.id.tv_read_count, R.id.iv_author,
            R.id.tv_change_noval, R.id.tv_mine_fanxian, R.id.tv_mine_jifenmap, R.id.ll_mine_checkin,
            R.id.ll_mine_dianping, R.id.tv_mine_daijinquan,
            R.id.tv_mine_jifen, R.id.tv_mine_login, R.id.ll_mine_class, R.id.ll_mine_energy,
            R.id.ll_mine_chengjiu, R.id.ll_mine_download, R.id.ll_mine_orders, R.id.ll_mine_comment,
            R.id.ll_mine_setting, R.id.ll_mine_classstatistics})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_mine_checkin:
                if (isLogin()) {
                    startActivity(new Intent(context, SighInRecordActivity.class));
                } else {
                    startActivity(new Intent(context, LoginActivity.class).putExtra("currentItem", 4));
                }
                Utils.statisticMTA(context, "YSX_personal_center_data", "btn_click_type", "B9_个人_读书签到");
                break;
            case R.id.tv_change_noval:
                // From the sixth tap on, the stored chageEnvironment value decides: empty means
                // the password has not been entered yet, so the dialog appears; otherwise the
                // environment screen opens directly.
                clickNum = clickNum + 1;
                if (clickNum >= 6) {
                    if (TextUtils.isEmpty(StoreUtils.getProperty(context, "chageEnvironment"))) {
                        showEditPassDialog();
                    } else {
                        startActivity(new Intent(context, ChageEnvironmentAtivity.class));
                    }
                }
                break;
            case R.id.iv_author:
                if (!isLogin()) {
                    startActivity(new Intent(context, LoginActivity.class).putExtra("currentItem", 4));
                } else {
                    // Uses the cached regNumber, not a fresh read; isLogin has just confirmed a
                    // stored id exists.
                    startActivity(new Intent(context, UserProfileLineActivity.class).putExtra("userMemberId", regNumber));
                }
                break;
            case R.id.tv_mine_jifen:
                if (isLogin()) {
                    startActivity(new Intent(context, MyIntegralActivity.class));
                } else {
                    startActivity(new Intent(context, LoginActivity.class).putExtra("currentItem", 4));
                }
                Utils.statisticMTA(context, "YSX_personal_center_data", "btn_click_type", "A6_个人中心_我的成就");
                break;
            case R.id.tv_mine_jifenmap:
                if (isLogin()) {
                    String params;
                    // If encryption throws, the plain member id is used so the URL can still be
                    // built.
                    try {
                        AESOperator.getInstance();
                        params = AESOperator.enc(regNumber);
                    } catch (Exception e) {
                        e.printStackTrace();
                        params = regNumber;
                    }
                    String urlR = "https://c.mall.example/integral_mall.html?memberId=" + params + "&isSign=1";
                    Utils.isOldWebview(context,
                            urlR
                            , 9);
                } else {
                    startActivity(new Intent(context, LoginActivity.class).putExtra("currentItem", 4));
                }
                Utils.statisticMTA(context, "YSX_personal_center_data", "btn_click_type", "A6_个人中心_我的成就");
                break;
            case R.id.tv_mine_daijinquan:
                if (isLogin()) {
                    startActivity(new Intent(context, MyVoucherActivity.class));
                } else {
                    startActivity(new Intent(context, LoginActivity.class).putExtra("currentItem", 4));
                }
                Utils.statisticMTA(context, "YSX_personal_center_data", "btn_click_type", "A7_个人中心_代金券");
                break;
            case R.id.ll_mine_dianping:
                if (isLogin()) {
                    startActivity(new Intent(context, JobCurrentAndCommentActivity.class));
                } else {
                    startActivity(new Intent(context, LoginActivity.class).putExtra("currentItem", 4));
                }
                Utils.statisticMTA(context, "YSX_personal_center_data", "btn_click_type", "A5_个人中心_作业点评");
                break;
            case R.id.tv_mine_login:
                startActivity(new Intent(context, LoginActivity.class).putExtra("currentItem", 4));
                break;
            // These two entries open their screens with no login check.
            case R.id.tv_name:
                startActivity(new Intent(context, ModifyDataActivity.class));
                break;
            case R.id.tv_read_count:
                startActivity(new Intent(context, YueliAllActiivty.class));
                Utils.statisticMTA(context, "YSX_personal_center_data", "btn_click_type", "A4_个人中心_能量值");
                break;
            case R.id.ll_mine_orders:
                if (isLogin()) {
                    startActivity(new Intent(context, MyDingdanActivityNew.class));
                } else {
                    startActivity(new Intent(context, LoginActivity.class).putExtra("currentItem", 4));
                }
                Utils.statisticMTA(context, "YSX_personal_center_data", "btn_click_type", "B12_个人_课程订单");
                break;
            case R.id.tv_mine_fanxian:
                if (isLogin()) {
                    startActivity(new Intent(context, InviteCashBackActivity.class));
                } else {
                    startActivity(new Intent(context, LoginActivity.class).putExtra("currentItem", 4));
                }
                break;
            case R.id.ll_mine_classstatistics:
                if (isLogin()) {
                    startActivity(new Intent(context, StatisticalClassListActivity.class));
                } else {
                    startActivity(new Intent(context, LoginActivity.class).putExtra("currentItem", 4));
                }

                break;
            case R.id.ll_mine_class:
                if (isLogin()) {
                    startActivity(new Intent(context, MoreSchoolListActivity.class));
                } else {
                    startActivity(new Intent(context, LoginActivity.class).putExtra("currentItem", 4));
                }

                break;
            case R.id.ll_mine_energy:
                if (isLogin()) {
                    startActivity(new Intent(context, MyenergyValueActivity.class));
                } else {
                    startActivity(new Intent(context, LoginActivity.class).putExtra("currentItem", 4));
                }
                Utils.statisticMTA(context, "YSX_personal_center_data", "btn_click_type", "B8_个人_能量统计");
                break;
            case R.id.ll_mine_chengjiu:
                if (isLogin()) {
                    startActivity(new Intent(context, MyAchievementActivity.class));
                } else {
                    startActivity(new Intent(context, LoginActivity.class).putExtra("currentItem", 4));
                }
                Utils.statisticMTA(context, "YSX_personal_center_data", "btn_click_type", "A6_个人中心_我的成就");
                break;
            case R.id.ll_mine_comment:
                // The Baidu event is counted before launch and the other statistic after the try,
                // so the latter is recorded even when the launch fails.
                try {
                    StatService.onEvent(context, "shezhi_geigehaoping", "设置_给个好评", 1);
                    // Opens this package's store page; if no app handles market URIs,
                    // startActivity throws ActivityNotFoundException, which the catch absorbs
                    // instead of crashing.
                    Uri uri = Uri.parse("market://details?id=com.zalletra.main");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Utils.statisticMTA(context, "YSX_personal_center_data", "btn_click_type", "B14_设置_给个好评");

                break;
            case R.id.ll_mine_download:
                if (isLogin()) {
                    Intent intent = new Intent(context, DownloadActivity.class);
                    // The download screen receives type "0" as a string extra.
                    intent.putExtra("type", "0");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(context, LoginActivity.class).putExtra("currentItem", 4));
                }
                Utils.statisticMTA(context, "YSX_personal_center_data", "btn_click_type", "A8_个人中心_我的下载");
                break;
            case R.id.ll_mine_setting:
                if (isLogin()) {
                    startActivity(new Intent(context, MyCenterActivity.class));
                } else {
                    startActivity(new Intent(context, LoginActivity.class).putExtra("currentItem", 4));
                }
                Utils.statisticMTA(context, "YSX_personal_center_data", "btn_click_type", "B13_个人_设置");
                break;
        }
    }

    /**
     * Reads storage on every call rather than using the cached field, so it reflects a login made
     * elsewhere immediately; any non-empty stored id counts as logged in.
     */
    public boolean isLogin() {
        String regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        if (TextUtils.isEmpty(regNumber)) {
            return false;
        }
        return true;
    }

    /**
     * Sends the stored member id as an AES-encrypted map with an MD5 signature over the ciphertext
     * plus a key. It calls getIsCheck on the IO scheduler and delivers the result on the main
     * thread, so the callbacks can touch views directly.
     */
    private void getDataValue() {
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", StoreUtils.getProperty(context, "KEY_REG_NUMBER"));
        String ensc;
        AESOperator.getInstance();
        ensc = AESOperator.enc(map);
        String md5sign = MD5Util.MD5Encode(ensc + "MD5_SIGN_KEY_PLACEHOLDER", "UTF-8");
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_ADDR)
                .getApiService()
                .getIsCheck(ensc, md5sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseSignUpBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        // The subscription is kept in the inherited disposables container, so the
                        // request's lifetime can be managed with the fragment's other
                        // subscriptions.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ResponseSignUpBean signUpBean) {
                        // Only returnCode "0" counts as success. The energy value is saved so the
                        // next onResume shows it before its own request returns, and the check-in
                        // flag becomes true for any data code other than "0".
                        if (signUpBean != null && signUpBean.getReturnCode().equals("0")) {
                            String totalPowerValue = signUpBean.getData().getTotalPowerValue();
                            StoreUtils.setProperty(context, "totalPowerValue", totalPowerValue);
                            tvReadCount.setText(totalPowerValue + "阅读能量值");
                            LogUtil.e("ddddd", signUpBean.getData().getTotalPowerValue() + "///");
                            StoreUtils.setIschecked(context, "isCheckIn", !"0".equals(signUpBean.getData().getCode()));
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // Failures are only logged; the label keeps the stored value set in
                        // onResume.
                        Log.e("dddddddd", msg + "//");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void showEditPassDialog() {
        // A bare EditText serves as the dialog body; its trimmed text is what gets compared.
        final EditText edit = new EditText(context);
        AlertDialog.Builder editDialog = new AlertDialog.Builder(context);
        editDialog.setTitle("开发者模式");
        editDialog.setView(edit);
        editDialog.setPositiveButton(getString(R.string.dialog_btn_confirm_text),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String trim = edit.getText().toString().trim();
                        // On a match the entered text is stored under chageEnvironment, so later
                        // taps skip this dialog. On a mismatch the entered text is shown in a
                        // toast. The builder's positive button closes the dialog after the click
                        // in either case.
                        if (trim.equals(password)) {
                            StoreUtils.setProperty(context, "chageEnvironment", trim);
                            startActivity(new Intent(context, ChageEnvironmentAtivity.class));
                            dialog.dismiss();
                        } else {
                            AbDialogUtil.addToastView(context, edit.getText().toString().trim(), Toast.LENGTH_SHORT);
                        }
                    }
                });
        editDialog.create().show();
    }
}
