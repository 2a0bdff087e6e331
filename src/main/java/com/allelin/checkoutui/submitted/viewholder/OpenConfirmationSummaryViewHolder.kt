/*
 * Fills the order-summary row of an open-order confirmation list with subtotal, fulfillment fee
 * and title, tax, promo codes, estimated total, points and item count. It also wires taps on the
 * total and points rows back to the view model.
 */
package com.allelin.checkoutui.submitted.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ca.allelin.pizazz.component.widget.PcExpressTextView

import com.allelin.checkoutui.R
import com.allelin.checkoutui.submitted.viewmodel.OpenOrderDetailsViewModel
import com.allelin.checkoutui.viewholder.bind

internal class OpenConfirmationSummaryViewHolder(itemView: View) :
    OpenConfirmationViewHolder<OpenOrderDetailsViewModel>(itemView) {
    private val subtotal: PcExpressTextView = bind(R.id.subtotal)
    private val fulfillmentFee: PcExpressTextView = bind(R.id.fulfillmentFee)
    private val fulfillmentFeeTitle: PcExpressTextView = bind(R.id.fulfillmentFeeTitle)
    private val taxValue: PcExpressTextView = bind(R.id.taxValue)
    private val promotionsRecyclerView: RecyclerView = bind(R.id.promotions_summary_adapter)
    private val total: PcExpressTextView = bind(R.id.total)
    private val points: PcExpressTextView = bind(R.id.points)
    private val totalContainer: View = bind(R.id.total_row)
    private val pointsContainer: View = bind(R.id.points_row)
    private val numberOfItemsTextView: PcExpressTextView = bind(R.id.numberOfItems)
    private val promotionsView: View = bind(R.id.promo_summary)

    override fun bind(viewModel: OpenOrderDetailsViewModel) {
        subtotal.setText(viewModel.subtotal)
        fulfillmentFee.setText(viewModel.fulfillmentFee)
        // The fee title comes from an accessor resolved against the row's context rather than from
        // a ready string.
        fulfillmentFeeTitle.setText(viewModel.fulfillmentFeeTitleAccessor.get(itemView.context))

        taxValue.setText(viewModel.tax)
        // A new adapter is built on every bind, replacing any promo list from a previous item.
        promotionsRecyclerView.adapter = PromoCodeAdapter(viewModel.promotionCodes)
        // GONE rather than INVISIBLE, so an order without promotions leaves no empty space.
        promotionsView.visibility = if (viewModel.hasPromotion) View.VISIBLE else View.GONE
        total.setText(viewModel.estimatedTotal)
        points.setText(viewModel.pcoPoints)
        // The count is passed twice: once to pick the plural form and once as the format argument,
        // so 1 picks the singular text and 3 the plural with 3 filled in.
        numberOfItemsTextView.text =
            itemView.context.resources.getQuantityString(
                R.plurals.and_checkout_number_items,
                viewModel.numberOfItems,
                viewModel.numberOfItems
            )
        // Listeners are reassigned on every bind, so taps reach the view model currently shown.
        totalContainer.setOnClickListener {
            viewModel.estimatedTotalClicked()
        }
        pointsContainer.setOnClickListener {
            viewModel.pcOptimumClicked()
        }
    }
}
