/*
 * Serves a fixed list of fragments to a ViewPager, one page per fragment at the same index.
 */
package com.zalletra.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalletra.fragment.ScrollAbleFragment;

import java.util.List;

/**
 * Pager adapter over the fragments under a ScrollableLayout header, one page per fragment.
 */
public class ScrollAblePagerAdapter extends FragmentPagerAdapter {
    private List<ScrollAbleFragment> fragmentList;

    public ScrollAblePagerAdapter(FragmentManager fm, List<ScrollAbleFragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager asks for a fragment only when that page's fragment is not already held by the
        // FragmentManager.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // With a null list the count is 0, so getItem is never reached.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
