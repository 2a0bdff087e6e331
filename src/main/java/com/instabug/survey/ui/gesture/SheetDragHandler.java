/*
 * Turns raw touch events on the survey sheet into live height changes and expand or dismiss
 * decisions. Every piece of drag state is static, so only one sheet can be tracked at a time, and
 * callers clear it with reset. On a down event the start point is recorded. Move events shrink or
 * grow the frame by the vertical distance moved and check the height against the starting height.
 * On the up event the handler then either fires a callback or animates the frame back to its
 * starting height.
 */
package com.instabug.survey.ui.gesture;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Handles drag gestures on the survey dialog by resizing an ancestor view
 * (the direct parent, or the fourth ancestor) and reporting expand or
 * dismiss through a callback.
 */
public class SheetDragHandler {

    public interface DragCallback {
        void onExpand();
        void onDismiss();
    }

    /**
     * Screen Y of the previous event; -1 means no gesture has been recorded since the last reset.
     */
    private static float lastRawY = -1;
    /**
     * Height of the frame when the drag began; -1 means it is captured again on the next event.
     */
    private static int originalHeight = -1;
    /**
     * Set once a dismiss or tap-expand has fired, so the release logic does not also animate or
     * fire again.
     */
    private static boolean dismissed;

    private static float downX;
    private static float downY;
    /**
     * Largest movement in pixels, on each axis, that still counts as a tap.
     */
    private static int touchSlop = 5;

    private static DragCallback callback;

    public static void handleTouch(View view, MotionEvent event, boolean bottomSheetFrame, boolean shouldExpand, DragCallback callback) {

        if (SheetDragHandler.callback == null) {
            SheetDragHandler.callback = callback;
        }

        // The bottom-sheet layout resizes the touched view's parent, while other layouts resize
        // the view four levels up.
        View mainFrame = bottomSheetFrame ? (View) view.getParent() : (View) view.getParent().getParent().getParent().getParent();

        ViewGroup.LayoutParams mainParams = mainFrame.getLayoutParams();

        if (originalHeight == -1) {
            originalHeight = mainParams.height;
        }

        switch (event.getActionMasked()) {

            // Local coordinates feed the tap test on release, and the raw Y is the base for the
            // height changes that follow.
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastRawY = event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:

                // The finger moving down (raw Y growing) shrinks the frame by the distance moved;
                // moving up grows it back, but only while it is below the starting height.
                if (shouldExpand) {
                    if (lastRawY < event.getRawY() ) {
                        mainParams.height = (int) (mainParams.height - (event.getRawY() - lastRawY));

                        mainFrame.setLayoutParams(mainParams);
                        lastRawY = event.getRawY();
                    } else if (lastRawY > event.getRawY() ) {
                        if (mainParams.height < originalHeight) {
                            mainParams.height = (int) (mainParams.height + (lastRawY - event.getRawY()));
                            mainFrame.setLayoutParams(mainParams);
                            lastRawY = event.getRawY();
                        }
                    }
                } else if (bottomSheetFrame) {
                    // The bottom sheet may grow past its starting height, which is what lets an
                    // upward drag reach the expand ratio.
                    if (lastRawY < event.getRawY() ) {
                        mainParams.height = (int) (mainParams.height - (event.getRawY() - lastRawY));
                        mainFrame.setLayoutParams(mainParams);
                        lastRawY = event.getRawY();
                    } else if (lastRawY > event.getRawY() ) {
                        mainParams.height = (int) (mainParams.height + (lastRawY - event.getRawY()));
                        mainFrame.setLayoutParams(mainParams);
                        lastRawY = event.getRawY();
                    }
                } else {
                    if (lastRawY < event.getRawY() ) {
                        mainParams.height = (int) (mainParams.height - (event.getRawY() - lastRawY));
                        mainFrame.setLayoutParams(mainParams);
                        lastRawY = event.getRawY();
                    } else if (lastRawY > event.getRawY() ) {
                        // Here lastRawY is updated even when no growth happens, so upward moves
                        // above the start height are discarded rather than saved up.
                        if (mainParams.height < originalHeight) {
                            mainParams.height = (int) (mainParams.height + (lastRawY - event.getRawY()));
                            mainFrame.setLayoutParams(mainParams);
                        }
                        lastRawY = event.getRawY();
                    }
                }

                // The ratio is checked on every move. A bottom sheet that doubles, for example 400
                // to 801, expands at once. Another frame that falls below 70 percent, for example
                // 400 to 270 (0.675), dismisses at once and clears the start height.
                if (bottomSheetFrame) {
                    if (((mainParams.height) / (float) originalHeight) > 2) {
                        if (!shouldExpand) {
                            callback.onExpand();
                            dismissed = false;
                        }
                    } else {
                        dismissed = false;
                    }
                } else {
                    if (((mainParams.height) / (float) originalHeight) < .7f) {
                        dismissed = true;
                        callback.onDismiss();
                        originalHeight = -1;
                    } else {
                        dismissed = false;
                    }
                }

                break;

            case MotionEvent.ACTION_UP:

                float upX = event.getX();
                float upY = event.getY();
                boolean shouldReset = false;

                // A release within 5 pixels of the press on a bottom sheet counts as a tap and
                // expands the survey.
                if (isWithinSlop(downX, upX, downY, upY) && bottomSheetFrame && !dismissed && !shouldExpand) {
                    callback.onExpand();
                    dismissed = true;
                    originalHeight = -1;
                    shouldReset = true;
                }

                if (!dismissed) {

                    if (bottomSheetFrame) {
                        // On release, a bottom sheet shrunk below 70 percent is dismissed, and one
                        // shrunk less is animated back. With a start of 400, a release at 270
                        // dismisses, while a release at 300 (0.75) springs back to 400.
                        if (originalHeight != mainParams.height && originalHeight > mainParams.height) {
                            if (((mainParams.height) / (float) originalHeight) < .7f) {
                                dismissed = true;
                                callback.onDismiss();
                                originalHeight = -1;
                            } else {
                                animateHeight(mainFrame, mainParams.height, originalHeight);
                                shouldReset = true;
                            }
                        } else if (originalHeight != mainParams.height && originalHeight < mainParams.height) {
                            // A sheet grown past 1.4 times its start expands, for example 400 to
                            // 600 (1.5), while a smaller growth such as 400 to 500 springs back.
                            if (((mainParams.height) / (float) originalHeight) > 1.4f) {
                                if (!shouldExpand) {
                                    callback.onExpand();
                                    originalHeight = -1;
                                }
                            } else {
                                animateHeight(mainFrame, mainParams.height, originalHeight);
                            }
                            shouldReset = true;
                        }
                    } else {

                        // Frames other than the bottom sheet cannot grow past their start, so only
                        // a shrunk frame needs to be animated back.
                        if (originalHeight != mainParams.height && originalHeight > mainParams.height) {
                            animateHeight(mainFrame, mainParams.height, originalHeight);
                            shouldReset = true;
                        }
                    }

                }

                // Clearing the start height makes the next gesture capture a fresh value instead
                // of comparing against this one.
                if (shouldReset) {
                    originalHeight = -1;
                }

                break;
        }
    }

    /**
     * Steps the view's layout height from one value to the other over 300 milliseconds, setting
     * the layout params again on each frame so the view re-lays out.
     */
    private static void animateHeight(View view, int from, int to) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(from, to);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator updatedAnimation) {
                int animatedValue = (Integer) updatedAnimation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = animatedValue;
                view.setLayoutParams(layoutParams);
            }
        });

        valueAnimator.setDuration(300);
        valueAnimator.start();
    }

    private static boolean isWithinSlop(float downX, float upX, float downY, float upY) {
        return Math.abs(downX - upX) <= touchSlop && Math.abs(downY - upY) <= touchSlop;
    }

    /**
     * The dismissed flag is left as it is; the next release sets or checks it.
     */
    public static void reset(){
        originalHeight = -1;
        lastRawY = -1;
    }
}
