/*
 * Applies a typeface from TypefaceCache to a range of text, both when the text is measured and
 * when it is drawn, so its width and its glyphs use the same font. The font is also kept so that
 * replaceBranding can read it back from an existing span.
 */
package pco.offers.utils.stringReplacement;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Used to handle changing custom fonts between text.
 */
public class CustomTypefaceSpan extends TypefaceSpan {
    private final Typeface typeFace;
    private final TypefaceCache.Font font;
    private final boolean isItalic;

    /**
     * Set a custom font span
     * @param font
     * @param isItalic
     * @param context
     */
    public CustomTypefaceSpan(TypefaceCache.Font font, boolean isItalic, Context context) {
        super("");
        this.typeFace = TypefaceCache.getTypeface(font, isItalic, context);
        this.font = font;
        this.isItalic = isItalic;
    }

    /**
     * @return Font set in constructor
     */
    public TypefaceCache.Font getFont() {
        return font;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyCustomTypeFace(ds, typeFace);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyCustomTypeFace(paint, typeFace);
    }

    /**
     * If the paint already had bold or italic that the new typeface lacks, that style is faked.
     * For example, an old BOLD|ITALIC style against a plain typeface turns on fake bold and a
     * -0.25 skew before the typeface is swapped.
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
