/*
 * Shows the checkout screen as one RecyclerView of section view models, each drawn by its own view
 * holder, and reports user actions from those sections as Rx streams. updateItems diffs the new
 * section list against the held one and dispatches granular changes. getItemViewType turns each
 * view model's class into a layout id, which onCreateViewHolder turns back into a holder.
 * onBindViewHolder binds the holder and wires its widgets to the three subjects that back
 * promoCodeSubmitted, promoCodeRemoved and shippingOptionSelected. showPromoCodeError changes a
 * held payment view model in place and redraws that row.
 */
package com.allelin.checkoutui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.allelin.checkoutui.PromoCodeCarousel
import com.allelin.checkoutui.R
import com.allelin.checkoutui.ShippingOptionsCarousel
import com.allelin.checkoutui.viewholder.CheckoutViewHolder
import com.allelin.checkoutui.viewholder.DeliveryDetailsViewHolder
import com.allelin.checkoutui.viewholder.GroceryDetailsViewHolder
import com.allelin.checkoutui.viewholder.OrderSummaryViewHolder
import com.allelin.checkoutui.viewholder.PCODetailsViewHolder
import com.allelin.checkoutui.viewholder.PaymentDetailsViewHolder
import com.allelin.checkoutui.viewmodel.CheckoutItemViewModel
import com.allelin.checkoutui.viewmodel.DeliveryDetailsViewModel
import com.allelin.checkoutui.viewmodel.GroceryDetailsViewModel
import com.allelin.checkoutui.viewmodel.OrderDetailsViewModel
import com.allelin.checkoutui.viewmodel.PCODetailsViewModel
import com.allelin.checkoutui.viewmodel.PaymentDetailsViewModel
import com.allelin.checkoutui.viewmodel.ShippingOption
import com.allelin.onlinecart.ShippingCarrierOptionType

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class CheckoutAdapter : RecyclerView.Adapter<CheckoutViewHolder<*>>() {

    /**
     * The list the adapter currently shows; it is replaced only by updateItems.
     */
    private var items: List<CheckoutItemViewModel> = emptyList()

    fun updateItems(newItems: List<CheckoutItemViewModel>) {
        // Both lists are read inside the callback, so the diff must finish before items is
        // reassigned below.
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = items.size
            override fun getNewListSize(): Int = newItems.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Rows match by runtime class alone, so each section kind counts as one row.
                // Example: old [Grocery, Delivery] and new [Grocery, Payment, Delivery] yields one
                // insertion at position 1.
                return items[oldItemPosition]::class.java == newItems[newItemPosition]::class.java
            }
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // DiffUtil calls this only for pairs that areItemsTheSame matched, so both items
                // share a class and the cast of the old item cannot fail. Grocery sections use
                // quasiEquals; every other section uses equals.
                return when(newItems[newItemPosition]) {
                    is GroceryDetailsViewModel -> {
                        (newItems[newItemPosition] as GroceryDetailsViewModel)
                            .quasiEquals((items[oldItemPosition] as GroceryDetailsViewModel))
                    } else -> items[oldItemPosition] == newItems[newItemPosition]
                }
            }
        })
        // Assigned before dispatching, because the notify calls may rebind rows at once and
        // getItemViewType and onBindViewHolder must read the new list.
        items = newItems
        result.dispatchUpdatesTo(this)
    }

    /**
     * The layout resource id doubles as the view type. There is no else branch, so this compiles
     * only while these five classes cover every kind of CheckoutItemViewModel.
     */
    override fun getItemViewType(position: Int): Int = when(items[position]) {
        is GroceryDetailsViewModel -> R.layout.adapter_grocery_details
        is DeliveryDetailsViewModel -> R.layout.adapter_delivery_details
        is PaymentDetailsViewModel -> R.layout.adapter_payment_details
        is OrderDetailsViewModel -> R.layout.adapter_order_summary
        is PCODetailsViewModel -> R.layout.view_holder_pc_optimum
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckoutViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        // Reverses getItemViewType; any unlisted type, including the order summary layout, falls
        // through to the order summary holder.
        return when (viewType) {
            R.layout.adapter_grocery_details -> GroceryDetailsViewHolder(
                inflater.inflate(
                    R.layout.adapter_grocery_details,
                    parent,
                    false
                )
            )
            R.layout.adapter_delivery_details -> DeliveryDetailsViewHolder(
                inflater.inflate(
                    R.layout.adapter_delivery_details,
                    parent,
                    false
                )
            )
            R.layout.adapter_payment_details -> PaymentDetailsViewHolder(
                inflater.inflate(
                    R.layout.adapter_payment_details,
                    parent,
                    false
                )
            )
            R.layout.view_holder_pc_optimum -> PCODetailsViewHolder(
                inflater.inflate(
                    R.layout.view_holder_pc_optimum,
                    parent,
                    false
                )
            )
            else -> OrderSummaryViewHolder(
                inflater.inflate(
                    R.layout.adapter_order_summary,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Each holder type is paired with the view model class that getItemViewType mapped to its
     * layout, which keeps the casts below consistent.
     */
    override fun onBindViewHolder(holder: CheckoutViewHolder<*>, position: Int) {
        when(holder) {
            is GroceryDetailsViewHolder -> {
                holder.bind(items[position] as GroceryDetailsViewModel)
            }
            is DeliveryDetailsViewHolder -> {
                holder.bind(items[position] as DeliveryDetailsViewModel)
                // Registered on every bind, so a recycled holder is wired to this adapter's
                // subject again.
                holder.shippingCarousel.setShippingOptionListener(object : ShippingOptionsCarousel.IShippingOptionListener {
                    override fun onShippingOptionSelected(shippingOption: ShippingOption) {
                        // The carousel's selection is updated before the choice is published.
                        holder.shippingCarousel.onSelectShippingOption(shippingOption.shippingCarrierOption)
                        shippingOptionSelectedSubject.onNext(shippingOption.shippingCarrierOption)
                    }
                })
            }
            is PaymentDetailsViewHolder -> {
                holder.bind(items[position] as PaymentDetailsViewModel)
                holder.promoCodeInputView.setSubmitClickedListener(View.OnClickListener {
                    // A null input text is published as an empty string, then the field is cleared
                    // for the next code.
                    promoCodeSubmittedSubject.onNext(holder.promoCodeInputView.text ?: "")
                    holder.promoCodeInputView.text = ""
                })
                // Assigning the property replaces any listener left from an earlier bind of this
                // holder.
                holder.promoCodeCarousel.promoCodeListener = (object : PromoCodeCarousel.IPromoCodeListener{
                    override fun onPromoCodeRemoved(promo: String) {
                        promoCodeRemovedSubject.onNext(promo)
                    }
                })
            }
            is OrderSummaryViewHolder -> {
                holder.bind(items[position] as OrderDetailsViewModel)
            }
            is PCODetailsViewHolder -> {
                holder.bind(items[position] as PCODetailsViewModel)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * These subjects are private so only this adapter can emit; callers subscribe through the
     * Observable views. A PublishSubject delivers only events emitted after a subscriber joins.
     */
    private val promoCodeSubmittedSubject: PublishSubject<String> = PublishSubject.create()
    val promoCodeSubmitted: Observable<String> = promoCodeSubmittedSubject

    private val promoCodeRemovedSubject: PublishSubject<String> = PublishSubject.create()
    val promoCodeRemoved: Observable<String> = promoCodeRemovedSubject

    private val shippingOptionSelectedSubject: PublishSubject<ShippingCarrierOptionType> = PublishSubject.create()
    val shippingOptionSelected: Observable<ShippingCarrierOptionType> = shippingOptionSelectedSubject

    /**
     * Mutates each held PaymentDetailsViewModel rather than building a new list, then notifies its
     * position so the row rebinds and shows the error text.
     */
    fun showPromoCodeError() {
        items.forEach { item ->
            if (item is PaymentDetailsViewModel) {
                val index = items.indexOf(item)
                item.promoError = R.string.error_api_voucher_exception
                notifyItemChanged(index)
            }
        }
    }

}
