/*
 * One bar per entry, taken from getSpeechesNum in list order, with the labels passed to
 * SimpleChartView unchanged; a null list yields a zero-length value array.
 */
package com.zalletra.view;

import android.content.Context;

import com.zalletra.bean.SpeechesNumListEntityBean;

import java.util.List;

/** Speeches per day, as bars. */
public class BarChart3D01View extends SimpleChartView {

    public BarChart3D01View(Context context, List<SpeechesNumListEntityBean> list, List<String> labels) {
        super(context, values(list), labels, BAR);
    }

    private static double[] values(List<SpeechesNumListEntityBean> list) {
        double[] values = new double[list == null ? 0 : list.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = list.get(i).getSpeechesNum();
        }
        return values;
    }
}
