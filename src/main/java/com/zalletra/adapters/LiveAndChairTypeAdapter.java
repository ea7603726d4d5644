/*
 * Renders a list of lecture sections, each row showing one large lecture image above a grid of
 * smaller lecture entries, and sends taps either to a lecture page or to the section's full list.
 * setListData supplies the sections and a layout mode, and getView splits each section's lectures
 * between the large block and a LiveAndChairOTListAdapter for the grid. The three listener classes
 * keep the row index they were created with and read list again at tap time. Their index mapping
 * must therefore match the split done in getView.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.beanNew.LiveAndChairOTBean;
import com.zalletra.beanNew.LiveAndChairOneLCBean;
import com.zalletra.controller.UApplications;
import com.zalletra.main.LiveAndChairOTAllListActivity;
import com.zalletra.main.R;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.Utils;
import com.zalletra.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class LiveAndChairTypeAdapter extends BaseAdapter {

    private Context context ;
    /**
     * Replaced by reference in setListData; it starts empty so getCount returns 0 before any data
     * arrives.
     */
    private List<LiveAndChairOTBean> list = new ArrayList<LiveAndChairOTBean>() ;
    /**
     * One buffer that is cleared and refilled on every bind with the lectures meant for the grid,
     * rather than a new list per row.
     */
    private List<LiveAndChairOneLCBean> tempList = new ArrayList<LiveAndChairOneLCBean>() ;
    private int width = 0 ;
    /**
     * Layout mode: when it is 1, the first row uses the even/odd split in getView and every other
     * row uses the fixed layout of one large lecture plus two in the grid.
     */
    private int type = 0 ;

    public LiveAndChairTypeAdapter(Context context){

        this.context = context ;

    }

    /**
     * Each section in the list must hold at least one lecture, because getView and
     * BigImgClickListener read index 0 without checking.
     */
    public void setListData(List<LiveAndChairOTBean> list,int type){

        this.list = list ;
        this.type = type ;

        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        LogUtil.e("ddddd000",list.size()+"//") ;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null ;
        // Row 0 in mode 1 is inflated fresh on each bind instead of reusing a recycled view; every
        // other row reuses convertView when one is offered.
        if (convertView == null || (position == 0 && type ==1)){

            convertView = LayoutInflater.from(context).inflate(R.layout.live_and_chair_type_list_item, null);
            holder = new ViewHolder();

            holder.rel_first = (RelativeLayout) convertView.findViewById(R.id.rel_first) ;
            holder.rel_type_title = (RelativeLayout) convertView.findViewById(R.id.rel_type_title) ;
            holder.img_only_one = (ImageView) convertView.findViewById(R.id.img_only_one) ;
            holder.myGridView = (MyGridView) convertView.findViewById(R.id.myGridView) ;
            holder.tv_type_title = (TextView) convertView.findViewById(R.id.tv_type_title) ;
            holder.tv_live_type = (TextView) convertView.findViewById(R.id.tv_live_type);
            holder.tv_goto_more = (TextView) convertView.findViewById(R.id.tv_goto_more) ;

            convertView.setTag(holder);

        }else {

            holder = (ViewHolder) convertView.getTag() ;

        }

        final LiveAndChairOTBean data = list.get(position) ;

        LiveAndChairOTListAdapter adapter = null ;
        LogUtil.e("ddddd",type+"//"+data.getList().size()) ;
        if (type == 1 && position ==0){

            // Example: 4 lectures put all four in the grid and hide the large block; 5 lectures
            // put lecture 0 in the large block and lectures 1 to 4 in the grid.
            adapter = new LiveAndChairOTListAdapter(context,1,width) ;
            // 数量为偶数时全部放进网格，否则第一条放到上面的大模块里
            if (data.getList().size()%2 ==0){

                holder.rel_first.setVisibility(View.GONE);

                adapter.setListData(data.getList());

            }else{

                holder.rel_first.setVisibility(View.VISIBLE);
                holder.tv_live_type.setVisibility(View.VISIBLE) ;
                ImageLoader.getInstance().displayImage(data.getList().get(0).getIcon(), holder.img_only_one, UApplications.imageOptions);

                /* 讲座状态 */
                String typeString = data.getList().get(0).getState();
                // The status text of lecture 0 picks the badge background: the upcoming label gets
                // one colour, the live and ended labels share another, and any other text hides
                // the badge.
                holder.tv_live_type.setText(typeString);
                if ("即将开始".equals(typeString)) {

                    holder.tv_live_type.setBackgroundColor(Color.parseColor("#f39208"));
                } else if ("正在直播".equals(typeString)) {

                    holder.tv_live_type.setBackgroundColor(Color.parseColor("#2eb2fd"));
                }else if("已结束".equals(typeString)){
                    holder.tv_live_type.setBackgroundColor(Color.parseColor("#2eb2fd"));
                }else {

                    holder.tv_live_type.setVisibility(View.GONE) ;
                }

                // Copies lectures from index 1 onward, so with 5 lectures the grid adapter
                // receives indices 1 to 4.
                tempList.clear() ;
                for (int i = 1 ; i < data.getList().size() ; i++ ){

                    tempList.add(data.getList().get(i)) ;

                }

                adapter.setListData(tempList);

            }

        }else {

            // Every row outside the mode-1 first row shows lecture 0 in the large block with its
            // badge hidden, and at most two further lectures in the grid.
            adapter = new LiveAndChairOTListAdapter(context,0,width) ;

            holder.rel_first.setVisibility(View.VISIBLE);

            /* 展示第一张图片 */
            ImageLoader.getInstance().displayImage(data.getList().get(0).getIcon(), holder.img_only_one, UApplications.imageOptions);
            holder.tv_live_type.setVisibility(View.GONE) ;

            // Takes indices 1 and 2, or fewer when the section has fewer lectures.
            tempList.clear() ;
            for (int i = 1 ; i < 3 && i < data.getList().size() ; i++ ){

                tempList.add(data.getList().get(i)) ;

            }

            adapter.setListData(tempList);

        }

        // A new grid adapter is built on every bind, and fresh listeners are attached each time so
        // they carry the current row index even when the view is recycled.
        holder.myGridView.setAdapter(adapter);

        holder.img_only_one.setOnClickListener(new BigImgClickListener(position));

        /* 九宫格的条目点击 */
        holder.myGridView.setOnItemClickListener(new MyGridViewListener(position));

        // Only an exactly empty title hides the title bar; a null title leaves the bar visible.
        if ("".equals(data.getTitle())){

            holder.rel_type_title.setVisibility(View.GONE);

        }else {

            holder.rel_type_title.setVisibility(View.VISIBLE);

            holder.tv_type_title.setText(data.getTitle());

        }

        /* 查看更多的跳转 */
        holder.tv_goto_more.setOnClickListener(new MyOnClickListener(position));

        return convertView;

    }

    /**
     * Caches the row's child views on the row's tag, so recycled rows skip findViewById.
     */
    static class ViewHolder {

        public RelativeLayout rel_first ;

        public RelativeLayout rel_type_title ;

        public ImageView img_only_one ;
        public MyGridView myGridView ;
        public TextView tv_type_title ;
        public TextView tv_live_type ;

        public TextView tv_goto_more ;

    }


    /* 小的gridViewitem的点击事件传递 */
    private class MyGridViewListener implements AdapterView.OnItemClickListener{

        private int pos ;

        public MyGridViewListener(int position){

            this.pos = position ;

        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Maps the tapped grid cell back to the section's lecture list by undoing the split
            // made in getView.
            LiveAndChairOTBean data = list.get(pos) ;

            LiveAndChairOneLCBean liveAndChairOneLCBean ;
            // Example: in mode 1, on the first row with 5 lectures, tapping cell 2 opens lecture
            // 3, while with 4 lectures it opens lecture 2; on any other row, cell 0 opens lecture
            // 1.
            if (type == 1 && pos ==0){

                // 数量为偶数时网格从第一条开始，否则第一条在大模块里
                if (data.getList().size()%2 ==0){

                    liveAndChairOneLCBean = data.getList().get(position);

                }else{

                    liveAndChairOneLCBean = data.getList().get(position+1);
                }

            }else {

                liveAndChairOneLCBean = data.getList().get(position+1);
            }

            // Builds the lecture redirect address from the lecture id and hands it to
            // Utils.isOldWebview with the code 9, the same call BigImgClickListener makes for
            // lecture 0.
            String adurl = "http://resource.app.example/leRedirect/?leId=" + liveAndChairOneLCBean.getLectureId() ;
            Utils.isOldWebview(context,adurl,9) ;

        }
    }

    /* 跳转到查看更过的列表 */
    private class MyOnClickListener implements View.OnClickListener{

        private int mPosition ;

        public MyOnClickListener(int inPosition){

            this.mPosition = inPosition ;

        }

        @Override
        public void onClick(View v) {

            // Opens the full list screen, passing the section title and the section's index under
            // selListDataPos, both read from list at tap time.
            Intent intent = new Intent(context, LiveAndChairOTAllListActivity.class) ;
            intent.putExtra("title",list.get(mPosition).getTitle()) ;
            intent.putExtra("selListDataPos",mPosition) ;
            context.startActivity(intent);

        }
    }

    private class BigImgClickListener implements View.OnClickListener{

        private int position ;

        public BigImgClickListener(int position){

            this.position = position ;

        }

        @Override
        public void onClick(View v) {

            // The large image always stands for lecture 0 of the section, which matches what
            // getView puts in the large block whenever that block is visible.
            LiveAndChairOneLCBean liveAndChairOneLCBean = list.get(position).getList().get(0) ;
            String adurl = "http://resource.app.example/leRedirect/?leId=" + liveAndChairOneLCBean.getLectureId() ;
            Utils.isOldWebview(context,adurl,9) ;

        }
    }
}
