package com.allelin.common.db.entity;

import com.allelin.cart.optionals.Optional;
import com.allelin.common.api.models.CustomerDetailsResopnse;

import java.util.List;

import lombok.Data;

/**
 * The signed-in customer's profile and loyalty details; one row, keyed by {@link #ID}.
 */
@Data
public class CustomerDetails {

    public static final String ID = "CustomerDetails";

    private String id = ID;
    private String email;
    private String apiId;
    private String cartId;
    private String customerId;
    private String firstName;
    private Boolean inPCOptimum;
    private Boolean inPCPlus;
    private String language;
    private String lastName;
    private List<String> liveOrders;
    private Optional<PcOptimum> pcOptimumDetails = Optional.nill();
    private Optional<PcPlus> pcPlusDetails = Optional.nill();
    private String phoneExtension;
    private String phoneNumber;
    private String postalCode;
    private Boolean shopScanTermsAccepted;
    private Conversion conversion;
    private PcInsiderMembership pcInsiderMembership;

    /**
     * First and last name joined by a space; a missing part is left out.
     */
    public String getFullName() {
        return ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();
    }

    public static CustomerDetails from(CustomerDetailsResopnse response) {
        CustomerDetails details = new CustomerDetails();
        details.setApiId(response.getId());
        // the account id is the customer's email
        details.setEmail(response.getId());
        details.setCartId(response.getCartId());
        details.setCustomerId(response.getCustomerId());
        details.setFirstName(response.getFirstName());
        details.setLastName(response.getLastName());
        details.setInPCOptimum(response.getInPCOptimum() != null && response.getInPCOptimum().isPresent()
                ? response.getInPCOptimum().get() : null);
        details.setInPCPlus(response.getWasInPCPlus() != null && response.getWasInPCPlus().isPresent()
                ? response.getWasInPCPlus().get() : null);
        details.setLanguage(response.getLanguage());
        details.setLiveOrders(response.getLiveOrders());
        details.setPhoneExtension(response.getPhoneExtension());
        details.setPhoneNumber(response.getPhoneNumber());
        details.setPostalCode(response.getPostalCode());
        details.setShopScanTermsAccepted(response.getShopScanTermsAccepted());
        if (response.getPcOptimumDetails() != null) {
            CustomerDetailsResopnse.PcOptimum source = response.getPcOptimumDetails();
            PcOptimum pcOptimum = new PcOptimum();
            pcOptimum.setHouseholdId(source.getHouseholdId());
            pcOptimum.setMemberId(source.getMemberId());
            if (source.getPoints() != null) {
                Points points = new Points();
                points.setBalance(source.getPoints().getBalance());
                points.setDollarsRedeemable(source.getPoints().getDollarsRedeemable());
                points.setDollarsRedeemableLifetime(source.getPoints().getDollarsRedeemableLifetime());
                pcOptimum.setPoints(points);
            }
            details.setPcOptimumDetails(Optional.create(pcOptimum));
        }
        if (response.getPcPlusDetails() != null) {
            CustomerDetailsResopnse.PcPlus source = response.getPcPlusDetails();
            PcPlus pcPlus = new PcPlus();
            pcPlus.setCardNumber(source.getCardNumber());
            pcPlus.setEmail(source.getEmail());
            pcPlus.setMemberName(source.getMemberName());
            pcPlus.setMembershipId(source.getMembershipId());
            pcPlus.setPointsBalance(source.getPointsBalance());
            details.setPcPlusDetails(Optional.create(pcPlus));
        }
        return details;
    }

    @Data
    public static class Conversion {
        private String afterDollarValue;
        private String afterPoints;
        private String beforePoints;
        private String conversionId;
    }

    @Data
    public static class PcInsiderMembership {
        private String pcId;
    }

    @Data
    public static class Points {
        private Integer balance;
        private Integer dollarsRedeemable;
        private Integer dollarsRedeemableLifetime;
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
