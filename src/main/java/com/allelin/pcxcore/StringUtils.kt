/*
 * Strips inline bullet tags from text and marks each tagged run with a BulletSpan. addBulletPoints
 * first records run offsets in the stripped text, then applies all spans at once.
 */
package com.allelin.pcxcore

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan

object StringUtils {

    /**
     * The escaped backslash makes both tags literal text, so input must contain the backslash
     * sequence rather than the bullet character itself.
     */
    const val BULLET_POINT_BEGIN = "{\\u2022}"
    const val BULLET_POINT_END = "{/\\u2022}"

    /**
     * This will return the "originalText" with BulletSpans where "{\\u2022}" tags are found.
     * An example incoming originalText of "This is {\\u2022}a bulleted text.{/\\u2022} The rest of the text is not bulleted."
     */
    @JvmStatic
    fun addBulletPoints(originalText: CharSequence, gapWidth: Int = 2): SpannableStringBuilder {
        var bulletPointIndexList = mutableMapOf<Int, Int>()
        var currentCharSequence = originalText
        var beginBulletPointIndex = currentCharSequence.indexOf(BULLET_POINT_BEGIN, ignoreCase = true)
        while (beginBulletPointIndex >= 0) {
            currentCharSequence = currentCharSequence.removeRange(beginBulletPointIndex, beginBulletPointIndex + BULLET_POINT_BEGIN.length)
            val endBulletPointIndex = currentCharSequence.indexOf(BULLET_POINT_END, ignoreCase = true)
            if (endBulletPointIndex >= 0) {
                currentCharSequence = currentCharSequence.removeRange(endBulletPointIndex, endBulletPointIndex + BULLET_POINT_END.length)
            }
            // A begin tag with no matching end tag is still removed but gets no span.
            if (beginBulletPointIndex >= 0 && endBulletPointIndex > 0) {
                bulletPointIndexList[beginBulletPointIndex] = endBulletPointIndex
            }
            beginBulletPointIndex = currentCharSequence.indexOf(BULLET_POINT_BEGIN, beginBulletPointIndex, ignoreCase = true)
        }

        val spannableStringBuilder = SpannableStringBuilder(currentCharSequence)
        bulletPointIndexList.forEach { (startIndex, endIndex) ->
            spannableStringBuilder.setSpan(BulletSpan(gapWidth), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableStringBuilder
    }
}
