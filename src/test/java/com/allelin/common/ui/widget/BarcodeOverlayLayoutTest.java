package com.allelin.common.ui.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.allelin.common.ui.utils.GradientColor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BarcodeOverlayLayoutTest {

    @Test
    public void dimsAroundTheScanWindowAndFramesItInTheGivenColour() {
        BarcodeOverlayLayout overlay = new BarcodeOverlayLayout(RuntimeEnvironment.getApplication());
        overlay.setColor(new GradientColor(Color.RED));
        overlay.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        overlay.layout(0, 0, 400, 200);
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        overlay.draw(new Canvas(bitmap));

        // The window is 320 wide and 160 high, centred: left edge at x = 40.
        assertEquals(0x80, Color.alpha(bitmap.getPixel(5, 5)));
        assertEquals(Color.RED, bitmap.getPixel(40, 100));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(200, 100));
    }
}
