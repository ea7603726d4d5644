/*
 * Shows a graded assignment to a student or a teacher. It loads the correction detail from the
 * server, fills a header with score, flower rating, text remark and voice remarks, and pages
 * through the submitted images. For image corrections, each image is scaled to the screen width. A
 * frame over it gets numbered tags, stroke images and stamp icons, placed by fractional
 * coordinates. Tapping a tag highlights it and opens a bottom popup with its remark and a strip
 * for jumping between tags. When several correction records exist, a second popup switches the
 * record and reloads. The fields txtViewList, iconViewList and oldSelTab link the overlay, the
 * popup and its dismiss handling.
 */
package com.zalletra.main.corrrctJob.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.controller.UApplications;
import com.zalletra.main.ImageScaleWriteSysBTypeActivity;
import com.zalletra.main.R;
import com.zalletra.main.corrrctJob.adapter.CorrectStuDetailVoiceAdapter;
import com.zalletra.main.corrrctJob.adapter.StuModifyHistoryAdapter;
import com.zalletra.main.corrrctJob.bean.CorrectRecordListBean;
import com.zalletra.main.corrrctJob.bean.StuCorrectAudioListBean;
import com.zalletra.main.corrrctJob.bean.StuCorrectResultBean;
import com.zalletra.main.corrrctJob.listener.CorrectStuVoicePlayClickListener;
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
import com.zalletra.view.CircleImageView;
import com.zalletra.view.MyListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JobDetailsActivityNew extends BaseActivity {


    /**
     * Intent extra keys. startJobDetailsActivity writes them and getIntentDate reads them back, so
     * callers should go through that factory to keep the keys matched.
     */
    public static final String MOOCSTUDENT_JOB_ID = "mooc_student_job_id";
    public static final String IS_TEACHER_LOOK = "is_teacher_look";
    public static final String IS_VOICE_CORRECTED = "is_voice_corrected";

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    TextView main_top_right;
    @BindView(R.id.img_user)
    CircleImageView imgUser;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_job_name)
    TextView tvJobName;
    @BindView(R.id.tv_job_time)
    TextView tvJobTime;
    @BindView(R.id.tv_user_class)
    TextView tvUserClass;
    @BindView(R.id.linear_score)
    LinearLayout linearScore;
    @BindView(R.id.tv_job_score)
    TextView tvJobScore;
    @BindView(R.id.linear_flower)
    LinearLayout linearFlower;
    @BindView(R.id.rd_flower_score)
    ScaleRatingBar rdFlowerScore;
    @BindView(R.id.view_line1)
    View viewLine1;
    @BindView(R.id.view_zhanwei)
    View viewZhanwei;
    @BindView(R.id.linear_grade)
    LinearLayout linearGrade;
    @BindView(R.id.tv_comment_txt)
    TextView tvCommentTxt;
    @BindView(R.id.list_voice)
    MyListView listVoice;
    @BindView(R.id.linear_comment)
    LinearLayout linearComment;
    @BindView(R.id.linear_all)
    LinearLayout linearAll;
    @BindView(R.id.tv_img_job_title)
    TextView tv_img_job_title;
    @BindView(R.id.img_change_left)
    ImageView imgChangeLeft;
    @BindView(R.id.tv_img_num)
    TextView tvImgNum;
    @BindView(R.id.img_change_right)
    ImageView imgChangeRight;
    @BindView(R.id.pb_job_img)
    ProgressBar pbJobImg;
    @BindView(R.id.tv_look_postil)
    TextView tvLookPostil;
    @BindView(R.id.img_job_show)
    ImageView imgJobShow;
    @BindView(R.id.fl_out)
    FrameLayout flOut;
    @BindView(R.id.line_all_sec)
    LinearLayout lineAllSec;
    @BindView(R.id.rel_comment_title)
    RelativeLayout relCommentTitle;
    @BindView(R.id.list_comment)
    MyListView listComment;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tv_sel_correctlist)
    TextView tvSelCorrectlist;

    /**
     * Lists the stroke-type postils of the current image, including those without remark text.
     * setJobCommentDate refills it each time the image changes.
     */
    private JobCommentDetailAdapter adapter;

    /**
     * Pixel margin on each side of the job image, obtained from 30 dp; imgW subtracts it twice
     * from the screen width.
     */
    private int leftPace;

    /**
     * Display width of the job image in pixels. Every overlay x coordinate and every stroke width
     * is a fraction of this value.
     */
    private int imgW;

    /**
     * Index into jobList of the image on screen. It is reset to 0 on every successful response and
     * moved only by the two arrow buttons.
     */
    private int selPos = 0;

    /**
     * Child index in flOut of the highlighted numbered tag, or -1 when none is selected. The
     * stroke image belonging to that tag is always the child at oldSelTab + 1.
     */
    private int oldSelTab = -1;

    /**
     * Next number printed on a tag. It restarts at 1 for each image and counts only stroke-type
     * postils, so a tag's number equals its index in txtViewList plus one.
     */
    private int showNumTAG = 1;

    /**
     * Index into modifyList of the correction record being shown. A reload with type 1 sends that
     * record's id.
     */
    private int selModifyNum = 0;

    /**
     * Full screen height in pixels, used to work out how far the scroll view must move so a tag
     * stays above the remark popup.
     */
    private int screenHeight;

    /**
     * Set from each response. It decides whether the load callback sizes the image and draws the
     * postil overlay at all.
     */
    private boolean isImgCorrect = false;

    /**
     * True when a teacher views a student's work: the header name and avatar then come from the
     * response instead of local storage.
     */
    private boolean isTeacherLook = false;

    private boolean isVoiceCorrected = false;

    private StuCorrectResultBean.DataBean dataBean;

    /**
     * Numbered tags of the current image in numbering order. The popup strip adapter is backed by
     * this same list, so its item count equals the tag count.
     */
    private List<TextView> txtViewList = new ArrayList<>();

    /**
     * Stamp icons of the current image. They are hidden while a tag is selected and shown again
     * when the popup closes.
     */
    private List<ImageView> iconViewList = new ArrayList<>();

    private List<StuCorrectResultBean.DataBean.ImgCorrectListResultBean> jobList = new ArrayList<>();

    /**
     * Parallel to jobList: entry i is the correction canvas of image i. It is handed to the
     * full-screen viewer, which opens at selPos.
     */
    private List<String> recordimgList = new ArrayList<>();

    /**
     * Correction records of this job. With more than one record, the record selector label and
     * popup are offered.
     */
    private List<CorrectRecordListBean> modifyList = new ArrayList<>();

    private List<StuCorrectAudioListBean> voiceList = new ArrayList<>();

    private CorrectStuDetailVoiceAdapter voiceAdapter;

    private String memberId;

    private String token;

    private String moocStudentJobId;

    public String playMsgId;

    public int playPos;

    /**
     * Remark popup for a selected tag. The history popup uses its own local PopupWindow and never
     * touches this field.
     */
    PopupWindow popupWindow;

    /**
     * Guide overlay inside the remark popup. onKeyDown checks it so that the back key closes the
     * guide before the popup.
     */
    RelativeLayout rel_guide;

    /**
     * Fills all three extras. isVoiceCorrected has an effect only together with isTeacherLook; see
     * setMainRightTv.
     */
    public static void startJobDetailsActivity(Activity activity, String moocStudentJobId, boolean isTeacherLook, boolean isVoiceCorrected) {
        Intent intent = new Intent(activity, JobDetailsActivityNew.class);
        intent.putExtra(MOOCSTUDENT_JOB_ID, moocStudentJobId);
        intent.putExtra(IS_TEACHER_LOOK, isTeacherLook);
        intent.putExtra(IS_VOICE_CORRECTED, isVoiceCorrected);
        activity.startActivity(intent);
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Member id and token come from local storage, not from the intent. Both are sent with
        // every detail request.
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        moocStudentJobId = getIntent().getStringExtra(MOOCSTUDENT_JOB_ID);
        isTeacherLook = getIntent().getBooleanExtra(IS_TEACHER_LOOK, false);
        isVoiceCorrected = getIntent().getBooleanExtra(IS_VOICE_CORRECTED, false);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_job_comment_detail_layout;
    }

    @Override
    protected void bindViews() {
        // Registered here and unregistered in onDestroy; the registration is what lets
        // onDataSynEvent close this screen.
        EventBus.getDefault().register(this);
        // Both image caches are emptied on entry and again in onDestroy, so job images are fetched
        // anew instead of served from cache.
        ImageLoader.getInstance().clearDiskCache();
        ImageLoader.getInstance().clearMemoryCache();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        leftPace = DisplayUtils.dip2px(context, 30);
        // For example, on a 1080 px wide screen where leftPace comes to 90 px, imgW is 1080 - 180
        // = 900 px.
        imgW = dm.widthPixels - leftPace * 2;

        screenHeight = dm.heightPixels;
        mainTopTitle.setText("批改结果");
        mainTopTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        main_top_right.setText("编辑语音");
        if (isTeacherLook) {
            tv_img_job_title.setText("作品");
        } else {
            tv_img_job_title.setText("我的作品");
        }
        setMainRightTv();
        pbJobImg.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        listComment.setFocusable(false);
        // A student sees their own name and avatar from local storage. For a teacher, setHeadData
        // fills these from the response's member info.
        if (!isTeacherLook) {
            String nickName = StoreUtils.getProperty(context, "user");
            tvUserName.setText(nickName);
            String path = StoreUtils.getProperty(context, "tupianlujin");
            ImageLoader.getInstance().displayImage(path, imgUser, UApplications.imageOptions);
        }
        // Both adapters start empty and are filled once the first response arrives.
        adapter = new JobCommentDetailAdapter(context, null);
        listComment.setAdapter(adapter);
        voiceAdapter = new CorrectStuDetailVoiceAdapter(context, false);
        listVoice.setAdapter(voiceAdapter);
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // The first load uses type 0, which sends -1 as correctRecordId because modifyList is
        // still empty at this point.
        getJobCommentDataFromServer(0);
    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.main_top_left, R.id.tv_look_postil, R.id.img_change_left, R.id.img_change_right, R.id.main_top_right, R.id.tv_sel_correctlist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_look_postil:
                // Opens the canvas viewer at the same image index that is on screen; nothing
                // happens when no canvases were returned.
                if (recordimgList != null && recordimgList.size() > 0) {
                    Intent intent = new Intent(context, ImageScaleWriteSysBTypeActivity.class);
                    intent.putStringArrayListExtra("imageUrl1", (ArrayList<String>) recordimgList);
                    intent.putExtra("currentItem", selPos);
                    intent.putExtra("fromType", "121");
                    startActivity(intent);
                }
                break;
            case R.id.img_change_left:
                // Bounds check for paging. For example, with 3 images and selPos 2, the right
                // arrow only shows a toast. A valid move redraws the whole overlay through
                // setJobCommentDate.
                if (selPos <= 0) {
                    showToast("这是第一张~");
                    return;
                }
                selPos = selPos - 1;
                setJobCommentDate();
                break;
            case R.id.img_change_right:
                if (selPos >= jobList.size() - 1) {
                    showToast("这是最后一张~");
                    return;
                }
                selPos = selPos + 1;
                setJobCommentDate();
                break;
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_top_right:
                // Opens the teacher voice editor for the selected record. When that editor posts
                // its finish event, onDataSynEvent closes this screen too.
                if (modifyList != null && modifyList.size() > 0) {
                    TeacherVoiceCorrectDetailActivity.startTeacherVoiceCorrectActivity((Activity) context, moocStudentJobId, true,
                            false, -1, -1, true, modifyList.get(selModifyNum).getRecordCorrectId());
                }
                break;
            case R.id.tv_sel_correctlist:
                // Same more-than-one-record rule that setHeadData uses to show this label.
                if (modifyList != null && modifyList.size() > 1) {
                    showModifyHistoryPopupWindow(tvSelCorrectlist);
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing or preparing voice remark so playback does not continue after the
        // screen leaves the foreground.
        stopPlayModifyVoice();
    }

    /**
     * The voice edit button appears only when a teacher views a job that was voice-corrected;
     * every other combination hides it.
     */
    private void setMainRightTv() {
        if (isTeacherLook && isVoiceCorrected)
            main_top_right.setVisibility(View.VISIBLE);
        else
            main_top_right.setVisibility(View.GONE);
    }

    /**
     * Fills the header from one response. It must run after jobList and modifyList are rebuilt,
     * because it reads their sizes for the arrows and the record selector.
     */
    @SuppressLint("SetTextI18n")
    private void setHeadData(StuCorrectResultBean.DataBean dataBean) {
        // voiceList is rebuilt from each response. The adapter is updated on every response.
        voiceList.clear();
        // For a teacher, name and avatar come from the response; the student case was already
        // filled in initViews.
        if (isTeacherLook) {
            tvUserName.setText(dataBean.getMemberInfo().getNickName());
            ImageLoader.getInstance().displayImage(dataBean.getMemberInfo().getHeadPicBig(), imgUser, UApplications.imageOptions);
        }
        tvJobName.setText(dataBean.getTitle());
        tvJobTime.setText("批阅时间：" + dataBean.getRemarkDate());
        tvUserClass.setText("班级：" + dataBean.getMoocClassName());
        // An empty or null score hides the score row; otherwise the score is shown with a unit
        // suffix.
        String scrots = dataBean.getScrots();
        boolean haveScrots = false;
        if (scrots != null && !"".equals(scrots)) {
            linearScore.setVisibility(View.VISIBLE);
            tvJobScore.setText(dataBean.getScrots() + "分");
            haveScrots = true;
        } else {
            linearScore.setVisibility(View.GONE);
        }
        String gradeFlower = dataBean.getGrade();
        boolean haveFlower = false;
        if (gradeFlower != null && !"".equals(gradeFlower)) {
            linearFlower.setVisibility(View.VISIBLE);
            // The grade must be a numeric string, because Float.parseFloat throws on any other
            // non-empty text.
            rdFlowerScore.setRating(Float.parseFloat(dataBean.getGrade()));
            haveFlower = true;
        } else {
            linearFlower.setVisibility(View.GONE);
        }
        // Three layouts: with both score and flowers, the divider shows and the placeholder hides;
        // with exactly one, the placeholder shows instead; with neither, the whole grade row is
        // hidden.
        if (haveScrots && haveFlower) {
            linearGrade.setVisibility(View.VISIBLE);
            viewLine1.setVisibility(View.VISIBLE);
            viewZhanwei.setVisibility(View.GONE);
        } else if (!haveScrots && !haveFlower) {
            linearGrade.setVisibility(View.GONE);
        } else {
            linearGrade.setVisibility(View.VISIBLE);
            viewZhanwei.setVisibility(View.VISIBLE);
            viewLine1.setVisibility(View.GONE);
        }
        String remarkContent = dataBean.getRemarkContent();
        if (remarkContent != null && !"".equals(remarkContent)) {
            tvCommentTxt.setVisibility(View.VISIBLE);
            tvCommentTxt.setText(remarkContent);
        } else {
            tvCommentTxt.setVisibility(View.GONE);
        }
        List<StuCorrectAudioListBean> correctAudioList = dataBean.getAudioCorrectList();
        if (correctAudioList != null && correctAudioList.size() > 0) {
            voiceList.addAll(correctAudioList);
        }
        voiceAdapter.updateList(voiceList, "-1");
        // The comment block is shown when there is at least one voice remark or a non-empty text
        // remark.
        if ((voiceList != null && voiceList.size() > 0) || (remarkContent != null && !"".equals(remarkContent)))
            linearComment.setVisibility(View.VISIBLE);
        else
            linearComment.setVisibility(View.GONE);


        // With zero or one image, the arrows are hidden and disabled. INVISIBLE keeps their space
        // in the layout.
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

        // The label shows the selected record's index text, and only when there are at least two
        // records.
        if (modifyList != null && modifyList.size() > 1) {
            tvSelCorrectlist.setVisibility(View.VISIBLE);
            tvSelCorrectlist.setText(modifyList.get(selModifyNum).getIndex());
        } else {
            tvSelCorrectlist.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws everything that depends on selPos: the counter, the comment list and the overlay.
     * The overlay is built asynchronously once the image has loaded and its real size is known.
     */
    @SuppressLint("SetTextI18n")
    private void setJobCommentDate() {
        // All overlay views are removed below, so the selection index, the numbering and the view
        // lists must restart too; stale indices would point at the wrong children.
        oldSelTab = -1;
        showNumTAG = 1;
        txtViewList.clear();
        iconViewList.clear();
        flOut.removeAllViews();
        List<JobModifyCorrectPostilsListBean> commentList = new ArrayList<>();
        // With no images, the comment list is emptied and the method returns before the counter
        // text or the overlay is touched.
        if (jobList.size() <= 0) {
            ImageLoader.getInstance().displayImage("", imgJobShow, UApplications.imageOptions);
            adapter.upDateList(commentList);
            return;
        } else {
            tvImgNum.setText((selPos + 1) + "/" + jobList.size());
            commentList.addAll(jobList.get(selPos).getCorrectPostilsList());
            // Keeps every postil, stamps included, in server order. Drawing iterates this list, so
            // each tag's pos tag is an index into the full list that showPopupWindow reads remarks
            // from.
            final List<JobModifyCorrectPostilsListBean> finalCommentList = new ArrayList<>();
            finalCommentList.addAll(commentList);
            // Keeps only stroke types; i-- after a removal stops the next item from being skipped.
            // For example, [box, f001, f002, dig] ends as [box, dig], because after f001 is
            // removed f002 moves to index 1 and is checked next.
            for (int i = 0; i < commentList.size(); i++) {
                String postilType = commentList.get(i).getPostilType();
                LogUtil.e("commentList1", i + "//" + postilType);
                if (postilType.equals("box") || postilType.equals("dig") || postilType.equals("waveL") || postilType.equals("lineL") || postilType.equals("springL") || postilType.equals("LinePL")) {
                } else {
                    commentList.remove(i);
                    i--;
                }
            }
            List<JobModifyCorrectPostilsListBean> rankCommentList = new ArrayList<>();
            rankCommentList.addAll(commentList);
            // Used only to decide visibility: the comment section appears when at least one stroke
            // postil has remark text.
            for (int i = 0; i < rankCommentList.size(); i++) {
                String txtRemark = rankCommentList.get(i).getPostilRemark();
                if (txtRemark == null || "".equals(txtRemark)) {
                    rankCommentList.remove(i);
                    i--;
                }
            }
            adapter.upDateList(commentList);
            if (rankCommentList.size() > 0) {
                listComment.setVisibility(View.VISIBLE);
                relCommentTitle.setVisibility(View.VISIBLE);
            } else {
                listComment.setVisibility(View.GONE);
                relCommentTitle.setVisibility(View.GONE);
            }
            String imgUrl = jobList.get(selPos).getImgUrl();
            // The overlay stays hidden until the bitmap arrives and the frame is resized, so tags
            // never show on a frame of the wrong size.
            flOut.setVisibility(View.INVISIBLE);
            ImageLoader.getInstance().displayImage(imgUrl, imgJobShow, UApplications.imageOptions, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                    // The callback can arrive after the view reference is gone, so all work is
                    // skipped in that case.
                    if (flOut != null) {
                        pbJobImg.setVisibility(View.GONE);
                        // Without image correction, only the image is shown; it is not resized and
                        // no postils are drawn.
                        if (isImgCorrect) {
                            flOut.setVisibility(View.VISIBLE);
                            double picWidth;
                            double picHight;
                            // A missing bitmap falls back to a 1:1 ratio, which makes the image a
                            // square of imgW.
                            if (loadedImage == null) {
                                picWidth = 1;
                                picHight = 1;
                            } else {
                                picWidth = loadedImage.getWidth();
                                picHight = loadedImage.getHeight();
                            }
                            // The height keeps the aspect ratio at the fixed width. For example,
                            // imgW 900 and a 1200 x 1600 bitmap give 900 * 1600 / 1200 = 1200 px;
                            // image and frame both take 900 x 1200.
                            final double imgHight = (double) imgW * picHight / picWidth;

                            ViewGroup.LayoutParams imgParams = imgJobShow.getLayoutParams();
                            imgParams.width = imgW;
                            imgParams.height = (int) imgHight;
                            imgJobShow.setLayoutParams(imgParams);
                            ViewGroup.LayoutParams flParams = flOut.getLayoutParams();
                            flParams.width = imgW;
                            flParams.height = (int) imgHight;
                            flOut.setLayoutParams(flParams);
                            // Every postil is passed in, and setCommentTab decides which views
                            // each type gets.
                            for (int i = 0; i < finalCommentList.size(); i++) {
                                setCommentTab(i, finalCommentList.get(i), imgHight);
                            }
                        }
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    super.onLoadingFailed(imageUri, view, failReason);
                    if (pbJobImg != null)
                        pbJobImg.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    super.onLoadingStarted(imageUri, view);
                    if (pbJobImg != null)
                        pbJobImg.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    super.onLoadingCancelled(imageUri, view);
                    if (pbJobImg != null)
                        pbJobImg.setVisibility(View.GONE);
                }
            });
        }
    }


    /**
     * Builds overlay views for the postil at index pos of the full list. left and top are
     * fractions of the frame's width and height; width is a fraction of imgW. left and top must be
     * parseable numbers.
     */
    private void setCommentTab(int pos, final JobModifyCorrectPostilsListBean posDataBean, double imgHight) {
        if (posDataBean != null) {
            TextView addTV = new TextView(context);
            ImageView addImg = new ImageView(context);
            ImageView ficonImg = new ImageView(context);
            double leftbl = Double.parseDouble(posDataBean.getLeft());
            double topbl = Double.parseDouble(posDataBean.getTop());
            double widthSize = 0;
            if (posDataBean.getWidth() != null && !posDataBean.getWidth().equals("")) {
                widthSize = Double.parseDouble(posDataBean.getWidth());
            }
            // Anchor point in frame pixels. For example, left 0.5 and top 0.25 on a 900 x 1200
            // frame give (450, 300).
            float intX = (float) (imgW * (leftbl));
            float intY = (float) (topbl * imgHight);
            LogUtil.e("intW", imgW + "");
            LogUtil.e("intH", imgHight + "");
            LogUtil.e("intX", intX + "");
            LogUtil.e("intY", intY + "");
            int width1 = DisplayUtils.dip2px(context, 13);
            int height1 = DisplayUtils.dip2px(context, 26);
            addTV.setBackgroundResource(R.drawable.ic_zpdp_teacher_comment_blue);

            int padding1 = DisplayUtils.dip2px(context, 4.5f);
            addTV.setText(showNumTAG + "");
            addTV.setTextColor(Color.WHITE);
            addTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            addTV.setGravity(Gravity.CENTER);
            addTV.setIncludeFontPadding(false);
            addTV.setTag(pos);
            // The tag box is two width1 wide and height1 high, with its left and top edges one
            // width1 and one height1 before the anchor. Negative margins are clamped to 0 so tags
            // near the top-left edge stay inside the frame.
            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(width1 * 2, height1);
            int tvIntX = (int) (intX - width1);
            int tvIntY = (int) (intY - height1);
            params2.leftMargin = tvIntX > 0 ? tvIntX : 0;
            params2.topMargin = tvIntY > 0 ? tvIntY : 0;
            addTV.setLayoutParams(params2);
            String postilType = posDataBean.getPostilType();
            // A tap selects this tag, highlights it and opens the remark popup.
            addTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setClickOneAllViewState(v);
                }
            });
            // Stroke width as a share of imgW; for example, 0.2 of 900 gives 180 px. When no width
            // is given it stays 0, so the stroke gets zero width.
            int width2 = (int) (imgW * (widthSize));
            int height2 = DisplayUtils.dip2px(context, 1);

            int imgIntX = (int) (intX);
            int imgIntY = (int) (intY);
            // Strokes sit 2 dp above the anchor point; boxes move up a further 0.5 dp below.
            imgIntY = imgIntY - DisplayUtils.dip2px(context, 2);
            if (posDataBean.getPostilType().equals("lineL")) {
                addImg.setImageResource(R.drawable.line);
            } else if (posDataBean.getPostilType().equals("box")) {
                imgIntY = imgIntY - DisplayUtils.dip2px(context, 0.5f);
                addImg.setImageResource(R.drawable.box);
                // A box's height is a fraction of the image height when given, otherwise 30 dp.
                if (posDataBean.getHeight() != null && !posDataBean.getHeight().equals("")) {
                    height2 = (int) (Double.parseDouble(posDataBean.getHeight()) * imgHight);
                } else {
                    height2 = DisplayUtils.dip2px(context, 30);
                }

            } else if (posDataBean.getPostilType().equals("LinePL")) {
                addImg.setImageResource(R.drawable.line);
            } else if (posDataBean.getPostilType().equals("dig")) {
                addImg.setImageResource(R.drawable.line);
                // A dig mark always takes the tag's base width instead of the postil width.
                width2 = width1;
            } else if (posDataBean.getPostilType().equals("waveL")) {
                addImg.setImageResource(R.drawable.line_piyue_wave);
                height2 = DisplayUtils.dip2px(context, 2.5f);
            } else if (posDataBean.getPostilType().equals("springL")) {
                addImg.setImageResource(R.drawable.line_piyue_sketch);
                height2 = DisplayUtils.dip2px(context, 2.5f);
            }
            addImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(width2, height2);
            params3.leftMargin = imgIntX;
            params3.topMargin = imgIntY;
            addImg.setLayoutParams(params3);
            // The stroke stays invisible until its tag is selected, and onDismiss hides it again
            // with GONE.
            addImg.setVisibility(View.INVISIBLE);
            LogUtil.e("jobD", postilType + "//");
            // Only stroke types are added: the tag first, then its image directly after it.
            // oldSelTab + 1 and index + 1 rely on that adjacency. Only these types advance the
            // number.
            if (postilType.equals("box") || postilType.equals("dig") || postilType.equals("waveL") || postilType.equals("lineL") || postilType.equals("springL") || postilType.equals("LinePL")) {
                flOut.addView(addTV);
                flOut.addView(addImg);
                txtViewList.add(addTV);
                showNumTAG++;
            }
            // Stamp icons are 35 dp squares placed at the tag's clamped position.
            int widthF = DisplayUtils.dip2px(context, 35);
            FrameLayout.LayoutParams params4 = new FrameLayout.LayoutParams(widthF, widthF);
            params4.leftMargin = tvIntX > 0 ? tvIntX : 0;
            params4.topMargin = tvIntY > 0 ? tvIntY : 0;
            ficonImg.setLayoutParams(params4);
            ficonImg.setTag(pos);
            // Each stamp type maps to its own drawable and is not clickable. Types outside the
            // stroke and stamp lists add no view at all.
            if (posDataBean.getPostilType().equals("f001")) {
                ficonImg.setImageResource(R.drawable.f001);
                flOut.addView(ficonImg);
                ficonImg.setOnClickListener(null);
                iconViewList.add(ficonImg);
            } else if (posDataBean.getPostilType().equals("f002")) {
                ficonImg.setImageResource(R.drawable.f002);
                flOut.addView(ficonImg);
                ficonImg.setOnClickListener(null);
                iconViewList.add(ficonImg);
            } else if (posDataBean.getPostilType().equals("f003")) {
                ficonImg.setImageResource(R.drawable.f003);
                flOut.addView(ficonImg);
                ficonImg.setOnClickListener(null);
                iconViewList.add(ficonImg);
            } else if (posDataBean.getPostilType().equals("f004")) {
                ficonImg.setImageResource(R.drawable.f004);
                flOut.addView(ficonImg);
                ficonImg.setOnClickListener(null);
                iconViewList.add(ficonImg);
            } else if (posDataBean.getPostilType().equals("f005")) {
                ficonImg.setImageResource(R.drawable.f005);
                flOut.addView(ficonImg);
                ficonImg.setOnClickListener(null);
                iconViewList.add(ficonImg);
            } else if (posDataBean.getPostilType().equals("f006")) {
                ficonImg.setImageResource(R.drawable.f006);
                flOut.addView(ficonImg);
                ficonImg.setOnClickListener(null);
                iconViewList.add(ficonImg);
            } else if (posDataBean.getPostilType().equals("f007")) {
                ficonImg.setImageResource(R.drawable.f007);
                flOut.addView(ficonImg);
                ficonImg.setOnClickListener(null);
                iconViewList.add(ficonImg);
            } else if (posDataBean.getPostilType().equals("f008")) {
                ficonImg.setImageResource(R.drawable.f008);
                flOut.addView(ficonImg);
                ficonImg.setOnClickListener(null);
                iconViewList.add(ficonImg);
            } else if (posDataBean.getPostilType().equals("f009")) {
                ficonImg.setImageResource(R.drawable.f009);
                flOut.addView(ficonImg);
                ficonImg.setOnClickListener(null);
                iconViewList.add(ficonImg);
            } else if (posDataBean.getPostilType().equals("f010")) {
                ficonImg.setImageResource(R.drawable.f010);
                flOut.addView(ficonImg);
                ficonImg.setOnClickListener(null);
                iconViewList.add(ficonImg);
            } else if (posDataBean.getPostilType().equals("f011")) {
                ficonImg.setImageResource(R.drawable.f011);
                flOut.addView(ficonImg);
                ficonImg.setOnClickListener(null);
                iconViewList.add(ficonImg);
            } else if (posDataBean.getPostilType().equals("f012")) {
                ficonImg.setImageResource(R.drawable.f012);
                flOut.addView(ficonImg);
                ficonImg.setOnClickListener(null);
                iconViewList.add(ficonImg);
            } else if (posDataBean.getPostilType().equals("f013")) {
                ficonImg.setImageResource(R.drawable.f013);
                flOut.addView(ficonImg);
                ficonImg.setOnClickListener(null);
                iconViewList.add(ficonImg);
            } else if (posDataBean.getPostilType().equals("f014")) {
                ficonImg.setImageResource(R.drawable.f014);
                flOut.addView(ficonImg);
                ficonImg.setOnClickListener(null);
                iconViewList.add(ficonImg);
            } else if (posDataBean.getPostilType().equals("f015")) {
                ficonImg.setImageResource(R.drawable.f015);
                flOut.addView(ficonImg);
                ficonImg.setOnClickListener(null);
                iconViewList.add(ficonImg);
            } else if (posDataBean.getPostilType().equals("f016")) {
                ficonImg.setImageResource(R.drawable.f016);
                flOut.addView(ficonImg);
                ficonImg.setOnClickListener(null);
                iconViewList.add(ficonImg);
            } else if (posDataBean.getPostilType().equals("f017")) {
                ficonImg.setImageResource(R.drawable.f017);
                flOut.addView(ficonImg);
                ficonImg.setOnClickListener(null);
                iconViewList.add(ficonImg);
            } else if (posDataBean.getPostilType().equals("f018")) {
                ficonImg.setImageResource(R.drawable.f018);
                flOut.addView(ficonImg);
                ficonImg.setOnClickListener(null);
                iconViewList.add(ficonImg);
            }
        }
    }

    /**
     * Loads the correction detail. Type 0 asks with -1 as the record id; any other type sends the
     * id of modifyList[selModifyNum], which must then exist. Parameters are encrypted, signed and
     * sent with the token; the work runs on the io scheduler and the result arrives on the main
     * thread.
     */
    private void getJobCommentDataFromServer(int type) {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", memberId);
        map.put("moocStudentJobId", moocStudentJobId);
        if (type == 0) {
            map.put("correctRecordId", "-1");
        } else {
            map.put("correctRecordId", modifyList.get(selModifyNum).getRecordCorrectId());
        }

        String ensc = AESOperator.getInstance().enc(map);
        // The signature is the MD5 of the encrypted parameters followed by a fixed suffix, encoded
        // as UTF-8.
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SECRET_PLACEHOLDER", "UTF-8");
        String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "/v1/mooc_student_job_correct/getStudentJobCorrectDetail.mo"
                + "?params=" + ensc + "&sign=" + sign
                + "&token=" + token;
        RetrofitClient.getInstance(context).getApiService().correctGetStudentjobDetail(ensc,sign,token)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverCallBack<StuCorrectResultBean>() {

            @Override
            public void onSuccess(StuCorrectResultBean bean) {
                dismissProgressDialog();
                if (bean != null) {
                    // Return code "0" means success; any other code only shows the server message
                    // and leaves the current data on screen.
                    if (bean.getReturnCode().equals("0")) {
                        dataBean = bean.getData();
                        // Every successful response resets the view to the first image and
                        // rebuilds all three lists, so switching records never keeps an index from
                        // the previous record.
                        selPos = 0;
                        recordimgList.clear();
                        jobList.clear();
                        modifyList.clear();
                        List<CorrectRecordListBean> recordList = bean.getData().getRecordList();
                        if (recordList != null && recordList.size() > 0) {
                            modifyList.addAll(recordList);
                        }
                        List<StuCorrectResultBean.DataBean.ImgCorrectListResultBean> list = bean.getData().getImgCorrectListResult();
                        if (list != null && list.size() > 0) {
                            jobList.addAll(list);
                        }
                        // Built from jobList after it is filled, so the canvas list stays
                        // index-aligned with the images.
                        for (StuCorrectResultBean.DataBean.ImgCorrectListResultBean beanJob : jobList) {
                            recordimgList.add(beanJob.getCorrectCanvas());
                        }
                        String isImgCorrectStr = bean.getData().getIsImgCorrect();//是否图文批改
                        // Only the exact value "1" turns on the overlay and the postil viewer
                        // button; null or any other value turns them off.
                        if (isImgCorrectStr != null && "1".equals(isImgCorrectStr)) {
                            isImgCorrect = true;
                            tvLookPostil.setVisibility(View.VISIBLE);
                        } else {
                            isImgCorrect = false;
                            tvLookPostil.setVisibility(View.GONE);
                        }
                        // The overlay redraw comes first; its load callback reads isImgCorrect,
                        // which was set just above. The header then reads the freshly rebuilt
                        // lists.
                        setJobCommentDate();
                        setHeadData(bean.getData());
                    } else {
                        showToast(bean.getReturnMsg());
                    }
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                // On failure only the progress dialog is closed; the previously shown data
                // remains.
                dismissProgressDialog();
            }

            @Override
            public void onStart(Disposable d) {
                // The subscription is kept in the base activity's disposables collection.
                disposables.add(d);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in bindViews. Dismissing the remark popup here keeps its
        // window from outliving the activity.
        EventBus.getDefault().unregister(this);
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        ImageLoader.getInstance().clearDiskCache();
        ImageLoader.getInstance().clearMemoryCache();
    }

    /**
     * selTxtPos is the tag's index in txtViewList, so its number minus one. pos is the postil's
     * index in the full list of the current image, used to read the remark. Any popup already
     * showing is dismissed first.
     */
    private void showPopupWindow(final int selTxtPos, int pos) {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        LogUtil.e("showPopNum", selPos + "//" + jobList.size() + "//" + pos);
        String txt = jobList.get(selPos).getCorrectPostilsList().get(pos).getPostilRemark();
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.job_comment_detail_popowindow_text, null);
        View view_dismiss = contentView.findViewById(R.id.view_dismiss);
        final LinearLayout linear_content = (LinearLayout) contentView.findViewById(R.id.linear_content);
        view_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null)
                    popupWindow.dismiss();
            }
        });
        final TextView tv_comment_txt = (TextView) contentView.findViewById(R.id.tv_comment_txt);
        final TextView tv_pos_num = (TextView) contentView.findViewById(R.id.tv_pos_num);
        tv_comment_txt.setText(txt);
        // Shows the same number that is printed on the tag.
        tv_pos_num.setText(selTxtPos + 1 + "");

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The strip has one entry per numbered tag because it shares txtViewList.
        final CommentListAdapter adapterC = new CommentListAdapter(txtViewList);
        recyclerView.setAdapter(adapterC);
        adapterC.setSelPos(selTxtPos);
        recyclerView.scrollToPosition(selTxtPos);
        adapterC.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a different number moves the red highlight and the stroke on the image,
                // swaps the remark text and scrolls the tag into view; tapping the current number
                // does nothing.
                if (position != adapterC.getSelPos() && position < txtViewList.size()) {
                    adapterC.setSelPos(position);
                    setPopTextView(position, tv_pos_num, tv_comment_txt);
                    setScrollViewScroll(position, linear_content);
                }
            }
        });
        rel_guide = (RelativeLayout) contentView.findViewById(R.id.rel_guide);
        final ImageView imageview = (ImageView) contentView.findViewById(R.id.imageview);
        rel_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_guide.setVisibility(View.GONE);
            }
        });
        // The popup fills the screen but is not focusable, so key events stay with the activity
        // and onKeyDown handles back.
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        popupWindow.setAnimationStyle(R.style.Anim_PopWindow_JobDetail);

        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        // On close, the selected stroke image is hidden again, every tag turns back to blue and
        // becomes visible, stamps return and the selection is cleared. With no selection, nothing
        // changes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (oldSelTab >= 0) {
                    flOut.getChildAt(oldSelTab + 1).setVisibility(View.GONE);
                    oldSelTab = -1;
                    for (TextView view : txtViewList) {
                        view.setVisibility(View.VISIBLE);
                        view.setBackgroundResource(R.drawable.ic_zpdp_teacher_comment_blue);
                    }
                    for (ImageView view : iconViewList) {
                        view.setVisibility(View.VISIBLE);
                    }

                }
            }
        });
        popupWindow.showAtLocation(linearAll, Gravity.BOTTOM, 0, 0);
        setScrollViewScroll(selTxtPos, linear_content);

        // The guide shows at most once: the stored flag is cleared as soon as it is read true. It
        // also needs at least two tags, since it demonstrates switching between them.
        if (StoreUtils.getIschecked(this, "tu_newguide_jobdetail_actviitynew") && (txtViewList != null) && (txtViewList.size() >= 2) && (popupWindow != null)) {
            StoreUtils.setIschecked(context, "tu_newguide_jobdetail_actviitynew", false);
            rel_guide.setVisibility(View.VISIBLE);
            addGuideImage(selTxtPos, linear_content, imageview);
        } else {
            rel_guide.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the guide, then the remark popup, and only then the screen. The first
        // press of a repeated key is consumed in every case.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (popupWindow != null && popupWindow.isShowing()) {
                if (null != rel_guide && rel_guide.getVisibility() == View.VISIBLE) {
                    rel_guide.setVisibility(View.GONE);
                } else {
                    popupWindow.dismiss();
                }
            } else {
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles a tag tap. Tapping the tag that is already selected does nothing. Otherwise all tags
     * and stamps are hidden, only the tapped tag stays, drawn red, its stroke image is shown, and
     * the popup opens.
     */
    private void setClickOneAllViewState(View v) {
        int selTxtPos = txtViewList.indexOf(v);
        int index = flOut.indexOfChild(v);
        if (index != oldSelTab) {
            int pos = (int) v.getTag();
            //设置原来显示的隐藏
            for (TextView view : txtViewList) {
                view.setVisibility(View.GONE);
            }
            for (ImageView view : iconViewList) {
                view.setVisibility(View.GONE);
            }
            //显示现在所选的
            v.setVisibility(View.VISIBLE);
            v.setBackgroundResource(R.drawable.ic_zpdp_teacher_comment_red);
            // The stroke image is the child right after the tag, because setCommentTab adds the
            // two views in that order.
            flOut.getChildAt(index + 1).setVisibility(View.VISIBLE);
            oldSelTab = index;
            Log.e("addView_tag", pos + "//" + v.getId() + "//" + index);
            showPopupWindow(selTxtPos, pos);
        }
    }

    /**
     * pos is an index into txtViewList. oldSelTab must already point at a selected tag, because
     * its tag and stroke are hidden before the new pair is shown.
     */
    private void setPopTextView(int pos, TextView tvNum, TextView tvContent) {
        if ((txtViewList != null) && (txtViewList.size() > pos)) {
            TextView addTextView = txtViewList.get(pos);
            int position = (int) addTextView.getTag();
            int index = flOut.indexOfChild(addTextView);
            flOut.getChildAt(oldSelTab).setVisibility(View.GONE);
            flOut.getChildAt(oldSelTab + 1).setVisibility(View.GONE);
            addTextView.setVisibility(View.VISIBLE);
            addTextView.setBackgroundResource(R.drawable.ic_zpdp_teacher_comment_red);
            flOut.getChildAt(index + 1).setVisibility(View.VISIBLE);
            oldSelTab = index;
            // The remark is read through the tag's stored pos, which indexes the full postil list
            // rather than the tag numbering.
            String txt = jobList.get(selPos).getCorrectPostilsList().get(position).getPostilRemark();
            tvContent.setText(txt);
            tvNum.setText(pos + 1 + "");
        }
    }

    /**
     * Scrolls the page so the selected tag stays above the popup. The tag's screen position is
     * taken now; the popup height is read after layout by posting to the content view.
     */
    private void setScrollViewScroll(final int pos, final LinearLayout linear_content) {

        if ((popupWindow != null) && (oldSelTab >= 0) && (txtViewList != null) && (txtViewList.size() > 0)) {

            final int[] txtXY = new int[2];
            txtViewList.get(pos).getLocationOnScreen(txtXY);
            linear_content.post(new Runnable() {
                @Override
                public void run() {
                    int popH = linear_content.getHeight() + Utils.dipToPx(context, 55);
                    // For example, a tag at y 1500, content 400 px plus 165 px gives popH 565; on
                    // a 1920 px screen with a 150 px margin the result is 1500 + 565 - 1920 + 150
                    // = 295, so the page scrolls 295 px. Values of 0 or less leave it alone.
                    int scrollValue = txtXY[1] + popH - screenHeight + Utils.dipToPx(context, 50);
                    LogUtil.e("scroll", scrollValue + "/" + screenHeight + "/" + popH + "/" + txtXY[1]);
                    if (scrollValue > 0) {
                        scrollView.smoothScrollBy(0, scrollValue);
                    }
                }
            });


        }


    }

    /**
     * Places the guide arrow image above the popup, once its content height is known after layout.
     * The arrow is shifted 20 dp right when the first tag is the selected one.
     */
    public void addGuideImage(final int selTxtPos, final LinearLayout linear_content, final ImageView imageview) {

        linear_content.post(new Runnable() {
            @Override
            public void run() {
                int popH = linear_content.getHeight() + Utils.dipToPx(context, 75);

                // The top margin is the screen height minus the popup height (content plus 75 dp)
                // minus a further 90 dp.
                int topM = screenHeight - popH - Utils.dipToPx(context, 90);
                int leftM = 0;
                if (selTxtPos == 0) {
                    leftM = Utils.dipToPx(context, 20);
                }
                RelativeLayout.LayoutParams paramsImage = (RelativeLayout.LayoutParams) imageview.getLayoutParams();
                paramsImage.setMargins(leftM, topM, 0, 0);
                imageview.setLayoutParams(paramsImage);
            }
        });


    }


    /**
     * Number strip in the remark popup. Items are tag views, but only their positions are used, to
     * print 1-based numbers and to mark the selected one.
     */
    private static class CommentListAdapter extends BaseQuickAdapter<TextView, BaseViewHolder> {
        /**
         * Selected row, or -1 when none; showPopupWindow sets it right after attaching the
         * adapter.
         */
        private int selPos = -1;

        CommentListAdapter(@Nullable List<TextView> data) {
            super(R.layout.item_jobdetail_teacher_comment_list_pop_layout, data);
        }

        public int getSelPos() {
            return selPos;
        }

        /**
         * Rebinds every row so the old highlight is cleared and the new one drawn.
         */
        public void setSelPos(int selPos) {
            this.selPos = selPos;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, TextView item) {
            // The selected number is white on the selected background and the others are grey.
            // view_right is visible only on the last item.
            helper.setText(R.id.tv_num, (helper.getLayoutPosition() + 1) + "")
                    .setTextColor(R.id.tv_num, selPos == helper.getLayoutPosition() ? Color.parseColor("#FFFFFF") : Color.parseColor("#999999"))
                    .setVisible(R.id.view_right, getItemCount() - 1 == helper.getLayoutPosition()).
                    setBackgroundRes(R.id.tv_num, selPos == helper.getLayoutPosition() ? R.drawable.bg_jobdetail_teacher_comment_list_pop_item_btn_sel_shape : R.drawable.bg_jobdetail_teacher_comment_list_pop_item_btn_no_shape);
        }
    }


    /**
     * 修改历史记录
     */
    private void showModifyHistoryPopupWindow(View view) {
        // Lists the correction records in a dropdown under the label, with the current record
        // marked.
        if (modifyList != null && modifyList.size() > 1) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_write_system_btype_modify_history_list_layout, null);
            RecyclerView recyclerViewCourse = (RecyclerView) contentView.findViewById(R.id.recyclerView_course);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerViewCourse.setLayoutManager(linearLayoutManager);
            final StuModifyHistoryAdapter courseAdapter = new StuModifyHistoryAdapter(modifyList);
            courseAdapter.setSelPos(selModifyNum);
            recyclerViewCourse.setAdapter(courseAdapter);
            // A local, focusable popup, separate from the remark popup field, so closing one never
            // touches the other.
            final PopupWindow popupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    LogUtil.e("plan", "oooooOK");
                    // Picking a different record reloads with type 1 for that record, stops any
                    // voice playback and refreshes the edit button. Picking the current record, or
                    // an out-of-range position, only closes the list.
                    if (position >= 0 && position < modifyList.size() && position != selModifyNum) {
                        selModifyNum = position;
                        courseAdapter.setSelPos(position);
                        tvSelCorrectlist.setText(modifyList.get(selModifyNum).getIndex());
                        getJobCommentDataFromServer(1);
                        stopPlayModifyVoice();
                        setMainRightTv();
                        popupWindow.dismiss();
                    } else {
                        popupWindow.dismiss();
                    }
                }
            });
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            // The interceptor returns false, so touches reach the popup's normal handling
            // unchanged.
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_writing_fodder_plan_head_course_popupwindow));
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // Gravity 0 makes x and y plain screen coordinates, placing the list 10 px below the
            // label's bottom edge.
            popupWindow.showAtLocation(view, 0, location[0], location[1] + view.getHeight() + 10);
        }
    }

    /**
     * Playback state lives in static fields of the play listener, so a voice started from the
     * adapter can be stopped here. The player is stopped while playing or preparing.
     */
    private void stopPlayModifyVoice() {
        if (CorrectStuVoicePlayClickListener.isPlaying
                || CorrectStuVoicePlayClickListener.isPrepare) {
            CorrectStuVoicePlayClickListener.currentPlayListener.stopPlayVoice();
        }
    }

    /**
     * Runs on the main thread and closes this screen when the voice editor posts its finish
     * message; any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent event) {
        if ("correct_teacher_voice_again_modify_finish_key".equals(event.getMessage())) {
            finish();
        }
    }
}
