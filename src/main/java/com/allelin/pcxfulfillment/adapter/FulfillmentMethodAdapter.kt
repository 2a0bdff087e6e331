/*
 * A RecyclerView adapter shows one card per fulfillment option: pickup, plus one of several
 * delivery states. Each item's view model type picks a layout resource ID, and that ID also serves
 * as the view type that onCreateViewHolder uses to choose a view holder. updateItems diffs the old
 * list against the new one, swaps in the new list and then dispatches row changes. Each bind
 * attaches a fresh listener that forwards taps and postal-code entries into private
 * PublishSubjects. Callers see these subjects only as hidden Observables, and each one emits only
 * to observers already subscribed when the event happens.
 */
package com.allelin.pcxfulfillment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.allelin.onlinecart.FulfillmentType
import com.allelin.pcxcore.Optional
import com.allelin.pcxcore.optional
import com.allelin.pcxfulfillment.R
import com.allelin.pcxfulfillment.viewholder.DeliveryAppliedStateViewHolder
import com.allelin.pcxfulfillment.viewholder.DeliveryAvailableStateViewHolder
import com.allelin.pcxfulfillment.viewholder.DeliveryInitialStateViewHolder
import com.allelin.pcxfulfillment.viewholder.DeliveryPreferredStateViewHolder
import com.allelin.pcxfulfillment.viewholder.DeliveryUnavailableStateViewHolder
import com.allelin.pcxfulfillment.viewholder.FulfillmentMethodViewHolder
import com.allelin.pcxfulfillment.viewholder.PickupViewHolder
import com.allelin.pcxfulfillment.viewmodel.DeliveryAppliedStateViewModel
import com.allelin.pcxfulfillment.viewmodel.DeliveryAvailableStateViewModel
import com.allelin.pcxfulfillment.viewmodel.DeliveryInitialStateViewModel
import com.allelin.pcxfulfillment.viewmodel.DeliveryPreferredStateViewModel
import com.allelin.pcxfulfillment.viewmodel.DeliveryUnavailableStateViewModel
import com.allelin.pcxfulfillment.viewmodel.FulfillmentItemViewModel
import com.allelin.pcxfulfillment.viewmodel.PickupViewModel

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class FulfillmentMethodAdapter : RecyclerView.Adapter<FulfillmentMethodViewHolder<*>>() {

    /**
     * Starts empty and is only ever replaced as a whole list by updateItems, never changed in
     * place.
     */
    private var items = listOf<FulfillmentItemViewModel>()

    fun updateItems(newItems: List<FulfillmentItemViewModel>) {
        // calculateDiff runs synchronously and reads the old items through the callback, so it
        // must finish before the field is reassigned.
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = items.size

            override fun getNewListSize(): Int = newItems.size

            // Row identity is the runtime class alone. For example, with old [Pickup,
            // DeliveryInitial] and new [Pickup, DeliveryAvailable], row two counts as a removal
            // plus an insertion. A changed Pickup at the same place counts as the same row with
            // new contents.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                items[oldItemPosition]::class.java == newItems[newItemPosition]::class.java

            // This uses the view models' equals. If a type does not override it, any new instance
            // counts as changed and its row is rebound.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                items[oldItemPosition] == newItems[newItemPosition]
        })

        // The list is assigned before dispatchUpdatesTo, because the notify calls it makes can
        // trigger binds that read items at the new positions.
        this.items = newItems

        result.dispatchUpdatesTo(this)
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so it compiles only while it covers every
        // FulfillmentItemViewModel subtype. A new subtype needs a case here and a matching branch
        // in onCreateViewHolder and onBindViewHolder.
        return when (items[position]) {
            is PickupViewModel -> R.layout.adapter_fulfillment_method_pickup
            is DeliveryInitialStateViewModel -> R.layout.adapter_fulfillment_method_delivery_initial
            is DeliveryAvailableStateViewModel -> R.layout.adapter_fulfillment_method_delivery_available
            is DeliveryUnavailableStateViewModel -> R.layout.adapter_fulfillment_method_delivery_unavailable
            is DeliveryAppliedStateViewModel -> R.layout.adapter_fulfillment_method_delivery_applied
            is DeliveryPreferredStateViewModel -> R.layout.adapter_fulfillment_method_delivery_preferred
        }
    }

    /**
     * This runs for every new holder, so the clipping flags are set again on the same parent each
     * time, with the same result.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FulfillmentMethodViewHolder<*> {
        // Let item views draw outside the parent's bounds and padding.
        parent.clipChildren = false
        parent.clipToPadding = false

        val inflater = LayoutInflater.from(parent.context)

        // Each view type inflates the layout with the same ID. The else branch covers the
        // initial-delivery layout and any ID not listed here.
        return when (viewType) {
            R.layout.adapter_fulfillment_method_pickup -> {
                val view = inflater.inflate(R.layout.adapter_fulfillment_method_pickup, parent, false)

                return PickupViewHolder(view)
            }
            R.layout.adapter_fulfillment_method_delivery_available -> {
                val view = inflater.inflate(R.layout.adapter_fulfillment_method_delivery_available, parent, false)

                return DeliveryAvailableStateViewHolder(view)
            }
            R.layout.adapter_fulfillment_method_delivery_unavailable -> {
                val view = inflater.inflate(R.layout.adapter_fulfillment_method_delivery_unavailable, parent, false)

                return DeliveryUnavailableStateViewHolder(view)
            }
            R.layout.adapter_fulfillment_method_delivery_applied -> {
                val view = inflater.inflate(R.layout.adapter_fulfillment_method_delivery_applied, parent, false)

                return DeliveryAppliedStateViewHolder(view)
            }
            R.layout.adapter_fulfillment_method_delivery_preferred -> {
                val view = inflater.inflate(R.layout.adapter_fulfillment_method_delivery_preferred, parent, false)

                return DeliveryPreferredStateViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.adapter_fulfillment_method_delivery_initial, parent, false)

                return DeliveryInitialStateViewHolder(view)
            }
        }
    }

    /**
     * Each branch casts the item at this position to the model type that matches the holder. This
     * works only while getItemViewType and onCreateViewHolder map types in the same way; a
     * mismatch throws ClassCastException. A new listener is set on every bind, capturing the view
     * model being bound, so a recycled holder reports events for its current item.
     */
    override fun onBindViewHolder(holder: FulfillmentMethodViewHolder<*>, position: Int) {
        when (holder) {
            is PickupViewHolder -> {
                val viewModel = items[position] as PickupViewModel

                holder.bind(viewModel)
                holder.listener = (object : FulfillmentPickupUserEventsListener {
                    override fun onLocationClicked() {
                        locationClickedSubject.onNext(Unit)
                    }

                    override fun onTimeSlotClicked() {
                        // The time-slot stream is shared with the applied-delivery card, which
                        // sends courier. The FulfillmentType value is what tells subscribers which
                        // card was tapped.
                        timeSlotClickedSubject.onNext(FulfillmentType.pickup)
                    }

                    override fun onChoosePreferredStoreClicked() {
                        // RxJava 2 subjects reject null, so this value travels wrapped in
                        // Optional.
                        continuePreferredPickupStorePublishSubject.onNext(viewModel.preferredStoreId.optional)
                    }
                })
            }

            is DeliveryInitialStateViewHolder -> {
                holder.bind(items[position] as DeliveryInitialStateViewModel)
                holder.listener = (object : FulfillmentDeliveryServiceabilityListener {
                    override fun onPostalCodeSubmission(postalCode: String) {
                        // Postal codes typed on the initial card and on the unavailable card both
                        // go into the same onPostalCodeSubmission stream.
                        postalCodePublishSubject.onNext(postalCode)
                    }
                })
            }

            is DeliveryAvailableStateViewHolder -> {
                val viewModel = items[position] as DeliveryAvailableStateViewModel

                holder.bind(viewModel)

                holder.listener = (object : FulfillmentDeliveryUserEventsListener {
                    override fun onChangePostalCodeClicked() {
                        // The available, preferred and applied delivery cards all report
                        // postal-code changes on the same stream, each sending the postal code
                        // from its own view model.
                        changePostalCodePublishSubject.onNext(viewModel.postalCode.optional)
                    }

                    override fun onContinueDeliveryClicked() {
                        // On the available card, "continue" emits only Unit. The preferred card
                        // below sends its postal code on a separate stream instead.
                        continuePcxDeliveryPublishSubject.onNext(Unit)
                    }
                })
            }

            is DeliveryPreferredStateViewHolder -> {
                val viewModel = items[position] as DeliveryPreferredStateViewModel

                holder.bind(viewModel)

                holder.listener = (object : FulfillmentDeliveryUserEventsListener {
                    override fun onChangePostalCodeClicked() {
                        changePostalCodePublishSubject.onNext(viewModel.postalCode.optional)
                    }

                    override fun onContinueDeliveryClicked() {
                        continuePreferredDeliveryPublishSubject.onNext(viewModel.postalCode)
                    }
                })
            }

            is DeliveryUnavailableStateViewHolder -> {
                holder.bind(items[position] as DeliveryUnavailableStateViewModel)

                holder.listener = (object : FulfillmentDeliveryUnavailableUserEventsListener {
                    override fun onContinueDeliveryClicked() {
                        // On the unavailable card, "continue" goes to its own online-delivery
                        // stream, kept apart from the two other continue-delivery streams.
                        continueOnlineDeliveryPublishSubject.onNext(Unit)
                    }

                    override fun onPostalCodeSubmission(postalCode: String) {
                        postalCodePublishSubject.onNext(postalCode)
                    }
                })
            }

            is DeliveryAppliedStateViewHolder -> {
                val viewModel = items[position] as DeliveryAppliedStateViewModel

                holder.bind(viewModel)

                holder.listener = (object : FulfillmentDeliveryAppliedUserEventsListener {
                    override fun onPostalCodeClicked() {
                        changePostalCodePublishSubject.onNext(viewModel.postalCode.optional)
                    }

                    override fun onTimeSlotClicked() {
                        timeSlotClickedSubject.onNext(FulfillmentType.courier)
                    }
                })
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * These property initializers run during construction, before any bind can fire a listener.
     * hide() exposes only an Observable, so subscribers cannot cast it back to the subject and
     * push events into it.
     */
    private val locationClickedSubject = PublishSubject.create<Unit>()
    val onLocationClick: Observable<Unit> = locationClickedSubject.hide()

    /**
     * Emits the preferred store ID wrapped in Optional when the pickup card's
     * choose-preferred-store action fires.
     */
    private val continuePreferredPickupStorePublishSubject = PublishSubject.create<Optional<String>>()
    val onContinuePreferredPickupStore: Observable<Optional<String>> = continuePreferredPickupStorePublishSubject.hide()

    private val timeSlotClickedSubject = PublishSubject.create<FulfillmentType>()
    /**
     * Emits pickup or courier, depending on which card's time slot was tapped.
     */
    val onTimeSlotClick: Observable<FulfillmentType> = timeSlotClickedSubject.hide()

    private val postalCodePublishSubject = PublishSubject.create<String>()
    val onPostalCodeSubmission: Observable<String> = postalCodePublishSubject.hide()

    private val continuePcxDeliveryPublishSubject = PublishSubject.create<Unit>()
    val onContinuePcxDelivery: Observable<Unit> = continuePcxDeliveryPublishSubject.hide()

    private val continuePreferredDeliveryPublishSubject = PublishSubject.create<String>()
    /**
     * Unlike onchangePostalCode, this stream carries the postal code as a plain String without an
     * Optional wrapper.
     */
    val onContinuePreferredDelivery: Observable<String> = continuePreferredDeliveryPublishSubject.hide()

    private val changePostalCodePublishSubject = PublishSubject.create<Optional<String>>()
    val onchangePostalCode: Observable<Optional<String>> = changePostalCodePublishSubject.hide()

    private val continueOnlineDeliveryPublishSubject = PublishSubject.create<Unit>()
    val onContinueOnlineDelivery: Observable<Unit> = continueOnlineDeliveryPublishSubject.hide()
}
