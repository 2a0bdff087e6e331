/*
 * Turns flings from a GestureDetector into swipe callbacks in four directions, plus a confirmed
 * single tap. A fling counts only when its main axis covers more than 300 pixels at more than 800
 * pixels per second. Vertical flings must also beat a device-dependent speed before the listener
 * is called.
 */
package com.instabug.survey.ui.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.instabug.library.Instabug;
import com.instabug.library.internal.device.InstabugDeviceProperties;
import com.instabug.library.util.InstabugSDKLogger;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    public interface SwipeListener {
        void onSwipeRight();
        void onSwipeLeft();
        void onSwipeUp();
        void onSwipeDown();
        void onSingleTap();
    }

    private final SwipeListener listener;

    public SwipeGestureListener(SwipeListener listener) {
        this.listener = listener;
    }


    /**
     * Claiming the down event tells the detector the gesture is handled from its start.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent startEvent, MotionEvent endEvent, float velocityX,float velocityY) {

        boolean ret = false;

        try {
            float diffY = endEvent.getY() - startEvent.getY();
            float diffX = endEvent.getX() - startEvent.getX();


            // The longer axis decides the direction, so a diagonal fling of 400 across and 350
            // down is treated as horizontal.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > 300 && Math.abs(velocityX) > 800) {
                    if (diffX > 0) {
                        listener.onSwipeRight();
                    } else {
                        listener.onSwipeLeft();
                    }
                    ret = true;
                }
            } else if (Math.abs(diffY) > 300 && Math.abs(velocityY) > 800) {
                if (diffY > 0) {
                    if(Math.abs(velocityY) > getSwipeThreshold()) {
                        listener.onSwipeDown();
                    }
                } else {
                    if(Math.abs(velocityY) > getSwipeThreshold()) {
                        listener.onSwipeUp();
                    }
                }

                ret = true;
            }
        } catch (Exception e) {
            InstabugSDKLogger.e(this, e.getMessage(), e);
        }


        return ret;
    }

    /**
     * Tablets accept slower vertical flings, at 3000 pixels per second against 6000 on other
     * devices.
     */
    private float getSwipeThreshold() {
        return InstabugDeviceProperties
                .isTablet(Instabug.getApplicationContext()) ?
                3000f : 6000f;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // The tap is forwarded first, and the superclass result is then returned unchanged.
        listener.onSingleTap();
        return super.onSingleTapConfirmed(e);
    }


}
