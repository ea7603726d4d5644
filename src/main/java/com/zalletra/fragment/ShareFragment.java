/*
 * A bottom-anchored, full-width dialog offering four share targets plus a dismiss area. The image
 * URL, link, title and text travel in the arguments Bundle and are read in onCreateView;
 * onActivityCreated then shapes the dialog window. A tap on a target hands those values to
 * ShareUtils.sharePlatformWeb with this fragment as the callback, and each result callback logs
 * and forwards to an optional OnShareListener.
 */
package com.zalletra.fragment;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.zalletra.main.R;
import com.zalletra.utils.ShareUtils;

public class ShareFragment extends DialogFragment implements View.OnClickListener, ShareUtils.OnShareListener {

    private View rootView;

    private String imgUrl;
    private String url;
    private String title;
    private String text;
    /**
     * Set through setOnShareListener rather than the Bundle, so results are forwarded only when a
     * caller has set it.
     */
    private OnShareListener onShareListener;

    public static ShareFragment newInstance(String imgUrl, String url, String title, String text) {
        ShareFragment fragment = new ShareFragment();
        Bundle bundle = new Bundle();
        bundle.putString("imgUrl", imgUrl);
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putString("text", text);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_share_layout, container);

        rootView.findViewById(R.id.rel_qq).setOnClickListener(this);
        rootView.findViewById(R.id.rel_wechat).setOnClickListener(this);
        rootView.findViewById(R.id.rel_wechatmoments).setOnClickListener(this);
        rootView.findViewById(R.id.rel_sina).setOnClickListener(this);
        rootView.findViewById(R.id.view).setOnClickListener(this);//退出
        // Reading the arguments after the click listeners are attached is fine, since the fields
        // are only used when a click arrives.
        if (getArguments() != null) {
            imgUrl = getArguments().getString("imgUrl");
            url = getArguments().getString("url");
            title = getArguments().getString("title");
            text = getArguments().getString("text");
        }
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set in onCreate, before the dialog is created, for the style to apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dlg_priority_fullscreen);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The later fragment-level setCancelable(true) is passed on by DialogFragment to its
        // existing dialog, so back-press cancel ends up enabled alongside cancel on outside touch.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(false);
        setCancelable(true);
        Window window = getDialog().getWindow();
        // A transparent window background lets the layout's own shape show at the bottom of the
        // screen.
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams wlp = window.getAttributes();
        //设置弹窗的位置：宽度设置为充满屏幕，然后gravity设置底部
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_qq:
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                // For QQ and Weibo a missing client shows a toast and returns with the dialog
                // still open.
                if (!qq.isClientValid()) {
                    Toast.makeText(getActivity(), "请先安装QQ客户端", Toast.LENGTH_SHORT).show();
                    return;
                }
                ShareUtils.sharePlatformWeb(getActivity(), QQ.NAME, title, text, imgUrl, url, this);
                getDialog().dismiss();
                break;
            case R.id.rel_sina:
                Platform sinaweibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                if (!sinaweibo.isClientValid()) {
                    Toast.makeText(getActivity(), "请先安装微博客户端", Toast.LENGTH_SHORT).show();
                    return;

                }
                ShareUtils.sharePlatformWeb(getActivity(), "SinaWeibo", title, text, imgUrl, url, this);
                getDialog().dismiss();
                break;
            case R.id.rel_wechat:
                // The two WeChat targets share without first checking that a client is installed.
                ShareUtils.sharePlatformWeb(getActivity(), Wechat.NAME, title, text, imgUrl, url, this);
                getDialog().dismiss();
                break;
            case R.id.rel_wechatmoments:
                ShareUtils.sharePlatformWeb(getActivity(), WechatMoments.NAME, title, text, imgUrl, url, this);
                getDialog().dismiss();
                break;
            case R.id.view:
                getDialog().dismiss();
                break;
        }
    }

    @Override
    public void OnShareSuccess(String platName) {
        Log.e("result", platName + "分享成功");
        if (onShareListener != null) {
            onShareListener.OnShareSuccess(platName);
        }
    }

    @Override
    public void OnShareFail(String platName) {
        Log.e("result", platName + "分享失败");
        if (onShareListener != null) {
            onShareListener.OnShareFail(platName);
        }
    }

    @Override
    public void OnShareCancel(String platName) {
        Log.e("result", platName + "分享取消");
        if (onShareListener != null) {
            onShareListener.OnShareCancel(platName);
        }
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    public void setOnShareListener(OnShareListener shareListener) {
        this.onShareListener = shareListener;
    }

    /**
     * Lets a caller learn how a share ended; each method receives the platform name passed back by
     * ShareUtils.
     */
    public interface OnShareListener {
        void OnShareSuccess(String platName);

        void OnShareFail(String platName);

        void OnShareCancel(String platName);
    }
}
