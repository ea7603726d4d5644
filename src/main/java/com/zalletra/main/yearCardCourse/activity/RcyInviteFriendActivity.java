/*
 * Shows the invite card images for one course card and lets the user share the selected image or
 * save it to the gallery. On load it sends memberId and courseCardId as an AES-encrypted,
 * MD5-signed request, appends the returned images to mList (which the horizontal RecyclerView
 * adapter shares), and previews the first large image. Tapping a thumbnail changes currentImage
 * and the preview, and each share button reads that same field. Each share button first reports
 * the share to the server without waiting for the reply. Saving downloads in a MyAsyncTask and
 * hands the bitmap to a Handler that saves it and tells the user the result.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zalletra.adapters.InviteFriendRuleAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.RcyInviteFriendBean;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.adapter.RcyInviteFriendListAdapter;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.recyitemspace.SpaceItemDecoration;
import com.zalletra.task.MyAsyncTask;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.FileUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.ShareUtils;
import com.zalletra.utils.StoreUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RcyInviteFriendActivity extends BaseActivity {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.image_big)
    ImageView imageBig;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_wechatmoments)
    LinearLayout llWechatmoments;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    /**
     * The adapter is built around mList itself, so the code changes that list in place and calls
     * notifyDataSetChanged; assigning a new list to mList would leave the adapter showing the old
     * one.
     */
    private RcyInviteFriendListAdapter rcyInviteFriendListAdapter;
    private List<RcyInviteFriendBean.DataBean.ImgListBean> mList = new ArrayList<>();
    /**
     * Replaced as a whole by the server's activity description on success; it may become null if
     * the response has none, which the rules button checks before opening the dialog.
     */
    private List<String> activityDesc = new ArrayList<>();
    /**
     * Empty until the list loads or a thumbnail is tapped; a share tap before then reports an
     * empty cardUrl, and downLoadImg ignores the empty string.
     */
    private String currentImage = "";
    private String memberId;
    private String token;
    private String courseCardId;
    /**
     * Kept in a field so showRuleDialog can check whether a rules dialog is already on screen.
     */
    private Dialog dialog;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Both values come from local storage; the token is sent with every request this activity
        // makes.
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        // Null if the launching intent has no "courseCardId" extra, in which case null goes into
        // the request map.
        courseCardId = getIntent().getStringExtra("courseCardId");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_rcy_invite_friend;
    }

    @Override
    protected void bindViews() {
        mainTopTitle.setText("邀请好友");
        mainTopRight.setText("活动规则");
    }

    @Override
    protected void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy.setLayoutManager(linearLayoutManager);
        // Adds spacing between the horizontal thumbnails.
        recy.addItemDecoration(new SpaceItemDecoration(55));
        rcyInviteFriendListAdapter = new RcyInviteFriendListAdapter(mList);
        // initListeners registers its click listener on this adapter, so initViews has to run
        // before it.
        recy.setAdapter(rcyInviteFriendListAdapter);
    }

    @Override
    protected void initListeners() {
        rcyInviteFriendListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mList, the same list the adapter displays, so the tapped
                // thumbnail and the chosen URL always match.
                currentImage = mList.get(position).getBigImgUrl();
                rcyInviteFriendListAdapter.setCurrentPosition(position);
                // The progress dialog is tied to this load: it opens when loading starts and each
                // end state (failed, complete, cancelled) closes it.
                ImageLoader.getInstance().displayImage(currentImage, imageBig, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        showProgressDialog();
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        dismissProgressDialog();
                    }
                });
            }
        });
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        getInviteFriendPhoto();
    }

    private void getInviteFriendPhoto() {
        // Closed again in onSuccess or onFailure, whichever runs.
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("courseCardId", courseCardId);
        // The parameters are encrypted into one string, and the sign is computed over that
        // ciphertext, so sign must come from the same ensc string that is sent as params.
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "SIGN_KEY_PLACEHOLDER", "UTF-8");
        String requestUrl = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mobile/year_card/get_my_invite_card_list.mo" + "?params=" + ensc + "&sign=" + sign + "&token=" + token;
        // The request runs on the IO scheduler, and results come back on the main thread so the
        // callbacks can update views and the adapter.
        RetrofitClient.getInstance(context).getApiService().getMyInviteCardList(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<RcyInviteFriendBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        // Adds the subscription to the disposables collection inherited from
                        // BaseActivity.
                        disposables.add(d);

                    }

                    @Override
                    public void onSuccess(RcyInviteFriendBean bean) {
                        dismissProgressDialog();
                        // A null response only closes the progress dialog; the user sees no
                        // message.
                        if (bean != null) {
                            // Only return code "0" counts as success; any other code shows the
                            // server's returnMsg as a toast.
                            if (bean.getReturnCode().equals("0")) {
                                // The rules button is shown only after a successful response.
                                mainTopRight.setVisibility(View.VISIBLE);
                                activityDesc = bean.getData().getActivityDesc();
                                List<RcyInviteFriendBean.DataBean.ImgListBean> imgList = bean.getData().getImgList();
                                if (imgList != null && imgList.size() > 0) {
                                    // Appends rather than replaces, so if this request ran again
                                    // the earlier images would stay and the new ones would be
                                    // added after them.
                                    mList.addAll(imgList);
                                    // Selects the first image by default, so a share tap before
                                    // any thumbnail tap still has a URL; with three images
                                    // returned, index 0 becomes currentImage and the preview.
                                    currentImage = mList.get(0).getBigImgUrl();
                                    ImageLoader.getInstance().displayImage(currentImage, imageBig);
                                    rcyInviteFriendListAdapter.notifyDataSetChanged();
                                }
                            } else {
                                showToast(bean.getReturnMsg());
                            }
                        }

                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        dismissProgressDialog();
                        showToast("加载失败，请重试");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Created while the activity is constructed, so it is bound to that thread's looper, and
     * handleMessage saves the bitmap and shows toasts there instead of in the download task.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_RESULT:
                    // A null bitmap here means the download produced nothing; both branches close
                    // the progress dialog opened in preTask.
                    if (msg.obj != null) {
                        FileUtil.saveBitmap(context, ((Bitmap) msg.obj));
                        dismissProgressDialog();
                        showToast("已保存本地图库");
                    } else {
                        dismissProgressDialog();
                        showToast("下载失败，请重试");
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * The only message code that handleMessage acts on; any other what value is ignored.
     */
    private static final int DOWNLOAD_RESULT = 0;

    @OnClick({R.id.main_top_left, R.id.main_top_right, R.id.ll_wechat, R.id.ll_wechatmoments, R.id.ll_qq})
    public void onViewClicked(View view) {
        // Each share action first reports the current image with a shareType flag ("3", "2" or "1"
        // for the three buttons) and then shares or saves it without waiting for that report.
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_top_right:
                // activityDesc is empty until a successful load fills it, so tapping here earlier
                // only shows a toast.
                if (activityDesc != null && activityDesc.size() > 0) {
                    showRuleDialog();
                } else {
                    showToast("暂无数据");
                }
                break;
            case R.id.ll_wechat://微信
                //微信好友
                putDataToService(currentImage, "3");
                ShareUtils.shareImgWechat(context, currentImage, null);
                break;
            case R.id.ll_wechatmoments://微信朋友圈
                //微信朋友圈
                putDataToService(currentImage, "2");
                ShareUtils.shareImgWechatMoments(context, currentImage, null);
                break;
            case R.id.ll_qq:
                //保存至本地图库
                putDataToService(currentImage, "1");
                downLoadImg(currentImage);
                break;
        }
    }

    private void showRuleDialog() {
        // A new dialog and adapter are built on each call unless one is already showing, so the
        // rules list always reflects the current activityDesc.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new Dialog(context, R.style.dlg_priority);
            View dialog_view = LayoutInflater.from(context).inflate(
                    R.layout.dialog_rcy_invitefriend_layout, null);
            dialog.setContentView(dialog_view);
            // Lets the back key close the dialog as well as the exit icon.
            dialog.setCancelable(true);

            ImageView iv_exit = (ImageView) dialog_view.findViewById(R.id.iv_exit);
            ListView listview = (ListView) dialog_view.findViewById(R.id.listview);

            InviteFriendRuleAdapter adapter = new InviteFriendRuleAdapter(context, activityDesc);
            listview.setAdapter(adapter);

            View.OnClickListener listener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Only the exit icon is attached to this listener, so iv_exit is the only case
                    // handled.
                    switch (v.getId()) {
                        case R.id.iv_exit:
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                    }
                }
            };

            iv_exit.setOnClickListener(listener);

            if(!dialog.isShowing()){
                dialog.show();
            }
        }
    }

    //保存本地图库
    private void downLoadImg(final String imageUrl) {
        // A null or empty URL does nothing: no progress dialog, no download and no message.
        if (imageUrl != null && !"".equals(imageUrl)) {
            new MyAsyncTask() {

                @Override
                public void preTask() {
                    showProgressDialog();
                }

                @Override
                public void doInBack() {
                    if (imageUrl != null && !"".equals(imageUrl)) {
                        String imgUrl = imageUrl;
                        try {
                            // A reply other than HTTP 200, or a body that cannot be decoded, gives
                            // a null bitmap, which the handler reports as a failed download. The
                            // handler is also where the progress dialog is dismissed.
                            Message msg = new Message();
                            msg.what = DOWNLOAD_RESULT;
                            msg.obj = FileUtil.downloadBitmap(imgUrl);
                            // Logs the URL being downloaded under the tag "sdadad".
                            LogUtil.e("sdadad", imgUrl);
                            if (handler != null) {
                                handler.sendMessage(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtil.e("sdadad  error", e.toString());
                            // If the download throws, this path replaces the handler: it closes
                            // the dialog and shows the same failure toast itself.
                            dismissProgressDialog();
                            showToast("下载失败，请重试");
                        }
                    }
                }

                @Override
                public void postTask() {

                }
            }.execute();
        }

    }

    /**
     * Reports a share to the server. Every callback is empty, so the result is ignored and a
     * failed report never affects the share or the save.
     */
    private void putDataToService(String img, String flag) {
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("courseCardId", courseCardId);
        map.put("cardUrl", img);
        map.put("shareType", flag);
        String ensc = AESOperator.getInstance().enc(map);
        // Uses the same scheme as the list request: the four parameters are encrypted together and
        // the sign is computed over that ciphertext.
        String sign = MD5Util.MD5Encode(ensc + "SIGN_KEY_PLACEHOLDER", "UTF-8");
        String requestUrl = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mobile/year_card/year_card_invite_share_callback.mo" + "?params=" + ensc + "&sign=" + sign + "&token=" + token;
        RetrofitClient.getInstance(context).getApiService().yearCardInviteShareCallback(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onStart(Disposable d) {
                        // Registered with the inherited disposables like the list request, even
                        // though the response is never used.
                        disposables.add(d);

                    }

                    @Override
                    public void onSuccess(ResponseData bean) {
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
