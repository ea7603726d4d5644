/*
 * Holds int codes for news channels and for list item kinds, and maps strings to them. getType
 * turns a skipType string into one of the item-kind values 1 to 5. getXinWenType turns a channel
 * tab title into a channel code from 0 to 8.
 */
package com.zalletra.utils;

public class XinWen_adapter {
    /**
     * Channel codes are 0 to 9. getXinWenType returns only 0 to 8, so youxi is never produced by
     * that method.
     */
    public final static int remen = 0;//热门

    public final static int dushu = 1;//读书

    public final static int xiezuo = 2;//写作

    public final static int siwei = 3;//思维导图

    public final static int jiating = 4;//家庭

    public final static int gaokao = 5;//高考
    public final static int keji = 6;//科技

    public final static int jiangzuo = 7;//讲座

    public final static int shehui = 8;//社会责任
    public final static int youxi = 9;




    /**
     * Item-kind codes. getType returns these same numbers as literals rather than through the
     * constants.
     */
    public final static int TYPE_putong = 2;
    public final static int type_duotu = 1;
    public final static int TYPE_shipin = 3;
    public final static int TYPE_zhibo = 4;
    public final static int TYPE_zhuanti = 5;

    public final static int rendian = 100;//热点更新

    /**
     * 新闻的类型
     * skipType
     */
    public static int getType(String skipType) {
        // null or an unrecognized skipType both return 2, the TYPE_putong value. For example,
        // "photoset" returns 1 and "live" returns 4.
        int type = 2;
        if (skipType != null) {
            if (skipType.equals("photoset")) {
                type = 1;
            } else if (skipType.equals("special")) {
                type = 5;
            } else if (skipType.equals("live")) {
                type = 4;
            } else if (skipType.equals("shipin")) {
                type = 3;
            }
        }

        return type;
    }
    /**
     * daoHangtitle must not be null, because equals is called on it directly. An unmatched title
     * falls back to 0, the same code as the first title.
     */
    public static int getXinWenType(String daoHangtitle) {
        int type = 0;
        if (daoHangtitle.equals("热门")) {
            type = 0;
        } else if (daoHangtitle.equals("读书")) {
            type = 1;
        } else if (daoHangtitle.equals("写作")) {
            type = 2;
        } else if (daoHangtitle.equals("思维导图")) {
            type = 3;
        } else if (daoHangtitle.equals("家庭")) {
            type = 4;
        } else if (daoHangtitle.equals("高考")) {
            type = 5;
        } else if (daoHangtitle.equals("科技")) {
            type = 6;
        } else if (daoHangtitle.equals("讲座")) {
            type = 7;
        } else if (daoHangtitle.equals("社会责任")) {
            type = 8;
        }

        return type;
    }



}
