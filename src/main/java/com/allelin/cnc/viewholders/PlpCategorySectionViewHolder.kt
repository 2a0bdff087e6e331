/*
 * Binds one category section of a listing page: it shows a spinner until the model carries a
 * search response, then fills the horizontal product list, the "View all" label and the analytics
 * context. It also routes product and instruction clicks to detail screens through the hosting
 * controller. The click subscriptions are kept in fields, so a repeat bind disposes the old ones,
 * and each also ends at the controller's STOP event. The holder is marked non-recyclable, so its
 * views and subscriptions stay with one item.
 */
package com.allelin.cnc.viewholders

import android.view.View
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import ca.allelin.pizazz.component.widget.PcExpressTextView
import com.allelin.analytics.Analytics
import com.allelin.analytics.product.AddToCartAnalyticsContextData
import com.allelin.analytics.product.ProductTileAnalyticsContextData
import com.allelin.cnc.R
import com.allelin.cnc.viewcontroller.BaseViewController
import com.allelin.cnc.viewcontroller.CategoryPlpViewController
import com.allelin.cnc.viewinterfaces.CategorySectionViewHolder
import com.allelin.cnc.viewinterfaces.IProductEventConsumerView
import com.allelin.cnc.viewmodel.CLPModel
import com.allelin.common.analytics.AnalyticsHelper
import com.allelin.common.db.entity.NavigationNode
import com.allelin.common.ui.widget.product.LDProductRecyclerView
import com.allelin.common.util.Either
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import teldara.rx_and_view_controller.LifeCycleEvent
import teldara.viewcontroller.ViewController
import teldara.viewcontroller.ViewControllerAnimation
import teldara.viewcontroller.navigation.navigationViewController

class PlpCategorySectionViewHolder(itemView: View) : CategorySectionViewHolder<NavigationNode>(itemView),
        IProductEventConsumerView {

    val container: CoordinatorLayout = itemView.findViewById(R.id.plp_listing_category_main_container)
    val loadingView: ProgressBar = itemView.findViewById(R.id.plp_listing_category_loading)
    val productsRecyclerView: LDProductRecyclerView = itemView.findViewById(R.id.plp_listing_category_products)
    val categoryName: PcExpressTextView = itemView.findViewById(R.id.plp_listing_category_name)
    val showAll: PcExpressTextView = itemView.findViewById(R.id.plp_listing_show_all)
    /**
     * These levels are compared against node.hierarchy.size: for example, a hierarchy of 3 entries
     * is greater than 2 but not greater than 3, so it gives SCLP.
     */
    private val DEPARTMENT_LEVEL = 1
    private val CATEGORY_LEVEL = 2
    private val SUB_CATEGORY_LEVEL = 3
    /**
     * Held so a later bind can dispose the previous subscription before making a new one, which
     * keeps one click from being handled twice.
     */
    private var itemClickedDisposable: Disposable? = null
    private var instructionsClickedDisposable: Disposable? = null

    init {
        // With recycling off, RecyclerView does not hand this holder to another position, so the
        // subscriptions made in bind stay tied to one section.
        setIsRecyclable(false)
    }

    fun bind(model: CLPModel, view: BaseViewController) {
        val node = model.node
        val response = model.response

        // A node that is available in neither grocery nor marketplace falls through both branches
        // and keeps whatever visibility the container already had.
        if (node.availableInGrocery) {
            container.visibility = View.VISIBLE
        } else if (!node.availableInGrocery && node.availableInMarketPlace) {
            container.visibility = View.GONE
        }
        // A null response means products are still loading; INVISIBLE rather than GONE keeps the
        // list's space in the layout, so the section does not jump when results arrive.
        if (response == null) {
            loadingView.visibility = View.VISIBLE
            productsRecyclerView.visibility = View.INVISIBLE
        } else {
            loadingView.visibility = View.GONE
            productsRecyclerView.visibility = View.VISIBLE
            productsRecyclerView.setHasFixedSize(true)
            // A zero change duration means product updates redraw tiles at once instead of
            // cross-fading them.
            productsRecyclerView.itemAnimator?.changeDuration = 0
            val products = response.searchResults
            // The view cache is sized to the product count, so all tiles in this section can be
            // kept off-screen without being rebound.
            productsRecyclerView.setItemViewCacheSize(products.products.size)
            productsRecyclerView.updateProducts(products.products)
            // Missing pagination counts as 0, which gives the label "View all 0".
            val totalResults = products.pagination.orNull()?.totalNumberOfResults ?: 0

            val showAllText = StringBuilder()
            showAllText.append("View all")
                    .append(" ")
            // Totals above 100 read "View all 100+", while exactly 100 reads "View all 100".
            if (totalResults > 100) {
                showAllText.append("100+")
            } else {
                showAllText.append(totalResults)
            }
            showAll.text = showAllText.toString()

            val analyticsContextData = ProductTileAnalyticsContextData()
            analyticsContextData.component = Analytics.Component.PLP
            analyticsContextData.pageTemplate = Analytics.PageTemplate.PLP
            productsRecyclerView.setTileAnalyticsContextData(analyticsContextData)

            // The deepest matching hierarchy level decides the page template
            val pageTemplate: Analytics.PageTemplate? =
                    if (node.hierarchy.size > SUB_CATEGORY_LEVEL) {
                        Analytics.PageTemplate.PLP
                    } else if (node.hierarchy.size > CATEGORY_LEVEL) {
                        Analytics.PageTemplate.SCLP
                    } else if (node.hierarchy.size > DEPARTMENT_LEVEL) {
                        Analytics.PageTemplate.CLP
                    } else {
                        null
                    }
            // pageTemplate is null when the hierarchy has one entry or none, and it is passed on
            // as null in that case.
            productsRecyclerView.setAddToCartAnalyticsContextData(
                    AddToCartAnalyticsContextData.create(
                            AnalyticsHelper.convertDepartmentCodeToScreen(node.categoryCode),
                            pageTemplate))
        }

        // This stops the list's own streams at the controller's STOP event; it runs on every bind,
        // including while products are still loading.
        productsRecyclerView.setTakeUntilSource(view.observeLifecycleEvent(LifeCycleEvent.STOP))
        categoryName.text = node.title

        // The subscription ends at the controller's STOP event, or when bind runs again and
        // replaces it, so each click opens the detail screen once.
        itemClickedDisposable?.dispose()
        itemClickedDisposable = productsRecyclerView.itemClicked
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { product ->
                    openProductDetail(
                            view as ViewController,
                            view.context,
                            Either.right(product),
                            null,
                            true
                    )
                }
                .takeUntil(view.observeLifecycleEvent(LifeCycleEvent.STOP))
                .subscribe()

        // This uses the same dispose-then-resubscribe pattern as item clicks, so only the latest
        // bind handles instruction taps.
        instructionsClickedDisposable?.dispose()
        instructionsClickedDisposable = productsRecyclerView.instructionsClickedAsObservable
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // If the controller has no navigation controller, the tap is silently ignored.
                    view.navigationViewController?.let { nav ->
                        openProductInstructions(itemView.context,it,nav)
                    }
                }
                .takeUntil(view.observeLifecycleEvent(LifeCycleEvent.STOP))
                .subscribe()

        // Setting the listener replaces any earlier one, so only the most recently bound node
        // opens its full listing.
        showAll.setOnClickListener {
            view.navigationViewController?.present(
                    CategoryPlpViewController(view.context, node),
                    ViewControllerAnimation.Default,
                    null)
        }

    }

}
