/*
 * Binds each timeline post in a list to a row showing its author avatar, name, class, time,
 * coloured title and content, image thumbnails, comment count and like button. getView reads every
 * value from the ResTimeLineBean at that position and wires the thumbnail, comment and like clicks
 * to the private helpers. A like click first changes the bean and button locally, then
 * zanGetServes sends the request. When the server rejects it or the call fails, revertPraise
 * undoes that change. gotoImgShow opens the full-screen image viewer with the post's images and
 * like/comment state.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.beanNew.ResFusionImgListEntity;
import com.zalletra.beanNew.ResTimeLineBean;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.controller.UApplications;
import com.zalletra.main.ImageScalShowActivity;
import com.zalletra.main.R;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.CircleImageView;
import com.zalletra.view.MyGridView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FusionAdapterSon extends BaseAdapter {
	private List<ResTimeLineBean> mList;
	private Context mContext;
	private String regNumber;
	private String token;
	/**
	 * Row index drawn with the darker highlight; it is only used when seltype is 1.
	 */
	private int selectedPosition = 0;
	/**
	 * Passed in by the caller; only the value 1 turns on the selected-row highlight, any other
	 * value leaves every row at the light background.
	 */
	private int seltype=0;
	/**
	 * Overwritten with the tapped post's image list each time gotoImgShow runs.
	 */
	private List<ResFusionImgListEntity> imgList=new ArrayList<ResFusionImgListEntity>();
	
	
	public FusionAdapterSon(List<ResTimeLineBean> mList, Context mContext, String regNumber, String token,int seltype) {
		super();
		this.mList = mList;
		this.mContext = mContext;
		this.regNumber = regNumber;
		this.token = token;
		this.seltype = seltype;
	}

	
	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int mPosition) {
		return mList == null ? null : mList.get(mPosition);
	}

	/**
	 * Stores the row to highlight and redraws all rows so the previously highlighted one goes back
	 * to the plain background.
	 */
	public void setSelection(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}
	
	
	@Override
	public long getItemId(int mPosition) {
		// The row position doubles as the id, so ids are not stable if the list is reordered.
		return mPosition;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final ViewHolder holder;
		// A recycled row keeps its looked-up views in the ViewHolder tag, so only new rows inflate
		// the layout and call findViewById.
		if (view == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.fusionlist_item, null, false);
			holder.linear_all=(LinearLayout) view.findViewById(R.id.linear_all);
			holder.linear_name=(LinearLayout) view.findViewById(R.id.linear_name);
			holder.mygridview=(MyGridView) view.findViewById(R.id.mygridview);
			holder.tv_time=(TextView) view.findViewById(R.id.tv_time);
			holder.tv_detail=(TextView) view.findViewById(R.id.tv_detail);
			holder.tv_name=(TextView) view.findViewById(R.id.tv_name);
			holder.tv_class=(TextView) view.findViewById(R.id.tv_class);
			holder.tv_pinglun=(TextView) view.findViewById(R.id.tv_pinglun);
			holder.img_zan=(Button) view.findViewById(R.id.img_zan);
			holder.img_only_one=(ImageView) view.findViewById(R.id.img_only_one);
			holder.image_head=(CircleImageView) view.findViewById(R.id.image_head);
			holder.rel_pinglun=(RelativeLayout) view.findViewById(R.id.rel_pinglun);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		
		// Both background branches always set a colour, so a recycled row never keeps the
		// highlight of the post it showed before.
		if (seltype==1&&position == selectedPosition) {
			holder.linear_all.setBackgroundColor(Color.parseColor("#ececec"));
		}else{
			holder.linear_all.setBackgroundColor(Color.parseColor("#fcfcfc"));
		}
		
		
		holder.image_head.setVisibility(View.VISIBLE);;
		holder.linear_name.setVisibility(View.VISIBLE);;
		// Two or more images use the grid, exactly one uses the single large image, and a null or
		// empty list hides both views.
		if (mList.get(position).getImgList()!=null&&mList.get(position).getImgList().size()>1) {
			holder.mygridview.setVisibility(View.VISIBLE);
			holder.img_only_one.setVisibility(View.GONE);
			FusionMyGridViewAdapter gridViewAdapter=new FusionMyGridViewAdapter(mContext, mList.get(position).getImgList());
			holder.mygridview.setAdapter(gridViewAdapter);
			holder.mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View itemView, int pos, long id) {
					gotoImgShow(position, pos);
				}
			});
		} else if(mList.get(position).getImgList()!=null&&mList.get(position).getImgList().size()==1){
			holder.img_only_one.setVisibility(View.VISIBLE);
			holder.img_only_one.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					gotoImgShow(position, 0);
				}
			});
			holder.mygridview.setVisibility(View.GONE);
			// The single-image branch shows only the first entry, and a tap opens the viewer at
			// index 0.
			ImageLoader.getInstance().displayImage(mList.get(position).getImgList().get(0).getImgUrl(), holder.img_only_one,UApplications.imageOptions);
		}else{
			holder.img_only_one.setVisibility(View.GONE);
			holder.mygridview.setVisibility(View.GONE);
		}

		holder.rel_pinglun.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pingLun(position);
			}
		});
		
		// Any value other than "N", including null, is treated as liked.
		if ("N".equals(mList.get(position).getIsPraise())) {
			holder.img_zan.setSelected(false);
		}else{
			holder.img_zan.setSelected(true);
		}

		holder.img_zan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Not logged in means the tap does nothing at all; no request and no local change.
				if (!Utils.isLoginFusin(mContext)) {
					return;
				}
				// Taps less than 1300 ms apart are ignored, e.g. a tap at 5000 ms followed by one
				// at 6000 ms (1000 ms later) is dropped. lastClick is one field for the whole
				// adapter, so the limit applies across all rows.
				if (System.currentTimeMillis() - lastClick > 1300) {
					lastClick = System.currentTimeMillis();
				}else{
					return;
				}
				// The count is parsed from the bean's string, so the bean's praiseNum must hold an
				// integer. zanGetServes runs before the local change but its callback arrives
				// later on the main thread, so revertPraise sees the already-toggled state.
				if (holder.img_zan.isSelected()) {
					int praiseNum=Integer.parseInt(mList.get(position).getPraiseNum());
					zanGetServes(position);
					holder.img_zan.setSelected(false);
					holder.img_zan.setText("" + (praiseNum-1));
					mList.get(position).setPraiseNum(""+(praiseNum-1));
					mList.get(position).setIsPraise("N");
				}else{
					int praiseNum=Integer.parseInt(mList.get(position).getPraiseNum());
					zanGetServes(position);
					holder.img_zan.setSelected(true);
					holder.img_zan.setText(""+(praiseNum+1));
					mList.get(position).setPraiseNum(""+(praiseNum+1));
					mList.get(position).setIsPraise("Y");
				}
			}
		});
		
		//标题以主题色显示在内容前面
		holder.tv_detail.setVisibility(View.VISIBLE);
		// The title followed by two spaces is passed together with the content and the main green
		// colour.
		SpannableStringBuilder spannableString=StringUtils.setDiverseColorTxt(""+mList.get(position).getContent(),
				mList.get(position).getTitle()+"  ", mContext.getResources().getColor(R.color.color_main_green));
			 holder.tv_detail.setText(spannableString);
			
			if (mList.get(position).getClassName()==null||"".equals(mList.get(position).getClassName())) {
				holder.tv_class.setVisibility(View.GONE);
			}else{
				holder.tv_class.setVisibility(View.VISIBLE);
				holder.tv_class.setText(mList.get(position).getClassName());
			}
		// Only an exactly empty string shows the grey placeholder; any other value, null included,
		// goes to the image loader.
		if (!"".equals(mList.get(position).getHeadSmallBig())) {
			ImageLoader.getInstance().displayImage(mList.get(position).getHeadSmallBig(), holder.image_head,UApplications.imageOptions);
		}else{
			holder.image_head.setImageResource(R.drawable.tu_zhanweitu_houzi_gray);
		}

		holder.tv_time.setText(""+mList.get(position).getShowDate());
		holder.tv_name.setText(""+mList.get(position).getNickName());
		holder.tv_pinglun.setText(""+mList.get(position).getCommentNum());
		holder.img_zan.setText(""+mList.get(position).getPraiseNum());
		return view;
	}

	/**
	 * Time of the last accepted like tap, in milliseconds; starts at 0, so the first tap always
	 * passes.
	 */
	long lastClick;
	//9宫图全屏显示
	private void gotoImgShow(int position,int pos) {
		
		imgList=mList.get(position).getImgList();
		Intent intent=new Intent(mContext,ImageScalShowActivity.class);
		intent.putExtra("imageUrlList", imgList.toArray());
		// Only posts of type "1" also pass their title and content, along with type 2, to the
		// viewer.
		if ("1".equals(mList.get(position).getType())) {
			intent.putExtra("type", 2);
			intent.putExtra("title", ""+mList.get(position).getTitle());
			intent.putExtra("content", ""+mList.get(position).getContent());
		}
		
		// The viewer gets 1 for not liked and 2 for liked, following the same "N" test as the like
		// button.
		if ("N".equals(mList.get(position).getIsPraise())) {
			intent.putExtra("zanState", 1);
		}else{
			intent.putExtra("zanState", 2);
		}
		intent.putExtra("zanNum",mList.get(position).getPraiseNum());
		intent.putExtra("pinglunNum",""+mList.get(position).getCommentNum());
		// Index of the tapped image, so the viewer opens on that image; grid taps pass the grid
		// position.
		intent.putExtra("currentItem",pos);
		intent.putExtra("authorMemberId",""+mList.get(position).getAuthorMemberId());
		intent.putExtra("commentEntityId",""+mList.get(position).getTimelineId());
		mContext.startActivity(intent);
	}


	//点评
	private void pingLun(int position) {}
	
	//点赞
	private void zanGetServes(int position) {
		// The bean is captured here so the callbacks change this post even if the list is redrawn
		// before the reply arrives.
		final ResTimeLineBean bean=mList.get(position);
		String authorMemberId=mList.get(position).getAuthorMemberId();
		String commentEntityId=mList.get(position).getTimelineId();
		String url = ServiceUtilsNew.SERVICE_MSG_ADDR+"v1/mobile/timeline/post/save_praise.mo?";
		//请求参数
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("memberId", regNumber);
		map.put("authorMemberId", authorMemberId);
		map.put("commentEntityId", commentEntityId);
		map.put("commentEntityType", "1");
		// The parameter map is encrypted into one string, and the signature is the MD5 of that
		// string with a fixed suffix appended. Both go to the API together with the token.
		String params = AESOperator.getInstance().enc(map);
		String sign = MD5Util.MD5Encode(params + "SIGN_SALT_PLACEHOLDER", "UTF-8");
		
		Log.e(">>>>>>>>>>>>>>>>", url+",params="+params+",sign="+sign);
		RetrofitClient.getInstance(mContext,ServiceUtilsNew.SERVICE_MSG_ADDR).getApiService()
		.timeLineSavePraise(params,sign,token)
		.subscribeOn(Schedulers.io())               //在IO线程进行网络请求
		.observeOn(AndroidSchedulers.mainThread()) //在主线程显示结果
		.subscribe(new ObserverCallBack<ResponseData>(){
			@Override
			public void onStart(Disposable d){
			}

			@Override
			public void onSuccess(ResponseData object) {
				String code=object.getReturnCode();
				// Code "0" means the like was stored and "15" means an existing like was removed;
				// both count as success.
				if ("0".equals(code)) {//点赞成功
					AbDialogUtil.addToastView(mContext, "点赞成功",Toast.LENGTH_SHORT);
				}else if ("15".equals(code)) {//取消点赞
					AbDialogUtil.addToastView(mContext, "已取消点赞",Toast.LENGTH_SHORT);
				}
				// Both outcomes broadcast "fusionpinglunPad" so listeners can refresh. Other codes
				// and failures undo the local toggle.
				if ("0".equals(code)||"15".equals(code)) {
					Intent intent=new Intent();
					intent.setAction("fusionpinglunPad");
					mContext.sendBroadcast(intent);
				}else{
					revertPraise(bean);
				}
			}
			@Override
			public void onFinish() {
			}

			@Override
			public void onFailure(ExceptionHandle.ResponeThrowable msg) {
				revertPraise(bean);
			}
		});
	}

	// Undoes one local like toggle on the bean and redraws the list.
	private void revertPraise(ResTimeLineBean bean) {
		int praiseNum=Integer.parseInt(bean.getPraiseNum());
		// Example: a like changed the bean from "N", 4 to "Y", 5; on failure this branch sets it
		// back to "N", 4.
		if ("N".equals(bean.getIsPraise())) {
			bean.setIsPraise("Y");
			bean.setPraiseNum(""+(praiseNum+1));
		}else{
			bean.setIsPraise("N");
			bean.setPraiseNum(""+(praiseNum-1));
		}
		notifyDataSetChanged();
	}

	/**
	 * Holds the row's child views so getView can rebind a recycled row without looking them up
	 * again.
	 */
	private static class ViewHolder {
		LinearLayout linear_all;
		LinearLayout linear_name;
		MyGridView mygridview;//显示图片的9宫图
		TextView tv_detail;//标题（心得or回复），内容
		TextView tv_time;//时间
		TextView tv_name;//昵称
		TextView tv_pinglun;
		TextView tv_class;//班级
		Button img_zan;
		RelativeLayout rel_pinglun;

		ImageView img_only_one;

		CircleImageView image_head;//头像
	}

}
