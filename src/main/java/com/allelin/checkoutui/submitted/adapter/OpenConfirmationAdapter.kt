/*
 * Shows a submitted order's confirmation as a RecyclerView list of mixed item view models. Each
 * item's class picks a layout id. That id doubles as the view type that chooses the view holder,
 * and binding casts the item back to the class that matches the holder. The payment details row
 * reports promo code submissions and removals through two Rx streams that outside code subscribes
 * to. Items arrive only through updateItems, and showPromoCodeError marks payment rows and
 * refreshes them.
 */
package com.allelin.checkoutui.submitted.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.allelin.checkoutui.PromoCodeCarousel
import com.allelin.checkoutui.R
import com.allelin.checkoutui.submitted.viewholder.OpenConfirmationCallUsViewHolder
import com.allelin.checkoutui.submitted.viewholder.OpenConfirmationCancelOrderViewHolder
import com.allelin.checkoutui.submitted.viewholder.OpenConfirmationCourierDetailsViewHolder
import com.allelin.checkoutui.submitted.viewholder.OpenConfirmationPaymentDetailsViewHolder
import com.allelin.checkoutui.submitted.viewholder.OpenConfirmationPickUpDetailsViewHolder
import com.allelin.checkoutui.submitted.viewholder.OpenConfirmationSummaryViewHolder
import com.allelin.checkoutui.submitted.viewholder.OpenConfirmationViewHolder
import com.allelin.checkoutui.submitted.viewmodel.OpenOrderConfirmationCallUsViewModel
import com.allelin.checkoutui.submitted.viewmodel.OpenOrderConfirmationCancelOrderViewModel
import com.allelin.checkoutui.submitted.viewmodel.OpenOrderConfirmationItemViewModel
import com.allelin.checkoutui.submitted.viewmodel.OpenOrderCourierDetailsViewModel
import com.allelin.checkoutui.submitted.viewmodel.OpenOrderDetailsViewModel
import com.allelin.checkoutui.submitted.viewmodel.OpenOrderPaymentDetailsViewModel
import com.allelin.checkoutui.submitted.viewmodel.OpenOrderPickupDetailsViewModel

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class OpenConfirmationAdapter : RecyclerView.Adapter<OpenConfirmationViewHolder<*>>() {
    /**
     * Starts empty, so the list shows no rows until updateItems is called, which swaps in the
     * whole list reference.
     */
    private var items: List<out OpenOrderConfirmationItemViewModel> = emptyList()
    /**
     * A PublishSubject delivers only to current subscribers, so events sent before anyone
     * subscribes are dropped. Outside code sees only the read-only Observable views.
     */
    private val promoCodeSubmittedSubject: PublishSubject<String> = PublishSubject.create()
    val promoCodeSubmitted: Observable<String> = promoCodeSubmittedSubject
    private val promoCodeRemovedSubject: PublishSubject<String> = PublishSubject.create()
    val promoCodeRemoved: Observable<String> = promoCodeRemovedSubject

    fun updateItems(items: List<OpenOrderConfirmationItemViewModel>) {
        this.items = items
        // Every row is rebound because no diff is computed between the old and new lists.
        notifyDataSetChanged()
    }

    /**
     * The layout resource id serves as the view type, so onCreateViewHolder needs a branch for
     * each id returned here. With no else branch, this when compiles only while it covers every
     * item type, so a new item subtype needs a branch here too.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is OpenOrderPickupDetailsViewModel -> R.layout.adapter_confirmation_pickup_details
        is OpenOrderPaymentDetailsViewModel -> R.layout.adapter_open_confirmation_payment_details
        is OpenOrderDetailsViewModel -> R.layout.adapter_open_confirmation_order_summary
        is OpenOrderConfirmationCallUsViewModel -> R.layout.adapter_open_confirmation_call_us
        is OpenOrderConfirmationCancelOrderViewModel -> R.layout.adapter_open_confirmation_cancel_order
        is OpenOrderCourierDetailsViewModel -> R.layout.adapter_confirmation_courier_details
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OpenConfirmationViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        // Maps each view type back to its holder; any id that getItemViewType does not produce
        // reaches the else branch and throws.
        return when (viewType) {
            R.layout.adapter_confirmation_pickup_details -> OpenConfirmationPickUpDetailsViewHolder(
                inflater.inflate(
                    R.layout.adapter_confirmation_pickup_details,
                    parent,
                    false
                )
            )
            R.layout.adapter_open_confirmation_payment_details -> OpenConfirmationPaymentDetailsViewHolder(
                inflater.inflate(
                    R.layout.adapter_open_confirmation_payment_details,
                    parent,
                    false
                )
            )
            R.layout.adapter_confirmation_courier_details -> OpenConfirmationCourierDetailsViewHolder(
                inflater.inflate(R.layout.adapter_confirmation_courier_details, parent, false)
            )
            R.layout.adapter_open_confirmation_order_summary -> OpenConfirmationSummaryViewHolder(
                inflater.inflate(R.layout.adapter_open_confirmation_order_summary, parent, false)
            )
            R.layout.adapter_open_confirmation_call_us -> OpenConfirmationCallUsViewHolder(
                inflater.inflate(R.layout.adapter_open_confirmation_call_us, parent, false)
            )
            R.layout.adapter_open_confirmation_cancel_order -> OpenConfirmationCancelOrderViewHolder(
                inflater.inflate(R.layout.adapter_open_confirmation_cancel_order, parent, false)
            )
            else -> throw IndexOutOfBoundsException("item type not supported")
        }
    }

    /**
     * The casts hold because each holder was created from the view type of the item at the same
     * position; if getItemViewType and this mapping disagree, a ClassCastException is thrown.
     */
    override fun onBindViewHolder(holder: OpenConfirmationViewHolder<*>, position: Int) {
        when (holder) {
            is OpenConfirmationPickUpDetailsViewHolder -> holder.bind(items[position] as OpenOrderPickupDetailsViewModel)
            is OpenConfirmationCourierDetailsViewHolder -> holder.bind(items[position] as OpenOrderCourierDetailsViewModel)
            is OpenConfirmationPaymentDetailsViewHolder -> {
                holder.bind(items[position] as OpenOrderPaymentDetailsViewModel)
                // A new listener is set on every bind. At click time it reads the current input
                // and sends it to subscribers, using an empty string when the text is null, then
                // clears the field.
                holder.promoCodeInputView.setSubmitClickedListener(View.OnClickListener {
                    val promoCode = holder.promoCodeInputView.text
                    promoCodeSubmittedSubject.onNext(promoCode ?: "")
                    holder.promoCodeInputView.text = ""
                })
                // Forwards each promo removed in the carousel, unchanged, to promoCodeRemoved
                // subscribers.
                holder.promoCodeCarousel.promoCodeListener = (object :
                    PromoCodeCarousel.IPromoCodeListener {
                    override fun onPromoCodeRemoved(promo: String) {
                        promoCodeRemovedSubject.onNext(promo)
                    }
                })
            }
            is OpenConfirmationSummaryViewHolder -> holder.bind(items[position] as OpenOrderDetailsViewModel)
            is OpenConfirmationCancelOrderViewHolder -> holder.bind(items[position] as OpenOrderConfirmationCancelOrderViewModel)
            is OpenConfirmationCallUsViewHolder -> holder.bind(items[position] as OpenOrderConfirmationCallUsViewModel)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Sets the voucher error on every payment details item and asks for that row to be rebound.
     * Example: with items [pickup, payment, summary], the payment item gets the error and position
     * 1 is notified, so onBindViewHolder runs again for it.
     */
    fun showPromoCodeError() {
        items.forEach { item ->
            if (item is OpenOrderPaymentDetailsViewModel) {
                // indexOf returns the first equal element, so equal duplicates would all map to
                // the same position.
                val itemIndex = items.indexOf(item)
                item.promoError = R.string.error_api_voucher_exception
                notifyItemChanged(itemIndex)
            }
        }
    }
}
