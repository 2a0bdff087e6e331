package com.allelin.common.util.stringreplacement;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Draws the spanned text in the given typeface, keeping the text size of the view.
 */
public class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface typeFace;

    public CustomTypefaceSpan(Typeface typeFace) {
        // The family name is unused; the typeface is applied directly to the paint.
        super("");
        this.typeFace = typeFace;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        applyCustomTypeFace(paint, typeFace);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyCustomTypeFace(paint, typeFace);
    }

    /**
     * Style bits the paint asked for but the typeface lacks are faked: bold as fake bold, italic
     * as a skew.
     */
    private static void applyCustomTypeFace(Paint paint, Typeface tf) {
        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? 0 : old.getStyle();
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(tf);
    }
}
