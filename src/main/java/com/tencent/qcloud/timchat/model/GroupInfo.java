/*
 * Keeps one process-wide list of group IDs. The instance is built when the class loads, and
 * clear() empties the list in place.
 */
package com.tencent.qcloud.timchat.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组列表缓存, emptied when the user logs out.
 */
public class GroupInfo {
    private static final GroupInfo instance = new GroupInfo();
    private final List<String> groups = new ArrayList<>();

    public static GroupInfo getInstance() {
        return instance;
    }

    public void clear() {
        groups.clear();
    }
}
