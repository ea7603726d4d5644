/*
 * Lays out a list of chapters as rows of three clickable slots, each showing a chapter title and
 * an icon for its state. getCount splits the list into rows and stores how many chapters fall in
 * the first row. getView reads that stored count to fill row 0 with the leftover chapters and
 * every later row with three, and to compute which chapter each slot's click opens. gotoPlanDetail
 * throttles clicks, shows a toast for a chapter whose state is "0", and otherwise starts
 * MapPlanDetailActivity with the course data.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalletra.beanNew.ResponseALLtoBookDelBean;
import com.zalletra.main.MapPlanDetailActivity;
import com.zalletra.main.R;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DisplayUtils;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MapBPlanAdapter extends BaseAdapter {


    /**
     * Replaced by the constructor's list, which is kept by reference rather than copied.
     */
    private List<ResponseALLtoBookDelBean.DataBean.ChaptersListEntity> lists = new ArrayList<ResponseALLtoBookDelBean.DataBean.ChaptersListEntity>();
    private Context context;


    /**
     * Width passed by the caller. The background and slot-area heights are derived from it.
     */
    protected int width;
    /**
     * Number of chapters in the first row: 1 to 3, or 0 only for an empty list. It is set in
     * getCount and read by getView and by the click indexes.
     */
    protected int excPosition; //第一行的个数
    /**
     * Set by getView for the row being bound, as three times the row position.
     */
    protected int positionX4; //选中行 转换的到数据位置
    /**
     * Time in milliseconds of the last accepted click. It starts at 0, so the first click always
     * passes.
     */
    long lastClick;

    protected String courseId;          //课程id
    protected String moocClassId;         //班级id
    protected String productCourseId;  //产品课id
    protected ResponseALLtoBookDelBean readinBean;


    /**
     * Row count from the last getCount call.
     */
    protected int allPosition;//行数

    public MapBPlanAdapter(Context context,int width,List<ResponseALLtoBookDelBean.DataBean.ChaptersListEntity> lists,String courseId, String moocClassId, String productCourseId,ResponseALLtoBookDelBean readinBean) {
        this.context = context;
        this.courseId = courseId;
        this.moocClassId = moocClassId;
        this.productCourseId = productCourseId;
        this.readinBean = readinBean;
        this.lists = lists;
        this.width = width;
    }

    /**
     * The row count is the chapter count divided by three and rounded up, with the remainder
     * placed in the first row. For example, 7 chapters give 3 rows with excPosition 1: row 0 holds
     * chapter 0, and rows 1 and 2 hold chapters 1–3 and 4–6. 6 chapters give 2 rows with
     * excPosition 3. An empty list still yields one row with excPosition 0, which getView draws
     * with every slot blank.
     */
    @Override
    public int getCount() {


        int all = lists.size();

        if (all<3){
            //只有一行
            allPosition = 1;
            excPosition = all;

        }else {
            if (all%3==0){//正好3的倍数
                allPosition = all/3;
                excPosition = 3;
            }else {
                allPosition = all/3+1;//加1行;
                excPosition = all%3;
            }
        }



        return allPosition;
    }

    @Override
    public Object getItem(int i) {
        // No item object is exposed; getItemId returns the row position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Binds one row. Slot 4 holds the row's earliest chapter and slot 2 its latest, and the image
     * and title of a slot both open that same chapter. Because it relies on excPosition, getCount
     * must have run for the current list first.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row view picks the tablet or phone layout and sizes its background once. Recycled
        // views keep these settings and only rebind content.
        if (convertView == null) {
            if (Utils.isPad(context)){//适配平板
                convertView = LayoutInflater.from(context).inflate(R.layout.map_plan_list_item_pad, null);
            }else{
                convertView = LayoutInflater.from(context).inflate(R.layout.map_plan_list_item, null);
            }

            holder = new ViewHolder();

            holder.linear = (LinearLayout) convertView.findViewById(R.id.linear);

            holder.img_bg = (ImageView) convertView.findViewById(R.id.img_bg);//背景树干图

            holder.img_hua4 = (ImageView) convertView.findViewById(R.id.img_hua4);
            holder.tv_plan4 = (TextView) convertView.findViewById(R.id.tv_plan4);
            holder.img_hua3 = (ImageView) convertView.findViewById(R.id.img_hua3);
            holder.tv_plan3 = (TextView) convertView.findViewById(R.id.tv_plan3);
            holder.img_hua2 = (ImageView) convertView.findViewById(R.id.img_hua2);
            holder.tv_plan2 = (TextView) convertView.findViewById(R.id.tv_plan2);

            RelativeLayout.LayoutParams iParams = (RelativeLayout.LayoutParams) holder.img_bg.getLayoutParams();
            // The background height is 0.96 of the width, for example 960 for a width of 1000.
            iParams.height = (int) (width*0.96);//高
            holder.img_bg.setLayoutParams(iParams);

            holder.img_bg.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.bg_cangbaotu_planttrunk));



            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The slot area is the background height minus 250 dp on tablets or minus 125 dp on
        // phones, and it is applied on every bind.
        RelativeLayout.LayoutParams iParamsl = (RelativeLayout.LayoutParams) holder.linear.getLayoutParams();
        if (Utils.isPad(context)){

            iParamsl.height = (int) (width*0.96)-DisplayUtils.dip2px(context,250);//高
        }else{
            iParamsl.height = (int) (width*0.96)-DisplayUtils.dip2px(context,125);//高
        }

        holder.linear.setLayoutParams(iParamsl);



            // Base index for full rows. Later rows are shifted by excPosition so that they
            // continue right after the first row's chapters.
            positionX4 = position*3;//这只前面的行默认是3个

        // Row 0 may hide slots, so a recycled view has every image set back to visible before this
        // row decides what to hide.
        holder.img_hua4.setVisibility(View.VISIBLE);
        holder.img_hua3.setVisibility(View.VISIBLE);
        holder.img_hua2.setVisibility(View.VISIBLE);
            //下面显示计划列表
            if (position==0){ //第一行之有2个,或1个或3个

                // Row 0 shows only excPosition chapters, filling from slot 2 backwards. The unused
                // slots have their text cleared and their image hidden.
                if (excPosition==3){

                    ResponseALLtoBookDelBean.DataBean.ChaptersListEntity planBean4 = lists.get(0);
                    ResponseALLtoBookDelBean.DataBean.ChaptersListEntity planBean3 = lists.get(1);
                    ResponseALLtoBookDelBean.DataBean.ChaptersListEntity planBean2 = lists.get(2);

                    holder.tv_plan4.setText(""+planBean4.getProductChapterTitle());
                    holder.tv_plan3.setText(""+planBean3.getProductChapterTitle());
                    holder.tv_plan2.setText(""+planBean2.getProductChapterTitle());

                    // State "0" shows the not-started icon; any other value, including null, shows
                    // the done icon.
                    if ("0".equals(planBean4.getState())){
                        holder.img_hua4.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_cangbaotu_notstarted));
                    }else{
                        holder.img_hua4.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_cangbaotu_havedone));
                    }
                    if ("0".equals(planBean3.getState())){
                        holder.img_hua3.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_cangbaotu_notstarted));
                    }else{
                        holder.img_hua3.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_cangbaotu_havedone));
                    }
                    if ("0".equals(planBean2.getState())){
                        holder.img_hua2.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_cangbaotu_notstarted));
                    }else{
                        holder.img_hua2.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_cangbaotu_havedone));
                    }

                }else if (excPosition==2){
                    ResponseALLtoBookDelBean.DataBean.ChaptersListEntity planBean3 = lists.get(0);
                    ResponseALLtoBookDelBean.DataBean.ChaptersListEntity planBean2 = lists.get(1);

                    holder.tv_plan4.setText("");
                    holder.img_hua4.setVisibility(View.GONE);
                    holder.tv_plan3.setText(""+planBean3.getProductChapterTitle());
                    holder.tv_plan2.setText(""+planBean2.getProductChapterTitle());

                    if ("0".equals(planBean3.getState())){
                        holder.img_hua3.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_cangbaotu_notstarted));
                    }else{
                        holder.img_hua3.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_cangbaotu_havedone));
                    }
                    if ("0".equals(planBean2.getState())){
                        holder.img_hua2.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_cangbaotu_notstarted));
                    }else{
                        holder.img_hua2.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_cangbaotu_havedone));
                    }

                }else if (excPosition==1){
                    ResponseALLtoBookDelBean.DataBean.ChaptersListEntity planBean2 = lists.get(0);

                    holder.tv_plan4.setText("");
                    holder.img_hua4.setVisibility(View.GONE);
                    holder.tv_plan3.setText("");
                    holder.img_hua3.setVisibility(View.GONE);
                    holder.tv_plan2.setText(""+planBean2.getProductChapterTitle());

                    if ("0".equals(planBean2.getState())){
                        holder.img_hua2.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_cangbaotu_notstarted));
                    }else{
                        holder.img_hua2.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_cangbaotu_havedone));
                    }

                }else if (excPosition==0){
                    // Reached only for an empty list, where all three slots are blanked.
                    holder.tv_plan4.setText("");
                    holder.img_hua4.setVisibility(View.GONE);
                    holder.tv_plan3.setText("");
                    holder.img_hua3.setVisibility(View.GONE);
                    holder.tv_plan2.setText("");
                    holder.img_hua2.setVisibility(View.GONE);
                }

            }else {

                // For row n the indexes are 3n + excPosition − 3, − 2 and − 1. With 7 chapters
                // (excPosition 1), row 2 reads chapters 4, 5 and 6.
                ResponseALLtoBookDelBean.DataBean.ChaptersListEntity planBean4 = lists.get(positionX4+(excPosition-3));
                ResponseALLtoBookDelBean.DataBean.ChaptersListEntity planBean3 = lists.get(positionX4+(excPosition-2));
                ResponseALLtoBookDelBean.DataBean.ChaptersListEntity planBean2 = lists.get(positionX4+(excPosition-1));

                //图片
                if ("0".equals(planBean4.getState())){
                    holder.img_hua4.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_cangbaotu_notstarted));
                }else{
                    holder.img_hua4.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_cangbaotu_havedone));
                }
                if ("0".equals(planBean3.getState())){
                    holder.img_hua3.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_cangbaotu_notstarted));
                }else{
                    holder.img_hua3.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_cangbaotu_havedone));
                }
                if ("0".equals(planBean2.getState())){
                    holder.img_hua2.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_cangbaotu_notstarted));
                }else{
                    holder.img_hua2.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_cangbaotu_havedone));
                }

                //文字
               holder.tv_plan4.setText(""+planBean4.getProductChapterTitle());
               holder.tv_plan3.setText(""+planBean3.getProductChapterTitle());
               holder.tv_plan2.setText(""+planBean2.getProductChapterTitle());


            }



        // Copies are taken now so each click uses this row's indexes, not the shared fields that
        // later binds overwrite.
        final int selItem = positionX4;
        final int excItem = excPosition;

            //添加点击事件
            holder.img_hua4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the same index formula as the binding, so a slot's click opens the
                    // chapter shown in that slot.
                    gotoPlanDetail(selItem+(excItem-3));
                }
            });

            holder.tv_plan4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gotoPlanDetail(selItem+(excItem-3));
                }
            });

            holder.img_hua3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gotoPlanDetail(selItem+(excItem-2));
                }
            });

            holder.tv_plan3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gotoPlanDetail(selItem+(excItem-2));
                }
            });

            holder.img_hua2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gotoPlanDetail(selItem+(excItem-1));
                }
            });

            holder.tv_plan2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gotoPlanDetail(selItem+(excItem-1));
                }
            });


        return convertView;
    }


    protected void gotoPlanDetail(int pos){
        // 防止快速重复点击
        if (System.currentTimeMillis() - lastClick > 1000) {
            // A click less than one second after the last accepted one is dropped. The timestamp
            // is refreshed only when a click is accepted.
            lastClick = System.currentTimeMillis();
            ResponseALLtoBookDelBean.DataBean.ChaptersListEntity  planBean = lists.get(pos);
            // State "0" shows a toast saying the plan is not open yet, instead of opening the
            // detail screen.
            if ("0".equals(planBean.getState())){
                AbDialogUtil.addToastView(context,"该计划还没有开放",Toast.LENGTH_SHORT);
            }else{
                Intent intent3 = new Intent(context, MapPlanDetailActivity.class);
                Bundle bundle = new Bundle();
                // Both beans go in as Serializable extras. The screen also gets the course title,
                // type "2" and the three ids as strings.
                bundle.putSerializable("readinBean",readinBean);
                bundle.putSerializable("planBean",planBean);
                intent3.putExtras(bundle);
                intent3.putExtra("title",""+readinBean.getData().getCourseDetail().getCourseTitle());
                intent3.putExtra("type","2");
                // Concatenating with "" turns a null id into the text "null" rather than a null
                // extra.
                intent3.putExtra("courseId",""+courseId);
                intent3.putExtra("moocClassId",""+moocClassId);
                intent3.putExtra("productCourseId",""+productCourseId);
                context.startActivity(intent3);
            }


        }
    }


    /**
     * Caches one row's views. It is stored as the view tag so that recycled rows skip the
     * findViewById calls.
     */
    static class ViewHolder {
        LinearLayout linear;
        ImageView img_bg;
        ImageView img_hua4;
        TextView tv_plan4;
        ImageView img_hua3;
        TextView tv_plan3;
        ImageView img_hua2;
        TextView tv_plan2;

    }


}
