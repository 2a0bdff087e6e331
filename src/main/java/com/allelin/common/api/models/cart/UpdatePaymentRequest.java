/*
 * Payment update request that holds only a subscription id; Lombok generates the all-args
 * constructor, the named builder and the accessors.
 */
package com.allelin.common.api.models.cart;

import com.allelin.paymentservice.interfaces.IUpdatePaymentRequest;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Builder(builderClassName = "UpdatePaymentRequestBuilder")
@AllArgsConstructor
public class UpdatePaymentRequest implements IUpdatePaymentRequest {

    @Getter
    @Setter
    public String subscriptionId;
}
