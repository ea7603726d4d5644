/*
 * Reads getSpeechesNum from each entry, in list order, into the values of a bar chart drawn by
 * SimpleChartView with the given labels; no list means no bars.
 */
package com.zalletra.view;

import android.content.Context;

import com.zalletra.bean.SpeechesNumListEntity;

import java.util.List;

/** Speeches per day, as bars. */
public class BarChart3D01View_mei extends SimpleChartView {

    public BarChart3D01View_mei(Context context, List<SpeechesNumListEntity> list, List<String> labels) {
        super(context, values(list), labels, BAR);
    }

    private static double[] values(List<SpeechesNumListEntity> list) {
        double[] values = new double[list == null ? 0 : list.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = list.get(i).getSpeechesNum();
        }
        return values;
    }
}
