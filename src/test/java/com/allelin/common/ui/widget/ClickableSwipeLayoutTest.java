package com.allelin.common.ui.widget;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ClickableSwipeLayoutTest {

    @Test
    public void aTapClicksTheLayoutButADragDoesNot() {
        ClickableSwipeLayout layout = new ClickableSwipeLayout(RuntimeEnvironment.getApplication());
        layout.addView(new View(layout.getContext()), new FrameLayout.LayoutParams(100, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.addView(new View(layout.getContext()), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 400, 80);
        AtomicInteger clicks = new AtomicInteger();
        layout.setOnClickListener(v -> clicks.incrementAndGet());

        touch(layout, MotionEvent.ACTION_DOWN, 200);
        touch(layout, MotionEvent.ACTION_UP, 201);
        assertEquals(1, clicks.get());

        touch(layout, MotionEvent.ACTION_DOWN, 300);
        touch(layout, MotionEvent.ACTION_MOVE, 200);
        touch(layout, MotionEvent.ACTION_UP, 150);
        assertEquals(1, clicks.get());
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 40, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
