// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiayun.download.constant;

public enum VideoDefinition {
    Low, High, SuperHD, _720P, _1080P
}
