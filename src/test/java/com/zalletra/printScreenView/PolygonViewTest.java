/*
 * Checks that getOrderedPoints numbers four corners by position, whatever order they arrive in: 0
 * top-left, 1 top-right, 2 bottom-left, 3 bottom-right. Three points on one line plus one off it
 * yield only two entries.
 */
package com.zalletra.printScreenView;

import android.app.Activity;
import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class PolygonViewTest {

    @Test
    public void cornersAreNumberedByTheirPlaceAroundTheCentre() {
        PolygonView view = new PolygonView(Robolectric.buildActivity(Activity.class).setup().get());
        // The corners are passed in a shuffled order, so the numbering cannot come from list
        // order. Screen y grows downward, so top-left has small x and small y.
        PointF br = new PointF(90, 95), tl = new PointF(5, 10), bl = new PointF(8, 92), tr = new PointF(88, 4);
        Map<Integer, PointF> ordered = view.getOrderedPoints(Arrays.asList(br, tl, bl, tr));
        assertEquals(4, ordered.size());
        // assertSame requires the very PointF objects passed in, not copies.
        assertSame(tl, ordered.get(0));
        assertSame(tr, ordered.get(1));
        assertSame(bl, ordered.get(2));
        assertSame(br, ordered.get(3));
        // three points in a row and one off it make no frame
        Map<Integer, PointF> line = view.getOrderedPoints(Arrays.asList(
                new PointF(0, 0), new PointF(50, 0), new PointF(100, 0), new PointF(50, 80)));
        // Callers cannot assume the map always has four keys.
        assertEquals(2, line.size());
    }
}
