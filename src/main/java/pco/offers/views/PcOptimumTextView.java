/*
 * Text view that passes its text through branding replacement using a font chosen from its
 * attributes, and forwards sizing changes to a PcOptimumTextResizer it builds during construction.
 * Every constructor calls init, which applies UiConfig styling, picks the font, creates the
 * resizer and registers this view as its size-change listener, sets up accessibility, and then
 * re-sets any text already present so that inflated text is branded too. The overridden size and
 * line setters update both the view and the resizer. The accessors at the end delegate
 * size-to-fit, text size limits and precision to the resizer.
 */
package pco.offers.views;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import pco.offers.utils.AccessibilityUtils;
import pco.offers.utils.stringReplacement.PcoStringUtils;
import pco.offers.utils.stringReplacement.TypefaceCache;
import pco.offers.views.utils.UiConfig;

/**
 * Overrides the standard TextView to support new fonts and sizing.
 *
 */
public class PcOptimumTextView extends AppCompatTextView implements PcOptimumTextResizer.OnTextSizeChangeListener {

    private PcOptimumTextResizer helper;
    private TypefaceCache.Font font;

    public PcOptimumTextView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public PcOptimumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public PcOptimumTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Responsible for setting up the font, branding replacement, appropriate sizing, etc.
     */
    protected void init(Context context, AttributeSet attrs, int defStyle) {
        // UiConfig styling is skipped in edit mode, such as the layout preview, while the font,
        // resizer and accessibility are still set up there.
        if (!isInEditMode()) {
            UiConfig.get(context).configureTextView(context, this, attrs);
        }
        font = UiConfig.get(context).getFont(context, attrs);

        helper = PcOptimumTextResizer.create(this, attrs, defStyle)
                .addOnTextSizeChangeListener(this);
        AccessibilityUtils.configureAccessibility(getContext(), this, attrs, null);

        // The superclass set any XML text before the font was known, so that text goes through
        // replaceBranding once more here; with no font the text is left as it is.
        if(font != null){
            setText(PcoStringUtils.replaceBranding(getText(), font, getContext()));
        }
    }


    /**
     * Replaces branding in the text before setting it; null is set as is.
     * @param text
     */
    public void setText(String text) {
        if(text == null) super.setText(text);
        else
            super.setText(PcoStringUtils.replaceBranding(text, font, getContext()));
    }

    /**
     * Replaces branding in the text before setting it; null is set as is.
     * @param text
     */
    public void setText(SpannableStringBuilder text) {
        if (text == null) super.setText(text);
        else
            super.setText(PcoStringUtils.replaceBranding(text, font, getContext()));
    }

    @Override
    public void onTextSizeChange(float textSize, float oldTextSize) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // helper stays null until init runs, so size and line calls made while the superclass
        // constructor applies attributes reach only the TextView.
        if (helper != null) {
            helper.setTextSize(unit, size);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setLines(int lines) {
        super.setLines(lines);
        if (helper != null) {
            // A fixed line count is also handed to the resizer as its line limit, so setLines and
            // setMaxLines both constrain resizing.
            helper.setMaxLines(lines);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setMaxLines(int maxlines) {
        super.setMaxLines(maxlines);
        if (helper != null) {
            helper.setMaxLines(maxlines);
        }
    }

    ////////////////////////////////////////////////////////////////
    // Attribute Access

    public PcOptimumTextResizer getResizer() {
        return helper;
    }

    /**
     * Like the accessors below, this reads helper without a null check and relies on init having
     * run, which every constructor ensures.
     */
    public boolean isSizeToFit() {
        return helper.isEnabled();
    }

    public void setSizeToFit() {
        setSizeToFit(true);
    }

    public void setSizeToFit(boolean sizeToFit) {
        helper.setEnabled(sizeToFit);
    }

    public float getMaxTextSize() {
        return helper.getMaxTextSize();
    }

    public void setMaxTextSize(float size) {
        helper.setMaxTextSize(size);
    }

    public void setMaxTextSize(int unit, float size) {
        helper.setMaxTextSize(unit, size);
    }

    public float getMinTextSize() {
        return helper.getMinTextSize();
    }

    /**
     * An int size is taken as scaled pixels, so 14 becomes 14sp.
     */
    public void setMinTextSize(int minTextSize) {
        helper.setMinTextSize(TypedValue.COMPLEX_UNIT_SP, minTextSize);
    }

    public void setMinTextSize(int unit, float size) {
        helper.setMinTextSize(unit, size);
    }

    public float getPrecision() {
        return helper.getPrecision();
    }

    public void setPrecision(float precision) {
        helper.setPrecision(precision);
    }
}
