/*
 * RecyclerView adapter that lists the children of one navigation node as category cards and relays
 * card taps through a subject. updateItems replaces the whole list and triggers a full rebind.
 * Each bound card holder receives the shared subject, and listeners subscribe through
 * getNodeClickedObservable, which hides the subject so they cannot push events into it.
 */
package com.allelin.pcxbrowse.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allelin.pcxbrowse.R
import com.allelin.pcxbrowse.viewholder.L1CategoryCardViewHolder
import com.allelin.pcxbrowse.viewholder.L1CategoryViewHolder
import com.allelin.pcxbrowse.viewmodel.INavigationNode
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class L1CategoryAdapter() : RecyclerView.Adapter<L1CategoryViewHolder<*>>() {
  var nodeClickedSubject: PublishSubject<INavigationNode>
  private var items: List<INavigationNode> = emptyList()

  init {
    this.nodeClickedSubject = PublishSubject.create<INavigationNode>()
  }

  fun updateItems(node: INavigationNode) {
    // toList makes a new list, so later changes to the node's children are not shown until the
    // next update.
    this.items = node.iChildren.toList()
    this.notifyDataSetChanged()
  }

  fun getNodeClickedObservable(): Observable<INavigationNode> {
    return this.nodeClickedSubject.hide()
  }

  public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): L1CategoryViewHolder<*> {
    val viewHolder: L1CategoryViewHolder<*>
    // Both branches inflate the same layout and build the same holder, so every view type yields a
    // card holder.
    if (viewType == R.layout.adapter_browse) {
      val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.adapter_browse, parent, false)
      viewHolder = L1CategoryCardViewHolder(itemView)
    } else {
      val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.adapter_browse, parent, false)
      viewHolder = L1CategoryCardViewHolder(itemView)
    }
    return viewHolder
  }

  public override fun onBindViewHolder(holder: L1CategoryViewHolder<*>, position: Int) {
    // Holders of any other subclass are left unbound.
    if (holder is L1CategoryCardViewHolder) {
      holder.bind(this.items[position], holder.itemView.context, this.nodeClickedSubject)
    }
  }

  public override fun getItemCount(): Int {
    return this.items.size
  }
}
