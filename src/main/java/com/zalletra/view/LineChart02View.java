package com.zalletra.view;

import android.content.Context;
import android.view.View;

/** The reading-time line chart the statistics fragment keeps a field for (it draws the area chart). */
public class LineChart02View extends View {

    public LineChart02View(Context context) {
        super(context);
    }
}
