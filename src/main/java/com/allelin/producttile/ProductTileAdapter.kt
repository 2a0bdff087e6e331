/*
 * Shows a mixed list of product tiles, marketing tiles, loading shimmer rows, a switch header and
 * error or empty states in a RecyclerView, and keeps each product tile's quantity and favourite
 * flags in step with the view model's streams. updateItems swaps the list, gives every
 * ProductTileModel the view model's analytics and service objects, then pings itemsUpdated.
 * binding combines that ping with the favourites and quantities streams, updates the models on the
 * main thread and hands each list to ProductTileAdapterNotifyAdapterClosure through a scan.
 * binding is subscribed only while the single attached RecyclerView is in a window, and a loading
 * row bound at the last position asks that RecyclerView to load more.
 */
package com.allelin.producttile

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.allelin.pizazz.component.widget.PcExpressShimmer
import com.jakewharton.rxbinding3.view.detaches
import com.allelin.pcxcore.exhaustive
import com.allelin.producttile.list.ProductTileListRecyclerView
import com.allelin.producttile.models.FullScreenModel
import com.allelin.producttile.models.MktProductTileModel
import com.allelin.producttile.models.PcxProductTileModel
import com.allelin.producttile.models.ProductTileCarouselModel
import com.allelin.producttile.models.ProductTileLoadingCarouselModel
import com.allelin.producttile.models.ProductTileLoadingModel
import com.allelin.producttile.models.ProductTileModel
import com.allelin.producttile.models.SwitchHeaderModel
import com.allelin.producttile.viewholders.MktProductTileViewHolder
import com.allelin.producttile.viewholders.PcExpressProductTileViewHolder
import com.allelin.producttile.viewholders.ProductTileEmptyFavouritesViewHolder
import com.allelin.producttile.viewholders.ProductTileEmptyFilterViewHolder
import com.allelin.producttile.viewholders.ProductTileEmptySearchViewHolder
import com.allelin.producttile.viewholders.ProductTileErrorViewHolder
import com.allelin.producttile.viewholders.ProductTileLoadingViewHolder
import com.allelin.producttile.viewholders.ProductTileViewHolder
import com.allelin.producttile.viewholders.SwitchHeaderViewHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import kotlin.NotImplementedError

class ProductTileAdapter(
    private val viewModel: ProductTileAdapterViewModel,
    var shimmer: PcExpressShimmer? = null,
    var shimmerLayout: ViewGroup? = null
) : RecyclerView.Adapter<PcExpressProductTileViewHolder>() {

    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView; orientation, the
     * error logger and loadMore all read it, and while it is null they fall back to vertical or do
     * nothing.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * getItemCount and every bind read this list directly; assigning it without updateItems never
     * emits on itemsUpdated, so binding does not re-sync quantities or favourites for it.
     */
    var items: List<PcxProductTileModel> = emptyList()

    /**
     * Has no start value, so combineLatest emits nothing until updateItems has run once; it
     * replays its last value, so a new subscription after the view is attached again re-syncs at
     * once.
     */
    private val itemsUpdated = BehaviorSubject.create<Unit>()
    private val resetSubject = BehaviorSubject.create<Unit>()

    /**
     * Example: quantities {"a" to 2} and favourites ["b"] give model a quantity 2 and not
     * favourite, and model b quantity 0 and favourite; the models are changed in place, so the
     * list passed to the scan holds the same objects as items, and share lets all subscriptions
     * use one upstream.
     */
    private val binding: Observable<List<PcxProductTileModel>> =
        Observables.combineLatest(
            viewModel.favorites.startWith(emptyList<String>()),
            viewModel.quantities.startWith(mapOf<String, Int>()),
            itemsUpdated
        )
            .observeOn(AndroidSchedulers.mainThread())
            .map { (favoriteIds, quantities) ->
                // Sync quantity and favourite state of the product tiles with the latest view model values
                items.filterIsInstance<ProductTileModel>().forEach { model ->
                    val quantity = quantities[model.id] ?: 0
                    val isFavorite = favoriteIds.contains(model.id)

                    // Both fields are written together whenever either one differs from the latest
                    // values.
                    if (model.quantity != quantity || model.isInFavourites != isFavorite) {
                        model.quantity = quantity
                        model.isInFavourites = isFavorite
                    }
                }

                items
            }
            .scan(listOf(), ProductTileAdapterNotifyAdapterClosure(this))
            .share()


    /**
     * items and the injected fields are set before the onNext, so the map in binding already sees
     * the new list with its analytics and service fields filled.
     */
    fun updateItems(items: List<PcxProductTileModel>) {
        (recyclerView as? ProductTileListRecyclerView)?.errorLogger?.logMessage("Updating products in LDProductRecyclerView with products size %s".format(items.size))
        this.items = items
        items.filterIsInstance<ProductTileModel>().forEach { model ->
            model.analyticsContextData = viewModel.addToCartAnalyticsContextData
            model.analyticsController = viewModel.analyticsController
            model.service = viewModel.service
        }
        itemsUpdated.onNext(Unit)
    }

    /**
     * Falls back to VERTICAL when no RecyclerView is attached or its layout manager is not a
     * LinearLayoutManager.
     */
    private val orientation: Int
        get() = (recyclerView?.layoutManager as? LinearLayoutManager)?.orientation
            ?: LinearLayoutManager.VERTICAL

    /**
     * The view type is the enum ordinal, and onCreateViewHolder turns it back with
     * Models.values()[viewType], so both sides stay consistent because they use the same enum
     * order.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is ProductTileModel -> Models.PRODUCT_TILE.ordinal
        is MktProductTileModel -> Models.MKT_PRODUCT_TILE.ordinal
        is FullScreenModel.ErrorProductTileModel -> Models.ERROR.ordinal
        is FullScreenModel.EmptyFilterProductTileModel -> Models.EMPTY_FILTER.ordinal
        is FullScreenModel.EmptySearchProductTileModel -> Models.EMPTY_SEARCH.ordinal
        is SwitchHeaderModel -> Models.SWITCH_HEADER.ordinal
        is ProductTileLoadingModel -> Models.PRODUCT_TILE_LOADING.ordinal
        // Matched by equality with a single object rather than by type check.
        FullScreenModel.EmptyFavouritesProductTileModel -> Models.EMPTY_FAVOURITES.ordinal
        is ProductTileCarouselModel -> throw NotImplementedError() // TODO will need to handle this later
        is ProductTileLoadingCarouselModel -> throw NotImplementedError() // TODO will need to handle this later
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PcExpressProductTileViewHolder {
        return when (Models.values()[viewType]) {

            Models.PRODUCT_TILE -> ProductTileViewHolder(parent)
            Models.MKT_PRODUCT_TILE -> MktProductTileViewHolder(parent)
            // shimmer and shimmerLayout must be set before the first loading row is created, or
            // this throws IllegalArgumentException.
            Models.PRODUCT_TILE_LOADING -> {
                val shimmer = this.shimmer
                val shimmerLayout = this.shimmerLayout

                when(shimmer == null || shimmerLayout == null){
                    true -> throw java.lang.IllegalArgumentException("Shimmer Info is null")
                    else -> ProductTileLoadingViewHolder(parent, shimmer!!, shimmerLayout!!)
                }
            }
            Models.ERROR -> ProductTileErrorViewHolder(parent)
            Models.EMPTY_FILTER -> ProductTileEmptyFilterViewHolder(parent)
            Models.EMPTY_SEARCH -> ProductTileEmptySearchViewHolder(parent)
            Models.SWITCH_HEADER -> SwitchHeaderViewHolder(parent)
            Models.EMPTY_FAVOURITES -> ProductTileEmptyFavouritesViewHolder(parent)

        }.exhaustive
    }

    /**
     * Loading rows register and start their shimmer by tag when they enter the window and
     * unregister when they leave, so only rows that are in the window are animated.
     */
    override fun onViewAttachedToWindow(holder: PcExpressProductTileViewHolder) {
        super.onViewAttachedToWindow(holder)

        if (holder is ProductTileLoadingViewHolder) {
            holder.registerShimmer()
            shimmer?.start(holder.shimmerTag)
        }
    }

    override fun onViewDetachedFromWindow(holder: PcExpressProductTileViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ProductTileLoadingViewHolder) {
            shimmer?.unregister(holder.shimmerTag)
        }
    }

    override fun onBindViewHolder(holder: PcExpressProductTileViewHolder, position: Int) {
        when (holder) {
            is ProductTileViewHolder -> {
                val model = items[position] as ProductTileModel
                holder.bind(model)
                // In a horizontal list the tile wraps its content so tiles sit side by side; in a
                // vertical list it fills the width. The params are assigned back so the view takes
                // the new width.
                val width =
                    if (orientation == LinearLayoutManager.HORIZONTAL) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
                val lp = holder.itemView.layoutParams
                lp.width = width
                holder.itemView.layoutParams = lp
            }
            is MktProductTileViewHolder -> {
                val model = items[position] as MktProductTileModel
                holder.bind(model)
                val width =
                    if (orientation == LinearLayoutManager.HORIZONTAL) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
                val lp = holder.itemView.layoutParams
                lp.width = width
                holder.itemView.layoutParams = lp
            }
            is ProductTileLoadingViewHolder -> {
                val width =
                    if (orientation == LinearLayoutManager.HORIZONTAL) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
                val lp = holder.itemView.layoutParams
                lp.width = width
                holder.itemView.layoutParams = lp

                // Only a loading row at the last position requests more data, for example position
                // 19 when itemCount is 20; each bind of that row emits on loadMore again.
                if (position == itemCount - 1) {
                    (recyclerView as? ProductTileListRecyclerView)?.let {
                        it.errorLogger?.logMessage("Calling loadMore.onNext")
                        it.loadMore.onNext(Unit)
                    }
                }
            }
            is SwitchHeaderViewHolder -> {
                holder.bind(items[position] as SwitchHeaderModel)
            }
            is ProductTileErrorViewHolder -> {
                holder.bind()
            }
            is ProductTileEmptyFilterViewHolder -> {
                holder.bind()
            }
            is ProductTileEmptySearchViewHolder -> {
                holder.bind(items[position] as FullScreenModel.EmptySearchProductTileModel)
            }
            // A static layout with nothing to bind.
            is ProductTileEmptyFavouritesViewHolder -> {
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // One RecyclerView at a time; onDetachedFromRecyclerView must run before the adapter can
        // be attached to another one.
        if (this.recyclerView != null) throw IllegalStateException("Adapter cannot currently be added to multiple recyclerviews")
        this.recyclerView = recyclerView

        // With no item animator, the updates that follow from binding are applied without
        // animations.
        recyclerView.itemAnimator = null

        // Subscribes every time the RecyclerView enters a window, and takeUntil(detaches) ends
        // that subscription when it leaves, so repeated attach cycles do not pile up
        // subscriptions.
        recyclerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                binding.takeUntil(recyclerView.detaches()).subscribe()
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })

        // A RecyclerView that is already in a window sends no new attach event, so binding is
        // subscribed here instead.
        if (recyclerView.isAttachedToWindow) {
            binding.takeUntil(recyclerView.detaches()).subscribe()
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Cleared only when it is the same instance, so a detach from some other RecyclerView
        // leaves the current one set.
        if (this.recyclerView === recyclerView) this.recyclerView = null
    }

    private fun notifyAdapter(
        source: Observable<List<PcxProductTileModel>>,
        adapter: ProductTileAdapter
    ): Observable<List<PcxProductTileModel>> {

        return source.scan(
            listOf(),
            ProductTileAdapterNotifyAdapterClosure(adapter)
        )
    }
}
