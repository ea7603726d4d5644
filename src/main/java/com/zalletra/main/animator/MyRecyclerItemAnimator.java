package com.zalletra.main.animator;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Item animator of the relay-idioms chain list; the caller sets the add and remove durations.
 */
public class MyRecyclerItemAnimator extends DefaultItemAnimator {
}
