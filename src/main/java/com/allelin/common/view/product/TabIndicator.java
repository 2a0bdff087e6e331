/*
 * Draws a centred row of filled dots, one per page of a ViewPager, and colours the current page's
 * dot. bind() reads the pager's page count and current item, then registers this view for page and
 * adapter changes. After that, onPageSelected moves the highlight and onAdapterChanged resets the
 * dot count. Each change calls invalidate() so that onDraw repaints from numDots and
 * selectedPosition.
 */
package com.allelin.common.view.product;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import pco.offers.R;

public class TabIndicator extends View implements ViewPager.OnPageChangeListener, ViewPager.OnAdapterChangeListener {
    /**
     * Both sizes are in dp and are converted to pixels in init().
     */
    private static final int DEFAULT_RADIUS = 4;
    private static final int DEFAULT_PADDING = 8;
    Paint paint = new Paint();
    private int numDots = 1;
    /**
     * Stores a colour resource id, not a colour value. onDraw resolves it through ContextCompat on
     * every draw.
     */
    private int selectedColor = R.color.green_success;
    /**
     * -1 matches no dot index, so all dots stay grey until a position is set.
     */
    private int selectedPosition = -1;

    private float radius;
    private float padding;

    public TabIndicator(Context context) {
        super(context);
        init();
    }

    public TabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TabIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TabIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(), com.allelin.cnc.R.color.light_grey));

        padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                DEFAULT_PADDING, getResources().getDisplayMetrics());
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                DEFAULT_RADIUS, getResources().getDisplayMetrics());
    }

    /**
     * The count stays at its previous value when the pager has no adapter yet. A later adapter
     * change updates it through onAdapterChanged.
     */
    public void bind(ViewPager pager) {
        PagerAdapter adapter = pager.getAdapter();
        selectedPosition = pager.getCurrentItem();
        if (adapter != null)
            numDots = adapter.getCount();
        invalidate();
        pager.addOnPageChangeListener(this);
        pager.addOnAdapterChangeListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx;

        // The +1 and -1 cancel, so start is numDots/2. With 3 dots, start is 1.5 and the offsets
        // are -1.5, -0.5 and 0.5. The first centre is then width/2 - 1.5*(radius+padding) +
        // radius/2.
        double start = ((numDots / 2d) + 1d) - 1d;
        int offsetY = getHeight() / 2;
        for (int i = 0; i < numDots; i++) {
            double offsetX = i - start;

            cx = (float) (
                    ((double) getWidth() / 2.0f)
                            + (radius * offsetX)
                            + (padding * offsetX)
            ) + (radius / 2f);

            // Both colours are resource ids, resolved per dot because the single Paint is shared
            // by all dots.
            int color = selectedPosition == i ? selectedColor : com.allelin.cnc.R.color.light_grey;
            paint.setColor(ContextCompat.getColor(getContext(), color));

            canvas.drawCircle(cx, offsetY, radius, paint);
        }
    }

    /**
     * Sets the shared paint to black or grey and requests a redraw.
     */
    public void setIsSelected(Boolean isSelected){
        int color = isSelected ? com.allelin.cnc.R.color.black : com.allelin.cnc.R.color.light_grey;
        paint.setColor(ContextCompat.getColor(getContext(), color));
        invalidate();
    }

    public void setSelectedPosition(int position ){
        // A position at or beyond numDots is ignored. A negative value is accepted and leaves no
        // dot highlighted.
        if(position < numDots){
            selectedPosition = position;
            invalidate();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Takes the pager's position with no range check.
        selectedPosition = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAdapterChanged(ViewPager viewPager, PagerAdapter adapter, PagerAdapter newAdapter) {
        // A removed adapter gives 0 dots, so onDraw's loop draws nothing.
        numDots = newAdapter != null ? newAdapter.getCount() : 0;
        invalidate();
    }
}
