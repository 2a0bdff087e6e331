package com.allelin.productdescription.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allelin.pdp.R
import com.allelin.productdescription.viewholders.ItemViewHolder
import com.allelin.productdescription.viewholders.ProductDescriptionItemViewHolder
import com.allelin.productdescription.viewholders.ProductDetailViewHolder
import com.allelin.productdescription.viewholders.ProductHeaderViewHolder
import com.allelin.productdescription.viewholders.ProductNumberViewHolder
import com.allelin.productdescription.viewholders.ProductOriginViewHolder
import com.allelin.productdescription.viewmodels.HeaderModel
import com.allelin.productdescription.viewmodels.ItemModel
import com.allelin.productdescription.viewmodels.ProductDescriptionItemViewModel
import com.allelin.productdescription.viewmodels.ProductDescriptionModel
import com.allelin.productdescription.viewmodels.ProductNumberModel
import com.allelin.productdescription.viewmodels.ProductOriginModel

/**
 * Each row gets its own view type, so RecyclerView never reuses a holder across positions and
 * every holder matches the model it was created for.
 */
class ProductDescriptionAdapter : RecyclerView.Adapter<ProductDescriptionItemViewHolder<*>>() {

    private var items: List<ProductDescriptionItemViewModel> = listOf()

    /**
     * Replaces the whole list; there is no diffing, so every row is rebound and, because types are
     * positions, holders for changed positions are recreated.
     */
    fun updateItems(items: List<ProductDescriptionItemViewModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductDescriptionItemViewHolder<*> {

        val inflater = LayoutInflater.from(parent.context)
        // viewType is the position, so the model at that index chooses the holder class; the when
        // has no else, so every subclass of the model type must be listed here.
        return when (items[viewType]) {
            is ProductDescriptionModel -> {
                ProductDetailViewHolder(
                    inflater.inflate(
                        R.layout.view_holder_product_description,
                        parent,
                        false
                    )
                )
            }
            is ProductNumberModel -> {
                ProductNumberViewHolder(
                    inflater.inflate(
                        R.layout.view_holder_product_number,
                        parent,
                        false
                    )
                )
            }
            is HeaderModel -> {
                ProductHeaderViewHolder(
                    inflater.inflate(
                        R.layout.view_holder_product_header,
                        parent,
                        false
                    )
                )
            }
            is ProductOriginModel -> {
                ProductOriginViewHolder(
                    inflater.inflate(
                        R.layout.view_holder_product_origin,
                        parent,
                        false
                    )
                )
            }
            is ItemModel -> {
                ItemViewHolder(
                    inflater.inflate(
                        R.layout.view_holder_product_item,
                        parent,
                        false
                    )
                )
            }

        }
    }

    /**
     * The cast relies on the holder having been created for this same position; if the list
     * changes type at a position without a matching view type, the cast throws.
     */
    override fun onBindViewHolder(holder: ProductDescriptionItemViewHolder<*>, position: Int) {
        when (holder) {
            is ProductDetailViewHolder -> {
                holder.bind(items[position] as ProductDescriptionModel)
            }
            is ProductNumberViewHolder -> {
                holder.bind(items[position] as ProductNumberModel)

            }
            is ProductHeaderViewHolder -> {
                holder.bind(items[position] as HeaderModel)
            }
            is ProductOriginViewHolder -> {
                holder.bind(items[position] as ProductOriginModel)
            }
            is ItemViewHolder -> {
                holder.bind(items[position] as ItemModel)
            }
        }
    }

    /**
     * An empty list yields zero rows, so onCreateViewHolder never indexes into it.
     */
    override fun getItemCount(): Int = items.size

    // The position doubles as view type so onCreateViewHolder can look up the model
    override fun getItemViewType(position: Int) = position
}
