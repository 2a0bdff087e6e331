/*
 * A RecyclerView that takes a ProductTileAdapter, forwards product list updates to it and exposes
 * a load-more stream.
 */
package com.allelin.producttile.list

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.allelin.producttile.ProductTileAdapter
import com.allelin.producttile.components.ProductTileCarouselDecoration
import com.allelin.producttile.models.PcxProductTileModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ProductTileListRecyclerView constructor(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs) {

    var errorLogger: IErrorLogging? = null

    /**
     * The field is lateinit, so setProductTileAdapter must run before updateProducts, or that call
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var productTileAdapter: ProductTileAdapter

    /**
     * Nothing in this class emits here; callers push Unit and subscribers read it through
     * getLoadMoreObservable.
     */
    val loadMore = PublishSubject.create<Unit>()

    init {
        addItemDecoration(ProductTileCarouselDecoration())
        // make sure we disable the animation layout
        layoutAnimation = null
        setHasFixedSize(true)
    }

    fun setProductTileAdapter(adapter: ProductTileAdapter) {
        this.productTileAdapter = adapter
        // Stored both here and as the RecyclerView adapter, so updates reach the adapter that is
        // displayed.
        this.adapter = adapter
    }

    /**
     * Function to update products
     */
    fun updateProducts(models: List<PcxProductTileModel>) {
        productTileAdapter.updateItems(models)
    }

    /**
     * Function provides Load More [Observable] to trigger loading additional products
     *
     */
    fun getLoadMoreObservable(): Observable<Unit> = loadMore.hide()

}
