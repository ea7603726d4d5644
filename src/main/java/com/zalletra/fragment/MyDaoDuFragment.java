/*
 * Shows a guided-reading plan screen: a chapter list with decorative head and foot views, a pager
 * of two book-selection fragments, and buttons for check-in, energy stats and plan details. Course
 * choices arrive as broadcasts and go to getPlaneDate, which either toggles the selection menu or
 * stores the new ids and calls getDataFromServer. That request fetches the course detail, reverses
 * its chapters and rebuilds the list adapter. The chosen courseId and moocClassId are kept in
 * StoreUtils preferences and reloaded when the view is built, so initViews can fetch at once if a
 * course was chosen earlier. Check-in uses a separate request and shows a result dialog.
 */
package com.zalletra.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zalletra.adapters.MapBPlanAdapter;
import com.zalletra.adapters.SelcectPagerAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.ResponseALLtoBookDelBean;
import com.zalletra.beanNew.ResponseSignUpBean;
import com.zalletra.main.MapPlanDetailActivity;
import com.zalletra.main.MyenergyValueActivity;
import com.zalletra.main.R;
import com.zalletra.main.SighInRecordActivity;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.DisplayUtils;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的导读
 */
public class MyDaoDuFragment extends BaseFragment {

    /**
     * Both menu buttons call setMenuShHi on click, but img_menu_copy does so only once a course is
     * selected (isSeled).
     */
    protected ImageView img_menu, img_menu_copy;
    protected ImageView img_sun;

    protected ImageView img_home;
    protected ImageView img_animal;
    protected ImageView img_seltitle;
    protected View view;

    protected ListView listview;
    protected RelativeLayout headView, footView;
    protected MapBPlanAdapter adapter;
    protected DisplayImageOptions options;

    protected ImageView img_head;
    protected ImageView img_foot;
    protected Context context;
    protected LinearLayout linear_foot;
    protected TextView tv_plan1, tv_plan2, tv_plan3, tv_plan4;
    /**
     * Loaded from preferences in onCreateCustomerView and replaced by getPlaneDate; empty strings
     * for both this and courseId mean no course has been chosen yet.
     */
    protected String moocClassId = "";
    /**
     * Set only from a selection broadcast and never persisted, so it stays empty after the
     * fragment is recreated until a course is picked again.
     */
    protected String productCourseId = "";
    protected ImageView img_hua1, img_hua2, img_hua3, img_hua4;
    protected RelativeLayout relativeLayout;


    /**
     * Screen width in pixels, read in bindViews; the head and foot images are sized as fractions
     * of it in initViews.
     */
    protected int width = 0;
    protected RelativeLayout rel_book_menu;
    /**
     * Registered on the host activity in initData and unregistered from it in onDestroy.
     */
    private BroadcastReceiver connectionReceiver;
    protected SelcectPagerAdapter frAdapter;

    protected ViewPager viewPager;

    protected RadioGroup radioGroup;
    private List<Fragment> listFragment;

    /**
     * regNumber is the member id stored under "KEY_REG_NUMBER" and is sent by both requests;
     * courseId is sent to the server under the key "productId".
     */
    protected String regNumber, courseId;
    /**
     * Last parsed course-detail response; the plan entries in onClick need it non-null, with data
     * and a returnCode of "0", before they open details.
     */
    private ResponseALLtoBookDelBean readinBean;
    private Dialog exitDialog;
    protected String signInResponse;
    /**
     * list holds the chapters in reverse server order for the adapter; listResult is the bean's
     * own chapter list.
     */
    protected List<ResponseALLtoBookDelBean.DataBean.ChaptersListEntity> list = new ArrayList<>();
    protected List<ResponseALLtoBookDelBean.DataBean.ChaptersListEntity> listResult = new ArrayList<>();
    /**
     * True once a course is known, either from preferences at start or from a broadcast; it gates
     * img_menu_copy.
     */
    protected boolean isSeled = false;

    /**
     * fg1 is pager page 0 and fg2 is page 1; a selection broadcast from one kind calls setItemNo
     * on the other.
     */
    WtBookFragment fg1;
    YtBookFragment fg2;
    /**
     * excPosition is the size of the first group of three chapters (1 to 3), and selItem is the
     * group index of the first chapter whose state is not "0"; both are set in getDataFromServer.
     */
    protected int excPosition;
    protected int selItem;
    protected DialogProgressHelper dialogProgressHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // regNumber is read before initData so it is ready for any request; initData registers the
        // receiver through getActivity, which is already attached by onCreate.
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        initData();

    }


    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // Pad and phone use different root and foot layouts, while the head layout is shared.
        // headView and footView are inflated without a parent and attached later in initViews
        // through addHeaderView and addFooterView.
        if (Utils.isPad(context)) {
            view = inflater.inflate(R.layout.fragment_mydaodu_pad, container, false);
            footView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.map_plan_list_foot_pad, null);

        } else {
            view = inflater.inflate(R.layout.fragment_mydaodu, container, false);
            footView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.map_plan_list_foot, null);

        }
        headView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.map_plan_list_head, null);

        options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        // Restores the last chosen course so initViews can fetch it without waiting for a
        // broadcast.
        courseId = StoreUtils.getProperty(context, "mapplanecourseId");
        moocClassId = StoreUtils.getProperty(context, "mapplanemoocClassId");
        return view;
    }

    @Override
    protected void bindViews(View view) {
        img_seltitle = (ImageView) view.findViewById(R.id.img_seltitle);
        img_seltitle.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.tu_meread_ribbon));
        relativeLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout);
        // setBackground exists from API 16 (Jelly Bean); older devices fall back to
        // setBackgroundDrawable with the same bitmap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            relativeLayout.setBackground(new BitmapDrawable(ImageUtil.readBitMap(getActivity(), R.drawable.bg_cangbaotu_sky)));

        } else {
            relativeLayout.setBackgroundDrawable(new BitmapDrawable(ImageUtil.readBitMap(getActivity(), R.drawable.bg_cangbaotu_sky)));

        }
        img_menu = (ImageView) view.findViewById(R.id.img_menu);
        img_menu.setOnClickListener(this);
        img_menu.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.btn_cangbaotu_switch));

        img_sun = (ImageView) view.findViewById(R.id.img_sun);
        img_sun.setOnClickListener(this);
        img_sun.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.btn_cangbaotu_power));
        img_home = (ImageView) view.findViewById(R.id.img_home);
        img_home.setOnClickListener(this);
        img_home.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.btn_cangbaotu_shequ));
        img_animal = (ImageView) view.findViewById(R.id.img_animal);
        img_animal.setOnClickListener(this);
        img_animal.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.btn_cangbaotu_animal));
        width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        // img_head and the foot widgets live in the separately inflated headView and footView, so
        // they are looked up there and not in the root view.
        img_head = (ImageView) headView.findViewById(R.id.img_head);
        img_head.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.bg_cangbaotu_cloudhalf));

        linear_foot = (LinearLayout) footView.findViewById(R.id.linear_foot);
        img_foot = (ImageView) footView.findViewById(R.id.img_foot);
        img_foot.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.bg_cangbaotu_plantroot1));
        img_hua1 = (ImageView) footView.findViewById(R.id.img_hua1);
        img_hua1.setOnClickListener(this);
        img_hua1.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_cangbaotu_havedone));

        img_hua2 = (ImageView) footView.findViewById(R.id.img_hua2);
        img_hua2.setOnClickListener(this);
        img_hua2.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_cangbaotu_havedone));

        // img_hua3 and img_hua4 get no bitmap here and are made visible in getDataFromServer once
        // a reply arrives; tv_plan3 and tv_plan4 get no click listener.
        img_hua3 = (ImageView) footView.findViewById(R.id.img_hua3);
        img_hua3.setOnClickListener(this);
        img_hua4 = (ImageView) footView.findViewById(R.id.img_hua4);
        img_hua4.setOnClickListener(this);

        tv_plan1 = (TextView) footView.findViewById(R.id.tv_plan1);
        tv_plan1.setOnClickListener(this);
        tv_plan2 = (TextView) footView.findViewById(R.id.tv_plan2);
        tv_plan2.setOnClickListener(this);
        tv_plan3 = (TextView) footView.findViewById(R.id.tv_plan3);
        tv_plan4 = (TextView) footView.findViewById(R.id.tv_plan4);

        listview = (ListView) view.findViewById(R.id.listview);

        rel_book_menu = (RelativeLayout) view.findViewById(R.id.rel_book);

        rel_book_menu.setVisibility(View.VISIBLE);
        img_menu_copy = (ImageView) view.findViewById(R.id.img_menu_copy);
        img_menu_copy.setOnClickListener(this);
        img_menu_copy.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.btn_cangbaotu_switch));

        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        // frAdapter was built in initData during onCreate, which runs before the view is created,
        // so it is already set here.
        viewPager.setAdapter(frAdapter);

        radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
    }

    @Override
    protected void initViews() {
        rel_book_menu.setVisibility(View.VISIBLE);
        // Both stored ids empty means nothing is selected, so the book menu stays open and no
        // request is made. Otherwise the stored course is fetched with isHide false and the menu
        // is hidden directly.
        if ("".equals(courseId) && "".equals(moocClassId)) {
            isSeled = false;

        } else {
            isSeled = true;
            getDataFromServer(false);
            rel_book_menu.setVisibility(View.GONE);

        }
        // The header goes in first, so it takes list position 0, which getDataFromServer skips by
        // adding one in setSelection.
        listview.addHeaderView(headView);
        listview.addFooterView(footView);
        RelativeLayout.LayoutParams iParamsHead = (RelativeLayout.LayoutParams) img_head.getLayoutParams();
        // Example: a width of 1080 gives a head of (int) 518.4 = 518 px and a foot of (int) 1177.2
        // = 1177 px.
        iParamsHead.height = (int) (width * 0.48);
        img_head.setLayoutParams(iParamsHead);

        RelativeLayout.LayoutParams iParamsFoot = (RelativeLayout.LayoutParams) img_foot.getLayoutParams();
        iParamsFoot.height = (int) (width * 1.09);
        img_foot.setLayoutParams(iParamsFoot);

        RelativeLayout.LayoutParams iParamsLinear = (RelativeLayout.LayoutParams) linear_foot.getLayoutParams();
        // The link container gets the foot height minus 430 dp on pads or minus 235 dp on phones,
        // with the dp value converted through DisplayUtils.dip2px.
        if (Utils.isPad(context)) {
            iParamsLinear.height = (int) (width * 1.09) - DisplayUtils.dip2px(context, 430);
        } else {
            iParamsLinear.height = (int) (width * 1.09) - DisplayUtils.dip2px(context, 235);

        }
        linear_foot.setLayoutParams(iParamsLinear);


    }

    @Override
    protected void initListeners() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rb_finish shows page 1 (fg2, YtBookFragment) and rb_unfinish shows page 0 (fg1,
                // WtBookFragment), following the order of listFragment.
                switch (checkedId) {
                    case R.id.rb_finish:
                        viewPager.setCurrentItem(1);
                        break;
                    case R.id.rb_unfinish:
                        viewPager.setCurrentItem(0);
                        break;
                }
            }
        });
    }

    /**
     * Runs from onCreate, before any view exists, so it builds only the pager adapter and the
     * receiver.
     */
    protected void initData() {

        listFragment = new ArrayList<>();
        fg1 = new WtBookFragment();
        listFragment.add(fg1);
        fg2 = new YtBookFragment();
        listFragment.add(fg2);

        // Uses the child fragment manager because the pager pages are nested inside this fragment.
        frAdapter = new SelcectPagerAdapter(getChildFragmentManager(), listFragment);
        connectionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Both actions carry the same three extras and both go to getPlaneDate; they
                // differ only in which fragment receives setItemNo.
                if (intent.getAction().equals("mapselitemWt")) {

                    String productId = intent.getStringExtra("productId");
                    String productCourseId = intent.getStringExtra("productCourseId");
                    String moocClassId = intent.getStringExtra("moocClassId");
                    getPlaneDate(productId, productCourseId, moocClassId);
                    fg2.setItemNo();
                }
                if (intent.getAction().equals("mapselitemYt")) {
                    String productId = intent.getStringExtra("productId");
                    String productCourseId = intent.getStringExtra("productCourseId");
                    String moocClassId = intent.getStringExtra("moocClassId");
                    getPlaneDate(productId, productCourseId, moocClassId);
                    fg1.setItemNo();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("mapselitemWt");
        intentFilter.addAction("mapselitemYt");
        // From API 33 the receiver is registered as not exported, so broadcasts from other apps do
        // not reach it. WtBookFragment and YtBookFragment send these actions from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(connectionReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(connectionReceiver, intentFilter);
        }
    }

    /**
     * newCourseId is the broadcast's productId. isSeled becomes true either way. Picking the
     * course already loaded only toggles the menu. A different course replaces all three ids,
     * persists two of them and refetches with isHide true, so the menu toggles after the reply
     * arrives.
     */
    protected void getPlaneDate(String newCourseId, String newProductCourseId, String newMoocClassId) {
        isSeled = true;
        if (newCourseId.equals(courseId)) {
            setMenuShHi();
        } else {
            productCourseId = newProductCourseId;
            courseId = newCourseId;
            moocClassId = newMoocClassId;
            StoreUtils.setProperty(context, "mapplanecourseId", courseId);
            StoreUtils.setProperty(context, "mapplanemoocClassId", moocClassId);
            getDataFromServer(true);
        }

    }

    /**
     * Flips rel_book_menu between VISIBLE and GONE; called from the menu buttons, from
     * getPlaneDate and after a fetch with isHide.
     */
    protected void setMenuShHi() {
        if (rel_book_menu.getVisibility() == View.VISIBLE) {
            rel_book_menu.setVisibility(View.GONE);
        } else {
            rel_book_menu.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Time of the last accepted plan click, shared by both plan entries.
     */
    long lastClick;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_animal:
                // StatService.onEvent records an analytics event for this tap.
                StatService.onEvent(context, "shujia_animal", "书架_宠物", 1);
                // The "isCheckIn" flag picks the action: false opens the check-in record screen,
                // and true calls getSign. A successful getSign stores false, so a second tap opens
                // the record screen.
                if (!StoreUtils.getIschecked(getActivity(), "isCheckIn")) {
                    Intent intent13 = new Intent(getActivity(), SighInRecordActivity.class);
                    startActivity(intent13);
                } else {
                    getSign();
                }
                break;

            case R.id.img_hua1:
            case R.id.tv_plan1:
                // Taps within 1000 ms of the last accepted one are ignored. lastClick is updated
                // even when readinBean is not ready, and in that case no details screen opens.
                if (System.currentTimeMillis() - lastClick > 1000) {
                    lastClick = System.currentTimeMillis();
                    if (readinBean != null && readinBean.getData() != null && "0".equals(readinBean.getReturnCode())) {
                        // The whole readinBean travels as a Serializable in the bundle, together
                        // with the title, type "0" and the three ids.
                        Intent intent1 = new Intent(context, MapPlanDetailActivity.class);
                        intent1.putExtra("title", "" + readinBean.getData().getCourseDetail().getCourseTitle());
                        intent1.putExtra("type", "0");
                        intent1.putExtra("courseId", "" + courseId);
                        intent1.putExtra("moocClassId", "" + moocClassId);
                        intent1.putExtra("productCourseId", "" + productCourseId);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("readinBean", readinBean);
                        intent1.putExtras(bundle);
                        startActivity(intent1);
                    }
                }
                break;
            case R.id.img_hua2:
            case R.id.tv_plan2:
                if (System.currentTimeMillis() - lastClick > 1000) {
                    lastClick = System.currentTimeMillis();
                    if (readinBean != null && readinBean.getData() != null && "0".equals(readinBean.getReturnCode())) {


                        Intent intent2 = new Intent(context, MapPlanDetailActivity.class);
                        intent2.putExtra("title", "" + readinBean.getData().getCourseDetail().getCourseTitle());
                        // Same as the first plan entry except that "type" is "1".
                        intent2.putExtra("type", "1");
                        intent2.putExtra("courseId", "" + courseId);
                        intent2.putExtra("moocClassId", "" + moocClassId);
                        intent2.putExtra("productCourseId", "" + productCourseId);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("readinBean", readinBean);
                        intent2.putExtras(bundle);
                        startActivity(intent2);
                    }
                }
                break;
            case R.id.img_menu:

                setMenuShHi();
                break;
            case R.id.img_menu_copy:
                // With no course selected, this button cannot toggle the menu and shows a toast
                // instead.
                if (!isSeled) {
                    showToast("请先选择导读课程");
                } else {
                    setMenuShHi();
                }

                break;
            case R.id.img_sun:
                StatService.onEvent(context, "shujia_value", "书架_能量统计", 1);
                // Opens the energy value screen after recording the analytics event.
                Intent intent4 = new Intent(context, MyenergyValueActivity.class);
                startActivity(intent4);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // getActivity can be null once the fragment is detached. The receiver was registered on
        // the activity, so it is unregistered from the activity.
        if (connectionReceiver != null && getActivity() != null)
            getActivity().unregisterReceiver(connectionReceiver);
    }

    // 获取地图详情
    protected void getDataFromServer(final boolean isHide) {
        // The parameters are encrypted by AESOperator into one "params" value. The sign is the MD5
        // of that string plus a fixed suffix, and both are appended to the query.
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", courseId);
        map.put("memberId", regNumber);
        String ensc = AESOperator.getInstance().enc(map);

        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");

        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/product_course/product_course_detail.mo?params=" + ensc + "&sign=" + sign;
        // The progress dialog is closed in both onSuccess and onFailure.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);


        LogUtil.e("shujia",url);
        HttpUtils httpUtils = new HttpUtils();
        // xUtils caches GET responses, and this sets the cache expiry for this request to 200 ms.
        httpUtils.configCurrentHttpCacheExpiry(200);
        // httpHandler, declared outside this class, holds the running request and is reset to null
        // in both callbacks.
        httpHandler = httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                // The third and fourth flowers appear on any successful HTTP reply, even one that
                // does not parse.
                img_hua3.setVisibility(View.VISIBLE);
                img_hua4.setVisibility(View.VISIBLE);
                String respose = responseInfo.result;
                readinBean = JsonUtil.parseJsonToBean(respose, ResponseALLtoBookDelBean.class);
                // If parsing yields no data, the list and adapter stay as they were, and only the
                // menu toggle below still runs.
                if (readinBean != null && readinBean.getData() != null) {
                    listResult = readinBean.getData().getChapterList();
                    list.clear();
                    if (listResult != null && listResult.size() > 0) {

                        // chapters are shown in reverse order
                        for (int i = 0; i < listResult.size(); i++) {
                            // Inserting each chapter at index 0 reverses the order, so [A, B, C]
                            // becomes [C, B, A].
                            list.add(0, listResult.get(i));
                        }

                        int pos = -1;
                        int all = list.size();
                        // excPosition is the size of the first group when the chapters are split
                        // into threes from the end: 7 chapters give 7 % 3 = 1, 6 give 3, and 2
                        // give 2.
                        if (all < 3) {
                            excPosition = all;
                        } else if (all % 3 == 0) {
                            excPosition = 3;
                        } else {
                            excPosition = all % 3;
                        }
                        // first chapter whose state is not "0"
                        for (int i = 0; i < list.size(); i++) {
                            // Setting i to list.size() ends the loop after the first match; pos
                            // stays -1 if every state is "0".
                            if (!"0".equals(list.get(i).getState())) {
                                pos = i;
                                i = list.size();
                            }
                        }
                        setFootDate();
                        // A new adapter is built for each reply with the current ids and bean.
                        adapter = new MapBPlanAdapter(context, width, list, courseId, moocClassId, productCourseId, readinBean);
                        listview.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        if (pos != -1) {
                            // Gives the group index of pos when the first group holds excPosition
                            // items. With 7 chapters (excPosition 1) and pos 4, (3 - 1 + 4) / 3 =
                            // 2. The +1 skips the header row, so the call is setSelection(3).
                            selItem = (3 - excPosition + pos) / 3;
                            listview.setSelection(selItem + 1);

                        }
                    } else {
                        // An empty chapter list removes the adapter, while the header and footer
                        // stay attached.
                        listview.setAdapter(null);
                        setFootDate();
                    }
                }
                // isHide is true only for selections that came from a broadcast.
                if (isHide) {
                    setMenuShHi();
                }
                httpHandler = null;
            }

            @Override
            public void onFailure(HttpException e, String s) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                httpHandler = null;
            }
        });
    }

    private void setFootDate() {
        // Fixed labels for the first two plan entries, set whether or not chapters exist.
        tv_plan1.setText("学习热身阶段");
        tv_plan2.setText("课程说明");
    }


    /**
     * Check-in request that signs only memberId and goes to SERVICE_ADDR instead of
     * SERVICE_HOME_ADDR.
     */
    private void getSign() {
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        String ensc = AESOperator.getInstance().enc(map);
        String md5sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");

        dialogProgressHelper = AbDialogUtil.showProcessDialog(getActivity(), null);
        String url = ServiceUtilsNew.SERVICE_ADDR + "v1/checkIn/insertCheckIn.mo?params=" + ensc + "&sign=" + md5sign;
        HttpUtils httpUtils = new HttpUtils();
        httpHandler = httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                signInResponse = responseInfo.result;
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                // An empty body is skipped. Otherwise a returnCode of "0" shows the result dialog,
                // clears "isCheckIn" and stores the total power value.
                if (!"".equals(signInResponse)) {
                    Log.e("签到11111111>>>>>>>>>", signInResponse);
                    ResponseSignUpBean signUpBean = JsonUtil.parseJsonToBean(signInResponse, ResponseSignUpBean.class);
                    if (signUpBean != null && "0".equals(signUpBean.getReturnCode())) {
                        showDialogDeate(signUpBean.getData().getPowerValue(), signUpBean.getData().getContinueTime());
                        StoreUtils.setIschecked(getActivity(), "isCheckIn", false);
                        StoreUtils.setProperty(getActivity(), "powerValue", signUpBean.getData().getTotalPowerValue());
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
            }
        });
    }

    /**
     * Does nothing if context is null. Each call replaces exitDialog with a new dialog, and its
     * only button, iv_yes, dismisses it.
     */
    private void showDialogDeate(String powerValue, String continueTime) {
        if (context != null) {
            exitDialog = new Dialog(context, R.style.dlg_priority);
            View dialogView ;
            if (Utils.isPad(context)) {
                dialogView = LayoutInflater.from(context).inflate(R.layout.sign_layout_pad, null);
            }else{
                dialogView = LayoutInflater.from(context).inflate(R.layout.sign_layout, null);
            }
            exitDialog.setContentView(dialogView);
            ImageView iv_yes = (ImageView) dialogView.findViewById(R.id.iv_yes);
            TextView tv_num_day = (TextView) dialogView.findViewById(R.id.tv_num_day);
            TextView tv_num_exp = (TextView) dialogView.findViewById(R.id.tv_num_exp);
            // continueTime fills the day count, and powerValue fills the amount followed by "个".
            tv_num_day.setText(continueTime);
            tv_num_exp.setText(powerValue + "个");

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.iv_yes:
                            if (exitDialog != null)
                                exitDialog.dismiss();

                            break;
                    }
                }
            };
            iv_yes.setOnClickListener(clickListener);
            exitDialog.show();
        }
    }

}
