/*
 * Horizontal row of equal-width segments drawn as a progress bar with rounded corners. setMax
 * rebuilds one child view per step and setProgress recolours them; both end in refresh, which
 * colours the first progress segments as filled and the rest grey. The children are clipped to a
 * rounded rectangle that onSizeChanged rebuilds whenever the view's size changes.
 */
package pco.offers.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import pco.offers.R;

public class PcoSegmentedProgressBar extends LinearLayout {

    /**
     * Rounded outline used as the clip in dispatchDraw; it stays empty until the first
     * onSizeChanged.
     */
    private Path path = new Path();
    protected Drawable defaultBackground;
    /**
     * Number of segments; it is 0 until setMax is called, so refresh does nothing before then.
     */
    private int max = 0;
    private int progress;
    private Drawable segmentBackground;

    public PcoSegmentedProgressBar(Context context) {
        super(context);
        init(context, null);
    }

    public PcoSegmentedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PcoSegmentedProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setGravity(Gravity.NO_GRAVITY);
        defaultBackground = context.getResources().getDrawable(R.drawable.progressbar_segment_selector);
    }

    /**
     * Expects at least max children, which createSegments guarantees. Example: with max 5 and
     * progress 2, children 0 and 1 get progress_bar and children 2 to 4 get light_grey;
     * setBackgroundColor replaces the drawable background the segment was created with.
     */
    public void refresh() {
        for(int i = 0; i < max; i++) {
            getChildAt(i).setBackgroundColor(getResources().getColor(i < progress ? R.color.progress_bar : R.color.light_grey));
        }
    }

    private void createSegments() {
        removeAllViews();
        for(int i = 0; i < max; i++) {
            addView(createSegment());
        }
        refresh();
    }

    private View createSegment() {
        View segment = new View(getContext());
        // Width 0 with weight 1 shares the bar's width equally among all segments.
        LayoutParams segmentParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        // Example: at densityDpi 320 the margin is 20 / 2 = 10 px on each side; at 160 it is 20
        // px.
        segmentParams.leftMargin = segmentParams.rightMargin = (int) (20f / (getContext().getResources().getDisplayMetrics().densityDpi / 160f));//convert pixels to dps
        segment.setLayoutParams(segmentParams);
        segment.setBackground(defaultBackground);
        return segment;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        createSegments();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        refresh();
    }

    public Drawable getSegmentBackground() {
        return segmentBackground;
    }

    /**
     * Applies only to segments that already exist; segments made later by setMax start from
     * defaultBackground instead, and refresh then paints over either.
     */
    public void setSegmentBackground(Drawable segmentBackground) {
        this.segmentBackground = segmentBackground;
        for(int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundDrawable(segmentBackground);
        }
    }

    @Override
    protected void onSizeChanged (int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        path.reset();
        RectF r = new RectF();
        r.set(0, 0, w, h);
        final float cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        path.addRoundRect(r, cornerRadius, cornerRadius, Path.Direction.CW);
        path.close();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Saving and restoring keeps the clip from affecting anything drawn after the children.
        int restoreCount = canvas.save();

        canvas.clipPath(path);
        super.dispatchDraw(canvas);

        canvas.restoreToCount(restoreCount);
    }
}
