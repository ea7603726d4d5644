/*
 * Feeds a ListView with featured-product rows showing a poster, name, introduction, price and
 * class. Display options are built once in the constructor, and getView reuses rows through a
 * ViewHolder stored in the view tag. For products not marked "0" in getIsHot, the name line gets
 * an inline image appended through a SpannableString and CenterImageSpan. The list is held by
 * reference.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zalletra.beanNew.AllBookResBeanNew;
import com.zalletra.main.R;
import com.zalletra.utils.Utils;
import com.zalletra.view.CenterImageSpan;

import java.util.List;

public class AllBookExcellentAdapter extends BaseAdapter{
    private List<AllBookResBeanNew.DataBean.ExcellentCourseBean> lists;
    private Context context;
    private int scrWidth;
    private int scrWidthM;
    public DisplayImageOptions imageOptions;
    /**
     * scrWidth and scrWidthM are the passed width minus 173 dp and minus 143 dp, converted with
     * Utils.dipToPx. The corner radius is also converted from 2 dp, so it scales with screen
     * density.
     */
    public AllBookExcellentAdapter(Context context, List<AllBookResBeanNew.DataBean.ExcellentCourseBean> lists, int sescWidt) {
        this.context=context;
        this.lists=lists;
        scrWidth=sescWidt-Utils.dipToPx(context,173);
        scrWidthM=sescWidt-Utils.dipToPx(context,143);

        //图片配置
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageForEmptyUri(R.mipmap.tu_weijiazai_jingpinke)
                .showImageOnFail(R.mipmap.tu_weijiazai_jingpinke)
                .showImageOnLoading(R.mipmap.tu_weijiazai_jingpinke).cacheOnDisc(true)
                .displayer(new RoundedBitmapDisplayer(Utils.dipToPx(context, 2)))
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_allbook_excellent_booklist_new_layout,null);
            holder=new ViewHolder();
            holder.img_book= convertView.findViewById(R.id.img_book);
            holder.img_new_tag= convertView.findViewById(R.id.img_new_tag);
            holder.tv_book_name= convertView.findViewById(R.id.tv_book_name);
            holder.tv_book_introduce= convertView.findViewById(R.id.tv_book_introduce);
            holder.tv_book_price= convertView.findViewById(R.id.tv_book_price);
            holder.tv_book_grade= convertView.findViewById(R.id.tv_book_grade);
            convertView.setTag(holder);

        }else {
            holder= (ViewHolder) convertView.getTag();
        }

        AllBookResBeanNew.DataBean.ExcellentCourseBean dataBean= lists.get(position);
        // The poster loads asynchronously, with the placeholder shown for an empty URL, a failed
        // load and while loading.
        ImageLoader.getInstance().displayImage(dataBean.getProductPosters(), holder.img_book,imageOptions);
        // Every "#" in the price becomes the yuan character, so "99#" displays as "99元".
        // getProductPrice must not return null, since replace is called on it.
        String price= dataBean.getProductPrice().replace("#","元");
        String   name=dataBean.getProductName();
        holder.tv_book_name.setText(dataBean.getProductName());
        holder.tv_book_introduce.setText(dataBean.getShareDetalles());
        holder.tv_book_price.setText(price);
        holder.tv_book_grade.setText(dataBean.getOpenClass());
        // Only "0" keeps the plain name; any other value, null included, gets the image appended.
        if("0".equals(dataBean.getIsHot())){
            holder.tv_book_name.setText(dataBean.getProductName());
        }else {
            // Two spaces give a gap, and the trailing "1" is a one-character slot that the span
            // draws over. For example, name "Math" gives "Math  1" of length 7, and the span
            // covers index 6 to 7.
            String text=name+"  "+"1";
            //创建表情样式
            CenterImageSpan centerImageSpan=new CenterImageSpan(context,R.mipmap.tu_shop_new);
            //合成文字
            SpannableString spannableString=new SpannableString(text);
            //设置表情样式
            spannableString.setSpan(centerImageSpan,text.length()-1,text.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tv_book_name.setText(spannableString);
        }
        return convertView;
    }


    /**
     * Caches each row's child views; img_new_tag is looked up but not set in getView.
     */
    public static final class ViewHolder {
        ImageView img_book;
        ImageView img_new_tag;
        TextView tv_book_name;
        TextView tv_book_introduce;
        TextView tv_book_price;
        TextView tv_book_grade;

    }
}
