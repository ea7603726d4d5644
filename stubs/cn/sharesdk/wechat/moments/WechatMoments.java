// Stand-in for ShareSDK (cn.sharesdk), which no registry serves: the WechatMoments platform (see Platform).
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME);
    }
}
