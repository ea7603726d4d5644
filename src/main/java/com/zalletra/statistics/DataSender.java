/*
 * Buffers analytics records as one JSON list in shared preferences and turns that buffer into a
 * text file once it holds enough records. save appends a batch to the stored list, then writeLog
 * re-reads it and flushes only at 50 or more records; forceSave merges the batch with the buffer
 * and flushes whatever it has. Both flush paths render each record as one "&&"-separated line,
 * write the file to the statistics cache directory, remove the preference key and post a sticky
 * "statistics" event. The constructor must run before any flush, because it sets the static
 * cachePath the file is written to.
 */
package com.zalletra.statistics;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.controller.UApplications;
import com.zalletra.statistics.util.IOUtils;
import com.zalletra.statistics.util.PrefsUtils;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DataSender {

    /**
     * The single preference entry holding every pending record as a JSON array.
     */
    private final static String KEY = "statistics_key";
    /**
     * Flush threshold: a buffer of 50 or more records is written out.
     */
    private final static int NUM = 50;
    public static final String fileName = "file.txt";
    /**
     * Static, so every instance shares it; each constructor call overwrites it.
     */
    public static String cachePath;
    private Context context = UApplications.applicationContext;

    public DataSender() {
        cachePath = crashLogDir(context);
    }

    public void save(List<LogBean> array) {
        try {
            // A null or empty batch returns before preferences are touched, so no flush check runs
            // either.
            if (array == null || array.size() <= 0) {
                return;
            }
            try {
                String json = PrefsUtils.read(context, KEY, "");
                if (!TextUtils.isEmpty(json)) {
                    // Merging keeps earlier records: with 30 stored and 25 new, 55 are stored and
                    // writeLog then flushes them.
                    List<LogBean> cacheData = new Gson().fromJson(json, new TypeToken<List<LogBean>>() {
                    }.getType());
                    cacheData.addAll(array);
                    PrefsUtils.write(context, KEY, new Gson().toJson(cacheData));
                } else {
                    PrefsUtils.write(context, KEY, new Gson().toJson(array));
                }
                Log.d("statistics", "存储到缓存");
            } catch (Exception e) {
                e.printStackTrace();
            }
            writeLog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins 11 fields in fixed order with "&&" and ends with CRLF; a null string field is printed
     * as the text "null".
     */
    private String getLine(LogBean bean) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder
                .append(bean.getDate() + "&&")
                .append(bean.getMember_id() + "&&")
                .append(bean.getSeeeionkey() + "&&")
                .append(bean.getNgxUid() + "&&")
                .append(bean.getUser_agent() + "&&")
                .append(bean.getPage_id() + "&&")
                .append(bean.getBhv_type() + "&&")
                .append(bean.getBhv_name() + "&&")
                .append(bean.getBtn_id() + "&&")
                .append(bean.getNet() + "&&")
                .append(bean.getRes() + "\r\n");
        return stringBuilder.toString();
    }

    /**
     * 强制保存到本地
     */
    public void forceSave(List<LogBean> array) {
        // Unlike save, the merged list is not written back to preferences first; it goes straight
        // to the file. Only a JSON parse error is caught here.
        try {
            if (array == null || array.size() <= 0) {
                return;
            }
            String json = PrefsUtils.read(context, KEY, "");
            if (!TextUtils.isEmpty(json)) {
                List<LogBean> cacheData = new Gson().fromJson(json, new TypeToken<List<LogBean>>() {
                }.getType());
                cacheData.addAll(array);
                forceSaveLocal(cacheData);
            } else {
                forceSaveLocal(array);
            }
            Log.d("statistics", "强制执行提交");
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-reads the buffer instead of using the incoming batch, so the count includes records from
     * earlier calls.
     */
    private void writeLog() {
        try {
            String json = PrefsUtils.read(context, KEY, "");
            if (!TextUtils.isEmpty(json)) {
                List<LogBean> cacheData = new Gson().fromJson(json, new TypeToken<List<LogBean>>() {
                }.getType());
                if (cacheData != null) {
                    // With fewer than 50, records stay in preferences for a later call.
                    if (cacheData.size() >= NUM) {
                        Log.d("statistics", "执行写入");
                        saveLocal(cacheData);
                    } else {
                        Log.d("statistics", "数量不够，拒绝执行写入" + cacheData.size());
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 强制保存到本地
     */
    private void forceSaveLocal(List<LogBean> cacheData) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            // An empty list writes nothing and leaves the preference key in place.
            if (cacheData != null && cacheData.size() > 0) {
                for (LogBean bean : cacheData) {
                    stringBuilder.append(getLine(bean));
                }
                IOUtils.writeTxtToFile(stringBuilder.toString(), cachePath, fileName);
                Log.d("statistics", "写入到文件，数量：" + cacheData.size());
                // The key is removed only after the file write returns; if writing throws, the
                // catch skips this and the records stay buffered.
                PrefsUtils.remove(context, KEY);
                Log.d("statistics", "文件上传");
                MessageEvent msgevent = new MessageEvent("statistics");
                // Sticky, so a subscriber that registers after this post still receives the latest
                // event.
                EventBus.getDefault().postSticky(msgevent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存到本地
     */
    private void saveLocal(List<LogBean> cacheData) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            // Repeats the threshold check, so a call with fewer than 50 records does nothing.
            if (cacheData != null && cacheData.size() >= NUM) {
                for (LogBean bean : cacheData) {
                    stringBuilder.append(getLine(bean));
                }
                IOUtils.writeTxtToFile(stringBuilder.toString(), cachePath, fileName);
                Log.d("statistics", "写入到文件,数量：" + cacheData.size());
                PrefsUtils.remove(context, KEY);
                Log.d("statistics", "文件上传");
                MessageEvent msgevent = new MessageEvent("statistics");
                EventBus.getDefault().postSticky(msgevent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //外部存储可用时取外部缓存目录，否则取内部缓存目录，再拼上 statistics 子目录
    public static String crashLogDir(Context context) {
        String cacheDir;
        // External cache is also chosen when external storage is not removable, even if it is not
        // mounted.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cacheDir = context.getExternalCacheDir().getPath();//取外部缓存路径
        } else {
            cacheDir = context.getCacheDir().getPath();
        }
        // The trailing separator lets callers append a file name directly, e.g.
        // ".../cache/statistics/file.txt".
        cacheDir = cacheDir + File.separator + "statistics" + File.separator;
        return cacheDir;
    }
}
