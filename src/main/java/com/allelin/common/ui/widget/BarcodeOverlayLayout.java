package com.allelin.common.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.allelin.cnc.R;
import com.allelin.common.ui.utils.GradientColor;

/**
 * Overlay laid over a camera preview: it dims everything outside a centred scan window and draws
 * the window's frame in the colour (or gradient) given by setColor(). Children are drawn above it.
 */
public class BarcodeOverlayLayout extends FrameLayout {

    /**
     * The scan window is this share of the width, and half as tall as it is wide.
     */
    private static final float WINDOW_WIDTH_RATIO = 0.8f;
    private static final float WINDOW_ASPECT = 0.5f;

    private final Paint scrimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path scrim = new Path();
    private final RectF window = new RectF();
    private final float cornerRadius;

    private GradientColor color;

    public BarcodeOverlayLayout(Context context) {
        this(context, null);
    }

    public BarcodeOverlayLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarcodeOverlayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cornerRadius = getResources().getDimension(R.dimen.barcode_overlay_corner_radius);
        scrimPaint.setStyle(Paint.Style.FILL);
        scrimPaint.setColor(ContextCompat.getColor(context, R.color.global_black_translucent));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(getResources().getDimension(R.dimen.barcode_overlay_stroke_width));
        framePaint.setColor(ContextCompat.getColor(context, R.color.global_white));
        // The scrim and frame are drawn by this layout itself.
        setWillNotDraw(false);
    }

    /**
     * Colours the frame: one colour paints it solid, several run across it left to right at the
     * given positions.
     */
    public void setColor(GradientColor color) {
        this.color = color;
        updateFrameShader();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float width = w * WINDOW_WIDTH_RATIO;
        float height = Math.min(width * WINDOW_ASPECT, h - framePaint.getStrokeWidth());
        float left = (w - width) / 2f;
        float top = (h - height) / 2f;
        window.set(left, top, left + width, top + height);

        scrim.reset();
        scrim.setFillType(Path.FillType.EVEN_ODD);
        scrim.addRect(0, 0, w, h, Path.Direction.CW);
        scrim.addRoundRect(window, cornerRadius, cornerRadius, Path.Direction.CW);
        updateFrameShader();
    }

    private void updateFrameShader() {
        if (color == null) {
            return;
        }
        int[] colors = color.getColors();
        if (colors.length == 1) {
            framePaint.setShader(null);
            framePaint.setColor(colors[0]);
        } else if (window.width() > 0) {
            float[] positions = color.getPositions().length == colors.length ? color.getPositions() : null;
            framePaint.setShader(new LinearGradient(window.left, window.top, window.right, window.top,
                    colors, positions, Shader.TileMode.CLAMP));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (window.isEmpty()) {
            return;
        }
        canvas.drawPath(scrim, scrimPaint);
        canvas.drawRoundRect(window, cornerRadius, cornerRadius, framePaint);
    }
}
