/*
 * Shows a list of deal tiles in a RecyclerView and exposes a stream of tiles as an Rx observable.
 * updateItems replaces the list with a copy and redraws every row. Each bind hands the card holder
 * its tile, the context and the shared subject, and outside code subscribes through the hidden
 * observable.
 */
package com.allelin.pcxdeals.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allelin.pcxdeals.R
import com.allelin.pcxdeals.viewholder.L1DealsCardViewHolder
import com.allelin.pcxdeals.viewholder.L1DealsViewHolder
import com.allelin.pcxdeals.viewmodel.DealTile
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal class L1DealsAdapter: RecyclerView.Adapter<L1DealsViewHolder<*>>() {
    private var items:List<DealTile> = emptyList()
    var dealTileClickedSubject: PublishSubject<DealTile> = PublishSubject.create<DealTile>()

    fun updateItems(deals: java.util.ArrayList<DealTile>) {
        // Copying keeps later changes to the caller's list from altering what the adapter shows.
        items = java.util.ArrayList(deals)
        notifyDataSetChanged()
    }

    /**
     * hide() lets subscribers observe the stream without pushing items into the subject.
     */
    val dealTileClickedObservable: Observable<DealTile>
        get() = dealTileClickedSubject.hide()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): L1DealsViewHolder<*> {
        return if (viewType == R.layout.adapter_deal) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.adapter_deal, parent, false)
            L1DealsCardViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.adapter_deal, parent, false)
            L1DealsCardViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: L1DealsViewHolder<*>, position: Int) {
        if (holder is L1DealsCardViewHolder) {
            holder.bind(
                items[position],
                holder.itemView.context,
                dealTileClickedSubject
            )
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }


}
