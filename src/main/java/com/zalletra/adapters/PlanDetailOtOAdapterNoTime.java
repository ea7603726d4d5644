/*
 * Renders a list of TemplateListBean rows, each drawn with one of seven layouts picked by the
 * row's numeric template type (1 to 6 or 10). getItemViewType parses that type and
 * getViewTypeCount reserves type slots 0 to 10. getView inflates the layout and caches its child
 * views in the matching Viewholder through setTag, or reads that holder back when the list hands
 * in a recycled view of the same type. Each row then shows its 1-based position, the content's
 * title and text, and a fixed label icon. Types 2 through 6 and 10 also get a nested MListView fed
 * by a per-type adapter built from the content's detail list.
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

public class PlanDetailOtOAdapterNoTime extends BaseAdapter {
	
	private Context context;
	/**
	 * Source rows, kept by reference as passed in, so getCount follows later changes to this list
	 * and every position indexes straight into it.
	 */
	private List<TemplateListBean> bookdetail_oto_list;
	/**
	 * These detail-list fields are scratch slots overwritten on every bind of their type; after a
	 * bind each holds only the detail list of the most recently drawn row of that type, not
	 * per-row state.
	 */
	private List<?> bookdetail_oto_item_three_list;
	private List<?> bookdetail_oto_item_four_list;
	private List<?> bookdetail_oto_item_five_list;
	private List<?> bookdetail_oto_item_six_list;
	private List<Object> bookdetail_oto_item_ten_list;
	
	
	public PlanDetailOtOAdapterNoTime(Context context,
			List<TemplateListBean> bookdetail_oto_list) {
		this.context = context;
		this.bookdetail_oto_list = bookdetail_oto_list;
		
	}

	@Override
	public int getCount() {
		// An empty list gives zero rows; a null list makes this call throw.
		return bookdetail_oto_list.size();
	}


	/**
	 * Returns null for every position, so callers read rows from the list by position instead.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}


	@Override
	public long getItemId(int position) {
		return 0;
	}



	/**
	 * ListView hands getView a recycled view only for a row of the same type, which is what lets
	 * getView cast the tag to that type's holder. Example: templateType "3" gives 3; a value that
	 * is not an integer makes parseInt throw NumberFormatException.
	 */
	@Override
	public int getItemViewType(int position) {
		
		// 视图类型即模板类型
		int skipType = Integer.parseInt(bookdetail_oto_list.get(position).getTemplateType());
		return skipType;
	}

	/**
	 * View types must lie between 0 and this count minus 1, so 11 admits the highest template type
	 * used here, 10.
	 */
	@Override
	public int getViewTypeCount() {
		return 11;
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

	
		// Only the holder for this row's type gets assigned below; the others stay null and are
		// never read in the branch taken.
		ViewholderOne holderOne = null;
		ViewholderTwo holderTwo = null;
		ViewholderThree holderThree = null;
		ViewholderFour holderFour = null;
		ViewholderFive holderFive = null;
		ViewholderSix holderSix = null;
		ViewholderTen holderTen = null;
		int type = getItemViewType(position);
		// No recycled view: inflate the type's layout, look up its children once and store them in
		// a new holder as the view's tag.
		if(convertView == null){
			
			//加载布局
			switch (type) {
			
				case 1:
					holderOne = new ViewholderOne();
					convertView = View.inflate(context, R.layout.book_detail_oto_item_one_notime, null);
					holderOne.image_iv = (ImageView) convertView.findViewById(R.id.image_iv);
					holderOne.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
					holderOne.tv_schedule = (TextView) convertView.findViewById(R.id.tv_schedule);
					holderOne.tv_allbook_setion_detail = (TextView) convertView.findViewById(R.id.tv_allbook_setion_detail);
					convertView.setTag(holderOne);
					
					break;
				case 2:
					holderTwo = new ViewholderTwo();
					convertView = View.inflate(context, R.layout.book_detail_oto_item_two_notime, null);
					holderTwo.image_iv = (ImageView) convertView.findViewById(R.id.image_iv);
					holderTwo.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
					holderTwo.tv_why = (TextView) convertView.findViewById(R.id.tv_why);
					holderTwo.tv_allbook_setion_detail = (TextView) convertView.findViewById(R.id.tv_allbook_setion_detail);
					holderTwo.bd_item_listView = (MListView) convertView.findViewById(R.id.bd_item_listView);
					convertView.setTag(holderTwo);
					break;
				case 3:
					holderThree = new ViewholderThree();
					convertView = View.inflate(context, R.layout.book_detail_oto_item_three_notime, null);
					holderThree.image_iv = (ImageView) convertView.findViewById(R.id.image_iv);
					holderThree.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
					holderThree.tv_book_list = (TextView) convertView.findViewById(R.id.tv_book_list);
					holderThree.tv_allbook_setion_detail = (TextView) convertView.findViewById(R.id.tv_allbook_setion_detail);
					
					holderThree.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
					holderThree.tv_detail = (TextView) convertView.findViewById(R.id.tv_detail);
					holderThree.tv_author = (TextView) convertView.findViewById(R.id.tv_author);
					holderThree.rl_booklist = (RelativeLayout) convertView.findViewById(R.id.rl_booklist);
					holderThree.bd_item_three_listView = (MListView) convertView.findViewById(R.id.bd_item_three_listView);
					convertView.setTag(holderThree);
					break;
				case 4:
					holderFour = new ViewholderFour();
					convertView = View.inflate(context, R.layout.book_detail_oto_item_four_notime, null);
					holderFour.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
					holderFour.image_iv = (ImageView) convertView.findViewById(R.id.image_iv);
					holderFour.tv_book_tu = (TextView) convertView.findViewById(R.id.tv_book_tu);
					holderFour.tv_book_tu_detail = (TextView) convertView.findViewById(R.id.tv_book_tu_detail);
					holderFour.tv_allbook_setion_detail = (TextView) convertView.findViewById(R.id.tv_allbook_setion_detail);
					
					holderFour.bd_item_four_listView = (MListView) convertView.findViewById(R.id.bd_item_four_listView);
					convertView.setTag(holderFour);
					break;
						
				case 5:
					holderFive = new ViewholderFive();
					convertView = View.inflate(context, R.layout.book_detail_oto_item_five_notime, null);
					holderFive.image_iv = (ImageView) convertView.findViewById(R.id.image_iv);
					holderFive.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
					holderFive.tv_book_chakao = (TextView) convertView.findViewById(R.id.tv_book_chakao);
					holderFive.tv_allbook_setion_detail = (TextView) convertView.findViewById(R.id.tv_allbook_setion_detail);
					
					holderFive.bd_item_five_listView = (MListView) convertView.findViewById(R.id.bd_item_five_listView);
					convertView.setTag(holderFive);
					break;
				case 6:
					holderSix = new ViewholderSix();
					convertView = View.inflate(context, R.layout.book_detail_oto_item_six_notime, null);
					holderSix.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
					holderSix.image_iv = (ImageView) convertView.findViewById(R.id.image_iv);
					holderSix.tv_book_tu = (TextView) convertView.findViewById(R.id.tv_book_tu);
					holderSix.tv_allbook_setion_detail = (TextView) convertView.findViewById(R.id.tv_allbook_setion_detail);
					holderSix.expandable_list = (MListView) convertView.findViewById(R.id.expandable_list);
					convertView.setTag(holderSix);
					break;
			case 10:
				holderTen = new ViewholderTen();
				convertView = View.inflate(context, R.layout.book_detail_oto_item_ten_notime, null);
				holderTen.image_iv = (ImageView) convertView.findViewById(R.id.image_iv);
				holderTen.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
				holderTen.tv_book_chakao = (TextView) convertView.findViewById(R.id.tv_book_chakao);
				holderTen.tv_allbook_setion_detail = (TextView) convertView.findViewById(R.id.tv_allbook_setion_detail);
				holderTen.bd_item_ten_listView = (MListView) convertView.findViewById(R.id.bd_item_ten_listView);
				convertView.setTag(holderTen);
				break;
				
			}
			
		}
		else{
			// Recycled view: it was created for the same type, so its tag is that type's holder
			// and the findViewById lookups are skipped.
			switch (type) {
			
			case 1:
				holderOne = (ViewholderOne) convertView.getTag();
				break;
			case 2:
				holderTwo = (ViewholderTwo) convertView.getTag();
				break;
			case 3:
				holderThree = (ViewholderThree) convertView.getTag();
				break;
			case 4:
				holderFour = (ViewholderFour) convertView.getTag();
				break;
					
			case 5:
				holderFive = (ViewholderFive) convertView.getTag();
				break;
			case 6:
				holderSix = (ViewholderSix) convertView.getTag();
				break;
			case 10:
				holderTen = (ViewholderTen) convertView.getTag();
				break;
			}
			
		}
		
		
		//给控件绑定数据
		switch (type) {
		// Binding runs for both new and recycled views, so every value a recycled view might carry
		// from an earlier row is overwritten here.
		case 1:
			// Shows the 1-based index: position 0 displays "1", position 4 displays "5".
			holderOne.tv_text.setText(""+(position+1));
			holderOne.tv_schedule.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getTitle());
			holderOne.tv_allbook_setion_detail.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getContent());
			// Every type binds the same label drawable, read again through ImageUtil.readBitMap
			// each time a row is bound.
			holderOne.image_iv.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_freecourse_label_blue));
			break;
		case 2:
			holderTwo.tv_text.setText(""+(position+1));
			holderTwo.tv_why.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getTitle());
			holderTwo.tv_allbook_setion_detail.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getContent());
			holderTwo.image_iv.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_freecourse_label_blue));
			// Clearing the nested adapter first makes a recycled row drop the previous row's
			// sub-items when this row's detail list is null or empty; types 4, 5, 6 and 10 follow
			// the same order.
			holderTwo.bd_item_listView.setAdapter(null);
			if(bookdetail_oto_list.get(position).getTemplateDataContent().getDetail()!=null&&bookdetail_oto_list.get(position).getTemplateDataContent().getDetail().size()>0){
				holderTwo.bd_item_listView.setAdapter(new BookDetailOtOItemAdapter(context,
						bookdetail_oto_list.get(position).getTemplateDataContent().getDetail()));
			}
			break;
		case 3:
			holderThree.tv_text.setText(""+(position+1));
			holderThree.tv_book_list.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getTitle());
			holderThree.tv_allbook_setion_detail.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getContent());
			holderThree.tv_name.setText("书单11");
			holderThree.tv_detail.setText("书单222222");
			holderThree.tv_author.setText("书单3333");
			holderThree.image_iv.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_freecourse_label_blue));
			// Here the nested adapter is set even when the list is null or empty; only the
			// rl_booklist block is shown or hidden depending on whether there are details.
			bookdetail_oto_item_three_list = bookdetail_oto_list.get(position).getTemplateDataContent().getDetail();
			if(bookdetail_oto_item_three_list!=null&&bookdetail_oto_item_three_list.size()!=0){
				holderThree.rl_booklist.setVisibility(View.VISIBLE);
			}else{
				holderThree.rl_booklist.setVisibility(View.GONE);
			}
			holderThree.bd_item_three_listView.setAdapter(new BookDetailOtOThreeItemAdapter(context, bookdetail_oto_item_three_list));
			
			break;
				
		case 4:
			holderFour.tv_text.setText(""+(position+1));
			holderFour.tv_book_tu.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getTitle());
			// The secondary text under the title is always hidden in this layout.
			holderFour.tv_book_tu_detail.setVisibility(View.GONE);
			holderFour.tv_allbook_setion_detail.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getContent());
			holderFour.image_iv.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_freecourse_label_blue));
			bookdetail_oto_item_four_list = bookdetail_oto_list.get(position).getTemplateDataContent().getDetail();
			holderFour.bd_item_four_listView.setAdapter(null);
			// A nested adapter is created only when the detail list has at least one entry;
			// otherwise the list stays with the adapter cleared just above.
			if(bookdetail_oto_item_four_list!=null&&bookdetail_oto_item_four_list.size()>0){
				holderFour.bd_item_four_listView.setAdapter(new BookDetailOtOFourItemAdapter(context,
						bookdetail_oto_item_four_list));
			}
			break;
				
		case 5:
			holderFive.tv_text.setText(""+(position+1));
			holderFive.tv_book_chakao.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getTitle());
			holderFive.tv_allbook_setion_detail.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getContent());
			holderFive.image_iv.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_freecourse_label_blue));
			bookdetail_oto_item_five_list = bookdetail_oto_list.get(position).getTemplateDataContent().getDetail();
			holderFive.bd_item_five_listView.setAdapter(null);
			if(bookdetail_oto_item_five_list!=null&&bookdetail_oto_item_five_list.size()>0){
				holderFive.bd_item_five_listView.setAdapter(new BookDetailOtOFiveItemAdapter(context,
						bookdetail_oto_item_five_list,0));
			}
			break;
		case 6:
			holderSix.tv_text.setText(""+(position+1));
			holderSix.tv_book_tu.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getTitle());
			holderSix.tv_allbook_setion_detail.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getContent());
			holderSix.image_iv.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_freecourse_label_blue));
			bookdetail_oto_item_six_list = bookdetail_oto_list.get(position).getTemplateDataContent().getDetail();
			holderSix.expandable_list.setAdapter(null);
			if(bookdetail_oto_item_six_list!=null&&bookdetail_oto_item_six_list.size()>0){
				// Sub-items are drawn by PlanDetailOtOSixItemAdapterNoTime, which reads each
				// detail entry either as a Map or as JSON text.
				PlanDetailOtOSixItemAdapterNoTime bookDetailOtOSixItemAdapter = new PlanDetailOtOSixItemAdapterNoTime(context,
						bookdetail_oto_item_six_list);
				
				holderSix.expandable_list.setAdapter(bookDetailOtOSixItemAdapter);
				
			}
			
			break;
		case 10:
			holderTen.tv_text.setText(""+(position+1));
			holderTen.tv_book_chakao.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getTitle());
			// Content counts as present only when non-null and not the empty string; otherwise the
			// view is removed from layout with GONE, and it is set back to VISIBLE when present
			// because a recycled view may have been hidden by an earlier row.
			if(bookdetail_oto_list.get(position).getTemplateDataContent().getContent()!=null&&
					!"".equals(bookdetail_oto_list.get(position).getTemplateDataContent().getContent())){
				holderTen.tv_allbook_setion_detail.setVisibility(View.VISIBLE);
				holderTen.tv_allbook_setion_detail.setText(bookdetail_oto_list.get(position).getTemplateDataContent().getContent());
			}else{
				holderTen.tv_allbook_setion_detail.setVisibility(View.GONE);
			}
			holderTen.image_iv.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_freecourse_label_blue));
			bookdetail_oto_item_ten_list = bookdetail_oto_list.get(position).getTemplateDataContent().getDetail();
			holderTen.bd_item_ten_listView.setAdapter(null);
			if(bookdetail_oto_item_ten_list!=null&&bookdetail_oto_item_ten_list.size()>0){
				holderTen.bd_item_ten_listView.setAdapter(new BookDetailOtOTenItemAdapter(context,
						bookdetail_oto_item_ten_list));
			}
			break;
		
		}
		
		
		
		return convertView;
	}
	
	

	
	/**
	 * Holder stored as the tag of a type-1 row view so rebinding reuses its child lookups; each
	 * Viewholder class mirrors the ids of one layout.
	 */
	public static class ViewholderOne{
		ImageView image_iv;
		TextView tv_text;
		TextView tv_allbook_setion_detail;
		TextView tv_schedule;
		
	}
	public static class ViewholderTwo{
		ImageView image_iv;
		TextView tv_text;
		TextView tv_why;
		TextView tv_allbook_setion_detail;
		MListView bd_item_listView;
		
	}
	/**
	 * Type-3 holder: besides the common position, title and content views it keeps three text
	 * fields and the rl_booklist block, which is hidden when the row has no details.
	 */
	public static class ViewholderThree{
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
	
	public static class ViewholderFour{
		ImageView image_iv;
		TextView tv_text;
		TextView tv_book_tu;
		TextView tv_book_tu_detail;
		TextView tv_allbook_setion_detail;
		MListView bd_item_four_listView;
		
	}
	
	static class ViewholderFive{
		ImageView image_iv;
		TextView tv_text;
		TextView tv_book_chakao;
		TextView tv_allbook_setion_detail;
		MListView bd_item_five_listView;
		
	}
	
	/**
	 * expandable_list is an MListView like the other nested lists and receives the sixth-template
	 * item adapter.
	 */
	static class ViewholderSix{
		ImageView image_iv;
		TextView tv_text;
		TextView tv_book_tu;
		TextView tv_allbook_setion_detail;
		MListView expandable_list;
		
	}
	static class ViewholderTen{
		ImageView image_iv;
		TextView tv_text;
		TextView tv_book_chakao;
		TextView tv_allbook_setion_detail;
		MListView bd_item_ten_listView;
		
	}

	


}
