/*
 * Shows one member's timeline on a tablet: a list on one side and a FusDetFragmentPad with the
 * detail of the selected entry on the other. In onCreate the "typepad" extra picks the mode. Mode
 * 0 fetches pages from the server through getYSDataFromServer, which builds an AES-encrypted and
 * MD5-signed GET URL and, on success, rebuilds the adapter over jobListBeans. Mode 1 shows a list
 * and fragment ids passed in the intent. The fragment reports likes and comments back through
 * setZanAndPl, which patches the entry at selPos.
 */
package com.zalletra.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.adapters.FusionAdapterSon;
import com.zalletra.beanNew.ResMeFusionResultBean;
import com.zalletra.beanNew.ResTimeLineBean;
import com.zalletra.fragment.FusDetFragmentPad;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FusionDetailOOActivityPad extends FragmentActivity implements FusDetFragmentPad.FusDetFragmentPadListener,
        View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    private LinearLayout headView;
    /**
     * Static, so it is shared by every instance; onCreate reads it from stored preferences before
     * initView puts it in the header.
     */
    private static String nickName;
    /*后台接口需要的参数*/
    private String regNumber;
    private String token;
    private int pageNum = 1;
    private DialogProgressHelper dialogProgressHelper;
    /*后台接口需要的参数*/
    private ListView listView, listview_class;
    private View view;
    private static Context context;
    /**
     * Backs the adapter and is indexed by selPos and the click handler; a first-page load replaces
     * the reference, while loading more appends to it.
     */
    private List<ResTimeLineBean> jobListBeans = new ArrayList<ResTimeLineBean>();
    /**
     * Holds the data of the last successful response; on a first-page load it becomes jobListBeans
     * itself.
     */
    private List<ResTimeLineBean> responseJoblist=new ArrayList<ResTimeLineBean>();
    /**
     * Whose timeline is shown; it is compared with regNumber to decide whether the header comes
     * from the user's stored profile or from the first fetched entry.
     */
    private String authorMemberId="";
    /*标题栏*/
    private TextView title_name;
    private ImageView img_title;
    private TextView main_tv_title;

    protected ImageView img_blankpage;
    private ImageButton main_img_left;
    /*标题栏*/
    protected ImageView img_phone;
    private ArrayList<ArrayList<HashMap<String, Object>>> mArrayList;
    /**
     * Base request URL; the encrypted params, sign and token are appended to it, and in mode 1 the
     * intent's padUrl replaces it.
     */
    private String url;
    public String playMsgId;
    private PullToRefreshView main_pull_refresh;

    private int type = 0;//0 从服务器加载列表，1 使用传入的列表
    private String padUrl;
    private String authorMemberIdPad;
    private String timelineIdPad;
    /**
     * Index into jobListBeans, not counting the header row, of the entry whose detail fragment is
     * open; setZanAndPl updates this entry.
     */
    protected int selPos = 0;
    /**
     * While true, the first successful load opens the detail of entry 0; mode 1 clears it because
     * the intent already names the entry to show.
     */
    private boolean isFistOpen = true;
    private FusionAdapterSon adapter;
    private RelativeLayout rel_type;
    private String myResult = null;
    /**
     * List row to scroll to after a load; row 0 is the header view.
     */
    private int selItem = 0;
    private boolean refresh;
    private String urlDate = null;
    private ResMeFusionResultBean fusionlistBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fusion_detail_pad);

        regNumber = StoreUtils.getProperty(this, "KEY_REG_NUMBER");
        // Kept in a static field so showJianpan can reach an input method service; onDestroy
        // clears it.
        context = FusionDetailOOActivityPad.this;
        token = StoreUtils.getProperty(context, "token");
        // The nickname must be read before initView, which writes it into the header title.
        nickName = StoreUtils.getProperty(context, "user");

        authorMemberId = getIntent().getStringExtra("memberId");
        type = getIntent().getIntExtra("typepad", 0);

        // The header must be inflated before initView, because initView looks up title_name and
        // img_title inside it and adds it to the list.
        headView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.fusion_list_head_pad, null);
        // Built before initView, which may already load the stored avatar with these options; a
        // gray placeholder stands in while loading, on failure and for an empty URI.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
                .showImageOnFail(R.drawable.tu_zhanweitu_houzi_gray)
                .showImageOnLoading(R.drawable.tu_zhanweitu_houzi_gray)
                .showImageForEmptyUri(R.drawable.tu_zhanweitu_houzi_gray)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        initView();

        url = ServiceUtilsNew.SERVICE_MSG_ADDR + "v1/mobile/timeline/query/get_memberid_timeline.mo?params=";
        // Mode 1 needs no network call: it shows the passed list and opens the fragment for the
        // passed author and timeline ids. Any other value except 0 leaves the list empty.
        if (type == 1) {
            isFistOpen = false;
            selPos = getIntent().getIntExtra("selPos", 0);
            authorMemberIdPad = getIntent().getStringExtra("authorMemberId");
            timelineIdPad = getIntent().getStringExtra("timelineId");
            padUrl = getIntent().getStringExtra("padUrl");
            url = padUrl;
            jobListBeans = getIntent().getParcelableArrayListExtra("jobListBeans");
            adapter = new FusionAdapterSon(jobListBeans, context, regNumber, token,1);
            listView.setAdapter(adapter);
            listView.setSelection(0);
            adapter.notifyDataSetChanged();

            FusDetFragmentPad fusionDetailFragment = new FusDetFragmentPad();
            Bundle bundle = new Bundle();
            // The "" prefix turns a missing extra into the text "null" rather than a null
            // argument.
            bundle.putString("authorMemberId", "" + authorMemberIdPad);
            bundle.putString("timelineId", "" + timelineIdPad);
            bundle.putString("ooPadType", "1");
            fusionDetailFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fusionDetailFragment).commit();
        } else if (type == 0) {
            // Mode 0 shows a progress dialog and loads the first page; the first successful
            // response then opens the detail of entry 0.
            initData();
        }
    }

    private void initData() {
        jobListBeans.clear();
        // The dialog is closed in both callbacks of the request started on the next line.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        getYSDataFromServer(0);
    }

    private void initView() {

        img_blankpage = (ImageView) findViewById(R.id.img_blankpage);
        img_blankpage.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.shiguangzhou_blank_page));
        img_phone = (ImageView) findViewById(R.id.img_phone);
        img_phone.setVisibility(View.GONE);
        main_img_left = (ImageButton) findViewById(R.id.main_img_left);
        main_tv_title = (TextView) findViewById(R.id.main_tv_title);
        main_img_left.setOnClickListener(this);

        rel_type = (RelativeLayout) findViewById(R.id.rel_type);
        rel_type.setVisibility(View.GONE);

        title_name = (TextView) headView.findViewById(R.id.title_name);
        title_name.setText("" + nickName);
        img_title = (ImageView) headView.findViewById(R.id.img_title);
        // equals is called on authorMemberId, so the "memberId" extra must be present. When the
        // viewer owns the timeline, the avatar, name and title come from stored preferences
        // instead of from fetched data.
        if (authorMemberId.equals("" + regNumber)) {
            String share = StoreUtils.getProperty(this, "tupianlujin");
            // No stored avatar path leaves the placeholder in place.
            if (share == null || share.equals("")) {
            } else {
                ImageLoader.getInstance().displayImage(share, img_title, options);
            }
            title_name.setText("" + StoreUtils.getProperty(this, "user"));
            main_tv_title.setText(StoreUtils.getProperty(this, "user") + "的时光轴");
        }
        listView = (ListView) findViewById(R.id.listView);
        listView.addHeaderView(headView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
              public void onItemClick(AdapterView<?> parent, View view, int position,
                                      long id) {
                // position 0 is the header view
                if (position > 0) {
                    // Subtracting one maps the list position to a jobListBeans index, since the
                    // header takes row 0; position 3, for example, opens entry 2.
                    selPos = position - 1;
                    adapter.setSelection(selPos);
                    showDetailFragment(position - 1);
                }
              }
        });

        main_pull_refresh = (PullToRefreshView) findViewById(R.id.main_pull_refresh);
        main_pull_refresh.setOnHeaderRefreshListener(this);
        main_pull_refresh.setOnFooterRefreshListener(this);
    }

    /**
     * Replaces whatever fragment is in the detail container with a new one built for entry i; i
     * must be a valid jobListBeans index.
     */
    private void showDetailFragment(int i) {
        FusDetFragmentPad fusionDetailFragment = new FusDetFragmentPad();
        Bundle bundle = new Bundle();
        bundle.putString("authorMemberId", "" + jobListBeans.get(i).getAuthorMemberId());
        bundle.putString("timelineId", "" + jobListBeans.get(i).getTimelineId());
        bundle.putString("ooPadType", "1");
        fusionDetailFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fusionDetailFragment).commit();
    }

    /**
     * upORdown 0 loads the first page, 2 fetches entries after the last item's createDate
     * (timelineSort "1"), and 1 fetches around the first item's createDate (timelineSort "2").
     * Mode 1 reads an item from jobListBeans, so the list must not be empty; mode 2 on an empty
     * list fetches without a timeSortDate. Each request asks for 6 entries.
     */
    public void getYSDataFromServer(final int upORdown) {

        // Reset first so urlDate never holds a URL from an earlier call if building the new one
        // fails.
        urlDate = "";
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("memberId", regNumber);
        paramMap.put("authorMemberId", authorMemberId);
        paramMap.put("pageSize", "6");
        if (upORdown == 2 && !jobListBeans.isEmpty()) {
            //上拉加载
            paramMap.put("timeSortDate", jobListBeans.get(jobListBeans.size() - 1).getCreateDate());
            paramMap.put("timelineSort", "1");
        } else if (upORdown == 1) {
            //下拉刷新
            paramMap.put("timeSortDate", jobListBeans.get(0).getCreateDate());
            paramMap.put("timelineSort", "2");
        }

        AESOperator mcrypt = AESOperator.getInstance();
        // Every request parameter travels only inside this ciphertext.
        String params = mcrypt.enc(paramMap);//AES密文
        // The signature is the MD5 of the ciphertext plus a fixed suffix; the token is appended
        // after it and is not covered by the signature.
        String sign = MD5Util.MD5Encode(params + "SIGN_SALT_PLACEHOLDER", "UTF-8");//MD5密文
        urlDate = url + params + "&sign=" + sign + "&token=" + token;
        // Logs the URL without the token.
        LogUtil.e("!!!!!!!mereeee!!!!!!!!!!!!", url + params + "&sign=" + sign);

    HttpUtils http = new HttpUtils();
        // Sets a cache expiry of 200 on this client, so a repeated request a moment later may be
        // answered from cache.
        http.configCurrentHttpCacheExpiry(200);
        http.send(HttpRequest.HttpMethod.GET, urlDate, new

        RequestCallBack<String> () {
            @Override
            public void onSuccess (ResponseInfo < String > responseInfo) {
            // The dialog and both pull indicators are closed before parsing, so they close even
            // when the response is empty or the return code is an error.
            AbDialogUtil.closeProcessDialog(dialogProgressHelper);
            main_pull_refresh.onHeaderRefreshComplete();
            main_pull_refresh.onFooterRefreshComplete();

            if (!"".equals(responseInfo.result)) {
                fusionlistBean = JsonUtil.parseJsonToBean(responseInfo.result.toString(), ResMeFusionResultBean.class);

                // Only return code "0" with a non-empty data list changes the list; an empty page
                // keeps the current entries on screen.
                if (fusionlistBean != null && "0".equals(fusionlistBean.getReturnCode())) {
                    responseJoblist = fusionlistBean.getData();

                    if (responseJoblist != null && responseJoblist.size() > 0) {

                        // Modes 0 and 1 replace the list reference, and mode 2 appends to it.
                        // selItem is the old size plus the header rows, so the view jumps to the
                        // first new entry: with 6 rows shown and 6 fetched, selItem is 7.
                        if (upORdown == 0) {
                            selItem = 0;
                            jobListBeans = responseJoblist;
                        } else if (upORdown == 2) {
                            selItem = jobListBeans.size() + listView.getHeaderViewsCount();
                            jobListBeans.addAll(responseJoblist);
                        } else if (upORdown == 1) {
                            selItem = 0;
                            jobListBeans = responseJoblist;
                        }

                        // For another member's timeline, the avatar and name come from the first
                        // entry in the list.
                        if (!authorMemberId.equals("" + regNumber)) {

                            if (jobListBeans.get(0).getHeadSmallBig() == null || "".equals(jobListBeans.get(0).getHeadSmallBig())) {

                            } else {
                                ImageLoader.getInstance().displayImage(jobListBeans.get(0).getHeadSmallBig(), img_title, options);
                            }
                            title_name.setText(jobListBeans.get(0).getNickName());
                            main_tv_title.setText(jobListBeans.get(0).getNickName() + "的时光轴");
                        }

                        // The adapter is rebuilt on each successful load, because modes 0 and 1
                        // swap in a new list object that the old adapter would not see.
                        adapter = new FusionAdapterSon(jobListBeans, FusionDetailOOActivityPad.this, regNumber, token,1);
                        listView.setAdapter(adapter);
                        listView.setSelection(selItem);
                        adapter.notifyDataSetChanged();


                        main_pull_refresh.onHeaderRefreshComplete();
                        main_pull_refresh.onFooterRefreshComplete();

                        // Runs only on the first successful load, so later refreshes and page
                        // loads keep the detail the user selected.
                        if (isFistOpen) {
                            isFistOpen = false;
                            showDetailFragment(0);
                        }
                    }

                } else if (fusionlistBean != null && fusionlistBean.getReturnCode().equals("-10")) {
                    Log.e(">>>>>>>>>", "1222");
                    Utils.showTokenFail(FusionDetailOOActivityPad.this);
                }
                // This condition is the negation of the success test, so the else branch covers a
                // null bean, any non-"0" code, and null or empty data. For that case a toast is
                // chosen by mode.
                if (!(fusionlistBean == null || !"0".equals(fusionlistBean.getReturnCode()) || fusionlistBean.getData() == null || fusionlistBean.getData().size() <= 0)) {
                } else {
                    if (upORdown == 2) {
                        AbDialogUtil.addToastView(FusionDetailOOActivityPad.this, "没有更多数据了", Toast.LENGTH_SHORT);
                    } else if (upORdown == 1) {
                        AbDialogUtil.addToastView(FusionDetailOOActivityPad.this, "没有新的数据了", Toast.LENGTH_SHORT);
                    } else {
                        if (jobListBeans.size() > 0) {
                        } else {
                        }
                    }
                }
            }
        }

            @Override
            public void onFailure (HttpException error, String msg){
            AbDialogUtil.closeProcessDialog(dialogProgressHelper);
            main_pull_refresh.onHeaderRefreshComplete();
            main_pull_refresh.onFooterRefreshComplete();
        }
        }

        )
        ;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps a newer instance's context from being cleared when an older instance is
        // destroyed.
        if (context == this) {
            context = null;
        }
    }



    /**
     * 上拉加载更多
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        refresh = false;
        // Mode 2 requests the entries that follow the last entry's createDate and appends them.
        getYSDataFromServer(2);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        refresh = true;
        // Closes the header indicator at once and shows the progress dialog instead. The reload
        // uses mode 0, so the first page replaces the list and selItem goes back to the top.
        main_pull_refresh.onHeaderRefreshComplete();
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        getYSDataFromServer(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_img_left:
                finish();
                break;
        }
    }

    /**
     * Static and rebuilt by each onCreate; initView and the load callback both use it for avatars.
     */
    static DisplayImageOptions options;

    /*弹出键盘*/
    public static void showJianpan() {
        // Does nothing once the last activity has been destroyed and context is null.
        if (context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    public void setZanAndPl(String addZanCanalOrpinglun, String isZan, String raiseNum) {
        if (jobListBeans.size()>0) {
            // "p" means a like change: the like state and count are copied as given.
            if ("p".equals(addZanCanalOrpinglun)) {
                jobListBeans.get(selPos).setIsPraise(isZan);
                jobListBeans.get(selPos).setPraiseNum(raiseNum);
                adapter.notifyDataSetChanged();
            } else {//评论
                // Any other value is taken as a new comment. The stored count must parse as a
                // decimal integer or parseInt throws; "4" becomes "5".
                int num= Integer.parseInt(jobListBeans.get(selPos).getCommentNum());
                jobListBeans.get(selPos).setCommentNum((num+1)+"");
                adapter.notifyDataSetChanged();
            }
        }
    }



}
