/*
 * Shows an open order's payment details: formatted card info, an optional promo-code carousel and
 * a promo-code input with its error. Taps on the payment row go to the view model.
 */
package com.allelin.checkoutui.submitted.viewholder

import android.annotation.SuppressLint
import android.view.View

import ca.allelin.pizazz.component.widget.PcExpressInput
import ca.allelin.pizazz.component.widget.PcExpressTextView

import com.allelin.checkoutui.PromoCodeCarousel
import com.allelin.checkoutui.R
import com.allelin.checkoutui.submitted.viewmodel.OpenOrderPaymentDetailsViewModel
import com.allelin.paymentservice.util.getFormattedCardInfo

class OpenConfirmationPaymentDetailsViewHolder(itemView: View) :
    OpenConfirmationViewHolder<OpenOrderPaymentDetailsViewModel>(
        itemView
    ) {

    val promoCodeInputView = bind<PcExpressInput>(R.id.promo_code_input)
    val promoCodeCarousel = bind<PromoCodeCarousel>(R.id.promo_codes_carousel)
    val paymentDetails = bind<PcExpressTextView>(R.id.payment_details)
    val paymentInfoContainer = bind<View>(R.id.payment_info_row)

    @SuppressLint("SetTextI18n")
    override fun bind(viewModel: OpenOrderPaymentDetailsViewModel) {
        // With no card, the text is set to null.
        paymentDetails.text = viewModel.card?.getFormattedCardInfo(itemView.context)

        // The carousel is hidden for a null list and for an empty one. The update below still runs
        // for an empty list that is not null.
        promoCodeCarousel.visibility = if(viewModel.promotionCodes.isNullOrEmpty()) View.GONE else View.VISIBLE

        viewModel.promotionCodes?.let { promoCodes ->
            promoCodeCarousel.update(promoCodes = viewModel.promotionCodes)
        }

        // Any error left on a recycled view is cleared, then set again only when present.
        promoCodeInputView.error = null
        viewModel.promoError?.let {
            promoCodeInputView.error = itemView.context.getString(it)
        }

        // The listener is replaced on each bind, so taps reach only the current view model.
        paymentInfoContainer.setOnClickListener { viewModel.onPaymentInfoClicked() }
    }

}
