package com.zalletra.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scroll view of the book-list page (nothing calls more than a ScrollView offers).
 */
public class BottomScrollView extends ScrollView {

    public BottomScrollView(Context context) {
        super(context);
    }

    public BottomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
