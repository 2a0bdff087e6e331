/*
 * Substitutes delimited placeholders in text with replacement strings and styles each inserted
 * range with spans. The public replaceText overloads lead into the varargs SpannableStringBuilder
 * form. That form looks for each key wrapped in curly braces or square brackets, replaces every
 * match and calls setSpan with the replacement's TextAttributeSet. attributeText styles existing
 * text without replacing it, either by first occurrence or by explicit ranges. Builders passed in
 * are changed in place and also returned.
 */
package com.allelin.common.util.stringreplacement;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.Pair;
import android.util.Range;
import android.view.View;

import com.allelin.common.ui.utils.MutableSuperscriptSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Used to replace text within a string, while applying various styles to the
 * replaced text.
 */
public class StringReplacementUtils {

    private static Extraction EXTRACTION_REGEX_CURLY = new Extraction(
            "\\{(.*?)\\}", "\\{", "\\}");

    private static Extraction EXTRACTION_REGEX_SQUARE = new Extraction(
            "[(.*?)]", "\\[", "\\]");

    private static List<Extraction> extractionRegex = Arrays.asList(
            EXTRACTION_REGEX_CURLY,
            EXTRACTION_REGEX_SQUARE);

    /**
     * This replaces text within a spannable string.
     *
     * @param context
     * @param stringReplacement
     * @param replacement
     * @param initText
     * @param attributeSet
     * @return
     */
    @Deprecated
    public static SpannableStringBuilder replaceText(Context context, String stringReplacement, String replacement,
                                           String initText, TextAttributeSet attributeSet) {
        // Wraps the single key and value in a map so they follow the same path as replacement with
        // many keys.
        Map<String, IStringReplacement> replacementValue = new HashMap<>();
        replacementValue.put(stringReplacement, new TextReplacement(replacement, attributeSet));
        // initText is the template whose placeholders are replaced, and stringReplacement is the
        // key looked for.
        SpannableStringBuilder builder = new SpannableStringBuilder(initText);
        return replaceText(context, builder, replacementValue);
    }

    @Deprecated
    public static SpannableStringBuilder replaceText(Context context, SpannableStringBuilder builder,
                                           Map<String, ? extends IStringReplacement> replacementValues) {
        List<StringReplacement> replacements = new ArrayList<>();
        // toString drops any spans on the replacement text, so only its plain characters and its
        // attribute set carry over. With a HashMap the key order, and so which replacement runs
        // first, is not fixed.
        for(String key : replacementValues.keySet()){
            replacements.add(new StringReplacement(key,
                    replacementValues.get(key).getReplacementString().toString(),
                    replacementValues.get(key).getAttributeSet()));
        }
        return replaceText(context, builder, replacements.toArray(new StringReplacement[0]));
    }

    /**
     * The key comes from initTextResId and the template from stringResId, and the inserted text
     * gets no styling.
     */
    public static SpannableStringBuilder replaceText(Context context, int initTextResId, String replacementText, int stringResId) {
        String template = context.getString(stringResId);
        StringReplacement stringReplacement = new StringReplacement(context.getString(initTextResId),
                replacementText, null);
        return replaceText(context, template, stringReplacement);
    }

    /**
     * initText is used as the key and template as the text being edited, with no styling applied.
     */
    public static SpannableStringBuilder replaceText(Context context, String initText, String replacementText, String template) {
        StringReplacement stringReplacement = new StringReplacement(initText,
                replacementText, null);
        return replaceText(context, template, stringReplacement);
    }

    public static SpannableStringBuilder replaceText(Context context, String builderText, StringReplacement... stringReplacements){
        return replaceText(context, new SpannableStringBuilder(builderText), stringReplacements);
    }

    /**
     * Replacements run in array order, and each sees the text left by the ones before it. So a
     * replacement value that contains a later key's placeholder is itself replaced.
     */
    public static SpannableStringBuilder replaceText(Context context, SpannableStringBuilder buider, StringReplacement... stringReplacements){

        List<Pair<String,String>> regExDelimiters = Arrays.asList(
                new Pair<>("\\{", "\\}"),
                new Pair<>("\\[", "\\]")
        );

        for (StringReplacement stringReplacement : stringReplacements) {
            for(Pair<String,String> delimiter : regExDelimiters){
                // The key goes into the pattern unquoted, so it is read as regex syntax. DOTALL
                // lets a dot in it match line breaks as well.
                Pattern pattern = Pattern.compile(String.format("%s%s%s", delimiter.first, stringReplacement.getKey(), delimiter.second), Pattern.DOTALL);
                Matcher matcher = pattern.matcher(buider.toString());

                // All matches are collected from a snapshot first, because each replacement shifts
                // the positions of the text after it.
                List<CharSequence> strings = new ArrayList<>();
                while(matcher.find()){
                    strings.add(matcher.group());
                }

                for(CharSequence string : strings){
                    // Each match is found again by its first occurrence in the current text.
                    // Example: in "Hi {name}, bye {name}" with replacement "Bo", the first pass
                    // replaces at index 3, giving "Hi Bo, bye {name}". The second pass finds index
                    // 11 and gives "Hi Bo, bye Bo".
                    int index = buider.toString().indexOf(string.toString());
                    if(index >= 0){
                        // The delimiters are removed along with the key, so the span that follows
                        // covers exactly the inserted text, from index up to index plus the
                        // replacement length.
                        buider.replace(index, index + string.toString().length(), stringReplacement.getReplacement());
                        int length = stringReplacement.getReplacement().length();
                        setSpan(context, buider, stringReplacement.getAttributeSet(), index, index + length);
                    }
                }
            }
        }

        return buider;
    }

    /**
     * Only the first occurrence of text is styled, and the text is expected to be present in the
     * builder.
     */
    public static SpannableStringBuilder attributeText(Context context, SpannableStringBuilder buider, String text, TextAttributeSet textAttributeSet) {
        int index = buider.toString().indexOf(text);
        setSpan(context, buider, textAttributeSet, index, index + text.length());
        return buider;
    }

    /**
     * Each range's lower bound is the span start and its upper bound the exclusive end; the
     * characters of the builder are not changed.
     */
    public static SpannableStringBuilder attributeText(Context context, SpannableStringBuilder buider, Map<Range<Integer>,TextAttributeSet> textAttributeSetRangedMap) {

        for(Map.Entry<Range<Integer>, TextAttributeSet> entry : textAttributeSetRangedMap.entrySet()){
            setSpan(context, buider, entry.getValue(), entry.getKey().getLower(), entry.getKey().getUpper());
        }

        return buider;
    }

    /**
     * This function will set span styles for the replaced string.
     *
     * @param context the app context
     * @param spannable spannable string
     * @param set textattribute set
     * @param startIndex start index to apply spans
     * @param endIndex end index to apply spans
     */
    private static void setSpan(Context context, SpannableStringBuilder spannable, TextAttributeSet set, int startIndex, int endIndex) {
        // A null set leaves the range unstyled. Otherwise each attribute below adds its own span,
        // so several spans can stack on the same range.
        if (set != null) {
            View.OnClickListener clickListener = set.getOnClickListener();
            // NoUnderlineClickableSpan keeps a click target from being underlined unless
            // isUnderline adds an UnderlineSpan below.
            if (clickListener != null) {
                spannable
                        .setSpan(
                                new NoUnderlineClickableSpan() {
                                    @Override
                                    public void onClick(View widget) {
                                        clickListener .onClick(widget);
                                    }
                                },
                                startIndex,
                                endIndex,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

            int colorRes = set.getColorResId();
            // Zero means no color was given.
            if (colorRes != 0) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(colorRes));
                // The click, color, size, typeface and URL spans use INCLUSIVE_INCLUSIVE, so text
                // inserted at either edge of the range takes the style too.
                spannable.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }


            int sizeRes = set.getDimenResId();
            // Zero means no text class is set. Otherwise the dimension is converted to whole
            // pixels for AbsoluteSizeSpan.
            if (sizeRes != 0) {
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(sizeRes));
                spannable.setSpan(sizeSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

            // Non-null only when both text class and text style are set on the attribute set.
            Typeface typeface = set.getFont();
            if (typeface != null) {
                CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan(typeface);
                spannable.setSpan(typefaceSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

            final String url = set.getUrl();
            // Null and empty URLs are both skipped. The URLSpan marks the range, and the extra
            // ClickableSpan opens the URL with an ACTION_VIEW intent started from the given
            // context.
            if (!TextUtils.isEmpty(url)) {
                URLSpan urlSpan = new URLSpan(url);
                spannable.setSpan(urlSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                //handle url click
                ClickableSpan clickableSpan = new ClickableSpan() {

                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        context.startActivity(intent);
                    }
                };
                spannable.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

            if (set.isUnderline()) {
                UnderlineSpan underlineSpan = new UnderlineSpan();
                // Underline, the script spans and strikethrough use INCLUSIVE_EXCLUSIVE, so text
                // typed just after the range does not take them on.
                spannable .setSpan(underlineSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            if (set.isSuperscrpt()) {
                SuperscriptSpan underlineSpan = new SuperscriptSpan();
                spannable.setSpan(underlineSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // The half-size RelativeSizeSpan keeps raised text smaller than the text around
                // it; subscript below does the same.
                RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.5f);
                spannable.setSpan(relativeSizeSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            if (set.isSubscript()) {
                SubscriptSpan underlineSpan = new SubscriptSpan();
                spannable.setSpan(underlineSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.5f);
                spannable.setSpan(relativeSizeSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            if (set.isStrikethrough()) {
                StrikethroughSpan underlineSpan = new StrikethroughSpan();
                spannable.setSpan(underlineSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            // -1 marks that no mutable superscript is wanted. Any other value, including 0, adds
            // the span.
            if (set.getMutableSuperscriptPercentage() != TextAttributeSet.INVALID_MUTABLE_SUPERSCRIPT) {
                MutableSuperscriptSpan underlineSpan = new MutableSuperscriptSpan(set.getMutableSuperscriptPercentage());
                spannable.setSpan(underlineSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Lombok generates getters, setters, equals, hashCode and toString from the three fields.
     */
    @ToString
    @EqualsAndHashCode
    @Data
    public static class StringReplacement {

        /**
         * The bare placeholder name; replaceText adds the surrounding braces or brackets when it
         * builds the pattern.
         */
        private String key;
        private String replacement;
        /**
         * Null means the inserted text is left unstyled.
         */
        private TextAttributeSet attributeSet;

        public StringReplacement(String key, String replacement, TextAttributeSet attributeSet) {
            this.key = key;
            this.replacement = replacement;
            this.attributeSet = attributeSet;
        }
    }

    @ToString
    @EqualsAndHashCode
    @Data
    private static class Extraction {
        private String regex;
        private String startDelimiter;
        private String endDelimiter;

        public Extraction(String regex, String startDelimiter, String endDelimiter) {
            this.regex = regex;
            this.startDelimiter = startDelimiter;
            this.endDelimiter = endDelimiter;
        }
    }
}
