package com.allelin.common.api.models.customer;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Asks the customer service to remove the saved card with this subscription id.
 */
@Data
@AllArgsConstructor
public class RemovePaymentRequest {
    private String subscriptionId;
}
