/*
 * Turns an IOnlineCart into view models for the pickup, courier and delivery sections of the cart
 * screen, plus an order-details summary. Each build method filters cart.orders by fulfillment type
 * and maps each matching order to an entries-list view model. Every grocery entry becomes a
 * PickupItemViewModel through getGroceryItemsViewModel, and each row carries a stepper closure
 * that reports quantity edits to the caller's observer. The class holds no fields, so calls share
 * no state and can come in any order.
 */
package com.allelin.marketplacecartui.viewmodel

import com.allelin.cart.isDefault
import com.allelin.checkoutui.fullName
import com.allelin.discovery.repository.VariantTheme
import com.allelin.onlinecart.CartShippingOption
import com.allelin.onlinecart.Entry
import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.GroceryOffer
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.ShippingCarrierOptionType
import com.allelin.onlinecart.analytics.ProductUpdate
import com.allelin.onlinecart.modifications.CartEntryQuantityModification
import com.allelin.pcxcore.Optional
import com.allelin.pcxcore.formatCurrency
import com.allelin.pcxcore.formatDisplayPriceForCart
import com.allelin.pcxcore.optional
import io.reactivex.Observer
import java.math.BigDecimal

class CartViewModelConverter {

    fun buildPickupViewModel(
        cart: IOnlineCart,
        updateProductObserver: Observer<Pair<CartEntryQuantityModification, ProductUpdate>>,
    ): Optional<PickupDetailsViewModel> {
        // A pickup order without a booking counts as a zero charge, and the type of the order's
        // first tax entry serves as the province code.
        val pickupList = cart.orders
            .filter { it.fulfillment.type == FulfillmentType.pickup }
            .map {
                val totalCharge = it.fulfillment.pickupBooking?.charge ?: BigDecimal.ZERO

                val provinceCode = it.taxEntries?.firstOrNull()?.taxType ?: ""

                val groceryEntries = it.groceryEntries

                PickupEntriesListViewModel(
                    groceryEntries.map(CartViewModelConverterBuildPickupViewModelInlinedMapPickupItemLambda(it, this, updateProductObserver)).toList().toTypedArray(),
                    groceryEntries.sumQuantity.toString(),
                    it.fulfillment.pickupBooking?.name,
                    totalCharge.formatDisplayPriceForCart,
                    provinceCode
                )
            }
        // Only the first pickup order is shown. A cart with no pickup orders still builds a view
        // model, with a null pickup and a null seller.
        val pickup = pickupList.firstOrNull()
        return PickupDetailsViewModel(
            pickup,
            pickup?.seller
        ).optional
    }

    fun buildCourierViewModel(
        cart: IOnlineCart,
        updateProductObserver: Observer<Pair<CartEntryQuantityModification, ProductUpdate>>
    ): Optional<CourierDetailsViewModel> {
        // This works like the pickup path, but it passes the order's fulfillment type to
        // getGroceryItemsViewModel, so the row steppers report their modifications under that
        // type.
        val courierList = cart.orders
            .filter { it.fulfillment.type == FulfillmentType.courier }
            .map {
                val totalCourierFees = it.fulfillment.courier?.courierFee ?: BigDecimal.ZERO
                val provinceCode = it.taxEntries?.firstOrNull()?.taxType ?: ""
                val groceryEntries = it.groceryEntries
                CourierEntriesListViewModel(
                    groceryEntries
                        .map { entry ->
                            getGroceryItemsViewModel(
                                entry,
                                it.fulfillment.type,
                                updateProductObserver
                            )
                        }
                        .toList()
                        .toTypedArray(),
                    groceryEntries.sumQuantity.toString(),
                    it.fulfillment.courier?.fulfillmentLocationId,
                    totalCourierFees.formatDisplayPriceForCart,
                    provinceCode,
                    it.fulfillment.courier?.deliveryAddress?.postalCode,
                    it.fulfillment.courier?.deliveryAddress?.fullName()
                )
            }
        // Only the first courier order is kept, and its location and name fields are null when
        // there is none.
        val courier = courierList.firstOrNull()

        return CourierDetailsViewModel(
            courier,
            courier?.location,
            courier?.name
        ).optional
    }

    fun buildOrderDetailsViewModel(cart: IOnlineCart, shippingOptions: List<CartShippingOption>): OrderDetailsViewModel {
        // This takes the first option whose carrier is standard, or null when no option matches.
        val standardShippingOption = shippingOptions.filter{ it.shippingCarrierOption == ShippingCarrierOptionType.standard }.firstOrNull()

        return OrderDetailsViewModel(
            cart.orderAggregations,
            cart.orders,
            standardShippingOption
        )
    }

    fun buildMarketplaceViewModels(
        cart: IOnlineCart,
        shippingCost: String,
        updateProductObserver: Observer<Pair<CartEntryQuantityModification, ProductUpdate>>
    ): Optional<DeliveryDetailsViewModel> {
        // Each delivery order becomes one list, and every list shows the same caller-supplied
        // shippingCost string.
        val deliveryOrders = cart.orders.filter { it.fulfillment.type == FulfillmentType.delivery }

        val marketplaceList = deliveryOrders.map {
            val deliveryItems = it.marketplaceEntries
                .map(CartViewModelConverterBuildMarketplaceViewModelsInlinedMapDeliveryItemLambda(it, this, updateProductObserver, shippingCost))
                .toList()
            DeliveryEntriesListViewModel(
                deliveryItems.toTypedArray(),
                it.entries.sumOf { it.quantity }.toString(),
                if (deliveryItems.isNotEmpty()) deliveryItems.map(CartViewModelConverterBuildMarketplaceViewModelsDeliveryEntriesListSellerNameClosure)[0] else it.vendorId,
                shippingCost,
                "Estimated Shipping"
            )
        }

        // The delivery section exists only when at least one order is a delivery. The address
        // comes from the first delivery fulfillment.
        if (cart.orders.any{it.fulfillment.type == FulfillmentType.delivery}) {
            val orderFulfillment =
                cart.orders.map { it.fulfillment }.firstOrNull { it.type == FulfillmentType.delivery }
            val shippingAddress = orderFulfillment?.delivery?.shippingAddress

            return DeliveryDetailsViewModel(
                marketplaceList.toTypedArray(),
                shippingAddress?.postalCode,
                shippingAddress?.fullName(),
                isEstimated = shippingAddress?.streetAddress == null
            ).optional
        }

        return Optional.None
    }

    internal fun getGroceryItemsViewModel(
        entry: Entry,
        fulfillmentType: FulfillmentType,
        updateProductObserver: Observer<Pair<CartEntryQuantityModification, ProductUpdate>>
    ): PickupItemViewModel {
        // The cast throws if the offer isn't a GroceryOffer, so only grocery entries may be passed
        // here.
        val groceryOffer = entry.offer as GroceryOffer

        // An entry without a sale price is not on sale and shows no struck-through regular price.
        val isOnSale = entry.totalSalePrice != null && entry.totalSalePrice != entry.totalRegularPrice

        // For example, a sale total of 3.00 against a regular total of 4.00 shows 3.00, with 4.00
        // struck through. A sale total equal to the regular total leaves the regular price null.
        val itemCurrentPrice = entry.totalSalePrice ?: entry.totalRegularPrice
        val itemRegularPrice = if (isOnSale) entry.totalRegularPrice else null

        return PickupItemViewModel(
            groceryOffer.product?.name ?: "",
            groceryOffer.product?.image ?: "",
            itemCurrentPrice.formatCurrency,
            itemRegularPrice?.formatCurrency,
            if (groceryOffer.product?.weighted == true) "${entry.quantity}${groceryOffer.product?.baseUnit}" else entry.quantity.toString(),
            "${entry.quantity} x ${entry.salePrice.formatCurrency}",
            false,
            groceryOffer.product?.id ?: "",
            CartViewModelConverterGetGroceryItemsViewModelClosure(
                entry,
                updateProductObserver,
                groceryOffer,
                fulfillmentType,
                entry.quantity,
                0,
                groceryOffer.maxOrderQuantity?.toInt() ?: 999,
                groceryOffer.interval
            ),
            variationDescription = "variation description",
            sizing = groceryOffer.sellingUnit ?: "",
            hasInstructions = !(entry.substitutionPreferences?.isDefault ?: true)
        )
    }

    /**
     * This joins the size and color as "size, color". For example, "M" and "Blue" give "M, Blue",
     * color alone gives "Blue", and a null theme gives an empty text.
     */
    internal fun getVariantDescription(variantTheme: VariantTheme?): String {
        var text = ""
        if (variantTheme == null) return text

        if (!variantTheme.size.isNullOrEmpty()) text += "${variantTheme.size}"
        // The separator is added only after a size, so a color-only theme gets no leading comma.
        if (text.isNotEmpty() && !variantTheme.color.isNullOrEmpty()) text += ", "
        if (!variantTheme.color.isNullOrEmpty()) text += "${variantTheme.color}"

        return text
    }
}
