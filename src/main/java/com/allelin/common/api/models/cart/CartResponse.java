/*
 * Carries a cart's state as a mutable bean: Lombok generates a getter and setter for each field,
 * plus equals, hashCode and toString over all fields, so two responses are equal only when every
 * field matches.
 */
package com.allelin.common.api.models.cart;

import com.allelin.cart.optionals.Optional;
import com.allelin.onlinecart.ShippingAddress;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Set;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * This is response model class for cart related API
 */
@EqualsAndHashCode
@ToString
@Setter
@Getter
public class CartResponse {
    private List<AppliedProductPromotionsItem> appliedProductPromotions;
    private Date modifiedTime;
    private Booking booking;
    private String orderNumber;
    /**
     * Money totals here are BigDecimal, but others below, such as totalPriceWithTax, are plain
     * strings with no numeric checks.
     */
    private BigDecimal totalPrice;
    private BigDecimal totalDiscounts;
    private BigDecimal subTotal;
    private String loyaltyPoints;
    private BigDecimal totalTax;
    private BigDecimal taxSavings;
    private List<AppliedVouchersItem> appliedVouchers;
    private String maxItemsAllowed;
    private String totalPriceWithTax;
    /**
     * Primitive, so it reads false rather than null when never set.
     */
    private boolean bringOwnBags;
    private String shoppingMode;
    private String totalItems;
    private String productDiscounts;
    private List<AppliedOrderPromotionsItem> appliedOrderPromotions;
    private List<PotentialOrderPromotionsItem> potentialOrderPromotions;
    private String cartId;
    private String orderDiscounts;
    /**
     * A Set, so entries that are equal by their own equals collapse into one.
     */
    private Set<EntriesItem> entries;
    private String site;
    private String totalUnitCount;
    private List<TaxEntriesItem> taxEntries;
    private String comment;
    private User user;
    /**
     * This Optional is the com.allelin.cart.optionals type, not java.util.Optional.
     */
    private Optional<PaymentInfo> paymentInfo;
    private String status;
    /**
     * Primitive double, so it is 0.0 when unset.
     */
    private double minCartValue;
    private ShippingAddress shippingAddress;
}
