/*
 * Holds the text and image of one list entry: a styled title, a separate accessibility text, and
 * an int drawable resource id. The title and drawable can be replaced after construction, but the
 * accessibility text can only be read.
 */
package pco.offers.views;

import android.text.SpannableStringBuilder;

public class BottomSheetItem {
    private SpannableStringBuilder title;
    private SpannableStringBuilder accessibility;
    private int drawable;

    /**
     * Wraps plain strings in SpannableStringBuilder so both constructors store the same field
     * types.
     */
    public BottomSheetItem(String title, String accessibility, int drawable) {
        this(new SpannableStringBuilder(title), new SpannableStringBuilder(accessibility), drawable);
    }
    public BottomSheetItem(SpannableStringBuilder title, SpannableStringBuilder accessibility, int drawable) {
        this.title = title;
        this.accessibility = accessibility;
        this.drawable = drawable;
    }

    public SpannableStringBuilder getTitle() {
        return title;
    }

    public void setTitle(SpannableStringBuilder title) {
        this.title = title;
    }


    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public SpannableStringBuilder getAccessibility() {
        return this.accessibility;
    }
}
