/*
 * Holds the styling choices that PcoStringUtils.setSpan turns into spans over inserted text: a
 * font and italic flag, color and dimension resource ids, a URL, a click listener, and underline,
 * superscript and subscript flags. Values are gathered on the nested Builder and copied into a new
 * set by build(). The set has no setters, so it stays as built.
 */
package pco.offers.utils.stringReplacement;

import android.content.Context;
import android.view.View;

/**
 * Attribute set is a basic filter for styling an IStringReplacement
 */
public class TextAttributeSet {
    public static final String EXTRA_TEXT_COLOR_RESID = "text_color_resource_id";
    public static final String EXTRA_SIZE_DP = "text_size_in_dp";
    public static final String EXTRA_URL = "url_extra";


    private TypefaceCache.Font font;
    private boolean isItalic;
    /**
     * A color resource id, not a color value; 0 means none, and setSpan then skips the color span.
     */
    private int color;
    /**
     * A dimension resource id, which setSpan resolves to pixels; 0 means no size span.
     */
    private int dimenResId;
    private String url;
    private View.OnClickListener clickListener;
    private boolean isUnderline;
    private boolean superscrpt = false;
    private boolean subscript = false;

    /**
     * Set a text attribute set from the given builder
     * @param builder
     * @param context
     */
    public TextAttributeSet(Builder builder, Context context) {
        // Every field is copied from the builder; the context is not stored.
        this.color = builder.color;
        this.dimenResId = builder.dimenResId;
        this.font = builder.font;
        this.isItalic = builder.isItalic;
        this.url = builder.url;
        this.clickListener = builder.clickListener;
        this.isUnderline = builder.isUnderline;
        this.superscrpt = builder.superscrpt;
        this.subscript = builder.subscript;
    }

    /**
     * All fields keep their defaults: no font, ids of 0, a null URL and listener, and every flag
     * false. For such a set, setSpan adds no spans.
     */
    public TextAttributeSet() {
    }

    public TypefaceCache.Font getFont() {
        return font;
    }

    public boolean isItalic() {
        return isItalic;
    }


    /**
     * @return the text color value for this text
     */
    public int getColorResId() {
        return color;
    }

    public int getDimenResId() {
        return dimenResId;
    }

    public String getUrl() {
        return url;
    }

    public View.OnClickListener getOnClickListener() {
        return clickListener;
    }

    public boolean isUnderline() {
        return isUnderline;
    }

    public boolean isSuperscrpt() {
        return superscrpt;
    }

    public boolean isSubscript() {
        return subscript;
    }



    /**
     * Builds a text replacement set
     */
    public static class Builder{
        private Context context;
        private boolean isUnderline = false;
        private boolean superscrpt = false;
        private boolean subscript = false;
        private int color;
        private int dimenResId = 0;
        private TypefaceCache.Font font;
        private boolean isItalic;
        private String url;
        private View.OnClickListener clickListener;

        /**
         * Every chainable method below returns this same builder, so calls combine, for example
         * new Builder(ctx).superscript().build().
         */
        public Builder( Context context ){
            this.context = context;
            this.color = 0;
            this.font = null;
            this.url = null;
            this.clickListener = null;
        }

        public Builder superscript(){
            superscrpt = true;
            return this;
        }

        public Builder subscript(){
            subscript = true;
            return this;
        }

        /**
         * isItalic only selects the font's italic variant through TypefaceCache. Without a font it
         * has no effect, since setSpan reads it only when a font is set.
         */
        public Builder font(TypefaceCache.Font font, boolean isItalic ){
            this.font = font;
            this.isItalic = isItalic;
            return this;
        }

        public Builder underline(){
            this.isUnderline = true;
            return this;
        }

        public Builder clickListener( View.OnClickListener clickListener ){
            this.clickListener = clickListener;
            return this;
        }

        public Builder url(String url){
            this.url = url;
            return this;
        }

        public Builder color(int resId){
            this.color = resId;
            return this;
        }
        /**
         * Takes a dimension resource id, not a dp number.
         */
        public Builder sizeDp(int resId){
            this.dimenResId = resId;
            return this;
        }


        public TextAttributeSet build(){
            // Each call creates a new set from the current builder values, so one builder can
            // produce several sets.
            return new TextAttributeSet(this, context);
        }

    }
}
