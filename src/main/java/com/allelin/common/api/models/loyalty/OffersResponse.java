/*
 * Top-level loyalty offers payload: a points summary plus offers split into banner and partner
 * lists. The offers container and both lists start empty rather than null, while points starts as
 * null.
 */
package com.allelin.common.api.models.loyalty;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Data
public class OffersResponse {
    @Setter
    @Getter
    private Points points;
    @Setter
    @Getter
    private Offers offers = new Offers();

    @Data
    public static class Offers {
        @Setter
        @Getter
        private List<OfferResponse> bannerOffers = new ArrayList<>();
        @Setter
        @Getter
        private List<OfferResponse> partnerOffers = new ArrayList<>();
    }

    /**
     * Uses Integer wrappers, so a value missing from the JSON stays null instead of turning into
     * zero.
     */
    @Data
    public static class Points {
        @Setter
        @Getter
        private Integer balance;
        @Setter
        @Getter
        private Integer dollarsRedeemable;
        @Setter
        @Getter
        private Integer dollarsRedeemedLifetime;
    }
}
