package com.allelin.common.util;

/**
 * A touch on the screen, reduced to what the screens need: how many fingers.
 */
public class IMotionEvent {

    private final int pointerCount;

    private IMotionEvent(int pointerCount) {
        this.pointerCount = pointerCount;
    }

    public static IMotionEvent from(int pointerCount) {
        return new IMotionEvent(pointerCount);
    }

    public int getPointerCount() {
        return pointerCount;
    }
}
