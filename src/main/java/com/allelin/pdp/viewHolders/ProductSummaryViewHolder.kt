/*
 * Binds one product summary row: name, price, comparison unit text, a was-price when the product
 * is on sale, and a button that reveals a list of deals. The holder builds its own deals adapter
 * and passes itself to it as the IPDPCloseDealsPanel handle. The button click shows the deals
 * list, and closeDealsPanel hides it.
 */
package com.allelin.pdp.viewHolders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ca.allelin.pizazz.component.style.WidgetTextColor
import ca.allelin.pizazz.component.widget.PcExpressButton
import ca.allelin.pizazz.component.widget.PcExpressTextView

import com.allelin.pcxcore.ext.bind
import com.allelin.pdp.R
import com.allelin.pdp.adapter.PDPDealsAdapter
import com.allelin.pdp.viewmodels.ProductSummaryItemViewModel

class ProductSummaryViewHolder(itemView: View) : PDPItemViewHolder<ProductSummaryItemViewModel>(itemView),
    IPDPCloseDealsPanel {

    companion object {
        val layoutId = R.layout.view_holder_product_summary_tile

        fun instance(parent: ViewGroup): ProductSummaryViewHolder {
            // attachToRoot is false because the RecyclerView adds the row itself.
            val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            return ProductSummaryViewHolder(view)
        }

    }

    private val price: PcExpressTextView = bind(R.id.product_price)
    private val title: PcExpressTextView = bind(R.id.product_title)
    private val unit: PcExpressTextView = bind(R.id.product_unit)
    private val dealsButton: PcExpressButton = bind(R.id.pcx_deals_button)
    private val priceWithoutDeal: PcExpressTextView = bind(R.id.product_price_without_deal)
    private val dealsRecyclerView: RecyclerView = bind(R.id.product_deals_holder)
    private val adapter = PDPDealsAdapter()


    /**
     * The adapter is attached once per holder, so later binds only swap its items rather than
     * creating a new adapter.
     */
    init {
        dealsRecyclerView.adapter = adapter
        dealsButton.setOnClickListener {
            dealsRecyclerView.visibility = View.VISIBLE
        }
    }

    override fun bind(viewModel: ProductSummaryItemViewModel) {
        this.title.text = viewModel.fullName
        this.price.text = viewModel.formattedPrice.get(itemView.context)
        this.unit.text = viewModel.comparisonPricesFormatted
        this.unit.visibility = if (viewModel.isUnitVisible) View.VISIBLE else View.GONE
        // On sale the current price turns PRIMARY and the was-price is shown. Otherwise the
        // was-price text is cleared and hidden, so a recycled row never keeps an old sale price.
        if (viewModel.isOnSale) {
            this.price.widgetTextColor = WidgetTextColor.PRIMARY
            this.priceWithoutDeal.text = viewModel.formattedWasPrice.get(itemView.context)
            this.priceWithoutDeal.visibility = View.VISIBLE
        } else {
            this.priceWithoutDeal.text = ""
            this.price.widgetTextColor = WidgetTextColor.DARK
            this.priceWithoutDeal.visibility = View.GONE
        }
        updateDeals(viewModel)
    }

    private fun updateDeals(viewModel: ProductSummaryItemViewModel) {
        if (viewModel.hasDeal) {
            // A null deals list is passed as an empty list, even though hasDeal is true.
            adapter.updateItems(viewModel.deals ?: emptyList(),this)
            dealsButton.visibility = View.VISIBLE
        } else {
            // Items are cleared and the button hidden, so a recycled row never shows the previous
            // product's deals.
            adapter.updateItems(emptyList(),this)
            dealsButton.visibility = View.GONE
        }
    }

    /**
     * Hides the deals list again, undoing the visibility set by the button click.
     */
    override fun closeDealsPanel() {
        dealsRecyclerView.visibility = View.GONE
    }
}
