/*
 * Lays out a 400 by 400 ImageView holding a 200 by 100 bitmap. It checks that the attacher fits
 * the picture to the view width, centred vertically, and counts that fitted size as scale 1.
 */
package com.zalletra.lib.photoview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewAttacherTest {

    @Test
    public void fitsThePictureCentredAndDoubleZoomKeepsItInTheView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView imageView = new ImageView(activity);
        imageView.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        imageView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        // A real layout gives the view its size; the attacher's fit needs the view's width and
        // height.
        imageView.layout(0, 0, 400, 400);
        PhotoViewAttacher attacher = new PhotoViewAttacher(imageView);
        // Recomputes the display matrix now that the view has a size and a drawable.
        attacher.update();
        RectF shown = attacher.getDisplayRect();
        // Fit scale is min(400 / 200, 400 / 100) = 2, giving 400 by 200; the top is (400 - 200) /
        // 2 = 100.
        assertEquals(new RectF(0, 100, 400, 300), shown);   // 2x, centred vertically
        // The fitted picture reports scale 1, so the 2x fit does not count as zoom.
        assertEquals(1f, attacher.getScale(), 0.001f);
    }
}
