package pco.offers.utils.stringReplacement;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

/**
 * ImageSpan that reports the font's metrics as its own and centers the image vertically against the text.
 */
public class CenteredImageSpan extends ImageSpan {

    /**
     * Create an ImageSpan for the image at @param resourceId
     * @param context
     * @param resourceId
     */
    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // The drawable is cached through a weak reference, so it may be rebuilt between layout and
        // draw, but getSize and draw both read the same cache.
        Drawable d = getCachedDrawable();
        Rect rect = d.getBounds();

        // fm is null when only the width is wanted; when given, the line keeps the font's height
        // instead of growing to fit the image.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            fm.ascent = fmPaint.ascent;
            fm.descent = fmPaint.descent;

            fm.top = fmPaint.top;
            fm.bottom = fmPaint.bottom;
        }

        // The width is the drawable's right bound, which assumes its bounds start at zero.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        // image to draw
        Drawable b = getCachedDrawable();
        // save and restore keep the translate from leaking into later drawing on the same canvas.
        canvas.save();
        // Starts from the image's bottom sitting on the line bottom, then shifts by half the
        // height difference. For example, with a 40px image and a font with ascent -30 and descent
        // 10, the shift is (40-40)/2 = 0.
        int transY = bottom - b.getBounds().bottom;
        // center the image against the font's ascent/descent
        transY += ((b.getIntrinsicHeight() - (paint.getFontMetricsInt().descent - paint.getFontMetricsInt().ascent))/2);
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    /**
     * Returns the cached drawable, because getDrawable() always returns a new Drawable that
     * has to be re-measured and needlessly created.
     * */
    private Drawable getCachedDrawable() {
        // The field is copied to a local so the null check and get() act on the same reference.
        WeakReference<Drawable> wr = mDrawableRef;
        Drawable d = null;

        if (wr != null)
            d = wr.get();

        if (d == null) {
            d = getDrawable();
            // Only a weak reference is kept, so the span does not hold the drawable alive; a
            // collected drawable is simply recreated.
            mDrawableRef = new WeakReference<Drawable>(d);
        }

        return d;
    }
    private WeakReference<Drawable> mDrawableRef;

}
