// Stand-in for ShareSDK (cn.sharesdk), which no registry serves: the stored account of a
// platform. No one signs in here, so every value is empty.
package cn.sharesdk.framework;

public class PlatformDb {

    PlatformDb() {
    }

    public String get(String key) {
        return null;
    }

    public String getToken() {
        return null;
    }

    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    public String getUserGender() {
        return null;
    }
}
