/*
 * Builds one bar value per entry from its this-words field, passed through the inherited number
 * helper, keeping list order; a null list gives an empty chart.
 */
package com.zalletra.view;

import android.content.Context;

import com.zalletra.beanNew.YueDuZiShuItemListEnity;

import java.util.List;

/** Words read in each period, as bars. */
public class BarChart1View extends SimpleChartView {

    public BarChart1View(Context context, List<YueDuZiShuItemListEnity> list, List<String> labels) {
        super(context, values(list), labels, BAR);
    }

    private static double[] values(List<YueDuZiShuItemListEnity> list) {
        double[] values = new double[list == null ? 0 : list.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = number(list.get(i).getThisWords());
        }
        return values;
    }
}
