// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.livecore.models;

import com.baijiahulian.livecore.models.imodels.IExpressionModel;

public class LPExpressionModel implements IExpressionModel {
    public String key;
    public String name;
    public String url;
}
