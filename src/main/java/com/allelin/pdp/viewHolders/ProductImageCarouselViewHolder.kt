/*
 * Shows the first product image, a favourite toggle and a points badge for one carousel item,
 * using nullable view model fields to decide what appears. Image and favourite taps go back to the
 * view model.
 */
package com.allelin.pdp.viewHolders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import ca.allelin.pizazz.component.widget.PcoBadgeView
import com.bumptech.glide.Glide
import com.allelin.pcxcore.ext.bind
import com.allelin.pdp.R
import com.allelin.pdp.viewmodels.ProductImageCarousel

class ProductImageCarouselViewHolder(itemView: View): PDPItemViewHolder<ProductImageCarousel>(itemView) {
	companion object {
		val layoutId: Int = R.layout.view_holder_pdp_image_carouse

		fun instance(parent: ViewGroup): ProductImageCarouselViewHolder {
			val view = LayoutInflater.from(parent.context)
					.inflate(ProductImageCarouselViewHolder.layoutId, parent, false)
			return ProductImageCarouselViewHolder(view)
		}
	}

	val image: ImageView = bind(R.id.pdp_image)
	val favourite: ImageButton = bind(R.id.favourite)
	val badge: PcoBadgeView = bind(R.id.pco_badge)

	override fun bind(viewModel: ProductImageCarousel) {
		// When isInFavourites is null the button is hidden; otherwise it is shown with that
		// selected state.
		favourite.setSelected(viewModel.isInFavourites ?: false);
		favourite.visibility = if (viewModel.isInFavourites == null) View.GONE else View.VISIBLE
		// Only the first URL is loaded, and nothing is loaded when the list is null or empty.
		if (viewModel.imageUrls.isNullOrEmpty().not()) {
			Glide.with(itemView.context).load(viewModel.imageUrls!![0]).into(image)
		}
		// The badge needs both dealCode and points; if either one is null, it is hidden.
		if (viewModel.dealCode == null || viewModel.points == null) {
			badge.visibility = View.GONE
		} else {
			badge.visibility = View.VISIBLE
			badge.setPcoBadge(viewModel.dealCode!!, viewModel.points!!)
		}
		image.setOnClickListener() {
			viewModel.imageClicked()
		}
		favourite.setOnClickListener {
			// The view model gets the state from before the tap, and only then does the button
			// flip.
			viewModel.favouriteClicked(favourite.isSelected)
			favourite.setSelected(favourite.isSelected.not())
		}
	}
}
