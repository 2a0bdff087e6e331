/*
 * Carries a single Boolean, set only through the constructor, that records whether the shop scan
 * terms were accepted.
 */
package com.allelin.common.api.models.customer;

public class AcceptShopScanTermsRequest {
    Boolean shopScanTermsAccepted;

    public AcceptShopScanTermsRequest(Boolean shopScanTermsAccepted) {
        this.shopScanTermsAccepted = shopScanTermsAccepted;
    }
}
