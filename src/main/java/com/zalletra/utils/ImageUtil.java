/*
 * Loads pictures into image views. A drawable resource is decoded into a bitmap. The head picture
 * comes either from the stored path, through the shared image loader, or from a grey placeholder
 * decoded the same way.
 */
package com.zalletra.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.main.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * 图片工具
 */
public class ImageUtil {

    /** A drawable resource decoded as RGB_565 (half the memory of ARGB_8888). */
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        // openRawResource gives the resource's raw bytes, so decodeStream applies the options
        // itself. The stream is closed in finally even when decoding throws.
        InputStream is = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** The user's head picture ("tupianlujin"), or the grey placeholder when none is stored. */
    public static void setHeadPic(Context context, ImageView imageView) {
        String path = StoreUtils.getProperty(context, "tupianlujin");
        // StoreUtils returns "" for an unset key, so the empty check is what picks the
        // placeholder.
        if (path != null && !path.equals("")) {
            ImageLoader.getInstance().displayImage(path, imageView);
        } else {
            imageView.setImageBitmap(readBitMap(context, R.drawable.tu_zhanweitu_houzi_gray));
        }
    }
}
