/*
 * Each entry's this-talk-number, passed through the inherited number helper, becomes one bar in
 * list order beside the given labels; a null list yields an empty chart.
 */
package com.zalletra.view;

import android.content.Context;

import com.zalletra.beanNew.GongDuBeanItemListEntity;

import java.util.List;

/** Group-reading talks in each period, as bars. */
public class BarChart3D03View extends SimpleChartView {

    public BarChart3D03View(Context context, List<GongDuBeanItemListEntity> list, List<String> labels) {
        super(context, values(list), labels, BAR);
    }

    private static double[] values(List<GongDuBeanItemListEntity> list) {
        double[] values = new double[list == null ? 0 : list.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = number(list.get(i).getThisTalkNum());
        }
        return values;
    }
}
