package com.zalletra.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: plays Android's part. Serves the backend from the folder named by -Dbackend
 * (default: the example folder), launches the manifest's launcher activity, follows the screens it
 * opens until it stays on one, then prints that screen's name and texts and writes its picture to
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String folder = System.getProperty("backend");
        File backend = folder == null || folder.isEmpty() || folder.startsWith("${")
                ? Backend.exampleFolder() : new File(folder);
        MockWebServer server = Backend.serve(backend);
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
            Intent intent = launch.setClassName(launch.getPackage(), found.get(0).activityInfo.name);
            Activity screen = null;
            while (intent != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                screen = Robolectric.buildActivity(cls, intent).setup().get();
                final Activity current = screen;
                intent = Looping.until(() -> shadowOf(current).peekNextStartedActivity() != null)
                        ? shadowOf(current).getNextStartedActivity() : null;
            }
            View root = screen.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            Looping.texts(root, texts);
            System.out.println("Screen: " + screen.getClass().getName());
            for (String text : texts) {
                System.out.println("  " + text);
            }
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            FileOutputStream out = new FileOutputStream(png);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            System.out.println("Picture: " + png.getAbsolutePath());
        } finally {
            server.shutdown();
        }
    }
}
