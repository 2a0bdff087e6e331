package ca.allelin.pizazz.component.util.textView

import android.text.SpannedString
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import android.widget.TextView

import com.allelin.pcxcore.CustomTypefaceSpan

import kotlin.math.roundToInt

/**
 * Helper class to allow some aftermarket text manipulation where
 * necessary within a [TextView] that could not otherwise be
 * provided by the [TextView] class itself.
 */
class TextViewHelper(private val textView: TextView) {

    companion object {
        const val MIN_STEP_SIZE_PX = 1
        const val MIN_FONT_SIZE_PX = 1
    }

    private var isProcessingSize = false

    /**
     * Will adjust text size to fit the provided [availableWidth] in the case
     * of single line [TextView]'s. [availableWidth] should be the real size in raw pixels.
     * This will throw away the size of the given [TextView] and instead will use
     * the provided width in pixels. This function will do nothing if [TextView.getMaxLines] is
     * different than one.
     *
     * This will operate differently if the text is a [SpannedString]
     * if the text is a [SpannedString] then it will iterate over all of the
     * size properties within the [SpannedString] and adjust those instead,
     * otherwise it will adjust the [TextView.getTextSize] and adjust only that.
     *
     * This function can be very expensive, so be wise about your call against this function.
     *
     * @param [availableWidth] is the width in pixels in which your text view should support in
     * text width.
     * @param [stepSize] is the number of pixels to remove per iteration of resizing the text
     * view.
     * @param [minFontSize] - Using a value > 0F in Pixels will set a minimum font size threshold
     * and the resized text will not go smaller than that value.
     */
    @Synchronized
    fun adjustSingleLineTextSizeForWidth(
        availableWidth: Float,
        stepSize: Float,
        minFontSize: Float = 0f
    ) {
        // Need to protect against reentrancy because TextView.setTextSize triggers a new layout
        // pass and that will cause a loop.
        if (!isProcessingSize && textView.maxLines == 1 && availableWidth != 0f) {
            // A negative step is made positive and a zero step becomes one pixel, so every pass
            // shrinks the text and the loops can end.
            val stepSizeLocal =
                if (stepSize < 0) stepSize * -1
                else if (stepSize == 0f) MIN_STEP_SIZE_PX.toFloat()
                else stepSize

            // The flag stays set through the whole resize, and the finally block clears it even
            // when measuring or setting text throws.
            isProcessingSize = true
            try {
                val shouldTriggerLayoutPass = when (textView.text) {
                    is SpannedString -> {
                        // Only a plain SpannedString takes this branch; a SpannableString or other
                        // Spanned text falls through to the single text size path.
                        val originalText = textView.text as SpannedString
                        adjustSingleLineSpannedStringTextSizeForWidth(
                            availableWidth,
                            originalText,
                            stepSizeLocal,
                            minFontSize
                        )
                    }
                    else -> {
                        adjustSingleLineCharSequenceTextSizeForWidth(
                            availableWidth,
                            textView.text,
                            stepSizeLocal,
                            minFontSize
                        )
                    }
                }

                // If we need to trigger a layout pass lets do it
                if (shouldTriggerLayoutPass) {
                    // During a layout pass requestLayout may be ignored, so forceLayout marks the
                    // view dirty for the next pass instead.
                    if (textView.isInLayout) {
                        textView.forceLayout()
                    } else {
                        textView.requestLayout()
                    }
                    textView.invalidate()
                }
            } finally {
                isProcessingSize = false
            }
        }
    }

    /**
     * Calculate the font size for a [SpannedString] instance and apply that new
     * font size to the underlying [TextView].
     *
     * @param [availableWidth] is the width
     * @param [originalText] is the [SpannedString] that we currently have wish to
     * resize.
     * @param [stepSize] is the number of pixels to remove per iteration of resizing the text
     * view.
     *
     * @return [Boolean] that will be `true` in the instance that a font resize needed to take place
     * OR `false` if no resize took place.
     */
    private fun adjustSingleLineSpannedStringTextSizeForWidth(
        availableWidth: Float,
        originalText: SpannedString,
        stepSize: Float,
        minFontSize: Float = 0f
    ): Boolean {
        val typefaceSpans = getSpansForSingleLineSpannedStringTextSizeForWidth(
            availableWidth,
            originalText,
            stepSize,
            minFontSize
        )

        // Stays false when no span needed shrinking or the text holds no CustomTypefaceSpan, so no
        // layout pass is requested.
        var didComputeSize = false
        if (typefaceSpans.isNotEmpty()) {
            // The spans were resized in place, so setting the same text object again is what makes
            // the view measure and draw the new sizes.
            didComputeSize = true
            // Can only reassign the text since SpannedString and Spannable are passed by reference.
            textView.text = originalText
        }

        return didComputeSize
    }

    /**
     * Will compute all the font size pixel dimensions for every [CustomTypefaceSpan] that can be
     * located within the [SpannedString] given the available width.
     *
     * @param [availableWidth] is the width
     * @param [originalText] is the [SpannedString] that we currently have wish to
     * resize.
     * @param [stepSize] is the number of pixels to remove on each recompute of font size.
     *
     * @return [List] list of [CustomTypefaceSpan] that should be managed OR an empty [List] if
     * no [CustomTypefaceSpan] could be located OR if there was no need to resize a [TextView].
     */
    private fun getSpansForSingleLineSpannedStringTextSizeForWidth(
        availableWidth: Float,
        originalText: SpannedString,
        stepSize: Float,
        minFontSize: Float = 0f
    ): List<CustomTypefaceSpan> {
        var textSizeWasReduced = false

        // Get all custom typeface spans in the original text.
        val typefaceSpans = originalText.getSpans(
            0,
            originalText.length,
            CustomTypefaceSpan::class.java
        ).toList()

        val spansToAdjustTextSize = mutableListOf<CustomTypefaceSpan>()
        spansToAdjustTextSize.addAll(typefaceSpans)

        // Get layout with spans wrapped, since we need to compute where the layout would break
        // based on the font size set on each span.
        val sanitisedTextForOriginal: CharSequence = originalText
        // Measured with the view's own paint at the rounded width; more than one line means the
        // text does not fit.
        var layout = StaticLayout.Builder.obtain(
            sanitisedTextForOriginal,
            0,
            originalText.length,
            textView.paint,
            availableWidth.roundToInt()
        ).build()

        // See if we need to reduce the size of the currently spanned size.
        while (layout.lineCount > 1 && spansToAdjustTextSize.isNotEmpty()) {
            if (!textSizeWasReduced) {
                textSizeWasReduced = true
            }

            // Iterate over a copy since spans are removed from the list inside the loop.
            for (span in spansToAdjustTextSize.toList()) {
                // Each span shrinks by the same step, keeping the size gaps between differently
                // sized spans.
                span.textSize -= stepSize

                // The floor is compared after rounding, e.g. minFontSize 10.4 rounds to 10, so a
                // span at 10.1 is kept and only one at 9.9 is clamped to 10.4.
                if (minFontSize > 0 && span.textSize < (minFontSize).roundToInt()) {
                    span.textSize = minFontSize
                    spansToAdjustTextSize.remove(span)
                } else if (span.textSize < MIN_FONT_SIZE_PX) {
                    span.textSize = MIN_FONT_SIZE_PX.toFloat()
                    spansToAdjustTextSize.remove(span)
                }
            }

            layout = StaticLayout.Builder.obtain(
                sanitisedTextForOriginal,
                0,
                originalText.length,
                textView.paint,
                availableWidth.roundToInt()
            ).build()
        }

        // Returns every span found, including those never clamped, as long as at least one shrink
        // pass ran.
        return if (textSizeWasReduced) {
            typefaceSpans
        } else {
            listOf()
        }
    }

    /**
     * Will resize the [textView]'s [TextView.getTextSize] given the provided
     * [availableWidth] in the case of single line [TextView].
     *
     * @param [availableWidth] is the width in pixels in which your text view should support in
     * text width.
     * @param [text] is the current [CharSequence] that is set to the [textView]
     * @param [stepSize] is the number of pixels to remove on each recompute of font size.
     *
     * @return [Boolean] that will be `true` in the instance that a font resize needed to take place
     * OR `false` if no resize took place.
     */
    private fun adjustSingleLineCharSequenceTextSizeForWidth(
        availableWidth: Float,
        text: CharSequence,
        stepSize: Float,
        minFontSize: Float = 0f
    ): Boolean {
        val newTextSize: Float

        // newTextSize is a val assigned inside run, which Kotlin allows because run calls its
        // block exactly once.
        val shouldTriggerLayoutPass = run {
            newTextSize = getTextSizeForSingleLineCharSequenceTextSizeForWidth(
                availableWidth,
                text,
                stepSize,
                minFontSize
            )

            // An unchanged size means the text already fit, so setTextSize and the layout pass are
            // skipped.
            if (newTextSize == textView.textSize) {
                // We did not resize, so we don't need to trigger a layout pass.
                return@run false
            }

            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize)
            true
        }

        return shouldTriggerLayoutPass
    }

    /**
     * This is the actual computation that will happen to determine if a new `textSize` value
     * needs to be given to the [textView].
     *
     * @param [availableWidth] is the width in pixels in which your text view should support in
     * text width.
     * @param [text] is the current [CharSequence] that is set to the [textView]
     * @param [stepSize] is the number of pixels to remove on each recompute of font size.
     *
     * @return [Float] the new `size` in pixels for the [textView]
     */
    private fun getTextSizeForSingleLineCharSequenceTextSizeForWidth(
        availableWidth: Float,
        text: CharSequence,
        stepSize: Float,
        minFontSize: Float = 0f
    ): Float {

        // Create a local copy of the original text paint, that way we can change some of the
        // parameters of it
        val tempPaint = TextPaint(textView.paint)
        tempPaint.textSize = textView.textSize

        // The first measure uses the view's paint at its current size; only later passes use the
        // shrunk copy.
        var layout = StaticLayout.Builder.obtain(
            text,
            0,
            text.length,
            textView.paint,
            availableWidth.roundToInt()
        ).build()

        // Iterate the paint size by the given stepSize until the new
        // width could fit within the availableWidth.
        while (layout.lineCount > 1) {
            // For example, 20px text with a 2px step is tried at 18, 16, 14 until it fits on one
            // line.
            tempPaint.textSize = tempPaint.textSize - stepSize

            // Returns minFontSize even if it does not fit; with the default of zero the size can
            // keep dropping, including below zero.
            if (tempPaint.textSize < minFontSize) {
                return minFontSize
            }

            layout = StaticLayout.Builder.obtain(
                text,
                0,
                text.length,
                tempPaint,
                availableWidth.roundToInt()
            ).build()
        }

        // Returns the unchanged current size when the text already fits, which the caller reads as
        // no resize.
        return tempPaint.textSize
    }
}
