/*
 * Builds styled text and formats values for display. Placeholder substitution finds each {name}
 * token in a SpannableStringBuilder and looks the name up in a map of IStringReplacement objects.
 * It splices in the replacement, then lays spans over it from that replacement's TextAttributeSet;
 * the resource-id overloads build a one-entry map and feed the same builder-based replaceText.
 * Branding italicises matched brand names, then reuses replaceText with a shared map to
 * superscript marker tokens. The remaining helpers format percentages, dates, currency and
 * numbers, and parse API dates by trying each DateFormat in turn.
 */
package pco.offers.utils.stringReplacement;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pco.offers.utils.DateFormat;
import pco.offers.utils.LocaleUtils;
import pco.offers.utils.Logger;

/**
 * String utiles
 *
 * (String formatting)
 *
 */
public class PcoStringUtils {
    /**
     * The match is non-greedy, so "{a} and {b}" yields the two matches "{a}" and "{b}" rather than
     * one match spanning both. Each match includes its braces, and with DOTALL a name may span a
     * newline.
     */
    private static String EXTRACTION_REGEX = "\\{(.*?)\\}";

    // Checked in this order, from the most specific names to the more general ones.
    private static Pattern[] branding = new Pattern[]{
            Pattern.compile("PC\\s+Optimum", Pattern.CASE_INSENSITIVE),
            Pattern.compile("PC\\s+Plus", Pattern.CASE_INSENSITIVE),
            Pattern.compile("PC\\s+Insiders", Pattern.CASE_INSENSITIVE),

            Pattern.compile("Shopper'?s\\s+Drug\\s+Mart", Pattern.CASE_INSENSITIVE),

            Pattern.compile("Shopper'?s\\s+Optimum", Pattern.CASE_INSENSITIVE),

            Pattern.compile("Pharmaprix\\s+Optimum", Pattern.CASE_INSENSITIVE),

            Pattern.compile("Shopper'?s"),
            Pattern.compile("Optimum"),
            Pattern.compile("Pharmaprix", Pattern.CASE_INSENSITIVE),

            Pattern.compile("PC\\sFinancial", Pattern.CASE_INSENSITIVE),

            Pattern.compile("Services\\s+financier\\s+le\\s+Choix\\s+du\\s+Pr[e\u00e9]sident", Pattern.CASE_INSENSITIVE),

            Pattern.compile("Banque\\s+le\\s+Choix\\s+du\\s+Pr[e\u00e9]sident", Pattern.CASE_INSENSITIVE),

            Pattern.compile("Courtier\\s+D'Assurance\\s+PC\\s+Finance\\s+Inc\\.?", Pattern.CASE_INSENSITIVE),

            Pattern.compile("L'Agence\\s+D'Assurance\\s+PC\\s+Finance\\s+Inc\\.?", Pattern.CASE_INSENSITIVE),

            Pattern.compile("Loblaws\\s+Inc\\.?", Pattern.CASE_INSENSITIVE),

            Pattern.compile("PC\\s+Financial\\s+Insurance\\s+Agency\\s+Inc\\.?", Pattern.CASE_INSENSITIVE),

            Pattern.compile("PC\\s+Financial\\s+Insurance\\s+Broker\\s+Inc\\.?", Pattern.CASE_INSENSITIVE),

            Pattern.compile("Pharmaprix\\s+Inc\\.?", Pattern.CASE_INSENSITIVE),

            Pattern.compile("President'?s\\s+Choice\\s+Bank", Pattern.CASE_INSENSITIVE),

            Pattern.compile("President'?s\\s+Choice\\s+Services\\s+Inc\\.?", Pattern.CASE_INSENSITIVE),

            Pattern.compile("Services\\s+le\\s+Choix\\s+du\\s+Pr[e\u00e9]sident\\s+Inc\\.?", Pattern.CASE_INSENSITIVE),

            Pattern.compile("Shoppers\\s+Drug\\s+Mart\\s+Inc\\.?", Pattern.CASE_INSENSITIVE),

            Pattern.compile("Adeptes\\s+PC", Pattern.CASE_INSENSITIVE),
    };

    /**
     * Replaces {key} with the value text and ties the attributes to it
     *
     * @param context
     * @param key
     * @param text
     * @param translatableText
     * @return
     */
    public static SpannableStringBuilder replaceKey(Context context, CharSequence text, int key, int translatableText) {
        // Delegates with a null attribute set, so setSpan adds no spans over the inserted text.
        return replaceKey(context, text, key, translatableText, null);
    }

    /**
     * Replaces {key} with the given text and tie the given attribute set to the text
     *
     * @param context
     * @param key
     * @param text
     * @param translatableText
     * @param textAttributeSet
     * @return
     */
    public static SpannableStringBuilder replaceKey(Context context, CharSequence text, int key, int translatableText, TextAttributeSet textAttributeSet) {
        // Both key and translatableText are string resource ids. The key's string becomes the
        // placeholder name without braces, so a key resolving to "name" matches "{name}" in the
        // template.
        HashMap<String, IStringReplacement> map = new HashMap<String, IStringReplacement>();
        TextReplacement replacement = new TextReplacement(text, textAttributeSet);
        map.put(context.getString(key), replacement);
        return replaceText(context, context.getString(translatableText), map);
    }

    /**
     * USed to replace text in a place holder with supplied text and attributes
     *
     * @param context
     * @param string
     * @param map
     * @param extraMatchers
     * @return
     */
    public static SpannableStringBuilder replaceText(Context context, String string, Map<String, IStringReplacement> map, char... extraMatchers) {
        // Copies the plain string into a new builder so the spans added later have a mutable
        // spannable to attach to.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(string);
        return replaceText(context, ssb, map, extraMatchers);

    }

    public static SpannableStringBuilder replaceText(Context context, int placeholder, String placeholderText, int text) {
        return replaceText(context, placeholder, placeholderText, text, null);
    }

    /**
     * Replace replacable text with the given textAttribute set
     *
     * @param context
     * @param placeholder
     * @param placeholderText
     * @param text
     * @param textAttributeSet
     * @return
     */
    public static SpannableStringBuilder replaceText(Context context, int placeholder, String placeholderText, int text, TextAttributeSet textAttributeSet) {
        // Same flow as replaceKey, except that the inserted text is a plain String, so it brings
        // no spans of its own.
        HashMap<String, IStringReplacement> map = new HashMap<String, IStringReplacement>();
        TextReplacement replacement = new TextReplacement(placeholderText, textAttributeSet);
        map.put(context.getString(placeholder), replacement);
        return replaceText(context, context.getString(text), map);
    }

    /**
     * Replace all instances in the given spannable builder
     *
     * @param context
     * @param ssb
     * @param map
     * @param extraMatchers
     * @return
     */
    public static SpannableStringBuilder replaceText(Context context, SpannableStringBuilder ssb, Map<String, IStringReplacement> map, char... extraMatchers) {
        int substringIndex;
        // Tokens are collected from the text before any replacement is made, so a token that only
        // appears inside inserted text is not added to this list.
        Matcher m = Pattern.compile(EXTRACTION_REGEX, Pattern.DOTALL).matcher(ssb.toString());
        List<String> matches = new ArrayList<String>();
        while (m.find()) {
            matches.add(m.group());
        }

        // Each token is found again with indexOf on the current text, because earlier replacements
        // shift positions. With duplicates such as two "{x}" tokens, the list holds "{x}" twice,
        // and each pass replaces the first one that remains.
        for( String match : matches ) {

            // Strips every brace, so "{name}" becomes "name". A token whose name is not in the map
            // stays in the text unchanged.
            String stringToMatch = match.replaceAll("\\{", "").replaceAll("\\}", "");
            if (map.containsKey(stringToMatch)) {
                IStringReplacement rep = map.get(stringToMatch);
                substringIndex = ssb.toString().indexOf(match);
                // Despite its name, this is the exclusive end of the inserted text. For a
                // 5-character replacement at index 10 it is 15.
                int substringLength = rep.getReplacementString().length() + substringIndex;

                // Skips a token that can no longer be found in the current text.
                if (substringIndex < 0) continue;

                // Replacing with a SpannableStringBuilder carries its spans into ssb, which is how
                // ImageReplacement's image span arrives.
                ssb.replace(substringIndex, substringIndex + match.length(), rep.getReplacementString());
                // The attribute spans cover exactly the inserted range, from substringIndex up to
                // the end computed above.
                setSpan(context, ssb, rep, substringIndex, substringLength);
            }
        }
        return ssb;
    }


    /**
     * USed to set spans on the text based off of the given replacement's attribute set
     * @param context
     * @param ssb
     * @param rep
     * @param substringIndex
     * @param substringLength
     */
    private static void setSpan(final Context context, SpannableStringBuilder ssb, IStringReplacement rep, int substringIndex, int substringLength) {
        // When the replacement has no attribute set, nothing is added. Otherwise each attribute
        // adds its own span independently, so several spans can stack on the same range.
        if (rep.getAttributeSet() != null) {
            int textColor = rep.getAttributeSet().getColorResId();
            // Zero means no color. The value is a color resource id, resolved through Resources
            // rather than used as a raw color.
            if (textColor != 0) {
                ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(textColor)), substringIndex, substringLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            int size = rep.getAttributeSet().getDimenResId();
            if (size != 0) {
                // The stored id is a dimension resource, converted to whole pixels for an absolute
                // size.
                ssb.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(size)), substringIndex, substringLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            }
            TextAttributeSet rawFontAttributes = rep.getAttributeSet();
            if (rawFontAttributes.getFont() != null) {
                // The font span resolves the font, or its italic variant, through TypefaceCache
                // when the span is constructed.
                ssb.setSpan(new CustomTypefaceSpan(rawFontAttributes.getFont(), rawFontAttributes.isItalic(), context), substringIndex, substringLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }

            final String url = rep.getAttributeSet().getUrl();
            if (!TextUtils.isEmpty(url)) {
                // A URL gets both a URLSpan and a ClickableSpan. The ClickableSpan starts an
                // ACTION_VIEW intent for the parsed URL from the context passed in here.
                ssb.setSpan(new URLSpan(url), substringIndex, substringLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        context.startActivity(i);
                    }
                }, substringIndex, substringLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            }

            if (rep.getAttributeSet().isUnderline()) {
                // Underline, superscript and subscript use INCLUSIVE_EXCLUSIVE, so text inserted
                // right after the range does not take them on. The color, size, font and link
                // spans are INCLUSIVE_INCLUSIVE instead.
                ssb.setSpan(new UnderlineSpan(), substringIndex, substringLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            final View.OnClickListener cl = rep.getAttributeSet().getOnClickListener();
            if (cl != null) {
                // The listener is wrapped in a ClickableSpan that forwards the clicked view to it.
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View v) {
                        cl.onClick(v);
                    }
                }, substringIndex, substringLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }

            if (rep.getAttributeSet().isSuperscrpt()) {
                // Superscript also halves the size through RelativeSizeSpan(0.5). Subscript below
                // does the same, so a set with both flags gets two half-size spans and ends up at
                // a quarter of the size.
                ssb.setSpan(new SuperscriptSpan(), substringIndex, substringLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new RelativeSizeSpan(.5f), substringIndex, substringLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            }

            if (rep.getAttributeSet().isSubscript()) {
                ssb.setSpan(new SubscriptSpan(), substringIndex, substringLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new RelativeSizeSpan(.5f), substringIndex, substringLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Formatts a percentage
     * @param percent
     * @return a formatted string representing a percentage
     */
    public static String formatPercentage( int percent ){
        // There is no locale handling: 25 becomes "25%" everywhere.
        return percent + "%";
    }

    public static String formatDateForUI(Date date) {
        // Full month name, day without padding and four-digit year, using the default locale for
        // month names and the default time zone.
        SimpleDateFormat df = new SimpleDateFormat("MMMM d, yyyy");
        return df.format( date );
    }

    public static String formatCurrency(int amount) {
        // Int amounts are shown with no fraction digits.
        return formatCurrency(amount, false);
    }

    public static String formatCurrency(double amount, boolean showDecimals) {
        return formatCurrency(amount, showDecimals, false);
    }
    /**
     * Used to format a number into a formatted currency string up to two decimal places
     * @param d
     * @param decimals
     * @param shouldParseCurrency   Sets the parser to parse out small currency amounts (less than a $)
     * @return formatted string
     */
    public static String formatCurrency(double d, boolean decimals, boolean shouldParseCurrency) {

        DecimalFormat decimalFormat;

        // Amounts below one in magnitude (except zero, unless shouldParseCurrency) are shown in
        // cents. For example, 0.25 becomes 25 with a cent sign.
        if( Math.abs(d) < 1 && ( d!= 0 || shouldParseCurrency ) ){
            // On this path the decimals flag is ignored. For example, 0.256 becomes 25.6, which
            // prints with no fraction digits and rounds HALF_EVEN to 26.
            d = d * 100.0;
            decimalFormat = getCurrencyFormatter(false, true);
        } else {
            // Amounts of magnitude one or more, and zero when shouldParseCurrency is false, use
            // the dollar formatter. With decimals false, 12.5 prints with no fraction digits and
            // rounds HALF_EVEN to 12.
            decimalFormat = getCurrencyFormatter(decimals, false);
        }

        return decimalFormat.format(d);
    }

    private static boolean isNumberAnInt(double d) {
        // True for finite whole values such as 3.0. The infinity check is needed because floor
        // returns an infinity unchanged, and NaN fails the equality.
        return (d == Math.floor(d)) && !Double.isInfinite(d);
    }

    /**
     * Starts from the currency format for LocaleUtils.getDefault() and overrides its affixes. With
     * atLeast, both signs use the cent sign after the number. Otherwise only the negative affixes
     * are rewritten, and the positive ones stay as the locale sets them.
     */
    private static DecimalFormat getCurrencyFormatter(boolean decimals, boolean atLeast) {
        DecimalFormat curFormat = (DecimalFormat) DecimalFormat.getCurrencyInstance( LocaleUtils.getDefault() );
        if( LocaleUtils.isFrench() ){
            if (atLeast) {
                curFormat.setNegativePrefix("-");
                // In French the cent sign is separated from the number by a space, for both signs.
                curFormat.setNegativeSuffix(" \u00A2");

                curFormat.setPositivePrefix("");
                curFormat.setPositiveSuffix(" \u00A2");

            } else {
                curFormat.setNegativePrefix("-");
                // French negatives get a trailing " $" and a leading minus.
                curFormat.setNegativeSuffix(" $");
            }
        }else{
            if (atLeast) {
                curFormat.setNegativePrefix("-");
                curFormat.setNegativeSuffix("\u00A2");

                curFormat.setPositivePrefix("");
                curFormat.setPositiveSuffix("\u00A2");

            } else {
                // English negatives always read as a minus then a dollar sign before the digits,
                // so -5 prints as -$5.
                curFormat.setNegativePrefix("-$");
                curFormat.setNegativeSuffix("");
            }
        }
        // if decimals is false then return a string with no decimal places
        if (!decimals) {
            // Lowering the maximum below the minimum also lowers the minimum, so currency's usual
            // two decimals disappear entirely.
            curFormat.setMaximumFractionDigits(0);
        }
        return curFormat;
    }

    public static String formatNumber(int number) {
        return formatNumber(number, null);
    }
    public static String formatNumber(float number) {
        return formatNumber(number, null);
    }
    public static String formatNumber(float number, Integer decimalPlaces){
        // A null decimalPlaces keeps the formatter's defaults. A value pins both the minimum and
        // the maximum, so 1234.5f with 2 prints "1,234.50" in an English default locale.
        NumberFormat formatter = getNumberFormatter();
        if( decimalPlaces != null ){
            formatter.setMaximumFractionDigits(decimalPlaces);
            formatter.setMinimumFractionDigits(decimalPlaces);
        }
        return formatter.format(number);
    }

    private static DecimalFormat getNumberFormatter(){
        // Only the grouping separator is forced. The decimal separator comes from
        // Locale.getDefault(), while the French choice comes from LocaleUtils.
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.getDefault());
        DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();
        if( LocaleUtils.isFrench() ){
            // French grouping uses a plain space, for example 1234567 becomes "1 234 567".
            symbols.setGroupingSeparator(' ');
        }else{
            symbols.setGroupingSeparator(',');
        }


        // getDecimalFormatSymbols returns a copy, so the edited symbols only take effect once they
        // are set back.
        formatter.setDecimalFormatSymbols(symbols);
        return formatter;
    }

    public static Date parseDateFromAPI( String date ) {
        // Formats are tried in declaration order, and the first successful parse is returned.
        // Because parse(String) may accept a leading portion of the input, an earlier, shorter
        // pattern can win over a later, fuller one.
        for( DateFormat format : DateFormat.values() ){
            try{
                SimpleDateFormat df = new SimpleDateFormat(format.getDateFormat());
                // Zulu formats parse in UTC and the others in the device time zone, which changes
                // the resulting instant for the same text.
                TimeZone tz = format.isZulu() ? TimeZone.getTimeZone("UTC") : TimeZone.getDefault();
                df.setTimeZone(tz);
                return df.parse(date);
            }catch(ParseException e){
                Logger.d(format + ": failed to format " + date );
            }
        }
        // Reached only after every format has failed, and it surfaces as an unchecked exception
        // rather than ParseException.
        throw new IndexOutOfBoundsException("Date does not adhere to any api date formats: " + date );
    }

    public static boolean isNullOrEmpty( CharSequence c ){
        // Null or zero length counts as empty; whitespace-only text does not.
        return c == null || c.length() <= 0;
    }

    /**
     * Shared by every replaceBranding call. Keys are token names without braces, so "{MC}" and
     * "{mc}" both become superscript "MC".
     */
    private static final HashMap<String, IStringReplacement> superScriptMap = new HashMap<String, IStringReplacement>();

    public static SpannableStringBuilder replaceBranding(int translatableId, TypefaceCache.Font font, Context context){
        return replaceBranding( context.getString(translatableId), font, context);
    }

    public static SpannableStringBuilder replaceBranding(CharSequence text, TypefaceCache.Font font, Context context){
        return replaceBranding( new SpannableStringBuilder(text), font, context );
    }

    /**
     * Replaces all instances of different brandings in the given spannable string
     * @param ssb
     * @return SpannableStringBuilder formatted with brandings as requested
     */
    public static SpannableStringBuilder replaceBranding(SpannableStringBuilder ssb, TypefaceCache.Font font, Context context ){
        // Patterns run in array order. Every match adds an italic CustomTypefaceSpan over its
        // range, so overlapping matches from later patterns add further spans.
        for( Pattern p : PcoStringUtils.branding ){
            Matcher matcher = p.matcher(ssb);
            while( matcher.find() ){
                // If the match overlaps an existing CustomTypefaceSpan, that span's font is reused
                // in italic so a bold run stays bold; otherwise the font argument is used. Only
                // the first span returned is consulted.
                CustomTypefaceSpan[] txtSpans = ssb.getSpans(matcher.start(0), matcher.end(0), CustomTypefaceSpan.class);
                if( txtSpans.length > 0 ) {
                    ssb.setSpan(new CustomTypefaceSpan(txtSpans[0].getFont(), true, context), matcher.start(0), matcher.end(0), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }else{
                    ssb.setSpan(new CustomTypefaceSpan(font, true,context), matcher.start(0), matcher.end(0), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }

        // Superscript replacements are built once, on first use
        if( superScriptMap.size() == 0 ){
            // The size is checked again inside the lock, so two threads that both saw an empty map
            // do not both fill it.
            synchronized (superScriptMap) {
                if( superScriptMap.size() == 0 ) {
                    // Lowercase "mc" and "md" display as uppercase, while "ER" displays as
                    // lowercase "er".
                    superScriptMap.put("MC", new TextReplacement("MC", new TextAttributeSet.Builder(context).superscript().build()));
                    superScriptMap.put("mc", new TextReplacement("MC", new TextAttributeSet.Builder(context).superscript().build()));
                    superScriptMap.put("md", new TextReplacement("MD", new TextAttributeSet.Builder(context).superscript().build()));
                    superScriptMap.put("MD", new TextReplacement("MD", new TextAttributeSet.Builder(context).superscript().build()));
                    superScriptMap.put("er", new TextReplacement("er", new TextAttributeSet.Builder(context).superscript().build()));
                    superScriptMap.put("ER", new TextReplacement("er", new TextAttributeSet.Builder(context).superscript().build()));
                }
            }
        }
        // Only the six marker tokens are replaced here; any other brace token in the text stays as
        // it was.
        replaceText(context, ssb, superScriptMap);
        return ssb;
    }


}
