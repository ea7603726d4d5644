// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.livecore.models.roomresponse;

import com.baijiahulian.livecore.models.imodels.IAnnouncementModel;

public class LPResRoomNoticeModel implements IAnnouncementModel {
    public String content;
    public String link;

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getLink() {
        return link;
    }
}
