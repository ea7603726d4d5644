// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiayun.whiteboard;

public interface Whiteboard {
    void destroy();
}
