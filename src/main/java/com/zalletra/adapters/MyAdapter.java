package com.zalletra.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.zalletra.base.Pager;

import java.util.List;

/**
 * Pages of the work show: each page's fl_layout is put in the pager and filled by its initData when
 * the page is created.
 */
public class MyAdapter extends PagerAdapter {
    private Context context;
    private List<Pager> list;

    public MyAdapter(Context context, List<Pager> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Pager pager = list.get(position);
        container.addView(pager.fl_layout);
        pager.initData();
        return pager.fl_layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
