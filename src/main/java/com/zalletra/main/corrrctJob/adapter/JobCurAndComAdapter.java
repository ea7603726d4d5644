/*
 * Shows a list of comment entries. Each row has a title, a date, an image loaded through Universal
 * Image Loader and a rich-text line made of the commenter's name and the comment. The constructor
 * uses the given list directly, and the display options built there are shared by every row's
 * image request.
 */
package com.zalletra.main.corrrctJob.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zalletra.beanNew.ResponseCurrentComBean;
import com.zalletra.main.R;

import java.util.List;

public class JobCurAndComAdapter extends BaseAdapter {

    private Context context;
    private List<ResponseCurrentComBean.DataBean> list;

    public JobCurAndComAdapter(Context context, List<ResponseCurrentComBean.DataBean> list) {
        this.context = context;
        this.list = list;

        // Images are cached in memory and on disk, downsampled by a power of two, and decoded as
        // RGB_565 at two bytes per pixel. One placeholder is shown while loading, on failure and
        // for an empty URI.
        options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).cacheOnDisc(true)
                .showImageForEmptyUri(R.mipmap.tu_zuopinpigai_list_kongbai)
                .showImageOnFail(R.mipmap.tu_zuopinpigai_list_kongbai)
                .showImageOnLoading(R.mipmap.tu_zuopinpigai_list_kongbai)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

    }

    @Override
    public int getCount() {

        // The list passed to the constructor must not be null, or this throws
        // NullPointerException.
        return list.size();
    }

    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    private DisplayImageOptions options;

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Subviews are looked up only when a row is first inflated; after that they are reused
        // through the ViewHolder tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.jobcurandcom_list_item,
                    null);
            holder = new ViewHolder();
            holder.text_name_tt = (TextView) view.findViewById(R.id.text_name_tt);
            holder.text_dianping = (TextView) view.findViewById(R.id.text_dianping);
            holder.text_name_time = (TextView) view.findViewById(R.id.text_name_time);
            holder.imageView = (ImageView) view.findViewById(R.id.imageView);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ResponseCurrentComBean.DataBean listBean = list.get(position);

        holder.text_name_tt.setText(listBean.getTitle());

        holder.text_name_time.setText(listBean.getCommentDate());

        String commentC = listBean.getCommentContent();
        String s="";
        // Null or empty comment text is replaced by a fixed prompt string, so the line never shows
        // the name alone.
        if(commentC==null||"".equals(commentC)){
            s="点击查看详细点评结果";
        }else{
            s=commentC;
        }

        // Both the name and the comment text are parsed as HTML, so any markup inside either is
        // rendered. For name A with empty content, the row shows a bold dark-grey "A：" followed by
        // the prompt.
        Spanned sp = Html.fromHtml("<font color=#333333><b>" + listBean.getCommentName()
                + "：</b></font>" + s);

        holder.text_dianping.setText( sp);

        // Loading runs asynchronously; the placeholder from options stays until the image arrives
        // or fails.
        ImageLoader.getInstance().displayImage(listBean.getImg(),
                holder.imageView, options);

        return view;
    }

    static class ViewHolder {
        TextView text_name_tt;
        TextView text_dianping;
        TextView text_name_time;
        ImageView imageView;
    }

}
