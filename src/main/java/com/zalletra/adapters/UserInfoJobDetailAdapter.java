/*
 * Shows a user's timeline posts as list rows, each with date, praise and comment counts,
 * highlighted text, an optional voice clip and zero, one or several images. A praise tap sends one
 * toggle request through zanGetServes and changes the count and state on both the row and its bean
 * at once; a failed request reverses that change on the same bean and redraws. Image taps open
 * ImageScalShowActivity with the post's data passed as extras. Voice playback state lives in
 * static fields of UserInfoRCjobVoicePlayClickListener, and getView reads them on every bind to
 * decide whether the voice icon animates.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.beanNew.ResFusionImgListEntity;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.beanNew.UserProfileBean;
import com.zalletra.controller.UApplications;
import com.zalletra.listener.UserInfoRCjobVoicePlayClickListener;
import com.zalletra.main.ImageScalShowActivity;
import com.zalletra.main.R;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Rows are backed only by mList; getItem and getItemId carry no data, so all per-row lookups index
 * mList by position.
 */
public class UserInfoJobDetailAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty and grows only through addMoreData; every row, click handler and request reads
     * its post from here by position.
     */
    private List<UserProfileBean.DataBean.TimelineListBean> mList = new ArrayList<>();
    /**
     * Read once in the constructor and sent with every praise request, so a token stored later is
     * not seen by this adapter.
     */
    private String token;
    /**
     * Stays "" until setAuthorMemberId is called; the praise request and the image viewer both
     * send whatever value is here at the time.
     */
    private String authorMemberId = "";
    /**
     * The logged-in member, sent as the praiser's memberId in the praise request.
     */
    private String ownMemberId = "";

    public UserInfoJobDetailAdapter(Context context, String ownMemberId) {
        this.context = context;
        this.ownMemberId = ownMemberId;
        token = StoreUtils.getProperty(context, "token");
    }

    /**
     * Call before the user can tap praise or an image, otherwise both send an empty author id.
     */
    public void setAuthorMemberId(String authorMemberId) {
        this.authorMemberId = authorMemberId;
    }

    /**
     * Appends after the existing rows and refreshes, so paging only ever adds to the end; list
     * must be non-null because addAll is called on it.
     */
    public void addMoreData(List<UserProfileBean.DataBean.TimelineListBean> list) {
        if (mList == null) {
            mList = new ArrayList<UserProfileBean.DataBean.TimelineListBean>();
            mList.addAll(list);
            notifyDataSetChanged();
        } else {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is offered; otherwise the cached
        // ViewHolder is taken from the view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fusionlist_item, null);

            viewHolder = new ViewHolder();
            viewHolder.linear_left = (LinearLayout) convertView.findViewById(R.id.linear_left);
            viewHolder.tv_time_year = (TextView) convertView.findViewById(R.id.tv_time_year);
            viewHolder.tv_time_day = (TextView) convertView.findViewById(R.id.tv_time_day);
            viewHolder.tv_detail = (TextView) convertView.findViewById(R.id.tv_detail);
            viewHolder.img_zan = (Button) convertView.findViewById(R.id.img_zan);
            viewHolder.tv_pinglun = (TextView) convertView.findViewById(R.id.tv_pinglun);
            viewHolder.rl_voice = (RelativeLayout) convertView.findViewById(R.id.rl_voice);
            viewHolder.voice_img = (ImageView) convertView.findViewById(R.id.voice_img);
            viewHolder.voice_time = (TextView) convertView.findViewById(R.id.voice_time);
            viewHolder.img_only_one = (ImageView) convertView.findViewById(R.id.img_only_one);
            viewHolder.mygridview = (GridView) convertView.findViewById(R.id.mygridview);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        UserProfileBean.DataBean.TimelineListBean timelineListBean = mList.get(position);

        // Both are made visible on every bind, whatever state the recycled row was left in.
        viewHolder.linear_left.setVisibility(View.VISIBLE);
        viewHolder.tv_detail.setVisibility(View.VISIBLE);

        viewHolder.tv_time_year.setText(timelineListBean.getShowDate());
        viewHolder.tv_time_day.setText(timelineListBean.getShowTime());
        // Praise and comment counts are strings and go straight to setText; they must be numeric
        // text because the click handler parses the praise count.
        viewHolder.img_zan.setText(timelineListBean.getPraiseNum());
        viewHolder.tv_pinglun.setText(timelineListBean.getCommentNum());


        // getIsPraise must be non-null; any value other than "0" counts as praised and selects the
        // button.
        if (timelineListBean.getIsPraise().equals("0")) {
            viewHolder.img_zan.setSelected(false);
        } else {
            viewHolder.img_zan.setSelected(true);
        }

        // Final copy so the click handler below can reach this row's views.
        final ViewHolder holder = viewHolder;

        viewHolder.img_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isNetworkConnected(context)) {
                    AbDialogUtil.addToastView(context, "当前网络不可用", Toast.LENGTH_LONG);
                    return;
                }

                // lastClick is one field for the whole adapter, so a tap on any row within 1300 ms
                // of the last accepted tap on any row is ignored; the tap is also ignored unless
                // Utils.isLoginFusin returns true.
                if (Utils.isLoginFusin(context) && System.currentTimeMillis() - lastClick > 1300) {


                    lastClick = System.currentTimeMillis();

                    // The request is sent first, then the count and state change locally without
                    // waiting for the reply. onFailure undoes the local change.
                    if (holder.img_zan.isSelected()) {
                        // Example: count "5" and selected; the row shows 4 and isPraise becomes
                        // "0". If the request fails, onFailure reads 4 with "0" and puts back 5
                        // and "1".
                        int num = Integer.parseInt(mList.get(position).getPraiseNum());

                        zanGetServes(position);

                        holder.img_zan.setSelected(false);
                        holder.img_zan.setText("" + (num - 1));

                        mList.get(position).setPraiseNum("" + (num - 1));
                        mList.get(position).setIsPraise("0");

                    } else {
                        int num = Integer.parseInt(mList.get(position).getPraiseNum());
                        zanGetServes(position);
                        holder.img_zan.setSelected(true);
                        holder.img_zan.setText("" + (num + 1));

                        mList.get(position).setPraiseNum("" + (num + 1));
                        mList.get(position).setIsPraise("1");
                    }
                }
            }
        });

        // The text is built by StringUtils.setDiverseColorTxt from the content with two leading
        // spaces, the title and the main green colour.
        SpannableStringBuilder spanText = StringUtils.setDiverseColorTxt("  " + timelineListBean.getContent(), timelineListBean.getTitle(), context.getResources().getColor(R.color.color_main_green));

        viewHolder.tv_detail.setText(spanText);

        // The voice block appears only when audio info exists and its type is "1"; a length of 12
        // shows as 12".
        if (mList.get(position).getAudioInfo() != null) {
            if (mList.get(position).getAudioInfo().getAudioType() != null && mList.get(position).getAudioInfo().getAudioType().equals("1")) {
                viewHolder.rl_voice.setVisibility(View.VISIBLE);
                viewHolder.voice_time.setText(mList.get(position).getAudioInfo().getAudioLength() + "\"");

            } else {
                viewHolder.rl_voice.setVisibility(View.GONE);
            }
        } else {
            viewHolder.rl_voice.setVisibility(View.GONE);
        }

        // More than one image uses the grid with a fresh FusionMyGridViewAdapter each bind;
        // exactly one uses the single ImageView; null or empty hides both.
        if (mList.get(position).getImgList() != null && mList.get(position).getImgList().size() > 1) {
            viewHolder.mygridview.setVisibility(View.VISIBLE);
            viewHolder.img_only_one.setVisibility(View.GONE);
            FusionMyGridViewAdapter gridViewAdapter = new FusionMyGridViewAdapter(context, timelineListBean.getImgList());
            viewHolder.mygridview.setAdapter(gridViewAdapter);
        } else if (mList.get(position).getImgList() != null && mList.get(position).getImgList().size() == 1) {
            viewHolder.img_only_one.setVisibility(View.VISIBLE);
            viewHolder.mygridview.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(mList.get(position).getImgList().get(0).getImgUrl(), viewHolder.img_only_one, UApplications.imageOptions);
        } else {
            viewHolder.img_only_one.setVisibility(View.GONE);
            viewHolder.mygridview.setVisibility(View.GONE);
        }

        // The single image always opens the viewer at index 0.
        viewHolder.img_only_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isNetworkConnected(context)) {
                    AbDialogUtil.addToastView(context, "当前网络不可用", Toast.LENGTH_LONG);
                    return;
                }

                gotoImgShow(position, 0);
            }
        });

        viewHolder.mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                if (!StringUtils.isNetworkConnected(context)) {
                    AbDialogUtil.addToastView(context, "当前网络不可用", Toast.LENGTH_LONG);
                    return;
                }

                // pos is the tapped grid cell and becomes the viewer's starting image.
                gotoImgShow(position, pos);
            }
        });

        // The listener is cleared when there is no audio so a recycled row does not keep playing a
        // previous post's clip.
        if (mList.get(position).getAudioInfo() != null) {
            viewHolder.rl_voice.setOnClickListener(new UserInfoRCjobVoicePlayClickListener(mList.get(position).getAudioInfo().getAudioUrl(),
                    viewHolder.voice_img, this, context));
        } else {
            viewHolder.rl_voice.setOnClickListener(null);
        }

        // The voice icon animates only when the static playing id equals this post's audio URL and
        // isPlaying is true; any other row gets the static play icon, which also resets recycled
        // rows.
        if (UserInfoRCjobVoicePlayClickListener.playMsgId != null
                && mList.get(position).getAudioInfo() != null
                && UserInfoRCjobVoicePlayClickListener.playMsgId.equals(mList.get(position).getAudioInfo().getAudioUrl())
                && UserInfoRCjobVoicePlayClickListener.isPlaying) {

            // The animation resource must be an AnimationDrawable, because getDrawable is cast to
            // that type.
            viewHolder.voice_img.setImageResource(R.drawable.voice_job_anim);
            AnimationDrawable voiceAnimation = ((AnimationDrawable) viewHolder.voice_img
                    .getDrawable());
            voiceAnimation.start();
        } else {
            viewHolder.voice_img.setImageResource(R.drawable.icon_submit_voi_play);
        }

        return convertView;
    }

    /**
     * Time in milliseconds of the last accepted praise tap; starts at 0, so the first tap always
     * passes the time check.
     */
    long lastClick;

    /**
     * Sends the post's image list and display data to ImageScalShowActivity; position picks the
     * post and pos the image shown first.
     */
    private void gotoImgShow(int position, int pos) {
        List<ResFusionImgListEntity> datas = mList.get(position).getImgList();

        Intent intent = new Intent(context, ImageScalShowActivity.class);

        // toArray gives an Object[], which matches putExtra's Serializable overload rather than an
        // array-typed one.
        intent.putExtra("imageUrlList", datas.toArray());

        // zanState is 1 when not praised ("0") and 2 for any other value, the same test getView
        // uses.
        if("0".equals(mList.get(position).getIsPraise())){
            intent.putExtra("zanState",  1);
        }else{
            intent.putExtra("zanState",  2);
        }

        intent.putExtra("type", 2);
        intent.putExtra("title","" + mList.get(position).getTitle());
        intent.putExtra("content", "" + mList.get(position).getContent());
        intent.putExtra("zanNum", mList.get(position).getPraiseNum());
        intent.putExtra("pinglunNum", "" + mList.get(position).getCommentNum());
        // The other extras are prefixed with "" so that a null becomes the text "null" rather than
        // a missing extra.
        intent.putExtra("currentItem", pos);
        intent.putExtra("authorMemberId", "" + authorMemberId);
        intent.putExtra("commentEntityId", "" + mList.get(position).getTimelineId());
        context.startActivity(intent);
    }


    /**
     * The same request is sent for praise and un-praise; the reply code tells which happened.
     * Return code "0" and "15" each show a toast. Other codes show nothing. A failure restores
     * the row's previous praise state and count and shows a toast.
     */
    private void zanGetServes(int position) {
        String commentEntityId = mList.get(position).getTimelineId();
        // The bean object itself is captured, so the failure handler changes the right post even
        // if rows move before the reply arrives.
        final UserProfileBean.DataBean.TimelineListBean bean = mList.get(position);

        String url = ServiceUtilsNew.SERVICE_MSG_ADDR + "v1/mobile/timeline/post/save_praise.mo?";

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", ownMemberId);// 登录者、点赞者memberId
        map.put("authorMemberId", authorMemberId);// 帖子作者memberId
        map.put("commentEntityId", commentEntityId);//帖子或评论ID
        map.put("commentEntityType", "1");

        LogUtil.e("dddddd",ownMemberId+"///"+authorMemberId+"//"+commentEntityId);

        AESOperator aesOperator = AESOperator.getInstance();
        // The parameter map is encrypted into one string, which is sent as the request's data
        // argument.
        String data = aesOperator.enc(map);
        // The signature is the MD5 of the encrypted string plus a fixed suffix, so any change to
        // the map changes both values.
        String data_secret = MD5Util.MD5Encode(data + "SIGN_SALT_PLACEHOLDER", "UTF-8");

        // The request runs on the IO scheduler and its callbacks on the main thread, which lets
        // onFailure update beans and call notifyDataSetChanged directly.
        RetrofitClient.getInstance(context,ServiceUtilsNew.SERVICE_MSG_ADDR).getApiService().timeLineSavePraise(data, data_secret,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData returnData) {
                        if ("0".equals(returnData.getReturnCode())) {
                            AbDialogUtil.addToastView(context, "点赞成功", Toast.LENGTH_SHORT);
                        } else if ("15".equals(returnData.getReturnCode())) {
                            AbDialogUtil.addToastView(context, "已取消点赞", Toast.LENGTH_SHORT);
                        }
                        // Both success codes send a broadcast with action fusionpinglunPad; other
                        // codes send nothing and leave the local change as it is.
                        if ("0".equals(returnData.getReturnCode()) || "15".equals(returnData.getReturnCode())) {
                            //发送广播
                            Intent mIntent = new Intent();
                            mIntent.setAction("fusionpinglunPad");
                            context.sendBroadcast(mIntent);
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        // By now the click handler has already flipped the bean, so reversing its
                        // current state restores the state from before the tap.
                        int num = Integer.parseInt(bean.getPraiseNum());
                        if ("0".equals(bean.getIsPraise())) {
                            bean.setPraiseNum("" + (num + 1));
                            bean.setIsPraise("1");
                        } else {
                            bean.setPraiseNum("" + (num - 1));
                            bean.setIsPraise("0");
                        }
                        // The row views were changed directly on tap, so a full refresh is needed
                        // to redraw the restored values.
                        notifyDataSetChanged();
                        AbDialogUtil.addToastView(context, "操作失败，请稍后重试", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart(Disposable d) {
                    }
                });
    }

    /**
     * Holds each row's child views once so recycled rows skip findViewById; stored as the row
     * view's tag.
     */
    static class ViewHolder {
        LinearLayout linear_left;
        TextView tv_time_year, tv_time_day;
        TextView tv_detail;
        Button img_zan;
        TextView tv_pinglun;
        RelativeLayout rl_voice;
        ImageView voice_img;
        TextView voice_time;
        ImageView img_only_one;
        GridView mygridview;
    }
}
