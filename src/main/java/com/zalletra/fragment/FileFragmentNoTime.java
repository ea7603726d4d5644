/*
 * Shows the extra material packages of a course as a list of rows, each row holding up to three
 * tiles with a cover and a name, or a blank panel with a hint when there are none. onStart reads
 * the serialized "bookDetailBean" argument and initDate takes from it the packages, the product
 * id, the course title and the chapter list, then shows either the blank panel or a new
 * GridViewAdapter. getView reads the row count and the size of the last row that getCount last
 * stored in allPosition and excPosition. A tap on a tile goes to gotoDetail, which checks the
 * network, a one-second tap guard, the course status and the package level before it opens a file
 * viewer, the video player or a web page.
 */
package com.zalletra.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.video.VideoPlayActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.ResALLtoBookDelBeanNoTime;
import com.zalletra.main.AutoTitleActivity;
import com.zalletra.main.FileDisplayActivity;
import com.zalletra.main.R;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.StringUtils;
import com.zalletra.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class FileFragmentNoTime extends BaseFragment {

    /**
     * Set from getActivity in onCreateCustomerView; used to inflate rows, load backgrounds, check
     * the network and start screens.
     */
    private Context context;
    private LinearLayout linear_blank;
    private TextView tv_nofile;
    private MyListView myListView;
    /**
     * Replaced in initDate by the bean's package list; the adapter reads it three entries per row,
     * so row r shows indices 3r, 3r+1 and 3r+2.
     */
    private List<ResALLtoBookDelBeanNoTime.DataBean.DataPackageListBean> lists = new ArrayList<ResALLtoBookDelBeanNoTime.DataBean.DataPackageListBean>();
    private ResALLtoBookDelBeanNoTime bookDetailBean;
    private DialogProgressHelper dialogProgressHelper;
    /**
     * Row count from getCount: 1 when there are fewer than three packages, otherwise the size
     * divided by three and rounded up.
     */
    protected int allPosition;
    /**
     * Tiles in the last row, 1 to 3 for a non-empty list; getView uses it to choose how much of
     * the last row to fill.
     */
    protected int excPosition;
    /**
     * One past the last index of the row being bound, written by getView as (position + 1) * 3;
     * row 1 gives 6, so its tiles are 3, 4 and 5.
     */
    protected int positionX3;
    private View view;
    private String productId;
    private String courseTitle;
    /**
     * Read only to choose which hint the blank panel shows.
     */
    private List<ResALLtoBookDelBeanNoTime.DataBean.ChaptersListEntity> chapterList = new ArrayList<ResALLtoBookDelBeanNoTime.DataBean.ChaptersListEntity>();
    DisplayImageOptions options;

    private TextView tv_empty;

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater,
                                        ViewGroup container, Bundle savedInstanceState)
    {
        this.context = getActivity();
        // Covers use the same placeholder while loading, for an empty address and on failure, and
        // are cached in memory and on disk.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).showImageOnLoading(R.drawable.tu_woxiu_zhanwei)
                .showImageForEmptyUri(R.drawable.tu_woxiu_zhanwei)
                .showImageOnFail(R.drawable.tu_woxiu_zhanwei).cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();// 设置图片在下载期间显示的图片
        return inflater.inflate(R.layout.fragment_file, null);
    }

    @Override
    protected void bindViews(View view) {
        linear_blank=(LinearLayout) view.findViewById(R.id.linear_blank);
        tv_nofile=(TextView)view.findViewById(R.id.tv_nofile);
        myListView = (MyListView) view.findViewById(R.id.gridView_file);
    }

    @Override
    protected void initViews() {
        myListView.setFocusable(false);
    }

    @Override
    protected void initListeners() {
    }

    /**
     * Runs on every start, so the data is read again and a new adapter is set each time; the
     * arguments must carry a ResALLtoBookDelBeanNoTime under "bookDetailBean", or initDate fails
     * on a null bean.
     */
    @Override
    public void onStart() {
        super.onStart();
        bookDetailBean = (ResALLtoBookDelBeanNoTime) getArguments().getSerializable(
                "bookDetailBean");
        initDate();
    }

    /**
     * Pulls the packages, product id, course title and chapters out of the bean; the id and title
     * are later passed to the video player by gotoPlayVedioActivity.
     */
    private void initDate()
    {
        lists = bookDetailBean.getData().getDataPackageList();
        productId=bookDetailBean.getData().getCourseDetail().getProductId();
        courseTitle = bookDetailBean.getData().getCourseDetail().getCourseTitle();
        chapterList = bookDetailBean.getData().getChapterList();
         // A null or empty package list shows the blank panel and sets no adapter.
         if (lists==null||lists.size()==0) {
            linear_blank.setVisibility(View.VISIBLE);
             // With chapters present the hint is "暂无拓展资料", with none it is "报名后可查看".
             if (chapterList != null && chapterList.size() > 0 ) {
                 tv_nofile.setText("暂无拓展资料");
             } else {
                 tv_nofile.setText("报名后可查看");
             }
        }else {
             linear_blank.setVisibility(View.GONE);
             // Packages exist, so the blank panel is hidden and the list gets a fresh adapter over
             // them.
             myListView.setAdapter(new GridViewAdapter());
         }
    }

    @Override
    public void onClick(android.view.View v) {
    }

    class ViewHolder {
        ImageView imageViewType1, imageViewType2, imageViewType3;
        ImageView img_show1, img_show2, img_show3;
        TextView tv_name1, tv_name2, tv_name3;
        LinearLayout ll_back;
        RelativeLayout rel_01, rel_02, rel_03;
        View view2, view3;
    }

    /**
     * Adapter of rows of three package tiles; getCount must run before getView, because getView
     * reads the allPosition and excPosition it stores.
     */
    private class GridViewAdapter extends BaseAdapter {
        @Override
        public int getCount()
        {
            // Fewer than three packages form a single row holding all of them: 2 packages give
            // allPosition 1 and excPosition 2.
            int all = lists.size();
            if (all < 3) {
                allPosition = 1;
                excPosition = all;
            } else {
                if (all % 3 == 0) {
                    // Example: 6 packages give 6 / 3 = 2 rows, and the last row is full.
                    allPosition = all / 3;
                    excPosition = 3;
                } else {
                    // Example: 7 packages give 7 / 3 + 1 = 3 rows, and the last row holds 7 %
                    // 3 = 1.
                    allPosition = all / 3 + 1;
                    excPosition = all % 3;
                }
            }
            return allPosition;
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
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.layout_file_list_item, null);
                holder = new ViewHolder();
                holder.rel_01 = (RelativeLayout) convertView.findViewById(R.id.rel_01);
                holder.rel_02 = (RelativeLayout) convertView.findViewById(R.id.rel_02);
                holder.rel_03 = (RelativeLayout) convertView.findViewById(R.id.rel_03);
                holder.view2 = convertView.findViewById(R.id.view2);
                holder.view3 = convertView.findViewById(R.id.view3);
                holder.imageViewType1 = (ImageView) convertView
                        .findViewById(R.id.imageViewType1);
                holder.imageViewType2 = (ImageView) convertView
                        .findViewById(R.id.imageViewType2);
                holder.imageViewType3 = (ImageView) convertView
                        .findViewById(R.id.imageViewType3);

                holder.img_show1 = (ImageView) convertView.findViewById(R.id.img_show1);
                holder.img_show2 = (ImageView) convertView.findViewById(R.id.img_show2);
                holder.img_show3 = (ImageView) convertView.findViewById(R.id.img_show3);
                holder.tv_name1 = (TextView) convertView.findViewById(R.id.tv_name1);
                holder.tv_name2 = (TextView) convertView.findViewById(R.id.tv_name2);
                holder.tv_name3 = (TextView) convertView.findViewById(R.id.tv_name3);

                holder.ll_back = (LinearLayout) convertView.findViewById(R.id.ll_back);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Every bind first resets all three tiles to visible and both views to gone, so a
            // recycled row that was a short last row does not keep its hidden tiles.
            holder.view2.setVisibility(View.GONE);
            holder.view3.setVisibility(View.GONE);
            // Row 2 gives positionX3 9, so its tiles are packages 6, 7 and 8.
            positionX3 = (position + 1) * 3;
            holder.rel_01.setVisibility(View.VISIBLE);
            holder.rel_02.setVisibility(View.VISIBLE);
            holder.rel_03.setVisibility(View.VISIBLE);
            // 如果不是最后一行或者是被3整除的最后一行
            if (position != (allPosition - 1) || excPosition == 3)
            {
                // A row that is not last, or a full last row: all three tiles get a cover and a
                // name, from indices positionX3 - 3, - 2 and - 1.
                ResALLtoBookDelBeanNoTime.DataBean.DataPackageListBean itemData1 = lists.get(positionX3 - 3);
                ResALLtoBookDelBeanNoTime.DataBean.DataPackageListBean itemData2 = lists.get(positionX3 - 2);
                ResALLtoBookDelBeanNoTime.DataBean.DataPackageListBean itemData3 = lists.get(positionX3 - 1);

                ImageLoader.getInstance().displayImage(itemData1.getDataPackageCover(),holder.img_show1, options);
                ImageLoader.getInstance().displayImage(itemData2.getDataPackageCover(),holder.img_show2, options);
                ImageLoader.getInstance().displayImage(itemData3.getDataPackageCover(),holder.img_show3, options);

                String name1 = itemData1.getDataPackageName();
                setName(name1, holder.tv_name1);
                String name2 = itemData2.getDataPackageName();
                setName(name2, holder.tv_name2);
                String name3 = itemData3.getDataPackageName();
                setName(name3, holder.tv_name3);

            } else if (position == (allPosition - 1) && excPosition != 3)// 是最后一行
            {

                // A last row with one package: tiles two and three are hidden and view2 and view3
                // shown in their place; with 7 packages, row 2 shows only package 6.
                if (excPosition == 1)
                {
                    holder.rel_02.setVisibility(View.GONE);
                    holder.rel_03.setVisibility(View.GONE);
                    holder.view2.setVisibility(View.VISIBLE);
                    holder.view3.setVisibility(View.VISIBLE);
                    ResALLtoBookDelBeanNoTime.DataBean.DataPackageListBean itemData1 = lists.get(positionX3 - 3);
                    ImageLoader.getInstance().displayImage(itemData1.getDataPackageCover(), holder.img_show1, options);

                    String name1 = itemData1.getDataPackageName();
                    setName(name1, holder.tv_name1);

                } else if (excPosition == 2)
                {
                    // A last row with two packages: only tile three is hidden, with view3 shown in
                    // its place; with 8 packages, row 2 shows packages 6 and 7.
                    holder.rel_03.setVisibility(View.GONE);
                    holder.view3.setVisibility(View.VISIBLE);
                    ResALLtoBookDelBeanNoTime.DataBean.DataPackageListBean itemData1 = lists.get(positionX3 - 3);
                    ResALLtoBookDelBeanNoTime.DataBean.DataPackageListBean itemData2 = lists.get(positionX3 - 2);

                    ImageLoader.getInstance().displayImage(itemData1.getDataPackageCover(),holder.img_show1, options);
                    ImageLoader.getInstance().displayImage(itemData2.getDataPackageCover(),holder.img_show2, options);

                    String name1 = itemData1.getDataPackageName();
                    setName(name1, holder.tv_name1);
                    String name2 = itemData2.getDataPackageName();
                    setName(name2, holder.tv_name2);
                }
            }
            // The last row gets the tu_daodu_file_bottom background and every other row
            // tu_daodu_file_cycle; each bind reads the bitmap again through ImageUtil.readBitMap.
            if (position == (allPosition - 1))// 最后一行用底部背景
            {
                // setBackground exists only from API 16 (JELLY_BEAN), so older systems use
                // setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    holder.ll_back.setBackground(
                            new BitmapDrawable(ImageUtil.readBitMap(context,
                                    R.drawable.tu_daodu_file_bottom)));
                } else {
                    holder.ll_back.setBackgroundDrawable(
                            new BitmapDrawable(ImageUtil.readBitMap(context,
                                    R.drawable.tu_daodu_file_bottom)));
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    holder.ll_back.setBackground(
                            new BitmapDrawable(ImageUtil.readBitMap(context,
                                    R.drawable.tu_daodu_file_cycle)));
                } else {
                    holder.ll_back.setBackgroundDrawable(
                            new BitmapDrawable(ImageUtil.readBitMap(context,
                                    R.drawable.tu_daodu_file_cycle)));
                }
            }
            // Listeners are set again on each bind so that the captured position is the row now
            // shown; the tile in column c of row r opens index 3r + c, and hidden tiles are gone
            // and cannot be tapped.
            holder.rel_01.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    gotoDetail((position + 1) * 3 - 3);
                }
            });
            holder.rel_02.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    gotoDetail((position + 1) * 3 - 2);
                }
            });
            holder.rel_03.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    gotoDetail((position + 1) * 3 - 1);
                }
            });
            return convertView;
        }

        /**
         * Hides the label when the name is null or empty ("".endsWith(name) is true only for an
         * empty name), and shows it with the text otherwise.
         */
        private void setName(String name, TextView view) {
            if (name == null || "".endsWith(name)) {
                view.setVisibility(View.GONE);
            }else{
                view.setVisibility(View.VISIBLE);
                view.setText(name);
            }
        }

        /**
         * Puts the type icon in column 1, 2 or 3: type "1" gets the video icon, "2" and "4" the
         * pdf icon, "3" the music icon; any other type leaves the icon as it was.
         */
        private void showFileType(ResALLtoBookDelBeanNoTime.DataBean.DataPackageListBean itemData1, ViewHolder holder, int column)
        {
            if (itemData1.getDataPackageType().equals("1")) {
                if (column == 1) {
                    holder.imageViewType1.setImageResource(R.drawable.tu_daodu_file_video);
                } else if (column == 2) {
                    holder.imageViewType2.setImageResource(R.drawable.tu_daodu_file_video);
                } else if (column == 3) {
                    holder.imageViewType3.setImageResource(R.drawable.tu_daodu_file_video);
                }
            }
            if (itemData1.getDataPackageType().equals("2")) {
                if (column == 1) {
                    holder.imageViewType1.setImageResource(R.drawable.tu_daodu_file_pdf);
                } else if (column == 2) {
                    holder.imageViewType2.setImageResource(R.drawable.tu_daodu_file_pdf);
                } else if (column == 3) {
                    holder.imageViewType3.setImageResource(R.drawable.tu_daodu_file_pdf);
                }
            }
            if (itemData1.getDataPackageType().equals("3")) {
                if (column == 1) {
                    holder.imageViewType1.setImageResource(R.drawable.tu_daodu_file_music);
                } else if (column == 2) {
                    holder.imageViewType2.setImageResource(R.drawable.tu_daodu_file_music);
                } else if (column == 3) {
                    holder.imageViewType3.setImageResource(R.drawable.tu_daodu_file_music);
                }
            }
            if (itemData1.getDataPackageType().equals("4")) {
                if (column == 1) {
                    holder.imageViewType1.setImageResource(R.drawable.tu_daodu_file_pdf);
                } else if (column == 2) {
                    holder.imageViewType2.setImageResource(R.drawable.tu_daodu_file_pdf);
                } else if (column == 3) {
                    holder.imageViewType3.setImageResource(R.drawable.tu_daodu_file_pdf);
                }
            }
        }

        /**
         * Time of the last accepted tap, shared by every tile of every row.
         */
        long lastClick;
        /**
         * Opens the package at index pos in lists by its type, after the network, tap-guard and
         * access checks.
         */
        protected void gotoDetail(int pos)
            {
                // Without a network only a toast is shown, and lastClick is left as it was, so the
                // next tap is not blocked.
                if (!StringUtils.isNetworkConnected(context)) {
                showToast("当前网络不可用");
                return;
            } else {
                // A tap within 1000 ms of the last accepted one does nothing: taps at 0 ms and 600
                // ms open once, and one at 1200 ms opens again.
                if ((System.currentTimeMillis() - lastClick) > 1000) {
                    lastClick = System.currentTimeMillis();
                    ResALLtoBookDelBeanNoTime.DataBean.DataPackageListBean itemData = lists.get(pos);
                    // A course with status "4" opens every package; in any other status only
                    // packages of level "1" open and the rest get the "报名后才能查看" toast.
                    if ((bookDetailBean.getData().getCourseDetail().getCourseStatus()).equals("4")) {
                        if (itemData.getDataPackageType().equals("2")) {
                            // Type "2" goes to FileDisplayActivity with the package source and
                            // name; types "1" and "3" go to the video player, type "4" to
                            // AutoTitleActivity with the source as "url", and any other type does
                            // nothing.
                            FileDisplayActivity.show(context, itemData.getDataPackageSource(),itemData.getDataPackageName());
                        }
                        if (itemData.getDataPackageType().equals("1")) {
                            gotoPlayVedioActivity(itemData);
                        }
                        if (itemData.getDataPackageType().equals("3")) {
                            gotoPlayVedioActivity(itemData);
                        }
                        if (itemData.getDataPackageType().equals("4")){
                            //直播录屏跳转
                            Intent intentzhibo = new Intent(getContext(), AutoTitleActivity.class);
                            intentzhibo.putExtra("url", itemData.getDataPackageSource());
                            getActivity().startActivity(intentzhibo);
                        }
                    } else {
                        if ((itemData.getDatePackageLevel()).equals("1")) {
                            if (itemData.getDataPackageType().equals("2")) {
                                FileDisplayActivity.show(context, itemData.getDataPackageSource(),itemData.getDataPackageName());
                            }
                            if (itemData.getDataPackageType().equals("1")) {
                                gotoPlayVedioActivity(itemData);
                            }
                            if (itemData.getDataPackageType().equals("3")) {
                                gotoPlayVedioActivity(itemData);
                            }if (itemData.getDataPackageType().equals("4")){
                                //直播录屏跳转
                                Intent intentzhibo = new Intent(getContext(), AutoTitleActivity.class);
                                intentzhibo.putExtra("url", itemData.getDataPackageSource());
                                getActivity().startActivity(intentzhibo);

                            }
                        } else {
                            showToast("报名后才能查看");
                        }
                    }
                }
            }
        }
    }

    //资料列表播放视频
    private void gotoPlayVedioActivity(ResALLtoBookDelBeanNoTime.DataBean.DataPackageListBean itemData) {
        // Needs initDate to have run, since productId and courseTitle come from it; the package
        // source is sent as "vid", and moocClassId and type are always "0".
        Intent intent2Video = new Intent(getActivity(), VideoPlayActivity.class);
        intent2Video.putExtra("vid", itemData.getDataPackageSource());
        intent2Video.putExtra("moocClassId", "0");
        intent2Video.putExtra("courseId", productId);
        intent2Video.putExtra("courseTitle",courseTitle);
        intent2Video.putExtra("fileName", itemData.getDataPackageName());
        intent2Video.putExtra("imgUrl", itemData.getDataPackageCover());
        intent2Video.putExtra("type", "0");
        getActivity().startActivity(intent2Video);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
