package com.allelin.common.api.models.cart;

import lombok.Data;

/**
 * The card a cart or order is paid with (the number comes masked).
 */
@Data
public class PaymentInfo {
    private String id;
    private String accountHolderName;
    private String cardNumber;
    private String cardType;
    private String expiryMonth;
    private String expiryYear;
    private String subscriptionId;
}
