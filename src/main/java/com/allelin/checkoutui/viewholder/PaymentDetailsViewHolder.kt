package com.allelin.checkoutui.viewholder

import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import ca.allelin.pizazz.component.widget.PcExpressInput
import ca.allelin.pizazz.component.widget.PcExpressButton
import com.allelin.checkoutui.CheckoutRowButton
import com.allelin.checkoutui.PromoCodeCarousel
import com.allelin.checkoutui.R
import com.allelin.checkoutui.viewmodel.PaymentDetailsViewModel

/**
 * Typed findViewById on the holder's itemView. The caller's declared type picks T, and a missing
 * id gives null.
 */
internal fun <T : View> RecyclerView.ViewHolder.bind(@IdRes id: Int): T {
    return itemView.findViewById(id)
}

/**
 * The checkout payment row: the card in use, the promo code field and the applied codes. The
 * adapter listens to the promo code field and carousel itself.
 */
class PaymentDetailsViewHolder(itemView: View) : CheckoutViewHolder<PaymentDetailsViewModel>(itemView) {

    val payment = bind<CheckoutRowButton>(R.id.payment)
    val promoCodeInputView = bind<PcExpressInput>(R.id.promo_code_input)
    val promoCodeCarousel = bind<PromoCodeCarousel>(R.id.promo_codes_carousel)

    override fun bind(viewModel: PaymentDetailsViewModel) {
        payment.setTitle(viewModel.cardInfo)
        payment.findViewById<PcExpressButton>(R.id.button).setOnClickListener { viewModel.paymentClicked(true) }

        promoCodeCarousel.visibility = if (viewModel.promotionCodes.isEmpty()) View.GONE else View.VISIBLE
        promoCodeCarousel.update(viewModel.promotionCodes)

        // A recycled row clears the error of the model it showed before.
        promoCodeInputView.error = viewModel.promoError?.let { itemView.context.getString(it) }
    }
}
