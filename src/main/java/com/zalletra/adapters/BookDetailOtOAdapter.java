/*
 * Binds a list of template entries to ListView rows, each row laid out by the entry's numeric
 * template type. getItemViewType parses that type, and getView uses it in three switches: to
 * inflate the matching layout and store a holder in the view's tag, to read that holder back from
 * a recycled view, and to fill the row from the entry. Rows of types 2 to 6 and 10 hold a nested
 * MListView whose adapter is rebuilt from the entry's detail list on every bind. The holder
 * classes at the end cache the child views that getView looks up once per inflation.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalletra.beanNew.ResponseALLtoBookDelBean;
import com.zalletra.main.R;
import com.zalletra.utils.ImageUtil;
import com.zalletra.view.MListView;

import java.util.List;

public class BookDetailOtOAdapter extends BaseAdapter {
	/**
	 * Used both to inflate row layouts and to build the nested adapters.
	 */
	private Context context;
	/**
	 * Rows are indexed straight into this list by position; the constructor stores the given
	 * reference, so later changes to it show after the adapter is told the data changed.
	 */
	private List<ResponseALLtoBookDelBean.DataBean.TemplateListBean> bookdetail_oto_list;
	/**
	 * These five fields each hold the detail list of the row of their type bound most recently;
	 * every bind of that type overwrites them, so they never describe any other row.
	 */
	private List<?> bookdetail_oto_item_three_list;
	private List<?> bookdetail_oto_item_four_list;
	private List<?> bookdetail_oto_item_five_list;
	private List<?> bookdetail_oto_item_six_list;
	private List<Object> bookdetail_oto_item_ten_list;

	public BookDetailOtOAdapter(Context context, List<ResponseALLtoBookDelBean.DataBean.TemplateListBean> bookdetail_oto_list) {
		this.context = context;
		this.bookdetail_oto_list = bookdetail_oto_list;
	}

	@Override
	public int getCount() {
		// An empty source list gives a list with no rows.
		return bookdetail_oto_list.size();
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
	public int getItemViewType(int position) {
		// The type arrives as a string and is parsed on every call: "3" gives 3 and the book-list
		// layout. A null or non-numeric value makes parseInt throw NumberFormatException.
		int skipType = Integer.parseInt(bookdetail_oto_list.get(position).getTemplateType());
		return skipType;
	}

	@Override
	public int getViewTypeCount() {
		// ListView needs every view type to lie in 0 to this count minus one; 11 covers 0 through
		// 10, so type 10, the highest handled, still fits.
		return 11;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		// The type is computed once and reused by all three switches, so the holder built or
		// fetched and the holder filled always belong to the same layout.
		int type = getItemViewType(position);
		// After the first two switches only the holder matching the type is non-null, and the fill
		// switch reads only that one.
		ViewholderOne one = null;
		ViewholderTwo two = null;
		ViewholderThree three = null;
		ViewholderFour four = null;
		ViewholderFive five = null;
		ViewholderSix six = null;
		ViewholderTen ten = null;
		// No recycled view is offered, so the layout for this type is inflated without a parent
		// and its children are looked up once.
		if (view == null) {
			switch (type) {
				case 2:
					two = new ViewholderTwo();
					view = View.inflate(context, R.layout.book_detail_oto_item_two, null);
					two.image_iv = (ImageView) view.findViewById(R.id.image_iv);
					two.tv_text = (TextView) view.findViewById(R.id.tv_text);
					two.tv_why = (TextView) view.findViewById(R.id.tv_why);
					two.tv_allbook_setion_detail = (TextView) view.findViewById(R.id.tv_allbook_setion_detail);
					two.bd_item_listView = (MListView) view.findViewById(R.id.bd_item_listView);
					// Storing the holder in the tag lets later binds of a recycled view skip the
					// findViewById lookups.
					view.setTag(two);
					break;
				case 3:
					three = new ViewholderThree();
					view = View.inflate(context, R.layout.book_detail_oto_item_three, null);
					three.image_iv = (ImageView) view.findViewById(R.id.image_iv);
					three.tv_text = (TextView) view.findViewById(R.id.tv_text);
					three.tv_book_list = (TextView) view.findViewById(R.id.tv_book_list);
					three.tv_allbook_setion_detail = (TextView) view.findViewById(R.id.tv_allbook_setion_detail);
					three.tv_name = (TextView) view.findViewById(R.id.tv_name);
					three.tv_detail = (TextView) view.findViewById(R.id.tv_detail);
					three.tv_author = (TextView) view.findViewById(R.id.tv_author);
					three.rl_booklist = (RelativeLayout) view.findViewById(R.id.rl_booklist);
					three.bd_item_three_listView = (MListView) view.findViewById(R.id.bd_item_three_listView);
					view.setTag(three);
					break;
				case 4:
					four = new ViewholderFour();
					view = View.inflate(context, R.layout.book_detail_oto_item_four, null);
					four.tv_text = (TextView) view.findViewById(R.id.tv_text);
					four.image_iv = (ImageView) view.findViewById(R.id.image_iv);
					four.tv_book_tu = (TextView) view.findViewById(R.id.tv_book_tu);
					four.tv_book_tu_detail = (TextView) view.findViewById(R.id.tv_book_tu_detail);
					four.tv_allbook_setion_detail = (TextView) view.findViewById(R.id.tv_allbook_setion_detail);
					four.bd_item_four_listView = (MListView) view.findViewById(R.id.bd_item_four_listView);
					view.setTag(four);
					break;
				case 5:
					five = new ViewholderFive();
					view = View.inflate(context, R.layout.book_detail_oto_item_five, null);
					five.image_iv = (ImageView) view.findViewById(R.id.image_iv);
					five.tv_text = (TextView) view.findViewById(R.id.tv_text);
					five.tv_book_chakao = (TextView) view.findViewById(R.id.tv_book_chakao);
					five.tv_allbook_setion_detail = (TextView) view.findViewById(R.id.tv_allbook_setion_detail);
					five.bd_item_five_listView = (MListView) view.findViewById(R.id.bd_item_five_listView);
					view.setTag(five);
					break;
				case 1:
					one = new ViewholderOne();
					view = View.inflate(context, R.layout.book_detail_oto_item_one, null);
					one.image_iv = (ImageView) view.findViewById(R.id.image_iv);
					one.tv_text = (TextView) view.findViewById(R.id.tv_text);
					one.tv_schedule = (TextView) view.findViewById(R.id.tv_schedule);
					one.tv_allbook_setion_detail = (TextView) view.findViewById(R.id.tv_allbook_setion_detail);
					view.setTag(one);
					break;
				case 6:
					six = new ViewholderSix();
					view = View.inflate(context, R.layout.book_detail_oto_item_six, null);
					six.tv_text = (TextView) view.findViewById(R.id.tv_text);
					six.image_iv = (ImageView) view.findViewById(R.id.image_iv);
					six.tv_book_tu = (TextView) view.findViewById(R.id.tv_book_tu);
					six.tv_allbook_setion_detail = (TextView) view.findViewById(R.id.tv_allbook_setion_detail);
					six.expandable_list = (MListView) view.findViewById(R.id.expandable_list);
					view.setTag(six);
					break;
				case 10:
					ten = new ViewholderTen();
					view = View.inflate(context, R.layout.book_detail_oto_item_ten, null);
					ten.image_iv = (ImageView) view.findViewById(R.id.image_iv);
					ten.tv_text = (TextView) view.findViewById(R.id.tv_text);
					ten.tv_book_chakao = (TextView) view.findViewById(R.id.tv_book_chakao);
					ten.tv_allbook_setion_detail = (TextView) view.findViewById(R.id.tv_allbook_setion_detail);
					ten.bd_item_ten_listView = (MListView) view.findViewById(R.id.bd_item_ten_listView);
					view.setTag(ten);
					break;

				default:
					break;
			}
		} else {
			// ListView only passes back a view created for the same view type, so the tag holds
			// the holder class this case casts to.
			switch (type) {
				case 2:
					two = (ViewholderTwo) view.getTag();
					break;
				case 3:
					three = (ViewholderThree) view.getTag();
					break;
				case 4:
					four = (ViewholderFour) view.getTag();
					break;
				case 5:
					five = (ViewholderFive) view.getTag();
					break;
				case 1:
					one = (ViewholderOne) view.getTag();
					break;
				case 6:
					six = (ViewholderSix) view.getTag();
					break;
				case 10:
					ten = (ViewholderTen) view.getTag();
					break;

				default:
					break;
			}
		}
		// Each case writes every field it shows, because a recycled view still carries the
		// previous row's text, visibility and nested adapter.
		switch (type) {
			case 1:
				// The row shows its ordinal, not an id: position 0 shows "1" and position 4 shows
				// "5".
				one.tv_text.setText((position + 1) + "");
				one.tv_schedule.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getTitle());
				one.tv_allbook_setion_detail.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getContent());
				one.image_iv.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_moban_label));
				break;
			case 2:
				two.tv_text.setText((position + 1) + "");
				two.tv_why.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getTitle());
				two.tv_allbook_setion_detail.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getContent());
				two.image_iv.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_moban_label));
				// A nested adapter is built only for a non-null, non-empty detail list; otherwise
				// the adapter is set to null so a recycled row does not keep the previous entry's
				// nested items.
				if (bookdetail_oto_list.get(position).getTemplateDataContent().getDetail() != null && bookdetail_oto_list.get(position).getTemplateDataContent().getDetail().size() > 0)
					two.bd_item_listView.setAdapter(new BookDetailOtOItemAdapter(context, bookdetail_oto_list.get(position).getTemplateDataContent().getDetail()));
				else
					two.bd_item_listView.setAdapter(null);
				break;
			case 3:
				three.tv_text.setText((position + 1) + "");
				three.tv_book_list.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getTitle());
				three.tv_allbook_setion_detail.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getContent());
				// These three texts are fixed literals set on every bind and are not read from the
				// entry.
				three.tv_name.setText("书单11");
				three.tv_detail.setText("书单222222");
				three.tv_author.setText("书单3333");
				three.image_iv.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_moban_label));
				// The detail list is read once into the shared field and then drives both the
				// block's visibility and the nested adapter.
				bookdetail_oto_item_three_list = bookdetail_oto_list.get(position).getTemplateDataContent().getDetail();
				if (bookdetail_oto_item_three_list == null || bookdetail_oto_item_three_list.size() == 0) {
					// The book-list block shows only when the detail list has entries.
					three.rl_booklist.setVisibility(View.GONE);
				} else {
					three.rl_booklist.setVisibility(View.VISIBLE);
				}
				// Here the nested adapter is built from the detail list in every case, including
				// null or empty, while only rl_booklist is hidden.
				three.bd_item_three_listView.setAdapter(new BookDetailOtOThreeItemAdapter(context, bookdetail_oto_item_three_list));
				break;
			case 4:
				four.tv_text.setText((position + 1) + "");
				four.tv_book_tu.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getTitle());
				// The secondary text is hidden on every type 4 bind, whatever the entry holds.
				four.tv_book_tu_detail.setVisibility(View.GONE);
				four.tv_allbook_setion_detail.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getContent());
				four.image_iv.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_moban_label));
				// Same rule as type 2: a non-empty detail list gets a fresh adapter, anything else
				// clears the nested list.
				bookdetail_oto_item_four_list = bookdetail_oto_list.get(position).getTemplateDataContent().getDetail();
				if (bookdetail_oto_item_four_list != null && bookdetail_oto_item_four_list.size() > 0) {
					four.bd_item_four_listView.setAdapter(new BookDetailOtOFourItemAdapter(context, bookdetail_oto_item_four_list));
				} else {
					four.bd_item_four_listView.setAdapter(null);
				}
				break;
			case 5:
				five.tv_text.setText((position + 1) + "");
				five.tv_book_chakao.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getTitle());
				//五加个判空处理...
				String content = bookdetail_oto_list.get(position).getTemplateDataContent().getContent();
				// A null or empty content string hides the text view; the else branch sets VISIBLE
				// again because this view may be a recycled one that an earlier row hid.
				if (content == null || "".equals(content)) {
					five.tv_allbook_setion_detail.setVisibility(View.GONE);
				} else {
					five.tv_allbook_setion_detail.setVisibility(View.VISIBLE);
					five.tv_allbook_setion_detail.setText(content);
				}
				five.image_iv.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_moban_label));
				// The detail list follows the same non-empty rule before the type 5 nested adapter
				// is built.
				bookdetail_oto_item_five_list = bookdetail_oto_list.get(position).getTemplateDataContent().getDetail();
				if (bookdetail_oto_item_five_list != null && bookdetail_oto_item_five_list.size() > 0) {
					five.bd_item_five_listView.setAdapter(new BookDetailOtOFiveItemAdapter(context, bookdetail_oto_item_five_list, 0));
				} else {
					five.bd_item_five_listView.setAdapter(null);
				}
				break;
			case 6:
				six.tv_text.setText((position + 1) + "");
				six.tv_book_tu.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getTitle());
				six.tv_allbook_setion_detail.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getContent());
				six.image_iv.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_moban_label));
				// The nested list here is the MListView held as expandable_list; it follows the
				// same non-empty rule.
				bookdetail_oto_item_six_list = bookdetail_oto_list.get(position).getTemplateDataContent().getDetail();
				if (bookdetail_oto_item_six_list != null && bookdetail_oto_item_six_list.size() > 0) {
					BookDetailOtOSixItemAdapter bookDetailOtOSixItemAdapter = new BookDetailOtOSixItemAdapter(context, bookdetail_oto_item_six_list);
					six.expandable_list.setAdapter(bookDetailOtOSixItemAdapter);
				} else {
					six.expandable_list.setAdapter(null);
				}
				break;
			case 10:
				ten.tv_text.setText((position + 1) + "");
				ten.tv_book_chakao.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getTitle());
				// Content is read from the entry again on each use rather than kept in a local.
				if (bookdetail_oto_list.get(position).getTemplateDataContent().getContent() != null && !"".equals(bookdetail_oto_list.get(position).getTemplateDataContent().getContent())) {
					// a recycled row may have been hidden before
					ten.tv_allbook_setion_detail.setVisibility(View.VISIBLE);
					ten.tv_allbook_setion_detail.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getContent());
				} else {
					ten.tv_allbook_setion_detail.setVisibility(View.GONE);
				}
				ten.image_iv.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_moban_label));
				// Type 10's detail list is kept as a list of Object and follows the same non-empty
				// rule.
				bookdetail_oto_item_ten_list = bookdetail_oto_list.get(position).getTemplateDataContent().getDetail();
				if (bookdetail_oto_item_ten_list != null && bookdetail_oto_item_ten_list.size() > 0) {
					ten.bd_item_ten_listView.setAdapter(new BookDetailOtOTenItemAdapter(context, bookdetail_oto_item_ten_list));
				} else {
					ten.bd_item_ten_listView.setAdapter(null);
				}
				break;

			default:
				break;
		}
		// The returned view is the inflated or recycled one, with the holder for its type filled.
		return view;
	}


	/**
	 * Caches type 3's child views, including rl_booklist, the block getView hides when the detail
	 * list is empty.
	 */
	public static class ViewholderThree {
		TextView tv_text;
		TextView tv_book_list;
		TextView tv_allbook_setion_detail;
		ImageView image_iv;
		TextView tv_name;
		TextView tv_detail;
		TextView tv_author;
		RelativeLayout rl_booklist;
		MListView bd_item_three_listView;
	}

	/**
	 * Caches type 2's child views; bd_item_listView is the nested list fed from the entry's detail
	 * list.
	 */
	public static class ViewholderTwo {
		TextView tv_text;
		TextView tv_why;
		TextView tv_allbook_setion_detail;
		ImageView image_iv;
		MListView bd_item_listView;
	}


	/**
	 * Caches type 10's child views; tv_allbook_setion_detail is shown or hidden by whether the
	 * content string is empty.
	 */
	static class ViewholderTen {
		TextView tv_text;
		TextView tv_book_chakao;
		TextView tv_allbook_setion_detail;
		ImageView image_iv;
		MListView bd_item_ten_listView;
	}

	/**
	 * Caches type 6's child views; its nested list is the MListView named expandable_list.
	 */
	static class ViewholderSix {
		TextView tv_text;
		TextView tv_book_tu;
		TextView tv_allbook_setion_detail;
		ImageView image_iv;
		MListView expandable_list;
	}


	/**
	 * Caches type 4's child views, including tv_book_tu_detail, which getView hides on every bind.
	 */
	public static class ViewholderFour {
		TextView tv_text;
		TextView tv_book_tu;
		TextView tv_book_tu_detail;
		TextView tv_allbook_setion_detail;
		ImageView image_iv;
		MListView bd_item_four_listView;
	}

	/**
	 * Caches type 5's child views, with the same content-based visibility rule as type 10.
	 */
	static class ViewholderFive {
		TextView tv_text;
		TextView tv_book_chakao;
		TextView tv_allbook_setion_detail;
		ImageView image_iv;
		MListView bd_item_five_listView;
	}

	/**
	 * Caches type 1's child views; this type has no nested list and shows only the ordinal, title,
	 * content and icon.
	 */
	public static class ViewholderOne {
		TextView tv_text;
		TextView tv_allbook_setion_detail;
		TextView tv_schedule;
		ImageView image_iv;
	}

}
