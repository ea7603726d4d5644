/*
 * Shows a paged list of courses loaded from a server, with pull-up loading of further pages and a
 * tap that opens a course detail screen. The BaseActivity hooks supply the layout, bind the views,
 * and call getDataFromServer for the first page. Each successful response appends its course
 * entries to list and rebuilds the adapter over that shared list. pageNum is raised by
 * onFooterRefresh before a request and lowered again whenever a page fails, arrives empty or
 * cannot be parsed, so the next pull retries the same page. onFooterRefresh decides whether to
 * request another page by reading the last parsed response in myenergBean.
 */
package com.zalletra.main;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.base.BaseActivity;
import com.zalletra.bean.HotActivityBean;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.PullToRefreshView;

import java.util.ArrayList;

public class HotActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    private ImageButton main_top_left;
    private ListView listview;
    /**
     * Accumulates entries across pages. Nothing in this class clears it, so every successful page
     * is appended after the earlier ones.
     */
    private ArrayList<HotActivityBean.DataEntity.CourseListEntity> list=new ArrayList<>();
    private String regNumber;
    private DialogProgressHelper dialogProgressHelper;
    /**
     * The last response that parsed. While it is null no page has loaded, and onFooterRefresh
     * starts over from page one.
     */
    private HotActivityBean  myenergBean;
    /**
     * One-based number of the page being requested or last loaded.
     */
    private int pageNum=1;
    private PullToRefreshView main_pull_refresh_view;
    private boolean refresh;

    @Override
    protected int getContentViewResId() {
        // Also loads KEY_REG_NUMBER from storage into regNumber before returning the layout id.
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        return R.layout.hotactivity;
    }

    @Override
    protected void bindViews() {
        main_top_left= (ImageButton) findViewById(R.id.main_top_left);
        main_top_left.setOnClickListener(this);
        listview= (ListView) findViewById(R.id.list_view);
        // A transparent selector removes the pressed highlight from rows.
        listview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        main_pull_refresh_view= (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
        // This activity handles both pull directions: the header and the footer.
        main_pull_refresh_view.setOnHeaderRefreshListener(this);
        main_pull_refresh_view.setOnFooterRefreshListener(this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        getDataFromServer();
    }

    @Override
    protected void initListeners() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = null;
                // The detail screen is chosen by device type, and both targets receive the same
                // extras below.
                if(Utils.isPad(HotActivity.this)){
                    LogUtil.e("wooooo","我是pad");
                    intent = new Intent(HotActivity.this, BookDetailActivityTPad.class);
                }else {
                    LogUtil.e("wooooo","我是phone");
                    intent = new Intent(HotActivity.this, BookDetailActivityT.class);
                }

                // Any non-negative position passes this test, so every tapped row opens the detail
                // screen with that course's fields taken from list.
                if (position > 0 || position == 0) {
                    HotActivityBean.DataEntity.CourseListEntity allClassbean = list.get(position);
                    intent.putExtra("title",allClassbean.getCourseTitle());
                    intent.putExtra("courseId",allClassbean.getProductId());
                    intent.putExtra("courseCover",allClassbean.getCourseCover());//图片
                    intent.putExtra("courseStartTime",allClassbean.getCourseStartTime());//开课时间
                    intent.putExtra("courseGradeGroup",allClassbean.getCourseGradeGroup());//年级
                    intent.putExtra("isStart",allClassbean.getIsStart());

                    // Records an analytics event labelled with the course title before the detail
                    // screen starts.
                    StatService.onEvent(context,"jingdandaodu_item","经典导读-书名-"+allClassbean.getCourseTitle(),1);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_top_left:
                finish();
                break;
        }
    }

    private void getDataFromServer() {
        // The dialog is kept in a field so that both callbacks can close it.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(HotActivity.this, null);
        String url = "";
        HttpUtils httpUtils = new HttpUtils();
        // Limits how long the xUtils cache may reuse a GET response to 200 milliseconds.
        httpUtils.configCurrentHttpCacheExpiry(200);
        httpHandler = httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                // The dialog is closed and the footer spinner stopped before the body is examined,
                // so every success path ends the loading state.
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                main_pull_refresh_view.onFooterRefreshComplete();
                String respose = responseInfo.result.toString();
                // An empty body shows the same toast as a network failure.
                if(respose==null||respose.equals("")){
                    Toast.makeText(context, "网络不给力！请稍后重试", Toast.LENGTH_SHORT).show();
                }else{

                    // This exact error body leaves the list unchanged and shows the failure message.
                    if (respose.equals("{\"error\":-1}")) {
                        // Rolls the page back so the next pull retries it. For example, if loading
                        // page 3 fails, pageNum returns to 2, and the next pull raises it to 3
                        // again.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        Toast.makeText(context, "网络不给力！请稍后重试", Toast.LENGTH_SHORT).show();
                    }else {
                        // A null parse result rolls the page back in the same way as an error body
                        // does.
                        HotActivityBean bean = JsonUtil.parseJsonToBean(respose, HotActivityBean.class);
                        if (bean != null) {
                            myenergBean = bean;
                            // An empty course list means there was nothing past the previous page,
                            // so pageNum is rolled back instead of appending.
                            if (myenergBean.getData().getCourseList().size() > 0) {
                                list.addAll(myenergBean.getData().getCourseList());
                                if (myenergBean != null) {
                                    // A fresh adapter is set for every page.
                                    // setSelection((pageNum-1)*10) then scrolls to the first row
                                    // of the new page, assuming ten entries per page: page 3
                                    // scrolls to index 20.
                                    MyLoveAdapter mylove=new MyLoveAdapter();
                                    listview.setAdapter(mylove);
                                    listview.setSelection((pageNum-1)*10);
                                    mylove.notifyDataSetChanged();
                                    httpHandler = null;
                                }
                            } else if (pageNum > 1) {
                                pageNum--;
                            }
                        } else if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                }
            }
            @Override
            public void onFailure(HttpException e, String s) {
                // Failure does the same cleanup as success, rolls back pageNum, and shows the
                // toast.
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                main_pull_refresh_view.onFooterRefreshComplete();
                if (pageNum > 1) {
                    pageNum--;
                }
                Toast.makeText(context, "网络不给力！请稍后重试", Toast.LENGTH_SHORT).show();
                httpHandler = null;
            }
        });
    }

    /**
     * The adapter reads the outer list directly. getItem and getItemId return placeholders, so
     * callers must use list.get(position), as the click listener does.
     */
    private class MyLoveAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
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
            ViewHolder holder = null;
            // Inflates and looks up the subviews only for new rows; a recycled row gets its cached
            // holder back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.hotactivity_item, null);
                holder = new ViewHolder();
                holder.tv_time= (TextView) convertView.findViewById(R.id.tv_time);
                holder.allbook_img= (ImageView) convertView.findViewById(R.id.allbook_img);
                holder.tv_allbook_nameId= (TextView) convertView.findViewById(R.id.tv_allbook_nameId);
                holder.text_xue= (TextView) convertView.findViewById(R.id.text_xue);
                holder.tv_biao= (TextView) convertView.findViewById(R.id.tv_biao);
                holder.tv_biao1= (TextView) convertView.findViewById(R.id.tv_biao1);
                holder.tv_biao2= (TextView) convertView.findViewById(R.id.tv_biao2);
                holder.iv_tupian= (ImageView) convertView.findViewById(R.id.iv_tupian);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Only an exact empty vid hides iv_tupian. A null vid leaves it visible.
            if("".equals(list.get(position).getVid())){
                holder.iv_tupian.setVisibility(View.GONE);
            }else {
                holder.iv_tupian.setVisibility(View.VISIBLE);
            }
            ImageLoader.getInstance().displayImage(list.get(position).getCourseCover(), holder.allbook_img);
            holder.tv_allbook_nameId.setText("《"+list.get(position).getCourseTitle()+"》");
            holder.text_xue.setText(list.get(position).getCourseGradeGroup());//年级
            holder.tv_time.setText("开课时间:"+list.get(position).getCourseStartTime());//开课时间


            //课程标签
            if(list.get(position).getCourseTag() != null ){
                if(list.get(position).getCourseTag().size() == 1 ){
                    holder.tv_biao.setText(list.get(position).getCourseTag().get(0));
                    holder.tv_biao.setVisibility(View.VISIBLE);
                    holder.tv_biao1.setVisibility(View.GONE);
                    holder.tv_biao2.setVisibility(View.GONE);
                }else if(list.get(position).getCourseTag().size() == 2 ){
                    holder.tv_biao.setText(list.get(position).getCourseTag().get(0));
                    holder.tv_biao1.setText(list.get(position).getCourseTag().get(1));
                    holder.tv_biao1.setVisibility(View.VISIBLE);
                    holder.tv_biao.setVisibility(View.VISIBLE);
                    holder.tv_biao2.setVisibility(View.GONE);
                }else if (list.get(position).getCourseTag().size() ==3 ){
                    holder.tv_biao.setText(list.get(position).getCourseTag().get(0));
                    holder.tv_biao1.setText(list.get(position).getCourseTag().get(1));
                    holder.tv_biao2.setText(list.get(position).getCourseTag().get(2));
                    holder.tv_biao1.setVisibility(View.VISIBLE);
                    holder.tv_biao.setVisibility(View.VISIBLE);
                    holder.tv_biao2.setVisibility(View.VISIBLE);
                }else if(list.get(position).getCourseTag().size() == 0 ){
                    holder.tv_biao1.setVisibility(View.GONE);
                    holder.tv_biao2.setVisibility(View.GONE);
                    holder.tv_biao.setVisibility(View.GONE);
                }
            }

            return convertView;
        }

        class ViewHolder {
            ImageView allbook_img,iv_tupian;
            TextView tv_allbook_nameId,text_xue,tv_biao,tv_biao1,tv_biao2,tv_time;
        }
    }
    /**
     * pageNum is raised first and then checked against getPageData(). For example, with pageData
     * 3, going from page 2 to 3 gives 2 < 3, so page 3 is fetched; going from 3 to 4 gives 3 < 3,
     * which is false, so the request is skipped.
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        pageNum++;
        if (myenergBean == null) {
            pageNum = 1;
            getDataFromServer();
        } else if (pageNum - 1 < myenergBean.getData().getPageData()) {
            getDataFromServer();
        } else {
            // No request is made on this path, so the footer spinner is stopped here rather than
            // in a callback.
            Toast.makeText(context, "没有更多数据了",Toast.LENGTH_SHORT).show();
            main_pull_refresh_view.onFooterRefreshComplete();
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A header pull only sets refresh and ends the spinner immediately; it neither reloads nor
        // clears list.
        refresh = true;
        main_pull_refresh_view.onHeaderRefreshComplete();
    }
}
