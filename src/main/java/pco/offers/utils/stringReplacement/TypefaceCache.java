/*
 * Loads typefaces from .otf files in the assets fonts folder and keeps them in a static Hashtable
 * keyed by file name, so later requests for the same name reuse the loaded object. Font constants
 * map to those names and to their italic names. The Font-based lookups resolve to the name-based
 * one, and a file that cannot be loaded is replaced by the fallback typeface.
 */
package pco.offers.utils.stringReplacement;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

/**
 * Caches typefaces loaded from the app's font assets.
 */
public class TypefaceCache {
    private static final String fallbackTypeface = "noir_regular";
    private static Hashtable<String, Typeface> typefaceCache = new Hashtable<String, Typeface>();

    /**
     * Used to obtain a font by name
     * @param name
     * @param context
     * @return
     */
    public static Typeface getTypeface(String name, Context context) {
        Typeface tf = typefaceCache.get(name);
        if (tf == null) {
            try {
                // For a name "x", the asset path is fonts/x.otf.
                tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + name + ".otf");
            } catch (Exception e) {
                // Any failure loads the fallback through this same method. The fallback is then
                // stored under the requested name, so the missing file is not tried again.
                tf = getTypeface(fallbackTypeface, context);
            }
            typefaceCache.put(name, tf);
        }
        return tf;
    }

    /**
     * PUlls the base nior typeface
     * @param context
     */
    public static Typeface getDefault(Context context){
        return getTypeface(fallbackTypeface, context);
    }

    /**
     * Used to retrieve a typeface by font, using its italic variant if requested
     */
    public static Typeface getTypeface(Font font, boolean requesitingItalic, Context context) {
        String typeface = font.fontName();
        // When italic is requested, the font's italic() name is loaded instead. If that file is
        // missing, the fallback is used as above.
        return getTypeface(requesitingItalic ? font.italic() : typeface, context);
    }

    public static Typeface getTypeface(Font font, Context context) {
        return getTypeface(font, false, context);
    }

    public static enum Font{
        Noir("noir_regular"),
        NoirBold("noir_bold"),
        NoirSemibold("noir_semibold"),
        NoirMedium("noir_medium"),
        NoirLight("noir_light"),
        NoirHeavy("noir_heavy"),
        ChronicleDisplay("chronicle_display_regular"),
        ChronicleDisplayBold("chronicle_display_bold"),
        ChronicleDisplaySemibold("chronicle_display_semibold"),
        ChronicleDisplayMedium("chronicle_display_medium"),
        ChronicleDisplayLight("chronicle_display_light"),
        ChronicleText("chronicle_text_g1_regular"),
        ChronicleTextBold("chronicle_text_g1_bold");


        private Font(String fontName){
            this.fontName = fontName;
        }

        /**
         * The initializer runs before the constructor body, which then overwrites it with the
         * given name.
         */
        private String fontName = fallbackTypeface;

        public String fontName(){
            return this.fontName;
        }

        public String italic() {
            // The two text fonts borrow the italic name of the matching display font; every other
            // font appends "_italic" to its own name.
            switch (this) {
                case ChronicleText:
                    return ChronicleDisplay.italic();
                case ChronicleTextBold:
                    return ChronicleDisplayBold.italic();
            }
            return fontName() + "_italic";
        }

        public static Font from(String family, String style) {
            for( Font f : Font.values() ){
                // Compares family + "_" + style with each fontName exactly and case-sensitively,
                // returning null when none matches. Italic names are never matched, since no
                // fontName contains one.
                if( f.fontName().equals(family + "_" + style )) return f;
            }
            return null;
        }
    }
}
