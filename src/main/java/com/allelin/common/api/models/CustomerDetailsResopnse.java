/*
 * Holds a customer profile read from JSON through Gson, with nested static classes for the
 * conversion, points and membership blocks; Lombok @Data generates accessors, equals, hashCode and
 * toString for the outer class.
 */
package com.allelin.common.api.models;

import com.google.gson.annotations.SerializedName;
import com.allelin.cart.optionals.Optional;

import java.util.List;

import lombok.Data;

@Data
public class CustomerDetailsResopnse {

    private String cartId;

    private Conversion conversion;
    private String customerId;
    private String firstName;
    private String id;
    private Optional<Boolean> inPCOptimum;
    private Optional<Boolean> wasInPCPlus;
    private String language;
    private String lastName;
    private List<String> liveOrders;
    private PcInsiderMembership pcInsiderMembership;
    /**
     * Gson maps the JSON key "pcOptimum" to this field instead of using the field name.
     */
    @SerializedName("pcOptimum")
    private PcOptimum pcOptimumDetails;
    /**
     * Gson maps the JSON key "pcPlus" here in the same way.
     */
    @SerializedName("pcPlus")
    private PcPlus pcPlusDetails;
    private String phoneExtension;
    private String phoneNumber;
    private String postalCode;
    private Boolean shopScanTermsAccepted;

    public static class Conversion {

        private String afterDollarValue;
        private String afterPoints;
        private String beforePoints;
        private String id;
    }

    /**
     * Nested in PcOptimum through its points field.
     */
    @Data
    public static class Points {

        private Integer balance;
        private Integer dollarsRedeemable;
        private Integer dollarsRedeemableLifetime;
    }

    public static class PcInsiderMembership {

        private String id;
    }

    @Data
    public static class PcOptimum {

        private String householdId;
        private String memberId;
        private Points points;
    }

    @Data
    public static class PcPlus {

        private String cardNumber;
        private String email;
        private String memberName;
        private String membershipId;
        private Integer pointsBalance;
    }
}
