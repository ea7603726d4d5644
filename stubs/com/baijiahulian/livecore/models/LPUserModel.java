// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.livecore.models;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.models.imodels.IUserModel;

public class LPUserModel implements IUserModel {
    public String userId;
    public String name;
    public String avatar;
    public String number;
    public LPConstants.LPUserType type;
    public LPConstants.LPEndType endType;
    public LPConstants.LPUserState status;

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getNumber() {
        return number;
    }

    @Override
    public LPConstants.LPUserType getType() {
        return type;
    }
}
