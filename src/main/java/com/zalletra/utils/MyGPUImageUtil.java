/*
 * Runs a bitmap through one GPUImage filter, picked by its list number, and returns the rendered
 * result.
 */
package com.zalletra.utils;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;

/**
 * The filters of the picture editor, by their place in its list: 0 自动 (more contrast),
 * 1 原图 (unchanged), 2 黑白 (grey), 3 增亮 (brighter).
 */
public class MyGPUImageUtil {

    public static Bitmap getGPUImageFromAssets(Context context, Bitmap bitmap, int filterNum) {
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setImage(bitmap);
        gpuImage.setFilter(getFilter(filterNum));
        return gpuImage.getBitmapWithFilterApplied();
    }

    private static GPUImageFilter getFilter(int filterNum) {
        switch (filterNum) {
            case 0:
                // A GPUImage contrast of 1.0 leaves a picture unchanged, so 1.5 raises contrast by
                // half.
                return new GPUImageContrastFilter(1.5f);
            case 2:
                return new GPUImageGrayscaleFilter();
            case 3:
                // Brightness is an offset where 0 means unchanged, so 0.2 lightens the picture.
                return new GPUImageBrightnessFilter(0.2f);
            default:
                // A plain GPUImageFilter draws the picture unchanged; it serves 1 and any number
                // outside 0 to 3.
                return new GPUImageFilter();
        }
    }
}
