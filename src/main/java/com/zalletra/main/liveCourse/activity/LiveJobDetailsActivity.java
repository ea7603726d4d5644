/*
 * Shows the graded result of one student job. One request fetches every graded image with its
 * annotations, grade and remark. Each image is then shown on its own, with numbered markers, mark
 * graphics and tone icons laid over it at fractional positions, and a filtered comment list below
 * it. Tapping a marker highlights it, hides the rest and opens a bottom popup with its remark and
 * a strip of numbered chips; the page scrolls so the marker stays above the popup. The response
 * fills jobList, setJobCommentDate clears and rebuilds the overlay for selPos once the bitmap
 * loads, and only then do marker clicks work, through oldSelTab, txtViewList and iconViewList.
 */
package com.zalletra.main.liveCourse.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.willy.ratingbar.ScaleRatingBar;
import com.zalletra.adapters.JobCommentDetailAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.JobModifyCorrectPostilsListBean;
import com.zalletra.beanNew.ResponsePingGaiBean;
import com.zalletra.controller.UApplications;
import com.zalletra.main.ImageScaleWriteSysBTypeActivity;
import com.zalletra.main.R;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.DisplayUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.MyListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiveJobDetailsActivity extends BaseActivity {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.fl_out)
    FrameLayout flOut;
    @BindView(R.id.tv_look_postil)
    TextView tvLookPostil;
    @BindView(R.id.rd_flower_score)
    ScaleRatingBar rdFlowerScore;
    @BindView(R.id.tv_job_score)
    TextView tvJobScore;
    @BindView(R.id.tv_comment_txt)
    TextView tvCommentTxt;
    @BindView(R.id.list_comment)
    MyListView listComment;
    @BindView(R.id.img_change_left)
    ImageView imgChangeLeft;
    @BindView(R.id.img_change_right)
    ImageView imgChangeRight;
    @BindView(R.id.img_job_show)
    ImageView imgJobShow;
    @BindView(R.id.linear_all)
    LinearLayout linearAll;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.rel_comment_title)
    RelativeLayout relCommentTitle;
    @BindView(R.id.pb_job_img)
    ProgressBar pbJobImg;

    private JobCommentDetailAdapter adapter;

    /**
     * Index into jobList of the image on screen. The arrows keep it within 0 to jobList.size() -
     * 1, and it is passed to the annotation viewer as the starting page.
     */
    private int selPos = 0;
    /**
     * flOut child index of the highlighted marker TextView, or -1 when none is selected. The mark
     * graphic drawn for that marker is always the next child, at oldSelTab + 1.
     */
    private int oldSelTab = -1;

    /**
     * Horizontal margin in px kept on each side of the image; imgW is the screen width minus twice
     * this value.
     */
    private int leftPace;
    private int imgW;
    /**
     * Screen height in px, used to work out how far to scroll and where to place the guide image
     * above the popup.
     */
    private int screenHeight;

    /**
     * Number printed on the next marker. It restarts at 1 for each image and grows only for the
     * six mark types, so tone icons take no number.
     */
    private int showNumTAG = 1;

    /**
     * Filled in marker order, so a marker's index here equals its printed number minus one;
     * cleared and rebuilt for each image.
     */
    private List<TextView> txtViewList = new ArrayList<>();//展示评价的tab页集合用于popupwindow的显示
    /**
     * Tone icons are hidden while a marker is selected and shown again when the popup closes.
     */
    private List<ImageView> iconViewList=new ArrayList<>();//语气符号集合

    private String memberId;
    private String token;
    private String moocStudentJobId;

    /**
     * One entry per graded image, filled once from the response; each carries the image URL, the
     * annotation list and the annotated canvas.
     */
    private List<ResponsePingGaiBean.DataBean.ImgCorrectListResultBean> jobList = new ArrayList<>();

    /**
     * Holds the canvas of each jobList entry in the same order, so selPos also indexes this list
     * when the viewer is opened.
     */
    private List<String> recordimgList = new ArrayList<>();

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // The member id and token come from StoreUtils; with the job id from the launching intent
        // they form the request parameters.
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        moocStudentJobId = getIntent().getStringExtra("moocStudentJobId");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_live_job_detail;
    }

    @Override
    protected void bindViews() {

        // Both ImageLoader caches are emptied, so the job image is not served from bitmaps cached
        // earlier.
        ImageLoader.getInstance().clearDiskCache();
        ImageLoader.getInstance().clearMemoryCache();

        DisplayMetrics appDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(appDisplayMetrics);
        // Example: on a 1080 px wide screen where dip2px(40) gives 120, imgW is 1080 - 240 = 840.
        // The image view and the overlay frame both get this width.
        leftPace = DisplayUtils.dip2px(context, 40f);
        imgW = appDisplayMetrics.widthPixels - leftPace * 2;
        screenHeight = appDisplayMetrics.heightPixels;

        mainTopTitle.setText("作品详情");
        mainTopTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);

        // The progress bar stays hidden until the image loader reports that loading has started.
        pbJobImg.setVisibility(View.GONE);

    }

    @Override
    protected void initViews() {

        tvLookPostil.setVisibility(View.VISIBLE);

        // The list cannot take focus, so it does not grab focus inside the scroll view.
        listComment.setFocusable(false);
        // The adapter starts with no data; setJobCommentDate supplies the filtered annotations for
        // each image.
        adapter = new JobCommentDetailAdapter(context, null);
        listComment.setAdapter(adapter);


    }

    @Override
    protected void getDateForService() {
        super.getDateForService();

        // This is the only request; all display work starts from its success callback.
        getJobCommentDataFromServer();
    }

    @Override
    protected void initListeners() {

    }


    @OnClick({R.id.main_top_left, R.id.tv_look_postil,R.id.img_change_left, R.id.img_change_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left://退出页面
                finish();
                break;
            case R.id.tv_look_postil://查看批注
                // The viewer opens only once canvases exist, starting at the current image. Before
                // the response arrives the tap does nothing.
                if(recordimgList!=null&&recordimgList.size()>0){
                    Intent intent = new Intent(context, ImageScaleWriteSysBTypeActivity.class);
                    intent.putStringArrayListExtra("imageUrl1", (ArrayList)recordimgList);
                    intent.putExtra("currentItem", selPos);
                    intent.putExtra("fromType","121");
                    startActivity(intent);
                }

                break;
            case R.id.img_change_left:
                // The arrows move selPos one step and redraw. At either end a toast is shown and
                // selPos stays unchanged.
                if (selPos <= 0) {
                    showToast("这是第一张~");
                } else {
                    selPos--;
                    setJobCommentDate();
                }
                break;
            case R.id.img_change_right:
                if (selPos >= (jobList.size() - 1)) {
                    showToast("这是最后一张~");
                } else {
                    selPos++;
                    setJobCommentDate();
                }

                break;

        }
    }

    /**
     * Fills the header from the response data. The grade string is parsed with Float.parseFloat
     * into the star rating, the numeric score stays hidden, and both arrows are hidden and
     * disabled when there is at most one image. It reads jobList, so it must run after the list is
     * filled.
     */
    private void setHeadData(ResponsePingGaiBean.DataBean data) {
        tvJobScore.setVisibility(View.GONE);//隐藏分数
        rdFlowerScore.setRating(Float.parseFloat(data.getGrade()));
        tvCommentTxt.setText(data.getRemarkContent());

        if (jobList.size() <= 1) {
            imgChangeLeft.setVisibility(View.INVISIBLE);
            imgChangeRight.setVisibility(View.INVISIBLE);
            imgChangeLeft.setEnabled(false);
            imgChangeRight.setEnabled(false);
        } else {
            imgChangeLeft.setVisibility(View.VISIBLE);
            imgChangeRight.setVisibility(View.VISIBLE);
            imgChangeLeft.setEnabled(true);
            imgChangeRight.setEnabled(true);
        }
    }

    /**
     * 显示作品详情
     */
    private void setJobCommentDate() {
        // Selection, marker numbering and both view lists are reset and every overlay child is
        // removed. This way no index from the previous image can reach the new overlay.
        oldSelTab = -1;
        showNumTAG = 1;
        txtViewList.clear();
        iconViewList.clear();
        flOut.removeAllViews();

        // finalCommentList keeps every annotation, tone symbols included, and drives the overlay.
        // commentList is a copy cut down to the six mark types, for the list below the image.
        // Marker tags index the full list, which is also what the popup reads.
        List<JobModifyCorrectPostilsListBean> finalCommentList = new ArrayList<>();
        final List<JobModifyCorrectPostilsListBean> commentList = new ArrayList<>(jobList.get(selPos).getCorrectPostilsList());
        finalCommentList.addAll(commentList);
        // After a removal the next element slides into slot i, so i is stepped back to test it
        // again. Example: types [box, f001, f002, lineL] leave [box, lineL].
        for(int i=0;i<commentList.size();i++){
            String n=commentList.get(i).getPostilType();
            if(n.equals("box")||n.equals("dig")||n.equals("waveL")||n.equals("lineL")||n.equals("springL")||n.equals("LinePL")){
            }else{
                commentList.remove(i);
                i--;
            }
        }

        adapter.upDateList(commentList);//动态评语列表数据更新
        final String imgUrl = jobList.get(selPos).getImgUrl();

        // The overlay stays invisible until the bitmap has loaded, because marker positions depend
        // on the displayed image height.
        flOut.setVisibility(View.INVISIBLE);
        ImageLoader.getInstance().displayImage(imgUrl, imgJobShow, UApplications.imageOptions, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                if (flOut != null) {
                    flOut.setVisibility(View.VISIBLE);
                    pbJobImg.setVisibility(View.GONE);
                    // The height keeps the bitmap's aspect ratio at width imgW. Example: a 1200 x
                    // 1600 bitmap with imgW 840 gives 840 * 1600 / 1200 = 1120. Both the image
                    // view and the overlay get 840 x 1120, so fractional positions land on the
                    // picture.
                    double picWidth = loadedImage.getWidth();
                    double picHight = loadedImage.getHeight();
                    double imgHight = (imgW * picHight) / picWidth;
                    ViewGroup.LayoutParams imgParams = imgJobShow.getLayoutParams();
                    imgParams.width = imgW;
                    imgParams.height = (int) imgHight;
                    imgJobShow.setLayoutParams(imgParams);

                    ViewGroup.LayoutParams flParams = flOut.getLayoutParams();
                    flParams.width = imgW;
                    flParams.height = (int) imgHight;
                    flOut.setLayoutParams(flParams);

                    // Adds one overlay entry per annotation in the full list and counts those with
                    // no remark text. When every remark is null or empty, or the list is empty (0
                    // equals 0), the comment title row is hidden.
                    int emptyRankNum=0;
                    for (int i = 0; i < finalCommentList.size(); i++) {
                        setCommentTab(i, finalCommentList.get(i), imgHight);
                        String remark=finalCommentList.get(i).getPostilRemark();
                        if(remark==null||"".equals(remark)){
                            emptyRankNum+=1;
                        }
                    }
                    if(emptyRankNum==finalCommentList.size()){
                        relCommentTitle.setVisibility(View.GONE);
                    }else{
                        relCommentTitle.setVisibility(View.VISIBLE);
                    }
                }
            }
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);
                if (pbJobImg != null) {
                    pbJobImg.setVisibility(View.GONE);
                }

            }

            @Override
            public void onLoadingStarted(String imageUri, View view) {
                super.onLoadingStarted(imageUri, view);
                if (pbJobImg != null) {
                    pbJobImg.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                super.onLoadingCancelled(imageUri, view);
                if (pbJobImg != null) {
                    pbJobImg.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * 添加tab
     *
     * @param pos
     * @param posDataBean
     * @param imgHight
     */
    private void setCommentTab(int pos, JobModifyCorrectPostilsListBean posDataBean, double imgHight) {
        // Null entries are skipped entirely, so they add no views and use no marker number.
        if (posDataBean != null) {


            TextView addTV = new TextView(context);
            ImageView addImg = new ImageView(context);
            ImageView ficonImg = new ImageView(context);

            // left, top and width are fractions of the image size, parsed with Double.parseDouble;
            // a missing or empty width counts as 0.
            double leftbl = Double.parseDouble(posDataBean.getLeft());
            double topbl = Double.parseDouble(posDataBean.getTop());

            double widthSize = 0.0;
            if (posDataBean.getWidth() != null && !posDataBean.getWidth().equals(""))
                widthSize = Double.parseDouble(posDataBean.getWidth());

            // Example: with imgW 840, an image height of 1120, left 0.5 and top 0.25, the anchor
            // point is (420, 280).
            float intX = (float) (imgW * leftbl);
            float intY = (float) (imgHight * topbl);

            LogUtil.e("intW", imgW + "");
            LogUtil.e("intH", imgHight + "");
            LogUtil.e("intX", intX + "");
            LogUtil.e("intY", intY + "");

            final int width1 = DisplayUtils.dip2px(context, 13f);
            final int height1 = DisplayUtils.dip2px(context, 26f);
            DisplayUtils.dip2px(context, 4.5f);

            addTV.setBackgroundResource(R.drawable.ic_zpdp_teacher_comment_blue);
            addTV.setText(showNumTAG + "");
            addTV.setTextColor(Color.WHITE);
            addTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
            addTV.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            addTV.setIncludeFontPadding(false);
            addTV.setTag(pos);


            // The marker is 2 * width1 wide and height1 tall, and is placed so the anchor falls at
            // its bottom centre. If dip2px returns 39 and 78, it sits at (420 - 39, 280 - 78) =
            // (381, 202). Negative margins are clamped to 0, so markers near the top or left edge
            // stay inside the frame.
            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(width1*2, height1);
            int tvIntX = (int) (intX-width1);
            int tvIntY = (int) (intY-height1);
            params2.leftMargin = tvIntX>0?tvIntX:0;
            params2.topMargin = tvIntY>0?tvIntY:0;
            addTV.setLayoutParams(params2);

            String postilType = posDataBean.getPostilType();
            // Tapping a marker selects it and opens the popup through setClickOneAllViewState.
            addTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setClickOneAllViewState(v);
                }
            });


            // Default graphic size: the width is the width fraction times imgW and the height is
            // dip2px(1). Each type below picks a drawable and may override these sizes.
            int linescreenH = DisplayUtils.dip2px(context, 1f);
            int width2 = (int) ((double) imgW * widthSize);
            /** 设置flmargin layoutMargins*/
            int marginTop=DisplayUtils.dip2px(context, 2f);
            // The graphic is lifted dip2px(2) above the anchor, after the float y is cut to an
            // int. A box is lifted a further dip2px(0.5).
            intY = (int) intY - marginTop;
            int height2=linescreenH;//标线的高度
            if (posDataBean.getPostilType().equals("lineL")) {
                addImg.setImageResource(R.drawable.line);
            } else if (posDataBean.getPostilType().equals("box")) {

                intY=intY-DisplayUtils.dip2px(context, 0.5f);
                addImg.setImageResource(R.drawable.box);
                // A box takes its height from the height fraction times the image height (for
                // example 0.1 of 1120 gives 112). When the value is missing or empty it falls back
                // to dip2px(30).
                if (posDataBean.getHeight() != null && !posDataBean.getHeight().equals("")) {
                    double ratio = Double.parseDouble(posDataBean.getHeight());
                    height2 = (int) (imgHight * ratio);
                } else {
                    height2 = DisplayUtils.dip2px(context, 30f);
                }
            } else if (posDataBean.getPostilType().equals("LinePL")) {//双下画线
                addImg.setImageResource(R.drawable.line);
            } else if (posDataBean.getPostilType().equals("dig")) {//着重号
                addImg.setImageResource(R.drawable.line);
                // dig ignores the width fraction and uses width1 as its width.
                width2 = width1;
            } else if (posDataBean.getPostilType().equals("waveL")) {
                addImg.setImageResource(R.drawable.line_piyue_wave);
                height2 = DisplayUtils.dip2px(context, 2.5f);
            } else if (posDataBean.getPostilType().equals("springL")) {
                addImg.setImageResource(R.drawable.line_piyue_sketch);
                height2 = DisplayUtils.dip2px(context, 2.5f);
            }
            addImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width2, height2);
            params.leftMargin = (int) intX;
            params.topMargin = (int) intY;
            addImg.setLayoutParams(params);
            // The graphic starts invisible and is shown only while its marker is selected.
            addImg.setVisibility(View.INVISIBLE);

            LogUtil.e("jobD", postilType + "//");
            // Only the six mark types get a marker and a graphic, always added as an adjacent pair
            // with the marker first. Other methods find a graphic at its marker's child index plus
            // one. The number advances only here.
            if (postilType.equals("box")||postilType.equals("dig")||postilType.equals("waveL")||postilType.equals("lineL")||postilType.equals("springL")||postilType.equals("LinePL")) {
                flOut.addView(addTV);
                flOut.addView(addImg);
                txtViewList.add(addTV);
                showNumTAG++;
            }
            //+++++++++++++++++语气符号+++++++++++++++++++++++++++++++++++++++++++++/
            int widthF = DisplayUtils.dip2px(context, 35f);//展示语气符号的宽
            FrameLayout.LayoutParams params4 = new FrameLayout.LayoutParams(widthF, widthF);
            params4.leftMargin = tvIntX>0?tvIntX:0;
            params4.topMargin = tvIntY>0?tvIntY:0;
            ficonImg.setLayoutParams(params4);
            ficonImg.setTag(pos);

            // Types f001 to f018 each add one icon with its own drawable, no click handler, and an
            // entry in iconViewList; any other type adds nothing here. A mark type never matches
            // these branches, so no icon ever lands between a marker and its graphic.
            if(posDataBean.getPostilType().equals("f001")){
                ficonImg.setImageResource(R.drawable.f001);
                flOut.addView(ficonImg);
                ficonImg.setOnClickListener(null);
                iconViewList.add(ficonImg);
            }else if(posDataBean.getPostilType().equals("f002")){
                ficonImg.setImageResource(R.drawable.f002);
                flOut.addView(ficonImg);
                ficonImg.setOnClickListener(null);
                iconViewList.add(ficonImg);
            }else if(posDataBean.getPostilType().equals("f003")){
                ficonImg.setImageResource(R.drawable.f003);
                flOut.addView(ficonImg);
                ficonImg.setOnClickListener(null);
                iconViewList.add(ficonImg);
            }else if(posDataBean.getPostilType().equals("f004")){
                ficonImg.setImageResource(R.drawable.f004);
                flOut.addView(ficonImg);
                ficonImg.setOnClickListener(null);
                iconViewList.add(ficonImg);
            }else if(posDataBean.getPostilType().equals("f005")){
                ficonImg.setImageResource(R.drawable.f005);
                flOut.addView(ficonImg);
                ficonImg.setOnClickListener(null);
                iconViewList.add(ficonImg);
            }else if(posDataBean.getPostilType().equals("f006")){
                ficonImg.setImageResource(R.drawable.f006);
                flOut.addView(ficonImg);
                ficonImg.setOnClickListener(null);
                iconViewList.add(ficonImg);
            }else if(posDataBean.getPostilType().equals("f007")){
                ficonImg.setImageResource(R.drawable.f007);
                flOut.addView(ficonImg);
                ficonImg.setOnClickListener(null);
                iconViewList.add(ficonImg);
            }else if(posDataBean.getPostilType().equals("f008")){
                ficonImg.setImageResource(R.drawable.f008);
                flOut.addView(ficonImg);
                ficonImg.setOnClickListener(null);
                iconViewList.add(ficonImg);
            }else if(posDataBean.getPostilType().equals("f009")){
                ficonImg.setImageResource(R.drawable.f009);
                flOut.addView(ficonImg);
                ficonImg.setOnClickListener(null);
                iconViewList.add(ficonImg);
            }else if(posDataBean.getPostilType().equals("f010")){
                ficonImg.setImageResource(R.drawable.f010);
                flOut.addView(ficonImg);
                ficonImg.setOnClickListener(null);
                iconViewList.add(ficonImg);
            }else if(posDataBean.getPostilType().equals("f011")){
                ficonImg.setImageResource(R.drawable.f011);
                flOut.addView(ficonImg);
                ficonImg.setOnClickListener(null);
                iconViewList.add(ficonImg);
            }else if(posDataBean.getPostilType().equals("f012")){
                ficonImg.setImageResource(R.drawable.f012);
                flOut.addView(ficonImg);
                ficonImg.setOnClickListener(null);
                iconViewList.add(ficonImg);
            }else if(posDataBean.getPostilType().equals("f013")){
                ficonImg.setImageResource(R.drawable.f013);
                flOut.addView(ficonImg);
                ficonImg.setOnClickListener(null);
                iconViewList.add(ficonImg);
            }else if(posDataBean.getPostilType().equals("f014")){
                ficonImg.setImageResource(R.drawable.f014);
                flOut.addView(ficonImg);
                ficonImg.setOnClickListener(null);
                iconViewList.add(ficonImg);
            }else if(posDataBean.getPostilType().equals("f015")){
                ficonImg.setImageResource(R.drawable.f015);
                flOut.addView(ficonImg);
                ficonImg.setOnClickListener(null);
                iconViewList.add(ficonImg);
            }else if(posDataBean.getPostilType().equals("f016")){
                ficonImg.setImageResource(R.drawable.f016);
                flOut.addView(ficonImg);
                ficonImg.setOnClickListener(null);
                iconViewList.add(ficonImg);
            }else if(posDataBean.getPostilType().equals("f017")){
                ficonImg.setImageResource(R.drawable.f017);
                flOut.addView(ficonImg);
                ficonImg.setOnClickListener(null);
                iconViewList.add(ficonImg);
            }else if(posDataBean.getPostilType().equals("f018")){
                ficonImg.setImageResource(R.drawable.f018);
                flOut.addView(ficonImg);
                ficonImg.setOnClickListener(null);
                iconViewList.add(ficonImg);
            }

        }
    }


    private void getJobCommentDataFromServer() {
        // The progress dialog opened here is closed in onSuccess and in onFailure.
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("moocStudentJobId", moocStudentJobId);
        map.put("memberId", memberId);

        // AESOperator encrypts the parameter map into one string. sign is the MD5, in UTF-8, of
        // that string with a fixed suffix appended. The API call sends the encrypted string, the
        // sign and the token.
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");

        String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "/v1/mooc_student_job_correct/getStudentJobCorrectDetail.mo" + "?params=" + ensc + "&sign=" + sign + "&token=" + token;
        // The call runs on the io scheduler and its callbacks run on the main thread, so they can
        // update views directly.
        RetrofitClient.getInstance(context).getApiService().getStudentJobCorrectDetail(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponsePingGaiBean>() {
                    @Override
                    public void onSuccess(ResponsePingGaiBean response) {
                        dismissProgressDialog();
                        if (response != null) {
                            // Return code "0" means success. Any other code shows the server's
                            // message, and a null response only closes the dialog.
                            if (response.getReturnCode().equals("0")) {
                                List<ResponsePingGaiBean.DataBean.ImgCorrectListResultBean> listS = response.getData().getImgCorrectListResult();
                                if (listS != null && listS.size() > 0) {
                                    // jobList is appended to, not replaced. The first image is
                                    // drawn only when at least one entry arrived; selPos is still
                                    // 0 at that point.
                                    jobList.addAll(listS);//添加数据
                                    setJobCommentDate();
                                }

                                // Canvas URLs are collected in jobList order. The header is filled
                                // last, so setHeadData sees the final image count.
                                for (ResponsePingGaiBean.DataBean.ImgCorrectListResultBean beanJob : jobList) {
                                    recordimgList.add(beanJob.getCorrectCanvas());
                                }

                                setHeadData(response.getData());
                            } else {
                                showToast(response.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable error) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        // Each subscription's Disposable is added to the inherited disposables
                        // collection.
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }


    @Override
    protected void onDestroy() {
        // On leaving the page the popup is dismissed and dropped, and both ImageLoader caches are
        // emptied again.
        super.onDestroy();

        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        ImageLoader.getInstance().clearDiskCache();
        ImageLoader.getInstance().clearMemoryCache();
    }


    /**
     * The open popup, or null when there is none. showPopupWindow replaces it and onDestroy
     * dismisses it.
     */
    PopupWindow popupWindow;

    /**
     * @param selTxtPos 展示标题的tab页被选中pos
     * @param pos       展示标题的tab页所在内容集合的位置
     */
    private void showPopupWindow(int selTxtPos, int pos) {
        // Any earlier popup is dismissed first, so only one is held in popupWindow.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        // pos indexes the full annotation list of the current image, the same index as the
        // marker's tag, so the remark belongs to the tapped marker.
        String txt = jobList.get(selPos).getCorrectPostilsList().get(pos).getPostilRemark();

        View contentView = LayoutInflater.from(context).inflate(R.layout.job_comment_detail_popowindow_text, null);


        View view_dismiss = contentView.findViewById(R.id.view_dismiss);
        LinearLayout linear_content = (LinearLayout) contentView.findViewById(R.id.linear_content);
        // Tapping the dismiss area closes the popup, which runs the dismiss listener set below.
        view_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }

            }
        });

        TextView tv_comment_txt = (TextView) contentView.findViewById(R.id.tv_comment_txt);
        TextView tv_pos_num = (TextView) contentView.findViewById(R.id.tv_pos_num);
        tv_comment_txt.setText(txt);
        // selTxtPos is zero-based in txtViewList, so 1 is added to match the printed marker
        // number.
        tv_pos_num.setText(selTxtPos + 1 + "");

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The chip strip has one item per marker of the current image. The selected chip is
        // highlighted and scrolled into view.
        CommentListAdapter adapterC = new CommentListAdapter(txtViewList);
        recyclerView.setAdapter(adapterC);
        adapterC.setSelPos(selTxtPos);
        recyclerView.scrollToPosition(selTxtPos);
        adapterC.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the chip that is already selected, or a position past the markers, does
                // nothing. Otherwise the overlay, the popup text and the page scroll all move to
                // the new chip.
                if (position != adapterC.getSelPos() && position < txtViewList.size()) {
                    adapterC.setSelPos(position);
                    setPopTextView(position, tv_pos_num, tv_comment_txt);
                    setScrollViewScroll(position, linear_content);
                }

            }
        });
        //判断弹窗
        rel_guide = (RelativeLayout) contentView.findViewById(R.id.rel_guide);
        ImageView imageview = (ImageView) contentView.findViewById(R.id.imageview);
        rel_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_guide.setVisibility(View.GONE);
            }
        });



        // The popup fills the window and is not focusable, so key events still reach the activity,
        // where onKeyDown handles Back for it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.Anim_PopWindow_JobDetail);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On close, the graphic of the selected marker at oldSelTab + 1 is hidden and the
                // selection is cleared. All markers turn back to blue and are shown again along
                // with the tone icons. With no selection, nothing changes.
                if (oldSelTab >= 0) {

                    flOut.getChildAt(oldSelTab + 1).setVisibility(View.GONE);

                    oldSelTab = -1;
                    for (TextView view : txtViewList) {
                        view.setVisibility(View.VISIBLE);
                        view.setBackgroundResource(R.drawable.ic_zpdp_teacher_comment_blue);
                    }

                    for(ImageView view : iconViewList){
                        view.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        popupWindow.showAtLocation(linearAll, Gravity.BOTTOM, 0, 0);

        // The scroll is worked out after the popup is shown, from the selected marker's screen
        // position and the popup content.
        setScrollViewScroll(selTxtPos, linear_content);

        // The guide is shown only once: it needs the stored flag to be still set and at least two
        // markers, and the flag is cleared as it appears.
        if(StoreUtils.getIschecked(this,"tu_newguide_jobdetail_actviitynew")&&txtViewList!=null&&txtViewList.size()>=2&&popupWindow!=null){
            StoreUtils.setIschecked(context,"tu_newguide_jobdetail_actviitynew",false);
            rel_guide.setVisibility(View.VISIBLE);
            addGuideImage(selTxtPos,linear_content,imageview);
        }else{
            rel_guide.setVisibility(View.GONE);
        }

    }

    RelativeLayout rel_guide;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back acts only on its first event, not on auto-repeats. It closes the guide first, then
        // the popup, and only then the page. Back is always consumed; other keys fall through to
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {

            if (popupWindow != null && popupWindow.isShowing()) {
                if (rel_guide != null && rel_guide.getVisibility() == View.VISIBLE) {
                    rel_guide.setVisibility(View.GONE);
                } else {
                    popupWindow.dismiss();
                }

            } else {
                finish();
            }
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * 点击动作处理
     *
     * @param v
     */
    private void setClickOneAllViewState(View v) {
        // selTxtPos is the marker's place in txtViewList and index is its child index in flOut.
        // Tapping the marker that is already selected does nothing.
        int selTxtPos = txtViewList.indexOf(v);//被选中
        int index = flOut.indexOfChild(v);
        if (index != oldSelTab) {
            // The tag is the annotation's index in the full list, set in setCommentTab.
            int pos = (int) v.getTag();
            for (TextView view : txtViewList) {
                // All markers and tone icons are hidden. Then only the tapped marker is shown, in
                // red, together with its graphic, the next child.
                view.setVisibility(View.GONE);

            }
            for (ImageView view : iconViewList) {
                view.setVisibility(View.GONE);

            }
            v.setVisibility(View.VISIBLE);
            v.setBackgroundResource(R.drawable.ic_zpdp_teacher_comment_red);
            flOut.getChildAt(index + 1).setVisibility(View.VISIBLE);
            oldSelTab = index;
            Log.e("addView_tag", pos + "//" + v.getId() + "//" + index);
            showPopupWindow(selTxtPos, pos);
        }
    }

    /**
     * 评语列表设置右滑点击事件
     *
     * @param pos       评语内容被选中的位置
     * @param tvNum
     * @param tvContent 显示评语的位置
     */
    private void setPopTextView(int pos, TextView tvNum, TextView tvContent) {
        // Switches the selection inside an open popup. The previous marker and its graphic are
        // hidden through oldSelTab, the new marker is shown in red with its graphic, and oldSelTab
        // moves to it. Positions outside txtViewList are ignored.
        if (txtViewList != null && txtViewList.size() > pos) {
            TextView addTextView = txtViewList.get(pos);
            int position = (int) addTextView.getTag();
            int index = flOut.indexOfChild(addTextView);

            flOut.getChildAt(oldSelTab).setVisibility(View.GONE);
            flOut.getChildAt(oldSelTab + 1).setVisibility(View.GONE);
            addTextView.setVisibility(View.VISIBLE);
            addTextView.setBackgroundResource(R.drawable.ic_zpdp_teacher_comment_red);
            flOut.getChildAt(index + 1).setVisibility(View.VISIBLE);
            oldSelTab = index;
            //显示文字处理
            String txt = jobList.get(selPos).getCorrectPostilsList().get(position).getPostilRemark();
            tvContent.setText(txt);
            tvNum.setText(pos + 1 + "");

        }
    }

    /**
     * popwindow显示之后 计算scrollView 的滚动
     *
     * @param pos
     * @param linear_content 弹窗上的内容
     */
    private void setScrollViewScroll(int pos, LinearLayout linear_content) {
        // Runs only while a popup exists and a marker is selected. The marker's screen y is read
        // now; the popup height is read in a post, after the content has been laid out.
        if (popupWindow != null && oldSelTab >= 0 && txtViewList != null && txtViewList.size() > 0) {
            final int[] txtXY = new int[2];
            txtViewList.get(pos).getLocationOnScreen(txtXY);
            linear_content.post(new Runnable() {
                @Override
                public void run() {
                    int popH = linear_content.getHeight() + Utils.dipToPx(context, 55);//将预估高度转为px值

                    // Example: marker y 1500, content height 600, dipToPx(55) 165 and dipToPx(50)
                    // 150 on a 1920 px screen give 1500 + 765 - 1920 + 150 = 495, so the page
                    // scrolls down 495 px. A zero or negative result leaves the page where it is.
                    int scrollValue = txtXY[1] + popH - screenHeight + Utils.dipToPx(context, 50);
                    //正值需要滚动  负值不需要滚动
                    LogUtil.e("scroll", scrollValue + "/" + screenHeight + "/" + popH + "/" + txtXY[1]);
                    if (scrollValue > 0) {
                        scrollView.smoothScrollBy(0, scrollValue);
                    }

                }
            });
        }

    }

    /**
     * 新手指引图片的位置设置
     */

    public void addGuideImage(int selTxtPos,LinearLayout linear_content,ImageView imageview){
        // Runs after layout so the content height is known. Example: content height 600,
        // dipToPx(75) 225 and dipToPx(90) 270 on a 1920 px screen give a top margin of 1920 - 825
        // - 270 = 825. The left margin is dipToPx(20) for the first marker and 0 otherwise.
        linear_content.post(new Runnable() {
            @Override
            public void run() {
                int popH=linear_content.getHeight()+Utils.dipToPx(context,75);//将预估高度转为px值
                int topM=screenHeight-popH-Utils.dipToPx(context,90);
                int leftM = 0 ;
                if(selTxtPos==0){
                    leftM=Utils.dipToPx(context,20);//距离左边宽度
                }
                RelativeLayout.LayoutParams paramsImage = (RelativeLayout.LayoutParams) imageview.getLayoutParams();
                paramsImage.setMargins(leftM,topM,0,0);
                imageview.setLayoutParams(paramsImage);
            }
        });
    }

    /**
     * 点评弹窗 数据适配器
     */
    public class CommentListAdapter extends BaseQuickAdapter<TextView, BaseViewHolder> {

        /**
         * Chip selection in the popup, -1 until set. It is separate from the activity's selPos,
         * which it shadows inside this class.
         */
        private int selPos = -1;

        public CommentListAdapter(@Nullable List<TextView> data) {
            super(R.layout.item_jobdetail_teacher_comment_list_pop_layout, data);
        }

        public int getSelPos() {
            return selPos;
        }

        public void setSelPos(int selPos) {
            this.selPos = selPos;
            // Every row is rebound, because both the old and the new chip change their look.
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, TextView item) {

            // Rows use only their position. The label is position + 1; the selected row gets white
            // text and the selected background, the others grey text and the plain background;
            // view_right shows only on the last row.
            helper.setText(R.id.tv_num, (helper.getLayoutPosition() + 1) + "")
                    .setTextColor(R.id.tv_num, selPos == helper.getLayoutPosition() ? Color.parseColor("#FFFFFF") : Color.parseColor("#999999"))
                    .setVisible(R.id.view_right, getItemCount() - 1 == helper.getLayoutPosition())
                    .setBackgroundRes(R.id.tv_num, selPos == helper.getLayoutPosition() ?
                            R.drawable.bg_jobdetail_teacher_comment_list_pop_item_btn_sel_shape :
                            R.drawable.bg_jobdetail_teacher_comment_list_pop_item_btn_no_shape);
        }
    }
}
