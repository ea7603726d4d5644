package com.ixtavan.player.playback.bean;

import com.baijiahulian.livecore.models.LPExpressionModel;

import java.util.List;

/**
 * Answer of the expression-info request: the room's chat expressions.
 */
public class ExpressionBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<LPExpressionModel> expression;
    }
}
