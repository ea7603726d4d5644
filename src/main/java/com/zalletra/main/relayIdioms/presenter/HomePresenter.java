/*
 * Runs an idiom-chain game between the user and the system, plus the home profile, ad link and
 * ranking screens, by sending requests and driving a view with the results. Every request puts its
 * parameters in a map, encrypts it with AESOperator, signs the ciphertext with MD5 and delivers
 * the reply on the main thread. A challenge moves through timed stages: intro rows, a user
 * countdown, the user's submission, a random system delay with its reply, then another user
 * countdown, until a timeout or a system failure ends it. All stages share one timer field, and
 * each new stage disposes the one before it. relayListData is kept in step with the view's list,
 * and several flags decide whether an ending runs now or waits for a submission in flight.
 */
package com.zalletra.main.relayIdioms.presenter;

import com.zalletra.main.base.RxPresnter;
import com.zalletra.main.relayIdioms.bean.ChallengeChainBean;
import com.zalletra.main.relayIdioms.bean.EndChallengeData;
import com.zalletra.main.relayIdioms.bean.HomeInitData;
import com.zalletra.main.relayIdioms.bean.InitChallengeData;
import com.zalletra.main.relayIdioms.bean.RankingBean;
import com.zalletra.main.relayIdioms.bean.RelayIdiomsData;
import com.zalletra.main.relayIdioms.view.HomeView;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.Utils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HomePresenter extends RxPresnter<HomeView> {


    /**
     * Row types given to ChallengeChainBean; the two CD types mark countdown rows, which
     * removeCdItem only removes when they are the last row.
     */
    private static final int TYPE_TITLE = 2;
    private static final int TYPE_SYS = 3;
    private static final int TYPE_SYS_CD = 4;
    private static final int TYPE_ME = 5;
    private static final int TYPE_ME_CD = 6;

    /**
     * The single timer shared by every stage; each stage disposes the previous value before it
     * assigns a new one, so at most one stage sequence runs.
     */
    private Disposable cutDownDisposable;
    /**
     * Seconds the user has per turn; replaced by the server's idiomsTime, used as seconds for the
     * timer and times 1000 as milliseconds for a countdown row.
     */
    private int userRelayCd = 30; //用户接龙倒计时(秒)

    private String memberId;
    private String token;
    private HomeInitData.DataBean homeInitData;

    /**
     * Set only when the first user countdown starts; getEndChainService turns it into elapsed
     * seconds and resets it, and 0 means there is no first-round time to report.
     */
    private long firstTime = 0;//首次接龙时间
    /**
     * challengeNum, pinyinE and roundNum hold the latest challenge state, taken from the init data
     * and from each system reply, and are sent with every submission and end request.
     */
    private String challengeNum = "0";//接龙id
    private String pinyinE;
    private String roundNum = "1"; //接龙轮次

    /**
     * True from a submission's onStart until its result; a countdown that expires meanwhile only
     * sets isEndCD, and the submission callbacks run the ending later.
     */
    private boolean isRelayLoading = false;//接龙进行中
    /**
     * While an end request is in flight, getIdiomChainService ignores new submissions.
     */
    private boolean isEndLoading = false;//结束接龙中
    private boolean isEndCD = false;//接龙接收到结束倒计时
    /**
     * Mirrors the view's rows by position; removeCdItem passes the last index to the view, so both
     * lists must change together.
     */
    private List<ChallengeChainBean> relayListData = new ArrayList<>();


    /**
     * 初始化接龙数据
     * @param dataBean
     */
    private void initChallnegeData(final InitChallengeData.DataBean dataBean) {
        if(cutDownDisposable != null){
            cutDownDisposable.dispose();
        }
        // Integer.parseInt throws NumberFormatException if idiomsTime is not a whole number, and
        // the intro sequence is then not started.
        userRelayCd = Integer.parseInt(dataBean.getIdiomsTime());
        challengeNum = dataBean.getChallengeNum();
        pinyinE = dataBean.getPinyinE();
        roundNum = dataBean.getRoundNum();
        // Emits 0, 1 and 2 at 500 ms, 2500 ms and 4500 ms, observed on the main thread so the view
        // can be updated: tick 0 shows the rules row, tick 1 the system's first idiom, tick 2 the
        // user's countdown.
        cutDownDisposable =  Observable.intervalRange(0,3,500,2000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Long>() {
                    @Override public void accept(Long aLong) throws Exception {
                        ChallengeChainBean chainBean = new ChallengeChainBean();
                        if(aLong == 0){
                            chainBean.setType(TYPE_TITLE);
                            chainBean.setContent("欢迎来到成语接龙,  请在规定时间内完成哦（接龙成语首字拼音与上一成语尾字拼音相同即可）");
                            relayListData.add(chainBean);
                            mViewWR.get().addRelayListData(chainBean);
                        } else if(aLong == 1){
                            chainBean.setType(TYPE_SYS);
                            chainBean.setContent(dataBean.getIdiom());
                            chainBean.setChainTips(dataBean.getChainTips());
                            chainBean.setChallengeNum(dataBean.getChallengeNum());
                            chainBean.setPinyinE(dataBean.getPinyinE());
                            chainBean.setRoundNum(dataBean.getRoundNum());
                            relayListData.add(chainBean);
                            mViewWR.get().addRelayListData(chainBean);
                        } else {
                            chainBean.setType(TYPE_ME_CD);
                            chainBean.setCdTime(System.currentTimeMillis());
                            chainBean.setSysCD(userRelayCd * 1000);
                            relayListData.add(chainBean);
                            mViewWR.get().addRelayListData(chainBean);
                            // isFirst true records firstTime; this call replaces cutDownDisposable
                            // after the sequence's last tick, so nothing is cut short.
                            startUserRelayCutDown(userRelayCd,true);
                        }
                    }
                })
                .subscribe();
        addSubscribe(cutDownDisposable);
    }

    /**
     *开始用户接龙倒计时
     */
    private void startUserRelayCutDown(int cd,boolean isFirst) {
        if(cutDownDisposable != null){
            cutDownDisposable.dispose();
        }
        // Only the countdown that follows the intro is timed; later turns clear firstTime so the
        // end request reports 0.
        if(isFirst){
            firstTime = System.currentTimeMillis();
        } else {
            firstTime = 0;
        }
        // Clears any ending deferred by an earlier countdown before a new one starts.
        isEndCD = false;
        // One-shot timer; with cd = 30 the completion runs on the main thread 30 s later, disables
        // sending, and then either defers the ending when a submission is in flight or removes the
        // countdown row and ends the challenge as a user timeout.
        cutDownDisposable = Flowable.timer(cd, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(new Action() {
                        @Override public void run() throws Exception {
                            if(mViewWR.get() != null){
                                mViewWR.get().sendBtnIsEndable(false);
                            }
                            if(isRelayLoading){
                                isEndCD = true;
                            } else {
                                removeCdItem(true);
                                getEndChainService(false);
                            }
                        }
                    }).subscribe();
        addSubscribe(cutDownDisposable);
    }

    /**
     * 移除最后一进度显示
     */
    private void removeCdItem(boolean stopCutDown) {
        // Only a trailing countdown row is removed, so calling this on an empty list or after a
        // content row leaves the list unchanged.
        if(relayListData != null && relayListData.size()>0){
            int pos = relayListData.size()-1;
            ChallengeChainBean cdData = relayListData.get(pos);
            if(cdData.getType() == TYPE_ME_CD || cdData.getType() == TYPE_SYS_CD){
                relayListData.remove(pos);
                mViewWR.get().removeCdData(pos);
            }
        }
        // Passing false lets a caller that runs inside the current timer sequence remove its row
        // without stopping the ticks still to come.
        if(stopCutDown && cutDownDisposable != null){
            cutDownDisposable.dispose();
        }
    }

    /**
     * 处理用户成功接龙数据
     * @param dataBean
     */
    private void relayIdiomsData(final RelayIdiomsData.DataBean dataBean) {
        // Takes the state from the system's reply first, so the next submission follows the
        // system's idiom.
        challengeNum = dataBean.getRobotMap().getChallengeNum();
        pinyinE = dataBean.getRobotMap().getPinyinE();
        roundNum = dataBean.getRobotMap().getRoundNum();
        // Removes the user's countdown row and stops its timer before the reply rows are shown.
        removeCdItem(true);
        // Tick 0 runs at once and shows the user's accepted idiom; tick 1 follows 1100 ms later
        // and shows the system's waiting row.
        cutDownDisposable =  Observable.intervalRange(0,2,0,1100,TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Long>() {
                    @Override public void accept(Long aLong) throws Exception {
                        ChallengeChainBean chainBean = new ChallengeChainBean();
                        if(aLong == 0){
                            chainBean.setType(TYPE_ME);
                            chainBean.setContent(dataBean.getUserMap().getIdiom());
                            chainBean.setChainTips(dataBean.getUserMap().getChainTips());
                            chainBean.setRoundNum(dataBean.getUserMap().getRoundNum());
                            relayListData.add(chainBean);
                            mViewWR.get().addRelayListData(chainBean);
                        } else if(aLong == 1){
                           //系统进入等待响应
                            chainBean.setType(TYPE_SYS_CD);
                            chainBean.setCdTime(System.currentTimeMillis());
                            // The waiting row uses the user's turn length as its duration; only
                            // startSysRelayCutDown decides when the system really answers.
                            chainBean.setSysCD(userRelayCd * 1000);
                            relayListData.add(chainBean);
                            mViewWR.get().addRelayListData(chainBean);
                            // 系统随机等待 2-5 秒
                            int cd = (int) (2 + 4 * Math.random());
                            // Replaces cutDownDisposable after this sequence has emitted its last
                            // tick.
                            startSysRelayCutDown(cd,dataBean);
                        }
                    }
                })
                .subscribe();
        addSubscribe(cutDownDisposable);
    }


    /**
     * Plays the system's reply after the delay and then hands the turn back to the user.
     */
    private void startSysRelayCutDown(final int cd, final RelayIdiomsData.DataBean dataBean) {
        if(cutDownDisposable != null){
            cutDownDisposable.dispose();
        }//延迟 cd 秒启动, 执行 2 个任务
        // With cd = 3 the ticks come at 3000 ms and 4100 ms: the first swaps the waiting row for
        // the system's idiom, the second adds the user's countdown row.
        cutDownDisposable =  Observable.intervalRange(0,2,cd*1000,1100,TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Long>() {
                    @Override public void accept(Long aLong) throws Exception {
                        ChallengeChainBean chainBean = new ChallengeChainBean();
                       if(aLong == 0){
                            // false keeps this sequence running so that tick 1 still fires.
                            removeCdItem(false);
                            chainBean.setType(TYPE_SYS);
                            chainBean.setContent(dataBean.getRobotMap().getIdiom());
                            chainBean.setChainTips(dataBean.getRobotMap().getChainTips());
                            chainBean.setChallengeNum(dataBean.getRobotMap().getChallengeNum());
                            chainBean.setPinyinE(dataBean.getRobotMap().getPinyinE());
                            chainBean.setRoundNum(dataBean.getRobotMap().getRoundNum());
                            relayListData.add(chainBean);
                            mViewWR.get().addRelayListData(chainBean);

                        } else if(aLong == 1){
                           //系统等待结束
                           chainBean.setType(TYPE_ME_CD);
                           chainBean.setCdTime(System.currentTimeMillis());
                           chainBean.setSysCD(userRelayCd * 1000);
                           relayListData.add(chainBean);
                           mViewWR.get().addRelayListData(chainBean);
                           // isFirst false clears firstTime, so only the first user turn is timed.
                           startUserRelayCutDown(userRelayCd,false);
                       }
                    }
                })
                .subscribe();
        addSubscribe(cutDownDisposable);
    }

    /**
     * Empties only the presenter's list; the view is not called.
     */
    public void clearRelaylist() {
        if(relayListData!= null && relayListData.size()>0){
            relayListData.clear();
        }
    }
    /**
     * The system could not continue the chain, so the challenge ends with isSysFall true for the
     * end dialog.
     */
    private void sysFall() {
        getEndChainService(true);
    }

    /**
     * 设置用户数据
     * @param memberId
     * @param token
     */
    public void setMemberId(String memberId, String token) {
        // Must be set before any request, since every request puts memberId and token in its
        // parameter map.
        this.memberId = memberId;
        this.token=token;
    }

    /**
     * 首页入场动画
     */
    public void intoHomepageAnimator() {
        if(mViewWR.get() != null){
            mViewWR.get().homePageIntoAnimator();
        }
    }

    /**
     * 跳转广告链接
     */
    public void gotoAdvertising() {
        // Does nothing until the profile has loaded; an empty URL skips the navigation.
        if(homeInitData != null){
            String url = homeInitData.getAd_url();
            if(!"".equals(url)){
                Utils.isOldWebview(mViewWR.get(),url,9);
            }
        }
    }

    /**
     * 接口:获取初始化数据
     */
    public void getHomepageDataForService() {
        Map<String,String> map = new HashMap<>();
        map.put("memberId",memberId);
        map.put("token",token);
        // The map is encrypted as a whole; the sign is the MD5 of the ciphertext joined to a fixed
        // suffix, UTF-8 encoded, and both go to the API.
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc+"SIGN_SALT_PLACEHOLDER","UTF-8");

        // The request runs on the IO scheduler and its callbacks on the main thread, so view calls
        // need no thread change.
        RetrofitClient.getInstance(mViewWR.get()).getApiService().idiomsChainPersonalProfile(ensc,sign)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<HomeInitData>() {
                    @Override
                    public void onSuccess(HomeInitData model) {
                        if(mViewWR.get() != null){
                            mViewWR.get().endLoading();
                            // A returnCode of "0" means success; any other code shows the server's
                            // returnMsg.
                            if("0".equals(model.getReturnCode())){
                                // Kept so gotoAdvertising can read the ad URL later.
                                homeInitData = model.getData();
                                mViewWR.get().initHomeData(homeInitData);
                            } else {
                                mViewWR.get().showErrorMsg(model.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        LogUtil.e("respose_1",msg.toString()+"//"+msg.message+"//"+msg.code);
                        if(mViewWR.get() != null){
                            mViewWR.get().endLoading();
                        }
                    }

                    @Override
                    public void onFinish() {
                        if(mViewWR.get() != null){
                            mViewWR.get().endLoading();
                        }
                    }

                    @Override
                    public void onStart(Disposable d) {
                        // The disposable is registered and loading shown only while the view is
                        // still there.
                        if(mViewWR.get() != null){
                            addSubscribe(d);
                            mViewWR.get().startLoading();
                        }
                    }
                });
    }

    /**
     * 接龙 首个 接龙数据
     */
    public void getInitChallengeDataService() {
        Map<String,String> map = new HashMap<>();
        map.put("memberId",memberId);
        map.put("token",token);
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc+"SIGN_SALT_PLACEHOLDER","UTF-8");

        RetrofitClient.getInstance(mViewWR.get()).getApiService().initChallengeFirstIdiom(ensc,sign)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<InitChallengeData>() {
                    @Override
                    public void onSuccess(InitChallengeData model) {
                        if(mViewWR.get() != null){
                            if("0".equals(model.getReturnCode())){
                                // Starts the intro sequence that leads to the first user
                                // countdown.
                                initChallnegeData(model.getData());
                            } else {
                                mViewWR.get().showErrorMsg(model.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        LogUtil.e("respose_1",msg.toString()+"//"+msg.message+"//"+msg.code);
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart(Disposable d) {
                        addSubscribe(d);
                    }
                });
    }

    /**
     * 接龙 用户提交接龙词语
     */
    public void getIdiomChainService(String uidiom) {
        // Ignores submissions while the challenge is being ended.
        if(isEndLoading){
            return;
        }
        Map<String,String> map = new HashMap<>();
        map.put("memberId",memberId);
        map.put("token",token);
        map.put("challengeNum",challengeNum);
        map.put("pinyinE",pinyinE);
        // The current round state is sent with the user's idiom so the server can check it against
        // the last system idiom.
        map.put("roundNum",roundNum);
        map.put("uidiom",uidiom);
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc+"SIGN_SALT_PLACEHOLDER","UTF-8");

        RetrofitClient.getInstance(mViewWR.get()).getApiService().relayIdiomChain(ensc,sign)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<RelayIdiomsData>() {
                    @Override
                    public void onSuccess(RelayIdiomsData model) {
                        // Cleared first, so a countdown expiring after this point ends the
                        // challenge at once.
                        isRelayLoading = false;
                        if(mViewWR.get() != null){
                            if("0".equals(model.getReturnCode())){
                               // Stops the running countdown whatever the reply says.
                               if(cutDownDisposable != null){
                                   cutDownDisposable.dispose(); //结束等待动画
                               }
                               // Robotfail "0" means the system answered and play goes on; any
                               // other value ends the challenge as a system failure.
                               if("0".equals(model.getData().getRobotfail())) { //系统接上
                                    relayIdiomsData(model.getData());
                                    mViewWR.get().userRelayOk();
                               } else {
                                   // Cleared before sysFall so the deferred-end check below does
                                   // not send a second end request.
                                   isEndCD = false;
                                   sysFall();
                               }
                            } else if(!"512".equals(model.getReturnCode())){
                                mViewWR.get().relayIdiomsError(model.getReturnMsg());
                            }
                            mViewWR.get().sendBtnIsEndable(true);
                            // Runs an ending that was deferred because the user's countdown
                            // expired while this request was in flight.
                            if(isEndCD){
                                isEndCD = false;
                                getEndChainService(false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        LogUtil.e("respose_1",msg.toString()+"//"+msg.message+"//"+msg.code);
                        // A failed submission also runs a deferred ending, so a timeout is never
                        // lost.
                        if(isEndCD){
                            isEndCD = false;
                            getEndChainService(false);
                        }
                        isRelayLoading = false;
                        if(mViewWR.get() != null){
                            mViewWR.get().sendBtnIsEndable(true);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart(Disposable d) {
                        addSubscribe(d);
                        // Set when the request starts, which the countdown completion checks.
                        isRelayLoading = true;
                    }
                });
    }

    /**
     * 接口:结束接龙
     */
    public void getEndChainService(final boolean isSysFall) {
        // firstCD is the first turn's duration in whole seconds: if firstTime was set 12.4 s ago
        // it is 12, if 45 s ago it is capped at 30, and it is 0 when no first turn was timed.
        int firstCD = 0;
        if(firstTime == 0){
            firstCD = 0;
        } else {
            firstCD = (int) ((System.currentTimeMillis() - firstTime)/1000);
            if(firstCD>30){
                firstCD = 30;
            }
            // Reset so a later end request reports 0.
            firstTime=0;
        }
        // Stops any running stage so no row or countdown fires after the ending.
        if(cutDownDisposable != null){
            cutDownDisposable.dispose(); //结束等待动画
        }
        Map<String,String> map = new HashMap<>();
        map.put("memberId",memberId);
        map.put("token",token);
        map.put("challengeNum",challengeNum);
        map.put("roundNum",roundNum);
        // The key is sent spelled as it stands.
        map.put("fristTime",firstCD+"");//首轮用时, 以秒为单位, 最多 30
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc+"SIGN_SALT_PLACEHOLDER","UTF-8");

        RetrofitClient.getInstance(mViewWR.get()).getApiService().endIdiomnChain(ensc,sign)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<EndChallengeData>() {
                    @Override
                    public void onSuccess(EndChallengeData model) {
                        // Cleared on success and failure alike, so submissions are accepted again.
                        isEndLoading = false;
                        if(mViewWR.get() != null){
                            if("0".equals(model.getReturnCode())){
                                mViewWR.get().showChanllengeEndDialog(model.getData(),isSysFall);
                                // Removes a countdown row still at the end of the list once the
                                // result dialog is shown.
                                removeCdItem(true);
                            } else {
                                mViewWR.get().chanllengeEndError();
                            }
                            mViewWR.get().sendBtnIsEndable(true);
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        LogUtil.e("respose_1",msg.toString()+"//"+msg.message+"//"+msg.code);
                        isEndLoading = false;
                        if(mViewWR.get() != null){
                            mViewWR.get().chanllengeEndError();
                            mViewWR.get().sendBtnIsEndable(true);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart(Disposable d) {
                        isEndLoading = true;
                        addSubscribe(d);
                    }
                });
    }

    /**
     *排行榜
     */
    public void getRankingService() {
        // Signed the same way as the other requests; only memberId and token are sent.
        Map<String,String> map = new HashMap<>();
        map.put("memberId",memberId);
        map.put("token",token);
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc+"SIGN_SALT_PLACEHOLDER","UTF-8");
        RetrofitClient.getInstance(mViewWR.get()).getApiService().relayChainRank(ensc,sign)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<RankingBean>() {
                    @Override
                    public void onSuccess(RankingBean model) {
                        if(mViewWR.get() != null){
                            if("0".equals(model.getReturnCode())){
                                mViewWR.get().initRankingData(model.getData());
                            } else {
                                mViewWR.get().showErrorMsg(model.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        LogUtil.e("respose_1",msg.toString()+"//"+msg.message+"//"+msg.code);
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart(Disposable d) {
                        addSubscribe(d);
                    }
                });
    }
}
