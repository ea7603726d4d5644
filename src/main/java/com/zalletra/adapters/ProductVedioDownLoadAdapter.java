/*
 * Shows course chapters, each with a nested grid of its videos, and queues a video for offline
 * download when a grid cell is tapped or when setAllDownload is called. setDownLoadInfo marks the
 * video bean as downloading, fetches its metadata through Video.loadVideo, stores a
 * PolyvDownloadInfo record in PolyvDBservice if none exists yet, and starts the matching
 * PolyvDownloader. A MyDownloadListener then writes progress and a final status back to the bean
 * and the database. It also posts messages to the handler, which redraws both the grid adapter
 * held in the shared adapter field and this outer list. The bitrate field is shared by every
 * download and is replaced by setAllDownload.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.easefun.polyvsdk.PolyvDownloadProgressListener;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.video.download.PolyvDBservice;
import com.easefun.polyvsdk.video.download.PolyvDownloadInfo;
import com.zalletra.beanNew.ProductVedioDownLoadListBean;
import com.zalletra.main.R;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程下载Adapter
 */

public class ProductVedioDownLoadAdapter extends BaseAdapter {
    /**
     * Chapter rows in display order; addMoreData only appends to this list and nothing here
     * removes entries.
     */
    private List<ProductVedioDownLoadListBean.DataBean> mList = new ArrayList<>();
    private Context context;
    /**
     * Becomes the title of every download record created by setDownLoadInfo, whichever video it is
     * for.
     */
    private String coursetask;
    private String moocClassId;
    private String courseId;

    /**
     * Message codes posted by the download listener and by setDownLoadInfo; handleMessage treats
     * all four the same way.
     */
    private static final int REFRESH_PROGRESS = 1;
    private static final int SUCCESS = 2;
    private static final int FAILURE = 3;
    private static final int CLICKPOSITION = 4;
    /**
     * Used for the file size, the download record and the downloader lookup, so all three agree;
     * it starts at 1 and setAllDownload overwrites it for all later downloads.
     */
    private int bitrate = 1;
    private PolyvDBservice service;
    /**
     * Grid adapter built most recently in getView; the handler refreshes only this instance, and
     * setDownLoadInfo posts a redraw only when it is non-null.
     */
    private ProductDownLoadGridViewAdapter adapter;

    /**
     * The database service is opened here once and then shared by every download started through
     * this adapter and by its listeners.
     */
    public ProductVedioDownLoadAdapter(Context context, String coursetask, String moocClassId, String courseId) {
        this.context = context;
        this.coursetask = coursetask;
        this.moocClassId = moocClassId;
        this.courseId = courseId;
        service = new PolyvDBservice(context);
    }

    /**
     * The argument must not be null, because addAll would throw; the null branch only rebuilds
     * mList itself before appending.
     */
    public void addMoreData(List<ProductVedioDownLoadListBean.DataBean> list) {
        if (mList == null) {
            mList = new ArrayList<>();
            mList.addAll(list);
            notifyDataSetChanged();
        } else {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }


    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem always returns null and getItemId always 0, so row data is reached only through
        // mList inside getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_product_download, null);
            holder = new ViewHolder();
            holder.child_mygridview = (GridView) convertView.findViewById(R.id.child_mygridview);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ProductVedioDownLoadListBean.DataBean dataBean = mList.get(position);
        holder.title.setText(dataBean.getTitle());
        holder.time.setText(dataBean.getStartDate());

        // A new grid adapter is built on every bind, even for a recycled row, and it replaces the
        // shared adapter field; chapters without videos hide the grid.
        if (dataBean.getVideoList() != null && dataBean.getVideoList().size() > 0) {
            holder.child_mygridview.setVisibility(View.VISIBLE);
            adapter = new ProductDownLoadGridViewAdapter(context, dataBean.getVideoList());
            holder.child_mygridview.setAdapter(adapter);
        } else {
            holder.child_mygridview.setVisibility(View.GONE);
        }
        holder.child_mygridview.setTag(position);
        // The listener captures this bind's dataBean; its position parameter hides the row
        // position and indexes the chapter's video list instead.
        holder.child_mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (dataBean.getVideoList() != null && dataBean.getVideoList().size() > 0) {
                    ProductVedioDownLoadListBean.DataBean.VideoListBean videoListBean = dataBean.getVideoList().get(position);
                    // Copies the chapter and product ids onto the video so setDownLoadInfo can put
                    // them into the download record.
                    videoListBean.setProductChapterId(dataBean.getProductChapterId());
                    videoListBean.setProductId(dataBean.getProductId());
                    setDownLoadInfo(videoListBean);
                }
            }
        });

        return convertView;
    }

    /**
     * 将视频加入下载队列并开始下载
     *
     * @param videoListBean 要下载的视频
     */
    private void setDownLoadInfo(ProductVedioDownLoadListBean.DataBean.VideoListBean videoListBean) {
        final String vid = videoListBean.getVid();
        final String fileName = videoListBean.getVideoName();
        final String url = videoListBean.getVideoCoverImg();
        final String sortcode = videoListBean.getSortCode();
        final String coursename = videoListBean.getTitle();
        final String productId = videoListBean.getProductId();
        final String productChapterId = videoListBean.getProductChapterId();
        LogUtil.e("dddddddddd123", productId + "//" + productChapterId + "//" + moocClassId);
        // Status 1 is set before the metadata request so the grid can show the cell as downloading
        // at once.
        if (adapter != null) {
            videoListBean.setDownLoadStatu(1);
            Message msg = handler.obtainMessage();
            msg.what = CLICKPOSITION;
            handler.sendMessage(msg);
        }

        // Metadata arrives through a callback; if the loaded Video is null, nothing further
        // happens and the bean keeps status 1.
        Video.loadVideo(vid, new Video.OnVideoLoaded() {

            @Override
            public void onloaded(Video v) {
                if (v != null) {

                    // The file size is chosen for the current bitrate, the same value later used
                    // to fetch the downloader.
                    PolyvDownloadInfo downloadInfo = new PolyvDownloadInfo(vid, v.getDuration(), v.getFileSizeMatchVideoType(bitrate), bitrate);
                    // Naming here is crossed: the adapter's coursetask is stored as the title, the
                    // video's title as coursename, and the video name as coursetask.
                    downloadInfo.setTitle(coursetask);
                    downloadInfo.setCoursename(coursename);
                    downloadInfo.setCoursetask(fileName);
                    downloadInfo.setImageUrl(url);
                    downloadInfo.setMoocClassId(moocClassId);
                    downloadInfo.setCourseId(productId);
                    downloadInfo.setProductChapterId(productChapterId);
                    downloadInfo.setSortcode(sortcode);
                    // The sort code must be a numeric string; for example "3" gives 3, while a
                    // null or non-numeric value makes parseInt throw inside the callback.
                    downloadInfo.setCodenum(Integer.parseInt(sortcode));
                    // A record is added only when the service reports none for this info;
                    // otherwise a toast says the video is already queued, but the downloader below
                    // is still fetched and started.
                    if (service != null && !service.isAdd(downloadInfo)) {
                        service.addDownloadFile(downloadInfo);
                    } else {
                        AbDialogUtil.addToastView(context, "该视频已在下载队列中", Toast.LENGTH_SHORT);
                    }

                    // The downloader is looked up by vid and bitrate, and a new listener bound to
                    // this bean and record is set before each start.
                    PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(vid, bitrate);
                    if (downloader != null) {
                        downloader.setPolyvDownloadProressListener(new MyDownloadListener(videoListBean, downloadInfo));
                        downloader.start();
                    }
                }
            }

        });

    }

    /**
     * Ties one video bean and its database record to the progress events of one downloader.
     */
    private class MyDownloadListener implements PolyvDownloadProgressListener {

        /**
         * Latest total reported by onDownload; onDownloadSuccess writes it as both count and
         * total, and it stays 0 if no progress event came first.
         */
        private long total;
        private PolyvDownloadInfo info;
        private ProductVedioDownLoadListBean.DataBean.VideoListBean videoListBean;

        public MyDownloadListener(ProductVedioDownLoadListBean.DataBean.VideoListBean videoListBean, PolyvDownloadInfo info) {
            this.info = info;
            this.videoListBean = videoListBean;

        }

        @Override
        public void onDownloadSuccess() {
            LogUtil.e("ddddddd", " 下载成功");
            // Status 2 marks the finished download for the grid before the redraw message is
            // posted.
            videoListBean.setDownLoadStatu(2);
            Message msg = handler.obtainMessage();
            msg.what = SUCCESS;
            service.updatePercent(info, total, total);
            handler.sendMessage(msg);
        }

        @Override
        public void onDownloadFail(PolyvDownloaderErrorReason errorReason) {
            // On failure the status goes to 0; the database record is not touched here.
            videoListBean.setDownLoadStatu(0);
            Message msg = handler.obtainMessage();
            msg.what = FAILURE;
            handler.sendMessage(msg);
        }

        @Override
        public void onDownload(long count, long total) {
            // Raw byte counts go straight to updatePercent; for example count 512 and total 2048
            // are stored as they are.
            this.total = total;
            final Message msg = handler.obtainMessage();
            Bundle bundle = new Bundle();
            msg.setData(bundle);
            msg.what = REFRESH_PROGRESS;
            service.updatePercent(info, count, total);
            handler.sendMessage(msg);
        }

    }

    /**
     * All four message kinds do the same thing: redraw the current grid and the outer list.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The handler was created with no Looper argument, so it runs on the thread that built
            // this adapter; downloader callbacks reach the views only through these messages.
            switch (msg.what) {
                case REFRESH_PROGRESS:
                    if (adapter != null) adapter.notifyDataSetChanged();
                    notifyDataSetChanged();
                    break;
                case SUCCESS:
                case FAILURE:
                    if (adapter != null) adapter.notifyDataSetChanged();
                    notifyDataSetChanged();
                    break;
                case CLICKPOSITION:
                    if (adapter != null) adapter.notifyDataSetChanged();
                    notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }

    };


    /**
     * 全部下载
     *
     * @param downloadList 要下载的视频列表
     * @param bitrate      下载码率
     */
    public void setAllDownload(final List<ProductVedioDownLoadListBean.DataBean.VideoListBean> downloadList, int bitrate) {
        // The new bitrate stays in effect for later single taps as well.
        this.bitrate = bitrate;
        // Each video goes through setDownLoadInfo separately, so each one does its own metadata
        // load and may show its own already-queued toast.
        for (ProductVedioDownLoadListBean.DataBean.VideoListBean videoListBean : downloadList) {
            setDownLoadInfo(videoListBean);
        }

    }

    /**
     * Caches the row views so findViewById runs only when a row is first inflated.
     */
    public static final class ViewHolder {
        public TextView title;
        public TextView time;
        public GridView child_mygridview;
    }

}
