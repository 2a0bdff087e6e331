package com.allelin.pcxdeals.viewholder

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.subjects.PublishSubject

/**
 * L1DealsViewHolder should be extended by any deal card or tile. This class needs a [bind] function used to bind a [T] to the ui.
 */
abstract class L1DealsViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Any deal card or tile should implement this function.
     * It will be called in order to bind data to the items views.
     *
     * PublishSubject is intended to be used by all [L1DealsViewHolder] to pass click events occurring with the items, to applications.
     * PublishSubject will notify the implementing view
     */
    abstract fun bind (deal: T, context: Context, subject: PublishSubject<T>)
}
