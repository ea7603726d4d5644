/*
 * Binds a list of chapter statistics beans to expandable rows in a class statistics screen. Each
 * row shows its counts, and tapping its title shows or hides the detail block. The open state is
 * written back to the bean's isOpen field so a recycled row comes back in the same state. The
 * remind button sends one signed, encrypted GET request per chapter and stores that fact in
 * isCall. The unread link opens StatisticalNoCommentListActivity for that chapter.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zalletra.beanNew.StatisticalClassDetailBean.DataBean.ChapterListBean;
import com.zalletra.main.R;
import com.zalletra.main.StatisticalNoCommentListActivity;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.Utils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计 班级统计 章节任务列表
 */
public class StatisticalClassDetailTaskListAdapter extends BaseAdapter
{

	/**
	 * Used to inflate rows, to start the no-comment activity and to show toasts from the request
	 * callbacks.
	 */
	private Context context;
	/**
	 * The beans behind the rows; the click listeners set isOpen and isCall on them, so row state
	 * lives in the data and not in the recycled views.
	 */
	private List<ChapterListBean> lists;
	/**
	 * Appended unchanged as the last query parameter of every remind request.
	 */
	private String token=null;

	public StatisticalClassDetailTaskListAdapter(Context context, List<ChapterListBean> lists, String token)
	{
		this.context = context;
		this.lists = lists;
		this.token=token;
	}

	@Override
	public int getCount()
	{
		return lists.size();
	}

	@Override
	public Object getItem(int position)
	{
		return lists.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The position is used as the id, so ids only stay valid while the list order does not
		// change.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup)
	{
		// Both are final so the anonymous click listeners below can capture this row's holder.
		final View view;
        final ViewHolder holder ;
		// Child views are looked up only when a row is first inflated; a recycled row reuses the
		// holder stored in its tag.
		if(convertView == null){
            view= LayoutInflater.from(context).inflate(R.layout.item_statistical_class_detail_task_list,null);
			holder = new ViewHolder();
            holder.linear_title = (LinearLayout) view.findViewById(R.id.linear_title);
            holder.linear_detail = (LinearLayout) view.findViewById(R.id.linear_detail);
            // These default visibilities are always replaced by the isOpen branch further down.
            holder.linear_detail.setVisibility(View.GONE);
            holder.checkbox = (TextView) view.findViewById(R.id.checkbox);
            holder.line_thin = view.findViewById(R.id.line_thin);
            holder.line_wide = view.findViewById(R.id.line_wide);
            holder.line_wide.setVisibility(View.GONE);
            holder.line_landscape = view.findViewById(R.id.line_landscape);
            holder.line_landscape.setVisibility(View.GONE);
            holder.tv_task_title = (TextView) view.findViewById(R.id.tv_task_title);
            holder.tv_submitted_num = (TextView) view.findViewById(R.id.tv_submitted_num);
            holder.tv_nosubmitted_num = (TextView) view.findViewById(R.id.tv_nosubmitted_num);
            holder.tv_nosubmitted_goto_detail = (Button) view.findViewById(R.id.tv_nosubmitted_goto_detail);
			holder.tv_nosubmitted_goto_detail.setSelected(false);
            holder.tv_noread_num = (TextView) view.findViewById(R.id.tv_noread_num);
            holder.tv_noread_goto_detail = (TextView) view.findViewById(R.id.tv_noread_goto_detail);
            holder.tv_read_num = (TextView) view.findViewById(R.id.tv_read_num);
            holder.tv_talk_student_num = (TextView) view.findViewById(R.id.tv_talk_student_num);
            holder.tv_say_teacher_num = (TextView) view.findViewById(R.id.tv_say_teacher_num);
            holder.tv_say_student_num = (TextView) view.findViewById(R.id.tv_say_student_num);
			view.setTag(holder);
		}else{
			view=convertView;
			holder= (ViewHolder) view.getTag();
		}
        // The empty-string prefix turns whatever the title getter returns into text.
        holder.tv_task_title.setText(""+lists.get(position).getProductChapterTitle());
        // This field uses the same not-commented count as tv_noread_num.
        holder.tv_submitted_num.setText("未批阅:"+lists.get(position).getNotCommentJobNum());
        holder.tv_nosubmitted_num.setText("未提交 : "+lists.get(position).getNotSubmitJobNum()+"份");
        holder.tv_noread_num.setText("未批阅 : "+lists.get(position).getNotCommentJobNum()+"份");
        holder.tv_read_num.setText("已批阅 : "+lists.get(position).getIsCommentJob()+"份");
        holder.tv_talk_student_num.setText(lists.get(position).getTalkStuNum()+"人");
        holder.tv_say_teacher_num.setText(lists.get(position).getTeacherMsgNum()+"次");
        holder.tv_say_student_num.setText(lists.get(position).getStuMsg()+"次");
		// A null or "no" isOpen means collapsed, and any other value means expanded. Both branches
		// set all four views because a recycled holder still carries the previous row's state.
		if(lists.get(position).getIsOpen()==null||"no".equals(lists.get(position).getIsOpen())){
			holder.checkbox.setSelected(false);
			holder.line_thin.setVisibility(View.VISIBLE);
			holder.line_landscape.setVisibility(View.GONE);
			holder.line_wide.setVisibility(View.GONE);
			holder.linear_detail.setVisibility(View.GONE);
		}else{
			holder.checkbox.setSelected(true);
			holder.line_thin.setVisibility(View.GONE);
			holder.line_landscape.setVisibility(View.VISIBLE);
			holder.line_wide.setVisibility(View.VISIBLE);
			holder.linear_detail.setVisibility(View.VISIBLE);
		}

		// The selected state marks a chapter whose reminder was already sent, with null or "no"
		// meaning not sent.
		if(lists.get(position).getIsCall()==null||"no".equals(lists.get(position).getIsCall())){
			holder.tv_nosubmitted_goto_detail.setSelected(false);
		}else{
			holder.tv_nosubmitted_goto_detail.setSelected(true);
		}

        // The tag is set, but the listeners use the captured position instead.
        holder.linear_title.setTag(position);
		// A new listener is attached on every bind, replacing the old one, so the captured
		// position always matches the row now shown.
		holder.linear_title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads the checkbox state to decide the direction, then updates the views
				// directly and saves the new isOpen value so the next getView draws the same
				// state.
				if(!holder.checkbox.isSelected()){
					lists.get(position).setIsOpen("yes");
					holder.checkbox.setSelected(true);
					holder.line_thin.setVisibility(View.GONE);
					holder.line_landscape.setVisibility(View.VISIBLE);
					holder.line_wide.setVisibility(View.VISIBLE);
					holder.linear_detail.setVisibility(View.VISIBLE);
				}else{
					lists.get(position).setIsOpen("no");
					holder.checkbox.setSelected(false);
					holder.line_thin.setVisibility(View.VISIBLE);
					holder.line_landscape.setVisibility(View.GONE);
					holder.line_wide.setVisibility(View.GONE);
					holder.linear_detail.setVisibility(View.GONE);
				}
			}
		});

		holder.tv_nosubmitted_goto_detail.setTag(position);
		holder.tv_nosubmitted_goto_detail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the first tap does anything: it marks the bean, selects the button and
				// sends the request. The flag is set before the server answers, and neither
				// callback clears it, so later taps are ignored.
				if(!holder.tv_nosubmitted_goto_detail.isSelected()){
					lists.get(position).setIsCall("yes");
					holder.tv_nosubmitted_goto_detail.setSelected(true);
					getDataFromServer(lists.get(position).getMoocClassId(),lists.get(position).getProductChapterId());
				}
			}
		});

        // Passes the class id, chapter id and title under the keys moocClassId, productChapterId
        // and productChapterTitle.
        holder.tv_noread_goto_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, StatisticalNoCommentListActivity.class);
				intent.putExtra("moocClassId",lists.get(position).getMoocClassId());
                intent.putExtra("productChapterId",lists.get(position).getProductChapterId());
				intent.putExtra("productChapterTitle",lists.get(position).getProductChapterTitle());
                context.startActivity(intent);
            }
        });

		return view;
	}

	/*
* 提醒班级提交作业
* */
	private void getDataFromServer(String moocClassId,String productChpaterId) {
		// The two ids are encrypted into one params string. The sign is the MD5 of that string
		// followed by a fixed salt, encoded as UTF-8.
		HashMap<String,String> data_param = new HashMap<>();
		data_param.put("moocClassId",moocClassId);
		data_param.put("productChapterId",productChpaterId);
		// getInstance is called only for its side effects, and its return value is discarded.
		AESOperator.getInstance();
		String params= AESOperator.enc(data_param);
		String sign= MD5Util.MD5Encode(params+ "SIGN_SALT_PLACEHOLDER","UTF-8");

		// The token is placed last so the log call below can cut the URL at "&token=". That marker
		// is always present because it is appended here.
		String url= ServiceUtilsNew.SERVICE_HOME_ADDR+"v2/read_statistics/remind_class_submit_job.mo?params="+params+"&sign="+sign+"&token="+token;
		// 日志中不输出token
		LogUtil.e("respose", url.substring(0, url.indexOf("&token=")));
		HttpUtils http = new HttpUtils();
		http.configCurrentHttpCacheExpiry(200);
		// The request is asynchronous, so the toasts appear later, through the captured context.
		http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String myResult = responseInfo.result;
				LogUtil.e("respose", myResult);
				// An empty body gives no feedback at all. returnCode "0" shows the success toast,
				// "-10" hands off to the token-failure handler, and any other code shows the
				// failure toast.
				if (!myResult.equals("")) {
					try {
						JSONObject json_obj = new JSONObject(myResult);
						String code = json_obj.getString("returnCode");
						if("0".equals(code)){
							AbDialogUtil.addToastView(context,"操作成功", Toast.LENGTH_SHORT);
						}else if("-10".equals(code)){
							Utils.showTokenFail(context);
						}else{
							AbDialogUtil.addToastView(context,"操作失败", Toast.LENGTH_SHORT);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						AbDialogUtil.addToastView(context,"操作失败", Toast.LENGTH_SHORT);
					}
				}
			}

			@Override
			public void onFailure(HttpException e, String s) {
				// A network or HTTP failure shows the same failure toast, and the bean's isCall
				// stays "yes".
				AbDialogUtil.addToastView(context,"操作失败", Toast.LENGTH_SHORT);
			}
		});
	}

	/**
	 * Holds the child views of one inflated row and is stored in that row's tag. line_thin is
	 * shown when the row is collapsed, and line_wide and line_landscape when it is expanded.
	 */
	public static final class ViewHolder
	{
		LinearLayout linear_title;
		TextView checkbox;
		TextView tv_task_title;
		TextView tv_submitted_num;
		TextView tv_nosubmitted_num;
		TextView tv_noread_num;
		TextView tv_read_num;
		TextView tv_talk_student_num;
		TextView tv_say_teacher_num;
		TextView tv_say_student_num;
		Button tv_nosubmitted_goto_detail;
		TextView tv_noread_goto_detail;
		LinearLayout linear_detail;
		View line_thin;
		View line_wide;
		View line_landscape;
	}
}
