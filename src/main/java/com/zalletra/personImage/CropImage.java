package com.zalletra.personImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crop helper of the photo-calibration screens: holds the picture shown in a CropImageView,
 * turns it (on a worker thread, with the screen's progress shown meanwhile), cuts out the
 * frame's part and saves a picture as a JPEG file.
 */
public class CropImage {
    /** The calibration screens' handler messages that show and remove their progress bar. */
    private static final int SHOW_PROGRESS = 2000;
    private static final int REMOVE_PROGRESS = 2001;

    private final Context mContext;
    private final CropImageView mCropImageView;
    private final Handler mHandler;
    private Bitmap mBitmap;

    public CropImage(Context context, CropImageView cropImageView, Handler handler) {
        mContext = context;
        mCropImageView = cropImageView;
        mHandler = handler;
    }

    /** Takes bm as the picture, with the frame around all of it (nothing cut off). */
    public void cropCancel(Bitmap bm) {
        mBitmap = bm;
        mCropImageView.setImageBitmapResetBase(bm, true);
    }

    /** Turns the picture clockwise by degrees and shows it with a whole-picture frame. */
    public void startRotate(final float degrees) {
        if (mBitmap == null) {
            return;
        }
        final Bitmap source = mBitmap;
        mHandler.sendEmptyMessage(SHOW_PROGRESS);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Matrix m = new Matrix();
                m.setRotate(degrees);
                final Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        cropCancel(rotated);
                        mHandler.sendEmptyMessage(REMOVE_PROGRESS);
                    }
                });
            }
        }).start();
    }

    /** The part of the picture inside the frame; null without a picture. */
    public Bitmap cropAndSave() {
        if (mBitmap == null) {
            return null;
        }
        RectF r = mCropImageView.getCropRect();
        if (r == null) {
            return mBitmap;
        }
        int left = Math.max(0, Math.round(r.left));
        int top = Math.max(0, Math.round(r.top));
        int width = Math.min(mBitmap.getWidth() - left, Math.round(r.width()));
        int height = Math.min(mBitmap.getHeight() - top, Math.round(r.height()));
        if (width <= 0 || height <= 0) {
            return null;
        }
        return Bitmap.createBitmap(mBitmap, left, top, width, height);
    }

    /** Writes b as a JPEG into the app's files and returns its path; null if b is null or writing fails. */
    public String saveToLocal(Bitmap b) {
        if (b == null) {
            return null;
        }
        File dir = mContext.getExternalFilesDir(null);
        if (dir == null) {
            dir = mContext.getFilesDir();
        }
        File file = new File(dir, "calibrate_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!b.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                return null;
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
