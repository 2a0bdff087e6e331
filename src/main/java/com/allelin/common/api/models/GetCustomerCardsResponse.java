/*
 * Models a saved-cards response and derives the display data for each card.
 * getPlatformSpecificCards keeps the cards whose platform string matches the platform chosen by
 * preferEigenPlatform. Each CustomerCard takes its label, image and logo from its wallet type, or
 * from its card type when the wallet type is none. CardType also supplies the number checks
 * (prefix detection, a full-number regex, a maximum-length resource and space positions) used to
 * format and validate card numbers.
 */
package com.allelin.common.api.models;

import com.allelin.cnc.R;
import com.allelin.common.api.models.customer.BillingAddress;
import com.allelin.common.api.models.customer.BillingAddressResponse;
import com.allelin.common.util.PaymentInfoUtils;
import com.allelin.common.util.StringUtils;
import com.allelin.pcxcore.resourceaccessors.DrawableResourceAccessor;
import com.allelin.pcxcore.resourceaccessors.IntResourceAccessor;
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok generates the getters, setters and all-arguments constructor, so the field order below is
 * the constructor's parameter order.
 */
@Data
@AllArgsConstructor
public class GetCustomerCardsResponse {

    private String cardAboutToExpireNotification;
    private List<CustomerCard> savedCards;
    /**
     * Chooses the platform: true keeps only EIGEN cards, false keeps only GLOBAL_PAYMENT cards.
     */
    private boolean preferEigenPlatform;

    /**
     * Builds a new list on each call, so changes to the result don't touch savedCards; savedCards
     * must be non-null or the loop throws. Cards whose platform resolves to any other type appear
     * in neither mode.
     */
    public List<CustomerCard> getPlatformSpecificCards() {
        final List<CustomerCard> cards = new ArrayList<>();

        for (final CustomerCard card : savedCards) {
            final PaymentInfoUtils.PlatformType cardPlatform = PaymentInfoUtils.PlatformType.from(card.getPlatform());

            if (
                (isPreferEigenPlatform() && cardPlatform == PaymentInfoUtils.PlatformType.EIGEN) ||
                    (!isPreferEigenPlatform() && cardPlatform == PaymentInfoUtils.PlatformType.GLOBAL_PAYMENT)
            ) {
                cards.add(card);
            }
        }

        return cards;
    }

    @Data
    @Builder
    @Accessors(chain = true)
    @AllArgsConstructor(access = AccessLevel.PACKAGE)
    public static class CustomerCard {

        private String accountHolderName;
        private String binNumber;
        private String cardNumber;
        private String expiryMonth;
        private String expiryYear;
        private String subscriptionId;
        private CardType cardTypeObject;
        private WalletType walletTypeObject;
        private Boolean primaryCardFlag;
        private BillingAddressResponse address;
        private String platform;
        private String cardType;
        private String walletType;
        private String validFlag;
        private Boolean cardExpired;

        /**
         * Returns a BillingAddress converted from the stored response object on each call, so the
         * stored field keeps the response form.
         */
        public BillingAddress getAddress() {
            return BillingAddress.Companion.from(address);
        }

        /**
         * A card in a wallet (masterpass, visacheckout) shows the wallet's name; a plain card
         * (walletType none) shows its card brand.
         */
        public StringResourceAccessor getTypeDisplayName() {
            return walletTypeObject == WalletType.none ? cardTypeObject.displayString() : walletTypeObject.displayString();
        }

        public DrawableResourceAccessor getTypeImage() {
            return walletTypeObject == WalletType.none ? cardTypeObject.image() : walletTypeObject.image();
        }

        /**
         * WalletType has no logo method, so a wallet card reuses its wallet image here and gets
         * the same drawable that getTypeImage returns.
         */
        public DrawableResourceAccessor getTypeLogo() {
            return walletTypeObject == WalletType.none ? cardTypeObject.logo() : walletTypeObject.image();
        }

        public enum CardType {
            amex,
            master,
            visa,
            unknown;

            /**
             * unknown yields the empty accessor rather than a label.
             */
            public StringResourceAccessor displayString() {
                switch (this) {
                    case visa:
                        return new StringResourceAccessor(R.string.payment_card_type_visa);
                    case amex:
                        return new StringResourceAccessor(R.string.payment_card_type_amex);
                    case master:
                        return new StringResourceAccessor(R.string.payment_card_type_mastercard);
                    default:
                        return StringResourceAccessor.Companion.getEmpty();
                }
            }

            /**
             * Amex is 15 digits starting 34 or 37, Mastercard 16 starting 51–55, Visa 16 starting
             * 4; unknown falls through to the Visa pattern.
             */
            public String cardNumberRegex() {
                switch (this) {
                    case amex:
                        return "^3[47][0-9]{13}$";
                    case master:
                        return "^5[1-5][0-9]{14}$";
                    case visa:
                    default:
                        return "^4[0-9]{15}$";
                }
            }

            /**
             * As with the regex, unknown takes the Visa length.
             */
            public IntResourceAccessor getMaxLength() {
                switch (this) {
                    case amex:
                        return new IntResourceAccessor(R.integer.credit_card_max_length_amex);
                    case master:
                        return new IntResourceAccessor(R.integer.credit_card_max_length_mastercard);
                    case visa:
                    default:
                        return new IntResourceAccessor(R.integer.credit_card_max_length_visa);
                }
            }

            public DrawableResourceAccessor logo() {
                switch (this) {
                    case amex:
                        return new DrawableResourceAccessor(R.drawable.logo_amex);
                    case master:
                        return new DrawableResourceAccessor(R.drawable.logo_mastercard);
                    case visa:
                        return new DrawableResourceAccessor(R.drawable.logo_visa);
                    default:
                        return DrawableResourceAccessor.Companion.getEmpty();
                }
            }

            public DrawableResourceAccessor image() {
                switch (this) {
                    case amex:
                        return new DrawableResourceAccessor(R.drawable.ic_amex_large);
                    case master:
                        return new DrawableResourceAccessor(R.drawable.ic_mastercard_large);
                    case visa:
                        return new DrawableResourceAccessor(R.drawable.ic_visa_large);
                    default:
                        return DrawableResourceAccessor.Companion.getEmpty();
                }
            }

            /**
             * Positions of spaces in the formatted number: Amex groups 4-6-5, so "371234567890123"
             * becomes "3712 345678 90123" with spaces at 4 and 11; every other type groups
             * 4-4-4-4.
             */
            public List<Integer> spaceIndexes() {
                switch (this) {
                    case amex:
                        return Arrays.asList(4, 11);
                    case master:
                    default:
                        return Arrays.asList(4, 9, 14);
                }
            }

            /**
             * Looks only at the first digit, so it is looser than cardNumberRegex: "30…" maps to
             * amex here but fails the amex pattern. "6011…" gives unknown, and so does null or "".
             */
            public static CardType from(String cardNumber) {
                if (StringUtils.isNullOrEmpty(cardNumber)) {
                    return unknown;
                }

                switch (cardNumber.charAt(0)) {
                    case '3':
                        return amex;
                    case '4':
                        return visa;
                    case '5':
                        return master;
                    default:
                        return unknown;
                }
            }
        }

        public enum WalletType {
            /**
             * none marks a plain card; the getters on CustomerCard test for it to fall back to
             * CardType.
             */
            none,
            masterpass,
            visacheckout;

            public StringResourceAccessor displayString() {
                switch (this) {
                    case masterpass:
                        return new StringResourceAccessor(R.string.payment_card_type_masterpass);
                    case visacheckout:
                        return new StringResourceAccessor(R.string.payment_card_type_visacheckout);
                    default:
                        return StringResourceAccessor.Companion.getEmpty();
                }
            }

            public DrawableResourceAccessor image() {
                switch (this) {
                    case masterpass:
                        return new DrawableResourceAccessor(R.drawable.ic_masterpass);
                    case visacheckout:
                        return new DrawableResourceAccessor(R.drawable.visa_checkout);
                    default:
                        return DrawableResourceAccessor.Companion.getEmpty();
                }
            }
        }
    }

}
