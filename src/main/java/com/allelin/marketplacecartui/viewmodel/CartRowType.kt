/*
 * Describes each kind of row a cart list can show as a sealed hierarchy, so a renderer can match
 * every case. Location rows carry their own click stream: calling clicked() pushes Unit into a
 * private PublishSubject, and subscribers see it through clicked. DeliveryLocation picks its label
 * resource from whether an address or a name is present.
 */
package com.allelin.marketplacecartui.viewmodel

import com.teldara.pcxcore.R
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

sealed class CartRowType {
    data class SectionTitle(val titleAccessor: StringResourceAccessor? = null) : CartRowType()
    data class SectionSubTitle(val subTitleAccessor: StringResourceAccessor? = null) : CartRowType()

    data class PickupLocation(val location: String?) : CartRowType() {
        /**
         * A PublishSubject emits only to current subscribers, so clicks made before anyone
         * subscribes are lost; being outside the constructor, it is not part of equals.
         */
        private val clickedSubject = PublishSubject.create<Unit>()
        val clicked: Observable<Unit> = clickedSubject

        fun clicked() = clickedSubject.onNext(Unit)
    }

    data class DeliveryLocation(
        val location: String?,
        val name: String?,
        private val hasCourierOrder: Boolean,
        val isEditable: Boolean = true
    ) : CartRowType() {
        private val clickedSubject = PublishSubject.create<Unit>()
        val clicked: Observable<Unit> = clickedSubject

        /**
         * With a courier order the location decides presence, otherwise the name does; for
         * example, hasCourierOrder true, an empty location and a set name give false.
         */
        val hasAddress: Boolean = if (hasCourierOrder) !location.isNullOrEmpty() else !name.isNullOrEmpty()
        /**
         * Falls back to the unavailable text when hasAddress is false, whatever the order type.
         */
        private val locationStringId =
            if (hasAddress)
                if (hasCourierOrder) R.string.cart_courier_address_postalCode
                else R.string.cart_markerplace_address_text
            else R.string.mkpl_delivery_address_unavailable

        val locationStringResourceAccessor = StringResourceAccessor(locationStringId)
        fun clicked() = clickedSubject.onNext(Unit)
    }

    data class ItemsQuantity(val quantity: String, val store: String? = null) : CartRowType()

    /**
     * Wraps a cart item view model; the fromList helpers map an array to rows one-to-one, keeping
     * its order.
     */
    sealed class EntryItem<T : IBaseCartItemViewModel>(val item: T) : CartRowType() {
        class PickupItem(item: PickupItemViewModel) : EntryItem<PickupItemViewModel>(item) {
            companion object {
                fun fromList(array: Array<PickupItemViewModel>): List<PickupItem> {
                    return array.map { PickupItem(it) }
                }
            }
        }

        class DeliveryItem(item: DeliveryItemViewModel) : EntryItem<DeliveryItemViewModel>(item) {
            companion object {
                fun fromList(array: Array<DeliveryItemViewModel>): List<DeliveryItem> {
                    return array.map { DeliveryItem(it) }
                }
            }
        }
    }

    data class AdditionalFee(val value: String, val nameAccessor: StringResourceAccessor? = null) : CartRowType()

    object Spacer : CartRowType()
}
