/*
 * Request body carrying one nullable communications choice, with Lombok accessors.
 */
package com.allelin.common.api.models;

import lombok.Data;

@Data
public class UpdateLoyaltyPreferencesRequest {
    private Boolean acceptCommunications;

    /**
     * Lombok generates no constructor of its own because this one exists.
     */
    public UpdateLoyaltyPreferencesRequest(Boolean acceptCommunications) {
        this.acceptCommunications = acceptCommunications;
    }
}
