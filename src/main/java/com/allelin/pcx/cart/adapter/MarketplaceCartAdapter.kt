/*
 * Shows cart rows in a RecyclerView, choosing one layout per row subclass and binding each holder
 * to the row at its position. updateItems diffs the new list against the current one, swaps it in
 * and sends the changes to the view. Every entry-row holder that gets created is appended to a
 * subject. Four click streams merge the clicks of all those holders, look up the row at each
 * holder's current position and emit that row's backingEntryID. Rows should change only through
 * updateItems, so that items and the positions the view was told about stay in step.
 */
package com.allelin.pcx.cart.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.allelin.cnc.R
import com.allelin.marketplacecartui.view.AdditionalFeeViewHolder
import com.allelin.marketplacecartui.view.EntryItemViewHolder
import com.allelin.marketplacecartui.view.ItemsQuantityViewHolder
import com.allelin.marketplacecartui.view.LocationViewHolder
import com.allelin.marketplacecartui.view.SectionSubTitleViewHolder
import com.allelin.marketplacecartui.view.SectionTitleViewHolder
import com.allelin.marketplacecartui.view.SpacerViewHolder
import com.allelin.marketplacecartui.viewmodel.CartRowType
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class MarketplaceCartAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * Lists every EntryItemViewHolder this adapter has created; the code here only appends to it.
	 * Each new list makes the switchMap in the click streams resubscribe to all listed holders.
	 */
	private val entriesSubject = BehaviorSubject.createDefault<List<EntryItemViewHolder>>(emptyList())

    /**
     * Maps a holder's click to the row now at its adapterPosition, so a recycled holder reports
     * the entry it currently shows. A click after the holder has lost its position (NO_POSITION,
     * -1), or while its position is past the end of items, is dropped.
     */
    val removeClicked: Observable<String> = entriesSubject
            .switchMap { Observable.fromIterable(it).flatMap { vh -> vh.removeClicked.filter { vh.adapterPosition in items.indices }.map { items[vh.adapterPosition] as CartRowType.EntryItem<*> } } }
            .map { it.item.backingEntryID }

    /**
     * Works like removeClicked, resolving the click through the holder's current position, but for
     * the instructions control.
     */
    val instructionsClicked: Observable<String> = entriesSubject
            .switchMap { Observable.fromIterable(it).flatMap { vh -> vh.instructionsClicked.filter { vh.adapterPosition in items.indices }.map { items[vh.adapterPosition] as CartRowType.EntryItem<*> } } }
            .map { it.item.backingEntryID }

    val favouritesClicked: Observable<String> = entriesSubject
            .switchMap { Observable.fromIterable(it).flatMap { vh -> vh.favouritesClicked.filter { vh.adapterPosition in items.indices }.map { items[vh.adapterPosition] as CartRowType.EntryItem<*> } } }
            .map { it.item.backingEntryID }

	val itemClicked: Observable<String> = entriesSubject
            .switchMap { Observable.fromIterable(it).flatMap { vh -> vh.itemClicked.filter { vh.adapterPosition in items.indices }.map { items[vh.adapterPosition] as CartRowType.EntryItem<*> } } }
            .map { it.item.backingEntryID }

	override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
		super.onAttachedToRecyclerView(recyclerView)
		// Each attach adds one more listener, so attaching to a second RecyclerView gives that
		// view its own listener.
		recyclerView.addOnScrollListener(MarketplaceCartScrollListener())
	}

	// MARK: Data
	internal var items: List<CartRowType> = emptyList()

	/**
	 * Inside the callback, the parameter `items` shadows the property, so the old list is reached
	 * through this@MarketplaceCartAdapter. For example, going from [SectionTitle, EntryItem] to
	 * [SectionTitle, Spacer, EntryItem] gives one insertion at position 1.
	 */
	fun updateItems(items: List<CartRowType>) {
		val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
			override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
				// Rows count as the same when their classes match. A changed entry of the same
				// subclass is therefore reported as a content change and rebound in place, not
				// removed and inserted.
				return this@MarketplaceCartAdapter.items[oldItemPosition].javaClass == items[newItemPosition].javaClass
			}

			override fun getOldListSize(): Int {
				return this@MarketplaceCartAdapter.items.size
			}

			override fun getNewListSize(): Int {
				return items.size
			}

			override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
				return this@MarketplaceCartAdapter.items[oldItemPosition] == items[newItemPosition]
			}
		})

		// The property must hold the new list before dispatchUpdatesTo, because the notifications
		// it sends can make the view call getItemCount and onBindViewHolder against items.
		this.items = items
		diff.dispatchUpdatesTo(this)
	}

	// MARK: Adapter
	override fun getItemCount(): Int {
		return items.size
	}

	override fun getItemViewType(position: Int): Int {
		// The layout id also serves as the view type, so onCreateViewHolder can inflate it
		// directly. Delivery and pickup locations share one type and one holder.
		return when (items[position]) {
			is CartRowType.AdditionalFee -> R.layout.view_holder_cart_additional_fee
			is CartRowType.EntryItem<*> -> R.layout.view_holder_cart_item
			is CartRowType.ItemsQuantity -> R.layout.view_holder_cart_quantity
			is CartRowType.DeliveryLocation,
			is CartRowType.PickupLocation -> R.layout.view_holder_cart_location
			is CartRowType.SectionTitle -> R.layout.view_holder_cart_section_title
			is CartRowType.SectionSubTitle -> R.layout.view_holder_cart_section_subtitle
			is CartRowType.Spacer -> R.layout.view_holder_cart_spacer
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val layoutInflater = LayoutInflater.from(parent.context)

		return when (viewType) {
			R.layout.view_holder_cart_additional_fee -> AdditionalFeeViewHolder(layoutInflater.inflate(R.layout.view_holder_cart_additional_fee, parent, false))
			R.layout.view_holder_cart_item -> EntryItemViewHolder(layoutInflater.inflate(R.layout.view_holder_cart_item, parent, false)).apply {
				// Publishing the extended list makes switchMap drop its earlier merged
				// subscription and subscribe again to every holder, including this new one.
				entriesSubject.onNext(entriesSubject.value!! + this)
			}
			R.layout.view_holder_cart_location -> LocationViewHolder(layoutInflater.inflate(R.layout.view_holder_cart_location, parent, false))
			R.layout.view_holder_cart_quantity -> ItemsQuantityViewHolder(layoutInflater.inflate(R.layout.view_holder_cart_quantity, parent, false))
			R.layout.view_holder_cart_section_title -> SectionTitleViewHolder(layoutInflater.inflate(R.layout.view_holder_cart_section_title, parent, false))
			R.layout.view_holder_cart_section_subtitle -> SectionSubTitleViewHolder(layoutInflater.inflate(R.layout.view_holder_cart_section_subtitle, parent, false))
			R.layout.view_holder_cart_spacer -> SpacerViewHolder(layoutInflater.inflate(R.layout.view_holder_cart_spacer, parent, false))
			else -> SpacerViewHolder(layoutInflater.inflate(R.layout.view_holder_cart_spacer, parent, false))
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// If a row's type does not match its holder, the as? casts pass null to update, and the
		// entry and location branches do nothing. Spacer holders are never bound.
		when (holder) {
			is AdditionalFeeViewHolder -> holder.update(items[position] as? CartRowType.AdditionalFee)
			is EntryItemViewHolder -> when (val item = items[position]) {
					is CartRowType.EntryItem.DeliveryItem -> holder.update(item)
					is CartRowType.EntryItem.PickupItem -> holder.update(item)
					else -> {}
				}
			is ItemsQuantityViewHolder -> holder.update(items[position] as? CartRowType.ItemsQuantity)
			is LocationViewHolder -> when (val item = items[position]) {
					is CartRowType.DeliveryLocation -> holder.update(item)
					is CartRowType.PickupLocation -> holder.update(item)
					else -> {}
				}
			is SectionTitleViewHolder -> holder.update(items[position] as? CartRowType.SectionTitle)
			is SectionSubTitleViewHolder -> holder.update(items[position] as? CartRowType.SectionSubTitle)
		}
	}
}
