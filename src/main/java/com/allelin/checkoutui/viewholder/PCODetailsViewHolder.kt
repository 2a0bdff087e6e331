/*
 * Binds the points details row: the current balance, the estimated points earned, a message taken
 * from a string resource, and the redemption selection. The placeholder text, widget colour and
 * text colours of the selection view are captured at construction, before any bind. They therefore
 * keep the values the layout was inflated with. Each view is found again with findViewById on
 * every bind rather than cached.
 */
package com.allelin.checkoutui.viewholder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ca.allelin.pizazz.component.style.WidgetTextColor
import ca.allelin.pizazz.component.widget.PcExpressTextView
import com.allelin.checkoutui.R
import com.allelin.checkoutui.viewmodel.PCODetailsViewModel

internal class PCODetailsViewHolder(itemView: View) : CheckoutViewHolder<PCODetailsViewModel>(itemView) {

    /**
     * Read during construction, the only time the view is sure to hold the layout's own text.
     */
    private val placeholderText: CharSequence? =
        itemView.findViewById<PcExpressTextView>(R.id.checkout_pco_redemption_points_selection).text
    private val placeholderColor =
        itemView.findViewById<PcExpressTextView>(R.id.checkout_pco_redemption_points_selection).widgetTextColor
    // Kept too because a null widget colour (none set in the layout) does not reset the text colour.
    private val placeholderTextColors =
        itemView.findViewById<PcExpressTextView>(R.id.checkout_pco_redemption_points_selection).textColors

    override fun bind(viewModel: PCODetailsViewModel) {
        itemView.findViewById<PcExpressTextView>(R.id.checkout_pco_current_balance).text = viewModel.currentBalance
        itemView.findViewById<PcExpressTextView>(R.id.checkout_pco_estimated_points).text = viewModel.estimatedPointsEarned
        // messageResource must be a valid string resource id; otherwise getString throws
        // Resources.NotFoundException.
        itemView.findViewById<PcExpressTextView>(R.id.checkout_pco_message).text = itemView.context.getString(viewModel.messageResource)

        // A blank selection restores the placeholder text and colour the view was inflated with, so a
        // recycled holder does not keep an earlier selection's dark colour and text.
        if (!viewModel.selectedPoints.isBlank()) {
            itemView.findViewById<PcExpressTextView>(R.id.checkout_pco_redemption_points_selection)
                .widgetTextColor = WidgetTextColor.DARK
            itemView.findViewById<PcExpressTextView>(R.id.checkout_pco_redemption_points_selection).text = viewModel.selectedPoints
        } else {
            itemView.findViewById<PcExpressTextView>(R.id.checkout_pco_redemption_points_selection)
                .widgetTextColor = placeholderColor
            // This runs after widgetTextColor is set, so the saved colour state list is what
            // remains when placeholderColor is null.
            itemView.findViewById<PcExpressTextView>(R.id.checkout_pco_redemption_points_selection).setTextColor(placeholderTextColors)
            itemView.findViewById<PcExpressTextView>(R.id.checkout_pco_redemption_points_selection).text = placeholderText
        }

        // Set on every bind, so a recycled row calls into the current model.
        itemView.findViewById<ConstraintLayout>(R.id.checkout_pco_redemption_points_container)
            .setOnClickListener {
                viewModel.pcOptimumClicked()
            }
    }
}
