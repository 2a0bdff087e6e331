/*
 * Data holder for an order reply. Lombok's @Data generates getters, setters, equals, hashCode and
 * toString for these package-visible fields.
 */
package com.allelin.common.api.models.cart;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
@SuppressWarnings("unused")
public class OrderResponse {
    CartResponse cart;
    Date created;
    Date cutOffDate;
    String deliveryStatus;
    String id;
    Date modifiedTime;
    BigDecimal pointsEarned;
    String pointsRedeemed;
    String statusDisplay;
    BigDecimal totalSavings;
}
