/*
 * Keeps one process-wide user ID, built eagerly; getId returns null until setId has been called.
 */
package com.tencent.qcloud.timchat.model;

/**
 * 当前登录用户
 */
public class UserInfo {
    private static final UserInfo instance = new UserInfo();
    private String id;

    public static UserInfo getInstance() {
        return instance;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
