/*
 * Callback that receives the expression model of the emoji a user picked.
 */
package com.zalletra.main.liveCourse.chat.emoji;

import com.baijiahulian.livecore.models.imodels.IExpressionModel;

public interface EmojiSelectCallBack {

    void onEmojiSelected(IExpressionModel model);

}
