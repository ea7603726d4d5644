// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.livecore.models;

public class LPAnswerSheetOptionModel {
    public String text;
    public boolean isActive;
    public boolean isRight;
}
