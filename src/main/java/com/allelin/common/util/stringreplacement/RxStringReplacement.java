/*
 * Wraps StringReplacementUtils.replaceText as Rx transformers, so a stream of strings or of
 * replacement maps becomes a stream of styled SpannableStringBuilders. Each emitted value is
 * mapped on its own. The key and template are read from string resources when the item arrives,
 * the value is substituted for the delimited key in the template, and the optional attribute set
 * styles the inserted text.
 */
package com.allelin.common.util.stringreplacement;

import android.content.Context;
import android.text.SpannableStringBuilder;

import androidx.annotation.StringRes;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import java.util.Map;

/*
 * Rx transformers for string replacement.
 */
public class RxStringReplacement {

    /**
     * Implements all three transformer interfaces with the same mapping, so one instance can be
     * passed to compose on an Observable, a Maybe or a Single.
     */
    public static class StringReplacementTransformer
            implements ObservableTransformer<String, SpannableStringBuilder>,
            MaybeTransformer<String, SpannableStringBuilder>,
            SingleTransformer<String, SpannableStringBuilder> {

        private final Context context;
        private final int keyResId;
        private final int templateResId;
        /**
         * May be null, in which case the inserted value gets no spans.
         */
        private final TextAttributeSet set;

        public StringReplacementTransformer(Context context, int keyResId, int templateResId, TextAttributeSet set) {
            this.context = context;
            this.keyResId = keyResId;
            this.templateResId = templateResId;
            this.set = set;
        }

        @Override
        public MaybeSource<SpannableStringBuilder> apply(Maybe<String> upstream) {
            // Resources are read inside map, on every item. Example: a key resource "name", a
            // template "Hi {name}" and an emitted "Bo" give "Hi Bo". An empty Maybe completes
            // without calling replaceText.
            return upstream.map(value -> StringReplacementUtils.replaceText(
                    context,
                    context.getString(keyResId),
                    value,
                    context.getString(templateResId),
                    set));
        }

        @Override
        public ObservableSource<SpannableStringBuilder> apply(Observable<String> upstream) {
            return upstream.map(value -> StringReplacementUtils.replaceText(
                    context,
                    context.getString(keyResId),
                    value,
                    context.getString(templateResId),
                    set));
        }

        @Override
        public SingleSource<SpannableStringBuilder> apply(Single<String> upstream) {
            return upstream.map(value -> StringReplacementUtils.replaceText(
                    context,
                    context.getString(keyResId),
                    value,
                    context.getString(templateResId),
                    set));
        }
    }

    /**
     * The form with no styling, delegating with a null attribute set.
     */
    public static StringReplacementTransformer replaceText(Context context, @StringRes int keyResId, @StringRes int templateResId) {
        return replaceText(context, keyResId, templateResId, null);
    }

    public static StringReplacementTransformer replaceText(Context context, @StringRes int keyResId, @StringRes int templateResId, TextAttributeSet set) {
        return new StringReplacementTransformer(context, keyResId, templateResId, set);
    }

    /**
     * Each emitted map is applied to a fresh builder made from textRes, so one emission never
     * affects the next. Keys are handled in the map's iteration order.
     */
    public static ObservableTransformer<Map<String,IStringReplacement>, SpannableStringBuilder> replaceAllText(Context context, @StringRes int textRes){
        return upstream -> upstream.map(replacements -> StringReplacementUtils.replaceText(context, new SpannableStringBuilder(context.getString(textRes)), replacements));
    }
}
