package com.allelin.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BitmapsTest {

    @Test
    public void blurSoftensAnEdgeAndKeepsFlatAreas() {
        Bitmap source = Bitmap.createBitmap(20, 4, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 20; x++) {
            for (int y = 0; y < 4; y++) {
                source.setPixel(x, y, x < 10 ? Color.BLACK : Color.WHITE);
            }
        }

        Bitmap blurred = Bitmaps.blur(RuntimeEnvironment.getApplication(), source, 2);

        assertEquals(Color.BLACK, blurred.getPixel(0, 1));
        assertEquals(Color.WHITE, blurred.getPixel(19, 1));
        int edge = Color.red(blurred.getPixel(10, 1));
        assertTrue("edge " + edge, edge > 0 && edge < 255);
        assertEquals(255, Color.alpha(blurred.getPixel(10, 1)));
    }
}
