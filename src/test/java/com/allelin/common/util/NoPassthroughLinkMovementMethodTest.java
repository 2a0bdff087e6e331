package com.allelin.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NoPassthroughLinkMovementMethodTest {

    @Test
    public void aTapOnTheLinkOpensItAndATapElsewhereIsLeftToTheView() {
        int[] linkClicks = {0};
        SpannableString text = new SpannableString("Terms apply to this offer");
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                linkClicks[0]++;
            }
        }, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        NoPassthroughLinkMovementMethod method = new NoPassthroughLinkMovementMethod();
        view.setMovementMethod(method);
        view.setText(text);
        view.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 2000, 200);
        Spannable shown = (Spannable) view.getText();

        assertTrue(method.onTouchEvent(view, shown, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 5, 0)));
        assertTrue(method.onTouchEvent(view, shown, MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 5, 0)));
        assertEquals(1, linkClicks[0]);

        assertFalse(method.onTouchEvent(view, shown, MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 1900, 5, 0)));
        assertEquals(1, linkClicks[0]);
    }
}
