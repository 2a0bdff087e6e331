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
 * Each model class gets its own view type, so RecyclerView only reuses a holder for rows of the
 * same model class and every holder matches the model it is bound to.
 */
class ProductDescriptionAdapter : RecyclerView.Adapter<ProductDescriptionItemViewHolder<*>>() {

    private var items: List<ProductDescriptionItemViewModel> = listOf()

    /**
     * Replaces the whole list; there is no diffing, so every row is rebound and, because types
     * follow the model class, a position whose class changed gets a matching holder.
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
        // viewType identifies the model class, so a model of that class chooses the holder class;
        // the when has no else, so every subclass of the model type must be listed here.
        return when (items.first { it.javaClass.name.hashCode() == viewType }) {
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
     * The cast relies on the holder having been created for the same model class, which the
     * class-based view type guarantees.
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

    // The model class determines the view type so onCreateViewHolder can look up a matching model
    override fun getItemViewType(position: Int) = items[position].javaClass.name.hashCode()
}
