/*
 * Groups static string helpers that share no state. Most of them work by regex. Phone validation
 * and extraction strip everything but digits and then test the digit count, the stripping helpers
 * build a negated character class from caller-supplied characters, and camel-case splitting
 * inserts spaces at lookaround boundaries. superScriptMC instead styles spans using the app's
 * current UI config.
 */
package com.allelin.common.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.allelin.common.LDApp;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.util.stringreplacement.StringReplacementUtils;
import com.allelin.common.util.stringreplacement.TextAttributeSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Static string utils
 */

public class StringUtils
{
    /**
     * Digit counts for a number without and with one leading country digit.
     */
    private static final int PHONE_NUMBER_LENGTH = 10;
    private static final int PHONE_NUMBER_WITH_COUNTRY_CODE_LENGTH = PHONE_NUMBER_LENGTH + 1;

    public static final int FORMATTED_PHONE_NUMBER_LENGTH = 14;

    public static SpannableStringBuilder superScriptMC(Context context, SpannableStringBuilder spannable)
    {
        List<StringReplacementUtils.StringReplacement> stringReplacements = new ArrayList<>();

        // blockingFirst blocks the calling thread until the banner manager's UI config emits.
        IUiConfig uiConfig = LDApp.getAppComponent().getBannerManager().getUiConfig().blockingFirst();

        TextAttributeSet attrs = new TextAttributeSet.Builder(context, uiConfig)
            .setIsSuperscript(true)
            .build();


        // Both "MC" and "mc" become a superscripted lowercase "mc".
        stringReplacements.add(new StringReplacementUtils.StringReplacement("MC", "mc", attrs));
        stringReplacements.add(new StringReplacementUtils.StringReplacement("mc", "mc", attrs));

        return StringReplacementUtils.replaceText(context, spannable, stringReplacements.toArray(new StringReplacementUtils.StringReplacement[0]));
    }

    /**
     * Returns the string with the specified casing.
     *
     * @param target A string to modify the casing of.
     * @param casing The casing to apply to the string.
     * @return The string with the casing applied.
     */
    public static String performCasing(final String target, final Casing casing)
    {
        // Lowercasing first means CamelCase capitalises from an all-lowercase base; a null target
        // or null casing throws.
        final String lowerCaseTarget = target.toLowerCase(Locale.getDefault());

        switch (casing)
        {
            case CamelCase:
                return org.jcodec.common.StringUtils.capitaliseAllWords(lowerCaseTarget);
            case UpperCase:
                return lowerCaseTarget.toUpperCase(Locale.getDefault());
            case LowerCase:
                return lowerCaseTarget;
            default:
            case None:
                return target;
        }
    }

    /**
     * Returns true if the input is null or an empty string.
     *
     * @param input The string to check.
     * @return True if the string is null or empty.
     */
    public static boolean isNullOrEmpty(final String input)
    {
        return "".equals(input) || input == null;
    }

    /**
     * Handle Camel case string without separators
     *
     * @param source - Input string with camel case.
     * @return split string
     */
    public static String splitCamelCase(final String source)
    {
        if (source == null)
        {
            return null;
        }
        // Inserts a space at three kinds of boundary: before the last capital of an acronym that
        // is followed by lowercase, before a capital that follows a non-capital, and between a
        // letter and a non-letter. So "HTMLParser" gives "HTML Parser" and "abc123" gives "abc
        // 123".
        return source.replaceAll(String.format("%s|%s|%s", "(?<=[A-Z])(?=[A-Z][a-z])", "(?<=[^A-Z])(?=[A-Z])", "(?<=[A-Za-z])(?=[^A-Za-z])"), " ");
    }

    public static Boolean isPhoneNumberValid(final String number)
    {
        // Counts digits only: "(555) 123-4567" has 10 and passes, 11 digits pass only with a
        // leading 1, and null or empty input is false.
        return !TextUtils.isEmpty(number) &&
            (replaceAllNonNumbers(number).length() == PHONE_NUMBER_LENGTH
                || (replaceAllNonNumbers(number).length() == PHONE_NUMBER_WITH_COUNTRY_CODE_LENGTH && replaceAllNonNumbers(number).startsWith("1")));
    }

    public static Boolean isNumber(final String string)
    {
        // Accepts an optional minus, digits, and an optional fraction with digits after the dot:
        // "-3.5" matches, "3." and "+3" do not, and null throws.
        return string.matches("-?\\d+(\\.\\d+)?");
    }

    /**
     * This strips special characters from a string and also removes a preceding 1 if there
     * are 11 chars (i.e. country character appended to start of number)
     */
    public static String extractPhoneNumber(final String number)
    {
        String sanitisedNumber = replaceAllNonNumbers(number);

        if (sanitisedNumber.length() == PHONE_NUMBER_WITH_COUNTRY_CODE_LENGTH)
        {
            // Only an 11-digit result loses a leading 1, so "+1 555 123 4567" becomes
            // "5551234567"; 11 digits starting with any other digit are returned as is.
            sanitisedNumber = sanitisedNumber.replaceAll("^[1]{1}", "");
        }

        return sanitisedNumber;
    }

    public static String replaceAllNonNumbers(final String input)
    {
        return input.replaceAll("\\D+", "");
    }

    public static String replaceAllNonNumbers(final String input, final String... exceptions)
    {
        // Exceptions are inserted into the character class verbatim and read as regex class
        // syntax: passing "." keeps dots, turning "$12.50" into "12.50".
        StringBuilder builder = new StringBuilder("[^0-9");

        for (String exception : exceptions)
        {
            builder.append(exception);
        }
        builder.append("]*");

        return input.replaceAll(builder.toString(), "");
    }

    public static String replaceAllCharacters(final String input, final String... exceptions)
    {
        // Removes every character not listed, so the exception "a-z" builds "[^a-z]*" and keeps
        // only lowercase letters.
        StringBuilder builder = new StringBuilder("[^");

        for (String exception : exceptions)
        {
            builder.append(exception);
        }
        builder.append("]*");

        return input.replaceAll(builder.toString(), "");
    }

    public static String paddBase64String(final String base64)
    {
        String paddedBase64 = base64;

        // A length divisible by 4 is returned without looking at its content.
        if (paddedBase64.length() % 4 == 0)
        {
            return paddedBase64;
        }

        // Otherwise everything from the first '=' is dropped before the padding is recomputed:
        // "abcdef=" becomes "abcdef" and then "abcdef==".
        int equalsIndex = paddedBase64.indexOf("=");
        if (equalsIndex != -1)
        {
            paddedBase64 = paddedBase64.substring(0, equalsIndex);

            if (paddedBase64.length() % 4 == 0)
            {
                return paddedBase64;
            }
        }

        int paddChars = 4 - (paddedBase64.length() % 4);

        return paddRight(paddedBase64, paddChars, "=");
    }

    public static String paddRight(final String inputString, final int length, final String sign)
    {
        // Appends sign length times, and a length of zero or less adds nothing; ("ab", 2, "=")
        // gives "ab==".
        StringBuilder outputString = new StringBuilder();
        for (int i = 0; i < length; i++)
        {
            outputString.append(sign);
        }
        return String.format("%s%s", inputString, outputString);
    }

    public static String convertIntArrayToString(final int[] array)
    {
        byte[] outputArray = new byte[array.length];
        for (int i = 0; i < array.length; i++)
        {
            // Each int is XORed with 182 and narrowed to its low byte, and the bytes are decoded
            // with the platform default charset.
            outputArray[i] = (byte) (array[i] ^ 182);
        }
        return new String(outputArray);
    }

    public enum Casing
    {
        None,
        CamelCase,
        UpperCase,
        LowerCase
    }
}
