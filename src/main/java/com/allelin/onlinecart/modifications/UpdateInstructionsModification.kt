/*
 * Builds one sync request from new instruction values and the cart's stored instructions, sends it
 * through the API service and writes the returned cart back to the database. The stored cart is
 * read once. Each field passed as null keeps the current value from the first matching order, or
 * else falls back to false or an empty string. If no order has a given fulfillment type, that part
 * of the request is null.
 */
package com.allelin.onlinecart.modifications

import com.allelin.cart.DatabaseService
import com.allelin.onlinecart.Courier
import com.allelin.onlinecart.CourierModification
import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.OnlineCartService
import com.allelin.onlinecart.Order
import com.allelin.onlinecart.PickupInstructions
import com.allelin.onlinecart.SyncRequest
import io.reactivex.Observable

/**
 * Modify pickup or courier instructions for all applicable orders
 */
data class UpdateInstructionsModification(
    val bringOwnBags: Boolean?,
    val comment: String?,
    val allowItemOnTopOrBottomShelf: Boolean?
) : OnlineCartModification<IOnlineCart>() {
    /**
     * The database write runs for each cart that the sync call emits, after the mapping step.
     */
    override fun perform(apiService: OnlineCartService, databaseService: DatabaseService<IOnlineCart>): Observable<IOnlineCart> {
        return databaseService
            .readSingle
            .map {
                // Only the first pickup order's values are used, through firstOrNull. For example,
                // if bringOwnBags is null and the stored value is true, the result is true; with
                // no stored instructions it is false.
                val pickupInstructions = it.orders
                    .filter { order -> order.fulfillment.type === FulfillmentType.pickup }
                    .map { order ->
                        val newBringOwnBags = bringOwnBags ?: order.fulfillment.pickupInstructions?.bringOwnBags
                        ?: false
                        val newComment = comment ?: order.fulfillment.pickupInstructions?.comment ?: ""
                        val newAllowItemOnTopOrBottomShelf =
                            allowItemOnTopOrBottomShelf ?: order.fulfillment.pickupInstructions?.allowItemOnTopOrBottomShelf ?: false
                        return@map PickupInstructions(newBringOwnBags, newComment, newAllowItemOnTopOrBottomShelf)
                    }
                    .firstOrNull()
                // Courier orders carry only the comment, so the bag and shelf flags have no effect
                // on them.
                val courierInstructions = it.orders
                    .filter { order -> order.fulfillment.type === FulfillmentType.courier }
                    .map { order ->
                        val newComment = comment ?: order.fulfillment.courier?.comment ?: ""
                        return@map CourierModification(comment = newComment)
                    }
                    .firstOrNull()
                // Only the instruction parts of the request are set here.
                return@map SyncRequest(
                    pickupInstructions = pickupInstructions,
                    courier = courierInstructions
                )
            }
            .toObservable()
            .flatMap { apiService.sync(it) }
            .map { it.cart }
            .doOnNext { databaseService.write(it) }
    }
}
