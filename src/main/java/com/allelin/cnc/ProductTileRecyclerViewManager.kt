/*
 * Connects a product list view model's Rx streams to two alternative recycler views, showing
 * either the V2 tile list or the legacy product list depending on the latest productTileV2Model
 * value. One subscription chooses which view is visible and configures it. A second is gated on
 * the V2 flag through withLatestFrom: it turns productsV2 into tile models, prepends
 * auxiliaryModels, and shares the result between a layout-manager switcher and the list updater. A
 * third replaces the V2 list with a single full-screen error tile. All of these run their view
 * work on the main thread and are bound to the view controller's lifecycle; product and error
 * items arriving before productTileV2Model has emitted are dropped by withLatestFrom.
 */
package com.allelin.cnc

import android.util.Pair
import android.view.View
import android.view.ViewGroup

import androidx.core.util.component1
import androidx.core.util.component2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import ca.allelin.pizazz.component.widget.PcExpressShimmer

import com.allelin.analytics.Analytics
import com.allelin.analytics.product.AddToCartAnalyticsContextData
import com.allelin.analytics.product.ProductTileAnalyticsContextData
import com.allelin.cnc.viewmodel.AbstractProductListViewModel
import com.allelin.common.analytics.CrashlyticsManager
import com.allelin.common.ui.widget.LDGridLayoutManager
import com.allelin.common.ui.widget.product.LDProductRecyclerView
import com.allelin.common.util.LDTranformers
import com.allelin.kotlinext.ifLet
import com.allelin.producttile.Models
import com.allelin.producttile.ProductTileAdapter
import com.allelin.producttile.list.ProductTileListRecyclerView
import com.allelin.producttile.models.FullScreenModel
import com.allelin.producttile.models.PcxProductTileModel
import com.allelin.producttile.models.ProductTileEmptyState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.withLatestFrom

import teldara.rx_and_view_controller.RxViewController

import kotlin.jvm.JvmStatic

object ProductTileRecyclerViewManager {
    /**
     * JvmStatic lets Java callers invoke bind as a static method on the object rather than through
     * its INSTANCE field.
     */
    @JvmStatic
    fun bind(
        viewModel: AbstractProductListViewModel,
        viewController: RxViewController,
        productV2RecyclerView: ProductTileListRecyclerView,
        productRecyclerView: LDProductRecyclerView,
        productActionsView: ViewGroup?,
        emptyView: View?,
        crashlytics: CrashlyticsManager,
        analyticsComponent: Analytics.Component? = null,
        analyticsPageTemplate: Analytics.PageTemplate? = null,
        analyticsScreen: Analytics.Screen? = null,
        emptyState: ProductTileEmptyState,
        shimmer: PcExpressShimmer,
        shimmerLayout: ViewGroup
    ) {
        // Switches between Product Tile V2 and the legacy product list
        viewModel.productTileV2Model
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { (enabled, adapterViewModel) ->
                val analyticsContextData = AddToCartAnalyticsContextData.create(analyticsScreen, analyticsPageTemplate)

                // V2 is used only when the flag is true and an adapter view model is present, so a
                // true flag with a null view model still falls through to the legacy branch.
                if (enabled && adapterViewModel != null) {
                    adapterViewModel.addToCartAnalyticsContextData = analyticsContextData

                    // A new adapter is built on every emission of productTileV2Model and replaces
                    // whichever adapter the V2 list held before.
                    val adapter = ProductTileAdapter(adapterViewModel, shimmer, shimmerLayout)
                    productV2RecyclerView.setProductTileAdapter(adapter)
                    // The V2 path renders empty results as tiles built from emptyState, so the
                    // legacy list and its empty view are hidden.
                    productRecyclerView.visibility = View.GONE
                    emptyView?.visibility = View.GONE
                    productV2RecyclerView.errorLogger = crashlytics
                    productV2RecyclerView.visibility = View.VISIBLE
                } else {
                    productV2RecyclerView.visibility = View.GONE
                    productRecyclerView.visibility = View.VISIBLE
                    productRecyclerView.addToCartAnalyticsContextData = analyticsContextData
                    // The legacy list always uses a plain two-column grid, with no special span
                    // handling.
                    productRecyclerView.layoutManager = LDGridLayoutManager(viewController.context, 2)
                    // The view model itself is handed over as the source of further pages for the
                    // legacy list.
                    productRecyclerView.setPaginationSource(viewModel)
                    productRecyclerView.setupWithErrorViews(emptyView, productRecyclerView)

                    analyticsComponent.ifLet(analyticsPageTemplate) { component, template ->
                        productRecyclerView.setTileAnalyticsContextData(ProductTileAnalyticsContextData().apply {
                            this.component = component
                            this.pageTemplate = template
                        })
                    }
                }
            }
            .compose(viewController.bindToLifecycle<Any>())
            .subscribe()

        // Update the products
        viewModel.productsV2
            .withLatestFrom(viewModel.productTileV2Model) { products, enabled ->
                Pair(products, enabled)
            }
            .filter { (_, enabled) -> enabled.first!! }
            .map { (products, _) ->
                products
            }
            .observeOn(AndroidSchedulers.mainThread())
            .compose(LDTranformers.provideProductTileModelList(emptyState))
            .map {
                // Auxiliary models are prepended, so they sit above the products; for example
                // auxiliary [header] plus products [a, b] gives [header, a, b], which is why a
                // switch header can appear at position 0.
                viewModel.auxiliaryModels + it
            }
            .share() // This share is needed to allow multiple subscribers
            .run {
                // Subscription to switch the span size for full screen model
                map { x ->
                    x.size == 1 && x[0] is FullScreenModel
                }
                    .distinctUntilChanged()
                    .doOnNext { isFullScreenModel ->
                        if (isFullScreenModel) {
                            // A list made of exactly one FullScreenModel gets a single-column
                            // layout so that tile fills the width; distinctUntilChanged means the
                            // layout manager is only replaced when this state flips.
                            productV2RecyclerView.layoutManager = LinearLayoutManager(viewController.context)
                        } else {
                            // Every other list, including one with several items where some are
                            // full-screen models, uses a two-column grid.
                            productV2RecyclerView.layoutManager = LDGridLayoutManager(viewController.context, 2).apply {
                                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                                    override fun getSpanSize(position: Int): Int {
                                        // Only position 0 is checked, and it spans both columns
                                        // only when the adapter reports a SWITCH_HEADER there;
                                        // every other item takes one of the two columns.
                                        if (position == 0) {
                                            // The adapter is read at lookup time, not captured, so
                                            // it is whichever ProductTileAdapter the visibility
                                            // subscription last installed.
                                            val adapter = productV2RecyclerView.adapter as ProductTileAdapter
                                            val isSwitchHeader = adapter.getItemViewType(position) == Models.SWITCH_HEADER.ordinal
                                            if (isSwitchHeader) {
                                                return 2 // SwitchHeader model takes whole row
                                            }
                                        }
                                        return 1
                                    }
                                }
                            }
                        }
                    }
                    .compose(viewController.bindToLifecycle<Boolean>())
                    .subscribe()

                // Subscription to update the recycler view
                doOnNext {
                        // This subscribes to the shared stream after the layout subscription, so
                        // for each list the layout manager is switched first and the items are set
                        // afterwards.
                        productV2RecyclerView.updateProducts(it)
                    }
                    .compose(viewController.bindToLifecycle<List<PcxProductTileModel>>())
                    .subscribe()
            }

        // Error updates
        viewModel.showFetchProductsError
            .withLatestFrom(viewModel.productTileV2Model) { showError, enabled ->
                Pair.create(showError, enabled)
            }
            .filter { (_, enabled) -> enabled.first }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // The error state hides the product actions and forces a linear layout, so the
                // lone error tile spans the full width.
                productActionsView?.visibility = View.GONE
                productV2RecyclerView.layoutManager = LinearLayoutManager(viewController.context)
                val errorList = mutableListOf<PcxProductTileModel>()
                // The list is mutable because updateProducts takes a list of PcxProductTileModel.
                errorList.add(FullScreenModel.ErrorProductTileModel)
                // This replaces the whole displayed list with just the error tile; auxiliary
                // models are not prepended here.
                productV2RecyclerView.updateProducts(errorList)
            }
            .compose(viewController.bindToLifecycle<Any>())
            .subscribe()
    }
}
