/*
 * Shows the chat conversation screen, splitting group chats into in-progress, ended and
 * not-started sections according to a group list from the app server, plus a linshi section and a
 * section of saved multi-group selections. On activity creation the fragment fetches that list
 * with a signed request, or reads the JSON cached under "groupListData" when offline. getshowdata
 * parses it, stores per-group notices and the banner link, and rebuilds the parallel id and name
 * lists; initializeData then matches it against the chat SDK's local groups to fill each section's
 * conversation list and its matching bean list. Click handlers open ChatActivity with chatType and
 * targetType extras; for group rows in most sections targetType comes from the gag list through
 * setStopTargetType. The "more" button leads either to a multi-group picker that saves a named
 * selection and opens a chat for it, or to a class-password dialog whose success re-fetches the
 * group list.
 */
package com.hyphenate.chatuidemo.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chatuidemo.db.InviteMessgeDao;
import com.hyphenate.easeui.domain.ResponseHXgroupBean;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.easeui.utils.AdDialogUtils;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseAlertDialog;
import com.hyphenate.util.NetUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.adapters.SelGroupAdapter;
import com.zalletra.main.AdWebActivity;
import com.zalletra.main.MainUI;
import com.zalletra.main.MyMessageActivity;
import com.zalletra.main.R;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds on EaseConversationListFragment, which supplies the list views, section headers,
 * grouplist, memberId, the conversation lists, listGroupId and listIn used here; this class only
 * fills and wires them.
 */
public class ConversationListFragment extends EaseConversationListFragment {

    // 请求签名用的盐值
    private static final String SIGN_SALT = "YOUR_SIGN_SALT";

    /**
     * Both views come from the network-error row added in initView; onConnectionDisconnected
     * changes the text and shows the retry view.
     */
    private TextView errorText;//信息显示
    private TextView tv_again;// 再次登录


    /**
     * Read from StoreUtils in onActivityCreated and sent as the token query parameter on every
     * server request.
     */
    private String token;
    private String response;
    /**
     * Read in onCreateView; setUpView shows the "more" button only when this is "3" or "6".
     */
    private String type;
    /**
     * Shared by the group-name dialog and the class-password dialog; opening either one replaces
     * the reference, so a cancel click always dismisses the most recently opened dialog.
     */
    private Dialog exitDialog;

    /**
     * Expanded state of the in-progress section; starts true, so the first header click collapses
     * that list.
     */
    private Boolean begin = true;
    /**
     * Expanded flags for the ended, linshi, saved-selection and not-started sections; each header
     * click flips its flag together with list visibility and arrow icon.
     */
    private Boolean end = false;
    private Boolean linshi = false;
    private Boolean selgrp = false;
    private Boolean nostart = false;
    /**
     * Makes the ended section call init on its list view only on the first expand that finds ended
     * groups.
     */
    private Boolean isFirstClick = true;


    /**
     * Group ids ticked in the picker popup, kept in the same order as the names in
     * selectConNameList; both are cleared whenever the popup opens.
     */
    private ArrayList<String> selectConList = new ArrayList<>();//群
    private ArrayList<String> selectConNameList = new ArrayList<>();//群

    /**
     * Every group from the latest successful server response, in server order; replaced by each
     * getshowdata call and split by initializeData.
     */
    private List<ResponseHXgroupBean.DataBean.GroupListBean> groupBeans = new ArrayList<>();//获取的数据

    /**
     * In-progress, ended and not-started subsets of groupBeans; each holds the bean for the
     * conversation at the same index in its section's conversation list.
     */
    private List<ResponseHXgroupBean.DataBean.GroupListBean> groupBeansIn = new ArrayList<>();//获取的数据

    private List<ResponseHXgroupBean.DataBean.GroupListBean> groupBeansEnd = new ArrayList<>();//获取的数据

    private List<ResponseHXgroupBean.DataBean.GroupListBean> groupBeansnostart = new ArrayList<>();//获取的数据

    /**
     * Gag entries from the last response that carried gag data; setStopTargetType scans it to
     * compute targetType.
     */
    private List<ResponseHXgroupBean.DataBean.GagDataBean.GagListBean> groupGagList = new ArrayList<>();//获取的数据


    /**
     * Chat SDK account and password, used by the retry view to log in again after a disconnection.
     */
    private String hxId;
    private String hxPwd;
    private DialogProgressHelper dialogProgressHelper;


    /**
     * Kept as a field so yincang can take its window token to hide the keyboard after the name
     * dialog closes.
     */
    private EditText edt_qun_name;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Local groups are loaded before the superclass builds the view; a failure here is
            // only printed, so the view is still created.
            grouplist = EMClient.getInstance().groupManager().getAllGroups();
        } catch (Exception e) {
            e.printStackTrace();
        }
        type = StoreUtils.getProperty(getActivity(), "type");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Credentials and token must be set before the fetch below, since getMyGroupFromServer
        // puts memberId and token into the request.
        memberId = StoreUtils.getProperty(getActivity(), "KEY_REG_NUMBER");
        hxId = StoreUtils.getProperty(getActivity(), "hxacount");
        hxPwd = StoreUtils.getProperty(getActivity(), "hxPwd");
        token = StoreUtils.getProperty(getActivity(), "token");

        Log.e("wsssdsdsd", "zou  ");

        // With a connection the list is fetched fresh; without one the raw JSON saved after the
        // last successful fetch is replayed through getshowdata, and nothing is shown if no fetch
        // has ever succeeded.
        if (StringUtils.isNetworkConnected(getActivity())) {
            getMyGroupFromServer();
        } else {
            String data = StoreUtils.getProperty(getActivity(), "groupListData");
            if (!TextUtils.isEmpty(data)) {
                getshowdata(data);
            }
        }

        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void initView() {
        super.initView();

        // Adds the network-error row into the inherited container so onConnectionDisconnected can
        // update its text and retry view later.
        View errorView = (LinearLayout) View.inflate(getActivity(), R.layout.em_chat_neterror_item, null);
        errorItemContainer.addView(errorView);//显示网络错误
        errorText = (TextView) errorView.findViewById(R.id.tv_connect_errormsg);
        tv_again = (TextView) errorView.findViewById(R.id.tv_again);
        // Bundled banner image shown until getshowdata loads a server banner or sets the same
        // default again.
        iv_conversation_banner.setImageBitmap(ImageUtil.readBitMap(getActivity(), R.drawable.tu_gongdu_switch));
    }


    @Override
    protected void setUpView() {
        super.setUpView();
        // Main list: tapping your own conversation only shows a toast; other rows open
        // ChatActivity with chatType 1 for one-to-one, 2 for group and 3 for chat room, and
        // targetType always "0".
        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EMConversation conversation = conversationListView.getItem(position);

                String username = conversation.conversationId();

                Log.e("username", username);

                if (username.equals(EMClient.getInstance().getCurrentUser()))
                    AdDialogUtils.addToastView(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT);
                else {
                    // The row at position 1 opens MyMessageActivity instead of a chat, whatever
                    // conversation sits there.
                    if (position == 1) {//系统消息
                        Intent intent = new Intent(getActivity(), MyMessageActivity.class);
                        intent.putExtra("username", username);
                        startActivity(intent);
                        return;
                    }
                    // 进入聊天页面
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    intent.putExtra("chatType", 1);

                    if (conversation.isGroup()) {
                        if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                            intent.putExtra("chatType", 3);
                        } else {
                            intent.putExtra("chatType", 2);
                        }
                    }
                    intent.putExtra("targetType", "0");

                    // The conversation id goes under this extra key, which every handler in this
                    // class uses for the chat target.
                    intent.putExtra("云舒写移动客服", username);
                    startActivity(intent);
                }
            }
        });


        // In-progress section: group rows get chatType 2 and the targetType worked out from the
        // gag list; non-group rows get neither extra, and any exception while opening the chat is
        // only printed.
        conversationingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                try {
                    EMConversation conversation = conversationingListView.getItem(position);
                    String username = conversation.conversationId();
                    if (username.equals(EMClient.getInstance().getCurrentUser()))
                        AdDialogUtils.addToastView(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT);
                    else {
                        // 进入聊天页面
                        Intent intent = new Intent(getActivity(), ChatActivity.class);

                        if (conversation.isGroup()) {
                            intent.putExtra("chatType", 2);
                            intent.putExtra("targetType", setStopTargetType(username));
                        }

                        intent.putExtra("云舒写移动客服", username);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        // Ended section; handled like the in-progress section but without the exception guard.
        conversationendListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EMConversation conversation = conversationendListView.getItem(position);
                String username = conversation.conversationId();
                if (username.equals(EMClient.getInstance().getCurrentUser()))
                    AdDialogUtils.addToastView(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT);
                else {
                    // 进入聊天页面
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    if (conversation.isGroup()) {
                        intent.putExtra("chatType", 2);
                        intent.putExtra("targetType", setStopTargetType(username));
                    }

                    intent.putExtra("云舒写移动客服", username);
                    startActivity(intent);
                }


            }
        });


        // Not-started section; same extras as the ended section.
        conversationnostartListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EMConversation conversation = conversationnostartListView.getItem(position);
                String username = conversation.conversationId();
                if (username.equals(EMClient.getInstance().getCurrentUser()))
                    AdDialogUtils.addToastView(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT);
                else {
                    // 进入聊天页面
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    if (conversation.isGroup()) {
                        intent.putExtra("chatType", 2);
                        intent.putExtra("targetType", setStopTargetType(username));
                    }

                    intent.putExtra("云舒写移动客服", username);
                    startActivity(intent);
                }


            }
        });

        // Linshi section: chatType defaults to 1 and targetType to "0"; group rows switch to
        // chatType 2 with the gag-derived targetType.
        conversationlinshiListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EMConversation conversation = conversationlinshiListView.getItem(position);
                String username = conversation.conversationId();
                if (username.equals(EMClient.getInstance().getCurrentUser()))
                    AdDialogUtils.addToastView(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT);
                else {
                    // 进入聊天页面
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    intent.putExtra("chatType", 1);
                    if (conversation.isGroup()) {
                        intent.putExtra("chatType", 2);
                        intent.putExtra("targetType", setStopTargetType(username));
                    } else {
                        intent.putExtra("targetType", "0");
                    }
                    intent.putExtra("云舒写移动客服", username);
                    startActivity(intent);
                }


            }
        });

        // Long press asks for confirmation, then deletes the conversation in the SDK (the true
        // argument also removes its messages) and the matching invite-message rows, and refreshes
        // the list even if a delete threw.
        conversationlinshiListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final EMConversation tobeDeleteCons = conversationlinshiListView.getItem(position);
                // 删除此会话

                if (tobeDeleteCons != null) {
                    String msg = getResources().getString(R.string.delete_conversation_messages);
                    new EaseAlertDialog(getActivity(), null, msg, null, new EaseAlertDialog.AlertDialogUser() {
                        @Override
                        public void onResult(boolean confirmed, Bundle bundle) {
                            if (confirmed) {
                                try {
                                    EMClient.getInstance().chatManager().deleteConversation(tobeDeleteCons.conversationId(), true);
                                    InviteMessgeDao inviteMessgeDao = new InviteMessgeDao(getActivity());
                                    inviteMessgeDao.deleteMessage(tobeDeleteCons.conversationId());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                refresh();
                            }
                        }
                    }, true).show();
                }
                return true;
            }
        });


        // Saved-selection section: the conversation id is the name typed in showDialogDeate, so
        // the saved id list is read under that name and the comma-joined names under name + "ysx",
        // the keys showDialogDeate wrote.
        conversationSelGroupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EMConversation conversation = conversationSelGroupListView.getItem(position);
                String username = conversation.conversationId();
                if (username.equals(EMClient.getInstance().getCurrentUser()))
                    AdDialogUtils.addToastView(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT);
                else {
                    // 进入聊天页面
                    Intent intent = new Intent(getActivity(), ChatActivity.class);

                    intent.putStringArrayListExtra("selgroups", StoreUtils.getListProperty(getActivity(), username));
                    intent.putExtra("selgroupnames", StoreUtils.getProperty(getActivity(), username + "ysx"));
                    intent.putExtra("chatType", 1);
                    intent.putExtra("云舒写移动客服", username);
                    intent.putExtra("targetType", "0");
                    startActivity(intent);
                }
            }
        });

        // Same confirmation and delete flow as the linshi section; the stored id list and names
        // for that name stay in StoreUtils.
        conversationSelGroupListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final EMConversation tobeDeleteCons = conversationSelGroupListView.getItem(position);
                // 删除此会话

                if (tobeDeleteCons != null) {
                    String msg = getResources().getString(R.string.delete_conversation_messages);
                    new EaseAlertDialog(getActivity(), null, msg, null, new EaseAlertDialog.AlertDialogUser() {
                        @Override
                        public void onResult(boolean confirmed, Bundle bundle) {
                            if (confirmed) {
                                try {
                                    EMClient.getInstance().chatManager().deleteConversation(tobeDeleteCons.conversationId(), true);
                                    InviteMessgeDao inviteMessgeDao = new InviteMessgeDao(getActivity());
                                    inviteMessgeDao.deleteMessage(tobeDeleteCons.conversationId());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                refresh();
                            }
                        }
                    }, true).show();
                }
                return true;
            }
        });


        //没开始的公读
        rl_listchatgroupnostart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the ended section, this list is re-initialised on every header click when
                // not-started groups exist, so it picks up data from a newer fetch.
                if ((groupBeansnostart != null) && (groupBeansnostart.size() > 0)) {
                    conversationnostartListView.init(conversationnostartList, groupBeansnostart);
                }
                if (nostart) {
                    conversationnostartListView.setVisibility(View.GONE);
                    personal_groupitem_icon_nostart.setBackgroundResource(R.drawable.icon_gongdu_sanjiao_normal);
                    nostart = false;
                } else {
                    conversationnostartListView.setVisibility(View.VISIBLE);
                    personal_groupitem_icon_nostart.setBackgroundResource(R.drawable.icon_gongdu_sanjiao_spread);
                    nostart = true;
                }
            }
        });


        // Only toggles visibility; initializeData already initialises this list after each data
        // load.
        rl_listchatgrouping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (begin) {
                    conversationingListView.setVisibility(View.GONE);
                    personal_groupitem_icon.setBackgroundResource(R.drawable.icon_gongdu_sanjiao_normal);
                    begin = false;
                } else {
                    conversationingListView.setVisibility(View.VISIBLE);
                    personal_groupitem_icon.setBackgroundResource(R.drawable.icon_gongdu_sanjiao_spread);
                    begin = true;
                }
            }
        });


        rl_listchatgroupend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Init runs once: after the first expand that finds ended groups, later clicks
                // only toggle, so data from a later fetch is not re-applied here.
                if ((isFirstClick) && (groupBeansEnd != null) && (groupBeansEnd.size() > 0)) {
                    conversationendListView.init(conversationendList, groupBeansEnd);
                    isFirstClick = false;
                }
                if (end) {
                    conversationendListView.setVisibility(View.GONE);
                    personal_groupitem_icon_end.setBackgroundResource(R.drawable.icon_gongdu_sanjiao_normal);
                    end = false;
                } else {
                    conversationendListView.setVisibility(View.VISIBLE);
                    personal_groupitem_icon_end.setBackgroundResource(R.drawable.icon_gongdu_sanjiao_spread);
                    end = true;
                }
            }
        });


        rl_linshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (linshi) {
                    conversationlinshiListView.setVisibility(View.GONE);
                    personal_groupitem_icon_linshi.setBackgroundResource(R.drawable.icon_gongdu_sanjiao_normal);
                    linshi = false;
                } else {
                    conversationlinshiListView.setVisibility(View.VISIBLE);
                    personal_groupitem_icon_linshi.setBackgroundResource(R.drawable.icon_gongdu_sanjiao_spread);
                    linshi = true;
                }
            }
        });

        rl_selgroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selgrp) {
                    conversationSelGroupListView.setVisibility(View.GONE);
                    personal_groupitem_icon_selgroup.setBackgroundResource(R.drawable.icon_gongdu_sanjiao_normal);
                    selgrp = false;
                } else {
                    conversationSelGroupListView.setVisibility(View.VISIBLE);
                    personal_groupitem_icon_selgroup.setBackgroundResource(R.drawable.icon_gongdu_sanjiao_spread);
                    selgrp = true;
                }
            }
        });

        iv_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast assumes the host activity is MainUI; the header image opens or closes
                // its sliding menu.
                MainUI mainUI = (MainUI) getActivity();
                mainUI.getSlidingMenu().toggle();
            }
        });

        //banner 点击事件
        iv_conversation_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link comes from getshowdata; when none has ever been stored the banner tap
                // only shows a toast.
                String talkAdlink = StoreUtils.getProperty(getActivity(), "talkAdlink");
                if (talkAdlink != null && !talkAdlink.equals("")) {
                    Intent intent = new Intent(getActivity(), AdWebActivity.class);
                    intent.putExtra("url", talkAdlink);
                    startActivity(intent);
                } else AdDialogUtils.addToastView(getActivity(), "暂时还未开放", Toast.LENGTH_SHORT);
            }
        });

        //更多点击事件
        if ((type.equals("3")) || (type.equals("6"))) {
            imb_talk_more.setVisibility(View.VISIBLE);
        } else {
            imb_talk_more.setVisibility(View.GONE);
        }

        // With "isReadingGuide" set to "1" the saved-selection section is shown and "more" opens
        // the three-item popup menu; for any other value the section is hidden and "more" goes
        // straight to the class-password dialog.
        if (StoreUtils.getProperty(getActivity(), "isReadingGuide").equals("1")) {
            rl_selgroup.setVisibility(View.VISIBLE);
            imb_talk_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initPopWindow(imb_talk_more);
                }
            });
        } else {
            rl_selgroup.setVisibility(View.GONE);
            imb_talk_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showExitPsdPop();
                }
            });
        }
    }

    @Override
    protected void onConnectionDisconnected() {
        super.onConnectionDisconnected();
        // A working network means the chat server itself is unreachable, so the retry view is
        // offered; without a network only the no-network message is shown.
        if (NetUtils.hasNetwork(getActivity())) {
            errorText.setText(R.string.can_not_connect_chat_server_connection);
            tv_again.setVisibility(View.VISIBLE);
            tv_again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-login is attempted only when both stored credentials are non-empty.
                    if (!"".equals(hxId) && !"".equals(hxPwd)) {
                        Log.e("ssss", "ssss");
                        loginHuanXin(hxId, hxPwd);
                    }
                }
            });
        } else {
            errorText.setText(R.string.the_current_network);
        }
    }


    /**
     * Fetches this member's groups: the parameter map holding memberId is AES-encrypted, signed
     * with MD5 of ciphertext plus SIGN_SALT, and sent as a GET with the token. The progress dialog
     * shown first is closed on both success and failure, and a failure does nothing else.
     */
    private void getMyGroupFromServer() {
        dialogProgressHelper = AbDialogUtil.showProcessDialog(getActivity(), null);
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", memberId);
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + SIGN_SALT, "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v2/app/group/classify.mo?" + "params=" + ensc + "&sign=" + sign + "&token=" + token;

        HttpUtils http = new HttpUtils();
        // 设置当前请求的缓存时间
        http.configCurrentHttpCacheExpiry(1000);
        http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                // Errors are matched by whole-body string equality: only the exact query-error
                // body or an empty body is skipped, and a token error must match the exact text
                // below to reach showTokenFail.
                if (!responseInfo.result.equals("{\"code\":\"-1\",\"msg\":\"query groupsInfo error\"}") && !responseInfo.result.equals("")) {
                    Log.e(">>>>>>>>>", responseInfo.result.toString());
                    if (responseInfo.result.toString().equals("{\"data\":{},\"returnCode\":-10,\"returnMsg\":\"token错误\"}")) {
                        Log.e(">>>>>>>>>", "1222");
                        if (getActivity() != null) {
                            Utils.showTokenFail(getActivity());
                        }
                    } else {
                        //赋值
                        if (responseInfo.result != null && getActivity() != null) {
                            getshowdata(responseInfo.result);
                            StoreUtils.setProperty(getActivity(), "groupListData", responseInfo.result.toString());
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
            }
        });
    }


    /**
     * Parses the response into ResponseHXgroupBean; returnCode "0" means success, and any other
     * code shows returnMsg as a toast. A null parse result is ignored.
     */
    private void getshowdata(String result) {
        ResponseHXgroupBean myGroupBean = JsonUtil.parseJsonToBean(result, ResponseHXgroupBean.class);
        if (null != myGroupBean) {
            if (myGroupBean.getReturnCode().equals("0")) {
                groupBeans = myGroupBean.getData().getGroupList();
                // An empty group list returns before initializeData, banner handling and per-group
                // storage, so every section keeps what it showed before.
                if ((groupBeans == null) || (groupBeans.size() == 0)) {
                    return;
                }
                // When the response has no gag data the previous gag list is kept.
                if (myGroupBean.getData().getGagData() != null) {
                    groupGagList = myGroupBean.getData().getGagData().getGagList();
                }
                initializeData();

                // A null link leaves any earlier stored link in place, so the banner can still
                // open an older page.
                if (myGroupBean.getData().getImbanner().getPublicityLink() != null) {
                    StoreUtils.setProperty(getActivity(), "talkAdlink", myGroupBean.getData().getImbanner().getPublicityLink());
                }
                if ((myGroupBean.getData().getImbanner().getPublicityUrl() != null) && (!myGroupBean.getData().getImbanner().getPublicityUrl().equals(""))) {
                    ImageLoader.getInstance().displayImage(myGroupBean.getData().getImbanner().getPublicityUrl(), iv_conversation_banner);
                } else {
                    iv_conversation_banner.setImageResource(R.drawable.tu_gongdu_switch);
                }


                // Rebuilt in server order with every group added whatever its state, so index i of
                // listGroupId and listIn always names the same group; showSelectGroups relies on
                // this pairing.
                listGroupId.clear();
                listIn.clear();
                for (int i = 0; i < groupBeans.size(); i++) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        // Stores each group's notice under its group id and its eurl under the id
                        // + "eurl", skipped once the activity is gone or finishing.
                        StoreUtils.setProperty(getActivity(), groupBeans.get(i).getGroupId(), groupBeans.get(i).getNotice());
                        StoreUtils.setProperty(getActivity(), groupBeans.get(i).getGroupId() + "eurl", groupBeans.get(i).getEurl());
                    }
                    if (groupBeans.get(i).getMoocState().equals("end")) {
                        listGroupId.add(groupBeans.get(i).getGroupId());
                        listIn.add(groupBeans.get(i).getClassName());
                    } else {
                        listGroupId.add(groupBeans.get(i).getGroupId());
                        listIn.add(groupBeans.get(i).getClassName());
                    }
                }
            } else {
                if (getActivity() != null) {
                    AdDialogUtils.addToastView(getActivity(), myGroupBean.getReturnMsg(), Toast.LENGTH_SHORT);
                }
            }
        }
    }


    /**
     * Rebuilds the three sections from groupBeans. moocState "end" goes to ended, "noStart" to not
     * started, and any other value to in progress; getConversation's true argument creates a
     * missing conversation, so every listed group gets a row.
     */
    private void initializeData() {
        grouplist = EMClient.getInstance().groupManager().getAllGroups();

        conversationingList.clear();
        conversationendList.clear();
        conversationnostartList.clear();

        groupBeansIn.clear();
        groupBeansEnd.clear();
        groupBeansnostart.clear();
        // With no local groups every server group is used. Otherwise only groups present both
        // locally and on the server are kept, in local order: local [A, B] with server [B end, C
        // noStart] gives just B in the ended section, and C is left out.
        if (grouplist.size() == 0) {
            Log.e("sdada", "sddasd");
            if ((groupBeans == null) || (groupBeans.size() == 0)) {
                return;
            }
            for (int i = 0; i < groupBeans.size(); i++) {
                if (groupBeans.get(i).getMoocState().equals("end")) {
                    groupBeansEnd.add(groupBeans.get(i));
                    conversation = EMClient.getInstance().chatManager().getConversation(groupBeans.get(i).getGroupId(), EMConversation.EMConversationType.GroupChat, true);
                    conversationendList.add(conversation);
                } else if (groupBeans.get(i).getMoocState().equals("noStart")) {
                    groupBeansnostart.add(groupBeans.get(i));
                    conversation = EMClient.getInstance().chatManager().getConversation(groupBeans.get(i).getGroupId(), EMConversation.EMConversationType.GroupChat, true);
                    conversationnostartList.add(conversation);
                } else {
                    groupBeansIn.add(groupBeans.get(i));
                    conversation = EMClient.getInstance().chatManager().getConversation(groupBeans.get(i).getGroupId(), EMConversation.EMConversationType.GroupChat, true);
                    conversationingList.add(conversation);
                }
            }
        } else {
            for (int i = 0; i < grouplist.size(); i++) {
                for (int j = 0; j < groupBeans.size(); j++) {
                    Log.e("sdada", "sddasd11");
                    if (grouplist.get(i).getGroupId().equals(groupBeans.get(j).getGroupId())) {
                        if (groupBeans.get(j).getMoocState().equals("end")) {
                            groupBeansEnd.add(groupBeans.get(j));
                            conversation = EMClient.getInstance().chatManager().getConversation(grouplist.get(i).getGroupId(), EMConversation.EMConversationType.GroupChat, true);
                            conversationendList.add(conversation);
                        } else if (groupBeans.get(j).getMoocState().equals("noStart")) {
                            groupBeansnostart.add(groupBeans.get(j));
                            conversation = EMClient.getInstance().chatManager().getConversation(grouplist.get(i).getGroupId(), EMConversation.EMConversationType.GroupChat, true);
                            conversationnostartList.add(conversation);
                        } else {
                            groupBeansIn.add(groupBeans.get(j));
                            conversation = EMClient.getInstance().chatManager().getConversation(grouplist.get(i).getGroupId(), EMConversation.EMConversationType.GroupChat, true);
                            conversationingList.add(conversation);
                        }
                    }
                }
            }
        }


        Log.e("groupBeansIn", groupBeansIn.size() + "");
        Log.e("groupBeansIn", groupBeansEnd.size() + "");
        Log.e("groupBeansIn", groupBeansnostart.size() + "");
        // Only the in-progress list view is initialised here, followed by the inherited
        // getUnreadMess; the ended and not-started lists are initialised from their header clicks.
        if ((conversationingList != null) && ((groupBeansIn != null) || (conversationingListView == null))) {
            conversationingListView.init(conversationingList, groupBeansIn);
            getUnreadMess();
        }
    }


    /**
     * The "more" menu and the full-screen group picker; kept as fields so click handlers inside
     * them can dismiss them.
     */
    private PopupWindow popupWindow;//相关弹窗
    private PopupWindow popupWindowSelGroup;//相关弹窗
    //弹出popWindow
    private void initPopWindow(View parent) {
        View view = View.inflate(getActivity(), R.layout.popupwindow_talk_layout, null);
        popupWindow = new PopupWindow(view, 320, 200, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.AnimTop_PopWindow);
        popupWindow.showAsDropDown(parent, 0, 4);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, -90);
        popupWindow.update();
        //群发消息
        view.findViewById(R.id.rl_talk_pop_qunfa).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the group picker and closes this menu.
                showSelectGroups();

                popupWindow.dismiss();


            }
        });
        //邀请发送
        view.findViewById(R.id.rl_talk_pop_yaoqing).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This item only closes the menu.
                popupWindow.dismiss();
            }
        });
        //加入班级
        view.findViewById(R.id.rl_talk_pop_joinclass).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the class-password dialog, the same dialog "more" opens directly when the
                // reading guide is off.
                showExitPsdPop();
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Recreated each time the picker opens; row checked states live in the map returned by
     * SelGroupAdapter.getIsSelected(), keyed by row position.
     */
    private SelGroupAdapter selGroupAdapter;


    @SuppressLint("InflateParams")
    private void showSelectGroups() {
        View view = View.inflate(getActivity(), R.layout.popupwindow_talk_selectgroup_layout, null);
        popupWindowSelGroup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindowSelGroup.setOutsideTouchable(true);
        popupWindowSelGroup.setFocusable(true);
        popupWindowSelGroup.setBackgroundDrawable(new BitmapDrawable());
        popupWindowSelGroup.setTouchable(true);
        popupWindowSelGroup.setAnimationStyle(android.R.style.Animation_InputMethod);
        popupWindowSelGroup.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
        popupWindowSelGroup.update();

        view.findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowSelGroup.dismiss();
            }
        });

        selectConList.clear();
        selectConNameList.clear();

        ListView lv_content = (ListView) view.findViewById(R.id.lv_content);
        final TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
        selGroupAdapter = new SelGroupAdapter(listIn, getActivity());
        lv_content.setAdapter(selGroupAdapter);
        final CheckBox cb_gongneng_good = (CheckBox) view.findViewById(R.id.cb_gongneng_good);
        // Select-all rebuilds both lists from scratch: checked adds every group in listIn order
        // (three groups show "(3)"), unchecked clears every row flag so the lists stay empty and
        // the count is hidden.
        cb_gongneng_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectConList.clear();
                selectConNameList.clear();
                for (int i = 0; i < listIn.size(); i++) {
                    if (cb_gongneng_good.isChecked()) {
                        SelGroupAdapter.getIsSelected().put(i, true);
                        selectConList.add(listGroupId.get(i));
                        selectConNameList.add(listIn.get(i));
                        tv_num.setVisibility(View.VISIBLE);
                        tv_num.setText("(" + selectConList.size() + ")");
                    } else {
                        SelGroupAdapter.getIsSelected().put(i, false);
                        selectConList.remove(listGroupId.get(i));
                        selectConNameList.remove(listIn.get(i));
                        tv_num.setVisibility(View.INVISIBLE);
                    }
                    selGroupAdapter.notifyDataSetChanged();
                }
            }
        });
        lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 获取Holder对象
                SelGroupAdapter.ViewHolder holder = (SelGroupAdapter.ViewHolder) view.getTag();
                // Flips the row's own checkbox, then copies the new state into the adapter map so
                // the row keeps it when the list scrolls.
                holder.cb.toggle();
                // 记录当前条目的选中状态
                SelGroupAdapter.getIsSelected().put(position, holder.cb.isChecked());

                //记录选中的群组
                if (holder.cb.isChecked()) {
                    // Adds or removes by value and updates the count: ticking two rows shows
                    // "(2)", unticking one shows "(1)", unticking the last hides the count.
                    selectConList.add(listGroupId.get(position));
                    selectConNameList.add(listIn.get(position));
                    tv_num.setVisibility(View.VISIBLE);
                    tv_num.setText("(" + selectConList.size() + ")");
                } else {
                    selectConList.remove(listGroupId.get(position));
                    selectConNameList.remove(listIn.get(position));
                    if (selectConList.size() == 0) {
                        tv_num.setVisibility(View.INVISIBLE);
                    } else {
                        tv_num.setVisibility(View.VISIBLE);
                        tv_num.setText("(" + selectConList.size() + ")");
                    }
                }
            }
        });
        view.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm needs at least one ticked group; otherwise a toast asks the user to pick
                // first.
                if ((selectConList.size() != 0) && (selectConList != null)) {
                    showDialogDeate(selectConList, selectConNameList);
                    LogUtil.e("选的数量", selectConList.size() + "");
                } else {
                    AdDialogUtils.addToastView(getActivity(), "请先选择群组", Toast.LENGTH_SHORT);
                }

            }
        });

    }


    //弹出输入群名称弹窗
    private void showDialogDeate(final ArrayList<String> selectConList, final ArrayList<String> selectConNameList) {
        // Asks for a name for the ticked groups; the name becomes the conversation id of the
        // multi-group chat opened on confirm.
        exitDialog = new Dialog(getActivity(), R.style.dlg_priority);
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_write_qunzhushou_name, null);
        exitDialog.setContentView(dialogView);
        edt_qun_name = (EditText) dialogView.findViewById(R.id._edt_qun_name);
        TextView tv_jianqu_exit = (TextView) dialogView.findViewById(R.id.tv_jianqu_exit);
        TextView tv_jianqun_yes = (TextView) dialogView.findViewById(R.id.tv_jianqun_yes);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_jianqu_exit:
                        if (exitDialog != null) {
                            yincang();
                            exitDialog.dismiss();
                        }
                        break;
                    case R.id.tv_jianqun_yes:
                        String s = edt_qun_name.getText().toString().trim();
                        if (TextUtils.isEmpty(s)) {
                            AdDialogUtils.addToastView(getActivity(), "请输入群名称", Toast.LENGTH_SHORT);
                        } else if (!Pattern.compile("^[\u4E00-\u9FA5]").matcher(s).find()) {
                            AdDialogUtils.addToastView(getActivity(), "群名称应以汉字开头", Toast.LENGTH_SHORT);
                        } else {
                            yincang();
                            // Saves the ids under the name and the comma-joined names under name +
                            // "ysx", the keys the saved-selection list reads; reusing a name
                            // overwrites the earlier selection.
                            StoreUtils.setListProperty(getActivity(), s, selectConList);
                            StoreUtils.setProperty(getActivity(), s + "ysx", sbToString(selectConNameList));

                            popupWindowSelGroup.dismiss();

                            Intent intent = new Intent(getActivity(), ChatActivity.class);
                            intent.putExtra("chatType", 1);
                            intent.putExtra("云舒写移动客服", s);
                            intent.putStringArrayListExtra("selgroups", selectConList);
                            intent.putExtra("selgroupnames", sbToString(selectConNameList));
                            intent.putExtra("targetType", "0");
                            getActivity().startActivity(intent);
                            exitDialog.dismiss();
                            // Posts the plain string "jianpan" on the default EventBus once the
                            // chat has been started and the dialog closed.
                            EventBus.getDefault().post(new String("jianpan"));

                        }
                        break;
                }
            }
        };
        tv_jianqu_exit.setOnClickListener(clickListener);
        tv_jianqun_yes.setOnClickListener(clickListener);
        exitDialog.show();
    }

    private void yincang() {
        // Works only after showDialogDeate has set edt_qun_name; it hides the soft keyboard for
        // that field's window.
        InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(edt_qun_name.getWindowToken(), 0);
    }

    /**
     * Joins with commas and no trailing comma, so ["A", "B", "C"] gives "A,B,C" and an empty list
     * gives "".
     */
    private String sbToString(ArrayList<String> list) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            if (i != list.size() - 1) {
                sb.append(list.get(i) + ",");
            } else {
                sb.append(list.get(i));
            }
        }
        return sb.toString();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Collects a class password; confirm sends the trimmed text to applyJionClass even when empty
     * and closes the dialog without waiting for the reply.
     */
    private void showExitPsdPop() {
        exitDialog = new Dialog(getActivity(), R.style.dlg_priority);
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_write_class_psd, null);
        exitDialog.setContentView(dialogView);
        TextView tv_jianqu_exit = (TextView) dialogView.findViewById(R.id.tv_jianqu_exit);
        TextView tv_jianqun_yes = (TextView) dialogView.findViewById(R.id.tv_jianqun_yes);
        final EditText _edt_class_pad = (EditText) dialogView.findViewById(R.id._edt_class_pad);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_jianqu_exit:
                        if (exitDialog != null) {
                            exitDialog.dismiss();
                        }
                        break;
                    case R.id.tv_jianqun_yes:
                        String editNote = _edt_class_pad.getText().toString().trim();
                        applyJionClass(editNote);
                        exitDialog.dismiss();
                        break;
                }
            }
        };
        tv_jianqu_exit.setOnClickListener(clickListener);
        tv_jianqun_yes.setOnClickListener(clickListener);
        exitDialog.show();
    }

    /**
     * Asks the server to add this member to a class: memberId and classPwd are encrypted and
     * signed like the group fetch and sent as a GET to the join endpoint.
     */
    private void applyJionClass(String joinPsd) {
        dialogProgressHelper = AbDialogUtil.showProcessDialog11(getActivity(), null);
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("classPwd", joinPsd);
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + SIGN_SALT, "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/app/class/joinShareClass.mo?" + "params=" + ensc + "&sign=" + sign + "&token=" + token;

        HttpUtils http = new HttpUtils();
        // 设置当前请求的缓存时间
        http.configCurrentHttpCacheExpiry(1000);
        http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("签名11111111>>>>>>>>>", responseInfo.result);

                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                // An empty body is treated like a network failure; a body that is not JSON shows a
                // separate toast from the catch below.
                if ("".equals(responseInfo.result)) {
                    AdDialogUtils.addToastView(getActivity(), "网络出现问题", Toast.LENGTH_SHORT);
                } else {
                    try {
                        JSONObject object = new JSONObject(responseInfo.result);
                        // optString falls back to null, so a reply without returnCode counts as a
                        // failure and its returnMsg may be null.
                        String returnCode = object.optString("returnCode", null);
                        String returnMsg = object.optString("returnMsg", null);
                        if ("0".equals(returnCode)) {
                            // On success the group list is fetched again 500 ms later so the new
                            // class shows up in the sections, and the server message is shown
                            // right away.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getMyGroupFromServer();
                                }
                            }, 500);
                            AdDialogUtils.addToastView(getActivity(), returnMsg, Toast.LENGTH_SHORT);
                        } else {
                            AdDialogUtils.addToastView(getActivity(), returnMsg, Toast.LENGTH_SHORT);
                        }
                    } catch (JSONException e2) {
                        AdDialogUtils.addToastView(getActivity(), "网络异常", Toast.LENGTH_SHORT);
                        e2.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                AdDialogUtils.addToastView(getActivity(), "网络出现问题", Toast.LENGTH_SHORT);
            }
        });
    }


    /**
     * Created without a looper argument, so it runs on the thread that created the fragment; the
     * SDK login callback posts message 0 here so the sections are rebuilt on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 0: 环信登录成功
            if (msg.what == 0) {
                // Rebuilds the sections against the groups of the newly logged-in account, then
                // calls Utils.hxLoginSuccessCallBack with memberId.
                initializeData();
                Utils.hxLoginSuccessCallBack(memberId);
            }
        }
    };


    /** 登录环信 */
    public void loginHuanXin(String HXsession_id, String HXpassword) {
        // Does nothing without a network. It logs out first so the login that follows starts from
        // a signed-out client.
        if (EaseCommonUtils.isNetWorkConnected(getActivity())) {
            try {
                EMClient.getInstance().logout(true);
                EMClient.getInstance().login(HXsession_id, HXpassword, new EMCallBack() {

                    @Override
                    public void onSuccess() {
                        Log.e(">>>>>>>>>>>", "umeng 开始登录1");
                        Log.e("hxlogin", "环信登录成功");
                        // Triggers initializeData through mHandler, then loads groups and
                        // conversations from the SDK's local store.
                        mHandler.sendEmptyMessage(0);
                        try {
                            EMClient.getInstance().groupManager().loadAllGroups();
                            EMClient.getInstance().chatManager().loadAllConversations();
                            // the served SDK (3.9.2) declares HyphenateException here
                            boolean updatenick = EMClient.getInstance().updateCurrentUserNick("".trim());
                            // A false result only logs; the login still counts as a success.
                            if (!updatenick) {
                                Log.e("LoginActivity", "update current user nick fail");
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            return;
                        }

                    }

                    @Override
                    public void onProgress(int progress, String status) {
                    }

                    // Login errors and progress are ignored, so a failed retry leaves the error
                    // row as onConnectionDisconnected set it.
                    @Override
                    public void onError(int code, final String message) {
                    }

                });
            } catch (Exception e1) {
            }
        }
    }


    /**
     * Returns targetType for a group: "0" by default or with no gag list, "1" when a type "0"
     * entry targets this member, "2" when a type "1" entry exists.
     */
    private String setStopTargetType(String groupid) {
        String stopTargetType = "0";
        if ((groupGagList == null) || (groupGagList.size() == 0)) {
            return stopTargetType;
        }
        // Every entry for the group is checked and later entries override earlier ones: entries
        // [type "0" for another member, type "1"] give "0" and then "2", so the result is "2".
        for (int i = 0; i < groupGagList.size(); i++) {
            if (groupGagList.get(i).getGagTargetGroupId().equals(groupid)) {
                if (groupGagList.get(i).getGagTargetType().equals("0") && groupGagList.get(i).getGagTargetId().equals(memberId)) {
                    stopTargetType = "1";
                } else if (groupGagList.get(i).getGagTargetType().equals("1")) {
                    stopTargetType = "2";
                } else {
                    stopTargetType = "0";
                }
                String gagSpellTimeMillis = groupGagList.get(i).getGagSpellTimeMillis();
                // The time of each matching entry is stored under groupid + "time", so the last
                // match's value is the one that remains.
                StoreUtils.setProperty(getActivity(), groupid + "time", gagSpellTimeMillis);
            }
        }
        return stopTargetType;
    }
}
