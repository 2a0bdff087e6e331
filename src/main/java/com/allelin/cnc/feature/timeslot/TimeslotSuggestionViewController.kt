/*
 * Shows suggested pickup locations and timeslots when the current store has none, driven by a view
 * model that takes this controller as its interface. onCreate sets up the list, the toolbar and
 * the initial loading state, then calls viewModel.init(this) so the model can read the click
 * streams and store id exposed here. onStart subscribes to the model's streams, which fill the
 * list, switch between loading, empty and content states, and pass a chosen location to the parent
 * navigation controller. That parent must be a TimeSlotNavigationViewController, which onCreate
 * enforces.
 */
package com.allelin.cnc.feature.timeslot

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.allelin.pizazz.component.widget.PcExpressButton
import ca.allelin.pizazz.component.widget.PcExpressTextView

import com.jakewharton.rxbinding3.view.clicks
import com.allelin.cnc.R
import com.allelin.cnc.viewcontroller.StoreLocatorViewController
import com.allelin.cnc.viewcontroller.TimeSlotNavigationViewController
import com.allelin.common.LDApp
import com.allelin.common.ui.widget.LDProgressBar
import com.allelin.common.viewcontroller.bind
import com.allelin.pcxcore.PcxViewController

import io.reactivex.Observable

import teldara.viewcontroller.ViewControllerAnimation
import teldara.viewcontroller.navigation.navigationViewController

class TimeslotSuggestionViewController(
    context: Context,
    locationId: String,
    hideNoTimeslotsSign: Boolean = false
) : PcxViewController(context), ITimeslotSuggestionViewController {

    val title: PcExpressTextView by bind(R.id.no_timeslots_title)

    val subtitle: PcExpressTextView by bind(R.id.no_timeslots_subtitle)

    val noTimeslotsPanel: View by bind(R.id.no_timeslots_header)

    val divider: View by bind(R.id.divider)

    val moreLocations: PcExpressTextView by bind(R.id.more_pickup_locations)

    val pickupSuggestions: RecyclerView by bind(R.id.pickup_suggestions)

    val seeAllLocations: PcExpressTextView by bind(R.id.see_all_locations)

    /**
     * Unlike the other views, this id comes from a different package's R class.
     */
    val loading: LDProgressBar by bind(pc.express.grocery.pickup.R.id.suggestion_timeslot_loading)

    val pleaseWait: PcExpressTextView by bind(R.id.suggestions_please_wait)

    val loadingText: PcExpressTextView by bind(R.id.suggestion_loading_text)

    val emptyIcon: ImageView by bind(R.id.no_timeslots_null_icon)

    val emptyTitle: PcExpressTextView by bind(R.id.no_timeslots_null_title)

    val emptySubtitle: PcExpressTextView by bind(R.id.no_timeslots_null_subtitle)

    val emptyButton: PcExpressButton by bind(R.id.no_timeslots_null_button)

    val adapter = TimeslotSuggestionAdapter()

    override fun getLayoutResId(): Int =
        R.layout.view_controller_timeslot_suggestions

    override var currentStoreId: String = locationId

    override var hideNoTimeslotsPannel: Boolean = hideNoTimeslotsSign

    override val timeSlotSelected: Observable<String>
        get() = adapter.itemClicked

    /**
     * Emits on taps of the empty-state button, while seeAllLocationsButtonClicked below emits on
     * taps of the see-all link in the content state.
     */
    override val seeAllLocationsClicked: Observable<Unit>
        get() = emptyButton.clicks()

    override val seeAllLocationsButtonClicked: Observable<Unit>
        get() = seeAllLocations.clicks()

    /**
     * Created when the controller is built but only started by init in onCreate, so its streams
     * must not be subscribed before then.
     */
    var viewModel = LDApp.getAppComponent().createTimeslotSuggestionViewModel()

    override fun onCreate(context: Context, root: View) {
        super.onCreate(context, root)

        // The cast in onStart, where the selected location is forwarded, relies on this check.
        if (navigationViewController !is TimeSlotNavigationViewController) {
            throw IllegalStateException("Parent NVC of Tiemslot Suggestion ViewController must be a TimeSlotNavigationViewController")
        }

        pickupSuggestions.layoutManager = LinearLayoutManager(context)
        pickupSuggestions.adapter = adapter
        pickupSuggestions.addItemDecoration(TimeslotSuggestionDecoration())

        // adding toolbar
        val toolbar = root.findViewById<Toolbar>(R.id.toolbar)

        // The toolbar becomes the activity's action bar, so the title set later through
        // supportActionBar appears in it.
        activity.setSupportActionBar(toolbar)

        activity.supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_mkpl_back)
        }

        toolbar.setNavigationOnClickListener {
            navigationViewController?.dismissViewController(true)
        }

        // Order matters: setEmptyState(false) makes the content views visible, then
        // setLoadingState(true) hides them again and shows the spinner.
        setEmptyState(false)
        setLoadingState(true)

        viewModel.init(this)
    }

    override fun onStart() {
        super.onStart()

        viewModel.suggestionLocationsTimeslots
            .bindOnMainThread { suggestions ->
                setLoadingState(false)
                // Runs after setLoadingState(false) has shown the content, so an empty result
                // hides it again in favour of the empty-state views; the adapter is still updated.
                if (suggestions.isEmpty()) setEmptyState(true)

                adapter.updateItems(suggestions)
            }
            .subscribe()

        // Each emitted id becomes the parent navigation controller's location id.
        viewModel.timeSlotSelected
            .doOnNext {
                (navigationViewController as TimeSlotNavigationViewController)
                    .setLocationId(it)
            }
            .compose(bindToLifecycle())
            .subscribe()

        viewModel.seeAllLocations
            .bindOnMainThread {
                // Opens the store locator on top of this screen with the default animation.
                navigationViewController
                    ?.present(
                        StoreLocatorViewController(context),
                        ViewControllerAnimation.Default,
                        null
                    )
            }
            .subscribe()

        // Subscribed only so the stream's analytics side effects run; its values are not used
        // here.
        viewModel.trackAnalyticsComponents
            .compose(bindToLifecycle())
            .subscribe()

        viewModel.title
            .bindOnMainThread {
                // The title value is resolved against the context before it is shown.
                activity.supportActionBar?.let { ab -> ab.title = it.get(context) }
            }
            .subscribe()

        viewModel.hideNoTimeslotsSign
            .bindOnMainThread { noTimeslotsPanel.visibility = if (it) View.GONE else View.VISIBLE }
            .subscribe()
    }

    /**
     * Uses INVISIBLE rather than GONE, so hidden views keep their layout space; the content views
     * are shared with setEmptyState, so whichever method is called last decides their visibility.
     */
    fun setLoadingState(isLoading: Boolean) {

        val loadingVis = if (isLoading) View.VISIBLE else View.INVISIBLE
        val contentVis = if (isLoading) View.INVISIBLE else View.VISIBLE

        loading.visibility = loadingVis
        pleaseWait.visibility = loadingVis
        loadingText.visibility = loadingVis

        // Applied on every call, whether loading is starting or ending.
        loadingText.setTypeface(null, Typeface.ITALIC)

        title.visibility = contentVis
        subtitle.visibility = contentVis
        divider.visibility = contentVis
        moreLocations.visibility = contentVis
        pickupSuggestions.visibility = contentVis
        seeAllLocations.visibility = contentVis
    }

    fun setEmptyState(isEmpty: Boolean) {

        // Hides content when empty; called with false only from onCreate, so a later non-empty
        // result does not clear an empty state on its own.
        val emptyVis = if (isEmpty) View.VISIBLE else View.INVISIBLE
        val contentVis = if (isEmpty) View.INVISIBLE else View.VISIBLE

        emptyIcon.visibility = emptyVis
        emptyTitle.visibility = emptyVis
        emptySubtitle.visibility = emptyVis
        emptyButton.visibility = emptyVis

        title.visibility = contentVis
        subtitle.visibility = contentVis
        divider.visibility = contentVis
        moreLocations.visibility = contentVis
        pickupSuggestions.visibility = contentVis
        seeAllLocations.visibility = contentVis
    }
}
