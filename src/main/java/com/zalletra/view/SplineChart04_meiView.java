/*
 * Feeds each entry's student count into the shared chart as a line, one point per label.
 */
package com.zalletra.view;

import android.content.Context;

import com.zalletra.bean.StudentNumListEntity;

import java.util.List;

/** Active students per day, as a line. */
public class SplineChart04_meiView extends SimpleChartView {

    public SplineChart04_meiView(Context context, List<StudentNumListEntity> list, List<String> labels) {
        super(context, values(list), labels, LINE);
    }

    private static double[] values(List<StudentNumListEntity> list) {
        // A null list gives an empty array, for which the chart draws nothing.
        double[] values = new double[list == null ? 0 : list.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = list.get(i).getStudentNum();
        }
        return values;
    }
}
