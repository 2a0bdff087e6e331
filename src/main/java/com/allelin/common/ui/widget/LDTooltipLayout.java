/*
 * A constraint layout that paints its own background: a filled rectangle with a triangular pointer
 * hanging from the bottom centre. The pointer's height and half-width and the tooltip class are
 * read from XML attributes at construction. onMeasure adds the pointer height to the measured
 * height, and onDraw keeps the rectangle above it. applyStyling sets the fill colour from the
 * config for the tooltip class and triggers layout and redraw.
 */
package com.allelin.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allelin.cnc.R;
import com.allelin.common.LDApp;
import com.allelin.common.ui.utils.LDBannerViewManager;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.ui.widget.interfaces.ILDTooltipLayout;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.common.ui.widget.theming.StyleSet;

public class LDTooltipLayout extends ConstraintLayout implements ILDTooltipLayout {
    private StyleSet defaultStyleSet;
    private StyleSet marketStyleSet;
    private StyleSet discountStyleSet;
    private StyleSet hardDiscountStyleSet;
    private StyleSet snsStyleSet;
    LDBannerViewManager bannerViewManager = LDApp.getAppComponent().getBannerViewManager();

    private Path path = new Path();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rectF = new RectF();
    private Rect rect = new Rect();
    private float _pointerHeight = 0;
    private float _pointerWidth = 0;
    private TooltipClass _tooltipClass;

    @Override
    public StyleSet getMarketStyleSet() {
        return marketStyleSet;
    }

    @Override
    public StyleSet getDiscountStyleSet() {
        return discountStyleSet;
    }

    @Override
    public StyleSet getHardDiscountStyleSet() {
        return hardDiscountStyleSet;
    }

    @Override
    public StyleSet getDefaultStyleSet() {
        return defaultStyleSet;
    }

    @Override
    public StyleSet getSnsStyleSet() {
        return snsStyleSet;
    }

    public LDTooltipLayout(Context context) {
        this(context, null);
    }

    public LDTooltipLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.tooltipLayoutStyle);
    }

    public LDTooltipLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LDTooltipLayout, defStyleAttr, 0);

        // The attribute holds the enum ordinal, defaulting to PRIMARY; an out-of-range value
        // throws ArrayIndexOutOfBoundsException.
        _tooltipClass = TooltipClass.values()[typedArray.getInt(R.styleable.LDTooltipLayout_tooltipClass, TooltipClass.PRIMARY.ordinal())];
        _pointerHeight = typedArray.getDimension(R.styleable.LDTooltipLayout_pointerHeight, 0);
        _pointerWidth = typedArray.getDimension(R.styleable.LDTooltipLayout_pointerWidth, 0);

        typedArray.recycle();

        bannerViewManager.bind(this, this);
        // ViewGroups skip onDraw by default; clearing this flag lets the pointer shape be painted.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The shape is rebuilt on every draw from the current clip bounds.
        path.reset();
        canvas.getClipBounds(rect);
        rectF.set(rect);
        rectF.bottom = rectF.bottom - _pointerHeight;

        //to produce the pointer, we leave off drawing everything from the bottom, then
        //go backward from the bottom adding points underneath the left half and right half to
        //produce the pointer effect

        path.addRoundRect(rectF, 0, 0, Path.Direction.CW);
        // E.g. width 300, height 120, pointer height 20, pointer width 10: the rectangle ends at y
        // 100, the tip is at (150, 120) and the base runs from x 140 to 160, so the base is twice
        // the pointer width.
        float half = rectF.width() / 2;
        //the pointer tip sits at the bottom center of the view
        path.moveTo(half, getHeight());
        // Truncated to whole pixels.
        int pointerWidth = (int) _pointerWidth;
        path.lineTo(half - pointerWidth, rectF.bottom);
        path.lineTo(half + pointerWidth, rectF.bottom);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //account for pointer height in our final measurement of this component
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() + (int) _pointerHeight);
    }

    @Override
    public void setWidgetState(ILDWidget.State state) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void updateFromStyleSet(StyleSet styleSet) {

    }

    @Override
    public void applyStyling(IUiConfig config) {
        applyStyleSet(config);
        paint.setColor(getContext().getColor(config.getTooltipColor(_tooltipClass)));
        requestLayout();
        invalidate();
    }

    @Override
    public LDBannerViewManager getBannerManager() {
        return bannerViewManager;
    }
}
