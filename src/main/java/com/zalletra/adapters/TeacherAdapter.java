/*
 * Shows a list of TeacherDetailBean.DataBean rows, giving each row one of several layouts picked
 * by the number that the row's getTemplateType() string holds. getView works out that type once
 * and then takes two steps. First it either inflates the matching layout and caches its child
 * views in a holder set as the view's tag, or it reads the holder back from a recycled view. Then
 * it fills that holder from the row's getTemplateDataContent(). Types 2 to 6 and 10 also pass the
 * row's getDetail() list to a nested adapter on an MListView inside the row. The list fields below
 * are rewritten on every bind, so they only ever hold the detail list of the row bound last.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalletra.beanNew.TeacherDetailBean;
import com.zalletra.main.R;
import com.zalletra.view.MListView;

import java.util.List;

/**
 * getCount reads the row list with no null check, so the constructor must receive a non-null list.
 * Rows are read from that same list on each call, so the caller's later changes to it appear on
 * the next getView.
 */
public class TeacherAdapter extends BaseAdapter {

    /**
     * Used both to inflate every row layout and to build each nested detail adapter.
     */
    private Context context;
    /**
     * One entry per ListView row, read by position in getItemViewType and at each step of the
     * bind.
     */
    private List<TeacherDetailBean.DataBean> bookdetail_oto_list;
    /**
     * Scratch references set during the type 3, 4 and 5 binds. Each one is read again only within
     * the same getView call, so its value never carries meaning from one call to the next.
     */
    private List<?> bookdetail_oto_item_three_list,bookdetail_oto_item_senven_image_list,bookdetail_oto_item_five_list;
    /**
     * Scratch reference for the type 6 bind, replaced on every bind of a type 6 row.
     */
    private List<?> bookdetail_oto_item_six_list;
    /**
     * Scratch reference for the type 10 bind. It is typed List<Object>, so whatever getDetail()
     * returns must be assignable to it.
     */
    private List<Object> bookdetail_oto_item_ten_list;

    /**
     * Keeps the given list reference as it is and makes no copy.
     */
    public TeacherAdapter(Context context, List<TeacherDetailBean.DataBean> bookdetail_oto_list) {

            this.context = context;
            this.bookdetail_oto_list = bookdetail_oto_list;

    }

    @Override
    public int getCount() {

            // One row per DataBean, so an empty list shows no rows.
            return bookdetail_oto_list.size();
    }

    @Override
    public Object getItem(int position) {

            // No item object is exposed, so ListView.getItemAtPosition gives null for every row.
            return null;
    }

    @Override
    public long getItemId(int position) {

            // Every row reports id 0, so ids cannot tell rows apart.
            return 0;
    }

    //获取布局的类型
    @Override
    public int getItemViewType(int position) {

            // The string is parsed again on every call, and a non-numeric value throws
            // NumberFormatException. ListView needs the result to lie between 0 and
            // getViewTypeCount() - 1, so only 0 to 10 are usable. For example, "4" parses to 4 and
            // selects the ViewholderFour layout and bind.
            int skipType =Integer.parseInt(bookdetail_oto_list.get(position).getTemplateType());

            return skipType;
    }

    //能切换几种类型
    @Override
    public int getViewTypeCount() {
            // A count of 11 covers type values 0 through 10. ListView keeps a separate recycle
            // pool for each type, so a convertView passed in for a type was built for that same
            // type. That is why the getTag casts below match.
            return 11;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

            // Computed once here because all three switches below must branch on the same value.
            int type = getItemViewType(position);
            // Only the holder for the current type is assigned. The others stay null and are never
            // touched.
            ViewholderOne viewholder_one = null;
            ViewholderTwo viewholder_two = null;
            ViewholderThree viewholder_three=null;
            ViewholderFour viewholder_four =null;
            ViewholderFive viewholder_five=null;
            ViewholderSix viewholder_six=null;
            ViewholderTen viewholder_ten=null;

            // New row: inflate its layout, look up each child once, and store the holder with
            // setTag so that later binds of this view skip findViewById.
            if (convertView == null) {

                    switch (type) {
                            case 1:
                                    viewholder_one = new ViewholderOne();
                                    // The root passed to inflate is null, so layout_* attributes
                                    // on the layout's root are not applied from a parent here.
                                    convertView = View.inflate(this.context, R.layout.book_detail_oto_item_one, null);

                                    viewholder_one.image_iv = (ImageView) convertView.findViewById(R.id.image_iv);
                                    viewholder_one.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
                                    viewholder_one.tv_schedule = (TextView) convertView.findViewById(R.id.tv_schedule);
                                    viewholder_one.tv_allbook_setion_detail = (TextView) convertView.findViewById(R.id.tv_allbook_setion_detail);
                                    convertView.setTag(viewholder_one);
                                    break;

                            case 2:
                                    viewholder_two = new ViewholderTwo();
                                    convertView = View.inflate(this.context, R.layout.book_detail_oto_item_two, null);
                                    viewholder_two.image_iv = (ImageView) convertView.findViewById(R.id.image_iv);
                                    viewholder_two.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
                                    viewholder_two.tv_why = (TextView) convertView.findViewById(R.id.tv_why);
                                    viewholder_two.tv_allbook_setion_detail = (TextView) convertView.findViewById(R.id.tv_allbook_setion_detail);
                                    // This MListView receives a BookDetailOtOItemAdapter, or null,
                                    // during the bind below.
                                    viewholder_two.bd_item_listView = (MListView) convertView.findViewById(R.id.bd_item_listView);
                                    convertView.setTag(viewholder_two);
                                    break;

                            case 3:
                                    viewholder_three = new ViewholderThree();
                                    convertView = View.inflate(this.context, R.layout.book_detail_oto_item_three, null);
                                    viewholder_three.image_iv = (ImageView) convertView.findViewById(R.id.image_iv);
                                    viewholder_three.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
                                    viewholder_three.tv_book_list = (TextView) convertView.findViewById(R.id.tv_book_list);
                                    viewholder_three.tv_allbook_setion_detail = (TextView) convertView.findViewById(R.id.tv_allbook_setion_detail);
                                    viewholder_three.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                                    viewholder_three.tv_detail = (TextView) convertView.findViewById(R.id.tv_detail);
                                    viewholder_three.tv_author = (TextView) convertView.findViewById(R.id.tv_author);
                                    // rl_booklist is shown or hidden on each bind depending on
                                    // whether the row has detail items.
                                    viewholder_three.rl_booklist=(RelativeLayout)convertView.findViewById(R.id.rl_booklist);
                                    viewholder_three.bd_item_three_listView = (MListView) convertView.findViewById(R.id.bd_item_three_listView);
                                    convertView.setTag(viewholder_three);
                                    break;

                            case 4:
                                    viewholder_four = new ViewholderFour();
                                    convertView = View.inflate(this.context, R.layout.book_detail_oto_item_four, null);
                                    viewholder_four.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
                                    viewholder_four.image_iv = (ImageView) convertView.findViewById(R.id.image_iv);
                                    viewholder_four.tv_book_tu = (TextView) convertView.findViewById(R.id.tv_book_tu);
                                    viewholder_four.tv_book_tu_detail=(TextView)convertView.findViewById(R.id.tv_book_tu_detail);
                                    viewholder_four.tv_allbook_setion_detail = (TextView) convertView.findViewById(R.id.tv_allbook_setion_detail);
                                    viewholder_four.bd_item_four_listView = (MListView) convertView.findViewById(R.id.bd_item_four_listView);
                                    // Only the type 4 layout has this extra text view, and it is
                                    // filled from getMoreContent().
                                    viewholder_four.tv_allbook_setion_detail_more= (TextView) convertView.findViewById(R.id.tv_allbook_setion_detail_more);
                                    convertView.setTag(viewholder_four);
                                    break;
                            case 5:
                                    viewholder_five = new ViewholderFive();
                                    convertView = View.inflate(this.context, R.layout.book_detail_oto_item_five, null);
                                    viewholder_five.image_iv = (ImageView) convertView.findViewById(R.id.image_iv);
                                    viewholder_five.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
                                    viewholder_five.tv_book_chakao = (TextView) convertView.findViewById(R.id.tv_book_chakao);
                                    viewholder_five.tv_allbook_setion_detail = (TextView) convertView.findViewById(R.id.tv_allbook_setion_detail);
                                    viewholder_five.bd_item_five_listView = (MListView) convertView.findViewById(R.id.bd_item_five_listView);
                                    convertView.setTag(viewholder_five);
                                    break;
                            case 6:

                                    viewholder_six = new ViewholderSix();
                                    convertView = View.inflate(this.context, R.layout.book_detail_oto_item_six, null);
                                    viewholder_six.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
                                    viewholder_six.image_iv = (ImageView) convertView.findViewById(R.id.image_iv);
                                    viewholder_six.tv_book_tu = (TextView) convertView.findViewById(R.id.tv_book_tu);
                                    viewholder_six.tv_allbook_setion_detail = (TextView) convertView.findViewById(R.id.tv_allbook_setion_detail);
                                    // This MListView receives the type 6 nested adapter, or null,
                                    // during the bind.
                                    viewholder_six.expandable_list=(MListView)convertView.findViewById(R.id.expandable_list);
                                    convertView.setTag(viewholder_six);

                                    break;

                            // Types 7, 8 and 9 have no case here. For a new row of those types
                            // convertView stays null until the default branch of the bind switch.
                            case 10:
                                    viewholder_ten = new ViewholderTen();
                                    convertView = View.inflate(this.context, R.layout.book_detail_oto_item_ten, null);
                                    viewholder_ten.image_iv = (ImageView) convertView.findViewById(R.id.image_iv);
                                    viewholder_ten.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
                                    viewholder_ten.tv_book_chakao = (TextView) convertView.findViewById(R.id.tv_book_chakao);
                                    viewholder_ten.tv_allbook_setion_detail = (TextView) convertView.findViewById(R.id.tv_allbook_setion_detail);
                                    viewholder_ten.bd_item_ten_listView = (MListView) convertView.findViewById(R.id.bd_item_ten_listView);
                                    convertView.setTag(viewholder_ten);
                                    break;
                    }

            } else {
                    // Recycled row: the tag holds the holder that was created for this same type
                    // in the branch above.
                    switch (type) {
                            case 1:
                                    viewholder_one = (ViewholderOne) convertView.getTag();
                                    break;

                            case 2:
                                    viewholder_two = (ViewholderTwo) convertView.getTag();
                                    break;

                            case 3:
                                    viewholder_three = (ViewholderThree)convertView.getTag();
                                    break;

                            case 4:
                                    viewholder_four=(ViewholderFour)convertView.getTag();
                                    break;
                            case 5:
                                    viewholder_five=(ViewholderFive)convertView.getTag();
                                    break;
                            case 6:
                                    viewholder_six=(ViewholderSix)convertView.getTag();
                                    break;

                            case 10:
                                    viewholder_ten=(ViewholderTen)convertView.getTag();
                                    break;
                    }
            }

            // Each case sets every view it uses again, because a recycled row still shows whatever
            // an earlier row of the same type left in it.
            switch (type) {
                    case 1:

                            // tv_text and image_iv are hidden on every bind in each handled type,
                            // so those children never appear through this adapter.
                            viewholder_one.tv_text.setVisibility(View.GONE);
                            // The title goes into the header text view and getContent() goes into
                            // tv_allbook_setion_detail.
                            viewholder_one.tv_schedule.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getTitle());
                            viewholder_one.tv_schedule.setTextColor(0xFF22CCDB);
                            viewholder_one.tv_allbook_setion_detail.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getContent());
                            viewholder_one.image_iv.setVisibility(View.GONE);

                            break;

                    case 2:

                            viewholder_two.tv_text.setVisibility(View.GONE);
                            viewholder_two.tv_why.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getTitle());
                            viewholder_two.tv_why.setTextColor(0xFF22CCDB);
                            viewholder_two.tv_allbook_setion_detail.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getContent());
                            viewholder_two.image_iv.setVisibility(View.GONE);
                            // Null and empty detail lists take the same path. setAdapter(null)
                            // empties the nested list. Without it, a recycled row whose earlier
                            // row had three detail items would keep showing those three.
                            if (bookdetail_oto_list.get(position).getTemplateDataContent().getDetail() != null   &&   bookdetail_oto_list.get(position).getTemplateDataContent().getDetail().size() > 0) {

                                    // A new nested adapter is built on every bind, even when the
                                    // same row is bound again.
                                    viewholder_two.bd_item_listView.setAdapter(new BookDetailOtOItemAdapter(this.context, bookdetail_oto_list.get(position).getTemplateDataContent().getDetail()));
                            } else {
                                    viewholder_two.bd_item_listView.setAdapter(null);
                            }

                            break;

                    case 3:
                            viewholder_three.tv_text.setVisibility(View.GONE);
                            viewholder_three.tv_book_list.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getTitle());
                            viewholder_three.tv_book_list.setTextColor(0xFF22CCDB);
                            viewholder_three.tv_allbook_setion_detail.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getContent());
                            // These three text views get the same fixed strings on every bind,
                            // whatever the row data is.
                            viewholder_three.tv_name.setText("书单11");
                            viewholder_three.tv_detail.setText("书单222222");
                            viewholder_three.tv_author.setText("书单3333");
                            viewholder_three.image_iv.setVisibility(View.GONE);
                            bookdetail_oto_item_three_list=bookdetail_oto_list.get(position).getTemplateDataContent().getDetail();
                            // Both branches are needed. A recycled row left hidden by an empty
                            // list must be shown again when the next row has items.
                            if(bookdetail_oto_item_three_list==null||bookdetail_oto_item_three_list.size()==0){
                                    viewholder_three.rl_booklist.setVisibility(View.GONE);
                            }else{
                                    viewholder_three.rl_booklist.setVisibility(View.VISIBLE);
                            }
                            // Unlike the other types, the nested adapter is set even when the
                            // detail list is null or empty, and rl_booklist only controls
                            // visibility.
                            viewholder_three.bd_item_three_listView.setAdapter(new BookDetailOtOThreeItemAdapter(this.context,bookdetail_oto_item_three_list));
                            break;

                    case 4:
                            viewholder_four.tv_text.setVisibility(View.GONE);
                            viewholder_four.tv_book_tu.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getTitle());
                            viewholder_four.tv_book_tu.setTextColor(0xFF22CCDB);
                            // The type 4 layout's tv_book_tu_detail is hidden on every bind and
                            // never filled.
                            viewholder_four.tv_book_tu_detail.setVisibility(View.GONE);
                            viewholder_four.tv_allbook_setion_detail.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getContent());
                            viewholder_four.image_iv.setVisibility(View.GONE);
                            bookdetail_oto_item_senven_image_list=bookdetail_oto_list.get(position).getTemplateDataContent().getDetail();
                            if(bookdetail_oto_item_senven_image_list!=null && bookdetail_oto_item_senven_image_list.size()>0){
                                    // Same rule as type 2: a non-empty detail list gets a new
                                    // BookDetailOtOFourItemAdapter, and anything else clears the
                                    // nested list.
                                    viewholder_four.bd_item_four_listView.setAdapter(new BookDetailOtOFourItemAdapter(this.context,bookdetail_oto_item_senven_image_list));
                            } else {
                                    viewholder_four.bd_item_four_listView.setAdapter(null);
                            }
                            // getMoreContent() is bound without a null check, so a null value
                            // leaves the view empty.
                            viewholder_four.tv_allbook_setion_detail_more.setText( bookdetail_oto_list.get(position).getTemplateDataContent().getMoreContent());
                            break;
                    case 5:
                            viewholder_five.tv_text.setVisibility(View.GONE);
                            viewholder_five.tv_book_chakao.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getTitle());
                            viewholder_five.tv_book_chakao.setTextColor(0xFF22CCDB);
                            // A null or empty content hides tv_allbook_setion_detail.
                            String contentData=bookdetail_oto_list.get(position).getTemplateDataContent().getContent();
                            if(contentData !=null&&!"".equals(contentData)){
                                    // VISIBLE is set explicitly because the same recycled view may
                                    // have been hidden by an earlier row whose content was "".
                                    // Then a row with "abc" shows again.
                                    viewholder_five.tv_allbook_setion_detail.setVisibility(View.VISIBLE);
                                    viewholder_five.tv_allbook_setion_detail.setText(contentData);
                            }else{
                                    viewholder_five.tv_allbook_setion_detail.setVisibility(View.GONE);
                            }
                            viewholder_five.image_iv.setVisibility(View.GONE);
                            bookdetail_oto_item_five_list=bookdetail_oto_list.get(position).getTemplateDataContent().getDetail();
                            if(bookdetail_oto_item_five_list!=null&&(bookdetail_oto_item_five_list.size()>0)){
                                    // Unlike the type 10 nested adapter, this one gets a third
                                    // argument, 1.
                                    viewholder_five.bd_item_five_listView.setAdapter(new BookDetailOtOFiveItemAdapter(this.context, bookdetail_oto_item_five_list,1));
                            } else {
                                    viewholder_five.bd_item_five_listView.setAdapter(null);
                            }

                            break;
                    case 6:
                            viewholder_six.tv_text.setVisibility(View.GONE);
                            viewholder_six.tv_book_tu.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getTitle());
                            viewholder_six.tv_book_tu.setTextColor(0xFF22CCDB);
                            viewholder_six.tv_allbook_setion_detail.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getContent());
                            viewholder_six.image_iv.setVisibility(View.GONE);
                            bookdetail_oto_item_six_list=bookdetail_oto_list.get(position).getTemplateDataContent().getDetail();
                            // An empty or null list clears the nested adapter so that a recycled
                            // type 6 row drops the previous row's items.
                            if(bookdetail_oto_item_six_list !=null&&(bookdetail_oto_item_six_list.size()>0)){
                                    BookDetailOtOSixItemAdapter   bookDetailOtOSixItemAdapter=new BookDetailOtOSixItemAdapter(this.context, bookdetail_oto_item_six_list);
                                    viewholder_six.expandable_list.setAdapter(bookDetailOtOSixItemAdapter);
                            } else {
                                    viewholder_six.expandable_list.setAdapter(null);
                            }
                            break;

                    case 10:
                            viewholder_ten.tv_text.setVisibility(View.GONE);
                            viewholder_ten.tv_book_chakao.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getTitle());
                            viewholder_ten.tv_book_chakao.setTextColor(0xFF22CCDB);

                            // Same visibility rule as type 5. Null or "" hides the content view
                            // and anything else shows it with the text.
                            if(bookdetail_oto_list.get(position).getTemplateDataContent().getContent()!=null && !"".equals(bookdetail_oto_list.get(position).getTemplateDataContent().getContent())){
                                    viewholder_ten.tv_allbook_setion_detail.setVisibility(View.VISIBLE);
                                    viewholder_ten.tv_allbook_setion_detail.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getContent());
                            }else{
                                    viewholder_ten.tv_allbook_setion_detail.setVisibility(View.GONE);
                            }
                            viewholder_ten.image_iv.setVisibility(View.GONE);
                            bookdetail_oto_item_ten_list=bookdetail_oto_list.get(position).getTemplateDataContent().getDetail();
                            // A non-empty detail list gets a new BookDetailOtOTenItemAdapter, and
                            // anything else clears the nested list.
                            if(bookdetail_oto_item_ten_list!=null&&(bookdetail_oto_item_ten_list.size()>0)){
                                    viewholder_ten.bd_item_ten_listView.setAdapter(new BookDetailOtOTenItemAdapter(this.context, bookdetail_oto_item_ten_list));
                            } else {
                                    viewholder_ten.bd_item_ten_listView.setAdapter(null);
                            }

                            break;
                    // Types 0, 7, 8 and 9 fall through without binding. For a new row an empty
                    // View is returned.
                    default:
                            if (convertView == null) {
                                    convertView = new View(this.context);
                            }
                            break;
            }
            // Returns the inflated or recycled row for types 1 to 6 and 10, and the plain View for
            // the others.
            return convertView;
    }

    //总详情
    public static class ViewholderOne {
            /**
             * Holds children of book_detail_oto_item_one. Only tv_schedule and
             * tv_allbook_setion_detail get text; the other two are hidden.
             */
            ImageView image_iv;
            TextView tv_text;
            TextView tv_schedule;
            TextView tv_allbook_setion_detail;
    }

    //书条剧的特色
    public static class ViewholderTwo {
            /**
             * Holds children of book_detail_oto_item_two, including the MListView that holds the
             * row's detail items.
             */
            ImageView image_iv;
            TextView tv_text;
            TextView tv_why;
            TextView tv_allbook_setion_detail;
            MListView bd_item_listView;
    }

    //书单
    public static class ViewholderThree {
            /**
             * Holds children of book_detail_oto_item_three. rl_booklist is the container whose
             * visibility follows the detail list.
             */
            ImageView image_iv;
            TextView tv_text;
            TextView tv_book_list;
            TextView tv_allbook_setion_detail;
            TextView tv_name;
            TextView tv_detail;
            TextView tv_author;
            MListView bd_item_three_listView;
            RelativeLayout rl_booklist;
    }

    public static class ViewholderFour {
            /**
             * Holds children of book_detail_oto_item_four. It is the only holder with a second
             * detail view and a "more" text view.
             */
            ImageView image_iv;
            TextView tv_text;
            TextView tv_book_tu;
            TextView tv_book_tu_detail;
            TextView tv_allbook_setion_detail;
            TextView tv_allbook_setion_detail_more;
            MListView bd_item_four_listView;
    }
    static class ViewholderFive {
            /**
             * Holds children of book_detail_oto_item_five. tv_allbook_setion_detail is hidden when
             * content is null or "".
             */
            ImageView image_iv;
            TextView tv_text;
            TextView tv_book_chakao;
            TextView tv_allbook_setion_detail;
            MListView bd_item_five_listView;
    }
    static class ViewholderSix {
            /**
             * Holds children of book_detail_oto_item_six. expandable_list is the MListView for the
             * type 6 detail adapter.
             */
            ImageView image_iv;
            TextView tv_text;
            TextView tv_book_tu;
            TextView tv_allbook_setion_detail;
            MListView expandable_list;
    }


    static class ViewholderTen{
            /**
             * Holds children of book_detail_oto_item_ten. Its fields mirror ViewholderFive, with
             * its own nested list id.
             */
            ImageView image_iv;
            TextView tv_text;
            TextView tv_book_chakao;
            TextView tv_allbook_setion_detail;
            MListView bd_item_ten_listView;
    }
}
