/*
 * Builds the add-payment-method request from four sources of card data: an Eigen merchant query
 * response with its merchant, Eigen web-view payment details, a Global Payments consumer response,
 * and a platform-neutral IPaymentCardRequest. Each public from overload first asks checkIfCanada
 * about the country. It then fills the top-level builder and passes the billing address to the
 * matching BillingAddressRequest.from overload. The Canada flag decides where the postal code
 * goes: Canadian codes go into the nested address, and non-Canadian ones go into zipCodeUS, with
 * the state in stateUS. The IPaymentCardRequest path splits by platform into a Global variant,
 * which also carries card and expiry details, and an Eigen variant.
 */
package com.allelin.common.api.models.customer;

import com.allelin.cnc.viewcontroller.paymentmethods.EigenMerchantQueryResponse;
import com.allelin.cnc.viewcontroller.paymentmethods.Merchant;
import com.allelin.common.api.models.payment.GlobalPaymentConsumerResponse;
import com.allelin.common.ui.eigen.EigenWebView;
import com.allelin.paymentservice.interfaces.IBillingAddress;
import com.allelin.paymentservice.interfaces.IPaymentCardRequest;
import com.allelin.paymentservice.interfaces.PaymentPlatform;
import com.allelin.pcxcore.LocaleUtils.Countries;
import com.allelin.pcxcore.LocaleUtils.Regions;

import lombok.Builder;
import lombok.Data;

import static com.allelin.common.util.GlobalPaymentExtKt.getExpiryMonthStringGlobal;
import static com.allelin.common.util.GlobalPaymentExtKt.getExpiryYearGlobal;
import static com.allelin.common.util.StringUtils.isNullOrEmpty;
import static com.allelin.pcx.CustomerPaymentConverterKt.checkIfCanada;

/**
 * Lombok generates accessors, equals, hashCode, toString and a builder, so any field a factory
 * does not set stays null.
 */
@Data
@Builder
public class AddPaymentMethodRequest {
    private BillingAddressRequest address;
    private String cardHolderName;
    /**
     * This is only filled for non-Canadian addresses. The Eigen and Global response factories
     * store the pretty-printed region, while the IPaymentCardRequest factories store the region
     * exactly as the address gives it.
     */
    private String stateUS;
    private Boolean primaryCard;
    private String subscriptionId;
    private WalletType walletType;
    /**
     * This holds the non-Canadian postal code; for a Canadian address the code goes into
     * address.postalCode and this stays null.
     */
    private String zipCodeUS;
    /**
     * Only the IPaymentCardRequest factories set this, copying it from subscriptionId; the other
     * factories leave it null.
     */
    private String newSubscriptionId;
    private PaymentPlatform platform;
    /**
     * binNumber through expiryYear are filled only on the Global Payments paths.
     */
    private String binNumber;
    private String cardNumber;
    private String cardType;
    private String expiryMonth;
    private String expiryYear;

    /**
     * Only the Eigen merchant query factory picks a value, through getWalletTypeForMerchant; the
     * other factories leave walletType null.
     */
    public enum WalletType {
        MASTERPASS,
        VISACHECKOUT,
        NONE
    }

    @Builder
    public static class BillingAddressRequest {
        private String country;
        private String formattedAddress;
        private String line1;
        private String line2;
        private String postalCode;
        private String region;
        private String town;

        /**
         * The country is reduced to the Canada or United States short form, the region is looked
         * up with valueOf on the raw string rather than fromShortForm, and line2 is always empty.
         */
        private static BillingAddressRequest from(EigenWebView.PaymentDetails paymentDetails) {
            boolean isCanada = checkIfCanada(paymentDetails.getCountry());
            String renamedCountry = isCanada
                    ? Countries.Canada.shortForm()
                    : Countries.UnitedStates.shortForm();
            // This might break, because what other countries probably do not have it
            String renamedRegion = Regions.valueOf(paymentDetails.getRegion()).getShortForm();

            return BillingAddressRequest.builder()
                    .country(renamedCountry)
                    .line1(paymentDetails.getAddress())
                    .line2("") // this is not available
                    .postalCode(isCanada ? paymentDetails.getPostalCode() : null)
                    .region(renamedRegion)
                    .town(paymentDetails.getTown())
                    .build()
            ;
        }

        /**
         * The country is kept as received, and the short-form region is converted to its
         * pretty-print name through Regions.fromShortForm.
         */
        private static BillingAddressRequest from(EigenMerchantQueryResponse.BillingAddress billingAddress) {
            boolean isCanada = checkIfCanada(billingAddress.getCountry());

            return BillingAddressRequest.builder()
                    .country(billingAddress.getCountry())
                    .line1(billingAddress.getAddressLine1())
                    .line2(billingAddress.getAddressLine2())
                    .postalCode(isCanada ? billingAddress.getPostalCode() : null)
                    .region(Regions.fromShortForm(billingAddress.getRegion()).getPrettyPrint())
                    .town(billingAddress.getCity())
                    .build()
                    ;
        }

        /**
         * Global response fields are copied as they are, with the province string used as the
         * region; a null line2 becomes an empty string.
         */
        private static BillingAddressRequest from(GlobalPaymentConsumerResponse paymentResponse) {
            boolean isCanada = checkIfCanada(paymentResponse.getAddress_country());

            return BillingAddressRequest.builder()
                    .country(paymentResponse.getAddress_country())
                    .line1(paymentResponse.getAddress_line1())
                    .line2((paymentResponse.getAddress_line2() != null) ? paymentResponse.getAddress_line2() : "")
                    .postalCode(isCanada ? paymentResponse.getAddress_postal_code() : null)
                    .region(paymentResponse.getAddress_province())
                    .town(paymentResponse.getAddress_city())
                    .build()
            ;
        }

        /**
         * Both IPaymentCardRequest paths use this overload. Any country that checkIfCanada rejects
         * is written as the United States short form, and the region is resolved by constant name
         * through valueOf and then pretty-printed. A null or empty formatted address is sent as
         * null.
         */
        public static BillingAddressRequest from(IBillingAddress address) {

            boolean isCanada = checkIfCanada(address.getCountry());
            Countries renamedCountry = isCanada ? Countries.Canada : Countries.UnitedStates ;
            //at this point we will have shortform so retrieve value directly
            Regions regions = Regions.valueOf(address.getRegion());
            return BillingAddressRequest.builder()
                    .formattedAddress(isNullOrEmpty(address.getFormattedAddress()) ? null : address.getFormattedAddress())
                    .country(renamedCountry.shortForm())
                    .line1(address.getLine1())
                    .line2(address.getLine2() == null ? "" : address.getLine2())
                    .postalCode(isCanada ? address.getPostalCode() : null)
                    .region(regions.getPrettyPrint())
                    .town(address.getTown())
                    .build()
                    ;
        }
    }



    /**
     * The card holder name comes from the billing address, and the subscription id is the token in
     * the response data.
     */
    public static AddPaymentMethodRequest from(EigenMerchantQueryResponse response, Merchant merchant) {
        EigenMerchantQueryResponse.ResponseData responseData = response.getResponseData();
        EigenMerchantQueryResponse.BillingAddress billingAddress = responseData.getBillingAddress();
        boolean isCanada = checkIfCanada(billingAddress.getCountry());
        return AddPaymentMethodRequest.builder()
                .platform(PaymentPlatform.eigen)
                .address(BillingAddressRequest.from(billingAddress))
                .cardHolderName(responseData.getBillingAddress().getName())
                .stateUS(isCanada ? null : Regions.fromShortForm(billingAddress.getRegion()).getPrettyPrint())
                .subscriptionId(responseData.getToken())
                .walletType(getWalletTypeForMerchant(merchant))
                .zipCodeUS(isCanada ? null : billingAddress.getPostalCode())
                .build();
    }

    /**
     * walletType is not set here, so it stays null; the subscription id is the token of the
     * embedded Eigen card info.
     */
    public static AddPaymentMethodRequest from(EigenWebView.PaymentDetails paymentDetails) {
        boolean isCanada = checkIfCanada(paymentDetails.getCountry());
        return AddPaymentMethodRequest.builder()
                .platform(PaymentPlatform.eigen)
                .address(BillingAddressRequest.from(paymentDetails))
                .cardHolderName(paymentDetails.getCardHolderName())
                .stateUS(isCanada ? null : Regions.fromShortForm(paymentDetails.getRegion()).getPrettyPrint())
                .subscriptionId(paymentDetails.getEigenCardInfo().getToken())
                .zipCodeUS(isCanada ? null : paymentDetails.getPostalCode())
                .build();
    }

    /**
     * This overload also fills card details: first6 becomes binNumber, last4 becomes cardNumber,
     * and the expiry month and year pass through the Global expiry helpers.
     */
    public static AddPaymentMethodRequest from(GlobalPaymentConsumerResponse paymentResponse) {
        boolean isCanada = checkIfCanada(paymentResponse.getAddress_country());

        return AddPaymentMethodRequest.builder()
                .platform(PaymentPlatform.global)
                .address(BillingAddressRequest.from(paymentResponse))
                .cardHolderName(paymentResponse.getCard_holder_name())
                .stateUS(isCanada ? null : Regions.fromShortForm(paymentResponse.getAddress_province()).getPrettyPrint())
                .subscriptionId(paymentResponse.getToken())
                .zipCodeUS(isCanada ? null : paymentResponse.getAddress_postal_code())
                .binNumber(paymentResponse.getFirst6())
                .cardNumber(paymentResponse.getLast4())
                .cardType(paymentResponse.getCard_type())
                .expiryMonth(getExpiryMonthStringGlobal(paymentResponse.getExpiry_month()))
                .expiryYear(getExpiryYearGlobal(paymentResponse.getExpiry_year()))
                .build();
    }

    public static AddPaymentMethodRequest from(IPaymentCardRequest iPaymentCardRequest) {

        IBillingAddress address = iPaymentCardRequest.getAddress();
        // Any platform other than global, including a null platform, falls through to the Eigen
        // builder.
        boolean isGlobal = PaymentPlatform.global == iPaymentCardRequest.getPlatform();
        // Without an address or country the request is treated as Canadian
        boolean isCanada = (address == null) || (address.getCountry() == null || checkIfCanada(address.getCountry()));

        // Treating a null address as Canadian stops the stateUS and zipCodeUS ternaries in both
        // helpers from dereferencing it. With a null address, stateUS, zipCodeUS and the nested
        // address all end up null.
        if (isGlobal) {
            return getAddPaymentMethodRequestForGlobal(iPaymentCardRequest, address, isCanada);

        } else {
            return getAddPaymentMethodRequestForEigen(iPaymentCardRequest, address, isCanada);
        }
    }

    private static AddPaymentMethodRequest getAddPaymentMethodRequestForGlobal(
            IPaymentCardRequest iPaymentCardRequest, IBillingAddress address, boolean isCanada) {
        // Expiry values are converted only when present, so a missing month or year is sent as
        // null instead of being passed to the helpers.
        String expiryMonth = iPaymentCardRequest.getExpiryMonth() != null ? getExpiryMonthStringGlobal(iPaymentCardRequest.getExpiryMonth()) : null;
        String expiryYear = iPaymentCardRequest.getExpiryYear() != null ? getExpiryYearGlobal(iPaymentCardRequest.getExpiryYear()) : null;
        // This reads the address from the request again; it is the same object as the address
        // parameter.
        BillingAddressRequest billingAddressRequest = iPaymentCardRequest.getAddress() != null ? BillingAddressRequest.from(iPaymentCardRequest.getAddress()) : null;
        // A missing card type becomes an empty string, whereas missing expiry values stay null.
        String cardType = iPaymentCardRequest.getCardType() != null? iPaymentCardRequest.getCardType().toString() : "";

        return AddPaymentMethodRequest.builder()
                .address(billingAddressRequest)
                .cardHolderName(iPaymentCardRequest.getCardHolderName())
                .subscriptionId(iPaymentCardRequest.getSubscriptionId())
                .newSubscriptionId(iPaymentCardRequest.getSubscriptionId())
                .stateUS(isCanada ? null : address.getRegion())
                .zipCodeUS(isCanada ? null : address.getPostalCode())
                .primaryCard(iPaymentCardRequest.getPrimaryCard())
                .binNumber(iPaymentCardRequest.getBinNumber())
                .cardNumber(iPaymentCardRequest.getCardNumber())
                .cardType(cardType)
                .expiryMonth(expiryMonth)
                .expiryYear(expiryYear)
                .platform(PaymentPlatform.global)
                .build();
    }

    private static AddPaymentMethodRequest getAddPaymentMethodRequestForEigen(
            IPaymentCardRequest iPaymentCardRequest, IBillingAddress address, boolean isCanada ) {

        // Address and subscription handling match the Global variant, but no card number, card
        // type or expiry fields are set.
        BillingAddressRequest billingAddressRequest = iPaymentCardRequest.getAddress() != null ? BillingAddressRequest.from(iPaymentCardRequest.getAddress()) : null;

        return AddPaymentMethodRequest.builder()
                .address(billingAddressRequest)
                .cardHolderName(iPaymentCardRequest.getCardHolderName())
                .subscriptionId(iPaymentCardRequest.getSubscriptionId())
                .newSubscriptionId(iPaymentCardRequest.getSubscriptionId())
                .stateUS(isCanada ? null : address.getRegion())
                .zipCodeUS(isCanada ? null : address.getPostalCode())
                .primaryCard(iPaymentCardRequest.getPrimaryCard())
                .platform(PaymentPlatform.eigen)
                .build();
    }

    private static AddPaymentMethodRequest.WalletType getWalletTypeForMerchant(Merchant merchant) {
        // Only MASTERPASS and VISACHECKOUT map to wallets, and every other merchant gives NONE; a
        // null merchant throws NullPointerException from the switch.
        switch (merchant) {
            case MASTERPASS:
                return AddPaymentMethodRequest.WalletType.MASTERPASS;
            case VISACHECKOUT:
                return AddPaymentMethodRequest.WalletType.VISACHECKOUT;
            default:
                return AddPaymentMethodRequest.WalletType.NONE;
        }
    }
}
