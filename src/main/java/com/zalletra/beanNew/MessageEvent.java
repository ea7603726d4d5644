/*
 * Carries one event's data: a message given at construction plus optional strings, positions, a
 * flag, an untyped object and a ResUpWorkResultBean.DataBean. With only the one-argument
 * constructor, every instance starts with a message, which may be null and can be replaced through
 * setMessage. All other fields stay at their defaults (null, 0 or false) until set, so a receiver
 * can rely only on the fields its sender filled.
 */
package com.zalletra.beanNew;

public class MessageEvent {


    /**
     * dataBean has package access, unlike the private fields, so classes in com.zalletra.beanNew
     * can read or replace it without the accessors.
     */
    ResUpWorkResultBean.DataBean dataBean;
    private String message;
    private String moudle;

    private String shareTile;
    private String shareImg;
    /**
     * pos, secondPos and peopleNum are ints starting at 0, so an unset position reads the same as
     * index 0.
     */
    private int pos;
    private int secondPos;
    private int peopleNum;
    /**
     * success is a string kept apart from the boolean isError; nothing links them, so both may be
     * set at once.
     */
    private String success;
    /**
     * posIndex is a string separate from the int pos, and nothing keeps the two in step.
     */
    private String posIndex;
    private String typeTag;
    private String msgId;
    private boolean isError;
    /**
     * Typed as Object, so a receiver must cast it to whatever the sender stored; a wrong cast
     * fails with ClassCastException at the receiver.
     */
    private Object object;

    public ResUpWorkResultBean.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(ResUpWorkResultBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public String getTypeTag() {
        return typeTag;
    }

    public void setTypeTag(String typeTag) {
        this.typeTag = typeTag;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public boolean isError() {
        return isError;
    }

    public void setError(boolean error) {
        isError = error;
    }

    public String getMoudle() {
        return moudle;
    }

    public void setMoudle(String moudle) {
        this.moudle = moudle;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getShareTile() {
        return shareTile;
    }

    public void setShareTile(String shareTile) {
        this.shareTile = shareTile;
    }

    public String getPosIndex() {
        return posIndex;
    }

    public void setPosIndex(String posIndex) {
        this.posIndex = posIndex;
    }

    /**
     * Because this constructor is declared, Java supplies no no-argument one, so new
     * MessageEvent() does not compile.
     */
    public MessageEvent(String message) {
        this.message = message;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }

    public int getSecondPos() {
        return secondPos;
    }

    public void setSecondPos(int secondPos) {
        this.secondPos = secondPos;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
