/*
 * Runs one GPUImage filter over a bitmap and returns the result. The flag picks the filter, and 32
 * is the only value with a case of its own here.
 */
package com.zalletra.utils;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

/**
 * GPUImage filters for a photographed page: filter 32 sharpens it and makes it grey.
 */
public class GPUImageUtil {

    public static Bitmap getGPUImageFromAssets(Context context, Bitmap bitmap, int filterFlag) {
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setImage(bitmap);
        gpuImage.setFilter(getFilter(filterFlag));
        return gpuImage.getBitmapWithFilterApplied();
    }

    private static GPUImageFilter getFilter(int filterFlag) {
        switch (filterFlag) {
            case 32:
                // Filters in a group run in the order they were added: the page turns grey first,
                // then is sharpened at strength 1.0.
                GPUImageFilterGroup group = new GPUImageFilterGroup();
                group.addFilter(new GPUImageGrayscaleFilter());
                group.addFilter(new GPUImageSharpenFilter(1.0f));
                return group;
            default:
                // Any other flag gets the base filter, which draws the picture unchanged.
                return new GPUImageFilter();
        }
    }
}
