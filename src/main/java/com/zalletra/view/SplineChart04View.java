/*
 * Feeds each entry's words-read count into the shared chart as a line, one point per label.
 */
package com.zalletra.view;

import android.content.Context;

import com.zalletra.bean.ReadWordNumListEntity;

import java.util.List;

/** Words read per day, as a line. */
public class SplineChart04View extends SimpleChartView {

    public SplineChart04View(Context context, List<ReadWordNumListEntity> list, List<String> labels) {
        super(context, values(list), labels, LINE);
    }

    private static double[] values(List<ReadWordNumListEntity> list) {
        // A null list gives an empty array, for which the chart draws nothing.
        double[] values = new double[list == null ? 0 : list.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = list.get(i).getReadWordNum();
        }
        return values;
    }
}
