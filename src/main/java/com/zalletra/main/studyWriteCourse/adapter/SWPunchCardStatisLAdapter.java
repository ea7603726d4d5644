/*
 * Shows one calendar month per row, titled with its year and month, and marks days on it from two
 * date lists that every row shares. setUpdateDays must run before the first bind, since convert
 * splits startDate and throws on a null value or one shorter than six characters.
 */
package com.zalletra.main.studyWriteCourse.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.beanNew.FodderDateBean;
import com.zalletra.main.R;
import com.zalletra.view.CalendarViewRC;

import java.util.ArrayList;
import java.util.List;

public class SWPunchCardStatisLAdapter extends BaseQuickAdapter<FodderDateBean, BaseViewHolder> {
    private List<String> darkList = new ArrayList<>();
    private List<String> repairList = new ArrayList<>();
    private String startDate;

    public SWPunchCardStatisLAdapter(@Nullable List<FodderDateBean> data) {
        super(R.layout.item_idioms_punchcard_statis_calendar_layout, data);
    }

    /**
     * Stores the lists and the start date without a refresh; rows already shown keep their old
     * marks until notifyDataSetChanged is called.
     */
    public void setUpdateDays(List<String> darkList, List<String> repairList, String startDate) {
        this.darkList = darkList;
        this.repairList = repairList;
        this.startDate = startDate;
    }

    @Override
    protected void convert(BaseViewHolder helper, FodderDateBean item) {
        CalendarViewRC calendarView = (CalendarViewRC) helper.itemView.findViewById(R.id.calendarView);

        helper.setText(R.id.tv_time, item.getYear() + "年" + item.getMonth() + "月");
        // The month is drawn before the range and the marks are applied to it.
        calendarView.showCalendar(item.getYear(), item.getMonth());
        calendarView.setTopBottomDate(startDate.substring(0, 6), startDate.substring(6));
        calendarView.addMarks(darkList, repairList, 0);
    }
}
