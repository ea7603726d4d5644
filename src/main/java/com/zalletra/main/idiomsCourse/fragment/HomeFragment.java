/*
 * Shows the idioms course home page in one of three layouts, chosen by the course state string
 * that setData receives: started, not started, or the renew panel. setData stores the first usable
 * data bean in homeDate, fills the bound views and builds the banner carousel. The click handlers
 * and the banner adapter later read homeDate, memberId and qrCodeImgUrl from that shared state, so
 * setData must run before any tap. In the not-started layout, a long press on the QR image saves
 * it to external storage, and each banner tap logs an event before routing by target type or link.
 */
package com.zalletra.main.idiomsCourse.fragment;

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
import com.zalletra.main.BookDetailActivityT;
import com.zalletra.main.CustomSchoolActivity;
import com.zalletra.main.HotClassActivity;
import com.zalletra.main.MainUI;
import com.zalletra.main.R;
import com.zalletra.main.idiomsCourse.activity.AllFodderActivity;
import com.zalletra.main.idiomsCourse.activity.PunchCardStatisActivity;
import com.zalletra.main.idiomsCourse.activity.ShareActivity;
import com.zalletra.main.idiomsCourse.activity.StudyActivity;
import com.zalletra.main.idiomsCourse.bean.IdiomsHomeResBean;
import com.zalletra.net.download.DownloadProgressListener;
import com.zalletra.net.download.RetrofitClientDown;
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
 * 成语--首页
 */
public class HomeFragment extends BaseFragment {

    //视图
    @BindView(R.id.tv_time)
    TextView tvTime;//日期
    @BindView(R.id.tv_day_num)
    TextView tvDayNum;//天数
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.constraint_study)
    ConstraintLayout constraintStudy;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.constraint_fodder)
    ConstraintLayout constraintFodder;
    @BindView(R.id.recyclerView_banner)
    RecyclerView recyclerViewBanner;
    @BindView(R.id.rel_time)
    RelativeLayout relTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;//开课时间
    @BindView(R.id.img_qr_code)
    ImageView imgQrCode;//二维码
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


    //数据
    private Context mContext;
    /**
     * Set from the not-started data; downLoadImg uses it as the download source when the QR image
     * is saved.
     */
    private String qrCodeImgUrl;// 二维码地址url
    /**
     * Read from stored properties when the view is created, then encrypted into the mall page
     * query for banner target 1/3.
     */
    private String memberId = null;
    private String token = "";
    /**
     * The bean last applied by setData; a later call replaces it only while this field or its
     * isStart is null.
     */
    private IdiomsHomeResBean.DataBean homeDate;
    private String repayUrl = "";
    private List<String> list = new ArrayList<>();


    /**
     * Creates the fragment with no arguments; its data arrives later through setData.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    /**
     * Applies the home data once: after a bean with a non-null isStart is stored, later calls are
     * ignored. isStart "1" fills the started layout and may show the renew tip, "0" fills the
     * not-started layout, and "2" hides the study, idiom, date and not-started cards and shows the
     * renew panel and banners. Any other value stores the bean but changes no view.
     */
    public void setData(IdiomsHomeResBean.DataBean homeDate1) {
        if (homeDate == null || homeDate.getIsStart() == null) {
            homeDate = homeDate1;

            if ("1".equals(homeDate.getIsStart())) {
                repayUrl = homeDate.getRepayUrl();
                tvRenewJoin.setText(homeDate.getButton());
                // The end date is written into the tip text even when the tip stays hidden.
                tvRenewTime.setText("温馨提示：本课程将在" + homeDate.getEndDate() + "到期");
                // A dueDay that is null or not an integer string hides the renew tip.
                int duyDay;
                try {
                    duyDay = Integer.parseInt(homeDate.getDueDay());
                } catch (NumberFormatException e) {
                    duyDay = -1;
                }
                // Runs before the visibility choice below; setStartData shows the started cards
                // but leaves rlRenew and calibrateRenew for this block to set.
                setStartData(homeDate);
                // Example: dueDay "3" parses to 3, so the tip shows; "7", a negative value, or the
                // -1 from a failed parse hides it.
                if (duyDay >= 0 && duyDay < 7) {//小于七天进行提示
                    rlRenew.setVisibility(View.VISIBLE);
                    calibrateRenew.setVisibility(View.GONE);
                } else {
                    rlRenew.setVisibility(View.GONE);
                    calibrateRenew.setVisibility(View.GONE);
                }
            } else if ("0".equals(homeDate.getIsStart())) {
                setNoStartData(homeDate);
            } else if ("2".equals(homeDate.getIsStart())) {
                // In the renew state the due texts fill calibrateRenew, which becomes the only
                // visible card besides the banner.
                repayUrl = homeDate.getRepayUrl();
                tvRenew.setText(homeDate.getDueCopy());
                tvEndRenew.setText(homeDate.getDueButton());
                tvRenewQ.setText(homeDate.getDueGrayCopy());
                rlRenew.setVisibility(View.GONE);
                calibrateRenew.setVisibility(View.VISIBLE);
                calibrateNostart.setVisibility(View.GONE);
                constraintFodder.setVisibility(View.GONE);
                constraintStudy.setVisibility(View.GONE);
                relTime.setVisibility(View.GONE);
                initRecyView(homeDate.getBannerAD());
            }
        }
    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The handlers and the adapter all use mContext, which is taken from the host activity
        // here.
        mContext = getActivity();
        memberId = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(mContext, "token");
        // Inflated with no parent, so the root's layout attributes are not resolved against the
        // container.
        return inflater.inflate(R.layout.fragment_idioms_home_study_layout, null);
    }

    @Override
    protected void bindViews(View view) {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        // A long press on the QR image offers a save prompt; confirming calls downLoadImg, which
        // reads the qrCodeImgUrl stored by setNoStartData.
        imgQrCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new ActionSheetDialog(mContext).builder().setTitle("是否保存图片").setCancelable(true)
                        .setCanceledOnTouchOutside(true)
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
     * Handles clicks for the four views wired in the binding class. Every branch reads homeDate,
     * so it relies on setData having stored a bean.
     */
    @OnClick({R.id.constraint_study, R.id.constraint_fodder, R.id.rl_renew, R.id.tv_end_renew})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.constraint_study://今日学习
                Intent intent = new Intent(mContext, StudyActivity.class);
                intent.putExtra("productChapterId", homeDate.getProductChapterId());
                intent.putExtra("productHoursId", homeDate.getProductHoursId());
                startActivity(intent);
                break;
            case R.id.constraint_fodder://今日成语
                Intent intentFodder = new Intent(mContext, AllFodderActivity.class);
                intentFodder.putExtra("productHoursId", homeDate.getProductHoursId());
                startActivity(intentFodder);
                break;
            case R.id.rl_renew://续课
                // Jump type "1" opens MainUI with currentItem 0 and finishes the host activity;
                // any other value passes the bean's button URL to Utils.isOldWebview with mode 9.
                if ("1".equals(homeDate.getJumpType())) {
                    startActivity(new Intent(mContext, MainUI.class).putExtra("currentItem", 0));
                    getActivity().finish();
                } else {
                    Utils.isOldWebview(mContext, homeDate.getButtonUrl(), 9);
                }
                break;
            case R.id.tv_end_renew://续课
                if ("1".equals(homeDate.getJumpType())) {
                    startActivity(new Intent(mContext, MainUI.class).putExtra("currentItem", 0));
                    getActivity().finish();
                } else {
                    // Same rule as rl_renew, except that the renew-panel button uses dueButtonUrl.
                    Utils.isOldWebview(mContext, homeDate.getDueButtonUrl(), 9);
                }
                break;
        }
    }

    /**
     * Fills the started layout with the date, the day count, today's idiom count and the chapter
     * title, then builds the banner.
     */
    private void setStartData(IdiomsHomeResBean.DataBean dataBean) {
        setLayoutVisible(true);
        // Full-width commas become three spaces, so "A，B" shows as "A   B".
        tvTime.setText(dataBean.getDate().replace("，", "   "));
        tvDayNum.setText(dataBean.getDays());
        tvTitle1.setText("今日成语");
        // Example: a materialSize of 5 gives "今日更新5条".
        tvContent1.setText("今日更新" + dataBean.getMaterialSize() + "条");
        tvTitle2.setText("今日学习");
        tvContent2.setText(dataBean.getChapterTitle());
        initRecyView(dataBean.getBannerAD());
    }

    /**
     * Fills the not-started layout and stores the QR URL that the long-press save later downloads.
     */
    private void setNoStartData(IdiomsHomeResBean.DataBean dataBean) {
        setLayoutVisible(false);
        qrCodeImgUrl = dataBean.getServiceTeacherQrcode();
        // Concatenating with "" turns a null open date into the text "null" rather than passing
        // null.
        tvStartTime.setText("" + dataBean.getOpenDate());
        tvStartTimeBottom.setText("" + dataBean.getJoinGroupDesc());
        // The shared ImageLoader loads the image asynchronously with the application's display
        // options.
        ImageLoader.getInstance().displayImage(qrCodeImgUrl, imgQrCode, UApplications.imageOptions);
        initRecyView(dataBean.getBannerAD());
    }


    //************控制布局的显示或隐藏************

    /**
     * 控制布局的显示或隐藏
     *
     * @param isStarted 是否开始
     */
    private void setLayoutVisible(boolean isStarted) {
        // Only these four views change; the renew views keep whatever visibility setData gave
        // them.
        calibrateNostart.setVisibility(isStarted ? View.GONE : View.VISIBLE);
        constraintFodder.setVisibility(isStarted ? View.VISIBLE : View.GONE);
        constraintStudy.setVisibility(isStarted ? View.VISIBLE : View.GONE);
        relTime.setVisibility(isStarted ? View.VISIBLE : View.GONE);
    }


    /**
     * Saves the QR image under a millisecond-timestamp name at the root of external storage. A
     * progress dialog stays up until the download listener reports failure or success.
     */
    public void downLoadImg() {
        showProgressDialog();
        // Each save gets a fresh name from the current time in milliseconds.
        String imgName = System.currentTimeMillis() + ".jpg";
        final String path = Environment.getExternalStorageDirectory() + "/" + imgName;
        RetrofitClientDown.getInstance(new DownloadProgressListener() {

            // Progress updates are ignored; only the final callbacks close the dialog.
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {

            }

            @Override
            public void onFail(final String errorInfo) {
                dismissProgressDialog();
                showToast("保存失败，请重试");
            }

            @Override
            public void onSuccess() {
                dismissProgressDialog();
                // Asks the media scanner to index the new file so that gallery apps list it.
                mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(new File(path))));
                showToast("保存成功");
            }
        }).download(qrCodeImgUrl, path);
    }

    //初始化轮播
    private void initRecyView(final List<IdiomsHomeResBean.DataBean.BannerADBean> models) {
        // Builds the banner only for a non-empty list; a null or empty list hides the
        // RecyclerView. Each call attaches a new adapter and a new BannerLayoutManager sized to
        // the banner count, replacing any earlier ones.
        if (models != null && models.size() > 0) {
            recyclerViewBanner.setVisibility(View.VISIBLE);
            final MyAdapter myAdapter = new MyAdapter(models);
            final com.zalletra.recymanager.BannerLayoutManager bannerLayoutManager = new com.zalletra.recymanager.BannerLayoutManager(mContext, recyclerViewBanner, models.size(), 0, 0, 0);
            // Clears any fling listener left from an earlier setup before the new layout manager
            // is attached.
            recyclerViewBanner.setOnFlingListener(null);
            recyclerViewBanner.setLayoutManager(bannerLayoutManager);
            recyclerViewBanner.setAdapter(myAdapter);
        } else {
            recyclerViewBanner.setVisibility(View.GONE);
        }
    }


    /**
     * Banner adapter whose list and bannerNum are fixed at construction; initRecyView only builds
     * it for a non-empty list.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        List<IdiomsHomeResBean.DataBean.BannerADBean> bannerList = new ArrayList<>();
        int bannerNum;

        public MyAdapter(List<IdiomsHomeResBean.DataBean.BannerADBean> bannerList) {
            this.bannerList = bannerList;
            // The count is cached once and used by getItemCount and the counter text.
            bannerNum = bannerList.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_viewpager_idioms_home, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        /**
         * Maps the adapter position onto the real list by modulo: with 3 banners, position 7 shows
         * banner index 1 and the counter reads 2/3.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int allPos = bannerList.size();
            int pos = position % allPos;
            final IdiomsHomeResBean.DataBean.BannerADBean bannerDate = bannerList.get(pos);
            ImageLoader.getInstance().displayImage(bannerDate.getPublicityUrl(), holder.img, UApplications.imageOptions);
            if (allPos > 1) {
                holder.tv_num.setVisibility(View.VISIBLE);
            } else {
                holder.tv_num.setVisibility(View.GONE);
            }
            // The counter text is set even when hidden; for example, "2/" and "3" go to
            // StringUtils.setDiverseSizeTxt with 10.
            holder.tv_num.setText(StringUtils.setDiverseSizeTxt(pos + 1 + "/", bannerNum + "", 10));

            final String appTargetType = bannerDate.getAppTargetType();
            final String appTargetAddr = bannerDate.getAppTargetAddr();

            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every tap is logged under idiom_day_study before routing, even when the link
                    // is empty and nothing opens.
                    ArrayList<String> logList = new ArrayList<String>();
                    logList.add("pt:成语故事");
                    logList.add("event_type:study");
                    logList.add("bhv_type:click");
                    logList.add("bhv_name:广告点击");
                    LogCollectUtils.putClientToService(mContext.getApplicationContext(), "idiom_day_study", logList);
                    String url = bannerDate.getPublicityLink();
                    if (url != null && !url.equals("")) {
                        // Routing runs only for a non-empty link. Target type "1" with address 1,
                        // 2 or 3 opens the share screen, the punch-card stats for the current
                        // hours id, or the mall page; any other pair falls through to the link
                        // itself.
                        if ("1".equals(appTargetType) && "1".equals(appTargetAddr)) {
                            mContext.startActivity(new Intent(mContext, ShareActivity.class));
                        } else if ("1".equals(appTargetType) && "2".equals(appTargetAddr)) {

                            Intent intentWs = new Intent(mContext, PunchCardStatisActivity.class);
                            intentWs.putExtra("productHoursId", homeDate.getProductHoursId());
                            mContext.startActivity(intentWs);

                        } else if ("1".equals(appTargetType) && "3".equals(appTargetAddr)) {
                            // memberId is AES-encrypted for the query; if encryption throws, the
                            // plain memberId is sent instead.
                            String params = "";
                            try {
                                AESOperator mcrypt = AESOperator.getInstance();
                                params = mcrypt.enc(memberId);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                params = memberId;
                            }
                            String urlS = "https://mall.example/integral_mall.html?memberId=" + params + "&productType=72&isSign=1&productCourseHoursId=";
                            Utils.isOldWebview(mContext, urlS, 9);

                        } else {
                            // Fixed tags open in-app pages, and tagone and tagthree open only when
                            // Utils.isLoginNormal passes.
                            if (url.equals("tagone")) {//我的电子书匹配
                                if (Utils.isLoginNormal(mContext))
                                    Utils.startMyBookFragment(mContext);
                            } else if (url.equals("tagthree")) {//热门课
                                if (Utils.isLoginNormal(mContext))
                                    startActivity(new Intent(getActivity(), HotClassActivity.class));
                            } else if (url.equals("tagfour")) {
                                Intent intentSchool = new Intent(getActivity(), CustomSchoolActivity.class);
                                startActivity(intentSchool);
                            } else if (url.contains("productId")) {
                                // A link such as "productId:5,productCourseId:8,courseTitle:Story"
                                // is split on commas and each prefix is stripped. The results
                                // become the courseId (5), courseCover (8) and title (Story)
                                // extras, so such a link needs at least three comma-separated
                                // parts.
                                String[] parts = url.split(",");
                                String productId = parts[0].replace("productId:", "");
                                String productCourseId = parts[1].replace("productCourseId:", "");
                                String courseTitle = parts[2].replace("courseTitle:", "");
                                Intent intent = new Intent(getActivity(), BookDetailActivityT.class);
                                intent.putExtra("title", courseTitle);
                                intent.putExtra("courseId", productId);
                                intent.putExtra("courseCover", productCourseId);
                                startActivity(intent);
                            } else {
                                // Any other link opens through Utils.isOldWebview with mode 9.
                                Utils.isOldWebview(mContext, url, 9);
                            }
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Two or more banners report Integer.MAX_VALUE items, so the carousel keeps scrolling
            // and wraps through the modulo in onBindViewHolder; a single banner gives one item.
            return bannerNum > 1 ? Integer.MAX_VALUE : 1;
        }

        /**
         * Holds the banner image and its counter text from layout_viewpager_idioms_home.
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
