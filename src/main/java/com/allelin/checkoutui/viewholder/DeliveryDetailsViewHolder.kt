/*
 * Binds a delivery section of the checkout list to a DeliveryDetailsViewModel. Each bind call
 * fills the location row's title from the delivery name and address, refreshes the product and
 * shipping-option carousels, and routes clicks to the view model's callbacks. When hasCourier is
 * true the location row shows no call to action and its button does nothing; otherwise it offers a
 * change action.
 */
package com.allelin.checkoutui.viewholder

import android.view.View
import ca.allelin.pizazz.component.style.WidgetTextColor
import ca.allelin.pizazz.component.style.WidgetTextStyle
import ca.allelin.pizazz.component.widget.PcExpressButton
import ca.allelin.pizazz.component.widget.PcxAttributedText
import com.allelin.checkoutui.CheckoutRowButton
import com.allelin.checkoutui.ProductCarousel
import com.allelin.checkoutui.R
import com.allelin.checkoutui.ShippingOptionsCarousel
import com.allelin.checkoutui.itemdetailsui.viewmodel.BrowseType
import com.allelin.checkoutui.viewmodel.DeliveryDetailsViewModel
import com.allelin.pcxcore.replaceAll

class DeliveryDetailsViewHolder(itemView: View) : CheckoutViewHolder<DeliveryDetailsViewModel>(itemView) {
    /**
     * Looked up once when the holder is constructed, unlike the other views, which are found again
     * on every bind.
     */
    val shippingCarousel : ShippingOptionsCarousel = bind(R.id.shippingOptionCarousel)

    override fun bind(viewModel: DeliveryDetailsViewModel) {
        // Fills the name and postal-code keys of the format string with dark bold text; the name
        // is capitalized first, so "jane" shows as "Jane".
        itemView.findViewById<CheckoutRowButton>(R.id.location).title = itemView.context.getString(R.string.checkout_ship_to_name_postalCode).replaceAll(
                PcxAttributedText(itemView.context, R.string.key_name, viewModel.deliveryName.capitalize(), WidgetTextColor.DARK, WidgetTextStyle.BODY2_BOLD),
                PcxAttributedText(itemView.context, R.string.key_postalCode, viewModel.deliveryAddress, WidgetTextColor.DARK, WidgetTextStyle.BODY2_BOLD)
        )
        itemView.findViewById<ProductCarousel>(R.id.product_carousel).update(viewModel.products)

        if (viewModel.hasCourier) {
            itemView.findViewById<CheckoutRowButton>(R.id.location).cta = ""
            // Holders are recycled, so empty listeners are set here to drop handlers left by an
            // earlier non-courier bind.
            itemView.findViewById<CheckoutRowButton>(R.id.location).findViewById<PcExpressButton>(R.id.button).setOnClickListener { }
            itemView.findViewById<PcExpressButton>(R.id.button).setOnClickListener { }
            itemView.findViewById<PcExpressButton>(R.id.button).isClickable = false
        } else {
            itemView.findViewById<CheckoutRowButton>(R.id.location).cta = itemView.context.getString(R.string.fulfillment_button_title_change)
            itemView.findViewById<CheckoutRowButton>(R.id.location).findViewById<PcExpressButton>(R.id.button).setOnClickListener { viewModel.changeAddressClicked() }
            itemView.findViewById<PcExpressButton>(R.id.button).setOnClickListener { viewModel.listener() }
            itemView.findViewById<PcExpressButton>(R.id.button).isClickable = true
        }
        itemView.findViewById<ProductCarousel>(R.id.product_carousel).setOnClickListener { viewModel.itemDetailsClicked(BrowseType.DELIVERY_ITEMS) }
        shippingCarousel.update(viewModel.shippingOptions, viewModel.selectedShippingOptionIndex)
    }


}
