/*
 * The host fills the page through setConversationData, which rebuilds two lists in step: the group
 * objects and their class names. The ListView shows the names through an ArrayAdapter, and a
 * tapped row opens that group's chat through ChatActivity. Each scroll sends the scroll offset and
 * first visible row to the interface the host set.
 */
package com.zalletra.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.support.v4.app.Fragment;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.timchat.ui.ChatActivity;
import com.zalletra.beanNew.ResponsegroupBean;
import com.zalletra.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of class groups (in progress, ended or not started): a group opens its chat, and the
 * page reports how far it has scrolled so the host can move its title.
 */
public class ConversationListPageFragment extends Fragment {

    /**
     * topH is how many pixels the first visible row has scrolled above the list's top, and
     * firstItemPos is that row's index.
     */
    public interface ScrollValeInterface {
        void setScrollVale(float topH, int firstItemPos);
    }

    private ScrollValeInterface scrollValeInterface;
    private final List<ResponsegroupBean.DataBean.GroupListBean> groups = new ArrayList<>();
    /**
     * Holds the className of each entry in groups, in the same order, so a row index picks both
     * its name and its group.
     */
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public void setScrollValeInterface(ScrollValeInterface scrollValeInterface) {
        this.scrollValeInterface = scrollValeInterface;
    }

    /**
     * Safe to call before onCreateView: the lists fill while adapter is still null, and the
     * adapter made later wraps the same names list and shows them.
     */
    public void setConversationData(List<ResponsegroupBean.DataBean.GroupListBean> data) {
        groups.clear();
        groups.addAll(data);
        names.clear();
        for (ResponsegroupBean.DataBean.GroupListBean group : groups) {
            names.add(group.getClassName());
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = (ListView) inflater.inflate(R.layout.fragment_conversation_list_page, container, false);
        // The adapter wraps names itself, so clearing and refilling that list followed by
        // notifyDataSetChanged updates the rows.
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has no header rows, so the adapter position is also the index into
                // groups.
                ResponsegroupBean.DataBean.GroupListBean group = groups.get(position);
                ChatActivity.navToChat(getActivity(), group.getGroupId(), TIMConversationType.Group,
                        group.getClassName(), group.getMoocClassId());
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The first child is the top visible row; it is null while the list is empty, and
                // then nothing is reported.
                View first = view.getChildAt(0);
                if (scrollValeInterface != null && first != null) {
                    // A row top of -40 means 40 pixels have scrolled past, so 40 is sent along
                    // with the row index to tell the rows apart.
                    scrollValeInterface.setScrollVale(-first.getTop(), firstVisibleItem);
                }
            }
        });
        return listView;
    }
}
