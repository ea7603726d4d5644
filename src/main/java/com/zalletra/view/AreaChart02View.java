/*
 * Turns each entry's this-read-time into one value, in list order, and hands them with the labels
 * to SimpleChartView as an area chart; a null list gives no values.
 */
package com.zalletra.view;

import android.content.Context;

import com.zalletra.beanNew.ItemListEntity;

import java.util.List;

/** Reading time of each period, as a filled area. */
public class AreaChart02View extends SimpleChartView {

    public AreaChart02View(Context context, List<ItemListEntity> list, List<String> labels) {
        super(context, values(list), labels, AREA);
    }

    private static double[] values(List<ItemListEntity> list) {
        double[] values = new double[list == null ? 0 : list.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = list.get(i).getThisReadTime();
        }
        return values;
    }
}
