/*
 * Draws a filled 12dp circle in the middle of the view, and its color shows whether it is
 * selected. Each constructor runs init, which sets up the anti-aliased fill paint with the
 * unselected color. While attached, the view follows the banner manager's UI config and uses its
 * primary color as the selected color, unless overrideDefaultColor has fixed one. Every color
 * change goes through setIsSelected, which repaints.
 */
package com.allelin.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.allelin.cnc.R;
import com.allelin.common.LDApp;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.ui.widget.interfaces.ILDWidget;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public class CircleCheckBox extends View {

    /**
     * Created in init and cleared, not disposed, on detach, so the same container can take the new
     * subscription made on the next attach.
     */
    private CompositeDisposable managerSubscription;
    private IBannerManager bannerManager = LDApp.getAppComponent().getBannerManager();
    private Paint paint = new Paint();
    private Boolean isSelected = false;
    private Boolean isColorOverridden = false;
    /**
     * Both colors hold color resource ids, not ARGB values; setIsSelected resolves them through
     * ContextCompat.
     */
    private int selectedColor = R.color.black;
    private int unselectedColor = R.color.light_grey;

    public CircleCheckBox(Context context) {
        super(context);
        init();
    }

    public CircleCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CircleCheckBox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (managerSubscription != null && bannerManager != null) {
            // Updates are delivered on the main thread because the callback changes the paint and
            // calls invalidate.
            managerSubscription.add(bannerManager.getUiConfig()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(config -> {
                        // Once overrideDefaultColor has run, config updates no longer replace the
                        // selected color.
                        if (isColorOverridden) {
                            return;
                        }
                        selectedColor = config.getColor(ILDWidget.WidgetColor.Primary);
                        setIsSelected(isSelected);
                    }));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (managerSubscription != null) {
            managerSubscription.clear();
        }
    }

    private void init() {
        managerSubscription = new CompositeDisposable();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(), unselectedColor));
        paint.setAntiAlias(true);
    }

    public void overrideDefaultColor(int color) {
        isColorOverridden = true;
        // setIsSelected resolves this value as a color resource id, the same way as the defaults.
        selectedColor = color;
        setIsSelected(isSelected);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radiusDip = 12f;
        float radiusPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                radiusDip, getResources().getDisplayMetrics());

        // Integer halves locate the center, so a 25px-wide view has its x center at 12; at density
        // 2.0 the radius comes to 24px.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radiusPx, paint);
    }

    public void setIsSelected(Boolean selected) {
        isSelected = selected;

        // selected must not be null, since the ternary unboxes isSelected.
        int colorRes = isSelected ? selectedColor : unselectedColor;
        paint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }
}
