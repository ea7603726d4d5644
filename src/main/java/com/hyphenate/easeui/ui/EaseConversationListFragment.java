/*
 * Reads every conversation from the chat SDK, keeps those with messages newest first, splits the
 * single chats into two lists by whether local storage holds a list under the conversation id, and
 * binds these lists to EaseConversationList views. onActivityCreated runs initView before
 * setUpView, because setUpView uses the views initView looks up. The three class-group lists are
 * read and refreshed here but filled by subclasses, and their views stay empty until a subclass
 * calls init on them. A connection listener added in setUpView and removed in onDestroy posts to a
 * handler that shows or hides the error bar.
 */
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.zalletra.utils.StoreUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 会话列表: all chat conversations of the IM SDK, the class groups by course state (filled by the
 * subclass from the server's group list), the temporary single chats and the mass-message
 * helpers; a bar shows when the connection to the chat server is lost.
 */
public class EaseConversationListFragment extends Fragment {

    /**
     * setUpView hands this same list object to its view, so loadConversationList must clear and
     * refill it in place; assigning a new list would leave the view showing the old one.
     */
    protected List<EMConversation> conversationList = new ArrayList<>();
    /**
     * Class-group sections by course state; only subclasses fill these, while this class counts
     * their unread messages and refreshes their views.
     */
    protected List<EMConversation> conversationingList = new ArrayList<>();
    protected List<EMConversation> conversationendList = new ArrayList<>();
    protected List<EMConversation> conversationnostartList = new ArrayList<>();
    /**
     * Single chats with no list stored under their id.
     */
    protected List<EMConversation> conversationlinshiList = new ArrayList<>();
    /**
     * Single chats whose id has a non-empty stored list; each of them is also in conversationList.
     */
    protected List<EMConversation> conversationSelGroupList = new ArrayList<>();
    protected List<EMGroup> grouplist = new ArrayList<>();
    protected EMConversation conversation;
    protected String memberId;
    /** Group ids and class names of the member's groups, in the same order. */
    protected List<String> listGroupId = new ArrayList<>();
    protected List<String> listIn = new ArrayList<>();

    protected EaseConversationList conversationListView;
    protected EaseConversationList conversationingListView;
    protected EaseConversationList conversationendListView;
    protected EaseConversationList conversationnostartListView;
    protected EaseConversationList conversationlinshiListView;
    protected EaseConversationList conversationSelGroupListView;
    protected FrameLayout errorItemContainer;
    protected ImageView iv_header;
    protected ImageView imb_talk_more;
    protected ImageView iv_conversation_banner;
    protected RelativeLayout rl_listchatgrouping;
    protected RelativeLayout rl_listchatgroupend;
    protected RelativeLayout rl_listchatgroupnostart;
    protected RelativeLayout rl_linshi;
    protected RelativeLayout rl_selgroup;
    protected ImageView personal_groupitem_icon;
    protected ImageView personal_groupitem_icon_end;
    protected ImageView personal_groupitem_icon_nostart;
    protected ImageView personal_groupitem_icon_linshi;
    protected ImageView personal_groupitem_icon_selgroup;
    private TextView together_number_ing;
    private TextView together_number_end;
    private TextView together_number_nostart;
    private TextView together_number_linshi;

    /**
     * A Handler built with no Looper attaches to the thread that creates the fragment, so
     * connection events from the SDK reach the views on that thread; what 0 means disconnected and
     * any other value means connected.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                onConnectionDisconnected();
            } else {
                onConnectionConnected();
            }
        }
    };

    private final EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
            handler.sendEmptyMessage(1);
        }

        @Override
        public void onDisconnected(int error) {
            handler.sendEmptyMessage(0);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.ease_fragment_conversation_list, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() is set by this point, so initView can look up the child views.
        initView();
        setUpView();
    }

    protected void initView() {
        View view = getView();
        // Each lookup returns null if the layout lacks that id, and the failure would show only
        // later, when the field is used.
        errorItemContainer = (FrameLayout) view.findViewById(R.id.fl_error_item);
        iv_header = (ImageView) view.findViewById(R.id.iv_header);
        imb_talk_more = (ImageView) view.findViewById(R.id.imb_talk_more);
        iv_conversation_banner = (ImageView) view.findViewById(R.id.iv_conversation_banner);
        conversationListView = (EaseConversationList) view.findViewById(R.id.list);
        rl_listchatgroupnostart = (RelativeLayout) view.findViewById(R.id.rl_listchatgroupnostart);
        personal_groupitem_icon_nostart = (ImageView) view.findViewById(R.id.personal_groupitem_icon_nostart);
        conversationnostartListView = (EaseConversationList) view.findViewById(R.id.listchatgroupnostart);
        rl_listchatgrouping = (RelativeLayout) view.findViewById(R.id.rl_listchatgrouping);
        personal_groupitem_icon = (ImageView) view.findViewById(R.id.personal_groupitem_icon);
        conversationingListView = (EaseConversationList) view.findViewById(R.id.listchatgrouping);
        rl_listchatgroupend = (RelativeLayout) view.findViewById(R.id.rl_listchatgroupend);
        personal_groupitem_icon_end = (ImageView) view.findViewById(R.id.personal_groupitem_icon_end);
        conversationendListView = (EaseConversationList) view.findViewById(R.id.listchatgroupend);
        rl_linshi = (RelativeLayout) view.findViewById(R.id.rl_linshi);
        personal_groupitem_icon_linshi = (ImageView) view.findViewById(R.id.personal_groupitem_icon_linshi);
        conversationlinshiListView = (EaseConversationList) view.findViewById(R.id.lv_linshi);
        rl_selgroup = (RelativeLayout) view.findViewById(R.id.rl_selgroup);
        personal_groupitem_icon_selgroup = (ImageView) view.findViewById(R.id.personal_groupitem_icon_selgroup);
        conversationSelGroupListView = (EaseConversationList) view.findViewById(R.id.lv_selgroup);
        together_number_ing = (TextView) view.findViewById(R.id.together_number_ing);
        together_number_end = (TextView) view.findViewById(R.id.together_number_end);
        together_number_nostart = (TextView) view.findViewById(R.id.together_number_nostart);
        together_number_linshi = (TextView) view.findViewById(R.id.together_number_linshi);
    }

    protected void setUpView() {
        // Loading first means init receives lists that are already filled.
        loadConversationList();
        conversationListView.init(conversationList, null);
        conversationlinshiListView.init(conversationlinshiList, null);
        conversationSelGroupListView.init(conversationSelGroupList, null);
        EMClient.getInstance().addConnectionListener(connectionListener);
        // The listener reports only changes, so a connection already lost before it was added is
        // shown here; when connected, the bar is left as the layout sets it.
        if (!EMClient.getInstance().isConnected()) {
            onConnectionDisconnected();
        }
    }

    protected void onConnectionDisconnected() {
        errorItemContainer.setVisibility(View.VISIBLE);
    }

    protected void onConnectionConnected() {
        errorItemContainer.setVisibility(View.GONE);
    }

    /**
     * Reads the conversations again from the IM SDK and redraws the lists.
     */
    public void refresh() {
        // Lists are refilled before each view is told to redraw; the class-group views redraw
        // whatever their lists hold, since loadConversationList leaves those lists untouched.
        loadConversationList();
        conversationListView.refresh();
        conversationlinshiListView.refresh();
        conversationSelGroupListView.refresh();
        conversationingListView.refresh();
        conversationendListView.refresh();
        conversationnostartListView.refresh();
    }

    /**
     * Shows on each section header how many unread messages its conversations hold.
     */
    protected void getUnreadMess() {
        showUnread(together_number_ing, conversationingList);
        showUnread(together_number_end, conversationendList);
        showUnread(together_number_nostart, conversationnostartList);
        showUnread(together_number_linshi, conversationlinshiList);
    }

    private static void showUnread(TextView number, List<EMConversation> conversations) {
        // Example: conversations with 3 and 2 unread messages show 5; a total of 0 still sets the
        // text "0" but hides the label.
        int unread = 0;
        for (EMConversation item : conversations) {
            unread += item.getUnreadMsgCount();
        }
        number.setText(String.valueOf(unread));
        number.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * All conversations that have messages, newest first; the single chats are also split into
     * mass-message helpers (a name under which selected groups are stored) and temporary chats.
     */
    private void loadConversationList() {
        // Only the three lists this method fills are cleared; the class-group lists belong to
        // subclasses.
        conversationList.clear();
        conversationlinshiList.clear();
        conversationSelGroupList.clear();
        for (EMConversation item : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // Empty conversations are dropped before sorting, since the comparator reads each
            // item's last message.
            if (item.getAllMsgCount() != 0) {
                conversationList.add(item);
            }
        }
        Collections.sort(conversationList, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                // The arguments are swapped for descending order: last messages at times 100 (a)
                // and 200 (b) give a positive result, so b comes first; Long.compare avoids the
                // overflow a subtraction cast to int could hit.
                return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
            }
        });
        for (EMConversation item : conversationList) {
            // Group conversations stay only in conversationList, never in the two single-chat
            // lists.
            if (item.isGroup()) {
                continue;
            }
            // An empty stored list files the chat as temporary, and any entry files it as a
            // mass-message helper.
            if (StoreUtils.getListProperty(getActivity(), item.conversationId()).isEmpty()) {
                conversationlinshiList.add(item);
            } else {
                conversationSelGroupList.add(item);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the add in setUpView; without it the SDK would keep calling a listener whose
        // handler drives the views of a destroyed fragment.
        EMClient.getInstance().removeConnectionListener(connectionListener);
    }
}
