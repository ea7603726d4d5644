/*
 * Shows the description tab of a course detail screen: a list whose header holds the course title
 * and up to four tags, whose body shows template entries, and whose footer holds student works,
 * bookable time slots and recommended courses. The course bean and a display flag arrive as
 * arguments in getIntentDate, and initDate then fills the header, list and footer from that bean.
 * The grid click listeners read the same bean by position. Tapping a slot with places left opens a
 * popup of its weekly times placed over the slot's column, and tapping a recommended course either
 * opens another detail activity or, when the flag is "2", hands the course to the host activity.
 */
package com.zalletra.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zalletra.adapters.BookDetailOtOAdapter;
import com.zalletra.adapters.BookDetailOtOCourseHourAdapter;
import com.zalletra.adapters.BookDetailOtOCourseHourPopAdapter;
import com.zalletra.adapters.BookRecommendationAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.CourseHourListBean;
import com.zalletra.beanNew.ResponseALLtoBookDelBean;
import com.zalletra.beanNew.ResponseRecommendCourseBean;
import com.zalletra.beanNew.ResponseStudentOpusListBean;
import com.zalletra.interfaces.SwitchCourseInterFace;
import com.zalletra.main.BookDetailActivityT;
import com.zalletra.main.BookDetailNoTimeActivity;
import com.zalletra.main.ImageScaleActivity;
import com.zalletra.main.R;
import com.zalletra.utils.DisplayUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.MListView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 改版-课程说明
 */
public class ShuomingNewFragment extends BaseFragment {
    /**
     * Top in pixels of the last clicked time-slot cell within its grid, set by the slot click
     * listener and added to the popup's y position in applyStandardDeate.
     */
    protected int hight = 0;
    /**
     * Screen width in pixels, read in bindViews; the popup's x offset for the middle and right
     * columns is derived from it.
     */
    protected int scrWidth = 0;
    private TextView tv_tuibook_type1, tv_tuibook_type2, tv_tuibook_type3, tv_tuibook_type4;
    private View view;
    /**
     * Course data from the arguments; initDate and both grid click listeners read it, and when it
     * is null initDate leaves every view as inflated.
     */
    private ResponseALLtoBookDelBean bookDetailBean;
    /**
     * Created only when the course hour list is non-empty; the slot click listener marks the
     * chosen cell through it.
     */
    private BookDetailOtOCourseHourAdapter bookDetailOtOCourseHourAdapter;
    /**
     * headView and footView are inflated apart from the fragment layout and attached to mListView
     * as header and footer, so most widgets are looked up in them rather than in the fragment
     * view.
     */
    private LinearLayout headView;
    private LinearLayout footView;
    private MListView mListView;
    private List<ResponseALLtoBookDelBean.DataBean.TemplateListBean> templateList;
    private GridView course_hour_gridView;

    private GridView gridView;
    /**
     * Replaced in getIntentDate by the "isShowRecom" argument; the recommendation click compares
     * it with "2".
     */
    private String isShowCom = "2";//2显示 1不显示
    private SwitchCourseInterFace switchCourseInterFace;
    private TextView book_detail_title;
    private RelativeLayout rl_recommend, rel_zuopintuijian;


    private ImageView image_bt;

    private String imageUrl;
    private TextView tv_count_image;
    private TextView text_neirong;
    private ImageView student_showcase_img;
    /**
     * Copy of the opus list from the bean, cleared and refilled by initDate and passed as an array
     * to the image viewer when non-empty.
     */
    private ArrayList<ResponseStudentOpusListBean> studentlist = new ArrayList<ResponseStudentOpusListBean>();
    private Bitmap bitmap;
    private TextView tv_time;
    private LinearLayout linear_all;
    private LinearLayout ll_student_showcase_img;


    // 显示
    DisplayImageOptions options;

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Images shown with these options are cached in memory and on disk, use one placeholder
        // while loading, on failure and for an empty URI, are drawn with corners rounded at radius
        // 12, and are decoded as RGB_565, two bytes per pixel instead of four.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)//是否緩存都內存中
                .cacheOnDisc(true)//是否緩存到sd卡上
                .showImageForEmptyUri(R.drawable.tu_fengmian_zhanwei)
                .showImageOnFail(R.drawable.tu_fengmian_zhanwei)
                .showImageOnLoading(R.drawable.tu_fengmian_zhanwei)
                .displayer(new RoundedBitmapDisplayer(12))
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        return inflater.inflate(R.layout.fragment_new_shuoming, null);
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // getArguments must not be null here; a missing bean leaves bookDetailBean null, which
        // initDate treats as no data.
        Bundle bundle = getArguments();
        bookDetailBean = (ResponseALLtoBookDelBean) bundle.getSerializable("bookDetailBean");
        isShowCom = bundle.getString("isShowRecom");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a BookDetailActivityT when "isShowRecom" is "2", or the cast fails. For any
        // other value switchCourseInterFace stays null, and the click path below does not use it.
        if ("2".equals(getArguments().getString("isShowRecom"))) {
            switchCourseInterFace = (BookDetailActivityT) activity;
        }

    }

    @Override
    protected void bindViews(View view) {
        headView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.book_detail_list_head, null);
        footView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.book_detail_list_foot, null);
        // getWidth on the default display gives the pixel width for the current orientation.
        scrWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        mListView = (MListView) view.findViewById(R.id.lv_bookdetail_shuoming_fragment);
        mListView.setFocusable(false);
        book_detail_title = (TextView) headView.findViewById(R.id.book_detail_title);
        tv_tuibook_type1 = (TextView) headView.findViewById(R.id.tv_tuibook_type1);
        tv_tuibook_type2 = (TextView) headView.findViewById(R.id.tv_tuibook_type2);
        tv_tuibook_type3 = (TextView) headView.findViewById(R.id.tv_tuibook_type3);
        tv_tuibook_type4 = (TextView) headView.findViewById(R.id.tv_tuibook_type4);
        gridView = (GridView) footView.findViewById(R.id.gridView);
        rl_recommend = (RelativeLayout) footView.findViewById(R.id.rl_recommend);
        course_hour_gridView = (GridView) footView.findViewById(R.id.course_hour_gridView);
        rel_zuopintuijian = (RelativeLayout) footView.findViewById(R.id.rel_zuopintuijian);
        ll_student_showcase_img = (LinearLayout) footView.findViewById(R.id.ll_student_showcase_img);
        // The showcase container and the content text both route to onClick, where they start the
        // same image viewer.
        ll_student_showcase_img.setOnClickListener(this);
        student_showcase_img = (ImageView) footView.findViewById(R.id.student_showcase_img);
        image_bt = (ImageView) footView.findViewById(R.id.image_bt);
        tv_count_image = (TextView) footView.findViewById(R.id.tv_count_image);
        text_neirong = (TextView) footView.findViewById(R.id.text_neirong);
        text_neirong.setOnClickListener(this);
        tv_time = (TextView) footView.findViewById(R.id.tv_time);

    }

    @Override
    protected void initViews() {

        rl_recommend.setVisibility(View.VISIBLE);
        gridView.setVisibility(View.VISIBLE);
        // Header and footer are added here, before initDate sets the list adapter; on platform
        // versions before 4.4, adding a header after setAdapter throws.
        mListView.addHeaderView(headView);
        mListView.addFooterView(footView);


    }

    @Override
    protected void initListeners() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                //统计
                Utils.statisticMTA(getActivity(), "YSX_course_normal", "course_normal_study", "A1_课程_课程推荐");
                // The clicked position indexes the recommendation list directly, so it relies on
                // the recommendation adapter showing that list in order; productId becomes a
                // string by concatenation with "".
                String title = bookDetailBean.getData().getRecommendCourseList().get(position).getCourseTitle();
                String productId = bookDetailBean.getData().getRecommendCourseList().get(position).getProductId() + "";
                String courseCover = bookDetailBean.getData().getRecommendCourseList().get(position).getCourseCover();
                //做个跳转，点击跳转带不带时间选择的页面
                String type = bookDetailBean.getData().getRecommendCourseList().get(position).getCourseType();
                // Course type "4" always leaves for the no-time detail screen and finishes the
                // current activity, whatever the display flag.
                if ("4".equals(type)) {
                    Intent intent = new Intent(getActivity(), BookDetailNoTimeActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("courseId", productId);
                    intent.putExtra("moocClassId", "0");
                    intent.putExtra("courseCover", courseCover);
                    getActivity().startActivity(intent);
                    getActivity().finish();
                } else {
                    // With flag "2" the host activity cast in onAttach switches course in place;
                    // otherwise the same no-time detail screen opens and this activity finishes.
                    if (isShowCom.equals("2")) {
                        switchCourseInterFace.switchId(productId, title);
                    } else {
                        Intent intent = new Intent(getActivity(), BookDetailNoTimeActivity.class);
                        intent.putExtra("title", title);
                        intent.putExtra("courseId", productId);
                        intent.putExtra("moocClassId", "0");
                        intent.putExtra("courseCover", courseCover);
                        getActivity().startActivity(intent);
                        getActivity().finish();
                    }
                }

            }
        });
        course_hour_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                // The slot grid is treated as three columns, so the column is position modulo
                // three: position 4 gives 1, the middle column, which picks the middle arrow and x
                // offset in the popup.
                int itemType = position % 3;
                // The cell's top within the grid shifts the popup to the row that was tapped.
                hight = view.getTop();
                // Quantity is a string count of remaining places; only a value above zero selects
                // the cell and opens the weekly time popup, otherwise a full message is shown. A
                // non-numeric quantity makes parseInt throw NumberFormatException.
                if (Integer.parseInt(bookDetailBean.getData().getCourseHourList().get(position).getQuantity()) > 0) {
                    bookDetailOtOCourseHourAdapter.setSelection(position);
                    applyStandardDeate(tv_time, bookDetailBean.getData().getCourseHourList().get(position).getCourseWeekList(), itemType);
                } else {
                    showToast("导读已报满，请选择其他时间");
                }

            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });


    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // Nothing is fetched from a server here; the page is filled from the bean passed in the
        // arguments.
        initDate();

    }

    /**
     * Fills the header, list body and footer from bookDetailBean by writing to the views found in
     * bindViews, so it must run after bindViews and initViews.
     */
    private void initDate() {
        if (bookDetailBean != null) {
            if (bookDetailBean.getData().getCourseDetail() != null) {
                book_detail_title.setText(bookDetailBean.getData().getCourseDetail().getCourseTitle());
                // One to four tags fill the first views and hide the rest; a list of more than
                // four matches no branch, and the tag views keep their inflated text and
                // visibility.
                if (bookDetailBean.getData().getCourseDetail().getProductCourseTagName() != null && bookDetailBean.getData().getCourseDetail().getProductCourseTagName().size() > 0) {
                    if (bookDetailBean.getData().getCourseDetail().getProductCourseTagName().size() == 1) {
                        tv_tuibook_type1.setText(bookDetailBean.getData().getCourseDetail().getProductCourseTagName().get(0));
                        tv_tuibook_type2.setVisibility(View.GONE);
                        tv_tuibook_type3.setVisibility(View.GONE);
                        tv_tuibook_type4.setVisibility(View.GONE);
                    } else if (bookDetailBean.getData().getCourseDetail().getProductCourseTagName().size() == 2) {
                        tv_tuibook_type2.setVisibility(View.VISIBLE);
                        tv_tuibook_type3.setVisibility(View.GONE);
                        tv_tuibook_type4.setVisibility(View.GONE);
                        tv_tuibook_type1.setText(bookDetailBean.getData().getCourseDetail().getProductCourseTagName().get(0));
                        tv_tuibook_type2.setText(bookDetailBean.getData().getCourseDetail().getProductCourseTagName().get(1));
                    } else if (bookDetailBean.getData().getCourseDetail().getProductCourseTagName().size() == 3) {
                        tv_tuibook_type2.setVisibility(View.VISIBLE);
                        tv_tuibook_type3.setVisibility(View.VISIBLE);
                        tv_tuibook_type4.setVisibility(View.GONE);
                        tv_tuibook_type1.setText(bookDetailBean.getData().getCourseDetail().getProductCourseTagName().get(0));
                        tv_tuibook_type2.setText(bookDetailBean.getData().getCourseDetail().getProductCourseTagName().get(1));
                        tv_tuibook_type3.setText(bookDetailBean.getData().getCourseDetail().getProductCourseTagName().get(2));
                    } else if (bookDetailBean.getData().getCourseDetail().getProductCourseTagName().size() == 4) {
                        tv_tuibook_type2.setVisibility(View.VISIBLE);
                        tv_tuibook_type3.setVisibility(View.VISIBLE);
                        tv_tuibook_type4.setVisibility(View.VISIBLE);
                        tv_tuibook_type1.setText(bookDetailBean.getData().getCourseDetail().getProductCourseTagName().get(0));
                        tv_tuibook_type2.setText(bookDetailBean.getData().getCourseDetail().getProductCourseTagName().get(1));
                        tv_tuibook_type3.setText(bookDetailBean.getData().getCourseDetail().getProductCourseTagName().get(2));
                        tv_tuibook_type4.setText(bookDetailBean.getData().getCourseDetail().getProductCourseTagName().get(3));
                    }
                } else {
                    tv_tuibook_type1.setVisibility(View.GONE);
                    tv_tuibook_type2.setVisibility(View.GONE);
                    tv_tuibook_type3.setVisibility(View.GONE);
                    tv_tuibook_type4.setVisibility(View.GONE);
                }
            }

            // Without templates no adapter is set, so the list shows only its header and footer.
            if (bookDetailBean.getData().getTemplateList() != null && bookDetailBean.getData().getTemplateList().size() > 0) {
                templateList = bookDetailBean.getData().getTemplateList();
                mListView.setAdapter(new BookDetailOtOAdapter(getActivity(), templateList));
            }

            // The count label shows the number of works, for example 3 gives "3张", and the first
            // work's cover stands for the whole set.
            if (bookDetailBean.getData().getOpusList() != null && bookDetailBean.getData().getOpusList().size() > 0) {
                tv_count_image.setVisibility(View.VISIBLE);
                tv_count_image.setText(bookDetailBean.getData().getOpusList().size() + "张");
                imageUrl = bookDetailBean.getData().getOpusList().get(0).getMoocCoverImage();
                ImageLoader.getInstance().displayImage(imageUrl, student_showcase_img, options);
                // Clearing first keeps a repeated call from adding the same works twice.
                studentlist.clear();
                for (int i = 0; i < bookDetailBean.getData().getOpusList().size(); i++) {
                    studentlist.add(bookDetailBean.getData().getOpusList().get(i));
                }

            } else {
                rel_zuopintuijian.setVisibility(View.GONE);
                ll_student_showcase_img.setVisibility(View.GONE);
            }
            // The recommendation section is hidden when its list is null or empty, yet the adapter
            // below is still set with that list.
            if (bookDetailBean.getData().getRecommendCourseList() == null || bookDetailBean.getData().getRecommendCourseList().size() <= 0) {
                rl_recommend.setVisibility(View.GONE);
                gridView.setVisibility(View.GONE);
            }

            // With no slots no adapter is set and bookDetailOtOCourseHourAdapter stays null; the
            // slot grid then has no cells to click.
            if (bookDetailBean.getData().getCourseHourList() != null && bookDetailBean.getData().getCourseHourList().size() > 0) {
                bookDetailOtOCourseHourAdapter = new BookDetailOtOCourseHourAdapter(getActivity(), bookDetailBean.getData().getCourseHourList());
                course_hour_gridView.setAdapter(bookDetailOtOCourseHourAdapter);
            }

            //设置推荐课程
            BookRecommendationAdapter bookRecommendationAdapter = new BookRecommendationAdapter(getActivity(), bookDetailBean.getData().getRecommendCourseList());
            gridView.setAdapter(bookRecommendationAdapter);
        }
    }

    /**
     * Shows a popup listing the weekly times of one slot, anchored to v (the time label), with the
     * arrow image and x offset chosen by the column itemType and the y offset by how many rows of
     * four times the list needs.
     */
    public void applyStandardDeate(View v, List<CourseHourListBean.CourseWeekListBean> list, int itemType) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.popupwind_bookdetail_shuoming_coursetime, null);
        ImageView pop_course_hour_im1 = (ImageView) view.findViewById(R.id.pop_course_hour_im1);
        ImageView pop_course_hour_im2 = (ImageView) view.findViewById(R.id.pop_course_hour_im2);
        ImageView pop_course_hour_im3 = (ImageView) view.findViewById(R.id.pop_course_hour_im3);

        // x offset in pixels: 60 for the left column; for the middle, half of what remains after
        // subtracting dip2px of 260; for the right, that remainder minus 60. If dip2px returns 780
        // on a 1080px screen, the middle gets 150 and the right 240.
        int widthL = 0;
        if (itemType == 0) {
            widthL = 60;
            pop_course_hour_im1.setVisibility(View.VISIBLE);
            pop_course_hour_im2.setVisibility(View.GONE);
            pop_course_hour_im3.setVisibility(View.GONE);
        } else if (itemType == 1) {
            widthL = (int) ((scrWidth - DisplayUtils.dip2px(getActivity(), 260.0F)) * 0.5);
            pop_course_hour_im1.setVisibility(View.GONE);
            pop_course_hour_im2.setVisibility(View.VISIBLE);
            pop_course_hour_im3.setVisibility(View.GONE);
        } else if (itemType == 2) {
            widthL = scrWidth - DisplayUtils.dip2px(getActivity(), 260.0F) - 60;
            pop_course_hour_im1.setVisibility(View.GONE);
            pop_course_hour_im2.setVisibility(View.GONE);
            pop_course_hour_im3.setVisibility(View.VISIBLE);
        }
        // Each call makes a new popup and keeps no reference to it, so it closes only through an
        // outside touch or the back key.
        PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);

        // measure(0, 0) passes UNSPECIFIED specs, so the anchor reports its natural height, which
        // is then used as the step for moving the popup upward.
        v.measure(0, 0);
        int popupHeight = v.getMeasuredHeight();
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        //设置这个就能点击外面或者按返回键的时候隐藏。
        pop.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击外面可以消失
        pop.setOutsideTouchable(true);
        //不获取焦点，背后的view仍可点击。
        pop.setFocusable(false);

        // Up to four times put the popup at the anchor's screen y plus the cell top; each further
        // group of four moves it up one anchor height, with 20 pixels more once past four, and
        // more than 20 times use five steps. For example 6 times gives location[1] - popupHeight +
        // hight - 20.
        if (list.size() <= 4) {
            pop.showAtLocation(v, Gravity.NO_GRAVITY, widthL, location[1] + hight);

        } else if (list.size() > 4 && list.size() <= 8) {
            pop.showAtLocation(v, Gravity.NO_GRAVITY, widthL, location[1] - popupHeight + hight - 20);

        } else if (list.size() > 8 && list.size() <= 12) {
            pop.showAtLocation(v, Gravity.NO_GRAVITY, widthL, location[1] - popupHeight * 2 + hight - 20);

        } else if (list.size() > 12 && list.size() <= 16) {
            pop.showAtLocation(v, Gravity.NO_GRAVITY, widthL, location[1] - popupHeight * 3 + hight - 20);

        } else if (list.size() > 16 && list.size() <= 20) {
            pop.showAtLocation(v, Gravity.NO_GRAVITY, widthL, location[1] - popupHeight * 4 + hight - 20);

        } else {
            pop.showAtLocation(v, Gravity.NO_GRAVITY, widthL, location[1] - popupHeight * 5 + hight - 20);

        }
        // The times are loaded into the popup's grid only after the popup is shown.
        GridView pop_course_hour_gridView = (GridView) view.findViewById(R.id.pop_course_hour_gridView);
        BookDetailOtOCourseHourPopAdapter bookDetailOtOCourseHourPopAdapter = new BookDetailOtOCourseHourPopAdapter(getActivity(), list);
        pop_course_hour_gridView.setAdapter(bookDetailOtOCourseHourPopAdapter);
    }

    /**
     * Downloads and decodes an image on the calling thread, so it cannot run on the main thread,
     * where Android rejects network access. It returns null for a malformed URL, an I/O failure or
     * data BitmapFactory cannot decode, with errors only printed; the local bitmap shadows the
     * field of the same name, which is not set here.
     */
    public Bitmap returnBitMap(String url) {
        URL myFileUrl = null;
        Bitmap bitmap = null;
        try {
            myFileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (myFileUrl != null) {
            try {
                HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                conn.setDoInput(true);
                conn.connect();
                InputStream is = conn.getInputStream();
                bitmap = BitmapFactory.decodeStream(is);
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    @Override
    public void onClick(View view) {
        // Both cases start ImageScaleActivity with the works as an Object array under "imageUrl"
        // and do nothing when there are none; only the showcase container also logs a statistics
        // event.
        switch (view.getId()) {
            case R.id.ll_student_showcase_img:
                //统计
                StatService.onEvent(getActivity(), "bookdetail_haizizuopin", "导读详情-孩子作品", 1);
                if (studentlist.size() != 0) {
                    Intent intent = new Intent(getActivity(), ImageScaleActivity.class);
                    intent.putExtra("imageUrl", studentlist.toArray());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                }
                break;
            case R.id.text_neirong:
                if (studentlist.size() != 0) {
                    Intent intent = new Intent(getActivity(), ImageScaleActivity.class);
                    intent.putExtra("imageUrl", studentlist.toArray());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
