/*
 * Shows the books of one category as grid cells with a cover, a name and an add/selected icon, and
 * turns icon taps into EventBus requests. A tap on a selected book posts a delete event; a tap on
 * an unselected one posts an add event only while the activity's static count of selected books is
 * below SEL_MAX_NUM, and on phones it also plays an arc animation from the cover to img_car. The
 * adapter never changes a book's selected flag itself. The icon changes only after new data is
 * bound and the grid is refreshed.
 */
package com.zalletra.main.yearCardCourse.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.RCOneBookDetailBean;
import com.zalletra.main.R;
import com.zalletra.main.RCSelBookCarActivity;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.ShoppingCartAnim;
import com.zalletra.utils.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加书单列表（年卡课程module）
 */
public class RCSelBookCarSonGridAdapter extends BaseAdapter
{
	
	/**
	 * Used for inflation, toasts and the pad check. On phones it is also cast to Activity for the
	 * animation, so it must be an Activity there.
	 */
	private Context context;
	private List<RCOneBookDetailBean> list;
	private DisplayImageOptions imageOptions;
	/**
	 * img_car is where the add animation ends, and rel_activity is the container it runs in; both
	 * are passed straight to ShoppingCartAnim.
	 */
	private ImageView img_car;
	private RelativeLayout rel_activity;
	/**
	 * Upper limit on selected books, compared with RCSelBookCarActivity.isSelBookNum on every add
	 * tap and shown in the toast.
	 */
	private int SEL_MAX_NUM;

	public RCSelBookCarSonGridAdapter(Context context, List<RCOneBookDetailBean> list, ImageView img_car, RelativeLayout rel_activity, int SEL_MAX_NUM)
	{
		super();
		this.context = context;
		this.list = list;
		this.SEL_MAX_NUM = SEL_MAX_NUM;
		this.img_car = img_car;
		this.rel_activity = rel_activity;
		// Covers are cached in memory and on disk, and the placeholder shows while loading, on
		// failure and for an empty URI; RGB_565 uses 2 bytes per pixel instead of 4.
		imageOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.showImageForEmptyUri(R.drawable.tu_choice_placeholder) 
				.showImageOnFail(R.drawable.tu_choice_placeholder)
				.showImageOnLoading(R.drawable.tu_choice_placeholder)
				.cacheOnDisc(true) 
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	/**
	 * Swaps the list reference, not its contents, and redraws the grid, so a null list just yields
	 * zero cells.
	 */
	public void setDate(List<RCOneBookDetailBean> list)
	{
		this.list = list;
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	/**
	 * Returns no item; the click handlers read the list by position.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {

		ViewHolder holder = null;
		// 每次都重新创建条目视图，不复用
		if (true) {
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.item_select_booklist_gridview_layout, null, false);
			holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
			holder.img_book = (ImageView) view.findViewById(R.id.img_book);
			holder.img_state = (ImageView) view.findViewById(R.id.img_state);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		final ViewHolder finalHolder = holder;
		
		// Kept final so the click listener below reads this book's flag at tap time.
		final RCOneBookDetailBean oneData = list.get(position);
		holder.tv_name.setText(""+oneData.getBookName());
		ImageLoader.getInstance().displayImage(oneData.getCoverImage(), holder.img_book, imageOptions);
		
		// Made visible again on every bind, because this adapter never hides it.
		holder.img_state.setVisibility(View.VISIBLE);
		// Only the exact string "1" counts as selected; null or any other value shows the add
		// icon.
		if("1".equals(oneData.getIsSelected())){
			holder.img_state.setImageResource(R.drawable.btn_choice_selected);
		}else{
			holder.img_state.setImageResource(R.drawable.btn_choice_add);
		}
		
		holder.img_state.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				if("1".equals(oneData.getIsSelected())){//已选中->去取消
					// A delete carries pos -1 and names the book by its index field, not by its
					// grid position.
					MessageEvent messageEvent_notify  = new MessageEvent("rc_selcar_put_del_book_adapter_pos");
					messageEvent_notify.setPos(-1);
					messageEvent_notify.setPosIndex(list.get(position).getIndex());
					EventBus.getDefault().post(messageEvent_notify);
					
				}else{//没选中过->去选中
					// Example: with SEL_MAX_NUM 5, a count of 4 posts the add event, while a count
					// of 5 falls through to the toast "已选择了5本书，不能再选了".
					if(RCSelBookCarActivity.isSelBookNum < SEL_MAX_NUM){
						
						MessageEvent messageEvent_notify  = new MessageEvent("rc_selcar_put_add_book_adapter_pos");
						messageEvent_notify.setPos(position);
						messageEvent_notify.setPosIndex(list.get(position).getIndex());
						EventBus.getDefault().post(messageEvent_notify);


						// The arc animation is skipped on pads, and the add event is posted either
						// way.
						if(!Utils.isPad(context)){
							//抛物线
							ShoppingCartAnim shoppingCartAnim = new ShoppingCartAnim((Activity) context);
							shoppingCartAnim.startAnim(finalHolder.img_book, img_car, rel_activity);
						}

						
					}else if(RCSelBookCarActivity.isSelBookNum >= SEL_MAX_NUM){
						AbDialogUtil.addToastView(context, "已选择了"+SEL_MAX_NUM+"本书，不能再选了", Toast.LENGTH_SHORT);
					}
				}
				
				
			}
		});
		
		return view;
	}
	
	/**
	 * Holds the name, cover and state icon views of one cell.
	 */
	static class ViewHolder {

		TextView tv_name;
		ImageView img_book;
		ImageView img_state;
	}
	
	
	
}
