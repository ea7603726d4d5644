// Stand-in for Graffiti (cn.hzw.graffiti), which no registry serves. Its editor screen is not
// here: startActivityForResult opens nothing, so no result comes back.
package cn.hzw.graffiti;

import android.app.Activity;

public class GraffitiActivity {

    public static class GraffitiParams {
        public String mImagePath;
    }

    public static void startActivityForResult(Activity activity, GraffitiParams params, int requestCode) {
    }
}
