package com.allelin.common.util;

import android.content.Context;

import com.allelin.cnc.R;
import com.allelin.common.api.models.cart.PaymentInfo;

/**
 * How a payment card is named to the user, and which payment platform a card belongs to.
 */
public class PaymentInfoUtils {

    private static final int VISIBLE_DIGITS = 4;

    public enum PlatformType {
        EIGEN,
        GLOBAL_PAYMENT,
        UNKNOWN;

        /**
         * The platform named by the API ("eigen" or "global", any case); UNKNOWN otherwise.
         */
        public static PlatformType from(String platform) {
            if ("eigen".equalsIgnoreCase(platform)) {
                return EIGEN;
            }
            if ("global".equalsIgnoreCase(platform) || "global_payment".equalsIgnoreCase(platform)) {
                return GLOBAL_PAYMENT;
            }
            return UNKNOWN;
        }
    }

    private PaymentInfoUtils() {
    }

    /**
     * "Card ending in 1234" from the (masked) card number; an empty string without a card.
     */
    public static String getFormattedCardInfo(PaymentInfo paymentInfo, Context context) {
        if (paymentInfo == null || paymentInfo.getCardNumber() == null) {
            return "";
        }
        String number = paymentInfo.getCardNumber();
        String lastDigits = number.length() > VISIBLE_DIGITS ? number.substring(number.length() - VISIBLE_DIGITS) : number;
        return context.getString(R.string.payment_cell_subtitle)
                .replace("{" + context.getString(R.string.key_cardNumber) + "}", lastDigits);
    }
}
