/*
 * Binds a section subtitle row in a RecyclerView. update resolves the subtitle through its
 * accessor using the item view's context, and shows an empty string when the model or accessor is
 * null.
 */
package com.allelin.marketplacecartui.view

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.allelin.marketplacecartui.R
import com.allelin.marketplacecartui.viewmodel.CartRowType
import com.allelin.pcxcore.ext.bind

class SectionSubTitleViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    private val subTitle = bind<TextView>(R.id.section_sub_title)
    fun update(dataModel: CartRowType.SectionSubTitle?) {
        subTitle.text = dataModel?.subTitleAccessor?.get(itemView.context) ?: ""
    }
}
