package com.zalletra.view;

import android.content.Context;

import com.zalletra.beanNew.DataEntity;

import java.util.Arrays;
import java.util.List;

/** The five dimension scores (zstz, fgsx, xjbw, ztsx, yylj) of the first entry, as bars. */
public class BarChart3D06View extends SimpleChartView {

    public BarChart3D06View(Context context, List<DataEntity> list) {
        super(context, values(list), Arrays.asList("zstz", "fgsx", "xjbw", "ztsx", "yylj"), BAR);
    }

    private static double[] values(List<DataEntity> list) {
        if (list == null || list.isEmpty()) {
            return new double[0];
        }
        DataEntity d = list.get(0);
        return new double[]{d.getZstz(), d.getFgsx(), d.getXjbw(), d.getZtsx(), d.getYylj()};
    }
}
