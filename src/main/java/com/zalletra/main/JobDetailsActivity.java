/*
 * Shows the correction details for one student assignment, whose id arrives in the launching
 * intent. getDateForService sends a signed GET request built from the encrypted member and job ids
 * and the stored token, and parseDate fills the list header (remark, review date, star grade,
 * score badge, class, title and up to two tag-group grids). It also gives the list a PgAdapter of
 * corrected-image rows. parseDate collects each non-empty correctCanvas value into
 * correctCanvasList, which the bt_click button passes to ImageScaleActivity. onResume fills the
 * student name and avatar from stored preferences.
 */
package com.zalletra.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.adapters.PgAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResponsePingGaiBean;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobDetailsActivity extends BaseActivity {
    private ImageButton main_top_left;
    private TextView main_top_title;
    /**
     * Header views; apart from the title bar and list, they live in headView, so they must be
     * looked up there rather than through the activity.
     */
    private TextView text_mingshi, stu_shijian, imageView3, stu_name, stu_xuexiao, text_book_name,
            stu_wangzhi, text1, text2;
    private RatingBar rd_xiaohonghua;
    private ListView listview;
    private CircleImageView img_head;
    private GridView listview_ke, listview_zhu;
    private Button bt_click;
    /**
     * Tag lists of the first and second tag groups; they are filled only when the response has
     * exactly one or exactly two groups.
     */
    private List<ResponsePingGaiBean.DataBean.TagTypeGroupListBean.TagTypesBean> listll;
    private List<ResponsePingGaiBean.DataBean.TagTypeGroupListBean.TagTypesBean> listlll;

    /**
     * Non-empty correctCanvas values from the image results, in response order, handed to
     * ImageScaleActivity under the key "imageUrl1".
     */
    private ArrayList<String> correctCanvasList = new ArrayList<>();

    /**
     * Screen size in pixels read in bindViews; w is passed to PgAdapter when the list is filled.
     */
    private int w, h;
    private float r;
    private LinearLayout ly_out, rl_rayout, headView;
    private RelativeLayout layout_ly, rl_layout_one;

    private String moocStudentJobId;
    private String memberId;
    private String token;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        moocStudentJobId = getIntent().getStringExtra("moocStudentJobId");
    }

    @Override
    protected int getContentViewResId() {
        // The member id and token are read once here, and getALLBookDataFromServer uses them to
        // build the request.
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        return R.layout.jobdetails_activity;
    }


    @Override
    protected void bindViews() {
        w = getWindowManager().getDefaultDisplay().getWidth();
        h = getWindowManager().getDefaultDisplay().getHeight();
        r = (float) w / h;
        // The header is inflated with no parent and added with addHeaderView, so it scrolls with
        // the image rows.
        headView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.job_detail_current_list_head, null);

        main_top_title = (TextView) findViewById(R.id.main_top_title);
        main_top_title.setText("作品详情");
        main_top_left = (ImageButton) this.findViewById(R.id.main_top_left);
        main_top_left.setOnClickListener(this);
        listview = (ListView) findViewById(R.id.listview);
        text_mingshi = (TextView) headView.findViewById(R.id.text_mingshi);
        rd_xiaohonghua = (RatingBar) headView.findViewById(R.id.rd_xiaohonghua);
        stu_shijian = (TextView) headView.findViewById(R.id.stu_shijian);
        imageView3 = (TextView) headView.findViewById(R.id.imageView3);//，是得分
        stu_name = (TextView) headView.findViewById(R.id.stu_name);
        stu_xuexiao = (TextView) headView.findViewById(R.id.stu_xuexiao);
        text_book_name = (TextView) headView.findViewById(R.id.text_book_name);
        stu_wangzhi = (TextView) headView.findViewById(R.id.stu_wangzhi);
        img_head = (CircleImageView) headView.findViewById(R.id.img_head);
        ly_out = (LinearLayout) headView.findViewById(R.id.ly_out);
        rl_rayout = (LinearLayout) headView.findViewById(R.id.rl_rayout);


        listview_ke = (GridView) headView.findViewById(R.id.listview_ke);
        listview_zhu = (GridView) headView.findViewById(R.id.listview_zhu);
        text1 = (TextView) headView.findViewById(R.id.text1);
        text2 = (TextView) headView.findViewById(R.id.text2);
        bt_click = (Button) headView.findViewById(R.id.bt_click);
        bt_click.setOnClickListener(this);
        // The header is attached before any adapter is set, and parseDate later sets the adapter
        // on this list.
        listview.addHeaderView(headView);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        getALLBookDataFromServer();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume relies on stu_name and img_head having been bound in bindViews; the avatar is
        // loaded only when a non-empty image path is stored.
        String nickName = StoreUtils.getProperty(context, "user");
        stu_name.setText("学生:" + nickName);
        String path = StoreUtils.getProperty(context, "tupianlujin");
        if (path != null && !path.equals("")) {
            ImageLoader.getInstance().displayImage(path, img_head);
        }
    }


    /**
     * Converts dp to pixels and rounds halves up for positive values; for example 7 dp at density
     * 1.5 gives 10.5 + 0.5 = 11.0, which is cast to 11.
     */
    public int dp2Px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private DialogProgressHelper dialogProgressHelper;

    private void getALLBookDataFromServer() {


        // The progress dialog is kept in a field so that both callbacks can close it.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(this, null);
        Map<String, String> mapParams = new HashMap<String, String>();
        mapParams.put("moocStudentJobId", moocStudentJobId);
        mapParams.put("memberId", memberId);

        AESOperator.getInstance();
        // Only the encrypted form of the two ids goes into the URL, and the sign is the MD5 of
        // that ciphertext plus a fixed suffix, so the server can check the params value.
        String ensc = AESOperator.enc(mapParams);
        String sign = MD5Util.MD5Encode(ensc + "YOUR_SIGN_SALT", "UTF-8");//签名
        String jobDetailsUrlHead = ServiceUtilsNew.SERVICE_HOME_ADDR + "/v1/mooc_student_job_correct/getStudentJobCorrectDetail.mo?";
        String jobDetailsUrlTail = jobDetailsUrlHead + "params=" + ensc + "&sign=" + sign + "&token=" + token;


        // Only the URL prefix is logged, not the params, sign or token.
        LogUtil.e("www", jobDetailsUrlHead);
        HttpUtils http = new HttpUtils();
        // httpHandler holds the pending request and is set back to null when the request fails or
        // a non-empty body is parsed.
        httpHandler = http.send(HttpRequest.HttpMethod.GET, jobDetailsUrlTail, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);

                LogUtil.e("!!!!!!!mereeee!!!!!!!!!!!!>>>>", responseInfo.result.toString());

                // An empty body is not parsed, and the dialog has already been closed.
                if (!responseInfo.result.equals("")) {
                    parseDate(responseInfo.result);//解析数据
                    httpHandler = null;
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                Toast.makeText(JobDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
                httpHandler = null;
            }
        });
    }


    /**
     * Acts only on a parsed bean with return code "0" (fills the screen) or "-10" (token expired,
     * handled by Utils.showTokenFail); for other codes nothing is shown.
     */
    private void parseDate(String result) {
        if (!result.equals("")) {
            ResponsePingGaiBean resP = JsonUtil.parseJsonToBean(result, ResponsePingGaiBean.class);
            if (resP != null) {
                if (resP.getReturnCode().equals("0")) {
                    // A missing image list is replaced with an empty one so that PgAdapter always
                    // gets a list and the header still shows.
                    if (resP.getData().getImgCorrectListResult() == null) {
                        resP.getData().setImgCorrectListResult(new ArrayList<ResponsePingGaiBean.DataBean.ImgCorrectListResultBean>());
                    }
                    PgAdapter adapter = new PgAdapter(this, resP.getData().getImgCorrectListResult(), w);
                    listview.setAdapter(adapter);
                    text_mingshi.setText(resP.getData().getRemarkContent());
                    if ((resP.getData().getImgCorrectListResult() != null && resP.getData().getImgCorrectListResult().size() != 0)) {
                        for (int i = 0; i < resP.getData().getImgCorrectListResult().size(); i++) {
                            String correctCanvas = resP.getData().getImgCorrectListResult().get(i).getCorrectCanvas();
                            if (correctCanvas != null && !"".equals(correctCanvas)) {
                                correctCanvasList.add(correctCanvas);
                            }
                        }
                    }
                    if (resP.getData().getTagTypeGroupList() != null) {
                        // The grade string becomes the star rating, for example "4" gives 4.0
                        // stars; this happens only when the tag group list is present.
                        rd_xiaohonghua.setRating(Float.valueOf(resP.getData().getGrade()));
                        if (resP.getData().getTagTypeGroupList() != null && resP.getData().getTagTypeGroupList().size() > 0) {
                            // Exactly one group fills listll and text1, and exactly two groups
                            // also fill listlll and text2; with three or more groups neither
                            // branch runs and no grid is filled.
                            if (resP.getData().getTagTypeGroupList().size() == 1) {
                                listll = resP.getData().getTagTypeGroupList().get(0).getTagTypes();
                                text1.setText(resP.getData().getTagTypeGroupList().get(0).getTagTypeGroupName());
                            } else if (resP.getData().getTagTypeGroupList().size() == 2) {
                                listll = resP.getData().getTagTypeGroupList().get(0).getTagTypes();
                                listlll = resP.getData().getTagTypeGroupList().get(1).getTagTypes();
                                text1.setText(resP.getData().getTagTypeGroupList().get(0).getTagTypeGroupName());
                                text2.setText(resP.getData().getTagTypeGroupList().get(1).getTagTypeGroupName());
                            }

                            // layout_ly and rl_rayout are made visible before the adapter is set,
                            // and rl_rayout is hidden again if the first group has no tags.
                            if (resP.getData().getTagTypeGroupList().size() == 1) {
                                layout_ly = (RelativeLayout) headView.findViewById(R.id.layout_ly);
                                layout_ly.setVisibility(View.VISIBLE);
                                rl_rayout.setVisibility(View.VISIBLE);
                                KeGuanAdapter adapter2 = new KeGuanAdapter(listll);
                                listview_ke.setAdapter(adapter2);
                                adapter2.notifyDataSetChanged();
                                if (listll == null || listll.size() == 0) {
                                    rl_rayout.setVisibility(View.GONE);
                                }
                            } else if (resP.getData().getTagTypeGroupList().size() == 2) {
                                layout_ly = (RelativeLayout) headView.findViewById(R.id.layout_ly);
                                layout_ly.setVisibility(View.VISIBLE);
                                rl_rayout.setVisibility(View.VISIBLE);
                                KeGuanAdapter adapter2 = new KeGuanAdapter(listll);
                                listview_ke.setAdapter(adapter2);
                                adapter2.notifyDataSetChanged();

                                // The second group's grid and row are handled the same way, and
                                // rl_layout_one is hidden when listlll is null or empty.
                                rl_layout_one = (RelativeLayout) headView.findViewById(R.id.rl_layout_one);
                                rl_layout_one.setVisibility(View.VISIBLE);
                                KeGuanAdapter adapter1 = new KeGuanAdapter(listlll);
                                listview_zhu.setAdapter(adapter1);
                                adapter1.notifyDataSetChanged();

                                if (listll == null || listll.size() == 0) {
                                    rl_rayout.setVisibility(View.GONE);
                                }
                                if (listlll == null || listlll.size() == 0) {
                                    rl_layout_one.setVisibility(View.GONE);
                                }

                            }
                        }
                    }
                    stu_shijian.setText("批阅时间: " + resP.getData().getRemarkDate());
                    // The score string is appended to "" so that setText gets a String; the same
                    // string is parsed below to pick the badge.
                    imageView3.setText(resP.getData().getScrots() + "");
                    imageView3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                    // The badge is chosen by 10-point bands from 50 upward. For example "87" falls
                    // in the 80 band and gets tu_pigai_80, and "92" gets tu_pigai_95. Below 50 it
                    // is tu_pigai_55, the lowest badge.
                    if (Integer.parseInt(resP.getData().getScrots()) >= 100) {
                        imageView3.setBackgroundResource(R.drawable.tu_pigai_100);
                    } else if (Integer.parseInt(resP.getData().getScrots()) >= 90) {
                        imageView3.setBackgroundResource(R.drawable.tu_pigai_95);
                    } else if (Integer.parseInt(resP.getData().getScrots()) >= 80) {
                        imageView3.setBackgroundResource(R.drawable.tu_pigai_80);
                    } else if (Integer.parseInt(resP.getData().getScrots()) >= 70) {
                        imageView3.setBackgroundResource(R.drawable.tu_pigai_70);
                    } else if (Integer.parseInt(resP.getData().getScrots()) >= 60) {
                        imageView3.setBackgroundResource(R.drawable.tu_pigai_60);
                    } else if (Integer.parseInt(resP.getData().getScrots()) >= 50) {
                        imageView3.setBackgroundResource(R.drawable.tu_pigai_55);
                    } else {
                        imageView3.setBackgroundResource(R.drawable.tu_pigai_55);
                    }
                    stu_xuexiao.setText("年级:" + resP.getData().getMoocClassName() + "");
                    text_book_name.setText("作业标题:" + resP.getData().getTitle());
                    stu_wangzhi.setText("来源:www.homework-site.example");
                } else if (resP.getReturnCode().equals("-10")) {//token 过了有效期
                    Log.e(">>>>>>>>>", "1222");
                    Utils.showTokenFail(this);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.bt_click:
                // The collected canvas URLs travel as a string ArrayList extra; if no image had a
                // correctCanvas value, the list is empty.
                Intent intent = new Intent(this, ImageScaleActivity.class);
                intent.putStringArrayListExtra("imageUrl1", correctCanvasList);
                startActivity(intent);
                break;

        }
    }


    /**
     * Grid adapter for one tag group; each cell shows a tag name and its level as stars.
     */
    class KeGuanAdapter extends BaseAdapter {

        private List<ResponsePingGaiBean.DataBean.TagTypeGroupListBean.TagTypesBean> list;

        public KeGuanAdapter(List<ResponsePingGaiBean.DataBean.TagTypeGroupListBean.TagTypesBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null tag list gives a count of 0, so the grid stays empty instead of failing.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            // Inflated cells keep their ViewHolder in the view tag, so recycled cells skip the
            // findViewById lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(JobDetailsActivity.this).inflate(R.layout.keguanitem, null);
                viewHolder = new ViewHolder();
                viewHolder.name = (TextView) convertView.findViewById(R.id.text_name);
                viewHolder.xing = (RatingBar) convertView.findViewById(R.id.rb_xingxing);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.name.setText(list.get(position).getTagTypeName());
            // The tag level string is parsed as a float; for example "3.5" gives three and a half
            // stars.
            viewHolder.xing.setRating(Float.parseFloat(list.get(position).getTagLevel()));

            return convertView;
        }
    }

    static class ViewHolder {
        TextView name;
        RatingBar xing;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the base teardown, the content view is replaced with the view_null layout.
        super.setContentView(R.layout.view_null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event (repeat count 0) calls finish; the event is still passed to
        // the base class in every case.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }


}
