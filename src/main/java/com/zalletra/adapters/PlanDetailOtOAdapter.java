/*
 * Builds the rows of a list from TemplateListBean items, choosing each row's layout from the
 * item's template type string parsed as an int. getView inflates one of seven layouts (types 1 to
 * 6 and 10) when no view is supplied, keeps that layout's child views in a matching holder stored
 * as the view tag, and reads the holder back when the list hands in a recycled view. Each row then
 * gets the template title, content and a fixed icon. Types 2 to 6 and 10 also attach a nested
 * adapter over the template's detail list to an MListView.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalletra.beanNew.TemplateListBean;
import com.zalletra.main.R;
import com.zalletra.utils.ImageUtil;
import com.zalletra.view.MListView;

import java.util.List;

/**
 * Recycling depends on getItemViewType and getViewTypeCount agreeing. The list only hands getView
 * a convertView built for the same type, so the tag casts in getView match.
 */
public class PlanDetailOtOAdapter extends BaseAdapter {

	private Context context ;
	/**
	 * Kept as the same list reference passed to the constructor. getCount and every lookup in
	 * getView read it by position, so a null list fails on the first getCount call.
	 */
	private List<TemplateListBean> bookdetail_oto_list;
	/**
	 * These detail-list fields only carry the current row's detail list from the lookup to the
	 * nested adapter inside one getView call. Each bind of that type overwrites them, so after
	 * binding they hold the last row bound, not any particular position.
	 */
	private List<?> bookdetail_oto_item_three_list;
	private List<?> bookdetail_oto_item_four_list;
	private List<?> bookdetail_oto_item_five_list;
	private List<?> bookdetail_oto_item_six_list;
	private List<Object> bookdetail_oto_item_ten_list;
	

	/**
	 * The context is used to inflate row layouts, decode the icon and build nested adapters. The
	 * list is not copied.
	 */
	public PlanDetailOtOAdapter(Context context,List<TemplateListBean> mapdata) {
		this.context=context;
		this.bookdetail_oto_list=mapdata;
	}

	@Override
	public int getCount() {
		// One row per template, so an empty list shows no rows.
		return bookdetail_oto_list.size();
	}

	@Override
	public Object getItem(int position) {
		// No item object or stable id is exposed. getView and getItemViewType read the list
		// directly by position instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getItemViewType(int position) {
		// The template type must be a decimal integer string, for example "5" gives 5. A null or
		// non-numeric value makes parseInt throw. Because the value is used unchanged as the view
		// type, it must lie from 0 to 10 to fit the count below.
		int skipType = Integer.parseInt(bookdetail_oto_list.get(position).getTemplateType());
		return skipType;
	}

	@Override
	public int getViewTypeCount() {
		// A count of 11 makes indexes 0 through 10 valid, so type 10 is accepted. Only 1 to 6 and
		// 10 have layouts in getView.
		return 11;
	}

	@SuppressWarnings("null")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The type is computed once and drives all three switches below. Inflation, tag lookup and
		// binding must therefore agree on the same case labels.
		int type = getItemViewType(position);//模板的类型
		ViewholderOne vho = null;
		ViewholderTwo vht = null;
		ViewholderThree vhth = null;
		ViewholderFour vhf = null;
		ViewholderFive vhfi = null;
		ViewholderSix vhs = null;
		ViewholderTen vhte = null;
		// A fresh row: inflate the layout for this type, look up its children once, and store them
		// in a holder set as the tag. Later binds then skip findViewById.
		if (convertView == null) {
			switch (type) {
				case 1:
					vho = new ViewholderOne();
					convertView = View.inflate(context, R.layout.book_detail_oto_item_one, null);
					vho.image_iv = (ImageView) convertView.findViewById(R.id.image_iv);
					vho.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
					vho.tv_schedule = (TextView) convertView.findViewById(R.id.tv_schedule);
					vho.tv_allbook_setion_detail = (TextView) convertView.findViewById(R.id.tv_allbook_setion_detail);
					convertView.setTag(vho);
					break;
				case 2:
					vht = new ViewholderTwo();
					convertView = View.inflate(context, R.layout.book_detail_oto_item_two, null);
					vht.image_iv = (ImageView) convertView.findViewById(R.id.image_iv);
					vht.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
					vht.tv_why = (TextView) convertView.findViewById(R.id.tv_why);
					vht.tv_allbook_setion_detail = (TextView) convertView.findViewById(R.id.tv_allbook_setion_detail);
					vht.bd_item_listView = (MListView) convertView.findViewById(R.id.bd_item_listView);
					convertView.setTag(vht);
					break;
				case 3:
					vhth = new ViewholderThree();
					convertView = View.inflate(context, R.layout.book_detail_oto_item_three, null);
					vhth.image_iv = (ImageView) convertView.findViewById(R.id.image_iv);
					vhth.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
					vhth.tv_book_list = (TextView) convertView.findViewById(R.id.tv_book_list);
					vhth.tv_allbook_setion_detail = (TextView) convertView.findViewById(R.id.tv_allbook_setion_detail);
					vhth.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
					vhth.tv_detail = (TextView) convertView.findViewById(R.id.tv_detail);
					vhth.tv_author = (TextView) convertView.findViewById(R.id.tv_author);
					vhth.rl_booklist = (RelativeLayout) convertView.findViewById(R.id.rl_booklist);
					vhth.bd_item_three_listView = (MListView) convertView.findViewById(R.id.bd_item_three_listView);
					convertView.setTag(vhth);
					break;
				case 4:
					vhf = new ViewholderFour();
					convertView = View.inflate(context, R.layout.book_detail_oto_item_four, null);
					vhf.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
					vhf.image_iv = (ImageView) convertView.findViewById(R.id.image_iv);
					vhf.tv_book_tu = (TextView) convertView.findViewById(R.id.tv_book_tu);
					vhf.tv_book_tu_detail = (TextView) convertView.findViewById(R.id.tv_book_tu_detail);
					vhf.tv_allbook_setion_detail = (TextView) convertView.findViewById(R.id.tv_allbook_setion_detail);
					vhf.bd_item_four_listView = (MListView) convertView.findViewById(R.id.bd_item_four_listView);
					convertView.setTag(vhf);
					break;
				case 5:
					vhfi = new ViewholderFive();
					convertView = View.inflate(context, R.layout.book_detail_oto_item_five, null);
					vhfi.image_iv = (ImageView) convertView.findViewById(R.id.image_iv);
					vhfi.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
					vhfi.tv_book_chakao = (TextView) convertView.findViewById(R.id.tv_book_chakao);
					vhfi.tv_allbook_setion_detail = (TextView) convertView.findViewById(R.id.tv_allbook_setion_detail);
					vhfi.bd_item_five_listView = (MListView) convertView.findViewById(R.id.bd_item_five_listView);
					convertView.setTag(vhfi);
					break;
				case 6:
					vhs = new ViewholderSix();
					convertView = View.inflate(context, R.layout.book_detail_oto_item_six, null);
					vhs.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
					vhs.image_iv = (ImageView) convertView.findViewById(R.id.image_iv);
					vhs.tv_book_tu = (TextView) convertView.findViewById(R.id.tv_book_tu);
					vhs.tv_allbook_setion_detail = (TextView) convertView.findViewById(R.id.tv_allbook_setion_detail);
					vhs.expandable_list = (MListView) convertView.findViewById(R.id.expandable_list);
					convertView.setTag(vhs);
					break;
				case 10:
					vhte = new ViewholderTen();
					convertView = View.inflate(context, R.layout.book_detail_oto_item_ten, null);
					vhte.image_iv = (ImageView) convertView.findViewById(R.id.image_iv);
					vhte.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
					vhte.tv_book_chakao = (TextView) convertView.findViewById(R.id.tv_book_chakao);
					vhte.tv_allbook_setion_detail = (TextView) convertView.findViewById(R.id.tv_allbook_setion_detail);
					vhte.bd_item_ten_listView = (MListView) convertView.findViewById(R.id.bd_item_ten_listView);
					convertView.setTag(vhte);
					break;

				default:
					break;
			}
		} else {
			// A recycled row: the framework only passes a view of the same type, so the tag is the
			// holder class created for that type in the branch above.
			switch (type) {
				case 1:
					vho = (ViewholderOne) convertView.getTag();
					break;
				case 2:
					vht = (ViewholderTwo) convertView.getTag();
					break;
				case 3:
					vhth = (ViewholderThree) convertView.getTag();
					break;
				case 4:
					vhf = (ViewholderFour) convertView.getTag();
					break;
				case 5:
					vhfi = (ViewholderFive) convertView.getTag();
					break;
				case 6:
					vhs = (ViewholderSix) convertView.getTag();
					break;
				case 10:
					vhte = (ViewholderTen) convertView.getTag();
					break;

				default:
					break;
			}
		}

		// Binding runs on every call, fresh or recycled. Every field that differs between items
		// must be set here, or a reused row would keep the previous item's values.
		switch (type) {
			case 1:
				vho.tv_schedule.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getTitle());
				vho.tv_allbook_setion_detail.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getContent());
				// The same blue label drawable is decoded and set for every row type on each bind.
				vho.image_iv.setImageBitmap(ImageUtil.readBitMap(context,R.drawable.icon_zhangjie_bluelabel));
				break;
			case 2:
				// Type 2 shows the title in tv_why.
				vht.tv_why.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getTitle());
				vht.tv_allbook_setion_detail.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getContent());
				vht.image_iv.setImageBitmap(ImageUtil.readBitMap(context,R.drawable.icon_zhangjie_bluelabel));
				// The nested adapter is replaced only when detail has entries. With no entries,
				// the list view's adapter is cleared.
				if (bookdetail_oto_list.get(position).getTemplateDataContent().getDetail()!= null&& bookdetail_oto_list.get(position).getTemplateDataContent().getDetail().size() > 0) {
					vht.bd_item_listView.setAdapter(new BookDetailOtOItemAdapter(context,bookdetail_oto_list.get(position).getTemplateDataContent().getDetail()));
				} else {
					vht.bd_item_listView.setAdapter(null);
				}
				break;
			case 3:
				vhth.tv_book_list.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getTitle());
				vhth.tv_allbook_setion_detail.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getContent());
				vhth.tv_name.setText("书单11");
				vhth.tv_detail.setText("书单222222");
				vhth.tv_author.setText("书单3333");
				vhth.image_iv.setImageBitmap(ImageUtil.readBitMap(context,R.drawable.icon_zhangjie_bluelabel));
				// For type 3, the booklist block is shown only when detail has entries, for
				// example size 0 gives GONE and size 2 gives VISIBLE. The nested adapter is
				// created in every case, so a recycled row always loses the adapter it carried
				// before.
				bookdetail_oto_item_three_list = bookdetail_oto_list.get(position).getTemplateDataContent().getDetail();
				if (bookdetail_oto_item_three_list == null|| bookdetail_oto_item_three_list.size() == 0) {
					vhth.rl_booklist.setVisibility(View.GONE);
				} else {
					vhth.rl_booklist.setVisibility(View.VISIBLE);
				}
				vhth.bd_item_three_listView.setAdapter(new BookDetailOtOThreeItemAdapter(context,bookdetail_oto_item_three_list));
				break;
			case 4:
				// Type 4 puts the title in tv_book_tu and always hides tv_book_tu_detail, so that
				// view never appears for this type.
				vhf.tv_book_tu.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getTitle());
				vhf.tv_book_tu_detail.setVisibility(View.GONE);
				vhf.tv_allbook_setion_detail.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getContent());
				vhf.image_iv.setImageBitmap(ImageUtil.readBitMap(context,R.drawable.icon_zhangjie_bluelabel));
				bookdetail_oto_item_four_list = bookdetail_oto_list.get(position).getTemplateDataContent().getDetail();
				// An empty or null detail list sets the adapter to null. A recycled type-4 row
				// then does not keep showing the nested entries of an earlier item.
				if (bookdetail_oto_item_four_list != null && bookdetail_oto_item_four_list.size() > 0) {
					vhf.bd_item_four_listView.setAdapter(new BookDetailOtOFourItemAdapter(context,bookdetail_oto_item_four_list));
				} else {
					vhf.bd_item_four_listView.setAdapter(null);
				}
				break;
			case 5:
				vhfi.tv_book_chakao.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getTitle());
				// Content is read once here for the check. When it is non-empty the view is made
				// VISIBLE again, which is needed because a recycled row may have been set to GONE
				// for an earlier item.
				String fiveContent=bookdetail_oto_list.get(position).getTemplateDataContent().getContent();
				// Non-empty content is shown. Null or "" hides the view.
				if (fiveContent!=null&&!"".equals(fiveContent)) {
					vhfi.tv_allbook_setion_detail.setVisibility(View.VISIBLE);
					vhfi.tv_allbook_setion_detail.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getContent());
				}else{
					vhfi.tv_allbook_setion_detail.setVisibility(View.GONE);
				}
				vhfi.image_iv.setImageBitmap(ImageUtil.readBitMap(context,R.drawable.icon_zhangjie_bluelabel));
				// Same pattern as type 4: the nested list is given a new adapter when detail has
				// entries and cleared otherwise.
				bookdetail_oto_item_five_list = bookdetail_oto_list.get(position).getTemplateDataContent().getDetail();
				if (bookdetail_oto_item_five_list != null && bookdetail_oto_item_five_list.size() > 0) {
					vhfi.bd_item_five_listView.setAdapter(new BookDetailOtOFiveItemAdapter(context,bookdetail_oto_item_five_list,0));
				} else {
					vhfi.bd_item_five_listView.setAdapter(null);
				}
				break;
			case 6:
				vhs.tv_book_tu.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getTitle());
				vhs.tv_allbook_setion_detail.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getContent());
				vhs.image_iv.setImageBitmap(ImageUtil.readBitMap(context,R.drawable.icon_zhangjie_bluelabel));
				// For type 6 the nested list lives in the view with id expandable_list, which is
				// still held as an MListView.
				bookdetail_oto_item_six_list = bookdetail_oto_list.get(position).getTemplateDataContent().getDetail();
				if (bookdetail_oto_item_six_list != null && bookdetail_oto_item_six_list.size() > 0) {
					// A new adapter is built on each bind, so any state inside the previous nested
					// adapter is dropped when a row is rebound.
					BookDetailOtOSixItemAdapter sixItemAdapter = new BookDetailOtOSixItemAdapter(context,bookdetail_oto_item_six_list);
					vhs.expandable_list.setAdapter(sixItemAdapter);
				} else {
					vhs.expandable_list.setAdapter(null);
				}
				break;
			case 10:
				// Type 10 mirrors type 5: the title goes to tv_book_chakao and the detail list
				// goes to its own nested adapter class.
				vhte.tv_book_chakao.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getTitle());
				// As in type 5, both branches set visibility, so a reused type-10 row never shows
				// content left from an earlier item.
				if (bookdetail_oto_list.get(position).getTemplateDataContent().getContent()!=null&&!"".equals(bookdetail_oto_list.get(position).getTemplateDataContent().getContent())) {
					vhte.tv_allbook_setion_detail.setVisibility(View.VISIBLE);
					vhte.tv_allbook_setion_detail.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getContent());
				}else{
					vhte.tv_allbook_setion_detail.setVisibility(View.GONE);
				}
				vhte.image_iv.setImageBitmap(ImageUtil.readBitMap(context,R.drawable.icon_zhangjie_bluelabel));
				// Stored as List<Object>, unlike the wildcard lists for the other types, so
				// getDetail's result must be assignable to List<Object> here.
				bookdetail_oto_item_ten_list = bookdetail_oto_list.get(position).getTemplateDataContent().getDetail();
				// A null or empty detail list clears the nested adapter, for the same recycling
				// reason as the other types.
				if (bookdetail_oto_item_ten_list != null && bookdetail_oto_item_ten_list.size() > 0) {
					vhte.bd_item_ten_listView.setAdapter(new BookDetailOtOTenItemAdapter(context,bookdetail_oto_item_ten_list));
				} else {
					vhte.bd_item_ten_listView.setAdapter(null);
				}
				break;
			default:
				break;

		}


		// The view filled above is returned for display, and the list may pass it back later as
		// convertView for another row of the same type.
		return convertView;
	}

	/**
	 * Holds the child views of a type-1 row, filled once at inflation and reused from the tag on
	 * every later bind.
	 */
	public static class ViewholderOne {
		TextView tv_schedule;
		ImageView image_iv;
		TextView tv_text,tv_allbook_setion_detail;
	}

	/**
	 * Type-2 holder: besides the text views it holds the MListView that receives a
	 * BookDetailOtOItemAdapter.
	 */
	public static class ViewholderTwo {
		TextView tv_why,tv_allbook_setion_detail;
		MListView bd_item_listView;
		ImageView image_iv;
		TextView tv_text;
	}

	/**
	 * Type-3 holder: rl_booklist is the block whose visibility follows whether detail has entries,
	 * and the MListView receives a BookDetailOtOThreeItemAdapter.
	 */
	public static class ViewholderThree {
		TextView tv_book_list,tv_allbook_setion_detail;
		RelativeLayout rl_booklist;
		MListView bd_item_three_listView;
		ImageView image_iv;
		TextView tv_text;
		TextView tv_name,tv_detail,tv_author;
	}

	/**
	 * Type-4 holder: tv_book_tu gets the title, and tv_book_tu_detail is the view that binding
	 * always hides.
	 */
	public static class ViewholderFour {
		ImageView image_iv;
		TextView tv_text,tv_book_tu_detail,tv_allbook_setion_detail;
		TextView tv_book_tu;
		MListView bd_item_four_listView;

	}
	/**
	 * Type-5 holder. Type 10 has the same shape but is kept as a separate class, so the tag cast
	 * in getView stays specific to each type.
	 */
	static class ViewholderFive {
		ImageView image_iv;
		TextView tv_text,tv_allbook_setion_detail;
		TextView tv_book_chakao;
		MListView bd_item_five_listView;
	}

	/**
	 * Type-6 holder: the MListView field is looked up by the id expandable_list.
	 */
	static class ViewholderSix {
		ImageView image_iv;
		TextView tv_text,tv_allbook_setion_detail;
		TextView tv_book_tu;
		MListView expandable_list;
	}
	/**
	 * Type-10 holder: tv_book_chakao gets the title and the MListView receives a
	 * BookDetailOtOTenItemAdapter.
	 */
	static class ViewholderTen {
		ImageView image_iv;
		TextView tv_text,tv_allbook_setion_detail;
		TextView tv_book_chakao;
		MListView bd_item_ten_listView;
		
	}

}
