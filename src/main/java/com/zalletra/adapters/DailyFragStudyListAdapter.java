/*
 * Backs a ListView of study items in two modes picked by a type string: a dated daily list that
 * carries a download state per row, and a school-type list whose rows are numbered by day. Callers
 * push data through setMouthList or setSchTyeList and the selection setters, and each of these
 * refreshes the list. getView binds either a plain row or a header holding month and class
 * pickers, a sort toggle and a play-mode toggle. Header choices are sent out as broadcast intents,
 * and only the sort reversal also changes local data. Download taps mark beans as in progress,
 * store a day record and per-file records through greenDAO transactions, then start
 * DailyDownloadService, sometimes after a confirmation dialog.
 */
package com.zalletra.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalletra.beanNew.DailyInitDateClassBean;
import com.zalletra.beanNew.DailyMonthDLFileDataBean;
import com.zalletra.beanNew.DailyOneDayDetailBean;
import com.zalletra.beanNew.DailySchoolTypeStudyListRes;
import com.zalletra.controller.GreenDaoManager;
import com.zalletra.greenDaoDb.DailyDownloadFileGd;
import com.zalletra.greenDaoDb.DailyDownloadFileGdDao;
import com.zalletra.greenDaoDb.DailyDownloadOneDayFileGd;
import com.zalletra.greenDaoDb.DailyDownloadOneDayFileGdDao;
import com.zalletra.main.R;
import com.zalletra.recyitemspace.SpaceItemDecoration;
import com.zalletra.service.DailyDownloadService;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogDoubleHelper;
import com.zalletra.utils.NetUtils;
import com.zalletra.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DailyFragStudyListAdapter extends BaseAdapter {
    private static final int TYPE_NOMAL = 0;
    private static final int TYPE_HEAD = 1;
    /**
     * Shared row type that getView reads when it inflates and binds; getItemViewType writes it
     * before each row is built.
     */
    private int type = TYPE_NOMAL;
    /**
     * Daily rows, used when theDailyType is "0"; the field holds the caller's list reference, so
     * in-place changes such as reversal or state updates are seen by the caller too.
     */
    private List<DailyOneDayDetailBean> list = new ArrayList<>();
    private List<DailyInitDateClassBean.YearListBean.MonthListBean> mouthList = new ArrayList<>();
    private List<DailyInitDateClassBean> classListDate = new ArrayList<>();
    private List<DailySchoolTypeStudyListRes.DataBean.ListBean> schTyeList = new ArrayList<>();
    /**
     * Index of the row drawn as playing; -1 means no row is highlighted.
     */
    private int selectedPosition = -1;
    private int selClassP=0;
    /**
     * Latest month index the header lets the user open; taps on higher indices only show a toast.
     */
    private int selMonthNum = -1;
    /**
     * Month index highlighted in the header picker; it changes only on a first-set call to
     * setMouthList or on an accepted month tap.
     */
    private int selMonthNumZon = -1;
    private boolean isFirstSet = true;
    /**
     * Guards the download-all button so a second tap does nothing while a batch is pending or
     * after it has been queued.
     */
    private boolean isAllDownload= false;
    private Context context;
    /**
     * Grade label used as the prefix of download record keys and mapped to an int by
     * changeGradeToInt; it stays null until setMouthList runs.
     */
    private String selGrade = null;
    private boolean isRankAsc = false;
    private boolean isOncePlayModel = true;
    /**
     * "0" selects the daily list, and any other value selects the school-type list, for counting,
     * binding and header visibility.
     */
    private String theDailyType = "0";

    public DailyFragStudyListAdapter(Context context, List<DailyOneDayDetailBean> list, int selectedPosition) {
        super();
        this.context = context;
        this.list = list;
        this.selectedPosition = selectedPosition;
    }

    public void setDailyType(String theDailyType) {
        this.theDailyType = theDailyType;
    }

    public void setSchTyeList(List<DailySchoolTypeStudyListRes.DataBean.ListBean> schTyeList) {
        this.schTyeList = schTyeList;
        notifyDataSetChanged();
    }

    /**
     * Replaces all daily-mode state at once. The grade label comes from the class at selClassP, so
     * that index must be in range of classListDate or the get call throws before the lists are
     * stored.
     */
    public void setMouthList(List<DailyInitDateClassBean.YearListBean.MonthListBean> mouthList,
                             List<DailyOneDayDetailBean> list, int selectedPosition,int selMonthNum,boolean isFirstSet,
                             int selClassP,boolean isAllDownload,boolean isRankAsc,List<DailyInitDateClassBean> classListDate) {
        this.isRankAsc = isRankAsc;
        this.isAllDownload = isAllDownload;
        this.selClassP = selClassP;
        this.selGrade = setGradeToChinese(classListDate.get(selClassP).getGrade());
        this.isFirstSet = isFirstSet;
        this.selMonthNum = selMonthNum;
        this.mouthList = mouthList;
        this.classListDate = classListDate;
        this.list = list;
        this.selectedPosition = selectedPosition;
        // Only a call passing isFirstSet true moves the highlighted month to selMonthNum; later
        // calls with false keep whatever month the user last picked.
        if(this.isFirstSet){
            this.isFirstSet = false;
            this.selMonthNumZon = selMonthNum;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The count comes from the list that matches the current mode, so the other list's size
        // never affects the row count.
        return "0".equals(theDailyType) ? list.size() : schTyeList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        type = TYPE_NOMAL;
        return type;
    }

    public void setIsOncePlayModel(boolean isOncePlayModel) {
        this.isOncePlayModel = isOncePlayModel;
        notifyDataSetChanged();
    }

    /**
     * Moves the playing highlight; the full refresh redraws the old row without it and the new row
     * with it.
     */
    public void setSelection(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setSelClassPos(int position) {
        this.selClassP = position;
        notifyDataSetChanged();
    }

    public int getSelection() {
        return this.selectedPosition;
    }


    /**
     * Holds views for both layouts; only the group matching the inflated layout is filled, and the
     * rest stay null.
     */
    static class ViewHolder {
        RecyclerView listViewMouth;
        RecyclerView listViewClass;
        LinearLayout rel_dl;
        TextView tv_download_all;
        TextView tv_time,tv_content;
        ImageView tv_study;
        TextView tv_learn_state;
        TextView tv_read_state;
        TextView tv_download_state;
        TextView tv_rank, tv_play_model;
        View view_line;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new view is inflated only when none is recycled; its holder is stored as the tag so
        // later binds skip the findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            if (type == TYPE_NOMAL) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.daily_study_detail_learn_voice_list_item_layout, null);
                holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                holder.tv_study = (ImageView) convertView.findViewById(R.id.tv_study);
                holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                holder.tv_learn_state = (TextView) convertView.findViewById(R.id.tv_learn_state);
                holder.tv_read_state = (TextView) convertView.findViewById(R.id.tv_read_state);
                holder.tv_download_state = (TextView) convertView.findViewById(R.id.tv_download_state);
            } else {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.daily_study_list_head_sel_mouth_layout, null);
                holder.listViewMouth = (RecyclerView) convertView
                        .findViewById(R.id.listViewMouth);
                holder.listViewClass = (RecyclerView) convertView
                        .findViewById(R.id.listViewClass);
                holder.tv_download_all = (TextView) convertView.findViewById(R.id.tv_download_all);
                holder.tv_rank = (TextView) convertView.findViewById(R.id.tv_rank);
                holder.rel_dl = (LinearLayout) convertView.findViewById(R.id.rel_dl);
                holder.view_line = convertView.findViewById(R.id.view_line);
                holder.tv_play_model = (TextView) convertView.findViewById(R.id.tv_play_model);

                // Each picker needs its own LayoutManager, since a RecyclerView cannot share one;
                // both scroll horizontally with equal item spacing.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                LinearLayoutManager linearLayoutManagerC = new LinearLayoutManager(context);
                linearLayoutManagerC.setOrientation(LinearLayoutManager.HORIZONTAL);
                int spacingInPixels = context.getResources().getDimensionPixelSize(R.dimen.space_8);
                holder.listViewMouth.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
                holder.listViewMouth.setLayoutManager(linearLayoutManager);
                holder.listViewClass.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
                holder.listViewClass.setLayoutManager(linearLayoutManagerC);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Normal rows with data are bound from whichever list matches the mode; otherwise the
        // header controls below are bound.
        if (type == TYPE_NOMAL && (list.size() > 0 || schTyeList.size() > 0)) {
            if("0".equals(theDailyType)){
                setDailyDataAndView(holder,i);
            }else{
                setSchDailyDataAndView(holder,i);
            }
        } else {
            // The download, month and class controls appear only in daily mode; in school-type
            // mode they are hidden with GONE so they take no space.
            if("0".equals(theDailyType)) {
                holder.rel_dl.setVisibility(View.VISIBLE);
                holder.listViewMouth.setVisibility(View.VISIBLE);
                holder.listViewClass.setVisibility(View.VISIBLE);
                holder.view_line.setVisibility(View.VISIBLE);
                holder.tv_download_all.setVisibility(View.VISIBLE);
            }else{
                holder.rel_dl.setVisibility(View.GONE);
                holder.listViewMouth.setVisibility(View.GONE);
                holder.listViewClass.setVisibility(View.GONE);
                holder.view_line.setVisibility(View.GONE);
                holder.tv_download_all.setVisibility(View.GONE);
            }
            Drawable nav_up;
            // The icon shows the current sort direction at bind time; the tv_rank listener swaps
            // it again on each tap.
            if(isRankAsc){
                nav_up = context.getResources().getDrawable(
                        R.drawable.icon_leibiao_shengxu);
            }else{
                nav_up = context.getResources().getDrawable(
                        R.drawable.icon_leibiao_jiangxu);
            }

            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(),nav_up.getMinimumHeight());
            holder.tv_rank.setCompoundDrawables(nav_up, null, null, null);
            holder.tv_download_all.setOnClickListener(new AllDownloadListener());


            Log.e("ASDASD","///"+selMonthNumZon);
            // A new month adapter is built on every bind, then set to highlight and scroll to
            // selMonthNumZon so the picker shows the user's last choice.
            final DailyStudyMonthListAdapter mouthListAdapter = new DailyStudyMonthListAdapter(mouthList);
            holder.listViewMouth.setAdapter(mouthListAdapter);
            mouthListAdapter.setSelectPosition(selMonthNumZon);
            holder.listViewMouth.scrollToPosition(selMonthNumZon);
            mouthListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Entries flagged as year type ignore taps, and so does a tap on the month
                    // already selected. A later month only toasts: with selMonthNum 3, tapping
                    // index 5 shows the not-started message for that entry's month, while tapping
                    // 2 highlights it and broadcasts 2.
                    if(!"1".equals(mouthList.get(position).getIsYearType())){
                        if(position != mouthListAdapter.getSelection()){
                            if(selMonthNum < position){
                                AbDialogUtil.addToastView(context, Integer.parseInt(mouthList.get(position).getMonth()) + "月的课程暂未开始！", Toast.LENGTH_SHORT);
                            }else{
                                selMonthNumZon = position;
                                mouthListAdapter.setSelectPosition(position);
                                selTheMouthToFragment(position);
                            }
                        }
                    }
                }
            });

            // Selected state is the inverse of single-play mode, so the view shows selected while
            // continuous play is on.
            holder.tv_play_model.setSelected(!isOncePlayModel);
            holder.tv_play_model.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap flips between single and continuous play, updates the label and
                    // selected state to match, and broadcasts the new boolean.
                    if(!isOncePlayModel){
                        isOncePlayModel = true;
                        holder.tv_play_model.setText("单次播放");
                    }else{
                        isOncePlayModel = false;
                        holder.tv_play_model.setText("连续播放");
                    }
                    holder.tv_play_model.setSelected(isOncePlayModel?false:true);
                    setPlayModelToFragment(isOncePlayModel);
                }
            });

            // As with months, a fresh class adapter is bound each time and scrolled to the current
            // class index.
            final DailyStudyClassListAdapter classListAdapter = new DailyStudyClassListAdapter(classListDate);
            holder.listViewClass.setAdapter(classListAdapter);
            classListAdapter.setSelectPosition(selClassP);
            holder.listViewClass.scrollToPosition(selClassP);
            classListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // This check passes for every non-negative position, so tapping the class
                    // already selected also sends its index.
                    if(selClassP != position || position >= 0){
                        selTheClassToFragment(position);
                    }
                }
            });

            holder.tv_rank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Drawable nav_up;
                    // Flips the stored sort direction and its icon. In daily mode the row list is
                    // also reversed in place, and the remapped selection is broadcast before the
                    // refresh.
                    if(isRankAsc){
                        isRankAsc = false;
                        nav_up = context.getResources().getDrawable(
                                R.drawable.icon_leibiao_jiangxu);
                    }else{
                        isRankAsc = true;
                        nav_up = context.getResources().getDrawable(
                                R.drawable.icon_leibiao_shengxu);
                    }
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(),nav_up.getMinimumHeight());
                    holder.tv_rank.setCompoundDrawables(nav_up, null, null, null);
                    if("0".equals(theDailyType)) {
                        Collections.reverse(list);
                        if(selectedPosition >= 0){
                            // The list was reversed in place above, so the selected index is
                            // remapped before it is broadcast; a negative index is left
                            // unchanged.
                            selectedPosition = list.size() - 1 - selectedPosition;
                        }
                        setRankMsgToFragment(selectedPosition);
                        notifyDataSetChanged();
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Binds a daily row: the playing GIF for the selected index, a download label, icon and colour
     * chosen by the bean's file state, a per-row download listener, and the date and title.
     */
    private void setDailyDataAndView(ViewHolder holder,int i){
        final DailyOneDayDetailBean listBean = list.get(i);
        if (i == selectedPosition) {
            holder.tv_content.setSelected(true);
            holder.tv_study.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.palying).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.tv_study);
        } else {
            holder.tv_content.setSelected(false);
            Glide.clear(holder.tv_study);
            holder.tv_study.setVisibility(View.GONE);
        }

        holder.tv_download_state.setVisibility(View.VISIBLE);
        // State "2" shows the download action, "0" shows downloaded and "1" shows downloading. Any
        // other value leaves the label and icon that the recycled view already held.
        if("2".equals(listBean.getFileState())){
            holder.tv_download_state.setText("下载");
            Drawable nav_up = context.getResources().getDrawable(
                    R.drawable.ic_mryj_lb_xiazai);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(),nav_up.getMinimumHeight());
            holder.tv_download_state.setCompoundDrawables(nav_up, null, null, null);
            holder.tv_download_state.setTextColor(Color.parseColor("#999999"));
        }else if("0".equals(listBean.getFileState())){
            holder.tv_download_state.setText("已下载");
            Drawable nav_up = context.getResources().getDrawable(
                    R.drawable.ic_mryj_lb_yixiazai);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(),nav_up.getMinimumHeight());
            holder.tv_download_state.setCompoundDrawables(nav_up, null, null, null);
            holder.tv_download_state.setTextColor(Color.parseColor("#b4d7c9"));
        }else if("1".equals(listBean.getFileState())){
            holder.tv_download_state.setText("下载中");
            Drawable nav_up = context.getResources().getDrawable(
                    R.drawable.ic_mryj_lb_xiazaizhong);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(),nav_up.getMinimumHeight());
            holder.tv_download_state.setCompoundDrawables(nav_up, null, null, null);
            holder.tv_download_state.setTextColor(Color.parseColor("#dad2bc"));
        }
        // A new listener per bind captures this row's index, so a recycled view always downloads
        // the row it currently shows.
        holder.tv_download_state.setOnClickListener(new OneDownloadListener(i));
        holder.tv_time.setText(listBean.getDate());
        holder.tv_content.setText(listBean.getTitle());
        holder.tv_learn_state.setVisibility(View.GONE);
        holder.tv_read_state.setVisibility(View.GONE);
    }

    /**
     * Binds a school-type row: download controls are hidden and the time slot shows a 1-based day
     * label, so position 0 reads as day 1.
     */
    private void setSchDailyDataAndView(ViewHolder holder,int i){
        final DailySchoolTypeStudyListRes.DataBean.ListBean listBean = schTyeList.get(i);
        if (i == selectedPosition) {
            holder.tv_content.setSelected(true);
            holder.tv_study.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.palying).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.tv_study);
        } else {
            holder.tv_content.setSelected(false);
            Glide.clear(holder.tv_study);
            holder.tv_study.setVisibility(View.GONE);
        }

        holder.tv_download_state.setVisibility(View.GONE);
        // The label is built from the position, not from the bean, so reversing or reordering the
        // list changes which day number a title shows.
        holder.tv_time.setText("第"+(i+1)+"天");
        holder.tv_content.setText(listBean.getTitle());
        holder.tv_learn_state.setVisibility(View.GONE);
        holder.tv_read_state.setVisibility(View.GONE);
    }

    /**
     * Shows a yes/no dialog about continuing on a non-wifi network. Type 1 stands for
     * download-all, and any other type downloads the single row at position.
     */
    public void clickPop(final int type,final int position) {
        DialogDoubleHelper dialogDoubleHelper = new DialogDoubleHelper(context);
        dialogDoubleHelper.setMsgTxt("您正在使用非wifi网络，是否继续下载");
        dialogDoubleHelper.setLeftTxt("否");
        dialogDoubleHelper.setRightTxt("是");
        dialogDoubleHelper.setDialogOnclickListener(new DialogDoubleHelper.DialogDoubleHelperOnclickListener() {
            @Override
            public void setLeftOnClickListener(Dialog dialog) {
                dialog.dismiss();
                // Declining a download-all resets isAllDownload, so the button works again;
                // declining a single download changes no state.
                if(type == 1){
                    isAllDownload = false;
                }
            }

            @Override
            public void setRightOnClickListener(Dialog dialog) {
                dialog.dismiss();
                if(type == 1){
                    setAllDownLoadData();
                }else{
                    setOneDownLoadData(position);
                }
            }
        });
        dialogDoubleHelper.show();
    }


    /**
     * Click handler for one row's download label, holding that row's index.
     */
    private class OneDownloadListener implements View.OnClickListener {
        private int position = -1;

        public OneDownloadListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // A network state of 0 goes through the confirmation dialog first; any other state
            // starts the download right away.
            if(NetUtils.getNetWorkState(context) == 0){
                clickPop(2, position);
            }else{
                setOneDownLoadData(position);
            }
        }
    }

    private class AllDownloadListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if(!isAllDownload){
                // The flag is set before the non-wifi dialog shows. Declining the dialog clears
                // it again.
                isAllDownload = true;
                Log.e("cutString",isAllDownload+"//");
                if(NetUtils.getNetWorkState(context) == 0){
                    clickPop(1, -1);
                }else{
                    setAllDownLoadData();
                }
            }
        }
    }

    /**
     * Only a row in state "2" is queued, so taps on downloading or downloaded rows do nothing. The
     * bean moves to "1" before the writes, and the list refreshes and the service starts after
     * both writes are submitted.
     */
    private void setOneDownLoadData(int position){
        DailyOneDayDetailBean daily = list.get(position);
        if("2".equals(daily.getFileState())){
            Log.e("cutString",daily.getFileState()+"//");
            list.get(position).setFileState("1");
            DailyDownloadFileGd data = initDailyDownloadFileGd(daily,position);
            addDownloadDataToGd(1,data,null);
            addDownloadOneDayDataToGd(daily.getDate(),position);
            notifyDataSetChanged();
            context.startService(new Intent(context, DailyDownloadService.class));
        }
    }

    /**
     * Queues every row in state "2". Per-file rows are written day by day inside the loop, and all
     * day records go in one batch afterwards. An empty list or no eligible rows still writes an
     * empty batch and starts the service.
     */
    public void setAllDownLoadData(){
        List<DailyDownloadFileGd> listD = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            DailyOneDayDetailBean daily = list.get(i);
            if("2".equals(daily.getFileState())) {
                daily.setFileState("1");
                DailyDownloadFileGd data = initDailyDownloadFileGd(daily,i);
                listD.add(data);
                addDownloadOneDayDataToGd(daily.getDate(), i);
            }
        }
        addDownloadDataToGd(2,null,listD);
        notifyDataSetChanged();
        context.startService(new Intent(context, DailyDownloadService.class));
    }

    /**
     * The expected file count is twice the size of the day's file list, because
     * addDownloadOneDayDataToGd writes an IMG row and an MP3 row per file: 3 files give 6.
     * Counters start at zero with download state 2.
     */
    private DailyDownloadFileGd initDailyDownloadFileGd(DailyOneDayDetailBean daily,int pos){
        int allNum = list.get(pos).getFileList().size() * 2;
        final DailyDownloadFileGd data = new DailyDownloadFileGd();
        String dateS = daily.getDate();
        // Year, month and day are cut from the date text at the markers 年, 月 and 日, and the
        // combined year-month string is stored for grouping by month.
        String year = StringUtils.getCutString(dateS,null,"年");
        String month = StringUtils.getCutString(dateS,"年","月");
        Log.e("donloadTest",dateS+"//"+selGrade+"//"+year+"//"+month);
        data.setDate(dateS);
        // The record key is the grade label followed by the date, the same key the per-file rows
        // use, which links the day to its files.
        data.setUiId(selGrade+dateS);
        data.setAllDownloadNum(allNum);
        data.setDownloadedNum(0);
        data.setDownloadErrorNum(0);
        data.setDownloadState(2);
        data.setGrade(changeGradeToInt(selGrade));
        data.setYear(year);
        data.setMonth(month);
        data.setDay(StringUtils.getCutString(dateS,"月","日"));
        data.setYAndM(year+month);
        data.setStudyContent(daily.getTitle());
        return data;
    }

    /**
     * Builds one per-file row under the day's key. Position is the file's index in the day's file
     * list, and the initial state is 1.
     */
    private DailyDownloadOneDayFileGd initDailyDownloadOneDayFileGd(String dateS,int position,String type,String url){
        Log.e("donloadTest",dateS+"//"+selGrade);
        final DailyDownloadOneDayFileGd data = new DailyDownloadOneDayFileGd();
        data.setUiId(selGrade+dateS);
        data.setFilePosition(position);
        data.setFileType(type);
        data.setFileUrl(url);
        data.setDownloadState(1);
        return data;
    }

    /**
     * Broadcasts the chosen month index; the month picker already shows the new highlight before
     * any receiver acts.
     */
    private void selTheMouthToFragment(int pos){
        Intent intent = new Intent("sel_the_mouth_of_study_list");
        intent.putExtra("sel_the_mouth_of_position_id",pos);
        context.sendBroadcast(intent);
    }
    /**
     * Broadcasts the tapped class index under an extra key equal to the action string.
     */
    private void selTheClassToFragment(int pos){
        Intent intent = new Intent("dialy_sel_the_class_of_study_list");
        intent.putExtra("dialy_sel_the_class_of_study_list",pos);
        context.sendBroadcast(intent);
    }
    /**
     * Broadcasts the selected row index after reversal, or -1 when nothing is selected.
     */
    private void setRankMsgToFragment(int pos){
        Intent intent = new Intent("dialy_set_rank_of_study_list");
        intent.putExtra("dialy_set_rank_of_study_list",pos);
        context.sendBroadcast(intent);
    }

    /**
     * Broadcasts the play mode as a boolean, true meaning single play.
     */
    private void setPlayModelToFragment(boolean pos){
        Intent intent = new Intent("dialy_set_play_model_of_study_list");
        intent.putExtra("dialy_set_play_model_of_study_list",pos);
        context.sendBroadcast(intent);
    }

    /**
     * Type 1 stores the single record and any other type stores the batch list, both inside one
     * transaction. Exceptions are printed and swallowed, so bean states already set to "1" stay as
     * they are even if the write fails.
     */
    private void addDownloadDataToGd(final int type, final DailyDownloadFileGd dailyFile, final List<DailyDownloadFileGd> list){
        try {
            getDailyDownloadFileGdDao().getSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    if(type == 1){
                        getDailyDownloadFileGdDao().insertOrReplace(dailyFile);
                    }else{
                        getDailyDownloadFileGdDao().insertOrReplaceInTx(list);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each file of the day yields two rows with the same index, tagged IMG and MP3, and they are
     * all inserted in one transaction. Any failure, including a bad position, is printed and
     * swallowed.
     */
    private void addDownloadOneDayDataToGd(String date,int position){
        try {
            List<DailyDownloadOneDayFileGd> listO = new ArrayList<>();
            List<DailyMonthDLFileDataBean> fList = list.get(position).getFileList();
            for (int i = 0; i < fList.size(); i++) {
                Log.e("delDL",fList.get(i).getUrl()+"/"+fList.get(i).getImg());
                DailyDownloadOneDayFileGd oneData1 = initDailyDownloadOneDayFileGd(date,i,"IMG",fList.get(i).getUrl());
                DailyDownloadOneDayFileGd oneData2 = initDailyDownloadOneDayFileGd(date,i,"MP3",fList.get(i).getImg());
                listO.add(oneData1);
                listO.add(oneData2);
            }
            getDailyDownloadOneDayFileGdDao().getSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    getDailyDownloadOneDayFileGdDao().insertOrReplaceInTx(listO);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renames the two grade labels that differ from the names changeGradeToInt expects; any other
     * label passes through unchanged.
     */
    private String setGradeToChinese(String grade){
        if("一年级".equals(grade)){
            grade = "学前及一年级";
        }else if("高一".equals(grade)){
            grade = "高中";
        }
        return grade;
    }

    /**
     * Maps a grade label to an index from 0 to 8. An unknown label falls back to 0, the same as
     * the first grade, and a null label makes the String switch throw NullPointerException, so
     * setMouthList must run before any download.
     */
    private int changeGradeToInt(String grade){
        int gra = 0;
        switch (grade) {
            case "学前及一年级":
                gra = 0;
                break;
            case "二年级":
                gra = 1;
                break;
            case "三年级":
                gra = 2;
                break;
            case "四年级":
                gra = 3;
                break;
            case "五年级":
                gra = 4;
                break;
            case "六年级":
                gra = 5;
                break;
            case "七年级":
                gra = 6;
                break;
            case "八九年级":
                gra = 7;
                break;
            case "高中":
                gra = 8;
                break;
        }
        return gra;
    }

    /**
     * Looks up the DAO through the GreenDaoManager singleton on every call instead of caching it
     * in a field.
     */
    private DailyDownloadFileGdDao getDailyDownloadFileGdDao() {
        DailyDownloadFileGdDao fileGdDao = GreenDaoManager.getInstance().getSession().getDailyDownloadFileGdDao();
        return fileGdDao;
    }

    private DailyDownloadOneDayFileGdDao getDailyDownloadOneDayFileGdDao() {
        DailyDownloadOneDayFileGdDao fileGdDao = GreenDaoManager.getInstance().getSession().getDailyDownloadOneDayFileGdDao();
        return fileGdDao;
    }

}
