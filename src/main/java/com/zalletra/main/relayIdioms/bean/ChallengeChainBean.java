/*
 * Holds one step of an idiom-chain challenge as a plain mutable holder. Callers fill it with
 * setters and read it back with getters; nothing is checked or derived.
 */
package com.zalletra.main.relayIdioms.bean;

public class ChallengeChainBean {
    String challengeNum;
    String pinyinE;
    String roundNum;
    String  content;
    String chainTips;
    /**
     * The fields have no access modifier, so code in this package can read and write them
     * directly, not only through the accessors.
     */
    int type;
    /**
     * Primitive fields default to 0 when never set, unlike the String fields, which stay null.
     */
    long cdTime;
    long sysCD;

    public long getSysCD() {
        return sysCD;
    }

    public void setSysCD(long sysCD) {
        this.sysCD = sysCD;
    }

    public long getCdTime() {
        return cdTime;
    }

    public void setCdTime(long cdTime) {
        this.cdTime = cdTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getChallengeNum() {
        return challengeNum;
    }

    public void setChallengeNum(String challengeNum) {
        this.challengeNum = challengeNum;
    }

    public String getPinyinE() {
        return pinyinE;
    }

    public void setPinyinE(String pinyinE) {
        this.pinyinE = pinyinE;
    }

    public String getRoundNum() {
        return roundNum;
    }

    public void setRoundNum(String roundNum) {
        this.roundNum = roundNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getChainTips() {
        return chainTips;
    }

    public void setChainTips(String chainTips) {
        this.chainTips = chainTips;
    }
}
