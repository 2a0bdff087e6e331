/*
 * Fills the courier details row of an open order: order number, delivery name and location,
 * delivery window, product carousel with item count, edit cut-off and an editable notes field.
 * Resource strings holding placeholder keys are filled through replaceAll with pairs of key and
 * value. Edits to the notes go back through a TextWatcher to the view model's updateComments. A
 * counter under the field shows how many characters are left under the field's length limit, which
 * is read once when the holder is built.
 */
package com.allelin.checkoutui.submitted.viewholder

import android.annotation.SuppressLint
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
import com.allelin.checkoutui.submitted.viewmodel.OpenOrderCourierDetailsViewModel
import com.allelin.pcxcore.replaceAll
import com.allelin.pcxcore.ext.formatDateInMMMDD
import com.allelin.pcxcore.ext.formatTimeInHHMMA
import com.allelin.pcxcore.ext.formatTimeInHMMAA

class OpenConfirmationCourierDetailsViewHolder(itemView: View) :
    OpenConfirmationViewHolder<OpenOrderCourierDetailsViewModel>(itemView) {
    private val orderNumber: PcExpressTextView = bind(R.id.order_number)
    private val location: CheckoutRowButton = bind(R.id.location)
    private val deliveryTime: CheckoutRowButton = bind(R.id.pickup_time)
    private val productCarousel: ProductCarousel = bind(R.id.product_carousel)
    private val notesEt: EditText = bind(R.id.notes_et)
    private val itemsQuantity: PcExpressTextView = bind(R.id.open_order_confirmation_item_quantity)
    private val editUntil: PcExpressTextView = bind(R.id.open_order_confirmation_edit_until)
    /**
     * The notes field's character limit, fixed in init and used by the counter on every text
     * change.
     */
    private val max: Int
    private var notesWatcher: TextWatcher? = null

    init {
        // The notes field must carry an InputFilter.LengthFilter, because first() throws
        // NoSuchElementException without one and the holder then cannot be built. If it has
        // several, the first one is used.
        val lengthFilter = notesEt.filters
            .filter { it is InputFilter.LengthFilter }
            .map { it as InputFilter.LengthFilter }
            .first()
        max = lengthFilter.max
    }

    override fun bind(viewModel: OpenOrderCourierDetailsViewModel) {
        // The prefix and the number are joined with no separator, so any space between them has to
        // come from the string resource.
        orderNumber.text = itemView.context.getString(R.string.order_details_number) +
                viewModel.number

        val checkoutTo = itemView.context.getString(R.string.checkout_delivery_to_name_postalCode)
        // Each key in the template is replaced by its paired value. A null name becomes an empty
        // string, not the text "null".
        location.setTitle(checkoutTo.replaceAll(
            itemView.context.getString(R.string.key_name) to (viewModel.name ?: ""),
            itemView.context.getString(R.string.key_postalCode) to viewModel.location
        ))

        val startTimeHMMAAFormat =
            viewModel.startTime?.formatTimeInHMMAA() ?: ""
        val endTimeHMMAAFormat =
            viewModel.endTime?.formatTimeInHMMAA() ?: ""
        val pickUpTimePlaceHolder = itemView.context.getString(R.string.pickup_time_date_format)
        // The date comes from endTime, not startTime. A missing time or date leaves its slot in
        // the template empty.
        val endTimeMMMDDFormat =
            viewModel.endTime?.formatDateInMMMDD() ?: ""

        deliveryTime.setTitle(pickUpTimePlaceHolder.replaceAll(
            itemView.context.getString(R.string.key_startTime) to startTimeHMMAAFormat,
            itemView.context.getString(R.string.key_endTime) to endTimeHMMAAFormat,
            itemView.context.getString(R.string.key_pickupDate) to endTimeMMMDDFormat
        ))

        productCarousel.update(viewModel.products)
        productCarousel.setOnClickListener { viewModel.detailsClicked(BrowseType.COURIER_ITEMS) }

        // The product count both picks the plural form and fills in the number, so 1 product and 3
        // products can read differently.
        itemsQuantity.text = itemView.context.resources.getQuantityString(
            R.plurals.and_checkout_number_items, viewModel.products.size, viewModel.products.size
        )

        val editUntilString = itemView.context.getString(R.string.product_carousel_subtitle)
        // The cut-off time and date are lowercased. A null cutOffTime, or a null formatted result,
        // gives an empty string.
        val editUntilTime =
            viewModel.cutOffTime?.let { it.formatTimeInHHMMA()?.toLowerCase() } ?: ""
        val editUntilDate = viewModel.cutOffTime?.let { it.formatDateInMMMDD()?.toLowerCase() }
            ?: ""

        editUntil.text = editUntilString.replaceAll(
            itemView.context.getString(R.string.key_time) to editUntilTime,
            itemView.context.getString(R.string.key_date) to editUntilDate
        )

        // The watcher from the previous bind is removed before a new one is added, so a recycled
        // holder pushes text only to the view model it is currently bound with.
        notesWatcher?.let { notesEt.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    viewModel.updateComments(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Characters left are max minus the current length. With a limit of 250 and 40
                // characters typed, the counter shows 210. Null text counts as length 0.
                itemView.findViewById<PcExpressTextView>(R.id.max_size).text = itemView.context.getString(R.string.maximum_characters_left).replaceAll(
                    itemView.context.getString(R.string.key_noteLengthLeft) to (max - (s?.length ?: 0)).toString()
                )
            }
        }
        notesWatcher = watcher
        notesEt.addTextChangedListener(watcher)

        // The watcher is already attached at this point, so setText sends the stored comment back
        // through updateComments and refreshes the counter. Skipping setText when the text already
        // matches avoids that round trip and leaves the cursor where it is.
        if (notesEt.text.toString() != viewModel.comment) {
            notesEt.setText(viewModel.comment)
        }
    }
}
