/*
 * Backs a RecyclerView of pickup restriction rows of several PickupRestrictionsItemViewModel
 * subtypes. A caller hands over a full list through updateItems. getItemViewType turns each row
 * into a kind number, onCreateViewHolder turns that number back into a layout and holder, and
 * onBindViewHolder fills title and product holders from their row. Header and sub-header holders
 * get no binding beyond inflation. Taps on the continue and cancel buttons are pushed into two
 * subjects that callers observe as Observables.
 */
package com.allelin.checkoutui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.allelin.checkoutui.R
import com.allelin.checkoutui.viewholder.PickupRestrictionsCancelButtonViewHolder
import com.allelin.checkoutui.viewholder.PickupRestrictionsContinueButtonViewHolder
import com.allelin.checkoutui.viewholder.PickupRestrictionsHeaderViewHolder
import com.allelin.checkoutui.viewholder.PickupRestrictionsProductTitleViewHolder
import com.allelin.checkoutui.viewholder.PickupRestrictionsProductViewHolder
import com.allelin.checkoutui.viewholder.PickupRestrictionsSubHeaderViewHolder
import com.allelin.checkoutui.viewmodel.PickupRestrictionsCancelButtonViewModel
import com.allelin.checkoutui.viewmodel.PickupRestrictionsContinueButtonViewModel
import com.allelin.checkoutui.viewmodel.PickupRestrictionsHeaderViewModel
import com.allelin.checkoutui.viewmodel.PickupRestrictionsItemViewModel
import com.allelin.checkoutui.viewmodel.PickupRestrictionsProductTitleViewModel
import com.allelin.checkoutui.viewmodel.PickupRestrictionsProductViewModel
import com.allelin.checkoutui.viewmodel.PickupRestrictionsSubHeaderViewModel

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Shows a mixed list of restriction rows and reports continue and cancel taps as streams. View
 * types follow the row kind, so holders are shared only between rows of the same kind.
 */
class PickupRestrictionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so getItemCount is zero until updateItems runs. onCreateViewHolder searches
     * this list, so it must hold the rows the RecyclerView is laying out.
     */
    private var items: List<PickupRestrictionsItemViewModel> = emptyList()

    /**
     * A PublishSubject hands each tap only to observers subscribed at that moment, so taps made
     * before a subscription are not replayed.
     */
    private val continueButtonClickedSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Exposed as a plain Observable so outside code can subscribe but cannot emit.
     */
    val continueButtonClicked: Observable<Unit> get() = continueButtonClickedSubject

    private val cancelButtonClickedSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Works the same way as the continue stream, but is fed by the cancel button holder.
     */
    val cancelButtonClicked: Observable<Unit> get() = cancelButtonClickedSubject

    fun updateItems(
        items: List<PickupRestrictionsItemViewModel>
    ) {
        // The list is stored as given and replaces the previous one as a whole.
        this.items = items
        // Any change here means every visible row is rebound, since no item-level change
        // information is given.
        notifyDataSetChanged()
    }

    /**
     * Example: for rows [title, product, product, continue], view type 3 matches the product at
     * index 1 first, so the product layout is inflated. If no row has the requested kind, first
     * throws NoSuchElementException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // viewType is the row kind from getItemViewType, so the first item of that kind picks the
        // layout. The when has no else branch, so it must cover every
        // PickupRestrictionsItemViewModel subtype to compile.
        return when (items.first { viewTypeOf(it) == viewType }) {
            is PickupRestrictionsProductTitleViewModel -> {
                // Passing false for attachToRoot lets the RecyclerView add the view itself, while
                // parent still supplies the layout params.
                val view = inflater.inflate(R.layout.view_holder_pickup_restrictions_title, parent, false)
                PickupRestrictionsProductTitleViewHolder(view)
            }
            is PickupRestrictionsHeaderViewModel -> {
                val view = inflater.inflate(R.layout.view_holder_pickup_restriction_header, parent, false)
                PickupRestrictionsHeaderViewHolder(view)
            }
            is PickupRestrictionsSubHeaderViewModel -> {
                val view = inflater.inflate(R.layout.view_holder_pickup_restriction_sub_header, parent, false)
                PickupRestrictionsSubHeaderViewHolder(view)
            }
            is PickupRestrictionsProductViewModel -> {
                val view = inflater.inflate(R.layout.view_holder_pickup_restrictions_product, parent, false)
                PickupRestrictionsProductViewHolder(view)
            }
            is PickupRestrictionsContinueButtonViewModel -> {
                val view = inflater.inflate(R.layout.view_holder_pickup_restriction_continue_button, parent, false)
                PickupRestrictionsContinueButtonViewHolder(view)
            }
            is PickupRestrictionsCancelButtonViewModel -> {
                val view = inflater.inflate(R.layout.view_holder_pickup_restriction_cancel_button, parent, false)
                PickupRestrictionsCancelButtonViewHolder(view)
            }
        }
    }

    /**
     * Dispatches on the holder class. The cast of items[position] holds because the holder was
     * created for the same view type as that position. Button rows set their click listener on
     * every bind, which replaces the previous one, so a recycled button emits once per tap.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PickupRestrictionsProductTitleViewHolder -> holder.update(items[position] as PickupRestrictionsProductTitleViewModel)
            is PickupRestrictionsProductViewHolder -> holder.update(items[position] as PickupRestrictionsProductViewModel)
            is PickupRestrictionsContinueButtonViewHolder -> holder.button.setOnClickListener {
                // Emits Unit because the event carries no data, only that a tap happened.
                continueButtonClickedSubject.onNext(Unit)
            }
            is PickupRestrictionsCancelButtonViewHolder -> holder.button.setOnClickListener {
                cancelButtonClickedSubject.onNext(Unit)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    // The row kind is the view type so a pooled holder is only reused for an item of its kind.
    override fun getItemViewType(position: Int): Int = viewTypeOf(items[position])

    /**
     * Gives each subtype a fixed number from 0 to 5. getItemViewType and onCreateViewHolder both
     * use this function, so the numbers agree. The when has no else, so a new subtype will not
     * compile until it gets a number.
     */
    private fun viewTypeOf(item: PickupRestrictionsItemViewModel): Int = when (item) {
        is PickupRestrictionsProductTitleViewModel -> 0
        is PickupRestrictionsHeaderViewModel -> 1
        is PickupRestrictionsSubHeaderViewModel -> 2
        is PickupRestrictionsProductViewModel -> 3
        is PickupRestrictionsContinueButtonViewModel -> 4
        is PickupRestrictionsCancelButtonViewModel -> 5
    }
}
