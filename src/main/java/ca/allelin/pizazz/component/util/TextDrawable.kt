/*
 * Draws text centred inside a stroked circle as an Android Drawable. One Paint, styled once with
 * the PCX muted grey and body3 font, serves both shapes; draw switches it between STROKE and FILL,
 * so setAlpha and setColorFilter affect ring and text alike. Geometry comes from bounds, which
 * must be set before drawing.
 */
package ca.allelin.pizazz.component.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import ca.allelin.pizazz.component.stylesheet.StyleSheetType

@Suppress("MagicNumber")
class TextDrawable(val context: Context, val text: String) : Drawable() {

    private val paint: Paint = Paint().apply {
        color = ContextCompat.getColor(
            context,
            StyleSheetType.PCX.styleSheet.colorStyleSheet.mutedGrey
        )
        textSize = context.resources.getDimension(
            StyleSheetType.PCX.styleSheet.textStyleSheet.body3.fontSize
        )
        typeface = ResourcesCompat.getFont(
            context,
            StyleSheetType.PCX.styleSheet.textStyleSheet.body3.font
        )
        style = Paint.Style.FILL
        textAlign = Paint.Align.CENTER
    }

    override fun draw(canvas: Canvas) {
        paint.apply {
            style = Paint.Style.STROKE
            strokeWidth = 4F
        }
        // Radius subtracts the stroke width so the 4-pixel ring stays inside bounds: a 48-wide box
        // gives radius 22.
        canvas.drawCircle(
            bounds.exactCenterX(),
            bounds.exactCenterY(),
            (bounds.width() - paint.strokeWidth) / 2,
            paint
        )
        paint.style = Paint.Style.FILL
        // Baseline drops by half of ascent plus descent to centre glyphs vertically; with ascent
        // -20, descent 5 and height 48, it lands at 24 + 7.5 = 31.5.
        canvas.drawText(
            text,
            bounds.exactCenterX(),
            bounds.height() / 2 - (paint.descent() + paint.ascent()) / 2,
            paint
        )
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Suppress("deprecation")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
