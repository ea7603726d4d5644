/*
 * Pages through review items, building each page's fragment from the item's options, its index,
 * its title and the total item count.
 */
package com.zalletra.main.yearCardCourse.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zalletra.beanNew.RcyReviewBean;
import com.zalletra.main.yearCardCourse.fragment.RcyReviewAnswerPageFragment;

import java.util.ArrayList;
import java.util.List;

public class RcyReviewChoosePagerAdapter extends FragmentStatePagerAdapter {

    private List<RcyReviewBean.DataBean> list;


    public RcyReviewChoosePagerAdapter(FragmentManager fm, List<RcyReviewBean.DataBean> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // The options are cast to a raw ArrayList, so getOption must return an ArrayList at
        // runtime or the cast throws ClassCastException.
        return RcyReviewAnswerPageFragment.getInstance((ArrayList) list.get(position).getOption(), position, list.get(position).getTitle(), list.size());
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager recreate every page on notifyDataSetChanged instead of
        // keeping the existing fragments.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
