/*
 * Shows a swipeable card carousel for a book or course detail screen, where the set of cards
 * depends on the "type" launch extra. The base-class hooks split the work: getIntentDate copies
 * the extras, bindViews finds the views and styles the pager, initViews builds the image options,
 * and intData fills lists and then attaches CardAdapter and the dot indicator. intData relies on
 * bindViews having already set tv_plan, tv_title, viewPager and minflater. Each card's button
 * dispatches on its key in lists. Depending on the key, it shows an asset text in a full-screen
 * popup, opens BookDetailActivityT on a given tab, or starts another activity, some of them gated
 * on the chapter bean's state and job count.
 */
package com.zalletra.main;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.ijk.OnPreparedListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResponseALLtoBookDelBean;
import com.zalletra.transformer.AlphaPageTransformer;
import com.zalletra.transformer.ScaleInTransformer;
import com.zalletra.utils.DialogDoubleHelper;
import com.zalletra.utils.DisplayUtils;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.EncodingUtils;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 描述：用于显示地图导读的详情说明及操作
 **/
public class MapPlanDetailActivity extends BaseActivity {

    protected ImageView img_back;

    /**
     * Image options shared by every card and built in initViews. An empty URI, a failed load and a
     * pending load all show the same placeholder cover.
     */
    protected DisplayImageOptions options;

    /**
     * Display width in pixels, set in intData before setAdapter. instantiateItem sizes each card's
     * video frame from it, so it must be set before any page is created.
     */
    protected int width = 0;

    protected TextView tv_title,tv_plan;

    protected ViewPager viewPager;

    protected RadioGroup rg_indicator;



    /**
     * typeAll selects the card set: "0", "1", or any other value including null, which falls into
     * the plan branch in intData.
     */
    protected String typeAll, title,courseId,moocClassId;

    protected LayoutInflater minflater;

    protected String regNumber,productCourseId;

    /**
     * Playback position to restore when a card's player is prepared. Only a value above zero makes
     * the prepared listener seek and pause.
     */
    protected int stopPosition = 0;


    /**
     * Ordered card keys. Its size is the page count, each index is one page and one indicator dot,
     * and each key decides both how the card looks and what its button does.
     */
    protected List<String> lists=new ArrayList<String>();



    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        typeAll = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        courseId = getIntent().getStringExtra("courseId");

        moocClassId=getIntent().getStringExtra("moocClassId");

        productCourseId=getIntent().getStringExtra("productCourseId");

        // readinBean is the serialized book detail whose course detail supplies the cover for the
        // course card and the title passed by gotoMybookDetail.
        readinBean=(ResponseALLtoBookDelBean)getIntent().getSerializableExtra("readinBean");

    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_mapplan_detail;
    }

    protected ResponseALLtoBookDelBean readinBean;


    @Override
    protected void bindViews() {
        // Stored registration number read through StoreUtils under the KEY_REG_NUMBER property.
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        minflater=getLayoutInflater();
        img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_plan=(TextView)findViewById(R.id.tv_plan);
        rg_indicator = (RadioGroup) findViewById(R.id.rg_indicator);

        // These placeholder texts are shown until intData replaces them. The subtitle replacement
        // happens only for the matched type values.
        tv_title.setText("小王子导读任务");
        tv_plan.setText("导读任务一");


        // viewpager
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // The margin is in raw pixels. Together with the transformer it leaves neighbouring cards
        // partly visible beside the current one.
        viewPager.setPageMargin(40);
        // Keeps three pages on each side alive. With at most five cards, nearly every card stays
        // instantiated once the user moves past the first.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageTransformer(true,new AlphaPageTransformer(new ScaleInTransformer()));

    }

    @Override
    protected void initViews() {
        // RGB_565 uses two bytes per pixel instead of four, which halves bitmap memory but drops
        // transparency.
        options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).showImageForEmptyUri(R.drawable.tu_fengmian_zhanwei).
                showImageOnFail(R.drawable.tu_fengmian_zhanwei).showImageOnLoading(R.drawable.tu_fengmian_zhanwei).bitmapConfig(Bitmap.Config.RGB_565).build();

    }

    /**
     * Chapter entry read from the intent only when typeAll is "2", and null otherwise. Its state
     * "1" and its job count decide what the send card shows and does.
     */
    protected ResponseALLtoBookDelBean.DataBean.ChaptersListEntity planBean;

    @Override
    protected void intData() {
        super.intData();
        // Only type "2" reads planBean. The subtitle keeps the bindViews default unless the
        // chapter title is present and non-empty.
        if ("2".equals(typeAll)){ planBean= (ResponseALLtoBookDelBean.DataBean.ChaptersListEntity) getIntent().getSerializableExtra("planBean");

            if (planBean!=null&&planBean.getProductChapterTitle()!=null&&!"".equals(planBean.getProductChapterTitle())){
                tv_plan.setText(planBean.getProductChapterTitle());
            }

        }else if ("0".equals(typeAll)){

            tv_plan.setText("经典导读介绍");

        }else if ("1".equals(typeAll)){
            tv_plan.setText("课程介绍");

        }


        tv_title.setText(""+title);


        // These keys drive CardAdapter. "_" is a key of its own (the extension material card), not
        // a separator. Example: type "1" gives five pages in the order couser, teacher, plan, _,
        // perfect.
        if ("0".equals(typeAll)){
            lists.add("who");
            lists.add("how");
            lists.add("perfect");

        }else if ("1".equals(typeAll)){

            lists.add("couser");
            lists.add("teacher");
            lists.add("plan");
            lists.add("_");
            lists.add("perfect");

        }else {
            // Type "2" and every unmatched type, including null, get the four plan cards.
            lists.add("detail");
            lists.add("_");
            lists.add("send");
            lists.add("chat");

        }

        // Read before setAdapter because instantiateItem computes each card's video frame height
        // from this width.
        width = getWindowManager().getDefaultDisplay().getWidth();
        CardAdapter mCardAdapter = new CardAdapter();
        viewPager.setAdapter(mCardAdapter);

        // Dots are built after the adapter, one per key, so dot ids 0 to n-1 line up with page
        // positions.
        setPagerIndicator(viewPager,lists,rg_indicator,minflater);

    }

    @Override
    protected void getDateForService() {
        super.getDateForService();

        getDataFromServer();

    }

    @Override
    protected void initListeners() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with StatService.onPause in onPause so the statistics library can measure time
        // spent on this screen.
        StatService.onResume(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

            default:break;
        }
    }

    /**
     * Inflates a fresh card view per position and removes it in destroyItem. The view itself is
     * returned as the page key, which isViewFromObject compares by identity.
     */
    private class CardAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return lists.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent. It is attached to the pager only by the addView at the
            // end of this method.
            View view = View.inflate(getApplicationContext(), R.layout.mappalan_detail_card_item, null);

            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout);

            FrameLayout fl_video = (FrameLayout) view.findViewById(R.id.fragmentLayout);

            ImageView img_book = (ImageView) view.findViewById(R.id.img_book);

            TextView tv_palnc = (TextView) view.findViewById(R.id.tv_paln);

            TextView tv_btnc = (TextView) view.findViewById(R.id.tv_btn);

            RelativeLayout.LayoutParams iParams = (RelativeLayout.LayoutParams) fl_video.getLayoutParams();

            // The video frame height is 0.56 of the card's inner width, close to 16:9. Example:
            // width 1080 px, and 110 dp equal to 330 px at density 3, gives (1080 - 330) * 0.56 =
            // 420 px.
            iParams.height = (int) ((width - DisplayUtils.dip2px(context, 110.0f)) * 0.56);

            fl_video.setLayoutParams(iParams);

            final IjkVideoView videoview = (IjkVideoView) view.findViewById(R.id.videoview);
            // The video view, its buffering bar and the play icon all start hidden. Only the
            // "video" key makes the play icon visible.
            videoview.setVisibility(View.GONE);

            // setBackground exists from API 16. Earlier versions use setBackgroundDrawable
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                videoview.setBackground(getResources().getDrawable(R.drawable.bg_tranlate));
            } else {
                videoview.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_tranlate));
            }

            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.loadingprogress11);
            progressBar.setVisibility(View.GONE);
            // The progress bar is handed to the player as its buffering indicator, so the player
            // controls its visibility from here on.
            videoview.setMediaBufferingIndicator(progressBar);

            ImageView video_frequency = (ImageView) view.findViewById(R.id.video_frequency);
            video_frequency.setVisibility(View.GONE);

            videoview.setOnPreparedListener(new OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer mp) {
                    videoview.setVideoLayout(0);

                    // Seeking to a saved position is followed by pause, so the card shows that
                    // frame without starting playback.
                    if (stopPosition > 0) {
                        videoview.seekTo(stopPosition);
                        videoview.pause();
                    }

                }
            });
            videoview.setOnVideoStatusListener(new IjkVideoView.OnVideoStatusListener() {
                @Override
                public void onStatus(int status) {
                    Log.e("VEDIOTAG", " video status ->" + status);
                }
            });


            // Captured as final so the click listener, which is created now but runs later,
            // dispatches on this page's own key.
            final String type =lists.get(position);

            tv_btnc.setOnClickListener(new View.OnClickListener() {

                @Override

                public void onClick(View view) {
                    // Three separate if chains follow: how and who, then the course keys, then the
                    // plan keys. No key matches more than one branch.
                    if ("how".equals(type)){
                        StatService.onEvent(context,"shujia_detail_how","书架_详情_如何使用",1);
                        // titlePop and contentPop are shared fields that showMyPopWidow reads, so
                        // they are set before the call. contentPop names a file in assets.
                        titlePop = "如何使用云舒写平台";
                        contentPop = "HowUse.txt";
                        showMyPopWidow(0);

                    } else if ("who".equals(type)) {
                        StatService.onEvent(context,"shujia_detail_who","书架_详情_关于我们",1);
                        titlePop = "云舒写平台介绍";
                        contentPop = "AboutUs.txt";
                        showMyPopWidow(0);
                    }
                    if ("couser".equals(type)){

                        StatService.onEvent(context,"shujia_detail_couser","书架_详情_课程说明",1);

                        // Tab indices passed to gotoMybookDetail are couser 0, plan 1, teacher 2
                        // and "_" 3.
                        gotoMybookDetail(0);
                    }else if ("teacher".equals(type)){

                        StatService.onEvent(context,"shujia_detail_teacher","书架_详情_课程老师",1);

                        gotoMybookDetail(2);
                    }else if ("plan".equals(type)){

                        StatService.onEvent(context,"shujia_detail_plan","书架_详情_课程计划",1);

                        gotoMybookDetail(1);
                    }else if ("_".equals(type)){

                        StatService.onEvent(context,"shujia_detail_kuozhan","书架_详情_课程扩展",1);

                        gotoMybookDetail(3);
                    }else if ("perfect".equals(type)){

                        StatService.onEvent(context,"shujia_detail_perfect","书架_详情_修改资料",1);

                        Intent intent8=new Intent(context,ModifyDataActivity.class);
                        startActivity(intent8);
                    }

                    if ("detail".equals(type)){
                        StatService.onEvent(context,"shujia_detail_detail","书架_详情_查看详情",1);


                        //已上传过作品，跳入个人的作品
                        if ("1".equals(planBean.getState()) && !"0".equals(planBean.getJobNum())){

                            Intent intent1 = new Intent(context, PlanDetailActivity.class);
                            intent1.putExtra("courseId", courseId);
                            intent1.putExtra("zuopintype", "1");
                            intent1.putExtra("title", planBean.getIntroduction());
                            intent1.putExtra("coursename", planBean.getIntroduction());
                            intent1.putExtra("chaptersid",planBean.getProductChapterId());
                            intent1.putExtra("moocChaptersid",planBean.getMoocClassChaptersId());
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent1);

                        }else {

                            Intent intent = new Intent(context, PlanDetailActivity.class);
                            intent.putExtra("zuopintype", "0");
                            intent.putExtra("courseId", courseId);
                            intent.putExtra("title", planBean.getIntroduction());
                            intent.putExtra("coursename", planBean.getIntroduction());
                            intent.putExtra("chaptersid", planBean.getProductChapterId());
                            intent.putExtra("moocChaptersid",planBean.getMoocClassChaptersId());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }


                    }else if ("chat".equals(type)){
                        StatService.onEvent(context,"shujia_detail_chat","书架_详情_讨论交流",1);

                        Intent intent =new Intent(context, MainUI.class);
                        // Returns to MainUI with currentItem set to 1.
                        intent.putExtra("currentItem",1);
                        startActivity(intent);

                    }else if ("send".equals(type)){

                        StatService.onEvent(context,"shujia_detail_send","书架_详情_上传作品",1);

                        // Upload acts only when the state is "1". With existing jobs, a
                        // confirmation dialog comes first. With none, WayActivity opens unless
                        // Utils.isLoadingUpJob returns true.
                        if ("1".equals(planBean.getState())){


                            //已上传过作品
                            if (!"0".equals(planBean.getJobNum())){

                                showQuerenDialog();

                            }else {
                                //尚无作品，进入上传方式选择页面
                                if (!Utils.isLoadingUpJob(context)) {

                                    Intent intent = new Intent(context, WayActivity.class);
                                    // Here chaptersid carries the class chapter id, whereas the
                                    // PlanDetailActivity intents put the product chapter id under
                                    // that name.
                                    intent.putExtra("chaptersid", planBean.getMoocClassChaptersId());
                                    intent.putExtra("courseId", courseId);

                                    startActivity(intent);

                                }

                            }

                        }

                    }
                    else if ("test".equals(type)){
                        StatService.onEvent(context,"shujia_detail_test","书架_详情_章节测试",1);

                        Intent intent = new Intent(context, EvaluatingActivity.class);
                        intent.putExtra("title",""+title);
                        intent.putExtra("productCourseId",""+planBean.getProductChapterId());
                        startActivity(intent);

                    }else if ("video".equals(type)){

                    }
                }

            });


            // Backgrounds cycle through five shapes by position mod 5, and every multiple of 5
            // gets the first. Example: position 7 gives 7 % 5 = 2, which selects the third shape.
            if (position == 0)
                relativeLayout.setBackgroundResource(R.drawable.shape_mapplan_card_bg_one);
            else {
                if (position % 5 == 1)
                    relativeLayout.setBackgroundResource(R.drawable.shape_mapplan_card_bg_two);
                else if (position % 5 == 2)
                    relativeLayout.setBackgroundResource(R.drawable.shape_mapplan_card_bg_three);
                else if (position % 5 == 3)
                    relativeLayout.setBackgroundResource(R.drawable.shape_mapplan_card_bg_four);
                else if (position % 5 == 4)
                    relativeLayout.setBackgroundResource(R.drawable.shape_mapplan_card_bg_five);
                else
                    relativeLayout.setBackgroundResource(R.drawable.shape_mapplan_card_bg_one);
            }


            // Loading an empty URI shows the empty-URI placeholder. The key branches below then
            // set the real image where they have one.
            ImageLoader.getInstance().displayImage("", img_book, options);
            // Default button text. Only the "_", perfect, chat, send, test and video keys override
            // it.
            tv_btnc.setText("查看详情");

            if ("how".equals(type)){
                img_book.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.tu_cangbaotu_accept_who));
                tv_palnc.setText("如何使用经典导读？");

            }else if ("who".equals(type)){
                img_book.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.tu_cangbaotu_accept_how));
                tv_palnc.setText("关于我们");
            }


            if ("couser".equals(type)){

                // The course card is the only one in this chain that loads its cover remotely,
                // from readinBean's course detail, using the shared options.
                ImageLoader.getInstance().displayImage(readinBean.getData().getCourseDetail().getCourseCover(),img_book, options);

                tv_palnc.setText("课程说明");
            }else if ("teacher".equals(type)){

                img_book.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.tu_cangbaotu_explain_teacher));

                tv_palnc.setText("名师介绍");
            }else if ("plan".equals(type)){
                img_book.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.tu_cangbaotu_explain_plant));

                tv_palnc.setText("查看单元计划和课表");
            }else if ("_".equals(type)){

                img_book.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.tu_cangbaotu_explain_));

                tv_palnc.setText("拓展资料");
                tv_btnc.setText("查看资料");
            }else if ("perfect".equals(type)){

                img_book.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.tu_cangbaotu_explain_wanshan));

                tv_palnc.setText("完善信息");
                tv_btnc.setText("填写信息");
            }





            if ("detail".equals(type)){
                img_book.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.tu_cangbaotu_list_plant));

                tv_palnc.setText("阅读任务和阅读计划");
            }else if ("chat".equals(type)){
                img_book.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.tu_cangbaotu_list_chat));

                tv_palnc.setText("学习讨论");
                tv_btnc.setText("进入讨论");
            }else if ("send".equals(type)){
                img_book.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.tu_cangbaotu_list_send));

                // The send card's texts come only from planBean. With no bean, or a state other
                // than "1", the card keeps the layout text and the default button text.
                if (planBean!=null){

                    if ("1".equals(planBean.getState())){

                        if ("0".equals(planBean.getJobNum())){

                            //上传作品
                            tv_palnc.setText("提交书面作品");
                            tv_btnc.setText("上传作品");

                        }else {

                            //已上传过作品

                            tv_palnc.setText("已上传过作品");
                            tv_btnc.setText("修改作品");

                        }

                    }

                }



            }else if ("test".equals(type)){
                img_book.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.tu_cangbaotu_list_test));

                tv_palnc.setText("学习测评");
                tv_btnc.setText("开始测评");
            }else if ("video".equals(type)){

                tv_palnc.setText("课程视频");
                tv_btnc.setText("点击观看");
                video_frequency.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(readinBean.getData().getCourseDetail().getBookCoverImage(),img_book, options);

            }

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // Removing the view that instantiateItem returned is enough, because that view is the
            // page key.
            container.removeView((View) object);
        }
    }

    /**
     * Rebuilds the dot RadioGroup and links it to the pager. Old dots are cleared, one RadioButton
     * is added per model with its id set to its index, and the first one is checked. A null
     * inflater stops before any dot is added.
     */
    private void setPagerIndicator(final ViewPager pager, List<String> models,
                                   final RadioGroup group,LayoutInflater minflater) {
        if (null != group) {
            if (group.getChildCount() != 0) {
                group.removeAllViews();
            }
            for (int i = 0; i < models.size(); i++) {
                if(minflater==null){
                    return;
                }
                RadioButton btn = (RadioButton) minflater.inflate(R.layout.radio_indicator_mapcard, null);
                // Size and margins are raw pixels, not dp, so the dots look smaller on dense
                // screens.
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(15, 15);

                btn.setId(i);
                btn.setChecked(false);
                params.setMargins(10, 20, 20, 20);
                group.addView(btn, params);
                // Only the dot with id 0 starts checked, matching the pager's initial page.
                if (btn.getId() == 0) {
                    btn.setChecked(true);
                }
            }
        }

        // setOnPageChangeListener replaces any listener set earlier. Calling group.check(position)
        // works only because each dot's id equals its page index.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // 选中当前的圆点
                group.check(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    protected PopupWindow popupWindow;

    private void getDataFromServer() {

    }

    protected String titlePop, contentPop;

    /**
     * 弹出popwidow.
     */
    private void showMyPopWidow(int selPosition) {
        // The popup is shown first and its texts are filled afterwards from titlePop and
        // contentPop, which the caller must set before calling.
        View view = View.inflate(context, R.layout.mapplandetail_popwindow, null);

        // The popup covers the whole window, and passing true makes it take focus.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A non-null background drawable lets outside touches and the back key dismiss the popup
        // on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.AnimTop_PopWindow_FusionSel);
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
        popupWindow.update();

        View.OnClickListener popOnclick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.img_backp:
                        // Tapping the back image inside the popup dismisses it.
                        popupWindow.dismiss();
                        break;
                    default:
                        break;
                }
            }
        };

        LinearLayout linear_all = (LinearLayout) view.findViewById(R.id.linear_all);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The popup background is decoded from a drawable through ImageUtil.readBitMap and
            // wrapped in a BitmapDrawable, using the API level split seen in instantiateItem.
            linear_all.setBackground(new BitmapDrawable(ImageUtil.readBitMap(context, R.drawable.bg_cangbaotu_pop)));
        } else {
            linear_all.setBackgroundDrawable(new BitmapDrawable(ImageUtil.readBitMap(context, R.drawable.bg_cangbaotu_pop)));
        }

        TextView tv_titlep = (TextView)view. findViewById(R.id.tv_titlep);
        TextView tv_contentp = (TextView) view.findViewById(R.id.tv_contentp);

        ImageView img_backp = (ImageView) view.findViewById(R.id.img_backp);
        img_backp.setOnClickListener(popOnclick);

        tv_titlep.setText(titlePop);
        tv_contentp.setText(getContentTxt(contentPop));

    }

    //读取assets目录下指定文件的内容
    private String getContentTxt(String fileName) {
        // Reads the asset with a single read into a buffer sized by available() and decodes it as
        // UTF-8.
        Resources res = context.getResources();
        AssetManager am = res.getAssets();
        String result;

        try {
            InputStream is = am.open(fileName);
            int lenght = is.available();
            byte[] buffer = new byte[lenght];
            is.read(buffer);

            result = EncodingUtils.getString(buffer, "UTF-8");

        } catch (IOException e) {
            // On any exception, the exception message is returned as the text, so the popup
            // displays that message as its body.
            result = e.getMessage();
        } catch (Exception e) {
            result = e.getMessage();
        }
        return result;
    }

    /**
     * Opens BookDetailActivityT on the given tab, using readinBean's course title. The ids are
     * converted to strings by concatenation before being passed.
     */
    protected void gotoMybookDetail(int tab) {

        Intent intent=new Intent(context, BookDetailActivityT.class);
        intent.putExtra("title",readinBean.getData().getCourseDetail().getCourseTitle());

        intent.putExtra("courseId",""+courseId);
        intent.putExtra("productCourseId", ""+productCourseId);
        intent.putExtra("moocClassId",""+moocClassId);
        intent.putExtra("tabPosition",tab);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private DialogDoubleHelper dialog;

    /**
     * Non-cancelable confirmation shown before editing an uploaded work. The right button opens
     * PlanDetailActivity in edit mode (zuopintype "1") with the same extras as the detail card and
     * then dismisses the dialog. The left button only dismisses it.
     */
    private void showQuerenDialog() {
        dialog = new DialogDoubleHelper(context);
        // With cancelable off, back presses and outside taps leave the dialog open, so one of the
        // two buttons must be chosen.
        dialog.setCancelable(false);
        dialog.setMsgTxt("修改后将丢失原图片和所有的批改记录。该操作不可恢复，确定要修改么？");

        dialog.setLeftTxt("取消");
        dialog.setRightTxt("确定");

        dialog.setDialogOnclickListener(new DialogDoubleHelper.DialogDoubleHelperOnclickListener() {
            @Override
            public void setLeftOnClickListener(Dialog alertDialog) {
                alertDialog.dismiss();
            }

            @Override
            public void setRightOnClickListener(Dialog alertDialog) {

                Intent intent1 = new Intent(context, PlanDetailActivity.class);
                intent1.putExtra("courseId", courseId);
                intent1.putExtra("zuopintype", "1");
                intent1.putExtra("title", planBean.getIntroduction());
                intent1.putExtra("coursename", planBean.getIntroduction());
                intent1.putExtra("chaptersid",planBean.getProductChapterId());
                intent1.putExtra("moocChaptersid",planBean.getMoocClassChaptersId());
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);

                alertDialog.dismiss();
            }
        });
        dialog.show();
    }
}
