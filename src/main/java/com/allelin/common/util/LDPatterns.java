/*
 * Regex strings for card numbers by issuer prefix and length, masked card digits, two-word names,
 * A1A 1A1 postal codes and ZIP codes.
 */
package com.allelin.common.util;

public interface LDPatterns {
    String CARD_NUMBER_VISA = "^4[0-9]{15}$";
    String CARD_NUMBER_AMEX = "^3[47][0-9]{13}$";
    String CARD_NUMBER_MASTERCARD = "^5[1-5][0-9]{14}$";
    String CARD_VALID_CHARACTERS = "[0-9\u2022]+";
    String CARD_NAME_VALID = ".+?\\s.+";
    String POSTAL_CODE = "^[A-Za-z]\\d[A-Za-z][ -]?\\d[A-Za-z]\\d$";
    String ZIP_CODE = "^[0-9]{5}(?:-[0-9]{4})?$";
}
