/*
 * Shows one list of pending downloads: video downloads from a PolyvDownloadInfo list fill the
 * first rows and daily download records follow, so a daily row's index in listDaily is its
 * position minus videoSize. The constructor starts a downloader for each video and attaches a
 * MyDownloadListener. Its callbacks post messages to a Handler, which redraws the matching visible
 * row and, on success, drops the item and its listener and broadcasts "DownLoadDelete". Row clicks
 * switch a row between running and stopped by reading its label text, keep the running counts
 * downSize and dailyDownSize, and report through OnControlBtn. The data and listener lists stay
 * index-aligned, and listener positions are renumbered after each removal.
 */
package com.zalletra.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.easefun.polyvsdk.PolyvDownloadProgressListener;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.video.download.PolyvDBservice;
import com.easefun.polyvsdk.video.download.PolyvDownloadInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.greenDaoDb.DailyDownloadFileGd;
import com.zalletra.main.R;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogDoubleHelper;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.StringUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 未完成下载
 *
 */
public class PolyvDownloadDoingListAdapter extends BaseAdapter {

    private static final String TAG = "PolyvDownloadListAdapter";

    /**
     * Message codes for the handler's what field; arg1 of each message carries the row position.
     */
    private static final int REFRESH_PROGRESS = 1;

    private static final int SUCCESS = 2;

    private static final int FAILURE = 3;

    /**
     * Row state labels; the click listeners and the handler compare a row's label text with these
     * constants, so the shown text also serves as the row's state.
     */
    private static final String DOWN_WAITING = "等待中";

    private static final String DOWN_FINISH = "完成";

    private static final String DOWN_STOP = "已暂停";

    private static final String DOWN_DOING = "下载中";

    /**
     * Holds only the downloader last fetched in initDownloaders; the click and delete paths fetch
     * their own from PolyvDownloaderManager.
     */
    private PolyvDownloader downloader;

    /**
     * Database service that stores download progress and removes deleted download records.
     */
    private PolyvDBservice service;

    private LayoutInflater inflater;

    /**
     * Video downloads; index i matches listener.get(i) and adapter position i.
     */
    private LinkedList<PolyvDownloadInfo> data;

    private Context context;

    /**
     * Count of video downloads treated as running; compared with data.size() and with zero to
     * choose the OnControlBtn callbacks.
     */
    private int downSize = 0;

    private boolean isShowCheckbox = false;

    // 回调
    private OnControlBtn onControlBtn;

    private ListView listView;
    /**
     * Holder of the row most recently bound in getView; being a field, it is overwritten on every
     * bind.
     */
    private ViewHolder holder;

    private static final int TYPE_DAILY = 0, TYPE_VIDEO = 1;
    /**
     * Written as a side effect of getItemViewType and read by getView to pick the video or daily
     * branch.
     */
    private int type = TYPE_DAILY;
    /**
     * Count of daily rows waiting or downloading, meaning download state 1 or 2.
     */
    private int dailyDownSize = 0;

    private List<DailyDownloadFileGd> listDaily = new ArrayList<>();
    /**
     * Number of video rows last recorded; daily rows start at this position.
     */
    private int videoSize = 0;
    /**
     * Progress listeners in the same order as data, so removals must hit both lists at one index.
     */
    private ArrayList<MyDownloadListener> listener;

    /**
     * Created when the adapter is built, so the no-argument Handler is bound to that thread's
     * Looper and download callbacks reach the views on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int position = msg.arg1;
            // arg1 is an adapter position; it is turned into a child index of the ListView, and
            // progress or failure messages are dropped when that row is scrolled off screen, since
            // only visible rows have views to update. A success still updates the list.
            int offset = position - listView.getFirstVisiblePosition();
            int endset = position - listView.getLastVisiblePosition();
            if ((offset < 0 || endset > 0) && msg.what != SUCCESS)
                return;
            // getChildAt returns null for an index outside the visible children, which only a
            // SUCCESS message for an off-screen row can reach here.
            View view = listView.getChildAt(offset);
            TextView downloading_size;
            TextView download_state;
            switch (msg.what) {
                case REFRESH_PROGRESS:
                    download_state = (TextView) view
                            .findViewById(R.id.download_state);
                    // Skips rows already marked finished so a late progress message cannot
                    // overwrite them.
                    if(!download_state.getText().equals(DOWN_FINISH)) {
                        long downloaded = msg.getData().getLong("count");
                        // fileSize is bytes truncated to whole megabytes, and count is used as a
                        // percentage of it: count 50 on a 200 MB file gives 100 M on a bar with
                        // max 200. The local downSize shadows the field, which keeps its value.
                        long fileSize = msg.getData().getLong("fileSize") / (1024 * 1024);
                        int downSize = (int) (downloaded * fileSize / 100);
                        ProgressBar progressBar = (ProgressBar) view
                                .findViewById(R.id.progressBar);
                        progressBar.setMax((int) fileSize);
                        progressBar.setProgress(downSize);
                        downloading_size = (TextView) view
                                .findViewById(R.id.downloading_size);
                        downloading_size.setText(downSize + "" + "M");
                    }
                    break;
                case SUCCESS:
                    download_state = view == null ? null : (TextView) view
                            .findViewById(R.id.download_state);
                    // The toast and label change happen only for a visible row and only once per
                    // row, even if SUCCESS is delivered again for the same view.
                    if(download_state != null && !download_state.getText().equals(DOWN_FINISH)) {
                        AbDialogUtil.addToastView(context, "视频下载成功", Toast.LENGTH_SHORT);
                        download_state.setText(DOWN_FINISH);
                    }
                    // Removes the item at position from both lists, renumbers the remaining
                    // listeners so their later messages carry the new positions, then refreshes
                    // videoSize so the daily rows shift up; an out-of-range position throws and is
                    // caught below.
                    try {
                        listener.remove(position);
                        data.remove(position);
                        for (int i = 0; i < listener.size(); i++) {
                            listener.get(i).setPosition(i);
                        }
                        videoSize = data.size();
                        notifyDataSetChanged();

                        Intent intent = new Intent();
                        intent.setAction("DownLoadDelete");
                        context.sendBroadcast(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                case FAILURE:
                    // The error type is only logged; the row is drawn as stopped so a later click
                    // can start it again.
                    PolyvDownloaderErrorReason.ErrorType errorType = (PolyvDownloaderErrorReason.ErrorType) msg.obj;
                    LogUtil.e("ddddddd",errorType+"");
                    TextView btn = (TextView) view.findViewById(R.id.download_state);
                    ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
                    TextView downloading_sizeF = (TextView) view.findViewById(R.id.downloading_size);
                    setStopState(DOWN_STOP, btn, downloading_sizeF, progressBar);
                    break;
            }
        }
    };

    /**
     * Null or empty input keeps the current daily list. The counter is zeroed because getView
     * recounts it from the new list when daily rows are bound.
     */
    public void updateDailyListData(List<DailyDownloadFileGd> listDaily) {
        if (listDaily != null&&listDaily.size()>0) {
            dailyDownSize = 0;
            this.listDaily = listDaily;
            notifyDataSetChanged();
        }
    }

    /**
     * Flips the checkbox visibility for every row and redraws them all.
     */
    public void changCheckboxSH() {
        isShowCheckbox = !isShowCheckbox;
        notifyDataSetChanged();
    }

    /**
     * data must be non-null, since initDownloaders iterates it; every video download is started as
     * soon as the adapter is built.
     */
    public PolyvDownloadDoingListAdapter(Context context, LinkedList<PolyvDownloadInfo> data,
                                         ListView listView, OnControlBtn onControlBtn, List<DailyDownloadFileGd> listDaily) {

        if (data != null) {
            videoSize = data.size();
        }

        this.listDaily = listDaily;
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
        service = new PolyvDBservice(context);
        listener = new ArrayList<>();
        this.listView = listView;
        this.onControlBtn = onControlBtn;
        initDownloaders();
    }

    /**
     * For each video, fetches the downloader for its vid and bitrate, registers a listener created
     * with the item's index and starts it. Listeners are appended in data order, so
     * listener.get(i) belongs to data.get(i).
     */
    private void initDownloaders() {

        for (int i = 0; i < data.size(); ++i) {
            PolyvDownloadInfo info = data.get(i);
            String _vid = info.getVid();
            int p = i;
            downloader = PolyvDownloaderManager.getPolyvDownloader(_vid,
                    info.getBitrate());

            MyDownloadListener downloadListener = new MyDownloadListener(p, info);
            listener.add(downloadListener);
            downloader.setPolyvDownloadProressListener(downloadListener);

            downloader.start();
        }
    }

    @Override
    public int getCount() {
        // Video rows plus daily rows; when the daily list is null or empty only video rows are
        // counted, and then data must be non-null.
        if (listDaily != null && listDaily.size() > 0) {
            if (data != null && data.size() > 0) {
                return listDaily.size() + data.size();
            } else {
                return listDaily.size();
            }
        } else {
            return data.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Rows are reached through data and listDaily directly, not through getItem.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below data.size() are videos and the rest are daily: with 3 videos, position 2
        // is a video and 3 is daily. The result is also kept in the type field that getView reads,
        // so getView relies on this call being made for the same position before it.
        type = TYPE_DAILY;
        if (data != null && position < data.size()) {
            type = TYPE_VIDEO;
        }
        return type;
    }

    @Override
    public int getViewTypeCount() {
        // Both types inflate the same layout; two types keep video and daily rows in separate
        // recycling pools.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater
                    .inflate(R.layout.item_video_downloading_list_new,
                            null);
            holder = new ViewHolder();
            holder.linear_all = (LinearLayout) convertView.findViewById(R.id.linear_all);
            holder.checkbox = (CheckBox) convertView.findViewById(R.id.checkbox);
            holder.download_state = (TextView) convertView
                    .findViewById(R.id.download_state);
            holder.downloading_size = (TextView) convertView
                    .findViewById(R.id.downloading_size);
            holder.tv_vid = (TextView) convertView.findViewById(R.id.tv_vid);
            holder.tv_duration = (TextView) convertView
                    .findViewById(R.id.duration);
            holder.filesize = (TextView) convertView.findViewById(R.id.filesize);
            holder.progressBar = (ProgressBar) convertView
                    .findViewById(R.id.progressBar);
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            holder.tv_grade = (TextView) convertView.findViewById(R.id.tv_grade);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Chooses the branch from the type field left by getItemViewType, not from position.
        if (type == TYPE_VIDEO) {
            final PolyvDownloadInfo info = data.get(position);
            String duration = info.getCoursetask() + info.getTitle();
            long percent = info.getPercent();
            // Sizes are whole megabytes, and the stored percent is applied as a percentage:
            // percent 40 on a 150 MB file gives 60 M.
            long total = info.getFilesize() / (1024 * 1024);
            int downPosSize = (int) (percent * total / 100);
            if (info.getCoursename().equals("")) {
                holder.tv_vid.setText(info.getTitle());
            } else {
                holder.tv_vid.setText(info.getCoursename());
            }
            if ("".equals(duration)) {
                holder.tv_duration.setVisibility(View.INVISIBLE);
            } else {
                holder.tv_duration.setVisibility(View.VISIBLE);
                holder.tv_duration.setText(duration);
            }
            // Caps the shown size at the file size when the stored percent goes above 100.
            if (downPosSize >= total) {
                downPosSize = (int) total;
            }
            holder.tv_grade.setVisibility(View.GONE);
            holder.filesize.setText("/" + total + "M");
            holder.downloading_size.setText(downPosSize + "" + "M");
            holder.progressBar.setTag(position + "");
            holder.progressBar.setMax((int) total);
            holder.progressBar.setProgress(downPosSize);
            if ("".equals(info.getImageUrl())) {
                holder.image.setImageResource(R.drawable.tu_zhanweitu);
            } else {
                ImageLoader.getInstance().displayImage(info.getImageUrl(), holder.image);
            }

            if (PolyvDownloaderManager.getPolyvDownloader(info.getVid(),
                    info.getBitrate()).isDownloading()) {
                // Recounted from the downloaders on every bind of a running video row; clicks,
                // stopAll and downloadAllFile also adjust it.
                downSize = countRunningVideos();
                setStartState(DOWN_DOING, holder.download_state, holder.downloading_size, holder.progressBar);
            } else {
                setStopState(DOWN_STOP, holder.download_state, holder.downloading_size, holder.progressBar);
            }

            // The listener captures this convertView, so it acts on whatever row the view now
            // shows; a new one replaces it on every bind.
            holder.linear_all.setOnClickListener(new DownloadListener(info
                    .getVid(), info.getBitrate(), convertView));
            // The new listener is set before setChecked, so a state change on a recycled box
            // updates this row's item instead of the item bound to the view before.
            holder.checkbox
                    .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            info.setCheck(isChecked);
                            notifyDataSetChanged();
                        }
                    });
            holder.checkbox.setChecked(info.isCheck());
        } else {
            // Daily index is the position minus the video count; a negative result is clamped to
            // the first daily item.
            int pos = position - videoSize;
            if (pos < 0) {
                pos = 0;
            }
            final DailyDownloadFileGd dailyData = listDaily.get(pos);
            int numH = dailyData.getDownloadedNum();
            int numAll = dailyData.getAllDownloadNum();

            holder.image.setImageResource(R.drawable.tu_xiazai_daily_fengmian);
            holder.tv_grade.setVisibility(View.VISIBLE);
            holder.tv_grade.setText(StringUtils.getGrade(dailyData.getGrade()));
            holder.filesize.setText("");
            holder.tv_duration.setText("20" + dailyData.getDate());

            // Percent downloaded, capped at 100%: 3 of 8 parts gives 37% by integer division.
            if (numH > numAll) {
                holder.downloading_size.setText("100%");
            } else {
                holder.downloading_size.setText(numH * 100 / numAll + "%");
            }
            holder.progressBar.setMax(numAll);
            holder.progressBar.setProgress(numH);
            holder.tv_vid.setText(context.getString(R.string.daily_download_list_title));

            // Passes the adapter position, not the daily index, so the OnControlBtn receiver gets
            // the position with the video rows included.
            holder.linear_all.setOnClickListener(new DailyDownloadListener(position, convertView));

            dailyDownSize = countActiveDaily();
            // Download state 1 is drawn as downloading, 2 as waiting and 0 as finished, all in the
            // start style; any other value is drawn as stopped.
            if (dailyData.getDownloadState() == 1) {
                setStartState(DOWN_DOING, holder.download_state, holder.downloading_size, holder.progressBar);
            } else if (dailyData.getDownloadState() == 2) {
                setStartState(DOWN_WAITING, holder.download_state, holder.downloading_size, holder.progressBar);
            } else if (dailyData.getDownloadState() == 0) {
                setStartState(DOWN_FINISH, holder.download_state, holder.downloading_size, holder.progressBar);
            } else {
                setStopState(DOWN_STOP, holder.download_state, holder.downloading_size, holder.progressBar);
            }

            Log.e("downloading", dailyDownSize + "//" + numH + "//" + numAll);

            // Shows the start control whenever no daily row is waiting or downloading, whatever
            // the video rows are doing.
            if (dailyDownSize == 0) {
                onControlBtn.setStateBtnShowStart(true);
            } else {
                onControlBtn.setStateBtnShowStart(false);
            }

            holder.checkbox
                    .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            dailyData.setIsCheck(isChecked);
                            notifyDataSetChanged();
                        }
                    });
            holder.checkbox.setChecked(dailyData.getIsCheck());
        }

        if (isShowCheckbox) {
            holder.checkbox.setVisibility(View.VISIBLE);
        } else {
            holder.checkbox.setVisibility(View.GONE);
        }
        // Tags the checkbox with its adapter position on both branches.
        holder.checkbox.setTag(position);

        return convertView;
    }

    /**
     * Counts videos whose downloader reports it is downloading; a null downloader counts as not
     * running.
     */
    private int countRunningVideos() {
        int n = 0;
        for (PolyvDownloadInfo d : data) {
            PolyvDownloader dl = PolyvDownloaderManager.getPolyvDownloader(d.getVid(), d.getBitrate());
            if (dl != null && dl.isDownloading()) {
                n++;
            }
        }
        return n;
    }

    /**
     * Counts daily records in state 1 or 2, the same states getView draws as downloading or
     * waiting.
     */
    private int countActiveDaily() {
        int n = 0;
        for (DailyDownloadFileGd d : listDaily) {
            if (d.getDownloadState() == 1 || d.getDownloadState() == 2) {
                n++;
            }
        }
        return n;
    }

    /**
     * Switches a daily row according to its current label; finished rows match neither branch, so
     * clicks on them do nothing.
     */
    class DailyDownloadListener implements View.OnClickListener {

        private int pos;
        private View view;


        public DailyDownloadListener(int pos, View view) {
            this.pos = pos;
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            TextView download = (TextView) view.findViewById(R.id.download_state);
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            TextView downloading_size = (TextView) view.findViewById(R.id.downloading_size);
            String state = download.getText().toString();
            if (state.equals(DOWN_STOP)) {
                setStartState(DOWN_WAITING, download, downloading_size, progressBar);
                // Increments are capped at the list size and decrements floored at zero, so
                // repeated clicks cannot push the counter out of range.
                if (dailyDownSize < listDaily.size()) {
                    dailyDownSize++;
                }
                // The start control is hidden only when every daily row and every video count as
                // active.
                if ((dailyDownSize == listDaily.size()) && (downSize == data.size())) {
                    onControlBtn.setStateBtnShowStart(false);
                }
                onControlBtn.setDailyControl(true, pos);
            } else if (state.equals(DOWN_DOING) || state.equals(DOWN_WAITING)) {
                setStopState(DOWN_STOP, download, downloading_size, progressBar);
                if (dailyDownSize > 0) {
                    dailyDownSize--;
                }
                if ((dailyDownSize == 0) && (downSize == 0)) {
                    onControlBtn.setControlStop(false, 1);
                }
                onControlBtn.setDailyControl(false, pos);
            }
        }
    }


    /**
     * Starts or stops one video's downloader according to the row label, keeping downSize in step;
     * rows showing any other label are left alone.
     */
    class DownloadListener implements View.OnClickListener {

        private View view;
        private final String vid;
        private final int bitRate;

        public DownloadListener(String vid, int bitRate, View view) {
            this.vid = vid;
            this.bitRate = bitRate;
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            TextView download = (TextView) view.findViewById(R.id.download_state);
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            TextView downloading_size = (TextView) view.findViewById(R.id.downloading_size);
            if (download.getText().equals(DOWN_STOP)) {
                setStartState(DOWN_DOING, download, downloading_size, progressBar);
                if (downSize < data.size()) {
                    downSize++;
                }
                // Reports a full start only when all videos and all daily rows count as active.
                if (downSize == data.size() && dailyDownSize == listDaily.size()) {
                    onControlBtn.setControlStop(true, 1);
                }
                // The downloader is looked up again by vid and bitrate instead of being stored,
                // and a null result is skipped.
                PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(vid, bitRate);
                if (downloader != null) {
                    downloader.start();
                }
            } else if (download.getText().equals(DOWN_DOING)) {
                setStopState(DOWN_STOP, download, downloading_size, progressBar);
                if (downSize > 0) {
                    downSize--;
                }

                if (downSize == 0 && dailyDownSize == 0) {
                    onControlBtn.setControlStop(false, 1);
                }
                PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(vid, bitRate);
                if (downloader != null) {
                    downloader.stop();
                }

            }
        }
    }

    /**
     * Applies the active style. The icon's bounds are set from its minimum size because
     * setCompoundDrawables draws with the bounds already on the drawable; without them the icon
     * has no size.
     */
    private void setStartState(String state, TextView download, TextView downloading_size,
                               ProgressBar progressBar) {
        download.setText(state);
        download.setTextColor(context.getResources().getColor(R.color.color_main_green));
        progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.download_progress_do));
        downloading_size.setTextColor(context.getResources().getColor(R.color.color_main_green));
        Drawable nav_up = context.getResources().getDrawable(R.drawable.icon_download_stop_xiao);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        download.setCompoundDrawables(null, null, nav_up, null);
    }

    /**
     * Same steps as setStartState with the stopped colours, progress drawable and a different
     * right-hand icon.
     */
    private void setStopState(String state, TextView download, TextView downloading_size,
                              ProgressBar progressBar) {
        download.setText(state);
        download.setTextColor(context.getResources().getColor(R.color.progressbar_download_stop_color));
        progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.download_progress_stop));
        downloading_size.setTextColor(context.getResources().getColor(R.color.progressbar_download_stop_color));
        Drawable nav_up = context.getResources().getDrawable(R.drawable.icon_download_start_xiao);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        download.setCompoundDrawables(null, null, nav_up, null);
    }

    /**
     * Caches a row's child views in the row's tag so rebinding avoids repeated findViewById calls.
     */
    private class ViewHolder {

        CheckBox checkbox;
        TextView download_state;
        TextView downloading_size;
        TextView tv_vid;
        TextView tv_duration;
        TextView filesize;
        TextView tv_grade;
        ProgressBar progressBar;
        ImageView image;
        LinearLayout linear_all;
    }

    /**
     * One per video, created with its index; setPosition rewrites the index after removals so
     * messages address the right row and list entries. total keeps the last size reported by
     * onDownload for the write on success.
     */
    private class MyDownloadListener implements PolyvDownloadProgressListener {

        private long total;
        private int position;
        private PolyvDownloadInfo info;

        public MyDownloadListener(int position, PolyvDownloadInfo info) {
            this.position = position;
            this.info = info;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onDownloadSuccess() {
            // 通过handler发送消息下载完成
            Message msg = handler.obtainMessage();
            msg.arg1 = position;
            msg.what = SUCCESS;
            // Stores total of total as the final progress before the UI message is sent; if no
            // onDownload call came first, total is still 0.
            service.updatePercent(info, total, total);
            handler.sendMessage(msg);
        }

        @Override
        public void onDownloadFail(PolyvDownloaderErrorReason errorReason) {
            Message msg = handler.obtainMessage();
            msg.arg1 = position;
            msg.what = FAILURE;
            // The error type travels in obj and is read back by the FAILURE case.
            msg.obj = errorReason.getType();
            handler.sendMessage(msg);
        }

        @Override
        public void onDownload(long count, long total) {
            this.total = total;
            Message msg = handler.obtainMessage();
            msg.arg1 = position;
            Bundle bundle = new Bundle();
            bundle.putLong("count", count);
            // total is put in the bundle, but the handler reads only count and fileSize.
            bundle.putLong("total", total);
            bundle.putLong("fileSize", info.getFilesize());
            msg.setData(bundle);
            // The in-memory percent is updated only while count does not exceed total; the
            // database write below runs either way.
            if (count <= total) {
                info.setPercent(count);
            }
            msg.what = REFRESH_PROGRESS;
            // 更新数据库中的进度
            service.updatePercent(info, count, total);
            handler.sendMessage(msg);
        }

    }

    /**
     * 下载全部
     */
    public void downloadAllFile() {
        // Sets both counters to their full sizes before starting every downloader through the
        // manager; row labels are not changed here, which is what updateAllButton does.
        downSize = data.size();
        dailyDownSize = listDaily.size();

        PolyvDownloaderManager.startAll();
    }

    /**
     * 更新全部按钮状态
     */
    public void updateAllButton(boolean isStop) {
        // Only visible children are walked. The adapter position of child i is compared with
        // videoSize to pick downloading or waiting.
        for (int i = 0; i < listView.getChildCount(); i++) {
            TextView down = (TextView) listView.getChildAt(i).findViewById(
                    R.id.download_state);
            ProgressBar progressBar = (ProgressBar) listView.getChildAt(i).findViewById(
                    R.id.progressBar);
            TextView downloading_size = (TextView) listView.getChildAt(i).findViewById(
                    R.id.downloading_size);
            // Example: with first visible position 3 and videoSize 4, child 0 is video position 3
            // and becomes DOWN_DOING, and child 1 is daily position 4 and becomes DOWN_WAITING;
            // with isStop false every visible row becomes DOWN_STOP.
            int pos = listView.getFirstVisiblePosition() + i;
            if (isStop && pos < videoSize) {
                setStartState(DOWN_DOING, down, downloading_size, progressBar);
            } else if(isStop && pos >= videoSize) {
                setStartState(DOWN_WAITING, down, downloading_size, progressBar);
            } else {
                setStopState(DOWN_STOP, down, downloading_size, progressBar);
            }
        }
    }

    /**
     * Zeros only the video counter; dailyDownSize keeps its value.
     */
    public void stopAll() {
        downSize = 0;
        PolyvDownloaderManager.stopAll();
    }

    /**
     * Asks for confirmation, then removes one video's download, its database record and its list
     * entries.
     */
    class DeleteListener implements View.OnClickListener {

        private PolyvDownloadInfo info;
        private int position;

        public DeleteListener(PolyvDownloadInfo info, int position) {
            this.info = info;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            final DialogDoubleHelper dialogDoubleHelpernew = new DialogDoubleHelper(context);
            dialogDoubleHelpernew.setMsgTxt("确定要删除此视频?");
            dialogDoubleHelpernew.setLeftTxt("取消");
            dialogDoubleHelpernew.setRightTxt("确定");
            dialogDoubleHelpernew.setDialogOnclickListener(new DialogDoubleHelper.DialogDoubleHelperOnclickListener() {
                @Override
                public void setLeftOnClickListener(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void setRightOnClickListener(Dialog dialog) {
                    dialog.dismiss();
                    // The downloader is fetched before clearPolyvDownload removes it from the
                    // manager, so deleteVideo can still be called on it.
                    PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(info.getVid(),
                            info.getBitrate());
                    PolyvDownloaderManager.clearPolyvDownload(info.getVid(), info.getBitrate());
                    if (downloader != null) {
                        downloader.deleteVideo(info.getVid(), info.getBitrate());
                    }

                    service.deleteDownloadFile(info);

                    // Each removal is bounds-checked; data and listener are shortened at the same
                    // index and listener positions renumbered to keep them aligned.
                    if (data != null && position < data.size()) {
                        data.remove(position);
                    }

                    if (listener != null && position < listener.size()) {
                        listener.remove(position);
                    }

                    if (listener != null && listener.size() > 0) {
                        for (int i = 0; i < listener.size(); i++) {
                            listener.get(i).setPosition(i);
                        }
                    }

                    notifyDataSetChanged();
                }
            });
            dialogDoubleHelpernew.show();
        }
    }

    /**
     * 控制按钮
     */
    public interface OnControlBtn {
        /**
         * Every call in this adapter passes 1 as type; isStop is true when everything was started
         * and false when nothing is running.
         */
        void setControlStop(boolean isStop, int type);

        /**
         * pos is the adapter position of the clicked daily row, video rows included.
         */
        void setDailyControl(boolean isStart, int pos);

        /**
         * true shows the start control, false hides it.
         */
        void setStateBtnShowStart(boolean isStart);
    }

}
