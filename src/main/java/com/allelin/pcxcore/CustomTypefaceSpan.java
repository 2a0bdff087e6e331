/*
 * Text span that draws and measures its text with a given Typeface and text size. It applies both
 * in updateDrawState and in updateMeasureState, so layout and drawing agree. Styles the paint
 * already had but the new typeface lacks are imitated with fake bold and a skew.
 */
package com.allelin.pcxcore;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface typeFace;
    private Float textSize;

    public CustomTypefaceSpan(Typeface typeFace, Float textSize) {
        super("");

        this.typeFace = typeFace;
        this.textSize = textSize;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        applyCustomTypeFace(paint, typeFace, this.textSize);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyCustomTypeFace(paint, typeFace, this.textSize);
    }

    public void setTextSize(Float textSize) {
        this.textSize = textSize;
    }

    public Float getTextSize() {
        return textSize;
    }

    private static void applyCustomTypeFace(Paint paint, Typeface tf, Float textSize) {
        int oldStyle;
        Typeface old = paint.getTypeface();
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        // These are the style bits the old paint had but tf lacks. For example, an old style of
        // BOLD_ITALIC (3) with a tf style of BOLD (1) gives 3 & ~1 = 2, so only italic is faked by
        // skewing.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTextSize(textSize);
        paint.setTypeface(tf);
    }
}
