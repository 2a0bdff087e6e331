package pco.offers.utils.stringReplacement;

import android.content.Context;
import android.text.SpannableStringBuilder;

/**
 * Used as a place holder for images in strings.
 */
public class ImageReplacement implements IStringReplacement {
    /**
     * The tag itself stays in the text and the image span covers all of its characters, so its
     * length sets the span range.
     */
    public final static String IMAGE_TAG = "{image}";

    TextAttributeSet attributes = null;
    int drawableId;
    Context context;

    /**
     * Replaces the span {image} with an image with the specified id.
     * @param context
     * @param drawableId
     */
    public ImageReplacement(Context context, int drawableId){
        this.context = context;
        this.drawableId = drawableId;
    }
    public ImageReplacement(Context context, int drawableId, TextAttributeSet attributes){
        this.attributes = attributes;
        this.context = context;
        this.drawableId = drawableId;
    }

    @Override
    public SpannableStringBuilder getReplacementString() {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(IMAGE_TAG);
        ssb.toString().indexOf(0);
        // Flags 0 give the span default behaviour; it covers exactly the placeholder.
        ssb.setSpan(new CenteredImageSpan(context, drawableId), 0, IMAGE_TAG.length(), 0);
        return ssb;

    }

    @Override
    public TextAttributeSet getAttributeSet() {
        return attributes;
    }


}
