/*
 * Feeds a list of Specification items to a RecyclerView. updateItems replaces the list and redraws
 * every row, onCreateViewHolder inflates the row layout and wraps it in the controller's inner
 * holder, and onBindViewHolder passes the item at that position to the holder's bind.
 */
package com.allelin.pcx.pdp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allelin.cnc.R
import com.allelin.pdp.viewmodels.Specification

class ProductSpecificationsAdapter(
    private val productSpecificationsViewController: ProductSpecificationsViewController
) : RecyclerView.Adapter<ProductSpecificationsViewController.ProductSpecificationViewHolder>() {

    private var items: List<Specification> = emptyList()

    /**
     * The reference is stored without copying or diffing, so every row rebinds, and later changes
     * to the same list appear only after another notify.
     */
    fun updateItems(items: List<Specification>) {
        this.items = items
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductSpecificationsViewController.ProductSpecificationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.holder_product_specifications, parent, false)

        return productSpecificationsViewController.ProductSpecificationViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ProductSpecificationsViewController.ProductSpecificationViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
