/*
 * Shows the home panel of a writing-materials course in one of two modes, chosen by setData from a
 * server bean. In the started mode it shows today's date, the day count, a materials tile, a study
 * tile and renewal prompts. In the not-started mode it shows the opening date and a teacher QR
 * code. Both modes rebuild a looping image banner whose clicks are logged and then routed to
 * in-app screens or a web view. Tile and renewal clicks read what setData stored (homeDate,
 * repayUrl), and a long press on the QR code downloads the image URL that the not-started path
 * stored.
 */
package com.zalletra.main.writingMaterialsCourse.fragment;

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
import com.zalletra.beanNew.WritingFodderHomeResBean;
import com.zalletra.controller.UApplications;
import com.zalletra.main.BookDetailActivityT;
import com.zalletra.main.CustomSchoolActivity;
import com.zalletra.main.HotClassActivity;
import com.zalletra.main.R;
import com.zalletra.main.writingMaterialsCourse.activity.WriteShareActivity;
import com.zalletra.main.writingMaterialsCourse.activity.WritingFodderPunchCardStatisActivity;
import com.zalletra.main.writingMaterialsCourse.activity.WritingMaterialsAllFodderActivity;
import com.zalletra.main.writingMaterialsCourse.activity.WritingMaterialsStudyActivity;
import com.zalletra.net.download.DownloadProgressListener;
import com.zalletra.net.download.RetrofitClientDown;
import com.zalletra.recymanager.BannerLayoutManager;
import com.zalletra.utils.ActionSheetDialog;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.TimeUtils;
import com.zalletra.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WritingFodderStudyFragment extends BaseFragment {
    @BindView(R.id.recyclerView_banner)
    RecyclerView recyclerViewBanner;
    @BindView(R.id.calibrate_renew)
    ConstraintLayout calibrateRenew;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_day_num)
    TextView tvDayNum;
    @BindView(R.id.rel_time)
    RelativeLayout relTime;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.constraint_fodder)
    ConstraintLayout constraintFodder;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.constraint_study)
    ConstraintLayout constraintStudy;
    @BindView(R.id.calibrate_nostart)
    ConstraintLayout calibrateNostart;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.img_qr_code)
    ImageView imgQrCode;
    @BindView(R.id.tv_start_time_bottom)
    TextView tvStartTimeBottom;
    @BindView(R.id.rl_renew)
    RelativeLayout rlRenew;
    @BindView(R.id.tv_renew_time)
    TextView tvRenewTime;
    @BindView(R.id.tv_end_renew)
    TextView tvEndRenew;
    private Context mContext;
    /**
     * The last bean given to setData; the study tile and the punch-card banner route read their
     * ids from it.
     */
    private WritingFodderHomeResBean.DataBean homeDate;
    private String memberId = null;
    private String token = "";
    private String qrCodeImgUrl;
    private String repayUrl = "";
    private List<String> list = new ArrayList<>();

    public static WritingFodderStudyFragment newInstance() {
        WritingFodderStudyFragment fragment = new WritingFodderStudyFragment();
        return fragment;
    }

    /**
     * Must run after the views are bound, because it writes to them directly. An isStart of "1"
     * selects the started mode; any other value, including null, selects the not-started mode. In
     * the started mode endDate and dueDay must be numeric strings, or parsing throws before any
     * view changes.
     */
    public void setData(WritingFodderHomeResBean.DataBean date){
        homeDate=date;
        if ("1".equals(homeDate.getIsStart())){
            repayUrl = homeDate.getRepayUrl();
            // endDate is parsed as a long timestamp and formatted by TimeUtils for the expiry
            // notice.
            String endData = TimeUtils.longToDate(Long.parseLong(homeDate.getEndDate()));
            tvRenewTime.setText("温馨提示：本课程将在"+ endData + "到期");
            int duyDay = Integer.parseInt(homeDate.getDueDay());
            // setStartData runs before the dueDay branch so the expired case can hide the tiles
            // and date row that it has just made visible. Reversing the order would show them
            // again under the expired panel.
            setStartData(homeDate);
            // dueDay picks the renewal state. For example, -1 hides everything but the expired
            // panel, 3 keeps the normal content and adds the renewal bar, and 10 shows neither
            // prompt.
            if (duyDay < 0) {
                rlRenew.setVisibility(View.GONE);
                calibrateRenew.setVisibility(View.VISIBLE);
                calibrateNostart.setVisibility(View.GONE);
                constraintFodder.setVisibility(View.GONE);
                constraintStudy.setVisibility(View.GONE);
                relTime.setVisibility(View.GONE);
            } else if (duyDay >= 0 && duyDay < 7) {
                rlRenew.setVisibility(View.VISIBLE);
                calibrateRenew.setVisibility(View.GONE);
            } else {
                rlRenew.setVisibility(View.GONE);
                calibrateRenew.setVisibility(View.GONE);
            }
        } else {
            setNoStartData(homeDate);
        }
    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The member id and token are read from stored properties each time the view is created.
        mContext = getActivity();
        memberId = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(mContext, "token");
        return inflater.inflate(R.layout.fragment_writing_home_study_layout, null);
    }


    @Override
    protected void bindViews(View view) {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        //长按二维码
        imgQrCode.setOnLongClickListener(new View.OnLongClickListener() {//long click
            // A long press opens a confirmation action sheet, and downLoadImg starts only when its
            // single item is chosen.
            @Override
            public boolean onLongClick(View v) {
                //弹出选择框，确定保存图片
                new ActionSheetDialog(mContext).builder().setTitle("是否保存图片")
                        .setCancelable(true).setCanceledOnTouchOutside(true)
                        .addSheetItem("确定", ActionSheetDialog.SheetItemColor.Red,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        downLoadImg();
                                    }
                                }).show();

                // Returning false reports the long press as not consumed.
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

    /**
     * The renewal bar and the expired panel's button both open repayUrl, which stays empty until a
     * started course has been passed to setData. The study tile sends the chapter and hours ids
     * from homeDate, so it depends on setData having run.
     */
    @OnClick({R.id.constraint_fodder, R.id.constraint_study, R.id.rl_renew, R.id.tv_end_renew})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_renew:
            case R.id.tv_end_renew:
                //跳转续费界面
                Utils.isOldWebview(mContext,repayUrl,9);
                break;
            case R.id.constraint_fodder:
                startActivity(new Intent(mContext,WritingMaterialsAllFodderActivity.class));
                break;
            case R.id.constraint_study:
                Intent intent =new Intent(mContext,WritingMaterialsStudyActivity.class);
                intent.putExtra("productChapterId",homeDate.getProductChapterId());
                intent.putExtra("productHoursId",homeDate.getProductHoursId());
                startActivity(intent);
                break;
        }
    }

    /**
     * 开始上课后数据展示
     * @param dataBean
     */
    private void setStartData(WritingFodderHomeResBean.DataBean dataBean) {
        setLayoutVisible(true);
        // The server date uses a full-width comma as a separator, which is widened to three spaces
        // for display.
        tvTime.setText(dataBean.getDate().replace("，", "   "));
        tvDayNum.setText(dataBean.getDays());
        tvTitle1.setText("今日素材");
        tvContent1.setText("今日更新"+dataBean.getMaterialSize() + "条");
        tvTitle2.setText("今日学习");
        tvContent2.setText(dataBean.getChapterTitle());
        initRecyView(dataBean.getBannerAD());
    }

    /**
     * 尚未开始上课的页面中的数据展示
     * @param dataBean
     */
    private void setNoStartData(WritingFodderHomeResBean.DataBean dataBean) {
        setLayoutVisible(false);
        // The URL is kept in a field because downLoadImg reads it later. Only this path sets it,
        // so it is null until a not-started course has been shown.
        qrCodeImgUrl = dataBean.getServiceTeacherQrcode();
        tvStartTime.setText("课程将于" + dataBean.getOpenDate() + "正式开始");
        ImageLoader.getInstance().displayImage(qrCodeImgUrl, imgQrCode, UApplications.imageOptions);
        initRecyView(dataBean.getBannerAD());
    }

    /**
     * 控制各个布局的显示隐藏
     * @param isStarted
     */
    private void setLayoutVisible(boolean isStarted) {
        // Only the not-started panel and the three started-mode views are toggled here; the
        // renewal views are left to setData.
        calibrateNostart.setVisibility(isStarted?View.GONE:View.VISIBLE);
        constraintFodder.setVisibility(isStarted?View.VISIBLE:View.GONE);
        constraintStudy.setVisibility(isStarted?View.VISIBLE:View.GONE);
        relTime.setVisibility(isStarted?View.VISIBLE:View.GONE);
    }

    /**
     * 保存图片
     */
    public void downLoadImg() {
        // The progress dialog stays up until the download listener reports failure or success;
        // progress updates are ignored.
        showProgressDialog();
        // 文件保存到那里
        String imgName = System.currentTimeMillis() + ".jpg";
        // Each save gets a new file in the external storage root, named by the current
        // millisecond.
        final String path = Environment.getExternalStorageDirectory() + "/" + imgName;
        // 创建一个下载类
        RetrofitClientDown.getInstance(new DownloadProgressListener() {

            @Override
            public void update(long bytesRead, long contentLength, boolean done) {

            }

            @Override
            public void onFail(String error) {
                dismissProgressDialog();
                showToast("保存失败，请重试");
            }

            @Override
            public void onSuccess() {
                dismissProgressDialog();
                // The media scanner broadcast for the saved file makes it appear in the device
                // gallery.
                mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
                showToast("保存成功");
            }
        }).download(qrCodeImgUrl, path);
    }

    private void initRecyView(List<WritingFodderHomeResBean.DataBean.BannerADBean> adDate) {
        // A null or empty banner list hides the banner. Otherwise a new adapter and layout manager
        // replace any earlier ones, since this runs on every call to setData.
        if (adDate != null && adDate.size() > 0) {
            recyclerViewBanner.setVisibility(View.VISIBLE);
            //设置adapter
            MyAdapter myAdapter = new MyAdapter(adDate);
            //设置layoutManager
            BannerLayoutManager bannerLayoutManager = new BannerLayoutManager(mContext, recyclerViewBanner, adDate.size(), 0, 0, 0);
            // Any fling listener left from an earlier banner setup is cleared before the new
            // layout manager is installed.
            recyclerViewBanner.setOnFlingListener(null);
            recyclerViewBanner.setLayoutManager(bannerLayoutManager);
            recyclerViewBanner.setAdapter(myAdapter);
        } else {
            recyclerViewBanner.setVisibility(View.GONE);
        }

    }

    // 对应的adapter

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        /**
         * The real number of banners; getItemCount reports a far larger count when paging is
         * possible.
         */
        int bannerNum;
        List<WritingFodderHomeResBean.DataBean.BannerADBean> bannerList = new ArrayList<>();
        public MyAdapter(List<WritingFodderHomeResBean.DataBean.BannerADBean> list) {
            // The adapter keeps the caller's list reference rather than the empty list it was
            // initialised with.
            bannerList = list;
            bannerNum = list.size();
        }

        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_viewpager_writing_home, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            final int allPos = bannerList.size();
            // The adapter position is folded back into the real list. With 3 banners, position 7
            // gives index 1, and the counter shows 2/3.
            final int pos = position % allPos;
            final WritingFodderHomeResBean.DataBean.BannerADBean bannerDate = bannerList.get(pos);
            ImageLoader.getInstance().displayImage(bannerDate.getPublicityUrl(), holder.img, UApplications.imageOptions);
            // The counter is shown only when there is more than one banner to page through.
            if (allPos > 1) {
                holder.tv_num.setVisibility(View.VISIBLE);
            } else {
                holder.tv_num.setVisibility(View.GONE);
            }
            // The counter text is built from the one-based index and the total count.
            holder.tv_num.setText(StringUtils.setDiverseSizeTxt((pos + 1) + "/", bannerNum + "", 10));
            final String appTargetType = bannerDate.getAppTargetType();
            final String appTargetAddr = bannerDate.getAppTargetAddr();

            // The click is logged as an ad click before the link is examined, so it is recorded
            // even when the link is empty and nothing opens.
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //统计埋点----------------
                    ArrayList<String> logList=new ArrayList<>();
                    logList.add("pt:每日一段");
                    logList.add("event_type:study");
                    logList.add("bhv_type:click");
                    logList.add("bhv_name:广告点击");
                    LogCollectUtils.putClientToService(mContext.getApplicationContext(), "day_zw_study", logList);
                    String url = bannerDate.getPublicityLink();
                    // Routing goes in a fixed order. The app target fields are checked first, then
                    // the fixed tag strings, then a productId payload, and any other non-empty
                    // link opens in a web view. The two target checks also need a non-empty link,
                    // because they sit inside this test.
                    if (url != null && !url.equals("")) {
                        if ("1".equals(appTargetType) && "1".equals(appTargetAddr)) {
                            mContext.startActivity(new Intent(mContext, WriteShareActivity.class));
                        }else if ("1".equals(appTargetType) && "2".equals(appTargetAddr)) {
                            Intent intentWs = new Intent(mContext, WritingFodderPunchCardStatisActivity.class);
                            intentWs.putExtra("productHoursId", homeDate.getProductHoursId());
                            mContext.startActivity(intentWs);
                        } else if (url.equals("tagone")) {
                            // tagone and tagthree open their screens only when Utils.isLoginNormal
                            // passes, while tagfour opens CustomSchoolActivity without that check.
                            if (Utils.isLoginNormal(mContext)) {
                                Utils.startMyBookFragment(mContext);
                            }
                        } else if (url.equals("tagthree")) {
                            if (Utils.isLoginNormal(mContext)) {
                                Intent intent = new Intent(getActivity(), HotClassActivity.class);
                                startActivity(intent);
                            }
                        } else if(url.equals("tagfour")){
                            Intent customSchoolIntent = new Intent(getActivity(), CustomSchoolActivity.class);
                            startActivity(customSchoolIntent);
                        } else if (url.contains("productId")) {
                            // 获取productId,productCourseId传对应的App
                            String[] str = url.split(",");
                            String productId = str[0].replace("productId:", "");
                            String productCourseId = str[1].replace("productCourseId:", "");
                            String courseTitle=str[2].replace("courseTitle:", "");
                            Intent intent = new Intent(getActivity(), BookDetailActivityT.class);
                            intent.putExtra("title", courseTitle);
                            intent.putExtra("courseId", productId);
                            intent.putExtra("courseCover", productCourseId);
                            startActivity(intent);
                        } else {
                            // 跳转广告界面
                            Utils.isOldWebview(mContext, url, 9);
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // With more than one banner the count is Integer.MAX_VALUE, so the list can scroll
            // practically without end while onBindViewHolder wraps each position. A single banner
            // gives one fixed item.
            return bannerNum > 1 ? Integer.MAX_VALUE : 1;
        }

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
