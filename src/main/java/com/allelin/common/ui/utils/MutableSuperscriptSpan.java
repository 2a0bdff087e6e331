package com.allelin.common.ui.utils;

import android.text.TextPaint;
import android.text.style.SuperscriptSpan;

/**
 * Superscript span that allows percentage offset adjustment post-creation
 */
public class MutableSuperscriptSpan extends SuperscriptSpan {

    // percentage to offset amount of ascent (0-1 range)
    private Float offsetPercentage;

    public MutableSuperscriptSpan(float offsetPercentage) {
        this.offsetPercentage = offsetPercentage;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The shift is the ascent times the percentage; ascent is negative, so 0.5 with ascent -20
        // adds -10 and raises the text.
        ds.baselineShift += (int) (ds.ascent() * offsetPercentage);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // Measuring must apply the same shift as drawing, or line height and drawn position would
        // disagree.
        paint.baselineShift += (int) (paint.ascent() * offsetPercentage);
    }
}
