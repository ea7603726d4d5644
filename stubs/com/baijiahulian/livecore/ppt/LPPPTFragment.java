// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.livecore.ppt;

import android.support.v4.app.Fragment;
import com.baijiahulian.livecore.context.LiveRoom;

/**
 * The room's courseware view; without a reachable room it shows nothing.
 */
public class LPPPTFragment extends Fragment {
    private LiveRoom liveRoom;
    private boolean animPPTEnable;

    public void setLiveRoom(LiveRoom liveRoom) {
        this.liveRoom = liveRoom;
    }

    public void setAnimPPTEnable(boolean animPPTEnable) {
        this.animPPTEnable = animPPTEnable;
    }
}
