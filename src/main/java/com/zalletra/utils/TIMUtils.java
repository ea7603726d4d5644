package com.zalletra.utils;

import android.text.TextUtils;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserProfile;
import com.zalletra.controller.UApplications;

import java.util.HashMap;

/**
 * 腾讯聊天 (TIM): log-in with the stored account and changes to the user's chat profile. The log-in
 * state goes to UApplications.isLoginIm (1 failed, 3 logged in).
 */
public class TIMUtils {

    /** Picks up the chat account saved at log-in: with one stored, the chat still has to log in (1). */
    public static void setUserInfo() {
        if (UApplications.applicationContext != null
                && !TextUtils.isEmpty(StoreUtils.getProperty(UApplications.applicationContext, "userSin"))) {
            UApplications.isLoginIm = 1;
        }
    }

    public static void loginQQim(String identifier, String userSig) {
        TIMManager.getInstance().login(identifier, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                UApplications.isLoginIm = 1;
                LogUtil.e("TIMUtils", "login failed: " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                UApplications.isLoginIm = 3;
            }
        });
    }

    /** type 1 changes the nick name, type 2 the head picture address. */
    public static void modifyProfile(String value, int type) {
        HashMap<String, Object> profile = new HashMap<>();
        profile.put(type == 1 ? TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK : TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL, value);
        TIMFriendshipManager.getInstance().modifySelfProfile(profile, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.e("TIMUtils", "modifyProfile failed: " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
            }
        });
    }
}
