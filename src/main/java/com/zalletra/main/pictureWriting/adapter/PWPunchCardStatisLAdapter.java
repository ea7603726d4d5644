/*
 * Shows one calendar per month item, titled with year and month, with marks taken from two
 * date-string lists and a start date that must be set beforehand through setUpdateDays.
 */
package com.zalletra.main.pictureWriting.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.beanNew.FodderDateBean;
import com.zalletra.main.R;
import com.zalletra.view.CalendarViewRC;

import java.util.ArrayList;
import java.util.List;

public class PWPunchCardStatisLAdapter extends BaseQuickAdapter<FodderDateBean, BaseViewHolder> {
    private String startDate;
    private List<String> darkList = new ArrayList<>();
    private List<String> repairList = new ArrayList<>();

    public PWPunchCardStatisLAdapter(@Nullable List<FodderDateBean> data) {
        super(R.layout.item_idioms_punchcard_statis_calendar_layout, data);
    }

    /**
     * Stores the marks and start date without notifying, so rows already shown keep their old
     * marks until rebound; call it before any bind, since convert reads startDate.
     */
    public void setUpdateDays(List<String> darkList, List<String> repairList, String startDate) {
        this.darkList = darkList;
        this.repairList = repairList;
        this.startDate = startDate;
    }
    

    @Override
    protected void convert(BaseViewHolder helper, FodderDateBean item) {
        CalendarViewRC calendarView = helper.itemView.findViewById(R.id.calendarView);
        helper.setText(R.id.tv_time, item.getYear() + "年" + item.getMonth() + "月");
        calendarView.showCalendar(item.getYear(), item.getMonth());
        // The start date is split after its sixth character into two parts, so it must be non-null
        // and at least six characters long.
        calendarView.setTopBottomDate(startDate.substring(0, 6), startDate.substring(6));
        calendarView.addMarks(darkList, repairList, 0);
    }
}
