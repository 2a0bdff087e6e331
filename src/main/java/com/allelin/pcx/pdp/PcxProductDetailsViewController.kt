/*
 * Shows one product's details screen: a list of entries, a toolbar whose title alpha starts at 0
 * and then follows the scroll offset, a quantity stepper and an add-instruction button, with
 * loading and error views. onCreate wires the list, scroll listener and toolbar. onStart hands
 * this controller to the view model as its data source, then subscribes to the view model's
 * streams, turning each emission into a view update or a presented controller. The controller
 * answers the data-source questions: product id, specifications, product if known, and
 * instruction-button clicks. The companion present builds an instance and shows it with a vertical
 * cover animation.
 */
package com.allelin.pcx.pdp

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.allelin.pizazz.component.widget.PcExpressButton
import ca.allelin.pizazz.component.widget.PcExpressTextView

import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding3.view.clicks
import com.teldara.pcxcore.utils.dp
import com.allelin.cart.IProduct
import com.allelin.cnc.R
import com.allelin.cnc.viewcontroller.BaseViewController
import com.allelin.cnc.viewcontroller.ProductNutritionViewController
import com.allelin.common.LDApp
import com.allelin.common.util.Either
import com.allelin.common.viewcontroller.bind
import com.allelin.pcxcore.ext.ScrollViewExt.calculateAlphaForScrollOffset
import com.allelin.pcxcore.ext.getTitleTextView
import com.allelin.pcxcore.ext.setHomeAsUpIndicator
import com.allelin.pdp.interfaces.Specification
import com.allelin.pdp.viewmodels.IPDPDataSource
import com.allelin.pdp.viewmodels.MarketplacePdpViewModel
import com.allelin.pdp.viewmodels.PDPViewModel
import com.allelin.pdp.widgets.PcExpressProductTileStepper

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import teldara.viewcontroller.ViewControllerAnimation
import teldara.viewcontroller.navigation.INavigationViewController
import teldara.viewcontroller.navigation.navigationViewController

/**
 * either holds a bare product id (left) or a full product (right); isGroceryProduct is used only
 * to pick the view model type.
 */
class PcxProductDetailsViewController(
        context: Context,
        val either: Either<String, IProduct>,
        isGroceryProduct: Boolean,
        val specification: List<Specification>) : BaseViewController(context), IPDPDataSource {

    override fun getLayoutResId(): Int =
        R.layout.view_controller_pcx_product_details_main

    val recyclerView: RecyclerView by bind(R.id.pdp_items)
    val appBar: AppBarLayout by bind(R.id.app_bar)
    val toolbar: Toolbar by bind(R.id.pdp_toolbar)
    val addInstructionButton: PcExpressButton by bind(R.id.add_instruction_button)
    val loadingView: ProgressBar by bind(R.id.pdp_loading_spinner)
    internal val errorState: ConstraintLayout by bind(R.id.pcx_pdp_error_view)

    private val productTileStepper: PcExpressProductTileStepper by bind(R.id.pcx_product_tile_stepper)
    private val stepperUnavailableCover: PcExpressTextView by bind(R.id.pcx_product_unavailable)

    /**
     * Filled from the toolbar in onCreate and may stay null, so every use of it is null-safe.
     */
    private var toolbarTitleTextView: TextView? = null

    /**
     * Chosen once per instance; only the marketplace type adds the return-policy and specification
     * streams checked in onStart.
     */
    private val viewModel: PDPViewModel = if (isGroceryProduct) {
        LDApp.getAppComponent().createGroceryPDPViewModel()
    } else {
        LDApp.getAppComponent().createMarketplacePDPViewModel()
    }

    /**
     * Rows are pushed into this adapter by the entriesSetup and productPriceUpdated streams in
     * onStart.
     */
    val adapter = PDPAdapter(this)

    override fun onCreate(context: Context, root: View) {
        super.onCreate(context, root)

        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        // Converted from dp to pixels once here and reused on every scroll event.
        val elevation = 3.dp(context)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Elevation is 0 only while item 0 is completely visible; once it scrolls partly
                // out, the result becomes 1 or -1 (nothing fully visible) and the bar gets the 3dp
                // value.
                val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                appBar.elevation = if (firstVisibleItemPosition == 0) 0f else elevation
                super.onScrolled(recyclerView, dx, dy)

                // Alpha changes only while started and on vertical moves; calls with dy of 0 leave
                // the title's alpha as it is.
                if (started && dy != 0) {
                    toolbarTitleTextView?.alpha = calculateAlphaForScrollOffset(
                            recyclerView.computeVerticalScrollOffset().toFloat())
                }
            }
        })

        // The toolbar becomes the support action bar before supportActionBar is read below; the
        // empty title leaves the text to toolbarTitle emissions.
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.title = ""
            it.setHomeAsUpIndicator(context, com.allelin.pcx.R.drawable.ic_mkpl_close, com.allelin.pcx.R.color.black)
        }

        toolbar.setNavigationOnClickListener {
            navigationViewController?.dismissViewController(true, null)
        }

        // Hidden at first, so the title shows only as scrolling raises its alpha.
        toolbarTitleTextView = toolbar.getTitleTextView()
        toolbarTitleTextView?.alpha = 0f
    }

    override fun onStart() {
        super.onStart()

        // Runs before every subscription below, giving the view model this controller as its
        // IPDPDataSource.
        viewModel.initWith(this)

        // A new entry list also hides the error view, so entries arriving after an error replace
        // it.
        viewModel.entriesSetup.bindOnMainThread {
            errorState.visibility = View.GONE
            adapter.updateItems(it)
        }.subscribe()

        viewModel.productPriceUpdated.bindOnMainThread {
            adapter.refreshItem(it)
        }.subscribe()

        viewModel.instructionsEnabled.bindOnMainThread {
            addInstructionButton.isEnabled = it
        }.subscribe()

        viewModel.toolbarTitle.bindOnMainThread {
            toolbar.title = it
        }.subscribe()

        // Smart cast on the val viewModel; grocery view models never subscribe these two streams.
        if (viewModel is MarketplacePdpViewModel) {
            viewModel.openReturnPolicyUrl.bindOnMainThread {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            }.subscribe()

            viewModel.openSpecifications.bindOnMainThread {
                navigationViewController?.present(
                        ProductSpecificationsViewController(context, it),
                        ViewControllerAnimation.CoverVertical,
                        null
                )
            }.subscribe()
        }

        // Once the stepper item arrives, show the instruction button and set up the stepper
        val stepperItemObservable = viewModel.stepper.take(1L)
                .onErrorResumeNext(Observable.never())

        // Because of take(1), only the first stepper item sets up the stepper; an error turns into
        // never, so nothing reaches subscribe and the button is not changed. switchMap follows the
        // stream that setUp returns for that item.
        stepperItemObservable.bindOnMainThread {
            addInstructionButton.visibility = View.VISIBLE
        }.switchMap {
            productTileStepper.setUp(it)
        }.subscribe()

        // Subscribed with no consumer, so any effect comes from the view model's stream itself.
        viewModel.favouriteClicked.subscribe()

        viewModel.openInstruction.bindOnMainThread {
            navigationViewController?.present(
                    PcxProductInstructionViewController(context, it),
                    ViewControllerAnimation.Default,
                    null
            )
        }.subscribe()

        viewModel.productDescriptionClicked.bindOnMainThread {
            navigationViewController?.present(
                    PcxProductDescriptionViewController(context, it),
                    ViewControllerAnimation.Default,
                    null
            )
        }.subscribe()

        viewModel.productNutritionClicked.bindOnMainThread {
            navigationViewController?.present(
                    ProductNutritionViewController(context, it, null),
                    ViewControllerAnimation.Default,
                    null
            )
        }.subscribe()

        // If the product is not shoppable - product may not be for sale at the given shopper's location
        viewModel.isProductShoppable.bindOnMainThread {
            stepperUnavailableCover.visibility = View.VISIBLE
            stepperUnavailableCover.text = context.getText(com.allelin.pcx.R.string.product_not_available_at_location)
        }.subscribe()

        // Show error state, then the item-not-available dialog
        viewModel.showErrorState.bindOnMainThread(ItemNotAvailableDialogHandler(this)).subscribe()

        // Show loading state
        val loadingVisibility = viewModel.isLoading
                .map { if (it) View.VISIBLE else View.GONE }
        // Each isLoading value maps to VISIBLE for true and GONE for false.
        loadingVisibility.bindOnMainThread { loadingView.visibility = it }
                .subscribe()

        // Unlike the streams above, this runs on the io scheduler and is tied to the lifecycle
        // through bindToLifecycle.
        viewModel.productUpdated.subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe()
    }

    override fun getStatusBarColor(): Int = com.allelin.pcx.R.color.white

    /**
     * A left value is returned as the id; for a right product its id is used, and a null id there
     * throws a NullPointerException through !!.
     */
    override val productID: String get() = either.getLeftOrMapRight { it.id!! }
    override val productSpecifications: List<Specification> get() = specification
    /**
     * Null when the controller was built from an id only.
     */
    override val iProduct get() = if (either.right.isPresent) either.right.get() else null

    /**
     * Each read returns a click stream from the add-instruction button.
     */
    override val instructionsClicked: Observable<Unit> get() = addInstructionButton.clicks()

    companion object {
        // Callable from Java on the class itself; specification defaults to an empty list, and the
        // new instance is returned after present has been requested on the presenting controller.
        @JvmStatic
        fun present(presentingViewController: INavigationViewController,
                    context: Context,
                    either: Either<String, IProduct>,
                    isGroceryProduct: Boolean,
                    specification: List<Specification> = emptyList()): PcxProductDetailsViewController {
            return PcxProductDetailsViewController(
                    context = context,
                    either = either,
                    isGroceryProduct = isGroceryProduct,
                    specification = specification
            ).also {
                presentingViewController.present(it, ViewControllerAnimation.CoverVertical, null)
            }
        }
    }

}
