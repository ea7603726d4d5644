package com.zalletra.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;

import com.zalletra.controller.GreenDaoManager;
import com.zalletra.greenDaoDb.DailyDownloadFileGd;
import com.zalletra.greenDaoDb.DailyDownloadFileGdDao;
import com.zalletra.greenDaoDb.DailyDownloadOneDayFileGd;
import com.zalletra.greenDaoDb.DailyDownloadOneDayFileGdDao;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * 文件工具: the app's folders on external storage, saving and scaling pictures, deleting files.
 */
public class FileUtil {

    private static final String ROOT = Environment.getExternalStorageDirectory() + "/Zalletra";
    /** Pictures made while editing or uploading; deleteSDFile(context, null) clears it. */
    private static final String IMAGE_DIR = ROOT + "/images";
    /** Pictures the user saves, shown in the gallery. */
    private static final String SAVE_DIR = ROOT + "/save";

    /** The voice recording folder, created if missing. */
    public static String initPath() {
        File dir = new File(ROOT + "/voice");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** Saves bitmap as a JPEG in the picture cache; returns its path, or "" on failure. */
    public static String saveBitmap(Bitmap bitmap) {
        return saveBitmap(bitmap, IMAGE_DIR, System.currentTimeMillis() + ".jpg");
    }

    /** As saveBitmap(bitmap), the file name carrying num. */
    public static String saveBitmap(Bitmap bitmap, int num) {
        return saveBitmap(bitmap, IMAGE_DIR, System.currentTimeMillis() + "_" + num + ".jpg");
    }

    /** Saves bitmap to the user's picture folder and tells the gallery about it. */
    public static void saveBitmap(Context context, Bitmap bitmap) {
        String path = saveBitmap(bitmap, SAVE_DIR, System.currentTimeMillis() + ".jpg");
        if (path.length() > 0) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        }
    }

    private static String saveBitmap(Bitmap bitmap, String dirPath, String name) {
        if (bitmap == null) {
            return "";
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, name);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Downloads the picture at url into the user's picture folder; then posts to handler if given
     * and the picture decoded.
     */
    public static void downFile(final Context context, final String url, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    InputStream in = conn.getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    saveBitmap(context, bitmap);
                    if (handler != null && bitmap != null) {
                        handler.sendEmptyMessage(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Fetches the picture at address on the calling thread, decoded as RGB_565; null when the
     * server does not answer 200 or the body is no picture. The connection is closed either way.
     */
    public static Bitmap downloadBitmap(String address) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
        try {
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.connect();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream is = conn.getInputStream();
            try {
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inPreferredConfig = Bitmap.Config.RGB_565;
                opt.inPurgeable = true;
                opt.inInputShareable = true;
                return BitmapFactory.decodeStream(is, null, opt);
            } finally {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } finally {
            conn.disconnect();
        }
    }

    /** Deletes the files in dirPath (the picture cache when null). */
    public static void deleteSDFile(Context context, String dirPath) {
        File dir = new File(dirPath == null ? IMAGE_DIR : dirPath);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile()) {
                    f.delete();
                }
            }
        }
    }

    public static void delFile(String path) {
        if (path != null) {
            File file = new File(path);
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    /** Deletes the downloaded files of these days and their rows. */
    public static void delDailyListData(List<DailyDownloadFileGd> list) {
        DailyDownloadFileGdDao dayDao = GreenDaoManager.getInstance().getSession().getDailyDownloadFileGdDao();
        DailyDownloadOneDayFileGdDao fileDao = GreenDaoManager.getInstance().getSession().getDailyDownloadOneDayFileGdDao();
        for (DailyDownloadFileGd day : list) {
            List<DailyDownloadOneDayFileGd> files = fileDao.queryBuilder()
                    .where(DailyDownloadOneDayFileGdDao.Properties.UiId.eq(day.getUiId())).build().list();
            for (DailyDownloadOneDayFileGd f : files) {
                delFile(f.getFilePath());
            }
            fileDao.deleteInTx(files);
            dayDao.delete(day);
        }
    }

    /** The picture at path, sampled down so it is about width x height or smaller. */
    public static Bitmap compressBySize(String path, int width, int height) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int wRatio = (int) Math.ceil(opts.outWidth / (float) width);
        int hRatio = (int) Math.ceil(opts.outHeight / (float) height);
        opts.inSampleSize = Math.max(1, Math.max(wRatio, hRatio));
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, opts);
    }

    /** The scale that fits bitmap within maxHeight x maxWidth (at most 1). */
    public static float getBitmapRatio(Bitmap bitmap, int maxHeight, int maxWidth) {
        float ratio = Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight());
        return Math.min(1f, ratio);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float ratio) {
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
