/*
 * Hosts the timeslot flow in a navigation stack whose root starts as a loading screen and is
 * swapped as the view model emits. setLocationId puts the loading screen back and pushes the id
 * into a subject, which is exposed read-only as newPickupLocation. onStart initialises the view
 * model with this controller and subscribes on the main thread to two streams: one shows a
 * suggestion screen, the other the full selection screen. onStop drops those subscriptions, so
 * each start subscribes afresh.
 */
package com.allelin.cnc.viewcontroller

import android.content.Context
import android.graphics.Typeface
import android.view.View
import ca.allelin.pizazz.component.widget.PcExpressTextView
import com.allelin.cnc.R
import com.allelin.cnc.feature.timeslot.SelectTimeslotViewController
import com.allelin.cnc.feature.timeslot.TimeslotSuggestionViewController
import com.allelin.cnc.viewmodel.TimeSlotNavigationViewModel
import com.allelin.common.LDApp
import com.allelin.common.viewcontroller.bind
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import teldara.viewcontroller.navigation.NavigationViewController

class TimeSlotNavigationViewController(
    context: Context,
    private val shouldDismissAfterFlow: Boolean = true
) : NavigationViewController(
    context,
    TimeSlotLoadingViewController(context)
), ITimeSlotNavigationViewController {

    //region - dependencies
    val viewModel: TimeSlotNavigationViewModel = LDApp.getAppComponent().createTimeSlotNavigationViewModel()
    //endregion

    //region - views
    val loadingText: PcExpressTextView by bind(R.id.timeslot_navigation_loading_text)
    //endregion

    //region - rx
    val pickupLocationSubject = PublishSubject.create<String>()
    /**
     * hide() stops callers from casting back to the subject and emitting. As a PublishSubject it
     * replays nothing, so ids sent before anyone subscribes are lost.
     */
    override val newPickupLocation: Observable<String> = pickupLocationSubject.hide()
    private var disposables: CompositeDisposable = CompositeDisposable()
    //endregion

    fun setLocationId(id: String) {
        rootViewController = TimeSlotLoadingViewController(context)
        pickupLocationSubject.onNext(id)
    }

    override fun onCreate(context: Context, root: View) {
        super.onCreate(context, root)
    }

    //region - ViewController overrides
    override fun onStart() {
        super.onStart()

        loadingText.setTypeface(null, Typeface.ITALIC)

        viewModel.init(this)

        disposables.add(
            viewModel.showTimeSlotSuggestion
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { selectedTimeSlot ->
                    rootViewController = TimeslotSuggestionViewController(context, selectedTimeSlot)
                }
                .subscribe()
        )
        // The emission destructures into suggestions and the selected slot. shouldDismissAfterFlow
        // is only forwarded here.
        disposables.add(
            viewModel.showSelectTimeSlot
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { (suggestions, selectedTimeSlot) ->
                    rootViewController = SelectTimeslotViewController(
                            context,
                            shouldDismissAfterFlow,
                            suggestions,
                            selectedTimeSlot
                        )
                }
                .subscribe()
        )
    }

    override fun onStop() {
        super.onStop()
        // clear() rather than dispose() keeps the container usable for the adds in the next
        // onStart.
        disposables.clear()
    }
    //endregion
}
