// Stand-in for the Androids utilities (cn.forward.androids), which no registry serves: logging.
package cn.forward.androids.utils;

import android.util.Log;

public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
