package com.allelin.checkoutui.viewholder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ca.allelin.pizazz.component.style.WidgetTextColor
import ca.allelin.pizazz.component.widget.PcExpressTextView
import com.allelin.checkoutui.R
import com.allelin.checkoutui.viewmodel.PCODetailsViewModel

internal class PCODetailsViewHolder(itemView: View) : CheckoutViewHolder<PCODetailsViewModel>(itemView) {

    /**
     * Looks up its views on every bind instead of caching them in fields.
     */
    override fun bind(viewModel: PCODetailsViewModel) {
        itemView.findViewById<PcExpressTextView>(R.id.checkout_pco_current_balance).text = viewModel.currentBalance
        itemView.findViewById<PcExpressTextView>(R.id.checkout_pco_estimated_points).text = viewModel.estimatedPointsEarned
        itemView.findViewById<PcExpressTextView>(R.id.checkout_pco_message).text = itemView.context.getString(viewModel.messageResource)

        // A blank selection leaves the placeholder text and colour as they are. When the holder is
        // recycled, an earlier selection's dark colour and text are not reset.
        if (!viewModel.selectedPoints.isBlank()) {
            itemView.findViewById<PcExpressTextView>(R.id.checkout_pco_redemption_points_selection)
                .widgetTextColor = WidgetTextColor.DARK
            itemView.findViewById<PcExpressTextView>(R.id.checkout_pco_redemption_points_selection).text = viewModel.selectedPoints
        }

        // Tapping the whole container, not just the text, opens the points flow.
        itemView.findViewById<ConstraintLayout>(R.id.checkout_pco_redemption_points_container)
            .setOnClickListener {
                viewModel.pcOptimumClicked()
            }
    }
}
