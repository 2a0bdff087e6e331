/*
 * Shows deals in a RecyclerView with one inflated row per TileDeal. updateItems swaps the whole
 * list and refreshes every row. Each holder, when bound, fills in a title, a fixed subtitle and an
 * expiration line built from a format string and the deal's expiry date.
 */
package com.allelin.producttile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ca.allelin.pizazz.component.widget.PcExpressTextView
import com.allelin.producttile.models.TileDeal
import java.text.SimpleDateFormat
import java.util.Locale

class ProductTileDealsAdapter :
    RecyclerView.Adapter<ProductTileDealsAdapter.DealHolder>() {

    private var deals: List<TileDeal> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DealHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_holder_product_deal_tile, parent, false)
        )

    override fun getItemCount() = deals.size

    override fun onBindViewHolder(holder: DealHolder, position: Int) {
        holder.update(deals[position])
    }

    /**
     * Keeps the given list by reference. notifyDataSetChanged rebinds all rows without item
     * animations and must be called on the main thread.
     */
    fun updateItems(items: List<TileDeal>) {
        deals = items
        notifyDataSetChanged()
    }

    class DealHolder(private val dealView: View) : RecyclerView.ViewHolder(dealView) {

        /**
         * Looks up each view by id on every bind instead of caching the references in the holder.
         */
        fun update(deal: TileDeal) {
            dealView.findViewById<PcExpressTextView>(R.id.pdp_deal_title).text = deal.title

            dealView.findViewById<PcExpressTextView>(R.id.pdp_deal_time_offer).text =
                dealView.context.getText(R.string.pcx_pdp_tile_deals_subtitle)

            dealView.findViewById<PcExpressTextView>(R.id.pdp_deal_expiration_time).apply {
                visibility = View.VISIBLE
                // The formatter resource receives two arguments: the expiration label with its
                // first letter capitalized, and the expiry date rendered in the device locale as
                // abbreviated month, two-digit day and four-digit year.
                text =
                    String.format(
                        dealView.context.getText(R.string.pcx_pdp_deals_formatter).toString(),
                        dealView.context.getText(R.string.pcx_pdp_deals_expiration).toString().capitalize(),
                        SimpleDateFormat(
                            "MMM dd, yyyy",
                            Locale.getDefault()
                        ).format(deal.expiryDate)
                    )
            }
        }
    }
}
