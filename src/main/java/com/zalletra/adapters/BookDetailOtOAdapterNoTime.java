/*
 * Builds the rows of a detail list in which each TemplateListBean picks one of seven layouts by
 * its numeric template type: 1 to 6, or 10. getItemViewType parses that type. getView inflates the
 * matching layout once, stores its views in a holder tagged on the row, and reuses that holder
 * when the row is recycled. Each bind writes a 1-based row number, the template's title and
 * content, and a fixed label icon. For every type but 1 it also sets a nested MListView adapter
 * built from the template's detail list. The five detail-list fields are shared and are
 * overwritten on every bind of their type.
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

public class BookDetailOtOAdapterNoTime extends BaseAdapter {

	private Context context;
	/**
	 * Kept by reference, not copied, and read on every call. It must not be null. An empty list
	 * shows no rows.
	 */
	private List<TemplateListBean> bookdetail_oto_list;
	/**
	 * These fields hold only the detail list of the row most recently bound for their type. Each
	 * bind replaces them, so they carry no state for any particular row.
	 */
	private List<?> bookdetail_oto_item_three_list;
	private List<?> bookdetail_oto_item_four_list;
	private List<?> bookdetail_oto_item_five_list;
	private List<?> bookdetail_oto_item_six_list;
	private List<Object> bookdetail_oto_item_ten_list;

	public BookDetailOtOAdapterNoTime(Context context,
			List<TemplateListBean> bookdetail_oto_list) {
		this.context = context;
		this.bookdetail_oto_list = bookdetail_oto_list;
	}

	@Override
	public int getCount() {
		return bookdetail_oto_list.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem returns null and getItemId returns 0 for every position, so callers that need a
		// row's data must index the list passed to the constructor.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getItemViewType(int position) {
		// The template type string must be a decimal integer, or parseInt throws
		// NumberFormatException: "3" gives 3, while "" or null fails. The list view also needs the
		// result to lie between 0 and getViewTypeCount() - 1, here 0 to 10, because it recycles a
		// row only into a position with the same type.
		int skipType = Integer.parseInt(bookdetail_oto_list.get(position)
				.getTemplateType());
		return skipType;
	}

	@Override
	public int getViewTypeCount() {
		// Eleven type slots cover the values 0 to 10. Only 1 to 6 and 10 have layouts in getView.
		return 11;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The type is computed once and used by all three switches, so the holder that is created
		// or fetched is always the one that is then bound.
		int type = getItemViewType(position);
		ViewholderOne vh1 = null;
		ViewholderTwo vh2 = null;
		ViewholderThree vh3 = null;
		ViewholderFour vh4 = null;
		ViewholderFive vh5 = null;
		ViewholderSix vh6 = null;
		ViewholderTen vh10 = null;
		// A new row is inflated with no parent. Its views are looked up once and kept in a holder
		// set as the row's tag, so later binds skip findViewById.
		if (null == convertView) {
			switch (type) {
			case 1:
				vh1 = new ViewholderOne();
				convertView = View.inflate(context,
						R.layout.book_detail_oto_item_one_notime, null);
				vh1.image_iv = (ImageView) convertView.findViewById(R.id.image_iv);
				vh1.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
				vh1.tv_schedule = (TextView) convertView.findViewById(R.id.tv_schedule);
				vh1.tv_allbook_setion_detail = (TextView) convertView.findViewById(R.id.tv_allbook_setion_detail);
				convertView.setTag(vh1);
				break;
			case 2:
				vh2 = new ViewholderTwo();
				convertView = View.inflate(context,
						R.layout.book_detail_oto_item_two_notime, null);
				vh2.image_iv = (ImageView) convertView.findViewById(R.id.image_iv);
				vh2.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
				vh2.tv_why = (TextView) convertView.findViewById(R.id.tv_why);
				vh2.tv_allbook_setion_detail = (TextView) convertView.findViewById(R.id.tv_allbook_setion_detail);
				vh2.bd_item_listView = (MListView) convertView.findViewById(R.id.bd_item_listView);
				convertView.setTag(vh2);
				break;
			case 3:
				vh3 = new ViewholderThree();
				convertView = View.inflate(context,
						R.layout.book_detail_oto_item_three_notime, null);
				vh3.image_iv = (ImageView) convertView.findViewById(R.id.image_iv);
				vh3.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
				vh3.tv_book_list = (TextView) convertView.findViewById(R.id.tv_book_list);
				vh3.tv_allbook_setion_detail = (TextView) convertView.findViewById(R.id.tv_allbook_setion_detail);
				vh3.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
				vh3.tv_detail = (TextView) convertView.findViewById(R.id.tv_detail);
				vh3.tv_author = (TextView) convertView.findViewById(R.id.tv_author);
				vh3.rl_booklist = (RelativeLayout) convertView.findViewById(R.id.rl_booklist);
				vh3.bd_item_three_listView = (MListView) convertView
						.findViewById(R.id.bd_item_three_listView);
				convertView.setTag(vh3);
				break;
			case 4:
				vh4 = new ViewholderFour();
				convertView = View.inflate(context,
						R.layout.book_detail_oto_item_four_notime, null);
				vh4.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
				vh4.image_iv = (ImageView) convertView.findViewById(R.id.image_iv);
				vh4.tv_book_tu = (TextView) convertView.findViewById(R.id.tv_book_tu);
				vh4.tv_book_tu_detail = (TextView) convertView.findViewById(R.id.tv_book_tu_detail);
				vh4.tv_allbook_setion_detail = (TextView) convertView.findViewById(R.id.tv_allbook_setion_detail);
				vh4.bd_item_four_listView = (MListView) convertView.findViewById(R.id.bd_item_four_listView);
				convertView.setTag(vh4);
				break;
			case 5:
				vh5 = new ViewholderFive();
				convertView = View.inflate(context,
						R.layout.book_detail_oto_item_five_notime, null);
				vh5.image_iv = (ImageView) convertView.findViewById(R.id.image_iv);
				vh5.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
				vh5.tv_book_chakao = (TextView) convertView.findViewById(R.id.tv_book_chakao);
				vh5.tv_allbook_setion_detail = (TextView) convertView.findViewById(R.id.tv_allbook_setion_detail);
				vh5.bd_item_five_listView = (MListView) convertView.findViewById(R.id.bd_item_five_listView);
				convertView.setTag(vh5);
				break;
			case 6:
				vh6 = new ViewholderSix();
				convertView = View.inflate(context,
						R.layout.book_detail_oto_item_six_notime, null);
				vh6.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
				vh6.image_iv = (ImageView) convertView.findViewById(R.id.image_iv);
				vh6.tv_book_tu = (TextView) convertView.findViewById(R.id.tv_book_tu);
				vh6.tv_allbook_setion_detail = (TextView) convertView.findViewById(R.id.tv_allbook_setion_detail);
				vh6.expandable_list = (MListView) convertView.findViewById(R.id.expandable_list);
				convertView.setTag(vh6);
				break;
			case 10:
				vh10 = new ViewholderTen();
				convertView = View.inflate(context,
						R.layout.book_detail_oto_item_ten_notime, null);
				vh10.image_iv = (ImageView) convertView.findViewById(R.id.image_iv);
				vh10.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
				vh10.tv_book_chakao = (TextView) convertView.findViewById(R.id.tv_book_chakao);
				vh10.tv_allbook_setion_detail = (TextView) convertView.findViewById(R.id.tv_allbook_setion_detail);
				vh10.bd_item_ten_listView = (MListView) convertView.findViewById(R.id.bd_item_ten_listView);
				convertView.setTag(vh10);
				break;
			default:
				break;
			}
		} else {
			// A recycled row comes from a position of the same view type, so its tag is the holder
			// that the matching branch above created, and the cast fits.
			switch (type) {
			case 1:
				vh1 = (ViewholderOne) convertView.getTag();
				break;
			case 2:
				vh2 = (ViewholderTwo) convertView.getTag();
				break;
			case 3:
				vh3 = (ViewholderThree) convertView.getTag();
				break;
			case 4:
				vh4 = (ViewholderFour) convertView.getTag();
				break;
			case 5:
				vh5 = (ViewholderFive) convertView.getTag();
				break;
			case 6:
				vh6 = (ViewholderSix) convertView.getTag();
				break;
			case 10:
				vh10 = (ViewholderTen) convertView.getTag();
				break;
			default:
				break;
			}
		}
		// Recycled rows keep whatever the earlier row set. So each branch writes every text,
		// visibility and adapter it may have changed before, rather than relying on layout
		// defaults.
		switch (type) {
		case 1:// type=1 标题格式一
			// The addition runs left to right, so position + 1 is computed before it becomes a
			// string: position 0 shows "1" and position 4 shows "5".
			vh1.tv_text.setText(position + 1 + "");
			
				vh1.tv_schedule.setText(bookdetail_oto_list.get(position)
						.getTemplateDataContent().getTitle());
			vh1.tv_allbook_setion_detail.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getContent());
			// The label icon is decoded through ImageUtil.readBitMap from the same drawable on
			// every bind, for every type.
			vh1.image_iv.setImageBitmap(ImageUtil.readBitMap(context,
					R.drawable.icon_freecourse_redlabel));
			break;
		case 2:// type=2 标题格式二
			vh2.tv_text.setText(position + 1 + "");
				vh2.tv_why.setText(bookdetail_oto_list
						.get(position).getTemplateDataContent().getTitle());
				vh2.tv_allbook_setion_detail.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getContent());
				vh2.image_iv.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_freecourse_redlabel));
				// getDetail is checked for null before size(). With a null or empty detail list
				// the nested adapter is set to null, so a recycled row shows no entries left from
				// an earlier row.
				if (bookdetail_oto_list.get(position).getTemplateDataContent().getDetail() != null 
				    && bookdetail_oto_list.get(position).getTemplateDataContent().getDetail().size() > 0) {
				   	vh2.bd_item_listView.setAdapter(new BookDetailOtOItemAdapter(context, bookdetail_oto_list.get(position).getTemplateDataContent().getDetail()));
				} else {
					vh2.bd_item_listView.setAdapter(null);
				}
			break;
			
		case 3:// type=3 书单数据

			vh3.tv_text.setText(position + 1 + "");
				vh3.tv_book_list.setText(bookdetail_oto_list.get(position)
						.getTemplateDataContent().getTitle());
				vh3.tv_allbook_setion_detail.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getContent());
				
				vh3.tv_name.setText("书单11");
				vh3.tv_detail.setText("书单222222");
				vh3.tv_author.setText("书单3333");
				
				vh3.image_iv.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_freecourse_redlabel));
				
				// The book-list block is visible only when the detail list has entries. The nested
				// adapter is built from the same list in either case.
				bookdetail_oto_item_three_list = bookdetail_oto_list.get(position).getTemplateDataContent().getDetail();
				
		         if (bookdetail_oto_item_three_list==null || bookdetail_oto_item_three_list.size() == 0) {
		        	vh3.rl_booklist.setVisibility(View.GONE);
		         } else {
		        	vh3.rl_booklist.setVisibility(View.VISIBLE);
		         }
		         
				vh3.bd_item_three_listView.setAdapter(new BookDetailOtOThreeItemAdapter(context,bookdetail_oto_item_three_list));
			
			break;
		case 4:// type=4 图片
			vh4.tv_text.setText(position + 1 + "");
			vh4.tv_book_tu.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getTitle());
			// For type 4 the extra detail text is hidden on every bind, whatever the data holds.
			vh4.tv_book_tu_detail.setVisibility(View.GONE);
			vh4.tv_allbook_setion_detail.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getContent());
			vh4.image_iv.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_freecourse_redlabel));
			bookdetail_oto_item_four_list = bookdetail_oto_list.get(position).getTemplateDataContent().getDetail();
			if(bookdetail_oto_item_four_list != null&&bookdetail_oto_item_four_list.size() > 0){
				vh4.bd_item_four_listView.setAdapter(new BookDetailOtOFourItemAdapter(context, bookdetail_oto_item_four_list));
			} else {
				vh4.bd_item_four_listView.setAdapter(null);
			}
			break;
		case 5:// type=5 列表
			vh5.tv_text.setText(position + 1 + "");
			
				vh5.tv_book_chakao.setText(bookdetail_oto_list
						.get(position).getTemplateDataContent().getTitle());
			    String content = bookdetail_oto_list.get(position).getTemplateDataContent().getContent();
			    // Content shows only when it is neither null nor empty. Otherwise the view is set
			    // GONE so it takes no space. The other branch sets VISIBLE again because the row
			    // may be recycled from one that hid it.
			    if(content != null && !"".equals(content)){
			        vh5.tv_allbook_setion_detail.setVisibility(View.VISIBLE);
			    	vh5.tv_allbook_setion_detail.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getContent());	
			    } else {
			    	vh5.tv_allbook_setion_detail.setVisibility(View.GONE);
			    }
				vh5.image_iv.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_freecourse_redlabel));
				bookdetail_oto_item_five_list = bookdetail_oto_list.get(position).getTemplateDataContent().getDetail();
				if (bookdetail_oto_item_five_list != null
						&& bookdetail_oto_item_five_list.size() > 0) {
					// The last argument, 0, makes BookDetailOtOFiveItemAdapter inflate its default
					// item layout rather than the teacher layout.
					vh5.bd_item_five_listView.setAdapter(new BookDetailOtOFiveItemAdapter(context, bookdetail_oto_item_five_list, 0));
				} else {
					vh5.bd_item_five_listView.setAdapter(null);
				}
			break;
		case 6:// type=6 列表描述折叠

			vh6.tv_text.setText(position + 1 + "");
				vh6.tv_book_tu.setText(bookdetail_oto_list
						.get(position).getTemplateDataContent().getTitle());
				vh6.tv_allbook_setion_detail.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getContent());
				vh6.image_iv.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_freecourse_redlabel));
				bookdetail_oto_item_six_list = bookdetail_oto_list.get(position).getTemplateDataContent().getDetail();
				// Same rule as the other nested lists: entries get a new adapter, and none clears
				// the adapter the recycled row held.
				if (bookdetail_oto_item_six_list != null
						&& bookdetail_oto_item_six_list.size() > 0) {
					BookDetailOtOSixItemAdapterNoTime item6_adapter = new BookDetailOtOSixItemAdapterNoTime(
							context, bookdetail_oto_item_six_list);
					vh6.expandable_list.setAdapter(item6_adapter);
				} else {
					vh6.expandable_list.setAdapter(null);
				}
			break;

		case 10:
			vh10.tv_text.setText(position + 1 + "");
			vh10.tv_book_chakao.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getTitle());
			// Same visibility rule as type 5: null or "" content hides the view, and anything else
			// shows it with the text.
			if(bookdetail_oto_list.get(position).getTemplateDataContent().getContent()!=null
			   && !"".equals(bookdetail_oto_list.get(position).getTemplateDataContent().getContent())){
				vh10.tv_allbook_setion_detail.setVisibility(View.VISIBLE);
				vh10.tv_allbook_setion_detail.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getContent());
			}else {
				vh10.tv_allbook_setion_detail.setVisibility(View.GONE);
			}
			
			vh10.image_iv.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_freecourse_redlabel));
			// This field is a List<Object>, so getDetail's return type must be assignable to
			// List<Object>. That also lets it fit the List<?> fields used by the other types.
			bookdetail_oto_item_ten_list = bookdetail_oto_list.get(position)
					.getTemplateDataContent().getDetail();
			if (bookdetail_oto_item_ten_list != null
					&& bookdetail_oto_item_ten_list.size() > 0) {
				vh10.bd_item_ten_listView.setAdapter(new BookDetailOtOTenItemAdapter(
						context, bookdetail_oto_item_ten_list));
			} else {
				vh10.bd_item_ten_listView.setAdapter(null);
			}
			break;
		default:
			break;
		}
	
		return convertView;
	}

	/**
	 * Each holder keeps the views looked up in one layout. Its fields match the ids read in the
	 * matching branch of the first switch in getView.
	 */
	public static class ViewholderOne {
		TextView tv_text;
		ImageView image_iv;
		TextView tv_schedule,tv_allbook_setion_detail;
	}

	public static class ViewholderTwo {
		TextView tv_text;
		ImageView image_iv;
		TextView tv_why;
		MListView bd_item_listView;
		TextView tv_allbook_setion_detail;
	}

	public static class ViewholderThree {
		TextView tv_text;
		ImageView image_iv;
		TextView tv_book_list;
		TextView tv_name;
		TextView tv_detail;
		TextView tv_author;
		RelativeLayout rl_booklist;
		TextView tv_allbook_setion_detail;
		MListView bd_item_three_listView;
		
	}

	public static class ViewholderFour {
		TextView tv_text;
		ImageView image_iv;
		TextView tv_book_tu;
		MListView bd_item_four_listView;
		TextView tv_book_tu_detail;
		TextView tv_allbook_setion_detail;
	}

	static class ViewholderFive {
		TextView tv_text;
		ImageView image_iv;
		TextView tv_book_chakao;
		MListView bd_item_five_listView;
		TextView  tv_allbook_setion_detail;
	}

	static class ViewholderSix {
		TextView tv_text;
		ImageView image_iv;
		TextView tv_book_tu;
		TextView tv_allbook_setion_detail;
		MListView expandable_list;
	}

	static class ViewholderTen {
		TextView tv_text;
		ImageView image_iv;
		TextView tv_book_chakao;
		MListView bd_item_ten_listView;
		TextView tv_allbook_setion_detail;
	}
}
