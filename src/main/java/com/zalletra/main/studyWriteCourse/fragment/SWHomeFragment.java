/*
 * Shows the home screen of a study course in one of three states, picked by the isStart value of
 * the data handed to setData. "0" shows the not-yet-started panel with a service QR code, "1"
 * shows the study card plus an optional renew bar, and "2" shows only the renew panel. The view
 * fields are filled by SWHomeFragment_ViewBinding, so setData must run after binding. The data
 * stored by setData is later read by the click handlers and the banner adapter, and the QR image
 * URL it stores is what a long press on the QR code downloads. Each state fills the banner
 * carousel through initRecyView, whose adapter loops the banners endlessly.
 */
package com.zalletra.main.studyWriteCourse.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.base.BaseFragment;
import com.zalletra.controller.UApplications;
import com.zalletra.main.MainUI;
import com.zalletra.main.R;
import com.zalletra.main.studyWriteCourse.activity.SWPunchCardStatisActivity;
import com.zalletra.main.studyWriteCourse.activity.SWShareActivity;
import com.zalletra.main.studyWriteCourse.activity.SWStudyActivity;
import com.zalletra.main.studyWriteCourse.bean.SWHomeResBean;
import com.zalletra.net.download.DownloadProgressListener;
import com.zalletra.net.download.RetrofitClientDown;
import com.zalletra.recymanager.BannerLayoutManager;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.ActionSheetDialog;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SWHomeFragment extends BaseFragment {
    /**
     * Host activity, taken in onCreateCustomerView and used for intents, dialogs, the banner
     * layout manager and the download broadcast.
     */
    private Context mContext;
    /**
     * Stored member id; the banner that opens the points mall sends it AES-encrypted, or unchanged
     * if encryption throws.
     */
    private String memberId = null;
    private String token = "";
    private String repayUrl = "";
    /**
     * Response data kept from the first accepted setData call; onViewClicked and the banner click
     * handler read it, so they rely on setData having run.
     */
    private SWHomeResBean.DataBean homeDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_day_num)
    TextView tvDayNum;
    @BindView(R.id.constraint_study)
    ConstraintLayout constraintStudy;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.recyclerView_banner)
    RecyclerView recyclerViewBanner;
    @BindView(R.id.rel_time)
    RelativeLayout relTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.img_qr_code)
    ImageView imgQrCode;
    @BindView(R.id.tv_start_time_bottom)
    TextView tvStartTimeBottom;
    @BindView(R.id.calibrate_nostart)
    ConstraintLayout calibrateNostart;
    @BindView(R.id.rl_renew)
    RelativeLayout rlRenew;
    @BindView(R.id.tv_renew_time)
    TextView tvRenewTime;
    @BindView(R.id.calibrate_renew)
    ConstraintLayout calibrateRenew;
    @BindView(R.id.tv_end_renew)
    TextView tvEndRenew;
    @BindView(R.id.tv_renew_join)
    TextView tvRenewJoin;
    @BindView(R.id.tv_renew)
    TextView tvRenew;
    @BindView(R.id.tv_renew_q)
    TextView tvRenewQ;
    private List<String> list = new ArrayList<>();
    /**
     * URL of the service QR code, set only in the not-started state and used as the download
     * source by downLoadImg.
     */
    private String qrCodeImgUrl;

    public static SWHomeFragment newInstance() {
        SWHomeFragment fragment = new SWHomeFragment();
        return fragment;
    }

    /**
     * Applies the data only while no state has been accepted yet: once a call stores data whose
     * isStart is non-null, later calls are ignored. An isStart other than "0", "1" or "2" stores
     * the data but changes no view.
     */
    public void setData(SWHomeResBean.DataBean homeDate1) {
        if (homeDate == null || homeDate.getIsStart() == null) {
            homeDate = homeDate1;
            // Started state: keeps the repay URL, fills the renew texts from the button label and
            // end date, then fills the study card through setStartData.
            if ("1".equals(homeDate.getIsStart())) {
                repayUrl = homeDate.getRepayUrl();
                tvRenewJoin.setText(homeDate.getButton());
                tvRenewTime.setText("温馨提示：本课程将在" + homeDate.getEndDate() + "到期");
                // A dueDay that is null or not an integer string hides the renew bar.
                int duyDay;
                try {
                    duyDay = Integer.parseInt(homeDate.getDueDay());
                } catch (NumberFormatException e) {
                    duyDay = -1;
                }
                setStartData(homeDate);
                // The renew bar shows only when the remaining days fall in 0 to 6, so "3" shows it
                // while "7" or an unparsable value (-1) hides it; the renew panel stays hidden
                // either way.
                if (0 <= duyDay && duyDay < 7) {
                    rlRenew.setVisibility(View.VISIBLE);
                    calibrateRenew.setVisibility(View.GONE);
                } else {
                    rlRenew.setVisibility(View.GONE);
                    calibrateRenew.setVisibility(View.GONE);
                }
            } else if ("0".equals(homeDate.getIsStart())) {
                setNoStartData(homeDate);
            } else if ("2".equals(homeDate.getIsStart())) {
                repayUrl = homeDate.getRepayUrl();
                tvRenew.setText(homeDate.getDueCopy());
                tvEndRenew.setText(homeDate.getDueButton());
                tvRenewQ.setText(homeDate.getDueGrayCopy());
                initRecyView(homeDate.getBannerAD());
                rlRenew.setVisibility(View.GONE);
                calibrateRenew.setVisibility(View.VISIBLE);
                calibrateNostart.setVisibility(View.GONE);

                constraintStudy.setVisibility(View.GONE);
                relTime.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads memberId and token from stored properties before inflating; the layout is inflated
        // without a parent.
        mContext = getActivity();
        memberId = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(mContext, "token");
        return inflater.inflate(R.layout.fragment_pw_home_study_layout, null);
    }

    @Override
    protected void bindViews(View view) {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        // Long-pressing the QR code asks whether to save it, and confirming starts downLoadImg;
        // returning false leaves the long press unconsumed.
        imgQrCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new ActionSheetDialog(mContext).builder().setTitle("是否保存图片").setCancelable(true).setCanceledOnTouchOutside(true).addSheetItem("确定", ActionSheetDialog.SheetItemColor.Red, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        downLoadImg();
                    }
                }).show();
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void getDateForService() {

    }

    @OnClick({R.id.constraint_study, R.id.rl_renew, R.id.tv_end_renew})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.constraint_study:
                // Passes the chapter and hours ids of the stored data to the study screen.
                Intent intent = new Intent(mContext, SWStudyActivity.class);
                intent.putExtra("productChapterId", homeDate.getProductChapterId());
                intent.putExtra("productHoursId", homeDate.getProductHoursId());
                startActivity(intent);
                break;
            // Both renew controls behave the same: a jumpType of "1" reopens MainUI on its first
            // tab and finishes the current activity, any other value opens the button URL through
            // Utils.isOldWebview.
            case R.id.tv_end_renew:
                if ("1".equals(homeDate.getJumpType())) {
                    startActivity(new Intent(mContext, MainUI.class).putExtra("currentItem", 0));
                    getActivity().finish();
                } else {
                    Utils.isOldWebview(mContext, homeDate.getButtonUrl(), 9);
                }
                break;
            case R.id.rl_renew:
                if ("1".equals(homeDate.getJumpType())) {
                    startActivity(new Intent(mContext, MainUI.class).putExtra("currentItem", 0));
                    getActivity().finish();
                } else {
                    Utils.isOldWebview(mContext, homeDate.getButtonUrl(), 9);
                }
                break;
        }
    }

    private void setStartData(SWHomeResBean.DataBean dataBean) {
        setLayoutVisible(true);
        // Replaces each full-width comma in the date with three spaces, so "A，B" displays as "A
        // B".
        tvTime.setText(dataBean.getDate().replace("，", "   "));
        tvDayNum.setText(dataBean.getDays());
        tvTitle2.setText("今日学习");
        tvContent2.setText(dataBean.getChapterTitle());
        initRecyView(dataBean.getBannerAD());

    }

    /**
     * Not-started state: keeps the QR URL for later saving, shows the open date and join
     * description, and loads the QR image.
     */
    private void setNoStartData(SWHomeResBean.DataBean dataBean) {
        setLayoutVisible(false);
        qrCodeImgUrl = dataBean.getServiceTeacherQrcode();
        tvStartTime.setText(dataBean.getOpenDate());
        tvStartTimeBottom.setText(dataBean.getJoinGroupDesc());
        ImageLoader.getInstance().displayImage(qrCodeImgUrl, imgQrCode, UApplications.imageOptions);
        initRecyView(dataBean.getBannerAD());
    }

    /**
     * Keeps the panels exclusive: true shows the study card and time row and hides the not-started
     * panel, false does the reverse.
     */
    private void setLayoutVisible(boolean isStarted) {
        calibrateNostart.setVisibility(isStarted ? View.GONE : View.VISIBLE);
        constraintStudy.setVisibility(isStarted ? View.VISIBLE : View.GONE);
        relTime.setVisibility(isStarted ? View.VISIBLE : View.GONE);
    }

    /**
     * Saves the QR image to the external storage root under a name made from the current time in
     * milliseconds plus ".jpg". The progress dialog opened here is closed by both onFail and
     * onSuccess; progress updates are ignored.
     */
    public void downLoadImg() {
        showProgressDialog();
        String imgName = System.currentTimeMillis() + ".jpg";
        String path = Environment.getExternalStorageDirectory() + "/" + imgName;
        RetrofitClientDown.getInstance(new DownloadProgressListener() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {

            }

            @Override
            public void onFail(String errorInfo) {
                dismissProgressDialog();
                showToast("保存失败，请重试");
            }

            @Override
            public void onSuccess() {
                dismissProgressDialog();
                // Asks the media scanner to index the saved file so gallery apps can see it.
                mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
                showToast("保存成功");
            }
        }).download(qrCodeImgUrl, path);
    }

    /**
     * Hides the carousel and returns for a null or empty list, so the adapter is only built with
     * at least one banner, which keeps the modulo in onBindViewHolder from dividing by zero.
     */
    private void initRecyView(List<SWHomeResBean.DataBean.BannerADBean> models) {
        if (models == null || models.size() <= 0) {
            recyclerViewBanner.setVisibility(View.GONE);
            return;
        } else {
            recyclerViewBanner.setVisibility(View.VISIBLE);
        }
        MyAdapter myAdapter = new MyAdapter(models);
        BannerLayoutManager bannerLayoutManager = new BannerLayoutManager(mContext, recyclerViewBanner, models.size(), 0, 0, 0.0F);
        // Clears any fling listener on the RecyclerView before the new BannerLayoutManager, built
        // with the banner count, is installed.
        recyclerViewBanner.setOnFlingListener(null);
        recyclerViewBanner.setLayoutManager(bannerLayoutManager);
        recyclerViewBanner.setAdapter(myAdapter);
    }

    /**
     * Banner adapter that maps endless adapter positions onto the banner list; bannerNum is fixed
     * at construction from the list size.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        List<SWHomeResBean.DataBean.BannerADBean> bannerList = new ArrayList<>();
        int bannerNum;

        public MyAdapter(List<SWHomeResBean.DataBean.BannerADBean> bannerList) {
            this.bannerList = bannerList;
            bannerNum = bannerList.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_viewpager_writing_home, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int allPos = bannerList.size();
            // Wraps the position onto the list: with 3 banners, position 7 gives index 1 and the
            // label "2/3".
            int pos = position % allPos;
            final SWHomeResBean.DataBean.BannerADBean bannerDate = bannerList.get(pos);
            ImageLoader.getInstance().displayImage(bannerDate.getPublicityUrl(), holder.img, UApplications.imageOptions);
            // The "n/total" counter shows only when there is more than one banner; its text is set
            // either way.
            if (allPos > 1) {
                holder.tv_num.setVisibility(View.VISIBLE);
            } else {
                holder.tv_num.setVisibility(View.GONE);
            }
            // Builds the counter by passing its prefix and total separately to
            // StringUtils.setDiverseSizeTxt with size 10.
            holder.tv_num.setText(StringUtils.setDiverseSizeTxt((pos + 1) + "/", bannerNum + "", 10));
            final String appTargetType = bannerDate.getAppTargetType();
            final String appTargetAddr = bannerDate.getAppTargetAddr();
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every banner click is logged first, even when the banner has no link.
                    ArrayList<String> logList = new ArrayList<>();
                    logList.add("pt:跟名家学写作");
                    logList.add("event_type:study");
                    logList.add("bhv_type:click");
                    logList.add("bhv_name:广告点击");
                    LogCollectUtils.putClientToService(mContext.getApplicationContext(), "writing_day_study", logList);
                    String url = bannerDate.getPublicityLink();
                    // Nothing opens when publicityLink is null or empty; otherwise an app target
                    // type of "1" with address "1", "2" or "3" opens the share screen, the
                    // punch-card statistics for the stored hours id, or the points mall page, and
                    // any other combination opens publicityLink through Utils.isOldWebview.
                    if (url != null && !url.equals("")) {
                        if ("1".equals(appTargetType) && "1".equals(appTargetAddr)) {
                            mContext.startActivity(new Intent(mContext, SWShareActivity.class));
                        } else if ("1".equals(appTargetType) && "2".equals(appTargetAddr)) {
                            Intent intentWs = new Intent(mContext, SWPunchCardStatisActivity.class);
                            intentWs.putExtra("productHoursId", homeDate.getProductHoursId());
                            mContext.startActivity(intentWs);
                        } else if ("1".equals(appTargetType) && "3".equals(appTargetAddr)) {
                            String params;
                            try {
                                // Encryption falls back to the plain memberId on any exception, so
                                // the mall page still opens.
                                AESOperator.getInstance();
                                params = AESOperator.enc(memberId);
                            } catch (Exception e) {
                                e.printStackTrace();
                                params = memberId;
                            }
                            String mallUrl = "https://c.mall.example/integral_mall.html?memberId=" + params + "&productType=75" + "&isSign=1&productCourseHoursId=";
                            Utils.isOldWebview(mContext, mallUrl, 9);
                        } else {
                            Utils.isOldWebview(mContext, url, 9);
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // More than one banner reports Integer.MAX_VALUE items so the carousel can scroll
            // endlessly; a single banner reports exactly one.
            return bannerNum > 1 ? Integer.MAX_VALUE : 1;
        }

        /**
         * Holds the banner image and its counter text looked up from the
         * layout_viewpager_writing_home item layout.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView img;
            TextView tv_num;

            public ViewHolder(View itemView) {
                super(itemView);
                img = (ImageView) itemView.findViewById(R.id.viewpager_image);
                tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            }
        }
    }


}
