/*
 * Settings screen for message do-not-disturb, with three mutually exclusive rows (on, night, off)
 * and two checkboxes for sound and push. Each row choice is stored as three StoreUtils booleans in
 * inverted form: the selected row's flag is false and the other two are true, and intData turns
 * them back into which check mark is visible. The on and off rows also switch the chat model's
 * message-notification setting. The sound checkbox switches the system ringer mode and the push
 * checkbox stops or resumes JPush, each saving its state so intData can restore the box. Each row
 * click and checkbox change also records a StatService event.
 */
package com.zalletra.main;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.StatService;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.zalletra.DemoHelper;
import com.zalletra.DemoModel;
import com.zalletra.R;
import com.zalletra.base.BaseActivity;
import com.zalletra.utils.StoreUtils;

import java.sql.Time;

/**
 * 消息免打扰
 */
public class MsgNoTroubleActivity extends BaseActivity{
	
	private EMOptions chatOptions;
	private DemoModel settingsModel;
	private ImageButton main_top_left;
	private TextView main_top_title;
	private RelativeLayout relative_darao_on;
	private RelativeLayout relative_darao_night;
	private RelativeLayout relative_darao_off;
	private ImageView choice_miandarao_on;
	private ImageView choice_miandarao_off;
	private ImageView choice_miandarao_night;
	
	private CheckBox cb_shengyin;
	private CheckBox cb_xiaoxituisong;
	
	/**
	 * Inverted selection flags: false marks the chosen row, so exactly one of the three is false
	 * after any row click.
	 */
	private boolean isKaiqimiandarao;
	private boolean isGuanbimiandarao;
	private boolean isYejianmiandarao;
	
	/**
	 * Saved states of the sound and push checkboxes, read back in intData.
	 */
	private boolean isShengyin;
	private boolean isTuisong;
	
	/**
	 * Set in intData and used by the sound checkbox listener, so it must be assigned before that
	 * listener can fire.
	 */
	private AudioManager audioManager;
	
	
	Time time;
	public MsgNoTroubleActivity() {
		chatOptions = EMClient.getInstance().getOptions();
	}

	@Override
	protected int getContentViewResId() {
		return R.layout.activity_message_notrouble;
	}

	@Override
	protected void bindViews() {
		main_top_left = (ImageButton) findViewById(R.id.main_top_left);
		main_top_title = (TextView) findViewById(R.id.main_top_title);
		relative_darao_on = (RelativeLayout) findViewById(R.id.relative_darao_on);
		relative_darao_night = (RelativeLayout) findViewById(R.id.relative_darao_night);
		relative_darao_off = (RelativeLayout) findViewById(R.id.relative_darao_off);
		choice_miandarao_on = (ImageView) findViewById(R.id.choice_miandarao_on);
		choice_miandarao_off = (ImageView) findViewById(R.id.choice_miandarao_off);
		choice_miandarao_night = (ImageView) findViewById(R.id.choice_miandarao_night);
		cb_shengyin = (CheckBox) findViewById(R.id.cb_shengyin);
		cb_xiaoxituisong = (CheckBox) findViewById(R.id.cb_xiaoxituisong);
	}

	@Override
	protected void initViews() {
		main_top_title.setText("消息免打扰");
	}

	@Override
	protected void initListeners() {
		main_top_left.setOnClickListener(this);
		relative_darao_on.setOnClickListener(this);
		relative_darao_night.setOnClickListener(this);
		relative_darao_off.setOnClickListener(this);
		
		// Checking restores the normal ringer mode and unchecking silences the device; the choice
		// is saved under isShengyin.
		cb_shengyin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				StatService.onEvent(MsgNoTroubleActivity.this, "msg_noTrouble_sound", "消息免打扰声音设置", 1);
				if(isChecked){
					StoreUtils.setIschecked(MsgNoTroubleActivity.this, "isShengyin", true);
					audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
					
				}else{
					StoreUtils.setIschecked(MsgNoTroubleActivity.this, "isShengyin", false);
					audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
				}
			}
			
		});
		
		// Checking resumes JPush and unchecking stops it, saving the choice under isTuisong so
		// intData can restore the box.
		cb_xiaoxituisong.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				StatService.onEvent(MsgNoTroubleActivity.this, "msg_noTrouble_JPush", "消息免打扰推送设置", 1);
				if(isChecked){
					StoreUtils.setIschecked(MsgNoTroubleActivity.this, "isTuisong", true);
					JPushInterface.resumePush(MsgNoTroubleActivity.this);
				}else{
					StoreUtils.setIschecked(MsgNoTroubleActivity.this, "isTuisong", false);
					JPushInterface.stopPush(MsgNoTroubleActivity.this);
				}
			}
			
		});
	}
	
	

	@Override
	protected void intData() {
		super.intData();
		time = new Time(8);
		isKaiqimiandarao = StoreUtils.getIschecked(context, "isKaiqimiandarao");
		isGuanbimiandarao = StoreUtils.getIschecked(context, "isGuanbimiandarao");
		isYejianmiandarao = StoreUtils.getIschecked(context, "isYejianmiandarao");
		
		isShengyin = StoreUtils.getIschecked(context, "isShengyin");
		isTuisong = StoreUtils.getIschecked(context, "isTuisong");
		
		settingsModel = DemoHelper.getInstance().getModel();
		// Fetched before the checkboxes are set below, because setChecked calls an attached
		// checked-change listener when the state changes, and the sound listener calls
		// audioManager.
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		
		// Flags are inverted: a false isKaiqimiandarao means the on row is selected, so its mark
		// is shown and the off mark hidden. The off mark is only hidden here, never shown, so when
		// both the on and night flags are true its visibility comes from the layout.
		if(isKaiqimiandarao){
			choice_miandarao_on.setVisibility(View.GONE);
		}else{
			choice_miandarao_on.setVisibility(View.VISIBLE);
			choice_miandarao_off.setVisibility(View.GONE);
		}
		
		// Same rule for the night row: a false isYejianmiandarao shows the night mark and hides
		// the off mark.
		if(isYejianmiandarao){
			choice_miandarao_night.setVisibility(View.GONE);
		}else{
			choice_miandarao_night.setVisibility(View.VISIBLE);
			choice_miandarao_off.setVisibility(View.GONE);
		}
		
		// If the listener is already attached and the state changes, restoring the box here also
		// reapplies the ringer mode and logs an event.
		if(isShengyin){
			cb_shengyin.setChecked(true);
		}else{
			cb_shengyin.setChecked(false);
		}
		
		if(isTuisong){
			cb_xiaoxituisong.setChecked(true);
		}else{
			cb_xiaoxituisong.setChecked(false);
		}
		
		
	}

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
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_top_left:
			finish();
			break;
		// On row stores (on, off, night) = (false, true, true), shows only the on mark and turns
		// the chat model's message notification off.
		case R.id.relative_darao_on:
			StatService.onEvent(this, "msg_noTrouble_hxopen", "消息免打扰开启免打扰", 1);
			StoreUtils.setIschecked(MsgNoTroubleActivity.this, "isKaiqimiandarao", false);
			StoreUtils.setIschecked(MsgNoTroubleActivity.this, "isGuanbimiandarao", true);
			StoreUtils.setIschecked(MsgNoTroubleActivity.this, "isYejianmiandarao", true);
			choice_miandarao_on.setVisibility(View.VISIBLE);
			choice_miandarao_off.setVisibility(View.GONE);
			choice_miandarao_night.setVisibility(View.GONE);
			settingsModel.setSettingMsgNotification(false);
			break;
		// Night row stores (true, true, false) and shows only the night mark; unlike the other two
		// rows it leaves the chat model's notification setting unchanged.
		case R.id.relative_darao_night:
			StatService.onEvent(this, "msg_noTrouble_hxnight", "消息免打扰夜间免打扰", 1);
			StoreUtils.setIschecked(MsgNoTroubleActivity.this, "isKaiqimiandarao", true);
			StoreUtils.setIschecked(MsgNoTroubleActivity.this, "isGuanbimiandarao", true);
			StoreUtils.setIschecked(MsgNoTroubleActivity.this, "isYejianmiandarao", false);
			choice_miandarao_on.setVisibility(View.GONE);
			choice_miandarao_off.setVisibility(View.GONE);
			choice_miandarao_night.setVisibility(View.VISIBLE);
			break;
		// Off row stores (true, false, true), shows only the off mark and turns the chat model's
		// message notification back on.
		case R.id.relative_darao_off:
			StatService.onEvent(this, "msg_noTrouble_hxclose", "消息免打扰关闭免打扰", 1);
			StoreUtils.setIschecked(MsgNoTroubleActivity.this, "isKaiqimiandarao", true);
			StoreUtils.setIschecked(MsgNoTroubleActivity.this, "isGuanbimiandarao", false);
			StoreUtils.setIschecked(MsgNoTroubleActivity.this, "isYejianmiandarao", true);
			choice_miandarao_on.setVisibility(View.GONE);
			choice_miandarao_off.setVisibility(View.VISIBLE);
			choice_miandarao_night.setVisibility(View.GONE);
			settingsModel.setSettingMsgNotification(true);
			break;
		default:
		}
	}
	
}
