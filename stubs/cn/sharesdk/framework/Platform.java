// Stand-in for ShareSDK (cn.sharesdk), which no registry serves: a share / sign-in platform. Its
// client app is never installed here, so a share or a user request ends in onError on the main
// thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public class Platform {

    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** The platform's client app is not installed here. */
    public boolean isClientValid() {
        return false;
    }

    /** No account is signed in here. */
    public boolean isAuthValid() {
        return false;
    }

    public void SSOSetting(boolean disabled) {
    }

    public void removeAccount(boolean removeCookie) {
    }

    public void showUser(String account) {
        fail(ACTION_USER_INFOR, listener);
    }

    public void share(ShareParams params) {
        fail(ACTION_SHARE, listener);
    }

    void fail(final int action, final PlatformActionListener to) {
        if (to == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                to.onError(Platform.this, action,
                        new IllegalStateException(name + " client is not available"));
            }
        });
    }

    /** What to share; nothing is sent, so the values are not kept. */
    public static class ShareParams {

        public void setShareType(int shareType) {
        }

        public void setTitle(String title) {
        }

        public void setTitleUrl(String titleUrl) {
        }

        public void setText(String text) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setUrl(String url) {
        }

        public void setSite(String site) {
        }

        public void setSiteUrl(String siteUrl) {
        }
    }
}
