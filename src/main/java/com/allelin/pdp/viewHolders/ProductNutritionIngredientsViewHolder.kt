/*
 * Binds a nutrition and ingredients tile that sets no content of its own. instance inflates the
 * layout, and bind only forwards tile taps to the view model's clicked.
 */
package com.allelin.pdp.viewHolders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.allelin.pcxcore.ext.bind
import com.allelin.pdp.R
import com.allelin.pdp.viewmodels.ProductNutritionIngredientsItemViewModel

class ProductNutritionIngredientsViewHolder(itemView: View): PDPItemViewHolder<ProductNutritionIngredientsItemViewModel>(itemView) {
	companion object {
		val layoutId: Int = R.layout.view_holder_nutrition_ingredients_tile

		fun instance(parent: ViewGroup): ProductNutritionIngredientsViewHolder {
			// attachToRoot is false because the RecyclerView adds the row itself.
			val view = LayoutInflater.from(parent.context)
					.inflate(ProductNutritionIngredientsViewHolder.layoutId, parent, false)
			return ProductNutritionIngredientsViewHolder(view)
		}
	}

	private val tile: ConstraintLayout = bind(R.id.product_nutrition_ingredients_tile)

	override fun bind(viewModel: ProductNutritionIngredientsItemViewModel) {
		// Each bind replaces the listener, so a recycled holder calls only its latest view model.
		tile.setOnClickListener {
			viewModel.clicked()
		}
	}
}
