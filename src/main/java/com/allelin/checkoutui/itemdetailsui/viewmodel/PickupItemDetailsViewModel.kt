/*
 * Turns each cart the repository emits into item detail rows: a quantity header, then one row per
 * grocery entry of the first pickup or courier order, with the final entry as a distinct last row.
 * groceryEntriesAsObservable builds an optional PickupEntriesModel from the cart, and items lays
 * it out as RowType values; with no such order an empty list is emitted.
 */
package com.allelin.checkoutui.itemdetailsui.viewmodel

import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.GroceryOffer
import com.allelin.onlinecart.IOnlineCartRepository
import com.allelin.pcxcore.Optional
import com.allelin.pcxcore.formatCurrency
import com.allelin.pcxcore.optional
import io.reactivex.Observable

@Suppress("UNCHECKED_CAST")
class PickupItemDetailsViewModel(private val repository: IOnlineCartRepository) : IBrowseItemDetailsViewModel {

    /**
     * A getter, so every read builds a new chain on repository.cart(); share() only multicasts
     * among subscribers of that one instance.
     */
    override val items: Observable<List<RowType>>
        get() = groceryEntriesAsObservable().map { optional ->
            val items = mutableListOf<RowType>()
            optional.value?.let { pickupEntriesModel ->
                items.add(RowType.ItemsQuantity(pickupEntriesModel.numberOfItems))
                val lastItem: PickupItemViewModel? = pickupEntriesModel.entries.lastOrNull()
                val allButLastItem: List<PickupItemViewModel> = pickupEntriesModel.entries.dropLast(1)
                // For entries A, B, C this adds PickupItem rows for A and B, and C then becomes
                // PickupItemLast; one entry yields only PickupItemLast, none only the header.
                allButLastItem.indices.forEach {
                    items.add(RowType.EntryItem.PickupItem(allButLastItem[it]))
                }
                lastItem?.let { items.add(RowType.EntryItem.PickupItemLast(it)) }
            }
            items as List<RowType>
        }.share().map { it }

    private fun groceryEntriesAsObservable(): Observable<Optional<PickupEntriesModel>> =
        repository.cart().map { cart ->
            cart.orders
                    .filter {
                        // Courier orders are handled the same as pickup orders.
                        it.fulfillment.type == FulfillmentType.pickup || it.fulfillment.type == FulfillmentType.courier
                    }
                    .map { pickupOrder ->
                        val groceryEntries = pickupOrder.entries
                                .filter { it.offer is GroceryOffer }
                                .map { groceryItem ->
                            val offer = groceryItem.offer as GroceryOffer
                            // A null product gives empty name, image and ID strings.
                            val product = offer.product
                            // Price is the entry's total regular price; quantityDescription reads
                            // the quantity times the unit regular price.
                            PickupItemViewModel(product?.name ?: "",
                                    product?.image ?: "",
                                    groceryItem.totalRegularPrice.formatCurrency,
                                    groceryItem.quantity.toString(),
                                    product?.id ?: "",
                                    "${groceryItem.quantity} x ${offer.regularPrice.formatCurrency}")
                        }
                        // Sums quantities over every entry of the order, including non-grocery
                        // ones. For example, quantities 2 and 3 give "5"; an order with no entries
                        // gives "0".
                        val totalQuantity = pickupOrder.entries.sumOf { it.quantity }
                        // Only the model from the first matching order is kept; later ones are
                        // dropped.
                        PickupEntriesModel(groceryEntries.toTypedArray(), totalQuantity.toString())
            }.firstOrNull().optional
        }
}
