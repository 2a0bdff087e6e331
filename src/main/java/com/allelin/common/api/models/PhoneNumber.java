package com.allelin.common.api.models;

import android.telephony.PhoneNumberUtils;

import com.allelin.common.util.StringUtils;

/**
 * Model that represents a phone number.
 */
public class PhoneNumber {
    private String number;
    private String formattedNumber;

    public PhoneNumber(String number) {
        this.number = number;
    }

    /**
     * Method to get the formatted version of a phone number.
     *
     * @return The formatted phone number string.
     */
    public String getFormatted() {
        // Formatting runs once and is cached; number is set only in the constructor, so the cache
        // never goes stale.
        if (formattedNumber == null) {
            String extractedNumber = StringUtils.extractPhoneNumber(number);
            // Extraction runs before formatting, and the fixed "US" region applies to every
            // number.
            formattedNumber = PhoneNumberUtils.formatNumber(extractedNumber, "US");
        }

        return formattedNumber;
    }

    /**
     * Method to get the unformatted version of a phone number.
     *
     * @return The unformatted phone number string.
     */
    public String getUnformatted() {
        // Returns the constructor input as given.
        return number;
    }
}
