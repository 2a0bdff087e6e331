/*
 * Response holding the loyalty details after a preferences update; Lombok generates accessors.
 */
package com.allelin.common.api.models;

import lombok.Data;

@Data
public class UpdateLoyaltyPreferencesReponse {
    private CustomerDetailsResopnse.PcOptimum pcOptimum;
}
