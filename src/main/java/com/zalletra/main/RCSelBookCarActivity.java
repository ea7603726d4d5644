/*
 * Lets the user pick exactly BOOK_MAXNUM books for a course card from a server catalog, then
 * submits the choice. On start it reads the launch bundle and fetches a three-level catalog (first
 * type, second array, third list) with an encrypted, signed GET request. It then builds a
 * horizontal tab strip of first-level types and a ViewPager with one fragment per type, kept in
 * step through selTypeAndScroll and oldSelPos. Fragments add or remove books by posting
 * MessageEvent messages; onDateSynEvent updates isSelList, the static isSelBookNum counter and the
 * count labels. A slide-up panel lists the chosen books, and one-time guide overlays are laid over
 * the screen after loading and after each panel animation.
 */
package com.zalletra.main;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zalletra.main.yearCardCourse.adapter.RCSelBookCarFirstTypeAdapter;
import com.zalletra.main.yearCardCourse.adapter.RCSelBookCarIsSelGridAdapter;
import com.zalletra.adapters.SelcectPagerAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.RCAllBookListBeanResult;
import com.zalletra.beanNew.RCFirstTypeBookListBean;
import com.zalletra.beanNew.RCOneBookDetailBean;
import com.zalletra.main.yearCardCourse.fragment.RCSelBookCarFragment;
import com.zalletra.recyitemspace.SpaceItemDecoration;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 选择课程购物车界面
 */
public class RCSelBookCarActivity extends BaseActivity {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.listViewType)
    RecyclerView listViewType;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_selbook_num)
    TextView tvSelbookNum;
    @BindView(R.id.tv_shortbook_num)
    TextView tvShortbookNum;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.linear_car)
    LinearLayout linearCar;
    @BindView(R.id.img_car)
    ImageView imgCar;
    @BindView(R.id.rel_rcselcar_all)
    RelativeLayout rel_rcselcar_all;
    @BindView(R.id.tv_shortbook_num_all)
    TextView tvShortbookNumAll;
    @BindView(R.id.view_car_blank)
    View viewCarBlank;
    /**
     * Parsed from the "sel_grade_index" extra; index 0 picks the page opened first, and index 1 is
     * passed only to that page's fragment as its preselected second-level index.
     */
    private int[] selGradeIndex;//0:选中的年龄段::1:选中的版本
    private String FROM_TYPEs = "no";//来自哪个页面
    /**
     * Static, so one value is shared by every instance of this class. It is always reset to
     * isSelList.size() rather than counted up or down, and is compared with BOOK_MAXNUM both to
     * refuse further adds and to allow submission.
     */
    public static int isSelBookNum = 0;
    private final int RECY_PACE = 35;//上下边间距
    @BindView(R.id.selGridView)
    GridView selGridView;
    /**
     * Stays 0 when the extra is missing, and any value of 0 or less makes getIntentDate close the
     * activity.
     */
    private int BOOK_MAXNUM = 0;//最多可选的书本数量
    private RCAllBookListBeanResult rcAllBookListBean;

    private boolean isShowCarList = false;//是否显示购物车界面
    private int windWidth = 0;//屏幕宽度
    /**
     * Width of one scroll step of the tab strip, 20% of the screen; for example, 1080 px gives 216
     * px.
     */
    private int oneTypeWidth = 0;
    /**
     * Index of the tab and page currently selected; starts at 0 to match the ViewPager's first
     * page.
     */
    private int oldSelPos = 0;
    private boolean isClickToScroll = false;//是否点击的文字栏
    /**
     * Set just before a show or hide animation starts and cleared in onAnimationEnd, so taps on
     * the cart views during the 600 ms slide are ignored.
     */
    private boolean isAinimalDoing = false;//是否正在执行动画
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private List<RCFirstTypeBookListBean> firstTypeList = new ArrayList<>();//第一栏驾驶目录的数据
    /**
     * New picks are inserted at index 0, so the newest book comes first, and this order is the
     * order sent on submission.
     */
    private List<RCOneBookDetailBean> isSelList = new ArrayList<>();//已选图书
    private RCSelBookCarIsSelGridAdapter isSelAdapter;//已选图书显示列表
    private RCSelBookCarFirstTypeAdapter typeAdapter;//第一目录的adpter
    private String VERSION_TYPE = "2期";
    private String memberId, token, courseCardId;//会员id,用户token,课程卡

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_rc_select_book_shopping_cart_layout;
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Without the "dataBundle" extra there is nothing to choose from, so the screen closes.
        Bundle bundle = getIntent().getBundleExtra("dataBundle");
        if (bundle == null) {
            finish();
        } else {
            String selGradeIndexStr = bundle.getString("sel_grade_index");
            selGradeIndex = Utils.setStringToIntArry(selGradeIndexStr);
            FROM_TYPEs = bundle.getString("rc_start_selbookok_from_type");
            VERSION_TYPE = bundle.getString("rc_start_selbookok_version_type");
            courseCardId = bundle.getString("courseCardId");
            // A missing "MAX_BOOK_MUN" key defaults to 0, which also closes the screen below.
            BOOK_MAXNUM = bundle.getInt("MAX_BOOK_MUN", 0);
            if (BOOK_MAXNUM <= 0) {
                finish();
            }
        }
    }

    @Override
    protected void bindViews() {
        // memberId and token are read once here and go into both server requests.
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");

        // Required for onDateSynEvent to receive the fragments' add and delete events; paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        mainTopLeft.setVisibility(View.VISIBLE);
        mainTopLeft.setImageResource(R.drawable.icon_back_blue_normal);
        mainTopTitle.setText("选择课程");

        //设置每个目录的宽度
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        windWidth = dm.widthPixels;//屏幕宽度
        // For example, a 1080 px wide screen gives oneTypeWidth = 216.
        oneTypeWidth = (int) (windWidth * 0.2);
    }

    @Override
    protected void initViews() {
        // The selected-books panel stays hidden until the user opens it from the cart views.
        linearCar.setVisibility(View.GONE);
        // The tabs, pages and counts are built only once this request succeeds, in setAllBookData.
        getAllBookListFromService();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Colours the number inside each label by passing the number, the full text and the offset
     * where it starts (2 after "已选", 4 after "还需再选"). For example, with BOOK_MAXNUM 5 and 2
     * chosen, the labels read 已选2本 and 还需再选3本, and the shortfall appears in two labels.
     */
    private void setIsSelbookNum(int isSelnum) {
        Log.e("eventbus", "" + isSelnum);

        SpannableStringBuilder builder = StringUtils.setDiverseColorTxtThr("" + isSelnum, "已选" + isSelnum + "本", 2, context.getResources().getColor(R.color.select_bookcar_selnum_text_color));
        tvSelbookNum.setText(builder);

        int shortNum = BOOK_MAXNUM - isSelnum;
        SpannableStringBuilder builders = StringUtils.setDiverseColorTxtThr("" + shortNum, "还需再选" + shortNum + "本", 4, context.getResources().getColor(R.color.select_bookcar_shortnum_text_color));
        tvShortbookNum.setText(builders);
        tvShortbookNumAll.setText(builders);
    }

    /**
     * 动态添加fragment切换
     */
    private void setFragmentList() {
        // Builds one fragment per first-level type, each given the cart icon and the root layout
        // plus its own index, the selection limit and its slice of the catalog.
        for (int i = 0; i < firstTypeList.size(); i++) {
            RCSelBookCarFragment newFragment = new RCSelBookCarFragment(imgCar, rel_rcselcar_all);
            //传递参数给每个fragment
            Bundle bundle = new Bundle();
            bundle.putInt("theFragmentPos", i);//给Fragment传递当前的索引
            bundle.putInt("BOOK_MAXNUM", BOOK_MAXNUM);//给Fragment传递可选的本数
            // Only the page matching selGradeIndex[0] receives a preselected second-level index.
            if (i == selGradeIndex[0]) {
                bundle.putInt("sel_secondtype_index", selGradeIndex[1]);//给Fragment传递选中的二级
            }
            bundle.putParcelable("secondBookList", firstTypeList.get(i));//给Fragment传递对象
            newFragment.setArguments(bundle);
            fragmentList.add(newFragment);
        }
        // A ViewPager keeps this many pages on each side of the current one, so a start index of 3
        // keeps pages 0 to 3 built before the jump below; for 0 or 1 the default limit already
        // covers it.
        if (selGradeIndex[0] > 1) {
            viewPager.setOffscreenPageLimit(selGradeIndex[0]);//预加载到选中的page
        }
        viewPager.setAdapter(new SelcectPagerAdapter(getSupportFragmentManager(), fragmentList));

        // Opens the starting page. fromPage is false so the ViewPager moves too; index 0 needs no
        // call because oldSelPos already equals 0.
        if (selGradeIndex[0] > 0) {
            selTypeAndScroll(selGradeIndex[0], false);
        }

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Passes true so selTypeAndScroll does not set the ViewPager's current item again.
                selTypeAndScroll(position, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 设置第一目录
     */
    private void setTypeListDataView() {
        // Sets up the horizontal first-level tab strip; its item spacing comes from the measured
        // label widths in countSpaceSize.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //设置每个item的间距,包括左右
        final int spacingInPixels = countSpaceSize();
        listViewType.addItemDecoration(new SpaceItemDecoration(spacingInPixels));

        listViewType.setLayoutManager(linearLayoutManager);
        //设置adapter
        typeAdapter = new RCSelBookCarFirstTypeAdapter(null);
        listViewType.setAdapter(typeAdapter);

        //adapter 点击
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a tab passes false so the ViewPager is moved to match.
                selTypeAndScroll(position, false);
            }
        });

        typeAdapter.setItemSpace(spacingInPixels);
        typeAdapter.setNewData(firstTypeList);
    }

    /**
     * Works out the gap between tabs so labels fill the screen width: at most six labels are
     * measured at 14 sp, and the sixth counts at half width so five and a half labels span the
     * screen.
     */
    private int countSpaceSize() {
        int spaceSize = 0;
        int typeSize = firstTypeList.size() > 5 ? 6 : firstTypeList.size();

        float txtLength = 0;
        Paint p = new Paint();
        p.setTextSize(Utils.sp2px(context, 14));
        //获取所有文字总长度
        for (int i = 0; i < typeSize; i++) {
            if (i == 5) {
                txtLength += (p.measureText(firstTypeList.get(i).getFirstTag()) / 2);
            } else {
                txtLength += p.measureText(firstTypeList.get(i).getFirstTag());
            }
        }

        if (typeSize < 5) {
            // Fewer than five types: the leftover width is split evenly, e.g. (1080 - 300) / 3 =
            // 260 px for three labels totalling 300 px.
            spaceSize = (int) ((windWidth - txtLength) / (typeSize));
        } else {
            // Five or more types: half-gaps are counted, e.g. six types with 600 px of text give 2
            // * (int)(480 / 11) = 2 * 43 = 86 px.
            spaceSize = 2 * (int) ((windWidth - txtLength) / (2 * typeSize - 1));
        }
        return spaceSize;
    }

    /**
     * case1:滑动ViewPage
     * case2:点击第一目录
     * 都导致的滑动效果
     *
     * @param position 选中的目录位置
     * @param fromPage 是否由ViewPager滑动触发
     */
    private void selTypeAndScroll(int position, boolean fromPage) {
        // The early return also ends the loop between the two triggers: a tab tap calls
        // setCurrentItem, which fires onPageSelected, and that second call returns here because
        // oldSelPos was already updated.
        if (oldSelPos == position) return;
        typeAdapter.setSelectPosition(position);
        /**
         * 滑动
         */
        if (position > oldSelPos && position > 2) {
            // Scrolls right one step when moving right past index 2, or left when moving left to a
            // tab outside the last three. With 8 types, going 3→4 scrolls right 216 px and going
            // 4→3 scrolls left, since 3 < 5. Each call scrolls one step only, however far the
            // selection jumps.
            listViewType.scrollBy(oneTypeWidth, 0);
        } else if (position < oldSelPos && position < firstTypeList.size() - 3) {
            listViewType.scrollBy(-oneTypeWidth, 0);
        }
        oldSelPos = position;
        //点击目录时同步切换ViewPager
        if (!fromPage) {
            viewPager.setCurrentItem(position);
        }
    }

    /**
     * 显示已经选择的书籍详情
     */
    private void showBookCarViewAnimal() {
        // The blank view behind the panel is shown so that tapping outside the panel closes it.
        viewCarBlank.setVisibility(View.VISIBLE);
        linearCar.setVisibility(View.VISIBLE);
        // A fresh adapter is built on each opening from the current isSelList.
        isSelAdapter = new RCSelBookCarIsSelGridAdapter(context, isSelList);
        selGridView.setAdapter(isSelAdapter);
        // Slides the panel up from 359 dp below its place to its resting position.
        animatorSet(Utils.dipToPx(context, 359), 0, true);
    }

    private void hideBookCarViewAnimal() {
        viewCarBlank.setVisibility(View.GONE);
        // The panel stays visible while sliding down; onAnimationEnd sets it to GONE.
        animatorSet(0, Utils.dipToPx(context, 359), false);
    }

    /**
     * 设置动画
     *
     * @param start  起始Y位移
     * @param toTime 结束Y位移
     */
    private void animatorSet(float start, float toTime, final boolean isShowAnimal) {
        ObjectAnimator animator = new ObjectAnimator();
        // input target, property and animator value
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(linearCar, "translationY", start, toTime);
        // Runs the single translationY animation for 600 ms; the listener below does the follow-up
        // work once it ends.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(transAnimator);
        animatorSet.setDuration(600);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Clears the busy flag so the cart views respond again, then refreshes the grid.
                isAinimalDoing = false;
                isSelAdapter.notifyDataSetChanged();
                if (!isShowAnimal && linearCar != null) {
                    linearCar.setVisibility(View.GONE);
                }
                // After each open or close, guide overlay 0 is shown if it has not been shown
                // before.
                addGuideImageNew(0);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    //收到index选中列表，第一个为firstbook的选中位置，第2个为secondbook的选中位置，第3个为第三目录选中的位置
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDateSynEvent(MessageEvent event) {
        // Handles two kinds of event. An add carries an index string whose three numbers locate
        // the book in firstTypeList. A delete carries either a grid position or, when that is
        // negative, the book's index string.
        String msg = event.getMessage();
        if ("rc_selcar_put_add_book_adapter_pos".equals(msg)) {
            // The limit is enforced here, so fragments can post adds freely; at the limit only a
            // toast appears and the list is unchanged.
            if (isSelBookNum >= BOOK_MAXNUM) {
                showToast("已选择了" + BOOK_MAXNUM + "本书，不能再选了");
            } else {
                String indexS = event.getPosIndex();
                // A null or empty index string is ignored without any toast.
                if (indexS != null && !"".equals(indexS)) {
                    int[] indexA = Utils.setStringToIntArry(indexS);
                    RCOneBookDetailBean oneBook = firstTypeList.get(indexA[0]).getSecondArray().get(indexA[1]).getThirdList().get(indexA[2]);
                    // The book object taken from the catalog is inserted itself, at the front of
                    // the list.
                    isSelList.add(0, oneBook);
                    showToast("已添加");
                    isSelBookNum = isSelList.size();
                    setIsSelbookNum(isSelBookNum);
                    if (isSelAdapter != null) {
                        isSelAdapter.setDate(isSelList);
                    }
                }
            }
        } else if ("rc_selcar_put_del_book_adapter_pos".equals(msg)) {
            // A position of 0 or more removes by place in the selected list; otherwise entries are
            // matched by their index string.
            int pos = event.getPos();
            if (pos >= 0) {
                isSelList.remove(pos);
            } else {
                String index = event.getPosIndex();
                for (int i = 0; i < isSelList.size(); i++) {
                    if (isSelList.get(i).getIndex().equals(index)) {
                        isSelList.remove(i);
                    }
                }
            }
            // The toast and label refresh happen even when no entry matched.
            showToast("已删除");
            isSelBookNum = isSelList.size();
            setIsSelbookNum(isSelBookNum);
            if (isSelAdapter != null) {
                isSelAdapter.setDate(isSelList);
            }
        }
    }

    /**
     * Routes taps: the blank area closes the panel, the back button closes the screen, the four
     * cart views toggle the panel, and tv_ok submits.
     */
    @OnClick({R.id.view_car_blank, R.id.tv_shortbook_num_all, R.id.main_top_left, R.id.img_car, R.id.tv_selbook_num, R.id.tv_shortbook_num, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_car_blank:
                // Closing from the blank area does not check or set isAinimalDoing, unlike the
                // cart views below.
                if (isShowCarList) {
                    isShowCarList = false;
                    hideBookCarViewAnimal();
                }
                break;
            case R.id.main_top_left:
                finish();
                break;
            case R.id.img_car:
            case R.id.tv_selbook_num:
            case R.id.tv_shortbook_num:
            case R.id.tv_shortbook_num_all:
                Log.e("respose11", isAinimalDoing + "//" + isShowCarList + "//" + isSelList.size());
                if (!isAinimalDoing) {
                    if (isShowCarList) {
                        isAinimalDoing = true;
                        isShowCarList = false;
                        hideBookCarViewAnimal();
                    } else {
                        // The panel opens only when at least one book is chosen.
                        if (isSelList != null && isSelList.size() > 0) {
                            isAinimalDoing = true;
                            isShowCarList = true;
                            showBookCarViewAnimal();
                        } else {
                            showToast("没有选择课程");
                        }
                    }
                }
                break;
            case R.id.tv_ok:
                // Submission is allowed only once the count reaches BOOK_MAXNUM, which also
                // guarantees isSelList holds enough entries for postSelBookList.
                if (isSelBookNum < BOOK_MAXNUM) {
                    showToast("您选的书不够" + BOOK_MAXNUM + "本");
                } else {
                    Utils.statisticMTA(context, "m_rc_learn_info", "m_rc_select_book", "选书页—提交书单");
                    postSelBookList();
                }
                break;
        }
    }

    /**
     * 提交选择书
     */
    private void postSelBookList() {
        // Joins the bookId and productCourseId of the first BOOK_MAXNUM selections with commas,
        // e.g. ids 11, 12 and 13 give "11,12,13", with no trailing comma after the last.
        showProgressDialog();

        // bookId、productCourseId 均为多个id,用","分隔
        StringBuffer strB = new StringBuffer();
        StringBuffer strP = new StringBuffer();
        for (int i = 0; i < BOOK_MAXNUM; i++) {
            if (i != BOOK_MAXNUM - 1) {
                strB.append(isSelList.get(i).getBookId() + ",");
                strP.append(isSelList.get(i).getProductCourseId() + ",");
            } else {
                strB.append(isSelList.get(i).getBookId());
                strP.append(isSelList.get(i).getProductCourseId());
            }
        }

        HashMap<String, String> map = new HashMap<>();
        // The "" + concatenation makes every value a String; a null field becomes the text "null".
        map.put("memberId", "" + memberId);
        map.put("bookId", "" + strB.toString());
        map.put("productCourseId", "" + strP.toString());
        map.put("courseCardId", "" + courseCardId);
        LogUtil.e("respose11", strB.toString() + "/" + strP.toString() + "/" + courseCardId);

        // The parameter map is encrypted, then signed with an MD5 of the ciphertext plus a fixed
        // suffix; params, sign and token travel in the query string of a GET request.
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "YOUR_SIGN_SALT", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/choose_book/save_choose_book.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;
        LogUtil.e("respose11", "params=" + ensc + "&sign=" + sign);
        HttpUtils http = new HttpUtils();
        //缓存200ms
        http.configCurrentHttpCacheExpiry(200L);
        httpHandler = http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                String myResult = responseInfo.result;
                LogUtil.e("respose11", myResult);
                if (myResult != null && !"".equals(myResult)) {
                    try {
                        JSONObject object = new JSONObject(myResult);
                        String code = object.getString("returnCode");
                        String msg = object.getString("returnMsg");
                        // returnCode "0" means success: other subscribers are told to finish via
                        // "rc_selbooklist_to_finish", and the submission dialog is shown with the
                        // source page, card id and version.
                        if ("0".equals(code)) {
                            MessageEvent event = new MessageEvent("rc_selbooklist_to_finish");
                            EventBus.getDefault().post(event);

                            Utils.showRCBookSubmitDialog(context, FROM_TYPEs, courseCardId, VERSION_TYPE);
                        } else {
                            showToast(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A reply that is not valid JSON, or lacks returnCode or returnMsg, leads
                        // to a retry toast.
                        showToast("提交失败，请重试");
                    }
                    httpHandler = null;
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // On network failure only the progress dialog is dismissed; the user can tap tv_ok
                // again.
                dismissProgressDialog();
                httpHandler = null;
            }
        });
    }

    /**
     * 获取选课列表
     */
    private void getAllBookListFromService() {
        // Loads the catalog using the same encrypt-and-sign scheme as postSelBookList, with
        // memberId as the only parameter.
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", "" + memberId);

        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "YOUR_SIGN_SALT", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mobile/choose_book/get_book_list.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;
        LogUtil.e("respose11", "params=" + ensc + "&sign=" + sign);
        HttpUtils http = new HttpUtils();
        //缓存200ms
        http.configCurrentHttpCacheExpiry(200L);
        httpHandler = http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                String myResult = responseInfo.result;
                LogUtil.e("respose11", myResult);
                if (myResult != null && !"".equals(myResult)) {
                    RCAllBookListBeanResult dataBean = JsonUtil.parseJsonToBean(myResult, RCAllBookListBeanResult.class);

                    // A body that cannot be parsed into the result bean closes the screen after a
                    // toast.
                    if (dataBean == null) {
                        showToast("书单生成失败，请重试");
                        finish();
                    } else {
                        if ("0".equals(dataBean.getReturnCode())) {
                            setAllBookData(dataBean);
                        } else {
                            // On a non-zero returnCode the server message is shown and the screen
                            // stays without tabs or pages.
                            showToast(dataBean.getReturnMsg());
                        }
                        httpHandler = null;
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                httpHandler = null;
            }
        });
    }

    /**
     * 设置书单数据,并标记已选图书
     */
    private void setAllBookData(RCAllBookListBeanResult dataBean) {
        // Replaces the catalog, then marks each already chosen book as selected in it through its
        // three-part index string; a bad index only skips that book.
        firstTypeList = dataBean.getData();
        if (isSelList != null && isSelList.size() > 0) {
            for (int i = 0; i < isSelList.size(); i++) {
                try {
                    int[] indexA = Utils.setStringToIntArry(isSelList.get(i).getIndex());
                    firstTypeList.get(indexA[0]).getSecondArray().get(indexA[1]).getThirdList().get(indexA[2]).setIsSelected("1");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        isSelBookNum = isSelList.size();
        // Resyncs the shared counter and the labels with the selection list.
        setIsSelbookNum(isSelBookNum);
        // The tab strip must exist before setFragmentList, because that may call selTypeAndScroll,
        // which uses typeAdapter.
        setTypeListDataView();
        setFragmentList();
        // Guide 2 is the first overlay after loading; tapping it leads to guide 1.
        addGuideImageNew(2);
    }

    /**
     * Shows guide overlay i (0, 1 or 2) only while its stored flag is true. The flag is set false
     * as soon as the overlay is added, so it is not shown again. Any other i leaves the resource
     * id at 0 and adds nothing.
     */
    public void addGuideImageNew(final int i) {
        if (StoreUtils.getIschecked(this, "rc_selbookcar_guide/" + i)) {
            int guideResourceId = 0;
            if (i == 0) {
                guideResourceId = R.layout.guide_rc_selbookcar_edit_one;
            } else if (i == 1) {
                guideResourceId = R.layout.guide_rc_selbookcar_edit_two;
            } else if (i == 2) {
                guideResourceId = R.layout.guide_rc_selbookcar_edit_three;
            }

            // Returns if the root layout cannot be found in the window.
            View view = getWindow().getDecorView().findViewById(R.id.rel_rcselcar_all);
            if (view == null) {
                return;
            }
            LogUtil.e("respose11", "guide" + i);
            ViewParent rootParent = view.getParent();
            // The overlay is added as a full-size child of the root layout's FrameLayout parent,
            // so it covers the whole screen; any other parent type shows nothing.
            if (rootParent instanceof FrameLayout) {
                final FrameLayout frameLayout = (FrameLayout) rootParent;

                if (guideResourceId != 0) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    final View viewG = LayoutInflater.from(context).inflate(guideResourceId, null);
                    viewG.setLayoutParams(params);
                    StoreUtils.setIschecked(context, "rc_selbookcar_guide/" + i, false);//一次性的
                    viewG.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping the overlay removes it; dismissing guide 2 chains straight
                            // to guide 1.
                            frameLayout.removeView(viewG);
                            if (i == 2) {
                                addGuideImageNew(1);
                            }
                        }
                    });
                    frameLayout.addView(viewG);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in bindViews, so this screen stops receiving
        // selection events.
        EventBus.getDefault().unregister(this);
    }
}
