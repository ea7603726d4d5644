/*
 * Shows the member's points total and a paged points history in a RecyclerView whose adapter
 * carries an inflated header holding the total, three link buttons and an empty-state placeholder.
 * The presenter fetches page 1 on start, and each integrals callback appends rows, updates
 * pageCount and toggles the placeholder. Scrolling to the end asks the adapter for more, which
 * raises page until it passes pageCount. Header taps open web pages, passing the AES-encrypted
 * member id to the pages that take it.
 */
package com.zalletra.main;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalletra.R;
import com.zalletra.adapters.MyIntegralAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.MyMineData;
import com.zalletra.main.pictureWriting.PictureWritePresenter;
import com.zalletra.main.pictureWriting.PictureWriteView;
import com.zalletra.main.pictureWriting.bean.PWChapterResBean;
import com.zalletra.main.pictureWriting.bean.PWDiscussBean;
import com.zalletra.main.pictureWriting.bean.PWHomeResBean;
import com.zalletra.main.pictureWriting.bean.PWIntegralBean;
import com.zalletra.main.pictureWriting.bean.PWPlanListBean;
import com.zalletra.main.pictureWriting.bean.PWShareBean;
import com.zalletra.main.pictureWriting.bean.PWStudyBean;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MyIntegralActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, PictureWriteView {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.recy)
    RecyclerView recy;
    private LinearLayout headView;
    private ImageView iv_integral;
    private TextView text_rule;
    /**
     * Rows asked for per request; page counts from 1, and pageCount stays 0 until the first
     * response arrives.
     */
    private int pageSize = 20;
    private ArrayList<PWIntegralBean.DataBean.ListBean> mList=new ArrayList<>();
    private MyIntegralAdapter mAdapter;
    private PictureWritePresenter pictureWritePresenter;
    private String integralRul = "https://c.app.example/integral_rule.html";
    private String memberId;
    private String token;
    private int page=1;
    private int pageCount=0;
    private TextView tv_count;
    private TextView tv_integral_mall;
    private TextView tv_exchange_integral;
    private ImageView ivEmpty;
    private RelativeLayout relEmpty;
    private View line;
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // memberId keys every points request and the query parameter of the header links below.
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_pw_integral;
    }

    @Override
    protected void bindViews() {
        mainTopTitle.setText("我的积分");
        // Inflated with no parent because the adapter attaches it as its header in initViews; the
        // fields below are found inside it, so this must run before initViews uses iv_integral and
        // headView.
        headView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.head_myintegral_layout, null);
        iv_integral = (ImageView) headView.findViewById(R.id.iv_integral);
        tv_count = (TextView) headView.findViewById(R.id.tv_count);
        text_rule = (TextView) headView.findViewById(R.id.text_rule);
        // All three header links route to this activity's onClick.
        text_rule.setOnClickListener(this);
        tv_integral_mall = (TextView) headView.findViewById(R.id.tv_integral_mall);
        tv_integral_mall.setOnClickListener(this);
        tv_exchange_integral = (TextView) headView.findViewById(R.id.tv_exchange_integral);
        tv_exchange_integral.setOnClickListener(this);
        //暂无数据
        ivEmpty=(ImageView)headView.findViewById(R.id.iv_empty);
        relEmpty=(RelativeLayout)headView.findViewById(R.id.rel_empty);
        line=headView.findViewById(R.id.line);
        // The placeholder image is set once here; returnStudyStatus and integrals only switch the
        // visibility of its container.
        ivEmpty.setImageBitmap(ImageUtil.readBitMap(context,R.mipmap.tu_zhanwei_contents_idioms));
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recy.setLayoutManager(manager);
    }

    @Override
    protected void initViews() {
        pictureWritePresenter = new PictureWritePresenter(this);
        iv_integral.setImageBitmap(ImageUtil.readBitMap(context, R.mipmap.tu_jifen_wode_bg));
        mAdapter=new MyIntegralAdapter(mList);
        // The header sits above the rows and stays visible when mList is empty, which is why the
        // empty placeholder lives inside it.
        mAdapter.addHeaderView(headView);
        recy.setAdapter(mAdapter);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        LogUtil.e("ddddddd","ddddddawqwqw"+page);
        // Loads the current page (1 at first); the listener is attached after this request, so
        // onLoadMoreRequested drives every later page.
        pictureWritePresenter.pwIntegrals(context,memberId,pageSize,page);
        mAdapter.setOnLoadMoreListener(this,recy);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        String params;
        // memberId is encrypted for the query strings; if encryption throws, the plain id is sent
        // instead.
        try {
            AESOperator aes = AESOperator.getInstance();
            params = aes.enc(memberId);
        }catch (Exception e){
            e.printStackTrace();
            params=memberId;
        }
        switch (v.getId()) {
            case R.id.text_rule:
                // The rule page gets no member parameter.
                Utils.isOldWebview(context, integralRul, 9);
                break;
            case R.id.tv_exchange_integral:
                String exchangeUrl = "https://c.app.example/exchange_record.html?memberId=" + params;
                Utils.isOldWebview(context, exchangeUrl, 9);
                break;
            case R.id.tv_integral_mall:
                String integralMall = "https://c.app.example/integral_mall.html?memberId=" + params + "&isSign=1";
                Utils.isOldWebview(context, integralMall, 9);
                break;
        }
    }

    @Override
    public void indexData(PWHomeResBean homeResBean) {

    }

    @Override
    public void chapterData(PWChapterResBean homeResBean) {

    }

    @Override
    public void returnStudyStatus(String s) {
        // Same empty-state switch as at the end of integrals, decided only by what mList holds now
        // and not by the argument.
        if(mList != null && mList.size() > 0){
            relEmpty.setVisibility(View.GONE);
            line.setVisibility(View.VISIBLE);
        }else {
            //暂无数据
            relEmpty.setVisibility(View.VISIBLE);
            line.setVisibility(View.GONE);
        }
    }

    @Override
    public void planList(PWPlanListBean pwPlanListBean) {

    }

    @Override
    public void discussList(PWDiscussBean homeResBean) {

    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void returnMsg(String returnMsg) {

    }

    @Override
    public void returnMsg(int type, String returnMsg) {

    }

    @Override
    public void returnDisposable(Disposable d) {
        // Subscriptions from the presenter are collected in the base class's disposables.
        disposables.add(d);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example with pageCount 3: after page 3 loads, the next request makes page 4, which is
        // above 3, so the adapter shows its end footer instead of asking the presenter.
        page++;
        LogUtil.e("ddddddd","ddddddawqwqw"+page);
        if(page>pageCount){
            mAdapter.loadMoreComplete();
            //展示没有更多
            mAdapter.loadMoreEnd(true);
        }else{
            pictureWritePresenter.pwIntegrals(context,memberId,pageSize,page);
        }
    }

    @Override
    public void integrals(PWIntegralBean.DataBean data) {

        // The total is overwritten on each page, so the latest response wins.
        tv_count.setText(data.getIntegralValue());
        // Throws NumberFormatException if the page count is not a decimal integer, before any rows
        // of this page are added.
        pageCount = Integer.parseInt(data.getPageCount());
        List<PWIntegralBean.DataBean.ListBean> integralList=data.getList();
        // An empty or null page ends load-more; a page with rows marks loading complete so the
        // next scroll can ask again.
        if(integralList != null && integralList.size()>0){
            // Rows are appended, never replaced, so mList accumulates every page loaded so far.
            mList.addAll(integralList);
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
        }else{
            //展示没有更多
            mAdapter.loadMoreEnd(true);
        }
        //为空显示暂无数据
        if(mList != null && mList.size() > 0){
            relEmpty.setVisibility(View.GONE);
            line.setVisibility(View.VISIBLE);
        }else {
            //暂无数据
            relEmpty.setVisibility(View.VISIBLE);
            line.setVisibility(View.GONE);
        }

    }

    @Override
    public void cardStatais(PWStudyBean.DataBean data) {

    }

    @Override
    public void mineData(MyMineData.DataBean data) {

    }

    @Override
    public void shareDate(PWShareBean.DataBean data) {

    }

    @OnClick({R.id.main_top_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                // The top-left button closes this screen.
                finish();
                break;
        }
    }
}
