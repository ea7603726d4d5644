/*
 * Shows provinces as groups and their schools as children of an expandable list, drawn as a
 * colored vertical line with entries alternating left and right. Group and child colors cycle
 * through seven color and drawable sets by groupPosition % 6, with group 0 keeping its own first
 * set, so a group's children match it. Group names sit on the right at even positions and on the
 * left at odd ones. Children start on the side opposite the name and then alternate. The segment
 * below a collapsed last group and the one after the last school are hidden to end the line.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalletra.beanNew.ResCustomSchBean;
import com.zalletra.main.R;

import java.util.ArrayList;
import java.util.List;

public class CustomSEAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list, which is kept as passed
     * rather than copied.
     */
    private List<ResCustomSchBean.DataBean.ProvinceListBean> list = new ArrayList<>();

    public CustomSEAdapter(Context context, List<ResCustomSchBean.DataBean.ProvinceListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        // Requires a non-null list.
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int size = 0;
        // Returns 0 for a null list, an out-of-range group, a null group or a group without a
        // school list, so such groups show no children.
        if (list != null && list.size() > groupPosition && list.get(groupPosition) != null && list.get(groupPosition).getSchoolList() != null) {
            size = list.get(groupPosition).getSchoolList().size();
        }
        return size;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Has no such guards: callers must pass positions within the counts reported above.
        return list.get(groupPosition).getSchoolList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, which hasStableIds reports as stable.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.customs_group_item, null);
            viewHolder.img_icon = (ImageView) convertView.findViewById(R.id.img_icon);
            viewHolder.view_cen = convertView.findViewById(R.id.view_cen);
            viewHolder.view_cen1 = convertView.findViewById(R.id.view_cen1);
            viewHolder.tv_left = (TextView) convertView.findViewById(R.id.tv_left);
            viewHolder.tv_right = (TextView) convertView.findViewById(R.id.tv_right);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Visibility is reset first because a recycled row may come from the last group with
        // view_cen hidden, and only the last group sets it again below.
        viewHolder.view_cen.setVisibility(View.VISIBLE);
        viewHolder.tv_right.setVisibility(View.VISIBLE);
        viewHolder.tv_left.setVisibility(View.VISIBLE);
        // Group 0 is tested before the modulo branches because 0 % 6 == 0 would otherwise give it
        // the seventh set. In every branch, view_cen takes this group's color and view_cen1 the
        // previous group's, joining the segment above.
        if (groupPosition == 0) {
            viewHolder.view_cen.setBackgroundResource(R.color.custom_sch_one);
            viewHolder.view_cen1.setBackgroundResource(R.color.custom_sch_one);
            if (isExpanded) {
                viewHolder.img_icon.setImageResource(R.drawable.icon_school_localtop_spread);
            } else {
                viewHolder.img_icon.setImageResource(R.drawable.icon_school_localtop_packup);
            }
        } else if (groupPosition % 6 == 1) {
            if (groupPosition == 1) {
                viewHolder.view_cen1.setBackgroundResource(R.color.custom_sch_one);
            } else {
                viewHolder.view_cen1.setBackgroundResource(R.color.custom_sch_seven);
            }
            viewHolder.view_cen.setBackgroundResource(R.color.custom_sch_two);
            if (isExpanded) {
                viewHolder.img_icon.setImageResource(R.drawable.icon_school_local1_spread);
            } else {
                viewHolder.img_icon.setImageResource(R.drawable.icon_school_local1_packup);
            }
        } else if (groupPosition % 6 == 2) {
            viewHolder.view_cen.setBackgroundResource(R.color.custom_sch_three);
            viewHolder.view_cen1.setBackgroundResource(R.color.custom_sch_two);
            if (isExpanded) {
                viewHolder.img_icon.setImageResource(R.drawable.icon_school_local2_spread);
            } else {
                viewHolder.img_icon.setImageResource(R.drawable.icon_school_local2_packup);
            }
        } else if (groupPosition % 6 == 3) {
            viewHolder.view_cen.setBackgroundResource(R.color.custom_sch_four);
            viewHolder.view_cen1.setBackgroundResource(R.color.custom_sch_three);
            if (isExpanded) {
                viewHolder.img_icon.setImageResource(R.drawable.icon_school_local3_spread);
            } else {
                viewHolder.img_icon.setImageResource(R.drawable.icon_school_local3_packup);
            }
        } else if (groupPosition % 6 == 4) {
            viewHolder.view_cen.setBackgroundResource(R.color.custom_sch_five);
            viewHolder.view_cen1.setBackgroundResource(R.color.custom_sch_four);
            if (isExpanded) {
                viewHolder.img_icon.setImageResource(R.drawable.icon_school_local4_spread);
            } else {
                viewHolder.img_icon.setImageResource(R.drawable.icon_school_local4_packup);
            }
        } else if (groupPosition % 6 == 5) {
            viewHolder.view_cen.setBackgroundResource(R.color.custom_sch_six);
            viewHolder.view_cen1.setBackgroundResource(R.color.custom_sch_five);
            if (isExpanded) {
                viewHolder.img_icon.setImageResource(R.drawable.icon_school_local5_spread);
            } else {
                viewHolder.img_icon.setImageResource(R.drawable.icon_school_local5_packup);
            }
        } else if (groupPosition % 6 == 0) {
            viewHolder.view_cen.setBackgroundResource(R.color.custom_sch_seven);
            viewHolder.view_cen1.setBackgroundResource(R.color.custom_sch_six);
            if (isExpanded) {
                viewHolder.img_icon.setImageResource(R.drawable.icon_school_local6_spread);
            } else {
                viewHolder.img_icon.setImageResource(R.drawable.icon_school_local6_packup);
            }
        }
        // Even positions put the name on the right and odd ones on the left. For example, group 3
        // shows its name in tv_left and hides tv_right.
        if (groupPosition % 2 == 0) {
            viewHolder.tv_right.setText("" + list.get(groupPosition).getProvinceName());
            viewHolder.tv_right.setVisibility(View.VISIBLE);
            viewHolder.tv_left.setVisibility(View.GONE);
        } else {
            viewHolder.tv_left.setText("" + list.get(groupPosition).getProvinceName());
            viewHolder.tv_right.setVisibility(View.GONE);
            viewHolder.tv_left.setVisibility(View.VISIBLE);
        }
        // For the last group, the lower segment shows only while expanded, so a collapsed last
        // group ends the line.
        if (groupPosition == list.size() - 1) {
            if (isExpanded) {
                viewHolder.view_cen.setVisibility(View.VISIBLE);
            } else {
                viewHolder.view_cen.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // num is the child parity that is drawn on the right side.
        int num = 0;
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.customs_child_item, null);
            viewHolder.imgc_dot = (ImageView) convertView.findViewById(R.id.imgc_dot);
            viewHolder.tvc_left = (TextView) convertView.findViewById(R.id.tvc_left);
            viewHolder.tvc_right = (TextView) convertView.findViewById(R.id.tvc_right);
            viewHolder.viewc_left = convertView.findViewById(R.id.viewc_left);
            viewHolder.viewc_right = convertView.findViewById(R.id.viewc_right);
            viewHolder.viewc_cen = convertView.findViewById(R.id.viewc_cen);
            viewHolder.viewc_cen1 = convertView.findViewById(R.id.viewc_cen1);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.viewc_cen1.setVisibility(View.VISIBLE);
        // Across these branches num is 1 for even groups and 0 for odd ones. Even groups have
        // their name on the right, so their child 0 lands on the left, opposite the name. Odd
        // groups mirror this.
        if (groupPosition == 0) {
            num = 1;
            viewHolder.imgc_dot.setImageResource(R.drawable.shape_customs_dot_one);
            viewHolder.viewc_left.setBackgroundResource(R.color.custom_sch_one);
            viewHolder.viewc_right.setBackgroundResource(R.color.custom_sch_one);
            viewHolder.viewc_cen.setBackgroundResource(R.color.custom_sch_one);
            viewHolder.viewc_cen1.setBackgroundResource(R.color.custom_sch_one);
        } else if (groupPosition % 6 == 1) {
            num = 0;
            viewHolder.imgc_dot.setImageResource(R.drawable.shape_customs_dot_two);
            viewHolder.viewc_left.setBackgroundResource(R.color.custom_sch_two);
            viewHolder.viewc_right.setBackgroundResource(R.color.custom_sch_two);
            viewHolder.viewc_cen.setBackgroundResource(R.color.custom_sch_two);
            viewHolder.viewc_cen1.setBackgroundResource(R.color.custom_sch_two);
        } else if (groupPosition % 6 == 2) {
            num = 1;
            viewHolder.imgc_dot.setImageResource(R.drawable.shape_customs_dot_three);
            viewHolder.viewc_left.setBackgroundResource(R.color.custom_sch_three);
            viewHolder.viewc_right.setBackgroundResource(R.color.custom_sch_three);
            viewHolder.viewc_cen.setBackgroundResource(R.color.custom_sch_three);
            viewHolder.viewc_cen1.setBackgroundResource(R.color.custom_sch_three);
        } else if (groupPosition % 6 == 3) {
            num = 0;
            viewHolder.imgc_dot.setImageResource(R.drawable.shape_customs_dot_four);
            viewHolder.viewc_left.setBackgroundResource(R.color.custom_sch_four);
            viewHolder.viewc_right.setBackgroundResource(R.color.custom_sch_four);
            viewHolder.viewc_cen.setBackgroundResource(R.color.custom_sch_four);
            viewHolder.viewc_cen1.setBackgroundResource(R.color.custom_sch_four);
        } else if (groupPosition % 6 == 4) {
            num = 1;
            viewHolder.imgc_dot.setImageResource(R.drawable.shape_customs_dot_five);
            viewHolder.viewc_left.setBackgroundResource(R.color.custom_sch_five);
            viewHolder.viewc_right.setBackgroundResource(R.color.custom_sch_five);
            viewHolder.viewc_cen.setBackgroundResource(R.color.custom_sch_five);
            viewHolder.viewc_cen1.setBackgroundResource(R.color.custom_sch_five);
        } else if (groupPosition % 6 == 5) {
            num = 0;
            viewHolder.imgc_dot.setImageResource(R.drawable.shape_customs_dot_six);
            viewHolder.viewc_left.setBackgroundResource(R.color.custom_sch_six);
            viewHolder.viewc_right.setBackgroundResource(R.color.custom_sch_six);
            viewHolder.viewc_cen.setBackgroundResource(R.color.custom_sch_six);
            viewHolder.viewc_cen1.setBackgroundResource(R.color.custom_sch_six);
        } else if (groupPosition % 6 == 0) {
            num = 1;
            viewHolder.imgc_dot.setImageResource(R.drawable.shape_customs_dot_seven);
            viewHolder.viewc_left.setBackgroundResource(R.color.custom_sch_seven);
            viewHolder.viewc_right.setBackgroundResource(R.color.custom_sch_seven);
            viewHolder.viewc_cen.setBackgroundResource(R.color.custom_sch_seven);
            viewHolder.viewc_cen1.setBackgroundResource(R.color.custom_sch_seven);
        }
        // Reads the school list without a null check, relying on getChildrenCount having reported
        // children for this group.
        String info = list.get(groupPosition).getSchoolList().get(childPosition).getSchoolName();
        // For example, in group 2 (num = 1), children 0, 2 and 4 go left and children 1 and 3 go
        // right. In group 3 (num = 0) the sides swap.
        if (childPosition % 2 == num) {
            viewHolder.viewc_right.setVisibility(View.VISIBLE);
            viewHolder.tvc_right.setVisibility(View.VISIBLE);
            viewHolder.viewc_left.setVisibility(View.GONE);
            viewHolder.tvc_left.setVisibility(View.GONE);
            viewHolder.tvc_right.setText("" + info);
        } else {
            viewHolder.viewc_right.setVisibility(View.GONE);
            viewHolder.tvc_right.setVisibility(View.GONE);
            viewHolder.viewc_left.setVisibility(View.VISIBLE);
            viewHolder.tvc_left.setVisibility(View.VISIBLE);
            viewHolder.tvc_left.setText("" + info);
        }
        // Only the last school of the last group drops the lower segment; the else branch restores
        // it on recycled rows.
        if (groupPosition == list.size() - 1 && childPosition == list.get(groupPosition).getSchoolList().size() - 1) {
            viewHolder.viewc_cen1.setVisibility(View.GONE);
        } else {
            viewHolder.viewc_cen1.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive clicks.
        return true;
    }

    /**
     * One holder type serves both layouts. Group rows fill the first five fields and child rows
     * fill the rest, leaving the others null.
     */
    static class ViewHolder {
        ImageView img_icon;
        TextView tv_left;
        TextView tv_right;
        View view_cen;
        View view_cen1;

        View viewc_cen, viewc_cen1;
        View viewc_left;
        View viewc_right;
        ImageView imgc_dot;
        TextView tvc_left;
        TextView tvc_right;


    }
}
