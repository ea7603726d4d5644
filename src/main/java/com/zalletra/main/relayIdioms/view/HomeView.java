/*
 * Declares the callbacks the screen implements so that other code can push home, relay-chain and
 * ranking data into it, run the transitions between the home, challenge and ranking pages, enable
 * or disable sending, and report errors or the end-of-challenge result.
 */
package com.zalletra.main.relayIdioms.view;

import com.zalletra.main.base.BaseView;
import com.zalletra.main.relayIdioms.bean.ChallengeChainBean;
import com.zalletra.main.relayIdioms.bean.EndChallengeData;
import com.zalletra.main.relayIdioms.bean.HomeInitData;
import com.zalletra.main.relayIdioms.bean.RankingBean;

public interface HomeView extends BaseView {
    void initHomeData(HomeInitData.DataBean data);
    void removeCdData(int position);
    void addRelayListData(ChallengeChainBean data);
    void userRelayOk();
    void closeKeyBoard();
    void changeTitleBoardContent(int index);
    void challengeEndAnimator();
    void challengeGotoHomeAnimator();
    void homeGotoRankingAnimator();
    void homePageIntoAnimator();
    void homeGotoChallengeAnimator();
    void rankingGotoHomeAnimator();
    void initRankingData(RankingBean.DataBean data);
    void relayIdiomsError(String msg);
    void goBackHomepage();
    void goBackHandle();
    void sendBtnIsEndable(boolean isEndable);
    /**
     * Takes the end-of-challenge payload with an isFail flag, so one dialog method covers both the
     * failed and the completed outcome.
     */
    void showChanllengeEndDialog(EndChallengeData.DataBean data,boolean isFail);
    void chanllengeEndError();
 }
