/*
 * Binds a DeliverySummaryModel to the delivery confirmation row. It fills the subtitle with an
 * updates message that carries the vendor URL and sends row taps back to the model.
 */
package com.allelin.checkoutui.confirmation

import android.view.View
import ca.allelin.pizazz.component.style.WidgetTextColor
import ca.allelin.pizazz.component.widget.PcExpressTextView
import ca.allelin.pizazz.component.widget.PcxAttributedText
import com.allelin.checkoutui.R
import com.allelin.checkoutui.viewholder.bind
import com.allelin.pcxcore.replaceAll

class DeliverySummaryViewHolder(itemView: View) :
    OrderConfirmationViewHolder(itemView) {
    val subtitle = bind(R.id.subtitle) as PcExpressTextView

    fun bind(model: DeliverySummaryModel) {
        // The vendor URL goes in as attributed text keyed by key_updateURL, in the SECONDARY text
        // colour.
        subtitle.text = itemView.context.getString(R.string.active_order_get_updates_on)
            .replaceAll(
                PcxAttributedText(
                    itemView.context,
                    R.string.key_updateURL,
                    model.formattedVendorUrl,
                    WidgetTextColor.SECONDARY
                )
            )
        // The listener is replaced on each bind, so a recycled row calls the model it was last
        // bound to.
        itemView.setOnClickListener { model.clicked() }
    }
}
