/*
 * Lets a member ask to move from their current class to another one and sends that request to the
 * server. The class data comes in as a serializable intent extra, which fills the current-class
 * line and a grid of candidate classes. The target class, switch type and reason are kept in
 * fields and updated by grid taps, the two type rows and the confirm button. A non-empty reason
 * opens a summary dialog; its confirm button posts the encrypted, signed parameters through
 * Retrofit, and a return code of "0" goes back to the main screen. getDateForService reads
 * dataBean, which only getIntentDate sets.
 */
package com.zalletra.main;

import android.app.Dialog;
import android.content.Intent;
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

import com.zalletra.adapters.ApplyChangClassGridViewAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ApplyChangeClassBean;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.view.MyGridView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 允许调班页面
 */
public class AllowChageClassActivity extends BaseActivity {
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

	/**
	 * "0" is shown in the dialog as a permanent switch and any other value as a temporary one; it
	 * is sent unchanged as isTempSwitchClass.
	 */
	private String chooseType="0";
	/**
	 * Overwritten with dataBean's own class id in getDateForService, and sent as the class being
	 * left.
	 */
	private String currentClassId="0";
	/**
	 * Set by the preselection in getDateForService or by a grid tap; stays empty only when the
	 * candidate list is empty and nothing was tapped.
	 */
	private String targetMoocClassId="";
	/**
	 * Holds the name of the chosen target class, which the confirmation dialog shows.
	 */
	private String currentClassName = "";
	/**
	 * Both regNumber and token are read from StoreUtils in getDateForService and sent with the
	 * request.
	 */
	private String regNumber = "";

	/**
	 * Built anew on each confirm tap and dismissed by its own buttons.
	 */
	private Dialog exitDialog;
	private String	token= "";
	private DialogProgressHelper dialogProgressHelper;
	private ApplyChangeClassBean.DataBean dataBean;

	private ApplyChangClassGridViewAdapter applyChangClassGridViewAdapter;
	/**
	 * Replaced by dataBean's candidate list, so adapter positions and grid tap positions index the
	 * same list.
	 */
	private List<ApplyChangeClassBean.DataBean.AccordMoocClassBean>
		list = new ArrayList<>();

	/**
	 * The trimmed reason text, captured in onClick just before the dialog opens and sent as
	 * description.
	 */
	private String content;
	private String classDate;

	@Override
	protected int getContentViewResId() {
		return R.layout.activity_allow_change_class;
	}

	@Override
	protected void bindViews() {

	}

	@Override
	protected void initViews() {
		main_top_left = (ImageButton)findViewById(R.id.main_top_left);
		main_top_title=(TextView) findViewById(R.id.main_top_title);
		rl_choose_type_1=(RelativeLayout)findViewById(R.id.rl_choose_type_1);
		rl_choose_type_2=(RelativeLayout)findViewById(R.id.rl_choose_type_2);
		iv_choose_type_1=(ImageView)findViewById(R.id.iv_choose_type_1);
		iv_choose_type_2=(ImageView)findViewById(R.id.iv_choose_type_2);
		tv_current_classname=(TextView) findViewById(R.id.tv_current_classname);
		mgr_choose_talk_time =(MyGridView)findViewById(R.id.mgr_choose_talk_time);
		et_write_content=(EditText)findViewById(R.id.et_write_content);
		btn_sure=(Button)findViewById(R.id.btn_sure);

		// The type rows, back button and confirm button all route to this activity's onClick.
		rl_choose_type_1.setOnClickListener(this);
		rl_choose_type_2.setOnClickListener(this);

		main_top_title.setText("申请调班");
		main_top_left.setOnClickListener(this);
		btn_sure.setOnClickListener(this);

		//Item点击监听
		mgr_choose_talk_time.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes dataBean.getAccordMoocClass(), the same list handed to the
				// adapter, so the tapped cell maps to its class; setSelection lets the adapter
				// mark it.
				ApplyChangeClassBean.DataBean.AccordMoocClassBean accordMoocClassBean = dataBean.getAccordMoocClass().get(position);
				currentClassName = accordMoocClassBean.getName();
				targetMoocClassId = accordMoocClassBean.getMoocClassId();
				applyChangClassGridViewAdapter.setSelection(position);
			}
		});
		//设置EditText可以上下滑动
		et_write_content.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction()==MotionEvent.ACTION_DOWN){
					v.getParent().requestDisallowInterceptTouchEvent(true);
				}
				if (event.getAction()==MotionEvent.ACTION_MOVE){
					v.getParent().requestDisallowInterceptTouchEvent(true);
				}
				if (event.getAction()==MotionEvent.ACTION_UP){
					v.getParent().requestDisallowInterceptTouchEvent(false);
				}
				return false;
			}
		});
	}

	@Override
	protected void initListeners() {

	}

	@Override
	protected void getIntentDate() {
		// Reads the "dataList" extra; the null check only returns early, leaving dataBean null.
		dataBean = (ApplyChangeClassBean.DataBean) getIntent().getSerializableExtra("dataList");
		if (dataBean == null) {
			return;
		}

	}

	@Override
	protected void getDateForService() {
		super.getDateForService();

		regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
		token = StoreUtils.getProperty(context, "token");

		classDate = dataBean.getClassDate();
		// Renders the class date bold and coloured inside brackets after the fixed prefix.
		Spanned str = Html.fromHtml("你当前班级为<font color=#0dadbb><b>【"
				+ classDate + "】</b></font>");
		tv_current_classname.setText(str);
		//选择查看班级
		list = dataBean.getAccordMoocClass();
		applyChangClassGridViewAdapter = new ApplyChangClassGridViewAdapter(context,list);
		mgr_choose_talk_time.setAdapter(applyChangClassGridViewAdapter);

		currentClassId = dataBean.getMoocClassId();
		// The first class is preselected as the target, so confirming without tapping the grid
		// still has a destination; an empty list leaves no preselection.
		if (!list.isEmpty()) {
			currentClassName = list.get(0).getName();
			targetMoocClassId = list.get(0).getMoocClassId();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_top_left:
			finish();
			break;
		case R.id.rl_choose_type_1:
			// Each type row sets chooseType and swaps pressed/normal backgrounds and
			// selected/unselected icons on both rows, so only one row looks selected.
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
		case R.id.btn_sure:
			// Trimming means a reason of only spaces counts as empty and shows the toast instead
			// of the dialog.
			content = et_write_content.getText().toString().trim();
			if (!TextUtils.isEmpty(content)) {
				showSelectSuccessDialog();
			}else {
				AbDialogUtil.addToastView(context,"请输入调班理由",Toast.LENGTH_SHORT);
			}

			break;
		}
	}

	/**
	 * 显示选择成功界面
	 */
	private void showSelectSuccessDialog() {
		exitDialog = new Dialog(this, R.style.dlg_priority);
		View dialogView = LayoutInflater.from(this).inflate(
				R.layout.dialog_choose_success_class, null);
		exitDialog.setContentView(dialogView);
		exitDialog.setCancelable(true);

		TextView tv1 = (TextView)dialogView.findViewById(R.id.tv1);
		TextView tv2 = (TextView)dialogView.findViewById(R.id.tv2);
		Spanned text;
		// Any chooseType other than "0" gets the temporary label.
		if (chooseType.equals("0")) {
			text = Html.fromHtml("你选择的是<font color=#0aaebd>" +
					"<b>【永久调班】</b>" +
					"</font>"
			);
		}else {
			text = Html.fromHtml("你选择的是<font color=#0aaebd>" +
					"<b>【临时调班】</b>" +
					"</font>"
			);
		}
		// Shows the target class name in bold, taken from the preselection or the last grid tap.
		Spanned text1 = Html.fromHtml("调整到<font color=#0aaebd>" +
				"<b>"
				+ currentClassName +"</b>" +
				"</font>"
		);

		//内容
		tv1.setText(text);
		tv2.setText(text1);

		Button btn_quit = (Button)dialogView.findViewById(R.id.btn_quit);
		Button btn_sure = (Button)dialogView.findViewById(R.id.btn_sure);

		// One listener serves both buttons; every path dismisses the dialog, and only confirm then
		// sends the request.
		View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				switch (view.getId()){
					case R.id.btn_quit:
						if (null != exitDialog) {
							exitDialog.dismiss();
						}
						break;
					case R.id.btn_sure:
						if (null != exitDialog) {
							exitDialog.dismiss();
						}
						requestDataToService();
						break;
					default:
						if (null != exitDialog) {
							exitDialog.dismiss();
						}
				}
			}
		};
		btn_quit.setOnClickListener(clickListener);
		btn_sure.setOnClickListener(clickListener);

		exitDialog.show();
	}

	/**
	 * 请求调班服务
	 */
	private void requestDataToService() {
		// The progress dialog is closed in onFailure, or in onSuccess when a model arrives.
		dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
		HashMap<String, String> map = new HashMap<>();
		map.put("memberId", regNumber);
		map.put("moocClassId", currentClassId);//原来的班级id
		map.put("description", content);
		map.put("isTempSwitchClass", chooseType);
		map.put("targetMoocClassId", targetMoocClassId);//更改到班级id

		// The whole map is encrypted into one string; the signature is the MD5 of that string plus
		// a fixed suffix, encoded as UTF-8, and both go to the service with the token.
		String ensc = AESOperator.getInstance().enc(map);
		String sign = MD5Util.MD5Encode(ensc + "YOUR_SIGN_SALT", "UTF-8");
		String s = ServiceUtilsNew.SERVICE_HOME_ADDR +"v1/mobile/swith_class/switch_mooc_class.mo?params="+ensc+"&sign="+sign+"&token="+token;
		LogUtil.e("respose", currentClassId+"/"+chooseType+"/"+targetMoocClassId);
		// Work runs on the io scheduler and results come back on the main thread, so the callbacks
		// can touch views and toasts.
		RetrofitClient.getInstance(context).getApiService().switchMoocClass(ensc,sign,token)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ObserverCallBack<ResponseData>() {
					@Override
					public void onSuccess(ResponseData model) {
						// On return code "0" the activity finishes and MainUI opens with
						// currentItem 1; finish only schedules the close, so the following
						// startActivity still runs. Any other code shows the server's message.
						if (model != null){
							AbDialogUtil.closeProcessDialog(dialogProgressHelper);
							if (!"0".equals(model.getReturnCode())) {
								AbDialogUtil.addToastView(context,model.getReturnMsg(),Toast.LENGTH_SHORT);
								return;
							}
							AbDialogUtil.addToastView(context,"调班成功",Toast.LENGTH_SHORT);
							finish();
							Intent intent1 = new Intent(context, MainUI.class);
							intent1.putExtra("currentItem",1);
							startActivity(intent1);
						}
					}

					@Override
					public void onFailure(ExceptionHandle.ResponeThrowable msg) {
						// Any transport or parse failure closes the progress dialog and shows one
						// fixed network-error toast.
						AbDialogUtil.closeProcessDialog(dialogProgressHelper);
						AbDialogUtil.addToastView(context,"网络异常",Toast.LENGTH_SHORT);
					}

					@Override
					public void onFinish() {

					}

					@Override
					public void onStart(Disposable d) {
						// The subscription is added to the base class's disposables collection.
						disposables.add(d);
					}
				});
	}
}
