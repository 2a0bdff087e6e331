/*
 * Shows a product detail page in a RecyclerView, built from an ordered list of PDPItemViewModel
 * objects held in the shared items list. updateItems replaces the whole list and sends DiffUtil
 * change events, while refreshItem swaps one entry in place. For each row, RecyclerView calls
 * getItemViewType, then onCreateViewHolder and then onBindViewHolder. The first maps a model class
 * to a layout id, the second maps that id back to a holder, and the third casts the model to match
 * the holder. These three when blocks must stay in step: a model added to one and not the others
 * fails at runtime.
 */
package com.allelin.pcx.pdp

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.allelin.cnc.R
import com.allelin.cnc.viewcontroller.BaseViewController
import com.allelin.pdp.viewHolders.PDPItemViewHolder
import com.allelin.pdp.viewHolders.ProductDescriptionViewHolder
import com.allelin.pdp.viewHolders.ProductImageCarouselViewHolder
import com.allelin.pdp.viewHolders.ProductNutritionIngredientsViewHolder
import com.allelin.pdp.viewHolders.ProductSummaryViewHolder
import com.allelin.pdp.viewmodels.ItemSeparatorViewModel
import com.allelin.pdp.viewmodels.PDPItemViewModel
import com.allelin.pdp.viewmodels.ProductDeliveryDetailsViewModel
import com.allelin.pdp.viewmodels.ProductDescriptionItemViewModel
import com.allelin.pdp.viewmodels.ProductImageCarousel
import com.allelin.pdp.viewmodels.ProductNutritionIngredientsItemViewModel
import com.allelin.pdp.viewmodels.ProductReturnPolicyViewModel
import com.allelin.pdp.viewmodels.ProductSpecificationViewModel
import com.allelin.pdp.viewmodels.ProductSummaryItemViewModel
import com.allelin.pdp.viewmodels.RecommendedProductCarouselV2ViewModel
import com.allelin.pdp.viewmodels.RecommendedProductCarouselViewModel

class PDPAdapter(private var view: BaseViewController) : RecyclerView.Adapter<PDPItemViewHolder<*>>() {

    private var items: MutableList<PDPItemViewModel> = mutableListOf()

    /**
     * The parameter shadows the field, so the field is always reached through this@PDPAdapter in
     * this method.
     */
    fun updateItems(items: List<PDPItemViewModel>) {

        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
                // Items count as the same when they have the same class, so a changed model only
                // changes its row. For example, old [Summary, Description] and new [Summary',
                // Description] give a change at 0, not a remove plus an insert. Two items of one
                // class, such as two separators, are not told apart by this check.
                return items[newPosition].javaClass == this@PDPAdapter.items[oldPosition].javaClass
            }

            override fun getOldListSize(): Int = this@PDPAdapter.items.size

            override fun getNewListSize(): Int = items.size

            override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean =
                items[newPosition] == this@PDPAdapter.items[oldPosition]
        })

        // calculateDiff has already read the old list synchronously, so it is only safe to clear
        // it now; the new contents must be in place before dispatch, because the notify calls can
        // trigger binds that read items.
        this@PDPAdapter.items.clear()
        this@PDPAdapter.items.addAll(items)
        diff.dispatchUpdatesTo(this)
    }

    /**
     * Replaces the first item of the same type as [updatedItem], if there is one.
     */
    fun refreshItem(updatedItem: PDPItemViewModel) {
        // Returns without a change when the list is empty or no item has the same class
        // (indexOfFirst gives -1). Only the first match is replaced: in [Summary, Separator,
        // Separator], a new separator replaces index 1 only.
        val itemPosition = items.takeIf { it.isNotEmpty() }
            ?.indexOfFirst { it.javaClass == updatedItem.javaClass }
            ?.takeIf { it >= 0 } ?: return
        items[itemPosition] = updatedItem
        notifyItemChanged(itemPosition)
    }

    /**
     * With no else branch, this when compiles only while its branches cover every type that items
     * can hold, so a new model type needs a branch here.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is ProductSummaryItemViewModel -> ProductSummaryViewHolder.layoutId
        is ProductDescriptionItemViewModel -> ProductDescriptionViewHolder.layoutId
        is ProductNutritionIngredientsItemViewModel -> ProductNutritionIngredientsViewHolder.layoutId
        is ProductImageCarousel -> ProductImageCarouselViewHolder.layoutId
        is RecommendedProductCarouselViewModel -> RecommendedProductsCarouselViewHolder.layoutId
        is ProductDeliveryDetailsViewModel -> ProductDeliveryDetailsViewHolder.layoutId
        is ProductReturnPolicyViewModel -> ProductReturnPolicyViewHolder.layoutId
        is ProductSpecificationViewModel -> ProductSpecificationViewHolder.layoutId
        is RecommendedProductCarouselV2ViewModel -> RecommendedProductsCarouselV2ViewHolder.layoutId
        is ItemSeparatorViewModel-> R.layout.view_holder_item_separator
    }

    /**
     * Any viewType that getItemViewType does not produce ends in the exception below.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PDPItemViewHolder<*> = when (viewType) {
        ProductSummaryViewHolder.layoutId -> ProductSummaryViewHolder.instance(parent)
        ProductDescriptionViewHolder.layoutId -> ProductDescriptionViewHolder.instance(parent)
        ProductNutritionIngredientsViewHolder.layoutId -> ProductNutritionIngredientsViewHolder.instance(parent)
        ProductImageCarouselViewHolder.layoutId -> ProductImageCarouselViewHolder.instance(parent)
        RecommendedProductsCarouselViewHolder.layoutId -> RecommendedProductsCarouselViewHolder.instance(parent)
        ProductDeliveryDetailsViewHolder.layoutId -> ProductDeliveryDetailsViewHolder.instance(parent)
        ProductReturnPolicyViewHolder.layoutId -> ProductReturnPolicyViewHolder.instance(parent)
        ProductSpecificationViewHolder.layoutId -> ProductSpecificationViewHolder.instance(parent)
        RecommendedProductsCarouselV2ViewHolder.layoutId-> RecommendedProductsCarouselV2ViewHolder.instance(parent)
        R.layout.view_holder_item_separator-> ItemSeparatorViewHolder.instance(parent)
        else -> throw IndexOutOfBoundsException("item type not supported")
    }

    /**
     * The casts hold because the holder was created from the viewType of the same position. Only
     * the recommended carousel receives the controller passed to the constructor. A holder matched
     * by no branch is left unbound.
     */
    override fun onBindViewHolder(holder: PDPItemViewHolder<*>, position: Int) = when (holder) {
        is ProductSummaryViewHolder -> holder.bind(items[position] as ProductSummaryItemViewModel)
        is ProductDescriptionViewHolder -> holder.bind(items[position] as ProductDescriptionItemViewModel)
        is ProductNutritionIngredientsViewHolder -> holder.bind(items[position] as ProductNutritionIngredientsItemViewModel)
        is ProductImageCarouselViewHolder -> holder.bind(items[position] as ProductImageCarousel)
        is RecommendedProductsCarouselViewHolder -> holder.bind(items[position] as RecommendedProductCarouselViewModel,view)
        is ProductDeliveryDetailsViewHolder -> holder.bind(items[position] as ProductDeliveryDetailsViewModel)
        is ProductReturnPolicyViewHolder -> holder.bind(items[position] as ProductReturnPolicyViewModel)
        is ProductSpecificationViewHolder -> holder.bind(items[position] as ProductSpecificationViewModel)
        is RecommendedProductsCarouselV2ViewHolder -> holder.bind(items[position] as RecommendedProductCarouselV2ViewModel)
        is ItemSeparatorViewHolder-> holder.bind(items[position] as ItemSeparatorViewModel)
        else -> {
            //nothing
        }
    }

    override fun getItemCount(): Int = items.size
}
