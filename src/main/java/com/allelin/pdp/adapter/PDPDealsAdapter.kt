/*
 * Shows product deals in a RecyclerView, one row per deal with a title, a fixed subtitle, an
 * optional expiry date, position dots and a close button. updateItems swaps in the list and close
 * handler, then every row rebinds, drawing dots for its index and filling its views from the deal
 * at that index.
 */
package com.allelin.pdp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import ca.allelin.pizazz.component.widget.PcExpressTextView

import com.allelin.pcxcore.ext.bind
import com.allelin.pdp.R
import com.allelin.pdp.datamodels.ProductDeal
import com.allelin.pdp.viewHolders.IPDPCloseDealsPanel

import java.text.SimpleDateFormat
import java.util.Locale

class PDPDealsAdapter : RecyclerView.Adapter<PDPDealsAdapter.DealHolder>() {

    /**
     * Rows pick this up only when they bind, so setting it directly leaves already-bound rows with
     * their old handler.
     */
    var close: IPDPCloseDealsPanel? = null
    /**
     * Starts empty, so the list shows no rows until updateItems runs.
     */
    private var deal_items = emptyList<ProductDeal>()

    class DealHolder(val dealView: View) : RecyclerView.ViewHolder(dealView) {

        // Fewer than two deals shows no dots. Dots from earlier binds are removed before new
        // ones are appended, so a recycled holder shows only the current row.
        fun setSlider(itemCount: Int, position: Int) {
            val sliderView = bind(R.id.pdp_slider_dots) as LinearLayout
            sliderView.removeAllViews()
            if (itemCount < 2) {
                return
            }

            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // Margins are in pixels: each dot gets 8 on the left and right and none above or
            // below.
            params.setMargins(LEFT_RIGHT_MARGIN, TOP_BOTTOM_MARGIN, LEFT_RIGHT_MARGIN, TOP_BOTTOM_MARGIN)

            // One dot per deal, with only the bound row's dot active: three deals at position 1
            // give inactive, active, inactive.
            for (i in 0 until itemCount) {
                val imageView = ImageView(dealView.context)
                if (i == position) {
                    imageView.setImageDrawable(dealView.context.getDrawable(R.drawable.active_dot))
                } else {
                    imageView.setImageDrawable(dealView.context.getDrawable(R.drawable.non_active_dot))
                }
                sliderView.addView(imageView, params)
            }
        }

        fun update(deal: ProductDeal?, close: IPDPCloseDealsPanel?) {
            val title: PcExpressTextView = dealView.findViewById(R.id.pdp_deal_title)
            title.text = deal?.dealTitle

            val offerTitle: PcExpressTextView = dealView.findViewById(R.id.pdp_deal_time_offer)
            offerTitle.text = dealView.context.getText(R.string.pcx_pdp_tile_deals_subtitle)

            // A null deal gives null, which is not 0L, so this branch runs for null too. When the
            // time is 0 the expiration view is hidden.
            if (deal?.dealEndTime != 0L) {
                val expirationDate: PcExpressTextView = dealView.findViewById(R.id.pdp_deal_expiration_time)

                expirationDate.visibility = View.VISIBLE

                // The end time is formatted as epoch milliseconds, using a pattern from resources
                // in the device's default locale, then placed with the expiration label into the
                // formatter string.
                val expirationText = String.format(
                    dealView.context.getText(R.string.pcx_pdp_deals_formatter).toString(),
                    dealView.context.getText(R.string.pcx_pdp_deals_expiration),
                    SimpleDateFormat(
                        dealView.context.getText(R.string.pcx_pdp_deals_date_formatter).toString(),
                        Locale.getDefault()
                    ).format(deal?.dealEndTime)
                )
                expirationDate.text = expirationText
            } else {
                dealView.findViewById<PcExpressTextView>(R.id.pdp_deal_expiration_time).visibility = View.GONE
            }


            val closeDealsPanelButton: ImageButton = dealView.findViewById(R.id.close_deals)
            // The listener is replaced on every bind, so a recycled holder calls the handler it
            // was last bound with; a null handler makes the tap do nothing.
            closeDealsPanelButton.setOnClickListener { close?.closeDealsPanel() }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealHolder {
        return DealHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.deal_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: DealHolder, position: Int) {
        // itemCount is the adapter's total, so each row draws as many dots as there are deals.
        holder.setSlider(itemCount, position)

        holder.update(deal_items[position], close)
    }

    override fun getItemCount() = deal_items.size

    fun updateItems(items: List<ProductDeal>, close: IPDPCloseDealsPanel) {
        this.close = close
        deal_items = items
        // Rebinds every row, which redraws all dots and hands each row the new close handler.
        notifyDataSetChanged()
    }
}
