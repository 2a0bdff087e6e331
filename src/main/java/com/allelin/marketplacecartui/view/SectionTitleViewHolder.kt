/*
 * Binds a section title row in a RecyclerView. update resolves the title through its accessor with
 * the item view's context, and falls back to an empty string when the model or accessor is null.
 */
package com.allelin.marketplacecartui.view

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.allelin.marketplacecartui.R
import com.allelin.marketplacecartui.viewmodel.CartRowType
import com.allelin.pcxcore.ext.bind

class SectionTitleViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    private val title = bind<TextView>(R.id.section_title)
    fun update(dataModel: CartRowType.SectionTitle?) {
        title.text = dataModel?.titleAccessor?.get(itemView.context) ?: ""
    }
}
