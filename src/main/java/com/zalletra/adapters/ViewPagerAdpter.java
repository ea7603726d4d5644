/*
 * Serves pre-built views as pager pages. instantiateItem adds the view for a position to the
 * container and returns that view as the page key, and destroyItem removes it again.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager adapter over a list of ready-made views (the banner pages), one page per view.
 */
public class ViewPagerAdpter extends PagerAdapter {
    private List<View> views;
    private Context context;

    public ViewPagerAdpter(List<View> views, Context context) {
        this.views = views;
        this.context = context;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the view itself, so comparing identity matches a
        // page to its view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is only detached from the container, so it can be added again when the user
        // pages back.
        container.removeView((View) object);
    }
}
