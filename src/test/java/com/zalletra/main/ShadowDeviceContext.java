package com.zalletra.main;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

import java.io.File;

/** The device's part: an app's external files folder is .../Android/data/<package>/files (Robolectric leaves off "files"). */
@Implements(className = "android.app.ContextImpl")
public class ShadowDeviceContext extends ShadowContextImpl {
    @Implementation
    protected File getExternalFilesDir(String type) {
        File dir = new File(super.getExternalFilesDir(null), type == null ? "files" : "files/" + type);
        dir.mkdirs();
        return dir;
    }
}
