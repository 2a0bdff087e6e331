/*
 * Base RecyclerView holder for PDP rows, typed by the view model each subclass binds.
 */
package com.allelin.pdp.viewHolders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.allelin.pdp.viewmodels.PDPItemViewModel

abstract class PDPItemViewHolder<T: PDPItemViewModel>(itemView: View): RecyclerView.ViewHolder(itemView){
	abstract fun bind(viewModel: T)
}
