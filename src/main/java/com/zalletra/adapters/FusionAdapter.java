/*
 * Binds timeline posts to list rows. Each row shows the author's avatar and name, a colored
 * title-plus-content text, an image grid, an optional voice clip, an optional teacher remark, and
 * praise and comment counts. getView fills a recycled row through ViewHolder and attaches click
 * listeners that capture the row position: the avatar and name open a profile, grid taps go to
 * gotoImgShow, and praise taps flip the row's model at once and then call zanGetServes.
 * zanGetServes takes a snapshot of the pre-tap praise state, sends the signed request, and on
 * failure restores that snapshot and redraws. All rows share one lastClick timestamp and the voice
 * listener's static playback state.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.beanNew.ResFusionImgListEntity;
import com.zalletra.beanNew.ResTimeLineBean;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.beanNew.VoicJobBean;
import com.zalletra.controller.UApplications;
import com.zalletra.listener.FusionOutPlayClickListener;
import com.zalletra.main.ImageScalShowActivity;
import com.zalletra.main.R;
import com.zalletra.main.UserProfileLineActivity;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StringUtils;
import com.zalletra.view.CircleImageView;
import com.zalletra.view.MyGridView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FusionAdapter extends BaseAdapter{
	private Context mContext;
	private List<ResTimeLineBean> mList ;
    /**
     * regNumber is sent as the memberId of each praise request, and token goes with each request
     * to the API.
     */
    private String regNumber,token;
    /**
     * When false, no item click listener is attached to the image grid; the value is fixed at
     * construction.
     */
    private boolean isImgOnClick = true;
    /**
     * selectedPosition is highlighted only when seltype is 1; it starts at row 0, so with seltype
     * 1 the first row is grey until setSelection moves it.
     */
    private int selectedPosition = 0,seltype = 0;
    /**
     * gotoImgShow overwrites this with the tapped row's own image list.
     */
    private List<ResFusionImgListEntity> imgList = new ArrayList<ResFusionImgListEntity>();

    public FusionAdapter(List<ResTimeLineBean> mList, Context mContext, String regNumber, String token, int seltype, boolean isImgOnClick){
		this.mList = mList;
		this.mContext = mContext;
		this.regNumber = regNumber;
		this.token = token;
		this.seltype = seltype;
		this.isImgOnClick = isImgOnClick;
	}
	
	@Override
	public int getCount() {

		// A null list yields zero rows, so getView, which reads mList without a null check, is not
		// asked for any row.
		return mList==null?0:mList.size();
	}
	@Override
	public Object getItem(int position) {
		
		return mList==null?null:mList.get(position);
	}

	/**
	 * Stores the row to highlight and redraws every row; it has a visible effect only when seltype
	 * is 1.
	 */
	public void setSelection(int position) {
	    selectedPosition = position;
	    notifyDataSetChanged();
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// The row is inflated with a null parent and attachToRoot false. The holder is stored as
		// the tag so recycled rows skip the findViewById lookups.
		if(convertView==null){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.fusionlist_item_gridview_nt, null, false);
			
			holder.linear_all =(LinearLayout) convertView.findViewById(R.id.linear_all);
			holder.linear_name =(LinearLayout) convertView.findViewById(R.id.linear_name);
			holder.mygridview=(MyGridView) convertView.findViewById(R.id.mygridview);
			holder.tv_time=(TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_detail=(TextView) convertView.findViewById(R.id.tv_detail);
			holder.tv_name=(TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_class=(TextView) convertView.findViewById(R.id.tv_class);
			holder.tv_pinglun=(TextView) convertView.findViewById(R.id.tv_pinglun);
			holder.img_zan=(ImageView)convertView.findViewById(R.id.img_zan);
			holder.tv_zan=(TextView) convertView.findViewById(R.id.tv_zan);
			holder.img_only_one=(ImageView) convertView.findViewById(R.id.img_only_one);
			holder.image_head=(CircleImageView) convertView.findViewById(R.id.image_head);
			holder.rel_pinglun=(RelativeLayout) convertView.findViewById(R.id.rel_pinglun);
            holder.rl_voice = (RelativeLayout)convertView.findViewById(R.id.rl_voice);
            holder.voice_time = (TextView) convertView.findViewById(R.id.voice_time);
            holder.voice_img = (ImageView) convertView.findViewById(R.id.voice_img);
            holder.voice_state_img = (ImageView) convertView.findViewById(R.id.voice_state_img);
            holder.rel_teacher_pl = (RelativeLayout) convertView.findViewById(R.id.rel_teacher_pl);
            holder.tv_teacher_pl = (TextView) convertView.findViewById(R.id.tv_teacher_pl);

            convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
        // Rows are recycled, so each branch below sets visibility, state and listeners explicitly;
        // otherwise a reused view would keep values from the row it showed before.
        if(seltype == 1 && position == selectedPosition){
            holder.linear_all.setBackgroundColor(Color.parseColor("#ececec"));
        } else{
            holder.linear_all.setBackgroundColor(Color.parseColor("#ffffff"));
        }
		holder.linear_name.setVisibility(View.VISIBLE);
		holder.image_head.setVisibility(View.VISIBLE);
		if(mList.get(position).getImgList()!=null && mList.get(position).getImgList().size()>0){
			holder.mygridview.setVisibility(View.VISIBLE);
			holder.img_only_one.setVisibility(View.GONE);
			// Three or more images use three columns and fewer use two. For example, one image
			// gives a two-column grid with one cell, and five images give two rows of three.
			if(mList.get(position).getImgList().size()>=3){
				holder.mygridview.setNumColumns(3);
			}else{
				holder.mygridview.setNumColumns(2);
			}
			// A new grid adapter is created on every bind.
			FusionMyGridViewAdapter gridViewAdapter = new FusionMyGridViewAdapter(mContext, mList.get(position).getImgList());
			holder.mygridview.setAdapter(gridViewAdapter);
			if(isImgOnClick){
				// The listener captures this row's position. pos is the index of the tapped image
				// and becomes currentItem in gotoImgShow.
				holder.mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int pos, long id) {
						if(!StringUtils.isNetworkConnected(mContext)){
							AbDialogUtil.addToastView(mContext,"当前网络不可用", Toast.LENGTH_LONG);
						}else{
							gotoImgShow(position,pos);
						}
					}
				});
			}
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
		// Any isPraise value other than "N", including null, shows the praised state.
		if("N".equals(mList.get(position).getIsPraise())){
			holder.img_zan.setSelected(false);
			holder.tv_zan.setSelected(false);
		}else{
			holder.img_zan.setSelected(true);
			holder.tv_zan.setSelected(true);
		}

		holder.tv_zan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!StringUtils.isNetworkConnected(mContext)){
					AbDialogUtil.addToastView(mContext,"当前网络不可用", Toast.LENGTH_LONG);
					return;
				}
				// ignore repeated taps within 1.3 seconds
				if (System.currentTimeMillis() - lastClick > 1300){
					lastClick = System.currentTimeMillis();
					// The view's selected state, not the model, decides the direction, and
					// praiseNum must parse as an integer. Example: count "5" unpraised becomes "6"
					// and "Y"; a second accepted tap brings it back to "5" and "N".
					if(holder.img_zan.isSelected()){
						int allNum = Integer.parseInt(mList.get(position).getPraiseNum());
						// This is called before the model changes so that zanGetServes captures
						// the pre-tap isPraise and praiseNum for rollback on failure.
						zanGetServes(position);
						holder.img_zan.setSelected(false);
						holder.tv_zan.setSelected(false);
						holder.tv_zan.setText(""+(allNum-1));
						mList.get(position).setPraiseNum(""+(allNum-1));
						mList.get(position).setIsPraise("N");
					}else{
						int allNum = Integer.parseInt(mList.get(position).getPraiseNum());
						zanGetServes(position);
						holder.img_zan.setSelected(true);
						holder.tv_zan.setSelected(true);
						holder.tv_zan.setText(""+(allNum+1));
						mList.get(position).setPraiseNum(""+(allNum+1));
						mList.get(position).setIsPraise("Y");
					}
				}
			}
		});

		holder.img_zan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!StringUtils.isNetworkConnected(mContext)){
					AbDialogUtil.addToastView(mContext,"当前网络不可用", Toast.LENGTH_LONG);
					return;
				}
				// The icon handler shares the lastClick field with the text handler and with every
				// other row. A tap on any praise control within 1300 ms of the last accepted one
				// is ignored.
				if (System.currentTimeMillis() - lastClick > 1300){
					lastClick = System.currentTimeMillis();
					if(holder.img_zan.isSelected()){
						int allNum = Integer.parseInt(mList.get(position).getPraiseNum());
						zanGetServes(position);
						holder.img_zan.setSelected(false);
						holder.tv_zan.setSelected(false);
						holder.tv_zan.setText(""+(allNum-1));
						mList.get(position).setPraiseNum(""+(allNum-1));
						mList.get(position).setIsPraise("N");
					}else{
						int allNum = Integer.parseInt(mList.get(position).getPraiseNum());
						zanGetServes(position);
						holder.img_zan.setSelected(true);
						holder.tv_zan.setSelected(true);
						holder.tv_zan.setText(""+(allNum+1));
						mList.get(position).setPraiseNum(""+(allNum+1));
						mList.get(position).setIsPraise("Y");
					}
				}
			}
		});

        holder.tv_detail.setVisibility(View.VISIBLE);
        // The title plus two spaces, the content and an emphasis color are passed to
        // setDiverseColorTxt. Concatenating with "" turns a null title or content into the text
        // "null".
        SpannableStringBuilder builder = StringUtils.setDiverseColorTxt(mList.get(position).getContent()+"", mList.get(position).getTitle()+"  ", mContext.getResources().getColor(R.color.text_part_emphasize_tv_c));
        holder.tv_detail.setText(builder);



        // The class name is shown only when it is non-null and non-empty.
        if(mList.get(position).getClassName()!=null && !"".equals(mList.get(position).getClassName())){
			holder.tv_class.setVisibility(View.VISIBLE);
			holder.tv_class.setText(mList.get(position).getClassName());
		}else{
			holder.tv_class.setVisibility(View.GONE);
		}

		// Only an empty string selects the placeholder; any other value, null included, is handed
		// to ImageLoader.
		if("".equals(mList.get(position).getHeadSmallBig())){
			holder.image_head.setImageResource(R.drawable.tu_zhanweitu_houzi_gray);
		}else{
			ImageLoader.getInstance().displayImage(mList.get(position).getHeadSmallBig(), holder.image_head,
					UApplications.imageOptions);
		}
		holder.image_head.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!StringUtils.isNetworkConnected(mContext)){
					AbDialogUtil.addToastView(mContext,"当前网络不可用", Toast.LENGTH_LONG);
				}else{
					// Both extras carry the author's member id.
					Intent intent = new Intent(mContext,UserProfileLineActivity.class);
					intent.putExtra("memberId", ""+mList.get(position).getAuthorMemberId());
					intent.putExtra("userMemberId",""+mList.get(position).getAuthorMemberId());
					mContext.startActivity(intent);
				}
			}
		});
		holder.tv_name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!StringUtils.isNetworkConnected(mContext)){
					AbDialogUtil.addToastView(mContext,"当前网络不可用", Toast.LENGTH_LONG);
				}else{
					Intent intent = new Intent(mContext,UserProfileLineActivity.class);
					intent.putExtra("memberId", ""+mList.get(position).getAuthorMemberId());
					intent.putExtra("userMemberId",""+mList.get(position).getAuthorMemberId());
					mContext.startActivity(intent);
				}
			}
		});
		holder.tv_time.setVisibility(View.VISIBLE);
		holder.tv_time.setText(""+mList.get(position).getShowDate());
		holder.tv_name.setText(""+mList.get(position).getNickName());
		
		holder.tv_pinglun.setText(""+mList.get(position).getCommentNum());
		holder.tv_zan.setText(""+mList.get(position).getPraiseNum());

        final VoicJobBean voicJobBean = mList.get(position).getAudioInfo();
        // The voice block appears only for audioType "1", and a new play listener for the clip URL
        // is attached on every bind.
        if(voicJobBean != null && voicJobBean.getAudioType() != null && voicJobBean.getAudioType().equals("1")){
            holder.rl_voice.setVisibility(View.VISIBLE);
            String testPlatId = voicJobBean.getAudioUrl();
			holder.rl_voice.setOnClickListener(new FusionOutPlayClickListener(testPlatId, holder.voice_img,
					holder.voice_state_img, FusionAdapter.this, mContext));
			// playMsgId and isPlaying are static on the listener. When a redraw rebinds rows, the
			// row whose URL matches the clip now playing restarts the animated drawable, while the
			// other rows show the idle icons.
			if(FusionOutPlayClickListener.playMsgId!=null && FusionOutPlayClickListener.playMsgId.equals(testPlatId) && FusionOutPlayClickListener.isPlaying){
				holder.voice_img.setImageResource(R.drawable.voice_job_anim_new);
				holder.voice_state_img.setImageResource(R.mipmap.ic_show_yuyinp);
				// The cast requires voice_job_anim_new to resolve to an AnimationDrawable.
				AnimationDrawable voiceAnimation = (AnimationDrawable) holder.voice_img.getDrawable();
				voiceAnimation.start();
			}else {
				holder.voice_img.setImageResource(R.drawable.ic_show_yuyin_3);
				holder.voice_state_img.setImageResource(R.mipmap.ic_show_yuyinn);
			}
            holder.voice_time.setText(voicJobBean.getAudioLength() + "″");
            // The row position is stored as the tag on both voice images.
            holder.voice_img.setTag(position);
            holder.voice_state_img.setTag(position);
        }else{
            holder.rl_voice.setVisibility(View.GONE);
        }

		String teacherName = mList.get(position).getTeacherName();
		String teacherCommentContent = mList.get(position).getTeacherCommentContent();

		// The teacher remark is shown only when a teacher name exists. The name and a full-width
		// colon are passed with the remark text and black to setDiverseColorTxt.
		if(teacherName!=null && !"".equals(teacherName)){
			holder.rel_teacher_pl.setVisibility(View.VISIBLE);
			SpannableStringBuilder builderTPL = StringUtils.setDiverseColorTxt(teacherCommentContent, teacherName+"：", mContext.getResources().getColor(R.color.black));
			holder.tv_teacher_pl.setText(builderTPL);
		}else{
			holder.rel_teacher_pl.setVisibility(View.GONE);
		}

		return convertView;
	}

	private void gotoImgShow(int position,int pos) {
		// The extras are the image list as an array, zanState 1 for "N" and 2 otherwise, both
		// counts as strings, the tapped image index, and the author and timeline ids. Posts of
		// type "1" also add type 2 with the title and content.
		imgList = mList.get(position).getImgList();
		Intent intent = new Intent(mContext,ImageScalShowActivity.class);
		intent.putExtra("imageUrlList",imgList.toArray());
		if("1".equals(mList.get(position).getType())){
			intent.putExtra("type", 2);
			intent.putExtra("title", mList.get(position).getTitle()+"");
			intent.putExtra("content", mList.get(position).getContent()+"");
		}
		if("N".equals(mList.get(position).getIsPraise())){
			intent.putExtra("zanState", 1);
		}else{
			intent.putExtra("zanState", 2);
		}
		intent.putExtra("zanNum", mList.get(position).getPraiseNum());
		intent.putExtra("pinglunNum", mList.get(position).getCommentNum()+"");
		intent.putExtra("currentItem", pos);
		intent.putExtra("authorMemberId", mList.get(position).getAuthorMemberId()+"");
		intent.putExtra("commentEntityId", mList.get(position).getTimelineId()+"");
		mContext.startActivity(intent);
	}
	private void pingLun(final int position){

	}
	/**
	 * Time of the last accepted praise tap, shared by all rows. It starts at 0, so the first tap
	 * passes the 1300 ms check.
	 */
	long lastClick;

	/**
	 * One request serves both praise and unpraise; the server's return code tells which of the two
	 * happened.
	 */
	private void zanGetServes(final int position) {
		String authorMemberId = mList.get(position).getAuthorMemberId();
		String commentEntityId = mList.get(position).getTimelineId();
		// praiseBean is the model object itself, so onFailure writes back to this same item.
		final ResTimeLineBean praiseBean = mList.get(position);
		final String oldIsPraise = praiseBean.getIsPraise();
		final String oldPraiseNum = praiseBean.getPraiseNum();
		String url = ServiceUtilsNew.SERVICE_MSG_ADDR+"v1/mobile/timeline/post/save_praise.mo?";
		HashMap<String,String> map = new HashMap<String, String>();
		// The parameters are regNumber as memberId, the author, the timeline id and entity type
		// "1". The map is passed to AESOperator.enc, and the result is the first argument of
		// timeLineSavePraise.
		map.put("memberId", regNumber);
        map.put("authorMemberId",authorMemberId);
		map.put("commentEntityId", commentEntityId);
		map.put("commentEntityType", "1");
		AESOperator aesOperator = AESOperator.getInstance();
		String deCodeString = aesOperator.enc(map);
		// request signature: MD5 of the encrypted params plus the signing salt
		String deCodeString2 = deCodeString+"YOUR_SIGN_SALT";
		// accessCode is the MD5 digest of that string, hashed as UTF-8, and it is sent beside the
		// token.
		final String accessCode = MD5Util.MD5Encode(deCodeString2, "UTF-8");

        // The call runs on the IO scheduler and results are observed on the main thread, so the
        // toasts, the broadcast and notifyDataSetChanged below run on the UI thread.
        RetrofitClient.getInstance(mContext, ServiceUtilsNew.SERVICE_MSG_ADDR).getApiService()
				.timeLineSavePraise(deCodeString,accessCode,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onStart(Disposable d) {
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
						String code = responseData.getReturnCode();
						// Code "0" (praised) and code "15" (praise removed) each get their own
						// toast. Any other code leaves the already-toggled row as it is.
						if("0".equals(code)){
							AbDialogUtil.addToastView(mContext,"点赞成功",Toast.LENGTH_SHORT);
						}else if("15".equals(code)){
                            AbDialogUtil.addToastView(mContext,"已取消点赞",Toast.LENGTH_SHORT);
                        }

						if ("0".equals(code)||"15".equals(code)) {

                            // For both success codes, a "fusionpinglunPad" broadcast carries the
                            // timeline id to any registered receiver.
                            Intent intent = new Intent();
                            intent.setAction("fusionpinglunPad");
                            intent.putExtra("commentEntityId",commentEntityId);
                            mContext.sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
						// Restores the pre-tap values and redraws, so the row returns to its
						// earlier icon state and count; for example, "6"/"Y" goes back to "5"/"N".
						praiseBean.setIsPraise(oldIsPraise);
						praiseBean.setPraiseNum(oldPraiseNum);
						notifyDataSetChanged();
						AbDialogUtil.addToastView(mContext,"操作失败，请稍后重试",Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onFinish() {
                    }

                });
		}

	/**
	 * Holds one row's views so a recycled row can be rebound without new lookups.
	 */
	private static class ViewHolder{
		LinearLayout linear_all,linear_name;
		MyGridView mygridview;
		TextView tv_time,tv_detail,tv_name,tv_class;
		TextView tv_pinglun;
		TextView tv_zan;
		ImageView img_zan,img_only_one;
		CircleImageView image_head;
		RelativeLayout rel_pinglun;
		RelativeLayout rl_voice;
		TextView voice_time;
		ImageView voice_img;
		ImageView voice_state_img;
		RelativeLayout rel_teacher_pl;
		TextView tv_teacher_pl;
	}

}
