/*
 * Renders a product's HTML description inside a clickable tile. instance inflates the layout and
 * wraps it in a holder. bind fills the text, sets its visibility and sends tile taps to the view
 * model.
 */
package com.allelin.pdp.viewHolders

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import ca.allelin.pizazz.component.widget.PcExpressTextView
import com.allelin.pcxcore.ext.bind
import com.allelin.pdp.R
import com.allelin.pdp.viewmodels.ProductDescriptionItemViewModel

class ProductDescriptionViewHolder(itemView: View): PDPItemViewHolder<ProductDescriptionItemViewModel>(itemView) {
	companion object {
		val layoutId: Int = R.layout.view_holder_product_description_tile

		fun instance(parent: ViewGroup): ProductDescriptionViewHolder {
			val view = LayoutInflater.from(parent.context)
					.inflate(ProductDescriptionViewHolder.layoutId, parent, false)
			return ProductDescriptionViewHolder(view)
		}
	}

	private val productDescription: PcExpressTextView = bind(R.id.product_description)
	private val tile: ConstraintLayout = bind(R.id.product_description_tile)

	override fun bind(viewModel: ProductDescriptionItemViewModel) {
		// The Html.fromHtml overload that takes flags exists from API 24 (N); older devices use
		// the deprecated one-argument form.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			productDescription.text = Html.fromHtml(viewModel.description, 0)
		} else {
			@Suppress("DEPRECATION")
			productDescription.text = Html.fromHtml(viewModel.description)
		}
		// Only the text view is hidden here, so the tile itself stays visible and clickable.
		productDescription.visibility = if (!viewModel.isProductDescriptionVisible()) View.GONE else View.VISIBLE
		tile.setOnClickListener {
			viewModel.clicked()
		}
	}
}
