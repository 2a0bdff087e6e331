/*
 * Gson model for the reply to a merchant card query: a success flag plus a data block with card
 * brand, last four digits, long token, expiry date, status and billing address. Lombok's @Data
 * supplies the getters, setters, equals and toString. JSON names come from @SerializedName, so a
 * Java name such as last4Digits can differ from its key, CardSuffix.
 */
package com.allelin.cnc.viewcontroller.paymentmethods;

import com.google.gson.annotations.SerializedName;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Setter;

@Data
public class EigenMerchantQueryResponse {
    @SerializedName("IsSuccess") private boolean isSuccess;

    @SerializedName("ResponseData") private ResponseData responseData;

    @Data
    public class ResponseData{
        @SerializedName("BillingAddress") private BillingAddress billingAddress;
        @SerializedName("CardBrand") private String cardBrand;
        @SerializedName("CardSuffix") private String last4Digits;
        @SerializedName("LongTokenID") private String token;
        @SerializedName("ExpiryDate") private String expiryDate;
        @SerializedName("Status") private Status status;
    }

    @Data
    public class BillingAddress{
        @SerializedName("AddressLine1") private String addressLine1;
        @SerializedName("AddressLine2") private String addressLine2;
        @SerializedName("City") private String city;
        @SerializedName("Country") private String country;
        @SerializedName("Name") private String name;
        @SerializedName("PostalCode") private String postalCode;
        /**
         * No setter is generated, so subDivision is filled only by deserialisation.
         */
        @Setter(AccessLevel.NONE)
        @SerializedName("Subdivision") private String subDivision;

        /**
         * Returns the text between the first and second hyphens: "AB-CD" gives "CD", and
         * "AB-CD-EF" also gives "CD".
         */
        public String getRegion(){
            return subDivision.split("-")[1];
        }

        /**
         * Putting the literal first means a null country yields false instead of throwing.
         */
        public boolean isCanada(){
            return "CA".equals(country);
        }
    }

    /**
     * The constants are lowercase because Gson matches enum values by their names.
     */
    public enum Status {
        cancel, success
    }
}
