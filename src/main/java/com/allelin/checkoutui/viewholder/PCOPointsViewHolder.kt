package com.allelin.checkoutui.viewholder

import android.view.View
import ca.allelin.pizazz.component.widget.PcExpressTextView
import com.allelin.checkoutui.R
import com.allelin.checkoutui.viewmodel.PCOPointsItemViewModel

class PCOPointsViewHolder(itemView: View) : CheckoutPCOPointsViewHolder<PCOPointsItemViewModel>(itemView) {

    /**
     * A blank points value returns early. The text and click listener from any earlier bind are
     * cleared first on a recycled view.
     */
    override fun bind(viewModel: PCOPointsItemViewModel) {
        if (viewModel.points.isBlank()) {
            itemView.findViewById<PcExpressTextView>(R.id.pco_points_tv).text = viewModel.points
            itemView.findViewById<PcExpressTextView>(R.id.pco_points_tv).setOnClickListener(null)
            return
        }

        itemView.findViewById<PcExpressTextView>(R.id.pco_points_tv).text = viewModel.points
        itemView.findViewById<PcExpressTextView>(R.id.pco_points_tv).setOnClickListener {
            viewModel.pointsClicked(viewModel.points, itemView.context)
        }
    }
}
