/*
 * Shows the picture-writing course home screen in one of three layouts, chosen by the isStart code
 * that setData receives. Code "1" shows an active course with today's chapter and an optional
 * renewal bar, "0" shows a course not yet started with its opening date and a QR code, and "2"
 * shows an expired course with renewal copy. The bound views must exist before setData runs, since
 * every branch writes to them. The stored bean then drives the click handlers, which open the
 * study screen or route renewal either back to MainUI or to a web page. A long press on the QR
 * code offers to save its image, and the banner ads cycle through an adapter that reports an
 * endless item count.
 */
package com.zalletra.main.pictureWriting.fragment;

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
import com.zalletra.main.pictureWriting.activity.PWPunchCardStatisActivity;
import com.zalletra.main.pictureWriting.activity.PWShareActivity;
import com.zalletra.main.pictureWriting.activity.PWStudyActivity;
import com.zalletra.main.pictureWriting.bean.PWHomeResBean;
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

/**
 * @Describe 看图写话-最新学习
 */
public class PWHomeFragment extends BaseFragment {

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
    /**
     * Set from getActivity() when the view is created; used for intents, dialogs, inflation and
     * broadcasts.
     */
    private Context mContext;
    /**
     * Read by every click handler and by the banner's punch-card jump for its productHoursId.
     */
    private PWHomeResBean.DataBean homeDate;
    /**
     * Read from StoreUtils under KEY_REG_NUMBER when the view is created; used only to build the
     * mall link.
     */
    private String memberId = null;
    private String token = "";
    private String repayUrl = "";
    private List<String> list = new ArrayList<String>();
    /**
     * Filled only in the not-started branch, and downLoadImg fetches from this URL.
     */
    private String qrCodeImgUrl;//二维码图片路径（保存到本地）

    public static PWHomeFragment newInstance() {
        PWHomeFragment fragment = new PWHomeFragment();
        return fragment;
    }

    /**
     * Accepts data only while no bean with a non-null isStart is stored, so the first such call
     * fixes the layout and later calls are ignored. Any isStart other than "0", "1" or "2" stores
     * the bean but changes no view.
     */
    public void setData(PWHomeResBean.DataBean data) {
        if (homeDate == null || homeDate.getIsStart() == null) {
            homeDate = data;
            if ("1".equals(homeDate.getIsStart())) {//开课
                repayUrl = homeDate.getRepayUrl();
                tvRenewJoin.setText(homeDate.getButton());
                tvRenewTime.setText("温馨提示：本课程将在" + homeDate.getEndDate() + "到期");
                // A dueDay that is null or not a decimal integer string hides the renew bar.
                int duyDay;
                try {
                    duyDay = Integer.parseInt(homeDate.getDueDay());
                } catch (NumberFormatException e) {
                    duyDay = -1;
                }

                setStartData(homeDate);

                // Days 0 through 6 show the renew bar, so "6" shows it while "7" or "-2" hides it.
                if (duyDay >= 0 && duyDay < 7) {
                    rlRenew.setVisibility(View.VISIBLE);
                    calibrateRenew.setVisibility(View.GONE);
                } else {
                    rlRenew.setVisibility(View.GONE);
                    calibrateRenew.setVisibility(View.GONE);
                }


            } else if ("0".equals(homeDate.getIsStart())) {//未开课
                setNoStartData(homeDate);
            } else if ("2".equals(homeDate.getIsStart())) {//已到期
                // Hides the other panels directly rather than through setLayoutVisible, because
                // that helper always shows either the study or the not-started panel.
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
        mContext = getActivity();
        memberId = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(mContext, "token");
        return inflater.inflate(R.layout.fragment_pw_home_study_layout, null);
    }

    @Override
    protected void bindViews(View rootView) {
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        //保存二维码到本地
        imgQrCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                new ActionSheetDialog(mContext).builder().setTitle("是否保存图片").setCancelable(true)
                        .setCanceledOnTouchOutside(true).addSheetItem("确定", ActionSheetDialog.SheetItemColor.Red,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        //下载图片二维码
                        downLoadImg();
                    }
                }).show();
                return false;
            }
        });
    }

    @Override
    protected void getDateForService() {/* Service数据请求*/}

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.constraint_study, R.id.rl_renew, R.id.tv_end_renew})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.constraint_study:
                //上次学习页面
                Intent intent = new Intent(mContext, PWStudyActivity.class);
                // The chapter and hours ids come from the stored bean, so the study screen reopens
                // the last lesson.
                intent.putExtra("productChapterId", homeDate.getProductChapterId());
                intent.putExtra("productHoursId", homeDate.getProductHoursId());
                startActivity(intent);
                break;
            case R.id.tv_end_renew://续费
                if ("1".equals(homeDate.getJumpType())) {//跳到作业页面
                    startActivity(new Intent(mContext, MainUI.class).putExtra("currentItem", 0));
                    getActivity().finish();
                } else {
                    Utils.isOldWebview(mContext, homeDate.getButtonUrl(), 9);
                }
                break;
            case R.id.rl_renew://立即续费
                if ("1".equals(homeDate.getJumpType())) {//跳到作业页面(去报名)
                    startActivity(new Intent(mContext, MainUI.class).putExtra("currentItem", 0));
                    getActivity().finish();
                } else {
                    Utils.isOldWebview(mContext, homeDate.getButtonUrl(), 9);
                }
                break;

            default:
                break;
        }
    }

    //开课Data
    private void setStartData(PWHomeResBean.DataBean homeDate) {
        setLayoutVisible(true);
        // Full-width commas in the date become three spaces, so the date parts sit apart on one
        // line.
        tvTime.setText(homeDate.getDate().replace("，", "   "));
        tvDayNum.setText(homeDate.getDays());
        tvTitle2.setText("今日学习");
        tvContent2.setText(homeDate.getChapterTitle());
        initRecyView(homeDate.getBannerAD());
    }

    //未开课Data
    private void setNoStartData(PWHomeResBean.DataBean homeDate) {
        setLayoutVisible(false);
        qrCodeImgUrl = homeDate.getServiceTeacherQrcode();
        tvStartTime.setText(homeDate.getOpenDate());//开课时间
        tvStartTimeBottom.setText(homeDate.getJoinGroupDesc());
        ImageLoader.getInstance().displayImage(qrCodeImgUrl, imgQrCode, UApplications.imageOptions);
        initRecyView(homeDate.getBannerAD());
    }

    /**
     * true shows the study panel and the time row and hides the not-started panel; false does the
     * reverse.
     */
    private void setLayoutVisible(boolean isStart) {
        calibrateNostart.setVisibility(isStart ? View.GONE : View.VISIBLE);
        constraintStudy.setVisibility(isStart ? View.VISIBLE : View.GONE);
        relTime.setVisibility(isStart ? View.VISIBLE : View.GONE);
    }

    /**
     * 下载二维码图片到本地
     */
    public void downLoadImg() {
        showProgressDialog();
        final String imgName = System.currentTimeMillis() + ".jpg";
        final String path = Environment.getExternalStorageDirectory() + "/" + imgName;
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
                mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
                showToast("保存成功");
            }
        }).download(qrCodeImgUrl, path);
    }

    /**
     * @Describe 广告轮播图
     */
    private void initRecyView(final List<PWHomeResBean.DataBean.BannerADBean> models) {
        if (models != null && models.size() > 0) {
            recyclerViewBanner.setVisibility(View.VISIBLE);
            MyAdapter myAdapter = new MyAdapter(models);
            //设置滑动
            BannerLayoutManager bannerLayoutManager = new BannerLayoutManager(mContext, recyclerViewBanner,
                    models.size(), 0, 0, 0f);
            // Clears any fling listener left from an earlier call before the new layout manager is
            // installed.
            recyclerViewBanner.setOnFlingListener(null);
            recyclerViewBanner.setLayoutManager(bannerLayoutManager);
            recyclerViewBanner.setAdapter(myAdapter);
        } else {
            recyclerViewBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Gives an endless carousel: with more than one banner the item count is Integer.MAX_VALUE,
     * and each position maps back onto the list by modulo.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        List<PWHomeResBean.DataBean.BannerADBean> bannerList = new ArrayList<>();
        /**
         * Fixed at construction; it drives both the item count and the total in the counter label.
         */
        int bannerNum;

        public MyAdapter(List<PWHomeResBean.DataBean.BannerADBean> bannerList) {
            this.bannerList = bannerList;
            bannerNum = bannerList.size();
        }

        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_viewpager_writing_home, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyAdapter.ViewHolder holder, final int position) {
            // Example: with 3 banners, position 7 gives pos 1, which shows the second banner
            // labelled 2/3.
            final int allPos = bannerList.size();
            final int pos = position % allPos;
            final PWHomeResBean.DataBean.BannerADBean bannerDate = bannerList.get(pos);

            ImageLoader.getInstance().displayImage(bannerDate.getPublicityUrl(), holder.img, UApplications.imageOptions);
            // A single banner hides its counter, since "1/1" tells the user nothing.
            if (allPos > 1) {
                holder.tv_num.setVisibility(View.VISIBLE);
            } else {
                holder.tv_num.setVisibility(View.GONE);
            }
            holder.tv_num.setText(StringUtils.setDiverseSizeTxt((pos + 1) + "/", bannerNum + "", 10));

            final String appTargetType = bannerDate.getAppTargetType();//跳转目标类型
            final String appTargetAddr = bannerDate.getAppTargetAddr();//跳转目标地址
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap logs a click event under picture_writing_day_study before any
                    // navigation.
                    ArrayList<String> list = new ArrayList<String>();
                    list.add("pt:看图写话");
                    list.add("event_type:study");
                    list.add("bhv_type:click");
                    list.add("bhv_name:广告点击");
                    LogCollectUtils.putClientToService(mContext.getApplicationContext(), "picture_writing_day_study", list);

                    final String url = bannerDate.getPublicityLink();
                    // Navigation happens only when publicityLink is non-empty, even for the in-app
                    // targets that never open that link.
                    if (url != null && !url.equals("")) {
                        // Target type "1" with address "1", "2" or "3" opens an in-app screen or
                        // the mall; every other pair opens the link itself.
                        if ("1".equals(appTargetType) && "1".equals(appTargetAddr)) {
                            mContext.startActivity(new Intent(mContext, PWShareActivity.class));
                        } else if ("1".equals(appTargetType) && "2".equals(appTargetAddr)) {//打卡统计
                            Intent intentWs = new Intent(mContext, PWPunchCardStatisActivity.class);
                            intentWs.putExtra("productHoursId", homeDate.getProductHoursId());
                            mContext.startActivity(intentWs);
                        } else if ("1".equals(appTargetType) && "3".equals(appTargetAddr)) {
                            // memberId is encrypted with AESOperator for the mall URL. If
                            // encryption throws, the plain memberId is sent instead.
                            String newMemberNumber = null;
                            try {
                                AESOperator ao = AESOperator.getInstance();
                                newMemberNumber = ao.enc(memberId);
                            } catch (Exception e) {
                                e.printStackTrace();
                                newMemberNumber = memberId;
                            }
                            String mallUrl = "https://mall.example/integral_mall.html" +
                                    "?memberId=" + newMemberNumber +
                                    "&productType=73&isSign=1&productCourseHoursId=";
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
            // One banner gives a count of 1, so it does not scroll; more banners give MAX_VALUE
            // for endless scrolling.
            return bannerNum > 1 ? Integer.MAX_VALUE : 1;
        }

        /**
         * Looks up the image and counter views once per holder, so binding does not search the
         * layout again.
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
