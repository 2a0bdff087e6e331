/*
 * Stand-in for eightbitlab.com.blurview.BlurView (Dimezis BlurView, no registry serves it).
 * Before each frame is drawn (a pre-draw listener, as the library does: painting the root from
 * inside a draw would run its ancestors' dispatchDraw again, which empties their drawing-order
 * lists mid-pass) it paints the window background and the root view, scaled down by 8, into a
 * bitmap and blurs it; each draw puts the latest such bitmap behind its own children (it asks for
 * no redraw itself, which would make every frame ask for the next).
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout implements BlurViewFacade {

    private static final float SCALE = 8f;

    private ViewGroup rootView;
    private Drawable windowBackground;
    private BlurAlgorithm algorithm;
    private float radius = 16f;
    private boolean fixedTransformationMatrix;
    private boolean drawingRoot;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int[] rootLocation = new int[2];
    private final int[] ownLocation = new int[2];
    private Bitmap blurred;
    private final ViewTreeObserver.OnPreDrawListener blurBeforeDraw = () -> {
        updateBlur();
        return true;
    };

    public BlurView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public BlurViewFacade setupWith(ViewGroup rootView) {
        this.rootView = rootView;
        if (algorithm == null) {
            algorithm = new RenderScriptBlur(getContext());
        }
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade windowBackground(Drawable windowBackground) {
        this.windowBackground = windowBackground;
        return this;
    }

    @Override
    public BlurViewFacade blurAlgorithm(BlurAlgorithm algorithm) {
        this.algorithm = algorithm;
        return this;
    }

    @Override
    public BlurViewFacade blurRadius(float radius) {
        this.radius = radius;
        return this;
    }

    @Override
    public BlurViewFacade setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix) {
        this.fixedTransformationMatrix = hasFixedTransformationMatrix;
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(blurBeforeDraw);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(blurBeforeDraw);
        super.onDetachedFromWindow();
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawingRoot) {
            // Drawn from inside its own blur pass: leave itself out.
            return;
        }
        super.draw(canvas);
    }

    private void updateBlur() {
        if (rootView == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int scaledWidth = Math.max(1, (int) Math.ceil(getWidth() / SCALE));
        int scaledHeight = Math.max(1, (int) Math.ceil(getHeight() / SCALE));
        Bitmap bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        Canvas blurCanvas = new Canvas(bitmap);
        rootView.getLocationOnScreen(rootLocation);
        getLocationOnScreen(ownLocation);
        blurCanvas.scale(1f / SCALE, 1f / SCALE);
        blurCanvas.translate(rootLocation[0] - ownLocation[0], rootLocation[1] - ownLocation[1]);
        if (windowBackground != null) {
            windowBackground.draw(blurCanvas);
        }
        drawingRoot = true;
        try {
            rootView.draw(blurCanvas);
        } finally {
            drawingRoot = false;
        }
        blurred = algorithm.blur(bitmap, radius / SCALE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (blurred == null) {
            super.onDraw(canvas);
            return;
        }
        canvas.save();
        canvas.scale(SCALE, SCALE);
        canvas.drawBitmap(blurred, 0f, 0f, paint);
        canvas.restore();
    }
}
