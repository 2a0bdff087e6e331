/*
 * Turns the cart repository's stream into flat rows for the delivery details screen.
 * getDeliveryEntriesAsObservable keeps only delivery-fulfilled orders, builds a
 * DeliveryItemViewModel for each marketplace entry and wraps the per-order models in an Optional.
 * items then flattens those models into RowType rows. Each read of items builds a new chain on
 * repository.cart(), so its share() covers only that read's subscribers.
 */
package com.allelin.checkoutui.itemdetailsui.viewmodel

import com.allelin.discovery.repository.VariantTheme
import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.IOnlineCartRepository
import com.allelin.onlinecart.MarketplaceOffer
import com.allelin.pcxcore.Optional
import com.allelin.pcxcore.formatCurrency
import com.allelin.pcxcore.optional

import io.reactivex.Observable

class DeliveryItemDetailsViewModel(private val repository: IOnlineCartRepository) : IBrowseItemDetailsViewModel {

    /**
     * items is a getter, so each access returns a new Observable, and holding one reference keeps
     * a single shared upstream.
     */
    override val items: Observable<List<RowType>> get() {
        return getDeliveryEntriesAsObservable().map { deliveryOptionals ->
            val entriesList = mutableListOf<RowType>()
            // Each order with marketplace entries yields one quantity header, then its entries, with
            // the final entry as a separate last-row type.
            deliveryOptionals.value?.forEach { deliveryEntry ->
                if (deliveryEntry.entries.isEmpty()) return@forEach
                entriesList.add(RowType.ItemsQuantity(deliveryEntry.numberOfItems, deliveryEntry.seller))
                // Orders without marketplace entries are skipped above, so last() always has an
                // entry here.
                val lastEntry = deliveryEntry.entries.last()
                // For entries [a, b, c], the rows are DeliveryItem(a), DeliveryItem(b) and then
                // DeliveryItemLast(c), and a single entry yields only the last row.
                val entries = deliveryEntry.entries.dropLast(1)
                for (i in entries.indices) {
                    entriesList.add(RowType.EntryItem.DeliveryItem(entries[i]))
                }
                entriesList.add(RowType.EntryItem.DeliveryItemLast(lastEntry))
            }
            entriesList
        }.share().map { it }
    }

    private fun getDeliveryEntriesAsObservable(): Observable<Optional<List<DeliveryEntriesModel>>> {
        return repository.cart().map {
            // Orders of any other fulfillment type produce no model and no rows.
            val deliveryOrders = it.orders.filter { it.fulfillment.type == FulfillmentType.delivery }
            deliveryOrders.map { order ->
                val marketplaceEntries = order.entries.filter { cartEntry -> cartEntry.offer is MarketplaceOffer }
                // Only entries with a MarketplaceOffer become rows, but the count passed below
                // sums quantities over all of the order's entries: marketplace quantity 2 plus
                // another entry of quantity 3 gives "5".
                DeliveryEntriesModel(marketplaceEntries.map {
                    val marketplaceOffer = it.offer as MarketplaceOffer
                    val offer = marketplaceOffer.offer
                    // The image is empty when the offer, media, image list or first image is
                    // absent.
                    val image = offer?.media?.images?.getOrNull(0) ?: ""
                    val name = marketplaceOffer.title
                    val price = it.totalSalePrice.formatCurrency
                    val productId = marketplaceOffer.offer.productId
                    val number = it.quantity.toString()
                    // Quantity 3 gives "3 x " followed by the formatted unit sale price.
                    val each = "${it.quantity} x ${it.salePrice.formatCurrency}"
                    // Uses sellerId when no seller name is available.
                    val seller = offer?.sellerName ?: marketplaceOffer.offer.sellerId
                    val variantDescription = marketplaceOffer.variantTheme.getVariantDescription()
                    // The text is built from the order's fulfillment, so every row of one order
                    // carries the same delivery text.
                    val deliveryInfo = "Est. Delivery ${order.fulfillment.delivery?.estimatedDeliveryTime}"
                    // The summed count and order.vendorId, passed after this array, become the
                    // header's numberOfItems and seller.
                    DeliveryItemViewModel(name, image, price, number, each, productId, variantDescription, seller, deliveryInfo)
                }.toTypedArray(), order.entries.sumOf { entry -> entry.quantity }.toString(), order.vendorId)
            }.optional
        }
    }

    /**
     * Joins size and color with ", " only when both are non-empty. Size M and color Blue give "M,
     * Blue", color Red alone gives "Red", and a null theme gives an empty string.
     */
    private fun VariantTheme?.getVariantDescription(): String =
            this?.run {
                var variantsString = ""
                if (size.isNullOrEmpty().not()) {
                    variantsString += size
                }

                if (variantsString.isNotEmpty() && color.isNullOrEmpty().not()) {
                    variantsString += ", "
                }
                if (color.isNullOrEmpty().not()) {
                    variantsString += color
                }
                variantsString
            } ?: ""
}
