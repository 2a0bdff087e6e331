/*
 * Binds a grocery checkout section to a GroceryDetailsViewModel: pickup location, time slot,
 * title, phone number, SMS and own-bags checkboxes, a product carousel and a note editor. The init
 * block wires every listener once, and each listener reads the nullable detailViewModel when the
 * event happens, so user actions go to whichever view model was bound last and are dropped before
 * the first bind. bind pushes view-model values into the views. The phone number swaps between a
 * read-only row and an editable input, and the view model only hears about numbers that pass
 * evaluateGivenPhoneNumber. Note text comes back through the INoteListener callback setComments.
 */
package com.allelin.checkoutui.viewholder

import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import ca.allelin.pizazz.component.widget.PcExpressButton
import ca.allelin.pizazz.component.widget.PcExpressCheckbox
import ca.allelin.pizazz.component.widget.PcExpressInput
import ca.allelin.pizazz.component.widget.PcExpressTextView

import com.allelin.checkoutui.CheckoutRowButton
import com.allelin.checkoutui.CheckoutRowCheckbox
import com.allelin.checkoutui.INoteListener
import com.allelin.checkoutui.NoteEditorView
import com.allelin.checkoutui.ProductCarousel
import com.allelin.checkoutui.R
import com.allelin.checkoutui.viewmodel.GroceryDetailsViewModel
import com.allelin.pcxcore.evaluateGivenPhoneNumber
import com.allelin.pcxcore.replaceAll
import com.allelin.pcxcore.ext.formatDateInMMMDD
import com.allelin.pcxcore.ext.formatTimeInHMMAA

class GroceryDetailsViewHolder(itemView: View) : CheckoutViewHolder<GroceryDetailsViewModel>(itemView), INoteListener {

    /**
     * Assigned only in bind; because the listeners read it at event time, a recycled holder
     * reports to its current view model, not the one it first showed.
     */
    private var detailViewModel: GroceryDetailsViewModel? = null

    init {
        with(itemView.findViewById<CheckoutRowButton>(R.id.location)) {
            findViewById<PcExpressButton>(R.id.button).setOnClickListener { detailViewModel?.locationClicked() }
        }

        with(itemView.findViewById<CheckoutRowButton>(R.id.change_time)) {
            findViewById<PcExpressButton>(R.id.button).setOnClickListener { detailViewModel?.timeslotClicked() }
        }

        // The formatting watcher goes on first, then a second watcher that clears any shown error
        // on every text change, so a rejected number stops showing its error as soon as the user
        // edits it.
        itemView.findViewById<PcExpressInput>(R.id.phone_number_input).addTextWatcher(PhoneNumberFormattingTextWatcher())
        itemView.findViewById<PcExpressInput>(R.id.phone_number_input).addTextWatcher(object : TextWatcher{

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                itemView.findViewById<PcExpressInput>(R.id.phone_number_input).error = null
            }

        })

        with(itemView.findViewById<PcExpressInput>(R.id.phone_number_input)) {
            // Submit flow: a null text returns silently. A non-empty result from
            // evaluateGivenPhoneNumber is treated as an error message, so the input stays visible,
            // shows that message, and the view model is not told. Otherwise the row takes the
            // number as its title, the input hides, the row shows, and phoneClick receives the
            // number.
            findViewById<PcExpressButton>(R.id.button).setOnClickListener {
                val phoneNumber = itemView.findViewById<PcExpressInput>(R.id.phone_number_input).text ?: return@setOnClickListener
                val invalidPhoneErrorMessage = itemView.context.getString(R.string.and_profile_form_phone_error)
                val error = evaluateGivenPhoneNumber(phoneNumber, invalidPhoneErrorMessage)

                if(error.isNotEmpty()) {
                    itemView.findViewById<PcExpressInput>(R.id.phone_number_input).error = error
                    return@setOnClickListener
                }

                itemView.findViewById<CheckoutRowButton>(R.id.phone_number).setTitle(phoneNumber)
                itemView.findViewById<PcExpressInput>(R.id.phone_number_input).visibility = View.GONE
                itemView.findViewById<CheckoutRowButton>(R.id.phone_number).visibility = View.VISIBLE

                detailViewModel?.phoneClick(phoneNumber)
            }
        }

        with(itemView.findViewById<CheckoutRowButton>(R.id.phone_number)) {
            // Reverses the submit swap: it hides the row, reopens the input prefilled with the
            // row's current title, and clears any leftover error so editing starts clean.
            findViewById<PcExpressButton>(R.id.button).setOnClickListener {
                itemView.findViewById<CheckoutRowButton>(R.id.phone_number).visibility = View.GONE
                itemView.findViewById<PcExpressInput>(R.id.phone_number_input).visibility = View.VISIBLE
                itemView.findViewById<PcExpressInput>(R.id.phone_number_input).text = itemView.findViewById<CheckoutRowButton>(R.id.phone_number).title.toString()
                itemView.findViewById<PcExpressInput>(R.id.phone_number_input).error = null
            }
        }

        // These are set after the watchers, so the input is a single-line phone field.
        itemView.findViewById<PcExpressInput>(R.id.phone_number_input).setSingleLine(true)
        itemView.findViewById<PcExpressInput>(R.id.phone_number_input).setInputType(InputType.TYPE_CLASS_PHONE)

        with(itemView.findViewById<CheckoutRowCheckbox>(R.id.sms)) {
            findViewById<PcExpressCheckbox>(R.id.checkbox).setOnCheckedChangeListener { _, isChecked ->
                detailViewModel?.receiveSMSUpdates(isChecked)
            }
        }

        itemView.findViewById<ProductCarousel>(R.id.product_carousel).setOnClickListener {
            detailViewModel?.itemDetailsClicked()
        }

        // The ?. call skips registering this holder as the note listener when the layout has no
        // note editor.
        itemView.findViewById<NoteEditorView?>(R.id.note_editor)?.setListener(this)

        with(itemView.findViewById<CheckoutRowCheckbox>(R.id.bags)) {
            findViewById<PcExpressCheckbox>(R.id.checkbox).setOnCheckedChangeListener { _, isChecked ->
                detailViewModel?.setBringOwnBags(isChecked)
            }
        }
    }

    override fun bind(viewModel: GroceryDetailsViewModel) {
        this.detailViewModel = viewModel

        with(itemView) {
            detailViewModel?.let { vm ->
                val context = context
                // The location text is a template from the accessor whose placeholders, named by
                // the key_name and key_postalCode strings, are replaced. A null customerName
                // becomes an empty string, and a null template makes setTitle receive null.
                findViewById<CheckoutRowButton>(R.id.location).setTitle(
                    vm.locationStringAccessor.get(context)?.replaceAll(
                        Pair(context.getString(R.string.key_name), vm.customerName ?: ""),
                        Pair(context.getString(R.string.key_postalCode), vm.location)
                    )
                )

                // Both start and end times use formatTimeInHMMAA, and the date comes from
                // startTime only. Any missing time leaves its placeholder replaced by an empty
                // string instead of left in the text.
                findViewById<CheckoutRowButton>(R.id.change_time).setTitle(vm.timeStringAccessor.get(context)?.replaceAll(
                    Pair(context.getString(R.string.key_startTime), vm.startTime?.formatTimeInHMMAA() ?: ""),
                    Pair(context.getString(R.string.key_endTime), vm.endTime?.formatTimeInHMMAA() ?: ""),
                    Pair(context.getString(R.string.key_pickupDate), vm.startTime?.formatDateInMMMDD() ?: "")
                ))

                findViewById<CheckoutRowButton>(R.id.change_time).setCta(vm.timeSlotCtaStringAccessor.get(context))

                findViewById<PcExpressTextView>(R.id.title).text = vm.groceryTitleStringAccessor.get(context)

                // The whole bags section is hidden unless baggingOptionAvailable accepts the byob
                // string resource, so the bags checkbox wired in init is only reachable when that
                // option is offered.
                findViewById<LinearLayout>(R.id.bags_checkout_section).visibility =
                    if (vm.baggingOptionAvailable(context.getString(R.string.byob))) View.VISIBLE else View.GONE
            }

            // These run outside the let block and use fallbacks (unchecked boxes, an empty
            // carousel) for null values.
            findViewById<CheckoutRowButton>(R.id.phone_number).setTitle(detailViewModel?.phoneNumber)
            findViewById<CheckoutRowCheckbox>(R.id.sms).isChecked = detailViewModel?.smsUpdates ?: false
            findViewById<ProductCarousel>(R.id.product_carousel).update(detailViewModel?.products ?: emptyList())
            findViewById<CheckoutRowCheckbox>(R.id.bags).isChecked = detailViewModel?.bringOwnBags ?: false

            val comment = detailViewModel?.comment
            val editText = itemView.findViewById<NoteEditorView>(R.id.note_editor).findViewById<EditText>(R.id.note_edit)!!
            // Only overwrite the note when it differs, so ongoing edits are kept
            if (comment != null && comment != editText.text.toString()) {
                itemView.findViewById<NoteEditorView>(R.id.note_editor).findViewById<EditText>(R.id.note_edit).setText(comment)
            }
        }
    }

    /**
     * NoteEditorView calls this through INoteListener after the registration in init. The text is
     * forwarded to the bound view model and is dropped when none is bound yet.
     */
    override fun setComments(comment: String) {
        detailViewModel?.setComments(comment)
    }


}
