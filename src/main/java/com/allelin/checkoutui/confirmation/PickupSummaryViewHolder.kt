/*
 * Fills an order confirmation card from a PickupSummaryModel. It shows a date line built by
 * filling placeholder keys in a string template, plus the item count, the formatted total and the
 * banner logo, and its click listeners call back into the model. When the model has pickup
 * progress, a three-step tracker is shown. A step gets a check icon and a bold header once the
 * status ordinal reaches that step's index; otherwise it gets a numbered drawable and plain text.
 * Child views are looked up once when the holder is built, and bind(model) writes the current
 * model into them.
 */
package com.allelin.checkoutui.confirmation

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import ca.allelin.pizazz.component.style.WidgetTextColor
import ca.allelin.pizazz.component.style.WidgetTextStyle
import ca.allelin.pizazz.component.util.TextDrawable
import ca.allelin.pizazz.component.widget.PcExpressTextView
import ca.allelin.pizazz.component.widget.PcxAttributedText
import com.allelin.checkoutui.R
import com.allelin.checkoutui.viewholder.bind
import com.allelin.pcxcore.applyStyle
import com.allelin.pcxcore.formatCurrency
import com.allelin.pcxcore.replaceAll
import com.allelin.pcxcore.ext.formatDateInMMMD
import com.allelin.pcxcore.ext.formatDateInhaa
import com.allelin.pcxcore.ext.formatTimeInHMMAA

class PickupSummaryViewHolder(itemView: View) : OrderConfirmationViewHolder(itemView) {

    val date: PcExpressTextView = bind(R.id.date)
    val totalItems: PcExpressTextView = bind(R.id.total_items)
    val price: PcExpressTextView = bind(R.id.price)
    val logo: ImageView = bind(R.id.banner_logo)
    val details: ViewGroup = bind(R.id.order_details)
    val status: ViewGroup = bind(R.id.order_status)

    /**
     * Bound to the first step's subheader, this shows the order edit cutoff and is visible only
     * while the status ordinal is 0.
     */
    val pickupTime: PcExpressTextView = bind(R.id.step_1_subheader)
    val stepOneHeader: PcExpressTextView = bind(R.id.step_1_header)
    val stepTwoHeader: PcExpressTextView = bind(R.id.step_2_header)
    val stepThreeHeader: PcExpressTextView = bind(R.id.step_3_header)
    val stepThreeSubheader: PcExpressTextView = bind(R.id.step_3_subheader)

    val checkOne: ImageView = bind(R.id.step_1_check)
    val checkTwo: ImageView = bind(R.id.step_2_check)
    val checkThree: ImageView = bind(R.id.step_3_check)

    fun bind(model: PickupSummaryModel) = with(itemView.context) {

        // This flag picks both the date template and the third step's title.
        val isCourierOrder = (model.type == PickupSummaryModel.OrderType.courier)

        // If a pickup date is null, its placeholder is filled with an empty string, so the
        // template still renders with gaps instead of failing.
        date.text = getString(if (isCourierOrder) R.string.active_order_fulfillment_info else R.string.active_order_date).replaceAll(
            getString(R.string.key_order_type) to getString(
                when (model.type) {
                    PickupSummaryModel.OrderType.courier -> R.string.active_order_shopping_mode_grocery_courier
                    // Any type other than courier or pick_up falls through to the shop-and-scan
                    // label.
                    PickupSummaryModel.OrderType.pick_up -> R.string.active_order_shopping_mode_pick_up
                    else -> R.string.active_order_shopping_mode_shop_scan
                }
            ),
            getString(R.string.key_startTime) to (model.pickupStartDate?.formatTimeInHMMAA() ?: ""),
            getString(R.string.key_endTime) to (model.pickupEndDate?.formatTimeInHMMAA() ?: ""),
            getString(R.string.key_date) to (model.pickupStartDate?.formatDateInMMMD() ?: "")
        )

        totalItems.text = getString(R.string.active_order_items).replaceAll(
            getString(R.string.key_itemsCount) to model.totalItems.toString()
        )
        price.text = model.total.formatCurrency

        // bannerLogo is used as a drawable resource id in the holder's own context.
        logo.setImageDrawable(itemView.context.getDrawable(model.bannerLogo))

        // Listeners are set again on every bind so that clicks reach the model most recently
        // bound.
        stepThreeSubheader.setOnClickListener {
            model.callStoreClicked()
        }

        details.setOnClickListener {
            model.orderDetailsClicked()
        }

        // When progress is null, the whole status group is hidden and the step views are not
        // updated.
        model.pickupProgress?.let { progress ->

            status.visibility = View.VISIBLE

            // A step counts as reached once the status ordinal is at or past the step's index
            checkOne.setImageDrawable(if (progress.status.ordinal >= 0) ContextCompat.getDrawable(itemView.context, R.drawable.ic_check) else buildNumberDrawable(1))
            // Example: at ordinal 1, steps one and two show the check, while step three shows the
            // number 3 from buildNumberDrawable.
            checkTwo.setImageDrawable(if (progress.status.ordinal >= 1) ContextCompat.getDrawable(itemView.context, R.drawable.ic_check) else buildNumberDrawable(2))
            checkThree.setImageDrawable(if (progress.status.ordinal >= 2) ContextCompat.getDrawable(itemView.context, R.drawable.ic_check) else buildNumberDrawable(3))

            stepOneHeader.text = getFormattedStatus(R.string.active_order_open_title, (progress.status.ordinal >= 0))
            stepTwoHeader.text = getFormattedStatus(R.string.and_order_status_step_two_title, (progress.status.ordinal >= 1))
            stepThreeHeader.text = getFormattedStatus(if (isCourierOrder) R.string.active_order_ready_for_courier_title else R.string.active_order_calculated_title, (progress.status.ordinal >= 2))

            // The third-step subheader, which triggers callStoreClicked, appears only once the
            // status reaches the third step.
            stepThreeSubheader.visibility = if (progress.status.ordinal < 2) View.GONE else View.VISIBLE
            pickupTime.visibility = if (progress.status.ordinal == 0) View.VISIBLE else View.GONE

            // The cutoff time is lowercased after formatting, and a null cutoff leaves both
            // placeholders empty.
            pickupTime.text = getString(R.string.active_order_open_subtitle).replaceAll(
                getString(R.string.key_cutoff_time) to (progress.editCutoffTime?.formatDateInhaa()?.toLowerCase() ?: ""),
                getString(R.string.key_cutoff_date) to (progress.editCutoffTime?.formatDateInMMMD() ?: "")
            )

        } ?: run { status.visibility = View.GONE }
    }

    /**
     * If isSelected is false, returns the resource text unchanged; if true, styles it dark
     * BODY3_BOLD through applyStyle with a PcxAttributedText for the same id.
     */
    private fun getFormattedStatus(@StringRes id: Int, isSelected: Boolean): CharSequence {

        var text: CharSequence = itemView.context.getText(id)

        if (isSelected) {
            val value = itemView.context.getString(id)
            text = value.applyStyle(PcxAttributedText(itemView.context, id, text.toString(), WidgetTextColor.DARK, WidgetTextStyle.BODY3_BOLD))
        }
        return text
    }

    /**
     * Draws the step number as text, for steps the status has not yet reached.
     */
    fun buildNumberDrawable(number: Int): Drawable {
        return TextDrawable(itemView.context, number.toString())
    }
}
