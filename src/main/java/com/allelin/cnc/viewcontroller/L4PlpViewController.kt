/*
 * Shows the products of one navigation node as tiles in a two-column grid. The view model is
 * created when this controller is constructed; onCreate gives the recycler view its grid layout,
 * its tile adapter and the toolbar. Each onStart sets the add-to-cart analytics context, starts
 * the view model with the node and this controller as its event source, then feeds each emitted
 * product list into the adapter. The view model can read loadMoreObservable, which forwards the
 * recycler view's load-more stream. onPause releases the shimmer registrations.
 */
package com.allelin.cnc.viewcontroller

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ca.allelin.pizazz.component.widget.PcExpressShimmer
import com.allelin.analytics.Analytics
import com.allelin.analytics.product.AddToCartAnalyticsContextData
import com.allelin.cnc.R
import com.allelin.cnc.viewmodel.IL4PlpEventSource
import com.allelin.common.LDApp
import com.allelin.common.db.entity.NavigationNode
import com.allelin.common.ui.widget.LDGridLayoutManager
import com.allelin.common.ui.widget.toolbars.LDToolbar
import com.allelin.common.ui.widget.toolbars.ToolbarButton
import com.allelin.common.viewcontroller.bind as viewControllerBind
import com.allelin.producttile.ProductTileAdapter
import com.allelin.producttile.list.ProductTileListRecyclerView
import com.allelin.shimmer.layouts.ShimmerConstraintLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.Unit

class L4PlpViewController(context: Context, node: NavigationNode) : ToolBarViewController<LDToolbar>(context), IL4PlpEventSource {

    private val recyclerView by viewControllerBind<ProductTileListRecyclerView>(R.id.recyclerView)
    private val shimmer = PcExpressShimmer(context)
    private val shimmerLayout by viewControllerBind<ShimmerConstraintLayout>(R.id.shimmerLayout)
    private val viewModel = LDApp.getAppComponent().createL4PlpViewModel()
    /**
     * Built on first use, which happens in onCreate, where the view model's tile view model, the
     * shimmer and the shimmer layout are passed in together.
     */
    private val adapter by lazy { ProductTileAdapter(viewModel.productTileViewModel, shimmer, shimmerLayout) }
    var node: NavigationNode = node

    /**
     * Read lazily so it takes loadMore from the recycler view configured in onCreate.
     */
    override val loadMoreObservable: Observable<Unit> by lazy { recyclerView.loadMore }

    override fun onCreateView(context: Context, container: ViewGroup?): View =
            LayoutInflater.from(context).inflate(R.layout.view_controller_l4_plp, container, false)

    override fun onCreate(context: Context, root: View) {
        super.onCreate(context, root)
        // The layout manager and adapter are set before loadMoreObservable is read.
        recyclerView.layoutManager = LDGridLayoutManager(context, 2)
        recyclerView.setProductTileAdapter(adapter)
        setupToolbar()
    }

    override fun onStart() {
        super.onStart()

        // Set before init so add-to-cart events carry the search results screen and PDP template.
        viewModel.productTileViewModel.addToCartAnalyticsContextData = AddToCartAnalyticsContextData.create(Analytics.Screen.SEARCH_RESULTS, Analytics.PageTemplate.PDP)
        // Init runs after onCreate, so loadMoreObservable, once the view model reads it, comes
        // from a configured recycler view.
        viewModel.init(node, this)

        // The product stream is subscribed on every start; each emission replaces the adapter's
        // items.
        viewModel.products.observeOn(AndroidSchedulers.mainThread())
                .bindOnMainThread {
                    adapter.updateItems(it)
                }.subscribe()
    }

    override fun onPause() {
        // Shimmer registrations are removed before the base class pauses.
        shimmer.unregisterAll()
        super.onPause()
    }

    override fun getToolbarTitle(): String = node.title

    /**
     * The toolbar shows a back button first and a cart button second; its title is the node's
     * title.
     */
    override fun getPrimaryButton(): ToolbarButton = ToolbarButton.Back
    override fun getSecondaryButton(): ToolbarButton = ToolbarButton.Cart
}
