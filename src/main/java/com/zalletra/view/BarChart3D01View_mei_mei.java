/*
 * Each entry's getRemarkNum becomes one bar, in list order, and the labels go to SimpleChartView
 * as given; a null list leaves the value array empty.
 */
package com.zalletra.view;

import android.content.Context;

import com.zalletra.bean.RemarkNumListEntity;

import java.util.List;

/** Remarked jobs per day, as bars. */
public class BarChart3D01View_mei_mei extends SimpleChartView {

    public BarChart3D01View_mei_mei(Context context, List<RemarkNumListEntity> list, List<String> labels) {
        super(context, values(list), labels, BAR);
    }

    private static double[] values(List<RemarkNumListEntity> list) {
        double[] values = new double[list == null ? 0 : list.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = list.get(i).getRemarkNum();
        }
        return values;
    }
}
