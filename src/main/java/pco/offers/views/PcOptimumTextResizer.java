package pco.offers.views;

import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shrinks the text of a {@link TextView} until it fits the view's width within its maximum number
 * of lines, never below the minimum size nor above the size last set on the view.
 */
public class PcOptimumTextResizer {

    private static final float DEFAULT_MIN_TEXT_SIZE_SP = 8f;
    private static final float DEFAULT_PRECISION = 0.5f;

    public interface OnTextSizeChangeListener {
        void onTextSizeChange(float textSize, float oldTextSize);
    }

    private final TextView textView;
    private final TextPaint paint = new TextPaint();
    private final List<OnTextSizeChangeListener> listeners = new ArrayList<>();

    private float minTextSize;
    private float maxTextSize;
    private float precision = DEFAULT_PRECISION;
    private int maxLines;
    private boolean enabled = true;
    private boolean fitting;

    /**
     * Makes a resizer for the view and starts fitting its text whenever the text or the view's
     * size changes.
     */
    public static PcOptimumTextResizer create(TextView view, AttributeSet attrs, int defStyle) {
        PcOptimumTextResizer resizer = new PcOptimumTextResizer(view);
        view.addTextChangedListener(resizer.textWatcher);
        view.addOnLayoutChangeListener(resizer.layoutListener);
        return resizer;
    }

    private PcOptimumTextResizer(TextView view) {
        textView = view;
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_MIN_TEXT_SIZE_SP, metrics);
        maxTextSize = view.getTextSize();
        maxLines = view.getMaxLines();
    }

    public PcOptimumTextResizer addOnTextSizeChangeListener(OnTextSizeChangeListener listener) {
        listeners.add(listener);
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        if (enabled) {
            fit();
        } else {
            applySize(maxTextSize);
        }
    }

    /**
     * A size set on the view from outside becomes the largest size the text may take.
     */
    public void setTextSize(int unit, float size) {
        if (fitting) return;
        setMaxTextSize(unit, size);
    }

    public void setMaxLines(int lines) {
        if (maxLines != lines) {
            maxLines = lines;
            fit();
        }
    }

    public float getMaxTextSize() {
        return maxTextSize;
    }

    public void setMaxTextSize(float size) {
        setMaxTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setMaxTextSize(int unit, float size) {
        float px = TypedValue.applyDimension(unit, size, textView.getResources().getDisplayMetrics());
        if (px != maxTextSize) {
            maxTextSize = px;
            fit();
        }
    }

    public float getMinTextSize() {
        return minTextSize;
    }

    public void setMinTextSize(int unit, float size) {
        float px = TypedValue.applyDimension(unit, size, textView.getResources().getDisplayMetrics());
        if (px != minTextSize) {
            minTextSize = px;
            fit();
        }
    }

    public float getPrecision() {
        return precision;
    }

    public void setPrecision(float precision) {
        if (this.precision != precision) {
            this.precision = precision;
            fit();
        }
    }

    private void fit() {
        if (!enabled) return;
        int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (width <= 0) return;
        CharSequence text = textView.getTransformationMethod() == null ? textView.getText()
                : textView.getTransformationMethod().getTransformation(textView.getText(), textView);
        float size = maxTextSize;
        if (!fits(text, size, width)) {
            // Binary search between the minimum and the maximum, to the given precision.
            float low = minTextSize;
            float high = maxTextSize;
            while (high - low > precision) {
                float mid = (low + high) / 2f;
                if (fits(text, mid, width)) {
                    low = mid;
                } else {
                    high = mid;
                }
            }
            size = low;
        }
        applySize(size);
    }

    private boolean fits(CharSequence text, float size, int width) {
        paint.set(textView.getPaint());
        paint.setTextSize(size);
        if (maxLines == 1) {
            return paint.measureText(text, 0, text.length()) <= width;
        }
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .build();
        return layout.getLineCount() <= maxLines;
    }

    private void applySize(float size) {
        float oldSize = textView.getTextSize();
        if (size == oldSize) return;
        fitting = true;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        fitting = false;
        for (OnTextSizeChangeListener listener : listeners) {
            listener.onTextSizeChange(size, oldSize);
        }
    }

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            fit();
        }
    };

    private final View.OnLayoutChangeListener layoutListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
        if (right - left != oldRight - oldLeft) {
            fit();
        }
    };
}
