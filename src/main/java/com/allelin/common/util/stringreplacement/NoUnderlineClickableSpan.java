package com.allelin.common.util.stringreplacement;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable span which removes the underline on the text.
 */
public abstract class NoUnderlineClickableSpan extends ClickableSpan {

    /**
     * The underline is removed after the super call so it overrides the default link drawing.
     */
    @Override
    public void updateDrawState(TextPaint ds){
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
