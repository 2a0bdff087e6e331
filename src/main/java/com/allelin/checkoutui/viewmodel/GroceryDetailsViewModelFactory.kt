/*
 * Builds a GroceryDetailsViewModel from an order, the customer's text-notification preference and
 * the event subjects the caller owns. It is a default method that implementers inherit unchanged.
 * The isPickup flag picks whether pickup booking or courier data fill the model, while the model's
 * own behaviour follows order.fulfillment.type.
 */
package com.allelin.checkoutui.viewmodel

import com.allelin.checkoutui.Product
import com.allelin.checkoutui.fullName
import com.allelin.checkoutui.formatAddress
import com.allelin.checkoutui.itemdetailsui.viewmodel.BrowseType
import com.allelin.onlinecart.GroceryOffer
import com.allelin.onlinecart.Order
import com.allelin.pcxcore.interfaces.ICustomerPreferences

import io.reactivex.subjects.PublishSubject

interface GroceryDetailsViewModelFactory {
    fun build(isPickup: Boolean?, 
              order: Order, 
              phoneNumber: String, 
              preferences: ICustomerPreferences,
              itemDetailsClickSubject: PublishSubject<BrowseType>,
              commentsSubject: PublishSubject<String>,
              timeSlotSubject: PublishSubject<Unit>,
              locationSubject: PublishSubject<Unit>): GroceryDetailsViewModel {
        // Only an explicit true takes the pickup branch; null and false both build from courier
        // data.
        return if (isPickup == true) {
            val fulfillmentType = order.fulfillment.type

            // A missing booking gives an empty location and null times, so the model shows the
            // no-timeslot label and the choose button.
            val location = order.fulfillment.pickupBooking?.name ?: ""
            val startTime = order.fulfillment.pickupBooking?.pickupStartTime
            val endTime = order.fulfillment.pickupBooking?.pickupEndTime

            val smsUpdates = preferences.textNotificationStatus
            // Entries whose offer is not a GroceryOffer are dropped, and a missing product image
            // becomes an empty string.
            val products = order.entries.filter { it.offer is GroceryOffer }.map { it.offer as GroceryOffer }.map {
                Product(it.product?.image ?: "")
            }
            val baggingOptions = order.fulfillment.pickupBooking?.baggingOptions
            // Missing instructions default to not bringing bags and an empty comment.
            val bringOwnBags = order.fulfillment.pickupInstructions?.bringOwnBags ?: false
            val comments = order.fulfillment.pickupInstructions?.comment ?: ""
            GroceryDetailsViewModel(fulfillmentType, null, location, startTime, endTime, phoneNumber, smsUpdates, products, baggingOptions, bringOwnBags, comments, itemDetailsClickSubject, commentsSubject, timeSlotSubject, locationSubject)
        } else {
            val fulfillmentType = order.fulfillment.type
            // Missing courier or address data fall back to empty strings.
            val name =
                order.fulfillment.courier?.deliveryAddress?.fullName() ?: ""
            val location =
                order.fulfillment.courier?.deliveryAddress?.formatAddress() ?: ""
            val startTime = order.fulfillment.courier?.timeWindow?.startTime
            val endTime = order.fulfillment.courier?.timeWindow?.endTime
            val smsUpdates = preferences.textNotificationStatus
            val products = order.entries.filter { it.offer is GroceryOffer }.map { it.offer as GroceryOffer }.map {
                Product(it.product?.image ?: "")
            }
            val comments = order.fulfillment.courier?.comment ?: ""
            // Delivery models carry no bagging options or bring-own-bags value, and
            // baggingOptionAvailable returns false for non-pickup types either way.
            GroceryDetailsViewModel(fulfillmentType, name, location, startTime, endTime, phoneNumber, smsUpdates, products, null, null, comments, itemDetailsClickSubject, commentsSubject, timeSlotSubject, locationSubject)
        }
    }
}
