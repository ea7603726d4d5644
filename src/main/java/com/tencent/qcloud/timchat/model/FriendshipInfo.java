/*
 * Keeps one process-wide list of friend IDs. The instance is built when the class loads, and
 * clear() empties the list in place.
 */
package com.tencent.qcloud.timchat.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友列表缓存, emptied when the user logs out.
 */
public class FriendshipInfo {
    private static final FriendshipInfo instance = new FriendshipInfo();
    private final List<String> friends = new ArrayList<>();

    public static FriendshipInfo getInstance() {
        return instance;
    }

    /**
     * Empties the same list object rather than replacing it, so the instance never changes.
     */
    public void clear() {
        friends.clear();
    }
}
