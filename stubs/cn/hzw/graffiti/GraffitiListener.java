// Stand-in for Graffiti (cn.hzw.graffiti), which no registry serves: the events of a GraffitiView.
package cn.hzw.graffiti;

import android.graphics.Bitmap;

public interface GraffitiListener {

    void onSaved(Bitmap bitmap, Bitmap bitmapEraser);

    void onError(int errorCode, String msg);

    void onReady();

    void onSelectedText(boolean selected);

    void onEditText(boolean selected, String text);
}
