/*
 * Builds news-list request URLs from one mutable paging value, stratPage. The first nine getters
 * call get_news_list.mo on ServiceUtilsNew.SERVICE_HOME_ADDR with stratPage as newsPublishTime.
 * getToutiao sends no dictionaryId, and the other eight send the fixed ids 402 through 409. The
 * last four build a path on an outside article-list host, using stratPage twice. Each getter reads
 * the current value, so setting stratPage and calling the getter again yields the next page's URL.
 */
package com.zalletra.utils;

public class XinWenURL {
    /**
     * Defaults to empty, so an unset instance produces URLs ending in "newsPublishTime=".
     */
    public String stratPage="";

    public String getStratPage() {
        return stratPage;
    }

    public void setStratPage(String stratPage) {
        this.stratPage = stratPage;
    }


    public String getToutiao() {
        String page = getStratPage();
        // For example, a stratPage of "" gives SERVICE_HOME_ADDR plus
        // "v1/newsInformation/get_news_list.mo?newsPublishTime=". The value is appended without
        // URL encoding.
        String toutiao = ServiceUtilsNew.SERVICE_HOME_ADDR+ "v1/newsInformation/get_news_list.mo?newsPublishTime="+page;
        return toutiao;
    }

    public String getYule() {
        String page = getStratPage();
        // Only the dictionaryId value separates this getter from the ones that follow. The
        // newsPublishTime paging works exactly as in getToutiao.
        String yule = ServiceUtilsNew.SERVICE_HOME_ADDR+ "v1/newsInformation/get_news_list.mo?dictionaryId=402&newsPublishTime="+page;
        return yule;
    }

    public String getTiyu() {
        String page = getStratPage();
        String tiyu = ServiceUtilsNew.SERVICE_HOME_ADDR+ "v1/newsInformation/get_news_list.mo?dictionaryId=403&newsPublishTime="+page;
        return tiyu;
    }

    public String getChaijing() {
        String page = getStratPage();
        String chaijing = ServiceUtilsNew.SERVICE_HOME_ADDR+ "v1/newsInformation/get_news_list.mo?dictionaryId=404&newsPublishTime="+page;
        return chaijing;
    }

    public String getKeji() {
        String page = getStratPage();
        String keji = ServiceUtilsNew.SERVICE_HOME_ADDR+ "v1/newsInformation/get_news_list.mo?dictionaryId=405&newsPublishTime="+page;
        return keji;
    }

    public String getShishang() {
        String page = getStratPage();
        String shishang = ServiceUtilsNew.SERVICE_HOME_ADDR+ "v1/newsInformation/get_news_list.mo?dictionaryId=406&newsPublishTime="+page;
        return shishang;
    }

    public String getLishi() {
        String page = getStratPage();
        String lishi = ServiceUtilsNew.SERVICE_HOME_ADDR+ "v1/newsInformation/get_news_list.mo?dictionaryId=407&newsPublishTime="+page;
        return lishi;
    }

    public String getCaipiao() {
        String page = getStratPage();
        String caipiao = ServiceUtilsNew.SERVICE_HOME_ADDR+ "v1/newsInformation/get_news_list.mo?dictionaryId=408&newsPublishTime="+page;
        return caipiao;
    }

    public String getJunshi() {
        String page = getStratPage();
        String junshi = ServiceUtilsNew.SERVICE_HOME_ADDR+ "v1/newsInformation/get_news_list.mo?dictionaryId=409&newsPublishTime="+page;
        return junshi;
    }





    public String getYouxi() {
        // These four read the field directly rather than through the getter. For example, a
        // stratPage of "0" gives a path ending in "/0-020.html".
        String youxi ="http://c.m.163.com/nc/article/list/T1348654151579/"+stratPage+"-"+stratPage+"20.html";
        return youxi;
    }

    public String getYingshi() {
        String yingshi ="http://c.m.163.com/nc/article/list/T1348648650048/"+stratPage+"-"+stratPage+"20.html";
        return yingshi;
    }

    public String getLuntan() {
        String luntan ="http://c.m.163.com/nc/article/list/T1419386592923/"+stratPage+"-"+stratPage+"20.html";
        return luntan;
    }

    public String getQiche() {
        String qiche ="http://c.m.163.com/nc/article/list/T1348654060988/"+stratPage+"-"+stratPage+"20.html";
        return qiche;
    }

}
