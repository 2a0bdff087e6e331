package com.allelin.producttile

import com.allelin.analytics.product.AddToCartAnalyticsContextData
import com.allelin.onlinecart.FulfillmentType
import com.allelin.pcxcore.analytics.components.IAnalyticsKey
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor
import com.allelin.producttile.analytics.ProductTileAddToCartAnalyticsKeys
import com.allelin.producttile.analytics.ProductTileAnalyticsKeys
import com.allelin.producttile.analytics.ProductTileAnalyticsUserEvent
import com.allelin.producttile.analytics.ProductTileIncreaseQuantityAnalyticsKeys
import com.allelin.producttile.analytics.ProductTileRemoveFromCartAnalyticsKeys
import com.allelin.producttile.analytics.getProductsArticleNumber
import com.allelin.producttile.analytics.getStepperDecreaseProductData
import com.allelin.producttile.analytics.getStepperIncreaseProductData
import com.allelin.producttile.interfaces.IProductTileStepper
import com.allelin.producttile.models.ProductTileService

import io.reactivex.Observable

import java.math.BigDecimal

import kotlin.math.max
import kotlin.math.min

/**
 * View model for a product tile's quantity stepper
 */
data class ProductTileStepperViewModel(private val id: String,
                              // The fullfilment type of the associated order
                               private var fulfillmentType: FulfillmentType,

                               // The incremental amount that the quantity of a product can go up or down by
                                val interval: Int,
                               // The maximum allowed quantity for the product
                                val maxQuantity: Int,
                               // The min allowed quantity for a product
                                val minQuantity: Int,
                               // Is this item shoppable
                                val isShoppable: Boolean,
                               // Is this cart shoppable
                                val isCartShoppable: Boolean,
                               // The unit price of the product
                                val price: BigDecimal?,
                               // Article number of the associated product
                                var articleNumber :String,
                               // Is this item weighted
                                val isWeighted:Boolean,
                               // Add to cart service to be used to modify cart quantity
                                private val service: ProductTileService?,
                               // UOM of the item if it has one
                                val uom: String?,
                               // The current quantity of the product
                                var quantity: Int = 0,
                               // Additional data required for analytics components
                                val productsAnalyticsData:HashMap<IAnalyticsKey, Any>,
                               // Add to cart context for analytics
                                val analyticsContextData: AddToCartAnalyticsContextData?,
                               // Analytics controller to submit analytics components
                                val analyticsController: PcxAnalyticsController?) {

    // Analytics components for increase, decrease, add or remove events
    lateinit var trackAnalyticsComponents: Observable<PcxAnalyticsComponent>

    fun init(stepper: IProductTileStepper) {
        // Must run before trackAnalyticsComponents is read, since that lateinit property throws
        // until it is assigned. Tracking happens in doOnNext, so nothing is sent until the merged
        // stream is subscribed.
        trackAnalyticsComponents = Observable.merge(stepper.addClicked.map { increaseQuantityAnalyticsComponent },
                stepper.subtractClicked.map{ decreaseQuantityAnalyticsComponent },
                stepper.subtractClicked.filter { it == 0 }.map { removeFromCartAnalyticsComponent },
                stepper.cartClicked.filter { it == 0 }.flatMap {
                    // The getter returns null when there is no service, so this lambda yields an
                    // empty stream to flatMap.
                    addToCartAnalyticsComponent ?: Observable.empty<PcxAnalyticsComponent>()
                }).doOnNext { analyticsController?.track(it) }
    }

    /**
     * Weighted items show the unit straight after the number; e.g. 2 with uom "kg" gives "2kg". A
     * null uom appends "null".
     */
    fun formattedQuantity(value: Int? = this.quantity): String {
        return if(this.isWeighted) "${value}${this.uom}" else value.toString()
    }

    /**
     * Increases a quantity of a this product in a cart
     */
    fun incrementQuantity(): Int {
        // Without a service the quantity is left unchanged and no cart update is sent.
        service?.let {
            // Caps at maxQuantity, so a step can add less than interval; e.g. quantity 9, interval
            // 2, max 10 gives 10.
            this.quantity = min(this.maxQuantity, this.quantity + interval)
            it.setProductQuantity(this.id, this.quantity, this.fulfillmentType)
        }
        return this.quantity
    }

    /**
     * Decreases a quantity of a this product in a cart
     */
    fun decrementQuantity(): Int {
        service?.let {
            // Clamps at 0 rather than minQuantity; e.g. quantity 1 with interval 2 becomes 0, not
            // -1.
            this.quantity = max(0, this.quantity - interval)
            it.setProductQuantity(this.id, this.quantity, this.fulfillmentType)
        }
        return this.quantity
    }

    /**
     * Accessibility descriptions for adding or removing a product from the stepper
     */
    fun buildAccessibilityDescription(isAdd:Boolean): List<StringResourceAccessor> {
        val description = mutableListOf<StringResourceAccessor>()

        // The action description comes first, then the quantity, then the instructions for the
        // opposite action.
        if(isAdd) {
            description.add(StringResourceAccessor(R.string.accessibility_stepper_add_description))
        } else {
            description.add(StringResourceAccessor(R.string.accessibility_stepper_subtract_description))
        }

        description.add(StringResourceAccessor(R.string.accessibility_value_quantity_in_cart))

        if(isAdd) {
            description.add(StringResourceAccessor(R.string.accessibility_stepper_subtract_instructions))
        } else {
            description.add(StringResourceAccessor(R.string.accessibility_stepper_add_instructions))
        }

        return description
    }

    // Analytics components
    val addToCartAnalyticsComponent: Observable<PcxAnalyticsComponent>?
        get() {
            // Emits one component per isFirstCartEntry value, with that value stored under Open;
            // the result is null when there is no service.
            return service?.isFirstCartEntry?.map {
                val data = hashMapOf<IAnalyticsKey, Any?>()
                data.putAll(productsAnalyticsData)
                data[ProductTileAddToCartAnalyticsKeys.Open] = it
                data[ProductTileAddToCartAnalyticsKeys.Add] = true

                analyticsContextData?.let { atcData ->
                    data[ProductTileAddToCartAnalyticsKeys.Page] = atcData.atcPage
                    data[ProductTileAddToCartAnalyticsKeys.Module] = atcData.atcModule
                    data[ProductTileAddToCartAnalyticsKeys.Method] = atcData.atcMethod
                    data[ProductTileAddToCartAnalyticsKeys.Template] = atcData.pageTemplate
                }

                data[ProductTileAnalyticsKeys.Products] = getProductsArticleNumber()

                PcxAnalyticsComponent.UserEvent(
                        key = ProductTileAnalyticsUserEvent.AddToCart,
                        params = data
                )
            }
        }

    val removeFromCartAnalyticsComponent: PcxAnalyticsComponent
        get() {
            val data = hashMapOf<IAnalyticsKey, Any?>()
            data.putAll(productsAnalyticsData)
            data[ProductTileRemoveFromCartAnalyticsKeys.Remove] = true
            analyticsContextData?.let { atcData ->
                data[ProductTileRemoveFromCartAnalyticsKeys.Template] = atcData.pageTemplate
            }
            data[ProductTileAnalyticsKeys.Products] = getProductsArticleNumber()

            return PcxAnalyticsComponent.UserEvent(
                    key = ProductTileAnalyticsUserEvent.RemoveFromCart,
                    params = data
            )
        }

    val increaseQuantityAnalyticsComponent: PcxAnalyticsComponent
        get() {
            // Copies the shared product data into a fresh map on every read, so per-event keys
            // never leak into productsAnalyticsData or into other events.
            val data = hashMapOf<IAnalyticsKey, Any?>()
            data.putAll(productsAnalyticsData)

            // With no price, neither the revenue nor the Products entry is set, so the event
            // carries only the shared product data.
            price?.let {
                data[ProductTileIncreaseQuantityAnalyticsKeys.RevenueIncrease] = it
                data[ProductTileAnalyticsKeys.Products] = getStepperIncreaseProductData(it)
            }

            return PcxAnalyticsComponent.UserEvent(
                    key = ProductTileAnalyticsUserEvent.IncreaseQuantity,
                    params = data
            )
        }

    val decreaseQuantityAnalyticsComponent: PcxAnalyticsComponent
        get() {
            val data = hashMapOf<IAnalyticsKey, Any?>()
            data.putAll(productsAnalyticsData)

            price?.let {
                // Reuses the increase key with a negated price, so a decrease reports the unit
                // price as negative revenue; e.g. a price of 3.49 is sent as -3.49.
                data[ProductTileIncreaseQuantityAnalyticsKeys.RevenueIncrease] = it.negate()
                data[ProductTileAnalyticsKeys.Products] = getStepperDecreaseProductData(it)
            }

            return PcxAnalyticsComponent.UserEvent(
                    key = ProductTileAnalyticsUserEvent.DecreaseQuantity,
                    params = data
            )
        }
}
