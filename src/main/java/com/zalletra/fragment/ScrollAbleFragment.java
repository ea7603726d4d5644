package com.zalletra.fragment;

import android.view.View;

import com.zalletra.base.BaseFragment;
import com.zalletra.view.ScrollableLayout;

/**
 * Page shown under a ScrollableLayout header: it names the view that scrolls (its list), so the
 * layout can tell whether that list is at its top.
 */
public abstract class ScrollAbleFragment extends BaseFragment implements ScrollableLayout.ScrollableContainer {

    @Override
    public abstract View getScrollableView();
}
