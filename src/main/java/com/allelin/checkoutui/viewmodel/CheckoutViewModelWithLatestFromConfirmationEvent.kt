/*
 * Builds the checkout confirmation event from a checkout response, a feedback value and the cart.
 * Skipped delivery orders contribute their marketplace item titles. Skipped pickup and courier
 * orders contribute a total item quantity. Together these choose one of three localized messages,
 * whose placeholders are filled through replaceAll. An empty message gives a success event and any
 * other message a partial success event, and both carry the non-null errors of the skipped orders.
 */
package com.allelin.checkoutui.viewmodel

import android.text.TextUtils
import com.allelin.checkoutui.R
import com.allelin.checkoutui.confirmation.CheckoutPartialSuccessEvent
import com.allelin.checkoutui.confirmation.CheckoutSuccessEvent
import com.allelin.onlinecart.CompleteCheckoutResponse
import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.MarketplaceOffer
import com.allelin.pcxcore.replaceAll
import io.reactivex.functions.Function3

class CheckoutViewModelWithLatestFromConfirmationEvent internal constructor(private val getString: CheckoutViewModelInitGetString) : Function3<Any, Any, Any, Any> {
    /**
     * Argument order is fixed: t1 must be a CompleteCheckoutResponse, t2 a FeedbackValue and t3 an
     * IOnlineCart, or a cast throws ClassCastException.
     */
    override fun apply(t1: Any, t2: Any, t3: Any): Any = run{
                val completeCheckoutResponse = t1 as CompleteCheckoutResponse
                val feedBackTypeEvent = t2 as FeedbackValue
                val cart = t3 as IOnlineCart

                // Orders of the cart that could not be placed
                val skipped = completeCheckoutResponse.skipped

                // Marketplace item titles of the skipped delivery orders
                val marketplaceErrorItems =
                        skipped?.filter {  it.fulfillmentType == FulfillmentType.delivery }?.joinToString("") { skippedOrder ->
                            cart.orders.filter { it.internalOrderId == skippedOrder.internalOrderId}.joinToString(""){ order ->
                                order.entries.filter{it.offer is MarketplaceOffer}.map{it.offer as MarketplaceOffer}.joinToString(""){
                                    "- ${it.title}" + System.lineSeparator() + "" // List is presented using line breaks within the string, not with HTML elements
                                }
                            }
                        }?.removeSuffix(System.lineSeparator()) ?: ""

                // Total item quantity of the skipped pickup and courier orders
                val onlineItems =  skipped?.filter { it.fulfillmentType == FulfillmentType.pickup || it.fulfillmentType == FulfillmentType.courier }
                        ?.map{ skippedOrder ->
                            cart.orders.filter { it.internalOrderId == skippedOrder.internalOrderId }.sumOf {
                                it.entries.sumOf { entry -> entry.quantity }
                            }
                        }?.run {
                            // An empty list of skipped pickup or courier orders gives null rather
                            // than "0", so no pickup message is chosen; two such orders with entry
                            // quantities 2 and 3 give "5".
                            if (isEmpty()) null else this.sum().toString()
                        }

                //Generate confirmation message based on the above failed items
                val errorMessage: String =
                        if (!marketplaceErrorItems.isNullOrBlank() && !onlineItems.isNullOrBlank()) {
                            // Marketplace titles arrive as "- " lines joined by line separators
                            // with the last one removed, so titles A and B give "- A", a line
                            // break, then "- B". In this mixed case the pickup count gets its own
                            // "- " prefix, while the pickup-only message uses the bare count.
                            getString.invoke(R.string.order_confirmation_skipped_order_mixed).replaceAll(Pair(getString.invoke(R.string.key_pickupItems), "- ${onlineItems}"), Pair(getString.invoke(R.string.key_deliveryItems), marketplaceErrorItems))
                        } else if (marketplaceErrorItems.isNotBlank()) {
                            // Reached only when onlineItems is null or blank;
                            // marketplaceErrorItems is never null because it falls back to an
                            // empty string.
                            getString.invoke(R.string.order_confirmation_skipped_order_delivery).replaceAll(Pair(getString.invoke(R.string.key_items), marketplaceErrorItems))
                        } else if (!onlineItems.isNullOrBlank()) {
                            getString.invoke(R.string.order_confirmation_skipped_order_pickup).replaceAll(Pair(getString.invoke(R.string.key_items), onlineItems))
                        } else {
                            ""
                        }

            //if error means partial failure.
            if(TextUtils.isEmpty(errorMessage)){
                // The error list is null when skipped is null, and otherwise holds only the
                // skipped orders' non-null errors.
                CheckoutSuccessEvent(ConfirmationSummary(feedBackTypeEvent, errorMessage,completeCheckoutResponse.skipped?.filter{it.error != null}?.map { it.error!! }?.toList()))
            }else{
                CheckoutPartialSuccessEvent(ConfirmationSummary(feedBackTypeEvent, errorMessage,completeCheckoutResponse.skipped?.filter{it.error != null}?.map { it.error!! }?.toList()))
            }
    }
}
