/*
 * Holds one tracked user action: a numeric timestamp and ten string fields. Every string defaults
 * to "", so an unset field serializes and prints as empty rather than null. DataSender stores
 * lists of these as JSON through Gson and rebuilds them from JSON. Gson maps by field name by
 * default, so renaming a field would leave that value empty when older cached JSON is read back.
 * The getters feed DataSender's line builder in a fixed field order, so the file columns follow
 * that order rather than the declaration order here.
 */
package com.zalletra.statistics;

import java.io.Serializable;

public class LogBean implements Serializable {
    /**
     * 时间戳
     **/
    private long date;
    /**
     * 用户id
     **/
    private String member_id = "";
    /**
     * 登录标志
     **/
    private String seeeionkey = "";
    /**
     * 游客标志
     **/
    private String ngxUid = "";
    /**
     * 系统信息
     **/
    private String user_agent = "";
    /**
     * 当前埋点页面的代码
     **/
    private String page_id = "";
    /**
     * 行为类型
     **/
    private String bhv_type = "";
    /**
     * 当前行为描述
     **/
    private String bhv_name = "";
    /**
     * 当前行为的id
     **/
    private String btn_id = "";
    /**
     * 网络状态
     **/
    private String net = "";
    /**
     * 请求结果
     **/
    private String res = "";

    /**
     * An unset timestamp stays 0 and is written to the file line as "0".
     */
    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getSeeeionkey() {
        return seeeionkey;
    }

    public void setSeeeionkey(String seeeionkey) {
        this.seeeionkey = seeeionkey;
    }

    public String getNgxUid() {
        return ngxUid;
    }

    public void setNgxUid(String ngxUid) {
        this.ngxUid = ngxUid;
    }

    public String getUser_agent() {
        return user_agent;
    }

    public void setUser_agent(String user_agent) {
        this.user_agent = user_agent;
    }

    public String getPage_id() {
        return page_id;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public String getBhv_type() {
        return bhv_type;
    }

    public void setBhv_type(String bhv_type) {
        this.bhv_type = bhv_type;
    }

    public String getBhv_name() {
        return bhv_name;
    }

    public void setBhv_name(String bhv_name) {
        this.bhv_name = bhv_name;
    }

    public String getBtn_id() {
        return btn_id;
    }

    public void setBtn_id(String btn_id) {
        this.btn_id = btn_id;
    }

    public String getNet() {
        return net;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public String getRes() {
        return res;
    }

    /**
     * Setters accept null, which replaces the "" default and is later printed as the text "null".
     */
    public void setRes(String res) {
        this.res = res;
    }
}
