/*
 * Hosts two course-list pages in a swipe-disabled pager beneath a header that collapses as the
 * pages scroll, and fetches an optional banner advertisement. onCreateCustomerView converts the
 * header offsets to pixels and registers for events. bindViews looks up the views, initViews
 * builds both child pages and the adapter, and initListeners places the header at rest and wires
 * the tab buttons. Both child pages report their scroll through setTitleScrollScale, so the
 * offsets must be computed before any page scrolls. The advertisement request runs when the base
 * class asks for data and again on each "backToUpdate" event, and its result is passed to both
 * child pages.
 */
package com.zalletra.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nineoldandroids.view.ViewHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zalletra.adapters.SelcectPagerAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.MyBookAdvertisingBean;
import com.zalletra.main.MyBookSearchActivity;
import com.zalletra.main.R;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.NoTouchViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBookFragment extends BaseFragment{
    private NoTouchViewPager workDetail_center_vp;
    private ImageView tv_search;
    private TextView btn_noSupport,btn_support;
    private RelativeLayout rel_title;
    private ImageView img_advertise;
    private View view_line,view_support,view_noSupport;
    private List<Fragment> list;
    private CourseBookIngFragment imgFragment;
    private CourseBookEndFragment endFragment;
    /**
     * regNumber comes from stored preferences and is sent as memberId; adverUrl and adverName are
     * filled from a successful advertisement response and handed to both child pages.
     */
    private String regNumber=null,adverUrl=null,adverName=null;
    /**
     * Header offsets in pixels, set in onCreateCustomerView: the collapse distance (65dp), the
     * divider's resting Y (118dp), the search icon's resting Y (28dp), and the extra distance the
     * icon drops when fully collapsed (51dp). They stay 0 until that method runs.
     */
    private float scaleTileVale=0,maxTileVale=0,searchTopVale=0,searchMaxY=0;
    private Context context;
    /**
     * Static, so every instance shares one options object, which is rebuilt each time a view is
     * created.
     */
    static DisplayImageOptions options;
    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 加载布局文件
        context = getActivity();
        scaleTileVale = Utils.dipToPx(context,65);
        maxTileVale=Utils.dipToPx(context,118);
        searchTopVale=Utils.dipToPx(context,28);
        searchMaxY=Utils.dipToPx(context,51);
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
                .bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型
                .build();// 创建配置过得DisplayImageOption对象
        StoreUtils.getProperty(context, "email");
        // Registration lets onDataSynEvent receive posted strings; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        return inflater.inflate(R.layout.activity_my_book,container,false);
    }

    @Override
    protected void bindViews(View view) {
        rel_title = (RelativeLayout)view. findViewById(R.id.rel_title);
        view_line=view.findViewById(R.id.view_line);
        tv_search =(ImageView)view. findViewById(R.id.img_search);
        // Records a statistics event and then opens the search screen.
        tv_search.setOnClickListener(new View.OnClickListener(){
             public void onClick(View v){
                 Utils.statisticMTA(context,"YSX_Mycourse","Mycourse_learn","A3_搜索");
                 startActivity(new Intent(context, MyBookSearchActivity.class) );
             }
             });
        btn_noSupport=(TextView)view. findViewById(R.id.noSupport);
        btn_support=(TextView)view.  findViewById(R.id.support);
        img_advertise = (ImageView)view. findViewById(R.id.img_advertise);
        view_support=view. findViewById(R.id.view_support);
        view_noSupport=view. findViewById(R.id.view_noSupport);
        workDetail_center_vp =(NoTouchViewPager)view. findViewById(R.id.workDetail_center_vp);
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // After the base class's own loading, fetches the advertisement so the banner state is
        // refreshed whenever data is requested.
        getDataFromService();

    }

    @Override
    protected void initViews() {
        list= new ArrayList<>();
        imgFragment= new CourseBookIngFragment();
        endFragment= new CourseBookEndFragment();
        // Both pages share one callback, so the page being scrolled drives the shared header.
        imgFragment.setScrollValeInterface(new CourseBookIngFragment.ScrollValeInterface() {
            @Override
            public void setScrollVale(float topH, int firstItemPos) {
                setTitleScrollScale(topH,firstItemPos);
            }
        });
        endFragment.setScrollValeInterface(new CourseBookEndFragment.ScrollValeInterface() {
            @Override
            public void setScrollVale(float topH, int firstItemPos) {
                setTitleScrollScale(topH,firstItemPos);
            }
        });
        // The insertion order fixes the page indices: 0 is imgFragment (selected by btn_noSupport)
        // and 1 is endFragment (selected by btn_support).
        list.add(imgFragment);
        list.add(endFragment);
        //  ViewPager显示内容

        workDetail_center_vp.setAdapter(new SelcectPagerAdapter(getChildFragmentManager(), list));// 为ViewPager设置适配器
    }

    @Override
    protected void initListeners() {
        // These are the same positions setTitleScrollScale produces for topH <= 0 with the first
        // item visible, so the header starts fully expanded.
        rel_title.setY(0);
        view_line.setY(maxTileVale);
        tv_search.setY(searchTopVale);
        btn_noSupport.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                Utils.statisticMTA(context,"YSX_Mycourse","Mycourse_learn","A1_正在学_btn");
                StatService.onEvent(context, "daodu_zhengzaidu", "导读-正在读", 1);
                workDetail_center_vp.setCurrentItem(0);
            }
        });
        btn_support.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                Utils.statisticMTA(context,"YSX_Mycourse","Mycourse_learn","A2_已学习");
                StatService.onEvent(context, "daodu_haverade", "导读-我读过", 1);
                workDetail_center_vp.setCurrentItem(1);
            }
        });
        // Only page selection matters here: landing on page 1 highlights btn_support, and any
        // other page highlights btn_noSupport.
        workDetail_center_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {

                setTiltleTextState(position==1);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(String event){
        // Every String posted on the bus reaches this method, but only "backToUpdate" triggers a
        // refetch; other strings are ignored.
        if (event.equals("backToUpdate")){
            getDataFromService();
        }
    }
    /**
     * 设置标题显示
     * @param isSelectSupport
     */
    protected void setTiltleTextState(boolean isSelectSupport){
        // true highlights the second tab (18sp, bold, its underline visible) and dims the first
        // (15sp, normal, underline hidden); false does the reverse.
        if (isSelectSupport){
            btn_noSupport.setTextColor(getResources().getColor(R.color.navigation_tab_notsSel_tv_c));
            btn_support.setTextColor(getResources().getColor(R.color.second_navigation_title_tv_c));
            btn_noSupport.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
            btn_support.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            btn_noSupport.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            btn_support.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            view_support.setVisibility(View.VISIBLE);
            view_noSupport.setVisibility(View.INVISIBLE);
        }else{
            btn_noSupport.setTextColor(getResources().getColor(R.color.second_navigation_title_tv_c));
            btn_support.setTextColor(getResources().getColor(R.color.navigation_tab_notsSel_tv_c));
            btn_noSupport.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            btn_support.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
            btn_noSupport.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            btn_support.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            view_support.setVisibility(View.INVISIBLE);
            view_noSupport.setVisibility(View.VISIBLE);
        }
    }
    //百度统计
    @Override
    public void onResume() {
        super.onResume();
        // The statistics calls are paired with onPause so page time is measured between them.
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }


    /**
     * 获取广告信息
     */
    private void getDataFromService() {
        HashMap<String, String> maptimu = new HashMap<>();
        // String concatenation means a missing registration number is sent as the text "null"
        // rather than being omitted.
        maptimu.put("memberId", "" + regNumber);
        AESOperator mAesOpt = AESOperator.getInstance();
        String entry = mAesOpt.enc(maptimu);
        // The server receives the encrypted payload together with an MD5 of that payload with a
        // fixed suffix appended.
        String sign = MD5Util.MD5Encode(entry + "YOUR_SIGN_SALT", "UTF-8");

        // The network call runs on an io thread, and the callbacks come back on the main thread,
        // where touching views is allowed.
        RetrofitClient.getInstance(context).getApiService().getMyCourseAd(entry, sign)
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new ObserverCallBack<MyBookAdvertisingBean>() {
                    @Override
                    public void onStart(Disposable d){
                        // Adds the subscription to disposables so it can be cancelled together
                        // with the others.
                        disposables.add(d);
                    } // 请求开始
                    @Override
                    public void onSuccess(MyBookAdvertisingBean bean){
                        // The banner is shown only when returnCode is "0" and isShow is "1"; the
                        // literal-first equals calls return false for null fields instead of
                        // throwing.
                        if (bean != null && "0".equals(bean.getReturnCode()) && "1".equals(bean.getData().getIsShow())) {
                            MyBookAdvertisingBean.DataBean.DailySentenceAdBean dailySentenceAdBean = bean.getData().getDailySentenceAd();
                            String imgUrl = dailySentenceAdBean.getPublicityUrl();
                            img_advertise.setVisibility(View.VISIBLE);
                            // Loads the image as a GIF and caches the source bytes on disk.
                            Glide.with(context).load(imgUrl).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(img_advertise);
                            // The name and link are kept in fields and given to both child pages,
                            // so either tab can present the banner.
                            adverName = dailySentenceAdBean.getPublicityName();
                            adverUrl = dailySentenceAdBean.getPublicityLink();
                            //声明顶部 banner
                            imgFragment.setShowAdvertise(true,adverUrl,adverName);
                            endFragment.setShowAdvertise(true,adverUrl,adverName);
                            LogUtil.e("respose10", ">>>222" + adverName + ">>" + adverUrl);

                        } else {
                            // Any other outcome, including a null bean, hides the image.
                            img_advertise.setVisibility(View.GONE);
                        }
                    }//请求成功
                    @Override
                    public void onFinish(){
                    } //请求结束
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        // A failure is only logged, and the banner keeps whatever visibility it
                        // already had.
                        LogUtil.e("dddddddd",e+"//");
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus no longer holds this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
    /**
     * 控制标题，搜索，显示位置
     * @param topH
     * @param firstItemPos
     */
    private void setTitleScrollScale(float topH, int firstItemPos) {
        float relTYValue,viewLineYValue,searchImgYValue,scaleTextValue;
        // Three bands of topH, where S = scaleTileVale. At or below 0 the header is fully
        // expanded. Between 0 and S, each part moves linearly with topH. At S or beyond it is
        // fully collapsed. For example, with S = 130px and topH = 65, the title moves up 65px, the
        // divider 65px, the search icon drops half of searchMaxY, and its scale is 1 - 195/3510 ≈
        // 0.944.
        if (topH <=0){//高度不大于0
            relTYValue =0;
            viewLineYValue =maxTileVale;
            searchImgYValue =searchTopVale;
            scaleTextValue=1f;
        }else if(topH<scaleTileVale){
            relTYValue = -topH;
            viewLineYValue = maxTileVale -topH;
            searchImgYValue = searchTopVale +(topH/scaleTileVale)*searchMaxY;
            // 3*topH/(S*27) equals topH/(9S), so the scale falls from 1 to 8/9 exactly as topH
            // reaches S, which matches the clamped branch with no jump.
            scaleTextValue = 1f - ((3*topH)/(scaleTileVale*27));
        }else{
            relTYValue = -scaleTileVale;
            viewLineYValue = maxTileVale -scaleTileVale;
            searchImgYValue = searchTopVale +searchMaxY;
            scaleTextValue =8f/9f;
        }

        // Once the first visible item is past position 0, the collapsed state is forced whatever
        // topH reports.
        if (firstItemPos>=1){
            relTYValue = -scaleTileVale;
            viewLineYValue = maxTileVale -scaleTileVale;
            searchImgYValue = searchTopVale +searchMaxY;
            scaleTextValue =8f/9f;
        }
        rel_title.setY(relTYValue);
        view_line.setY(viewLineYValue);
        tv_search.setY(searchImgYValue);
        // The pivot sits at the icon's top-right corner, so shrinking keeps its right and top
        // edges in place.
        ViewHelper.setPivotX(tv_search,tv_search.getWidth());
        ViewHelper.setPivotY(tv_search,0);
        ViewHelper.setScaleX(tv_search,scaleTextValue);
        ViewHelper.setScaleY(tv_search,scaleTextValue);
    }

}
