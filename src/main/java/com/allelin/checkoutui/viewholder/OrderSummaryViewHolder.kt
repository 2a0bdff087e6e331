/*
 * Fills the checkout order summary row from an OrderDetailsViewModel: a list of voucher codes, an
 * optional grocery section, an optional shipping section, then tax, estimated total and points.
 * Each section is shown or hidden by whether its item model is null. A recycled holder therefore
 * never shows a section the current model lacks. The views are looked up once, when the holder is
 * built, and reused on every bind. bind sets every text, visibility and listener again each time.
 */
package com.allelin.checkoutui.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ca.allelin.pizazz.component.widget.PcExpressTextView
import com.allelin.checkoutui.R
import com.allelin.checkoutui.viewmodel.OrderDetailsViewModel
import com.allelin.pcxcore.formatCurrency

internal class OrderSummaryViewHolder(itemView: View) : CheckoutViewHolder<OrderDetailsViewModel>(itemView) {
    private val groceryContainer: ViewGroup = bind(R.id.grocery_details)
    private val grocerySubtotal: PcExpressTextView = bind(R.id.grocerySubtotal)
    private val fulfillmentTitle: PcExpressTextView = bind(R.id.grocery_items_header)

    private val fulfillmentFee: PcExpressTextView = bind(R.id.fulfillmentFee)
    private val fulfillmentFeeTitle: PcExpressTextView = bind(R.id.fulfillmentFeeTitle)

    private val taxValue: PcExpressTextView = bind(R.id.taxValue)
    private val total: PcExpressTextView = bind(R.id.total)
    private val points: PcExpressTextView = bind(R.id.points)
    private val totalContainer: View = bind(R.id.total_row)
    private val pointsContainer: View = bind(R.id.points_row)
    private val promotionsSeparator: View = bind(R.id.promotions_summary_separator)
    private val numberOfGroceryItemsTextView: PcExpressTextView = bind(R.id.numberOfGroceryItems)
    private val numberOfShippingItemsTextView: PcExpressTextView = bind(R.id.numberOfShippingItems)
    private val shippingContainer: ViewGroup = bind(R.id.shipping_details)
    private val shippingFeeValue: PcExpressTextView = bind(R.id.shippingFeeValue)
    private val shippingSubtotal: PcExpressTextView = bind(R.id.shippingSubtotal)
    private val recyclerView: RecyclerView = bind(R.id.promotions_summary_adapter)

    override fun bind(viewModel: OrderDetailsViewModel) {
        // A new PromoCodeAdapter is built from voucherList on each bind. It replaces whatever
        // adapter a recycled holder had.
        recyclerView.adapter = PromoCodeAdapter(viewModel.voucherList)

        // Visibility comes from the flag alone, whether or not a grocery item exists. The title
        // text is set only in the grocery branch below.
        fulfillmentTitle.visibility = if (viewModel.shouldShowItemTitle) View.VISIBLE else View.GONE

        // grocery details
        val groceryItemViewModel = viewModel.groceryItem

        if (groceryItemViewModel != null) {
            groceryContainer.visibility = View.VISIBLE
            grocerySubtotal.text = groceryItemViewModel.subtotal
            val numberOfItems = groceryItemViewModel.numberOfItems
            // getQuantityString picks the plural form by numberOfItems and also passes it as the
            // format argument. For example, 1 gives the singular form and 3 gives the plural form
            // with 3 filled in.
            numberOfGroceryItemsTextView.text = itemView.context.resources.getQuantityString(
                    R.plurals.and_checkout_number_items,
                    numberOfItems, numberOfItems) ?: ""
            // A null fee becomes empty text, so an earlier row's fee is not left behind.
            fulfillmentFee.text = groceryItemViewModel.fulfillmentFee?.formatCurrency ?: ""
            // Both title accessors are resolved against the item view's context. A null accessor
            // yields empty text.
            fulfillmentTitle.text = groceryItemViewModel.fulfillmentTitleAccessor?.get(itemView.context) ?: ""
            fulfillmentFeeTitle.text = groceryItemViewModel.fulfillmentFeeTitleAccessor?.get(itemView.context) ?: ""
        } else {
            groceryContainer.visibility = View.GONE
        }

        // shipping details
        val marketplaceItemViewModel = viewModel.marketplaceItem

        if (marketplaceItemViewModel != null) {
            shippingContainer.visibility = View.VISIBLE
            val numberOfItems: Int = marketplaceItemViewModel.numberOfItems
            numberOfShippingItemsTextView.text = itemView.context.resources.getQuantityString(
                    R.plurals.and_checkout_number_items,
                    numberOfItems, numberOfItems) ?: ""
            shippingSubtotal.text = marketplaceItemViewModel.subtotal ?: ""
            // The fee is formatted the same way as the grocery fee. A null fee sets the text to
            // null.
            shippingFeeValue.text = marketplaceItemViewModel.fulfillmentFee?.formatCurrency
        } else {
            shippingContainer.visibility = View.GONE
        }

        // actual summary items
        promotionsSeparator.visibility = if (viewModel.voucherList.isNotEmpty()) View.VISIBLE else View.GONE
        taxValue.text = viewModel.tax
        total.text = viewModel.estimatedTotal
        points.text = viewModel.pcoPoints

        // Both listeners are replaced on every bind, so a recycled row calls back into the model
        // it now shows.
        totalContainer.setOnClickListener { viewModel.estimatedTotalClicked() }
        pointsContainer.setOnClickListener { viewModel.pcOptimumClicked() }
    }
}
