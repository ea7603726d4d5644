/*
 * Java side of a native perspective-correction library. The constructor calls native_start, the
 * caller fills four source and four destination corners, and the native methods work on image
 * files by path. getBounds returns the array that makePoint fills.
 */
package org.opencv.perspect.transform;

import android.graphics.PointF;

public class PerspectHelper {
    static {
        // The shared C++ runtime loads first, then OpenCV, then the library holding these native
        // methods.
        System.loadLibrary("gnustl_shared");
        System.loadLibrary("opencv_java");
        System.loadLibrary("perspect_image");
    }
    private static final int SRC_MAX_DIEMENSION = 4;
    private static final int DST_MAX_DIEMENSION = 4;
    /**
     * Slots 0-3 hold the source corners and slots 4-7 the destination corners, each group ordered
     * top-left, top-right, bottom-left, bottom-right.
     */
    private float[] xArray = null;
    private float[] yArray = null;
    private PointF[] boundsArray = null;

    public native boolean perspectProcess(String input, String output);
    public native boolean perspectProcessEx(String input, String output);
    public native boolean detectBounds(String input);
    public native boolean scan(String input, String output);

    private native void native_start();

    public PerspectHelper() {
        this.xArray = new float[8];
        this.yArray = new float[8];
        this.boundsArray = new PointF[4];

        native_start();
    }
    //建议莫于4 的点,x后时四个为目标点，完成坐标变换, x先左上 右上 左下 右下
    public void setTouchPointF(int index, PointF p) {
        if (index < SRC_MAX_DIEMENSION) {
            this.xArray[index] = p.x;
            this.yArray[index] = p.y;
        }
    }

    /**
     * Index i is stored at slot i + 4; indexes of 4 or more are ignored, as in setTouchPointF.
     */
    public void setDestPointF(int index, PointF p) {
        if (index < DST_MAX_DIEMENSION) {
            this.xArray[index + DST_MAX_DIEMENSION] = p.x;
            this.yArray[index + DST_MAX_DIEMENSION] = p.y;
        }
    }

    private void makePoint(int index, int x, int y) {
        if(index < DST_MAX_DIEMENSION)
            boundsArray[index] = new PointF(x, y);

    }

    /**
     * Returns the internal array itself, not a copy; its slots stay null until makePoint fills
     * them.
     */
    public PointF[] getBounds() {
        return boundsArray;
    }


}
