/*
 * Shows a course's detail page from a ResALLtoBookDelBeanNoTime passed in the fragment arguments.
 * The header holds the course title and up to four tag labels, and the list holds the template
 * items. The footer holds a student-work preview, a grid of recommended courses and a grid of
 * course hours. getIntentDate reads the bean, bindViews inflates the header and footer, and
 * initViews attaches them to the list. initDate then fills every view, so it needs bindViews and
 * initViews to have run first. Tapping a course hour opens a popup of its weekly times via
 * applyStandardDeate. The first student-work cover is fetched through MyAsyncTask and
 * returnBitMap.
 */
package com.zalletra.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import com.zalletra.adapters.BookDetailOtOAdapterNoTime;
import com.zalletra.adapters.BookDetailOtOCourseHourAdapter;
import com.zalletra.adapters.BookDetailOtOCourseHourPopAdapter;
import com.zalletra.adapters.BookRecommendationAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.CourseHourListBean;
import com.zalletra.beanNew.ResALLtoBookDelBeanNoTime;
import com.zalletra.beanNew.ResponseRecommendCourseBean;
import com.zalletra.beanNew.ResponseStudentOpusListBean;
import com.zalletra.beanNew.TemplateListBean;
import com.zalletra.interfaces.SwitchCourseInterFace;
import com.zalletra.main.BookDetailActivityT;
import com.zalletra.main.BookDetailNoTimeActivity;
import com.zalletra.main.ImageScaleActivity;
import com.zalletra.main.R;
import com.zalletra.task.MyAsyncTask;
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

public class ShuomingFragmentNoTime extends BaseFragment {

    private GridView gridView;
    private MListView mListView;
    private LinearLayout headView, footView;
    private ResALLtoBookDelBeanNoTime bookDetailBean;
    private List<TemplateListBean> templateList;
    private TextView book_detail_title,
            tv_tuibook_type1,
            tv_tuibook_type2,
            tv_tuibook_type3,
            tv_tuibook_type4,

    text_neirong, tv_time;
    /**
     * Copy of the bean's opus list, rebuilt by initDate and handed to ImageScaleActivity on click.
     * It stays empty when the bean has no opus entries, and then the clicks do nothing.
     */
    private ArrayList<ResponseStudentOpusListBean> studentlist = new ArrayList<>();
    private BookDetailOtOCourseHourAdapter bookDetailOtOCourseHourAdapter;
    private SwitchCourseInterFace switchCourseInterFace;

    /**
     * Top of the last tapped course-hour cell within its grid, added to the popup's y position in
     * applyStandardDeate.
     */
    protected int hight = 0;
    private RelativeLayout rl_recommend, rel_zuopintuijian;
    private LinearLayout ll_student_showcase_img, linear;
    private ImageView student_showcase_img, image_bt;
    private TextView tv_count_image;
    private Bitmap bitmap;
    private String imageUrl;
    private GridView course_hour_gridView;
    /**
     * Display width in pixels, read in bindViews and used to place the popup horizontally.
     */
    protected int scrWidth = 0;
    /**
     * Replaced by the "isShowRecom" argument in getIntentDate. On a pad, the value "1" hides the
     * recommendation area in initViews.
     */
    private String isShowCom = "2";


    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_shuoming_notime, null);
    }

    /**
     * Requires getArguments() to be non-null, and reads the serialized detail bean and the
     * recommendation flag from it.
     */
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        Bundle bundle = getArguments();
        bookDetailBean = (ResALLtoBookDelBeanNoTime) bundle.getSerializable("bookDetailBean");
        isShowCom = bundle.getString("isShowRecom");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On phones the host activity must be a BookDetailNoTimeActivity or the cast throws. On
        // pads the listener is assigned only when the host implements SwitchCourseInterFace.
        if (!Utils.isPad(activity)) {
            switchCourseInterFace = (BookDetailNoTimeActivity) activity;
        } else if (activity instanceof SwitchCourseInterFace) {
            switchCourseInterFace = (SwitchCourseInterFace) activity;
        }


    }

    /**
     * The header and footer come from separate layouts inflated without a parent, and a different
     * footer layout is used on pads. Their child views are looked up here, before initViews adds
     * them to the list.
     */
    @Override
    protected void bindViews(View view) {
        headView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.book_detail_list_head_notime, null);
        if (Utils.isPad(getActivity())) {
            footView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.book_detail_list_foot_pad_notime, null);
        } else {
            footView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.book_detail_list_foot_notime, null);
        }
        scrWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();

        mListView = (MListView) view.findViewById(R.id.lv_bookdetail_shuoming_fragment);
        mListView.setFocusable(false);
        book_detail_title = (TextView) headView.findViewById(R.id.book_detail_title);
        tv_tuibook_type1 = (TextView) headView.findViewById(R.id.tv_tuibook_type1);
        tv_tuibook_type2 = (TextView) headView.findViewById(R.id.tv_tuibook_type2);
        tv_tuibook_type3 = (TextView) headView.findViewById(R.id.tv_tuibook_type3);
        tv_tuibook_type4 = (TextView) headView.findViewById(R.id.tv_tuibook_type4);
        linear = (LinearLayout) footView.findViewById(R.id.linear);
        gridView = (GridView) footView.findViewById(R.id.gridView);
        rl_recommend = (RelativeLayout) footView.findViewById(R.id.rl_recommend);
        course_hour_gridView = (GridView) footView.findViewById(R.id.course_hour_gridView);

        rel_zuopintuijian = (RelativeLayout) footView.findViewById(R.id.rel_zuopintuijian);
        ll_student_showcase_img = (LinearLayout) footView.findViewById(R.id.ll_student_showcase_img);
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
        // The pad check runs only with an attached activity. Without one, or on a phone, the
        // recommendation area stays visible.
        if (getActivity() != null && Utils.isPad(getActivity()) && isShowCom.equals("1")) {
            rl_recommend.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
        } else {
            rl_recommend.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.VISIBLE);
        }
        // Header and footer must be added before initDate calls setAdapter on the list.
        mListView.addHeaderView(headView);
        mListView.addFooterView(footView);
    }

    @Override
    protected void initListeners() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Utils.statisticMTA(getActivity(), "YSX_course_normal", "course_normal_study", "A1_课程_课程推荐");
                // The position indexes the bean's recommend list directly, so it only matches
                // because initDate builds the grid adapter from that same list.
                String title = bookDetailBean.getData().getRecommendCourseList().get(position).getCourseTitle();
                String productId = bookDetailBean.getData().getRecommendCourseList().get(position).getProductId() + "";
                String courseCover = bookDetailBean.getData().getRecommendCourseList().get(position).getCourseCover();
                String type = bookDetailBean.getData().getRecommendCourseList().get(position).getCourseType();
                // Type "4" courses switch in place through the host activity when it provides the
                // listener. Otherwise BookDetailActivityT opens and this activity finishes, so
                // only one detail screen stays on the stack.
                if ("4".equals(type) && switchCourseInterFace != null) {
                    ((switchCourseInterFace)).switchId(productId, title);
                } else {
                    Intent intent = new Intent(getActivity(), BookDetailActivityT.class);
                    intent.putExtra("title", title);
                    intent.putExtra("courseId", productId);
                    intent.putExtra("courseCover", courseCover);
                    getActivity().startActivity(intent);
                    getActivity().finish();
                }
            }
        });
        course_hour_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Treats the course-hour grid as three columns, so the remainder is the tapped
                // cell's column. For example, position 4 gives column 1, the middle one, which
                // decides the popup's x offset and which arrow image shows.
                int itemType = position % 3;

                hight = view.getTop();
                // The quantity arrives as a string and is parsed as an integer. A positive value
                // selects the cell and shows its week list under tv_time. Zero or less shows a
                // toast instead and leaves the selection as it was.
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
        initDate();
    }

    /**
     * Does nothing when no bean was passed. Each section below is filled or hidden on its own,
     * depending on whether its list in the bean is null or empty.
     */
    private void initDate() {
        if (bookDetailBean != null) {
            if (bookDetailBean.getData().getCourseDetail() != null) {
                book_detail_title.setText(bookDetailBean.getData().getCourseDetail().getCourseTitle());
                // Tag counts 1 to 4 each have a branch that fills that many labels and hides the
                // rest. A count above 4 matches no branch and leaves the labels untouched. A null
                // or empty tag list hides all four.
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


            if (bookDetailBean.getData().getTemplateList() != null && bookDetailBean.getData().getTemplateList().size() > 0) {
                templateList = bookDetailBean.getData().getTemplateList();
                mListView.setAdapter(new BookDetailOtOAdapterNoTime(getActivity(), templateList));
            }
            // The count label shows the number of works followed by a suffix. Only the first
            // work's cover image is downloaded: its URL is read in preTask, fetched with
            // returnBitMap in doInBack, and set on the ImageView in postTask.
            if (bookDetailBean.getData().getOpusList() != null && bookDetailBean.getData().getOpusList().size() > 0) {
                tv_count_image.setVisibility(View.VISIBLE);
                tv_count_image.setText(bookDetailBean.getData().getOpusList().size() + "张");
                new MyAsyncTask() {
                    public void preTask() {
                        imageUrl = bookDetailBean.getData().getOpusList().get(0).getMoocCoverImage();
                    }

                    public void doInBack() {
                        bitmap = returnBitMap(imageUrl);

                    }

                    public void postTask() {
                        student_showcase_img.setImageBitmap(bitmap);
                    }
                }.execute();
                // Clearing first keeps a repeated initDate call from duplicating entries in the
                // list given to ImageScaleActivity.
                studentlist.clear();
                for (int i = 0; i < bookDetailBean.getData().getOpusList().size(); i++) {
                    studentlist.add(bookDetailBean.getData().getOpusList().get(i));
                }
            } else {
                // With no student works and no recommendations, the footer's container background
                // is made transparent so no empty coloured block remains.
                if (bookDetailBean.getData().getRecommendCourseList() == null || bookDetailBean.getData().getRecommendCourseList().size() <= 0) {
                    linear.setBackgroundColor(Color.TRANSPARENT);
                }
                rel_zuopintuijian.setVisibility(View.GONE);
                ll_student_showcase_img.setVisibility(View.GONE);
            }
            if (bookDetailBean.getData().getRecommendCourseList() == null || bookDetailBean.getData().getRecommendCourseList().size() <= 0) {
                rl_recommend.setVisibility(View.GONE);
                gridView.setVisibility(View.GONE);
            }
            if (bookDetailBean.getData().getCourseHourList() != null && bookDetailBean.getData().getCourseHourList().size() > 0) {
                bookDetailOtOCourseHourAdapter = new BookDetailOtOCourseHourAdapter(getActivity(), bookDetailBean.getData().getCourseHourList());
                course_hour_gridView.setAdapter(bookDetailOtOCourseHourAdapter);
            }
            // Runs even when the recommend list is null or empty; in that case the grid was
            // already hidden above.
            BookRecommendationAdapter bookRecommendationAdapter = new BookRecommendationAdapter(getActivity(), bookDetailBean.getData().getRecommendCourseList());
            gridView.setAdapter(bookRecommendationAdapter);

        }

    }

    /**
     * Builds a popup listing one course hour's week entries and places it relative to v, which is
     * tv_time in the only call shown. The x offset widthL depends on the tapped column. The y
     * offset moves up by one measured height of v for each block of four entries past the first
     * four, so longer lists open higher.
     */
    public void applyStandardDeate(View v, List<CourseHourListBean.CourseWeekListBean> list, int itemType) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.popupwind_bookdetail_shuoming_coursetime,
                null);
        ImageView pop_course_hour_im1 = (ImageView) view.findViewById(R.id.pop_course_hour_im1);
        ImageView pop_course_hour_im2 = (ImageView) view.findViewById(R.id.pop_course_hour_im2);
        ImageView pop_course_hour_im3 = (ImageView) view.findViewById(R.id.pop_course_hour_im3);

        int widthL = 0;
        if (itemType == 0) {
            widthL = 60;
            pop_course_hour_im1.setVisibility(View.VISIBLE);
            pop_course_hour_im2.setVisibility(View.GONE);
            pop_course_hour_im3.setVisibility(View.GONE);
        } else if (itemType == 1) {
            // Column 1 uses half the width left over after 260dp. For example, on a 1080-pixel
            // screen where dip2px returns 780, widthL is 150. Column 2 uses the full remainder
            // minus 60, which is 240 on that screen.
            widthL = (int) ((scrWidth - DisplayUtils.dip2px(getActivity(), 260F)) * 0.5);
            pop_course_hour_im1.setVisibility(View.GONE);
            pop_course_hour_im2.setVisibility(View.VISIBLE);
            pop_course_hour_im3.setVisibility(View.GONE);
        } else if (itemType == 2) {
            widthL = scrWidth - DisplayUtils.dip2px(getActivity(), 260F) - 60;
            pop_course_hour_im1.setVisibility(View.GONE);
            pop_course_hour_im2.setVisibility(View.GONE);
            pop_course_hour_im3.setVisibility(View.VISIBLE);
        }
        PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);


        // Zero specs are MeasureSpec.UNSPECIFIED, so v reports its natural height. That height is
        // used as the step for each block of four entries, not the popup's own height.
        v.measure(0, 0);
        int popupHeight = v.getMeasuredHeight();
        int[] location = new int[2];
        v.getLocationOnScreen(location);

        // A background drawable is set so that setOutsideTouchable lets a touch outside dismiss
        // the popup. The popup is not focusable, so it does not take key input from the fragment.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.setFocusable(false);

        // For example, 6 entries give y = location[1] - popupHeight + hight - 20. Any count above
        // 20 uses the five-step shift.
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
        // The adapter is attached after showAtLocation. The popup is WRAP_CONTENT, so its contents
        // are filled in once it is already on screen.
        GridView pop_course_hour_gridView = (GridView) view.findViewById(R.id.pop_course_hour_gridView);
        BookDetailOtOCourseHourPopAdapter bookDetailOtOCourseHourPopAdapter = new BookDetailOtOCourseHourPopAdapter(getActivity(), list);
        pop_course_hour_gridView.setAdapter(bookDetailOtOCourseHourPopAdapter);

    }

    /**
     * Blocking download and decode of one image. It performs network I/O, so Android forbids
     * calling it on the main thread; here it is called from doInBack. It returns null when the URL
     * is malformed, the connection or read fails, or BitmapFactory cannot decode the stream.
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

    /**
     * The showcase block and the text label both open ImageScaleActivity with the student works as
     * an array under the "imageUrl" key. Only the showcase click also logs a StatService event.
     * With an empty list, neither opens anything.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_student_showcase_img:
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
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
