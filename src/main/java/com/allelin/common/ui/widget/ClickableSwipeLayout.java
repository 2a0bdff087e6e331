package com.allelin.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.daimajia.swipe.SwipeLayout;

/**
 * A swipe layout that still answers taps: the drag handling takes the whole touch stream, so a
 * touch that ends without moving past the touch slop is passed on as a click on this layout.
 */
public class ClickableSwipeLayout extends SwipeLayout {

    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean moved;

    public ClickableSwipeLayout(Context context) {
        this(context, null);
    }

    public ClickableSwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClickableSwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                boolean handled = super.onTouchEvent(event);
                if (!moved && isClickable()) {
                    performClick();
                }
                return handled;
            case MotionEvent.ACTION_CANCEL:
                moved = true;
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
