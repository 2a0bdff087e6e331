package com.allelin.common.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Prices and points as shown to the user, in Canadian style for the device language
 * ("$1,234.50" in English, "1 234,50 $" in French).
 */
public class LDNumberFormat {

    private LDNumberFormat() {
    }

    private static Locale locale() {
        return new Locale(Locale.getDefault().getLanguage(), "CA");
    }

    public static String formatCurrency(BigDecimal amount) {
        NumberFormat format = NumberFormat.getCurrencyInstance(locale());
        // Prices are Canadian dollars, written "$" in both languages.
        if (format instanceof DecimalFormat) {
            DecimalFormatSymbols symbols = ((DecimalFormat) format).getDecimalFormatSymbols();
            symbols.setCurrencySymbol("$");
            ((DecimalFormat) format).setDecimalFormatSymbols(symbols);
        }
        return format.format(amount == null ? BigDecimal.ZERO : amount);
    }

    public static String formatCurrency(Double amount) {
        return formatCurrency(amount == null ? null : BigDecimal.valueOf(amount));
    }

    public static String formatCurrency(Integer amount) {
        return formatCurrency(amount == null ? null : BigDecimal.valueOf(amount));
    }

    public static String formatPoints(Integer points) {
        NumberFormat format = NumberFormat.getIntegerInstance(locale());
        return format.format(points == null ? 0 : points);
    }

    public static boolean isDoubleParseable(String input) {
        if (input == null) {
            return false;
        }
        try {
            Double.parseDouble(input.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
