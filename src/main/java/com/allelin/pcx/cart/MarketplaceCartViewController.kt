/*
 * Shows the marketplace cart screen: a list of cart entries, an order summary in a bottom sheet,
 * an empty-state view and a checkout button. The view model is created with the controller and
 * receives it through init in onCreate, after the views are bound. onStart and onResume subscribe
 * to the view model's outputs and turn each into a view update, a dialog, a snackbar or a screen
 * presented on navigationViewController. The bottom sheet callback feeds cartDrawerStateSubject
 * and keeps the list's bottom padding in step with the sheet. checkoutFlowCoordinator is set in
 * onCreate and must exist before onStart composes it into the checkout stream.
 */
package com.allelin.pcx.cart

import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import ca.allelin.pizazz.component.extension.DialogButton
import ca.allelin.pizazz.component.extension.showPcExpressDialog
import ca.allelin.pizazz.component.widget.PcExpressLoadingDialog
import ca.allelin.pizazz.component.widget.PcExpressToolbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import com.allelin.cnc.viewcontroller.BaseViewController
import com.allelin.cnc.viewcontroller.StoreLocatorViewController
import com.allelin.cnc.viewinterfaces.IProductEventConsumerView
import com.allelin.common.LDApp
import com.allelin.common.deeplink.SearchDeeplink
import com.allelin.common.util.Either
import com.allelin.common.util.stringreplacement.StringReplacementUtils
import com.allelin.common.viewcontroller.bind
import com.allelin.marketplacecartui.view.MarketPlaceClearCartView
import com.allelin.marketplacecartui.view.MarketplaceOrderSummaryView
import com.allelin.marketplacecartui.viewinterface.IMarketplaceCartViewController
import com.allelin.marketplacecartui.viewinterface.QuantityChangeModification
import com.allelin.marketplacecartui.viewmodel.CartError
import com.allelin.marketplacecartui.viewmodel.CartViewModel
import com.allelin.pcx.R
import com.allelin.pcx.ShippingAddressNavigationViewController
import com.allelin.pcx.cart.adapter.MarketplaceCartAdapter
import com.allelin.pcx.confirmation.OrderConfirmationViewController
import com.allelin.pcx.fulfillmentmethods.ChooseFulfillmentViewController
import com.allelin.pcx.navigation.CheckoutFlowCoordinator
import com.allelin.pcx.pdp.PcxProductInstructionViewController
import com.allelin.pcxcore.replaceAll
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import teldara.viewcontroller.ViewControllerAnimation
import teldara.viewcontroller.navigation.navigationViewController
import com.allelin.cnc.R as CncR

class MarketplaceCartViewController(context: Context) : BaseViewController(context),
    IMarketplaceCartViewController,
    IProductEventConsumerView {

    /**
     * Fetched from the app component at construction, but not started until onCreate calls init,
     * once the views it may touch are bound.
     */
    val viewModel: CartViewModel = LDApp.getAppComponent().createMarketplaceCartViewModel()
    /**
     * Its click streams back removeClicked, favouritesClicked, tileClicked and
     * instructionsClicked, so those inputs come from the list rows.
     */
    val adapter = MarketplaceCartAdapter()

    /**
     * Assigned in onCreate; the isCartRecalculating handler in onStart reads it, so onCreate must
     * run first.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

    /**
     * The one reusable snackbar for CartError messages; it is null until the first error, and is
     * reset to null when a None error dismisses it while shown.
     */
    private var snackbar: Snackbar? = null

    /**
     * A BehaviorSubject replays the latest sheet state, so a late subscriber to cartDrawerOpened
     * still gets an emission if the sheet is already expanded.
     */
    private val cartDrawerStateSubject = BehaviorSubject.create<Int>()

    /**
     * Internal so code in this module can emit on it; the public property goes through hide(), so
     * subscribers cannot push values themselves.
     */
    internal val addressChangedOnCheckoutSubject = PublishSubject.create<Unit>()
    override val addressChangedOnCheckout: Observable<Unit>
        get() = addressChangedOnCheckoutSubject.hide()

    override val removeClicked: Observable<String>
        get() = adapter.removeClicked

    override val quantityChanged: Observable<QuantityChangeModification>
        get() = TODO("not implemented")

    /**
     * Each read creates a new clicks() stream; RxBinding sets the view's single click listener, so
     * the most recent subscription replaces an earlier one.
     */
    override val checkoutClicked: Observable<Unit>
        get() = checkout.clicks()

    override val favouritesClicked: Observable<String>
        get() = adapter.favouritesClicked

    override val tileClicked: Observable<String>
        get() = adapter.itemClicked

    override val instructionsClicked: Observable<String>
        get() = adapter.instructionsClicked

    /**
     * share() multicasts only within the instance returned by one read; every read wraps a fresh
     * clicks() stream on the empty-state button.
     */
    override val searchClicked: Observable<Unit>
        get() = emptyCartView.cta.clicks().share()

    override val confirmClearCart: Observable<Boolean>
        get() {
            // Each read builds a new dialog and hands it to showPcExpressDialog; the map yields
            // true only for DialogButton.Positive, so the negative button or any other result
            // gives false.
            return AlertDialog.Builder(context)
                .setTitle(R.string.clear_cart_confirmation_title)
                .setMessage(R.string.clear_cart_confirmation_message)
                .setPositiveButton(R.string.clear_cart_confirmation_positive_cta) { dialog, _ ->
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.clear_cart_confirmation_negative_cta) { dialog, _ ->
                    dialog.cancel()
                }
                .create()
                .showPcExpressDialog()
                .map { it == DialogButton.Positive }
        }

    /**
     * Filters the base class's menu selections to the clear-cart item and maps each one to Unit.
     */
    override val clearCartClicked: Observable<Unit>
        get() = menuItemSelectedObs.filter { it.itemId == CncR.id.action_clear_cart }.map {}

    override val cartDrawerOpened: Observable<Unit>
        get() {
            // Emits Unit each time the sheet reaches STATE_EXPANDED; collapsed, dragging, settling
            // and other states are dropped here.
            return cartDrawerStateSubject.hide()
                .filter { it == BottomSheetBehavior.STATE_EXPANDED }
                .map { }
        }

    /**
     * Set only when a navigation controller hosts this screen at onCreate; onStart uses it
     * unconditionally, so without that host it is read before being set and throws.
     */
    private lateinit var checkoutFlowCoordinator: CheckoutFlowCoordinator

    // Views
    val recyclerView: RecyclerView by bind(CncR.id.recycler_view)
    val bottomSheet: ConstraintLayout by bind(R.id.bottom_sheet)
    val coordinatorLayout: CoordinatorLayout by bind(R.id.root)
    val entries: ViewGroup by bind(CncR.id.entries_layout)
    val orderDetails: MarketplaceOrderSummaryView by bind(CncR.id.order_details)
    val checkout: Button by bind(CncR.id.checkout)
    val checkoutLayout: ViewGroup by bind(CncR.id.proceed_checkout_layout)
    val snackbarLayout: CoordinatorLayout by bind(CncR.id.snackbar_coordinator)
    val cartView: ViewGroup by bind(CncR.id.view_cart)
    val emptyCartView: MarketPlaceClearCartView by bind(CncR.id.view_empty_cart)
    /**
     * Built with the controller's context at construction; only isLoading shows or dismisses it.
     */
    private val loadingDialog = PcExpressLoadingDialog(context)

    override fun onCreate(context: Context, root: View) {
        super.onCreate(context, root)

        ButterKnife.bind(this, root)

        // Comes after ButterKnife.bind because observables this controller exposes, such as
        // checkoutClicked and searchClicked, dereference bound views.
        viewModel.init(this)

        // Setup recycler view
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // Tells RecyclerView that adapter changes do not change its own size, so item updates do
        // not trigger a full relayout of the list itself.
        recyclerView.setHasFixedSize(true)
        // Keeps up to 20 spare cart item holders in the pool instead of RecyclerView's default of
        // 5 per view type.
        recyclerView.recycledViewPool.setMaxRecycledViews(
            CncR.layout.view_holder_cart_item,
            20
        )


        // Setup bottom sheet peek

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // Converted to whole pixels; the same value is both the collapsed peek height and the
        // list's bottom padding, so the collapsed sheet does not cover the last entries.
        val defaultHeight =
            context.resources.getDimension(CncR.dimen.cart_bottom_default_height).toInt()
        bottomSheetBehavior.peekHeight = defaultHeight
        entries.setPadding(0, 0, 0, defaultHeight)

        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // For a sheet 800 px tall, an offset of 0.5 gives 400 px of padding; an offset of
                // 0.1 gives 80, which is raised to a default of, say, 120, and negative offsets
                // while hiding are raised the same way.
                var totalHeightOfTheSlided = (bottomSheet.height * slideOffset).toInt()
                // Keep the entries padded by at least the default height while the sheet slides,
                // otherwise the padding would shrink to zero

                if (defaultHeight > totalHeightOfTheSlided) {
                    totalHeightOfTheSlided = defaultHeight
                }

                entries.setPadding(0, 0, 0, totalHeightOfTheSlided)
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Every state, including dragging and settling, is forwarded; cartDrawerOpened
                // does the filtering.
                cartDrawerStateSubject.onNext(newState)
            }
        })


        // Setup checkout flow coordinator
        navigationViewController?.run {
            checkoutFlowCoordinator = CheckoutFlowCoordinator(context, this)
        }
    }

    override fun onStart() {
        super.onStart()

        viewModel.searchObservable
            .bindOnMainThread { deeplinkManager.pushDeeplink(SearchDeeplink.create()) }
            .subscribe()


        // Moved to the main thread before the coordinator's transformer is applied, so the
        // coordinator's work downstream runs on the UI thread; the lifecycle binding ends the
        // chain with the screen.
        viewModel.openCheckout
            .map(MarketplaceCartViewControllerOnStartOpenCheckoutClosure)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(checkoutFlowCoordinator)
            .compose(bindToLifecycle())
            .subscribe()


        viewModel.openOrderConfirmation.bindOnMainThread {
            navigationViewController?.present(
                OrderConfirmationViewController(context, coordinator = checkoutFlowCoordinator),
                ViewControllerAnimation.Default,
                null
            )
        }.subscribe()


        // Subscribed only so the view model's work on this stream runs; nothing here uses the
        // emitted values.
        viewModel.itemRemoved
            .compose(bindToLifecycle())
            .subscribe()


        // With no shipping address, the address screens open; an address saved there reports
        // addressChangedOnCheckout, which retries the checkout.
        viewModel.shippingAddressNotFoundOnCheckout
            .bindOnMainThread(MarketplaceCartViewControllerOnStartPresentShippingAddressClosure(this))
            .subscribe()

        viewModel.openShippingAddressSelection.bindOnMainThread {
            navigationViewController?.present(
                ShippingAddressNavigationViewController(context),
                ViewControllerAnimation.Default,
                null
            )
        }.subscribe()

        viewModel.cartCleared
            .compose(bindToLifecycle())
            .subscribe()


        // This and marketplaceItemClicked call openProductDetail the same way except for the final
        // boolean, true here and false there.
        viewModel.groceryItemClicked.bindOnMainThread {
            openProductDetail(
                navigationViewController,
                context,
                Either.left(it),
                null,
                true
            )
        }.subscribe()

        viewModel.marketplaceItemClicked.bindOnMainThread {
            openProductDetail(
                navigationViewController,
                context,
                Either.left(it),
                null,
                false
            )
        }.subscribe()


        viewModel.itemFavourited.bindOnMainThread {
            Toast.makeText(context, "Favourite Clicked", Toast.LENGTH_LONG).show()
        }.subscribe()


        // Keeps only grocery offers, casts them, drops offers without a product, then presents the
        // instruction screen for that product's id.
        viewModel.openAdditionalInstructions
            .filter(MarketplaceCartViewControllerOnStartIsGroceryOfferClosure)
            .map(MarketplaceCartViewControllerOnStartAsGroceryOfferClosure)
            .filter(MarketplaceCartViewControllerOnStartHasProductClosure)
            .map(MarketplaceCartViewControllerOnStartProductClosure)
            .bindOnMainThread { product ->

                navigationViewController?.present(
                    PcxProductInstructionViewController(context, product.id),
                    ViewControllerAnimation.Default,
                    null
                )

            }.subscribe()

        viewModel.orderDetails.bindOnMainThread {
            orderDetails.update(it)
        }.subscribe()

        // The two views always take opposite visibilities, so exactly one of them is shown.
        viewModel.shouldShowEmptyState.bindOnMainThread { shouldShow ->
            cartView.visibility = if (shouldShow) View.GONE else View.VISIBLE
            emptyCartView.visibility = if (shouldShow) View.VISIBLE else View.GONE
        }.subscribe()


        viewModel.showFulfillmentSelection.bindOnMainThread {
            navigationViewController
                ?.present(ChooseFulfillmentViewController(context), ViewControllerAnimation.Default, null)
        }.subscribe()


        viewModel.entries.bindOnMainThread {
            adapter.updateItems(it)
        }.subscribe()

        viewModel.showSnackBarError.bindOnMainThread {
            // None dismisses the error snackbar only if it is on screen; a snackbar that exists
            // but is hidden is kept and reused by showSnackBar.
            when (it) {
                is CartError.None ->
                    snackbar?.run {
                        if (isShown) {
                            dismiss()
                            snackbar = null
                        }
                    }
                is CartError.MinCartValueError -> {

                    val message = it.resource.get(context)

                    // Replaces the key_threshold placeholder in the message with the error's
                    // value; a null message ends up as an empty snackbar text.
                    val finalMsg =
                        message?.replaceAll(context.getString(R.string.key_threshold) to it.value)

                    showSnackBar(finalMsg ?: "")
                }
                is CartError.DeliveryLimitExceededError -> {
                    val message = it.resource.get(context)

                    showSnackBar(message ?: "")
                }
            }
        }.subscribe()

        viewModel.isCartRecalculating.bindOnMainThread {
            orderDetails.toggleReload(it)
            // True collapses the sheet while the summary reloads; false leaves the sheet wherever
            // it is.
            if (it) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }.subscribe()

        viewModel.isCheckoutButtonEnabled.bindOnMainThread {
            checkout.isEnabled = it
        }.subscribe()

        viewModel.changePickupLocationClicked.bindOnMainThread {
            navigationViewController?.present(
                StoreLocatorViewController(context),
                ViewControllerAnimation.Default,
                null
            )
        }.subscribe()

        // This and openOrderCopy both set the checkout label, so whichever emits last decides the
        // text.
        viewModel.liveOrderCopy.bindOnMainThread {
            checkout.text = context.getString(it)
        }.subscribe()

        viewModel.openOrderCopy.bindOnMainThread {
            checkout.text = context.getString(it)
        }.subscribe()

        viewModel.showLiveOrderSnackbar.bindOnMainThread {
            val message = StringReplacementUtils.replaceText(
                context,
                R.string.key_live_order_cutoff_time,
                it,
                R.string.live_cart_editing_message
            )

            // Separate from the snackbar field, so a CartError.None does not dismiss this
            // indefinite message.
            Snackbar.make(snackbarLayout, message, Snackbar.LENGTH_INDEFINITE)
                .show()
        }.subscribe()

        viewModel.isLoading.bindOnMainThread {
            if (it) loadingDialog.show() else loadingDialog.dismiss()
        }.doOnComplete {
            loadingDialog.dismiss()
        }.subscribe()

        viewModel.capacityExceededObservable.bindOnMainThread {
            AlertDialog.Builder(context).apply {
                // Inside apply, a bare context would resolve to the builder's own context, so the
                // controller's context is named explicitly.
                setTitle(this@MarketplaceCartViewController.context.getString(R.string.alert_title_locker_capacity_exceeded))
                setMessage(it)
                setPositiveButton(
                    this@MarketplaceCartViewController.context.getString(R.string.and_modal_error_cta)
                ) { dialog, _ -> dialog.dismiss() }
                create().showPcExpressDialog()
            }
        }.subscribe()

        viewModel.serviceabilityCheckFailed.bindOnMainThread {
            AlertDialog.Builder(context)
            .setTitle(R.string.alert_non_serviceable_postal_code_title)
            .setMessage(R.string.alert_non_serviceable_postal_code_body)
            .setPositiveButton(R.string.alert_ok) { dialog, _ -> dialog.dismiss() }
            .create()
            .showPcExpressDialog()
        }.subscribe()

        viewModel.removedEntriesObservable.bindOnMainThread {
            AlertDialog.Builder(context)
                .setTitle(R.string.error_cart_entry_unavailable_title)
                .setMessage(it)
                .setPositiveButton(R.string.alert_ok) { dialog, _ -> dialog.dismiss() }
                .create()
                .showPcExpressDialog()
        }.subscribe()

        // Subscribed only for the view model's side effects, like itemRemoved and cartCleared.
        viewModel.trackAnalyticsComponents
            .compose(bindToLifecycle())
            .subscribe()
    }

    /**
     * Reuses one snackbar: the first call creates it, later calls only replace the text, and
     * show() runs only when it is not already visible, so repeated errors update the message in
     * place.
     */
    private fun showSnackBar(message: String) {
        if (snackbar == null) {
            snackbar = Snackbar.make(
                snackbarLayout,
                message, Snackbar.LENGTH_INDEFINITE
            )
        } else {
            snackbar?.setText(message)
        }

        if (snackbar?.isShown == false) {
            snackbar?.show()
        }
    }

    override fun onResume() {
        super.onResume()

        // Subscribed on every resume, so the cart is refreshed each time the screen comes back to
        // the foreground; the lifecycle binding ends the subscription again.
        viewModel.refreshCart
            .compose(bindToLifecycle())
            .subscribe()


        viewModel.productUpdated
            .compose(bindToLifecycle())
            .subscribe()

        // Replaces the key_items_count placeholder with the emitted count, overriding the plain
        // cart_title that setupToolbar sets.
        viewModel.title.bindOnMainThread {

            activity.supportActionBar?.run {
                title = context.getString(R.string.cart_title_with_placeholder)
                    .replaceAll(context.getString(R.string.key_items_count) to it)
            }
        }.subscribe()
    }

    override fun setupToolbar() {
        // The toolbar is looked up from the inflated view and becomes the activity's action bar,
        // so the title and the close icon below apply to it.
        val toolbar = getView().findViewById<PcExpressToolbar>(CncR.id.toolbar)
        activity.setSupportActionBar(toolbar)

        activity.supportActionBar?.let { supportActionBar ->
            supportActionBar.title = context.getString(R.string.cart_title)
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setHomeAsUpIndicator(CncR.drawable.ic_mkpl_checkout_close)
            supportActionBar.setHomeActionContentDescription(R.string.and_toolbar_button_close_acc_label)
        }
    }

    override fun createMenu(menu: Menu): Boolean {
        // clearCartClicked reacts only to the action_clear_cart item id among the items inflated
        // here.
        MenuInflater(context).inflate(CncR.menu.marketplace_cart_toolbar_menu, menu)
        return super.createMenu(menu)
    }

    override fun menuItemSelected(item: MenuItem): Boolean {

        // The home button shows the close icon set in setupToolbar, and closes the whole
        // navigation controller with animation rather than popping one screen.
        if (item.itemId == android.R.id.home) {
            navigationViewController?.run {
                dismissViewController(true, null)
            }
        }
        // Every item, home included, is still passed to the base class.
        return super.menuItemSelected(item)
    }

    override fun getLayoutResId(): Int {
        return CncR.layout.view_marketplace_cart
    }

    override fun getStatusBarColor(): Int {
        return R.color.white
    }
}
