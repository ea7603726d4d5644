/*
 * Screen where a user applies to move to another class. onCreate reads a DataBean extra, binds the
 * views, then fills the header and candidate grid and preselects the first candidate. Click
 * listeners write the shared fields chooseType, targetMoocClassId, currentClassName and content.
 * The confirm button opens a dialog, and that dialog's own confirm calls requestDataToService,
 * which reads those fields. On a "0" reply the screen toasts, finishes and reopens MainUI.
 */
package com.hyphenate.chatuidemo.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chatuidemo.domain.ApplyChangeClassBean;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zalletra.adapters.ApplyChangClassGridViewAdapter;
import com.zalletra.main.MainUI;
import com.zalletra.main.R;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.view.MyGridView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 申请调班界面
 */
public class AllowChageClassActivity extends BaseActivity implements View.OnClickListener {


    private Context mContext;

    private ImageButton main_top_left;
    private TextView main_top_title;
    private RelativeLayout rl_choose_type_1;
    private RelativeLayout rl_choose_type_2;
    private ImageView iv_choose_type_1;
    private ImageView iv_choose_type_2;
    private TextView tv_current_classname;
    private MyGridView mgr_choose_talk_time;
    private EditText et_write_content;
    private Button btn_sure;

    private DialogProgressHelper dialogProgressHelper;
    /**
     * Only "0" or "1" is ever written here. The value is sent verbatim as isTempSwitchClass and
     * picks the wording in the confirm dialog.
     */
    private String chooseType = "0"; //0：永久调班  1：临时调班
    /**
     * initData overwrites this with the bean's moocClassId, and it is sent as moocClassId.
     */
    private String currentClassId = "0";
    private String targetMoocClassId = "";   //目标班级ID
    /**
     * Set from the grid tap or the first candidate. It is shown only in the confirm dialog; the ID
     * actually sent is targetMoocClassId.
     */
    private String currentClassName = "";  //目标班级名称
    /**
     * Both values are loaded from StoreUtils in initData. regNumber is sent as memberId, and token
     * is appended to the URL outside the encrypted params.
     */
    private String regNumber = "";//登录默认账户
    private String token = "";//登录token

    /**
     * initData replaces this with the bean's own list. The adapter and the item-click lookup
     * therefore work on the same list object, so grid positions match.
     */
    private List<ApplyChangeClassBean.DataBean.AccordMoocClassBean> list = new ArrayList<ApplyChangeClassBean.DataBean.AccordMoocClassBean>();//申请调班适用列表
    private ApplyChangeClassBean.DataBean dataBean;//数据源
    private ApplyChangClassGridViewAdapter applyChangClassGridViewAdapter;
    private String classDate;
    /**
     * Captured when the screen's confirm is pressed, so the reason sent is what was typed at that
     * moment.
     */
    private String content;//说明原因

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // getIntentData must run before initData, because initData dereferences the dataBean it
        // sets.
        setContentView(R.layout.activity_allow_change_class);
        getIntentData();
        initView();
        initData();
    }

    private void getIntentData() {
        // The cast requires the caller to put a DataBean under the key "dataList".
        dataBean = (ApplyChangeClassBean.DataBean) getIntent().getSerializableExtra("dataList");
        if (dataBean == null) {
        }
    }

    private void initView() {
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_title = (TextView) findViewById(R.id.main_top_title);

        rl_choose_type_1 = (RelativeLayout) findViewById(R.id.rl_choose_type_1);
        rl_choose_type_2 = (RelativeLayout) findViewById(R.id.rl_choose_type_2);
        iv_choose_type_1 = (ImageView) findViewById(R.id.iv_choose_type_1);
        iv_choose_type_2 = (ImageView) findViewById(R.id.iv_choose_type_2);
        tv_current_classname = (TextView) findViewById(R.id.tv_current_classname);
        mgr_choose_talk_time = (MyGridView) findViewById(R.id.mgr_choose_talk_time);
        et_write_content = (EditText) findViewById(R.id.et_write_content);
        btn_sure = (Button) findViewById(R.id.btn_sure);


        rl_choose_type_1.setOnClickListener(this);
        rl_choose_type_2.setOnClickListener(this);
        main_top_title.setText("申请调班");
        main_top_left.setOnClickListener(this);
        btn_sure.setOnClickListener(this);

        mgr_choose_talk_time.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Looks up the tapped position in the bean's list, e.g. position 2 selects the
                // third candidate. setSelection lets the adapter mark it.
                ApplyChangeClassBean.DataBean.AccordMoocClassBean accordMoocClassBean = dataBean.getAccordMoocClass().get(position);
                currentClassName = accordMoocClassBean.getName();
                targetMoocClassId = accordMoocClassBean.getMoocClassId();
                applyChangClassGridViewAdapter.setSelection(position);
            }
        });

        // While a finger is down or moving, the parent is told not to intercept, so the multi-line
        // text box can scroll itself. The block is released on UP. Returning false still lets the
        // EditText handle the event.
        et_write_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
    }

    private void initData() {
        //默认选中第一条 存入当前班级，目标班级
        regNumber = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(mContext, "token");
        classDate = dataBean.getClassDate();
        // Renders the class date in bold teal inside brackets.
        Spanned str = Html.fromHtml("你当前班级为<font color=#0dadbb><b>【" + classDate + "】</b></font>");
        tv_current_classname.setText(str);
        list = dataBean.getAccordMoocClass();
        applyChangClassGridViewAdapter = new ApplyChangClassGridViewAdapter(mContext, list);
        mgr_choose_talk_time.setAdapter(applyChangClassGridViewAdapter);
        currentClassId = dataBean.getMoocClassId();

        // Defaults the target to the first entry, so confirming without tapping the grid still
        // sends a target ID; an empty accordMoocClass leaves no default.
        if (!list.isEmpty()) {
            // Defaults name and ID to the first candidate, so the dialog and the request have a
            // target even without a tap.
            currentClassName = list.get(0).getName();
            targetMoocClassId = list.get(0).getMoocClassId();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                // trim makes a whitespace-only reason count as empty: the toast shows and no
                // dialog opens.
                content = et_write_content.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    AbDialogUtil.addToastView(mContext, "请输入调班理由", Toast.LENGTH_SHORT);
                } else {
                    showSelectSuccessDialog();
                }
                break;
            case R.id.main_top_left:
                finish();
                break;
            // Each type branch sets chooseType and swaps both backgrounds and both icons, so only
            // one tile looks chosen.
            case R.id.rl_choose_type_1:
                chooseType = "0";
                rl_choose_type_1.setBackgroundResource(R.drawable.bg_apply_change_class_press);
                rl_choose_type_2.setBackgroundResource(R.drawable.bg_apply_change_class_nomal);
                iv_choose_type_1.setImageResource(R.drawable.tu_quntiao_xuanze);
                iv_choose_type_2.setImageResource(R.drawable.tu_quntiao_weixuanze);
                break;
            case R.id.rl_choose_type_2:
                chooseType = "1";
                rl_choose_type_1.setBackgroundResource(R.drawable.bg_apply_change_class_nomal);
                rl_choose_type_2.setBackgroundResource(R.drawable.bg_apply_change_class_press);
                iv_choose_type_1.setImageResource(R.drawable.tu_quntiao_weixuanze);
                iv_choose_type_2.setImageResource(R.drawable.tu_quntiao_xuanze);
                break;
            default:
                break;
        }
    }

    /**
     * 判断是否确认选择
     */
    private Dialog exitDialog;

    private void showSelectSuccessDialog() {
        // A new dialog is built on every press; exitDialog always points to the latest one.
        exitDialog = new Dialog(this, R.style.dlg_priority);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog_choose_success_class, null);
        exitDialog.setContentView(dialogView);
        exitDialog.setCancelable(true);
        TextView tv1 = (TextView) dialogView.findViewById(R.id.tv1);
        TextView tv2 = (TextView) dialogView.findViewById(R.id.tv2);
        Spanned text = null;
        Spanned text1 = null;
        if (chooseType.equals("0")) {
            //永久调班
            text = Html.fromHtml("你选择的是<font color=#0aaebd><b>【永久调班】</b></font>");
        } else {
            //临时调班
            text = Html.fromHtml("你选择的是<font color=#0aaebd><b>【临时调班】</b></font>");
        }

        // Shows the grid choice, or the first candidate if none was tapped.
        text1 = Html.fromHtml("调整到<font color=#0aaebd><b>" + currentClassName + "</b></font>");
        tv1.setText(text);
        tv2.setText(text1);

        Button btn_quit = (Button) dialogView.findViewById(R.id.btn_quit);
        Button btn_sure = (Button) dialogView.findViewById(R.id.btn_sure);

        // One listener serves both buttons and dismisses the dialog in every branch; only btn_sure
        // goes on to send. That button shares its ID with the screen's button but is handled here,
        // not by the activity's onClick.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_quit:
                        if (exitDialog != null) {
                            exitDialog.dismiss();
                        }
                        break;
                    case R.id.btn_sure:
                        if (exitDialog != null) {
                            exitDialog.dismiss();
                        }
                        requestDataToService();
                        break;
                    default:
                        if (exitDialog != null) {
                            exitDialog.dismiss();
                        }
                        break;
                }
            }
        };

        btn_quit.setOnClickListener(clickListener);
        btn_sure.setOnClickListener(clickListener);
        exitDialog.show();
    }

    /**
     * 联网申请调班
     */
    private void requestDataToService() {
        // The progress dialog is closed in both the success and failure callbacks.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(mContext, null);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", regNumber);
        map.put("moocClassId", currentClassId);
        map.put("description", content);
        map.put("isTempSwitchClass", chooseType);
        map.put("targetMoocClassId", targetMoocClassId);

        // The five fields are encrypted into one string by AESOperator.enc. The sign is the MD5,
        // in UTF-8, of that string with the key appended.
        AESOperator allClassAesOperator = AESOperator.getInstance();
        String ensc = allClassAesOperator.enc(map);
        String key = "YOUR_SIGN_KEY";
        String md5 = ensc + key;
        String sign = MD5Util.MD5Encode(md5, "UTF-8");
        // Request is a GET with params, sign and token as query parameters.
        String httpUrl = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mobile/swith_class/switch_mooc_class.mo" + "?params=" + ensc
                + "&sign=" + sign + "&token=" + token;
        LogUtil.e("respose", currentClassId + "/" + chooseType + "/" + targetMoocClassId);

        HttpUtils http = new HttpUtils();
        // Sets a short xUtils cache expiry for this request.
        http.configCurrentHttpCacheExpiry(200);
        http.send(HttpRequest.HttpMethod.GET, httpUrl, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String response = responseInfo.result;
                LogUtil.e("respose", response);
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                try {
                    JSONObject object = new JSONObject(response);
                    // Only returnCode "0" falls through. Any other code, or a missing one
                    // (optString gives null), toasts returnMsg and keeps the screen open.
                    if (!"0".equals(object.optString("returnCode", null))) {
                        AbDialogUtil.addToastView(mContext, object.optString("returnMsg", null), Toast.LENGTH_SHORT);
                        return;
                    }
                } catch (JSONException e) {
                    // A body that is not JSON is reported as a network error and the user stays on
                    // the screen.
                    AbDialogUtil.addToastView(mContext, "网络异常", Toast.LENGTH_SHORT);
                    return;
                }
                AbDialogUtil.addToastView(mContext, "调班成功", Toast.LENGTH_SHORT);
                // Closes this screen, then opens MainUI with currentItem 1.
                finish();
                Intent intent = new Intent(mContext, MainUI.class);
                intent.putExtra("currentItem", 1);
                startActivity(intent);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // On transport failure the screen stays open with its inputs intact, so confirming
                // again retries.
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                AbDialogUtil.addToastView(mContext, "网络异常", Toast.LENGTH_SHORT);
            }
        });
    }
}
