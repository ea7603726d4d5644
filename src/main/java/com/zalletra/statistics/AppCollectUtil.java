package com.zalletra.statistics;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计收集: holds the events not yet saved; forceSend saves them at once, whatever their number.
 */
public class AppCollectUtil {

    private static AppCollectUtil instance;
    private final List<LogBean> data = new ArrayList<>();

    public static synchronized AppCollectUtil getInstance() {
        if (instance == null) {
            instance = new AppCollectUtil();
        }
        return instance;
    }

    public void forceSend() {
        new DataSender().forceSave(new ArrayList<>(data));
        data.clear();
    }
}
