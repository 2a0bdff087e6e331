package com.allelin.common.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.allelin.cnc.R;
import com.allelin.cnc.databinding.WidgetAnimatingBarcodeBinding;

/**
 * The focus area of a barcode scanner: a title above a frame marked by its four corners, with a
 * scan line that sweeps down and up the frame once startAnimating() is called.
 */
public class BarcodeFocusLayout extends FrameLayout {

    private static final long SWEEP_DURATION_MS = 1500;

    private final WidgetAnimatingBarcodeBinding binding;
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path corners = new Path();
    private final RectF frame = new RectF();
    private final float cornerLength;

    private ValueAnimator sweepAnimator;
    private float sweepFraction;

    public BarcodeFocusLayout(Context context) {
        this(context, null);
    }

    public BarcodeFocusLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarcodeFocusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = WidgetAnimatingBarcodeBinding.inflate(LayoutInflater.from(context), this, true);

        cornerLength = getResources().getDimension(R.dimen.barcode_focus_corner_length);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeCap(Paint.Cap.SQUARE);
        cornerPaint.setStrokeWidth(getResources().getDimension(R.dimen.barcode_focus_stroke_width));
        cornerPaint.setColor(ContextCompat.getColor(context, R.color.global_white));
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(getResources().getDimension(R.dimen.barcode_focus_line_height));
        linePaint.setColor(ContextCompat.getColor(context, R.color.global_red));

        // The frame and line are drawn by this layout itself.
        setWillNotDraw(false);
    }

    public void setTitleVisibility(int visibility) {
        binding.title.setVisibility(visibility);
    }

    /**
     * Starts the sweep of the scan line; a sweep already running goes on undisturbed.
     */
    public void startAnimating() {
        if (sweepAnimator != null && sweepAnimator.isStarted()) {
            return;
        }
        sweepAnimator = ValueAnimator.ofFloat(0f, 1f);
        sweepAnimator.setDuration(SWEEP_DURATION_MS);
        sweepAnimator.setRepeatMode(ValueAnimator.REVERSE);
        sweepAnimator.setRepeatCount(ValueAnimator.INFINITE);
        sweepAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        sweepAnimator.addUpdateListener(animator -> {
            sweepFraction = (float) animator.getAnimatedValue();
            invalidate();
        });
        sweepAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (sweepAnimator != null) {
            sweepAnimator.cancel();
            sweepAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // The frame fills the area below the title (or the whole padded area when it is hidden).
        float inset = cornerPaint.getStrokeWidth() / 2f;
        float top = binding.title.getVisibility() == View.GONE
                ? getPaddingTop()
                : binding.getRoot().getTop() + binding.title.getBottom();
        frame.set(getPaddingLeft() + inset, top + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        if (frame.width() <= 0 || frame.height() <= 0) {
            return;
        }

        float length = Math.min(cornerLength, Math.min(frame.width(), frame.height()) / 2f);
        corners.reset();
        corners.moveTo(frame.left, frame.top + length);
        corners.lineTo(frame.left, frame.top);
        corners.lineTo(frame.left + length, frame.top);
        corners.moveTo(frame.right - length, frame.top);
        corners.lineTo(frame.right, frame.top);
        corners.lineTo(frame.right, frame.top + length);
        corners.moveTo(frame.right, frame.bottom - length);
        corners.lineTo(frame.right, frame.bottom);
        corners.lineTo(frame.right - length, frame.bottom);
        corners.moveTo(frame.left + length, frame.bottom);
        corners.lineTo(frame.left, frame.bottom);
        corners.lineTo(frame.left, frame.bottom - length);
        canvas.drawPath(corners, cornerPaint);

        if (sweepAnimator != null) {
            float y = frame.top + sweepFraction * frame.height();
            canvas.drawLine(frame.left + length / 2f, y, frame.right - length / 2f, y, linePaint);
        }
    }
}
