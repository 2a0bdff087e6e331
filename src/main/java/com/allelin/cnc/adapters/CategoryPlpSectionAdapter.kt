/*
 * Drives a vertical list of category sections and picks a row type from the runtime class of each
 * CategoryListModel: a category carousel, a classic section, a product tile carousel, or that
 * carousel's loading placeholder. updateItems diffs the new list against the old one and
 * dispatches fine-grained changes. Category carousel rows all share carouselAdapter. Product
 * carousels forward "show all" taps through showAllClicked. Loading rows start their shimmer when
 * attached and unregister it when detached.
 */
package com.allelin.cnc.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ca.allelin.pizazz.component.widget.PcExpressShimmer
import com.allelin.cnc.R
import com.allelin.cnc.viewcontroller.BaseViewController
import com.allelin.cnc.viewholders.PlpCategoryCarouselViewHolder
import com.allelin.cnc.viewholders.PlpCategorySectionViewHolder
import com.allelin.cnc.viewmodel.CLPModel
import com.allelin.cnc.viewmodel.CLPModelV2
import com.allelin.cnc.viewmodel.CLPModelV2Loading
import com.allelin.cnc.viewmodel.CarouselModel
import com.allelin.cnc.viewmodel.CategoryListModel
import com.allelin.common.db.entity.NavigationNode
import com.allelin.producttile.ProductTileAdapterViewModel
import com.allelin.producttile.viewholders.ProductTileCarouselLoadingViewHolder
import com.allelin.producttile.viewholders.ProductTileCarouselViewHolder
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class CategoryPlpSectionAdapter(
    private var view: BaseViewController,
    private var adapterViewModel: ProductTileAdapterViewModel,
    private val shimmer: PcExpressShimmer,
    private val shimmerLayout: ViewGroup
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<CategoryListModel> = listOf()
    /**
     * This single instance is passed to each PlpCategoryCarouselViewHolder that this adapter
     * creates.
     */
    val carouselAdapter = CategoryPlpCarouselAdapter()
    private var showAllPublishSubject: PublishSubject<NavigationNode> = PublishSubject.create()
    val showAllClicked: Observable<NavigationNode> = showAllPublishSubject.hide()
    val disposables = CompositeDisposable()

    /**
     * The ordinals of these values are the integer view types, and both creation and binding
     * compare against them.
     */
    private enum class ViewType {
        CATEGORY_CAROUSEL,
        CLP_MODEL,
        CLP_MODEL_V2,
        CLP_MODEL_V2_LOADING
    }

    fun updateItems(newItems: List<CategoryListModel>) {
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            // Rows match only by class. A loading row replaced by a CLPModelV2 is therefore never
            // reported as a change, only as a removal plus an insertion. Two CLPModelV2 rows with
            // unequal contents become a change.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                items[oldItemPosition].javaClass == newItems[newItemPosition].javaClass

            override fun getOldListSize() = items.size
            override fun getNewListSize() = newItems.size
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                items[oldItemPosition] == newItems[newItemPosition]
        })
        // The new list is stored before dispatching because the dispatched notifications can
        // trigger binds that read items at the new positions.
        this.items = newItems
        diff.dispatchUpdatesTo(this)
    }

    /**
     * With no else branch, this expression compiles only if the four types cover every
     * CategoryListModel.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is CarouselModel -> ViewType.CATEGORY_CAROUSEL.ordinal
        is CLPModel -> ViewType.CLP_MODEL.ordinal
        is CLPModelV2 -> ViewType.CLP_MODEL_V2.ordinal
        is CLPModelV2Loading -> ViewType.CLP_MODEL_V2_LOADING.ordinal
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ViewType.CATEGORY_CAROUSEL.ordinal) {
            PlpCategoryCarouselViewHolder(carouselAdapter, parent)
        } else if (viewType == ViewType.CLP_MODEL_V2.ordinal) {
            ProductTileCarouselViewHolder.instance(parent, adapterViewModel)
        } else if (viewType == ViewType.CLP_MODEL_V2_LOADING.ordinal) {
            ProductTileCarouselLoadingViewHolder.instance(parent, adapterViewModel, shimmer, shimmerLayout)
        } else {
            // CLP_MODEL rows, and any view type not matched above, use the classic section layout.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_plp_section, parent, false)

            return PlpCategorySectionViewHolder(view)
        }
    }

    /**
     * A loading row registers and starts its shimmer only while it is on screen.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is ProductTileCarouselLoadingViewHolder) {
            holder.registerShimmer()
            shimmer.start(holder.shimmerTag)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ProductTileCarouselLoadingViewHolder) {
            // Unregistering on detach pairs with the registration done on attach.
            shimmer.unregister(holder.shimmerTag)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PlpCategoryCarouselViewHolder) {
            // These casts rely on onCreateViewHolder having picked the holder from this same
            // item's class.
            holder.bind((items[position] as CarouselModel).children)
        } else if (holder is PlpCategorySectionViewHolder) {
            holder.bind(items[position] as CLPModel, view)
        } else if (holder is ProductTileCarouselViewHolder) {
            val clpModelV2 = items[position] as CLPModelV2
            // The callback is set on every bind, so each carousel model emits its own node when
            // "show all" is tapped.
            clpModelV2.carousel.showAllClicked = { showAllPublishSubject.onNext(clpModelV2.node) }
            holder.bind(clpModelV2.carousel)
        } else if (holder is ProductTileCarouselLoadingViewHolder) {
            (items[position] as? CLPModelV2Loading)?.let {
                holder.bind(it.carousel)
            }
        }
    }
}
