/*
 * Checks that CropImage cuts a bitmap to the crop rectangle of a CropImageView and writes the
 * result to a file. A bitmap given through cropCancel is first framed whole. Once the view's crop
 * rectangle is changed, the next cropAndSave returns just that region. saveToLocal then returns
 * the path of a non-empty file.
 */
package com.zalletra.personImage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import org.junit.Test;

import java.io.File;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CropImageTest {

    @Test
    public void cutsOutTheFramedPartAndSavesItAsAFile() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CropImageView view = new CropImageView(activity);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        // Gives the view a fixed 400x400 size, as a parent would on screen, before any cropping.
        view.layout(0, 0, 400, 400);
        CropImage crop = new CropImage(activity, view, new Handler());
        crop.cropCancel(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        assertEquals(200, crop.cropAndSave().getWidth());   // a new picture is framed whole

        // Editing the rectangle returned by getCropRect changes the next crop, so the view hands
        // out its live rectangle. The region from (20,10) to (120,60) is 100 wide and 50 tall.
        view.getCropRect().set(20, 10, 120, 60);
        Bitmap part = crop.cropAndSave();
        assertEquals(100, part.getWidth());
        assertEquals(50, part.getHeight());
        String path = crop.saveToLocal(part);
        assertNotNull(path);
        assertTrue(new File(path).length() > 0);
    }
}
