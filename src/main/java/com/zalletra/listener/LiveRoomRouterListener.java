/*
 * Gives access to the live room and closes the quiz dialog.
 */
package com.zalletra.listener;

import com.baijiahulian.livecore.context.LiveRoom;

public interface LiveRoomRouterListener {

     LiveRoom getLiveRoom();

    /**
     *  关闭弹出测验框
     */
    void dismissQuizDlg();

}
