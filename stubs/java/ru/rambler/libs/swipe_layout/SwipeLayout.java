/*
 * Stand-in for Rambler's swipe-layout ru.rambler.libs.swipe_layout.SwipeLayout (no registry serves it).
 * Up to three children: the centre one is dragged sideways and the left / right ones (chosen by
 * android:layout_gravity, or a "gravity" attribute of left / right) travel beside it. Reaching a
 * side view's full width is the clamp; a release past half of it settles on that side's sticky
 * edge, otherwise the row slides back.
 */
package ru.rambler.libs.swipe_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class SwipeLayout extends FrameLayout {

    public interface OnSwipeListener {
        void onBeginSwipe(SwipeLayout swipeLayout, boolean moveToRight);

        void onSwipeClampReached(SwipeLayout swipeLayout, boolean moveToRight);

        void onLeftStickyEdge(SwipeLayout swipeLayout, boolean moveToRight);

        void onRightStickyEdge(SwipeLayout swipeLayout, boolean moveToRight);
    }

    private final ViewDragHelper dragHelper;
    private OnSwipeListener swipeListener;
    private boolean swipeEnabled = true;
    private boolean leftSwipeEnabled = true;
    private boolean rightSwipeEnabled = true;
    private View centerView;
    private View leftView;
    private View rightView;
    private int offset;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        swipeListener = listener;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public void setLeftSwipeEnabled(boolean enabled) {
        leftSwipeEnabled = enabled;
    }

    public void setRightSwipeEnabled(boolean enabled) {
        rightSwipeEnabled = enabled;
    }

    /** Current horizontal offset of the centre view: positive when moved right. */
    public int getOffset() {
        return offset;
    }

    /** Puts the centre view back in place at once. */
    public void reset() {
        dragHelper.abort();
        moveTo(0);
    }

    public void animateReset() {
        if (centerView != null && dragHelper.smoothSlideViewTo(centerView, getPaddingLeft(), centerView.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        LayoutParams params = new LayoutParams(getContext(), attrs);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("gravity".equals(attrs.getAttributeName(i))) {
                    String value = attrs.getAttributeValue(i);
                    if ("left".equals(value)) {
                        params.gravity = Gravity.LEFT;
                    } else if ("right".equals(value)) {
                        params.gravity = Gravity.RIGHT;
                    }
                }
            }
        }
        return params;
    }

    private void findChildren() {
        centerView = null;
        leftView = null;
        rightView = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int gravity = ((LayoutParams) child.getLayoutParams()).gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (gravity == Gravity.LEFT || gravity == Gravity.START) {
                leftView = child;
            } else if (gravity == Gravity.RIGHT || gravity == Gravity.END) {
                rightView = child;
            } else {
                centerView = child;
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        findChildren();
        placeChildren();
    }

    private void placeChildren() {
        if (centerView == null) {
            return;
        }
        int left = getPaddingLeft() + offset;
        centerView.offsetLeftAndRight(left - centerView.getLeft());
        if (leftView != null) {
            leftView.offsetLeftAndRight(left - leftView.getMeasuredWidth() - leftView.getLeft());
        }
        if (rightView != null) {
            rightView.offsetLeftAndRight(centerView.getRight() - rightView.getLeft());
        }
    }

    private void moveTo(int newOffset) {
        offset = newOffset;
        placeChildren();
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipeEnabled && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private int width(View view) {
        return view == null ? 0 : view.getMeasuredWidth();
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return swipeEnabled && child == centerView;
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            // Direction is known on the first move; see onViewPositionChanged.
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int min = getPaddingLeft() - (rightSwipeEnabled ? width(rightView) : 0);
            int max = getPaddingLeft() + (leftSwipeEnabled ? width(leftView) : 0);
            return Math.max(min, Math.min(max, left));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return width(leftView) + width(rightView);
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            int previous = offset;
            offset = left - getPaddingLeft();
            if (leftView != null) {
                leftView.offsetLeftAndRight(left - leftView.getMeasuredWidth() - leftView.getLeft());
            }
            if (rightView != null) {
                rightView.offsetLeftAndRight(changedView.getRight() - rightView.getLeft());
            }
            boolean moveToRight = dx > 0;
            if (swipeListener != null) {
                if (previous == 0 && offset != 0) {
                    swipeListener.onBeginSwipe(SwipeLayout.this, moveToRight);
                }
                if ((rightView != null && offset == -width(rightView) && previous != offset)
                        || (leftView != null && offset == width(leftView) && previous != offset)) {
                    swipeListener.onSwipeClampReached(SwipeLayout.this, moveToRight);
                }
            }
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int target = 0;
            if (offset < 0 && -offset > width(rightView) / 2) {
                target = -width(rightView);
            } else if (offset > 0 && offset > width(leftView) / 2) {
                target = width(leftView);
            }
            boolean moveToRight = xvel > 0;
            if (swipeListener != null && target != 0) {
                if (target > 0) {
                    swipeListener.onLeftStickyEdge(SwipeLayout.this, moveToRight);
                } else {
                    swipeListener.onRightStickyEdge(SwipeLayout.this, moveToRight);
                }
            }
            if (dragHelper.settleCapturedViewAt(getPaddingLeft() + target, releasedChild.getTop())) {
                ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
            }
        }
    }
}
