/*
 * Shows a tabbed pager for choosing a fulfillment method and serves as both the pickup and
 * delivery data source for its view model. The adapter's click and submission streams are exposed
 * through the data-source properties. onCreate passes this controller to the view model with
 * init(this), so the view model can turn those events into outputs. onStart subscribes to those
 * outputs: item lists refill the adapter, tab changes move the pager, clicks present the store
 * locator or time slot screens, loading state drives a dialog, and errors show alerts.
 * Confirmation prompts return a PublishSubject, and the dialog's button listeners emit the user's
 * answer into it.
 */
package com.allelin.pcx.fulfillmentmethods

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import ca.allelin.pizazz.component.extension.DialogButton
import ca.allelin.pizazz.component.extension.showPcExpressDialog
import ca.allelin.pizazz.component.widget.PcExpressLoadingDialog
import ca.allelin.pizazz.component.widget.PcExpressToolbar

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.teldara.pcxcore.utils.dp
import com.allelin.cnc.viewcontroller.BaseViewController
import com.allelin.cnc.viewcontroller.StoreLocatorViewController
import com.allelin.cnc.viewcontroller.TimeSlotNavigationViewController
import com.allelin.common.LDApp
import com.allelin.onlinecart.FulfillmentType
import com.allelin.onlinecart.IOnlineCart
import com.allelin.pcxcore.Optional
import com.allelin.pcxcore.replaceAll
import com.allelin.pcxfulfillment.adapter.FulfillmentMethodAdapter
import com.allelin.pcxfulfillment.analytics.UtmContent
import com.allelin.pcxfulfillment.viewmodel.ChooseFulfillmentViewModel
import com.allelin.pcxfulfillment.viewmodel.IFulfillmentDeliveryDataSource
import com.allelin.pcxfulfillment.viewmodel.IFulfillmentPickUpDataSource

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import teldara.viewcontroller.ViewControllerAnimation
import teldara.viewcontroller.navigation.navigationViewController

open class ChooseFulfillmentViewController(context: Context) : BaseViewController(context), IFulfillmentPickUpDataSource,
    IFulfillmentDeliveryDataSource {
    override fun getLayoutResId() = com.allelin.cnc.R.layout.view_choose_fulfillment_method
    /**
     * Lazy, so findViewById runs on first use in onCreate, after the layout has been inflated, not
     * at construction.
     */
    private val fulfillmentMethodSelectionView: ViewPager2 by lazy {
        getView().findViewById(com.allelin.cnc.R.id.pager) as ViewPager2
    }
    private val fulfillmentMethodSelectionTab: TabLayout by lazy {
        getView().findViewById(com.allelin.cnc.R.id.tab_layout) as TabLayout
    }
    /**
     * Gets one Unit each time the tab mediator labels a tab. As a BehaviorSubject it replays the
     * latest one, so a subscriber that arrives after the tabs were set up still learns of it.
     */
    private val viewPagerOnTabConfigSubject: BehaviorSubject<Unit> = BehaviorSubject.create()
    private val adapter = FulfillmentMethodAdapter()
    /**
     * Created from the app component when the controller is built, but it only receives its data
     * sources in onCreate.
     */
    private val viewModel: ChooseFulfillmentViewModel =
        LDApp.getAppComponent().createChooseFulfillmentViewModel()
    val loadingDialog = PcExpressLoadingDialog(context)

    /**
     * Each data-source property forwards the adapter's stream directly and adds no buffering or
     * replay here.
     */
    override val getLocationClicked: Observable<Unit> get() = adapter.onLocationClick

    override val getTimeSlotClicked: Observable<FulfillmentType> get() = adapter.onTimeSlotClick

    override val getContinuePreferredStoreClicked: Observable<Optional<String>> get() =
        adapter.onContinuePreferredPickupStore

    override val getChangePostalCodeClicked: Observable<Optional<String>> get() = adapter.onchangePostalCode

    override val getContinueOnlineDeliveryClicked: Observable<Unit> get() = adapter.onContinueOnlineDelivery

    override val getContinuePcxDeliveryClicked: Observable<Unit> get() = adapter.onContinuePcxDelivery

    override val getSubmittedPostalCode: Observable<String> get() = adapter.onPostalCodeSubmission

    /**
     * hide() keeps consumers from pushing values into the subject.
     */
    override val getOnTabConfig: Observable<Unit> get() = viewPagerOnTabConfigSubject.hide()

    override val getContinuePreferredDeliveryClicked: Observable<String> get() = adapter.onContinuePreferredDelivery

    /**
     * The window resizes when the soft keyboard opens, so pager content moves up instead of being
     * covered.
     */
    override fun getSoftInputMode(): Int = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

    override fun setupToolbar() {
        activity.setSupportActionBar(getView().findViewById(com.allelin.cnc.R.id.toolbar) as PcExpressToolbar)
        activity.supportActionBar?.apply {
            title = context.getString(com.allelin.pcx.R.string.fulfillment_selection_header_title)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(com.allelin.cnc.R.drawable.ic_mkpl_checkout_close)
        }
    }

    override fun getStatusBarColor(): Int = com.allelin.pcx.R.color.white

    /**
     * Home is the close icon set in setupToolbar. It dismisses this screen, and super's result is
     * still returned.
     */
    override fun menuItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            navigationViewController?.dismissViewController(
                animate = true,
                listener = null
            )
        }
        return super.menuItemSelected(item)
    }

    override fun onCreate(context: Context, root: View) {
        super.onCreate(context, root)
        // The view model must hold this controller as its data source before onStart subscribes to
        // its outputs.
        viewModel.init(this)
        fulfillmentMethodSelectionView.adapter = adapter
        // ViewPager2 passes the decoration on to its internal RecyclerView, so every page gets the
        // side insets.
        fulfillmentMethodSelectionView.addItemDecoration(ItemDecoration())

        // The mediator calls this once per page on attach and again whenever the adapter's data
        // changes. With two items, each refresh sets two titles and emits twice.
        TabLayoutMediator(fulfillmentMethodSelectionTab, fulfillmentMethodSelectionView) { tab, position ->
            tab.text = viewModel.getTabTitle(position).get(context)
            viewPagerOnTabConfigSubject.onNext(Unit)
        }.attach()
    }

    override fun onStart() {
        super.onStart()

        // These subscriptions are made on every onStart, so every return to the screen
        // resubscribes to all outputs.
        viewModel.fulfillmentMethodItems.bindOnMainThread {
            adapter.updateItems(it)
        }.subscribe()

        // Passing false jumps straight to the page, with no smooth scroll through the pages in
        // between.
        viewModel.selectedTabIndex.bindOnMainThread {
            fulfillmentMethodSelectionTab.setBackground(
                context.getDrawable(com.allelin.cnc.R.drawable.background_tab_unselcted)
            )
            fulfillmentMethodSelectionView.setCurrentItem(it, false)
        }.subscribe()
        // Each click builds a fresh StoreLocatorViewController to present.
        viewModel.locationClicked.map { StoreLocatorViewController(context) }.bindOnMainThread {
            navigationViewController?.present(
                vc = it,
                animation = ViewControllerAnimation.Default,
                listener = null
            )
        }.subscribe()
        viewModel.timeSlotClicked.map {
            TimeSlotNavigationViewController(context)
        }.bindOnMainThread {
            navigationViewController?.present(
                vc = it,
                animation = ViewControllerAnimation.Default,
                listener = null
            )
        }.subscribe()

        // Subscribed only so the view model's side effects run; nothing is read from the emissions
        // here.
        viewModel.currentServiceabilityState.compose(bindToLifecycle())
            .subscribe()

        viewModel.continueOnlineDelivery.bindOnMainThread {
            // The delivery URL comes from the current banner, tagged with the delivery-page UTM
            // content, and opens in whatever app handles ACTION_VIEW.
            val uri = Uri.parse(bannerManager.banner.getDeliveryUrl(UtmContent.DELIVERY_PAGE))
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }.subscribe()

        viewModel.continuePcxDelivery.compose(bindToLifecycle()).subscribe()
        viewModel.continueWithPreferredStore.compose(bindToLifecycle()).subscribe()

        viewModel.apiError.bindOnMainThread {
            AlertDialog.Builder(context).setMessage(com.allelin.pcx.R.string.global_payment_error_title)
                .setPositiveButton(com.allelin.pcx.R.string.alert_ok, OnStartNoOpClickListener)
                .create()
                .showPcExpressDialog()
        }
            .subscribe()

        viewModel.isLoading.bindOnMainThread {
            // A non-null value shows the dialog titled with the resolved text, or an empty title
            // if that resolves to null. An empty wrapper dismisses it. doOnComplete also dismisses
            // it, so the dialog does not stay open after the stream ends.
            val value = it.value
            if (value != null) {
                loadingDialog.show()
                loadingDialog.setTitleText(value.get(context) ?: "")
            } else {
                loadingDialog.dismiss()
            }
        }.doOnComplete { loadingDialog.dismiss() }
            .subscribe()

        viewModel.trackAnalyticsComponents.compose(bindToLifecycle()).subscribe()
    }

    /**
     * The subject is returned at once and the dialog is posted to the UI thread. A click can only
     * come after the dialog appears, so a caller that subscribes right away gets the answer.
     */
    override fun getConfirmItemChangesObservable(productNames: String): Observable<Boolean> {
        val confirmButtonClicked = PublishSubject.create<Boolean>()
        // The key_products placeholder in the template is replaced with the given product names.
        val message = context.getString(com.allelin.pcx.R.string.and_booking_entries_verification_failed_message)
            .replaceAll(Pair(context.getString(com.allelin.pcx.R.string.key_products), productNames))

        activity.runOnUiThread(ConfirmItemChangesDialogRunnable(this, message, confirmButtonClicked))
        return confirmButtonClicked
    }

    override fun getConfirmLockerExceeded(cart: IOnlineCart): Observable<Boolean> {
        val confirmButtonClicked = PublishSubject.create<Boolean>()
        activity.runOnUiThread(ConfirmLockerExceededDialogRunnable(this, confirmButtonClicked))
        return confirmButtonClicked
    }

    /**
     * Posted to the UI thread, so this can be called from a background thread.
     */
    override fun showBookingChangeError() {
        activity.runOnUiThread {
            AlertDialog.Builder(context)
                .setTitle(com.allelin.pcx.R.string.booking_update_error_title)
                .setMessage(com.allelin.pcx.R.string.booking_update_error_message)
                .setPositiveButton(
                    com.allelin.pcx.R.string.error_alert_button_ok,
                    BookingChangeErrorNoOpClickListener
                )
                .create()
                .showPcExpressDialog().map { (it == DialogButton.Positive) }
        }
    }

    // Adds 16dp of horizontal spacing around each page
    class ItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.apply {
                // The dp value is converted to pixels for the device. At 3x density this is 48px
                // on the right, and left copies it, so adjacent pages are 96px apart.
                right = 16.dp(view.context).toInt()
                left = right
            }
        }
    }
}
