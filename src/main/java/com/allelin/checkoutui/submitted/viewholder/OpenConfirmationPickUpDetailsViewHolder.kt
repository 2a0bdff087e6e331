/*
 * Fills the pickup-details row of an open-order confirmation list from an
 * OpenOrderPickupDetailsViewModel: order number, location and pickup-time rows, product carousel,
 * item count, an optional edit-until line and a notes field. The holder also acts as the view
 * model's data source, exposing taps on the location and pickup-time rows as observables. The
 * notes limit is read once at construction from the field's LengthFilter. On each bind a fresh
 * watcher sends every edit to the view model and refreshes a characters-left counter.
 */
package com.allelin.checkoutui.submitted.viewholder

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import ca.allelin.pizazz.component.widget.PcExpressTextView

import com.allelin.checkoutui.CheckoutRowButton
import com.allelin.checkoutui.ProductCarousel
import com.allelin.checkoutui.R
import com.allelin.checkoutui.itemdetailsui.viewmodel.BrowseType
import com.allelin.checkoutui.submitted.viewmodel.OpenOrderPickupDetailsViewModel
import com.allelin.pcxcore.replaceAll

import io.reactivex.Observable

import java.text.SimpleDateFormat

internal class OpenConfirmationPickUpDetailsViewHolder(itemView: View
) : OpenConfirmationViewHolder<OpenOrderPickupDetailsViewModel>(itemView),
    OpenOrderPickupDetailsViewModel.IOpenOrderPickupDetailsDataSource {

    private val orderNumber: PcExpressTextView = bind(R.id.order_number)
    private val location: CheckoutRowButton = bind(R.id.location)
    private val pickUpTime: CheckoutRowButton = bind(R.id.pickup_time)
    private val productCarousel: ProductCarousel = bind(R.id.product_carousel)
    private val notesEt: EditText = bind(R.id.notes_et)
    private val itemsQuantity: PcExpressTextView = bind(R.id.open_order_confirmation_item_quantity)
    private val editUntil: PcExpressTextView = bind(R.id.open_order_confirmation_edit_until)
    /**
     * Maximum length of the notes field, taken from its first LengthFilter; construction throws
     * NoSuchElementException if the field has no such filter.
     */
    private val max: Int
    /**
     * Watcher added by the latest bind, kept so the next bind can detach it.
     */
    private var notesWatcher: TextWatcher? = null

    init {
        notesEt.filters.let {
            max = it.filterIsInstance<InputFilter.LengthFilter>().first().max
        }
    }

    override fun bind(viewModel: OpenOrderPickupDetailsViewModel) {

        orderNumber.text =
            itemView.context.getString(R.string.order_details_number) + viewModel.number
        location.setTitle(viewModel.location)
        pickUpTime.setTitle(viewModel.pickupTime)
        productCarousel.update(viewModel.products)
        productCarousel.setOnClickListener {
            viewModel.detailsClicked(BrowseType.PICKUP_ITEMS)
        }

        itemsQuantity.text =
            viewModel.products.size.toString() +
                    " " + itemView.context.getString(R.string.orders_current_cell_items)

        val time = viewModel.cutOffTime
        if (time != null) {

            // Replaces the time and date keys in the subtitle using the default locale, e.g. 21:05
            // on 7 March gives "09:05 pm" and "Mar 07".
            editUntil.text =
                itemView.context.getString(R.string.product_carousel_subtitle)
                    .replaceAll(
                        Pair(
                            itemView.context.getString(R.string.key_time),
                            SimpleDateFormat("hh:mm a")
                                .format(time).toLowerCase()
                        ),
                        Pair(
                            itemView.context.getString(R.string.key_date),
                            SimpleDateFormat("MMM dd").format(time)
                        )
                    )
        }

        // Each bind removes the previous watcher before adding its own, so edits reach only the
        // view model this holder currently shows.
        notesWatcher?.let { notesEt.removeTextChangedListener(it) }
        notesEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                editable?.let { viewModel.updateComments(it.toString()) }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Remaining count is max minus current length, with null text counted as 0, so max
                // 200 and 45 typed characters shows 155.
                itemView.findViewById<PcExpressTextView>(R.id.max_size).text =
                    itemView.context.getString(R.string.maximum_characters_left).replaceAll(
                        Pair(
                            itemView.context.getString(R.string.key_noteLengthLeft),
                            (max - (s?.length ?: 0)).toString()
                        )
                    )
            }
        }.also { notesWatcher = it })

        // The new watcher is already attached, so setText would run it, echoing the comment back
        // through updateComments and moving the cursor; when the text already matches, that is
        // skipped.
        if (notesEt.text.toString() != viewModel.comment) {
            notesEt.setText(viewModel.comment)
        }
    }


    /**
     * Each read looks up the location row by id and returns its clicks stream.
     */
    override val locationClicked: Observable<Unit> get() =
        itemView.findViewById<CheckoutRowButton>(R.id.location).clicks

    /**
     * Same as locationClicked, but for the pickup-time row.
     */
    override val timeSlotClicked: Observable<Unit> get() =
        itemView.findViewById<CheckoutRowButton>(R.id.pickup_time).clicks
}
