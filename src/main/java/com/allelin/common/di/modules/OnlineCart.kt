/*
 * Converts cart data into the onlinecart domain model from two sources. A stored OnlineCartEntity
 * is copied field by field, while the API CartResponse is mapped down through orders, entries,
 * offers, products, fulfillment, vouchers and errors. An optional list of marketplace offers is
 * passed from the cart into each order and matched per entry, which decides between a marketplace
 * offer and a grocery offer. The checkout results reuse these builders: create-checkout pairs a
 * converted cart with its converted errors, and complete-checkout maps placed and skipped orders.
 */
package com.allelin.common.di.modules

import com.allelin.cart.CartStatus
import com.allelin.cart.ICart
import com.allelin.onlinecart.Customer
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.Order
import com.allelin.onlinecart.OrderAggregation
import com.allelin.onlinecart.OrderState
import java.math.BigDecimal
import java.util.Date
import com.allelin.common.db.entity.OnlineCartEntity
import com.allelin.discovery.repository.MarketplaceOffer
import com.allelin.onlinecart.BaggingOption
import com.allelin.onlinecart.CartShippingOption
import com.allelin.onlinecart.CompleteCheckoutResponse
import com.allelin.onlinecart.Courier
import com.allelin.onlinecart.CourierTimeWindow
import com.allelin.onlinecart.DeliveryLocation
import com.allelin.onlinecart.Entry
import com.allelin.onlinecart.Fulfillment
import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.GroceryOffer
import com.allelin.onlinecart.OnlineBooking
import com.allelin.onlinecart.OnlineCartError
import com.allelin.onlinecart.OnlineCartErrorCode
import com.allelin.onlinecart.OrderTaxEntry
import com.allelin.onlinecart.OrderTotals
import com.allelin.onlinecart.PickupInstructions
import com.allelin.onlinecart.Product
import com.allelin.onlinecart.Promotion
import com.allelin.onlinecart.ShippingAddress
import com.allelin.onlinecart.ShippingCarrierOptionType
import com.allelin.onlinecart.SubstitutionPreferences
import com.allelin.onlinecart.Voucher
import com.allelin.pcx.models.api.CartErrorResponse
import com.allelin.pcx.models.api.CartResponse
import com.allelin.pcx.models.api.CreateCheckoutResponse
import com.allelin.pcx.models.api.FulfillmentMethod
import com.allelin.pcx.models.api.OfferProduct
import com.allelin.pcx.models.api.OrderEntry
import com.allelin.pcx.models.api.OrderEntrySubstitutionPreference
import com.allelin.pcx.models.api.OrderPlaced
import com.allelin.pcx.models.api.OrderVoucher
import com.allelin.pcx.models.api.ShippingOptionResponse

/**
 * Mutable IOnlineCart: orders, id, status, minimum value, shopping mode and subtotal are var,
 * while customer, aggregations and modifiedTime are fixed at construction.
 */
class OnlineCart(override var orders: List<Order>, override var id: String,
                 override var status: CartStatus, override var minimumCartValue: BigDecimal?,
                 override val customer: Customer, override val orderAggregations: Map<OrderState, OrderAggregation>,
                 override val modifiedTime: Date, override var shoppingMode: ICart.ShoppingMode,
                 override var subTotal: BigDecimal?) : IOnlineCart {
    /**
     * Empty companion so the from factory extensions below can be called as OnlineCart.from.
     */
    companion object
}

/**
 * Rebuilds a cart from a database entity with no conversion; every field is passed through as
 * stored.
 */
fun OnlineCart.Companion.from(

    entity: OnlineCartEntity

): OnlineCart = OnlineCart(

    orders = entity.orders,

    id = entity.id,

    status = entity.status,

    modifiedTime = entity.modifiedTime,

    minimumCartValue = entity.minimumCartValue,

    shoppingMode = entity.shoppingMode,

    subTotal = entity.subTotal,

    customer = entity.customer,

    orderAggregations = entity.orderAggregations

)


/**
 * Shopping mode is always CLICK_COLLECT and subTotal always zero here, whatever the response
 * holds. Status is upper-cased and looked up with valueOf, so a status with no matching CartStatus
 * constant throws IllegalArgumentException.
 */
fun OnlineCart.Companion.from(

    response: CartResponse,

    marketplaceOffers: List<MarketplaceOffer>?

): OnlineCart = OnlineCart(

    id = response.id,

    orders = response.orders.map { Order.from(it, marketplaceOffers) }.toMutableList(),

    orderAggregations = mutableMapOf<OrderState, OrderAggregation>().apply {

        // The live key is put even when the response lacks it, because let (not ?.let) runs on
        // null totals and builds an OrderAggregation of all nulls; API order states other than
        // live and open are not copied.
        put(OrderState.live, response.orderAggregations[com.allelin.pcx.models.api.OrderState.live]?.totals.let { totals ->

            OrderAggregation(totals?.subTotal,

                totals?.totalDiscounts,

                totals?.totalPrice,

                totals?.totalTax,

                totals?.totalShippingFee,

                totals?.totalPickupFee,

                totals?.totalLoyaltyPoints,

                totals?.additionalFees,

                totals?.totalCourierFee

            )

        })

        // Repeats the live mapping for OrderState.open, so the resulting map always has exactly
        // these two keys.
        put(OrderState.open, response.orderAggregations[com.allelin.pcx.models.api.OrderState.open]?.totals.let { totals ->

            OrderAggregation(totals?.subTotal,

                totals?.totalDiscounts,

                totals?.totalPrice,

                totals?.totalTax,

                totals?.totalShippingFee,

                totals?.totalPickupFee,

                totals?.totalLoyaltyPoints,

                totals?.additionalFees,

                totals?.totalCourierFee

            )

        })

    },

    status = CartStatus.valueOf(response.status.toUpperCase()),

    modifiedTime = response.modifiedTime,

    minimumCartValue = response.minCartValue,

    shoppingMode = ICart.ShoppingMode.CLICK_COLLECT,

    subTotal = BigDecimal.ZERO,

    customer = Customer(

        pcid = response.customer.pcid,

        name = response.customer.name,

        email = response.customer.email

    )

)


/**
 * Entries are matched to marketplace offers by offer id, taking the first match, then sorted by
 * creationTime. bringOwnBags comes from the pickup instructions, and missing totals default to zero
 * so OrderTotals never holds null amounts.
 */
fun Order.Companion.from( response: com.allelin.pcx.models.api.Order, marketplaceOffers: List<MarketplaceOffer>?): Order {

    // Status uses the same upper-case valueOf lookup as the cart, missing taxEntries and vouchers
    // become empty lists, and payment is reduced to its token. In the pickup booking a missing
    // pickup location gives an empty name and null phone, bagging options and locationId. A
    // missing instruction comment becomes an empty string. The courier time window is always
    // built, with null times when the window is absent.
    return Order(internalOrderId = response.internalOrderId, orderId = response.orderId,

        entries = response.entries.map {

            // Each entry scans the offer list again and keeps the first offer with the same offer
            // id; a null list or no match gives null, and the entry becomes a grocery offer.
            Entry.from(it, marketplaceOffers?.filter {offer -> offer.offer.offerId == it.offer.id }?.firstOrNull())

        }.sortedBy { it.creationTime },

        fulfillment = Fulfillment(type = when (response.fulfillment.type) {

            // Used as an expression with no else branch, this when must cover every
            // FulfillmentMethod value, so a new API method stops compilation here until it is
            // mapped.
            FulfillmentMethod.pickup -> FulfillmentType.pickup

            FulfillmentMethod.delivery -> FulfillmentType.delivery

            // Delivery is converted only when present. Its carrier option is matched by name
            // through toString and valueOf, so the API and domain constants must share names or
            // valueOf throws.
            FulfillmentMethod.courier -> FulfillmentType.courier }, delivery = response.fulfillment.delivery?.let { delivery ->

            DeliveryLocation(shippingAddress = delivery.shippingAddress?.let { address ->

                ShippingAddress(

                    firstName = address.firstName,

                    lastName = address.lastName,

                    country = address.country,

                    city = address.city,

                    postalCode = address.postalCode,

                    region = address.region,

                    streetAddress = address.streetAddress,

                    unit = address.unit,

                    phoneNumber = address.phoneNumber

                )

            },

                shippingCost = delivery.shippingCost,

                estimatedDeliveryTime = delivery.estimatedDeliveryTime,

                shippingCarrierOption = ShippingCarrierOptionType.valueOf(delivery.shippingCarrierOption.toString())

            )

        },

            pickupBooking = response.fulfillment.pickupBooking?.let { booking ->

                OnlineBooking(

                    id = booking.id,

                    pickupStartTime = booking.pickupStartTime,

                    pickupEndTime = booking.pickupEndTime,

                    charge = booking.charge,

                    slotType = booking.slotType,

                    name = booking.pickupLocation?.name ?: "",

                    phoneNumber = booking.pickupLocation?.orderContactNumber,

                    cutOffDate = booking.cutOffDate,

                    baggingOptions = booking.pickupLocation?.baggingOptions?.map { bagging ->

                                        BaggingOption(

                                            code = bagging.code,

                                            text = bagging.text )

                                    },

                    locationId = booking.pickupLocation?.id )

            },

            pickupInstructions = response.fulfillment.pickupInstructions?.let { instructions ->

                PickupInstructions(

                    bringOwnBags = instructions.bringOwnBags,

                    comment = instructions.comment ?: "",

                    allowItemOnTopOrBottomShelf = instructions.allowItemOnTopOrBottomShelf )

            },

            courier = response.fulfillment.courier?.let { courier ->

                Courier(

                    deliveryAddress = courier.deliveryAddress?.let { address ->

                                        ShippingAddress(

                                            firstName = address.firstName, lastName = address.lastName,

                                            country = address.country, city = address.city,

                                            postalCode = address.postalCode, region = address.region,

                                            streetAddress = address.streetAddress, unit = address.unit,

                                            phoneNumber = address.phoneNumber )

                                    },

                    courierFee = courier.courierFee,

                    comment = courier.comment,

                    fulfillmentLocationId = courier.fulfillmentLocationId,

                    timeWindow = courier.timeWindow.let { window ->

                                    CourierTimeWindow(

                                        startTime = window?.startTime,

                                        endTime = window?.endTime,

                                        cutOffDate = window?.cutOffDate )

                                },

                    maxItemsAllowed = courier.maxItemsAllowed )

            } ),

        taxEntries = response.taxEntries?.map { entry -> OrderTaxEntry(entry.rate, entry.tax, entry.totalProductPrice, entry.taxType) }

            ?: listOf(),

        vendorId = response.vendorId,

        bringOwnBags = response.fulfillment.pickupInstructions?.bringOwnBags,

        vouchers = response.vouchers?.map { voucher -> Voucher.from(voucher) } ?: listOf(),

        status = CartStatus.valueOf(response.status.toUpperCase()),

        totals = OrderTotals(

            totalPrice = response.totals.totalPrice ?: BigDecimal.ZERO,

            totalDiscounts = response.totals.totalDiscounts ?: BigDecimal.ZERO,

            subTotal = response.totals.subTotal ?: BigDecimal.ZERO,

            totalTax = response.totals.totalTax ?: BigDecimal.ZERO,

            totalShippingFee = response.totals.totalShippingFee ?: BigDecimal.ZERO,

            totalPickupFee = response.totals.totalPickupFee ?: BigDecimal.ZERO,

            totalCourierFee = response.totals.totalCourierFee ?: BigDecimal.ZERO ),

        payment = response.payment?.paymentToken )

}


/**
 * Missing description, code and name become empty strings so the domain Voucher gets non-null
 * text; appliedDiscount passes through unchanged.
 */
fun Voucher.Companion.from(response: OrderVoucher) = Voucher(description = response.description ?: "", code = response.code ?: "", name = response.name

    ?: "", appliedDiscount = response.appliedDiscount)


/**
 * A matched marketplace offer takes precedence over the entry's own offer data. Only
 * totalRegularPrice is defaulted to zero, while totalSalePrice and salePrice stay null when prices
 * are absent.
 */
fun Entry.Companion.from(response: OrderEntry, marketplaceOffer: MarketplaceOffer?) = Entry(quantity = response.quantity, numberOfItems = response.numberOfItems,

    offer = when {
        // The fully qualified name selects the domain MarketplaceOffer, not the discovery
        // repository type imported at the top and passed in.
        marketplaceOffer != null -> com.allelin.onlinecart.MarketplaceOffer.from(marketplaceOffer)
        else -> GroceryOffer.from(response)
    },

    totalRegularPrice = response.prices?.totalRegularPrice ?: BigDecimal.ZERO,

    totalSalePrice = response.prices?.totalSalePrice,

    salePrice = response.prices?.salePrice,

    substitutionPreferences = response.substitutionPreference?.let { pref -> SubstitutionPreferences.from(pref) },

    creationTime = response.creationTime )


fun GroceryOffer.Companion.from(entry: OrderEntry): GroceryOffer {
    val offer = entry.offer
    // Weighted products are sold as one unit, so an entry with quantity 3 gives a sellingQuantity
    // of 3 when not weighted and 1 when weighted; a null product counts as not weighted.
    val selectedQuantity = when { offer.product?.weighted ?: false -> 1

        else -> entry.quantity }

    // When the offer omits them, order limits default to a maximum of 999 and a minimum of 1.
    return GroceryOffer(id = offer.id, regularPrice = offer.regularPrice, wasPrice = offer.wasPrice,

        interval = offer.sellingIncrement,

        sellingUnit = offer.sellingUnit, sellingType = offer.sellingType,

        sellingQuantity = selectedQuantity,

        fulfillmentMethods = offer.fulfillmentMethods.map {
            // Same exhaustive mapping as the order fulfillment type, applied to each method the
            // offer lists.
            when (it) {
                FulfillmentMethod.pickup -> FulfillmentType.pickup
                FulfillmentMethod.delivery -> FulfillmentType.delivery
                FulfillmentMethod.courier -> FulfillmentType.courier
            }
        },

        promotions = offer.promotions.map { promotion ->
            Promotion( number = promotion.promoNumber, pricingMethod = promotion.pricingMethod,

                type = promotion.type, title = promotion.title, expiryDate = promotion.expiryDate )
        }, vendorId = offer.vendor?.id,

        webLink = offer.webLink, promotionLabel = offer.promotionLabel,

        product = offer.product?.let { product ->

                    Product.from(product)

                }, maxOrderQuantity = offer.maxOrderQuantity ?: BigDecimal.valueOf(999), minOrderQuantity = offer.minOrderQuantity ?: BigDecimal.ONE )

}


/**
 * Marketplace offers always step by 1, whatever the entry quantity is.
 */
fun com.allelin.onlinecart.MarketplaceOffer.Companion.from(marketplaceOffer: MarketplaceOffer) = com.allelin.onlinecart.MarketplaceOffer( interval = 1, brand = marketplaceOffer.brand,

    shortDescription = marketplaceOffer.shortDescription, title = marketplaceOffer.title, offer = marketplaceOffer.offer, variantTheme = marketplaceOffer.variantTheme )


/**
 * Arguments are positional, so their order must match the Product constructor; only brand is
 * defaulted, to an empty string.
 */
fun Product.Companion.from(response: OfferProduct) = Product(response.id, response.name, response.description, response.baseUnit, response.brand ?: "",

    response.subBrand, response.primaryImage, response.weighted, response.sizeLabel, response.aisleCategoryCode, response.aisleName )


/**
 * Copies the substitution flag and comment one to one.
 */
fun SubstitutionPreferences.Companion.from(response: OrderEntrySubstitutionPreference) = SubstitutionPreferences(response.substitutionAllowed, response.comment)


/**
 * The carrier option is matched by constant name, so a name missing from ShippingCarrierOptionType
 * makes valueOf throw.
 */
fun CartShippingOption.Companion.from(response: ShippingOptionResponse) = CartShippingOption(shippingCarrierOption = ShippingCarrierOptionType.valueOf(response.shippingCarrierOption.toString()),

    shippingName = response.shippingName,

    cutOffCost = response.cutOffCost,

    preCutOffShippingCost = response.preCutOffShippingCost,

    postCutOffShippingCost = response.postCutOffShippingCost,

    estimatedDeliveryTime = response.estimatedDeliveryTime )


/**
 * The error code is resolved through OnlineCartErrorCode.fromCode; message, type, field and
 * timestamp pass through.
 */
fun OnlineCartError.Companion.from(response: CartErrorResponse) = OnlineCartError(code = OnlineCartErrorCode.fromCode(response.code), message = response.message,

    typeName = response.typeName, fieldName = response.fieldName,

    timestamp = response.timestamp )


/**
 * The cart and its errors are converted separately, one error per API error, so an empty API list
 * gives an empty error list.
 */
fun CreateCheckoutCart.Companion.from( cartResponse: CartResponse, marketplaceOffers: List<MarketplaceOffer>?,

    createCheckoutResponse: CreateCheckoutResponse ) = CreateCheckoutCart(cart = OnlineCart.from(cartResponse, marketplaceOffers),

    errors = createCheckoutResponse.errors.map { error -> OnlineCartError.from(error) } )


/**
 * Unlike taxEntries and vouchers in the order mapping, successful and skipped stay null when
 * absent rather than becoming empty lists.
 */
fun CompleteCheckoutResponse.Companion.from(apiResponse: com.allelin.pcx.models.api.CompleteCheckoutResponse) = CompleteCheckoutResponse(

    cartId = apiResponse.cartId,

    successful = apiResponse.successful?.map { order ->
        com.allelin.onlinecart.OrderPlaced.from(order)
    }, pickupPlacedOrderCount = apiResponse.pickupPlacedOrderCount, deliveryPlacedOrderCount = apiResponse.deliveryPlacedOrderCount,

    skipped = apiResponse.skipped?.map { order ->
        com.allelin.onlinecart.OrderPlaced.from(order)
    } )


/**
 * A nested error, when present, goes through the same OnlineCartError conversion used for checkout
 * errors.
 */
fun com.allelin.onlinecart.OrderPlaced.Companion.from(apiResponse: OrderPlaced) = com.allelin.onlinecart.OrderPlaced(

    orderId = apiResponse.orderId,

    internalOrderId = apiResponse.internalOrderId,

    fulfillmentType = when (apiResponse.fulfillmentType == FulfillmentMethod.pickup) {

        // Any method other than pickup, courier included, falls to the else branch and becomes
        // delivery.
        true -> FulfillmentType.pickup

        else -> FulfillmentType.delivery },

    error = apiResponse.error?.let { error -> OnlineCartError.from(error) } )
