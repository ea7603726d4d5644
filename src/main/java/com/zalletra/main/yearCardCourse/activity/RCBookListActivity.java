/*
 * Shows the course list for one course card. It reads the member id and token from stored
 * properties and the card id from the launching Intent, sends them encrypted and signed to the
 * server, and fills a vertical RecyclerView from the reply. The reply also sets the title and,
 * when it carries a clock-in cover image, shows a tappable card above the list. Tapping a course
 * or the card opens another screen for a result, and a result whose isPlay extra is true reloads
 * the list. The launching extra rc_start_selbookok_from_type decides whether swipe-back is allowed
 * and what happens on exit.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.RCStudyBookListBean;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.adapter.RCBookListAdapter;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.recyitemspace.SpaceItemVerticalDecoration;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
* 班级列表
* */
public class RCBookListActivity extends BaseActivity {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @BindView(R.id.rc_recy)
    RecyclerView rcRecy;

    @BindView(R.id.iv_jump)
    ImageView ivJump;

    @BindView(R.id.ll_palycard)
    LinearLayout llPalycard;

    private RCBookListAdapter rcBookListAdapter;
    /**
     * getIntentDate overwrites this default with the launching extra, which may be null; only the
     * exact value rc_start_selbookok_from_type changes behaviour.
     */
    private String FROM_TYPE = "no";
    /**
     * Must be the same object the adapter shows, because the item click handler indexes into this
     * field by adapter position; onSuccess assigns both together.
     */
    private List<RCStudyBookListBean.DataBean.CourseListBean> list = new ArrayList<>();
    private String memberId;
    private String token;
    private String courseCardId;
    /**
     * Target of the card image tap; it stays empty until a load succeeds and is then set from
     * getCardClockUrl.
     */
    private String imageLink="";

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_rc_book_list;
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");

        FROM_TYPE = getIntent().getStringExtra("rc_start_selbookok_from_type");
        courseCardId = getIntent().getStringExtra("courseCardId");
        // Swipe-back is turned off only when FROM_TYPE equals the marker, so in that case the
        // screen is left through the back key or the top-left button, both of which call
        // finishActivity.
        setSwipeBackEnable(FROM_TYPE == null || !"rc_start_selbookok_from_type".equals(FROM_TYPE));
    }

    @Override
    protected void bindViews() {
        this.mainTopLeft.setVisibility(View.VISIBLE);
        this.mainTopRight.setVisibility(View.VISIBLE);
        this.mainTopLeft.setImageResource(R.drawable.icon_back_blue_normal);
        this.mainTopRight.setText("推荐版本");
        this.mainTopRight.setOnClickListener(this);
        this.ivJump.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcRecy.setLayoutManager(linearLayoutManager);
        rcRecy.addItemDecoration(new SpaceItemVerticalDecoration(36));
    }

    @Override
    protected void initListeners() {
        mainTopLeft.setOnClickListener(this);
        mainTopRight.setOnClickListener(this);
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // The adapter starts with no rows; getCouserFromService supplies them through setNewData.
        rcBookListAdapter = new RCBookListAdapter(null);
        rcRecy.setAdapter(rcBookListAdapter);
        rcBookListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used directly as an index into list, which lines up because
                // onSuccess gives the adapter this same list; the result comes back in
                // onActivityResult under request code 5.
                String productCourseId=list.get(position).getProductId();
                String moocClassId=list.get(position).getMoocClassId();
                startActivityForResult(new Intent(RCBookListActivity.this.context, RCBookDetailActivity.class).putExtra("productId",productCourseId)
                        .putExtra("moocClassId",moocClassId),5);
            }
        });
        getCouserFromService();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.main_top_left:
                finishActivity();
                break;
            case R.id.main_top_right:
                startActivity(new Intent(RCBookListActivity.this.context, RCBookVersionListActivity.class).putExtra("courseCardId",courseCardId));
                break;
            case R.id.iv_jump:
                // Request code 6 marks a return from the card page; before any successful load the
                // extra url is the empty string.
                startActivityForResult(new Intent(RCBookListActivity.this.context, RCBookDetailpdActivity.class).putExtra("url",imageLink),6);
                break;
        }
    }

    /**
     * Puts memberId and courseCardId in a map, encrypts it with AESOperator, and signs it as the
     * MD5 of the encrypted text with a fixed suffix appended; the call then sends params, sign and
     * token. Each value is joined to an empty string, so a null id is sent as the text null.
     */
    private void getCouserFromService() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", "" + memberId);
        map.put("courseCardId", "" + courseCardId);
        String paramsEnc;
        paramsEnc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode((paramsEnc + "zalletra.com/1029"), "UTF-8");
        String RCBOOK_LIST_URL = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/vip_course/old_card_course_list.mo?" + "params=" + paramsEnc + "&sign=" + sign + "&token=" + token;
        // Network work runs on the io scheduler and the callbacks on the main thread, so onSuccess
        // can touch the views directly.
        RetrofitClient.getInstance(context).getApiService().oldCardCourseList(paramsEnc, sign, token)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<RCStudyBookListBean>() {

                    @Override
                    public void onSuccess(RCStudyBookListBean resBean) {
                        dismissProgressDialog();
                        if (resBean != null) {
                            // Only returnCode 0 counts as success; any other code shows the server
                            // message as a toast and leaves the current list and title unchanged.
                            if ("0".equals(resBean.getReturnCode())) {
                                String imageUrl=resBean.getData().getCardClockCover();
                                String title=resBean.getData().getCourseTitle();
                                if (title!=null&&!"".equals(title)) {
                                    mainTopTitle.setText(""+title);
                                } else {
                                    mainTopTitle.setText("名著精读课程.白金卡");
                                }
                                imageLink=resBean.getData().getCardClockUrl();
                                // The card section follows the cover URL: a non-empty URL shows it
                                // and loads the image into ivJump, while null or empty hides it.
                                if (imageUrl!=null&&!imageUrl.equals("")) {
                                    llPalycard.setVisibility(View.VISIBLE);
                                    ImageLoader.getInstance().displayImage(imageUrl,ivJump);
                                }else {
                                    llPalycard.setVisibility(View.GONE);
                                }
                                list = resBean.getData().getCourseList();
                                // A null course list becomes an empty one, so the field stays
                                // non-null for the click handler.
                                if (list == null) {
                                    list = new ArrayList<>();
                                }
                                // The adapter is always given the current list, even when it is empty.
                                rcBookListAdapter.setNewData(list);
                            } else {
                                showToast(resBean.getReturnMsg());
                            }

                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // On failure only the progress dialog is closed; the screen keeps what it
                        // showed before.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        // The subscription is added to the inherited disposables collection.
                        disposables.add(d);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes are handled alike: a RESULT_OK reply whose isPlay extra is true
        // reloads the list from the server, and a missing extra counts as false.
        if ((requestCode == 5 || requestCode == 6)
                && resultCode == RESULT_OK) {
            if (requestCode == 5) {
                boolean isPlay = data.getBooleanExtra("isPlay", false);
                if (isPlay) {
                    getCouserFromService();
                }
            } else if (requestCode == 6) {
                boolean isPlay = data.getBooleanExtra("isPlay", false);
                if (isPlay) {
                    getCouserFromService();
                }
            }
        }
    }


    /**
     * 物理返回键监听
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //用户点按返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key runs finishActivity before the default key handling in super.onKeyDown.
            finishActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finishActivity() {
        // With the marker set, Utils.startMyBookFragment is called before the activity finishes;
        // with any other value, including null, it just finishes.
        if (FROM_TYPE != null && "rc_start_selbookok_from_type".equals(FROM_TYPE)) {
            //有跳到主页面的逻辑
            Utils.startMyBookFragment(context);
            finish();
        } else {
            finish();
        }
    }
}
