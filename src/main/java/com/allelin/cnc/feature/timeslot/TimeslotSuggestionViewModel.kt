/*
 * Builds the reactive streams that a timeslot suggestion screen binds to, using a view controller
 * passed to init. Call init before reading any stream, because the lateinit properties are only
 * set there. It shares the view's selection and see-all clicks, and asks the use case for
 * suggested locations near the current store. The title comes from the cart's first grocery order.
 * The analytics stream merges a page view, see-all clicks and store selections, and tracks events
 * only while something subscribes to it.
 */
package com.allelin.cnc.feature.timeslot

import com.allelin.cnc.R
import com.allelin.cnc.usecases.timeslot.ITimeslotSuggestionUseCase
import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.IOnlineCartRepository
import com.allelin.onlinecart.groceryOrders
import com.allelin.pcxcore.analytics.components.IAnalyticsKey
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent
import com.allelin.pcxcore.analytics.components.PcxAnalyticsComponent.UserEvent
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class TimeslotSuggestionViewModel(
        private val onlineCartRepository: IOnlineCartRepository, private val analyticsController: PcxAnalyticsController,
        private val timeslotSuggestionUseCase: ITimeslotSuggestionUseCase
) {

    companion object {
        private const val MAX_DISTANCE_SUGGESTED_LOCATIONS_IN_KM: Float = 100.0F
    }

    lateinit var suggestionLocationsTimeslots: Observable<List<TimeslotSuggestion>>
        private set

    lateinit var seeAllLocations: Observable<Unit>
        private set

    lateinit var timeSlotSelected: Observable<String>
        private set

    lateinit var title: Observable<StringResourceAccessor>
        private set

    /**
     * Unlike the other streams, this one keeps a public setter.
     */
    lateinit var trackAnalyticsComponents: Observable<PcxAnalyticsComponent>

    lateinit var hideNoTimeslotsSign: Observable<Boolean>
        private set

    fun init(view: ITimeslotSuggestionViewController) {
        // share lets the view and the analytics withLatestFrom use one upstream subscription to
        // the view's selections.
        timeSlotSelected = view.timeSlotSelected.share()
        suggestionLocationsTimeslots = timeslotSuggestionUseCase.getSuggestedLocations(
                currentStoreId = view.currentStoreId, maxDistance = MAX_DISTANCE_SUGGESTED_LOCATIONS_IN_KM)
        // Both click sources count as the same see-all action.
        seeAllLocations = Observable.merge(view.seeAllLocationsClicked, view.seeAllLocationsButtonClicked).share()

        // Emits nothing while the cart has no grocery orders. Pickup gets the pickup title, and
        // any other fulfillment type gets the delivery title.
        title = onlineCartRepository.cart()
                .map { it.groceryOrders }
                .filter { it.isNotEmpty() }
                .map { it.first() }
                .map { it.fulfillment.type }
                .map {
                    StringResourceAccessor(if (it == FulfillmentType.pickup) R.string.select_timeslot_title else R.string.select_delivery_timeslot_title)
                }
        // Wraps the flag read from the view at init time, so it emits that value once.
        hideNoTimeslotsSign = Observable.just(view.hideNoTimeslotsPannel)
        analyticsComponent(view.currentStoreId)
    }

    private fun analyticsComponent(currentStoreId: String) {
        val seeAllLocationsEvt = seeAllLocations.map {
            UserEvent(TimeslotSuggestionAnalyticUserEvent.SeeAllLocations)
        }

        // withLatestFrom drops any selection made before the suggestions have emitted at least
        // once.
        val storeAndTimeslotEvt = timeSlotSelected
                .withLatestFrom(suggestionLocationsTimeslots,
                        BiFunction<String, List<TimeslotSuggestion>, PcxAnalyticsComponent.UserEvent> { latestSelectedStore, suggestedLocations ->
                            var priorSuggRanking = suggestedLocations.indexOfFirst {
                                it.id == latestSelectedStore
                            }.plus(1)

                            // For example, with suggestions A at 5 and B at 2 in that order,
                            // selecting A gives a prior ranking of 1 and a sorted ranking of 2.
                            val sortedSuggLocations =
                                    suggestedLocations.sortedBy { it.distance }

                            var sortedSuggRanking = sortedSuggLocations.indexOfFirst {
                                it.id == latestSelectedStore
                            }.plus(1)

                            // Rankings are 1-based positions in the suggested order and in distance order, 0 when not found
                            val extraProperties =
                                    hashMapOf<IAnalyticsKey, Any?>(
                                            TimeslotSuggestionAnalyticKeys.StoreID to latestSelectedStore,
                                            TimeslotSuggestionAnalyticKeys.Timeslot to (suggestedLocations.find { s -> s.id == latestSelectedStore }?.date?.time
                                                    ?: ""), TimeslotSuggestionAnalyticKeys.StoreRanking to "$currentStoreId|$latestSelectedStore|$priorSuggRanking|$sortedSuggRanking"
                                    )
                            // Timeslot holds the matching suggestion's date time. StoreRanking
                            // joins the current store, the selected store and both rankings with
                            // "|", as in "s1|A|1|2".
                            UserEvent(TimeslotSuggestionAnalyticUserEvent.SelectNewStoreAndTimeslot, extraProperties)
                        })

        val screenViewEvt = Observable.just(
                PcxAnalyticsComponent.PageView(TimeslotSuggestionAnalyticsPageView.TimeslotSuggestionScreen))

        trackAnalyticsComponents = Observable.merge(screenViewEvt, seeAllLocationsEvt, storeAndTimeslotEvt)
                .observeOn(Schedulers.computation()).doOnNext(analyticsController::track)
    }
}
