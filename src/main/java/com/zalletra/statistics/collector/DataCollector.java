/*
 * Turns page lifecycle events and view clicks into LogBean records, fills in the fields shared by
 * every record, and appends each record to a list the caller supplies. Each public method asks
 * PageCollector or one of the uiutil helpers for a partly filled bean and hands it to
 * InsertJSONObject. InsertJSONObject adds the member id, session key, user agent, network state
 * and screen size, which it reads from UApplications and stored properties. A null bean is
 * skipped, so the list comes back unchanged. The same list instance is always returned.
 */
package com.zalletra.statistics.collector;

import android.util.Log;
import android.view.View;

import com.zalletra.controller.UApplications;
import com.zalletra.statistics.LogBean;
import com.zalletra.statistics.uiutil.ButtonUtil;
import com.zalletra.statistics.uiutil.CheckBoxUtil;
import com.zalletra.statistics.uiutil.ImageViewUtil;
import com.zalletra.statistics.uiutil.TextViewUtil;
import com.zalletra.utils.NetUtils;
import com.zalletra.utils.ScreenUtil;
import com.zalletra.utils.StoreUtils;

import java.util.List;

public class DataCollector {
    private static final String TAG =  "DataCollector";

    /**
	 * 必要字段封装到json数组
	 * @param object
	 * @param data
	 * @return
	 */
	private List<LogBean> InsertJSONObject(LogBean object, List<LogBean> data) {
		// A null bean, for example from PageCollector when pageActivity is null, leaves data
		// untouched; data is dereferenced only when a bean is present.
		if(object!=null) {
			String id = StoreUtils.getProperty(UApplications.applicationContext,"KEY_REG_NUMBER");
			object.setMember_id(id);
			object.setSeeeionkey(UApplications.sessionKey);
			object.setUser_agent(UApplications.userAgent);
			object.setNet(NetUtils.getNetworkStates(UApplications.applicationContext));

			// Height comes before width, so a height of 1920 and a width of 1080 give "1920*1080".
			object.setRes(ScreenUtil.getScreenHeight(UApplications.applicationContext) + "*" + ScreenUtil.getScreenWidth(UApplications.applicationContext));

			// Logs at error level under the tag "statistics", not TAG, using the masked line from
			// getLine.
			Log.e("statistics",getLine(object));
			data.add(object);
		}
		return data;
	}


	// Used only for logging; the session key is masked so it does not end up in logcat
	private String getLine(LogBean lineBean) {
		// Fields are joined with "&&" in a fixed order and end with CRLF. Null fields become the
		// text "null" through string concatenation, and a non-null session key is replaced by
		// "***".
		StringBuilder builder = new StringBuilder();
		builder.append(lineBean.getDate()+"&&")
				.append(lineBean.getMember_id()+"&&")
				.append((lineBean.getSeeeionkey() == null ? null : "***")+"&&")
				.append(lineBean.getNgxUid()+"&&")
				.append(lineBean.getUser_agent()+"&&")
				.append(lineBean.getPage_id()+"&&")
				.append(lineBean.getBhv_type()+"&&")
				.append(lineBean.getBhv_name()+"&&")
				.append(lineBean.getBtn_id()+"&&")
				.append(lineBean.getNet()+"&&")

				.append(lineBean.getRes()+ "\r\n");
		return builder.toString();
	}

	/**
	 * Activity#onResume()
	 * @param pageActivity
	 * @return
	 */
	public List<LogBean> onResume(List<LogBean> data,String pageActivity) {
		// PageCollector returns null for a null pageActivity, and then nothing is added.
		LogBean object = PageCollector.getInstance().onResume(pageActivity);
		return InsertJSONObject(object, data);
	}

	/**
	 * Activity#onPause()
	 * @param pageActivity
	 * @return
	 */
	public List<LogBean> onPause(List<LogBean> data,String pageActivity) {
		LogBean object = PageCollector.getInstance().onPause(pageActivity);
		return InsertJSONObject(object, data);
	}

	/**
	 * 点击分发
	 * @param view
	 * @return
	 */
	public List<LogBean> clickCollect(View view,List<LogBean> data,String pageActivity) {
		// Produces the same record as buttonPressDataCollect; only the parameter order differs.
		LogBean object = ButtonUtil.buttonInfoGenerated(view,pageActivity);
		return InsertJSONObject(object, data);
	}




    /**
     * 搜集【活动】界面的【点击】行为类型的信息
     * @param view
     * @param pageActivity
     * @return
     */
    public List<LogBean> buttonPressDataCollect(View view, String pageActivity, List<LogBean> data) {
        LogBean object = ButtonUtil.buttonInfoGenerated(view, pageActivity);
        return InsertJSONObject(object, data);
    }

    /**
     * 搜集【活动】界面的【点击】行为类型的信息
     * @param view
     * @param pageActivity
     * @return
     */
    public List<LogBean> imageViewPressDataCollect(View view, String pageActivity, List<LogBean> data) {
        // ImageViewUtil builds the same kind of click record, with btn_id taken from the view's
        // context class and resource entry name.
        LogBean object = ImageViewUtil.imageViewInfoGenerated(view, pageActivity);
        return InsertJSONObject(object, data);
    }

    /**
     * 搜集【活动】界面的【点击】行为类型的信息
     * @param view
     * @param pageActivity
     * @return
     */
    public List<LogBean> checkBoxCheckDataCollect(View view, String pageActivity, List<LogBean> data) {
        LogBean object = CheckBoxUtil.checkBoxClickInfoGeneration(view, pageActivity);
        return InsertJSONObject(object, data);
    }

    /**
     * 搜集【活动】界面的【点击】行为类型的信息
     * @param view
     * @param pageActivity
     * @return
     */
    public List<LogBean> textViewInfoDataCollect(View view, String pageActivity, List<LogBean> data) {
        LogBean object = TextViewUtil.textViewInfoGenerated(view, pageActivity);
        return InsertJSONObject(object, data);
    }

}
