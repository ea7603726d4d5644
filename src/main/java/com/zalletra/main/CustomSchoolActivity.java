/*
 * Shows a "school customisation" page: an expandable list of provinces fetched from the server,
 * with a header picture, a footer and a bottom image whose picture and target depend on the
 * response. The stored member number and class id are read when the layout id is requested and
 * replaced by "-1" when empty. They are then encoded and signed in getDataFromServer and sent
 * through the Retrofit service. The success callback fills the adapter and sets
 * isFamousSchoolClass, which in turn decides what img_goto_school shows and which activity a tap
 * on it opens. Group clicks are handled by hand so that at most one group stays open.
 */
package com.zalletra.main;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.zalletra.adapters.CustomSEAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResCustomSchBean;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 名校定制
 */
public class CustomSchoolActivity extends BaseActivity {
    private ImageView main_top_left, img_goto_school, img_headbg;
    private TextView main_top_title, tv_all;
    private View title_view;
    private ExpandableListView expandable_list = null;
    /**
     * Server flag copied in onSuccess; "0" and "1" choose the bottom image, and onClick opens
     * WorkCenterActivity only for "0". Until a response arrives it stays empty, which onClick
     * treats like "1".
     */
    private String isFamousSchoolClass = "";
    /**
     * Stored member number, sent as "memberId"; intData turns a null or empty value into "-1".
     */
    private String regNumber = null;
    /**
     * Stored class id, sent as "classId"; "-1" after intData means no class, which keeps the
     * bottom image visible when the flag is "0".
     */
    private String moocClassId = null;
    /**
     * Starts empty and is replaced by the server's province list, which may be null, so the loops
     * that read it check for null.
     */
    private List<ResCustomSchBean.DataBean.ProvinceListBean> list = new ArrayList<ResCustomSchBean.DataBean.ProvinceListBean>();
    private CustomSEAdapter adapter;
    private LinearLayout headview, footview;
    private RelativeLayout rel_title_all;
    private DialogProgressHelper dialogProgressHelper;

    @Override
    protected int getContentViewResId() {
        // Both stored values are read here, together with the layout id, so that intData can
        // normalise them before the request.
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        moocClassId = StoreUtils.getProperty(context, "moocClassId");
        return R.layout.activity_custom_school;
    }

    @Override
    protected void bindViews() {
        rel_title_all = (RelativeLayout) findViewById(R.id.rel_title_all);
        // The title bar is made transparent so that the header and background pictures show
        // through it.
        rel_title_all.setBackgroundColor(getResources().getColor(R.color.transparent));

        // Header and footer are inflated without a parent because the list view attaches them
        // itself in addHeaderView/addFooterView below.
        headview = (LinearLayout) LinearLayout.inflate(context, R.layout.custom_item_headview, null);
        footview = (LinearLayout) LinearLayout.inflate(context, R.layout.custom_item_footview, null);

        img_headbg = (ImageView) headview.findViewById(R.id.img_headbg);
        img_headbg.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.tu_school_top));
        LinearLayout custom_school_banckground = (LinearLayout) findViewById(R.id.custom_school_banckground);
        // setBackground exists only from API 16; older devices fall back to the deprecated
        // setBackgroundDrawable with the same bitmap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            custom_school_banckground.setBackground(new BitmapDrawable(ImageUtil.readBitMap(context, R.drawable.bg_school)));
        } else {
            custom_school_banckground.setBackgroundDrawable(new BitmapDrawable(ImageUtil.readBitMap(context, R.drawable.bg_school)));
        }
        main_top_left = (ImageView) findViewById(R.id.main_top_left);
        main_top_left.setOnClickListener(this);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        title_view = findViewById(R.id.title_view);
        // The title view and the bottom image start hidden; onSuccess decides whether the image
        // appears.
        title_view.setVisibility(View.GONE);
        img_goto_school = (ImageView) findViewById(R.id.img_goto_school);
        img_goto_school.setOnClickListener(this);
        img_goto_school.setVisibility(View.GONE);
        tv_all = (TextView) findViewById(R.id.tv_all);
        tv_all.setOnClickListener(this);
        expandable_list = (ExpandableListView) findViewById(R.id.expandable_list);
        // Header and footer are added here, before any adapter is set; the adapter is only
        // attached later in the server callback.
        expandable_list.addHeaderView(headview);
        expandable_list.addFooterView(footview);
    }

    @Override
    protected void initViews() {
        main_top_title.setText("学校定制");

    }

    @Override
    protected void initListeners() {
        // Replaces the default group toggling so that opening one group collapses the one opened
        // before. For example, with group 2 open, a click on group 5 collapses 2 and expands 5. A
        // second click on 5 collapses it.
        expandable_list.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // openItem is -1 before the first click, so nothing is collapsed then.
                if (openItem >= 0) {
                    if (openItem != groupPosition) {
                        expandable_list.collapseGroup(openItem);
                    }
                }
                openItem = groupPosition;
                if (expandable_list.isGroupExpanded(groupPosition)) {
                    expandable_list.collapseGroup(groupPosition);
                } else {
                    expandable_list.expandGroup(groupPosition);
                }
                // Scrolls the clicked group into view after its state changes.
                expandable_list.setSelectedGroup(groupPosition);
                // Returning true consumes the click, so the list does not toggle the group a
                // second time and undo the change above.
                return true;
            }
        });

    }

    @Override
    protected void intData() {
        super.intData();
        // "-1" is the value sent when nothing is stored, and onSuccess tests the class id against
        // it.
        if (moocClassId == null || "".equals(moocClassId)) {
            moocClassId = "-1";
        }
        if (regNumber == null || "".equals(regNumber)) {
            regNumber = "-1";
        }
        getDataFromServer();
    }

    /**
     * Position of the group last clicked, or -1 if none has been clicked yet; the group listener
     * uses it to collapse the previous group.
     */
    private int openItem = -1;

    private void getDataFromServer() {
        // The progress dialog is closed in both onSuccess and onFailure, so every finished request
        // removes it.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", regNumber);
        map.put("classId", moocClassId);
        // The two ids are encoded with AESOperator's enc. The signature below is an MD5 of that
        // encoded text joined with a fixed suffix, and both travel as query parameters.
        String params = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(params + "zalletra.com" + "/1029", "UTF-8");
        final String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mobile/school_custom/query/famous_school_list.mo?" + "params=" + params + "&sign=" + sign;
        // The request runs on the io scheduler and its callbacks run on the main thread, where
        // they touch views.
        RetrofitClient.getInstance(context).getApiService().getFamousSchoolList(params, sign).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverCallBack<ResCustomSchBean>() {
            @Override
            public void onSuccess(ResCustomSchBean customSResult) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                if (customSResult != null) {
                    // A return code of "0" with non-null data counts as success; any other code
                    // shows the server's message as a toast.
                    if (customSResult.getReturnCode().equals("0") && customSResult.getData() != null) {
                        isFamousSchoolClass = customSResult.getData().getIsFamousSchoolClass();
                        list = customSResult.getData().getProvinceList();
                        // The adapter is only built for a non-empty list, so an empty response
                        // leaves the list showing just its header and footer.
                        if (list != null && list.size() > 0) {
                            adapter = new CustomSEAdapter(context, list);
                            expandable_list.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                        // The image is made visible first and then narrowed down. With flag "0"
                        // and a real class id it is hidden again. With flag "0" and class id "-1"
                        // it gets the "without" picture. Flag "1" gives the "have" picture.
                        img_goto_school.setVisibility(View.VISIBLE);
                        if (isFamousSchoolClass.equals("0")) {
                            if (!"-1".equals(moocClassId)) {
                                img_goto_school.setVisibility(View.GONE);
                            } else {
                                img_goto_school.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.tu_school_foot_without));
                            }
                        } else if (isFamousSchoolClass.equals("1")) {
                            img_goto_school.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.tu_school_foot_have));
                        }
                    } else {
                        showToast(customSResult.getReturnMsg());
                    }
                }
            }


            @Override
            public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onStart(Disposable d) {
                // The subscription is added to the inherited disposables collection so that it can
                // be disposed along with the activity.
                disposables.add(d);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_goto_school:
                // The same flag as in onSuccess: "0" leads to WorkCenterActivity, and any other
                // value leads to SchoolCustomActivity.
                if (isFamousSchoolClass.equals("0")) {
                    Intent intent = new Intent(context, WorkCenterActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, SchoolCustomActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.main_top_left:
                finish();
                break;
            case R.id.tv_all:
                // Collapses every expanded group, with the count taken from the province list; a
                // null list skips the loop.
                for (int i = 0; list != null && i < list.size(); i++) {
                    if (expandable_list.isGroupExpanded(i)) {
                        expandable_list.collapseGroup(i);
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // StatService.onResume and onPause are paired with the lifecycle so that the statistics
        // library can track page time.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
