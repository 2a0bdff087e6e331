/*
 * Turns an LDError into the text shown to the user by switching on its error type. Most types map
 * to a fixed string resource. The login-failure type fills a placeholder with either the retry
 * interval or the remaining attempts, and a few types return text carried by the error itself.
 * Types without their own case fall back to the error's message, or to an empty string when that
 * message is null or empty.
 */
package com.allelin.common.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.allelin.cnc.R;
import com.allelin.common.api.errors.LDError;
import com.allelin.common.util.stringreplacement.StringReplacementUtils;
import com.allelin.common.util.stringreplacement.TextReplacement;

public class LDErrorUtils {
    public static String getLocalizedErrorMessage(Context context, LDError error) {
        switch (error.getErrorType()) {
            case INVALID_GRANT:
                return context.getString(R.string.error_api_invalid_credentials);

            case CUSTOM_AUTHENTICATION_EXCEPTION:
                // A count of exactly 0 selects the locked-account message. The boxed count is
                // unboxed for this comparison, so a null value throws NullPointerException.
                boolean accountLocked = (error.loginAttemptsRemaining == 0);

                if (accountLocked) {
                    String rawMessage = context.getString(R.string.error_api_account_locked);
                    // The map pairs the placeholder key string from resources with the retry
                    // interval and hands both to StringReplacementUtils.replaceText; toString()
                    // then keeps plain text only.
                    CharSequence formattedMessage = StringReplacementUtils.replaceText(
                            context,
                            new SpannableStringBuilder(rawMessage),
                            LDMap.ofEntries(
                                    new Pair(
                                            context.getString(R.string.key_numberOfMinutes),
                                            new TextReplacement(error.retryLoginInterval)
                                    )
                            )
                    );
                    return formattedMessage.toString();
                } else {
                    String rawMessage = context.getString(R.string.error_api_incorrect_password);
                    // Uses the same replacement as the locked case, but keyed by
                    // key_numberOfTriesRemaining and with the count turned into text, so 2 becomes
                    // "2".
                    CharSequence formattedMessage = StringReplacementUtils.replaceText(
                            context,
                            new SpannableStringBuilder(rawMessage),
                            LDMap.ofEntries(
                                    new Pair(
                                            context.getString(R.string.key_numberOfTriesRemaining),
                                            new TextReplacement(error.loginAttemptsRemaining.toString())
                                    )
                            )
                    );
                    return formattedMessage.toString();
                }

            case VOUCHER_OPERATION_EXCEPTION:
                // TextUtils.isEmpty treats null and "" alike, so the error's own message is used
                // only when it actually has text.
                if (!TextUtils.isEmpty(error.getMessage())) {
                    return error.getMessage();
                }
                return context.getString(R.string.error_api_voucher_exception);

            case CART_EXCEPTION:
                return context.getString(R.string.error_api_cart_not_found);

            case LIVE_ORDER_NOT_FOUND_EXCEPTION:
                return context.getString(R.string.error_api_live_order_not_found);

            case PC_PLUS_OFFER_EXCEPTION:
                return context.getString(R.string.error_api_pc_plus_exception);

            case PC_PLUS_BAD_CREDENTIALS:
                return context.getString(R.string.error_api_pc_plus_account_linking);

            case PC_PLUS_NO_CARD:
                return context.getString(R.string.error_api_pc_plus_account_unlinking);

            case PRODUCT_NOT_FOUND_EXCEPTION:
                return context.getString(R.string.error_api_product_not_found);

            case INCORRECT_PASSWORD_EXCEPTION:
                return context.getString(R.string.error_api_change_password_bad_credentials);

            case WEEKLY_FLYER_NOT_FOUND_EXCEPTION:
                // Reuses the generic alert title resource as the message.
                return context.getString(R.string.error_alert_sorry_title);

            case DUPLICATE_UID_EXCEPTION:
                return context.getString(R.string.error_api_duplicate_uid);

            case API_IS_DOWN_EXCEPTION:
                return context.getString(R.string.error_api_is_down);

            case CUSTOM_SHARED_SIGN_ON_USER_NOT_FOUND_EXCEPTION:
                return context.getString(R.string.error_partner_login);

            case WARNING_PASSWORD_POLICY_VIOLATION:
                // Returns the error's update-password token through the same return value that
                // other cases use for display text.
                return error.updatePasswordToken;

            case INVALID_TIMESLOT_EXCEPTION:
                return context.getString(R.string.checkout_timeslot_expire_error_message);

            case PASSWORD_POLICY_VIOLATION:
                return context.getString(R.string.textfield_label_password_common);

            case PASSWORD_POLICY_FAILED_CREDENTIALS_CHECK:
                // Passes the error's own error field through unchanged instead of a resource
                // string.
                return error.getError();

            case WARNING_PASSWORD_POLICY_WEAK_PASSWORD:
                // A missing warning key yields "" rather than null.
                return error.getWarningKey() != null ? error.getWarningKey().getValue() : "";

            case DELIVERY_CART_LIMIT_EXCEEDED:
                return context.getString(R.string.cart_alert_checkout_grocery_courier_cart_capacity_exceeded_warning);

            case PAYMENT_AUTHORIZATION_FAILED:
                return context.getString(R.string.checkout_preautorization_error_message);
            default:
                // Every type without its own case lands here.
                if (!TextUtils.isEmpty(error.getMessage())) {
                    return error.getMessage();
                }
                return "";
        }
    }
}
