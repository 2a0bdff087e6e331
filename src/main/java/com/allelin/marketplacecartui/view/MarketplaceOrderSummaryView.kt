/*
 * Fills an order summary panel from an OrderDetailsViewModel, inflating its own layout as a
 * compound view. update copies the model's formatted strings into the text views and shows or
 * hides the grocery, delivery and promotion sections from the model's flags. toggleReload swaps
 * the estimated total for a progress bar while a reload is under way. The layout must be inflated
 * in init before either method runs, because both reach their child views through the synthetic
 * view properties.
 */
package com.allelin.marketplacecartui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.allelin.marketplacecartui.R
import com.allelin.marketplacecartui.viewmodel.OrderDetailsViewModel
import com.allelin.pcxcore.replaceAll

import kotlinx.android.synthetic.main.view_marketplace_order_summary.view.*

class MarketplaceOrderSummaryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_marketplace_order_summary, this)
    }

    fun update(orderDetail: OrderDetailsViewModel) {
        estimated_total_value.text = orderDetail.estimatedTotal

        grocery_items_header.visibility = if (orderDetail.shouldShowItemTitle()) VISIBLE else GONE
        grocery_items_header.text = orderDetail.groceryTitle.get(context)
        // The cart_items_summary string is passed to replaceAll with a pair of the key_items
        // string and the grocery item count. The count falls back to "0" when the model has none.
        gorcery_subtotal_items.text = context.getString(R.string.cart_items_summary).replaceAll(Pair(context.getString(R.string.key_items), orderDetail.numberOfGroceryItems ?: "0"))
        gorcery_subtotal_value.text = orderDetail.grocerySubtotal
        gorcery_fee_name.text = orderDetail.fulfillmentFeeTitle.get(context)
        gorcery_fee_value.text = orderDetail.fulfillmentFee
        todays_saving_value.text = orderDetail.savings
        todays_saving_line.visibility = if (orderDetail.showSavings) VISIBLE else GONE

        // The delivery header uses the same shouldShowItemTitle check as the grocery header, so
        // the two headers are always shown or hidden together.
        delivery_items_header.visibility = if (orderDetail.shouldShowItemTitle()) VISIBLE else GONE
        delivery_subtotal_items.text = context.getString(R.string.cart_items_summary).replaceAll(Pair(context.getString(R.string.key_items), orderDetail.numberOfDeliveryItems ?: "0"))
        delivery_subtotal_value.text = orderDetail.deliverySubtotal
        delivery_fee_value.text = orderDetail.deliveryFee
        tax_value.text = orderDetail.tax
        promotion_discount_value.text = orderDetail.formattedTotalPromoDiscount
        pc_points_value.text = orderDetail.pcOptimumPointsEarned

        // GONE, not INVISIBLE, is used here so that a hidden section takes no space in the layout.
        if (orderDetail.hasDeliveryOrders) {
            delivery_summary.visibility = VISIBLE
        } else {
            delivery_summary.visibility = GONE
        }

        if (orderDetail.hasGroceryOrders) {
            gorcery_summary.visibility = VISIBLE
        } else {
            gorcery_summary.visibility = GONE
        }

        if (orderDetail.hasPromotion) {
            promo_summary.visibility = VISIBLE
        } else {
            promo_summary.visibility = GONE
        }
        invalidate()
    }

    fun toggleReload(shouldShowReloadingState: Boolean) {
        if (shouldShowReloadingState) {
            // INVISIBLE keeps the total's space reserved while the progress bar shows, so the row
            // height does not shift.
            estimated_total_value.visibility = View.INVISIBLE
            progress_bar.visibility = View.VISIBLE
        } else {
            estimated_total_value.visibility = View.VISIBLE
            progress_bar.visibility = View.INVISIBLE
        }
    }
}
