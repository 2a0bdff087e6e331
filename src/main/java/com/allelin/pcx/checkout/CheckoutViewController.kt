/*
 * Runs the checkout screen by binding layout views, exposing input streams to the view model
 * through the data-source interfaces it implements, and rendering the view model's output streams.
 * onCreate sets up the item list, the toolbar and a hidden points-redemption bottom sheet, and
 * then calls viewModel.init(this) so the view model can read the streams exposed here. onStart
 * subscribes to the view model's outputs to update both adapters, toggle the loading dialog,
 * present other view controllers and route checkout results to onCheckoutEvent. onResume starts
 * the cart refresh. Back presses and the toolbar's up button close the bottom sheet first whenever
 * it is not hidden.
 */
package com.allelin.pcx.checkout

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.allelin.pizazz.component.extension.showPcExpressDialog
import ca.allelin.pizazz.component.widget.PcExpressLoadingDialog
import ca.allelin.pizazz.component.widget.PcExpressWarningView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.instabug.library.util.KeyboardUtils
import com.jakewharton.rxbinding3.recyclerview.scrollStateChanges
import com.jakewharton.rxbinding3.view.clicks
import com.allelin.checkoutui.adapter.CheckoutAdapter
import com.allelin.checkoutui.adapter.CheckoutPCOPointsAdapter
import com.allelin.checkoutui.confirmation.CheckoutConfirmationEvent
import com.allelin.checkoutui.confirmation.CheckoutEvent
import com.allelin.checkoutui.confirmation.CheckoutFailedEvent
import com.allelin.checkoutui.decoration.CheckoutDecoration
import com.allelin.checkoutui.decoration.LockableBottomSheetBehavior
import com.allelin.checkoutui.viewmodel.CheckoutViewModel
import com.allelin.checkoutui.viewmodel.ICheckoutDataSource
import com.allelin.checkoutui.viewmodel.IContextSource
import com.allelin.checkoutui.viewmodel.IPaymentRefreshSource
import com.allelin.checkoutui.viewmodel.IPromoCodeDataSource
import com.allelin.checkoutui.viewmodel.IShippingOptionSource
import com.allelin.cnc.viewcontroller.StoreLocatorViewController
import com.allelin.cnc.viewcontroller.TimeSlotNavigationViewController
import com.allelin.cnc.viewcontroller.paymentmethods.ViewPaymentMethodsViewController
import com.allelin.cnc.viewinterfaces.ISnackbarPresenter
import com.allelin.common.LDApp
import com.allelin.common.analytics.adobe.experience.CheckoutMessageExperience
import com.allelin.common.util.AdobeTargetFlag
import com.allelin.common.util.LDRxPreferences
import com.allelin.common.util.OnlineCartErrorUtils
import com.allelin.common.viewcontroller.bind
import com.allelin.coordinator.Coordinator
import com.allelin.onlinecart.OnlineCartError
import com.allelin.onlinecart.ShippingCarrierOptionType
import com.allelin.pcx.R
import com.allelin.pcx.ShippingAddressNavigationViewController
import com.allelin.pcx.checkout.itemdetails.CheckoutItemDetailsViewController
import com.allelin.pcx.navigation.Checkout
import com.allelin.pcx.navigation.CheckoutNavigationEvent
import com.allelin.pcxcore.LocaleUtils
import com.allelin.pcxcore.PcxViewController
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import teldara.rx_and_view_controller.LifeCycleEvent
import teldara.viewcontroller.ViewControllerAnimation
import teldara.viewcontroller.navigation.navigationViewController

class CheckoutViewController(
    context: Context,
    private val coordinator: Coordinator<CheckoutNavigationEvent>
) : PcxViewController(context), IPromoCodeDataSource, IShippingOptionSource,
    IContextSource, ISnackbarPresenter, ICheckoutDataSource, IPaymentRefreshSource {
    /**
     * These views are resolved through bind using ids from the com.allelin.cnc resources, which
     * must exist in the layout returned by getLayoutResId.
     */
    val items: RecyclerView by bind(com.allelin.cnc.R.id.checkout_items)
    val placeOrder: Button by bind(com.allelin.cnc.R.id.place_order)

    val warningSign: PcExpressWarningView by bind(com.allelin.cnc.R.id.warning_sign)

    val pcoRedemptionCoordinator: CoordinatorLayout by bind(com.allelin.cnc.R.id.pco_bottom_sheet_coordinator)

    val pcoRedemptionContainer: LinearLayout by bind(com.allelin.cnc.R.id.pco_bottom_sheet_container)

    val pcoRedemptionRecyclerView: RecyclerView by bind(com.allelin.cnc.R.id.pco_points_rv)

    /**
     * Besides rendering the checkout list, this adapter is the source of the promo-code and
     * shipping-option streams handed to the view model below.
     */
    val adapter = CheckoutAdapter()
    /**
     * The view model is obtained from the app component when this controller is constructed, so it
     * already exists before onCreate runs.
     */
    val viewModel = LDApp.getAppComponent().createMarketplaceCheckoutViewModel()
    val pcoPointsAdapter = CheckoutPCOPointsAdapter()

    /**
     * Built once from the constructor context and then shown or dismissed repeatedly by the
     * isLoading stream.
     */
    private val loadingDialog = PcExpressLoadingDialog(context)

    /**
     * Assigned in onCreate, and read by the toolbar listener, onBackPressed and the onStart
     * handlers, so none of those may run before onCreate has finished.
     */
    lateinit var mBottomSheetBehavior: LockableBottomSheetBehavior<LinearLayout>

    override fun getLayoutResId(): Int = com.allelin.cnc.R.layout.view_checkout

    /**
     * Each read returns the adapter's current stream, which means the view model sees exactly what
     * the adapter emits.
     */
    override val getPromoCodeRemoved: Observable<String>
        get() = adapter.promoCodeRemoved
    override val getPromoCodeSubmitted: Observable<String>
        get() = adapter.promoCodeSubmitted
    override val getShippingOptionSelected: Observable<ShippingCarrierOptionType>
        get() = adapter.shippingOptionSelected

    override val viewContext: Context
        get() = getView().context
    /**
     * Each read builds a new click stream; throttleFirst passes a click and then drops any others
     * for 500 ms, so taps at 0, 200 and 600 ms emit only at 0 and 600.
     */
    override val placeOrderClicked: Observable<Unit>
        get() = placeOrder.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
    /**
     * Emits on each RESUME lifecycle event, so payment data is refreshed every time this screen
     * comes back to the foreground.
     */
    override val refreshPaymentObservable: Observable<LifeCycleEvent>
        get() = observeLifecycleEvent(LifeCycleEvent.RESUME)
    /**
     * Single.just evaluates checkoutMessageEnabled when this getter is read, so a later flag
     * change is only seen by a fresh read.
     */
    override val showWarning: Single<Boolean>
        get() = Single.just(checkoutMessageEnabled)
    /**
     * Like showWarning, the message pair is computed once per getter read and emitted as a single
     * value.
     */
    override val warningText: Observable<Pair<String, String>>
        get() = Observable.just(checkoutMessage)

    override fun onCreate(context: Context, root: View) {
        super.onCreate(context, root)
        items.layoutManager = LinearLayoutManager(context)
        items.adapter = adapter
        items.addItemDecoration(CheckoutDecoration())
        val toolbar = root.findViewById<Toolbar>(com.allelin.cnc.R.id.toolbar)
        // The toolbar has to be installed as the support action bar before supportActionBar is
        // read; otherwise the title and icon below would not land on this toolbar.
        activity.setSupportActionBar(toolbar)

        val actionBar = activity.supportActionBar
        actionBar?.let { bar ->
            bar.setTitle(R.string.checkout_title)
            bar.setDisplayHomeAsUpEnabled(true)
            bar.setHomeAsUpIndicator(R.drawable.ic_mkpl_back)
        }

        toolbar.setNavigationOnClickListener {
            // Any state other than hidden (collapsed, expanded, dragging or settling) counts as
            // open, so the first tap closes the sheet and only a second tap dismisses checkout.
            if (mBottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
            } else {
                navigationViewController?.dismissViewController(true, null)
            }
        }


        // Sets up the points list inside the bottom sheet; its items arrive later from
        // viewModel.pcoItems in onStart.
        pcoRedemptionRecyclerView.setAdapter(pcoPointsAdapter)
        pcoRedemptionRecyclerView.setLayoutManager(SmoothScrollLinearLayoutManager(context))
        pcoRedemptionRecyclerView.setHasFixedSize(false)
        pcoRedemptionRecyclerView.itemAnimator = DefaultItemAnimator()
        pcoRedemptionRecyclerView.addItemDecoration(FlexibleItemDecoration(context))

        mBottomSheetBehavior = LockableBottomSheetBehavior.from(pcoRedemptionContainer)
        // The sheet must be hideable for STATE_HIDDEN to be accepted, and it starts hidden until a
        // redemption click opens it.
        mBottomSheetBehavior.isHideable = true
        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        // The callback keeps the toolbar in step with the sheet: expanded shows the picker title
        // with a close icon, hidden removes the coordinator, and every other state restores the
        // checkout title and back icon.
        mBottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {

                mBottomSheetBehavior.state = newState
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        val actionBar = activity.supportActionBar
                        actionBar?.let { bar ->
                            bar.setTitle(R.string.pco_picker_placeholder)
                            bar.setDisplayHomeAsUpEnabled(true)
                            bar.setHomeAsUpIndicator(com.allelin.cnc.R.drawable.ic_mkpl_checkout_close)
                        }
                    }
                    // The hidden branch leaves the toolbar unchanged, which works because the
                    // sheet passes through dragging or settling, where the else branch has already
                    // restored the checkout title.
                    BottomSheetBehavior.STATE_HIDDEN -> pcoRedemptionCoordinator.visibility = View.GONE
                    else -> {
                        val actionBar = activity.supportActionBar
                        actionBar?.let { bar ->
                            bar.setTitle(R.string.checkout_title)
                            bar.setDisplayHomeAsUpEnabled(true)
                            bar.setHomeAsUpIndicator(R.drawable.ic_mkpl_back)
                        }
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                //do nothing
            }
        })

        // A click that reaches the coordinator itself closes the sheet and removes the
        // coordinator, matching what pcOptimumPointsClicked does.
        pcoRedemptionCoordinator.setOnClickListener {
            pcoRedemptionCoordinator.visibility = View.GONE
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        }

        // Called last, after the views, adapters and sheet behavior exist, because the view model
        // reads this object's data-source streams.
        viewModel.init(this)
    }

    override fun onResume() {
        super.onResume()
        // The resize mode is reapplied on every resume, since another screen may have changed the
        // shared activity window in the meantime.
        activity.window.setSoftInputMode(softInputMode)
        // This stream has no handler here; subscribing runs whatever the stream does, and
        // bindToLifecycle ends the subscription with the lifecycle.
        viewModel.refreshCartObservable
            .compose(bindToLifecycle())
            .subscribe()
    }

    override fun onStart() {
        super.onStart()

        // Each output below is paired with a main-thread handler by bindOnMainThread and then
        // subscribed; streams with no UI work use compose(bindToLifecycle()) and subscribe without
        // a handler.
        bindOnMainThread(viewModel.checkoutItems) {
            adapter.updateItems(it)
        }.subscribe()

        bindOnMainThread(viewModel.itemDetailsClicked) {
            navigationViewController?.present(CheckoutItemDetailsViewController(context, it), ViewControllerAnimation.Default, null)
        }.subscribe()

        bindOnMainThread(viewModel.isLoading) {
            if (it) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }.doOnComplete { loadingDialog.dismiss() }
            .subscribe()

        // The handler is empty, and this subscription only keeps the view model's promo-submission
        // stream running.
        bindOnMainThread(viewModel.promoCodeSubmitted) { }
            .subscribe()

        bindOnMainThread(viewModel.promoCodeRemoved) { }
            .subscribe()

        viewModel.textNotificationClick
            .compose(bindToLifecycle())
            .subscribe()

        // A new payment-methods controller is created for each click before it is presented.
        bindOnMainThread(viewModel.changeCardClicked
            .map {
                ViewPaymentMethodsViewController.newInstance(context, true)
            }) {
            navigationViewController?.present(it, ViewControllerAnimation.CoverVertical, null)
        }.subscribe()

        bindOnMainThread(viewModel.locationClicked) {
            navigationViewController?.present(StoreLocatorViewController(context), ViewControllerAnimation.Default, null)
        }.subscribe()

        bindOnMainThread(viewModel.phoneClicked) {
            // Hides the keyboard when the phone entry is clicked.
            KeyboardUtils.hide(activity)
        }.subscribe()

        bindOnMainThread(viewModel.promoCodeError) {
            adapter.showPromoCodeError()
        }.subscribe()

        bindOnMainThread(viewModel.shippingOptionSelected) { }
            .subscribe()

        bindOnMainThread(viewModel.openSelectShippingAddress
            .map {
                ShippingAddressNavigationViewController(context)
            }) {
            navigationViewController?.present(it, ViewControllerAnimation.CoverVertical, null)
        }.subscribe()

        // Maps each of the four missing-field cases to the screen that supplies it. For example,
        // TIMESLOT presents TimeSlotNavigationViewController sliding up, and because the when is
        // exhaustive, adding an enum value forces a new branch here.
        bindOnMainThread(viewModel.missingFieldError
            .map {
                when (it) {
                    CheckoutViewModel.MissingFieldError.STORE -> StoreLocatorViewController(context)
                    CheckoutViewModel.MissingFieldError.TIMESLOT -> TimeSlotNavigationViewController(context)
                    CheckoutViewModel.MissingFieldError.PAYMENT -> ViewPaymentMethodsViewController.newInstance(context, true)
                    CheckoutViewModel.MissingFieldError.SHIPPING_ADDRESS -> ShippingAddressNavigationViewController(context)
                }
            }) {
            navigationViewController?.present(it, ViewControllerAnimation.CoverVertical, null)
        }.subscribe()

        bindOnMainThread(viewModel.checkoutEvents) { onCheckoutEvent(it) }
            .subscribe()

        viewModel.updateDefaultCard
            .compose(bindToLifecycle())
            .subscribe()

        viewModel.updateNotes
            .compose(bindToLifecycle())
            .subscribe()

        viewModel.updateBagOption
            .compose(bindToLifecycle())
            .subscribe()

        bindOnMainThread(viewModel.changeAddressClicked) {
            navigationViewController?.present(ShippingAddressNavigationViewController(context),
                ViewControllerAnimation.CoverVertical,
                null)
        }.subscribe()

        viewModel.cartStateReCalculated
            .compose(bindToLifecycle())
            .subscribe()

        bindOnMainThread(viewModel.timeslotClicked
            .map {
                TimeSlotNavigationViewController(context)
            }) {
            navigationViewController?.present(it, ViewControllerAnimation.Default, null)
        }.subscribe()

        // Only the start of a user drag hides the keyboard; settling after a fling does not emit.
        bindOnMainThread(items
            .scrollStateChanges()
            .filter { it == RecyclerView.SCROLL_STATE_DRAGGING }) {
            val imm = items.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(items.windowToken, 0)
        }.subscribe()
        viewModel.trackAnalyticsComponents
            .compose(bindToLifecycle())
            .subscribe()

        viewModel.trackPcoAnalyticsComponents
            .compose(bindToLifecycle())
            .subscribe()

        bindOnMainThread(viewModel.warningMessage) {
            // The warning is made visible and given its text here, and nothing in this file hides
            // it again.
            warningSign.visibility = View.VISIBLE
            warningSign.text = it
        }.subscribe()

        bindOnMainThread(viewModel.pcOptimumInfoClicked) {
            showPcOptimumInfoDialog()
        }.subscribe()

        bindOnMainThread(viewModel.estimatedTotalInfoClicked) {
            showEstimatedTotalInfoDialog()
        }.subscribe()

        bindOnMainThread(viewModel.pcoItems) {
            pcoPointsAdapter.updateItems(it)
        }.subscribe()

        bindOnMainThread(viewModel.pcOptimumPointsClicked) {
            // Choosing points closes the redemption sheet the same way a click on the coordinator
            // does.
            pcoRedemptionCoordinator.visibility = View.GONE
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        }.subscribe()

        bindOnMainThread(viewModel.pcOptimumRedemptionClicked) {
            // The coordinator must be visible before the sheet is collapsed; the collapsed state
            // then reaches the callback's else branch, which sets the checkout title.
            pcoRedemptionCoordinator.visibility = View.VISIBLE
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }.subscribe()
    }

    val softInputMode: Int
        get() = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    /**
     * Looked up from the view on every call instead of being cached.
     */
    override fun getSnackbarCoordinatorLayout(): CoordinatorLayout =
        getView().findViewById(com.allelin.cnc.R.id.checkout_snackbar_coordinator_layout)

    override fun onBackPressed(): Boolean {
        // Back is consumed while the sheet is in any state other than hidden, so only a back press
        // with the sheet hidden leaves the screen.
        return if (mBottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
            true
        } else {
            super.onBackPressed()
        }
    }

    /**
     * A failed checkout shows its errors; a confirmation hands a Checkout event carrying the order
     * id, store id and failed-items info to the coordinator's launcher; any other event shows the
     * error dialog with an empty error list.
     */
    private fun onCheckoutEvent(event: CheckoutEvent) {
        if (event is CheckoutFailedEvent) {
            showErrorDialog(event.errors)
        } else if (event is CheckoutConfirmationEvent) {
            coordinator.launcher.handleEvent(
                Checkout(
                    activity,
                    event.confirmationSummary.feedbackValue.orderId,
                    event.confirmationSummary.feedbackValue.storeId,
                    R.string.feedback_title,
                    this,
                    this,
                    event.confirmationSummary.failedItemsInfo
                ), coordinator
            )
        } else {
            showErrorDialog(listOf())
        }
    }

    private val checkoutMessageEnabled: Boolean
        get() {
            val checkoutMessageExperience =
                LDRxPreferences.instance.getExperience(AdobeTargetFlag.ADOBE_TARGET_CHECKOUT_MESSAGE_ENABLED)
            // A minBuildVersion of 0 means the flag has no build limit. For example, a minimum of
            // 300 yields false even when the flag is active, while a minimum of 250 yields the
            // active value.
            return if (checkoutMessageExperience.minBuildVersion != 0) {
                // 296 is this app's build version
                checkoutMessageExperience.active && 296 >= (checkoutMessageExperience.minBuildVersion)
            } else {
                checkoutMessageExperience.active
            }
        }

    private val checkoutMessage: Pair<String, String>
        get() {
            (LDRxPreferences.instance
                .getExperience(AdobeTargetFlag.ADOBE_TARGET_CHECKOUT_MESSAGE_ENABLED) as CheckoutMessageExperience)
                .let { experience ->
                    return when {
                        // Uses the fr_ca title and subtitle only when the accepted language is
                        // exactly "fr", and the default strings for every other language.
                        LocaleUtils.getAcceptedLanguage() == "fr" -> Pair(
                            experience.title.fr_ca,
                            experience.subtitle.fr_ca
                        )
                        else -> Pair(experience.title.default, experience.subtitle.default)
                    }
                }
        }

    private fun showErrorDialog(errors: List<OnlineCartError>) {
        val title = context.getString(R.string.and_modal_error_title)
        // The message text comes from OnlineCartErrorUtils for the given errors, and the error
        // list may be empty.
        val message = OnlineCartErrorUtils.getLocalizedErrorMessage(context, errors)
        val buttonText = context.getString(R.string.and_modal_error_cta)
        // The positive button's listener is empty, so tapping it just closes the dialog.
        showDialog(title, message, buttonText, DialogInterface.OnClickListener { _, _ -> })
    }

    private fun showPcOptimumInfoDialog() {
        showDialog(
            R.string.checkout_summary_label_pco,
            R.string.pco_points_disclaimer,
            R.string.and_checkout_action_got_it,
            DialogInterface.OnClickListener { _, _ -> }
        )
    }

    private fun showEstimatedTotalInfoDialog() {
        showDialog(
            R.string.checkout_summary_label_total,
            R.string.estimated_total_message,
            R.string.and_checkout_action_got_it,
            DialogInterface.OnClickListener { _, _ -> }
        )
    }

    /**
     * Resolves the three string resources and delegates to the String overload.
     */
    private fun showDialog(title: Int, message: Int, positiveButtonText: Int, positiveButtonAction: DialogInterface.OnClickListener) {
        val titleText = context.getString(title)
        val messageText = context.getString(message)
        val buttonText = context.getString(positiveButtonText)
        showDialog(titleText, messageText, buttonText, positiveButtonAction)
    }

    private fun showDialog(title: String, message: String, positiveButtonText: String, positiveButtonAction: DialogInterface.OnClickListener) {
        // The dialog is built on the view's context through viewContext and shown with the
        // showPcExpressDialog extension.
        val dialog = AlertDialog.Builder(this.viewContext)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButtonText, positiveButtonAction)
            .create()

        dialog.showPcExpressDialog()
    }
}
