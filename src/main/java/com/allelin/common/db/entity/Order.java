/*
 * Turns an API OrderResponse into an Order entity. It copies the order's own id, creation time and
 * cut-off date, then copies each cart field from the nested cart through setters inherited from
 * Cart. Every entry is then marked unmodified before the order is returned. Equality and hashing
 * also cover the inherited Cart fields.
 */
package com.allelin.common.db.entity;

import com.allelin.cart.CartStatus;
import com.allelin.cart.ICart;
import com.allelin.cart.optionals.Optional;
import com.allelin.common.api.models.cart.EntriesItem;
import com.allelin.common.api.models.cart.OrderResponse;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class Order extends Cart {

    private Date created;
    private String orderId;
    private Optional<Date> cutOffDate;

    /**
     * Both orderResponse and its getCart() must be non-null, because every cart field is read
     * through getCart().
     */
    public static Order from(OrderResponse orderResponse) {
        Order order = new Order();
        order.setCutOffDate(Optional.create(orderResponse.getCutOffDate()));
        order.setOrderId(orderResponse.getId());
        // The response id fills both orderId and the inherited id, so the two always match on a
        // mapped order.
        order.setId(orderResponse.getId());
        order.setCreated(orderResponse.getCreated());
        order.setAppliedProductPromotions(orderResponse.getCart().getAppliedProductPromotions());
        order.setBooking(orderResponse.getCart().getBooking());
        order.setOrderNumber(orderResponse.getCart().getOrderNumber());
        order.setTotalPrice(orderResponse.getCart().getTotalPrice());
        order.setModifiedTime(orderResponse.getCart().getModifiedTime());
        order.setTotalDiscounts(orderResponse.getCart().getTotalDiscounts());
        order.setSubTotal(orderResponse.getCart().getSubTotal());
        order.setLoyaltyPoints(orderResponse.getCart().getLoyaltyPoints());
        order.setTotalTax(orderResponse.getCart().getTotalTax());
        order.setTaxSavings(orderResponse.getCart().getTaxSavings());
        order.setAppliedVouchers(orderResponse.getCart().getAppliedVouchers());
        order.setMaxItemsAllowed(orderResponse.getCart().getMaxItemsAllowed());
        order.setTotalPriceWithTax(orderResponse.getCart().getTotalPriceWithTax());
        order.setBringOwnBags(orderResponse.getCart().isBringOwnBags());
        // Enum valueOf needs the exact constant name: a shopping mode string that matches no
        // constant throws IllegalArgumentException, and a null one throws NullPointerException.
        order.setShoppingMode(ICart.ShoppingMode.valueOf(orderResponse.getCart().getShoppingMode()));
        order.setTotalItems(orderResponse.getCart().getTotalItems());
        order.setProductDiscounts(orderResponse.getCart().getProductDiscounts());
        order.setAppliedOrderPromotions(orderResponse.getCart().getAppliedOrderPromotions());
        order.setPotentialOrderPromotions(orderResponse.getCart().getPotentialOrderPromotions());
        order.setCartId(orderResponse.getCart().getCartId());
        order.setOrderDiscounts(orderResponse.getCart().getOrderDiscounts());
        order.setEntries(orderResponse.getCart().getEntries());
        order.setSite(orderResponse.getCart().getSite());
        order.setTotalUnitCount(orderResponse.getCart().getTotalUnitCount());
        order.setTaxEntries(orderResponse.getCart().getTaxEntries());
        order.setComment(orderResponse.getCart().getComment());
        order.setUser(orderResponse.getCart().getUser());
        order.setPaymentInfo(orderResponse.getCart().getPaymentInfo());
        // The status string goes through the same exact-name valueOf conversion as the shopping
        // mode, so an unknown or null status aborts the whole mapping.
        order.setStatus(CartStatus.valueOf(orderResponse.getCart().getStatus()));
        order.setShippingAddress(orderResponse.getCart().getShippingAddress());

        // Force **EVERY** CartEntry to be not modified
        for(EntriesItem entry : order.getEntries()) entry.setModified(false);

        // The loop above calls getEntries() without a null check, so a cart with a null entries
        // list throws NullPointerException before this return.
        return order;
    }

}
