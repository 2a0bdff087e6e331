package com.allelin.common.db.entity;

import com.allelin.cart.CartStatus;
import com.allelin.cart.ICart;
import com.allelin.cart.ICartEntry;
import com.allelin.cart.ICartEntryKt;
import com.allelin.cart.IProduct;
import com.allelin.cart.models.IBooking;
import com.allelin.cart.optionals.Optional;
import com.allelin.common.api.models.cart.AppliedOrderPromotionsItem;
import com.allelin.common.api.models.cart.AppliedProductPromotionsItem;
import com.allelin.common.api.models.cart.AppliedVouchersItem;
import com.allelin.common.api.models.cart.Booking;
import com.allelin.common.api.models.cart.CartResponse;
import com.allelin.common.api.models.cart.EntriesItem;
import com.allelin.common.api.models.cart.PaymentInfo;
import com.allelin.common.api.models.cart.PotentialOrderPromotionsItem;
import com.allelin.common.api.models.cart.TaxEntriesItem;
import com.allelin.common.api.models.cart.User;
import com.allelin.hybriscart.IHybrisOnlineCart;
import com.allelin.onlinecart.ShippingAddress;

import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import lombok.Data;

/**
 * The shopper's current (grocery) cart as stored on the device; one row, keyed by {@link #ID}.
 * Orders reuse the same columns (see {@link Order}).
 */
@Data
public class Cart implements IHybrisOnlineCart {

    public static final String ID = "0";

    private String id = ID;
    private List<AppliedProductPromotionsItem> appliedProductPromotions;
    private Date modifiedTime;
    private String orderNumber;
    private BigDecimal totalPrice;
    private BigDecimal totalDiscounts;
    private BigDecimal subTotal;
    private String loyaltyPoints;
    private BigDecimal totalTax;
    private BigDecimal taxSavings;
    private List<AppliedVouchersItem> appliedVouchers;
    private String maxItemsAllowed;
    private String totalPriceWithTax;
    private boolean bringOwnBags;
    private ICart.ShoppingMode shoppingMode = ICart.ShoppingMode.CLICK_COLLECT;
    private String totalItems;
    private String productDiscounts;
    private List<AppliedOrderPromotionsItem> appliedOrderPromotions;
    private List<PotentialOrderPromotionsItem> potentialOrderPromotions;
    private String cartId;
    private String orderDiscounts;
    private Set<EntriesItem> entries = new LinkedHashSet<>();
    private String site;
    private String totalUnitCount;
    private List<TaxEntriesItem> taxEntries;
    private String comment;
    private double minCartValue;
    private Optional<PaymentInfo> paymentInfo = Optional.nill();
    private CartStatus status;
    private Booking booking;
    private User user;
    private ShippingAddress shippingAddress;

    /**
     * The cart the API answered, as the row to store: the same fields, the entries marked
     * unmodified since they match the server.
     */
    public static Cart from(CartResponse response) {
        Cart cart = new Cart();
        cart.setAppliedProductPromotions(response.getAppliedProductPromotions());
        cart.setModifiedTime(response.getModifiedTime());
        cart.setBooking(response.getBooking());
        cart.setOrderNumber(response.getOrderNumber());
        cart.setTotalPrice(response.getTotalPrice());
        cart.setTotalDiscounts(response.getTotalDiscounts());
        cart.setSubTotal(response.getSubTotal());
        cart.setLoyaltyPoints(response.getLoyaltyPoints());
        cart.setTotalTax(response.getTotalTax());
        cart.setTaxSavings(response.getTaxSavings());
        cart.setAppliedVouchers(response.getAppliedVouchers());
        cart.setMaxItemsAllowed(response.getMaxItemsAllowed());
        cart.setTotalPriceWithTax(response.getTotalPriceWithTax());
        cart.setBringOwnBags(response.isBringOwnBags());
        if (response.getShoppingMode() != null) {
            cart.setShoppingMode(ICart.ShoppingMode.valueOf(response.getShoppingMode()));
        }
        cart.setTotalItems(response.getTotalItems());
        cart.setProductDiscounts(response.getProductDiscounts());
        cart.setAppliedOrderPromotions(response.getAppliedOrderPromotions());
        cart.setPotentialOrderPromotions(response.getPotentialOrderPromotions());
        cart.setCartId(response.getCartId());
        cart.setOrderDiscounts(response.getOrderDiscounts());
        cart.setEntries(response.getEntries() != null ? new LinkedHashSet<>(response.getEntries()) : new LinkedHashSet<>());
        cart.setSite(response.getSite());
        cart.setTotalUnitCount(response.getTotalUnitCount());
        cart.setTaxEntries(response.getTaxEntries());
        cart.setComment(response.getComment());
        cart.setUser(response.getUser());
        cart.setMinCartValue(response.getMinCartValue());
        cart.setPaymentInfo(response.getPaymentInfo() != null ? response.getPaymentInfo() : Optional.nill());
        if (response.getStatus() != null) {
            cart.setStatus(CartStatus.valueOf(response.getStatus()));
        }
        cart.setShippingAddress(response.getShippingAddress());
        for (EntriesItem entry : cart.getEntries()) {
            entry.setModified(false);
        }
        return cart;
    }

    @Override
    public BigDecimal getMinimumCartValue() {
        return BigDecimal.valueOf(minCartValue);
    }

    @Override
    public IBooking getIBooking() {
        return booking;
    }

    @Override
    public void setIBooking(IBooking iBooking) {
        booking = (Booking) iBooking;
    }

    /**
     * The entries as cart entries, in a new set; null when the cart has none.
     */
    @Override
    public Set<ICartEntry> getEntryItems() {
        return entries == null ? null : new LinkedHashSet<>(entries);
    }

    /**
     * Replaces the entries; a cart stored on the device holds only EntriesItem.
     */
    @Override
    public void setEntryItems(Set<? extends ICartEntry> entryItems) {
        if (entryItems == null) {
            entries = null;
            return;
        }
        entries = new LinkedHashSet<>();
        for (ICartEntry entry : entryItems) {
            entries.add((EntriesItem) entry);
        }
    }

    /**
     * The volume of every entry added up (a weighed entry counts by its weight).
     */
    public Double getVolumeOfAllEntries() {
        double total = 0;
        if (entries != null) {
            for (EntriesItem entry : entries) {
                total += ICartEntryKt.getTotalVolume(entry);
            }
        }
        return total;
    }

    /**
     * Adds the entry to the cart's entries; a cart stored on the device holds only EntriesItem.
     */
    public void addEntryItem(ICartEntry entry) {
        entries.add((EntriesItem) entry);
    }

    /**
     * The product of the first entry whose product has the given id, or null when none has.
     */
    public IProduct getEntryProduct(String productId) {
        for (EntriesItem entry : entries) {
            if (entry.getProduct() != null && productId != null && productId.equals(entry.getProduct().getId())) {
                return entry.getProduct();
            }
        }
        return null;
    }
}
