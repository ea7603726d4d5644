// Stand-in for GalleryFinal (cn.finalteam.galleryfinal), which no registry serves. Its gallery and
// camera screens are not here: every request ends in onHanlderFailure on the main thread, so no
// photo is picked.
package cn.finalteam.galleryfinal;

import android.os.Handler;
import android.os.Looper;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

public class GalleryFinal {

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        unavailable(requestCode, callback);
    }

    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        unavailable(requestCode, callback);
    }

    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        unavailable(requestCode, callback);
    }

    private static void unavailable(final int requestCode, final OnHanlderResultCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onHanlderFailure(requestCode, "Gallery is not available");
            }
        });
    }
}
