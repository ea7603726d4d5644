// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.livecore.models.imodels;

import com.baijiahulian.livecore.context.LPConstants;

public interface IUserModel {
    String getUserId();

    String getName();

    String getAvatar();

    String getNumber();

    LPConstants.LPUserType getType();
}
