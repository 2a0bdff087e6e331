/*
 * Backs the checkout section that shows grocery pickup or delivery details. The fulfillment type
 * picks the string resources, where a location tap goes and which browse type an item-details tap
 * sends, while a set start time picks the timeslot texts. User actions become events on subjects:
 * four are handed in by the caller, and three are created here and exposed only as hidden
 * observables. quasiEquals compares a previous model field by field.
 */
package com.allelin.checkoutui.viewmodel

import com.allelin.checkoutui.Product
import com.allelin.checkoutui.R
import com.allelin.checkoutui.itemdetailsui.viewmodel.BrowseType
import com.allelin.onlinecart.BaggingOption
import com.allelin.onlinecart.FulfillmentType
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.Date

/**
 * Subjects passed in are emitted to directly, so events reach whoever subscribes to them.
 * PublishSubject keeps no history, so a late subscriber misses earlier events.
 */
open class GroceryDetailsViewModel(
    private val fulfillmentType: FulfillmentType,
    val customerName: String?,
    val location: String,
    val startTime: Date?,
    val endTime: Date?,
    val phoneNumber: String,
    val smsUpdates: Boolean,
    val products: List<Product>,
    private val baggingOptions: List<BaggingOption>?,
    val bringOwnBags: Boolean?,
    val comment: String,
    val itemDetailsClickedSubject:  PublishSubject<BrowseType>,
    val commentsSubject: PublishSubject<String>,
    val timeslotSubject: PublishSubject<Unit>,
    val locationSubject: PublishSubject<Unit>
) : CheckoutItemViewModel(), IProfileUpdateListener, IAddressChangeListener {

    /**
     * Any type other than pickup, not just courier, takes the delivery resource.
     */
    val locationStringAccessor = StringResourceAccessor(
        if (fulfillmentType == FulfillmentType.pickup) {
            R.string.checkout_pickup_location_string_accessor
        } else {
            R.string.checkout_delivery_to_name_postalCode
        }
    )

    val groceryTitleStringAccessor = StringResourceAccessor(
        if (fulfillmentType == FulfillmentType.pickup) {
            R.string.checkout_section_title_pickup_details
        } else {
            R.string.checkout_section_title_delivery_details
        }
    )

    /**
     * Only startTime decides the button text, so an endTime without a startTime still shows the
     * choose label.
     */
    val timeSlotCtaStringAccessor = StringResourceAccessor(
        if (startTime != null) {
            R.string.checkout_button_title_change_timeslot
        } else {
            R.string.fulfillment_button_title_choose
        }
    )

    /**
     * The start time is checked first, so a booked slot uses the date format for both types. The
     * empty labels differ only when no start time is set.
     */
    val timeStringAccessor = StringResourceAccessor(
        if (startTime != null) {
            R.string.pickup_time_date_format
        } else if (fulfillmentType == FulfillmentType.pickup) {
            R.string.checkout_pickup_details_no_timeslot_selected
        } else {
            R.string.fulfillment_delivery_time_empty_label_text
        }
    )

    // Without bagging options every option counts as available; an empty list makes none available.
    fun baggingOptionAvailable(code: String) =
        (fulfillmentType == FulfillmentType.pickup) && (baggingOptions?.let { options ->
            options.any {
                // Every option's code is compared, so a match anywhere in the list counts.
                it.code == code
            }
        } ?: true)

    private val bringOwnBagsSubject = PublishSubject.create<Boolean>()
    /**
     * hide() hands out an Observable that cannot be cast back to the subject, so only
     * setBringOwnBags can emit.
     */
    internal val bringOwnBagsUpdates: Observable<Boolean> = bringOwnBagsSubject.hide()

    fun setBringOwnBags(isChecked: Boolean) {
        bringOwnBagsSubject.onNext(isChecked)
    }

    private val receiveSMSUpdatesSubject = PublishSubject.create<Boolean>()
    override val receiveTextUpdates: Observable<Boolean> = receiveSMSUpdatesSubject.hide()

    fun receiveSMSUpdates(checked: Boolean) {
        receiveSMSUpdatesSubject.onNext(checked)
    }

    private val phoneClickedSubject = PublishSubject.create<String>()
    override val phoneClicked: Observable<String> = phoneClickedSubject.hide()

    /**
     * Emits the argument, not the phoneNumber property held by this model.
     */
    fun phoneClick(phoneNumber: String) {
        phoneClickedSubject.onNext(phoneNumber)
    }

    private val changeAddressSubject = PublishSubject.create<Unit>()
    override val changeAddressClicked: Observable<Unit> = changeAddressSubject.hide()

    /**
     * Pickup taps go to the caller-supplied locationSubject. Every other type goes to
     * changeAddressClicked, the IAddressChangeListener stream.
     */
    fun locationClicked() {
        if (fulfillmentType == FulfillmentType.pickup) {
            locationSubject.onNext(Unit)
        } else {
            changeAddressSubject.onNext(Unit)
        }
    }

    fun itemDetailsClicked() {
        itemDetailsClickedSubject.onNext( if (fulfillmentType == FulfillmentType.pickup) BrowseType.PICKUP_ITEMS else BrowseType.COURIER_ITEMS)
    }

    fun setComments(note: String) {
        commentsSubject.onNext(note)
    }

    fun timeslotClicked() {
        timeslotSubject.onNext(Unit)
    }

    /**
     * A null previous model yields false, because location is non-null and so differs from null.
     * Only location, fulfillmentType, startTime, phoneNumber, smsUpdates, products, bringOwnBags
     * and comment are compared. Models that differ only in customerName, endTime, baggingOptions
     * or the subjects count as equal. products uses List equality, element by element.
     */
    fun quasiEquals(previousViewModel: GroceryDetailsViewModel?) : Boolean =
        if (this == previousViewModel) {
            true
        } else {
            !(this.location != previousViewModel?.location ||
            this.fulfillmentType != previousViewModel?.fulfillmentType ||
                    this.location != previousViewModel?.location ||
                    this.startTime != previousViewModel?.startTime ||
                    this.phoneNumber != previousViewModel?.phoneNumber ||
                    this.smsUpdates != previousViewModel?.smsUpdates ||
                    this.products != previousViewModel?.products ||
                    this.bringOwnBags != previousViewModel?.bringOwnBags ||
                    this.comment != previousViewModel?.comment)
        }
}
