/*
 * Declares the bind contract that every product description row holder implements; T is
 * contravariant because it appears only as the bind parameter.
 */
package com.allelin.productdescription.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.allelin.productdescription.viewmodels.ProductDescriptionItemViewModel

abstract class ProductDescriptionItemViewHolder<in T : ProductDescriptionItemViewModel>(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    abstract fun bind(viewModel: T)
}
