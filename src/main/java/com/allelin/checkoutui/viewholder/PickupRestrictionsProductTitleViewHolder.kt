/*
 * Shows one title row of the pickup restrictions list. update copies the model's title into a text
 * view that is found once at construction.
 */
package com.allelin.checkoutui.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allelin.checkoutui.R
import com.allelin.checkoutui.viewmodel.PickupRestrictionsProductTitleViewModel
import com.allelin.pcxcore.ext.bind

internal class PickupRestrictionsProductTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val title: TextView = bind(R.id.title)

    fun update(viewModel: PickupRestrictionsProductTitleViewModel) {
        title.text = viewModel.title
    }
}
