// Stand-in for the old WeChat SDK (com.tencent.mm.sdk, libammsdk), which no registry serves. The
// WeChat app can't be had here: registering fails and a pay request is never sent (false), so no
// payment is made and no result comes back.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean sendReq(PayReq req) {
                return false;
            }
        };
    }
}
