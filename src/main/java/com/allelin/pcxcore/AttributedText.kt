package com.allelin.pcxcore

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan

/**
 * A key to look for in a text, the text that replaces it and the spans the replacement gets.
 */
interface AttributedText {
    val key: String
    val replacement: String
    val clickableSpan: ClickableSpan?

    fun getColorSpan(): ForegroundColorSpan?

    fun getTypefaceSpan(): CustomTypefaceSpan?
}

/**
 * Replaces each key wrapped in one of [replacementDelimiters] ("{key}" or "[key]", ignoring case)
 * with its replacement, styled with the spans of its [AttributedText].
 */
fun String.replaceAll(vararg attributedTexts: AttributedText): SpannableStringBuilder {
    val builder = SpannableStringBuilder(this)
    attributedTexts.forEach { attributedText ->
        replacementDelimiters.forEach { delimiter ->
            builder.replaceStyled("${delimiter.first}${attributedText.key}${delimiter.second}", attributedText)
        }
    }
    return builder
}

/**
 * Replaces the bare key of [attributedText] wherever it stands in the string, styled with its
 * spans.
 */
fun String.applyStyle(attributedText: AttributedText): SpannableStringBuilder {
    val builder = SpannableStringBuilder(this)
    builder.replaceStyled(attributedText.key, attributedText)
    return builder
}

private fun SpannableStringBuilder.replaceStyled(target: String, attributedText: AttributedText) {
    if (target.isEmpty()) return
    var start = indexOf(target, ignoreCase = true)
    while (start >= 0) {
        val end = start + attributedText.replacement.length
        replace(start, start + target.length, attributedText.replacement)
        listOfNotNull(attributedText.getColorSpan(), attributedText.getTypefaceSpan(), attributedText.clickableSpan).forEach {
            setSpan(it, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        start = indexOf(target, end, ignoreCase = true)
    }
}
