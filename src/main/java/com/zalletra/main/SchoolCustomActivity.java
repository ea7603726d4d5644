/*
 * Shows a school's custom course page: it sends the stored member id and class id, encrypted and
 * signed, to the school custom query, and on a "0" reply fills a package course grid, a school
 * list and the school name. The reply is kept in schoolCustomBean, which the grid click handlers
 * and the inner adapter read directly, so each of them depends on a load having finished. A second
 * grid of take courses gets its adapter and appears only when tv_text is tapped, and the next tap
 * hides it again, tracked by the collapsed flag. Tapping an item in either grid opens
 * BookDetailActivityT with that course's title, id, cover and start time.
 */
package com.zalletra.main;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.adapters.GridViewAdapter;
import com.zalletra.adapters.SchoolCustomAdapate;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.SchoolCustomBean;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Description：学校定制
 */
public class SchoolCustomActivity extends BaseActivity {

    /**
     * Member id read from StoreUtils in bindViews and sent as "memberId"; it stays null if
     * bindViews has not run.
     */
    String regNumber = null;
    private DialogProgressHelper dialogProgressHelper;
    private ImageButton main_top_left;
    private TextView main_top_title;
    private ListView listview_school;
    private GridView gridView;
    private GridView gridView2;
    private TextView tv_school_name;
    /**
     * Class id from StoreUtils, sent as "classId" in the encrypted params.
     */
    private String moocClassId;
    /**
     * Token from StoreUtils, passed unencrypted beside params and sign.
     */
    private String token;

    /**
     * Last reply from the server, set in onSuccess for any non-null reply, whatever its return
     * code; null until then.
     */
    private SchoolCustomBean schoolCustomBean;
    private TextView tv_text;
    /**
     * True while gridView2 is hidden or not yet filled; each tv_text tap that finds data flips it.
     */
    boolean collapsed = true;

    @Override
    protected int getContentViewResId() {
        return R.layout.schoolcustom_activity;
    }

    @Override
    protected void bindViews() {
        // The three values come from StoreUtils under fixed keys, so they reflect whatever an
        // earlier screen stored there.
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        moocClassId = StoreUtils.getProperty(context, "moocClassId");
        token = StoreUtils.getProperty(context, "token");
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_left.setOnClickListener(this);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        main_top_title.setText("学校定制");
        tv_text = findViewById(R.id.tv_text);
        tv_text.setOnClickListener(this);
        tv_school_name = findViewById(R.id.tv_school_name);
        listview_school = findViewById(R.id.listview_school);
        gridView = findViewById(R.id.gridView_file);
        gridView2 = findViewById(R.id.gridView_file2);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void getDateForService() {
        // The request starts here after the base class's own work, so the progress dialog opens
        // while the screen is being set up.
        super.getDateForService();
        getDataFromServer();

    }

    @Override
    protected void initListeners() {
        // gridView gets an adapter only after a "0" reply, so it has no items to tap before then
        // and schoolCustomBean is already filled when this runs.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SchoolCustomActivity.this, BookDetailActivityT.class);
                intent.putExtra("title",schoolCustomBean.getData().getPackageList().get(position).getCourseTitle());
                // The product id is turned into a String with + "" so the receiving activity reads
                // a String extra.
                intent.putExtra("courseId",schoolCustomBean.getData().getPackageList().get(position).getProductId()+"");
                intent.putExtra("courseCover", schoolCustomBean.getData().getPackageList().get(position).getCourseCover());
                // Package items send their mooc class start time as courseStartTime, while take
                // course items below send the take product start date under the same key.
                intent.putExtra("courseStartTime", schoolCustomBean.getData().getPackageList().get(position).getMoocClassStartCourseTime());
                startActivity(intent);
            }
        });

        // gridView2 is filled only after the toggle check for data, so a tap here can only reach a
        // loaded takeCourseList.
        gridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SchoolCustomActivity.this, BookDetailActivityT.class);
                intent.putExtra("title",schoolCustomBean.getData().getTakeCourseList().get(position).getCourseTitle());
                intent.putExtra("courseId", schoolCustomBean.getData().getTakeCourseList().get(position).getProductId()+"");
                intent.putExtra("courseCover", schoolCustomBean.getData().getTakeCourseList().get(position).getCourseCover());
                intent.putExtra("courseStartTime", schoolCustomBean.getData().getTakeCourseList().get(position).getTakeProductStartDate());
                startActivity(intent);
            }
        });
    }

    private void getDataFromServer() {
        // The dialog is closed in both onSuccess and onFailure, so every finished request removes
        // it.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("memberId", regNumber);
        paramsMap.put("classId", moocClassId);
        AESOperator mAesOperator = AESOperator.getInstance();
        // The map is encrypted as a whole, so memberId and classId travel only inside params.
        String params = mAesOperator.enc(paramsMap);
        // sign is the MD5 of the encrypted params followed by the sign key
        String sign = MD5Util.MD5Encode(params + "SIGN_KEY_PLACEHOLDER", "UTF-8");

        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mobile/school_custom/query/get_school_custom.mo" + "?params=" + params + "&sign=" + sign + "&token=" + token;

        RetrofitClient.getInstance(context).getApiService().getSchoolCustom(params, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<SchoolCustomBean>() {

                    @Override
                    public void onStart(Disposable d) {
                        // Each subscription is added to the base class's disposables, which holds
                        // it for the activity.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(SchoolCustomBean responseData) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        // A null reply closes the dialog and changes nothing else, not even
                        // schoolCustomBean.
                        if (responseData != null) {
                            schoolCustomBean = responseData;
                            // Only code "0" fills the views; "-10" goes to Utils.showTokenFail,
                            // and any other code shows the server's returnMsg as a toast.
                            if (schoolCustomBean.getReturnCode().equals("0")) {
                                gridView.setAdapter(new GridViewAdapter(SchoolCustomActivity.this,schoolCustomBean.getData().getPackageList()));
                                listview_school.setAdapter(new SchoolCustomAdapate(SchoolCustomActivity.this,schoolCustomBean.getData().getSchoolList()));
                                // Clearing the divider removes the ListView's default line between
                                // school rows.
                                listview_school.setDivider(null);
                                tv_school_name.setText(schoolCustomBean.getData().getSchoolName());

                            }else if (schoolCustomBean.getReturnCode().equals("-10")) {
                                Log.e(">>>>>>>>>","1222");
                                Utils.showTokenFail(context);
                            } else {
                                showToast(schoolCustomBean.getReturnMsg());
                            }
                        }

                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // A failed request only closes the dialog, with no message, and leaves the
                        // screen as it was.
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_top_left:
                // The top-left back button closes this screen.
                finish();
                break;

            case R.id.tv_text:

                // Before any response with data arrives the toggle shows a toast and leaves
                // collapsed as it is.
                if (schoolCustomBean == null || schoolCustomBean.getData() == null) {
                    showToast("亲,没有数据了");
                    return;
                }
                // Expanding builds a fresh GridViewAdapter2 each time, and it reads takeCourseList
                // from schoolCustomBean at that moment.
                if(collapsed){
                    gridView2.setAdapter(new GridViewAdapter2());
                    new GridViewAdapter2().notifyDataSetChanged();
                    gridView2.setVisibility(View.VISIBLE);
                    tv_text.setText("点击收起");
                    // setCompoundDrawables draws nothing without bounds, so each icon gets bounds
                    // equal to its minimum size before it is set on the right.
                    Drawable iconRight = getResources().getDrawable(R.drawable.icon_costom_more_lei);
                    iconRight.setBounds(0, 0, iconRight.getMinimumWidth(), iconRight.getMinimumHeight());
                    tv_text.setCompoundDrawables(null, null, iconRight, null);
                    collapsed = false;
                }else {
                      // Collapsing only hides gridView2 and keeps its adapter, and the next expand
                      // replaces it.
                      gridView2.setVisibility(View.GONE);
                    tv_text.setText("点击查看更多");
                    Drawable iconRight = getResources().getDrawable(R.drawable.icon_costom_more);
                    iconRight.setBounds(0, 0, iconRight.getMinimumWidth(), iconRight.getMinimumHeight());
                    tv_text.setCompoundDrawables(null, null, iconRight, null);
                    collapsed = true;
                }


                break;
            default:
                break;
        }
    }

    /**
     * Reads take course rows straight from schoolCustomBean on each call, so it may only be built
     * after the tv_text check has confirmed that data is present.
     */
    private class GridViewAdapter2 extends BaseAdapter {
        @Override
        public int getCount() {
            return schoolCustomBean.getData().getTakeCourseList().size();
        }

        @Override
        public Object getItem(int position) {
            // Items and ids are not used by this screen; the click handler on gridView2 reads
            // schoolCustomBean by position instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder vh;
            // New views are inflated and their children found once, then stored in a ViewHolder
            // tag so recycled views skip the lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.myschool_list_item, null);
                vh = new ViewHolder();
                vh.text_num = (TextView) convertView.findViewById(R.id.text_num);
                // text_num is hidden only when the view is inflated, and since no other code here
                // shows it, recycled views keep it hidden.
                vh.text_num.setVisibility(View.GONE);
                vh.book_img = (ImageView) convertView.findViewById(R.id.book_img);
                vh.tv_book_name = (TextView) convertView.findViewById(R.id.tv_book_name);
                vh.textView_time = (TextView) convertView.findViewById(R.id.textView_time);
                vh.tv_text1 = (TextView) convertView.findViewById(R.id.tv_text1);
                vh.tv_text2 = (TextView) convertView.findViewById(R.id.tv_text2);
                vh.tv_text3 = (TextView) convertView.findViewById(R.id.tv_text3);

                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            ImageLoader.getInstance().displayImage(schoolCustomBean.getData().getTakeCourseList().get(position).getCourseCover(), vh.book_img);
            vh.tv_book_name.setText("《" + schoolCustomBean.getData().getTakeCourseList().get(position).getCourseTitle() + "》");
            vh.textView_time.setText(schoolCustomBean.getData().getTakeCourseList().get(position).getTakeProductStartDate());
            // The keyword count decides the tags: 0 hides both, 1 shows only tv_text1, exactly 2
            // shows both, and 3 or more shows only the first, because the inner test checks for
            // size == 2.
            if (schoolCustomBean.getData().getTakeCourseList().get(position).getTagKeywords().size() == 0) {
                vh.tv_text1.setVisibility(View.INVISIBLE);
                vh.tv_text2.setVisibility(View.INVISIBLE);
            }

            if (schoolCustomBean.getData().getTakeCourseList().get(position).getTagKeywords().size() != 0) {
                vh.tv_text1.setVisibility(View.VISIBLE);
                // + "" turns each keyword into text whatever its type.
                vh.tv_text1.setText(schoolCustomBean.getData().getTakeCourseList().get(position).getTagKeywords().get(0) + "");
                if (schoolCustomBean.getData().getTakeCourseList().get(position).getTagKeywords().size() == 2) {
                    vh.tv_text2.setVisibility(View.VISIBLE);
                    vh.tv_text2.setText(schoolCustomBean.getData().getTakeCourseList().get(position).getTagKeywords().get(1) + "");
                } else {
                    vh.tv_text2.setVisibility(View.INVISIBLE);
                }
            }


            // States "1" to "5" each set a label and background, with "1" and "3" sharing the
            // apply background and "2" and "5" sharing the nostart one; any other state leaves
            // tv_text3 as it was.
            if (schoolCustomBean.getData().getTakeCourseList().get(position).getCourseState().equals("1")) {
                vh.tv_text3.setText("已报名");
                vh.tv_text3.setBackgroundResource(R.drawable.icon_costom_apply);
            }
            if (schoolCustomBean.getData().getTakeCourseList().get(position).getCourseState().equals("2")) {
                vh.tv_text3.setText("已经报满");
                vh.tv_text3.setBackgroundResource(R.drawable.icon_costom_nostart);
            }
            if (schoolCustomBean.getData().getTakeCourseList().get(position).getCourseState().equals("3")) {
                vh.tv_text3.setText("未开始报名");
                vh.tv_text3.setBackgroundResource(R.drawable.icon_costom_apply);
            }
            if (schoolCustomBean.getData().getTakeCourseList().get(position).getCourseState().equals("4")) {
                vh.tv_text3.setText("正在报名");
                vh.tv_text3.setBackgroundResource(R.drawable.icon_costom_reading);
            }
            if (schoolCustomBean.getData().getTakeCourseList().get(position).getCourseState().equals("5")) {
                vh.tv_text3.setText("已结束报名");
                vh.tv_text3.setBackgroundResource(R.drawable.icon_costom_nostart);
            }
            return convertView;
        }

        /**
         * Holds the child views of one row so getView can reuse them after the first inflation.
         */
        class ViewHolder {
            View view;
            ImageView book_img;
            TextView tv_book_name, textView_time, text_num;
            TextView tv_text1;
            TextView tv_text2;
            TextView tv_text3;

        }
    }


}
