package com.zalletra.interfaces;

import com.zalletra.view.ObservableScrollView;

/**
 * 滚动监听: the scroll view's new and old scroll positions.
 */
public interface ScrollViewListener {
    void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
}
