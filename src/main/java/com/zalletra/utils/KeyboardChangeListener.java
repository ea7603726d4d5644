/*
 * Registers itself on the content view's layout observer when it is built. After each layout it
 * compares the visible window height with the first height it saw, and it calls the listener only
 * when that height changes.
 */
package com.zalletra.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘监听: tells whether the soft keyboard of an activity's window opens or closes, and its
 * height, from the visible part of the window after each layout.
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View mContentView;
    private int mOriginHeight;
    private int mPreHeight;
    private KeyBoardListener mKeyBoardListen;

    public KeyboardChangeListener(Activity activity) {
        mContentView = activity.findViewById(android.R.id.content);
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setKeyBoardListener(KeyBoardListener keyBoardListen) {
        this.mKeyBoardListen = keyBoardListen;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        mContentView.getWindowVisibleDisplayFrame(r);
        int currHeight = r.height();
        // A zero height comes before the window has a visible frame; skipping it keeps zero free
        // to mean that no height has been seen yet.
        if (currHeight == 0) {
            return;
        }
        boolean hasChange = false;
        // The first non-zero height is taken as the keyboard-closed height and reports nothing.
        if (mPreHeight == 0) {
            mPreHeight = currHeight;
            mOriginHeight = currHeight;
        } else if (mPreHeight != currHeight) {
            hasChange = true;
            mPreHeight = currHeight;
        }
        if (hasChange && mKeyBoardListen != null) {
            // Shown means the height differs from that first one. For example, origin 1800 and
            // current 1000 report true with height 800, and a return to 1800 reports false with 0.
            boolean isShow = mOriginHeight != currHeight;
            mKeyBoardListen.onKeyboardChange(isShow, isShow ? mOriginHeight - currHeight : 0);
        }
    }

    public interface KeyBoardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }
}
