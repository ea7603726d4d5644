package com.zalletra.adapters;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base adapter of a DragGridView: the cell being dragged (hidePosition) is drawn empty by the
 * subclass while its picture follows the finger; swapView moves the dragged item to the cell it
 * is dragged over.
 */
public abstract class GridViewBaseAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> list;
    protected int hidePosition = AdapterView.INVALID_POSITION;

    public GridViewBaseAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** Hides the cell at pos (the one being dragged). */
    public void hideView(int pos) {
        hidePosition = pos;
        notifyDataSetChanged();
    }

    /** Shows the hidden cell again (the drag has ended). */
    public void showHideView() {
        hidePosition = AdapterView.INVALID_POSITION;
        notifyDataSetChanged();
    }

    /** Moves the dragged item from draggedPos to destPos; the others close up behind it. */
    public void swapView(int draggedPos, int destPos) {
        T item = list.remove(draggedPos);
        list.add(destPos, item);
        hidePosition = destPos;
        notifyDataSetChanged();
    }
}
