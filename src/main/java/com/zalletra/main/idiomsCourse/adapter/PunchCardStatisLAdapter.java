/*
 * Renders one month calendar per row for punch-card statistics, marking the same two date lists in
 * every month and bounding each calendar with a start date split in two.
 */
package com.zalletra.main.idiomsCourse.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.beanNew.FodderDateBean;
import com.zalletra.main.R;
import com.zalletra.view.CalendarViewRC;

import java.util.ArrayList;
import java.util.List;

public class PunchCardStatisLAdapter extends BaseQuickAdapter<FodderDateBean, BaseViewHolder> {
    private List<String> darkList = new ArrayList<>();
    private List<String> repairList = new ArrayList<>();
    private String startDate;
    public PunchCardStatisLAdapter(@Nullable List<FodderDateBean> data) {
        super(R.layout.item_idioms_punchcard_statis_calendar_layout, data);

    }
    /**
     * Replaces the marks and start date shared by all rows; rows already on screen keep their old
     * marks until rebound, since nothing is refreshed here.
     */
    public void setUpdateDays(List<String> darkList,List<String> repairList,String startDate) {
        this.darkList = darkList;
        this.repairList = repairList;
        this.startDate = startDate;
    }

    @Override
    protected void convert(BaseViewHolder helper, FodderDateBean item) {
        CalendarViewRC calendarView = (CalendarViewRC)helper.itemView.findViewById(R.id.calendarView);
        helper.setText(R.id.tv_time,item.getYear()+"年"+item.getMonth()+"月");
        calendarView.showCalendar(item.getYear(), item.getMonth());
        // startDate must be set and at least six characters long before any row binds: it is split
        // at index 6, so "abcdefgh" becomes "abcdef" and "gh".
        calendarView.setTopBottomDate(startDate.substring(0,6),startDate.substring(6));
        calendarView.addMarks(darkList, repairList,0);

    }
}
