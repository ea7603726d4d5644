/*
 * Shows one calendar per FodderDateBean, titled with its year and month and marked from lists
 * supplied through setUpdateDays. The same mark lists and start date apply to every month row.
 * setUpdateDays must run before rows bind, because convert reads startDate without a null check.
 */
package com.zalletra.main.writingMaterialsCourse.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.beanNew.FodderDateBean;
import com.zalletra.main.R;
import com.zalletra.view.CalendarViewRC;

import java.util.ArrayList;
import java.util.List;

public class WritingFodderPunchCardStatisLAdapter  extends BaseQuickAdapter<FodderDateBean, BaseViewHolder> {


    /**
     * Both lists start out empty, and startDate starts null until setUpdateDays assigns it.
     */
    private List<String> darkList = new ArrayList<>();
    private List<String> calendarDaysList = new ArrayList<>();
    private String startDate;

    public WritingFodderPunchCardStatisLAdapter(@Nullable List<FodderDateBean> data) {
        super(R.layout.item_writing_fodder_punchcard_statis_calendar_layout,data);
    }


    /**
     * Keeps the given list references rather than copies, then stores startDate. It does not
     * refresh rows, so the caller has to trigger a rebind.
     */
    public void setUpdateDays(List<String> grayDaList,List<String> calendarDaysList,String startDate) {
        this.darkList = grayDaList;
        this.startDate = startDate;
        this.calendarDaysList = calendarDaysList;
    }


    @Override
    protected void convert(BaseViewHolder helper, FodderDateBean item) {
        // The calendar is found through itemView on every bind instead of being cached in the
        // holder.
        CalendarViewRC calendarView = (CalendarViewRC) helper.itemView.findViewById(R.id.calendarView);

        helper.setText(R.id.tv_time,item.getYear()+"年"+item.getMonth()+"月");
        calendarView.showCalendar(item.getYear(), item.getMonth());
        // startDate is split at index 6 into its first six characters and the rest. An
        // eight-character string therefore yields parts of six and two characters, and a string
        // shorter than six characters throws.
        calendarView.setTopBottomDate(startDate.substring(0,6),startDate.substring(6));
        calendarView.addMarks(darkList,calendarDaysList,0);

    }
}
