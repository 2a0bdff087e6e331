/*
 * Renders the model's HTML description as styled text in a single TextView.
 */
package com.allelin.productdescription.viewholders

import android.os.Build
import android.text.Html
import android.view.View
import android.widget.TextView
import com.allelin.pcxcore.ext.bind
import com.allelin.pdp.R
import com.allelin.productdescription.viewmodels.ProductDescriptionModel

class ProductDetailViewHolder(itemView: View) :
    ProductDescriptionItemViewHolder<ProductDescriptionModel>(itemView) {

    private val productDescription =
        bind(R.id.product_description_textview) as TextView

    override fun bind(viewModel: ProductDescriptionModel) {
        // The flags overload of Html.fromHtml exists only from API 24 (N), so older devices use
        // the one-argument form, which is deprecated on newer versions.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            productDescription.text =
                Html.fromHtml(viewModel.description, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            productDescription.text = Html.fromHtml(viewModel.description)
        }
    }
}
