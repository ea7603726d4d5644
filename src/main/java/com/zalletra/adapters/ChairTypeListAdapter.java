/*
 * Renders a list of type strings with one highlighted position; convert reads the stored selection
 * index and item count each time a row is bound.
 */
package com.zalletra.adapters;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.main.R;

import java.util.List;

public class ChairTypeListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

  private int selectPosition = 0;
  /**
   * Count used to mark the last row. It is updated only when a non-empty list arrives, so a null
   * or empty list keeps the previous count.
   */
  private int posCount = 0;

  public ChairTypeListAdapter(@Nullable List<String> data) {

    super(R.layout.item_chair_type_list_layout, data);
    if (data != null && data.size() > 0) {
      posCount = data.size();
    }
  }

  @Override public void setNewData(@Nullable List<String> data) {
    super.setNewData(data);
    if (data != null && data.size() > 0) {
      posCount = data.size();
    }
  }

  /**
   * notifyDataSetChanged rebinds every row, so both the old and the new selection repaint.
   */
  public void setSelectPosition(int currentPosition) {
    this.selectPosition = currentPosition;
    notifyDataSetChanged();
  }

  public int getSelection() {
    return selectPosition;
  }

  /**
   * The selected row gets #22ccdb for its text and bottom view; other rows get #555555 text and a
   * white bottom. view_left shows only on row 0 and view_right only on row posCount - 1, so with
   * three items these are rows 0 and 2.
   */
  @Override protected void convert(BaseViewHolder helper, String item) {
    helper.setTextColor(R.id.tv_type, (selectPosition == helper.getAdapterPosition()) ? Color.parseColor("#22ccdb"): Color.parseColor("#555555") )
        .setBackgroundColor(R.id.view_bottom, (selectPosition == helper.getAdapterPosition()) ?Color.parseColor("#22ccdb") : Color.parseColor("#ffffff") )
        .setVisible(R.id.view_left, (helper.getAdapterPosition() == 0))
        .setVisible(R.id.view_right, (helper.getAdapterPosition() == posCount - 1) )
        .setText(R.id.tv_type, "" + item);
  }
}
