/*
 * Shows a horizontal row of NavigationNode tiles. Each tile is inflated from the category tile
 * layout and bound by PlpCarouselCardViewHolder. updateItems swaps in a new list and redraws every
 * row, and taps from every holder go into one shared subject that itemClicked exposes.
 */
package com.allelin.cnc.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allelin.cnc.R
import com.allelin.cnc.viewholders.PlpCarouselCardViewHolder
import com.allelin.cnc.viewinterfaces.CategoryPlpViewHolder
import com.allelin.common.db.entity.NavigationNode
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class CategoryPlpCarouselAdapter : RecyclerView.Adapter<CategoryPlpViewHolder<*>>() {
    private var items: List<NavigationNode> = listOf()
    /**
     * The same subject is handed to every bound holder, so taps on all tiles arrive on a single
     * stream.
     */
    private var itemClickedSubject: PublishSubject<NavigationNode> = PublishSubject.create()

    fun updateItems(items: List<NavigationNode>) {
        this.items = items
        this.notifyDataSetChanged()
    }

    /**
     * hide() lets callers subscribe without being able to push their own items into the stream.
     */
    val itemClicked: Observable<NavigationNode>
        get() = itemClickedSubject.hide()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryPlpViewHolder<*> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_plp_category_tile, parent, false)

        return PlpCarouselCardViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryPlpViewHolder<*>, position: Int) {
        if (holder is PlpCarouselCardViewHolder) {
            holder.bind(items[position], itemClickedSubject)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
