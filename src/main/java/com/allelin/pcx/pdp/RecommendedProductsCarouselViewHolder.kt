/*
 * A product-detail row showing recommended products in a horizontal list, where tapping a product
 * opens its detail. The two-argument bind does all the work and needs the hosting view controller,
 * whose STOP event ends both the list's take-until source and the click subscription. The
 * single-argument bind from the base type does nothing.
 */
package com.allelin.pcx.pdp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.allelin.cnc.R
import com.allelin.cnc.viewcontroller.BaseViewController
import com.allelin.cnc.viewinterfaces.IProductEventConsumerView
import com.allelin.common.api.models.product.IProductDetails
import com.allelin.common.ui.widget.LDLinearLayoutManager
import com.allelin.common.ui.widget.product.LDProductRecyclerView
import com.allelin.common.util.Either
import com.allelin.pcxcore.ext.bind
import com.allelin.pdp.viewHolders.PDPItemViewHolder
import com.allelin.pdp.viewmodels.RecommendedProductCarouselViewModel
import io.reactivex.disposables.Disposable
import teldara.rx_and_view_controller.LifeCycleEvent

class RecommendedProductsCarouselViewHolder(itemView: View) : PDPItemViewHolder<RecommendedProductCarouselViewModel>(itemView), IProductEventConsumerView {

    companion object {

        var layoutId: Int = R.layout.view_holder_recomended_item_carousel

        fun instance(parent: ViewGroup): RecommendedProductsCarouselViewHolder {
            return RecommendedProductsCarouselViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
        }
    }

    /**
     * Both views are looked up once when the holder is built and reused on every rebind.
     */
    private val recommendedProducts: LDProductRecyclerView = bind(R.id.pdp_recommended_products)
    private val container: ConstraintLayout = bind(R.id.pdp_recommended_products_container)
    /**
     * Kept so that a later bind can dispose the previous click subscription before creating a new
     * one.
     */
    private var itemClickedDisposable: Disposable? = null

    fun bind(viewModel: RecommendedProductCarouselViewModel, viewController: BaseViewController) {
        with(viewModel) {
            // The container is shown again when there are recommendations, so a recycled row
            // hidden once can reappear.
            if (recommendedProducts.isEmpty()) {
                container.visibility = View.GONE
            } else {
                container.visibility = View.VISIBLE
                with(this@RecommendedProductsCarouselViewHolder.recommendedProducts) {
                    setLayoutManager(LDLinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false), 0)
                    setTakeUntilSource(viewController.observeLifecycleEvent(LifeCycleEvent.STOP))
                    // Only recommendations that are IProductDetails reach the list and the rest
                    // are dropped, so the list can show fewer items than the emptiness check
                    // counted, or none.
                    updateProducts(viewModel.recommendedProducts.filterIsInstance<IProductDetails>())
                    // The click subscription ends at STOP, or when bind runs again and replaces
                    // it, so each tap opens the product once.
                    itemClickedDisposable?.dispose()
                    itemClickedDisposable = itemClicked.doOnNext {
                        this@RecommendedProductsCarouselViewHolder.openProductDetail(viewController, viewController.context, Either.right(it), null, true)
                    }.takeUntil(viewController.observeLifecycleEvent(LifeCycleEvent.STOP)).subscribe()
                }
            }

        }
    }

    /**
     * Does nothing, so a holder bound only this way keeps whatever visibility and products it
     * already had.
     */
    override fun bind(viewModel: RecommendedProductCarouselViewModel) {

    }
}
