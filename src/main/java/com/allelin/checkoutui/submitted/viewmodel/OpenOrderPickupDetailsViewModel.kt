/*
 * Backs a submitted order's pickup section, carrying its pickup fields and products and exposing
 * item-detail taps, comment edits and datasource clicks as streams. init must run before
 * timeSlotClicked or phoneNumberClicked is read. As a data class, equality and copy cover only the
 * constructor fields, not the subjects.
 */
package com.allelin.checkoutui.submitted.viewmodel

import com.allelin.checkoutui.Product
import com.allelin.checkoutui.itemdetailsui.viewmodel.BrowseType
import com.allelin.checkoutui.viewmodel.IPickupDetailsDatasource

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.Date

data class OpenOrderPickupDetailsViewModel(
    val number: String,
    val location: String,
    val pickupTime: String,
    val phoneNumber: String,
    val smsUpdates: Boolean,
    val products: List<Product>,
    var bringBagsAvailable: Boolean,
    val bringOwnBags: Boolean,
    val comment: String,
    var cutOffTime: Date?
) : OpenOrderConfirmationItemViewModel() {
    /**
     * The behavior subject replays the latest datasource, so locationClicked subscribers that join
     * before init start receiving clicks once init supplies one.
     */
    private val datasource = BehaviorSubject.create<IPickupDetailsDatasource>()
    private val itemDetailsClickedSubject = PublishSubject.create<BrowseType>()
    val itemDetailsClicked = itemDetailsClickedSubject.hide()

    fun detailsClicked(type: BrowseType) {
        itemDetailsClickedSubject.onNext(type)
    }

    private val commentsSubject = PublishSubject.create<String>()
    val updatedComments = commentsSubject.hide()

    // Follows the location clicks of whichever datasource was passed to init last
    val locationClicked = datasource.switchMap { it.locationClicked }

    fun updateComments(note: String) = commentsSubject.onNext(note)

    lateinit var timeSlotClicked: Observable<Unit>
    lateinit var phoneNumberClicked: Observable<Unit>

    /**
     * Unlike locationClicked, the two lateinit streams are copied when init is called. A later
     * init swaps the reference, but earlier subscribers stay on the old source.
     */
    fun init(source: IPickupDetailsDatasource) {
        datasource.onNext(source)
        timeSlotClicked = source.timeSlotClicked
        phoneNumberClicked = source.phoneNumberClicked
    }

    interface IOpenOrderPickupDetailsDataSource {
        val locationClicked: Observable<Unit>
        val timeSlotClicked: Observable<Unit>
    }
}
