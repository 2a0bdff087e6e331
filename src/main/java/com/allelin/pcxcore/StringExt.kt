package com.allelin.pcxcore

import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import com.allelin.pcxcore.LocaleUtils.getLocale
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat

private const val PHONE_NUMBER_WITH_COUNTRY_CODE_LENGTH = 11
private const val PHONE_NUMBER_LENGTH = 10

/**
 * Uses currency format with 2 fractions, .setScale to round the number half up
 */
val BigDecimal?.formatCurrency: String
    get() {
        // A null amount yields an empty string, not a zero price.
        this ?: return ""
        val currencyFormat = NumberFormat.getCurrencyInstance(getLocale())
        currencyFormat.minimumFractionDigits = 2
        currencyFormat.maximumFractionDigits = 2
        // Rounding happens on the BigDecimal before the conversion to Double, so a value like
        // 5.125 becomes 5.13 rather than depending on how the Double would round.
        return currencyFormat.format(this.setScale(2, RoundingMode.HALF_UP).toDouble())
    }

val BigDecimal?.formatCurrencyFlipPositiveToNegative: String
    get() {
        var currency = ""
        this?.let { price ->
            if (price > BigDecimal.ZERO) {
                val currencyFormat = NumberFormat.getCurrencyInstance(getLocale())
                currencyFormat.minimumFractionDigits = 2
                currencyFormat.maximumFractionDigits = 2
                // The minus sign is added by hand, so 4.5 displays as "-" plus the currency format
                // of 4.50.
                currency = "-" + currencyFormat.format(
                        price.setScale(2, RoundingMode.HALF_UP).toDouble())
            }
        }
        return currency
    }

/**
 * Uses currency format with 2 fractions, .setScale to round the number half up, "-" for null or zero
 * $5.00 displays as $5.00
 * $5.12 displays as $5.12
 * $5.129 displays as $5.13
 * $5.127 displays as $5.13
 * $5.125 displays as $5.13
 * $5.124 displays as $5.12
 */
val BigDecimal?.formatDisplayPriceForCart: String
    get() {
        if (this == null || this == BigDecimal.ZERO)
            return "-"
        val currencyFormat = NumberFormat.getCurrencyInstance(getLocale())
        currencyFormat.minimumFractionDigits = 2
        currencyFormat.maximumFractionDigits = 2
        return currencyFormat.format(this.setScale(2, RoundingMode.HALF_UP).toDouble())
    }

/**
 * Uses Instance and .setScale to round the number half up to 2 fractions
 */
val BigDecimal?.formatNumber: String
    get() {
        this ?: return "0"
        // This uses the default locale rather than getLocale(), and null displays as "0".
        return NumberFormat.getInstance().format(this.setScale(2, RoundingMode.HALF_UP).toDouble())
    }

/**
 * Return true if string is a valid Canadian postal code
 */
fun String.isPostalCode(): Boolean {
    // The first letter excludes D, F, I, O, Q, U, W and Z. The third and fifth letters exclude D,
    // F, I, O, Q and U. At most one space is allowed between the halves, and lowercase letters do
    // not match.
    val canadaPostalCode = "^[ABCEGHJKLMNPRSTVXY]\\d[ABCEGHJKLMNPRSTVWXYZ][ ]?\\d[ABCEGHJKLMNPRSTVWXYZ]\\d$"
    return Regex(canadaPostalCode).matches(this)
}

/**
 * Each replacement key is looked for wrapped in either of these delimiter pairs.
 */
val replacementDelimiters: List<Pair<String, String>> = listOf(Pair("{", "}"), Pair("[", "]"))

/**
 * Use this string helper function to replace all pairs of [String] received from [Pair]
 */
fun String.replaceAll(vararg replacements: Pair<String, String>): String {
    var replacedString = this
    replacements.forEach { replacement ->
        replacementDelimiters.forEach { delimiter ->
            replacedString = replacedString.replace("${delimiter.first}${replacement.first}${delimiter.second}", replacement.second, ignoreCase = true)
        }
    }
    return replacedString
}

/**
 * Return true if string is either null or empty.
 * @param string: Target string to check
 * @return true if string is null or an empty string(""), false otherwise.
 */
fun isNullOrEmpty(string: String?): Boolean {
    return "" == string || null == string
}

/**
 * Inserts spaces at camel case and letter/non-letter boundaries.
 * @param value: Target string to split
 * @return The string after splitting
 */
fun splitCamelCase(value: String?): String? {
    // "myHTTPServer2" becomes "my HTTP Server 2". The first rule splits an acronym from the
    // capitalised word that follows it.
    return value?.replace(Regex(String.format("%s|%s|%s",
            "(?<=[A-Z])(?=[A-Z][a-z])",
            "(?<=[^A-Z])(?=[A-Z])",
            "(?<=[A-Za-z])(?=[^A-Za-z])")), " ")
}

/**
 * Check if the given phone number is valid. If not, return the error string.
 * @return String.empty if given phone number is valid, error string otherwise.
 */
fun evaluateGivenPhoneNumber(phoneNumber: String, error: String): String {
    return when {
        TextUtils.isEmpty(phoneNumber) -> error
        phoneNumber.isPhoneNumberValid() -> ""
        else -> error
    }
}

/**
 * @return true if it is a valid phone number, otherwise return false.
 */
fun String.isPhoneNumberValid(): Boolean {
    // Formatting characters are ignored. "(416) 555-0199" has 10 digits, and "+1 416 555 0199" has
    // 11 digits starting with 1, so both pass.
    return !TextUtils.isEmpty(this) && (this.replaceAllNonNumbers().length == PHONE_NUMBER_LENGTH || this.replaceAllNonNumbers().length == PHONE_NUMBER_WITH_COUNTRY_CODE_LENGTH && this.replaceAllNonNumbers().startsWith("1"))
}

/**
 * Removes any non digit values in a string and returns a string with digits.
 * eg. (123) 456-7890 -> 1234567890
 */
fun String.replaceAllNonNumbers(): String {
    val regex = Regex("\\D+")
    return regex.replace(this, "")
}

/**
 * This method returns the formatted text for the standard shipping fee. The post cut-off cost
 * applies if the subtotal is at least cutOffCost, the pre cut-off cost otherwise. This method will return,
 * "FREE" if the applying cost is zero.
 * the formatted cost otherwise.
 * "" if cutOffCost or the applying cost is null
 */
fun BigDecimal.formatStandardShippingFeeText(cutOffCost: BigDecimal?, preCutOffShippingCost: BigDecimal?, postCutOffShippingCost: BigDecimal?): String {
    // The threshold is inclusive: a subtotal equal to cutOffCost gets the post cut-off cost. A
    // null cutOffCost, or a null cost on the chosen side, yields "".
    return (cutOffCost?.let { threshold ->
        if (this >= threshold) {
            postCutOffShippingCost
        } else {
            preCutOffShippingCost
        }
    })?.let {
        if (BigDecimal.ZERO == it) {
            "FREE"
        } else {
            it.formatCurrency
        }
    } ?: ""
}

fun BigDecimal.getStandardShippingFee(cutOffCost: BigDecimal?, preCutOffShippingCost: BigDecimal?, postCutOffShippingCost: BigDecimal?): BigDecimal {
    // Unlike the text version, any missing input gives a fee of zero.
    return (cutOffCost?.let { threshold ->
        if (this >= threshold) {
            postCutOffShippingCost
        } else {
            preCutOffShippingCost
        }
    }) ?: BigDecimal.ZERO
}

/**
 * Formats a phone number according to user's Locale.
 * @return The formatted phone number.
 */
fun String.formatPhoneNumber(): String {
    return PhoneNumberUtils.formatNumber(this, getLocale().country) ?: this
}

/**
 * Validates whether a certain character sequence is solely made up of alphabet in multiple languages.
 * @return true if the given text is solely made up of alphabet, and false otherwise.
 */
fun String.isOnlyAlphabet(): Boolean {
    if (this != "" && Regex("[a-zA-Z\u00c0-\u00ff]+").matches(this)) {
        return true
    }
    return false
}

/**
 * Wraps the string in the bullet point tags used by [StringUtils.addBulletPoints]
 */
fun String.toBulletPointString(): String {
    return StringUtils.BULLET_POINT_BEGIN + this + StringUtils.BULLET_POINT_END
}
