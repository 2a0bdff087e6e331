package com.daimajia.swipe;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SwipeLayoutTest {

    @Test
    public void opensToRevealTheBottomViewAndClosesAgain() {
        SwipeLayout layout = new SwipeLayout(RuntimeEnvironment.getApplication());
        View bottom = new View(layout.getContext());
        View surface = new View(layout.getContext());
        layout.addView(bottom, new FrameLayout.LayoutParams(100, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.addView(surface, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 400, 80);
        List<String> events = new ArrayList<>();
        layout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override public void onStartOpen(SwipeLayout l) { events.add("startOpen"); }
            @Override public void onOpen(SwipeLayout l) { events.add("open"); }
            @Override public void onStartClose(SwipeLayout l) { events.add("startClose"); }
            @Override public void onClose(SwipeLayout l) { events.add("close"); }
            @Override public void onUpdate(SwipeLayout l, int left, int top) { }
            @Override public void onHandRelease(SwipeLayout l, float xvel, float yvel) { }
        });

        layout.open(false);
        assertEquals(SwipeLayout.Status.Open, layout.getOpenStatus());
        assertEquals(-100, surface.getLeft());
        assertEquals(300, bottom.getLeft());

        layout.close(false);
        assertEquals(SwipeLayout.Status.Close, layout.getOpenStatus());
        assertEquals(0, surface.getLeft());
        assertEquals(List.of("startOpen", "open", "startClose", "close"), events);
    }
}
